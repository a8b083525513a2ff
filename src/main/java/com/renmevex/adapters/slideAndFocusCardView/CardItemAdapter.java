/*
 * PagerAdapter that builds a fresh CardView for each card on demand. Its text comes from the
 * card's fields and its tint from the selected flag. Taps are passed to the callback. updateViews
 * only changes flags, so a card's colour changes when its page is created again. The returned card
 * is the page key.
 */
package com.renmevex.adapters.slideAndFocusCardView;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of bank account cards; a tap on a card reports it, and the selected card is tinted.
 */
public class CardItemAdapter extends PagerAdapter {

    /**
     * Base card elevation; ShadowTransformer multiplies it for the card in focus.
     */
    static final float BASE_ELEVATION = 4f;

    public interface CardItemCallback {
        void onCardClicked(CardItem cardItem);
    }

    private final List<CardItem> items = new ArrayList<>();
    private final CardItemCallback callback;

    public CardItemAdapter(CardItemCallback callback) {
        this.callback = callback;
    }

    public void addCardItem(CardItem item) {
        items.add(item);
    }

    /** Marks this card as the only selected one; views show it once rebuilt. */
    public void updateViews(CardItem selected) {
        // Compares by identity, so passing a card not in the list, or null, leaves no card
        // selected.
        for (CardItem item : items) item.selected = item == selected;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CardItem item = items.get(position);
        Context context = container.getContext();
        // 16 dp of inner padding, converted to pixels with the screen density.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        CardView card = new CardView(context);
        card.setCardElevation(BASE_ELEVATION);
        // The selected card gets a tinted background and all others white; this is read only when
        // the page is built.
        card.setCardBackgroundColor(item.selected ? Color.parseColor("#FFFDE3D3") : Color.WHITE);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, pad);
        // Five lines in this order; a null field shows as an empty line.
        for (String line : new String[]{item.holderName, item.bankName, item.accountNo, item.branch, item.getCardStatus()}) {
            TextView text = new TextView(context);
            text.setText(line);
            body.addView(text);
        }
        card.addView(body);
        // The lambda captures this card's item, so each page reports its own card.
        card.setOnClickListener(view -> callback.onCardClicked(item));
        container.addView(card);
        // The card view is both the page and its key, which is why isViewFromObject compares them
        // directly.
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
