package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixrito.app.ui.feature.upload.uploadutil.UploadUtilViewModel;
import com.ixrito.quotes.R;

public class BottomSheetUploadProgressBindingImpl extends BottomSheetUploadProgressBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title, body and both guidelines have ids only and are mapped to slots 4–7. Slots
        // below 4 belong to the root and the other bound views.
        sViewsWithIds.put(R.id.upload_title, 4);
        sViewsWithIds.put(R.id.upload_body, 5);
        sViewsWithIds.put(R.id.guide_start, 6);
        sViewsWithIds.put(R.id.guide_end, 7);
    }

    // views
    @NonNull
    private final ConstraintLayoutHolder.Type mboundView0Placeholder = null;
}
