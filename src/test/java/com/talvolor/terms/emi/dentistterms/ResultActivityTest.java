/*
 * Drives both the dentistterms and pharmaterms ResultActivity under Robolectric. The row chosen by
 * the long "Id" extra must fill the three text views, and each play button may speak only when its
 * engine's stored init result allows it. Closing must shut the engines down, and the search button
 * must launch a web search. No engine starts by itself: each test fires the shadow's init listener
 * by hand, so language results exist only after that call.
 */
package com.talvolor.terms.emi.dentistterms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    /**
     * A bare language tag with no country; the Arabic engine's current language must equal this
     * exactly.
     */
    private static final Locale ARABIC = new Locale("ar");
    /**
     * Expected both when a click meets an unsupported or missing language and when the Arabic
     * engine fails to start; it is compared character for character.
     */
    private static final String UNSUPPORTED = "Cette langue n'est pas pris en charge par votre Terminal Android";

    /**
     * A null id leaves the extra off entirely, which exercises the screen's default row instead of
     * sending a null value; setup() fills the views before this returns.
     */
    private static <T extends Activity> T start(Class<T> screen, Long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (id != null) {
            intent.putExtra("Id", id);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Order is French, English, Arabic, matching the expected row arrays below.
     */
    private static String[] shown(Activity activity) {
        return new String[] {
                ((TextView) activity.findViewById(R.id.text_francais)).getText().toString(),
                ((TextView) activity.findViewById(R.id.text_anglais)).getText().toString(),
                ((TextView) activity.findViewById(R.id.text_arabe)).getText().toString()};
    }

    @Test
    public void bothScreensShowTheRowOfTheirId() {
        // Row 8 read through either screen gives the same three strings.
        String[] row = {"Ordonnance", "Prescription", "وصفة طبية"};
        assertArrayEquals(row, shown(start(ResultActivity.class, 8L)));
        assertArrayEquals(row,
                shown(start(com.talvolor.terms.emi.pharmaterms.ResultActivity.class, 8L)));
    }

    @Test
    public void noIdShowsRowOne() {
        // Without the extra the screen shows row 1, the first row DatabaseAccessTest lists.
        assertArrayEquals(new String[] {"Carie dentaire", "Dental caries", "تسوس الأسنان"},
                shown(start(ResultActivity.class, null)));
    }

    @Test
    public void playButtonsSpeakTheShownTerm() {
        ResultActivity activity = start(ResultActivity.class, 2L);
        // Availability is registered before onInit fires; the next test shows that with no
        // registered language, init leaves an unsupported result.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRANCE);
        ShadowTextToSpeech.addLanguageAvailability(ARABIC);
        shadowOf(activity.speech_francais).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(activity.speech_arabe).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(ARABIC, shadowOf(activity.speech_arabe).getCurrentLanguage());

        activity.findViewById(R.id.btnplay_francais).performClick();
        activity.findViewById(R.id.btnplay_arabe).performClick();

        assertEquals("Couronne", shadowOf(activity.speech_francais).getLastSpokenText());
        assertEquals("تاج", shadowOf(activity.speech_arabe).getLastSpokenText());
        // Only the latest toast is kept, so this checks the Arabic click, trailing space included.
        assertEquals("Text-to-Speech is ON ", ShadowToast.getTextOfLatestToast());

        // Cleared so the pharmaterms check cannot pass on the dentist screen's toast.
        ShadowToast.reset();
        Activity pharma = start(com.talvolor.terms.emi.pharmaterms.ResultActivity.class, 7L);
        // The Arabic engine of the pharmaterms screen is taken to be the last engine created
        // during its setup; the assertions below rely on that order.
        ShadowTextToSpeech pharmaArabe = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        pharmaArabe.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        pharma.findViewById(R.id.btnplay_arabe).performClick();
        assertEquals(ARABIC, pharmaArabe.getCurrentLanguage());
        assertEquals("قرص", pharmaArabe.getLastSpokenText());
        assertEquals("Text-to-Speech is ON ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingOrUnsupportedLanguageToastsInsteadOfSpeaking() {
        ResultActivity activity = start(ResultActivity.class, 2L);
        // No English availability is registered, so init leaves resultanglais at
        // LANG_NOT_SUPPORTED and the click only toasts.
        shadowOf(activity.speech_anglais).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        activity.findViewById(R.id.btnplay_anglais).performClick();
        assertEquals(TextToSpeech.LANG_NOT_SUPPORTED, activity.resultanglais);
        assertNull(shadowOf(activity.speech_anglais).getLastSpokenText());
        assertEquals(UNSUPPORTED, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // The click consults this stored field, so setting it by hand simulates missing voice data
        // without another init.
        activity.resultfrancais = TextToSpeech.LANG_MISSING_DATA;
        activity.findViewById(R.id.btnplay_francais).performClick();
        assertNull(shadowOf(activity.speech_francais).getLastSpokenText());
        assertEquals(UNSUPPORTED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingTheScreenShutsDownItsEngines() {
        // Built without an intent, so no Id extra; destroy must still shut down all three engines.
        ActivityController<ResultActivity> dentist = Robolectric.buildActivity(ResultActivity.class).setup();
        ResultActivity activity = dentist.get();
        dentist.destroy();
        assertTrue(shadowOf(activity.speech_francais).isShutdown());
        assertTrue(shadowOf(activity.speech_anglais).isShutdown());
        assertTrue(shadowOf(activity.speech_arabe).isShutdown());

        Robolectric.buildActivity(com.talvolor.terms.emi.pharmaterms.ResultActivity.class).setup().destroy();
        // Only the last engine created by the pharmaterms screen is checked.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }

    @Test
    public void failedEngineStartToasts() {
        ResultActivity activity = start(ResultActivity.class, 2L);
        // An init error toasts differently per engine: French reports an undefined language, while
        // Arabic reuses the unsupported message.
        shadowOf(activity.speech_francais).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals("Langue non définie", ShadowToast.getTextOfLatestToast());
        shadowOf(activity.speech_arabe).getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals(UNSUPPORTED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchButtonSearchesTheFrenchTermWithGoogle() {
        ResultActivity activity = start(ResultActivity.class, 3L);
        // Row 3's French term becomes the query; the other languages are not sent.
        activity.findViewById(R.id.btnSearchGoogle).performClick();

        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        // The intent names an explicit component rather than letting the system choose a handler.
        assertEquals("com.google.android.googlequicksearchbox", search.getComponent().getPackageName());
        assertEquals("com.google.android.googlequicksearchbox.SearchActivity", search.getComponent().getClassName());
        assertEquals("Gencive", search.getStringExtra(SearchManager.QUERY));
    }
}
