package com.renmevex.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

/** Small view animations built in code. */
public class AnimationHelper {

    private static Animation translate(float fromX, float toX, float fromY, float toY) {
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(300);
        return anim;
    }

    /** Shakes a view sideways, e.g. a field with a wrong value. */
    public static void doShakeAnim(Context context, View view) {
        Animation anim = new TranslateAnimation(0, 10, 0, 0);
        anim.setDuration(500);
        anim.setInterpolator(new CycleInterpolator(5));
        view.startAnimation(anim);
    }

    public static void slideDownAndShow(View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(translate(0, 0, -1, 0));
    }

    /** Slides the view out to the right; it is GONE at once (its parent draws the exit). */
    public static void slideToRightAndHide(View view) {
        view.startAnimation(translate(0, 1, 0, 0));
        view.setVisibility(View.GONE);
    }

    /** Shows a view rising from below its place. */
    public static void slideUp(Context context, View view) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(translate(0, 0, 1, 0));
    }

    /** Fades in the rows of a list one after another. */
    static void animateRecyclerView(RecyclerView recyclerView) {
        Animation anim = new AlphaAnimation(0f, 1f);
        anim.setDuration(400);
        recyclerView.setLayoutAnimation(new LayoutAnimationController(anim, 0.15f));
        recyclerView.scheduleLayoutAnimation();
    }
}
