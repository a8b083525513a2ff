/*
 * Base screen that prepares shared helpers and routes API replies. onCreate creates storage, Gson,
 * the API helper and the permission handler right after super. A subclass must call super.onCreate
 * before using any of them. The activity passes itself as the API callback, so replies land in
 * onSuccess and onFail, which only log and are meant to be extended. setContentView binds
 * ButterKnife views after inflating. Navigation and helper methods wrap intents and the AppHelper
 * calls.
 */
package com.renmevex.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renmevex.network.ApiCallBack;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;

import java.util.List;

import butterknife.ButterKnife;
import retrofit2.Response;

/**
 * Base of every screen: sets up storage, Gson, the API helper (replies come back to onSuccess /
 * onFail) and permissions before the subclass's onCreate body, and binds views in setContentView.
 */
public class BaseActivity extends AppCompatActivity implements ApiCallBack {
    /**
     * These fields stay null until onCreate has run.
     */
    protected RetrofitHelper retrofitHelper;
    protected DataStorage dataStorage;
    protected Gson gson;
    protected PermissionsHandler permissionsHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataStorage = new DataStorage(this);
        gson = new Gson();
        // The activity is its own ApiCallBack, so replies come back to onSuccess and onFail here.
        retrofitHelper = new RetrofitHelper(this, true, this);
        permissionsHandler = new PermissionsHandler(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must come after the layout exists so the bound fields find their views; only
        // this overload binds.
        ButterKnife.bind(this);
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        // Logs the request address; subclasses that override it can call super to keep this log.
        AppHelper.printLog("onSuccess: " + response.raw().request().url());
    }

    @Override
    public void onFail(int responseCode, String errorMessage) {
        AppHelper.printLog("onFail: " + responseCode + " " + errorMessage);
    }

    public void next_Page(Context from, Class<?> to) {
        // Starts from the given context, which can differ from this activity.
        from.startActivity(new Intent(from, to));
    }

    public void next_Page(Context from, Class<?> to, Bundle extras) {
        from.startActivity(new Intent(from, to).putExtras(extras));
    }

    /** Opens the screen with the row's layout, image and card as shared elements. */
    public void openWithCardTransition(Context from, Class<?> to, Bundle extras,
                                       LinearLayout layout, ImageView image, CardView card) {
        // These names must match the transition names in the target screen's layout for the
        // shared-element move to work.
        ViewCompat.setTransitionName(layout, "stat_layout");
        ViewCompat.setTransitionName(image, "image");
        ViewCompat.setTransitionName(card, "card");
        // Each pair links a view to its transition name; the bundle made here carries the
        // animation.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                Pair.create(layout, "stat_layout"), Pair.create(image, "image"), Pair.create(card, "card"));
        from.startActivity(new Intent(from, to).putExtras(extras), options.toBundle());
    }

    public boolean isLoggedIn() {
        // Login state is read from storage on every call.
        return dataStorage.getBoolean("is_logged");
    }

    public void animateRecyclerView(RecyclerView recyclerView) {
        AnimationHelper.animateRecyclerView(recyclerView);
    }

    public void hideKeyboard() {
        AppHelper.hideKeyboard(this);
    }

    public void showSnack(String message) {
        // Anchored to the content root, so it works with any layout.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    /** The fundraiser types cached under "category_type", or null. */
    public List<ResponseBody.CategoriesList> getFundRaisingData() {
        // The stored JSON is parsed into a list of types on every call.
        return gson.fromJson(dataStorage.getArrayListString("category_type"),
                new TypeToken<List<ResponseBody.CategoriesList>>() {}.getType());
    }
}
