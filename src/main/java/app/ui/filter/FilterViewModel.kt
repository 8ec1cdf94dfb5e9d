/*
 * Base view model that holds the current filter selection as a map from filter to checked flag.
 * From that map it derives whether any filters exist and which filter ids are checked.
 * setFilterChecked, clearFilter and setFilters each replace the whole map, so observers of
 * filters, hasFilters and selectedIds receive every change as a new value. loadFilters sends the
 * map through a filter dialog and stores the map the dialog returns.
 */
package app.ui.filter

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixrito.app.base.BaseViewModel
import app.util.findFilterById
import com.ixrito.app.Application
import com.ixrito.app.net.data.container.Filter
import com.ixrito.app.util.Analytics
import com.ixrito.app.core.rc.RemoteConfigManager
import com.ixrito.app.core.rc.model.FilterRC
import com.ixrito.app.ui.feature.dialog.dispatchFilterDialog

abstract class FilterViewModel<T : Enum<*>>(
    context: Application, analytics: Analytics
) : BaseViewModel<T>(context, analytics) {

  private val mutableFilters = MutableLiveData<Map<Filter, Boolean>?>()
  val filters: LiveData<Map<Filter, Boolean>?> = mutableFilters
  val hasFilters: LiveData<Boolean?> = filters.map(HasFiltersMapper()::apply)
  val selectedIds: LiveData<Set<Int>> = filters.map(SelectedIdsMapper()::apply)

  /**
   * Does nothing when no map is set or the id matches no filter; otherwise the pair replaces that
   * key's value, so {A=false} checked true becomes {A=true}.
   */
  fun setFilterChecked(id: Any?, checked: Boolean) {
    val filters = filters.value
    if (filters != null) {
      val filter = filters.findFilterById(id as Int?)

      if (filter != null) {
        mutableFilters.value = filters + (filter to checked)
      }
    }
  }

  /**
   * Removing the key, rather than setting it to false, is what disables that filter's chip.
   */
  fun clearFilter(id: Any?) {
    val filters = filters.value
    if (filters != null) {
      val filter = filters.findFilterById(id as Int?)

      if (filter != null) {
        mutableFilters.value = filters - filter
      }
    }
  }

  fun setFilters(filter: Map<Filter, Boolean>) {
    mutableFilters.value = filter
  }

  fun loadFilters() {
    // With no filters yet, the dialog starts from an empty map, and its result replaces the whole
    // map.
    // The program's tag filter sheet works on FilterRC; the keys are carried over field by field.
    dispatchFilterDialog(
        filters.value?.mapKeys { FilterRC(it.key.filterId, it.key.name, it.key.desc, it.key.session) }
            ?.toMutableMap() ?: LinkedHashMap(),
        RemoteConfigManager.tagFilterLiveData
    ) { result -> setFilters(result.mapKeys { Filter(it.key.filterId, it.key.name, it.key.desc.orEmpty(), it.key.session) }) }
  }

  /**
   * Returns false for an empty map and true for any non-empty one.
   */
  private class HasFiltersMapper
    : Function<Map<Filter, Boolean>?, Boolean?> {
    override fun apply(t: Map<Filter, Boolean>?): Boolean {
      return t!!.isNotEmpty()
    }
  }

  private class SelectedIdsMapper
    : Function<Map<Filter, Boolean>?, Set<Int>> {
    override fun apply(t: Map<Filter, Boolean>?): Set<Int> {
      // Only entries whose flag is true remain, so {A(1)=true, B(2)=false} gives {1}.
      return t!!.filterValues { enabled -> enabled }
          .keys.map { filter -> filter.filterId }.toSet()
    }
  }
}
