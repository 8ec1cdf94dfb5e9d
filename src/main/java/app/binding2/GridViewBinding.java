/*
 * Binds a grid layout that inflate attaches to a caller-supplied parent, which then serves as the
 * binding's root. bind finds the SmartGridRecyclerView under that root by ID or throws, naming the
 * missing ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.R;
import com.giphy.sdk.ui.universallist.SmartGridRecyclerView;

import java.util.Objects;

/**
 * GridViewBinding provides a wrapper over gph_grid_view.xml layout
 */
public final class GridViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final View rootView;

  @androidx.annotation.NonNull
  public final SmartGridRecyclerView gifsRecycler;

  public GridViewBinding(@androidx.annotation.NonNull View rootView,
      @androidx.annotation.NonNull SmartGridRecyclerView gifsRecycler) {
    this.rootView = rootView;
    this.gifsRecycler = gifsRecycler;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GridViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which is why bind then works
    // on parent rather than on a returned view.
    inflater.inflate(R.layout.gph_grid_view, parent);
    return bind(parent);
  }

  @androidx.annotation.NonNull
  public static GridViewBinding bind(@androidx.annotation.NonNull View rootView) {

    int id;
    // The labelled block replaces nested ifs. break jumps straight to the error path with id still
    // set to the recycler's ID.
    missingId: {
      id = R.id.gifsRecycler;
      SmartGridRecyclerView gifsRecycler = rootView.findViewById(id);
      if (gifsRecycler == null) {
        break missingId;
      }

      return new GridViewBinding((View) rootView, gifsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
