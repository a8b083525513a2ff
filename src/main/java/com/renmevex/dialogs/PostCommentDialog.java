/*
 * Collects one comment in a bottom, full-width, non-cancelable dialog and passes the trimmed text
 * to onPosted. Post rejects empty or whitespace-only input with a toast; otherwise it calls back,
 * clears the field and dismisses. The close icon dismisses without clearing.
 */
package com.renmevex.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;
import com.renmevex.utils.AppHelper;

public class PostCommentDialog extends Dialog {
    private PostCommentCallback postCommentCallback;
    @BindView(R.id.cancel_iv)
    ImageView cancelIv;

    @BindView(R.id.comments_ed)
    EditText commentsEd;

    @BindView(R.id.post_btn)
    MaterialRippleLayout postCommentBtn;

    public PostCommentDialog(final Context context, final PostCommentCallback postCommentCallback) {
        super(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.post_comment_dilog_layout, null);
        ButterKnife.bind(this, layout);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        // Requested before setContentView, as window features must be.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        // Copying the current attributes first means only size and gravity change, pinning the
        // dialog full-width to the bottom edge.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        this.postCommentCallback = postCommentCallback;

        postCommentBtn.setOnClickListener(view -> {
            String message = commentsEd.getText().toString().trim();
            if (TextUtils.isEmpty(message)) {
                AppHelper.showErrorToast(context, context.getString(R.string.enter_comment));
            } else {
                // onPosted runs while the dialog is still showing, before the field is emptied and
                // the dialog dismissed.
                postCommentCallback.onPosted(message);
                commentsEd.setText("");
                dismiss();
            }

        });

        // The typed comment survives this dismiss and is still there when the same instance is
        // shown again.
        cancelIv.setOnClickListener(view -> dismiss());
    }

    public interface PostCommentCallback {
        void onPosted(String comment);
    }
}
