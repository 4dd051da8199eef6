// Stand-in for androidx.work.Worker: work whose outcome goes into mFuture.
package androidx.work;

import com.google.common.util.concurrent.SettableFuture;

import work.WorkOutcome;

public abstract class Worker {

    public final SettableFuture<WorkOutcome> mFuture = SettableFuture.create();

    public abstract WorkOutcome doWork();
}
