/*
 * ButterKnife binding for CommentFragment. The constructor looks up the comment list and the
 * no-data layout by id in the given root view and stores them in the fragment's fields, and unbind
 * clears them. findRequiredViewAsType fails if a view is missing or has another type.
 */
package com.renmevex.fragments.comments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevex.R;

public class CommentFragment_ViewBinding implements Unbinder {
    private CommentFragment target;

    public CommentFragment_ViewBinding(CommentFragment target, View source) {
        this.target = target;

        target.commentsRv = Utils.findRequiredViewAsType(source, R.id.comments_rv, "field 'commentsRv'", RecyclerView.class);
        target.noCommentsLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noCommentsLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commentsRv = null;
        target.noCommentsLayout = null;
    }
}
