package storageimpl;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import scheduling.StorageSource;

/**
 * Runs use cases on RxJava's io pool and hands their results to the Android main thread.
 */
public final class StorageSourceImpl implements StorageSource {
    @Override
    public Scheduler background() {
        return Schedulers.io();
    }

    @Override
    public Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
