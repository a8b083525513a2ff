/*
 * Sets up the intro pager: it installs a three-page adapter and the fade transformer, builds one
 * indicator circle per page, and keeps the circles and the button text in step with the selected
 * page through a page-change listener. The page count 3 appears in the adapter call, in the circle
 * loop and in the index guard, and 2 is the last index, so all of them must change together.
 */
package com.renmevex.activity.introSplash;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renmevex.R;
import com.renmevex.activity.introSplash.Utils.CustomPageTransformer;
import com.renmevex.activity.introSplash.Utils.ScreenSlidePagerAdapter;
import com.renmevex.views.IntroViewPager;

class IntroPresenter {
    private Context context;
    private IntroModel model;
    private boolean isOpaque = true;

    IntroPresenter(Context context, IntroModel model) {
        this.context = context;
        this.model = model;
    }

    /**
     * The pager, button and circle row must already be bound. The listener captures the button and
     * the row until clearListener runs.
     */
    void loadViewPager(FragmentManager fm, IntroViewPager introViewPager,
                       Button skipOrStartBtn, LinearLayout indicatingCircles) {
        ScreenSlidePagerAdapter mPagerAdapter = new ScreenSlidePagerAdapter(fm,
                3);
        introViewPager.setAdapter(mPagerAdapter);
        introViewPager.setPageTransformer(false, new CustomPageTransformer());
        introViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setIndicator(position, indicatingCircles);
                // Every other page gets skip again, so swiping back from the last page restores
                // the label.
                if (position == 2)
                    skipOrStartBtn.setText(context.getString(R.string.start));
                else
                    skipOrStartBtn.setText(context.getString(R.string.skip));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        buildCircles(indicatingCircles);
    }

    private void buildCircles(LinearLayout indicatingCircles) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Converts 5 dp to pixels and rounds to the nearest pixel. Density 2.0 gives 10.5,
        // truncated to 10, and density 1.5 gives 8.
        int padding = (int) (5 * scale + 0.5f);

        for (int i = 0; i < 3; i++) {

            ImageView circle = new ImageView(context);
            circle.setImageResource(R.drawable.ic_baseline_fiber_manual_record_24px);
            circle.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            circle.setAdjustViewBounds(true);
            circle.setPadding(padding, padding, padding, padding);
            // Circles are appended, so child indexes 0 to 2 match page indexes only if the row
            // starts empty.
            indicatingCircles.addView(circle);
        }
        setIndicator(0, indicatingCircles);
    }

    private void setIndicator(int index, LinearLayout indicatingCircles) {
        // An index of 3 or more leaves the colors unchanged. Within range, the chosen circle turns
        // black and the other two turn grey.
        if (index < 3) {
            for (int i = 0; i < 3; i++) {
                ImageView circle = (ImageView) indicatingCircles.getChildAt(i);
                if (i == index) {
                    circle.setColorFilter(context.getResources().getColor(R.color.md_black_1000));
                } else {
                    circle.setColorFilter(context.getResources().getColor(R.color.md_grey_300));
                }
            }
        }
    }

    void clearListener(IntroViewPager introViewPager) {
        // Null-safe so it can run from onDestroy. It removes every page-change listener on the
        // pager, including the one added in loadViewPager.
        if (introViewPager != null) {
            introViewPager.clearOnPageChangeListeners();
        }
    }
}
