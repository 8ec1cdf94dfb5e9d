// Stand-in for the in-read video ad SDK under tv.melsadex.sdk (not served by any registry):
// the view an in-read ad plays in (never filled here).
package tv.melsadex.sdk.renderer

import android.content.Context
import android.widget.FrameLayout

class InReadAdView(context: Context) : FrameLayout(context)
