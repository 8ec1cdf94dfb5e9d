/*
 * Binds an inflated LinearLayout to its four action TextViews so callers reach them through final
 * fields instead of repeated lookups. The static bind method casts the root, looks each child up
 * by ID in a fixed order, and either builds the binding or throws on the first missing child;
 * getRoot hands back that same root.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.R;

/**
 * ActionsViewBinding holds the action views of a LinearLayout root
 */
public final class ActionsViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootLayout;

  @androidx.annotation.NonNull
  public final LinearLayout actionsLayout;

  @androidx.annotation.NonNull
  public final TextView actionMore;

  @androidx.annotation.NonNull
  public final TextView actionRemove;

  @androidx.annotation.NonNull
  public final TextView actionViewGiphy;

  @androidx.annotation.NonNull
  public final TextView copyLink;

  public ActionsViewBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
  @androidx.annotation.NonNull LinearLayout actionsLayout,
      @androidx.annotation.NonNull TextView actionMore,
      @androidx.annotation.NonNull TextView actionRemove,
      @androidx.annotation.NonNull TextView actionViewGiphy,
      @androidx.annotation.NonNull TextView copyLink) {
    this.rootLayout = rootLayout;
    this.actionsLayout = actionsLayout;
    this.actionMore = actionMore;
    this.actionRemove = actionRemove;
    this.actionViewGiphy = actionViewGiphy;
    this.copyLink = copyLink;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static ActionsViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing child is reported. rootLayout and actionsLayout end up
    // as the same object.
    LinearLayout actionsLayout = (LinearLayout) rootView;

    // id is reassigned before every lookup, so when the nesting falls through it still holds the
    // ID that returned null.
    int id;
    id = R.id.gphActionMore;
    TextView actionMore = rootView.findViewById(id);
    if (actionMore != null) {
      id = R.id.gphActionRemove;
      TextView actionRemove = rootView.findViewById(id);
      if (actionRemove != null) {
        id = R.id.gphActionViewGiphy;
        TextView actionViewGiphy = rootView.findViewById(id);
        if (actionViewGiphy != null) {
          id = R.id.gphCopyLink;
          TextView copyLink = rootView.findViewById(id);
          if (copyLink != null) {
            return new ActionsViewBinding(
                    (LinearLayout) rootView,
                    actionsLayout,
                    actionMore,
                    actionRemove,
                    actionViewGiphy,
                    copyLink
            );
          }
        }
      }
    }
    // Reached only after a failed lookup. For example, if gphActionRemove is absent, id holds that
    // ID and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
