package com.ixrito.app.ui.feature.home

import com.ixrito.app.AndroidHostRunner
import android.view.LayoutInflater
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.databinding.RecyclerOnlyBindingImpl
import com.ixrito.quotes.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.os.Looper

// The app's resources as its own classes use them: the home shell's tab graph, and a layout that a generated
// binding maps by its data-binding tags. (The activity's graph names argument classes still out of the build.)
@RunWith(AndroidHostRunner::class)
class HomeNavigationGraphTest {

    // Stands in for the fragment and dialog navigators that a NavHostFragment brings.
    private class RecordingNavigator(private val type: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(type)
    }

    @Test
    fun theHomeTabsStartAtNewAndTheNewActionReturnsThere() {
        val controller = NavController(RuntimeEnvironment.getApplication())
        controller.navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))

        controller.setGraph(R.navigation.home_content)
        assertEquals(R.id.app_setting_default_home, controller.currentDestination?.id)

        controller.navigate(R.id.action_popular)
        controller.navigate(R.id.action_new)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.app_setting_default_home, controller.currentDestination?.id)
        assertEquals(listOf(R.id.home_content, R.id.app_setting_default_home), controller.currentBackStack.value.map { it.destination.id })
    }

    @Test
    fun aBindingFindsItsViewsThroughTheLayoutTags() {
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(R.layout.bottom_sheet_list, null)
        val binding = RecyclerOnlyBindingImpl(null, view)
        assertSame(view, binding.recyclerView)
        assertEquals(RecyclerView::class.java, binding.recyclerView.javaClass)
        assertNull(binding.recyclerView.tag)
    }
}
