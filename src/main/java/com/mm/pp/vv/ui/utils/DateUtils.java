package com.mm.pp.vv.ui.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    public static final Formatter formatter = new Formatter();

    private DateUtils() {}

    public static final class Formatter {
        /** [millis] since the epoch in the given pattern, in this device's time zone. */
        public String format(long millis, String pattern) {
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
        }
    }
}
