package unnamed;

import android.animation.ValueAnimator;

import com.braverex.support.tooltip.accessibility.AccessActiveScrollService;

/**
 * Moves the hand icon on each animation frame to animate a scroll gesture.
 */
public final class ScrollServiceAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final float offset;
    final AccessActiveScrollService service;

    public ScrollServiceAnimationListener(AccessActiveScrollService service, float offset) {
        // Storage reference of service and offset
        this.service = service;
        this.offset = offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The icon's Y is the offset minus the animated value, so a rising value moves it upward.
        // Example: 800 - 150 = 650.
        service.scrollHandIcon.setY(offset - (float) valueAnimator.getAnimatedValue());
    }
}
