/*
 * Binds a comment-group row layout to a DetailViewHolder. Eleven LiveData values on the holder
 * drive the button visibility, the comment box text and length limit, the avatar image and level,
 * and the root layout's visibility, animation and save state. A call to setViewHolder or a change
 * in any of those LiveData sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes all pending bits at once, rereads only the affected LiveData, re-registers the observers
 * and updates the matching views. Text typed into the comment box flows back into the holder's
 * commentText, and every click goes through one callback, keyed by source id, to a holder method.
 */
package com.ixrito.app.databinding;

import android.annotation.SuppressLint;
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
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ViewGroupBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.app.net.data.container.Level;
import com.ixrito.app.ui.binding.EditTextAdaptersKt;
import com.ixrito.app.ui.binding.ImageBindingKt;
import com.ixrito.app.ui.binding.LevelBindingsKt;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.app.ui.feature.detail.DetailViewHolder;
import com.ixrito.app.util.LinkifyListenerKt;
import com.ixrito.app.util.ext.CombinedLiveData;
import com.ixrito.common.widget.Button;
import com.ixrito.common.widget.CircularImageView;

/**
 * Each view's click listener is an OnClickListener wrapper that carries a source id, and each one
 * calls back into _internalCallbackOnClick here. That method reads the current viewHolder at click
 * time instead of capturing it when the listener is attached.
 */
public class DetailItemCommentGroupBindingImpl extends DetailItemCommentGroupBinding implements com.ixrito.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings fills the view array
        // solely from the tagged views of this layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // writes the edited comment text back into viewHolder.commentText
    private InverseBindingListener commentInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String. This runs from the TextWatcher installed
            // in executeBindings each time the user edits the comment.
            String textString = TextViewBindingAdapter.getTextString(commentInput);
            DetailViewHolder viewHolder = DetailItemCommentGroupBindingImpl.this.viewHolder;
            // Edits made while no viewHolder is set, or while its commentText is null, are dropped
            // rather than stored anywhere.
            if (viewHolder != null) {
                MutableLiveData viewHolderCommentText = viewHolder.getCommentText();
                if (viewHolderCommentText != null) {
                    // Writing the LiveData fires this binding's own observer on local field 1,
                    // which sets bit 0x2 and rebinds the text. TextViewBindingAdapter.setText
                    // leaves the view alone when the text is unchanged, so the round trip does not
                    // loop. setValue must run on the main thread, and TextWatcher callbacks arrive
                    // there.
                    viewHolderCommentText.setValue(textString);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x400 mark LiveData slots 0 to 10 as changed, 0x800 marks a new viewHolder and
     * 0x1000 a full invalidation. executeBindings also uses bits 0x2000 to 0x10000 on its local
     * copy to record branch choices. The field starts at -1, so every bit is pending until the
     * constructor's invalidateAll narrows it to 0x1000.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final TextInputEditText commentInput;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener recyclerViewClickListener;
    @Nullable
    private final android.view.View.OnClickListener circularImageClickListener;
    @Nullable
    private final android.view.View.OnClickListener rootLayoutClickListener;
    @Nullable
    private final android.view.View.OnClickListener relativeLayoutClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener commentInputClickListener;
    @Nullable
    private final android.view.View.OnClickListener materialButtonClickListener;

    public DetailItemCommentGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of tagged views. mapBindings returns them in an array indexed 0 to
        // 8, which the private constructor casts to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DetailItemCommentGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of observed LiveData slots. It matches localFieldId 0 to 10 in
        // onFieldChange and the updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 11
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (MaterialButton) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextInputLayout) bindings[5]
            , (CircularImageView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (RecyclerView) bindings[2]
            );
        // Clears the plain tag each view carried from the layout. setRootTag below then links the
        // root view back to this binding.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.materialButton.setTag(null);
        this.rootLayout.setTag(null);
        this.textInputLayout.setTag(null);
        this.circularImage.setTag(null);
        this.relativeLayout.setTag(null);
        this.recyclerView.setTag(null);
        // The comment field is the one view held only by this class and not by the base binding,
        // so the inverse listener and executeBindings reach it through this field.
        this.commentInput = (TextInputEditText) bindings[6];
        this.commentInput.setTag(null);
        setRootTag(root);
        // listeners
        firstButtonClickListener = new OnClickListener(this, 7);
        // The second argument is the source id that _internalCallbackOnClick switches on. Ids 1 to
        // 8 must stay in step with the cases there, or a click falls through the switch and does
        // nothing.
        recyclerViewClickListener = new OnClickListener(this, 3);
        circularImageClickListener = new OnClickListener(this, 5);
        rootLayoutClickListener = new OnClickListener(this, 1);
        relativeLayoutClickListener = new OnClickListener(this, 4);
        secondButtonClickListener = new OnClickListener(this, 8);
        commentInputClickListener = new OnClickListener(this, 6);
        materialButtonClickListener = new OnClickListener(this, 2);
        // Marks everything dirty so that the first executeBindings pass installs the listeners and
        // the text watcher, which happens only when bit 0x1000 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings includes 0x1000, so this
                // bit alone makes all of them match.
                mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings for later instead of running it now, so several
        // changes in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending work, including the initial -1 before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the variable id under which this binding publishes viewHolder, the same id
        // setViewHolder passes to notifyPropertyChanged. Any other id returns false, so the caller
        // knows the variable does not belong to this layout.
        if (44 == variableId) {
            setViewHolder((DetailViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable DetailViewHolder ViewHolder) {
        // The holder is stored before the dirty bit is set, so the next executeBindings reads the
        // new instance. Bit 0x800 is in every LiveData mask, so every LiveData is fetched afresh
        // from the new holder and its observer re-registered.
        this.viewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Called when an observed LiveData emits; localFieldId is the slot used in
        // updateLiveDataRegistration. Returning true marks the change as relevant so a rebind is
        // requested, while unknown slots return false and are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolderSaveEnabled((LiveData) object, fieldId);
            case 1 :
                return onChangeViewHolderCommentText((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewHolderSecondButtonEnabled((CombinedLiveData) object, fieldId);
            case 3 :
                return onChangeViewHolderAnimateLayoutChanges((LiveData) object, fieldId);
            case 4 :
                return onChangeViewHolderLevel((LiveData) object, fieldId);
            case 5 :
                return onChangeViewHolderCommentFocused((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewHolderButtonText((LiveData) object, fieldId);
            case 7 :
                return onChangeViewHolderEmptyState((LiveData) object, fieldId);
            case 8 :
                return onChangeViewHolderImageUrl((LiveData) object, fieldId);
            case 9 :
                return onChangeViewHolderMaxLength((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeViewHolderRecyclerVisible((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewHolderSaveEnabled(LiveData ViewHolderSaveEnabled, int fieldId) {
        // Slot n sets bit 1 << n, so slot 0 sets 0x1. The handlers below follow the same pattern
        // up to slot 10, which sets 0x400, and each reacts only to fieldId 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderCommentText(MutableLiveData ViewHolderCommentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderSecondButtonEnabled(CombinedLiveData ViewHolderSecondButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderAnimateLayoutChanges(LiveData ViewHolderAnimateLayoutChanges, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderLevel(LiveData ViewHolderLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderCommentFocused(MutableLiveData ViewHolderCommentFocused, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderButtonText(LiveData ViewHolderButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderEmptyState(LiveData ViewHolderEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderImageUrl(LiveData ViewHolderImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderMaxLength(MutableLiveData ViewHolderMaxLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderRecyclerVisible(LiveData ViewHolderRecyclerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every step of this pass uses the same holder even if setViewHolder runs in
        // the meantime.
        DetailViewHolder viewHolder = this.viewHolder;
        LiveData viewHolderSaveEnabled = null;
        MutableLiveData viewHolderCommentText = null;
        MutableLiveData viewHolderCommentFocused = null;
        CombinedLiveData viewHolderSecondButtonEnabled = null;
        LiveData viewHolderAnimateLayoutChanges = null;
        LiveData viewHolderLevel = null;
        LiveData viewHolderButtonText = null;
        LiveData viewHolderEmptyState = null;
        LiveData viewHolderImageUrl = null;
        MutableLiveData viewHolderMaxLength = null;
        LiveData viewHolderRecyclerVisible = null;
        boolean viewHolderSaveEnabledGetValue = false;
        String viewHolderCommentTextGetValue = null;
        int viewHolderCommentTextGetValueLength = 0;
        boolean viewHolderCommentTextGetValueLength0 = false;
        boolean viewHolderCommentFocusedGetValue = false;
        boolean commentClosed = false;
        boolean viewHolderSecondButtonEnabledGetValue = false;
        boolean viewHolderAnimateLayoutChangesGetValue = false;
        Level viewHolderLevelGetValue = null;
        String viewHolderButtonTextGetValue = null;
        boolean viewHolderEmptyStateGetValue = false;
        String viewHolderImageUrlGetValue = null;
        int viewHolderMaxLengthGetValue = 0;
        Boolean viewHolderRecyclerVisibleGetValue = null;

        // 0x1fff covers every real dirty bit; with none set, nothing below runs.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Each block's mask is its slot bit plus 0x1800. A new holder or a full invalidation
            // rereads every value, while a single LiveData change rereads only its own.
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.saveEnabled
                    viewHolderSaveEnabled = viewHolder.getSaveEnabled();
                }
                // Registering here, even with null, moves the observer from any LiveData of a
                // previous holder to the current one, so stale holders stop triggering rebinds.
                updateLiveDataRegistration(0, viewHolderSaveEnabled);
                // safeUnbox turns a null holder, a null LiveData or a null value into false.
                viewHolderSaveEnabledGetValue = ViewDataBinding.safeUnbox(viewHolderSaveEnabled != null ? (Boolean) viewHolderSaveEnabled.getValue() : null);
            }
            // commentText and commentFocused share one block because the button visibility below
            // depends on both. A change to either, bit 0x2 or 0x20, recomputes both.
            if ((dirtyFlags & 0x1822L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.commentText
                    viewHolderCommentText = viewHolder.getCommentText();
                    // read viewHolder.commentFocused
                    viewHolderCommentFocused = viewHolder.getCommentFocused();
                }
                updateLiveDataRegistration(1, viewHolderCommentText);
                updateLiveDataRegistration(5, viewHolderCommentFocused);
                if (viewHolderCommentText != null) {
                    viewHolderCommentTextGetValue = (String) viewHolderCommentText.getValue();
                }
                Boolean viewHolderCommentFocusedValue = viewHolderCommentFocused != null ? (Boolean) viewHolderCommentFocused.getValue() : null;
                if (viewHolderCommentTextGetValue != null) {
                    viewHolderCommentTextGetValueLength = viewHolderCommentTextGetValue.length();
                }
                viewHolderCommentFocusedGetValue = ViewDataBinding.safeUnbox(viewHolderCommentFocusedValue);
                // A null comment keeps length 0, so it counts as empty just like an empty string.
                viewHolderCommentTextGetValueLength0 = viewHolderCommentTextGetValueLength == 0;
                commentClosed = !viewHolderCommentFocusedGetValue;
                if((dirtyFlags & 0x1822L) != 0) {
                    // The branch bits only record which side was taken, for use after this block:
                    // 0x10000 for an empty comment and 0x8000 otherwise, 0x4000 for an unfocused
                    // box and 0x2000 for a focused one. Only 0x2000 is read later.
                    if(viewHolderCommentTextGetValueLength0) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x1822L) != 0) {
                    if(commentClosed) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.secondButtonEnabled
                    viewHolderSecondButtonEnabled = viewHolder.getSecondButtonEnabled();
                }
                updateLiveDataRegistration(2, viewHolderSecondButtonEnabled);
                viewHolderSecondButtonEnabledGetValue = ViewDataBinding.safeUnbox(viewHolderSecondButtonEnabled != null ? (Boolean) viewHolderSecondButtonEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.animateLayoutChanges
                    viewHolderAnimateLayoutChanges = viewHolder.getAnimateLayoutChanges();
                }
                updateLiveDataRegistration(3, viewHolderAnimateLayoutChanges);
                viewHolderAnimateLayoutChangesGetValue = ViewDataBinding.safeUnbox(viewHolderAnimateLayoutChanges != null ? (Boolean) viewHolderAnimateLayoutChanges.getValue() : null);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.level
                    viewHolderLevel = viewHolder.getLevel();
                }
                updateLiveDataRegistration(4, viewHolderLevel);
                if (viewHolderLevel != null) {
                    viewHolderLevelGetValue = (Level) viewHolderLevel.getValue();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.buttonText
                    viewHolderButtonText = viewHolder.getButtonText();
                }
                updateLiveDataRegistration(6, viewHolderButtonText);
                if (viewHolderButtonText != null) {
                    viewHolderButtonTextGetValue = (String) viewHolderButtonText.getValue();
                }
            }
            // emptyState is negated before use. A true value becomes false, and a null value
            // unboxes to false and becomes true, so the root layout's argument is true unless
            // emptyState is true.
            if ((dirtyFlags & 0x1880L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.emptyState
                    viewHolderEmptyState = viewHolder.getEmptyState();
                }
                updateLiveDataRegistration(7, viewHolderEmptyState);
                // read !viewHolder.emptyState.getValue()
                viewHolderEmptyStateGetValue = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewHolderEmptyState != null
                        ? (Boolean) viewHolderEmptyState.getValue() : null)));
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.imageUrl
                    viewHolderImageUrl = viewHolder.getImageUrl();
                }
                updateLiveDataRegistration(8, viewHolderImageUrl);
                if (viewHolderImageUrl != null) {
                    viewHolderImageUrlGetValue = (String) viewHolderImageUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.maxLength
                    viewHolderMaxLength = viewHolder.getMaxLength();
                }
                updateLiveDataRegistration(9, viewHolderMaxLength);
                // A null holder or a null value unboxes to 0, which is then passed as both the
                // counter limit and the field's maximum length.
                viewHolderMaxLengthGetValue = ViewDataBinding.safeUnbox(viewHolderMaxLength != null ? (Integer) viewHolderMaxLength.getValue() : null);
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.recyclerVisible
                    viewHolderRecyclerVisible = viewHolder.getRecyclerVisible();
                }
                updateLiveDataRegistration(10, viewHolderRecyclerVisible);
                if (viewHolderRecyclerVisible != null) {
                    // Kept as a possibly null Boolean and handed to the visibility adapter
                    // unchanged.
                    viewHolderRecyclerVisibleGetValue = (Boolean) viewHolderRecyclerVisible.getValue();
                }
            }
        }
        // first button only while the focused comment is empty; second button when unfocused or text was entered
        long commentFlags = dirtyFlags & 0x1822L;
        // The first button is shown only when the comment state was reread, the box is focused and
        // the text is empty. For example, focused with "" stays true, focused with "hi" (length 2)
        // is forced to false, and unfocused is already false.
        if (commentFlags == 0 || !viewHolderCommentTextGetValueLength0) {
            viewHolderCommentFocusedGetValue = false;
        }
        // The second button is shown when the box is unfocused, or when it is focused (bit 0x2000)
        // and the text is nonempty. For example, focused with "" gives false, focused with "hi"
        // gives true, and unfocused gives true whatever the text, so the two buttons are never
        // shown together.
        boolean secondButtonVisible = commentFlags != 0 ? commentClosed ? true : (dirtyFlags & 0x2000L) != 0 && viewHolderCommentTextGetValueLength > 0 : false;
        if ((dirtyFlags & 0x1822L) != 0) {
            // Both buttons are updated together whenever either comment value or the holder
            // changes, so their visibility cannot disagree.
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.firstButton, viewHolderCommentFocusedGetValue);
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.secondButton, secondButtonVisible);
        }
        // The listeners and the text watcher are fixed objects, so they are attached only on a
        // full invalidation rather than on every change.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.firstButton.setOnClickListener(firstButtonClickListener);
            this.materialButton.setOnClickListener(materialButtonClickListener);
            this.rootLayout.setOnClickListener(rootLayoutClickListener);
            this.circularImage.setOnClickListener(circularImageClickListener);
            this.relativeLayout.setOnClickListener(relativeLayoutClickListener);
            this.recyclerView.setOnClickListener(recyclerViewClickListener);
            // closeOnLostFocus gets a constant true, so it is set up once along with the
            // listeners.
            EditTextAdaptersKt.closeOnLostFocus(this.commentInput, Boolean.TRUE);
            this.commentInput.setOnClickListener(commentInputClickListener);
            // Only the after-change hook is supplied: the inverse listener that copies edits into
            // the holder's commentText.
            TextViewBindingAdapter.setTextWatcher(this.commentInput, null, null, null, commentInputTextChanged);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // Enabled, focusable and clickable all follow secondButtonEnabled together, since
            // setOnClick also sets clickable from the same flag.
            this.secondButton.setEnabled(viewHolderSecondButtonEnabledGetValue);
            this.secondButton.setFocusable(viewHolderSecondButtonEnabledGetValue);
            ViewBindingAdapter.setOnClick(this.secondButton, secondButtonClickListener, viewHolderSecondButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // The material button and the list share recyclerVisible, so they appear and disappear
            // together.
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.materialButton, viewHolderRecyclerVisibleGetValue);
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.recyclerView, viewHolderRecyclerVisibleGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.materialButton, viewHolderButtonTextGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // Receives the negated emptyState computed above.
            ViewBindingAdaptersKt.bindVisibleOrInvisible(this.rootLayout, viewHolderEmptyStateGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            ViewGroupBindingAdapter.setAnimateLayoutChanges(this.rootLayout, viewHolderAnimateLayoutChangesGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // With saveEnabled false or null, the root layout's own view state is not saved.
            this.rootLayout.setSaveEnabled(viewHolderSaveEnabledGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // The counter and the input limit come from the same value, so the counter always
            // shows the limit the field enforces.
            this.textInputLayout.setCounterMaxLength(viewHolderMaxLengthGetValue);
            TextViewBindingAdapter.setMaxLength(this.commentInput, viewHolderMaxLengthGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // The avatar image and the level state are bound separately, each only when its own
            // LiveData or the holder changes.
            ImageBindingKt.loadAvatar(this.circularImage, viewHolderImageUrlGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            LevelBindingsKt.setLevelStateWithPadding(this.circularImage, viewHolderLevelGetValue);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // Runs only when the holder itself changes or on a full invalidation, since it takes
            // the holder rather than one of its values.
            LinkifyListenerKt.linkifyDetailText(this.commentInput, viewHolder);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // Updates the comment field from commentText. This also runs after each edit, because
            // the inverse listener writes back to commentText.
            TextViewBindingAdapter.setText(this.commentInput, viewHolderCommentTextGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case matches a source id given in the constructor. The holder is read at click
        // time, and a click with no holder set does nothing.
        switch(sourceId) {
            case 7: {
                DetailViewHolder viewHolder = this.viewHolder;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;

                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.getPlaybackJob();
                }
                break;
            }
            case 3: {
                DetailViewHolder viewHolder = this.viewHolder;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;

                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    // The root layout (id 1) and the list (id 3) both toggle the comment sheet.
                    viewHolder.toggleCommentSheet();
                }
                break;
            }
            case 5: {
                DetailViewHolder viewHolder = this.viewHolder;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;

                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.onTagsClicked(callbackArg_0);
                }
                break;
            }
            case 1: {
                DetailViewHolder viewHolder = this.viewHolder;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;

                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.toggleCommentSheet();
                }
                break;
            }
            case 4: {
                DetailViewHolder viewHolder = this.viewHolder;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;

                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    // The relative layout (id 4) and the comment field (id 6) both call
                    // openCommentsForced.
                    viewHolder.openCommentsForced();
                }
                break;
            }
            case 8: {
                DetailViewHolder viewHolder = this.viewHolder;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;

                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    // Attached through setOnClick above, so it fires only while
                    // secondButtonEnabled has left the button enabled.
                    viewHolder.onSecondButtonClick();
                }
                break;
            }
            case 6: {
                DetailViewHolder viewHolder = this.viewHolder;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;

                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.openCommentsForced();
                }
                break;
            }
            case 2: {
                DetailViewHolder viewHolder = this.viewHolder;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;

                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    // The material button (id 2) opens the comments through the empty check
                    // instead of forcing them.
                    viewHolder.openCommentsWithEmptyCheck();
                }
                break;
            }
        }
    }

}
