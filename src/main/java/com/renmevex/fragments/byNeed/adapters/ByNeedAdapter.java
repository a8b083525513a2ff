/*
 * RecyclerView adapter that shows one card per ResData item: the title, the HTML content rendered
 * as text, and an image loaded with Glide from a fixed uploads address followed by the item's
 * image name. Rows are inflated from by_need_item_row. Each bind sets a new click listener on the
 * card, so a recycled card reports its current item through ByNeedCallback. The list is stored as
 * passed, and getItemCount reads its size directly.
 */
package com.renmevex.fragments.byNeed.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmevex.R;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.AppHelper;

import java.util.List;

public class ByNeedAdapter extends RecyclerView.Adapter<ByNeedAdapter.MyViewHolder> {

    private Context context;
    private List<ResponseBody.ResData> resDataList;
    private ByNeedCallback byNeedCallback;

    public ByNeedAdapter(Context context, List<ResponseBody.ResData> resDataList, ByNeedCallback byNeedCallback) {
        this.context = context;
        this.resDataList = resDataList;
        this.byNeedCallback = byNeedCallback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.by_need_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return resDataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView descTv, titleTv;
        private CardView itemCv;
        private ImageView imageIv;

        MyViewHolder(View itemView) {
            super(itemView);
            // The four views are looked up once per holder, and bind reuses them for every row the
            // holder shows.
            titleTv = itemView.findViewById(R.id.titleTv);
            descTv = itemView.findViewById(R.id.descTv);
            itemCv = itemView.findViewById(R.id.itemCv);
            imageIv = itemView.findViewById(R.id.imageIv);
        }

        public void bind(int position) {
            // The lambda below captures this resData, so a holder rebound from position 2 to
            // position 7 reports item 7 when tapped.
            ResponseBody.ResData resData = resDataList.get(position);
            titleTv.setText(resData.getNeedTitle());
            descTv.setText(AppHelper.getStringFromHtml(resData.getNeedContent()));
            // The image name is appended as is, so whatever getNeedImage returns, including null,
            // becomes part of the address.
            AppHelper.loadImageWithGlide(context, imageIv, "https://service.example/uploads/needs/"+resData.getNeedImage());
            itemCv.setOnClickListener(view -> byNeedCallback.onClick(imageIv, itemCv, resData));
        }
    }

    /**
     * ByNeedPresenter supplies this as a lambda that forwards the image view, the card view and
     * the item to ByNeedModel.onItemClick.
     */
    public interface ByNeedCallback {
        void onClick(ImageView imageIv, CardView itemCv, ResponseBody.ResData resData);
    }
}
