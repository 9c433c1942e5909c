/*
 * Wraps a Gson JsonSyntaxException, kept as the cause, in its own Exception type.
 */
package com.dalterel.user_generated_list.data

import com.google.gson.JsonSyntaxException

class UserGeneratedListException(cause: JsonSyntaxException) : Exception(cause)
