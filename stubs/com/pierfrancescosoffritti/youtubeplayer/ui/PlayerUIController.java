// Stand-in for android-youtube-player's PlayerUIController: keeps the title, shows no controls.
package com.pierfrancescosoffritti.youtubeplayer.ui;

public class PlayerUIController {
    private final Menu menu = new Menu();
    private String videoTitle;

    public Menu getMenu() {
        return menu;
    }

    public void showCustomAction1(boolean show) {
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    /** The player's menu; it is never open here. */
    public static class Menu {
        public void dismiss() {
        }
    }
}
