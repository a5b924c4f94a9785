/*
 * Displays a titled, vertically scrolling list of detail entries, each row showing a title and a
 * description, or an empty view with a custom message when there are none. A back button returns
 * through the navigator. The generated injector fills the three @Autowired fields from the
 * argument Bundle, onCreateView inflates the view binding, and initData then binds the data and
 * attaches the click listener. Because bindData and setClickListeners both dereference binding,
 * initData must run after onCreateView.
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
import com.android.model.CMInformationCollectionDetailModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.pp.vv.ui.utils.CMBaseFragment;
import com.xz.yuzemi.R;
import com.xz.yuzemi.databinding.YzmInformationDetailFragmentBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Registers the fragment with ARouter under this path; callers supply the argument keys the
 * injector reads.
 */
@Route(path = "/module_flavors/information_detail")
public final class YzmInformationDetailFragment extends CMBaseFragment {

    /**
     * Filled from the argument key "titleStr", not from the field name. If that key is absent, the
     * injected null replaces this default.
     */
    @Autowired
    public String title = "";

    @Autowired
    public String noDataText = "";

    /**
     * Read from "informationDetailList". It can end up null when the key is missing, which
     * bindData treats like an empty list.
     */
    @Autowired
    public ArrayList<CMInformationCollectionDetailModel> detailList = new ArrayList<>();

    /**
     * Null until onCreateView assigns it. Every view access in this class goes through it.
     */
    private YzmInformationDetailFragmentBinding binding;

    // The adapter is created on first use.
    private final Lazy adapter = LazyKt.lazy(new Function0<YzmInformationDetailAdapter>() {
        @Override
        public final YzmInformationDetailAdapter invoke() {
            return new YzmInformationDetailAdapter();
        }
    });

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Static helper that takes the fragment explicitly; the listener passes
     * YzmInformationDetailFragment.this.
     */
    private static final void onCloseClicked(YzmInformationDetailFragment this$0, View v) {
        this$0.getNavigator().back();
    }

    private final void setClickListeners() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View instance) {
                onCloseClicked(
                    YzmInformationDetailFragment.this,
                    instance
                );
            }
        });
    }

    private final YzmInformationDetailAdapter getAdapter() {
        // The first call runs the lazy initializer, and later calls return that same adapter. So
        // the two calls in bindData configure and fill one object.
        return (YzmInformationDetailAdapter) this.adapter.getValue();
    }

    private final void bindData() {
        binding.tvTitle.setText(this.title);
        ArrayList<CMInformationCollectionDetailModel> arrayList = this.detailList;
        // Nothing to list: hide the list and show the empty view instead.
        if (arrayList == null || arrayList.size() <= 0) {
            binding.rvInformationDetail.setVisibility(View.GONE);
            binding.vNodata.setVisibility(View.VISIBLE);
            binding.tvNodataTitle.setText(this.noDataText);
        }
        // The empty branch does not return, so the adapter is still attached and filled. Example:
        // with zero items, rvInformationDetail is GONE, vNodata shows noDataText, and setList
        // still gets the list. With three items, no visibility is changed here and the adapter
        // holds three rows.
        RecyclerView recyclerView = binding.rvInformationDetail;
        recyclerView.setAdapter(getAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getAdapter().setList(this.detailList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment machinery attaches the returned root to
        // container itself.
        YzmInformationDetailFragmentBinding viewBinding = YzmInformationDetailFragmentBinding.inflate(inflater, container, false);
        this.binding = viewBinding;
        return viewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void initData() {
        super.initData();
        // Data first, then the back listener; both need binding from onCreateView.
        bindData();
        setClickListeners();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Inner rather than static, so each adapter keeps a reference to its fragment.
     */
    public final class YzmInformationDetailAdapter extends BaseQuickAdapter<CMInformationCollectionDetailModel, BaseViewHolder> {
        public YzmInformationDetailAdapter() {
            // No data is given, so the adapter starts with its default (empty) list.
            super(R.layout.yzm_information_detail_item);
        }

        /**
         * The item layout must hold TextViews with ids tv_title and tv_des, or the lookups fail.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, CMInformationCollectionDetailModel detail) {
            // Row text comes straight from getTitle and getDes of the item at that position.
            baseViewHolder.<TextView>getView(R.id.tv_title).setText(detail.getTitle());
            baseViewHolder.<TextView>getView(R.id.tv_des).setText(detail.getDes());
        }
    }
}
