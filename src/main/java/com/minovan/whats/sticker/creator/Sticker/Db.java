/*
 * Runs the main dashboard. A view pager with swiping turned off holds a single DashboardFragment.
 * When the app is launched from a share intent that carries a stream, the shared content is copied
 * to a cache zip and StickerImporter's import task is started. Creation also asks for storage
 * permissions and starts loading an AdMob interstitial and an Appnext native ad.
 * DashboardAdListener stores the loaded native ad in nativeAd, and onBackPressed reads that field
 * when it builds the exit dialog, so the ad appears there only if loading finished before Back is
 * pressed.
 */
package com.minovan.whats.sticker.creator.Sticker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.AppnextError;
import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdListener;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.minovan.wastickerapp.sticker.creator.R;
import com.minovan.whats.sticker.creator.Adapter.ViewPagerAdapter;
import com.minovan.whats.sticker.creator.Base.BaseActivity;
import com.minovan.whats.sticker.creator.Callback.ExitCancelClickListener;
import com.minovan.whats.sticker.creator.Callback.ExitClickListener;
import com.minovan.whats.sticker.creator.Callback.InterstitialLoadCallback;
import com.minovan.whats.sticker.creator.Fragment.DashboardFragment;
import com.minovan.whats.sticker.creator.Importer.StickerImporter;
import com.minovan.whats.sticker.creator.Model.PageItem;
import com.minovan.whats.sticker.creator.Utils.CustomEnableDisbaleSwipeViewPager;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.UUID;

public class Db extends BaseActivity {
    public static InterstitialAd interstitialAd;
    public CustomEnableDisbaleSwipeViewPager viewPager;
    public ViewPagerAdapter pagerAdapter;
    /**
     * Stays null until DashboardAdListener.onAdLoaded stores the ad; onBackPressed checks it to
     * decide whether the exit dialog fills and binds the ad views.
     */
    public NativeAd nativeAd;
    public DashboardAdListener adListener;

    /**
     * A non-static inner class, so its callbacks can write the enclosing activity's nativeAd field
     * directly.
     */
    public class DashboardAdListener extends NativeAdListener {

        public void onAdLoaded(NativeAd ad, AppnextAdCreativeType type) {
            super.onAdLoaded(ad, type);
            nativeAd = ad;

        }

        public void adImpression(NativeAd ad) {
            super.adImpression(ad);
            Log.d("NativeAd Impression", ad.getAdTitle());

        }

        public void onAdClicked(NativeAd ad) {
            super.onAdClicked(ad);
            Log.d("NativeAd Clicking", ad.getAdTitle());

        }

        /**
         * On a load error nativeAd keeps its previous value, which is null if no ad ever loaded,
         * so the exit dialog then skips the ad block.
         */
        @Override
        public void onError(final NativeAd ad, AppnextError error) {
            super.onError(ad, error);

        }


    }


    @Override
    public void onBackPressed() {

        // A new dialog is built on every Back press, so ad views are bound again each time with
        // whatever nativeAd holds at that moment.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.native_exit);
        // Not cancelable, so Back or an outside touch cannot dismiss it; only the two buttons
        // wired below act on it.
        dialog.setCancelable(false);
        Button btnCancel = dialog.findViewById(R.id.btCancel);
        Button btnExit = dialog.findViewById(R.id.btExit);
        LinearLayout linear_native = dialog.findViewById(R.id.llNative);
        NativeAdView nativeView = dialog.findViewById(R.id.na_view);
        ImageView nativeAd_icon = dialog.findViewById(R.id.na_icon);
        TextView nativeAd_title = dialog.findViewById(R.id.na_title);
        MediaView nativeAd_media = dialog.findViewById(R.id.na_media);
        Button nativeAd_install = dialog.findViewById(R.id.install);
        TextView nativeAd_rating = dialog.findViewById(R.id.rating);
        TextView nativeAd_description = dialog.findViewById(R.id.description);

        // Only the install button and the media view are registered as the ad's clickable views;
        // the title, icon, rating and description are not.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAd_install);
        clickableViews.add(nativeAd_media);

        // When no ad has loaded, linear_native keeps the visibility set in the layout and the ad
        // views stay unbound.
        if (nativeAd != null) {
            linear_native.setVisibility(View.VISIBLE);
            nativeAd.downloadAndDisplayImage(getApplicationContext(), nativeAd_icon, nativeAd.getIconURL());
            nativeAd_title.setText(nativeAd.getAdTitle());
            nativeAd.setMediaView(nativeAd_media);
            nativeAd_rating.setText(nativeAd.getStoreRating());
            nativeAd_description.setText(nativeAd.getAdDescription());
            nativeAd.registerClickableViews(clickableViews);
            nativeAd.setNativeAdView(nativeView);

        }
        btnCancel.setOnClickListener(new ExitCancelClickListener(this, dialog));
        btnExit.setOnClickListener(new ExitClickListener(this));

        dialog.show();

    }


    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboardactivity);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setElevation(0.0f);
        }
        // Any leaked SQLite object or unclosed Closeable detected after this point is logged and
        // then kills the process, because penaltyDeath follows penaltyLog.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .penaltyDeath()
                .build());


        viewPager = findViewById(R.id.mViewPager);
        // Swiping is off, so pages change only through code; the adapter holds one page anyway.
        viewPager.setSwipeEnabled(false);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        pagerAdapter.pages.add(new PageItem("", new DashboardFragment()));
        // filePath keeps this initial value if openInputStream throws, and the import task below
        // is started either way.
        String filePath = "";
        this.viewPager.setAdapter(this.pagerAdapter);
        // The savedInstanceState check keeps a recreated activity, for example after rotation,
        // from importing the same shared file a second time.
        if (savedInstanceState == null && "android.intent.action.SEND".equals(getIntent().getAction())) {
            Bundle extras = getIntent().getExtras();
            if (extras != null && extras.containsKey("android.intent.extra.STREAM")) {
                Uri uri = extras.getParcelable("android.intent.extra.STREAM");
                if (uri != null) {
                    try {
                        // A random UUID file name gives each shared stream its own cache file, so
                        // a second share does not overwrite an earlier copy.
                        filePath = StickerImporter.copyToCache(getContentResolver().openInputStream(uri), this, UUID.randomUUID().toString() + ".zip");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    new StickerImporter.ImportZipTask(this, filePath).execute();
                }
            }
        }
        // Runs on every creation; requestStoragePermission shows the system prompt only while
        // write access is not granted.
        requestStoragePermission(this);
        InterstitialAd.load(this, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
        adListener = new DashboardAdListener();
        NativeAd appnextNativeAd = new NativeAd(this, "YOUR_APPNEXT_NATIVE_PLACEMENT_ID");
        appnextNativeAd.setPrivacyPolicyColor(1);
        // The listener is attached before loadAd so that a successful load can reach the nativeAd
        // field through onAdLoaded.
        appnextNativeAd.setAdListener(adListener);
        appnextNativeAd.loadAd(new NativeAdRequest());
    }

    /**
     * Static so any Activity can call it. The check covers only write access, but both read and
     * write are requested together under request code 1, which onRequestPermissionsResult matches.
     */
    public static void requestStoragePermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults follows the requested order, so grantResults[0] is READ_EXTERNAL_STORAGE. An
        // empty result shows no dialog. Only request code 1 is handled here.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // "Go To Allow" calls requestStoragePermission again, which repeats the system
            // request; "Cancel" only dismisses the dialog.
            AlertDialog dialog = new AlertDialog.Builder(this).setPositiveButton("Go To Allow", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    Db.requestStoragePermission(Db.this);
                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                }
            }).create();
            dialog.setTitle("Allow Permission");
            dialog.setMessage("Please allow storage access permission to this app for store and access images.");
            dialog.show();
        }
    }
}
