/*
 * Gathers typed references to the eleven required children of a video player layout. The caller
 * must supply an already inflated view, because bind is the only factory here besides the
 * constructor. bind looks up each child by id in a fixed order and throws at the first one absent.
 * The root stays a plain View and is never cast, so its class does not matter.
 */
package app.binding2;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.giphy.sdk.ui.R;
import com.giphy.sdk.ui.views.GPHVideoControls;
import com.giphy.sdk.ui.views.VideoBufferingIndicator;

public final class VideoPlayerBinding implements ViewBinding {
  /**
   * The exact view passed to bind, returned by getRoot.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final VideoBufferingIndicator bufferingAnimation;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ConstraintLayout errorView;

  @NonNull
  public final SimpleDraweeView initialImage;

  @NonNull
  public final ProgressBar simpleProgressBar;

  @NonNull
  public final TextView subtitles;

  @NonNull
  public final ConstraintLayout subtitlesView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleView;

  @NonNull
  public final GPHVideoControls videoControls;

  /**
   * Assigns the references unchecked. The NonNull annotations do not prevent nulls at runtime.
   */
  public VideoPlayerBinding(@NonNull View rootView,
      @NonNull VideoBufferingIndicator bufferingAnimation, @NonNull TextView errorMessage,
      @NonNull ConstraintLayout errorView, @NonNull SimpleDraweeView initialImage,
      @NonNull ProgressBar simpleProgressBar, @NonNull TextView subtitles,
      @NonNull ConstraintLayout subtitlesView, @NonNull SurfaceView surfaceView,
      @NonNull TextView title, @NonNull ConstraintLayout titleView,
      @NonNull GPHVideoControls videoControls) {
    this.rootView = rootView;
    this.bufferingAnimation = bufferingAnimation;
    this.errorMessage = errorMessage;
    this.errorView = errorView;
    this.initialImage = initialImage;
    this.simpleProgressBar = simpleProgressBar;
    this.subtitles = subtitles;
    this.subtitlesView = subtitlesView;
    this.surfaceView = surfaceView;
    this.title = title;
    this.titleView = titleView;
    this.videoControls = videoControls;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break carries id, still holding the failed lookup, to the error code after
    // the block.
    missingId: {
      id = R.id.bufferingAnimation;
      // Generic findViewById casts to the declared type, so a view of another class with this id
      // throws ClassCastException here.
      VideoBufferingIndicator bufferingAnimation = rootView.findViewById(id);
      if (bufferingAnimation == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorView;
      ConstraintLayout errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.initialImage;
      SimpleDraweeView initialImage = rootView.findViewById(id);
      if (initialImage == null) {
        break missingId;
      }

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = rootView.findViewById(id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      id = R.id.subtitles;
      TextView subtitles = rootView.findViewById(id);
      if (subtitles == null) {
        break missingId;
      }

      id = R.id.subtitlesView;
      ConstraintLayout subtitlesView = rootView.findViewById(id);
      if (subtitlesView == null) {
        break missingId;
      }

      // The surface is required like every other child. A layout without it fails here even if the
      // controls below exist.
      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleView;
      ConstraintLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The last lookup, so a layout missing only this view passes ten checks before throwing.
      id = R.id.videoControls;
      GPHVideoControls videoControls = rootView.findViewById(id);
      if (videoControls == null) {
        break missingId;
      }

      // No cast is applied to rootView, unlike the bindings that take a typed root.
      return new VideoPlayerBinding(rootView, bufferingAnimation, errorMessage, errorView,
          initialImage, simpleProgressBar, subtitles, subtitlesView, surfaceView, title, titleView,
          videoControls);
    }
    // Names the first missing id. If title and videoControls are both absent, title is checked
    // first and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
