package app.ads.consent

/**
 * ConsentManager publishes these through loadState, starting at NOT_AVAILABLE.
 */
enum class LoadState2 {
    /**
     * Failed to load or no form required
     */
    NOT_AVAILABLE,

    /**
     * Loading in progress
     */
    LOADING,

    /**
     * Form loaded and ready to show
     */
    AVAILABLE,
}
