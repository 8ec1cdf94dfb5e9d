/*
 * Wraps the gph_dynamic_text_item layout and exposes its text view, GIF view, loader image and
 * back/text controls as final fields. inflate builds the view tree and hands its root to bind,
 * which looks up five children by ID and throws a NullPointerException naming the first one it
 * cannot find. The root itself is cast to ConstraintLayout and stored twice, as rootLayout and as
 * container.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.R;
import com.giphy.sdk.ui.views.GifView;

/**
 * DynamicTextItemBinding provides a wrapper over gph_dynamic_text_item.xml layout
 */
public final class DynamicTextItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Kept as a plain View, so the binding requires nothing of the dynamicTextView child beyond
   * being a View.
   */
  @androidx.annotation.NonNull
  public final View dynamicText;

  @androidx.annotation.NonNull
  public final GifView gifView;

  @androidx.annotation.NonNull
  public final ImageView loader;

  @androidx.annotation.NonNull
  public final LinearLayout moreByYouBack;

  @androidx.annotation.NonNull
  public final TextView moreByYouText;

  @androidx.annotation.NonNull
  public final ConstraintLayout container;

  public DynamicTextItemBinding(@androidx.annotation.NonNull ConstraintLayout rootLayout,
  @androidx.annotation.NonNull View dynamicText,
      @androidx.annotation.NonNull GifView gifView,
      @androidx.annotation.NonNull ImageView loader,
      @androidx.annotation.NonNull LinearLayout moreByYouBack,
      @androidx.annotation.NonNull TextView moreByYouText,
      @androidx.annotation.NonNull ConstraintLayout container) {
    this.rootLayout = rootLayout;
    this.dynamicText = dynamicText;
    this.gifView = gifView;
    this.loader = loader;
    this.moreByYouBack = moreByYouBack;
    this.moreByYouText = moreByYouText;
    this.container = container;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static DynamicTextItemBinding bind(@androidx.annotation.NonNull View rootView) {

    // id tracks the ID being looked up, so after a null result it still names the missing child
    // for the error below.
    int id;
    id = R.id.dynamicTextView;
    View dynamicText = rootView.findViewById(id);
    if (dynamicText != null) {
      id = R.id.gifView;
      GifView gifView = rootView.findViewById(id);
      if (gifView != null) {
        id = R.id.loader;
        ImageView loader = rootView.findViewById(id);
        if (loader != null) {
          id = R.id.moreByYouBack;
          LinearLayout moreByYouBack = rootView.findViewById(id);
          if (moreByYouBack != null) {
            id = R.id.moreByYouText;
            TextView moreByYouText = rootView.findViewById(id);
            if (moreByYouText != null) {
              // This cast runs only after every lookup has succeeded, so a missing child is
              // reported before a wrong root type would raise ClassCastException.
              ConstraintLayout container = (ConstraintLayout) rootView;
              return new DynamicTextItemBinding(
                      (ConstraintLayout) rootView,
                      dynamicText,
                      gifView,
                      loader,
                      moreByYouBack,
                      moreByYouText,
                      container
              );
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static DynamicTextItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching, when asked for, happens on the next
    // line and needs a non-null parent.
    android.view.View root = inflater.inflate(R.layout.gph_dynamic_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
