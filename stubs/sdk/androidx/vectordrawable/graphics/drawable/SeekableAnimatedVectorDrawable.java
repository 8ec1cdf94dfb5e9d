// Stand-in for androidx.vectordrawable.graphics.drawable.SeekableAnimatedVectorDrawable
// (vectordrawable-seekable, not served by a registry): plays an animated vector resource by handing
// on to the served AnimatedVectorDrawableCompat, with start/stop and end callbacks. Seeking is not
// offered (the app does not seek).
package androidx.vectordrawable.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SeekableAnimatedVectorDrawable extends Drawable implements Animatable {
    private final AnimatedVectorDrawableCompat delegate;
    private final List<AnimationCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Animatable2Compat.AnimationCallback bridge = new Animatable2Compat.AnimationCallback() {
        @Override
        public void onAnimationStart(Drawable drawable) {
            for (AnimationCallback callback : callbacks) {
                callback.onAnimationStart(SeekableAnimatedVectorDrawable.this);
            }
        }

        @Override
        public void onAnimationEnd(Drawable drawable) {
            for (AnimationCallback callback : callbacks) {
                callback.onAnimationEnd(SeekableAnimatedVectorDrawable.this);
            }
        }
    };

    // Held here because a drawable keeps its callback only weakly.
    private final Callback invalidation = new Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            scheduleSelf(what, when);
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            unscheduleSelf(what);
        }
    };

    private SeekableAnimatedVectorDrawable(AnimatedVectorDrawableCompat delegate) {
        this.delegate = delegate;
        delegate.setCallback(invalidation);
        delegate.registerAnimationCallback(bridge);
    }

    /** Null when the resource is no animated vector. */
    public static SeekableAnimatedVectorDrawable create(Context context, int resId) {
        AnimatedVectorDrawableCompat drawable = AnimatedVectorDrawableCompat.create(context, resId);
        return drawable == null ? null : new SeekableAnimatedVectorDrawable(drawable);
    }

    /**
     * Callbacks can only be added, or cleared all at once; androidx also removes a single one
     * through unregisterAnimationCallback.
     */
    public void registerAnimationCallback(AnimationCallback callback) {
        callbacks.add(callback);
    }

    public void clearAnimationCallbacks() {
        callbacks.clear();
    }

    @Override
    public void start() {
        delegate.start();
    }

    @Override
    public void stop() {
        delegate.stop();
    }

    @Override
    public boolean isRunning() {
        return delegate.isRunning();
    }

    @Override
    public void draw(Canvas canvas) {
        delegate.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        delegate.setBounds(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        delegate.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        delegate.setColorFilter(colorFilter);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getOpacity() {
        return delegate.getOpacity();
    }

    @Override
    public int getIntrinsicWidth() {
        return delegate.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return delegate.getIntrinsicHeight();
    }

    /**
     * Only start and end are ever reported, unlike androidx, whose callback also has update, pause
     * and resume.
     */
    public abstract static class AnimationCallback {
        public void onAnimationStart(SeekableAnimatedVectorDrawable drawable) {
        }

        public void onAnimationEnd(SeekableAnimatedVectorDrawable drawable) {
        }
    }
}
