/*
 * Shows banner images in what looks like an endless loop by reporting a huge item count and
 * wrapping each position onto the image list. For example, with three images, position 7 shows
 * image 7 % 3 = 1, which is the second image. The list must be non-empty, because a size of zero
 * makes the modulo throw ArithmeticException.
 */
package com.xz.yuzemi.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.xz.yuzemi.databinding.YzmHomeBannerItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class YzmHomeBannerAdapter extends RecyclerView.Adapter<YzmHomeBannerAdapter.BannerViewHolder> {
    /**
     * Drawable resource ids, shown in order and repeated in a loop.
     */
    private final List<Integer> imageIds;

    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        private final YzmHomeBannerItemBinding binding;

        public BannerViewHolder(YzmHomeBannerItemBinding yzmHomeBannerItemBinding) {
            super(yzmHomeBannerItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(yzmHomeBannerItemBinding, "binding");
            this.binding = yzmHomeBannerItemBinding;
        }

        public final YzmHomeBannerItemBinding getBinding() {
            return this.binding;
        }
    }

    public YzmHomeBannerAdapter(List<Integer> datas) {
        Intrinsics.checkNotNullParameter(datas, "datas");
        this.imageIds = datas;
    }

    @Override
    public int getItemCount() {
        // The count is effectively endless, so the list scrolls on for as long as the user keeps
        // swiping; onBindViewHolder maps every position back onto the real images.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(BannerViewHolder bannerViewHolder, int i) {
        Intrinsics.checkNotNullParameter(bannerViewHolder, "holder");
        // The position modulo the list size picks the image; with two images, positions 0, 1, 2
        // and 3 show images 0, 1, 0 and 1.
        bannerViewHolder.getBinding().imageView.setImageResource(this.imageIds.get(i % this.imageIds.size()));
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        YzmHomeBannerItemBinding yzmHomeBannerItemBindingInflate = YzmHomeBannerItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(yzmHomeBannerItemBindingInflate, "inflate(\n               …      false\n            )");
        return new BannerViewHolder(yzmHomeBannerItemBindingInflate);
    }
}
