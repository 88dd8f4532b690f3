package elena.rolldice;

import android.app.ActionBar;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

/**
 * Screen with two dice. Each roll shows an hourglass in both image views, then after delay
 * milliseconds picks and shows a face for each one.
 */
public class TwoActivity extends AppCompatActivity {

    LinearLayout linearLayout;
    ScrollView scrollLayout;


    /**
     * Delay in milliseconds before the faces appear. It is 0 until onCreate sets it, and it is
     * read each time a roll is posted.
     */
    int delay = 0;

    final Context context = this;

    // Holds the pending rolls, so that onDestroy can drop them.
    final Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // HIDE ACTION BAR - FULL SCREEN - SET CONTENT
        getSupportActionBar().hide();
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_two);


        // CREATE SCROLL VIEW AND USE IT AS CONTENT
        scrollLayout = new ScrollView(this);
        // This call replaces the content set from activity_two, so only the views built in code
        // below are displayed.
        setContentView(scrollLayout);


        linearLayout = new LinearLayout (this);
        // A ScrollView takes a single child, so every later view is added to linearLayout, not to
        // scrollLayout.
        scrollLayout.addView(linearLayout);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(10,10,10,10); // SIDES CONTENT BY 10 PIXELS


        // PORTRAIT FIRST, THEN FOLLOW THE SENSOR
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The later request wins, so the activity ends up following the sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);


        // This resets the 10-pixel padding set above, so the content has no padding.
        linearLayout.setPadding(0,0,0,0);
        linearLayout.setBackgroundColor(Color.WHITE); // BACKGROUND COLOR OF MAIN LAYOUT
        scrollLayout.setBackgroundColor(Color.WHITE); // BACKGROUND COLOR OF THE VIEW SURROUNDING THE MAIN LAYOUT (SCROLLVIEW)



        // ADMOB IMPLEMENTATION
        try {
            // Any exception during ad setup is swallowed by the empty catch, so the screen still
            // builds without a banner.
            MobileAds.initialize(this, getString(R.string.admob_app_id));
            // ADMOB BANNER IMPLEMENTATION
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(getString(R.string.banner));

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // The banner is added before the button, so it is the first child and sits above it.
            linearLayout.addView(mAdView);
            AdRequest adRequest = adRequestBuilder.build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {}



        // TAKE COMMAND FROM MAIN ACTIVITY
        // THIS PART IS USED FOR ROLLING REFRESH TIME - HOW MUCH TIME IS WAITING BETWEEN DISPLAYING DICE
        delay = 1000; // 1000 = 1 SECOND, 2000 = 2 SECONDS
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // Labels must match exactly. Any other label leaves delay at the 1000 default. For
            // example, "0.5 seconds" gives 500.
            String command = extras.getString("size");
            if(command.equals("0.1 seconds")) delay = 100;
            if(command.equals("0.5 seconds")) delay = 500;
            if(command.equals("1 second")) delay = 1000;
            if(command.equals("2 seconds")) delay = 2000;
        }



        // CREATE BUTTON, ADD TO LINEAR LAYOUT AND SET PROPERTIES
        Button buttonRollDice = new Button(this);
        buttonRollDice.setText("ROLL TWO DICE");
        buttonRollDice.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        buttonRollDice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        buttonRollDice.setTextColor(Color.parseColor("#FFFFFF"));
        buttonRollDice.setBackgroundColor(Color.parseColor("#CC3333"));
        buttonRollDice.setSoundEffectsEnabled(false); // OFF BUTTON SOUND
        linearLayout.addView(buttonRollDice);



        // DYNAMICALLY ADD IMAGEVIEWS
        // ADD IMAGEVIEW 1
        int hourglassID1 = getResources().getIdentifier("hourglasswide", "drawable" , getPackageName());
        final ImageView imageView1 = new ImageView(this);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        imageView1.setLayoutParams(params1);
        imageView1.setImageResource(hourglassID1);
        imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView1.setAdjustViewBounds(true);
        imageView1.setSoundEffectsEnabled(false);
        linearLayout.addView(imageView1);


        // ADD IMAGEVIEW 2
        int hourglassID2 = getResources().getIdentifier("hourglasswide", "drawable" , getPackageName());
        final ImageView imageView2 = new ImageView(this);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        imageView2.setLayoutParams(params2);
        imageView2.setImageResource(hourglassID2);
        imageView2.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView2.setAdjustViewBounds(true);
        imageView2.setSoundEffectsEnabled(false);
        linearLayout.addView(imageView2);


        // HERE IS BEGINNING (DISPLAY 2 DICE) - LIKE clicked on dice
        throwTwoDice(imageView1, imageView2);


        // BUTTON CLICK LISTENER
        buttonRollDice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button and both dice trigger the same roll. Each tap posts another delayed
                // callback, and earlier pending ones still fire, so quick taps reroll several
                // times.
                throwTwoDice(imageView1, imageView2);
            }
        });


        // IMAGEVIEW 1 CLICK LISTENER
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                throwTwoDice(imageView1, imageView2);
            }
        });


        // IMAGEVIEW 2 CLICK LISTENER
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                throwTwoDice(imageView1, imageView2);
            }
        });


    } // onCreate ends here





    // METHOD START - DISPLAY 2 DICE (METHOD CALL FOR IMAGEVIEWS)
    // HOURGLASS IS SHOWN, AFTER THE SELECTED DELAY DICE APPEAR
    private void throwTwoDice(final ImageView imageView1, final ImageView imageView2) {

        // IMAGEVIEW SHOW HOURGLASS
        int hourglassID1 = getResources().getIdentifier("hourglasswide", "drawable" , getPackageName());
        // The hourglass shows at once and stays until the delayed callback replaces it with a
        // face.
        imageView1.setImageResource(hourglassID1);

        // IMAGEVIEW SHOW HOURGLASS
        int hourglassID2 = getResources().getIdentifier("hourglasswide", "drawable" , getPackageName());
        imageView2.setImageResource(hourglassID2);

        // DELAY and after delay changes icon for each imageview
        // The callback runs delay milliseconds after the tap. With delay 2000, the faces appear two
        // seconds later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // IN ORDER TO VIBRATE, THE APP MUST DECLARE THE VIBRATE PERMISSION IN THE MANIFEST FILE
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                // Vibrate for 200 milliseconds
                v.vibrate(200);

                // DICE SOUND
                final MediaPlayer dicesound = MediaPlayer.create(TwoActivity.this, R.raw.dice);
                dicesound.start();
                dicesound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Releasing the player when playback ends frees the one created for this
                        // roll.
                        mp.release();
                    }
                });



                // FIRST DICE
                int number1 = new Random().nextInt(6);
                number1 = number1 + 1; // 1-6 INSTEAD OF 0-5



                // RANDOM DICE VISUALIZATION

                // IMAGEVIEW 1
                // NUMBER 1 - DISPLAY 1ST IMAGEVIEW
                if(number1 == 1){

                    // DIFFERENT RESOURCES FOR DICE
                    int diceID = getResources().getIdentifier("dice1wide", "drawable" , getPackageName());
                    imageView1.setImageResource(diceID);
                }


                // NUMBER 2 - DISPLAY 1ST IMAGEVIEW
                if(number1 == 2){

                    // DIFFERENT RESOURCES FOR DICE
                    int diceID = getResources().getIdentifier("dice2wide", "drawable" , getPackageName());
                    imageView1.setImageResource(diceID);
                }


                // NUMBER 3 - DISPLAY 1ST IMAGEVIEW
                if(number1 == 3){

                    // DIFFERENT RESOURCES FOR DICE
                    int diceID = getResources().getIdentifier("dice3wide", "drawable" , getPackageName());
                    imageView1.setImageResource(diceID);
                }


                // NUMBER 4 - DISPLAY 1ST IMAGEVIEW
                if(number1 == 4){

                    // DIFFERENT RESOURCES FOR DICE
                    int diceID = getResources().getIdentifier("dice4wide", "drawable" , getPackageName());
                    imageView1.setImageResource(diceID);
                }


                // NUMBER 5 - DISPLAY 1ST IMAGEVIEW
                if(number1 == 5){

                    // DIFFERENT RESOURCES FOR DICE
                    int diceID = getResources().getIdentifier("dice5wide", "drawable" , getPackageName());
                    imageView1.setImageResource(diceID);
                }


                // NUMBER 6 - DISPLAY 1ST IMAGEVIEW
                if(number1 == 6){

                    // DIFFERENT RESOURCES FOR DICE
                    int diceID = getResources().getIdentifier("dice6wide", "drawable" , getPackageName());
                    imageView1.setImageResource(diceID);
                }






                // SECOND DICE
                int number2 = new Random().nextInt(6);

                number2 = number2 + 1; // 1-6 INSTEAD OF 0-5



                // RANDOM DICE VISUALIZATION

                // IMAGEVIEW 2
                // NUMBER 1 - DISPLAY 2ND IMAGEVIEW
                if(number2 == 1){

                    // DIFFERENT RESOURCES FOR DICE
                    int diceID = getResources().getIdentifier("dice1wide", "drawable" , getPackageName());
                    imageView2.setImageResource(diceID);
                }


                // NUMBER 2 - DISPLAY 2ND IMAGEVIEW
                if(number2 == 2){

                    // DIFFERENT RESOURCES FOR DICE
                    int diceID = getResources().getIdentifier("dice2wide", "drawable" , getPackageName());
                    imageView2.setImageResource(diceID);
                }


                // NUMBER 3 - DISPLAY 2ND IMAGEVIEW
                if(number2 == 3){

                    // DIFFERENT RESOURCES FOR DICE
                    int diceID = getResources().getIdentifier("dice3wide", "drawable" , getPackageName());
                    imageView2.setImageResource(diceID);
                }


                // NUMBER 4 - DISPLAY 2ND IMAGEVIEW
                if(number2 == 4){

                    // DIFFERENT RESOURCES FOR DICE
                    int diceID = getResources().getIdentifier("dice4wide", "drawable" , getPackageName());
                    imageView2.setImageResource(diceID);
                }


                // NUMBER 5 - DISPLAY 2ND IMAGEVIEW
                if(number2 == 5){

                    // DIFFERENT RESOURCES FOR DICE
                    int diceID = getResources().getIdentifier("dice5wide", "drawable" , getPackageName());
                    imageView2.setImageResource(diceID);
                }


                // NUMBER 6 - DISPLAY 2ND IMAGEVIEW
                if(number2 == 6){

                    // DIFFERENT RESOURCES FOR DICE
                    int diceID = getResources().getIdentifier("dice6wide", "drawable" , getPackageName());
                    imageView2.setImageResource(diceID);
                }



            }
        }, delay); // HERE YOU SET DELAY - MILLISECONDS - 2000 = 2 SECONDS, 1000 = 1 SECOND


    } // METHOD END - DISPLAY 2 DICE (METHOD CALL FOR IMAGEVIEWS)

}
