/*
 * Shows a bottom-anchored dialog for typing a reply to one item: the caller builds it with a
 * callback, sets the item with setData, then shows it. Posting hands the item and the trimmed text
 * to the callback, clears the field and closes the dialog; the cancel icon only closes it.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;

public class ReplyCommentDialog extends Dialog{
    private ResponseBody.ResData replyItem;

    public ReplyCommentDialog(Context context, ReplyCommentCallback replyCommentCallback) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_for_replyingcomment,null);
        // Binds the annotated fields to the inflated view; every use of those fields below needs
        // this to run first.
        ButterKnife.bind(this,view);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        // Must come before setContentView, since Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starts from the window's current attributes so that only size and gravity change: full
        // width, content height, pinned to the bottom edge.
        layoutParams.copyFrom(getWindow().getAttributes());


        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps are ignored, so only the cancel icon or a successful post
        // closes the dialog.
        setCancelable(false);

        postCommentBtnx.setText(context.getString(R.string.reply_txt));

        postCommentBtn.setOnClickListener(v -> {
            String comment = commentsEd.getText().toString().trim();
            // Input such as "   " trims to empty, shows an error toast and keeps the dialog open.
            if(TextUtils.isEmpty(comment)){
                AppHelper.showErrorToast(context,context.getString(R.string.please_add_comment));
                return;
            }
            // If setData was never called, the callback receives null as the item.
            replyCommentCallback.onReply(replyItem,comment);
            // Clearing the field lets the same instance open blank the next time it is shown.
            commentsEd.setText("");
            dismiss();
        });

        cancelIv.setOnClickListener(v -> {
            dismiss();
        });
    }

    @BindView(R.id.commentsEd)
    EditText commentsEd;
    @BindView(R.id.cancelIv)
    ImageView cancelIv;
    @BindView(R.id.postCommentBtnx)
    Button postCommentBtnx;
    @BindView(R.id.postCommentBtn)
    MaterialRippleLayout postCommentBtn;

    public void setData(ResponseBody.ResData item) {
        this.replyItem = item;
    }

    public interface ReplyCommentCallback{
        void onReply(ResponseBody.ResData item, String commentText);
    }
}
