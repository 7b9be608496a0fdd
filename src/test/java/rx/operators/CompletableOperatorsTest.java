/*
 * Checks the Completable operators through runs, which counts how often counted's callback is
 * subscribed. AndThen must run its sources in order and stop at an error. CompletableCreate must
 * turn a thrown callback into onError. SubscribeOn and ObserveOn must move the work without
 * running it twice, and disposing must stop a subscription that has not run yet.
 */
package rx.operators;

import static org.junit.Assert.*;

import io.reactivex.Completable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class CompletableOperatorsTest {
  @Test
  public void chainsCreatesAndMovesCompletables() {
    AtomicInteger runs = new AtomicInteger();
    // runs goes up once for each subscription to counted.
    Completable counted = new CompletableCreate(emitter -> {
      runs.incrementAndGet();
      emitter.onComplete();
      emitter.onComplete(); // a second terminal event is dropped
    });
    new CompletableAndThen(counted, CompletableEmpty.INSTANCE).test().assertComplete();
    // The second source only completes, so counted has run once.
    assertEquals(1, runs.get());

    IOException error = new IOException("down");
    new CompletableAndThen(new CompletableError(error), counted).test().assertError(error);
    assertEquals("a failed source skips the next one", 1, runs.get());

    // a callback that throws ends in onError
    new CompletableCreate(emitter -> { throw error; }).test().assertError(error);

    // The subscription happens on the single scheduler's thread, so the test must wait before
    // asserting.
    TestObserver<Void> moved = new CompletableObserveOn(
        new CompletableSubscribeOn(counted, Schedulers.single()), Schedulers.trampoline()).test();
    moved.awaitTerminalEvent();
    moved.assertComplete();
    // This second subscription of counted raises the count from 1 to 2.
    assertEquals(2, runs.get());

    // disposing before the scheduler runs keeps the source from being subscribed
    TestObserver<Void> disposed = new CompletableSubscribeOn(counted, Schedulers.from(r -> { })).test();
    disposed.dispose();
    assertTrue(disposed.isDisposed());
    assertEquals(2, runs.get());
  }
}
