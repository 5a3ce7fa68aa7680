/*
 * Smoke test that launches MainAcitivity and prints each card's title and description as "title:
 * description". It asserts nothing, so it fails only if the activity cannot start or a listed id
 * is missing or not a TextView.
 */
package com.valdanix.samsung.s8.edge.launcher;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainAcitivity activity = Robolectric.setupActivity(MainAcitivity.class);
        // Each row pairs a card's title id with its description id.
        int[][] cards = {{R.id.app_title, R.id.app_title_des}, {R.id.prv_title, R.id.prv_title_des},
                {R.id.wall_title, R.id.wall_title_des}, {R.id.wallp_title, R.id.wallp_title_des}};
        for (int[] card : cards) {
            System.out.println(((TextView) activity.findViewById(card[0])).getText() + ": "
                    + ((TextView) activity.findViewById(card[1])).getText());
        }
    }
}
