/*
 * Runs a timed typing test: it pulls random words from DatabaseHelper for a language code derived
 * from intent extras, shows two lines of four words with the current word highlighted, and scores
 * each word the user finishes with a space or the Done action. The first touch on the input box
 * starts the countdown, each tick rewrites the clock, and on finish the scores go to
 * ResultActivity. The listeners share one set of fields: wordPosition indexes words1 (the top
 * line), start is that word's character offset inside first, and words2/second hold the next line,
 * which load refills when the top line is used up.
 */
package com.garnevan.fasttyping.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.garnevan.fasttyping.DatabaseHelper;
import com.garnevan.fasttyping.R;
import com.garnevan.fasttyping.RoundedBackgroundSpan;
import com.garnevan.fasttyping.ThemeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TestActivity extends AppCompatActivity {

    private EditText textBox;
    /**
     * Index 0..3 into words1 of the word currently being typed; it wraps to 0 after the fourth
     * word.
     */
    int wordPosition=0;
    DatabaseHelper myDb;
    TextView wordsView;
    TextView timer ;
    TextView correcttxt;
    TextView chartxt;
    /**
     * Started only by the first touch on the input box and cancelled in onFinish and
     * onBackPressed, so no second results screen is launched.
     */
    CountDownTimer timerNum;
    int mainColor;
    /**
     * words1 is the top line being typed and words2 the line shown below it; each holds exactly
     * four words whenever a line string is rebuilt from indices 0..3.
     */
    List<String> words1 = new ArrayList<>();
    List<String> words2 = new ArrayList<>();
    /**
     * Each line string is four words joined by single spaces plus a trailing newline; span offsets
     * are computed against first only.
     */
    String first="";
    String second="";
    private int language;
    int correctWords=0;
    int sumChar=0;
    int wrongWords=0;
    /**
     * Offset of the current word in first, advanced by word length plus one for the separating
     * space, e.g. after "cat" in "cat dog ..." it becomes 4.
     */
    int start=0;
    /**
     * Makes the touch listener start the timer and reset the scores only on the first touch.
     */
    int counter=0;
    private ThemeConfig themeConfig;
    RoundedBackgroundSpan roundedBackgroundSpan;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        themeConfig = new ThemeConfig(this);
        // The theme is applied before super.onCreate and setContentView so the inflated views and
        // the mainColor attribute resolve against it.
        themeConfig.setTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        Intent intent = getIntent();
        language = intent.getIntExtra("language", 0);
        int helper = intent.getIntExtra("helper", 0);
        // The raw menu language and helper extras are turned into the database code used by every
        // getWord call.
        language = getLanguageCode(language, helper);
        correcttxt = findViewById(R.id.correct);
        chartxt = findViewById(R.id.chars);
        myDb = new DatabaseHelper(this);
        timer = findViewById(R.id.timer);

        int time = intent.getIntExtra("time", 60000);
        // One second is added so the first tick still shows the full duration, e.g. 30000 becomes
        // 31000, which matches the "00:30" case and a first tick near 30999 ms that setTime also
        // renders as "00:30"; any unlisted duration shows "01:00".
        time += 1000;


        switch (time){
            case 31000:
                timer.setText("00:30");
                break;
            case 121000:
                timer.setText("02:00");
                break;
            case 301000:
                timer.setText("05:00");
                break;
            case 601000:
                timer.setText("10:00");
                break;
            default:
                timer.setText("01:00");
                break;
        }

        timerNum = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                setTime(millisUntilFinished);
            }

            public void onFinish() {
                // The original language, helper and time extras are forwarded unchanged, not the
                // remapped language code.
                Intent intent = new Intent(TestActivity.this, ResultActivity.class);
                intent.putExtra("correctwords",correctWords);
                intent.putExtra("wrongwords",wrongWords);
                intent.putExtra("sumchar",sumChar);
                intent.putExtra("language",getIntent().getIntExtra("language",0));
                intent.putExtra("helper",getIntent().getIntExtra("helper",0));
                intent.putExtra("time",getIntent().getIntExtra("time",60000));
                startActivity(intent);
                overridePendingTransition(0,0);
                timerNum.cancel();
            }
        };

        Random randomGenerator = new Random();

        // Each pass draws two ids in 1..300, one for each line, and takes the first row getWord
        // returns, so every id in that range must yield at least one word or get(0) throws.
        for(int i=0; i<4;i++){
            int randomInt = randomGenerator.nextInt(300);
            String word =myDb.getWord(language,randomInt+1).get(0);
            words1.add(word);

            randomInt = randomGenerator.nextInt(300);
            word =myDb.getWord(language,randomInt+1).get(0);
            words2.add(word);
        }

        TypedValue  typedValue1 = new TypedValue();
        getTheme().resolveAttribute(R.attr.mainColor, typedValue1, true);
        mainColor = typedValue1.data;

         wordsView = findViewById(R.id.reci);
         wordsView.setText("");
         first = words1.get(0)+" "+words1.get(1)+" "+words1.get(2)+" "+words1.get(3)+"\n";
         second = words2.get(0)+" "+words2.get(1)+" "+words2.get(2)+" "+words2.get(3)+"\n";

        SpannableString str1 = new SpannableString(first);

        // Chooses the highlight text colour to contrast with the theme colour: black on a white
        // main colour, white otherwise, with corner radius 20.
        if(mainColor == ContextCompat.getColor(this,R.color.white)){
             roundedBackgroundSpan = new RoundedBackgroundSpan(mainColor,Color.BLACK,20);
        }else {
             roundedBackgroundSpan = new RoundedBackgroundSpan(mainColor,Color.WHITE,20);
        }

         // start and wordPosition are both 0 here, so the span covers exactly the first word.
         str1.setSpan(roundedBackgroundSpan, start, words1.get(wordPosition).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordsView.setText(str1);
        wordsView.append(second);

        textBox = findViewById(R.id.textbox);
        textBox.setKeyListener(null);

        int keyboard = intent.getIntExtra("keyboard",0);
        // Extra 0 turns off suggestions, 1 switches to a phone keypad, and any other value keeps
        // the layout's input type.
        if (keyboard ==0){
         textBox.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        }else if(keyboard==1){
            textBox.setInputType(InputType.TYPE_CLASS_PHONE);
        }


        textBox.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (counter == 0) {
                  timerNum.start();
                    correctWords =0;
                    sumChar =0;
                    wrongWords =0;
                    textBox.setHint("");
                    counter++;
                }
            }
            // Returning false lets the EditText still handle the touch and open the keyboard.
            return false;
        });

        textBox.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int startIndex,
                                      int before, int count) {

                // The current-word highlight is redrawn on every change.
                SpannableString str1 = new SpannableString(first);
                str1.setSpan(roundedBackgroundSpan, TestActivity.this.start,
                        TestActivity.this.start + words1.get(wordPosition).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wordsView.setText(str1);
                wordsView.append(second);


                 // Whitespace-only input, such as a lone space, is neither checked nor cleared;
                 // only the highlight is redrawn.
                 if (s.toString().trim().length() ==0)
                {

                } else {
                    String textField = textBox.getText().toString();
                    String correctWord = words1.get(wordPosition);

                    // Every pass draws the same span, so the result depends only on whether the
                    // text is a prefix of the target no longer than it: target "house" with "hou"
                    // keeps the theme colour, while "hox" turns the word bad_word red.
                    for(int i=0;i<=textField.length()-1;i++){
                        if (correctWord.length()>=s.toString().trim().length()&&correctWord.startsWith(textField)){
                            SpannableString str2 = new SpannableString(first);
                            str2.setSpan(roundedBackgroundSpan, start,
                                    start + words1.get(wordPosition).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            wordsView.setText(str2);
                            wordsView.append(second);
                        }else{
                            SpannableString str2 = new SpannableString(first);
                            str2.setSpan(new RoundedBackgroundSpan(ContextCompat.getColor(TestActivity.this,R.color.bad_word),Color.WHITE,20), start,
                                    start + words1.get(wordPosition).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            wordsView.setText(str2);
                            wordsView.append(second);
                        }
                    }


                    String inputed = "";
                    // A trailing space completes the word: it is stripped before check, so "dog "
                    // is compared as "dog".
                    if (' '==(s.charAt(s.length()-1))){

                        inputed = textBox.getText().toString();
                        inputed = inputed.substring(0,inputed.length()-1);
                        check(inputed);
                        start +=words1.get(wordPosition).length();
                        start++;
                        // After the fourth word the lower line moves up, words2 is cleared, and
                        // load fetches a fresh lower line, so start goes back to 0.
                        if(wordPosition==3){
                            wordPosition=0;
                            start=0;
                            words1.clear();
                            words1.addAll(words2);
                            words2.clear();
                            first = words1.get(0)+" "+words1.get(1)+" "+words1.get(2)+" "+words1.get(3)+"\n";
                            load();
                        }else{
                            wordPosition++;
                        }

                        // The watcher is detached while clearing so that setText("") does not
                        // re-enter onTextChanged in the middle of this update.
                        textBox.removeTextChangedListener(this);
                        textBox.setText("");
                        textBox.addTextChangedListener(this);
                        SpannableString str2 = new SpannableString(first);
                        str2.setSpan(roundedBackgroundSpan, start,
                                start + words1.get(wordPosition).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        wordsView.setText(str2);
                        wordsView.append(second);

                    }
                }
            }
        });
        // The Done action advances the same way as a space but lowercases the input first. Its
        // setText("") runs with the watcher attached, which only redraws the highlight, because
        // empty text skips the scoring branch.
        textBox.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                check(textBox.getText().toString().toLowerCase());
                start=start+words1.get(wordPosition).length();
                start++;
                if(wordPosition==3){
                    wordPosition=0;
                    start=0;
                     words1.clear();
                     words1.addAll(words2);
                     words2.clear();
                     first = words1.get(0)+" "+words1.get(1)+" "+words1.get(2)+" "+words1.get(3)+"\n";
                    load();
                }else{
                    wordPosition++;
                }
                textBox.setText("");
                SpannableString str2 = new SpannableString(first);
                str2.setSpan(roundedBackgroundSpan, start,
                        start + words1.get(wordPosition).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                wordsView.setText(str2);
                wordsView.append(second);
                handled = true;
            }
            return handled;
        });
    }
    /**
     * Appends four random words to words2 and rebuilds second from indices 0..3, so words2 must be
     * empty beforehand for the new words to be the ones shown.
     */
    void load(){
        Random randomGenerator = new Random();
        for(int i=0; i<4;i++){
            int randomInt = randomGenerator.nextInt(300);
            String word =myDb.getWord(language,randomInt+1).get(0);
            words2.add(word);
        }
        second = words2.get(0)+" "+words2.get(1)+" "+words2.get(2)+" "+words2.get(3)+"\n";
    }
    /**
     * Compares against the current target exactly and case-sensitively. A match adds the word's
     * length to sumChar, with no count for the space; anything else counts as wrong. Both labels
     * are refreshed after every word.
     */
    void check(String x){
            if(x.equals(words1.get(wordPosition))){
                correctWords++;
                sumChar+=words1.get(wordPosition).length();
             }else{
                wrongWords++;
            }
        correcttxt.setText("Correct words: "+ correctWords);
        chartxt.setText("Chars typed: "+ sumChar);

    }
    /**
     * Formats the remaining time as mm:ss. For example, 125000 ms gives 2 minutes and 5 seconds in
     * the under-ten branch, shown as "02:05". Under a minute, the minute digit 0 is followed by a
     * literal "0:", so 45000 ms shows "00:45".
     */
    private void setTime(long milliSeconds) {

// Seconds part of the remaining time
        long secondsLeft = (milliSeconds / 1000) % 60;
        if (milliSeconds > 600000) {
            timer.setText(  (milliSeconds / 1000) / 60 + ":0" + secondsLeft);
        } else if (milliSeconds > 300000 && secondsLeft >= 10) {
            timer.setText( "0"+ (milliSeconds / 1000) / 60 + ":" + secondsLeft);
        } else if (milliSeconds > 300000 && secondsLeft < 10) {
            timer.setText("0" +  (milliSeconds / 1000) / 60 + ":0" + secondsLeft);
        } else if (milliSeconds > 60000 && secondsLeft == 0) {
            timer.setText( "0" + (milliSeconds / 1000) / 60 + ":0" + secondsLeft);
        } else if (milliSeconds > 60000 && secondsLeft < 10) {
            timer.setText( "0" + (milliSeconds / 1000) / 60 + ":0" + secondsLeft);
        } else if (milliSeconds > 60000) {
            timer.setText("0" +  (milliSeconds / 1000) / 60 + ":" + secondsLeft);
        } else {
            if (secondsLeft < 10) {
             timer.setText((milliSeconds / 1000) / 60 + "0:0" + secondsLeft);
            } else {
            timer.setText( (milliSeconds / 1000) / 60 + "0:" + secondsLeft);
            }
        }
    }

    /**
     * Returns to MenuActivity without a transition and cancels the countdown so a later onFinish
     * cannot open the results screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MenuActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        startActivity(intent);
        overridePendingTransition(0,0);
        timerNum.cancel();
    }
    /**
     * Maps the menu language index, plus the helper variant for languages 1 and 2, to the database
     * language code: language 1 with helper 1 gives 3, language 2 with helper 1 gives 5, and 0 or
     * any unlisted value gives 1.
     */
    private int getLanguageCode(int language, int helper) {
        switch (language) {
            case 1:
                return helper + 2;
            case 2:
                return helper + 4;
            case 3:
                return 7;
            case 4:
                return 8;
            case 5:
                return 9;
            case 6:
                return 10;
            case 8:
                return 13;
            case 9:
                return 14;
            case 10:
                return 15;
            case 11:
                return 11;
            case 7:
                return 12;
            default:
                return 1;
        }
    }
}
