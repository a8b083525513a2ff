/*
 * Presents a bottom-anchored dialog, which the user cannot cancel, with a three-column grid of
 * fund-raising categories. The constructor builds the window and the grid, and the caller later
 * fills the grid through setFundRaisingData. Tapping a cell closes the dialog and then passes the
 * chosen category type to the caller's callback; the cancel icon only closes it.
 */
package com.renmevex.dialogs.fundRaising;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmevex.R;
import com.renmevex.network.pojos.ResponseBody;

import java.util.ArrayList;
import java.util.List;

public class StartFundRaisingDialog extends Dialog {
    public StartFundRaisingDialog(Context context, StartFundRaisingCallback callback) {
        super(context,R.style.TransparentDialogs);
        View view = LayoutInflater.from(context).inflate(R.layout.event_dialog_start_fundrasing,null);
        ButterKnife.bind(this,view);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        // Requested before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the current attributes and overrides only width, height and gravity, so the
        // dialog spans the screen width at its content height along the bottom.
        layoutParams.copyFrom(getWindow().getAttributes());


        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);

        startFundRaising = callback;

        cancelIv.setOnClickListener(v -> {
            Onclick(R.id.cancelIv);
        });

        LinearSnapHelper helper = new LinearSnapHelper();
        // Vertical grid with three cells per row; the snap helper settles a fling on the cell
        // nearest the center.
        fundRaisingRv.setLayoutManager(new GridLayoutManager(context, 3,GridLayoutManager.VERTICAL,false));
        helper.attachToRecyclerView(fundRaisingRv);
        // The field initializer for fundRaiserItemList has already run by this point, so the
        // adapter gets the same non-null list that setFundRaisingData later refills in place.
        fundRaisingAdapter = new FundRaisingAdapter(context, fundRaiserItemList, data -> {
            dismiss();
            callback.onClicked(data);
        });
        fundRaisingRv.setAdapter(fundRaisingAdapter);
    }

    @BindView(R.id.fundRaisingRv)
    RecyclerView fundRaisingRv;

    @BindView(R.id.cancelIv)
    ImageView cancelIv;
    private StartFundRaisingCallback startFundRaising;
    private List<ResponseBody.CategoriesList> fundRaiserItemList = new ArrayList<>();
    private FundRaisingAdapter fundRaisingAdapter;

    public void setFundRaisingData(List<ResponseBody.CategoriesList> data) {
        if(fundRaiserItemList == null) return;
        // Clears and refills the shared list rather than replacing it, so the adapter sees the new
        // entries; a null argument leaves the grid empty.
        fundRaiserItemList.clear();
        if(data != null) fundRaiserItemList.addAll(data);
        fundRaisingAdapter.notifyDataSetChanged();
    }

    public interface StartFundRaisingCallback{
        void onClicked(String data);
    }

    private void Onclick(int id) {
        dismiss();
    }
}
