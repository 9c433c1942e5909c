package app.configuration

/**
 * Reads and stores the configuration to cache
 */
interface ConfigurationCache {

    /**
     * Saves a configuration to the file system
     * @param configuration [ConfigurationJson] to write
     */
    fun saveConfiguration(configuration: ConfigurationJson)

    /**
     * Loads the saved configuration from the file system. If the json could not be loaded an empty
     * ConfigurationJson is return
     * @return [ConfigurationJson]
     */
    fun loadConfiguration(): ConfigurationJson
}
