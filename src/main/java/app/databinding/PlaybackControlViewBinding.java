/*
 * Abstract binding for a playback control layout: it holds the container, position label, time bar
 * and two buttons, declares a setter for a DetailItemViewHolder, and offers static bind methods
 * that attach a binding to an already inflated view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.button.MaterialButton;
import com.ixrito.app.R;
import app.ui.detail.DetailItemViewHolder;

public abstract class PlaybackControlViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView positionLabel;

  @NonNull
  public final DefaultTimeBar timeBar;

  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final MaterialButton rightButton;

  @Bindable
  public DetailItemViewHolder mViewModel;

  public PlaybackControlViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatTextView positionLabel, DefaultTimeBar timeBar,
      MaterialButton leftButton, MaterialButton rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.positionLabel = positionLabel;
    this.timeBar = timeBar;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  public abstract void setViewModel(@Nullable DetailItemViewHolder viewModel);

  /**
   * Uses the library's default binding component, which is null unless the app has set one.
   */
  public static PlaybackControlViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackControlViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the exo_playback_control_view layout id so the library can create the binding for
    // that layout, then casts the result to this type.
    return (PlaybackControlViewBinding)bind(component, view, R.layout.exo_playback_control_view);
  }
}
