/*
 * One step of a rendition chain: the GIPHY rendition to load, whether it is enabled, and the
 * action to take once it has loaded.
 */
package app.giphy

import com.giphy.sdk.core.models.enums.RenditionType

class RenditionStep(
    val type: RenditionType,
    val enabled: Boolean,
    val actionIfLoaded: ActionType,
)
