/*
 * Callback pair for an ad load succeeding or failing; both arguments are nullable.
 */
package app.ui

import fg.z_2
import w3.i_2

interface AdEventListener {
    fun onAdLoaded(ad: z_2.a_2?)
    fun onAdFailed(error: i_2.b_2?)
}
