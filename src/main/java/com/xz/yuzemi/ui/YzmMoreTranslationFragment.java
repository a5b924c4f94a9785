/*
 * Shows a list of recent translation history and buttons that open dialogue translation, photo
 * translation and the full history page, each by route path through the navigator. initView
 * registers an observer on the view model's history data, attaches the adapter, asks the view
 * model to load the history and wires the click handlers. Each loaded result replaces historyList,
 * is capped, and is pushed to the adapter, which toggles the empty view. A "translationSuccess"
 * bus event reloads the history. For the camera button, a permission request shows a tips dialog,
 * and the permission result closes it and sets hasRequestedPermission.
 */
package com.xz.yuzemi.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mm.pp.vv.ui.utils.CMBaseFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.mm.pp.vv.ui.utils.data.CMTabJumpEvent;
import com.xz.yuzemi.adapter.YzmTranslationHistoryAdapter;
import com.xz.yuzemi.databinding.YzmMoreTranslationFragmentBinding;
import com.xz.yuzemi.network.yzm.data.YzmTranslationHistoryListModel;
import com.xz.yuzemi.network.yzm.data.YzmTranslationHistoryModel;
import com.xz.yuzemi.network.yzm.vm.YzmTranslationHistoryViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.core.os.BundleKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

@Route(path = "/module_flavors/more_translation")
public final class YzmMoreTranslationFragment extends CMBaseFragment {
   /**
    * Built on the first getAdapter call and then kept for the fragment's lifetime, so a recreated
    * view is given the same adapter instance.
    */
   private final Lazy adapterDelegate = LazyKt.lazy(AdapterFactory.INSTANCE);
   private YzmMoreTranslationFragmentBinding binding;
   /**
    * Read by the item click handler, so it must hold the same entries, in the same order, as the
    * adapter; onHistoryLoaded sets both together.
    */
   private ArrayList<YzmTranslationHistoryModel> historyList;
   /**
    * Once true, a click on the photo button without camera permission only shows a toast instead
    * of asking again.
    */
   private boolean hasRequestedPermission;
   private PermissionTipsDialog permissionDialog;
   private final Lazy viewModelDelegate;
   /**
    * Emptied by clearViewCache when the view is destroyed.
    */
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   private static final void openDialogueTranslation(YzmMoreTranslationFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.getNavigator().navigate("/module_flavors/dialogue_translation");
   }

   private static final void onTakePhotoClick(YzmMoreTranslationFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // With the permission granted the photo screen opens at once. Otherwise the first click
      // requests it and later clicks only show the toast.
      if (PermissionChecker.checkSelfPermission(fragment.requireActivity(), new String[]{"android.permission.CAMERA"})) {
         fragment.getNavigator().navigate("/module_flavors/take_photo_translation");
      } else if (fragment.hasRequestedPermission) {
         Toast.makeText(fragment.requireActivity(), "使用此功能前需要您先授相机权限。", Toast.LENGTH_SHORT).show();
      } else {
         // The request code is not checked in onRequestPermissionsResult, so any permission result
         // closes the dialog and sets the flag.
         fragment.requestCameraPermission(1003);
      }

   }

   private static final void onHistoryLoaded(YzmMoreTranslationFragment fragment, YzmTranslationHistoryListModel model) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.historyList = model.getList();
      if (fragment.historyList == null) {
         Intrinsics.throwUninitializedPropertyAccessException("historyList");
      }

      // Only the 20 most recent entries are shown here
      if (fragment.historyList.size() > 20) {
         // subList is a view backed by the full list, so it is copied into a new ArrayList to drop
         // the other entries. For example, 35 entries become a list of the first 20.
         List<YzmTranslationHistoryModel> recentList = fragment.historyList.subList(0, 20);
         fragment.historyList = new ArrayList<>(recentList);
      }

      // The adapter gets the same list object that historyList holds, so click positions index the
      // shown entries.
      fragment.getAdapter().setList(fragment.historyList);
      fragment.getAdapter().notifyDataSetChanged();
      YzmMoreTranslationFragmentBinding binding = fragment.binding;
      if (fragment.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      LinearLayout emptyView = binding.emptyView;

      // An empty list shows the empty view. Any entries hide it.
      int visibility;
      if (!fragment.historyList.isEmpty()) {
         visibility = View.GONE;
      } else {
         visibility = View.VISIBLE;
      }

      emptyView.setVisibility(visibility);
   }

   /**
    * Uses no fragment state, so it takes only the view.
    */
   private static final void onHomeTabClick(View view) {
      CMTabJumpEvent.postValue(0);
   }

   private static final void onHistoryItemClick(YzmMoreTranslationFragment fragment, BaseQuickAdapter adapter, View view, int position) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      Intrinsics.checkNotNullParameter(view, "view");
      if (fragment.historyList == null) {
         Intrinsics.throwUninitializedPropertyAccessException("historyList");
      }

      Object item = fragment.historyList.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "historyList[position]");
      YzmTranslationHistoryModel model = (YzmTranslationHistoryModel)item;
      // Types 1, 3 and 4 open the photo result page and type 2 opens dialogue translation, each
      // with the model under "historyModel". Any other type, such as 0 or 5, does nothing.
      if (model.getTranslate_type() != 1 && model.getTranslate_type() != 3 && model.getTranslate_type() != 4) {
         if (model.getTranslate_type() == 2) {
            Bundle dialogueExtras = BundleKt.bundleOf(TuplesKt.to("historyModel", model));
            fragment.getNavigator().navigate("/module_flavors/dialogue_translation", dialogueExtras);
         }

      } else {
         Bundle photoExtras = BundleKt.bundleOf(TuplesKt.to("historyModel", model));
         fragment.getNavigator().navigate("/module_flavors/take_photo_translation_result", photoExtras);
      }
   }

   private static final void openTranslationHistory(YzmMoreTranslationFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.getNavigator().navigate("/module_flavors/translation_history");
   }

   private static final void onDialogueButtonClick(YzmMoreTranslationFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.getNavigator().navigate("/module_flavors/dialogue_translation");
   }

   private static final void onTranslationSuccess(YzmMoreTranslationFragment fragment, Object event) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Any event on the channel triggers a reload. The new list reaches the screen through the
      // observer set in observeHistory.
      fragment.getViewModel().loadTranslateHistory();
   }

   public YzmMoreTranslationFragment() {
      FragmentProvider fragmentProducer = new FragmentProvider(this);
      KClass<YzmTranslationHistoryViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(YzmTranslationHistoryViewModel.class);
      // The view model is created on the first getViewModel call, with the store given by
      // ViewModelStoreProducer and this fragment's default creation extras. Because the factory
      // producer is null, the fragment's default factory is used.
      this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, viewModelClass, new ViewModelStoreProducer(fragmentProducer), this::getDefaultViewModelCreationExtras, null);
   }

   private final YzmTranslationHistoryAdapter getAdapter() {
      return (YzmTranslationHistoryAdapter)this.adapterDelegate.getValue();
   }

   private final YzmTranslationHistoryViewModel getViewModel() {
      return (YzmTranslationHistoryViewModel)this.viewModelDelegate.getValue();
   }

   private final void observeHistory() {
      // Observed with the view's lifecycle, so a recreated view does not add a second observer.
      getViewModel().getListData().observe(this.getViewLifecycleOwner(), model -> onHistoryLoaded(this, model));
   }

   /**
    * The dialog is shown before the system request so it is on screen during the prompt. It is
    * kept in permissionDialog so the result handler can dismiss it.
    */
   public final void requestCameraPermission(int requestCode) {
      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      PermissionTipsDialog dialog = new PermissionTipsDialog(activity, 1);
      dialog.show();
      this.permissionDialog = dialog;
      String[] permissions = new String[]{"android.permission.CAMERA"};
      this.requestPermissions(permissions, requestCode);
   }

   private final void setupClickListeners() {
      YzmMoreTranslationFragmentBinding binding = this.binding;
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      binding.openDialogueButton.setOnClickListener(view -> openDialogueTranslation(this, view));
      binding.homeTab.setOnClickListener(view -> onHomeTabClick(view));
      binding.dialogueButton.setOnClickListener(view -> onDialogueButtonClick(this, view));
      binding.takePhotoButton.setOnClickListener(view -> onTakePhotoClick(this, view));
      // Registered with the fragment's own lifecycle, so it stays active until the fragment is
      // destroyed.
      LiveEventBus.get("translationSuccess").observe(this, event -> onTranslationSuccess(this, event));
   }

   private final void setupRecyclerView() {
      YzmMoreTranslationFragmentBinding binding = this.binding;
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      }

      RecyclerView recyclerView = binding.recyclerView;
      recyclerView.setAdapter(this.getAdapter());
      recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
      // Runs after observeHistory has registered its observer in initView, so the loaded list has
      // a receiver.
      this.getViewModel().loadTranslateHistory();
      this.getAdapter().setOnItemClickListener((adapter, view, position) -> onHistoryItemClick(this, adapter, view, position));
      binding.historyButton.setOnClickListener(view -> openTranslationHistory(this, view));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToParent is false because the fragment framework adds the returned root to the
      // container.
      YzmMoreTranslationFragmentBinding binding = YzmMoreTranslationFragmentBinding.inflate(inflater, container, false);
      Intrinsics.checkNotNullExpressionValue(binding, "it");
      this.binding = binding;
      return binding.getRoot();
   }

   @Override
   public void clearViewCache() {
      this.viewCache.clear();
   }

   public final PermissionTipsDialog getPermissionDialog() {
      return this.permissionDialog;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Intrinsics.checkNotNullParameter(permissions, "permissions");
      Intrinsics.checkNotNullParameter(grantResults, "grantResults");
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Close the permission tips dialog; any failure while dismissing is ignored
      try {
         Dialog dialog = this.getPermissionDialog();
         if (dialog != null) {
            dialog.dismiss();
         }
      } catch (Throwable e) {
      }
      // Set whatever the user chose, so a refusal is not followed by another request from this
      // fragment.
      this.hasRequestedPermission = true;
   }

   /**
    * Depends on binding having been set by onCreateView; otherwise the binding checks in
    * setupRecyclerView and setupClickListeners throw.
    */
   @Override
   public void initView() {
      super.initView();
      this.observeHistory();
      // Observing comes first because setupRecyclerView starts the load.
      this.setupRecyclerView();
      this.setupClickListeners();
   }
}
