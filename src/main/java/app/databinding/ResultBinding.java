/*
 * Declares the views and bindable values shared by a result layout: two text views, two buttons,
 * plain strings and flags, LiveData for button text, visibility and badge state, and two click
 * listeners. Subclasses must implement every setter. Typically each setter stores its value and
 * marks it for the next binding pass. The constructor only stores the four view references after
 * the base class records the root and the count of observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.loading.LoadingState;

public abstract class ResultBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialTextView subtitleView;

  @Bindable
  public String title;

  @Bindable
  public LiveData<String> primaryText;

  @Bindable
  public LiveData<String> secondaryText;

  @Bindable
  public LiveData<Boolean> primaryVisible;

  @Bindable
  public LiveData<LoadingState> badgeData;

  @Bindable
  public String subtitle;

  @Bindable
  public Boolean isExpanded;

  @Bindable
  public Boolean isSelected;

  @Bindable
  public View.OnClickListener primaryClickListener;

  @Bindable
  public View.OnClickListener secondaryClickListener;

  public ResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleView, MaterialButton primaryButton, MaterialButton secondaryButton,
      MaterialTextView subtitleView) {
    // _localFieldCount is the number of observable slots a subclass will register; the LiveData
    // values here are the likely users.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitleView = subtitleView;
  }

  /**
   * The string values are set directly, while the LiveData values can change later and be observed
   * in place.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setPrimaryText(@Nullable LiveData<String> primaryText);

  public abstract void setSecondaryText(@Nullable LiveData<String> secondaryText);

  public abstract void setPrimaryVisible(@Nullable LiveData<Boolean> primaryVisible);

  public abstract void setBadgeData(@Nullable LiveData<LoadingState> badgeData);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setIsExpanded(@Nullable Boolean isExpanded);

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  public abstract void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener);

  public abstract void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener);
}
