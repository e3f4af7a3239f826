package com.pribenix.landscape_drawing_ideas;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.adapters.FullscreenAdapter;
import app.settings.AdConfig;
import app.settings.DrawableIds;
import app.settings.ImageItem;
import app.settings.LayoutIds;
import app.settings.MenuIds;
import app.settings.StringIds;
import app.settings.ViewIds;

/**
 * FullscreenImage.java
 * AdMob
 * - banner ad
 * - interstitial ad
 */
public class FullscreenImage
        extends androidx.appcompat.app.AppCompatActivity

{
    // UI Elements
    private ImageButton wallpaperButton;
    private ImageButton favoriteButton;
    private ImageButton shareButton;
    private TextView positionText;
    private FrameLayout adContainer;


    // System Resources
    private SharedPreferences favoritesPrefs;


    // Image Management
    private List imageList;
    private int position;
    private ViewPager2 viewPager;
    private FullscreenAdapter adapter;
    /**
     * Counts page changes since the last interstitial. See the page change callback.
     */
    int adCounter = 0;

    // AdMob
    private AdView adView;
    /**
     * Null while no ad is loaded, or after one was shown or failed to show. showInterstitialAd
     * does nothing then.
     */
    private InterstitialAd interstitialAd;





    private AdSize getAdSize()
    {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Before layout the container width is 0, so the screen width is used instead.
        float adWidth = adContainer.getWidth();
        if (adWidth == 0) {
            adWidth = widthPixels;
        }
        // Pixels to dp, then truncated: 1080 px at density 2.75 gives 392.7, passed as 392.
        int adWidthDp = (int) (adWidth / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp);
    }

    /**
     * Wallpaper 버튼 클릭 시 호출.
     */
    private void onWallpaperClick(View v)
    {
        showWallpaperDialog();
    }

    /**
     * Favorite 버튼 클릭 시 호출.
     */
    private void onFavoriteClick(View v)
    {
        toggleFavorite();
    }

    /**
     * Share 버튼 클릭 시 호출.
     */
    private void onShareClick(View v)
    {
        shareImage();
    }

    /**
     * 홈 화면 배경 설정.
     */
    private void setHomeWallpaper(DialogInterface dialog, int which)
    {
        setWallpaper(WallpaperManager.FLAG_SYSTEM);
    }

    /**
     * 잠금 화면 배경 설정.
     */
    private void setLockWallpaper(DialogInterface dialog, int which)
    {
        setWallpaper(WallpaperManager.FLAG_LOCK);
    }

    /**
     * 취소 버튼 클릭 시 호출.
     */
    private static void dismissDialog(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    /**
     * Builds a fresh banner sized to the container and replaces any earlier one. It must run after
     * layout, which is why onCreate posts it.
     */
    private void loadBannerAd()
    {
        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId(AdConfig.adUnitIdOne);
        // getAdSize reads adContainer, so adContainer must already be assigned.
        adView.setAdSize(getAdSize());

        // Remove existing ads in the container.
        adContainer.removeAllViews();

        // Replace ad container with new ad view.
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * 선택한 이미지를 배경 화면으로 설정.
     * @param flag system(홈) 또는 lock(잠금)
     */
    private void setWallpaper(int flag)
    {
        // 현재 표시 중인 이미지 파일명 가져오기
        String fileName = ((ImageItem) imageList.get(viewPager.getCurrentItem())).getFileName();


        // Glide로 Bitmap 로드
        Glide.with(this)
                .asBitmap()
                .load("file:///android_asset/" + fileName)
                .into(new CustomTarget<Bitmap>()
                {
                    // The file name was taken when the button was pressed, so swiping during the
                    // load does not change which image is set.
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition)
                    {
                        WallpaperManager wm = WallpaperManager.getInstance(FullscreenImage.this);
                        try
                        {
                            // With no crop hint the whole bitmap is used, and true allows backup.
                            // flag is FLAG_SYSTEM or FLAG_LOCK, as chosen in the dialog.
                            wm.setBitmap(bitmap, null, true, flag);
                            Toast.makeText(FullscreenImage.this, "Set Wallpaper Success!", Toast.LENGTH_SHORT).show();
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(FullscreenImage.this, "Set Wallpaper Failed!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Nothing is kept beyond onResourceReady, so clearing needs no cleanup.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {}
                });
    }

    /**
     * 현재 이미지 공유.
     */
    private void shareImage()
    {
        // 현재 표시 중인 이미지 파일명 가져오기
        String fileName = ((ImageItem) imageList.get(viewPager.getCurrentItem())).getFileName();


        // Glide로 Bitmap 로드
        Glide.with(this)
                .asBitmap()
                .load("file:///android_asset/" + fileName)
                .into(new CustomTarget<Bitmap>()
                {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition)
                    {
                        try
                        {
                            // 1. 캐시에 임시 파일 저장
                            File cachePath = new File(getCacheDir(), "shared_images");
                            // The return value is ignored. An existing directory is fine, and a
                            // real failure surfaces as IOException when the stream opens.
                            cachePath.mkdirs();
                            // A single fixed file name, so each share overwrites the previous
                            // image in the cache.
                            File file = new File(cachePath, "shared_images.png");
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            // PNG is lossless, so the quality value 100 is ignored for this
                            // format.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            // Closed before the URI is handed out so the file is complete when
                            // another app reads it.
                            fileOutputStream.close();


                            // 2. 파일 URI 생성 (FileProvider 필요)
                            Uri imageUri = FileProvider.getUriForFile(
                                    FullscreenImage.this,
                                    getApplicationContext().getPackageName() + ".provider",
                                    file
                            );


                            // 3. 공유 Intent 생성
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            // The authority above, package name plus ".provider", must match a
                            // FileProvider declared in the manifest, or getUriForFile throws.
                            shareIntent.setType("image/png");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                            // Lets the chosen app read the content URI without any storage
                            // permission.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                            // 4. 공유 선택창 띄우기
                            startActivity(Intent.createChooser(shareIntent, "Share image to"));
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                            Toast.makeText(FullscreenImage.this, "Failed to share image!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override public void onLoadCleared(Drawable placeholder) {}
                });
    }

    private void showInterstitialAd()
    {
        // Skipped while no ad is loaded. The page change still resets the counter.
        if (interstitialAd != null)
        {
            interstitialAd.show(FullscreenImage.this);
        }
    }

    /**
     * 배경 설정 다이얼로그 표시.
     */
    private void showWallpaperDialog()
    {
        // Show a dialog for choosing where to set the wallpaper.
        AlertDialog.Builder wallpaperDialog = new AlertDialog.Builder(this);
        wallpaperDialog.setTitle("Set Wallpaper");
        // Only the three buttons close the dialog. Back and outside taps do not.
        wallpaperDialog.setCancelable(false);

        wallpaperDialog.setPositiveButton("Home screen", this::setHomeWallpaper);

        wallpaperDialog.setNegativeButton("Lock screen", this::setLockWallpaper);

        wallpaperDialog.setNeutralButton("Cancel", FullscreenImage::dismissDialog);
        wallpaperDialog.show();
    }

    /**
     * 즐겨찾기 상태 토글.
     */
    private void toggleFavorite()
    {
        // 현재 이미지 정보 가져오기
        String fileName = ((ImageItem) imageList.get(viewPager.getCurrentItem())).getFileName();
        // Keyed by file name, as the adapters key it in the same file.
        boolean isFavorite = favoritesPrefs.getBoolean(fileName, false);


        // Removing a favorite deletes the key rather than storing false, since a missing key reads
        // as false. apply updates memory at once, so updateFavoriteIcon below already sees the
        // change.
        SharedPreferences.Editor editor = favoritesPrefs.edit();

        if (isFavorite)
        {
            // 즐겨찾기 해제
            editor.remove(fileName);
            Toast.makeText(this, "Removed from favorites!", Toast.LENGTH_SHORT).show();
        }
        else
        {
            // 즐겨찾기 등록
            editor.putBoolean(fileName, true);
            Toast.makeText(this, "Added to favorites!", Toast.LENGTH_SHORT).show();
        }


        // SharedPreferences에 저장
        editor.apply();


        // 버튼 아이콘 갱신
        updateFavoriteIcon();
    }

    /**
     * 현재 이미지의 즐겨찾기 상태에 따라 하트 아이콘 업데이트.
     */
    private void updateFavoriteIcon()
    {
        // 현재 표시 중인 이미지의 즐겨찾기 상태 가져오기
        String fileName = ((ImageItem) imageList.get(viewPager.getCurrentItem())).getFileName();
        // Read from prefs on every call, never from the ImageItem flag.
        boolean isFavorite = favoritesPrefs.getBoolean(fileName, false);


        // 상태에 따라 아이콘 변경
        if (isFavorite)
        {
            favoriteButton.setImageResource(DrawableIds.favoriteFilled);
        }
        else
        {
            favoriteButton.setImageResource(DrawableIds.favoriteBorder);
        }
    }

    /**
     * 현재 이미지 위치 카운터 업데이트.
     * @param position 현재 이미지 위치 인덱스
     */
    private void updateCounter(int position)
    {
        positionText.setText(
                String.format("%d / %d", position + 1, imageList.size())
        );
    }

    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,
                AdConfig.adUnitIdTwo,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad)
                    {
                        // Stored only on a successful load. It is used for a single show.
                        interstitialAd = ad;
                        Log.i("ContentValues", "onAdLoaded");
                        ad.setFullScreenContentCallback(new FullScreenContentCallback()
                        {
                            @Override
                            public void onAdDismissedFullScreenContent()
                            {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                loadInterstitialAd();
                                // Cleared after the next load starts so the shown ad is not shown
                                // again.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError error)
                            {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent()
                            {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
                    {
                        Log.i("ContentValues", loadAdError.getMessage());
                        // There is no retry, so after a failed load no interstitial appears until
                        // the screen is created again.
                        interstitialAd = null;
                        String error = String.format("domain: %s, code: %d, message: %s",
                                loadAdError.getDomain(),
                                loadAdError.getCode(),
                                loadAdError.getMessage());
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.fullscreenLayout);

        // 1.setup toolbar
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setTitle(StringIds.appName);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        // Interstitial AD
        loadInterstitialAd();


        // 3.get data from intent
        imageList = (ArrayList) getIntent().getSerializableExtra("imageList");
        // position defaults to 0. A missing or empty list ends the screen below.
        position = getIntent().getIntExtra("position", 0);


        // 4.init UI
        viewPager = findViewById(ViewIds.viewPager);
        wallpaperButton = findViewById(ViewIds.wallpaperButton);
        favoriteButton = findViewById(ViewIds.favoriteButton);
        shareButton = findViewById(ViewIds.shareButton);
        positionText = findViewById(ViewIds.positionText);


        if (imageList == null || imageList.isEmpty())
        {
            // Ends before prefs, listeners and the banner are set up. The interstitial load has
            // already started.
            finish();
            return;
        }


        // 5.setup view pager
        adapter = new FullscreenAdapter(this, imageList);
        viewPager.setAdapter(adapter);
        // The counter and the pager both start at the intent's position, not at page 0.
        updateCounter(position);


        // Must be set before updateFavoriteIcon and any button click, since both read it.
        favoritesPrefs = getSharedPreferences("Favorites", Context.MODE_PRIVATE);

        // 3.setup view pager
        adapter = new FullscreenAdapter(this, imageList);
        viewPager.setAdapter(adapter);
        // Jumps to the opened image without animation.
        viewPager.setCurrentItem(position, false);

        // 4.setup initial favorite
        updateFavoriteIcon();


        // 5.set button listeners
        wallpaperButton.setOnClickListener(this::onWallpaperClick);
        favoriteButton.setOnClickListener(this::onFavoriteClick);
        shareButton.setOnClickListener(this::onShareClick);


        // 6.page change
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback()
        {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Icon and counter follow the newly selected page, and the favorite state is
                // reread for each page.
                updateFavoriteIcon();
                updateCounter(position);


                // show interstitial ad
                if (adCounter <= 8)
                {
                    // Starting from 0, nine page changes raise the counter to 9. The tenth resets
                    // it and shows an ad, so there is at most one ad per ten page changes.
                    adCounter++;
                }
                else
                {
                    adCounter = 0;
                    showInterstitialAd();
                }
            }
        });


        // 7.setup AdMob
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
        // Assigned before the posted banner load, which reads its width.
        adContainer = findViewById(ViewIds.adContainer);


        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainer.post(new Runnable()
        {
            @Override
            public void run()
            {
                loadBannerAd();
            }
        });


        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true)
        {
            @Override
            public void handleOnBackPressed()
            {
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu to use in the action bar
        getMenuInflater().inflate(MenuIds.fullscreenMenu, menu);
        return true;
    }

    @Override
    public void onDestroy()
    {
        // Destroy all ads within the view.
        if (adView != null)
        {
            // Destroyed before super. adView is null if the posted load never ran.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == ViewIds.wallpaperMenuItem)
        {
            showWallpaperDialog();

            return true;
        }
        else if (item.getItemId() == ViewIds.shareMenuItem)
        {
            shareImage();

            return true;
        }
        else if (item.getItemId() == android.R.id.home)
        {
            // Toolbar 상단에서 뒤로가기 버튼 클릭
            // 안드로이드 기본적으로 해당 Activity를 스택(스택:Last In First Out 구조)에서 제거하고 종료
            getOnBackPressedDispatcher().onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause()
    {
        // adView is null until the posted banner load has run.
        if (adView != null)
        {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (adView != null)
        {
            adView.resume();
        }
    }
}
