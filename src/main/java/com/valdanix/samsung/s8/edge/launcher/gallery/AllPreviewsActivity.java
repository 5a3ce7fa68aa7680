/*
 * Grid screen that previews either the theme images or the wallpaper images, depending on the
 * intent that started it.
 */
package com.valdanix.samsung.s8.edge.launcher.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.valdanix.samsung.s8.edge.launcher.R;

public class AllPreviewsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);
        // The "check" extra picks the set: 1, or no extra (default 1), shows themes, and any other
        // value shows wallpapers.
        int[] images = getIntent().getIntExtra("check", 1) == 1 ? ImageAdapter.themes : ImageAdapter.wallpapers;
        GridView gridView = findViewById(R.id.grid);
        gridView.setAdapter(new ImageAdapter(this, images));
    }
}
