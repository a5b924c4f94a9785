package com.xz.yuzemi;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.utils.JumpLoginEvent;
import com.mm.pp.vv.ui.utils.AppContextHolder;
import com.mm.pp.vv.ui.utils.CMBaseActivity;
import com.mm.pp.vv.ui.utils.LogUtils;
import com.mm.pp.vv.ui.utils.Navigator;

import java.lang.reflect.Method;

/**
 * The Application: keeps the app context, starts the router, opens login when a page asks for
 * it and names CameraX's implementation.
 */
public final class YzmApp extends Application implements CameraXConfig.Provider {
    /** The route tables arouter-compiler writes for this app and the ones arouter-api ships. */
    private static final String[] ROUTE_TABLES = {
            "ARouter$$Root$$app", "ARouter$$Providers$$app",
            "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi"};

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.INSTANCE.setApp(this);
        ARouter.init(this);
        registerRoutes();
        // Pages that need a login ask for it through JumpLoginEvent.
        JumpLoginEvent.observeForever(from -> {
            Context current = CMBaseActivity.Companion.getCurrentActivity();
            new Navigator(current != null ? current : this).navigate("/module_flavors/login");
        });
    }

    @NonNull
    @Override
    public CameraXConfig getCameraXConfig() {
        return Camera2Config.defaultConfig();
    }

    /**
     * ARouter finds its route tables by scanning the installed dex files, which a JVM host has
     * none of; registering them by name works either way, and again after a scan is harmless.
     */
    private static void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, "com.alibaba.android.arouter.routes." + table);
            }
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            LogUtils.INSTANCE.e(e);
        }
    }
}
