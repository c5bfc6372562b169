package com.xiguagame.wallpaper;

import android.app.Activity;

/**
 * The launcher: the home screen with the scene preview, the scene thumbnails and the info line.
 */
public class MainHomeActivity extends Activity {
    /**
     * Scene types by thumbnail group. SceneRenderer's random mode draws a group and then one of
     * its types; it turns groups 10 and 11 (fog and dust) into 2 and 3.
     */
    public static final int[][] sceneGroups = {
            {0, 100}, {1, 101}, {2}, {3}, {4}, {5}, {7, 8}, {9, 10}, {13, 14}, {15, 16, 17},
            {18, 33}, {20, 29}};
}
