/*
 * Lets Gson map the JSON string "main" to MAIN and back.
 */
package com.ixrito.app.net.data.rc

import com.google.gson.annotations.SerializedName

enum class InviteTrigger {
    @SerializedName("main")
    MAIN
}
