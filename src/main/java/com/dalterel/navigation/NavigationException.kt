/*
 * Wraps an IllegalArgumentException in a general Exception, keeping it as the cause.
 */
package com.dalterel.navigation

class NavigationException(exception: IllegalArgumentException) : Exception(exception)
