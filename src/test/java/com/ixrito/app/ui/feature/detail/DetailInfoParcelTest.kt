package com.ixrito.app.ui.feature.detail

import com.ixrito.app.AndroidHostRunner
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

// Opening the detail screen hands DetailInfo over as a navigation argument: each nullable id
// travels as a presence flag and then its value, so a missing id must come back missing and a set
// one unchanged, whichever of the two is set.
@RunWith(AndroidHostRunner::class)
class DetailInfoParcelTest {

    private fun roundTrip(info: DetailInfo): DetailInfo {
        val parcel = Parcel.obtain()
        try {
            info.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return DetailInfo.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun eachOptionalIdSurvivesWhetherTheOtherIsSetOrNot() {
        val onlyScrollBack = roundTrip(DetailInfo(transitionEnabled = true, scrollBackId = 7))
        assertEquals(true, onlyScrollBack.transitionEnabled)
        assertNull(onlyScrollBack.transitionItemId)
        assertEquals(7, onlyScrollBack.scrollBackId)

        val onlyTransition = roundTrip(DetailInfo(transitionEnabled = false, transitionItemId = 42))
        assertEquals(false, onlyTransition.transitionEnabled)
        assertEquals(42, onlyTransition.transitionItemId)
        assertNull(onlyTransition.scrollBackId)
    }
}
