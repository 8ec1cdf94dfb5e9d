/*
 * Adapts Android's checked-change listener to a CheckedCallback, adding the source id fixed at
 * construction, so one callback shared by several buttons can tell by that id which one changed.
 */
package app.callback;
public final class CheckBoxListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final CheckedCallback mListener;
    final int mSourceId;
    public CheckBoxListener(CheckedCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener._internalCallbackOnCheckedChanged(mSourceId , callbackArg_0, callbackArg_1);
    }
    public interface CheckedCallback {
        void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
