/*
 * Displays a single term from the terms database in French, English and Arabic, lets the user hear
 * each form through text-to-speech and web-search the French form. onCreate takes the row id from
 * the intent, fetches the three strings through DatabaseAccess, shows them, and creates three
 * TextToSpeech engines whose init callbacks record the setLanguage result per language.
 * playFrancais, playAnglais and playArabe check those recorded results before speaking the stored
 * string, and onDestroy shuts all three engines down.
 */
package com.talvolor.terms.emi.pharmaterms;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import databases.DatabaseAccess;

import java.util.Locale;

public class ResultActivity extends AppCompatActivity{
    TextView textFrancais;
    TextView textAnglais;
    TextView textArabe;
    /**
     * Filled in onCreate and reused by the search button and the play methods.
     */
    String francais;
    String anglais;
    String arabe;
    TextToSpeech speech_francais;
    TextToSpeech speech_anglais;
    TextToSpeech speech_arabe;
    /**
     * setLanguage results stored by each onInit; before that they stay 0, which is neither
     * LANG_MISSING_DATA (-1) nor LANG_NOT_SUPPORTED (-2), so the play checks let speech through.
     */
    int resultfrancais;
    int resultanglais;
    int resultarabe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        textFrancais = findViewById(R.id.text_francais);
        textAnglais = findViewById(R.id.text_anglais);
        textArabe = findViewById(R.id.text_arabe);


        // The long extra "Id" defaults to 1 if the intent lacks it; it is wrapped as the one bound
        // argument of the _ID=? queries, for example 7 becomes {"7"}.
        String[] idArgs = {Long.toString(getIntent().getLongExtra("Id",1))};

        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        // The connection must be open for the three getTerme calls that follow, and is closed once
        // all of them have returned.
        databaseAccess.open();

        francais = databaseAccess.getTermeFrancais(idArgs);
        anglais = databaseAccess.getTermeAnglais(idArgs);
        arabe = databaseAccess.getTermeArabe(idArgs);

        databaseAccess.close();

        textFrancais.setText(francais);
        textAnglais.setText(anglais);
        textArabe.setText(arabe);

        ImageButton button = findViewById(R.id.btnSearchGoogle);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent search = new Intent(Intent.ACTION_WEB_SEARCH);
                // The web search intent names the quick search box activity directly and carries
                // the French term as the query.
                search.setClassName("com.google.android.googlequicksearchbox","com.google.android.googlequicksearchbox.SearchActivity");
                search.putExtra(SearchManager.QUERY, francais);
                startActivity(search);

            }
        });

        // onInit arrives later; only a SUCCESS status sets the French locale, any other status
        // shows a toast and leaves resultfrancais at its default.
        speech_francais = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status == TextToSpeech.SUCCESS){
                    resultfrancais = speech_francais.setLanguage(Locale.FRANCE);

                }else{
                    Toast.makeText(getApplicationContext(), "Langue non définie", Toast.LENGTH_SHORT).show();
                }
            }
        });

        speech_anglais = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status == TextToSpeech.SUCCESS){
                    resultanglais = speech_anglais.setLanguage(Locale.ENGLISH);

                }else{
                    Toast.makeText(getApplicationContext(), "Langue non définie", Toast.LENGTH_SHORT).show();
                }
            }
        });

        speech_arabe = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status == TextToSpeech.SUCCESS){

                    // No Locale constant exists for Arabic, hence a locale built from the language
                    // code "ar" alone.
                    resultarabe = speech_arabe.setLanguage(new Locale("ar"));
                }else{
                    Toast.makeText(getApplicationContext(), "Cette langue n'est pas pris en charge par votre Terminal Android", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // All three engines are shut down before super.onDestroy runs.
        speech_francais.shutdown();
        speech_anglais.shutdown();
        speech_arabe.shutdown();
        super.onDestroy();
    }

    public void playFrancais(View view){
        switch (view.getId()){
            // The switch acts only for the matching button id; other views pass through untouched.
            case R.id.btnplay_francais:
                if (resultfrancais == TextToSpeech.LANG_MISSING_DATA || resultfrancais == TextToSpeech.LANG_NOT_SUPPORTED){
                    Toast.makeText(getApplicationContext(), "Cette langue n'est pas pris en charge par votre Terminal Android", Toast.LENGTH_SHORT).show();
                }else{
                    // QUEUE_FLUSH discards pending utterances on this engine so the French term is
                    // spoken right away.
                    speech_francais.speak(francais, TextToSpeech.QUEUE_FLUSH, null);
                    Toast.makeText(getApplicationContext(), "Text-to-Speech is ON ", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    public void playAnglais(View view){
        switch (view.getId()){
            case R.id.btnplay_anglais:
                if (resultanglais == TextToSpeech.LANG_MISSING_DATA || resultanglais == TextToSpeech.LANG_NOT_SUPPORTED){
                    Toast.makeText(getApplicationContext(), "Cette langue n'est pas pris en charge par votre Terminal Android", Toast.LENGTH_SHORT).show();
                }else{
                    speech_anglais.speak(anglais, TextToSpeech.QUEUE_FLUSH, null);
                    Toast.makeText(getApplicationContext(), "Text-to-Speech is ON ", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    public void playArabe(View view){
        switch (view.getId()){
            case R.id.btnplay_arabe:
                // The outcome here depends on the Arabic voice data the device has, as recorded by
                // setLanguage in onInit.
                if (resultarabe == TextToSpeech.LANG_MISSING_DATA || resultarabe == TextToSpeech.LANG_NOT_SUPPORTED){
                    Toast.makeText(getApplicationContext(), "Cette langue n'est pas pris en charge par votre Terminal Android", Toast.LENGTH_SHORT).show();
                }else{
                    speech_arabe.speak(arabe, TextToSpeech.QUEUE_FLUSH, null);
                    Toast.makeText(getApplicationContext(), "Text-to-Speech is ON ", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

}
