/*
 * Wraps the gph_attribution_view layout. inflate creates the view tree, bind resolves eleven
 * children by ID under the ConstraintLayout root, and the constructor stores them as final fields.
 * inflate delegates to bind, so both entry points share one lookup path and one error. A missing
 * child stops binding with a NullPointerException that names that child's resource ID, so a
 * binding object exists only when every field is populated.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.R;
import com.giphy.sdk.ui.views.GifView;

/**
 * AttributionViewBinding provides a wrapper over gph_attribution_view.xml layout
 */
public final class AttributionViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds the same object as rootLayout, since bind passes the cast root for both.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout container;

  @androidx.annotation.NonNull
  public final GifView channelAvatar;

  @androidx.annotation.NonNull
  public final TextView channelName;

  @androidx.annotation.NonNull
  public final TextView giphyHandle;

  @androidx.annotation.NonNull
  public final LinearLayout attributionBack;

  @androidx.annotation.NonNull
  public final ImageView backArrow;

  @androidx.annotation.NonNull
  public final TextView backText;

  @androidx.annotation.NonNull
  public final ConstraintLayout channelView;

  @androidx.annotation.NonNull
  public final GifView gifView;

  @androidx.annotation.NonNull
  public final Button selectGifButton;

  @androidx.annotation.NonNull
  public final ImageView topHandle;

  @androidx.annotation.NonNull
  public final ImageView verifiedBadge;

  public AttributionViewBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
  @androidx.annotation.NonNull ConstraintLayout container,
      @androidx.annotation.NonNull GifView channelAvatar,
      @androidx.annotation.NonNull TextView channelName,
      @androidx.annotation.NonNull TextView giphyHandle,
      @androidx.annotation.NonNull LinearLayout attributionBack,
      @androidx.annotation.NonNull ImageView backArrow,
      @androidx.annotation.NonNull TextView backText,
      @androidx.annotation.NonNull ConstraintLayout channelView,
      @androidx.annotation.NonNull GifView gifView,
      @androidx.annotation.NonNull Button selectGifButton,
      @androidx.annotation.NonNull ImageView topHandle,
      @androidx.annotation.NonNull ImageView verifiedBadge) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.channelAvatar = channelAvatar;
    this.channelName = channelName;
    this.giphyHandle = giphyHandle;
    this.attributionBack = attributionBack;
    this.backArrow = backArrow;
    this.backText = backText;
    this.channelView = channelView;
    this.gifView = gifView;
    this.selectGifButton = selectGifButton;
    this.topHandle = topHandle;
    this.verifiedBadge = verifiedBadge;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static AttributionViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than with the missing-view message.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // Lookups run in field order, and id keeps the ID of the most recent lookup so the failure
    // path can report exactly which one returned null.
    int id;
    id = R.id.channelAvatar;
    // findViewById searches the whole subtree of rootView, so these children may sit at any depth,
    // not only directly under the root.
    GifView channelAvatar = rootView.findViewById(id);
    if (channelAvatar != null) {
      id = R.id.channelName;
      TextView channelName = rootView.findViewById(id);
      if (channelName != null) {
        id = R.id.giphyHandle;
        TextView giphyHandle = rootView.findViewById(id);
        if (giphyHandle != null) {
          id = R.id.gphAttributionBack;
          LinearLayout attributionBack = rootView.findViewById(id);
          if (attributionBack != null) {
            id = R.id.gphBackArrow;
            ImageView backArrow = rootView.findViewById(id);
            if (backArrow != null) {
              id = R.id.gphBackText;
              TextView backText = rootView.findViewById(id);
              if (backText != null) {
                id = R.id.gphChannelView;
                ConstraintLayout channelView = rootView.findViewById(id);
                if (channelView != null) {
                  id = R.id.gphGifView;
                  GifView gifView = rootView.findViewById(id);
                  if (gifView != null) {
                    id = R.id.gphSelectGifBtn;
                    Button selectGifButton = rootView.findViewById(id);
                    if (selectGifButton != null) {
                      id = R.id.topHandle;
                      ImageView topHandle = rootView.findViewById(id);
                      if (topHandle != null) {
                        id = R.id.verifiedBadge;
                        ImageView verifiedBadge = rootView.findViewById(id);
                        if (verifiedBadge != null) {
                          return new AttributionViewBinding(
                                  (ConstraintLayout) rootView,
                                  container,
                                  channelAvatar,
                                  channelName,
                                  giphyHandle,
                                  attributionBack,
                                  backArrow,
                                  backText,
                                  channelView,
                                  gifView,
                                  selectGifButton,
                                  topHandle,
                                  verifiedBadge
                          );
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only after a failed lookup. If, say, gphBackText is missing, the five earlier views
    // were found and id equals R.id.gphBackText. getResourceName then turns that ID into its full
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static AttributionViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the new root
    // without adding it. The returned root is therefore the inflated ConstraintLayout, not the
    // parent.
    android.view.View root = inflater.inflate(R.layout.gph_attribution_view, parent, false);
    // When attachToParent is true the root is added here instead. That requires a non-null parent,
    // because parent is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root rather than parent keeps getRoot pointing at the layout's own top
    // view.
    return bind(root);
  }
}
