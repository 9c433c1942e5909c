/*
 * Builds a fixed log message only when invoke() is called.
 */
package inappmessage

internal object BlankUrlMessage : () -> String {
    override fun invoke(): String =
        "InAppMessageWebViewClient.shouldOverrideUrlLoading was given blank url. Returning true."
}
