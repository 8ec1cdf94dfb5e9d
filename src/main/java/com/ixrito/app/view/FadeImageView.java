/*
 * Image view that can cross-fade from its current drawable to a new one. When animation is on and
 * a drawable is already shown, the old drawable moves to the background while a transition from
 * transparent to the new drawable plays over it. A delayed task then clears the background. The
 * fade length can be set and defaults to 300 ms.
 */
package com.ixrito.app.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FadeImageView extends ImageView {
	private static final int FADE_IN_TIME = 300; // msec

	public FadeImageView(Context context) {
		super(context);
	}

	public FadeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FadeImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {	
		// Replaces the drawable directly when fading is off or there is nothing to fade from.
		if (!isAnimation() || getDrawable() == null) {
			super.setImageDrawable(drawable);
			return;
		}

		TransitionDrawable td = new TransitionDrawable(new Drawable[] {
				new ColorDrawable(android.graphics.Color.TRANSPARENT), drawable });
			setBackgroundDrawable(getDrawable());
		super.setImageDrawable(td);
		td.startTransition(mFadeTime);

		Handler handler = new Handler();
		Runnable run = new Runnable() {
			@SuppressWarnings("deprecation")
			public void run() {
				FadeImageView.this.setBackgroundDrawable(null);
			}
		};
		// Clears the old background once the fade has ended plus a 200 ms margin, e.g. after 500
		// ms with the default fade.
		handler.postDelayed(run, mFadeTime + 200);
	}

	
private boolean mAnimation = false;


public boolean isAnimation() {
   return mAnimation;
}  

public void setAnimation(boolean animation) {
   this.mAnimation = animation;
}


public int getFadeTime() {
	return mFadeTime;
}

public void setFadeTime(int fadeTime) {
	mFadeTime = fadeTime;
}


private int mFadeTime = FADE_IN_TIME;



}
