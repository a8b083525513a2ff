package com.renmevex.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Spinner-like text field: it shows its hint until a choice is made, and a tap opens the entries
 * (android:entries, or setmEntries) as a list dialog. Only a choice made there reaches the listener.
 */
public class CustomSpinner extends AppCompatTextView {

    public interface OnItemChosenListener {
        void onItemChosen(int position);
    }

    private CharSequence[] mEntries;
    private OnItemChosenListener listener;

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        mEntries = a.getTextArray(0);
        a.recycle();
        setOnClickListener(view -> {
            if (mEntries == null || mEntries.length == 0) return;
            new AlertDialog.Builder(getContext())
                    .setTitle(getHint())
                    .setItems(mEntries, (dialog, which) -> {
                        setSelection(which);
                        if (listener != null) listener.onItemChosen(which);
                    })
                    .show();
        });
    }

    public void setmEntries(CharSequence[] entries) {
        mEntries = entries;
    }

    public void setListener(OnItemChosenListener listener) {
        this.listener = listener;
    }

    /** Shows the entry at position without reporting it to the listener. */
    public void setSelection(int position) {
        setText(mEntries[position]);
    }
}
