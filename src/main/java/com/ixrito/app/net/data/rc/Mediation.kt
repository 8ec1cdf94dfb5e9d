/*
 * Lists the mediation choices Gson maps from lowercase JSON strings.
 */
package com.ixrito.app.net.data.rc

import com.google.gson.annotations.SerializedName

enum class Mediation {
    @SerializedName("max")
    MAX,

    @SerializedName("admob")
    ADMOB,

    @SerializedName("ironsource")
    IRONSOURCE,
    /**
     * Ends the entry list.
     */
    ;
}
