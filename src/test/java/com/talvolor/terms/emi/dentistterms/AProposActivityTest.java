/*
 * Checks that the About screen hosts AProposActivityFragment under R.id.fragment and that the
 * fragment's root view is an attached, visible NavigationMenuView.
 */
package com.talvolor.terms.emi.dentistterms;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.design.internal.NavigationMenuView;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AProposActivityTest {

    @Test
    public void showsTheFragmentView() {
        AProposActivity activity = Robolectric.setupActivity(AProposActivity.class);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(fragment instanceof AProposActivityFragment);
        assertTrue(fragment.getView() instanceof NavigationMenuView);
        // The fragment's root view is the very view the activity finds under R.id.fragment.
        assertSame(fragment.getView(), activity.findViewById(R.id.fragment));
        // isShown is true only when every ancestor is also visible, so this proves the view is
        // really on screen.
        assertTrue(fragment.getView().isShown());
    }
}
