// Stand-in for AndroidAutoSize (me.jessyan:autosize, not served by Maven Central): scales the
// density so that the screen is AutoSizeConfig.DESIGN_WIDTH_IN_DP wide, whatever its pixels.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeCompat {
    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        config.init(metrics);
        // The library reads this width from the manifest.
        float density = metrics.widthPixels / AutoSizeConfig.DESIGN_WIDTH_IN_DP;
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
        metrics.scaledDensity = density * config.getFontScale();
    }
}
