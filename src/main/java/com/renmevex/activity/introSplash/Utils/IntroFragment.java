/*
 * A pager page that inflates whatever layout id it is created with. newInstance stores the id in
 * the arguments, so the id survives when the system recreates the fragment.
 */
package com.renmevex.activity.introSplash.Utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class IntroFragment extends Fragment {

    public static IntroFragment newInstance(int layoutId) {
        IntroFragment introFragment = new IntroFragment();
        Bundle args = new Bundle();
        args.putInt("layoutId", layoutId);
        introFragment.setArguments(args);
        return introFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching, because the pager adds the returned view itself.
        return inflater.inflate(
                getArguments() != null ? getArguments().getInt("layoutId", -1) : 0, container, false);
    }
}
