/*
 * Contract for checking whether a URL serves JSON content.
 */
package checkout3

interface JsonUrlChecker {
    fun isJsonUrl(url: String): Boolean
}
