package app.constants

/**
 * What type of event should the data lake tracker event be.
 */
enum class EventType {
    /**
     * Used by the screen-view sends.
     */
    SCREEN_VIEW,
    /**
     * Used by both the user and custom event sends.
     */
    APP_EVENT,
    ;
}
