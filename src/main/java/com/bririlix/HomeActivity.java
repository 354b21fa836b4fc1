/*
 * Runs a portrait, full-screen home screen whose background and four card colors come from the
 * "credenciales" preferences, and routes taps on its play, background, rate and share cards. Play,
 * background and the dialog's apply button share one gate: they need an active connection and
 * advance clickCount, so the third passing action shows a loaded interstitial and runs only after
 * it is dismissed. clickCount arrives in the "key" extra and is handed to MainActivity the same
 * way, so the count survives moving between screens. When offline, a custom toast appears at most
 * once per two seconds. The color dialog previews picks at once but saves them only through apply.
 */
package com.bririlix;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

import ui.anim.FadeAnimator;

/**
 * Hosts the home screen; every piece of state below is a public field shared by the anonymous
 * listeners created in onCreate and showBackgroundDialog.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Character image that FadeAnimator receives and that plays playAnimation2 when the play card
     * is tapped.
     */
    public ImageView pjImage;
    /**
     * The four action cards; all of them are tinted with accentColor at startup and whenever an
     * accent swatch is picked.
     */
    public CardView playCard, backgroundCard, rateCard, shareCard;
    public LinearLayout mainLayout;
    /**
     * Background swatches; each showBackgroundDialog call rebinds them to the views of the new
     * dialog.
     */
    public CardView colorCardWhite, colorCardYellow, colorCardRed, colorCardOrange, colorCardPink, colorCardLemon, colorCardNavy, colorCardGreen, colorCardPurple, colorCardBlack, colorCardGray;
    /**
     * Accent swatches, rebound per dialog in the same way as the background swatches.
     */
    public CardView accentCardBlue, accentCardYellow, accentCardRed, accentCardOrange, accentCardPink, accentCardLemon, accentCardNavy, accentCardGreen, accentCardPurple, accentCardBlack, accentCardGray;
    /**
     * Loaded in onCreate and used only by the play click: this one on the card, playAnimation2 on
     * the image.
     */
    public Animation playAnimation = null;
    public Animation playAnimation2 = null;
    /**
     * Pending background choice, saved under "color" only when apply succeeds; until then a swatch
     * pick changes just the live preview.
     */
    public String backgroundColor = "#FFFFFF";
    /**
     * Pending accent choice, saved under "color2" by the same apply step.
     */
    public String accentColor = "#6d73f3";
    /**
     * Gated-action counter; in the paths shown it moves 0 → 1 → 2 and then resets to 0, and a
     * value of 2 or more sends the next gated action down the ad path.
     */
    public int clickCount = 0;
    /**
     * Throttle flag for the offline toast: it is false for 2000 ms after a toast is shown.
     */
    public boolean canShowToast = true;

    //Ads
    public InterstitialAd interstitialAd;

    //Connection Check
    public ConnectivityManager connectivityManager;
    /**
     * Refreshed at the start of each gated action, so every check reads the connection state of
     * that moment.
     */
    public NetworkInfo networkInfo;

    //Toast
    public LayoutInflater layoutInflater;
    /**
     * Inflated anew for each gated action and attached to a new Toast only on the offline branch.
     */
    public View toastView;

    //Full Screen
    public View decorView;

    /**
     * The orientation lock below needs the lint suppression; the layout must be set before
     * decorView and the views can be looked up.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //Full Screen
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Window flags are applied before setContentView so the layout is inflated into a window
        // that is already full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);
        decorView = getWindow().getDecorView();
        // When the system bars come back, visibility 0 arrives here and the same flag value is
        // applied again to hide them.
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if (visibility == 0) {
                    // immersive sticky, fullscreen, hidden navigation, low profile
                    decorView.setSystemUiVisibility(5383);
                }
            }
        });

        //Image Pose
        pjImage = findViewById(R.id.img_pj);
        // The FadeAnimator instance is not stored; it is given only the base context and the image
        // view.
        new FadeAnimator(getBaseContext(), pjImage);

        playAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.btn_play_anim);
        playAnimation2 = AnimationUtils.loadAnimation(getBaseContext(), R.anim.btn_play_anim2);


        //Click Count Save
        Bundle extras = getIntent().getExtras();
        // Extras are null when the screen is started without any, and clickCount then keeps its
        // initial 0.
        if (extras != null) {
            // Bundle.getInt returns 0 when "key" is missing, so a launch without the count also
            // begins at zero.
            clickCount = extras.getInt("key");

        }

        // The initialization result is ignored; ads are requested right after, without waiting for
        // this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // The banner is loaded once per onCreate with a default request.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Preloads an interstitial so one may be ready by the time clickCount first reaches 2.
        loadInterstitialAd();

        // These defaults match the field initializers, so a first launch with empty preferences
        // shows the same colors the fields hold.
        SharedPreferences prefs = this.getSharedPreferences("credenciales", Context.MODE_PRIVATE);
        backgroundColor = prefs.getString("color", "#FFFFFF");
        accentColor = prefs.getString("color2", "#6d73f3");
        mainLayout = findViewById(R.id.linear_main);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the
        // values stored here come only from the swatch constants in showBackgroundDialog.
        mainLayout.setBackgroundColor(Color.parseColor(prefs.getString("color", "#FFFFFF")));
        playCard = findViewById(R.id.btn_play);
        backgroundCard = findViewById(R.id.btn_fondo);
        rateCard = findViewById(R.id.btn_rate);
        shareCard = findViewById(R.id.btn_share);
        // All four cards read the same "color2" value, so they always start with one shared
        // accent.
        playCard.setCardBackgroundColor(Color.parseColor(prefs.getString("color2", "#6d73f3")));
        backgroundCard.setCardBackgroundColor(Color.parseColor(prefs.getString("color2", "#6d73f3")));
        rateCard.setCardBackgroundColor(Color.parseColor(prefs.getString("color2", "#6d73f3")));
        shareCard.setCardBackgroundColor(Color.parseColor(prefs.getString("color2", "#6d73f3")));

        // Play starts both animations at once, then defers the gate and navigation for 210 ms.
        playCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                pjImage.startAnimation(playAnimation2);
                playCard.startAnimation(playAnimation);

                // Posted to the main looper; the gated work runs 210 ms after the tap, while the
                // animations started above are playing.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                        layoutInflater = getLayoutInflater();
                        // Inflates the custom toast layout, using any R.id.toast view found in
                        // this activity as its parent.
                        toastView = layoutInflater.inflate(R.layout.toast, findViewById(R.id.toast));

                        // All three checks must pass; a null networkInfo, meaning no active
                        // network, goes to the toast branch.
                        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
                            // Example: starting at 0, the first two taps go to the else branch
                            // (0→1, 1→2), and the third tap lands here.
                            if (clickCount >= 2) {
                                if (interstitialAd != null) {
                                    // The ad is shown, a replacement load is started and the count
                                    // is reset; navigation waits for the dismissal callback below.
                                    interstitialAd.show(HomeActivity.this);
                                    loadInterstitialAd();
                                    clickCount = 0;
                                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            // Runs only after the ad closes, so MainActivity
                                            // receives the count that was already reset to 0.
                                            Intent playIntent = new Intent(HomeActivity.this, MainActivity.class);
                                            playIntent.putExtra("key", clickCount);
                                            startActivity(playIntent);
                                            overridePendingTransition(0, 0);
                                        }
                                    });
                                } else {
                                    // No ad has loaded (none yet, or the last load failed), so the
                                    // cycle resets and the player moves on without one.
                                    clickCount = 0;
                                    Intent playIntent = new Intent(HomeActivity.this, MainActivity.class);
                                    playIntent.putExtra("key", clickCount);
                                    startActivity(playIntent);
                                    overridePendingTransition(0, 0);
                                }
                            } else {
                                // Example: count 1 becomes 2 and MainActivity receives 2; if it
                                // sends that value back through "key", the next gated tap here
                                // takes the ad path.
                                clickCount += 1;
                                Intent playIntent = new Intent(HomeActivity.this, MainActivity.class);
                                playIntent.putExtra("key", clickCount);
                                startActivity(playIntent);
                                overridePendingTransition(0, 0);
                            }
                        } else {
                            // Example: offline taps at 0 s and 1 s show one toast, and a tap at
                            // 2.1 s can show another once the 2000 ms runnable has reset the flag.
                            if (canShowToast) {
                                Toast toast = new Toast(getBaseContext());
                                toast.setView(toastView);
                                toast.show();
                                canShowToast = false;
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        canShowToast = true;
                                    }
                                }, 2000);
                            }
                        }
                    }
                }, 210);
            }
        });

        // Rate opens the store listing for this package through ACTION_VIEW; it skips the network
        // gate and leaves clickCount unchanged.
        rateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(rateIntent);
            }
        });

        // Share sends the same store URL as plain text through a system chooser, also outside the
        // gate and counter.
        shareCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share App"));
            }
        });

        // Uses the same gate and counter as play, with no animation or delay; the action it guards
        // is opening the color dialog.
        backgroundCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                networkInfo = connectivityManager.getActiveNetworkInfo();
                layoutInflater = getLayoutInflater();
                toastView = layoutInflater.inflate(R.layout.toast, findViewById(R.id.toast));

                if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
                    if (clickCount >= 2) {
                        if (interstitialAd != null) {
                            interstitialAd.show(HomeActivity.this);
                            loadInterstitialAd();
                            clickCount = 0;
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // The dialog opens only after the ad is dismissed, so the two
                                    // never appear on screen together.
                                    showBackgroundDialog();
                                }
                            });
                        } else {
                            clickCount = 0;
                            showBackgroundDialog();
                        }
                    } else {
                        clickCount += 1;
                        // Counting happens here as well, so opening the dialog and then applying
                        // it advances clickCount twice.
                        showBackgroundDialog();
                    }
                } else {
                    // Offline, the dialog does not open; the same throttled toast is shown.
                    if (canShowToast) {
                        Toast toast = new Toast(getBaseContext());
                        toast.setView(toastView);
                        toast.show();
                        canShowToast = false;
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                canShowToast = true;
                            }
                        }, 2000);
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh request for R.string.inter and updates interstitialAd asynchronously. The
     * failure callback sets it to null, which sends later actions down the no-interstitial
     * path. The other callback stores the received object. Each use on the interstitial branch
     * calls this again so the next cycle has an object ready.
     */
    public void loadInterstitialAd() {
        // A new request is built for each load, since every shown ad calls this method again.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.inter), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Setting the field to null makes the next gated action at count 2 skip the ad and
                // reset the count.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Replaces any earlier reference; the next gated action at count 2 will show this
                // ad.
                interstitialAd = ad;
            }
        });
    }

    /**
     * super is not called, so the back key does nothing while this screen is in front.
     */
    @Override
    public void onBackPressed() {
        // back navigation is disabled on this screen
    }

    /**
     * Re-applies the hidden-bars flags whenever the window regains focus, such as after the dialog
     * or an ad closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only focus gains trigger this; losing focus leaves the current flags alone.
        if (hasFocus)
            decorView.setSystemUiVisibility(5383);
    }

    /**
     * Builds a new color dialog on each call: swatches update the pending fields and preview them
     * at once, and apply passes the same gate before saving both colors and closing the dialog.
     */
    public void showBackgroundDialog() {

        // The editor is created up front and captured by the apply handler; nothing is written
        // until apply takes one of its online branches.
        SharedPreferences.Editor editor = this.getSharedPreferences("credenciales", Context.MODE_PRIVATE).edit();
        Dialog dialog = new Dialog(HomeActivity.this);
        dialog.setContentView(R.layout.fondos);
        FrameLayout okButton = dialog.findViewById(R.id.btn_aplicar);
        // The ids here belong to the dialog's layout, so the lookups go through dialog and not
        // through the activity.
        colorCardWhite = dialog.findViewById(R.id.c0);
        colorCardYellow = dialog.findViewById(R.id.c01);
        colorCardRed = dialog.findViewById(R.id.c02);
        colorCardOrange = dialog.findViewById(R.id.c03);
        colorCardPink = dialog.findViewById(R.id.c04);
        colorCardLemon = dialog.findViewById(R.id.c05);
        colorCardNavy = dialog.findViewById(R.id.c06);
        colorCardGreen = dialog.findViewById(R.id.c07);
        colorCardPurple = dialog.findViewById(R.id.c08);
        colorCardBlack = dialog.findViewById(R.id.c09);
        colorCardGray = dialog.findViewById(R.id.c010);
        accentCardBlue = dialog.findViewById(R.id.g0);
        accentCardYellow = dialog.findViewById(R.id.g01);
        accentCardRed = dialog.findViewById(R.id.g02);
        accentCardOrange = dialog.findViewById(R.id.g03);
        accentCardPink = dialog.findViewById(R.id.g04);
        accentCardLemon = dialog.findViewById(R.id.g05);
        accentCardNavy = dialog.findViewById(R.id.g06);
        accentCardGreen = dialog.findViewById(R.id.g07);
        accentCardPurple = dialog.findViewById(R.id.g08);
        accentCardBlack = dialog.findViewById(R.id.g09);
        accentCardGray = dialog.findViewById(R.id.g010);

        // Each background swatch sets backgroundColor and repaints mainLayout; the choice is held
        // only in memory until apply saves it.
        colorCardWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundColor = "#FFFFFF";
                mainLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        });

        colorCardYellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundColor = "#FFCE7A";
                mainLayout.setBackgroundColor(Color.parseColor("#FFCE7A"));
            }
        });

        colorCardRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundColor = "#FF0000";
                mainLayout.setBackgroundColor(Color.parseColor("#FF0000"));
            }
        });

        colorCardOrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundColor = "#FF6F00";
                mainLayout.setBackgroundColor(Color.parseColor("#FF6F00"));
            }
        });

        colorCardPink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundColor = "#FF92A5";
                mainLayout.setBackgroundColor(Color.parseColor("#FF92A5"));
            }
        });

        colorCardLemon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundColor = "#F4F408";
                mainLayout.setBackgroundColor(Color.parseColor("#F4F408"));
            }
        });

        colorCardNavy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundColor = "#1C2FDA";
                mainLayout.setBackgroundColor(Color.parseColor("#1C2FDA"));
            }
        });

        colorCardGreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundColor = "#67F31C";
                mainLayout.setBackgroundColor(Color.parseColor("#67F31C"));
            }
        });

        colorCardPurple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundColor = "#A346FF";
                mainLayout.setBackgroundColor(Color.parseColor("#A346FF"));
            }
        });

        colorCardBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundColor = "#000000";
                mainLayout.setBackgroundColor(Color.parseColor("#000000"));
            }
        });

        colorCardGray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundColor = "#838383";
                mainLayout.setBackgroundColor(Color.parseColor("#838383"));
            }
        });

        // Each accent swatch sets accentColor and repaints all four cards; playCard gets the
        // literal and the others get the field, which hold the same value.
        accentCardBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accentColor = "#6d73f3";
                playCard.setCardBackgroundColor(Color.parseColor("#6d73f3"));
                backgroundCard.setCardBackgroundColor(Color.parseColor(accentColor));
                rateCard.setCardBackgroundColor(Color.parseColor(accentColor));
                shareCard.setCardBackgroundColor(Color.parseColor(accentColor));
            }
        });

        accentCardYellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accentColor = "#FFCE7A";
                playCard.setCardBackgroundColor(Color.parseColor("#FFCE7A"));
                backgroundCard.setCardBackgroundColor(Color.parseColor(accentColor));
                rateCard.setCardBackgroundColor(Color.parseColor(accentColor));
                shareCard.setCardBackgroundColor(Color.parseColor(accentColor));
            }
        });

        accentCardRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accentColor = "#FF0000";
                playCard.setCardBackgroundColor(Color.parseColor("#FF0000"));
                backgroundCard.setCardBackgroundColor(Color.parseColor(accentColor));
                rateCard.setCardBackgroundColor(Color.parseColor(accentColor));
                shareCard.setCardBackgroundColor(Color.parseColor(accentColor));
            }
        });

        accentCardOrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accentColor = "#FF6F00";
                playCard.setCardBackgroundColor(Color.parseColor("#FF6F00"));
                backgroundCard.setCardBackgroundColor(Color.parseColor(accentColor));
                rateCard.setCardBackgroundColor(Color.parseColor(accentColor));
                shareCard.setCardBackgroundColor(Color.parseColor(accentColor));
            }
        });

        accentCardPink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accentColor = "#FF92A5";
                playCard.setCardBackgroundColor(Color.parseColor("#FF92A5"));
                backgroundCard.setCardBackgroundColor(Color.parseColor(accentColor));
                rateCard.setCardBackgroundColor(Color.parseColor(accentColor));
                shareCard.setCardBackgroundColor(Color.parseColor(accentColor));
            }
        });

        accentCardLemon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accentColor = "#F4F408";
                playCard.setCardBackgroundColor(Color.parseColor("#F4F408"));
                backgroundCard.setCardBackgroundColor(Color.parseColor(accentColor));
                rateCard.setCardBackgroundColor(Color.parseColor(accentColor));
                shareCard.setCardBackgroundColor(Color.parseColor(accentColor));
            }
        });

        accentCardNavy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accentColor = "#1C2FDA";
                playCard.setCardBackgroundColor(Color.parseColor("#1C2FDA"));
                backgroundCard.setCardBackgroundColor(Color.parseColor(accentColor));
                rateCard.setCardBackgroundColor(Color.parseColor(accentColor));
                shareCard.setCardBackgroundColor(Color.parseColor(accentColor));
            }
        });

        accentCardGreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accentColor = "#67F31C";
                playCard.setCardBackgroundColor(Color.parseColor("#67F31C"));
                backgroundCard.setCardBackgroundColor(Color.parseColor(accentColor));
                rateCard.setCardBackgroundColor(Color.parseColor(accentColor));
                shareCard.setCardBackgroundColor(Color.parseColor(accentColor));
            }
        });

        accentCardPurple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accentColor = "#A346FF";
                playCard.setCardBackgroundColor(Color.parseColor("#A346FF"));
                backgroundCard.setCardBackgroundColor(Color.parseColor(accentColor));
                rateCard.setCardBackgroundColor(Color.parseColor(accentColor));
                shareCard.setCardBackgroundColor(Color.parseColor(accentColor));
            }
        });

        accentCardBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accentColor = "#000000";
                playCard.setCardBackgroundColor(Color.parseColor("#000000"));
                backgroundCard.setCardBackgroundColor(Color.parseColor(accentColor));
                rateCard.setCardBackgroundColor(Color.parseColor(accentColor));
                shareCard.setCardBackgroundColor(Color.parseColor(accentColor));
            }
        });

        accentCardGray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accentColor = "#838383";
                playCard.setCardBackgroundColor(Color.parseColor("#838383"));
                backgroundCard.setCardBackgroundColor(Color.parseColor(accentColor));
                rateCard.setCardBackgroundColor(Color.parseColor(accentColor));
                shareCard.setCardBackgroundColor(Color.parseColor(accentColor));
            }
        });

        // Touching outside and the back key cannot close the dialog, so only a successful apply,
        // which calls cancel, dismisses it.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // requireNonNull throws if the dialog has no window; the transparent background lets the
        // layout's own shape show through.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Apply re-runs the connection check and counter, so saving the colors is itself a gated
        // action.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                networkInfo = connectivityManager.getActiveNetworkInfo();
                layoutInflater = getLayoutInflater();
                toastView = layoutInflater.inflate(R.layout.toast, findViewById(R.id.toast));

                if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
                    // Example: if the dialog was opened at count 1, that made it 2, and pressing
                    // apply now takes the ad path.
                    if (clickCount >= 2) {
                        if (interstitialAd != null) {
                            interstitialAd.show(HomeActivity.this);
                            loadInterstitialAd();
                            clickCount = 0;
                            // The colors are saved and the dialog is closed only after the ad is
                            // dismissed.
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Both keys are written together and committed asynchronously
                                    // by apply, so the next onCreate reads this pair.
                                    editor.putString("color", backgroundColor);
                                    editor.putString("color2", accentColor);
                                    editor.apply();
                                    dialog.cancel();
                                }
                            });
                        } else {
                            // No ad is loaded, so the count resets and the colors are saved
                            // straight away.
                            clickCount = 0;
                            editor.putString("color", backgroundColor);
                            editor.putString("color2", accentColor);
                            editor.apply();
                            dialog.cancel();
                        }
                    } else {
                        // Below 2, the count advances and the save and close happen at once.
                        clickCount += 1;
                        editor.putString("color", backgroundColor);
                        editor.putString("color2", accentColor);
                        editor.apply();
                        dialog.cancel();
                    }
                } else {
                    // Offline, the dialog stays open with its previewed colors unsaved, and the
                    // throttled toast is shown.
                    if (canShowToast) {
                        Toast toast = new Toast(getBaseContext());
                        toast.setView(toastView);
                        toast.show();
                        canShowToast = false;
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                canShowToast = true;
                            }
                        }, 2000);
                    }
                }

            }
        });
    }
}
