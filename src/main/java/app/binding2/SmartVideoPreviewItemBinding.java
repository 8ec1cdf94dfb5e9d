/*
 * Wraps an inflated preview item layout so callers reach its views through typed fields. inflate
 * builds the view tree and passes it to bind, which finds each required child by id and throws if
 * one is missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.R;
import com.giphy.sdk.ui.views.GifView;

public final class SmartVideoPreviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GifView gifView;

  /**
   * Same object as rootView, because bind takes it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView soundIcon;

  public SmartVideoPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifView gifView, @NonNull ConstraintLayout container,
      @NonNull ImageView soundIcon) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.container = container;
    this.soundIcon = soundIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartVideoPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so whether the root is added depends only on attachToParent, and
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.gph_smart_video_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartVideoPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gifView;
      GifView gifView = rootView.findViewById(id);
      if (gifView == null) {
        // Each break leaves id at the lookup that failed, so the message below names the first
        // missing view.
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after
      // gifView has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.soundIcon;
      ImageView soundIcon = rootView.findViewById(id);
      if (soundIcon == null) {
        break missingId;
      }

      return new SmartVideoPreviewItemBinding((ConstraintLayout) rootView, gifView, container,
          soundIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
