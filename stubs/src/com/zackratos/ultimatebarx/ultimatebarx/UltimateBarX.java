/* Stand-in for UltimateBarX (not served by any registry here): colours an activity's status bar.
 * Only what the app calls: UltimateBarX.with(activity).transparent().light(boolean).applyStatusBar(). */
package com.zackratos.ultimatebarx.ultimatebarx;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Collects the status bar settings for one activity (any Activity, e.g. an AppCompatActivity);
 * applyStatusBar() writes them to its window.
 */
public final class UltimateBarX {
    private final Activity activity;
    private boolean transparent = false;
    private boolean light = false;

    private UltimateBarX(Activity activity) {
        this.activity = activity;
    }

    public static UltimateBarX with(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        return new UltimateBarX(activity);
    }

    /** Makes the status bar transparent and lays the content out behind it. */
    public UltimateBarX transparent() {
        transparent = true;
        return this;
    }

    /** true: dark status bar icons (for a light background); false: light icons. */
    public UltimateBarX light(boolean light) {
        this.light = light;
        return this;
    }

    public void applyStatusBar() {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // A translucent status bar flag would override the colour set below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (transparent) {
            window.setStatusBarColor(Color.TRANSPARENT);
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Done after the layout flags so that those do not overwrite the icon appearance.
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(light);
    }
}
