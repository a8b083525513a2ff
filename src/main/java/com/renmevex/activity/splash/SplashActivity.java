/*
 * Shows a progress splash while the presenter loads category types, then moves to the next screen.
 * A reply goes to the presenter's onApiSuccess and a failure goes straight to onDataLoaded, and
 * both lead to checkAndMove. checkAndMove calls back moveTo, which starts the intro or the home
 * screen and finishes this one.
 */
package com.renmevex.activity.splash;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.renmevex.R;
import com.renmevex.activity.home.HomeActivity;
import com.renmevex.activity.introSplash.IntroActivity;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.BaseActivity;

import retrofit2.Response;

public class SplashActivity extends BaseActivity implements SplashModel {

    @BindView(R.id.progress)
    ProgressBar splashProgress;

    private SplashPresenter splashPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        splashPresenter = new SplashPresenter(this, retrofitHelper, dataStorage, this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only after creation, so each return to this screen starts a
        // new load.
        splashPresenter.loadCategories();
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        super.onSuccess(response);
        splashPresenter.onApiSuccess(response);
    }

    /**
     * A failed request moves on too, as the offline case does, so the splash never stays.
     */
    @Override
    public void onFail(int responseCode, String errorMessage) {
        super.onFail(responseCode, errorMessage);
        onDataLoaded();
    }

    @Override
    public void moveTo(int index) {
        // Index 0 opens the intro and 1 opens home. Any other index starts nothing but still hides
        // the progress and finishes.
        switch (index) {
            case 0:
                this.next_Page(this, IntroActivity.class);
                break;
            case 1:
                this.next_Page(this, HomeActivity.class);
                break;
            default: {
            }
        }
        splashProgress.setVisibility(View.GONE);
        // Finishing removes the splash, so pressing back on the next screen does not return here.
        finish();
    }

    @Override
    public void onDataLoaded() {
        splashPresenter.checkAndMove();
    }

}
