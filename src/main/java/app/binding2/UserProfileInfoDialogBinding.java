/*
 * Holds typed references to the required views of the profile info dialog layout. inflate creates
 * the tree and passes it to bind, and bind looks up ten children by id in a fixed order. It throws
 * at the first child that is absent and otherwise builds the binding. The root is used as the
 * FrameLayout itself, while dialogContainer is found by id like the other views. The fields are
 * final and set once, so a binding stays tied to the tree it was built from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.R;
import com.giphy.sdk.ui.views.GifView;

public final class UserProfileInfoDialogBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout. getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NestedScrollView body;

  @NonNull
  public final FrameLayout channelAvatarContainer;

  @NonNull
  public final TextView channelDescription;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final CoordinatorLayout dialogContainer;

  @NonNull
  public final LinearLayout socialContainer;

  @NonNull
  public final GifView userChannelGifAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView verifiedBadge;

  @NonNull
  public final TextView websiteUrl;

  /**
   * Stores the references without checking them. The NonNull annotations are not enforced at
   * runtime, so any caller other than bind must pass real views.
   */
  public UserProfileInfoDialogBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView body, @NonNull FrameLayout channelAvatarContainer,
      @NonNull TextView channelDescription, @NonNull TextView channelName,
      @NonNull CoordinatorLayout dialogContainer, @NonNull LinearLayout socialContainer,
      @NonNull GifView userChannelGifAvatar, @NonNull TextView userName,
      @NonNull ImageView verifiedBadge, @NonNull TextView websiteUrl) {
    this.rootView = rootView;
    this.body = body;
    this.channelAvatarContainer = channelAvatarContainer;
    this.channelDescription = channelDescription;
    this.channelName = channelName;
    this.dialogContainer = dialogContainer;
    this.socialContainer = socialContainer;
    this.userChannelGifAvatar = userChannelGifAvatar;
    this.userName = userName;
    this.verifiedBadge = verifiedBadge;
    this.websiteUrl = websiteUrl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so parent only supplies layout
    // params. attachToParent then adds the root, which fails if parent is null.
    View root = inflater.inflate(R.layout.gph_user_profile_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each break skips the return and goes to the error code, with id still holding
    // the id that failed. findViewById searches rootView and all its descendants.
    missingId: {
      id = R.id.body;
      NestedScrollView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.channelAvatarContainer;
      FrameLayout channelAvatarContainer = rootView.findViewById(id);
      if (channelAvatarContainer == null) {
        break missingId;
      }

      id = R.id.channelDescription;
      TextView channelDescription = rootView.findViewById(id);
      if (channelDescription == null) {
        break missingId;
      }

      id = R.id.channelName;
      TextView channelName = rootView.findViewById(id);
      if (channelName == null) {
        break missingId;
      }

      // Comes from an id lookup, not from the root, so the layout must contain a CoordinatorLayout
      // with this id.
      id = R.id.dialog_container;
      CoordinatorLayout dialogContainer = rootView.findViewById(id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.socialContainer;
      LinearLayout socialContainer = rootView.findViewById(id);
      if (socialContainer == null) {
        break missingId;
      }

      id = R.id.userChannelGifAvatar;
      GifView userChannelGifAvatar = rootView.findViewById(id);
      if (userChannelGifAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.verifiedBadge;
      ImageView verifiedBadge = rootView.findViewById(id);
      if (verifiedBadge == null) {
        break missingId;
      }

      id = R.id.websiteUrl;
      TextView websiteUrl = rootView.findViewById(id);
      if (websiteUrl == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new UserProfileInfoDialogBinding((FrameLayout) rootView, body, channelAvatarContainer,
          channelDescription, channelName, dialogContainer, socialContainer, userChannelGifAvatar,
          userName, verifiedBadge, websiteUrl);
    }
    // Turns the failed id into its resource name for the message. body is looked up first, so a
    // layout that lacks both body and userName reports body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
