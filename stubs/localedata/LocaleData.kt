// Stand-in for the Phrase over-the-air translations SDK's downloaded translation set. The SDK is not
// on the class path: strings by key, string lists by key, and groups of strings by group and key.
package localedata

class LocaleData(
    @JvmField val strings: Map<String, String> = emptyMap(),
    @JvmField val stringLists: Map<String, List<String>> = emptyMap(),
    @JvmField val nestedStrings: Map<String, Map<String, String>> = emptyMap()
)
