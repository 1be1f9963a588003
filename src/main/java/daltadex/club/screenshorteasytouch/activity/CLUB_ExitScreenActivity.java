/*
 * Shows an exit screen that sizes its views, plays an animated image, and after 2600 ms swaps it
 * for a five-star rating row. Tapping a star calls PressClick, which records a rating in R_or_Not
 * and RatePriority and redraws the stars. The rate button reads those two fields, so it opens the
 * store page only after some star was tapped and otherwise shows a toast. The exit image and the
 * not-now button close the task's activities with finishAffinity, while the back key returns to
 * Start_App.
 */
package daltadex.club.screenshorteasytouch.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import daltadex.club.screenshorteasytouch.Help;
import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.ResizeUtils;
import daltadex.club.screenshorteasytouch.Start_App;
import daltadex.club.screenshorteasytouch.databinding.ClubActivityExitScreenBinding;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;

public class CLUB_ExitScreenActivity extends AppCompatActivity {
    private ClubActivityExitScreenBinding screen;
    /**
     * The five rating stars are kept as fields because PressClick redraws all of them on each tap.
     */
    ImageView star1,star2,star3,star4,star5;

    LinearLayout btm;

    int starUnpressed = R.drawable.star_unpress;
    int starPressed = R.drawable.star_press;

    private boolean isFirstDone = false;

    /**
     * Stays 0 until PressClick first runs and then stays 1, which lets the rate button go on to
     * the store.
     */
    int R_or_Not=0;
    /**
     * Set by PressClick from its last argument, and every star listener below passes 1.
     */
    int RatePriority;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screen = ClubActivityExitScreenBinding.inflate(getLayoutInflater());
        // The no-title feature must be requested before setContentView adds content, so this call
        // sits between inflating and setting the view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(screen.getRoot());

        CLUB_HelperResizer.getHeightAndWidth(CLUB_ExitScreenActivity.this);
        Help.fullScreen(this);
        Help.width=getResources().getDisplayMetrics().widthPixels;
        Help.height=getResources().getDisplayMetrics().heightPixels;
        CLUB_HelperResizer.setSize(screen.ivExit, 546, 397, true);
        CLUB_HelperResizer.setHeight(CLUB_ExitScreenActivity.this, screen.llBg, 200);

        // finishAffinity finishes this activity and every activity below it in the task with the
        // same affinity, so the app closes instead of returning to an earlier screen.
        screen.ivExit.setOnClickListener(view -> finishAffinity());

        // These lookups must come after setContentView, since before it findViewById finds no
        // views and returns null.
        LinearLayout popuplay = findViewById(R.id.popuplay);
        LinearLayout title = findViewById(R.id.title);

        ImageView notnow = findViewById(R.id.notnow);
        ImageView ratenow = findViewById(R.id.ratenow);
        ImageView mygif = findViewById(R.id.mygif);


        btm = findViewById(R.id.btm);

        star1 = findViewById(R.id.star1);
        star2 = findViewById(R.id.star2);
        star3 = findViewById(R.id.star3);
        star4 = findViewById(R.id.star4);
        star5 = findViewById(R.id.star5);

        ResizeUtils.SetUILinearVivo(this,popuplay,1080,850);
        ResizeUtils.SetUILinearVivo(this,title,546,397);

        ResizeUtils.SetUILinear(this, notnow, 338, 128);
        ResizeUtils.SetUILinear(this, ratenow, 338, 128);

        ResizeUtils.SetUILinear(this, star1, 49, 47);
        ResizeUtils.SetUILinear(this, star2, 49, 47);
        ResizeUtils.SetUILinear(this, star3, 49, 47);
        ResizeUtils.SetUILinear(this, star4, 49, 47);
        ResizeUtils.SetUILinear(this, star5, 49, 47);

       
        Help.setMargin(ratenow, 0, 0, 30, 0, true);
        Help.setMargin(notnow, 30, 0, 0, 0, true);

        Help.setMargin(btm, 0, 0, 0, 0, false);

        Help.setMargin(popuplay, 0, 100, 0, 30, false);

        //star
        View starlayout= findViewById(R.id.starlayout);
        ResizeUtils.SetUILinear(this, starlayout, 450, 100);

        Glide.with(this).load(R.drawable.raterate).into(mygif);

        // A Handler made here on the main thread posts back to it, so the runnable may touch
        // views. After 2600 ms the animated image leaves the layout (GONE) and the rating row
        // becomes visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mygif.setVisibility(View.GONE);
                findViewById(R.id.linear_rate).setVisibility(View.VISIBLE);
            }
        },2600);

        notnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 finishAffinity();
            }
        });

        ratenow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // R_or_Not is 1 only after a star tap, so pressing rate first just shows the
                // reminder toast.
                if (R_or_Not==1)
                {
                    // Every star passes 1 as RatingPriority, so any tapped star leads here rather
                    // than to the thank-you toast.
                    if (RatePriority==1)
                    {
                        // The market scheme opens the store app. If no app handles it,
                        // startActivity throws, and the catch retries with the store's web page
                        // for the same package name.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        } catch (Exception e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                    }
                    else
                    {
                        Toast.makeText(CLUB_ExitScreenActivity.this,"Thank you for your Feedback !",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(CLUB_ExitScreenActivity.this,"Please choose proper rating before rate now",Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Star n fills itself and every star to its left with starPressed and the rest with
        // starUnpressed. For example, star3 gives press, press, press, unpress, unpress.
        star1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PressClick(starPressed,starUnpressed,starUnpressed,starUnpressed,starUnpressed,1);
            }
        });
        star2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PressClick(starPressed,starPressed,starUnpressed,starUnpressed,starUnpressed,1);
            }
        });
        star3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PressClick(starPressed,starPressed,starPressed,starUnpressed,starUnpressed,1);
            }
        });
        star4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PressClick(starPressed,starPressed,starPressed,starPressed,starUnpressed,1);
            }
        });
        star5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PressClick(starPressed,starPressed,starPressed,starPressed,starPressed,1);
            }
        });
    }

    /**
     * Records that a rating was chosen, keeps the given priority, and applies the five drawables
     * to the stars from left to right.
     */
    public void PressClick(int image1,int image2,int image3,int image4,int image5,int RatingPriority)
    {
        R_or_Not=1;
        RatePriority=RatingPriority;
        star1.setImageResource(image1);
        star2.setImageResource(image2);
        star3.setImageResource(image3);
        star4.setImageResource(image4);
        star5.setImageResource(image5);

    }


    /**
     * Back opens Start_App and finishes this screen, so the key leads back into the app instead of
     * closing it like the buttons do.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(CLUB_ExitScreenActivity.this, Start_App.class));
        this.finish();
    }

}
