/*
 * Binds the eight required children of a video controls layout to typed fields. There is no
 * inflate method, so the caller hands an already inflated view to bind. bind looks up the children
 * by id in order and throws at the first one missing. The root is kept as a plain View with no
 * cast, so bind accepts a root of any view class.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.giphy.sdk.ui.R;

public final class VideoControlsBinding implements ViewBinding {
  /**
   * Typed as View, and returned by getRoot with that type.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageButton captionsButton;

  @NonNull
  public final ConstraintLayout controls;

  @NonNull
  public final LottieAnimationView forwardIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LottieAnimationView rewindIcon;

  @NonNull
  public final View seekOverlay;

  @NonNull
  public final ImageButton soundButton;

  @NonNull
  public final ImageButton soundButtonOff;

  /**
   * Stores the references as given. Nothing checks them, so bind is the usual way to build one.
   */
  public VideoControlsBinding(@NonNull View rootView, @NonNull ImageButton captionsButton,
      @NonNull ConstraintLayout controls, @NonNull LottieAnimationView forwardIcon,
      @NonNull ProgressBar progressBar, @NonNull LottieAnimationView rewindIcon,
      @NonNull View seekOverlay, @NonNull ImageButton soundButton,
      @NonNull ImageButton soundButtonOff) {
    this.rootView = rootView;
    this.captionsButton = captionsButton;
    this.controls = controls;
    this.forwardIcon = forwardIcon;
    this.progressBar = progressBar;
    this.rewindIcon = rewindIcon;
    this.seekOverlay = seekOverlay;
    this.soundButton = soundButton;
    this.soundButtonOff = soundButtonOff;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoControlsBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed and skips the return.
    missingId: {
      id = R.id.captionsButton;
      ImageButton captionsButton = rootView.findViewById(id);
      if (captionsButton == null) {
        break missingId;
      }

      // A child found by id, distinct from the root view passed in.
      id = R.id.controls;
      ConstraintLayout controls = rootView.findViewById(id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.forwardIcon;
      // The typed lookup casts the result, so a view of another class with this id throws
      // ClassCastException rather than a missing-view error.
      LottieAnimationView forwardIcon = rootView.findViewById(id);
      if (forwardIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rewindIcon;
      LottieAnimationView rewindIcon = rootView.findViewById(id);
      if (rewindIcon == null) {
        break missingId;
      }

      id = R.id.seekOverlay;
      View seekOverlay = rootView.findViewById(id);
      if (seekOverlay == null) {
        break missingId;
      }

      id = R.id.soundButton;
      ImageButton soundButton = rootView.findViewById(id);
      if (soundButton == null) {
        break missingId;
      }

      // Both sound buttons are required. A layout missing only the off button passes seven lookups
      // and fails here.
      id = R.id.soundButtonOff;
      ImageButton soundButtonOff = rootView.findViewById(id);
      if (soundButtonOff == null) {
        break missingId;
      }

      // Passes rootView with no cast, so a root of any type yields a binding.
      return new VideoControlsBinding(rootView, captionsButton, controls, forwardIcon, progressBar,
          rewindIcon, seekOverlay, soundButton, soundButtonOff);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
