/*
 * Autocomplete dropdown adapter for tags. Each row is a data-bound autocomplete_tag layout that
 * shows the tag and its post count, observed under the supplied lifecycle owner.
 */
package tagedit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.util.formatCompactCount
import com.ixrito.app.R
import com.ixrito.app.databinding.AutocompleteTagBinding
import com.ixrito.app.net.data.container.Tag

class TagArrayAdapter(
    context: Context,
    resource: Int,
    tags: List<Tag>,
    private val lifecycleOwner: LifecycleOwner,
    private val inflater: LayoutInflater = LayoutInflater.from(context)
) : ArrayAdapter<Tag>(context, resource, tags) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding =
            DataBindingUtil.inflate<AutocompleteTagBinding>(
                inflater,
                R.layout.autocomplete_tag,
                parent,
                false
            )
        val tag = getItem(position)
        binding.setTag(tag)
        // When totalItems is null the query is set to null; otherwise the compact-formatted count
        // is put into the tag_posts_amount string.
        binding.setQuery(tag?.totalItems?.formatCompactCount()?.let {
            context.getString(R.string.tag_posts_amount, it)
        })
        // Lets the row's bindings observe LiveData while the given owner is active.
        binding.lifecycleOwner = lifecycleOwner
        return binding.root
    }
}
