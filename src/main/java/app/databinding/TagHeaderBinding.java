/*
 * Exposes the six views of a tag header layout and holds one bindable TagHeaderViewModel that a
 * concrete subclass applies to them through setViewModel. The views are a Barrier, an action
 * button, the container and three text views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrito.app.ui.feature.tag.TagHeaderViewModel;

public abstract class TagHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView descriptionText;

  @Bindable
  public TagHeaderViewModel mViewModel;

  /**
   * Sets up ViewDataBinding with the component, the root and the number of observable slots, then
   * assigns each view to its final field.
   */
  public TagHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, MaterialButton actionButton, ConstraintLayout container,
      MaterialTextView titleText, MaterialTextView subtitleText,
      MaterialTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.actionButton = actionButton;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
  }

  public abstract void setViewModel(@Nullable TagHeaderViewModel viewModel);
}
