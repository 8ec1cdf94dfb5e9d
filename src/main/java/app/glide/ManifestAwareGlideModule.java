/*
 * Adds GlideModuleConfig defaults on top of AbstractGlideModule: manifest parsing stays enabled,
 * and configure leaves the GlideBuilder untouched unless a subclass overrides it.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

public abstract class ManifestAwareGlideModule extends AbstractGlideModule implements GlideModuleConfig {

    public boolean isManifestParsingEnabled() {
        return true;
    }

    @Override
    public void configure(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Default empty.
    }
}
