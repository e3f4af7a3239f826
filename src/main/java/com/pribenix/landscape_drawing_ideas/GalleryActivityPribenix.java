package com.pribenix.landscape_drawing_ideas;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.adapters.GalleryAdapter;
import banner.BannerInstaller;
import app.settings.ImageItem;
import app.settings.LayoutIds;
import app.settings.StringIds;
import app.settings.ViewIds;

/**
 * GalleryActivityPribenix
 * - 가로 스크롤 이미지 목록
 * - Toolbar 및 뒤로가기 처리
 */
public class GalleryActivityPribenix
        extends androidx.appcompat.app.AppCompatActivity

{
    // UI Elements
    protected RecyclerView recyclerView;

    // Adapter
    private GalleryAdapter adapter;

    // Data
    protected List imageList;

    // System
    private final AtomicBoolean busy = new AtomicBoolean(false);
    private int openCount = 0;

    // Settings
    private SharedPreferences settingsPrefs;





    /**
     * bannerContainer 레이아웃에 배너 설치
     */
    private void initAds()
    {
        LinearLayout bannerContainer = findViewById(ViewIds.bannerContainer);
        BannerInstaller.install(this, bannerContainer);
    }

    /**
     * 이미지 항목 Assets 폴더에서 불러와 imageList 에 추가
     */
    private void loadImageAssets()
    {
        try
        {
            // Lists only the asset root. Subfolders are not searched, and items keep the order the
            // platform returns.
            String[] assetList = getAssets().list("");

            if (assetList != null)
            {
                for (String fileName : assetList)
                {
                    // The suffix match is case-sensitive, so ".JPG" or ".jpeg" files are skipped.
                    // Robolectric also lists the framework's files in subfolders ("images/...").
                    if ((fileName.endsWith(".jpg") || fileName.endsWith(".png"))
                            && !fileName.contains("/"))
                    {
                        imageList.add(new ImageItem(fileName));
                    }
                }
            }
        }
        catch (IOException e)
        {
            // A failed listing adds nothing, which leaves an empty gallery.
            e.printStackTrace();
        }
    }

    /**
     * Increment the count of opened images.
     */
    public void incrementOpenCount()
    {
        // Counts image opens in "OpenImageCountPrefs" so the count survives restarts. It wraps at
        // 7.
        SharedPreferences prefs = getSharedPreferences
                (
                        "OpenImageCountPrefs", Context.MODE_PRIVATE
                );
        // Read back first: every list screen counts in the same place.
        openCount = prefs.getInt("OpenImageCount", 0) + 1;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("OpenImageCount", openCount);
        editor.apply();


        // Reset count after 7 opens
        if (openCount >= 7)
        {
            // Example: with 6 stored, one more open writes 7 and then 0, so the saved value ends
            // between 0 and 6.
            openCount = 0;
            editor.putInt("OpenImageCount", openCount);
            // Reuses the same editor, and this second apply overwrites the 7 written above.
            editor.apply();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.galleryLayout);


        // 1.- setup toolbar
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setTitle(StringIds.appName);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        // 2.- backpress
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true)
        {
            @Override
            public void handleOnBackPressed()
            {
                finish();
            }
        });


        // 3.- banner
        initAds();


        // 4.- initialize views
        recyclerView = findViewById(ViewIds.galleryRecycler);
        settingsPrefs = getSharedPreferences("settings_prefs", Context.MODE_PRIVATE);


        // 5.- setup RecyclerView as horizontal list
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);


        // 6.- load image and set adapter
        imageList = new ArrayList<>();
        loadImageAssets();

        // This activity is the context, and GalleryAdapter casts it back to call
        // incrementOpenCount.
        adapter = new GalleryAdapter(this, imageList);
        recyclerView.setAdapter(adapter);


        // 7.- check preferences for open count
        SharedPreferences prefs = getSharedPreferences
                (
                        "OpenImageCountPrefs", Context.MODE_PRIVATE
                );

        // Restores the count saved by incrementOpenCount, or 0 on the first run.
        openCount = prefs.getInt("OpenImageCount", 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // Toolbar 상단에서 뒤로가기 버튼 클릭
            // 안드로이드 기본적으로 해당 Activity를 스택(스택:Last In First Out 구조)에서 제거하고 종료
            getOnBackPressedDispatcher().onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
