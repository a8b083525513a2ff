/*
 * Shows a bottom-anchored panel with a campaign manager's name and photo and two actions, email
 * and call, reported through CampaignManagerDialogCallBack. The constructor builds and positions
 * the window and wires the buttons. setData supplies the manager details from DataStorage and the
 * record that the email action passes back. Each action notifies the caller and then closes the
 * dialog.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.R;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.DataStorage;
import com.renmevex.views.CircleImageView;

public class CampaignManagerDialog extends Dialog {


    @BindView(R.id.email_btn)
    MaterialRippleLayout emailBtn;
    @BindView(R.id.call_btn)
    MaterialRippleLayout callBtn;

    @BindView(R.id.cancel_dialog_iv)
    ImageView cancelIv;
    @BindView(R.id.manager_name_tv)
    TextView managerNameTv;
    @BindView(R.id.manager_pic_iv)
    CircleImageView managerImgIv;

    /**
     * Record passed to onEmail; it is null until setData is called.
     */
    private ResponseBody.ResData item;
    /**
     * Kept for the image loading in setData, which runs after the constructor has returned.
     */
    private Context context;


    public CampaignManagerDialog(final Context context, CampaignManagerDialogCallBack callBack) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_campaign_manager, null);
        ButterKnife.bind(this, view);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(view);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so only the email, call and cancel controls close the dialog.
        setCancelable(false);

        // The callback runs before dismiss and receives whatever setData last stored.
        emailBtn.setOnClickListener(v -> {
            callBack.onEmail(item);
            dismiss();
        });

        callBtn.setOnClickListener(v -> {
            callBack.onCall();
            dismiss();
        });

        cancelIv.setOnClickListener(v -> dismiss());
    }

    /**
     * Stores the record and fills the header from the stored manager_name and manager_image
     * values. An empty or null value leaves that view as the layout defined it.
     */
    public void setData(DataStorage dataStorage, ResponseBody.ResData data) {
        this.item = data;
        if (managerNameTv != null && !TextUtils.isEmpty(dataStorage.getString("manager_name")))
            managerNameTv.setText(dataStorage.getString("manager_name"));

        if (managerImgIv != null && !TextUtils.isEmpty(dataStorage.getString("manager_image"))) {
            AppHelper.loadImageWithGlide(context, managerImgIv, dataStorage.getString("manager_image"));
            AppHelper.printLog("Loading manager image");
        }
    }


    public interface CampaignManagerDialogCallBack {
        void onEmail(ResponseBody.ResData data);

        void onCall();
    }
}
