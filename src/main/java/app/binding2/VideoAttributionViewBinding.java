/*
 * Maps the required views of a video attribution layout to typed fields. inflate creates the tree
 * and passes it to bind. bind first casts the root to ConstraintLayout, then looks up eleven
 * children by id in order and throws at the first one missing. The root is stored twice, as
 * rootView and container, and both fields point to the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.R;
import com.giphy.sdk.ui.views.GPHVideoPlayerView;
import com.giphy.sdk.ui.views.GifView;

public final class VideoAttributionViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same reference as container.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not looked up by id. bind fills it with the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final GifView channelAvatar;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView giphyHandle;

  @NonNull
  public final LinearLayout attributionBack;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView backText;

  @NonNull
  public final ConstraintLayout channelView;

  @NonNull
  public final Button selectGifButton;

  @NonNull
  public final GPHVideoPlayerView videoPlayerView;

  @NonNull
  public final ImageView topHandle;

  @NonNull
  public final ImageView verifiedBadge;

  /**
   * Copies the thirteen references as given. The NonNull annotations do not stop a direct caller
   * from passing null.
   */
  public VideoAttributionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull GifView channelAvatar,
      @NonNull TextView channelName, @NonNull TextView giphyHandle,
      @NonNull LinearLayout attributionBack, @NonNull ImageView backArrow,
      @NonNull TextView backText, @NonNull ConstraintLayout channelView,
      @NonNull Button selectGifButton, @NonNull GPHVideoPlayerView videoPlayerView,
      @NonNull ImageView topHandle, @NonNull ImageView verifiedBadge) {
    this.rootView = rootView;
    this.container = container;
    this.channelAvatar = channelAvatar;
    this.channelName = channelName;
    this.giphyHandle = giphyHandle;
    this.attributionBack = attributionBack;
    this.backArrow = backArrow;
    this.backText = backText;
    this.channelView = channelView;
    this.selectGifButton = selectGifButton;
    this.videoPlayerView = videoPlayerView;
    this.topHandle = topHandle;
    this.verifiedBadge = verifiedBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoAttributionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that only attachToParent decides whether the root is added. A true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.gph_video_attribution_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoAttributionViewBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits with id set to the lookup that failed. Only a full run reaches the return
    // inside the block.
    missingId: {
      // Unlike the other binding classes, this one casts the root before any lookup. A root of the
      // wrong type throws ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.channelAvatar;
      // The generic findViewById casts to the declared type, so a view of another class with this
      // id throws ClassCastException here.
      GifView channelAvatar = rootView.findViewById(id);
      if (channelAvatar == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.giphyHandle;
      TextView giphyHandle = rootView.findViewById(id);
      if (giphyHandle == null) {
        break missingId;
      }

      // From here on, the ids carry a gph prefix that the field names drop, so a missing-view
      // message shows the id name, not the field name.
      id = R.id.gphAttributionBack;
      LinearLayout attributionBack = rootView.findViewById(id);
      if (attributionBack == null) {
        break missingId;
      }

      id = R.id.gphBackArrow;
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.gphBackText;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.gphChannelView;
      ConstraintLayout channelView = rootView.findViewById(id);
      if (channelView == null) {
        break missingId;
      }

      id = R.id.gphSelectGifBtn;
      Button selectGifButton = rootView.findViewById(id);
      if (selectGifButton == null) {
        break missingId;
      }

      id = R.id.gphVideoPlayerView;
      GPHVideoPlayerView videoPlayerView = rootView.findViewById(id);
      if (videoPlayerView == null) {
        break missingId;
      }

      id = R.id.topHandle;
      ImageView topHandle = rootView.findViewById(id);
      if (topHandle == null) {
        break missingId;
      }

      id = R.id.verifiedBadge;
      ImageView verifiedBadge = rootView.findViewById(id);
      if (verifiedBadge == null) {
        break missingId;
      }

      // Passes the root twice, once cast and once as the already cast container, so both fields
      // refer to one view.
      return new VideoAttributionViewBinding((ConstraintLayout) rootView, container, channelAvatar,
          channelName, giphyHandle, attributionBack, backArrow, backText, channelView,
          selectGifButton, videoPlayerView, topHandle, verifiedBadge);
    }
    // The resource name of the first missing id in lookup order. For example, if channelName is
    // missing, the search stops before giphyHandle, so only channelName is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
