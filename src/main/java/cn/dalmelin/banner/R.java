package cn.dalmelin.banner;

public final class R {

    public static final class attr {
        public static final int banner_auto_play = 0x7f04004c;
        public static final int banner_interval = 0x7f04004d;
        public static final int banner_loop = 0x7f04004e;
        public static final int banner_orientation = 0x7f04004f;
        public static final int flingFactor = 0x7f040127;
        public static final int indicator_flow = 0x7f04015f;
        public static final int indicator_height = 0x7f040160;
        public static final int indicator_margin = 0x7f040161;
        public static final int indicator_selected = 0x7f040162;
        public static final int indicator_shape = 0x7f040163;
        public static final int indicator_unselected = 0x7f040164;
        public static final int indicator_width = 0x7f040165;
        public static final int inertia = 0x7f040166;
        public static final int millisecondsPerInch = 0x7f04020f;
        public static final int singlePageFling = 0x7f040315;
        public static final int triggerOffset = 0x7f0403fe;
    }

    public static final class id {
        public static final int circular = 0x7f090256;
        public static final int horizontal = 0x7f09041d;
        public static final int rectangle = 0x7f090820;
        public static final int vertical = 0x7f090ad6;
    }

    public static final class string {
        public static final int app_name = 0x7f100035;
    }

    public static final class styleable {
        public static final int[] Banner = {0x7f04004c, 0x7f04004d, 0x7f04004e, 0x7f04004f};
        public static final int Banner_banner_auto_play = 0;
        public static final int Banner_banner_interval = 1;
        public static final int Banner_banner_loop = 2;
        public static final int Banner_banner_orientation = 3;
        public static final int[] IndicatorLayout = {0x7f04015f, 0x7f040160, 0x7f040161, 0x7f040162, 0x7f040163, 0x7f040164, 0x7f040165};
        public static final int IndicatorLayout_indicator_flow = 0;
        public static final int IndicatorLayout_indicator_height = 1;
        public static final int IndicatorLayout_indicator_margin = 2;
        public static final int IndicatorLayout_indicator_selected = 3;
        public static final int IndicatorLayout_indicator_shape = 4;
        public static final int IndicatorLayout_indicator_unselected = 5;
        public static final int IndicatorLayout_indicator_width = 6;
        public static final int[] RecyclerViewPager = {0x7f040127, 0x7f040166, 0x7f04020f, 0x7f040315, 0x7f0403fe};
        public static final int RecyclerViewPager_flingFactor = 0;
        public static final int RecyclerViewPager_inertia = 1;
        public static final int RecyclerViewPager_millisecondsPerInch = 2;
        public static final int RecyclerViewPager_singlePageFling = 3;
        public static final int RecyclerViewPager_triggerOffset = 4;
    }
}
