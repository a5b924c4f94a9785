package com.xz.yuzemi;

import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;


import com.mm.pp.vv.ui.utils.CMPageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/** Shared steps of the tests: the stub server, waiting for answers, opening pages. */
final class Harness {
    private static StubServer stub;

    private Harness() {}

    /** The stub server of this test run; the app is pointed at it before its first request. */
    static synchronized StubServer stub() {
        if (stub == null) {
            try {
                stub = new StubServer(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            stub.start();
            System.setProperty("yzm.api.base", stub.baseUrl());
        }
        return stub;
    }

    /** Runs the main looper until the condition holds, as network answers arrive. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached in 10 s");
    }

    /** The intent the navigator starts for a page. */
    static CMPageActivity openPage(Intent intent) {
        return Robolectric.buildActivity(CMPageActivity.class, intent).setup().get();
    }

    static Intent pageIntent(String path, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CMPageActivity.class);
        if (args != null) {
            intent.putExtras(args);
        }
        return intent.putExtra("cm_page_path", path);
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }
}
