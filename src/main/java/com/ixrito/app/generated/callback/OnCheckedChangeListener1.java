/*
 * Does the same source-id forwarding as the RadioGroup adapter, but for CompoundButton toggles.
 * Each change calls the Listener with mSourceId, the button and its new checked state.
 */
package com.ixrito.app.generated.callback;
public final class OnCheckedChangeListener1 implements android.widget.CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnCheckedChangeListener1(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Nothing is filtered here, so every state change reaches the Listener.
        mListener._internalCallbackOnCheckedChanged(mSourceId , callbackArg_0, callbackArg_1);
    }
    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
