/*
 * Shows the user's feedback records in a list and opens a detail page for a tapped record.
 * initView wires the RecyclerView, the back button and two LiveData observers, then asks the view
 * model to fetch. The fetched list arrives in onRecordsLoaded, which stores it in recordList and
 * hands it to the adapter. A fetch error becomes a toast instead. A row tap looks up recordList by
 * position and navigates to the detail route with that record. Views are found once, kept in
 * viewCache, and the cache is emptied when the view is destroyed.
 */
package com.android.ui.common.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.network.tools.CMApiException;
import com.android.network.user.model.CMFeedbackRecordListModel;
import com.android.network.user.model.CMFeedbackRecordModel;
import com.app.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.pp.vv.ui.utils.CMBaseFragment;
import com.mm.pp.vv.ui.utils.DateUtils;
import com.shc.xinliuji.network.xlj.vm.CMFeedbackViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * description : 反馈记录
 */
@Route(path = "/module_king/feedback_record")
public final class CMFeedbackRecordFragment extends CMBaseFragment {
    /**
     * Maps a resource id to the view found for it. getCachedView fills it on demand, and
     * onDestroyView clears it so views from a destroyed hierarchy are not handed out again.
     */
    public Map<Integer, View> viewCache;
    /**
     * Starts empty and is replaced by onRecordsLoaded. onItemClick indexes into it, so it must
     * hold the same list the adapter shows.
     */
    private ArrayList<CMFeedbackRecordModel> recordList;
    private final Lazy viewModelLazy;
    private final Lazy recordAdapterLazy;

    public CMFeedbackRecordFragment() {
        recordList = new ArrayList<>();
        // The adapter is built on the first getRecordAdapter call and reused after that.
        recordAdapterLazy = LazyKt.lazy(new Function0<CMFeedbackRecordAdapter>() {
            @Override
            public final CMFeedbackRecordAdapter invoke() {
                CMFeedbackRecordAdapter cmFeedbackRecordAdapter = new CMFeedbackRecordAdapter();
                return cmFeedbackRecordAdapter;
            }
        });

        // The view model lives in this fragment's own ViewModelStore. FragmentProvider yields the
        // fragment, and ViewModelStoreProvider asks it for its store. No factory producer is
        // passed, so the fragment's default factory is used, and the model is created on the first
        // getViewModel call.
        FragmentProvider ownerProducer = new FragmentProvider(this);
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CMFeedbackViewModel.class), new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, null);
        viewCache = new LinkedHashMap<>();
    }

    private static final void onBackClick(CMFeedbackRecordFragment cMFeedbackRecordFragment, View view) {
        cMFeedbackRecordFragment.getNavigator().back();
    }

    private final void setupRecyclerView() {
        // getCachedView returns null if the root view does not exist yet or lacks this id, and
        // setAdapter would then throw. This method must therefore run only after onCreateView has
        // produced the layout.
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.recyclerView);
        recyclerView.setAdapter(getRecordAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The tap position is resolved against recordList, not against the adapter's data.
        getRecordAdapter().setOnItemClickListener((adapter, view, position) -> onItemClick(this, adapter, view, position));
    }

    /**
     * The received list replaces recordList first, so item clicks index the same list the adapter
     * gets. An empty list leaves the empty view as it was and empties the adapter. A null list
     * throws on size().
     */
    private static final void onRecordsLoaded(CMFeedbackRecordFragment cMFeedbackRecordFragment, CMFeedbackRecordListModel cMFeedbackRecordListModel) {
        cMFeedbackRecordFragment.recordList = cMFeedbackRecordListModel.getList();
        if (cMFeedbackRecordFragment.recordList.size() > 0) {
            cMFeedbackRecordFragment.getCachedView(R.id.emptyView).setVisibility(View.GONE);
        }
        cMFeedbackRecordFragment.getRecordAdapter().setList(cMFeedbackRecordFragment.recordList);
    }

    private final CMFeedbackViewModel getViewModel() {
        return (CMFeedbackViewModel) viewModelLazy.getValue();
    }

    private final void loadRecords() {
        // The result and any error come back only through the LiveData observed in
        // observeViewModel, not as a return value.
        getViewModel().fetchRecords();
    }

    private final CMFeedbackRecordAdapter getRecordAdapter() {
        return (CMFeedbackRecordAdapter) recordAdapterLazy.getValue();
    }

    /**
     * A null message from the exception is replaced with fixed fallback text, so the toast is
     * never shown without text.
     */
    private static final void onLoadError(CMFeedbackRecordFragment cMFeedbackRecordFragment, CMApiException cMApiException) {
        Context requireContext = cMFeedbackRecordFragment.requireContext();
        String msg = cMApiException.getMsg();
        if (msg == null) {
            msg = "网络错误，请返回重试";
        }
        Toast.makeText(requireContext, msg, Toast.LENGTH_SHORT).show();
    }

    private final void setupClickListeners() {
        getCachedView(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onBackClick(CMFeedbackRecordFragment.this, view);
            }
        });
    }

    private final void observeViewModel() {
        // Both observers use the fragment itself as lifecycle owner. LiveData therefore delivers
        // to them only while the fragment is at least started.
        getViewModel().getRecordsLiveData().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                onRecordsLoaded(CMFeedbackRecordFragment.this, (CMFeedbackRecordListModel) obj);
            }
        });
        getViewModel().getErrorLiveData().observe(this, new Observer() {
            public final void onChanged(Object obj) {
                onLoadError(CMFeedbackRecordFragment.this, (CMApiException) obj);
            }

        });
    }

    /**
     * The record at the tapped position is passed to the detail route under the key "recordModel".
     * For example, a tap on the third row sends recordList.get(2).
     */
    private static final void onItemClick(CMFeedbackRecordFragment cMFeedbackRecordFragment, BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        CMFeedbackRecordModel record = cMFeedbackRecordFragment.recordList.get(position);
        cMFeedbackRecordFragment.getNavigator().navigate("/module_flavors/feedback_record_detail", MapsKt.mapOf(TuplesKt.to("recordModel", record)));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_feedback_record, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    /**
     * Observers are registered before loadRecords, so the fetched list or the error reaches
     * onRecordsLoaded or onLoadError.
     */
    @Override
    public void initView() {
        super.initView();
        setupRecyclerView();
        setupClickListeners();
        observeViewModel();
        loadRecords();
    }

    /**
     * On a cache miss the id is searched in the root view. A null result, whether from no root
     * view or an id that is not present, is returned without being cached, so a later call
     * searches again.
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

    public final class CMFeedbackRecordAdapter extends BaseQuickAdapter<CMFeedbackRecordModel, BaseViewHolder> {
        public CMFeedbackRecordAdapter() {
            super(R.layout.item_feedback_record);
        }

        @Override
        protected void convert(BaseViewHolder holder, CMFeedbackRecordModel item) {
            holder.<TextView>getView(R.id.contentView).setText(item.getContent_other());
            // The stored stamp is treated as seconds and multiplied by 1000 to get milliseconds
            // before formatting. For example, a stamp of 60 becomes 60000 ms.
            holder.<TextView>getView(R.id.timeView).setText(DateUtils.formatter.format(item.getCreated_at_stamp() * 1000, "yyyy-MM-dd HH:mm:ss"));
        }
    }

    @Override
    public void clearCachedViews() {
        viewCache.clear();
    }

    /**
     * Owner producer for the view model lazy: it always returns the fragment it was built with.
     */
    public static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    /**
     * Calls the wrapped producer on each invoke and casts its result to ViewModelStoreOwner. A
     * producer returning anything else throws ClassCastException.
     */
    public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Function0 provider;

        public ViewModelStoreProvider(Function0 ownerProducer) {
            super(0);
            this.provider = ownerProducer;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
            return viewModelStore;
        }
    }
}
