/*
 * Screen with one apply button: tapping it sets the first entry of ImageAdapter.wallpapers as the
 * device wallpaper through SetAsWallpaper.applyWallpaper, and only when that succeeds starts the
 * home screen.
 */
package com.valdanix.samsung.s8.edge.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valdanix.samsung.s8.edge.launcher.gallery.ImageAdapter;
import com.valdanix.samsung.s8.edge.launcher.gallery.SetAsWallpaper;

public class SetupTheme extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup_theme);
        findViewById(R.id.apply).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // On failure applyWallpaper returns false after its own failure toast, so the user stays
        // on this screen.
        if (SetAsWallpaper.applyWallpaper(this, ImageAdapter.wallpapers[0])) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }
}
