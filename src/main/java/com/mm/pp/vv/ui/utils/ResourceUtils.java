package com.mm.pp.vv.ui.utils;

import android.content.Context;

/**
 * Looks resources up by name, for code that must not depend on a generated R class.
 */
public final class ResourceUtils {
    private ResourceUtils() {}

    private static int identifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return identifier(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return identifier(context, name, "id");
    }

    public static int getStringId(Context context, String name) {
        return identifier(context, name, "string");
    }

    /** The id of an array resource. */
    public static int getResId(Context context, String name) {
        return identifier(context, name, "array");
    }
}
