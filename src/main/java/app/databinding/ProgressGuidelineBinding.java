/*
 * Holds a Guideline and a CircularProgressIndicator from its layout, with no bindable variables.
 * The constructor passes the root and field count up and stores both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ProgressGuidelineBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    public ProgressGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline, CircularProgressIndicator progressIndicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.progressIndicator = progressIndicator;
    }

}
