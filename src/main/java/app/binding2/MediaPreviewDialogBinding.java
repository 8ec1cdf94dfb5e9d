/*
 * Wraps the gph_media_preview_dialog layout. Its FrameLayout root holds dialog containers, channel
 * attribution views, a main media view, a video player, and three action rows with labels plus a
 * fourth action row. inflate creates the tree and passes the root to bind, which resolves sixteen
 * children by ID in a fixed order and hands them to the constructor as final fields. If any child
 * is absent, binding stops at that child and a NullPointerException names its resource ID, so a
 * returned binding has every field set. getRoot returns the FrameLayout that bind cast, not the
 * parent passed to inflate.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.R;
import com.giphy.sdk.ui.views.GPHMediaView;
import com.giphy.sdk.ui.views.GPHVideoPlayerView;

/**
 * MediaPreviewDialogBinding provides a wrapper over gph_media_preview_dialog.xml layout
 */
public final class MediaPreviewDialogBinding implements ViewBinding {
  /**
   * The dialog's outermost view, which bind fills by casting the root it receives.
   */
  @androidx.annotation.NonNull
  public final FrameLayout rootLayout;

  @androidx.annotation.NonNull
  public final ConstraintLayout actionsContainer;

  @androidx.annotation.NonNull
  public final TextView channelName;

  @androidx.annotation.NonNull
  public final ConstraintLayout dialogBody;

  @androidx.annotation.NonNull
  public final ConstraintLayout dialogContainer;

  /**
   * In this layout gphActionMore resolves to a LinearLayout row with no separately stored label.
   * The remove, select and view actions each pair a row with its own TextView.
   */
  @androidx.annotation.NonNull
  public final LinearLayout actionMore;

  @androidx.annotation.NonNull
  public final LinearLayout actionRemove;

  @androidx.annotation.NonNull
  public final TextView actionRemoveText;

  @androidx.annotation.NonNull
  public final LinearLayout actionSelect;

  @androidx.annotation.NonNull
  public final TextView actionSelectText;

  @androidx.annotation.NonNull
  public final LinearLayout actionViewGiphy;

  @androidx.annotation.NonNull
  public final TextView actionViewGiphyText;

  @androidx.annotation.NonNull
  public final GPHMediaView mainGif;

  @androidx.annotation.NonNull
  public final ConstraintLayout userAttrContainer;

  @androidx.annotation.NonNull
  public final GPHMediaView userChannelGifAvatar;

  @androidx.annotation.NonNull
  public final ImageView verifiedBadge;

  @androidx.annotation.NonNull
  public final GPHVideoPlayerView videoPlayerView;

  public MediaPreviewDialogBinding(@androidx.annotation.NonNull FrameLayout rootLayout,
  @androidx.annotation.NonNull ConstraintLayout actionsContainer,
      @androidx.annotation.NonNull TextView channelName,
      @androidx.annotation.NonNull ConstraintLayout dialogBody,
      @androidx.annotation.NonNull ConstraintLayout dialogContainer,
      @androidx.annotation.NonNull LinearLayout actionMore,
      @androidx.annotation.NonNull LinearLayout actionRemove,
      @androidx.annotation.NonNull TextView actionRemoveText,
      @androidx.annotation.NonNull LinearLayout actionSelect,
      @androidx.annotation.NonNull TextView actionSelectText,
      @androidx.annotation.NonNull LinearLayout actionViewGiphy,
      @androidx.annotation.NonNull TextView actionViewGiphyText,
      @androidx.annotation.NonNull GPHMediaView mainGif,
      @androidx.annotation.NonNull ConstraintLayout userAttrContainer,
      @androidx.annotation.NonNull GPHMediaView userChannelGifAvatar,
      @androidx.annotation.NonNull ImageView verifiedBadge,
      @androidx.annotation.NonNull GPHVideoPlayerView videoPlayerView) {
    this.rootLayout = rootLayout;
    this.actionsContainer = actionsContainer;
    this.channelName = channelName;
    this.dialogBody = dialogBody;
    this.dialogContainer = dialogContainer;
    this.actionMore = actionMore;
    this.actionRemove = actionRemove;
    this.actionRemoveText = actionRemoveText;
    this.actionSelect = actionSelect;
    this.actionSelectText = actionSelectText;
    this.actionViewGiphy = actionViewGiphy;
    this.actionViewGiphyText = actionViewGiphyText;
    this.mainGif = mainGif;
    this.userAttrContainer = userAttrContainer;
    this.userChannelGifAvatar = userChannelGifAvatar;
    this.verifiedBadge = verifiedBadge;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static MediaPreviewDialogBinding bind(@androidx.annotation.NonNull View rootView) {

    // id is reassigned before every lookup, and the nested ifs fall through on the first null. At
    // the failure path id therefore names exactly that missing child, and later IDs are never
    // looked up.
    int id;
    id = R.id.actionsContainer;
    ConstraintLayout actionsContainer = rootView.findViewById(id);
    if (actionsContainer != null) {
      id = R.id.channelName;
      TextView channelName = rootView.findViewById(id);
      if (channelName != null) {
        // These two resource IDs use snake_case while the fields use camelCase, so the R.id
        // reference must stay in step with the layout's ID, not with the field name.
        id = R.id.dialog_body;
        ConstraintLayout dialogBody = rootView.findViewById(id);
        if (dialogBody != null) {
          id = R.id.dialog_container;
          ConstraintLayout dialogContainer = rootView.findViewById(id);
          if (dialogContainer != null) {
            id = R.id.gphActionMore;
            // findViewById's generic result is cast to the declared type on assignment. If this ID
            // names a view of another type in the layout, binding fails with ClassCastException
            // instead of the missing-view error.
            LinearLayout actionMore = rootView.findViewById(id);
            if (actionMore != null) {
              id = R.id.gphActionRemove;
              LinearLayout actionRemove = rootView.findViewById(id);
              if (actionRemove != null) {
                id = R.id.gphActionRemoveText;
                TextView actionRemoveText = rootView.findViewById(id);
                if (actionRemoveText != null) {
                  id = R.id.gphActionSelect;
                  LinearLayout actionSelect = rootView.findViewById(id);
                  if (actionSelect != null) {
                    id = R.id.gphActionSelectText;
                    TextView actionSelectText = rootView.findViewById(id);
                    if (actionSelectText != null) {
                      id = R.id.gphActionViewGiphy;
                      LinearLayout actionViewGiphy = rootView.findViewById(id);
                      if (actionViewGiphy != null) {
                        id = R.id.gphActionViewGiphyText;
                        TextView actionViewGiphyText = rootView.findViewById(id);
                        if (actionViewGiphyText != null) {
                          id = R.id.mainGif;
                          GPHMediaView mainGif = rootView.findViewById(id);
                          if (mainGif != null) {
                            id = R.id.userAttrContainer;
                            ConstraintLayout userAttrContainer = rootView.findViewById(id);
                            if (userAttrContainer != null) {
                              id = R.id.userChannelGifAvatar;
                              GPHMediaView userChannelGifAvatar = rootView.findViewById(id);
                              if (userChannelGifAvatar != null) {
                                id = R.id.verifiedBadge;
                                ImageView verifiedBadge = rootView.findViewById(id);
                                if (verifiedBadge != null) {
                                  id = R.id.videoPlayerView;
                                  GPHVideoPlayerView videoPlayerView = rootView.findViewById(id);
                                  if (videoPlayerView != null) {
                                    // The root is cast to FrameLayout only after all sixteen
                                    // lookups succeed, so a root of another type surfaces as
                                    // ClassCastException only when every child is present.
                                    return new MediaPreviewDialogBinding(
                                                    (FrameLayout) rootView,
                                                    actionsContainer,
                                                    channelName,
                                                    dialogBody,
                                                    dialogContainer,
                                                    actionMore,
                                                    actionRemove,
                                                    actionRemoveText,
                                                    actionSelect,
                                                    actionSelectText,
                                                    actionViewGiphy,
                                                    actionViewGiphyText,
                                                    mainGif,
                                                    userAttrContainer,
                                                    userChannelGifAvatar,
                                                    verifiedBadge,
                                                    videoPlayerView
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
            }
          }
        }
      }
    }
    // For example, if userAttrContainer is missing, the first twelve lookups succeeded and id
    // equals R.id.userAttrContainer. The message is then the prefix followed by that ID's full
    // package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static MediaPreviewDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only contributes layout params and the returned view is the
    // inflated FrameLayout itself, which bind needs to cast.
    View root = inflater.inflate(R.layout.gph_media_preview_dialog, parent, false);
    // Attaching manually keeps the value passed to bind as the inflated root rather than the
    // parent. With attachToParent true, parent must be non-null because it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
