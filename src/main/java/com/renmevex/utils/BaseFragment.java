/*
 * Gives each subclass fragment shared helpers, built in onCreate: a DataStorage, a Gson and a
 * RetrofitHelper that reports back to this fragment, since the class itself implements
 * ApiCallBack. onCreateView lets the subclass build the layout in onMakeView and then binds
 * ButterKnife fields to that view, so annotated fields are set only after that call. The default
 * onSuccess and onFail only log, and subclasses override them to read replies. The remaining
 * methods start activities, read the stored login flag and animate lists.
 */
package com.renmevex.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.renmevex.network.ApiCallBack;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;

import butterknife.ButterKnife;
import retrofit2.Response;

/**
 * Base of every page: sets up storage, Gson and the API helper (replies come back to onSuccess /
 * onFail) in onCreate, and binds the view made by onMakeView.
 */
public abstract class BaseFragment extends Fragment implements ApiCallBack {
    protected RetrofitHelper retrofitHelper;
    protected DataStorage dataStorage;
    protected Gson gson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is used here, so these helpers are built only once the fragment is
        // attached, and all three fields stay null until onCreate runs.
        dataStorage = new DataStorage(getActivity());
        gson = new Gson();
        retrofitHelper = new RetrofitHelper(getActivity(), true, this);
    }

    protected abstract View onMakeView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The subclass inflates the view, then ButterKnife fills this fragment's annotated fields
        // from it, so onMakeView itself must not use those fields.
        View view = onMakeView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSuccess(Response<ResponseBody> response) {
        // Logs only the URL of the request, not the body.
        AppHelper.printLog("onSuccess: " + response.raw().request().url());
    }

    @Override
    public void onFail(int responseCode, String errorMessage) {
        AppHelper.printLog("onFail: " + responseCode + " " + errorMessage);
    }

    /**
     * Starts the target through an explicit Intent from the given context; the overload below also
     * copies extras into that Intent.
     */
    public void next_Page(Context from, Class<?> to) {
        from.startActivity(new Intent(from, to));
    }

    public void next_Page(Context from, Class<?> to, Bundle extras) {
        from.startActivity(new Intent(from, to).putExtras(extras));
    }

    public boolean isLoggedIn() {
        // False when the flag was never saved, because DataStorage.getBoolean defaults to false;
        // needs onCreate to have run, since dataStorage is set there.
        return dataStorage.getBoolean("is_logged");
    }

    public void animateRecyclerView(RecyclerView recyclerView) {
        AnimationHelper.animateRecyclerView(recyclerView);
    }
}
