/*
 * Shows three dice stacked vertically, rolls them once when the screen opens, and rolls again
 * whenever any of the three pictures is tapped. There is no roll button. onCreate builds the ad
 * banner, turns the "size" extra into delay, adds three full-width pictures and calls
 * throwThreeDice. throwThreeDice resets all three pictures to the hourglass and posts one runnable
 * on the shared handler. After delay milliseconds, that runnable vibrates once, plays the dice
 * sound once, and draws a separate face for each die. onDestroy removes any roll still pending.
 */
package elena.rolldice;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

public class ThreeActivity extends AppCompatActivity {

    LinearLayout linearLayout;
    ScrollView scrollLayout;

    int delay = 0;

    final Context context = this;

    // Holds the pending rolls, so that onDestroy can drop them.
    final Handler handler = new Handler();

    @Override
    protected void onDestroy()
    {
        // Dropping every pending runnable first keeps a delayed roll from touching the views,
        // vibrator or media player after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_three);

        scrollLayout = new ScrollView(this);
        setContentView(scrollLayout);

        linearLayout = new LinearLayout(this);
        scrollLayout.addView(linearLayout);

        linearLayout.setOrientation(LinearLayout.VERTICAL);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        linearLayout.setPadding(0, 0, 0, 0);
        linearLayout.setBackgroundColor(Color.WHITE);
        scrollLayout.setBackgroundColor(Color.WHITE);

        // If ad setup throws, only the banner is lost: the exception is swallowed and the dice are
        // still built. Here the banner is added before delay is parsed, which does not matter
        // because nothing rolls until later.
        try
        {
            MobileAds.initialize(this, getString(R.string.admob_app_id));

            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.banner));

            AdRequest.Builder builder = new AdRequest.Builder();

            linearLayout.addView(adView);

            adView.loadAd(builder.build());
        }
        catch(Exception e)
        {

        }

        // Roll delay in milliseconds, chosen on the main screen
        delay = 1000;

        Bundle extras = getIntent().getExtras();

        // Same mapping as the one-dice screen. No extras, or an unmatched label, leaves 1000 ms.
        // "0.1 seconds" gives 100 ms.
        if(extras != null)
        {
            String s = extras.getString("size");

            if(s.equals("0.1 seconds"))
            {
                delay = 100;
            }

            if(s.equals("0.5 seconds"))
            {
                delay = 500;
            }

            if(s.equals("1 second"))
            {
                delay = 1000;
            }

            if(s.equals("2 seconds"))
            {
                delay = 2000;
            }
        }


        // All three pictures start as the hourglass, so the screen shows waiting dice until the
        // first roll lands.
        int id1 = getResources().getIdentifier("hourglasswide","drawable", getPackageName());


        final ImageView img1 = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        img1.setLayoutParams(layoutParams);
        img1.setImageResource(id1);
        // FIT_XY with MATCH_PARENT width stretches each picture across the screen. The three stack
        // in the vertical list, and the ScrollView lets the user scroll when they are taller than
        // the display.
        img1.setScaleType(ImageView.ScaleType.FIT_XY);
        img1.setAdjustViewBounds(true);
        img1.setSoundEffectsEnabled(false);
        linearLayout.addView(img1);

        int id2 = getResources().getIdentifier("hourglasswide","drawable", getPackageName());

        final ImageView img2 = new ImageView(this);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        img2.setLayoutParams(layoutParams1);
        img2.setImageResource(id2);
        img2.setScaleType(ImageView.ScaleType.FIT_XY);
        img2.setAdjustViewBounds(true);
        img2.setSoundEffectsEnabled(false);
        linearLayout.addView(img2);

        int id3 = getResources().getIdentifier("hourglasswide","drawable", getPackageName());

        final ImageView img3 = new ImageView(this);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        img3.setLayoutParams(layoutParams2);
        img3.setImageResource(id3);
        img3.setScaleType(ImageView.ScaleType.FIT_XY);
        img3.setAdjustViewBounds(true);
        img3.setSoundEffectsEnabled(false);
        linearLayout.addView(img3);

        // This first roll must come after the delay is parsed above, because throwThreeDice reads
        // delay when it posts.
        throwThreeDice(img1, img2, img3);

        // Tapping any die rerolls all three together, because every listener passes the same three
        // views.
        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                throwThreeDice(img1, img2, img3);
            }
        });

        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                throwThreeDice(img1, img2, img3);
            }
        });

        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                throwThreeDice(img1, img2, img3);
            }
        });
    }

    /**
     * One call drives one roll of all three dice. The faces go back to the hourglass right away,
     * and a single runnable sets all three faces delay milliseconds later. Taps during the wait
     * post extra runnables, each of which redraws all three dice, so the last one to run decides
     * the final faces.
     */
    private void throwThreeDice(final ImageView img1, final ImageView img2, final ImageView img3)
    {
        int id1 = getResources().getIdentifier("hourglasswide","drawable", getPackageName());
        img1.setImageResource(id1);

        int id2 = getResources().getIdentifier("hourglasswide","drawable", getPackageName());
        img2.setImageResource(id2);

        int id3 = getResources().getIdentifier("hourglasswide","drawable", getPackageName());
        img3.setImageResource(id3);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // One 200 ms vibration and one sound per roll, not one per die.
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(200);

                // A fresh player for each roll, released by its own completion listener once the
                // sound finishes.
                MediaPlayer mp = MediaPlayer.create(ThreeActivity.this, R.raw.dice);
                mp.start();

                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                {
                    public void onCompletion(MediaPlayer mp)
                    {
                        mp.release();
                    }
                });

                // Each die draws 1 to 6 on its own, so the three give one of 216 combinations. For
                // example, x1 = 2, x2 = 6 and x3 = 2 show dice2wide, dice6wide and dice2wide from
                // top to bottom.
                Random r = new Random();
                int x1 = r.nextInt(6)+1;

                if(x1 == 1)
                {
                    int id = getResources().getIdentifier("dice1wide","drawable", getPackageName());
                    img1.setImageResource(id);
                }

                if(x1 == 2)
                {
                    int id = getResources().getIdentifier("dice2wide","drawable", getPackageName());
                    img1.setImageResource(id);
                }

                if(x1 == 3)
                {
                    int id = getResources().getIdentifier("dice3wide","drawable", getPackageName());
                    img1.setImageResource(id);
                }

                if(x1 == 4)
                {
                    int id = getResources().getIdentifier("dice4wide","drawable", getPackageName());
                    img1.setImageResource(id);
                }

                if(x1 == 5)
                {
                    int id = getResources().getIdentifier("dice5wide","drawable", getPackageName());
                    img1.setImageResource(id);
                }

                if(x1 == 6)
                {
                    int id = getResources().getIdentifier("dice6wide","drawable", getPackageName());
                    img1.setImageResource(id);
                }

                // A separate Random for the second die. Its value decides only img2, the middle
                // picture.
                Random r1 = new Random();
                int x2 = r1.nextInt(6)+1;

                if(x2 == 1)
                {
                    int id = getResources().getIdentifier("dice1wide","drawable", getPackageName());
                    img2.setImageResource(id);
                }

                if(x2 == 2)
                {
                    int id = getResources().getIdentifier("dice2wide","drawable", getPackageName());
                    img2.setImageResource(id);
                }

                if(x2 == 3)
                {
                    int id = getResources().getIdentifier("dice3wide","drawable", getPackageName());
                    img2.setImageResource(id);
                }

                if(x2 == 4)
                {
                    int id = getResources().getIdentifier("dice4wide","drawable", getPackageName());
                    img2.setImageResource(id);
                }

                if(x2 == 5)
                {
                    int id = getResources().getIdentifier("dice5wide","drawable", getPackageName());
                    img2.setImageResource(id);
                }

                if(x2 == 6)
                {
                    int id = getResources().getIdentifier("dice6wide","drawable", getPackageName());
                    img2.setImageResource(id);
                }

                // Third die, same mapping, applied to img3, the bottom picture.
                Random r2 = new Random();
                int x3 = r2.nextInt(6)+1;

                if(x3 == 1)
                {
                    int id = getResources().getIdentifier("dice1wide","drawable", getPackageName());
                    img3.setImageResource(id);
                }

                if(x3 == 2)
                {
                    int id = getResources().getIdentifier("dice2wide","drawable", getPackageName());
                    img3.setImageResource(id);
                }

                if(x3 == 3)
                {
                    int id = getResources().getIdentifier("dice3wide","drawable", getPackageName());
                    img3.setImageResource(id);
                }

                if(x3 == 4)
                {
                    int id = getResources().getIdentifier("dice4wide","drawable", getPackageName());
                    img3.setImageResource(id);
                }

                if(x3 == 5)
                {
                    int id = getResources().getIdentifier("dice5wide","drawable", getPackageName());
                    img3.setImageResource(id);
                }

                if(x3 == 6)
                {
                    int id = getResources().getIdentifier("dice6wide","drawable", getPackageName());
                    img3.setImageResource(id);
                }

            }
        }, delay);
    }
}
