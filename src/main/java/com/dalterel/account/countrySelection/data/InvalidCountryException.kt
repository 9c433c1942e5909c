package com.dalterel.account.countrySelection.data

/** Logged when the server refuses a country the user picked. */
class InvalidCountryException(message: String) : Exception(message)
