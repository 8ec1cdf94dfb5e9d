/*
 * Gson model wrapping a nullable list of RulesUserItem under the "rules" key.
 */
package com.ixrito.app.net.data.rc

import com.google.gson.annotations.SerializedName

data class RulesUser(
        @SerializedName("rules")
        var rules: List<RulesUserItem>?,
)
