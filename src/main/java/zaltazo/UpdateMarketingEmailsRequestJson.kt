/*
 * Profile PUT body, which Gson serializes as a single marketing_emails flag.
 */
package zaltazo

import com.google.gson.annotations.SerializedName as b_2

data class UpdateMarketingEmailsRequestJson(@b_2("marketing_emails") private val marketingEmails: Boolean)
