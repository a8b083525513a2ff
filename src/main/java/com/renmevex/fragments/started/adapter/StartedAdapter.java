/*
 * Feeds a list of fundraisers to a RecyclerView, one card per item showing title, goal, reached
 * amount and image. Each ViewHolder looks up its views once in its constructor, and
 * onBindViewHolder fills them through bind. Taps on the card or its info view go to the
 * StartedCallback given at construction, which StartedPresenter wires to the fragment. The list
 * reference is stored as passed in.
 */
package com.renmevex.fragments.started.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.mylibrary.MaterialRippleLayout;
import com.facebook.R;
import com.renmevex.network.pojos.ResponseBody.ResData;
import com.renmevex.utils.AppHelper;

import java.util.List;

public class StartedAdapter extends RecyclerView.Adapter<StartedAdapter.ViewHolder> {

    private List<ResData> items;
    private Context context;
    private StartedCallback startedCallback;

    public StartedAdapter(Context context, List<ResData> items, StartedCallback startedCallback) {
        super();
        this.items = items;
        this.context = context;
        this.startedCallback = startedCallback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.renmevex.R.layout.feed_the_hunger_chid, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the list must not be null.
        return items.size();
    }

    /**
     * Implemented by the caller to receive the ResData of a tapped row.
     */
    public interface StartedCallback {
        void onItemClick(ResData resData);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tittle_Txt;
        private TextView goalTv, raisedTv;
        private ImageView img;
        private CardView overViewCv;
        private MaterialRippleLayout openIv;

        ViewHolder(View view) {
            super(view);
            goalTv = view.findViewById(com.renmevex.R.id.txtGoal);
            raisedTv = view.findViewById(com.renmevex.R.id.txtRaised);
            tittle_Txt = view.findViewById(com.renmevex.R.id.txt_tittle);
            // image and info are resolved through the imported com.facebook.R. The other ids are
            // written with com.renmevex.R in full.
            img = view.findViewById(R.id.image);
            overViewCv =view.findViewById(com.renmevex.R.id.fd_overView_cv);
            openIv = view.findViewById(R.id.info);
        }

        /**
         * A null field clears its view, so a recycled row shows nothing of the last fundraiser.
         */
        void bind(ResData resData, final int position) {
            tittle_Txt.setText(resData.getFundraiserTitle());
            goalTv.setText(resData.getFundraiserAmount());
            raisedTv.setText(resData.getReachedAmount());
            // When an image name is present, it is appended to a fixed upload base path before
            // loading. Otherwise null is passed to the loader.
            if (resData.getFundraiserImage() != null)
                AppHelper.loadImageWithGlide(context, img, "https://app.example/uploads/fundraiser/original/" + resData.getFundraiserImage());
            else AppHelper.loadImageWithGlide(context, img, null);

            // Reads items.get(position) at click time, using the position captured when the row
            // was bound. The card and the info view fire the same callback.
            overViewCv.setOnClickListener(view -> startedCallback.onItemClick(items.get(position)));
            // Listeners are replaced on every bind, so a recycled holder never fires for the item
            // it showed before.
            openIv.setOnClickListener(view -> startedCallback.onItemClick(items.get(position)));
        }

    }
}
