// Stand-in for AndroidAutoSize (me.jessyan:autosize, not served by Maven Central): the screen's own
// density, recorded once, and the design width the app is laid out for.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeConfig {
    /** the width, in dp, the TV layouts are designed for: a 1920 px wide screen at xhdpi */
    static final float DESIGN_WIDTH_IN_DP = 960f;
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private int initDensityDpi;
    private float initDensity;
    private float initScaledDensity;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    synchronized void init(DisplayMetrics metrics) {
        if (initDensity == 0) {
            initDensityDpi = metrics.densityDpi;
            initDensity = metrics.density;
            initScaledDensity = metrics.scaledDensity;
        }
    }

    public int getInitDensityDpi() {
        if (initDensity == 0) {
            init(Resources.getSystem().getDisplayMetrics());
        }
        return initDensityDpi;
    }

    float getFontScale() {
        return initScaledDensity / initDensity;
    }
}
