/*
 * Shows the three-page intro, hands the pager, button and indicator row to IntroPresenter, and
 * records that the intro was shown. The button closes this screen and opens HomeActivity, and
 * onDestroy has the presenter drop the page listeners it attached.
 */
package com.renmevex.activity.introSplash;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renmevex.R;
import com.renmevex.activity.home.HomeActivity;
import com.renmevex.utils.BaseActivity;
import com.renmevex.views.IntroViewPager;

public class IntroActivity extends BaseActivity implements IntroModel {
    @BindView(R.id.tv_skip_or_start_btn)
    AppCompatButton skipOrStartBtn;
    @BindView(R.id.ll_indicating_circles)
    LinearLayout indicatingCircles;
    @BindView(R.id.vp_intro)
    IntroViewPager introViewPager;
    private IntroPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag exists only from KitKat on. It is set before the layout is
        // inflated, so the window already has it when content is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_intro);
        presenter = new IntroPresenter(this, this);
        presenter.loadViewPager(getSupportFragmentManager(), introViewPager, skipOrStartBtn, indicatingCircles);
        // The flag is saved as soon as the screen is created, so it is true even if the user
        // leaves before reaching the last page.
        dataStorage.saveBoolean("is_intro_shown", true);
    }

    @OnClick(R.id.tv_skip_or_start_btn)
    public void onSkip() {
        // Finishing removes the intro from the back stack, so Back from HomeActivity does not
        // return here.
        finish();
        next_Page(this, HomeActivity.class);
    }

    @Override
    protected void onDestroy() {
        // The listener is cleared before super, so the pager stops calling into the presenter
        // while the activity is torn down.
        presenter.clearListener(introViewPager);
        super.onDestroy();

    }
}
