/*
 * Wallpaper picker: shows the wallpapers array in a grid, and a tap sets the tapped image as the
 * device wallpaper. applyWallpaper is static so SetupTheme can reuse it. It reports the outcome
 * both with a toast and with its boolean result.
 */
package com.valdanix.samsung.s8.edge.launcher.gallery;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.valdanix.samsung.s8.edge.launcher.R;

import java.io.IOException;

public class SetAsWallpaper extends Activity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery);
        GridView gridView = findViewById(R.id.grid);
        gridView.setAdapter(new ImageAdapter(this, ImageAdapter.wallpapers));
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same array the adapter was built from, so the tapped cell and the
        // applied resource match. The result is ignored here because the toast already tells the
        // user.
        applyWallpaper(this, ImageAdapter.wallpapers[position]);
    }

    /**
     * WallpaperManager.setResource installs the raw resource as the wallpaper. An IOException from
     * it leads to the failure toast and false; success shows the success toast and returns true.
     */
    public static boolean applyWallpaper(Context context, int resId) {
        try {
            WallpaperManager.getInstance(context).setResource(resId);
            Toast.makeText(context, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
            return true;
        } catch (IOException e) {
            Toast.makeText(context, R.string.wallpaper_failed, Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
