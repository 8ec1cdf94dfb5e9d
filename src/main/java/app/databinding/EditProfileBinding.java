/*
 * Binds a profile-editing form (buttons, container, avatar image, input layout, edit text and
 * list) to one DetailItemViewHolder view state. The view state supplies nine LiveData, observed
 * under local ids 0 to 8. Their change callbacks, setViewState and invalidateAll OR bits into
 * mDirtyFlags, and executeBindings copies and clears them, then updates only the views tied to the
 * set bits. Text flows both ways: the text LiveData is written into editText, and edits flow back
 * through textListener into the same MutableLiveData, which sets the text bit again. Eight
 * ClickHandler callbacks, built with ids 1 to 8, route clicks through _internalCallbackOnClick to
 * view-state methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewGroupBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrito.app.net.data.container.Level;
import com.ixrito.common.widget.Button;
import com.ixrito.common.widget.CircularImageView;

import app.binding.EditTextBindingKt;
import app.binding.ImageBindingAdapters;
import app.binding.LevelBindingAdapters;
import app.binding.ViewBindingAdapters2;
import app.ui.detail.DetailItemViewHolder;
import app.callback.ClickHandler;
import app.user.LinkifyBindings;

public class EditProfileBinding extends ProfileFormBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // Writes the edited text back into the view state.
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once the full-refresh pass has installed the text watcher.
            // It reads the current text and sets it on the view state's text LiveData, and does
            // nothing when the view state or that LiveData is null.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(getEditText(EditProfileBinding.this));
            DetailItemViewHolder viewState = EditProfileBinding.this.mViewState;
            if (viewState != null) {
                MutableLiveData<String> viewStateText = viewState.getText();
                if (viewStateText != null) {
                    viewStateText.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 enabled, 0x2 text, 0x4 busy, 0x8 level, 0x10 hint, 0x20 visible, 0x40 error,
     * 0x80 counter and 0x100 loading, each set when that LiveData emits. 0x200 means the view
     * state was replaced and 0x400 means a full refresh. The field starts at -1 until the
     * constructor's invalidateAll sets 0x400.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextInputEditText editText;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback3;

    public EditProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers nine views, and the other constructor unpacks them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View component) {
        DetailItemViewHolder viewState = mViewState;

        boolean viewStateJavaLangObjectNull = false;

        // Each case matches the id of the ClickHandler attached to one view: 1 container, 2
        // primaryButton, 3 recyclerView, 4 overlayLayout, 5 profileImage, 6 editText, 7
        // secondaryButton, 8 actionButton. The view state is read at click time, and a null view
        // state drops the click. Only case 5 passes the clicked view on.
        switch (viewId) {
            case 1: {
                viewStateJavaLangObjectNull = (viewState) != (null);
                if (viewStateJavaLangObjectNull) {
                    viewState.openCommentSheet();
                }
                break;
            }
            case 2: {
                viewStateJavaLangObjectNull = (viewState) != (null);
                if (viewStateJavaLangObjectNull) {
                    viewState.onCommentsClick();
                }
                break;
            }
            case 3: {
                viewStateJavaLangObjectNull = (viewState) != (null);
                if (viewStateJavaLangObjectNull) {
                    viewState.openCommentSheet();
                }
                break;
            }
            case 4: {
                viewStateJavaLangObjectNull = (viewState) != (null);
                if (viewStateJavaLangObjectNull) {
                    viewState.onCommentsOpened();
                }
                break;
            }
            case 5: {
                viewStateJavaLangObjectNull = (viewState) != (null);
                if (viewStateJavaLangObjectNull) {
                    viewState.goToProfile(component);
                }
                break;
            }
            case 6: {
                viewStateJavaLangObjectNull = (viewState) != (null);
                if (viewStateJavaLangObjectNull) {
                    viewState.onCommentsOpened();
                }
                break;
            }
            case 7: {
                viewStateJavaLangObjectNull = (viewState) != (null);
                if (viewStateJavaLangObjectNull) {
                    viewState.onCommentsReady();
                }
                break;
            }
            case 8: {
                viewStateJavaLangObjectNull = (viewState) != (null);
                if (viewStateJavaLangObjectNull) {
                    viewState.loadDetailAsync();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means that bits set during this pass survive for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DetailItemViewHolder viewState = mViewState;
        boolean viewStateEnabledGetValue = false;
        String viewStateTextGetValue = null;
        boolean viewStateTextIsEmpty = false;
        boolean viewStateTextIsNotEmpty = false;
        boolean viewStateBusyGetValue = false;
        Level viewStateLevelGetValue = null;
        String viewStateHintGetValue = null;
        boolean viewStateVisibleGetValueNOT = false;
        String viewStateErrorGetValue = null;
        int viewStateCounterGetValue = 0;
        Boolean viewStateLoadingGetValue = null;

        // 0x7ff covers every bit. Each block below tests its own LiveData bit plus 0x600 (view
        // state replaced or full refresh), so a new view state re-registers and re-reads all nine
        // LiveData. A single emission re-reads only one: for example, 0x80 from the counter
        // matches only 0x680, so only the max length is refreshed.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData<Boolean> viewStateEnabled;
                if (viewState != null) {
                    viewStateEnabled = viewState.getEnabled();
                } else {
                    viewStateEnabled = null;
                }
                updateLiveDataRegistration(0, viewStateEnabled);
                // safeUnbox turns a null LiveData or a null value into false.
                viewStateEnabledGetValue = ViewDataBinding.safeUnbox(viewStateEnabled != null ? viewStateEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<String> viewStateText;
                if (viewState != null) {
                    viewStateText = viewState.getText();
                } else {
                    viewStateText = null;
                }
                updateLiveDataRegistration(1, viewStateText);
                if (viewStateText != null) {
                    viewStateTextGetValue = viewStateText.getValue();
                }
                // A null text counts as length 0. Example: null or "" gives isEmpty true and
                // isNotEmpty false, while "ab" has length 2 and swaps both flags. Exactly one of
                // the two buttons below therefore gets true.
                int viewStateTextLength;
                if (viewStateTextGetValue != null) {
                    viewStateTextLength = viewStateTextGetValue.length();
                } else {
                    viewStateTextLength = 0;
                }
                viewStateTextIsEmpty = viewStateTextLength == 0;
                viewStateTextIsNotEmpty = viewStateTextLength > 0;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData<Boolean> viewStateBusy;
                if (viewState != null) {
                    viewStateBusy = viewState.getBusy();
                } else {
                    viewStateBusy = null;
                }
                updateLiveDataRegistration(2, viewStateBusy);
                viewStateBusyGetValue = ViewDataBinding.safeUnbox(viewStateBusy != null ? viewStateBusy.getValue() : null);
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<Level> viewStateLevel;
                if (viewState != null) {
                    viewStateLevel = viewState.getLevel();
                } else {
                    viewStateLevel = null;
                }
                updateLiveDataRegistration(3, viewStateLevel);
                if (viewStateLevel != null) {
                    viewStateLevelGetValue = viewStateLevel.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData<String> viewStateHint;
                if (viewState != null) {
                    viewStateHint = viewState.getHint();
                } else {
                    viewStateHint = null;
                }
                updateLiveDataRegistration(4, viewStateHint);
                if (viewStateHint != null) {
                    viewStateHintGetValue = viewStateHint.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<Boolean> viewStateVisible;
                if (viewState != null) {
                    viewStateVisible = viewState.getVisible();
                } else {
                    viewStateVisible = null;
                }
                updateLiveDataRegistration(5, viewStateVisible);
                // A null or unset visible value unboxes to false and is negated to true, so
                // setInvisible receives true when no value is present.
                viewStateVisibleGetValueNOT = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewStateVisible != null
                        ? viewStateVisible.getValue() : null)));
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<String> viewStateError;
                if (viewState != null) {
                    viewStateError = viewState.getError();
                } else {
                    viewStateError = null;
                }
                updateLiveDataRegistration(6, viewStateError);
                if (viewStateError != null) {
                    viewStateErrorGetValue = viewStateError.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData<Integer> viewStateCounter;
                if (viewState != null) {
                    viewStateCounter = viewState.getCounter();
                } else {
                    viewStateCounter = null;
                }
                updateLiveDataRegistration(7, viewStateCounter);
                // A null counter becomes 0, and that 0 is then used as both the counter maximum
                // and the text max length.
                viewStateCounterGetValue = ViewDataBinding.safeUnbox(viewStateCounter != null ? viewStateCounter.getValue() : null);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<Boolean> viewStateLoading;
                if (viewState != null) {
                    viewStateLoading = viewState.getLoading();
                } else {
                    viewStateLoading = null;
                }
                updateLiveDataRegistration(8, viewStateLoading);
                // The value stays a Boolean that may be null, and setVisible receives it
                // unchanged.
                if (viewStateLoading != null) {
                    viewStateLoadingGetValue = viewStateLoading.getValue();
                }
            }
        }
        // Typing the first character or clearing the field switches which of the two buttons gets
        // true.
        if ((dirtyFlags & 0x602L) != 0) {
            ViewBindingAdapters2.setVisible(this.secondaryButton, viewStateTextIsEmpty);
            ViewBindingAdapters2.setVisible(this.actionButton, viewStateTextIsNotEmpty);
            // Writing the LiveData text here, and writing edits back through textListener, forms a
            // loop. The library's setText returns early when the shown text already equals the new
            // value, which ends the loop.
            TextViewBindingAdapter.setText(this.editText, viewStateTextGetValue);
        }
        // This runs only on a full refresh, because these listeners, the close-on-lost-focus
        // setting and the text watcher never change. The watcher carries only textListener and no
        // before, on or after callbacks.
        if ((dirtyFlags & 0x400L) != 0) {
            this.secondaryButton.setOnClickListener(mCallback7);
            this.actionButton.setOnClickListener(mCallback8);
            this.primaryButton.setOnClickListener(mCallback2);
            this.container.setOnClickListener(mCallback1);
            this.profileImage.setOnClickListener(mCallback5);
            this.overlayLayout.setOnClickListener(mCallback4);
            this.recyclerView.setOnClickListener(mCallback3);
            EditTextBindingKt.bindCloseOnLostFocus(this.editText, Boolean.TRUE);
            this.editText.setOnClickListener(mCallback6);
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textListener);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // The same loading value drives both primaryButton and recyclerView.
            ViewBindingAdapters2.setVisible(this.primaryButton, viewStateLoadingGetValue);
            ViewBindingAdapters2.setVisible(this.recyclerView, viewStateLoadingGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, viewStateHintGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            ViewBindingAdapters2.setInvisible(this.container, viewStateVisibleGetValueNOT);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            ViewGroupBindingAdapter.setAnimateLayoutChanges(this.container, viewStateBusyGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // The enabled value controls whether the container saves its view state. It does not
            // control the container's enabled state.
            this.container.setSaveEnabled(viewStateEnabledGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // Both calls take the same counter value, so the counter shown and the enforced max
            // length stay equal.
            this.inputLayout.setCounterMaxLength(viewStateCounterGetValue);
            TextViewBindingAdapter.setMaxLength(this.editText, viewStateCounterGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            ImageBindingAdapters.loadAvatarImage(this.profileImage, viewStateErrorGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            LevelBindingAdapters.setLevelImagePadding(this.profileImage, viewStateLevelGetValue);
        }
        // Runs only when the view state is replaced or on a full refresh. It hands the whole view
        // state, possibly null, to bindInput.
        if ((dirtyFlags & 0x600L) != 0) {
            LinkifyBindings.bindInput(this.editText, viewState);
        }
    }

    @Override
    public void setViewState(@Nullable DetailItemViewHolder ViewState) {
        this.mViewState = ViewState;
        synchronized (this) {
            // 0x200 makes every value block re-resolve its LiveData from the new view state and
            // makes bindInput run again.
            mDirtyFlags |= 0x200L;
        }
        // 49 is the only id that setVariable accepts, and it maps to this setter.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public final boolean onChangeViewStateEnabled(LiveData<Boolean> ViewStateEnabled, int fieldId) {
        // Returning true makes the framework schedule a rebind. Any fieldId other than 0 is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewStateHint(LiveData<String> ViewStateHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x400 alone matches every mask, so all views are
            // rebound and the listeners and watcher are installed.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    public final boolean onChangeViewStateCounter(MutableLiveData<Integer> ViewStateCounter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewStateError(LiveData<String> ViewStateError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewStateLevel(LiveData<Level> ViewStateLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewStateLoading(LiveData<Boolean> ViewStateLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewStateText(MutableLiveData<String> ViewStateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewStateVisible(LiveData<Boolean> ViewStateVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id used in executeBindings: 0 enabled, 1 text, 2 busy,
        // 3 level, 4 hint, 5 visible, 6 error, 7 counter, 8 loading. Each id routes to a handler
        // that sets bit 1 << id, for example id 8 sets 0x100. Unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewStateEnabled((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewStateText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewStateBusy((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewStateLevel((LiveData<Level>) object, fieldId);
            case 4:
                return onChangeViewStateHint((LiveData<String>) object, fieldId);
            case 5:
                return onChangeViewStateVisible((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewStateError((LiveData<String>) object, fieldId);
            case 7:
                return onChangeViewStateCounter((MutableLiveData<Integer>) object, fieldId);
            case 8:
                return onChangeViewStateLoading((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeViewStateBusy(LiveData<Boolean> ViewStateBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed local fields, matching registration ids 0 to 8.
        super(bindingComponent, root, 9
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (MaterialButton) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextInputLayout) bindings[5]
                , (CircularImageView) bindings[4]
                , (RelativeLayout) bindings[3]
                , (RecyclerView) bindings[2]
        );
        // Clearing each tag removes the marker that mapBindings read. setRootTag then records this
        // binding on the root view.
        this.secondaryButton.setTag(null);
        this.actionButton.setTag(null);
        this.primaryButton.setTag(null);
        this.container.setTag(null);
        this.inputLayout.setTag(null);
        this.profileImage.setTag(null);
        this.overlayLayout.setTag(null);
        this.recyclerView.setTag(null);
        // editText is unpacked from slot 6 here instead of being passed to the base constructor.
        this.editText = (TextInputEditText) bindings[6];
        this.editText.setTag(null);
        setRootTag(root);
        mCallback8 = new ClickHandler(this, 8);
        mCallback4 = new ClickHandler(this, 4);
        mCallback5 = new ClickHandler(this, 5);
        mCallback1 = new ClickHandler(this, 1);
        mCallback6 = new ClickHandler(this, 6);
        mCallback2 = new ClickHandler(this, 2);
        mCallback7 = new ClickHandler(this, 7);
        mCallback3 = new ClickHandler(this, 3);
        // invalidateAll runs after every callback is built, so the first full pass attaches
        // non-null listeners.
        invalidateAll();
    }

    /**
     * textListener uses this static accessor to read editText from inside its anonymous class.
     */
    public static TextInputEditText getEditText(EditProfileBinding binding) {
        return binding.editText;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewState((DetailItemViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
