package com.dalterel.deeplink.main.business

/**
 * @param msg the message of the error
 * @param errorCode the code of the error
 */
class BranchException(
    msg: String?,
    errorCode: Int?
) : Exception("Error: $errorCode - $msg")
