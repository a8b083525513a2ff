/*
 * Image slider that keeps a ViewPager and a row of page dots in step and can advance pages on a
 * timer. The pager fills the frame and the dots are added after it, so they draw on top, centred
 * at the bottom. A page-change listener calls showDot on every page change, whether swiped or
 * automatic. Auto play is one Runnable that moves one page forward and then posts itself again
 * through schedule. Attach and detach start and cancel that loop, so it only runs while the view
 * is on screen. onMeasure fixes the height from the width when an aspect ratio is set.
 */
package com.example.mylibrary.imageslider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Image slider: a pager at a fixed aspect ratio with page dots at the bottom; with auto play it
 * moves to the next page every few seconds and loops from the last page to the first.
 */
public class AutoLoopPager extends FrameLayout {

    /**
     * Delay between automatic page moves, in milliseconds.
     */
    private static final long INTERVAL_MS = 3000;

    private final ViewPager pager;
    private final LinearLayout dots;
    private float aspectRatio;
    private boolean indicatorAnimed, autoPlay;

    /**
     * Runs once per interval: it moves forward one page and then reschedules itself, which keeps
     * auto play going. With 3 pages and page 2 showing, (2 + 1) % 3 = 0, so it wraps to the first
     * page.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            // With no adapter or a single page there is nothing to move to, but schedule still
            // runs, so the timer keeps running.
            if (adapter != null && adapter.getCount() > 1)
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
            schedule();
        }
    };

    public AutoLoopPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        // Added after the pager so the dots draw above the pages.
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    /** Width divided by height. */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // The height is derived from this ratio in onMeasure, so a new layout pass is needed.
        requestLayout();
    }

    public void setAdapter(RecycleAdapter<?> adapter) {
        pager.setAdapter(adapter.toPagerAdapter());
        // One dot per page, built from the count at this call; the dots are rebuilt only by a
        // later setAdapter.
        dots.removeAllViews();
        // 8 dp in pixels; at density 2.0 each dot is 16 px, with 8 px gaps on each side and 16 px
        // above and below.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.WHITE);
            dot.setBackground(circle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            dots.addView(dot, params);
        }
        // Marks the current page at once, since the page-change listener only fires on a later
        // change.
        showDot(pager.getCurrentItem());
    }

    /** With true the current dot grows when its page is selected. */
    public void setIndicatorAnimed(boolean indicatorAnimed) {
        // Only affects later showDot calls; dots already shown keep their scale.
        this.indicatorAnimed = indicatorAnimed;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Also cancels any pending move when auto play is turned off.
        schedule();
    }

    private void schedule() {
        // Removes any pending move first, so at most one is ever queued.
        removeCallbacks(next);
        // Posts only while attached; onAttachedToWindow calls this again to start the loop.
        if (autoPlay && isAttachedToWindow()) postDelayed(next, INTERVAL_MS);
    }

    private void showDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            View dot = dots.getChildAt(i);
            // The selected dot is 1.5 times larger and fully opaque; the others are normal size at
            // half opacity. A position with no dot leaves all of them dim.
            float scale = i == position ? 1.5f : 1f;
            dot.setAlpha(i == position ? 1f : 0.5f);
            // Animated scaling is used only with indicatorAnimed; otherwise the scale is set
            // directly.
            if (indicatorAnimed) dot.animate().scaleX(scale).scaleY(scale);
            else {
                dot.setScaleX(scale);
                dot.setScaleY(scale);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop before detaching, so no queued move runs on a detached view.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0) {
            // Height is width divided by ratio, truncated: 1080 px wide at 16/9 gives 607 px. A
            // ratio of zero or less keeps normal measuring.
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
