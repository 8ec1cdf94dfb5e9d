/*
 * Base for fragments inside the home screen that inflate a shared toolbar binding. The binding is
 * wired to two view models, one from the enclosing HomeFragment's scope and one from the activity.
 * init creates both lazies, but each is resolved only on the first getHomeViewModel or
 * getActivityViewModel call, which onCreateView makes once the main readiness check passes.
 * Snackbars go through the home view model.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.home.HomeViewModel
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import app.databinding.HomeToolbarBinding
import kotlin.LazyThreadSafetyMode

abstract class BaseHomeFragment<EVENT : Enum<*>> : BaseFragment<EVENT>() {

    /**
     * Null means these fragments own no screen view model; their state lives in the home and
     * activity view models.
     */
    override val viewModel: BaseViewModel<EVENT>?
        get() = null

    private val homeViewModelLazy: Lazy<HomeViewModel>

    lateinit var binding: HomeToolbarBinding

    override val snackbarRelay: HomeViewModel
        get() = getHomeViewModel()

    private val activityViewModelLazy: Lazy<HomeActivityViewModel>

    /**
     * The owner lazy uses LazyThreadSafetyMode.NONE and skips locking, so it must be resolved on
     * one thread, as fragment callbacks are.
     */
    init {
        // The home view model is scoped to the enclosing HomeFragment
        val homeOwnerLazy = lazy(
            LazyThreadSafetyMode.NONE,
            HomeOwnerProvider(ParentFragmentLookup(this as BaseFragment<Enum<*>>, HomeFragment::class))
        )

        homeViewModelLazy = createViewModelLazy(
            HomeViewModel::class,
            ViewModelStoreProvider(homeOwnerLazy),
            CreationExtrasProvider(null, homeOwnerLazy),
            FactoryProvider(this, homeOwnerLazy)
        )

        activityViewModelLazy = createViewModelLazy(
            HomeActivityViewModel::class,
            ActivityStoreProvider(this),
            ActivityExtrasProvider(null, this),
            ActivityFactoryProvider(this)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When this check fails, the base view is returned and binding stays unset, so reading
        // binding afterwards throws.
        if (!ensureMainReady()) {
            return super.onCreateView(inflater, container, savedInstanceState)
        }

        val binding = HomeToolbarBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.homeViewModel = getHomeViewModel()
        binding.homeActivityViewModel = getActivityViewModel()
        this.binding = binding
        return binding.root
    }

    fun getActivityViewModel(): HomeActivityViewModel = activityViewModelLazy.value

    fun getHomeViewModel(): HomeViewModel = homeViewModelLazy.value
}
