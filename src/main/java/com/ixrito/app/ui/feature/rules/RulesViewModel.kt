/*
 * Builds the rules screen's data from the remote-config rules content. Headers come first in the
 * list, then content entries. It also exposes the terms checkbox text and its enabled and checked
 * state. The abort and accept handlers both dispatch RuleAction.ACCEPT, with false and true, for
 * the fragment to handle.
 */
package com.ixrito.app.ui.feature.rules

import android.text.Spanned
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.ixrito.app.Application
import com.ixrito.app.base.BaseViewModel
import app.settings.RemoteConfigPrefs
import ui.rules.RuleAction
import com.ixrito.app.util.Analytics
import logging.Logger2

class RulesViewModel(context: Application, analytics: Analytics) : BaseViewModel<RuleAction>(context, analytics) {

    /**
     * The builder runs when the list is first observed. If no rules content is stored, nothing is
     * emitted and the list stays empty.
     */
    val contentLive: LiveData<List<Any>> = liveData {
        val rulesContent = RemoteConfigPrefs.getRulesContent()

        rulesContent?.let { rulesContent ->
            val contentList = mutableListOf<Any>().apply {
                rulesContent.headers?.let {
                    addAll(it)
                }

                rulesContent.content?.let {
                    addAll(it)
                }
            }


            Logger2.log("Rules content: $rulesContent")
            Logger2.log("Rules list: ${contentList.size}")
            emit(contentList)
        }
    }

    /**
     * Missing terms text gives an empty HTML string, so the checkbox label is blank.
     */
    val checkboxText = MutableLiveData(
        HtmlCompat.fromHtml(
            RemoteConfigPrefs.getRulesContent()?.terms?.checkbox ?: "",
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )
    )

    val termsEnabled = RemoteConfigPrefs.getRulesContent()?.terms?.enabled ?: false

    val termsEnabledLive = MutableLiveData(termsEnabled)

    /**
     * The checkbox starts checked if the rules were accepted before or if terms are disabled.
     */
    val agbCheckedLive = MutableLiveData(RemoteConfigPrefs.acceptUploadRules.valueOrDefault || !termsEnabled)

    fun onAbort(view: View) {
        dispatchEvent(RuleAction.ACCEPT, false)
    }

    fun onAccept(view: View) {
        dispatchEvent(RuleAction.ACCEPT, true)
    }

    fun toggleAGB(view: View) {
        // An unset value counts as unchecked, so the first toggle sets it to true.
        agbCheckedLive.value = !(agbCheckedLive.value ?: false)
    }
}
