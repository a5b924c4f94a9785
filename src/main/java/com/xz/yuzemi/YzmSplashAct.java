/*
 * Runs the splash screen, which gates entry to the index screen on the user agreement. onCreate
 * sets the layout and marks the shared AppState inactive. It then writes the agreement callback,
 * the dialog layout and the progress style into shared singletons, and only after that calls
 * checkUserAgreement, so those settings are in place before the dialog or the progress run starts.
 * If the user has already agreed, or agrees in the dialog, the progress run starts and its end
 * callback opens YzmIndexAct. onDestroy clears what this screen put into the shared agreement
 * settings.
 */
package com.xz.yuzemi;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lib.base.module.ui.agreement.AgreementCallback;
import com.lib.base.module.ui.agreement.AgreementDialog;
import com.lib.base.module.ui.agreement.AgreementSettings;
import app.agreement.AgreementUrls;
import com.lib.base.module.ui.progress.ProgressConfig;
import com.lib.base.module.ui.progress.ProgressLauncher;
import com.mm.pp.vv.ui.utils.AgreementState;
import com.mm.pp.vv.ui.utils.AppState;
import com.mm.pp.vv.ui.utils.CMBaseActivity;
import com.mm.pp.vv.ui.utils.LogUtils;
import com.mm.pp.vv.ui.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class YzmSplashAct extends CMBaseActivity {

    /**
     * Hands the launcher a callback that runs once the progress ends; the style and duration it
     * uses come from the ProgressConfig that showProgressBar has already filled.
     */
    private final void runProgressThenOpenIndex() {
        // Opens the index screen once the progress bar has finished
        final class OpenIndexAction extends Lambda implements Function0 {
            OpenIndexAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                final YzmSplashAct activity = YzmSplashAct.this;
                {
                    LogUtils.INSTANCE.d("进度条结束");
                    Intent intent = new Intent(activity, YzmIndexAct.class);
                    activity.startActivity(intent);
                    // Finishing the splash removes it from the back stack, so pressing back on the
                    // index screen does not return here.
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
        }
        new ProgressLauncher().start(this, new OpenIndexAction());
    }

    /**
     * Nothing is displayed here: the drawable and a duration of 1000 are stored in the shared
     * ProgressConfig for the later launcher run.
     */
    private final void showProgressBar() {
        ProgressConfig.Style style = new ProgressConfig.Style();
        style.setProgressDrawable(R.drawable.progressbar_splash);
        ProgressConfig progressConfig = ProgressConfig.INSTANCE;
        progressConfig.setDuration(1000);
        progressConfig.setStyle(style);
    }

    /**
     * Only registers the callback and builds the custom dialog body; the dialog itself is shown by
     * checkUserAgreement.
     */
    private final void showUserAgreementDialog() {
        AgreementSettings.INSTANCE.setCallback(new AgreementCallback() {
            // Each scene id is kept once, because recordScene ignores an id that is already in the
            // list.
            private List<String> scenes = new ArrayList();

            private final void recordScene(String scene) {
                if (this.scenes.contains(scene)) {
                    return;
                }
                this.scenes.add(scene);
            }

            @Override
            public void onUserAgreementClick() {
                recordScene("c_1");
                // Opens the routed page and passes the user agreement address as its "url" extra.
                ARouter.getInstance().build("/module_mine/index/secrets_hw").withString("url", AgreementUrls.INSTANCE.getUserAgreementUrl()).navigation();
            }

            @Override
            public void onAgree() {
                super.onAgree();
                YzmSplashAct.continueAfterAgreement(YzmSplashAct.this);
                LogUtils.INSTANCE.d("同意协议");
            }

            @Override
            public void onPrivacyPolicyClick() {
                recordScene("c_2");
                ARouter.getInstance().build("/module_mine/index/secrets_hw").withString("url", AgreementUrls.INSTANCE.getPrivacyAgreementUrl()).navigation();
            }

            // Declining still leads on to the index screen when the dialog passes proceed as true;
            // otherwise the splash stays where it is.
            @Override
            public void onDisagree(boolean proceed) {
                super.onDisagree(proceed);
                LogUtils.INSTANCE.d("未同意协议");
                if (proceed) {
                    YzmSplashAct.continueAfterAgreement(YzmSplashAct.this);
                }
            }
        });
        LayoutInflater layoutInflaterFrom = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflaterFrom, "getLayoutInflater()");
        // The layout and the view ids below are looked up by name at run time, and the layout is
        // inflated with no parent.
        View inflate = layoutInflaterFrom.inflate(ResourceUtils.getLayoutId(getBaseContext(), "dialog_user_agreement_new"), null);
        ConstraintLayout coreLayoutPrivate = inflate.findViewById(ResourceUtils.getId(getBaseContext(), "root_view"));
        // The welcome text is the app name wrapped in fixed text, followed by the
        // user_private_content string.
        inflate.<TextView>findViewById(ResourceUtils.getId(getBaseContext(), "tv_private_content")).setText("欢迎来到" + getString(ResourceUtils.getStringId(CMBaseActivity.Companion.getAppContext(), "app_name")) + "！" + getString(R.string.user_private_content));
        AgreementSettings.Style style = new AgreementSettings.Style();
        style.setAgreeButtonBackground(R.drawable.bg_btn_agree);
        AgreementDialog.Companion dialogSettings = AgreementDialog.Companion;
        dialogSettings.setConfig(style);
        dialogSettings.setUseCustomLayout(true);
        // With the custom layout switched on, the dialog's core layout is the view built above.
        dialogSettings.setCoreLayout(coreLayoutPrivate);
    }

    /**
     * Static entry point so the anonymous agreement callback can start the progress run on the
     * activity passed in.
     */
    public static final void continueAfterAgreement(YzmSplashAct act) {
        act.runProgressThenOpenIndex();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_splash);
        AppState.INSTANCE.setActive(false);
        showUserAgreementDialog();
        showProgressBar();
        checkUserAgreement();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The agreement settings are shared and outlive this screen: drop its callback and views.
        AgreementSettings.INSTANCE.setCallback(null);
        AgreementDialog.Companion.setCoreLayout(null);
    }

    /**
     * Without a recorded agreement this only shows the dialog, and navigation waits for onAgree or
     * onDisagree. If showing the dialog throws, the error is logged and the splash stays with no
     * navigation. Once the user has agreed, the dialog is skipped and the progress run starts at
     * once.
     */
    public final void checkUserAgreement() {
        if (!AgreementState.INSTANCE.isAgreed()) {
            try {
                new AgreementDialog().show(this);
                return;
            } catch (Throwable th) {
                LogUtils.INSTANCE.e(th);
                return;
            }
        }
        runProgressThenOpenIndex();
    }
}
