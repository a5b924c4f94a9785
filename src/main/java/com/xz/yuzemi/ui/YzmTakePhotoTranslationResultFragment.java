/*
 * Shows the result of a photo translation in one of two modes. In history mode a saved history
 * entry is set, and the images come from its stored request and response. In fresh mode a photo
 * file path is given, and the file is sent to the view model for translation from "auto" into the
 * configured target language. initView registers the view model observers first, then builds the
 * initial state, then binds clicks. Two tabs switch between the original and translated image, and
 * a language-change event re-requests the translation for a fresh photo.
 */
package com.xz.yuzemi.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mm.pp.vv.ui.utils.CMBaseFragment;
import com.xz.yuzemi.common.ImageLoadKt;
import com.xz.yuzemi.common.LanguageCategories;
import com.xz.yuzemi.common.LanguageConfig;
import com.xz.yuzemi.databinding.YzmTakePhotoTranslationResultFragmentBinding;
import com.xz.yuzemi.network.utils.YzmApiException;
import com.xz.yuzemi.network.yzm.data.YzmLanguageCategoryModel;
import com.xz.yuzemi.network.yzm.data.YzmTranslationHistoryModel;
import com.xz.yuzemi.network.yzm.data.YzmTranslationPicReqModel;
import com.xz.yuzemi.network.yzm.data.YzmTranslationPicResultModel;
import com.xz.yuzemi.network.yzm.vm.YzmTranslationViewModel;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * 拍照翻译 结果
 */
@Route(path = "/module_flavors/take_photo_translation_result")
public final class YzmTakePhotoTranslationResultFragment extends CMBaseFragment {
    /**
     * Injected from the "picFilePath" argument; when null or empty, no photo is loaded or
     * translated.
     */
    @Autowired
    public String picFilePath = "";

    /**
     * Passed unchanged as the last argument of every photoTranslation request.
     */
    @Autowired
    public String translateType = "1";

    /**
     * A non-null value selects history mode: retake is hidden, the language picker does nothing,
     * and no request is sent.
     */
    @Autowired
    public YzmTranslationHistoryModel historyModel;

    /**
     * Last successful translation from the view model; the result tab prefers it over the history
     * response.
     */
    private YzmTranslationPicResultModel picResult;
    /**
     * Assigned only in fresh mode with a non-empty path, so it stays null in history mode and
     * onLanguageChanged then sends no request.
     */
    private File picFile;
    /**
     * Yields a view model whose store owner is this fragment; getViewModel resolves it on first
     * use.
     */
    private final Lazy viewModelDelegate;

    private YzmTakePhotoTranslationResultFragmentBinding binding;
    /**
     * In history mode this is the language whose tag equals the response's "to"; otherwise it
     * comes from LanguageConfig.
     */
    private YzmLanguageCategoryModel targetLanguage;

    public YzmTakePhotoTranslationResultFragment() {
        // The provider hands this fragment to the producer as the owner of the ViewModelStore.
        FragmentProvider ownerProvider = new FragmentProvider(this);
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(YzmTranslationViewModel.class), new ViewModelStoreProducer(ownerProvider), this::getDefaultViewModelCreationExtras, null);
    }

    /**
     * Pops this page before opening the photo page, so the new capture replaces the result screen
     * instead of stacking on it.
     */
    private void onRetakeClicked(View v) {
        getNavigator().back();
        getNavigator().navigate("/module_flavors/take_photo_translation");
    }

    /**
     * Picks the target language and the first image shown, and in fresh mode sends the first
     * translation request.
     */
    private final void showInitialState() {
        boolean equals;
        if (historyModel != null) {
            Iterator<YzmLanguageCategoryModel> it = LanguageCategories.instance.getLanguages().iterator();

            // The loop does not stop at a match, so if several languages share the tag, the last
            // one wins; with no match targetLanguage stays unset.
            while (it.hasNext()) {
                YzmLanguageCategoryModel next = it.next();
                String tag = next.getTag();
                YzmTranslationHistoryModel yzmTranslationHistoryModel = historyModel;
                YzmTranslationPicResultModel picResponse = yzmTranslationHistoryModel == null ? null : yzmTranslationHistoryModel.getPicResponse();
                // Throws if the history entry lacks a response, since its "to" tag and image are
                // required.
                Intrinsics.checkNotNull(picResponse);
                equals = Intrinsics.areEqual(tag, picResponse.getTo());
                if (equals) {
                    targetLanguage = next;
                }
            }

            binding.tvRetake.setVisibility(View.GONE);

            // History mode opens on the translated tab, showing the stored translated image.
            binding.tvTranslation.setSelected(true);
            YzmTranslationPicResultModel picResponse = this.historyModel.getPicResponse();

            Intrinsics.checkNotNull(picResponse);

            ImageLoadKt.loadImage$default(binding.ivPic, picResponse.getPasteImg(), 0, 2, null);
            binding.loadingView.setVisibility(View.GONE);
        } else {
            // Fresh mode uses the photo page's target language; the source language is
            // always "auto".
            targetLanguage = LanguageConfig.INSTANCE.getTakePhotoTargetLanguage();
            // The flag is reused here to mean the path is missing or empty.
            equals = picFilePath == null || picFilePath.isEmpty();
            // A constructed File is never null, so only the path check decides this branch.
            if (!equals && ((picFile = new File(picFilePath)) != null)) {
                binding.tvOriginal.setSelected(true);
                binding.ivPic.setImageURI(Uri.fromFile(picFile));

                YzmTranslationViewModel viewModel = getViewModel();

                File file = picFile;
                Intrinsics.checkNotNull(file);

                YzmLanguageCategoryModel targetLanguageModel = targetLanguage;
                if (targetLanguageModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("targetLanguageModel");
                }

                // The loading view is not hidden here; the photoResult or photoError observer
                // hides it when the request ends.
                viewModel.photoTranslation(file, "auto", targetLanguageModel.getTag(),translateType);
            }
        }
        // Runs in both modes and throws if targetLanguage was left unset, for example when no
        // history tag matched.
        updateTargetLanguageText();
    }

    private final void updateTargetLanguageText() {
        TextView textView = binding.tvLanguage;

        YzmLanguageCategoryModel targetLanguageModel = targetLanguage;
        if (targetLanguageModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("targetLanguageModel");
        }
        textView.setText(targetLanguageModel.getLanguage());
    }

    /**
     * Ignores the event payload and rereads the target language from LanguageConfig.
     */
    private final void onLanguageChanged(Object obj) {
        this.targetLanguage = LanguageConfig.INSTANCE.getTakePhotoTargetLanguage();
        this.updateTargetLanguageText();
        File file = this.picFile;
        if (file != null) {
            // Shows loading until one of the view model observers hides it again.
            this.binding.loadingView.setVisibility(View.VISIBLE);
            YzmTranslationViewModel viewModel = this.getViewModel();
            Intrinsics.checkNotNull(file);

            YzmLanguageCategoryModel targetLanguageModel = this.targetLanguage;
            if (targetLanguageModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("targetLanguageModel");
            }

            viewModel.photoTranslation(file, "auto", targetLanguageModel.getTag(),this.translateType);
        }
    }

    /**
     * Binds all view clicks and the language-change event; each handler reads the shared fields at
     * click time, not at binding time.
     */
    private final void bindClickListeners() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackClicked(view);
            }

            private void onBackClicked(View view) {
                getNavigator().back();
            }

        });

        binding.tvOriginal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSourceTabClicked(v);
            }

            private void onSourceTabClicked(View view) {
                // Clicking the already selected tab does nothing, which avoids reloading the same
                // image.
                if (!view.isSelected()) {
                    view.setSelected(true);
                    binding.tvTranslation.setSelected(false);
                    if (historyModel != null) {
                        // In history mode the original image comes from the stored request, and a
                        // missing request throws.
                        YzmTranslationPicReqModel picReq = historyModel.getPicReq();
                        Intrinsics.checkNotNull(picReq);
                        ImageLoadKt.loadImage$default(binding.ivPic, picReq.getImage(), 0, 2, null);
                    } else {
                        File file = picFile;
                        if (file != null) {
                            binding.ivPic.setImageURI(Uri.fromFile(file));
                        }
                    }
                }
            }
        });

        binding.tvTranslation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onResultTabClicked(v);
            }

            // With neither a fresh result nor a history entry, only the selection changes and the
            // image stays as it was.
            private void onResultTabClicked(View view) {

                if (!view.isSelected()) {
                    view.setSelected(true);
                    binding.tvOriginal.setSelected(false);

                    if (picResult != null) {
                        ImageLoadKt.loadImage$default(binding.ivPic, picResult.getPasteImg(), 0, 2, null);
                    } else if (historyModel != null) {
                        YzmTranslationPicResultModel picResponse = historyModel.getPicResponse();

                        Intrinsics.checkNotNull(picResponse);

                        ImageLoadKt.loadImage$default(binding.ivPic, picResponse.getPasteImg(), 0, 2, null);
                    }
                }
            }
        });

        binding.tvRetake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetakeClicked(v);
            }

        });

        binding.tvLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLanguageClicked(v);
            }

            // Opens the picker only in fresh mode, passing fromPage 1, the current target language
            // and isOrigin false; the picker's choice comes back through the
            // "takePhotoLanguageChange" event.
            private void onLanguageClicked(View view) {
                if (historyModel == null) {
                    getNavigator().navigate("/module_flavors/language_selected", MapsKt.mapOf(TuplesKt.to("fromPage", 1), TuplesKt.to("selectedLanguage", targetLanguage), TuplesKt.to("isOrigin", Boolean.FALSE)));
                }
            }
        });

        // Bound to the fragment's lifecycle, so events are delivered only while it is active and
        // the observer is removed on destroy.
        LiveEventBus.get("takePhotoLanguageChange").observe(this, o -> onLanguageChanged(o));
    }

    /**
     * Called before showInitialState so the observers are in place before the first request is
     * sent.
     */
    private final void observeViewModel() {

        getViewModel().getPhotoResult().observe(this, new Observer<YzmTranslationPicResultModel>() {
            @Override
            public void onChanged(YzmTranslationPicResultModel result) {
                onTranslationSuccess(result);
            }

            private void onTranslationSuccess(YzmTranslationPicResultModel result) {
                binding.loadingView.setVisibility(View.GONE);
                // Stored so that switching back to the result tab reloads this image without
                // another request.
                picResult = result;

                ImageLoadKt.loadImage$default(binding.ivPic, result.getPasteImg(), 0, 2, null);

                binding.tvOriginal.setSelected(false);
                binding.tvTranslation.setSelected(true);

                // Posts an empty string as a plain signal that a translation succeeded.
                LiveEventBus.get("translationSuccess").post("");
            }
        });

        getViewModel().getPhotoError().observe(this, new Observer<YzmApiException>() {
            @Override
            public void onChanged(YzmApiException it) {
                showTranslationError(it);
            }

            private void showTranslationError(YzmApiException it) {
                binding.loadingView.setVisibility(View.GONE);
                // A null message from the exception falls back to a fixed Chinese network-error
                // text.
                String message = it.getMsg();
                if (message == null) {
                    message = "网络错误，请稍后重试";
                }

                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private YzmTranslationViewModel getViewModel() {
        return (YzmTranslationViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Keeps the inflated binding in a field that every later method uses; it is not attached to
     * the parent here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        YzmTakePhotoTranslationResultFragmentBinding inflate = YzmTakePhotoTranslationResultFragmentBinding.inflate(inflater, group, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "it");
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Observers first, then initial state, then listeners; this order ensures the first request's
     * result is observed.
     */
    @Override
    public void initView() {
        super.initView();
        this.observeViewModel();
        this.showInitialState();
        this.bindClickListeners();
    }

    /**
     * Never filled in this class, and emptied when the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
