/*
 * Dialog fragment that shows Country.getAllCountries() as a plain text list and passes the tapped
 * country's fields to a listener set by the caller. The title travels in the arguments Bundle set
 * by newInstance, so it is kept when the fragment is recreated. The listener is a plain field, so
 * a recreated dialog has none until setListener is called again.
 */
package com.renmevex.utils.CountryPicker;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.renmevex.R;

/** Lists every country as "name (dial code)"; a tap reports it to the listener. */
public class CountryPickerDialog extends DialogFragment {

    /** Every country shows the one bundled flag placeholder as flagDrawableResID; countryId is the row position. */
    public interface CountryPickerListener {
        void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID, int countryId);
    }

    private CountryPickerListener listener;

    public static CountryPickerDialog newInstance(String title) {
        CountryPickerDialog dialog = new CountryPickerDialog();
        Bundle args = new Bundle();
        args.putString("dialogTitle", title);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(CountryPickerListener listener) {
        // With no listener set, taps are ignored.
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes creation through newInstance; without arguments getArguments() is null and this
        // line throws.
        getDialog().setTitle(getArguments().getString("dialogTitle"));
        Country[] countries = Country.getAllCountries();
        String[] rows = new String[countries.length];
        // Row i shows countries[i], so the click position maps straight back to a Country; for
        // example Kenya shows as "Kenya (+254)".
        for (int i = 0; i < rows.length; i++) rows[i] = countries[i].getName() + " (" + countries[i].getDialCode() + ")";
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Country c = countries[position];
            // The row position doubles as countryId, so it only means something against this same
            // sorted array.
            if (listener != null) listener.onSelectCountry(c.getName(), c.getCode(), c.getDialCode(), R.drawable.flag_placeholder, position);
        });
        return list;
    }
}
