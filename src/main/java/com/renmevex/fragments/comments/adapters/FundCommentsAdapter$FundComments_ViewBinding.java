/*
 * ButterKnife binding for one comment row's view holder. The constructor finds each of the row's
 * views by id in the inflated item view and assigns it to the matching FundComments field, so
 * bindViews can use them directly. unbind sets them all back to null and detaches the holder.
 */
package com.renmevex.fragments.comments.adapters;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;

public class FundCommentsAdapter$FundComments_ViewBinding implements Unbinder {
    private FundCommentsAdapter.FundComments target;

    public FundCommentsAdapter$FundComments_ViewBinding(FundCommentsAdapter.FundComments target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is absent from the layout or the view has a
        // different type, so comments_item_layout must contain all of these ids with these types.
        target.replyIv = Utils.findRequiredViewAsType(source, R.id.reply_iv, "field 'replyIv'", MaterialRippleLayout.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.commentsTv = Utils.findRequiredViewAsType(source, R.id.comments_tv, "field 'commentsTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.initialTv = Utils.findRequiredViewAsType(source, R.id.initial_tv, "field 'initialTv'", TextView.class);
        // The reply views make up the section that is shown only when a comment has a reply.
        target.replyInitialTv = Utils.findRequiredViewAsType(source, R.id.reply_initial_tv, "field 'replyInitialTv'", TextView.class);
        target.replyNameTv = Utils.findRequiredViewAsType(source, R.id.reply_name_tv, "field 'replyNameTv'", TextView.class);
        target.replyCommentTv = Utils.findRequiredViewAsType(source, R.id.reply_comment_tv, "field 'replyCommentTv'", TextView.class);
        target.replyDateTv = Utils.findRequiredViewAsType(source, R.id.reply_date_tv, "field 'replyDateTv'", TextView.class);
        target.commentCv = Utils.findRequiredViewAsType(source, R.id.comment_cv, "field 'commentCv'", CardView.class);
        target.replyCommentLayout = Utils.findRequiredViewAsType(source, R.id.reply_comment_layout, "field 'replyCommentLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FundCommentsAdapter.FundComments target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.replyIv = null;
        target.dateTv = null;
        target.commentsTv = null;
        target.nameTv = null;
        target.initialTv = null;
        target.replyInitialTv = null;
        target.replyNameTv = null;
        target.replyCommentTv = null;
        target.replyDateTv = null;
        target.commentCv = null;
        target.replyCommentLayout = null;
    }
}
