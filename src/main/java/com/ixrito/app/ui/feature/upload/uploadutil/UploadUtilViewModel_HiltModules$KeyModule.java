/*
 * Supplies the fully qualified UploadUtilViewModel class name as a string key.
 */
package com.ixrito.app.ui.feature.upload.uploadutil;

public abstract class UploadUtilViewModel_HiltModules$KeyModule {
    public static String provide() {
        return "com.ixrito.app.ui.feature.upload.uploadutil.UploadUtilViewModel";
    }
}
