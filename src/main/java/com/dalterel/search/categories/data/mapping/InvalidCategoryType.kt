/*
 * Carries an unrecognised category type string as its exception message.
 */
package com.dalterel.search.categories.data.mapping

class InvalidCategoryType(type: String) : IllegalArgumentException(type)
