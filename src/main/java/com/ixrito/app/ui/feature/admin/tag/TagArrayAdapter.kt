/*
 * Supplies autocomplete dropdown rows for Tags, each showing the tag and, when it is known, a
 * formatted count of its posts.
 */
package com.ixrito.app.ui.feature.admin.tag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.ixrito.app.databinding.AutocompleteTagBinding
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.util.ext.formatCount
import com.ixrito.quotes.R

class TagArrayAdapter(
    context: Context,
    resource: Int,
    tags: List<Tag>,
    private val lifecycleOwner: LifecycleOwner,
    private val inflater: LayoutInflater = LayoutInflater.from(context)
) : ArrayAdapter<Tag>(context, resource, tags) {

    /**
     * Inflates a fresh binding on every call and ignores convertView, so dropdown rows are never
     * reused.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<AutocompleteTagBinding>(inflater, R.layout.autocomplete_tag, parent, false)

        binding.setTag(getItem(position))
        // When totalItems is null the query text is null; otherwise the formatCount result is
        // placed into the tag_posts_amount string.
        binding.setQuery(getItem(position)?.totalItems?.formatCount()?.let { context.getString(R.string.tag_posts_amount, it) })
        binding.lifecycleOwner = lifecycleOwner

        return binding.root
    }
}
