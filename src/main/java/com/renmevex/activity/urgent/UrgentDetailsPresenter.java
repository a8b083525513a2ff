/*
 * Builds the fundraiser screen's content for the view behind UrgentDetailsModel. It makes three
 * tab fragments with titles, wraps them in a pager adapter sent back through setTabAdapter, and
 * fills an auto-playing slider with URLs for the main picture, extra pictures and documents.
 * initDialogs creates the donate dialog, whose amount callback goes to onProceed, while
 * showDonateNowDialog and isDialogShowing open and close it for the activity's button and back
 * key. The fragments are created once per presenter and reused if initViews runs again, but the
 * title and fragment lists are rebuilt each time.
 */
package com.renmevex.activity.urgent;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.mylibrary.imageslider.AutoLoopPager;
import com.example.mylibrary.imageslider.RecycleAdapter;
import com.facebook.R;
import com.renmevex.activity.urgent.fragments.about.AboutFragment;
import com.renmevex.activity.urgent.fragments.commentsFragment.CommentsOnFundFragment;
import com.renmevex.activity.urgent.fragments.updates.UpdatesFragment;
import com.renmevex.dialogs.DonateNowDialog;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class UrgentDetailsPresenter {
    private Context context;
    private UrgentDetailsModel urgentDetailsModel;
    /**
     * May be null; the fragments then receive null, and the slider stays empty.
     */
    private ResponseBody.ResData resData;

    private DonateNowDialog donateNowDialog;

    private List<String> banners;
    private ArrayList<String> fragmentNames;
    private ArrayList<Fragment> fragmentList;

    private AboutFragment aboutFragment;
    private UpdatesFragment updatesFragment;
    private CommentsOnFundFragment commentsFragment;

    UrgentDetailsPresenter(Context context, ResponseBody.ResData resData, UrgentDetailsModel urgentDetailsModel) {
        this.context = context;
        this.resData = resData;
        this.urgentDetailsModel = urgentDetailsModel;
    }

    /**
     * Calls setTabAdapter synchronously before it sets up the slider.
     */
    void initViews(FragmentManager fragmentManager, AutoLoopPager autoLoopPager) {
        fragmentList = new ArrayList<>();
        fragmentNames = new ArrayList<>();

        if (aboutFragment == null) {
            aboutFragment = new AboutFragment(resData);
        }
        if (updatesFragment == null) {
            updatesFragment = new UpdatesFragment();
        }
        if (commentsFragment == null) {
            commentsFragment = new CommentsOnFundFragment();
        }

        fragmentNames.add(context.getString(R.string.about));
        fragmentNames.add(context.getString(R.string.updates));
        fragmentNames.add(context.getString(R.string.comments));

        // fragmentList was just recreated, so it is always empty here. The fragments are added in
        // the same order as the titles above: about, updates, comments.
        if (fragmentList.isEmpty()) {
            fragmentList.add(aboutFragment);
            fragmentList.add(updatesFragment);
            fragmentList.add(commentsFragment);
        }

        // The updates and comments fragments get the record through setData, while the about
        // fragment got it in its constructor.
        updatesFragment.setData(resData);
        commentsFragment.setData(resData);

        FragmentPagerAdapter tabPagerAdapter = new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return fragmentNames.get(position);
            }
        };
        urgentDetailsModel.setTabAdapter(tabPagerAdapter);

        // 16 / 9f is float division, about 1.78; 16 / 9 would be integer 1.
        autoLoopPager.setAspectRatio(16 / 9f);
        banners = new ArrayList<>();

        // Slides are ordered main image, then extra images, then documents, each entry appended to
        // the same upload path. An extra-image value of ["a.jpg","b.jpg"] with no documents yields
        // three slides.
        if (resData != null) {
            /** adding main picture for fund raiser*/
            banners.add("https://fundhub.example/uploads/fundraiser/original/" + resData.getFundraiserImage());

            /** more pictures for fund raiser */
            try {
                if (resData.getFundraiserMoreImage() != null) {
                    JSONArray moreArray = new JSONArray(resData.getFundraiserMoreImage());
                    if (moreArray.length() > 0) {
                        for (int i = 0; i < moreArray.length(); i++) {
                            String image = moreArray.getString(i);
                            banners.add("https://fundhub.example/uploads/fundraiser/original/" + image);
                        }
                    }
                }
            } catch (JSONException e) {
                AppHelper.printLog("Exception in more image parsing");
            }

            /** adding docs for Fundraiser */
            if (resData.getFundraiserDoc() != null) {
                // This has its own try, so a malformed extra-image list still leaves the main
                // image and documents in the slider.
                try {
                    JSONArray docArray = new JSONArray(resData.getFundraiserDoc());
                    if (docArray.length() > 0) {
                        for (int i = 0; i < docArray.length(); i++) {
                            String image = docArray.getString(i);
                            banners.add("https://fundhub.example/uploads/fundraiser/original/" + image);
                        }
                    }
                } catch (JSONException e) {
                    AppHelper.printLog("Exception in doc image parsing");
                }
            }
        }

        /** slider for picture and docs */
        if (banners != null) {
            autoLoopPager.setAdapter(new MyAdapter(context, banners));
            autoLoopPager.setIndicatorAnimed(true);
            autoLoopPager.setAutoPlay(true);
        }
    }

    void initDialogs() {
        // Passes the dialog's chosen amount straight to the view's onProceed.
        donateNowDialog = new DonateNowDialog(context, amount -> {
            urgentDetailsModel.onProceed(amount);
        });
    }

    void showDonateNowDialog() {
        if (donateNowDialog != null) {
            // Skips showing when the dialog is already open or the activity is finishing. The cast
            // requires context to be an Activity.
            if (!donateNowDialog.isShowing() && !((Activity) context).isFinishing())
                donateNowDialog.show();
        }
    }

    /**
     * Dismisses an open dialog and returns true; onBackPressed uses that to consume the back
     * press.
     */
    boolean isDialogShowing() {
        if (donateNowDialog != null) {
            if (donateNowDialog.isShowing()) {
                donateNowDialog.dismiss();
                return true;
            }
        }
        return false;
    }

    private static class MyAdapter extends RecycleAdapter<MyAdapter.ViewHolder> {
        private List<String> datas;
        private Context context;
        private LayoutInflater layoutInflater;

        MyAdapter(Context context, List<String> datas) {
            this.datas = datas;
            this.context = context;
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        protected int getCount() {
            // A null list counts as zero slides.
            return datas == null ? 0 : datas.size();
        }

        @Override
        protected void onRecycleViewHolder(ViewHolder holder) {
        }

        @Override
        protected ViewHolder onCreateViewHolder(ViewGroup parent) {
            return new ViewHolder(layoutInflater.inflate(R.layout.item_banner_urgent, parent, false));
        }

        @Override
        protected void onBindViewHolder(ViewHolder holder, int position) {
            // Loads the URL at this position into the slide's image view through AppHelper's Glide
            // helper.
            AppHelper.loadImageWithGlide(context, holder.imageView, String.valueOf(
                    Uri.parse(datas.get(position))));
        }

        class ViewHolder extends RecycleAdapter.ViewHolder {
            private ImageView imageView;

            ViewHolder(View convertView) {
                super(convertView);

                imageView = convertView.findViewById(R.id.image);
            }
        }
    }
}
