/*
 * Base module for GlideModuleRegistry whose registerServices does nothing, so subclasses override
 * it only when they register components.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class AbstractGlideModule implements GlideModuleRegistry {
    @Override
    public void registerServices(@NonNull Context context, @NonNull Glide glide,
        @NonNull Registry registry) {
        // Default empty.
    }
}
