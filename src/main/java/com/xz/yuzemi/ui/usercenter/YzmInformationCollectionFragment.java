/*
 * Lists information-collection entries by title and opens a detail screen for the one tapped. The
 * list arrives through the @Autowired field, and initView hands it to the adapter before listeners
 * are bound. When an entry needs login and the session is not logged in, the code posts a login
 * event instead of navigating. CollectionReporter updates are merged back into the same list by
 * title, and the adapter is refreshed, so later clicks pass the newer detail lists.
 */
package com.xz.yuzemi.ui.usercenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.model.CMInformationCollectionModel;
import com.android.utils.CollectionReporter;
import com.android.utils.JumpLoginEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.pp.vv.ui.utils.CMBaseFragment;
import com.xz.yuzemi.network.session.UserSession;
import com.xz.yuzemi.R;
import com.xz.yuzemi.databinding.YzmInformationCollectionFragmentBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import androidx.core.os.BundleKt;

@Route(path = "/module_flavors/information_collection")
public final class YzmInformationCollectionFragment extends CMBaseFragment {
    private YzmInformationCollectionFragmentBinding binding;
    /**
     * Marked for ARouter field injection. The constructor starts it as an empty list, so it is
     * never null before injection.
     */
    @Autowired
    public ArrayList<CMInformationCollectionModel> informationCollectionList;
    private final Lazy adapterLazy;
    public Map<Integer, View> viewCache;

    // onclick item
    private static final void onItemClick(YzmInformationCollectionFragment this$0, BaseQuickAdapter adapter, View view, int position) {
        // Adapter positions line up with this list because initRecyclerView passes this exact list
        // to setList.
        CMInformationCollectionModel currentModel = this$0.informationCollectionList.get(position);
        if (currentModel.getCheckLogin() && !UserSession.instance.isLoggedIn()) {
            // Only entries with checkLogin set are gated. The value 0 is posted and no navigation
            // happens on that click.
            JumpLoginEvent.postValue(0);
        } else {
            // Passes the title, the entry's detail list and its no-data text, each under a fixed
            // key.
            this$0.getNavigator().navigate("/module_flavors/information_detail", BundleKt.bundleOf(TuplesKt.to("titleStr", currentModel.getTitle()), TuplesKt.to("informationDetailList", currentModel.getDetailList()), TuplesKt.to("noDataStr", currentModel.getNoDataStr())));
        }

    }

    // onclick ivBack;
    private static final void onBackClick(YzmInformationCollectionFragment this$0, View it) {
        this$0.getNavigator().back();
    }

    private final void bindListeners() {
        binding.ivBack.setOnClickListener((v) -> onBackClick(this, v));
        // Tied to this fragment's lifecycle. Each value received is a
        // CMInformationCollectionModel.
        CollectionReporter.observe(this, (model) -> onDetailUpdated(this, model));
    }

    private final YzmInformationCollectionFragment.YzmInformationCollectionAdapter getAdapter() {
        return (YzmInformationCollectionFragment.YzmInformationCollectionAdapter) adapterLazy.getValue();
    }

    // 同时刷新 当前的item
    private static final void onDetailUpdated(YzmInformationCollectionFragment this$0, CMInformationCollectionModel informationCollectionModel) {
        // Every entry whose title matches is updated, not just the first. For titles A, B, A, an
        // update titled A replaces the detail lists at positions 0 and 2. The comparison is
        // null-safe, so two null titles match.
        Iterator<CMInformationCollectionModel> iterator = this$0.informationCollectionList.iterator();
        while (iterator.hasNext()) {
            CMInformationCollectionModel model = iterator.next();
            String title = model.getTitle();
            if (Intrinsics.areEqual(title, informationCollectionModel.getTitle())) {
                model.setDetailList(informationCollectionModel.getDetailList());
            }
        }
        // Runs even when no title matched, so the adapter is reset to the list on every update.
        this$0.getAdapter().setList(this$0.informationCollectionList);
        this$0.getAdapter().notifyDataSetChanged();
    }

    private final void initRecyclerView() {
        RecyclerView recyclerView = binding.rvInformation;
        recyclerView.setAdapter(getAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Hands over the field's current contents, so it must already be filled when initView
        // runs.
        getAdapter().setList(informationCollectionList);
        getAdapter().setOnItemClickListener((adapter, view, position) -> onItemClick(this, adapter, view, position));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = YzmInformationCollectionFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void initView() {
        super.initView();
        initRecyclerView();
        this.bindListeners();
    }

    // 清除 View 已取出的缓存
    @Override
    public void clearViewCache() {
        viewCache.clear();//清除View已取出的缓存
    }

    public final class YzmInformationCollectionAdapter extends BaseQuickAdapter<CMInformationCollectionModel, BaseViewHolder> {
        @Override
        protected void convert(BaseViewHolder holder, CMInformationCollectionModel item) {
            TextView tvTitle = holder.getView(R.id.tv_title);
            tvTitle.setText(item.getTitle());
        }

        public YzmInformationCollectionAdapter() {
            super(R.layout.yzm_information_collection_item);
        }
    }

    public YzmInformationCollectionFragment() {
        adapterLazy = LazyKt.lazy(new Function0<YzmInformationCollectionAdapter>() {
            @Override
            public final YzmInformationCollectionAdapter invoke() {
                return new YzmInformationCollectionAdapter();
            }
        });
        // Replaced if injection supplies a list.
        this.informationCollectionList = new ArrayList();
        viewCache = new LinkedHashMap<>();
    }
}
