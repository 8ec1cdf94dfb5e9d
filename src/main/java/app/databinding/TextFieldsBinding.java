/*
 * Binds an EditFieldsViewModel two-way to a form of two text inputs and a switch. The title and
 * body MutableLiveData fill the first and second input, the checked LiveData drives the toggle,
 * and user edits flow back through three inverse listeners. setState and the LiveData observers
 * set dirty bits, and executeBindings refreshes only the views whose bits are set. Bits 0x1, 0x2
 * and 0x4 belong to checked, title and body at local field ids 0 to 2, 0x8 to the state object and
 * 0x10 to a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrito.app.R;

import tagedit.EditFieldsViewModel;

public class TextFieldsBinding extends EditFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The two TextInputLayouts are found by id rather than by tag, at binding indices 4 and 5,
        // so mapBindings is asked for six slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etl_title, 4);
        sViewsWithIds.put(R.id.etl_desc, 5);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public TextFieldsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TextFieldsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots hold the observed LiveData; index 0 is the root and index 1 the
        // switch.
        super(bindingComponent, root, 3
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[4]
            , (SwitchMaterial) bindings[1]
            );
        this.inputOne.setTag(null);
        this.inputTwo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing tags removes the markers used to locate these views.
        this.mboundView0.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x10, which every mask below includes, so a full rebind
                // refreshes all three views and reinstalls the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            setState((EditFieldsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable EditFieldsViewModel State) {
        // Storing a new state sets 0x8, which makes the next bind re-read and re-register all
        // three LiveData from it.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the slot ids passed to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeStateChecked((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeStateTitle((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeStateBody((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStateChecked(MutableLiveData<Boolean> StateChecked, int fieldId) {
        // Only fieldId 0, a whole-value change, sets a bit and returns true so a rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateTitle(MutableLiveData<String> StateTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateBody(MutableLiveData<String> StateBody, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so edits arriving mid-bind set new
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean stateCheckedGet = null;
        String stateTitleGet = null;
        String stateBodyGet = null;
        MutableLiveData<String> stateTitle = null;
        MutableLiveData<String> stateBody = null;
        MutableLiveData<Boolean> stateChecked = null;
        EditFieldsViewModel state = mState;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateCheckedGet = false;

        // For example, typing in the first input writes state.title and its observer sets 0x2.
        // Here only the 0x1a blocks run, re-reading the title and re-setting the first input's
        // text.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (state != null) {
                        // read state.checked
                        stateChecked = state.getChecked();
                    }
                    // A null LiveData, as when state is null, clears the observer in slot 0.
                    updateLiveDataRegistration(0, stateChecked);

                    if (stateChecked != null) {
                        // read state.checked.getValue()
                        stateCheckedGet = stateChecked.getValue();
                    }
                    // safeUnbox maps a missing checked value to false.
                    androidxDatabindingViewDataBindingSafeUnboxStateCheckedGet = ViewDataBinding.safeUnbox(stateCheckedGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (state != null) {
                        // read state.title
                        stateTitle = state.getTitle();
                    }
                    updateLiveDataRegistration(1, stateTitle);

                    if (stateTitle != null) {
                        // read state.title.getValue()
                        stateTitleGet = stateTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (state != null) {
                        // read state.body
                        stateBody = state.getBody();
                    }
                    updateLiveDataRegistration(2, stateBody);

                    if (stateBody != null) {
                        // read state.body.getValue()
                        stateBodyGet = stateBody.getValue();
                    }
            }
        }
        // TextViewBindingAdapter.setText skips the update when the text is unchanged, so echoing a
        // user's own edit back does not reset the cursor.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.inputOne, stateTitleGet);
        }
        // Only full rebinds install the watchers and the checked listener; swapping state needs no
        // reinstall, because the listeners read mState when they fire.
        if ((dirtyFlags & 0x10L) != 0) {
            // Each watcher calls its inverse listener on every text change; the before, on and
            // after callbacks are left null.
            TextViewBindingAdapter.setTextWatcher(this.inputOne, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleTextListener);
            TextViewBindingAdapter.setTextWatcher(this.inputTwo, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, bodyTextListener);
            // The checked listener is passed as the inverse-binding argument, with no plain
            // OnCheckedChangeListener.
            CompoundButtonBindingAdapter.setListeners(this.toggle, (CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.inputTwo, stateBodyGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // setChecked leaves the switch alone when it already has that state, which stops a
            // loop through checkedListener.
            CompoundButtonBindingAdapter.setChecked(this.toggle, androidxDatabindingViewDataBindingSafeUnboxStateCheckedGet);
        }
    }

    // Writes the first input's text back to state.title
    public InverseBindingListener titleTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inputOne.getTextString()
            String inputOneTextString = TextViewBindingAdapter.getTextString(inputOne);
            // state
            EditFieldsViewModel state = mState;
            // state != null
            boolean stateJavaLangObjectNull = false;

            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {
                // state.title
                MutableLiveData<String> stateTitle = state.getTitle();
                // An emptied input stores an empty string; setValue must run on the main thread,
                // as text callbacks do.
                if (stateTitle != null) { stateTitle.setValue(inputOneTextString); }
            }
        }
    };
    // Writes the second input's text back to state.body
    public InverseBindingListener bodyTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // inputTwo.getTextString()
            String inputTwoTextString = TextViewBindingAdapter.getTextString(inputTwo);
            // state
            EditFieldsViewModel state = mState;
            // state != null
            boolean stateJavaLangObjectNull = false;

            stateJavaLangObjectNull = (state) != (null);
            // With no state or no body LiveData, the edit stays only in the view.
            if (stateJavaLangObjectNull) {
                // state.body
                MutableLiveData<String> stateBody = state.getBody();
                if (stateBody != null) { stateBody.setValue(inputTwoTextString); }
            }
        }
    };
    // Writes the toggle's checked state back to state.checked
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // toggle.isChecked()
            boolean toggleChecked = toggle.isChecked();
            // state
            EditFieldsViewModel state = mState;
            // state != null
            boolean stateJavaLangObjectNull = false;

            stateJavaLangObjectNull = (state) != (null);
            // The switch's new state reaches state.checked, whose observer sets 0x1 and binds the
            // same value back to the toggle.
            if (stateJavaLangObjectNull) {
                // state.checked
                MutableLiveData<Boolean> stateChecked = state.getChecked();
                if (stateChecked != null) { stateChecked.setValue(toggleChecked); }
            }
        }
    };
}
