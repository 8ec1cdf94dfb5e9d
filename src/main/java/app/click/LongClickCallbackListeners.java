/*
 * Adapts Android's long-click listener to a LongClickCallback, passing the source id fixed at
 * construction along with the view.
 */
package app.click;
public final class LongClickCallbackListeners implements android.view.View.OnLongClickListener {
    final LongClickCallback mListener;
    final int mSourceId;
    public LongClickCallbackListeners(LongClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        // The callback's answer is returned as is: true consumes the long press, so no click
        // follows it.
        return mListener._internalCallbackOnLongClick(mSourceId , callbackArg_0);
    }
    public interface LongClickCallback {
        boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0);
    }
}
