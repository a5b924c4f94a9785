/*
 * Shows the user's submitted feedback records in a list and opens a detail screen for a tapped
 * record. initView wires the RecyclerView and click listeners, subscribes to the view model, then
 * asks it to fetch. The records LiveData feeds onRecordsLoaded, which stores the list in
 * recordList and hands it to the adapter. Item clicks read recordList by position, so it must stay
 * the same list the adapter shows. Errors from the error LiveData become a toast.
 */
package com.xz.yuzemi.ui.usercenter;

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
import com.android.network.tools.CMApiException;
import com.android.network.user.model.CMFeedbackRecordListModel;
import com.android.network.user.model.CMFeedbackRecordModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.pp.vv.ui.utils.CMBaseFragment;
import com.mm.pp.vv.ui.utils.DateUtils;
import com.shc.xinliuji.network.xlj.vm.CMFeedbackViewModel;
import com.xz.yuzemi.R;
import com.xz.yuzemi.databinding.YzmFeedbackRecordFragmentBinding;
import com.xz.yuzemi.ui.FragmentProvider;
import com.xz.yuzemi.ui.ViewModelStoreProducer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import androidx.core.os.BundleKt;

/**
 * User Center = 意见反馈 = 提交记录
 */
@Route(path = "/module_flavors/feedback_record")
public final class YzmFeedbackRecordFragment extends CMBaseFragment {

    /**
     * Set in onCreateView; every method that touches views runs from initView, so initView has to
     * come after onCreateView.
     */
    private YzmFeedbackRecordFragmentBinding binding;
    private final Lazy adapterLazy;
    /**
     * Starts empty and is replaced wholesale by each loaded result; the click handler indexes it.
     */
    private ArrayList<CMFeedbackRecordModel> recordList;
    private final Lazy viewModelLazy;
    public Map<Integer, View> viewCache;

    /**
     * The listener is attached to the lazily created adapter, so every call returns the same
     * instance that was set on the RecyclerView.
     */
    private final void initRecyclerView() {
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(getAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getAdapter().setOnItemClickListener((adapter, view, position) -> onItemClick(this, adapter, view, position));
    }

    // onClick
    private static final void onItemClick(YzmFeedbackRecordFragment this$0, BaseQuickAdapter adapter, View view, int position) {
        // The position indexes recordList directly. This matches the rows because onRecordsLoaded
        // passes this same list to the adapter.
        CMFeedbackRecordModel recordModel = this$0.recordList.get(position);
        // The whole record model goes into the bundle under the key "recordModel", so the detail
        // route needs nothing else.
        this$0.getNavigator().navigate("/module_flavors/feedback_record_detail", BundleKt.bundleOf(TuplesKt.to("recordModel", recordModel)));
    }

    // error
    private static final void showError(YzmFeedbackRecordFragment this$0, CMApiException apiException) {
        String msg = apiException.getMsg();
        // A null message falls back to the fixed network-error text.
        Toast.makeText(this$0.requireContext(), msg == null ? "网络错误，请返回重试" : msg, Toast.LENGTH_SHORT).show();
    }

    // region util methods
    private final YzmFeedbackRecordAdapter getAdapter() {
        return (YzmFeedbackRecordFragment.YzmFeedbackRecordAdapter)adapterLazy.getValue();
    }

    /**
     * The first call builds the view model through createViewModelLazy. The null factory producer
     * means the fragment's default factory is used.
     */
    private final CMFeedbackViewModel getViewModel() {
        return (CMFeedbackViewModel)viewModelLazy.getValue();
    }

    private final void loadRecords() {
        getViewModel().fetchRecords();
    }

    /**
     * Clicking the view bound as refreshButton calls back() rather than reloading.
     */
    private final void bindListeners() {
        binding.refreshButton.setOnClickListener((v) -> onRefreshClick(this, v));
    }
    // endregion

    private final void observeViewModel() {
        // refresh records list
        getViewModel().getRecordsLiveData().observe(this, (recordListModel) -> onRecordsLoaded(this, recordListModel));
        // show api error
        getViewModel().getErrorLiveData().observe(this, (apiException) -> showError(this, apiException));
    }

    // region click actions
    private static final void onRefreshClick(YzmFeedbackRecordFragment this$0, View it) {
        this$0.getNavigator().back();
    }
    // endregion

    // region private helper methods
    private static final void onRecordsLoaded(YzmFeedbackRecordFragment this$0, CMFeedbackRecordListModel recordListModel) {
        // Replaces the reference instead of copying into the old list, so the adapter and click
        // handler share the new list.
        ArrayList<CMFeedbackRecordModel> list = recordListModel.getList();
        this$0.recordList = list;
        // An empty result leaves emptyView as it was; the adapter always gets the new list.
        if (!this$0.recordList.isEmpty()) {
            this$0.binding.emptyView.setVisibility(View.GONE);
        }
        YzmFeedbackRecordFragment.YzmFeedbackRecordAdapter adapter = this$0.getAdapter();
        ArrayList<CMFeedbackRecordModel> records = this$0.recordList;
        adapter.setList(records);

    }
    // endregion

    // region override functions
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = YzmFeedbackRecordFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties viewCache after the super call whenever the view is torn down.
        clearViewCache();
    }

    @Override
    public void initView() {
        // The order matters: the adapter and listeners exist before observers can deliver data,
        // and observers are registered before fetchRecords so the result is not missed.
        super.initView();
        initRecyclerView();
        bindListeners();
        observeViewModel();
        loadRecords();
    }
    // endregion

    // region init
    public YzmFeedbackRecordFragment() {
        adapterLazy = LazyKt.lazy(new Function0<YzmFeedbackRecordAdapter>() {
            @Override
            public final YzmFeedbackRecordAdapter invoke() {
                return new YzmFeedbackRecordAdapter();
            }
        });
        // Empty until the first load, so a click before then has no rows to hit.
        recordList = new ArrayList();
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // The store comes from a ViewModelStoreProducer wrapping a FragmentProvider for this
        // fragment, and the extras come from getDefaultViewModelCreationExtras.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CMFeedbackViewModel.class), new ViewModelStoreProducer(ownerProducer), this::getDefaultViewModelCreationExtras, null);
        viewCache = new LinkedHashMap<>();
    }
    // endregion

    // region inner class yzm feedback record adapter
    public final class YzmFeedbackRecordAdapter extends BaseQuickAdapter<CMFeedbackRecordModel, BaseViewHolder> {
        @Override
        protected void convert(BaseViewHolder holder, CMFeedbackRecordModel item) {
            TextView tvContentView = holder.getView(R.id.tv_content); // content_other
            tvContentView.setText(item.getContent_other());

            TextView tvTimeView = holder.getView(R.id.tv_time);
            // The stamp is multiplied by 1000 to give milliseconds. For example, a stamp of 60
            // becomes 60000 before formatting.
            tvTimeView.setText(DateUtils.formatter.format(item.getCreated_at_stamp() * 1000, "yyyy-MM-dd HH:mm:ss"));
        }

        public YzmFeedbackRecordAdapter() {
            super(R.layout.yzm_feedback_record_item);
        }
    }
    // endregion


    // 清除 View 已取出的缓存
    @Override
    public void clearViewCache() {
        viewCache.clear();//清除View已取出的缓存
    }
}
