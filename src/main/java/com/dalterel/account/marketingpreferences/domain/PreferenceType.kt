package com.dalterel.account.marketingpreferences.domain

/** The channel a marketing choice goes by. */
enum class PreferenceType { EMAIL_TYPE, PUSH_TYPE }
