/*
 * Runs the app's home screen, which sets up three kinds of ads, styles four menu tiles, and sends
 * each tile tap to the theme setup, preview gallery or wallpaper screen. onCreate wires the views,
 * starts a native app-install ad, a banner and the first interstitial load, and asks for
 * permissions on newer systems. Every tile tap passes through one shared InterstitialAd. If an ad
 * is ready, it is shown and the destination opens only when the ad closes. Otherwise the
 * destination opens at once and a new ad is requested. The back button never leaves directly; it
 * opens an options dialog to rate the app, see more apps or exit.
 */
package com.valdanix.samsung.s8.edge.launcher;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.valdanix.samsung.s8.edge.launcher.gallery.AllPreviewsActivity;
import com.valdanix.samsung.s8.edge.launcher.gallery.SetAsWallpaper;
import com.valdanix.samsung.s8.edge.launcher.utils.Helper;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener so one onClick method serves all eight tile images and tile
 * layouts registered in onCreate.
 */
public class MainAcitivity extends Activity implements View.OnClickListener {
    CardView cardView;
    private ImageView applyThemeImg, themePreviewImg, wallpaperImg, wallpaperPreviewImg;
    private RelativeLayout applyThemeImg_layout, themePreviewImg_layout, wallpaperImg_layout, wallpaperPreviewImg_layout;

    PackageManager pm;
    AdView mAdView;
    /**
     * Starts empty and is filled from resources in onCreate before the interstitial's unit ID is
     * set from it.
     */
    private static String AD_UNIT_ID = "";
    private InterstitialAd interstitialAd;
    private NativeAppInstallAdView adViewNative;
    private AdLoader adLoader;
    TextView txt_app_title, txt_app_title_des, txt_prv_title, txt_prv_title_des,
            txt_wallp_title, txt_wallp_title_des, txt_wall_title, txt_wall_title_des;

    ImageView headerBanner;
    /**
     * Package name passed to Helper.RateUs when the promo dialog image is tapped. The pkg
     * parameter of customizedInterstitialDialog shadows it and only decides whether that dialog
     * appears.
     */
    String pkg = "com.example.resume.builder";
    boolean isInstalled = false;
    Dialog d;
    /**
     * Set to true when the promo dialog is shown and back to false when the options dialog is
     * dismissed.
     */
    Boolean isAdClosed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialized before the layout is inflated, so crash reporting is active for the rest of
        // onCreate.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.layout);
        pm = getPackageManager();

        // The SDK is initialized before any of the three ad loads below.
        MobileAds.initialize(this, getResources().getString(R.string.app_id));

        adViewNative = findViewById(R.id.ad_view);
        headerBanner = findViewById(R.id.iv_header);
        cardView = findViewById(R.id.cardview_native);

// Register the view used for each individual asset.
        adViewNative.setHeadlineView(findViewById(R.id.ad_headline));
        // Each asset view is registered here so populateAppInstallAdView can fetch it back through
        // the getters. It casts them to TextView, Button, ImageView and RatingBar, so the layout
        // views must have those types.
        adViewNative.setBodyView(findViewById(R.id.ad_body));
        adViewNative.setCallToActionView(findViewById(R.id.ad_call_to_action));
        adViewNative.setIconView(findViewById(R.id.ad_icon));
        adViewNative.setPriceView(findViewById(R.id.ad_price));
        adViewNative.setStarRatingView(findViewById(R.id.ad_stars));

// Load the Native ad.
        adLoader = new AdLoader.Builder(this, getString(R.string.native_ads))
                .forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                    @Override
                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                        // Show the ad.
                        if (ad != null) {
                            // The ad card replaces the header image only when an ad arrives. If
                            // the load fails, this callback does not run and the header stays
                            // visible.
                            headerBanner.setVisibility(View.GONE);
                            cardView.setVisibility(View.VISIBLE);
                        }
                        // Fills the registered asset views from the loaded ad.
                        populateAppInstallAdView(ad);
                    }
                }).build();

        // The load is asynchronous; onCreate continues at once and the listener above fires later.
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("8340FF85C5D254D21ED70C1BC21BE2C7").build());

        AD_UNIT_ID = getResources().getString(R.string.ad_interstitial);
        interstitialAd = new InterstitialAd(this);
        // AD_UNIT_ID must be assigned on the previous line first, or the interstitial would get
        // the empty initial value.
        interstitialAd.setAdUnitId(AD_UNIT_ID);

        Log.d("Ad ID", "ID" + AD_UNIT_ID);

        // Default listener only reloads after a close. The first tile tap replaces it with one
        // that also opens that tile's screen.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestInterstitial();
            }
        });

        // Started early so an ad may be ready by the first tile tap.
        requestInterstitial();

        txt_app_title = findViewById(R.id.app_title);
        txt_app_title_des = findViewById(R.id.app_title_des);

        txt_prv_title = findViewById(R.id.prv_title);
        txt_prv_title_des = findViewById(R.id.prv_title_des);

        txt_wall_title = findViewById(R.id.wall_title);
        txt_wall_title_des = findViewById(R.id.wall_title_des);

        txt_wallp_title = findViewById(R.id.wallp_title);
        txt_wallp_title_des = findViewById(R.id.wallp_title_des);

        // Both fonts are read from the app's assets. Every title gets Roboto Black and every
        // description gets Roboto Regular.
        Typeface robotoBlack = Typeface.createFromAsset(getAssets(), "Roboto-Black.ttf");
        Typeface robotoRegular = Typeface.createFromAsset(getAssets(), "Roboto-Regular.ttf");

        txt_app_title.setTypeface(robotoBlack);
        txt_app_title_des.setTypeface(robotoRegular);

        txt_prv_title.setTypeface(robotoBlack);
        txt_prv_title_des.setTypeface(robotoRegular);

        txt_wall_title.setTypeface(robotoBlack);
        txt_wall_title_des.setTypeface(robotoRegular);

        txt_wallp_title.setTypeface(robotoBlack);
        txt_wallp_title_des.setTypeface(robotoRegular);

        applyThemeImg = findViewById(R.id.apply_theme);
        themePreviewImg = findViewById(R.id.theme_preview);
        wallpaperImg = findViewById(R.id.wallpapers);
        wallpaperPreviewImg = findViewById(R.id.wallpaper_preview);

        applyThemeImg_layout = findViewById(R.id.apply_theme_layout);
        themePreviewImg_layout = findViewById(R.id.theme_preview_layout);
        wallpaperImg_layout = findViewById(R.id.wallpapers_layout);
        wallpaperPreviewImg_layout = findViewById(R.id.wallpaper_preview_layout);

        applyThemeImg.setOnClickListener(this);
        themePreviewImg.setOnClickListener(this);
        wallpaperImg.setOnClickListener(this);
        wallpaperPreviewImg.setOnClickListener(this);

        // The surrounding layouts forward clicks too, so a tap anywhere on a tile reaches the same
        // switch case as a tap on its image.
        applyThemeImg_layout.setOnClickListener(this);
        themePreviewImg_layout.setOnClickListener(this);
        wallpaperImg_layout.setOnClickListener(this);
        wallpaperPreviewImg_layout.setOnClickListener(this);

        // PERMISSION CHECK
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {

            // Both callbacks are empty, so the screen behaves the same whether the permissions are
            // granted or denied.
            PermissionListener permissionlistener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                }

                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                }
            };

            // Runs only when SDK_INT is greater than LOLLIPOP (API 21). For example, API 22 runs
            // the check and API 21 skips it.
            new TedPermission(this)
                    .setPermissionListener(permissionlistener)
                    .setPermissions(Manifest.permission.SET_WALLPAPER, Manifest.permission.INTERNET)
                    .check();
        }

        // banner Ads
        mAdView = findViewById(R.id.adVieww);
        // Banner load, built the same way as the native and interstitial requests.
        mAdView.loadAd(new AdRequest.Builder().addTestDevice("8340FF85C5D254D21ED70C1BC21BE2C7").build());

    }

    /**
     * Copies text, icon, price and rating from the loaded ad into the asset views registered in
     * onCreate.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAd) {
        // Set other ad assets.
        ((TextView) adViewNative.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adViewNative.getBodyView()).setText(nativeAd.getBody());
        ((Button) adViewNative.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((ImageView) adViewNative.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());


        // Only show the price if it is not null.
        if (nativeAd.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the price's space, so the card layout does not
            // shift when an ad has no price.
            adViewNative.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adViewNative.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adViewNative.getPriceView()).setText(nativeAd.getPrice());
        }

        // Only show star rating if available.
        if (nativeAd.getStarRating() == null) {
            // A missing rating hides the stars the same way; otherwise the Double rating is
            // converted to the float the RatingBar takes.
            adViewNative.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adViewNative.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adViewNative.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called after every asset is filled, binding this ad to the view that displays it.
        adViewNative.setNativeAd(nativeAd);
    }

    // On click Methods
    @Override
    public void onClick(View view) {
        // Each tile's image ID and layout ID share one case, so both views lead to the same
        // screen.
        switch (view.getId()) {
            case R.id.apply_theme:
            case R.id.apply_theme_layout:
                // If an ad is ready, it is shown and navigation waits for onAdClosed. If not, a
                // new ad is requested and the tile's screen opens immediately.
                if (interstitialAd.isLoaded() && interstitialAd != null) {
                    interstitialAd.show();
                }else{
                    requestInterstitial();
                    startActivity(new Intent(MainAcitivity.this, SetupTheme.class));
                }
                // Setting the listener after show() still works, because onAdClosed fires only
                // when the user closes the ad. The listener is replaced on every tap, so after a
                // close the screen for the most recently tapped tile opens.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        requestInterstitial();
                        MainAcitivity.this.startActivity(new Intent(MainAcitivity.this, SetupTheme.class));
                    }
                });
                break;
            case R.id.theme_preview:
            case R.id.theme_preview_layout:
                if (interstitialAd.isLoaded() && interstitialAd != null) {
                    interstitialAd.show();
                } else {
                    requestInterstitial();
                    Intent intent = new Intent(MainAcitivity.this, AllPreviewsActivity.class);
                    // Theme previews pass 1 under "check", while the wallpaper preview tile passes
                    // 2 to the same AllPreviewsActivity.
                    intent.putExtra("check", 1);
                    startActivity(intent);
                }
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Load the next interstitial

                        requestInterstitial();

                        // Declared final so the intent can be built inside the callback when the
                        // ad closes.
                        final Intent intent = new Intent(MainAcitivity.this, AllPreviewsActivity.class);
                        intent.putExtra("check", 1);
                        MainAcitivity.this.startActivity(intent);
                    }
                });
                break;

            case R.id.wallpapers:
            case R.id.wallpapers_layout:
                if (interstitialAd.isLoaded() && interstitialAd != null) {
                    interstitialAd.show();
                }else{
                    requestInterstitial();
                    startActivity(new Intent(MainAcitivity.this, SetAsWallpaper.class));
                }
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        requestInterstitial();

                        MainAcitivity.this.startActivity(new Intent(MainAcitivity.this, SetAsWallpaper.class));
                    }
                });
                break;

            case R.id.wallpaper_preview:
            case R.id.wallpaper_preview_layout:
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    requestInterstitial();
                    Intent intent = new Intent(MainAcitivity.this, AllPreviewsActivity.class);
                    // Value 2 marks this launch as wallpaper previews, as opposed to 1 from the
                    // theme preview tile.
                    intent.putExtra("check", 2);
                    startActivity(intent);
                }
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                        requestInterstitial();

                        Intent intent = new Intent(MainAcitivity.this, AllPreviewsActivity.class);
                        intent.putExtra("check", 2);
                        MainAcitivity.this.startActivity(intent);
                    }
                });
                break;

            default:
                break;
        }
    }

    // Requesting INTERSTITIAL ADS
    private void requestInterstitial() {
        // Each call starts a new load on the single shared InterstitialAd, tagged with the same
        // test device ID as the other requests.
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("8340FF85C5D254D21ED70C1BC21BE2C7").build());
    }

    /**
     * Builds and shows the three-item options dialog that onBackPressed opens and the promo
     * dialog's dismissal also reaches. Item index 0 rates the app, 1 lists more apps and 2 exits.
     */
    protected void LongClickOptions() {
        // creating the array for options
        final CharSequence[] items = new CharSequence[]{getString(R.string.rateme5), getString(R.string.moreapps),
                getString(R.string.exitapp),};
        // build the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(MainAcitivity.this);
        builder.setTitle(R.string.app_title);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                if (item == 0) {
                    String pkg = MainAcitivity.this.getPackageName();
                    try {
                        // Tries the market scheme first. If no installed app handles it, the
                        // ActivityNotFoundException falls back to the Play Store web page for the
                        // same package.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkg)));
                    }
                } else if (item == 1) {
                    try {
                        // Same two-step fallback as rating: a market search first, then the Play
                        // Store developer web page.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + "pub Example Studio")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + "pub Example Studio")));
                    }
                } else if (item == 2) {
                    // Finishing here is the only way out of this screen, because onBackPressed
                    // does not call super.
                    finish();
                }
            }
        });
        // show the menu
        AlertDialog alert = builder.create();
        // Any dismissal, including picking an item, clears isAdClosed.
        alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isAdClosed = false;
            }
        });
        alert.show();
    }

    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behavior, which would have finished the activity, with the
        // options dialog.
        LongClickOptions();
    }


    /**
     * Shows a promo dialog for pkg when pkg is non-empty and isInstalled is false; otherwise it
     * goes straight to the options dialog. Either path ends in LongClickOptions.
     */
    private void customizedInterstitialDialog(final String pkg) {
        d = new Dialog(MainAcitivity.this, R.style.Theme_Dialog);
        d.setContentView(R.layout.interstitial_dialog);
        d.setCancelable(true);
        // The result is stored in the isInstalled field and, together with pkg, decides below
        // whether the dialog is shown.
        isInstalled = Helper.hasPackInstall(pkg, pm);

        ImageView imgView = d.findViewById(R.id.ivInterstitial);
        Button btnClose = d.findViewById(R.id.btnClose);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                d.dismiss();
            }
        });

        // Runs whether the dialog closes through the close button or through a cancel, which
        // setCancelable(true) allows. Either way it leads on to the options dialog.
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                d.dismiss();
                LongClickOptions();
            }
        });

        // For example, pkg "" skips the dialog and opens the options menu. A non-empty pkg for
        // which isInstalled is false shows the dialog and sets isAdClosed to true.
        if (!pkg.equals("") && !isInstalled) {
            isAdClosed = true;
            imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the pkg field, not the method's pkg parameter, to Helper.RateUs.
                    Helper.RateUs(MainAcitivity.this, MainAcitivity.this.pkg);

                }
            });
            d.show();
        } else {
            LongClickOptions();
        }
    }

}
