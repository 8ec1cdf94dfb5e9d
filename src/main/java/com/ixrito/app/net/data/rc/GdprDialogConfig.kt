/*
 * Trigger name constants; GdprDialogInfo.trigger is a plain String, not an enum.
 */
package com.ixrito.app.net.data.rc

const val GDPR_TRIGGER_MAIN = "main"
const val GDPR_TRIGGER_START = "start"
const val GDPR_TRIGGER_INTERACTION = "interaction"
const val GDPR_TRIGGER_AD = "ad"
