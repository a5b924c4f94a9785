/*
 * Shows a list of information-collection entries passed in as a route argument, with one title per
 * row. initView binds informationCollectionList to the RecyclerView, then sets up the back button
 * and a CollectionReporter observer. Tapping a row posts a login jump if the entry needs login and
 * the session is not logged in. Otherwise it opens the detail route with the entry's title, detail
 * list and no-data text. Models reported through CollectionReporter replace the detail list of
 * entries with the same title, and the adapter is then refreshed.
 */
package com.android.ui.common.usercenter;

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
import com.xz.yuzemi.network.session.UserSession;
import com.app.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.pp.vv.ui.utils.CMBaseFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * description : 信息收集
 */
@Route(path = "/module_king/information_collection")
public final class CMInformationCollectionFragment extends CMBaseFragment {
    /**
     * Id-to-view cache filled by getCachedView and cleared in onDestroyView.
     */
    public Map<Integer, View> viewCache;
    /**
     * Filled from the route arguments by the generated Autowired injector. The adapter rows, tap
     * positions and onDetailLoaded all work on this one list.
     */
    @Autowired
    public ArrayList<CMInformationCollectionModel> informationCollectionList;
    private final Lazy collectionAdapterLazy;

    public CMInformationCollectionFragment() {
        informationCollectionList = new ArrayList<>();
        // The adapter is created on the first getCollectionAdapter call.
        collectionAdapterLazy = LazyKt.lazy(new Function0<CMInformationCollectionAdapter>() {

            @Override
            public final CMInformationCollectionAdapter invoke() {
                return new CMInformationCollectionFragment.CMInformationCollectionAdapter();

            }
        });
        viewCache = new LinkedHashMap<>();
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.informationRecyclerView);
        recyclerView.setAdapter(getCollectionAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // The adapter receives the injected list here, so the injection must have happened before
        // initView for the rows to appear.
        getCollectionAdapter().setList(informationCollectionList);

        getCollectionAdapter().setOnItemClickListener((adapter, view, position) -> onItemClick(this, adapter, view, position));
    }

    private static final void onItemClick(CMInformationCollectionFragment cMInformationCollectionFragment, BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // The position indexes informationCollectionList, which is the list given to the adapter.
        CMInformationCollectionModel cMInformationCollectionModel = cMInformationCollectionFragment.informationCollectionList.get(position);
        // Entries that require login send the user to the login page first
        if (cMInformationCollectionModel.getCheckLogin() && !UserSession.instance.isLoggedIn()) {
            JumpLoginEvent.postValue(0);
        } else {
            cMInformationCollectionFragment.getNavigator().navigate("/module_flavors/information_detail", MapsKt.mapOf(TuplesKt.to("titleStr", cMInformationCollectionModel.getTitle()), TuplesKt.to("informationDetailList", cMInformationCollectionModel.getDetailList()), TuplesKt.to("noDataStr", cMInformationCollectionModel.getNoDataStr())));
        }
    }

    private final void setupListeners() {
        getCachedView(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onBackClick(CMInformationCollectionFragment.this, view);
            }

        });
        // Each model CollectionReporter reports while this fragment is its observer goes to
        // onDetailLoaded.
        CollectionReporter.observe(this, model -> onDetailLoaded(this, model));
    }

    private final CMInformationCollectionAdapter getCollectionAdapter() {
        return (CMInformationCollectionAdapter) collectionAdapterLazy.getValue();
    }

    private static final void onBackClick(CMInformationCollectionFragment cMInformationCollectionFragment, View view) {
        cMInformationCollectionFragment.getNavigator().back();
    }

    /**
     * Titles are compared with null-safe equality, and every entry with a matching title gets the
     * new detail list. For example, two entries titled "A" are both updated, and two null titles
     * count as a match. With no match nothing changes, but the adapter is still refreshed.
     */
    private static final void onDetailLoaded(CMInformationCollectionFragment cMInformationCollectionFragment, CMInformationCollectionModel cMInformationCollectionModel) {
        for (CMInformationCollectionModel cMInformationCollectionModel2 : cMInformationCollectionFragment.informationCollectionList) {
            if (Intrinsics.areEqual(cMInformationCollectionModel2.getTitle(), cMInformationCollectionModel.getTitle())) {
                cMInformationCollectionModel2.setDetailList(cMInformationCollectionModel.getDetailList());
            }
        }
        cMInformationCollectionFragment.getCollectionAdapter().setList(cMInformationCollectionFragment.informationCollectionList);
        // All rows rebind so the in-place changes to the entries are shown.
        cMInformationCollectionFragment.getCollectionAdapter().notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_information_collection, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void initView() {
        // setupRecyclerView and setupListeners both look up views through getCachedView, which
        // returns null until the root view exists.
        super.initView();
        setupRecyclerView();
        setupListeners();
    }

    /**
     * On a miss the id is searched in the root view. A null result is returned without being
     * cached, so a later call searches again.
     */
    public View getCachedView(int id) {
        View viewFindViewById;
        Map<Integer, View> map = viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (viewFindViewById = view2.findViewById(id)) == null) {
                return null;
            }
            map.put(Integer.valueOf(id), viewFindViewById);
            view = viewFindViewById;
        }
        return view;
    }

    public final class CMInformationCollectionAdapter extends BaseQuickAdapter<CMInformationCollectionModel, BaseViewHolder> {
        public CMInformationCollectionAdapter() {
            super(R.layout.item_information_collection);
        }

        @Override
        protected void convert(BaseViewHolder holder, CMInformationCollectionModel item) {
            holder.<TextView>getView(R.id.titleView).setText(item.getTitle());
        }
    }

    @Override
    public void clearCachedViews() {
        viewCache.clear();
    }
}
