package com.xz.yuzemi;

import android.os.Bundle;

import com.mm.pp.vv.ui.utils.CMBaseActivity;

/**
 * The main screen after the splash: hosts the tabbed main page.
 */
public final class YzmIndexAct extends CMBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showPage("/module_flavors/main", null);
        }
    }
}
