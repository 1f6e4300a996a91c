/*
 * Switches an activity between full screen and normal display. enterFullScreen sets the fullscreen
 * flag, then applies immersive sticky flags to the decor view and hides the given views.
 * exitFullScreen sets the decor view back to layout stable only and shows the same views again.
 * setSystemUiVisibility replaces the whole flag set, so on newer devices the last call in each
 * method decides the final state.
 */
package com.veldavik.utmuniversity.common;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class FullScreenManager {
    private View[] views;
    private Activity context;

    /**
     * The views passed here are the only ones hidden and shown; with none, only the system bars
     * change.
     */
    public FullScreenManager(Activity context, View... views) {
        this.context = context;
        this.views = views;
    }

    public void enterFullScreen() {
        toggleFullscreenMode(true);
        // Hidden last, so these flags (navigation bar too) are the ones the decor view keeps.
        hideSystemUI(context.getWindow().getDecorView());

        for (View v: views) {
            v.setVisibility(View.GONE);
            // Requests a redraw right after the visibility change.
            v.invalidate();
        }
    }

    public void exitFullScreen() {
        showSystemUI(context.getWindow().getDecorView());

        for (View v: views) {
            v.setVisibility(View.VISIBLE);
            v.invalidate();
        }
    }

    private void hideSystemUI(View v) {
        // With immersive sticky, a swipe shows the bars only briefly before they hide again, and
        // the swipe still reaches the app.
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private void showSystemUI(View v) {
        // Replacing all flags with LAYOUT_STABLE alone clears the hide and fullscreen bits, so the
        // bars return while the content keeps its stable insets.
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private void toggleFullscreenMode(boolean isFullscreenMode) {
        if (isFullscreenMode) {
                // Below API 16 the system UI fullscreen flag is not available, so the window flag
                // is used instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                    context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                else
                    context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {

                // The false branch sets LAYOUT_IN_SCREEN below API 16, or IMMERSIVE on newer
                // versions.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                    context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                else
                    context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }
}
