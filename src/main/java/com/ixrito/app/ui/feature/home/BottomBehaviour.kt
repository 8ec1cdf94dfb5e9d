/*
 * Lets a bottom navigation bar hide and reappear with scrolling through Material's scroll
 * behavior, with the constructor that layout attributes need.
 */
package com.ixrito.app.ui.feature.home

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomBehaviour(context: Context?, attrs: AttributeSet?) :
        HideBottomViewOnScrollBehavior<BottomNavigationView>(context, attrs)
