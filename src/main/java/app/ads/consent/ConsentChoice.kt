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
     * consent not required, or a purpose consent was granted
     */
    ACCEPTED,

    /**
     * no purpose consent granted
     */
    DECLINED
}
