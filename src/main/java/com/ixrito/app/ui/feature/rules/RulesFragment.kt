/*
 * Shows the rules list supplied by RulesViewModel and reports the user's decision to the previous
 * screen as an "upload_rules" fragment result, with an "accept" entry, before navigating up.
 * Button taps in the view model arrive as RuleAction.ACCEPT events in onUIEvent, which passes them
 * to acceptRules. A back press reports its own result. The navigation arguments choose which rule
 * to scroll to and whether the screen only displays the rules, in which case a back press sends no
 * result.
 */
package com.ixrito.app.ui.feature.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.R
import app.base.setSharedAxisTransitions
import app.databinding.RulesFragmentBinding
import com.ixrito.app.net.data.rc.RulesContentItem
import app.settings.RemoteConfigPrefs
import ui.rules.RuleAction
import ui.rules.RulesAdapter
import ui.rules.RulesFragmentArgs
import app.util.applyNavigationBarColor
import app.util.applyStatusBarColor
import com.ixrito.app.util.onLayoutReady
import app.util.resolveThemeColor

class RulesFragment : Hilt_RulesFragment<RuleAction>() {

    private val navArgs by navArgs<RulesFragmentArgs>()

    private val rulesViewModel by viewModels<RulesViewModel>()

    override fun getViewModel(): RulesViewModel = rulesViewModel

    override val title: String get() = "Rules"

    override suspend fun onUIEvent(action: RuleAction, value: Any?) {
        super.onUIEvent(action, value)

        when(action) {
            RuleAction.ACCEPT -> {
                // The view model sends true for accept and false for abort, so this cast expects a
                // Boolean; any other non-null type would throw here.
                acceptRules(value as Boolean?)
            }
            else -> {
                // no-op
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarColor(context?.resolveThemeColor(R.attr.colorSystemBarOnPrimary) ?: 0)
        applyNavigationBarColor(context?.resolveThemeColor(R.attr.colorNavigationRules) ?: 0)

        setupFragment()

        // Registering with the fragment as lifecycle owner removes the callback when the fragment
        // is destroyed, so back presses return to normal handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the flag is false, the superclass builds the view and none of the list setup below
        // runs.
        if (!shouldUseDefaultView) {
            return super.onCreateView(inflater, container, savedInstanceState)
        }

        val binding = RulesFragmentBinding.inflate(LayoutInflater.from(context), null, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = rulesViewModel

        val rulesList = binding.rulesList
        val rulesAdapter = RulesAdapter(rulesViewModel, navArgs.ruleId)
        rulesAdapter.setHasStableIds(false)
        rulesList.setHasFixedSize(false)
        rulesList.adapter = rulesAdapter

        rulesViewModel.contentLive.observe(viewLifecycleOwner) { contentList ->
            rulesAdapter.submitList(contentList)

            // A ruleId above zero requests a scroll, which waits for layout so the layout manager
            // has items. The position is the rule's index among RulesContentItem entries plus one.
            // For example, a match at index 2 scrolls to position 3. If no rule matches,
            // indexOfFirst returns -1 and the list scrolls to position 0.
            if (navArgs.ruleId > 0) {
                rulesList.onLayoutReady {
                    val layout = binding.rulesList.layoutManager as LinearLayoutManager
                    layout.scrollToPosition(
                        1 + contentList.filterIsInstance<RulesContentItem>()
                            .indexOfFirst { it.ruleId == navArgs.ruleId })
                }
            }
        }

        return binding.root
    }

    private val backPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Sends a refusal only when the screen asks for a decision and the rules were never
            // accepted. Otherwise it navigates up without sending a result.
            if (!navArgs.onlyShow && !RemoteConfigPrefs.acceptUploadRules.valueOrDefault) {
                setFragmentResult("upload_rules", bundleOf("accept" to false))
            }

            findNavController().navigateUp()
        }
    }

    /**
     * Waits until the view lifecycle is resumed, then sends the result and always navigates up. If
     * the rules were accepted earlier, a refusal sends a null "accept" value and logs nothing.
     */
    fun acceptRules(accept: Boolean?) = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
        when {
            accept == false || accept == null -> {
                if (RemoteConfigPrefs.acceptUploadRules.valueOrDefault) {
                    setFragmentResult("upload_rules", bundleOf("accept" to null))
                } else {
                    setFragmentResult("upload_rules", bundleOf("accept" to false))
                    logEvent("user_action_rules", "accept" to false.toString())
                }
            }

            else -> {
                // The flag is stored before the result is sent, so code that handles the result
                // reads the accepted state.
                RemoteConfigPrefs.acceptUploadRules.set(true)
                setFragmentResult("upload_rules", bundleOf("accept" to true))
                logEvent("user_action_rules", "accept" to true.toString())
            }
        }

        findNavController().navigateUp()
    }

    private fun setupFragment() {
        setSharedAxisTransitions()
    }

    companion object
}
