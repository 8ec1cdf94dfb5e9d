/*
 * Keeps one comment row's nine views in step with eight LiveData values taken from a
 * WeldaDorViewHolder, using the data binding dirty-flag protocol. Setting the view model or
 * invalidating raises a flag and requests a rebind, and LiveData changes arrive through
 * onFieldChange, which sets one bit per slot. executeBindings then takes and clears the flags in
 * one step. It re-reads and re-registers only the slots whose mask is hit, and writes only the
 * matching views, so one changed value touches only its own views. The action button's click
 * listener is a lazily created CommentMenuListener aimed at the current view model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.R;
import com.ixrito.common.widget.EmojiTextView;
import com.ixrito.app.ui.widget.RatingBarSvg;

import app.binding.ViewBindingAdapters2;
import app.weldador.WeldaDorViewHolder;

/**
 * Binds one comment row to a WeldaDorViewHolder. Dirty bits 1 to 0x80 follow LiveData slots 0 to 7:
 * name, title, score, body, liked, subtitle, visible, menu. 0x100 means the view model was
 * replaced, and 0x200 means a full rebind.
 */
public class CommentBinding extends ProfileCardBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because no view has to be found by id; mapBindings locates all nine views by their
     * binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIndexes = null;
    /**
     * Reused across rebinds: executeBindings creates it on first need and re-aims it at the
     * current view model whenever bit 0x100 or 0x200 is set.
     */
    public CommentBinding.CommentMenuListener menuListener;
    // dirty flag
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, leaving only the full-rebind bit 0x200. Every mask in
            // executeBindings includes that bit, so all slots and views are refreshed.
            mDirtyFlags = 512L;
        }

        // Schedules executeBindings instead of running it now, so several flag changes made before
        // it runs are handled in one pass.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags; the constructor's call to invalidateAll
            // makes a fresh binding report pending work.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This is the only variable the layout accepts, and the same id is announced by
        // notifyPropertyChanged in setViewModel. Any other id returns false, so the caller knows
        // nothing was applied.
        if (49 == variableId) {
            this.setViewModel((WeldaDorViewHolder) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WeldaDorViewHolder viewModel) {
        // The field is written before the flag is raised, so the pass requested below reads the
        // new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x100 is in every slot mask. A new model therefore forces all eight LiveData
            // slots to be looked up and re-registered against it, and the menu listener to be
            // re-aimed.
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData change to the handler for its slot; the slot numbers match the first
        // argument of updateLiveDataRegistration in executeBindings. An unknown slot returns
        // false, which requests no rebind.
        switch(localFieldId) {
            case 0:
                return onNameChanged((LiveData) object, fieldId);
            case 1:
                return onTitleChanged((LiveData) object, fieldId);
            case 2:
                return onScoreChanged((LiveData) object, fieldId);
            case 3:
                return onBodyChanged((LiveData) object, fieldId);
            case 4:
                return onLikedChanged((LiveData) object, fieldId);
            case 5:
                return onSubtitleChanged((LiveData) object, fieldId);
            case 6:
                return onVisibleChanged((LiveData) object, fieldId);
            case 7:
                return onMenuChanged((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 7. Only fieldId 0, the whole-value change that LiveData observers report, sets bit 0x80
     * and returns true so a rebind is requested; any other id is ignored.
     */
    public final boolean onMenuChanged(LiveData<String> CardViewModelMenu, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 128L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1: sets bit 0x2, which later refreshes footerText only.
     */
    public final boolean onTitleChanged(LiveData<String> CardViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0: sets bit 0x1, which refreshes both bodyText's text and its setGoneUnless input.
     */
    public final boolean onNameChanged(LiveData<String> CardViewModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5: sets bit 0x20, which refreshes captionText.
     */
    public final boolean onSubtitleChanged(LiveData<CharSequence> CardViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3: sets bit 0x8, which refreshes usernameText's text but not its visibility.
     */
    public final boolean onBodyChanged(LiveData<String> ProfileCardViewModelBody, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4: sets bit 0x10, which reloads avatarImage's drawable.
     */
    public final boolean onLikedChanged(LiveData<Boolean> ProfileCardViewModelLiked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6: sets bit 0x40, which feeds setGoneUnless for usernameText.
     */
    public final boolean onVisibleChanged(LiveData<Boolean> ProfileCardViewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2: sets bit 0x4, which refreshes ratingBar.
     */
    public final boolean onScoreChanged(LiveData<Float> ProfileCardViewModelScore, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }

    public CommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects nine views into an array, and the next constructor depends on the
        // index each view lands at.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIndexes));
    }

    public CommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 8 reserves one observer slot per LiveData. The casts fix which
        // array index becomes which view; for example, index 0 is the root ConstraintLayout.
        super(bindingComponent, root, 8
            , (EmojiTextView) bindings[7]
            , (MaterialButton) bindings[4]
            , (EmojiTextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (EmojiTextView) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (RatingBarSvg) bindings[8]
            , (EmojiTextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find each view.
        this.nameText.setTag(null);
        this.actionButton.setTag(null);
        this.bodyText.setTag(null);
        this.container.setTag(null);
        this.footerText.setTag(null);
        this.avatarImage.setTag(null);
        this.usernameText.setTag(null);
        this.ratingBar.setTag(null);
        this.captionText.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // Flags start at -1 (all bits set); this narrows them to 0x200 and requests the first full
        // pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: changes that arrive while the views are being written
            // set fresh bits and get their own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WeldaDorViewHolder viewModel = this.mViewModel;
        boolean viewModelNameGetValueLengthGreaterThan0 = false;
        java.lang.String viewModelMenuGetValue = null;
        java.lang.String viewModelBodyGetValue;
        Drawable viewModelLikedDrawable;
        CommentBinding.CommentMenuListener viewModelShowCommentMenuListener;
        java.lang.CharSequence viewModelSubtitleGetValue;
        java.lang.Boolean viewModelVisibleGetValue;
        java.lang.String viewModelTitleGetValue;
        java.lang.String viewModelNameGetValue;
        float viewModelScoreGetValueUnboxViewModelScoreGetValue;

        // 0x3ff covers all ten bits. When no bit is set, the else branch nulls every local;
        // nothing is written anyway, because each view update below is guarded by a mask from the
        // same set.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each slot mask is that slot's own bit plus 0x300. For example, 0x301 = name bit 0x1
            // | model bit 0x100 | full-rebind bit 0x200.
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getDetailText();
                }
                // Registering the current LiveData, or null, replaces the observer held in slot 0,
                // so swapping the model stops updates from the old model's LiveData.
                updateLiveDataRegistration(0, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGetValue = viewModelName.getValue();
                } else {
                    viewModelNameGetValue = null;
                }
                // Null counts as length 0, so null or "" gives false and "ok" (length 2) gives
                // true; the result feeds setGoneUnless for bodyText.
                if ((viewModelNameGetValue != null ? viewModelNameGetValue.length() : 0) > 0) {
                    viewModelNameGetValueLengthGreaterThan0 = true;
                }
            } else {
                viewModelNameGetValue = null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getFirstInstalledText();
                }
                updateLiveDataRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                } else {
                    viewModelTitleGetValue = null;
                }
            } else {
                viewModelTitleGetValue = null;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<Float> viewModelScore = null;
                if (viewModel != null) {
                    // read viewModel.score
                    viewModelScore = viewModel.getRatingValue();
                }
                updateLiveDataRegistration(2, viewModelScore);
                // safeUnbox turns a missing LiveData or a null value into 0f, so the rating bar is
                // set to 0 instead of the unboxing failing.
                viewModelScoreGetValueUnboxViewModelScoreGetValue = ViewDataBinding.safeUnbox(viewModelScore != null ? viewModelScore.getValue() : null);
            } else {
                viewModelScoreGetValueUnboxViewModelScoreGetValue = 0f;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<String> viewModelBody = null;
                if (viewModel != null) {
                    // read viewModel.body
                    viewModelBody = viewModel.getDisplayName();
                }
                updateLiveDataRegistration(3, viewModelBody);
                if (viewModelBody != null) {
                    viewModelBodyGetValue = viewModelBody.getValue();
                } else {
                    viewModelBodyGetValue = null;
                }
            } else {
                viewModelBodyGetValue = null;
            }
            // Held in a local so the same mask result guards both the branch and the bit update
            // inside it.
            long likedDirtyFlags = dirtyFlags & 0x310L;
            if (likedDirtyFlags != 0) {
                LiveData<Boolean> viewModelLiked = null;
                if (viewModel != null) {
                    // read viewModel.liked
                    viewModelLiked = viewModel.getAndroidOnly();
                }
                updateLiveDataRegistration(4, viewModelLiked);
                // A missing LiveData or a null Boolean unboxes to false.
                boolean viewModelLikedGetValueUnboxViewModelLikedGetValue = ViewDataBinding.safeUnbox(viewModelLiked != null ? viewModelLiked.getValue() : null);
                if (likedDirtyFlags != 0) {
                    dirtyFlags |= viewModelLikedGetValueUnboxViewModelLikedGetValue ? 2048L : 1024L;
                }
                // True selects ic_baseline_android_24, and false or null selects
                // ic_baseline_smartphone_24; the drawable is loaded through the image view's
                // context.
                viewModelLikedDrawable = AppCompatResources.getDrawable(this.avatarImage.getContext(),
                        viewModelLikedGetValueUnboxViewModelLikedGetValue ? R.drawable.ic_baseline_android_24 : R.drawable.ic_baseline_smartphone_24);
            } else {
                viewModelLikedDrawable = null;
            }
            // The listener depends only on the model, so only bits 0x100 and 0x200 touch it. With
            // no model, the button gets a null listener.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                CommentBinding.CommentMenuListener menuListener = this.menuListener;
                if (menuListener == null) {
                    menuListener = new CommentBinding.CommentMenuListener();
                    this.menuListener = menuListener;
                }
                // For a non-null model, setValue returns the same listener instance, so it is
                // reused rather than reallocated on each rebind.
                viewModelShowCommentMenuListener = menuListener.setValue(viewModel);
            } else {
                viewModelShowCommentMenuListener = null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<CharSequence> viewModelSubtitle = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getTimestampText();
                }
                updateLiveDataRegistration(5, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                } else {
                    viewModelSubtitleGetValue = null;
                }
            } else {
                viewModelSubtitleGetValue = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<Boolean> viewModelVisible = null;
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.getHasDisplayName();
                }
                updateLiveDataRegistration(6, viewModelVisible);
                if (viewModelVisible != null) {
                    viewModelVisibleGetValue = viewModelVisible.getValue();
                } else {
                    viewModelVisibleGetValue = null;
                }
            } else {
                viewModelVisibleGetValue = null;
            }
            // No else assignment is needed here because viewModelMenuGetValue was declared as
            // null.
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<String> viewModelMenu = null;
                if (viewModel != null) {
                    // read viewModel.menu
                    viewModelMenu = viewModel.getVersionText();
                }
                updateLiveDataRegistration(7, viewModelMenu);
                if (viewModelMenu != null) {
                    viewModelMenuGetValue = viewModelMenu.getValue();
                }
            }
        } else {
            viewModelMenuGetValue = null;
            viewModelNameGetValue = null;
            viewModelTitleGetValue = null;
            viewModelVisibleGetValue = null;
            viewModelBodyGetValue = null;
            viewModelLikedDrawable = null;
            viewModelShowCommentMenuListener = null;
            viewModelSubtitleGetValue = null;
            viewModelScoreGetValueUnboxViewModelScoreGetValue = 0f;
        }
        // Each write below uses the same mask as its read above, so a view is touched only when
        // its value was recomputed in this pass.
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelMenuGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.actionButton.setOnClickListener(viewModelShowCommentMenuListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Visibility follows whether the detail text is non-empty, and it is set before the
            // text itself.
            ViewBindingAdapters2.setGoneUnless(this.bodyText, viewModelNameGetValueLengthGreaterThan0);
            TextViewBindingAdapter.setText(this.bodyText, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, viewModelLikedDrawable);
        }
        // usernameText takes its visibility from slot 6 and its text from slot 3, so the two
        // change independently.
        if ((dirtyFlags & 0x340L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.usernameText, viewModelVisibleGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.usernameText, viewModelBodyGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            RatingBarBindingAdapter.setRating(this.ratingBar, viewModelScoreGetValueUnboxViewModelScoreGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, viewModelSubtitleGetValue);
        }
    }

    /**
     * Click target for actionButton: it forwards the clicked view to showCommentMenu on whichever
     * model setValue stored last.
     */
    public static class CommentMenuListener implements View.OnClickListener {
        public WeldaDorViewHolder value;
        @Override
        public void onClick(View arg0) {
            this.value.showCommentMenu(arg0);
        }
        public CommentBinding.CommentMenuListener setValue(WeldaDorViewHolder value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the button's listener with the
            // same call.
            return value == null ? null : this;
        }
    }
}
