package com.xz.yuzemi;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app under Robolectric, with each test's activities ended after it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        Harness.stub();
    }

    @After
    public void closeActivities() {
        Harness.closeAll();
    }
}
