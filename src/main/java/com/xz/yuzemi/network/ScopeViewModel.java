package com.xz.yuzemi.network;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.yzm7k0N;
import kotlinx.coroutines.yzmko0I;

public class ScopeViewModel extends ViewModel {

    private yzm7k0N scope;

    private yzmko0I job;

    @Override
    protected void onCleared() {
        super.onCleared();
        // Does nothing when setJob was never called or was given null.
        if (null != job) {
            yzmko0I.yzmZw29.yzmo3p0S(job, null, 1, null);
        }
    }

    public final void setJob(yzmko0I job) {
        this.job = job;
    }

    public final void setScope(yzm7k0N scope) {
        this.scope = scope;
    }

    public final yzm7k0N getScope() {
        return scope;
    }

}
