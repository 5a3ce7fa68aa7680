/*
 * Static Play Store helpers: hasPackInstall tells whether a package is installed, and RateUs opens
 * a package's store page.
 */
package com.valdanix.samsung.s8.edge.launcher.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class Helper {

    public static boolean hasPackInstall(String pkg, PackageManager pm) {
        try {
            // Only the lookup's success matters; flags 0 asks for basic info, and a missing
            // package throws NameNotFoundException, which becomes false.
            pm.getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void RateUs(Activity activity, String pkg) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkg)));
        }
    }
}
