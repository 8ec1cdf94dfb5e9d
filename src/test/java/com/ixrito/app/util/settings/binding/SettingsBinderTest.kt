package com.ixrito.app.util.settings.binding

import com.ixrito.app.AndroidHostRunner
import android.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

// A setting is one preference key: what is set is stored at once, a new binder on the key reads it back,
// and setting null puts the first default back.
@RunWith(AndroidHostRunner::class)
class SettingsBinderTest {

    @Before
    fun init() {
        SettingsBinder.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun aSetValueOutlivesTheBinderAndNullRestoresTheDefault() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        val first = SettingsBinder("pushTime", 12, Int::class.javaObjectType)
        assertEquals(12, first.get())
        assertEquals(12, prefs.getInt("pushTime", -1))

        val seen = mutableListOf<Int>()
        first.subscribe(Observer { _, _ -> seen.add(prefs.getInt("pushTime", -1)) })
        first.set(7)
        assertEquals(listOf(7), seen)
        assertEquals(7, SettingsBinder("pushTime", 12, Int::class.javaObjectType).get())

        first.set(null)
        assertEquals(12, first.get())
        assertEquals(12, SettingsBinder("pushTime", 5, Int::class.javaObjectType).get())
    }
}
