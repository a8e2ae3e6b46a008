package letest.ncertbooks.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    private static final long DURATION = 200;

    // Brings the view back up to its place.
    public static Animation slideUp(View view) {
        return slide(view, view.getHeight(), 0);
    }

    // Moves the view down out of sight, below its place.
    public static Animation slideDown(View view) {
        return slide(view, 0, view.getHeight());
    }

    private static Animation slide(View view, float fromY, float toY) {
        Animation animation = new TranslateAnimation(0, 0, fromY, toY);
        animation.setDuration(DURATION);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        return animation;
    }
}
