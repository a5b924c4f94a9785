package com.xz.yuzemi.common;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.xz.yuzemi.R;

public final class ImageLoadKt {
    // Falls back to the default image when bit 2 of the mask marks the placeholder as omitted.
    public static void loadImage$default(ImageView imageView, Object model, int placeholder, int mask, Object marker) {
        // Only the 2 bit is tested. With mask 2, placeholder is replaced by default_image; with
        // mask 0, the caller's placeholder is kept. marker has no effect either way.
        if ((mask & 2) != 0) {
            placeholder = R.drawable.default_image;
        }
        loadImage(imageView, model, placeholder);
    }

    public final static void loadImage(ImageView imageView, Object model, int placeholder) {
        RequestBuilder<Drawable> request = Glide.with(imageView).load(model);
        // The same drawable is shown while the image loads and when loading fails.
        request.apply(new RequestOptions().placeholder(placeholder).error(placeholder));
        request.into(imageView);
    }
}
