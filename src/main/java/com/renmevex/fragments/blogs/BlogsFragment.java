/*
 * Shows a web page inside a WebView, with a progress bar while it loads. onCreate builds the
 * presenter from the hosting activity and this fragment. onViewCreated, which the fragment
 * lifecycle runs after onCreate, passes the bound WebView, the ProgressBar and a fixed page
 * address to the presenter.
 */
package com.renmevex.fragments.blogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.renmevex.R;
import com.renmevex.utils.BaseFragment;

public class BlogsFragment extends BaseFragment implements BlogsModel {

    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    private BlogsPresenter blogsPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before any view exists, so it holds no views and is given them
        // only when a page is rendered.
        blogsPresenter = new BlogsPresenter(getActivity(), this);
    }

    @Override
    protected View onMakeView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blogs, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are passed per call rather than stored, so a recreated view gets its own
        // WebView clients and a fresh load.
        blogsPresenter.renderWebPage(webView, progressBar, "https://service.example/m/blogs");
    }
}
