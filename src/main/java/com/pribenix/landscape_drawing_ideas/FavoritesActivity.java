package com.pribenix.landscape_drawing_ideas;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapters.FavoritesAdapter;
import app.settings.LayoutIds;
import app.settings.ViewIds;

/**
 * FavoritesActivity
 * -로컬 저장소에서 즐겨찾기 이미지 목록 로드
 * - 그리드 레이아웃(3열)으로 표시
 * - FavoritesAdapter 사용
 */
public class FavoritesActivity extends androidx.appcompat.app.AppCompatActivity
{
    // UI Elements
    private RecyclerView recyclerView;

    // Adapter
    private FavoritesAdapter adapter;

    // Data
    private List favoriteList;





    private void loadFavorites()
    {
        // The marks that the adapters and FullscreenImage keep: true under a picture's file name in
        // "Favorites". Map order is unspecified, so grid order can vary.
        SharedPreferences prefs = getSharedPreferences("Favorites", Context.MODE_PRIVATE);
        favoriteList = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet())
        {
            if (Boolean.TRUE.equals(entry.getValue()))
            {
                favoriteList.add(entry.getKey());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.favoritesLayout);

        recyclerView = findViewById(ViewIds.favoritesRecycler);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);

        // Must run before the adapter is built, since the adapter takes favoriteList.
        loadFavorites();

        // Set adapter
        adapter = new FavoritesAdapter(favoriteList);
        recyclerView.setAdapter(adapter);
    }
}
