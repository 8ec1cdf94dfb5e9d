package app.upload.nav

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.user.UserUtil
import com.ixrito.app.ui.feature.upload.CardUploadsViewModel

class CardUploadsFragment

    : HiltFragment<Int, Any, CardUploadsViewModel>()

{

    // Passing this as the owner ties the view model to this fragment rather than to its activity
    // or parent.
    private val viewModel : CardUploadsViewModel by viewModels({ this })



    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)



        // Observe events

        registerForResults()



        // Observe user info

        UserUtil.installationId.observe(this) { value ->



            // Load the uploads when true, otherwise reset the feed

            if (value == true) {

                // Uploads load only when the observed value is exactly true; any other value,
                // including null, resets the feed.
                viewModel.loadUploads()



            } else {

                viewModel.resetFeed()



            }

        }

    }



    /**

     * Bind the result listener

     */

    private fun registerForResults() {



        // Listen for refresh requests

        parentFragmentManager.setFragmentResultListener(

            "refresh_${tag}",

            this

        ) { _: String, _: Bundle ->



            // Refresh the feed

            viewLifecycleOwner.lifecycleScope.launchWhenResumed {

                // Runs only once the view is resumed. Senders must post to "refresh_" plus this
                // fragment's tag, or the listener never fires.
                viewModel.refreshFeed()

            }



        }



    }



    override fun createViewModel() = viewModel



}
