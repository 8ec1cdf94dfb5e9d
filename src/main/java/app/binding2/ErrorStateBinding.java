/*
 * Binds an error-state ConstraintLayout to its message text, Lottie loading animation and retry
 * button. Only bind is offered, so the caller must inflate the layout and pass in its root. bind
 * looks up the three children in order and either returns the binding or throws, naming the first
 * missing ID.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.giphy.sdk.ui.R;

/**
 * ErrorStateBinding holds the views of an error state layout
 */
public final class ErrorStateBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final TextView errorMessage;

  @androidx.annotation.NonNull
  public final LottieAnimationView loadingAnimation;

  @androidx.annotation.NonNull
  public final Button retryButton;

  public ErrorStateBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
  @androidx.annotation.NonNull TextView errorMessage,
      @androidx.annotation.NonNull LottieAnimationView loadingAnimation,
      @androidx.annotation.NonNull Button retryButton) {
    this.rootLayout = rootLayout;
    this.errorMessage = errorMessage;
    this.loadingAnimation = loadingAnimation;
    this.retryButton = retryButton;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static ErrorStateBinding bind(@androidx.annotation.NonNull View rootView) {

    // id is overwritten before each lookup so that, when one returns null, the failure path below
    // reports that exact ID.
    int id;
    id = R.id.errorMessage;
    TextView errorMessage = rootView.findViewById(id);
    if (errorMessage != null) {
      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = rootView.findViewById(id);
      if (loadingAnimation != null) {
        id = R.id.retryButton;
        Button retryButton = rootView.findViewById(id);
        if (retryButton != null) {
            // The root is cast only here, after all three children were found, so a missing child
            // is reported before any ClassCastException for a non-ConstraintLayout root.
            return new ErrorStateBinding(
                    (ConstraintLayout) rootView,
                    errorMessage,
                    loadingAnimation,
                    retryButton
            );
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
