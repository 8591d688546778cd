package com.talvolor.terms.emi.dentistterms;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A placeholder fragment containing a simple view.
 */
public class AProposActivityFragment extends Fragment {

    /**
     * The framework re-creates fragments through this no-argument constructor, so it has to stay
     * public and empty.
     */
    public AProposActivityFragment() {
    }

    /**
     * Returns the inflated view without attaching it (false), because the fragment manager adds it
     * to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.design_navigation_menu, container, false);
    }
}
