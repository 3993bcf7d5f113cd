package com.vondear.rxarcgiskit;

public final class R {

    public static final class drawable {
        public static final int plotting_scale_new = 2131231354;
    }

    public static final class string {
        public static final int app_name = 2131755061;
    }
}
