/*
 * Runs one term screen by hand for inspection. It resolves the screen class from a system
 * property, sends the row id as a long "Id" extra and brings the activity through create, start
 * and resume. It then prints the French, English and Arabic text views in that order.
 */
package com.talvolor.terms.emi;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talvolor.terms.emi.dentistterms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts a term screen under Robolectric and prints what it shows (see the README):
 * -Dscreen names the ResultActivity (dentistterms by default), -Did the row (1 by default).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTermScreen {

    @Test
    public void start() throws Exception {
        // asSubclass throws ClassCastException when the named class is not an Activity, before any
        // screen is built.
        Class<? extends Activity> screen = Class.forName(System.getProperty("screen",
                "com.talvolor.terms.emi.dentistterms.ResultActivity")).asSubclass(Activity.class);
        // Long.getLong falls back to 1 when the property is absent or is not a number; the screen
        // reads the row as a long under the key "Id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("Id", Long.getLong("id", 1));
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        for (int id : new int[] {R.id.text_francais, R.id.text_anglais, R.id.text_arabe}) {
            System.out.println(((TextView) activity.findViewById(id)).getText());
        }
    }
}
