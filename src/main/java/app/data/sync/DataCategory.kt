/*
 * Four data categories, each constructed with a lowercase string key.
 */
package app.data.sync

enum class DataCategory(key: String) {
    USER_DATA("user_data"),
    APP_DATA("app_data"),
    CUSTOM_DATA("custom_data"),
    CUSTOM_EVENTS("custom_events");
}
