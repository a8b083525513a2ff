/*
 * Connects FundRaisingFormActivity's annotated fields and click handlers to views inside a given
 * root view. The constructor looks up each required view and casts it into the matching activity
 * field. For clickable views it installs a DebouncingOnClickListener that calls the activity's
 * handler and keeps the view in a field here. unbind reverses this in one pass: it drops the
 * target, nulls every bound activity field and detaches each listener.
 */
package com.renmevex.activity.fundRaisingForm2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mylibrary.MaterialRippleLayout;
import com.razorpay.R;

public class FundRaisingFormActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind. While it is null the bindings are gone, and a
     * further unbind throws.
     */
    private FundRaisingFormActivity target;

    /**
     * Each of these fields keeps one clickable view so that unbind can remove its listener.
     * backIv, docImgsIv and draftBtn have no activity field and are reachable only through these.
     */
    private View view2131362409;
    private View view2131362052;
    private View view2131362191;
    private View view2131362208;
    private View view2131361959;
    private View view2131361988;
    private View view2131362013;

    /**
     * Utils.findRequiredView and findRequiredViewAsType fail when the view is absent or of the
     * wrong type. The description strings name the field and method in that error.
     */
    public FundRaisingFormActivity_ViewBinding(final FundRaisingFormActivity target,
                                               View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onSubmit'");
        target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", MaterialRippleLayout.class);
        view2131362409 = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // on submit runs onSubmit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
        target.descEd = Utils.findRequiredViewAsType(source, R.id.descEd, "field 'descEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.endDateEd, "field 'endDateEd' and method 'onEndDateClicked'");
        target.endDateEd = Utils.castView(view, R.id.endDateEd, "field 'endDateEd'", TextView.class);
        view2131362052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndDateClicked();
            }
        });
        target.locationEd = Utils.findRequiredViewAsType(source, R.id.locationEd, "field 'locationEd'", EditText.class);
        target.urlEd = Utils.findRequiredViewAsType(source, R.id.urlEd, "field 'urlEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mainIv, "field 'mainIv' and method 'onMainImageClick'");
        target.mainIv = Utils.castView(view, R.id.mainIv, "field 'mainIv'", ImageView.class);
        view2131362191 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMainImageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.moreIv, "field 'moreIv' and method 'onMoreImageClick'");
        target.moreIv = Utils.castView(view, R.id.moreIv, "field 'moreIv'", ImageView.class);
        view2131362208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreImageClick();
            }
        });
        target.moreImagesRv = Utils.findRequiredViewAsType(source, R.id.moreImagesRv, "field 'moreImagesRv'", RecyclerView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
        target.amtTv = Utils.findRequiredViewAsType(source, R.id.amtTV, "field 'amtTv'", TextView.class);
        target.mySelfRb = Utils.findRequiredViewAsType(source, R.id.mySelfRb, "field 'mySelfRb'", RadioButton.class);
        target.someBodyRb = Utils.findRequiredViewAsType(source, R.id.someBodyRb, "field 'someBodyRb'", RadioButton.class);
        target.whomRdGrp = Utils.findRequiredViewAsType(source, R.id.whomRdGrp, "field 'whomRdGrp'", RadioGroup.class);
        target.docImgRv = Utils.findRequiredViewAsType(source, R.id.docImgRv, "field 'docImgRv'", RecyclerView.class);

        // These three views are bound only for their click handlers, so only a listener is
        // attached and no activity field is set.
        view = Utils.findRequiredView(source, R.id.backIv, "method 'onBack'");
        view2131361959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.docImgsIv, "method 'onDocImgsClick'");
        view2131361988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDocImgsClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.draftBtn, "method 'onDraft'");
        view2131362013 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDraft();
            }
        });
    }

    @Override
    public void unbind() {
        FundRaisingFormActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.submitBtn = null;
        target.descEd = null;
        target.endDateEd = null;
        target.locationEd = null;
        target.urlEd = null;
        target.mainIv = null;
        target.moreIv = null;
        target.moreImagesRv = null;
        target.titleTv = null;
        target.typeTv = null;
        target.amtTv = null;
        target.mySelfRb = null;
        target.someBodyRb = null;
        target.whomRdGrp = null;
        target.docImgRv = null;

        view2131362409.setOnClickListener(null);
        view2131362409 = null;
        view2131362052.setOnClickListener(null);
        view2131362052 = null;
        view2131362191.setOnClickListener(null);
        view2131362191 = null;
        view2131362208.setOnClickListener(null);
        view2131362208 = null;
        view2131361959.setOnClickListener(null);
        view2131361959 = null;
        view2131361988.setOnClickListener(null);
        view2131361988 = null;
        view2131362013.setOnClickListener(null);
        view2131362013 = null;
    }
}
