/*
 * Builds the dice app's start screen in code and turns a tap into the launch of a roll screen.
 * onCreate stacks four things inside one scrolling vertical list: an ad banner, a roll-delay
 * spinner, a heading, and three rows that each pair a dice picture with a label. Every picture and
 * label gets a click listener. Each one starts OneActivity, TwoActivity or ThreeActivity and
 * passes the spinner's selected text under the extra key "size". OneActivity and ThreeActivity
 * turn that text back into a delay in milliseconds, so the four spinner strings must match the
 * strings they compare against.
 */
package elena.rolldice;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    LinearLayout linearLayout;
    ScrollView scrollLayout;

    int size = 0;

    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the action bar and makes the window full screen, so the views built below fill the
        // display.
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);

        scrollLayout = new ScrollView(this);
        // The ScrollView becomes the content in place of the inflated layout. A ScrollView holds a
        // single child, so every view below is added to the one vertical LinearLayout placed
        // inside it.
        setContentView(scrollLayout);

        linearLayout = new LinearLayout(this);
        scrollLayout.addView(linearLayout);

        linearLayout.setOrientation(LinearLayout.VERTICAL);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The later request overrides the earlier one, so the screen ends up following the
        // device's orientation sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        linearLayout.setPadding(0, 0, 0, 0);
        linearLayout.setBackgroundColor(Color.WHITE);
        scrollLayout.setBackgroundColor(Color.WHITE);

        // Any exception from the ad setup is swallowed, so the spinner and dice rows are still
        // built. When the banner is created, it is the first child of the list.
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

        TextView t = new TextView(getApplicationContext());
        t.setText("Roll Delay:");
        t.setTextColor(Color.parseColor("#000000"));
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        t.setPadding(10, 10, 10, 10);
        linearLayout.addView(t);

        // These labels are sent unchanged as the "size" extra, and the roll screens match them by
        // exact string. For example, "0.5 seconds" becomes a 500 ms delay, and any other text
        // leaves their default of 1000 ms.
        ArrayList<String> seconds = new ArrayList<String>();
        seconds.add("0.1 seconds");
        seconds.add("0.5 seconds");
        seconds.add("1 second");
        seconds.add("2 seconds");

        // Final so the click listeners can read it. Until the user picks something, the spinner
        // shows its first item, so "0.1 seconds" is what gets sent.
        final Spinner spinner = new Spinner(this);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, seconds);

        spinner.setAdapter(arrayAdapter);
        spinner.setPadding(0, 0, 0, 0);
        linearLayout.addView(spinner);

        TextView t1 = new TextView(getApplicationContext());
        t1.setText("SELECT NUMBER OF DICE TO ROLL!");
        t1.setTextColor(Color.parseColor("#000000"));
        t1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        t1.setPadding(10, 10, 10, 30);
        linearLayout.addView(t1);

        // Each dice count gets its own horizontal row with a picture on the left and a label on
        // the right. The two-dice and three-dice rows repeat this pattern.
        final LinearLayout innerLayout1 = new LinearLayout(this);
        innerLayout1.setOrientation(LinearLayout.HORIZONTAL);
        innerLayout1.setPadding(0, 0, 0, 0);
        linearLayout.addView(innerLayout1);

        // Looks the drawable up by name at runtime. getIdentifier returns 0 when no drawable has
        // that name.
        int id1 = getResources().getIdentifier("dice1small","drawable", getPackageName());

        final ImageView i1 = new ImageView(this);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        i1.setLayoutParams(layoutParams1);

        i1.setImageResource(id1);
        i1.setSoundEffectsEnabled(false);
        innerLayout1.addView(i1);

        TextView t2 = new TextView(getApplicationContext());
        t2.setText("ONE DICE");
        t2.setTextColor(Color.parseColor("#000000"));
        t2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        t2.setPadding(0, 0, 0, 10);
        innerLayout1.addView(t2);

        // The label and the picture share these params. The MATCH_PARENT height given to the
        // picture above is replaced here by WRAP_CONTENT. With MATCH_PARENT width and weight 1 on
        // both, they split the row evenly. In a 1000 px row, each first measures 1000 px, the 1000
        // px overflow is taken back half from each, and each ends at 500 px.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.weight = 1;
        t2.setLayoutParams(params1);
        i1.setLayoutParams(params1);

        // The label and the picture are both tap targets. The spinner is read at tap time, so the
        // delay sent is whatever is selected when the user taps, not when the screen was built.
        t2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainActivity.this, OneActivity.class);
                i.putExtra("size", spinner.getSelectedItem().toString());
                startActivity(i);
            }
        });

        i1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainActivity.this, OneActivity.class);
                i.putExtra("size", spinner.getSelectedItem().toString());
                startActivity(i);
            }
        });

        // Same row layout as the one-dice row, but its taps open TwoActivity.
        final LinearLayout innerLayout2 = new LinearLayout(this);
        innerLayout2.setOrientation(LinearLayout.HORIZONTAL);
        innerLayout2.setPadding(0, 0, 0, 0);
        linearLayout.addView(innerLayout2);

        int id2 = getResources().getIdentifier("dice2small","drawable", getPackageName());

        final ImageView i2 = new ImageView(this);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        i2.setLayoutParams(layoutParams2);
        i2.setImageResource(id2);
        i2.setSoundEffectsEnabled(false);
        innerLayout2.addView(i2);

        TextView t3 = new TextView(getApplicationContext());
        t3.setText("TWO DICE");
        t3.setTextColor(Color.parseColor("#000000"));
        t3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        t3.setPadding(0, 0, 0, 10);
        innerLayout2.addView(t3);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.weight = 1;
        t3.setLayoutParams(params2);
        i2.setLayoutParams(params2);

        t3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainActivity.this, TwoActivity.class);
                i.putExtra("size", spinner.getSelectedItem().toString());
                startActivity(i);
            }
        });

        i2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainActivity.this, TwoActivity.class);
                i.putExtra("size", spinner.getSelectedItem().toString());
                startActivity(i);
            }
        });

        // Third row. Its taps open ThreeActivity with the same "size" extra.
        final LinearLayout innerLayout3 = new LinearLayout(this);
        innerLayout3.setOrientation(LinearLayout.HORIZONTAL);
        innerLayout3.setPadding(0, 0, 0, 0);
        linearLayout.addView(innerLayout3);

        int id3 = getResources().getIdentifier("dice3small","drawable", getPackageName());

        final ImageView i3 = new ImageView(this);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        i3.setLayoutParams(layoutParams3);
        i3.setImageResource(id3);
        i3.setSoundEffectsEnabled(false);
        innerLayout3.addView(i3);

        TextView t4 = new TextView(getApplicationContext());
        t4.setText("THREE DICE");
        t4.setTextColor(Color.parseColor("#000000"));
        t4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        t4.setPadding(0, 0, 0, 10);
        innerLayout3.addView(t4);

        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.weight = 1;
        t4.setLayoutParams(params3);
        i3.setLayoutParams(params3);

        t4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainActivity.this, ThreeActivity.class);
                i.putExtra("size", spinner.getSelectedItem().toString());
                startActivity(i);
            }
        });

        i3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(MainActivity.this, ThreeActivity.class);
                i.putExtra("size", spinner.getSelectedItem().toString());
                startActivity(i);
            }
        });
    }
}
