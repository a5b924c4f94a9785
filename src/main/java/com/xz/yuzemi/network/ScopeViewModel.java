/*
 * Base ViewModel that holds a coroutine scope and a job set through its setters. When the
 * ViewModel is cleared, only the stored job is cancelled, and nothing happens if none was set.
 */
package com.xz.yuzemi.network;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public class ScopeViewModel extends ViewModel {

    private CoroutineScope scope;

    private Job job;

    @Override
    protected void onCleared() {
        super.onCleared();
        if (null != job) {
            job.cancel(null);
        }
    }

    public final void setJob(Job job) {
        this.job = job;
    }

    public final void setScope(CoroutineScope scope) {
        this.scope = scope;
    }

    public final CoroutineScope getScope() {
        return scope;
    }

}
