/*
 * Grid adapter over an array of drawable resource ids, plus the two shared id arrays that the
 * gallery screens and SetupTheme index into. The adapter keeps the array it is given and builds
 * one image cell per entry.
 */
package com.valdanix.samsung.s8.edge.launcher.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valdanix.samsung.s8.edge.launcher.R;

public class ImageAdapter extends BaseAdapter {
    public static final int[] themes = {R.drawable.theme1, R.drawable.theme2};
    public static final int[] wallpapers = {R.drawable.wallpaper1, R.drawable.wallpaper2};

    private Context context;
    private int[] images;

    public ImageAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the resource id boxed as an Integer, not a drawable; the tests compare it with
        // R.drawable values.
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they match only while the same array is shown.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new ImageView is built on every call; convertView is not reused.
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(images[position]);
        return imageView;
    }
}
