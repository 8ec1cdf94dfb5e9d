package app.ads.consent

/**
 * ConsentManager.updateConsentChoice derives this from the UMP status and the stored purpose
 * consents.
 */
enum class ConsentChoice {
    /**
     * consent status not determined yet
     */
    UNKNOWN,

    /**
     * consent not required, or purpose 1 consent was granted
     */
    ACCEPTED,

    /**
     * purpose 1 consent not granted
     */
    DECLINED
}
