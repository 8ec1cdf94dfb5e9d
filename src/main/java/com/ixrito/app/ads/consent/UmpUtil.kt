/*
 * attach binds an activity and starts a status request. The request's success callback recomputes
 * consentState and, unless consent is already accepted, loads a form. showConsentForm then
 * displays that form once. The two StateFlows are what other code observes. gatherConsent goes
 * through attach whenever the activity differs from the stored one, so the stored activity and
 * consent information always belong together.
 */
package com.ixrito.app.ads.consent

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Consent through Google's User Messaging Platform: asks for the consent status, loads the form
 * when one is needed and publishes the consent and form states.
 */
class UmpUtil {

    private var consentInformation: ConsentInformation? = null
    private var consentForm: ConsentForm? = null
    private var activityRef: WeakReference<Activity>? = null

    private val mutableConsentFormState = MutableStateFlow(ConsentFormState.NOT_AVAILABLE)
    private val mutableConsentState = MutableStateFlow(ConsentState.UNKNOWN)
    val consentFormState: StateFlow<ConsentFormState> get() = mutableConsentFormState
    val consentState: StateFlow<ConsentState> get() = mutableConsentState

    /**
     * Both fields must be set before gatherConsent runs; otherwise its attached check fails and
     * calls attach again without end.
     */
    fun attach(activity: Activity) {
        activityRef = WeakReference(activity)
        consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        updateConsentState(activity)
        gatherConsent(activity)
    }

    fun gatherConsent(activity: Activity) {
        // A new or already collected activity re-enters attach, which then calls back here with
        // the check passing.
        if (consentInformation == null || activityRef?.get() != activity) return attach(activity)
        val information = consentInformation ?: return
        mutableConsentFormState.value = ConsentFormState.LOADING
        val parameters = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        information.requestConsentInfoUpdate(activity, parameters, {
            updateConsentState(activity)
            // Example: status REQUIRED with a purpose string starting '0' gives DECLINED, so an
            // available form is loaded; NOT_REQUIRED gives ACCEPTED and no form.
            if (information.isConsentFormAvailable && consentState.value != ConsentState.ACCEPTED) {
                loadConsentForm(activity)
            } else {
                mutableConsentFormState.value = ConsentFormState.NOT_AVAILABLE
            }
        }, { error ->
            Timber.e("UMP consent info update failed: ${error.message}")
            // consentState keeps its last value when the update fails.
            mutableConsentFormState.value = ConsentFormState.NOT_AVAILABLE
        })
    }

    /**
     * Asks again on the attached activity, so a form is loaded when one is needed.
     */
    fun requestConsentForm() {
        activityRef?.get()?.let { gatherConsent(it) }
    }

    /**
     * Before attach the status is null, which falls to false, so no ads are allowed.
     */
    fun canRequestAds(): Boolean = when (consentInformation?.consentStatus) {
        ConsentInformation.ConsentStatus.NOT_REQUIRED, ConsentInformation.ConsentStatus.OBTAINED -> true
        else -> false
    }

    private fun loadConsentForm(activity: Activity) {
        UserMessagingPlatform.loadConsentForm(activity.applicationContext, {
            consentForm = it
            mutableConsentFormState.value = ConsentFormState.AVAILABLE
        }, { error ->
            Timber.e("UMP consent form load failed: ${error.message}")
            consentForm = null
            mutableConsentFormState.value = ConsentFormState.NOT_AVAILABLE
        })
    }

    /**
     * Shows the loaded form; reset first clears the stored consent and asks again. Returns false
     * when no form could be shown.
     */
    fun showConsentForm(activity: Activity, reset: Boolean, onDismiss: ((ConsentState) -> Unit)?): Boolean {
        // The status request started here finishes in a later callback, so only a form already
        // held is shown now. Otherwise this returns false and the new form surfaces through
        // consentFormState.
        if (reset) {
            consentInformation?.reset()
            gatherConsent(activity)
        }
        val form = consentForm ?: return false
        // The form is kept for a later call when the activity is finishing.
        if (activity.isFinishing) return false
        return try {
            form.show(activity) { onDismiss?.invoke(updateConsentState(activity)) }
            // Cleared after one show, so showing again needs a fresh load through gatherConsent;
            // if show throws, this line is skipped and the form is kept.
            consentForm = null
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    private fun updateConsentState(context: Context): ConsentState {
        // Reads the IAB TCF purpose-consent string from the app's default preferences file; its
        // first character is the consent to purpose 1.
        val purposeConsents = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            .getString("IABTCF_PurposeConsents", "")
        // Example: OBTAINED with '1011' gives ACCEPTED, a string starting '0' gives DECLINED, and
        // a null status before attach gives UNKNOWN.
        val state = when (consentInformation?.consentStatus) {
            ConsentInformation.ConsentStatus.NOT_REQUIRED -> ConsentState.ACCEPTED
            ConsentInformation.ConsentStatus.REQUIRED,
            ConsentInformation.ConsentStatus.OBTAINED ->
                if (purposeConsents?.startsWith("1") == true) ConsentState.ACCEPTED else ConsentState.DECLINED
            else -> ConsentState.UNKNOWN
        }
        mutableConsentState.value = state
        return state
    }
}
