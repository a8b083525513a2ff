/*
 * Collects a title and message for an update in a bottom, full-width, non-cancelable dialog and
 * passes them, with the record last given to setText, to onSubmit. setText either prefills both
 * fields from a record or empties them; post checks that neither trimmed field is empty, calls
 * back, clears the fields and dismisses. The close icon only dismisses, so typed text stays for
 * the next show.
 */
package com.renmevex.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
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
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;

public class PostAnUpdateDialog extends Dialog {

    /**
     * Record from the latest setText call, null before one or after setText(null); onSubmit
     * receives it as is.
     */
    private ResponseBody.ResData item;

    @BindView(R.id.cancel_iv)
    ImageView closeIv;

    @BindView(R.id.message_ed)
    EditText messageEd;

    @BindView(R.id.post_btn)
    MaterialRippleLayout postBtn;

    @BindView(R.id.title_ed)
    EditText titleEd;

    public PostAnUpdateDialog(final Context context, final PostUpdateCallback postUpdateCallback) {
        super(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_post_an_update_dialog, null);
        ButterKnife.bind(this, layout);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        // Current attributes are copied so only width, height and gravity change, placing the
        // dialog full-width at the bottom.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        postBtn.setOnClickListener(view -> {
            String title = titleEd.getText().toString().trim();
            String message = messageEd.getText().toString().trim();
            // The title is checked first, so with both fields empty only the title toast appears.
            if (TextUtils.isEmpty(title)) {
                AppHelper.showErrorToast(context, context.getString(R.string.enter_request_title));
            }else if (TextUtils.isEmpty(message)) {
                AppHelper.showErrorToast(context, context.getString(R.string.enter_message));
            } else {
                // The callback gets the trimmed strings before the fields are cleared, so the next
                // show starts empty unless setText fills it.
                postUpdateCallback.onSubmit(item,title,message);
                titleEd.setText("");
                messageEd.setText("");
                dismiss();
            }
        });

        closeIv.setOnClickListener(view -> dismiss());
    }


    public void setText(ResponseBody.ResData resData) {
        item = resData;
        if (resData != null) {
            if (titleEd != null) {
                titleEd.setText(resData.getUpdateTitle());
            }
            if (messageEd != null) {
                // Html.fromHtml renders the stored markup as styled text, so on submit toString
                // returns the plain text without tags.
                messageEd.setText(Html.fromHtml(resData.getUpdateContent()));
            }
        } else {
            if (titleEd != null) {
                titleEd.setText("");
            }

            if (messageEd != null) {
                messageEd.setText("");
            }
        }
    }

    public interface PostUpdateCallback {
        void onSubmit(ResponseBody.ResData item,String title,String message);
    }
}
