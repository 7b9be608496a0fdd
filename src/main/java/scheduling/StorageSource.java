package scheduling;

import io.reactivex.Scheduler;

/**
 * Supplies the schedulers a use case runs on: the work runs on background(), and its result is
 * delivered on main(), where LiveData may be set.
 */
public interface StorageSource {
    Scheduler background();

    Scheduler main();
}
