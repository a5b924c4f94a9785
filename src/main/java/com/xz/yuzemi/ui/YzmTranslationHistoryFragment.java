/*
 * Shows the user's translation history as a list, with a row of filter titles above it that
 * narrows the list by translation type. initView wires things in order: observeViewModel
 * subscribes to the view model's list data and errors, setupRecyclerViews attaches both adapters
 * and requests the first load, and setupListeners hooks up the back button and the
 * translationSuccess event, which triggers a reload. Loaded data is kept in historyList.
 * applyFilter derives the shown list from it and selectedFilter, and the title adapter reads
 * selectedFilter to mark the chosen title. Tapping a history row opens a screen chosen by the
 * row's translate_type.
 */
package com.xz.yuzemi.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.pp.vv.ui.utils.CMBaseFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.xz.yuzemi.R;
import com.xz.yuzemi.adapter.YzmTranslationHistoryAdapter;
import com.xz.yuzemi.databinding.YzmTranslationHistoryFragmentBinding;
import com.xz.yuzemi.network.utils.YzmApiException;
import com.xz.yuzemi.network.yzm.data.YzmTranslationHistoryListModel;
import com.xz.yuzemi.network.yzm.data.YzmTranslationHistoryModel;
import com.xz.yuzemi.network.yzm.vm.YzmTranslationHistoryViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import androidx.core.os.BundleKt;
import kotlin.Lazy;
import kotlin.LazyKt;

@Route(path = "/module_flavors/translation_history")
public final class YzmTranslationHistoryFragment extends CMBaseFragment {
    /**
     * The last full list from the view model; applyFilter filters from this, not from what the
     * adapter shows, so switching titles needs no reload.
     */
    private ArrayList<YzmTranslationHistoryModel> historyList;
    private YzmTranslationHistoryFragmentBinding viewBinding;
    /**
     * Lazy, so each adapter is built on first access and reused after that.
     */
    private final Lazy contentAdapter;
    private final Lazy titleAdapter;
    /**
     * Order matters: applyFilter compares a title's index with translate_type, so index 1 matches
     * type 1 and so on, while index 0 means no filtering.
     */
    private final List<String> filterTitles;
    /**
     * The title currently chosen; it starts as the first entry, which shows every type.
     */
    private String selectedFilter;
    /**
     * Scoped to this fragment's own ViewModelStore and created on the first getViewModel call.
     */
    private final Lazy viewModel;
    /**
     * Emptied by clearViewCache when the view is destroyed.
     */
    public Map<Integer, View> viewCache;

    public YzmTranslationHistoryFragment() {
        super();
        this.historyList = new ArrayList<YzmTranslationHistoryModel>();
        this.contentAdapter = LazyKt.lazy(AdapterFactory.INSTANCE);
        final class TitleAdapterFactory extends Lambda<YzmTranslationHistoryTitleAdapter>
                implements Function0<YzmTranslationHistoryTitleAdapter> {
            TitleAdapterFactory() {
                super(0);
            }

            @Override
            public final YzmTranslationHistoryTitleAdapter invoke() {
                return new YzmTranslationHistoryTitleAdapter();
            }
        }
        this.titleAdapter = LazyKt.lazy(new TitleAdapterFactory());
        this.filterTitles = CollectionsKt.listOf("全部", "拍照翻译", "对话翻译", "图片翻译", "截屏翻译");
        this.selectedFilter = "全部";
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store comes from a FragmentProvider of this fragment, and the default creation
        // extras come from the fragment too.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(YzmTranslationHistoryViewModel.class), new ViewModelStoreProducer(fragmentProvider), this::getDefaultViewModelCreationExtras, null);
        this.viewCache = new LinkedHashMap<>();
    }
    
    private static final void onBackClick(final YzmTranslationHistoryFragment yzmTranslationHistoryFragment, final View view) {
        Intrinsics.checkNotNullParameter(yzmTranslationHistoryFragment, "this$0");
        yzmTranslationHistoryFragment.getNavigator().back();
    }
    
    /**
     * Ignores the event payload; any translationSuccess post starts a new load, whose result
     * arrives through onHistoryLoaded.
     */
    private static final void onTranslationSuccess(final YzmTranslationHistoryFragment yzmTranslationHistoryFragment, final Object o) {
        Intrinsics.checkNotNullParameter(yzmTranslationHistoryFragment, "this$0");
        yzmTranslationHistoryFragment.getViewModel().loadTranslateHistory();
    }
    
    private final YzmTranslationHistoryAdapter getContentAdapter() {
        return (YzmTranslationHistoryAdapter)this.contentAdapter.getValue();
    }
    
    private final YzmTranslationHistoryTitleAdapter getTitleAdapter() {
        return (YzmTranslationHistoryTitleAdapter)this.titleAdapter.getValue();
    }
    
    public static final String getSelectedFilter(final YzmTranslationHistoryFragment fragment) {
        return fragment.selectedFilter;
    }
    
    private final YzmTranslationHistoryViewModel getViewModel() {
        return (YzmTranslationHistoryViewModel)this.viewModel.getValue();
    }
    
    private static final void onHistoryLoaded(final YzmTranslationHistoryFragment yzmTranslationHistoryFragment, final YzmTranslationHistoryListModel yzmTranslationHistoryListModel) {
        Intrinsics.checkNotNullParameter(yzmTranslationHistoryFragment, "this$0");
        // Replaces the whole cached list and reapplies the current filter, so the chosen title
        // survives a reload.
        yzmTranslationHistoryFragment.historyList = yzmTranslationHistoryListModel.getList();
        yzmTranslationHistoryFragment.applyFilter();
    }
    
    /**
     * Falls back to a fixed message when the error carries none.
     */
    private static final void onHistoryError(final YzmTranslationHistoryFragment yzmTranslationHistoryFragment, final YzmApiException ex) {
        Intrinsics.checkNotNullParameter(yzmTranslationHistoryFragment, "this$0");
        final Context context = yzmTranslationHistoryFragment.getContext();
        String s;
        // Uses the exception's own message when it has one.
        if ((s = ex.getMsg()) == null) {
            s = "网络错误，请稍后重试";
        }
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Both observers are tied to the view's lifecycle owner, so LiveData drops them when the
     * fragment's view is destroyed.
     */
    private final void observeViewModel() {
        this.getViewModel().getListData().observe(this.getViewLifecycleOwner(), r -> onHistoryLoaded(this, r));
        this.getViewModel().getListError().observe(this.getViewLifecycleOwner(), r -> onHistoryError(this, r));
    }
    
    private static final void onTitleItemClick(final YzmTranslationHistoryFragment yzmTranslationHistoryFragment, final BaseQuickAdapter adapter, final View view, final int n) {
        Intrinsics.checkNotNullParameter(yzmTranslationHistoryFragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Tapping the title that is already selected does nothing. Otherwise every title row is
        // redrawn so convert can recompute which one is selected, and then the history is filtered
        // again.
        if (!Intrinsics.areEqual(yzmTranslationHistoryFragment.selectedFilter, yzmTranslationHistoryFragment.filterTitles.get(n))) {
            yzmTranslationHistoryFragment.selectedFilter = yzmTranslationHistoryFragment.filterTitles.get(n);
            adapter.notifyDataSetChanged();
            yzmTranslationHistoryFragment.applyFilter();
        }
    }
    
    private static final void onHistoryItemClick(final YzmTranslationHistoryFragment yzmTranslationHistoryFragment, final BaseQuickAdapter baseQuickAdapter, final View view, final int n) {
        Intrinsics.checkNotNullParameter(yzmTranslationHistoryFragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Reads from the adapter's current data, which is already filtered, so position n indexes
        // the filtered list and not historyList.
        final List list = TypeIntrinsics.asMutableList(baseQuickAdapter.getData());
        if (!list.isEmpty()) {
            final YzmTranslationHistoryModel yzmTranslationHistoryModel = (YzmTranslationHistoryModel) list.get(n);
            // Types 1, 3 and 4 open the photo translation result screen and type 2 opens the
            // dialogue translation screen, each receiving the model under the historyModel key;
            // any other type does nothing.
            if (yzmTranslationHistoryModel.getTranslate_type() == 1 || yzmTranslationHistoryModel.getTranslate_type() == 3 || yzmTranslationHistoryModel.getTranslate_type() == 4) {
                yzmTranslationHistoryFragment.getNavigator().navigate("/module_flavors/take_photo_translation_result", BundleKt.bundleOf(TuplesKt.to("historyModel", yzmTranslationHistoryModel)));
            }
            else if (yzmTranslationHistoryModel.getTranslate_type() == 2) {
                yzmTranslationHistoryFragment.getNavigator().navigate("/module_flavors/dialogue_translation", BundleKt.bundleOf(TuplesKt.to("historyModel", yzmTranslationHistoryModel)));
            }
        }
    }
    
    private final void setupListeners() {
        this.viewBinding.ivBack.setOnClickListener(view -> onBackClick(this, view));
        // Reload the history whenever a translation finishes elsewhere.
        LiveEventBus.get("translationSuccess").observe(this, o -> onTranslationSuccess(this, o));
    }
    
    private final void setupRecyclerViews() {
        final RecyclerView titleRecyclerView = this.viewBinding.rvTitle;
        titleRecyclerView.setAdapter(this.getTitleAdapter());
        // The filter titles scroll sideways.
        titleRecyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext(), RecyclerView.HORIZONTAL, false));
        // The title list is the fixed filterTitles, so title positions match the indexes
        // applyFilter uses.
        this.getTitleAdapter().setList(this.filterTitles);
        this.getTitleAdapter().setOnItemClickListener((adapter, view, position) -> onTitleItemClick(this, adapter, view, position));
        final RecyclerView historyRecyclerView = this.viewBinding.rvHistory;
        historyRecyclerView.setAdapter(this.getContentAdapter());
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        // Requested after the content adapter is attached; the result reaches onHistoryLoaded
        // through the observer that observeViewModel registered earlier.
        this.getViewModel().loadTranslateHistory();
        this.getContentAdapter().setOnItemClickListener((adapter, view, position) -> onHistoryItemClick(this, adapter, view, position));
    }
    
    private final void applyFilter() {
        // The index of a filter title equals the translate_type it shows; index 0 shows everything.
        List filtered;
        if (this.filterTitles.indexOf(this.selectedFilter) == 0) {
            filtered = this.historyList;
        }
        else {
            filtered = new ArrayList();
            // Example: with 拍照翻译 selected, indexOf gives 1, so only entries whose translate_type
            // is 1 are kept.
            for (final YzmTranslationHistoryModel yzmTranslationHistoryModel : this.historyList) {
                if (yzmTranslationHistoryModel.getTranslate_type() == this.filterTitles.indexOf(this.selectedFilter)) {
                    filtered.add(yzmTranslationHistoryModel);
                }
            }
        }
        // setList installs the filtered data, and notifyDataSetChanged then redraws every row.
        this.getContentAdapter().setList(filtered);
        this.getContentAdapter().notifyDataSetChanged();
        // The empty view is visible when nothing matches the filter and gone otherwise.
        int visibility;
        if (filtered.isEmpty()) {
            visibility = View.VISIBLE;
        }
        else {
            visibility = View.GONE;
        }
        this.viewBinding.emptyView.setVisibility(visibility);
    }
    
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is stored so that setupRecyclerViews, setupListeners and applyFilter can
        // reach the views; all three use it only after this runs.
        this.viewBinding = YzmTranslationHistoryFragmentBinding.inflate(layoutInflater, viewGroup, false);
        final YzmTranslationHistoryFragmentBinding viewBinding = this.viewBinding;
        Intrinsics.checkNotNullExpressionValue(viewBinding, "it");
        return viewBinding.getRoot();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties viewCache once the view is gone.
        this.clearViewCache();
    }
    
    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }
    
    @Override
    public void initView() {
        super.initView();
        // The observers are registered before setupRecyclerViews requests the first load.
        this.observeViewModel();
        this.setupRecyclerViews();
        this.setupListeners();
    }
    
    /**
     * Binds each filter title into a yzm_float_ball_setting_item row and marks the row selected
     * when its title equals the enclosing fragment's selectedFilter.
     */
    public final class YzmTranslationHistoryTitleAdapter extends BaseQuickAdapter<String, BaseViewHolder>
    {
        public YzmTranslationHistoryTitleAdapter() {
            super(R.layout.yzm_float_ball_setting_item);
            Intrinsics.checkNotNullParameter(YzmTranslationHistoryFragment.this, "this$0");
        }
        
        @Override
        protected void convert(final BaseViewHolder baseViewHolder, final String s) {
            Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
            Intrinsics.checkNotNullParameter(s, "item");
            final TextView textView = baseViewHolder.getView(R.id.tv_title);
            textView.setText(s);
            // Only the title equal to selectedFilter is marked selected; onTitleItemClick's
            // notifyDataSetChanged makes every row recompute this.
            textView.setSelected(Intrinsics.areEqual(YzmTranslationHistoryFragment.getSelectedFilter(YzmTranslationHistoryFragment.this), s));
        }
    }
}
