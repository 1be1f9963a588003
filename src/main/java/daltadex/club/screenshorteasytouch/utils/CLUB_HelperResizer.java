package daltadex.club.screenshorteasytouch.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views drawn for a 1080 x 1920 design to the screen. getHeightAndWidth stores the screen
 * size; every size is then scaled by screenWidth / 1080, heights too unless setSize is told not to
 * keep the ratio (then by screenHeight / 1920). The views must already have layout params.
 */
public class CLUB_HelperResizer {
    public static int screenWidth;
    public static int screenHeight;

    public static void getHeightAndWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static void setSize(View view, int width, int height, boolean sameRatio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = byWidth(width);
        params.height = sameRatio ? byWidth(height) : screenHeight * height / 1920;
        view.setLayoutParams(params);
    }

    /** A square of the given design size. */
    public static void setHeightByWidth(Context context, View view, int size) {
        setSize(view, size, size, true);
    }

    public static void setWidth(Context context, View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = byWidth(width);
        view.setLayoutParams(params);
    }

    public static void setHeight(Context context, View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = byWidth(height);
        view.setLayoutParams(params);
    }

    private static int byWidth(int size) {
        return screenWidth * size / 1080;
    }
}
