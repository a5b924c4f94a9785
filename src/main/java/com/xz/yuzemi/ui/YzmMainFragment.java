/*
 * Builds a bottom tab bar of radio buttons from the resource arrays tab_name, king_tab_icon and
 * king_fragment_name, and creates one child fragment per tab through the fragment factory.
 * Checking a tab, whether by a tap, by selectTab or jumpToTab, or by a CMTabJumpEvent, passes the
 * button id to showFragment. showFragment adds the chosen fragment on first use, shows it and
 * hides the others in the hw_main_pager container. The binding must exist before setupTabs,
 * selectTab or jumpToTab run. Back presses clear an intercept flag, go to the home screen on a
 * repeat press, or show a toast.
 */
package com.xz.yuzemi.ui;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mm.pp.vv.ui.utils.CMBaseFragment;
import com.mm.pp.vv.ui.utils.DimenUtils;
import com.mm.pp.vv.ui.utils.ResourceUtils;
import com.mm.pp.vv.ui.utils.data.CMTabJumpEvent;
import com.xz.yuzemi.R;
import com.xz.yuzemi.databinding.YzmMainFragmentBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@Route(path = "/module_flavors/main")
public final class YzmMainFragment extends CMBaseFragment {
    /**
     * Set in onCreateView; selectTab, jumpToTab and setupTabs throw an uninitialized-property
     * exception if they run before it.
     */
    private YzmMainFragmentBinding binding;
    /**
     * Child fragments in tab order, refilled by each setupTabs call; a position in this list is
     * the index that showFragment receives.
     */
    private List<Fragment> fragments = new ArrayList();
    /**
     * Stays -1 until a fragment is shown, so the first showFragment call has no previous fragment
     * to hide.
     */
    private int currentIndex = -1;

    /**
     * Emptied by clearViews when the view is destroyed.
     */
    public Map<Integer, View> views = new LinkedHashMap();

    /**
     * Does nothing when index already equals currentIndex. Any exception, such as an index past
     * the end of fragments, is caught and dropped before currentIndex changes, so the screen stays
     * as it was.
     */
    private final void showFragment(int index) {
        Fragment showFragment;
        boolean shouldHide;
        try {
            if (this.currentIndex != index) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "childFragmentManager.beginTransaction()");
                Fragment fragment = this.fragments.get(index);
                Fragment hideFragment = this.currentIndex >= 0 ? this.fragments.get(this.currentIndex) : null;
                // Hide every other fragment that is already added
                Iterable<Fragment> allFragments = this.fragments;
                // Collects every added fragment except the target, so only the chosen one stays
                // visible even if an earlier state left several shown.
                Collection<Fragment> toHide = new ArrayList<>();
                for (Fragment it : allFragments) {
                    if (it.equals(fragment) || !it.isAdded()) {
                        shouldHide = false;
                    } else {
                        shouldHide = true;
                    }
                    if (shouldHide) {
                        toHide.add(it);
                    }
                }
                Iterator<Fragment> hideIterator = toHide.iterator();
                while (hideIterator.hasNext()) {
                    transaction.hide(hideIterator.next());
                }
                // Recorded before the asynchronous commit, so a repeat call for the same index
                // returns at once.
                this.currentIndex = index;
                if (hideFragment != null) {
                    transaction.hide(hideFragment);
                }
                if (!fragment.isAdded()) {
                    // Runs at once: queued behind the add below, this remove would reset the
                    // container id that add gives the fragment, leaving it with no view parent.
                    getChildFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                    transaction.add(R.id.hw_main_pager, fragment);
                    showFragment = fragment;
                } else {
                    showFragment = fragment;
                }
                // commitAllowingStateLoss does not throw after the host state is saved; the
                // transaction runs later on the main thread.
                transaction.show(showFragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        YzmMainFragmentBinding inflate = YzmMainFragmentBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "it");
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setupTabs() {
        super.setupTabs();
        // The three arrays are read in parallel by position, so king_tab_icon and
        // king_fragment_name need at least as many entries as tab_name.
        TypedArray tabIcon = getResources().obtainTypedArray(ResourceUtils.getResId(getContext(), "king_tab_icon"));
        Intrinsics.checkNotNullExpressionValue(tabIcon, "resources.obtainTypedArr…ontext, \"king_tab_icon\"))");
        String[] fragmentArray = getResources().getStringArray(ResourceUtils.getResId(getContext(), "king_fragment_name"));
        Intrinsics.checkNotNullExpressionValue(fragmentArray, "resources.getStringArray…t, \"king_fragment_name\"))");
        // Cleared so a repeated setup does not append a second set of fragments.
        this.fragments.clear();
        String[] stringArray = getResources().getStringArray(ResourceUtils.getResId(getContext(), "tab_name"));
        Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray…Res(context, \"tab_name\"))");
        YzmMainFragmentBinding yzmMainFragmentBinding = this.binding;
        if (yzmMainFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            yzmMainFragmentBinding = null;
        }
        int index = 0;
        for (String tabName : stringArray) {
            AppCompatRadioButton rb = new AppCompatRadioButton(getActivity());
            rb.setStateListAnimator(null);
            rb.setText(tabName);
            // The button id is the tab position (0, 1, 2…), which onTabChecked passes to
            // showFragment as a list index.
            rb.setId(index);
            rb.setGravity(Gravity.CENTER);
            rb.setCompoundDrawablePadding(DimenUtils.dimens.toPx(3.0f));
            DimenUtils.Dimens dimens = DimenUtils.dimens;
            rb.setTextSize(dimens.toSp(dimens.toPx(12.0f)));
            rb.setTextColor(ContextCompat.getColorStateList(requireActivity(), R.color.selector_tab_color));
            rb.setButtonDrawable(null);
            rb.getPaint().setFakeBoldText(true);
            rb.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(requireActivity(), tabIcon.getResourceId(index, 0)), null, null);
            // A width of 0 with weight 1 makes every tab share the group width equally.
            rb.setLayoutParams(new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            yzmMainFragmentBinding.tabGroup.addView(rb);
            // Params are parsed from the whole entry, query included, while only the part before
            // "?" names the fragment.
            Map<String, Object> params = getFragmentFactory().parseParams(fragmentArray[index]);
            String str = fragmentArray[index];
            Intrinsics.checkNotNullExpressionValue(str, "fragmentArray[index]");
            // The fragment path is the part before any "?" query
            Fragment fragment = getFragmentFactory().createFragment(StringsKt.split(str, new String[]{"?"}, false, 0).get(0), params);
            // A null result adds no fragment, while the button for that tab has already been
            // added.
            if (fragment != null) {
                this.fragments.add(fragment);
            }
            index++;
        }
        // Icon resource ids were all read inside the loop, so the array can be released now.
        tabIcon.recycle();
        yzmMainFragmentBinding.tabGroup.setOnCheckedChangeListener((radioGroup, i) -> onTabChecked(this, radioGroup, i));
        // The listener is set first, so this check calls showFragment(0) and shows the first tab's
        // fragment.
        yzmMainFragmentBinding.tabGroup.check(0);
        yzmMainFragmentBinding.pagerButton.setOnClickListener(view -> onPagerButtonClick(this, view));
        // Observed with this fragment as the owner, so each posted integer checks that tab through
        // jumpToTab.
        CMTabJumpEvent.observe(this, integer -> onTabJump(this, integer));
    }

    private static final void onTabChecked(YzmMainFragment this$0, RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showFragment(checkedId);
    }

    private static final void onPagerButtonClick(YzmMainFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Checks the button with id 1, the second tab, which shows the second fragment.
        this$0.selectTab(1);
    }

    private static final void onTabJump(YzmMainFragment this$0, Integer it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this$0.jumpToTab(it.intValue());
    }

    @Override
    public boolean onBackPressed() {
        // The first branch only clears the intercept flag. Otherwise a back press soon after an
        // earlier one opens the home screen. Any other press calls the base handler and shows an
        // exit-hint toast. Every branch returns true, so the host does no default back handling.
        CMBaseFragment.BackPressHandler backPressHandler = CMBaseFragment.backPressHandler;
        if (backPressHandler.isIntercepting()) {
            backPressHandler.setIntercepting(false);
            return true;
        } else if (wasBackPressedRecently()) {
            Intent startMain = new Intent("android.intent.action.MAIN");
            startMain.addCategory("android.intent.category.HOME");
            startActivity(startMain);
            return true;
        } else {
            super.onBackPressed();
            Toast toast = Toast.makeText(getContext(), "再按一次退出程序", Toast.LENGTH_SHORT);
            // Raised 300 px from the bottom edge.
            toast.setGravity(Gravity.BOTTOM, 0, 300);
            toast.show();
            return true;
        }
    }

    /**
     * Checking the button fires the group listener, which calls showFragment with the same id.
     */
    public final void selectTab(int id) {
        YzmMainFragmentBinding yzmMainFragmentBinding = this.binding;
        if (yzmMainFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            yzmMainFragmentBinding = null;
        }
        yzmMainFragmentBinding.tabGroup.check(id);
    }

    @Override
    public void clearViews() {
        // Only the views map is cleared; binding and fragments are kept.
        this.views.clear();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Same effect as selectTab; it is the target of CMTabJumpEvent updates.
     */
    public final void jumpToTab(int index) {
        YzmMainFragmentBinding yzmMainFragmentBinding = this.binding;
        if (yzmMainFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            yzmMainFragmentBinding = null;
        }
        yzmMainFragmentBinding.tabGroup.check(index);
    }
}
