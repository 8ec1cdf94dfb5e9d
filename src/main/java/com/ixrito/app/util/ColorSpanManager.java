/*
 * Animates the text of a TextView by giving each character its own color span that blends between
 * a start and an end color. The constructor uppercases the text, makes it spannable and attaches
 * one ColorSpan per character. The Animation's time drives setProcess, which lets the chosen MODE
 * set each span's blend value and then redraws the view. Starting an animation reattaches the
 * spans and installs an end listener that, except in ALL_IN mode, resets and removes them so the
 * text returns to its plain color.
 */
package com.ixrito.app.util;

import android.animation.ArgbEvaluator;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.TextView;

public class ColorSpanManager {

    private TextView mTextView;

    /**
     * Pattern used by updateSpans; KNIGHT_RIDER maps to roundTripSmooth.
     */
    private MODE mMode = MODE.KNIGHT_RIDER;
    private Spannable mSpanableText;
    /**
     * Read on every animation frame; when false, time runs from 1 down to 0.
     */
    private boolean mAnimForward = true;
    private ColorSpan[] mColorSpans;
    /**
     * Default duration in ms, reapplied by prepairAnimation on every start.
     */
    private long mAnimationTime = 500;
    private int mColorStart;
    private int mColorEnd;
    // needed for animation
    private float mSmoothFactor = 0.4f;

    private Animation animation = null;


    /**
     * The TextView must already hold its text, since init reads it once and sizes the span array
     * from it.
     */
    public ColorSpanManager(TextView drawerHeaderText, int _start, int _end) {
        mTextView = drawerHeaderText;
        mColorStart = _start;
        mColorEnd = _end;
        init();
    }

    /**
     * mColorSpans is still null at construction, so removeSpan does nothing here. Setting the text
     * with BufferType.SPANNABLE is what makes getText return a Spannable for the cast below.
     */
    private void init() {
        animation = new Animation() {
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (mAnimForward) {
                    setProcess(interpolatedTime);
                } else {
                    setProcess(1 - interpolatedTime);
                }
            }
        };

        // Clean and generate spans
        removeSpan();

        // generate spannable text
        CharSequence text = mTextView.getText();
        text = text.toString().toUpperCase();
        mTextView.setText(text, TextView.BufferType.SPANNABLE);
        mSpanableText = (Spannable) mTextView.getText();

        // generate and apply spans
        mColorSpans = new ColorSpan[text.length()];
        // Each span covers exactly one character, from index i to i+1.
        for (int i = 0; i < mColorSpans.length; i++) {
            mColorSpans[i] = new ColorSpan(mColorStart, mColorEnd);
            mSpanableText.setSpan(mColorSpans[i], i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Errors raised while removing spans are swallowed.
     */
    private void removeSpan() {
        if (mColorSpans != null) {
            try {
                for (int i = 0; i < mColorSpans.length; i++) {
                    mSpanableText.removeSpan(mColorSpans[i]);
                }
            } catch (Exception ex) {
            }
        }
    }

    private void updateSpans(float _process) {
        // Dispatches one frame to the pattern for the current mode; setProcess redraws the view
        // afterwards.
        switch (mMode) {
            case FADE_ALL:
                fadeAll(_process);
                break;
            case ROUND_TRIP:
                roundTrip(_process);
                break;
            case KNIGHT_RIDER:
                roundTripSmooth(_process);
                break;
            case ALL_IN:
                allInSmooth(_process);
                break;
        }
    }

    /**
     * starts Animation backwards
     */
    public void startBackAnimation() {
        mAnimForward = false;
        prepairAnimation();
        mTextView.startAnimation(animation);
    }

    /**
     * starts Animation
     */
    public void startForwardAnimation() {
        mAnimForward = true;
        prepairAnimation();
        mTextView.startAnimation(animation);
    }

    /**
     * @param _repeat         start at 0
     * @param _repeatModeFlag Animation.RESTART or Animation.REVERSE
     */
    public void startAnimation(long _time, long _offset, int _repeat, int _repeatModeFlag) {
        mAnimForward = true;
        // Must run before the setters below, because prepairAnimation resets the duration to
        // mAnimationTime and would otherwise overwrite _time.
        prepairAnimation();

        animation.setDuration(_time);
        animation.setStartOffset(_offset);
        animation.setRepeatCount(_repeat);
        animation.setRepeatMode(_repeatModeFlag);
        mTextView.startAnimation(animation);
    }

    /**
     * Reattaches the spans and resets the duration and end listener before every start. The spans
     * must be attached again because the end listener removes them in every mode except ALL_IN.
     */
    private void prepairAnimation() {
        // reattach spans in case a previous run removed them
        for (int i = 0; i < mColorSpans.length; i++) {
            mSpanableText.setSpan(mColorSpans[i], i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        animation.setDuration(mAnimationTime);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // The listener clears itself after one run; the next start installs a fresh one.
                animation.setAnimationListener(null);
                // ALL_IN keeps its spans and their final blend values, so the filled-in colors
                // stay on screen.
                if (getMode() != MODE.ALL_IN) {
                    // set all color spans zero
                    for (int i = 0; i < mColorSpans.length; i++) {
                        mColorSpans[i].setProcess(0);
                    }
                    // remove spans
                    removeSpan();
                }
                // call final frame
                mTextView.invalidate();
            }
        });
    }

    /**
     * Moves a peak across the text. pos grows from 0 to length+3 and the peak sits at index pos-3,
     * so it enters before the first character. Example for 5 characters at ratio 0.5: pos is 4, so
     * index 1 gets 1, indexes 0 and 2 get 0.6, index 3 gets 0.2 and index 4 gets 0. At ratio 0,
     * every character is 0.
     */
    private void roundTripSmooth(float openRatio) {
        int additionalSteps = 3;
        float pos = ((mColorSpans.length + additionalSteps) * openRatio);

        for (int i = 0; i < mColorSpans.length; i++) {
            float clear = Math.abs(i - pos + additionalSteps) * mSmoothFactor;
            if (1 - clear < 0) {
                mColorSpans[i].setProcess(0);
            } else {
                mColorSpans[i].setProcess(1 - clear);
            }
        }
    }

    /**
     * Same moving peak, but a span's value only rises, so characters stay colored after the peak
     * passes and the text fills up. Nothing resets the values in this mode, so a later run starts
     * from the values left by the previous one.
     */
    private void allInSmooth(float openRatio) {
        int additionalSteps = 3;
        float pos = ((mColorSpans.length + additionalSteps) * openRatio);

        for (int i = 0; i < mColorSpans.length; i++) {
            float clear = Math.abs(i - pos + additionalSteps) * mSmoothFactor;
            float process = 1 - clear;
            if (process < 0) {
                continue;
            } else {
                if (mColorSpans[i].getProcess() < process) {
                    mColorSpans[i].setProcess(process);
                }
            }
        }
    }

    /**
     * Exactly one character is fully colored and the rest not at all. Example: 5 characters at
     * ratio 0.5 give round(2.5) - 1 = 2. At ratio 0 the index is -1, so no character is colored.
     */
    private void roundTrip(float openRatio) {
        int dif = mColorSpans.length;
        int pos = Math.round(dif * openRatio) - 1;
        for (int i = 0; i < mColorSpans.length; i++) {
            if (i != pos) {
                mColorSpans[i].setProcess(0);
            } else {
                mColorSpans[i].setProcess(1);
            }
        }
    }

    private void fadeAll(float _openRatio) {
        // Every character gets the same blend.
        for (int i = 0; i < mColorSpans.length; i++) {
            mColorSpans[i].setProcess(_openRatio);
        }
    }

    /**
     * set position
     *
     * @param openRatio percent
     */
    public void setProcess(float openRatio) {
        // Applies the mode's pattern, then invalidates the view so the new span colors are drawn.
        updateSpans(openRatio);
        mTextView.invalidate();
    }

    public MODE getMode() {
        return mMode;
    }

    public void setMode(MODE mode) {
        this.mMode = mode;
    }

    public long getAnimationTime() {
        return mAnimationTime;
    }

    public void setAnimationTime(long animationTime) {
        this.mAnimationTime = animationTime;
    }

    public void setInterpolator(Interpolator i) {
        animation.setInterpolator(i);
    }

    public enum MODE {
        ROUND_TRIP,
        KNIGHT_RIDER,
        FADE_ALL,
        ALL_IN
    }

    /**
     * A foreground span whose color is computed at draw time. mProcess 0 gives the start color, 1
     * gives the end color, and values in between are blended per ARGB channel by ArgbEvaluator.
     * The color passed to super is only a base value, since updateDrawState replaces it.
     */
    public static class ColorSpan extends ForegroundColorSpan {

        private int mStart = 0;
        private int mEnd;
        private float mProcess;
        private ArgbEvaluator mEvaluator;

        public ColorSpan(int start, int end) {
            super(start);
            mStart = start;
            mEnd = end;
            mProcess = 0;
            mEvaluator = new ArgbEvaluator();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Called whenever the text is drawn, so a changed process takes effect on the next
            // invalidate.
            ds.setColor(getCurrentColor());
        }

        private int getCurrentColor() {
            return (Integer) mEvaluator.evaluate(mProcess, mStart, mEnd);
        }

        public int getStart() {
            return mStart;
        }

        public void setStart(int _color) {
            mStart = _color;
        }

        public int getGoal() {
            return mEnd;
        }

        public void setGoal(int _color) {
            mEnd = _color;
        }

        public float getProcess() {
            return mProcess;
        }

        public void setProcess(float mProcess) {
            this.mProcess = mProcess;
        }

        @Override
        public String toString() {
            return "ColorSpan{" +
                    "mStart=" + mStart +
                    ", mEnd=" + mEnd +
                    ", mEvaluator=" + mEvaluator +
                    ", mProcess=" + mProcess +
                    ", color=" + getCurrentColor() +
                    '}';
        }
    }
}
