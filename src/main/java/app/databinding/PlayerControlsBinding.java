/*
 * Binds a player-controls row to one DetailItemViewHolder. Its LiveData set the label text,
 * whether the container, label, time bar and left button are shown, layout animation on the
 * container, and the checked state of the two buttons. Checked changes on the two buttons are
 * written back into the holder. setViewModel and the change callbacks only set bits in
 * mDirtyFlags; executeBindings takes and clears those bits, re-reads and re-registers the LiveData
 * they cover, then applies each value to its views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewGroupBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.button.MaterialButton;

import app.binding.MaterialButtonBindingAdapters;
import app.binding.ViewBindingAdapters;
import app.ui.detail.DetailItemViewHolder;
import com.ixrito.app.util.ext.CombinedLiveData;

/**
 * Keeps six observer slots numbered 0 to 5; slot n sets dirty bit 1<<n, for example slot 5 sets
 * 0x20.
 */
public class PlayerControlsBinding extends PlaybackControlViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no id table, all five entries of the bindings array are filled without a lookup by
        // id.
        sViewsWithIds = null;
    }
    // bit per observed field (0x1..0x20), variable 0x40, full rebind 0x80
    public long mDirtyFlags = -1L;

    public PlayerControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array, whose indexes 0 to 4 the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observer slots and matches localFieldId 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (DefaultTimeBar) bindings[2]
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[4]
            );
        this.container.setTag(null);
        this.positionLabel.setTag(null);
        this.timeBar.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x80, so this one bit makes every read
                // and every view step run.
                mDirtyFlags = 0x80L;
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
        // Id 49 carries a DetailItemViewHolder here as well; any other id returns false.
        if (49 == variableId) {
            setViewModel((DetailItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailItemViewHolder ViewModel) {
        // 0x40 appears in all six field masks, so a new holder re-reads and re-registers every
        // field.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots hold: 0 title, 1 timeBarVisible, 2 playButtonChecked, 3 controlsVisible, 4
        // lockVisible, 5 lockChecked. The handlers read only fieldId, so the bit each one sets
        // matters, not its name or the object it receives.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelLockChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTriple(null, fieldId);
            case 3 :
                return onChangeViewModelToggleState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLockVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPlayButtonChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 reports a whole-value change; only then is the bit set and true returned to
     * request a rebind.
     */
    public final boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLockChecked(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLockChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTriple(CombinedLiveData<java.lang.Boolean, java.lang.Boolean, java.lang.Boolean> ViewModelTriple, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelToggleState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelToggleState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLockVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLockVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPlayButtonChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPlayButtonChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so changes during this pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailItemViewHolder viewModel = mViewModel;
        java.lang.CharSequence viewModelTitleGetValue;
        java.lang.Boolean viewModelTimeBarVisibleGetValue;
        java.lang.Boolean viewModelControlsVisibleGetValue;
        java.lang.Boolean viewModelLockCheckedGetValue;
        java.lang.Boolean viewModelPlayButtonCheckedGetValue;
        boolean viewModelLockVisibleGetValueBoolean;

        // 0xff covers every bit, so any pending change enters this block; otherwise all values
        // keep their defaults and no view step runs.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is full rebind 0x80, the holder 0x40 and slot bit 0x1. The title stays a boxed
            // CharSequence, so null reaches setText as it is.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<java.lang.CharSequence> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                } else {
                    viewModelTitleGetValue = null;
                }
            } else {
                viewModelTitleGetValue = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<java.lang.Boolean> viewModelTimeBarVisible = null;
                if (viewModel != null) {
                    // read viewModel.timeBarVisible
                    viewModelTimeBarVisible = viewModel.getTimeBarVisible();
                }
                // timeBarVisible stays boxed; a null value is passed on unchanged to all three
                // views it controls.
                updateLiveDataRegistration(1, viewModelTimeBarVisible);
                if (viewModelTimeBarVisible != null) {
                    viewModelTimeBarVisibleGetValue = viewModelTimeBarVisible.getValue();
                } else {
                    viewModelTimeBarVisibleGetValue = null;
                }
            } else {
                viewModelTimeBarVisibleGetValue = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData viewModelPlayButtonChecked = null;
                if (viewModel != null) {
                    // read viewModel.playButtonChecked
                    viewModelPlayButtonChecked = viewModel.getPlayButtonChecked();
                }
                // Slot 2 is what playPauseListener writes back, so a press marks 0x4 and the value
                // returns through this block.
                updateLiveDataRegistration(2, viewModelPlayButtonChecked);
                if (viewModelPlayButtonChecked != null) {
                    viewModelPlayButtonCheckedGetValue = (java.lang.Boolean) viewModelPlayButtonChecked.getValue();
                } else {
                    viewModelPlayButtonCheckedGetValue = null;
                }
            } else {
                viewModelPlayButtonCheckedGetValue = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData viewModelControlsVisible = null;
                if (viewModel != null) {
                    // read viewModel.controlsVisible
                    viewModelControlsVisible = viewModel.getControlsVisible();
                }
                updateLiveDataRegistration(3, viewModelControlsVisible);
                if (viewModelControlsVisible != null) {
                    viewModelControlsVisibleGetValue = (java.lang.Boolean) viewModelControlsVisible.getValue();
                } else {
                    viewModelControlsVisibleGetValue = null;
                }
            } else {
                viewModelControlsVisibleGetValue = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<java.lang.Boolean> viewModelLockVisible = null;
                if (viewModel != null) {
                    // read viewModel.lockVisible
                    viewModelLockVisible = viewModel.getLockVisible();
                }
                // lockVisible is unboxed, with null read as false, and is used only to switch
                // layout change animation on the container.
                updateLiveDataRegistration(4, viewModelLockVisible);
                // read safeUnbox(viewModel.lockVisible.getValue())
                viewModelLockVisibleGetValueBoolean = ViewDataBinding.safeUnbox(viewModelLockVisible != null ? viewModelLockVisible.getValue() : null);
            } else {
                viewModelLockVisibleGetValueBoolean = false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData viewModelLockChecked = null;
                if (viewModel != null) {
                    // read viewModel.lockChecked
                    viewModelLockChecked = viewModel.getLockChecked();
                }
                // Slot 5 is what lockListener writes back, so a press on the right button marks
                // 0x20.
                updateLiveDataRegistration(5, viewModelLockChecked);
                if (viewModelLockChecked != null) {
                    viewModelLockCheckedGetValue = (java.lang.Boolean) viewModelLockChecked.getValue();
                } else {
                    viewModelLockCheckedGetValue = null;
                }
            } else {
                viewModelLockCheckedGetValue = null;
            }
        } else {
            viewModelPlayButtonCheckedGetValue = null;
            viewModelTitleGetValue = null;
            viewModelTimeBarVisibleGetValue = null;
            viewModelLockVisibleGetValueBoolean = false;
            viewModelControlsVisibleGetValue = null;
            viewModelLockCheckedGetValue = null;
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // controlsVisible is passed boxed, so a null value reaches setGoneUnless unchanged.
            app.binding.ViewBindingAdapters2.setGoneUnless(this.container, viewModelControlsVisibleGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewGroupBindingAdapter.setAnimateLayoutChanges(this.container, viewModelLockVisibleGetValueBoolean);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // One flag, timeBarVisible, controls the label, the time bar and the left button
            // together.
            app.binding.ViewBindingAdapters2.setGoneUnless(this.positionLabel, viewModelTimeBarVisibleGetValue);
            app.binding.ViewBindingAdapters2.setGoneUnless(this.timeBar, viewModelTimeBarVisibleGetValue);
            app.binding.ViewBindingAdapters2.setGoneUnless(this.leftButton, viewModelTimeBarVisibleGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.positionLabel, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            MaterialButtonBindingAdapters.setStateChecked(this.leftButton, viewModelPlayButtonCheckedGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The inverse hooks are attached only on a full rebind; they read mViewModel on each
            // change, so a new holder does not require attaching them again.
            MaterialButtonBindingAdapters.setStateCheckedAttrChanged(this.leftButton, playPauseListener);
            MaterialButtonBindingAdapters.setStateCheckedAttrChanged(this.rightButton, lockListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            MaterialButtonBindingAdapters.setStateChecked(this.rightButton, viewModelLockCheckedGetValue);
        }
    }

    // Inverse Binding Event Handlers
    public InverseBindingListener playPauseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.playButtonChecked
            boolean newValue = MaterialButtonBindingAdapters.getStateChecked(leftButton);
            DetailItemViewHolder viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData viewModelPlayButtonChecked = viewModel.getPlayButtonChecked();
                if (viewModelPlayButtonChecked != null) {
                    viewModelPlayButtonChecked.setValue(newValue);
                }
            }
        }
    };
    /**
     * Copies the right button's checked state into lockChecked, which is slot 5 and bit 0x20. With
     * no holder or no LiveData the change is dropped.
     */
    public InverseBindingListener lockListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lockChecked
            boolean newValue = MaterialButtonBindingAdapters.getStateChecked(rightButton);
            DetailItemViewHolder viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.Boolean> viewModelLock = viewModel.getLockChecked();
                if (viewModelLock != null) {
                    viewModelLock.setValue(newValue);
                }
            }
        }
    };
}
