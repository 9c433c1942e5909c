package app.navigation2

interface NavigationOptions {
    /**
     * Exactly two modes exist, so any exhaustive when over LaunchMode must handle both.
     */
    enum class LaunchMode { DEFAULT, WISHLIST }
}
