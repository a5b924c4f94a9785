/*
 * Lists language categories in a single-choice style and marks the row whose tag matches the
 * current setting in LanguageConfig. settingType 0 compares against the origin language, 1 against
 * the target language, and any other value marks no row.
 */
package com.xz.yuzemi.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xz.yuzemi.R;
import com.xz.yuzemi.common.LanguageConfig;
import com.xz.yuzemi.network.yzm.data.YzmLanguageCategoryModel;

import kotlin.jvm.internal.Intrinsics;

public final class YzmFloatBallSettingAdapter extends BaseQuickAdapter<YzmLanguageCategoryModel, BaseViewHolder> {
    /**
     * Set once in the constructor; 0 means origin, 1 means target, and any other value leaves
     * every row unselected.
     */
    private final int settingType;

    public YzmFloatBallSettingAdapter(int settingType) {
        super(R.layout.yzm_float_ball_setting_item);
        this.settingType = settingType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, YzmLanguageCategoryModel yzmLanguageCategoryModel) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(yzmLanguageCategoryModel, "item");
        TextView textView = baseViewHolder.getView(R.id.tv_title);
        textView.setText(yzmLanguageCategoryModel.getLanguage());
        // Rows are recycled, so the selected state is cleared first; otherwise a highlight could
        // carry over to a row that no longer matches.
        textView.setSelected(false);
        if (this.settingType == 0 && Intrinsics.areEqual(yzmLanguageCategoryModel.getTag(), LanguageConfig.INSTANCE.getOriginLanguage().getTag())) {
            textView.setSelected(true);
        } else if (this.settingType == 1 && Intrinsics.areEqual(yzmLanguageCategoryModel.getTag(), LanguageConfig.INSTANCE.getTargetLanguage().getTag())) {
            textView.setSelected(true);
        }
    }
}
