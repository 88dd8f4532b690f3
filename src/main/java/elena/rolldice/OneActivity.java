/*
 * Shows one die, rolls it as soon as the screen opens, and rolls again on each tap of the button
 * or the picture. onCreate first turns the "size" extra into delay, then builds an ad banner, a
 * red button and a full-width picture, and then calls throwDice. throwDice shows the hourglass at
 * once and posts a runnable on the shared handler. That runnable waits delay milliseconds, then
 * vibrates, plays the dice sound and swaps in a random face. onDestroy clears any roll still
 * waiting.
 */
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
import android.view.ViewGroup;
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

public class OneActivity extends AppCompatActivity {

    LinearLayout linearLayout;
    ScrollView scrollLayout;

    int delay = 0;

    final Context context = this;

    // Holds the pending rolls, so that onDestroy can drop them.
    final Handler handler = new Handler();

    @Override
    protected void onDestroy()
    {
        // Removing every queued callback before the screen is torn down stops a pending roll from
        // reaching the views, vibrator or media player of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_one);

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

        // Roll delay in milliseconds, chosen on the main screen
        delay = 1000;

        Bundle extras = getIntent().getExtras();

        // Without extras, delay keeps 1000. The same holds for a label that matches none of the
        // four. The checks are separate ifs, but the labels all differ, so at most one applies.
        // For example, "2 seconds" sets 2000.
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

        Button btn = new Button(this);
        btn.setText("ROLL ONE DICE");
        btn.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        btn.setTextColor(Color.parseColor("#FFFFFF"));
        btn.setBackgroundColor(Color.parseColor("#CC3333"));
        // Tapping the button makes no click sound, so the dice sound is the only sound of a roll.
        btn.setSoundEffectsEnabled(false);
        linearLayout.addView(btn);

        int id = getResources().getIdentifier("hourglasswide","drawable", getPackageName());

        final ImageView img1 = new ImageView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        img1.setLayoutParams(layoutParams);
        img1.setImageResource(id);
        // FIT_XY stretches the picture to the view's full width and height, ignoring its aspect
        // ratio.
        img1.setScaleType(ImageView.ScaleType.FIT_XY);
        img1.setAdjustViewBounds(true);
        img1.setSoundEffectsEnabled(false);
        linearLayout.addView(img1);

        // This first roll must come after the delay is parsed above, because throwDice reads delay
        // at the moment it posts.
        throwDice(img1);

        btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                throwDice(img1);
            }
        });

        img1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                throwDice(img1);
            }
        });
    }

    /**
     * Each call posts its own runnable, so several taps within one delay queue several rolls. Each
     * later runnable replaces the face shown, and the last one to run decides what stays. The
     * handler was created with the activity on the main thread, so the runnable can change the
     * picture directly.
     */
    private void throwDice(final ImageView img1)
    {
        int id = getResources().getIdentifier("hourglasswide","drawable", getPackageName());
        img1.setImageResource(id);

        // Runs delay milliseconds after posting. With delay 100, the hourglass shows for about a
        // tenth of a second before a face appears.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(200);

                // A new player is created for each roll and releases itself when its sound ends,
                // so rolls that land close together each play their own copy.
                MediaPlayer mp = MediaPlayer.create(OneActivity.this, R.raw.dice);
                mp.start();

                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                {
                    public void onCompletion(MediaPlayer mp)
                    {
                        mp.release();
                    }
                });

                Random r = new Random();
                // nextInt(6) gives 0 to 5, so x is 1 to 6, and exactly one of the six checks below
                // matches. For example, x = 4 shows dice4wide.
                int x = r.nextInt(6)+1;

                if(x == 1)
                {
                    int id = getResources().getIdentifier("dice1wide","drawable", getPackageName());
                    img1.setImageResource(id);

                }

                if(x == 2)
                {
                    int id = getResources().getIdentifier("dice2wide","drawable", getPackageName());
                    img1.setImageResource(id);
                }

                if(x == 3)
                {
                    int id = getResources().getIdentifier("dice3wide","drawable", getPackageName());
                    img1.setImageResource(id);
                }

                if(x == 4)
                {
                    int id = getResources().getIdentifier("dice4wide","drawable", getPackageName());
                    img1.setImageResource(id);
                }

                if(x == 5)
                {
                    int id = getResources().getIdentifier("dice5wide","drawable", getPackageName());
                    img1.setImageResource(id);
                }

                if(x == 6)
                {
                    int id = getResources().getIdentifier("dice6wide","drawable", getPackageName());
                    img1.setImageResource(id);
                }

            }
        }, delay);
    }
}
