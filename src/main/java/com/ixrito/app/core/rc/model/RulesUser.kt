/*
 * Wraps the JSON "rules" list of RulesUserItem entries, which may be null.
 */
package com.ixrito.app.core.rc.model

import com.google.gson.annotations.SerializedName

data class RulesUser(
    @SerializedName("rules")
    var rules: List<RulesUserItem>?
)
