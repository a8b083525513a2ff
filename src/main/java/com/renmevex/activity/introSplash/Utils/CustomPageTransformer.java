/*
 * Fades and shrinks the views of each intro page as it slides, driven by the offset from the
 * centre that ViewPager passes in. Each view is looked up by id and skipped if absent, so a layout
 * that lacks some of these ids still works. Only pages that are partly on screen change.
 */
package com.renmevex.activity.introSplash.Utils;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.renmevex.R;

public class CustomPageTransformer implements ViewPager.PageTransformer {
    /**
     * position is 0 for the centred page, -1 one page width to the left and 1 one page width to
     * the right. ViewPager calls this for each attached page as it scrolls.
     */
    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        // The offset is symmetric, so pages left and right at the same distance get equal values.
        // 1 - alpha * 2 gives 1 at rest, 0.5 at offset 0.25 and 0 at offset 0.5; scales stay at 0
        // beyond that, so no image is drawn mirrored. At rest every view is set back to 1.
        float alpha = Math.abs(position);
        // A page at or beyond one full width away is left as it is and keeps the values from its
        // last call.
        if (position <= -1 || position >= 1) {
            // page is fully off-screen, nothing to animate
        } else if (position == 0) {
            View title = view.findViewById(R.id.tv_intro_title);
            if (title != null) title.setAlpha(1 - alpha * 2);
            View subTitle = view.findViewById(R.id.tv_intro_sub_title);
            if (subTitle != null) subTitle.setAlpha(1 - alpha * 2);
            View topImage = view.findViewById(R.id.iv_top_image);
            if (topImage != null) {
                topImage.setScaleX(1 - alpha * 2);
                topImage.setScaleY(1 - alpha * 2);
                topImage.setAlpha(1 - alpha * 2);
            }
            // Title, subtitle and top image are set above. This loop covers the remaining six ids,
            // so all nine views match the moving branch.
            for (int id : new int[]{R.id.tv_intro_desc, R.id.tv_intro_location_name, R.id.iv_journey,
                    R.id.tv_intro_link, R.id.iv_pins, R.id.iv_calendar}) {
                View other = view.findViewById(id);
                if (other != null) { other.setAlpha(1); other.setScaleX(1); other.setScaleY(1); }
            }
        } else {
            // Example: at position 0.1, alpha is 0.1 and every value below is 0.8. At -0.4, every
            // value is 0.2.
            View title = view.findViewById(R.id.tv_intro_title);
            if (title != null) title.setAlpha(1 - alpha * 2);

            View subTitle = view.findViewById(R.id.tv_intro_sub_title);
            if (subTitle != null) subTitle.setAlpha(1 - alpha * 2);

            View topImage = view.findViewById(R.id.iv_top_image);
            if (topImage != null) {
                // Only the top image, journey and calendar views are scaled. The others change
                // alpha alone.
                topImage.setScaleX(Math.max(0, 1 - alpha * 2));
                topImage.setScaleY(Math.max(0, 1 - alpha * 2));
                topImage.setAlpha(1 - alpha * 2);
            }

            View desc = view.findViewById(R.id.tv_intro_desc);
            if (desc != null) desc.setAlpha(1 - alpha * 2);

            View locationName = view.findViewById(R.id.tv_intro_location_name);
            if (locationName != null) locationName.setAlpha(1 - alpha * 2);

            View journeyImg = view.findViewById(R.id.iv_journey);
            if (journeyImg != null) {
                journeyImg.setScaleX(Math.max(0, 1 - alpha * 2));
                journeyImg.setScaleY(Math.max(0, 1 - alpha * 2));
                journeyImg.setAlpha(1 - alpha * 2);
            }

            View link = view.findViewById(R.id.tv_intro_link);
            if (link != null) link.setAlpha(1 - alpha * 2);

            View pins = view.findViewById(R.id.iv_pins);
            if (pins != null) pins.setAlpha(1 - alpha * 2);

            View calendar = view.findViewById(R.id.iv_calendar);
            if (calendar != null) {
                calendar.setScaleX(Math.max(0, 1 - alpha * 2));
                calendar.setScaleY(Math.max(0, 1 - alpha * 2));
                calendar.setAlpha(1 - alpha * 2);
            }
        }
    }
}
