/*
 * Shows ten shuffled images one at a time. Each tap of the next button advances to the next image
 * while a network connection is present, and a back press sends the user to HomeActivity. A click
 * counter, carried in and out through the "key" intent extra, decides when a preloaded
 * interstitial is shown. Counting from zero, two plain advances raise it to 2, and the next action
 * shows the ad if one is loaded and resets the counter. Each image change is a fade-in on the
 * image card whose end listener fades it out and, two seconds later, shows the next image. With no
 * connection, both actions instead show a custom toast at most once per two seconds.
 */
package com.bririlix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ui.anim.PressAnimator;

public class MainActivity extends AppCompatActivity {

    /**
     * Null until a load succeeds, and set back to null when a load fails; only loadInterstitialAd
     * assigns it, from its asynchronous callbacks.
     */
    public InterstitialAd interstitialAd;

    public TextView pointsText;   //Declarando variable para activar el texview

    public CardView nextButton;
    public LinearLayout linearMain;
    /**
     * Counts advances since the last ad opportunity. Both the next button and back press read and
     * change it, it is seeded from the incoming "key" extra, and it is passed on to HomeActivity
     * so the count carries across the two screens.
     */
    public int clickCount = 0;
    public View decorView;
    public ViewGroup rootLayout;
    public TextView adLabel;
    public CardView adCard;

    public ImageView imageView;
    public CardView imageCard;
    /**
     * Drawable ids in shuffled order. imageIndex is the position of the image to show once the
     * current fade sequence ends.
     */
    public List<Integer> imageIds;
    public int imageIndex = 0;
    public Animation fadeInAnimation = null;
    public Animation fadeOutAnimation = null;

    public ConnectivityManager connectivityManager;
    public NetworkInfo networkInfo;
    public LayoutInflater layoutInflater;
    public View toastView;
    /**
     * Cleared when the offline toast is shown and set again by a runnable posted two seconds
     * later, so repeated presses in that window show nothing more.
     */
    public boolean canShowToast = true;

    @Override
    public void onBackPressed() {

        // Connectivity is checked on every back press; a null active network counts as offline and
        // leads to the toast branch.
        connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();

        layoutInflater = getLayoutInflater();
        toastView = layoutInflater.inflate(R.layout.toast, findViewById(R.id.toast));

        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
            // With the counter at 2 or more the ad branch runs; below that, the press only
            // increments the counter and navigates.
            if (clickCount >= 2) {
                if (interstitialAd != null) {
                    interstitialAd.show(MainActivity.this);
                    // Starts loading the next interstitial right after showing this one, so a
                    // later ad opportunity can use it.
                    loadInterstitialAd();

                    // The count is reset before the callback fires, and the callback reads it
                    // only then, so normally HomeActivity receives 0.
                    clickCount = 0;
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Intent intent = new Intent(MainActivity.this, HomeActivity.class);
                            intent.putExtra("key", clickCount);
                            startActivity(intent);
                            // Zero animation ids suppress the default activity transition.
                            overridePendingTransition(0, 0);
                        }
                    });
                } else {
                    // No ad is loaded, so the counter still resets and navigation happens at once;
                    // the missed ad opportunity is not carried over.
                    clickCount = 0;
                    Intent intent = new Intent(MainActivity.this, HomeActivity.class);
                    intent.putExtra("key", clickCount);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
            } else {
                // Incremented before being sent, so HomeActivity receives the new value, for
                // example 0 becomes 1.
                clickCount++;
                Intent intent = new Intent(MainActivity.this, HomeActivity.class);
                intent.putExtra("key", clickCount);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        } else {
            if (canShowToast) {
                Toast toast = new Toast(getBaseContext());
                toast.setView(toastView);
                toast.show();

                canShowToast = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        canShowToast = true;
                    }
                }, 2000);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);     //Para que la vista sea en pantalla completa
        setContentView(R.layout.activity_main);

        decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                // A visibility value of 0 means the system bars came back, so the immersive flags
                // are applied again to hide them.
                if (visibility == 0) {
                    // Immersive sticky full screen flags
                    decorView.setSystemUiVisibility(5383);
                }
            }
        });

        linearMain = findViewById(R.id.linear_main);
        rootLayout = linearMain;
        SharedPreferences credenciales = getSharedPreferences("credenciales", Context.MODE_PRIVATE);
        // Background comes from the "color" preference and defaults to white; Color.parseColor
        // throws IllegalArgumentException if a stored value cannot be parsed as a color.
        linearMain.setBackgroundColor(Color.parseColor(credenciales.getString("color", "#FFFFFF")));

        adLabel = findViewById(R.id.etiqueta_ad);
        adCard = findViewById(R.id.card_anuncio);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras the counter keeps its initial 0; a missing "key" also reads as 0.
            clickCount = extras.getInt("key");
        }

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });

        AdView mAdView = findViewById(R.id.adView0);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The ad card and its label become visible only from this listener's onAdLoaded callback.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adCard.setVisibility(View.VISIBLE);
                adLabel.setVisibility(View.VISIBLE);
                TransitionManager.beginDelayedTransition(rootLayout);
            }
        });

        // Preloads the first interstitial so it can be ready by the third advance.
        loadInterstitialAd();

        imageView = findViewById(R.id.image);
        imageCard = findViewById(R.id.car_imagen);

        imageIds = new ArrayList<>();
        imageIds.add(R.drawable.i01);
        imageIds.add(R.drawable.i02);
        imageIds.add(R.drawable.i03);
        imageIds.add(R.drawable.i04);
        imageIds.add(R.drawable.i05);
        imageIds.add(R.drawable.i06);
        imageIds.add(R.drawable.i07);
        imageIds.add(R.drawable.i08);
        imageIds.add(R.drawable.i09);
        imageIds.add(R.drawable.i10);
        // Shuffled once per creation, so each visit starts at a random image but walks the whole
        // list before any image repeats.
        Collections.shuffle(imageIds);
        // imageIndex starts at 0, matching this first image.
        imageView.setImageResource(imageIds.get(0));

        pointsText = findViewById(R.id.txt_puntos);   //Seleccionando el texto y metiendo dentro de la variable
        new PressAnimator(this, pointsText);

        fadeInAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.fadein_next);
        fadeOutAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.fadeout_next);
        nextButton = findViewById(R.id.btn_next);
        nextButton.setCardBackgroundColor(Color.parseColor(credenciales.getString("color2", "#6d73f3")));
        // The button stays disabled and the image hidden for the first two seconds, the same delay
        // used between later images.
        nextButton.setEnabled(false);

        imageView.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setVisibility(View.VISIBLE);
                nextButton.setEnabled(true);
            }
        }, 2000);

        // Second half of every image change. When the card has faded in, the image is hidden, the
        // card fades out, and two seconds later the image at the already advanced imageIndex is
        // loaded and the button enabled again. The button was disabled before the fade-in started,
        // so a tap cannot begin a second change partway through.
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.setVisibility(View.GONE);
                imageCard.startAnimation(fadeOutAnimation);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // imageIndex was stepped when the change began, so this loads the
                        // following image rather than the one the tap left.
                        imageView.setImageResource(imageIds.get(imageIndex));
                        imageView.setVisibility(View.VISIBLE);
                        nextButton.setEnabled(true);
                    }
                }, 2000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                networkInfo = connectivityManager.getActiveNetworkInfo();

                layoutInflater = getLayoutInflater();
                toastView = layoutInflater.inflate(R.layout.toast, findViewById(R.id.toast));

                if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
                    // Same cadence as back press: a counter of 2 or more takes the ad branch,
                    // otherwise the counter is incremented and the image advances.
                    if (clickCount >= 2) {
                        if (interstitialAd != null) {
                            interstitialAd.show(MainActivity.this);
                            loadInterstitialAd();
                            clickCount = 0;
                            // In the ad path the image does not change until the callback
                            // registered here fires. The animation and the index step both happen
                            // inside that callback.
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    nextButton.setEnabled(false);
                                    imageCard.startAnimation(fadeInAnimation);

                                    // Wraps after the last id; with ten ids, index 9 goes back to
                                    // 0 and the shuffled order repeats.
                                    if (imageIndex == imageIds.size() - 1) {
                                        imageIndex = 0;
                                    } else {
                                        imageIndex++;
                                    }
                                }
                            });
                        } else {
                            // No ad is loaded, so the counter resets and the image advances right
                            // away, as it would after the ad is dismissed.
                            clickCount = 0;
                            nextButton.setEnabled(false);
                            imageCard.startAnimation(fadeInAnimation);

                            if (imageIndex == imageIds.size() - 1) {
                                imageIndex = 0;
                            } else {
                                imageIndex++;
                            }
                        }
                    }
                    else {
                        clickCount++;
                        nextButton.setEnabled(false);
                        imageCard.startAnimation(fadeInAnimation);

                        if (imageIndex == imageIds.size() - 1) {
                            imageIndex = 0;
                        } else {
                            imageIndex++;
                        }
                    }
                }
                else {
                    // Same throttled offline toast as back press; the image and counter stay
                    // unchanged.
                    if (canShowToast) {
                        Toast toast = new Toast(getBaseContext());
                        toast.setView(toastView);
                        toast.show();

                        canShowToast = false;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                canShowToast = true;
                            }
                        }, 2000);
                    }
                }
            }
        });
    }

    //FUNCION PARA CARGAR LOS ANUNCIOS
    public void loadInterstitialAd() {
        // Loads asynchronously with the ad unit id from the inter string resource. The field keeps
        // its previous value until one of the callbacks fires, and a failure sets it back to null.
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.inter), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Applies the immersive flags again whenever the window regains focus, such as after
            // returning from another window.
            decorView.setSystemUiVisibility(5383);
        }
    }
}
