/*
 * Shows one web page: the URL comes from the navigation arguments, and the fragment inflates its
 * layout with the view lifecycle as owner and loads that URL into the web view. It has no view
 * model and reports "Web" as its analytics screen name.
 */
package com.ixrito.app.ui.feature.admin.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import app.databinding.WebFragmentBinding
import app.di.web.WebFragmentArgs
import app.di.web.WebFragmentHiltBase
import com.ixrito.app.base.BaseViewModel

class WebFragment : WebFragmentHiltBase<Nothing>() {
    /**
     * Arguments are parsed on first access; a fragment created without arguments throws
     * IllegalStateException when args is first read.
     */
    private val navArgs = NavArgsLazy(WebFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val args: WebFragmentArgs
        get() = navArgs.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = WebFragmentBinding.inflate(LayoutInflater.from(context), null, false)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.webView.loadUrl(args.url)

        return binding.root
    }

    override val viewModel: BaseViewModel<Nothing>? = null

    override val analyticsScreenName = "Web"
}
