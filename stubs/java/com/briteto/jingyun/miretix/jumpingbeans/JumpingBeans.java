// Stand-in for the JumpingBeans library (net.frakbot:jumpingbeans, not served by Maven Central),
// in the package the app imports it from: makes a range of a TextView's text jump, letter after
// letter, until stopJumping puts the plain text back.
package com.briteto.jingyun.miretix.jumpingbeans;

import android.animation.ValueAnimator;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class JumpingBeans {
    private final TextView textView;
    private final CharSequence original;
    private final List<ValueAnimator> animators;

    private JumpingBeans(TextView textView, CharSequence original, List<ValueAnimator> animators) {
        this.textView = textView;
        this.original = original;
        this.animators = animators;
    }

    public static Builder with(TextView textView) {
        return new Builder(textView);
    }

    public void stopJumping() {
        for (ValueAnimator animator : animators) {
            animator.cancel();
        }
        // Restores the text captured at build, undoing any text set since; the library instead
        // strips only its jumping spans from the view's current text.
        textView.setText(original);
    }

    public static class Builder {
        private final TextView textView;
        private int start;
        private int end;
        private int loopDuration = 1300;
        private boolean wave = true;

        Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder makeTextJump(int start, int end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setLoopDuration(int loopDuration) {
            this.loopDuration = loopDuration;
            return this;
        }

        public Builder setIsWave(boolean wave) {
            this.wave = wave;
            return this;
        }

        public JumpingBeans build() {
            CharSequence original = textView.getText();
            SpannableStringBuilder text = new SpannableStringBuilder(original);
            List<ValueAnimator> animators = new ArrayList<>();
            int count = Math.max(1, end - start);
            for (int i = start; i < end; i++) {
                final BeanSpan span = new BeanSpan();
                // In this stub each letter moves for the whole loop; the library's letters jump
                // for only part of it, set by its animated duty cycle, and rest for the remainder.
                ValueAnimator animator = ValueAnimator.ofFloat(0f, -1f, 0f);
                animator.setDuration(loopDuration);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                if (wave) {
                    animator.setStartDelay((long) loopDuration * (i - start) / count);
                }
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        span.shift = (Float) animation.getAnimatedValue();
                        textView.invalidate();
                    }
                });
                text.setSpan(span, i, i + 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                animators.add(animator);
                animator.start();
            }
            textView.setText(text);
            return new JumpingBeans(textView, original, animators);
        }
    }

    /** lifts its letter by a share of the text's ascent */
    static final class BeanSpan extends SuperscriptSpan {
        float shift;

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.baselineShift += (int) (shift * paint.ascent() * 0.5f);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.baselineShift += (int) (shift * paint.ascent() * 0.5f);
        }
    }
}
