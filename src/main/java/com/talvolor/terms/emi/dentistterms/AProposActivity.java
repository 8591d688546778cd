/*
 * Sets up the About screen by running the superclass creation first, then inflating
 * activity_a_propos; it keeps no state and handles no input of its own.
 */
package com.talvolor.terms.emi.dentistterms;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The About screen: its layout holds AProposActivityFragment.
 */
public class AProposActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_propos);
    }
}
