/*
 * Screen registered at /module_flavors/home_question, with three question entries, a back button
 * and a contact action. CMBaseFragment calls initView, which runs setupData and then
 * bindClickListeners. bindClickListeners uses the binding stored by onCreateView. Back is passed
 * to the base navigator, contact opens YzmContactUsDialog on the host activity, and each question
 * entry opens the detail route with an int "index" extra of 0, 1 or 2.
 */
package com.xz.yuzemi.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.pp.vv.ui.utils.CMBaseFragment;
import com.xz.yuzemi.databinding.YzmHomeQuestionFragmentBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;

/**
 * ARouter path for this screen; its question entries open the sibling route
 * /module_flavors/home_question_detail.
 */
@Route(path = "/module_flavors/home_question")
public final class YzmHomeQuestionFragment extends CMBaseFragment {
    private YzmHomeQuestionFragmentBinding binding;

    /**
     * Cleared in onDestroyView through clearViewCache.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        YzmHomeQuestionFragmentBinding inflated = YzmHomeQuestionFragmentBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "it");
        this.binding = inflated;
        return inflated.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void initView() {
        // The base setup runs first, then data, then listeners; the listeners need the binding
        // created in onCreateView.
        super.initView();
        setupData();
        bindClickListeners();
    }

    private final void setupData() {
    }

    /**
     * A null binding throws before any listener is attached.
     */
    private final void bindClickListeners() {
        YzmHomeQuestionFragmentBinding yzmHomeQuestionFragmentBinding = this.binding;
        if (yzmHomeQuestionFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Back does not close the activity directly; it goes through the navigator from
        // CMBaseFragment.
        yzmHomeQuestionFragmentBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                YzmHomeQuestionFragment.onBackClick(YzmHomeQuestionFragment.this, view);
            }
        });
        yzmHomeQuestionFragmentBinding.tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                YzmHomeQuestionFragment.onContactUsClick(YzmHomeQuestionFragment.this, view);
            }
        });
        // Each item must pass its own position as the index (vQuestion1 → 0, vQuestion2 → 1,
        // vQuestion3 → 2). Reordering items without updating the handlers opens the wrong
        // detail.
        yzmHomeQuestionFragmentBinding.vQuestion1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                YzmHomeQuestionFragment.onDetailIndex0Click(YzmHomeQuestionFragment.this, view);
            }
        });
        yzmHomeQuestionFragmentBinding.vQuestion2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                YzmHomeQuestionFragment.onDetailIndex1Click(YzmHomeQuestionFragment.this, view);
            }
        });
        yzmHomeQuestionFragmentBinding.vQuestion3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                YzmHomeQuestionFragment.onDetailIndex2Click(YzmHomeQuestionFragment.this, view);
            }
        });
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    private static final void onBackClick(YzmHomeQuestionFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The navigator comes from CMBaseFragment, and its back handles returning from this
        // screen.
        this$0.getNavigator().back();
    }

    private static final void onContactUsClick(YzmHomeQuestionFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        YzmContactUsDialog.Companion companion = YzmContactUsDialog.Companion;
        // requireActivity throws if the fragment is not attached; here it is attached whenever its
        // view can be clicked.
        FragmentActivity requireActivity = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // The contact dialog is shown on the activity's fragment manager, not on this fragment's
        // child manager.
        companion.show(requireActivity);
    }

    private static final void onDetailIndex0Click(YzmHomeQuestionFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // bundleOf turns the pair ("index", 0) into a Bundle with the int extra index = 0, which
        // goes with the route to the detail screen.
        this$0.getNavigator().navigate("/module_flavors/home_question_detail", BundleKt.bundleOf(TuplesKt.to("index", 0)));
    }

    private static final void onDetailIndex1Click(YzmHomeQuestionFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Same route as the first entry, with index = 1.
        this$0.getNavigator().navigate("/module_flavors/home_question_detail", BundleKt.bundleOf(TuplesKt.to("index", 1)));
    }

    private static final void onDetailIndex2Click(YzmHomeQuestionFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Same route again, with index = 2 for the third entry.
        this$0.getNavigator().navigate("/module_flavors/home_question_detail", BundleKt.bundleOf(TuplesKt.to("index", 2)));
    }
}
