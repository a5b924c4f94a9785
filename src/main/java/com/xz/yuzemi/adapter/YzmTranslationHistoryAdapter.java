/*
 * Fills each row of the translation history list from a YzmTranslationHistoryModel. convert resets
 * the row, then branches on translate_type. The image-based types read the picture result and
 * match their language tags against LanguageCategories.instance.getLanguages(). Type 2 reads the
 * dialogue result and matches its tags against getLanguageTips(). The matched languages and a
 * label for the type make up the title, and the creation time is shown as given.
 */
package com.xz.yuzemi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.xz.yuzemi.R;
import com.xz.yuzemi.common.ImageLoadKt;
import com.xz.yuzemi.common.LanguageCategories;
import com.xz.yuzemi.network.yzm.data.YzmLanguageCategoryModel;
import com.xz.yuzemi.network.yzm.data.YzmTranslationHistoryModel;

import java.util.Objects;

public final class YzmTranslationHistoryAdapter extends BaseQuickAdapter<YzmTranslationHistoryModel, BaseViewHolder> {

    /**
     * Every row is built from this one layout, so the view ids read in convert refer to it.
     */
    public YzmTranslationHistoryAdapter() {
        super(R.layout.yzm_translation_history_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, YzmTranslationHistoryModel item) {
        TextView titleView = holder.getView(R.id.tv_title);
        TextView numView = holder.getView(R.id.tv_num);
        TextView originView = holder.getView(R.id.tv_origin);
        TextView translationView = holder.getView(R.id.tv_translation);
        TextView timeView = holder.getView(R.id.tv_time);
        ImageView picView = holder.getView(R.id.iv_pic);
        // Holders are recycled, so the picture and count are hidden and the texts emptied first.
        // Each branch re-shows only what it uses, so a reused row keeps no stale image, count or text.
        picView.setVisibility(View.GONE);
        numView.setVisibility(View.GONE);
        originView.setText("");
        translationView.setText("");
        // Both stay null unless a list entry has a matching tag, and a null side is left out of
        // the title.
        YzmLanguageCategoryModel from = null;
        YzmLanguageCategoryModel to = null;

        // 1 拍照、3 图片、4 截屏翻译使用图片结果；2 对话翻译使用对话结果
        if (item.getTranslate_type() == 1 || item.getTranslate_type() == 3 || item.getTranslate_type() == 4) {
            if (item.getPicResponse() != null) {
                originView.setText(item.getPicResponse().getSumSrc());
                translationView.setText(item.getPicResponse().getSumDst());
                picView.setVisibility(View.VISIBLE);
                ImageLoadKt.loadImage$default(picView, item.getPicResponse().getPasteImg(), 0, 2, null);
                // Each entry is tested against both tags without breaking early, so from and to
                // may be the same entry, and if tags repeat, the last match wins.
                for (YzmLanguageCategoryModel o : LanguageCategories.instance.getLanguages()) {
                    if (Objects.equals(o.getTag(), item.getPicResponse().getFrom())) {
                        from = o;
                    }
                    if (Objects.equals(o.getTag(), item.getPicResponse().getTo())) {
                        to = o;
                    }
                }
                // A source tag of auto that is absent from the list still gets a display entry;
                // the target has no such fallback.
                if (from == null && Objects.equals(item.getPicResponse().getFrom(), "auto")) {
                    from = new YzmLanguageCategoryModel("自动", "auto");
                }
            }
        } else if (item.getTranslate_type() == 2) {
            if (item.getDialogueResponse() != null) {
                originView.setText(item.getDialogueResponse().getSource());
                translationView.setText(item.getDialogueResponse().getTarget());
                // The tags come from the dialogue request rather than the response, so a missing
                // request leaves both languages null while the texts still show.
                if (item.getDialogueReq() != null) {
                    for (YzmLanguageCategoryModel o : LanguageCategories.instance.getLanguageTips()) {
                        if (Objects.equals(o.getTag(), item.getDialogueReq().getFrom())) {
                            from = o;
                        }
                        if (Objects.equals(o.getTag(), item.getDialogueReq().getTo())) {
                            to = o;
                        }
                    }
                }
                numView.setVisibility(View.VISIBLE);
                numView.setText(item.getTotal() + "条对话");
            }
        }
        // Built as source language, then -> and the target language, then | and the type label.
        // With both languages found and type 1 it reads source->target|label. With only the target
        // found it begins with ->. A type outside 1 to 4 gets no label.
        String title = "";
        if (from != null) {
            title = title + from.getLanguage();
        }
        if (to != null) {
            title += "->" + to.getLanguage();
        }
        if (item.getTranslate_type() == 1) {
            title = title + "|拍照翻译";
        } else if (item.getTranslate_type() == 2) {
            title = title + "|对话翻译";
        } else if (item.getTranslate_type() == 3) {
            title = title + "|图片翻译";
        }else if (item.getTranslate_type() == 4) {
            title = title + "|截屏翻译";
        }
        titleView.setText(title);
        timeView.setText(item.getCreated_at());
    }

}
