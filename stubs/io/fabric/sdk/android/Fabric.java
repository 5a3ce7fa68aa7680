// Stand-in for Fabric, the crash-reporting service's SDK: it takes the kits and sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    /**
     * Returns void, unlike Fabric's with, which returns the Fabric instance.
     */
    public static void with(Context context, Object... kits) {
    }
}
