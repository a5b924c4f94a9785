package com.xz.yuzemi.common;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.xz.yuzemi.R;

public final class ImageLoadKt {
    // Falls back to the default image when bit 2 of the mask marks the placeholder as omitted.
    public static void loadImage$default(ImageView imageView, Object obj, int i, int i2, Object obj2) {
        // Only the 2 bit is tested. With mask 2, i is replaced by default_image; with mask 0, the
        // caller's i is kept. obj2 has no effect either way.
        if ((i2 & 2) != 0) {
            i = R.drawable.default_image;
        }
        loadImage(imageView, obj, i);
    }

    public final static void loadImage(ImageView imageView, Object obj, int i) {
        RequestBuilder<Drawable> ttf = Glide.with(imageView).load(obj);
        // The same drawable is shown while the image loads and when loading fails.
        ttf.apply(new RequestOptions().placeholder(i).error(i));
        ttf.into(imageView);
    }
}
