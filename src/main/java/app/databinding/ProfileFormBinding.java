/*
 * Holds the views of a profile form: two custom buttons, a material button, a text input, an
 * avatar image, an overlay layer and an options list. It also holds a bindable view state of the
 * detail item view holder type. It has no inflate method, so instances come from a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import app.ui.detail.DetailItemViewHolder;
import com.ixrito.common.widget.Button;
import com.ixrito.common.widget.CircularImageView;

public abstract class ProfileFormBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final CircularImageView avatarImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final RelativeLayout overlayLayer;

  @NonNull
  public final Button primaryButton;

  @Bindable
  public DetailItemViewHolder mViewState;

  /**
   * The parameter order differs from the field declaration order, with primaryButton second and
   * optionsList last. Callers must follow the parameter list when passing views, and swapping the
   * two custom buttons still compiles but binds the wrong views.
   */
  public ProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, Button primaryButton, MaterialButton materialButton, LinearLayout container,
      TextInputLayout inputLayout, CircularImageView avatarImage, RelativeLayout overlayLayer,
      RecyclerView optionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.primaryButton = primaryButton;
    this.materialButton = materialButton;
    this.container = container;
    this.inputLayout = inputLayout;
    this.avatarImage = avatarImage;
    this.overlayLayer = overlayLayer;
    this.optionsList = optionsList;
  }

  /**
   * Accepts null to clear the view state.
   */
  public abstract void setViewState(@Nullable DetailItemViewHolder viewState);
}
