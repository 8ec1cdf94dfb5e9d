/*
 * Forwards each click to a ClickCallback with a fixed source id; MenuFilterBinding2 sets one with
 * id 1 on its button.
 */
package app.callback;
public final class ClickHandler implements android.view.View.OnClickListener {
    /**
     * Here ClickCallback is the nested interface, not app.callback.ClickCallback.
     */
    final ClickCallback mListener;
    final int mSourceId;
    public ClickHandler(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
