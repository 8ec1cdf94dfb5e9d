/*
 * Supplies the fully qualified UploadViewModel class name as a string key.
 */
package com.ixrito.app.ui.feature.upload;

public abstract class UploadViewModel_HiltModules$KeyModule {
    public static String provide() {
        return "com.ixrito.app.ui.feature.upload.UploadViewModel";
    }
}
