/*
 * Tracks ad consent through the UserMessagingPlatform. It turns the platform's consent status and
 * the stored TCF purpose consents string into a ConsentChoice, and the consent form's load
 * progress into a LoadState2, and exposes both as value flows. init must run first, because it
 * assigns _consentInformation, which every other method reads. A successful info update loads a
 * form only when one is available and consent is not yet accepted. showConsentForm shows that form
 * once, and when it is dismissed the caller gets the recomputed choice.
 */
package app.ads.consent

import android.app.Activity
import app.pref.Pref
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import flow.ValueFlow
import flow.ValueFlows
import logging.Logger2

/**
 * Tracks consent state through the UserMessagingPlatform.
 */
class ConsentManager {

    /**
     * Set only in init, so calling any other method first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _consentInformation: ConsentInformation
    /**
     * Set by loadConsentForm and cleared once the form is shown or fails to load, so each loaded
     * form is shown at most once.
     */
    var consentForm: ConsentForm? = null

    val loadState = ValueFlows.of(LoadState2.NOT_AVAILABLE)
    val consentState = ValueFlows.of(ConsentChoice.UNKNOWN)
    val loadStateFlow: ValueFlow<LoadState2> get() = loadState
    val consentStateFlow: ValueFlow<ConsentChoice> get() = consentState

    /**
     * Read again on each access, with an empty string as the given default.
     */
    val purposeConsents:String? get() = Pref("IABTCF_PurposeConsents", "", false).currentValue


    fun createConsentRequestParams(activity: Activity) = ConsentRequestParameters.Builder()
        .setTagForUnderAgeOfConsent(false)
        .build()


    fun requestConsentUpdate(activity: Activity, parameters: ConsentRequestParameters = createConsentRequestParams(activity)) {

        // This LOADING state always ends in one of the callbacks below, as AVAILABLE after a form
        // loads or as NOT_AVAILABLE.
        loadState.update(LoadState2.LOADING)

        _consentInformation.requestConsentInfoUpdate(
            activity, parameters,{


                // Recomputed first so that the isConsentAccepted check below sees the status from
                // this update.
                updateConsentChoice()

                if (_consentInformation.isConsentFormAvailable && !isConsentAccepted()) {
                    loadConsentForm(activity)
                }else{
                    // Reached when the platform offers no form or consent is already accepted.
                    loadState.update(LoadState2.NOT_AVAILABLE)
                }

            }, { e: FormError ->
                Logger2.error("UserMessagingPlatform loadConsentInformation error: ${e.message}")
                loadState.update(LoadState2.NOT_AVAILABLE)
            })
    }


    fun init(activity: Activity) {

        _consentInformation = UserMessagingPlatform.getConsentInformation(activity)

        // Publishes a choice from the current status at once, without waiting for the update
        // callback.
        updateConsentChoice()

        requestConsentUpdate(activity)

    }

    fun reset(activity: Activity) {

        _consentInformation.reset()
        // Recomputed after the reset so that consentState follows the cleared status before the
        // new update finishes.
        updateConsentChoice()

        requestConsentUpdate(activity)
    }

    fun loadConsentForm(activity: Activity) {
        // Loads with the application context.
        UserMessagingPlatform.loadConsentForm(activity.applicationContext,
        {
            consentForm = it
            loadState.update(LoadState2.AVAILABLE)
            Logger2.debug("UserMessagingPlatform loaded.")
        },
        { formError ->
            Logger2.error("UserMessagingPlatform prepareForm error: ${formError.message}")
            consentForm = null
            loadState.update(LoadState2.NOT_AVAILABLE)
        })
    }

    /**
     * Returns true only when a loaded form was shown. The update that reset starts finishes
     * asynchronously, so this call uses whatever form is already held. Otherwise it returns false
     * when the status is neither REQUIRED nor UNKNOWN, the activity is finishing, no form is
     * loaded, or show throws.
     */
    fun showConsentForm(activity: Activity, resetFirst: Boolean, onDismiss:((ConsentChoice) -> Unit)?): Boolean {
        if (resetFirst){
            reset(activity)
        }
        if (_consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED || _consentInformation.consentStatus == ConsentInformation.ConsentStatus.UNKNOWN) {
            if (!activity.isFinishing){
                try {
                    val form = consentForm ?: return false
                    form.show(activity) { error ->
                        Logger2.debug("UserMessagingPlatform: DISMISS")
                        // The callback receives the choice as recomputed after dismissal.
                        onDismiss?.invoke(updateConsentChoice())
                    }
                    // After this, further calls return false until loadConsentForm runs again.
                    consentForm = null
                    return true
                } catch (e: Exception) {
                    Logger2.exception(e)
                    return false
                }
            }
        }
        Logger2.debug("UserMessagingPlatform: UNKOWN " + _consentInformation.consentStatus)
        return false
    }

    fun updateConsentChoice(): ConsentChoice {

        val purposeConsents = purposeConsents

        // For example, REQUIRED with "1100" gives ACCEPTED and OBTAINED with "" gives DECLINED,
        // while NOT_REQUIRED gives ACCEPTED whatever the string holds.
        val new = when (_consentInformation.consentStatus) {
            ConsentInformation.ConsentStatus.UNKNOWN -> ConsentChoice.UNKNOWN
            ConsentInformation.ConsentStatus.NOT_REQUIRED -> ConsentChoice.ACCEPTED
            ConsentInformation.ConsentStatus.REQUIRED -> purposeConsents.toConsentChoice()
            ConsentInformation.ConsentStatus.OBTAINED -> purposeConsents.toConsentChoice()
            else -> ConsentChoice.UNKNOWN
        }

        // Emits only on a change, so collectors do not see repeats.
        if (consentState.value != new){
            consentState.update(new)
        }

        Logger2.debug("UserMessagingPlatform Consent: $new")
        return new
    }



    // Accepted when purpose 1 is granted in the TCF purpose consents string
    fun String?.toConsentChoice(): ConsentChoice {
        // For example, "1100" gives ACCEPTED, while "0100", "", or null gives DECLINED.
        return if (this?.startsWith("1") == true){
            ConsentChoice.ACCEPTED
        }else {
            ConsentChoice.DECLINED
        }
    }



    fun isConsentAccepted() = consentState.value == ConsentChoice.ACCEPTED

    fun isAvailable() = loadState.value == LoadState2.AVAILABLE

}
