/*
 * Checks a custom operator built on ForwardingObserver, which holds the downstream observer, the
 * upstream disposable, a queue and a done flag. The Doubler passes each value on doubled, refuses
 * fusion, and sends nothing more downstream after its end.
 */
package rx.observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.fuseable.QueueFuseable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class ForwardingObserverTest {

    /** A doubling operator built on ForwardingObserver. */
    static final class Doubler extends ForwardingObserver<Integer, Integer> {
        Doubler(Observer<? super Integer> downstream) {
            super(downstream);
        }

        @Override
        public void onNext(Integer value) {
            // The done flag drops values that arrive after a terminal event.
            if (!done) downstream.onNext(value * 2);
        }

        @Override
        public Integer poll() throws Exception {
            // This is used only in fused mode; null means the queue is empty and passes through
            // undoubled.
            Integer value = queue.poll();
            return value == null ? null : value * 2;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public boolean offer(Integer first, Integer second) {
            throw new UnsupportedOperationException();
        }
    }

    @After
    public void resetPlugins() {
        // The error handler set in the test is global, so it is cleared after each test.
        RxJavaPlugins.reset();
    }

    @Test
    public void forwardsMappedEventsOnceAndOffersNoFusion() {
        TestObserver<Integer> test = new TestObserver<>();
        List<Doubler> made = new ArrayList<>();
        // The lift function keeps the Doubler it creates so the test can call it directly
        // afterwards.
        Observable.just(1, 2, 3).<Integer>lift(downstream -> {
            Doubler doubler = new Doubler(downstream);
            made.add(doubler);
            return doubler;
        }).subscribe(test);
        test.assertResult(2, 4, 6);

        Doubler doubler = made.get(0);
        // NONE means upstream never hands over its queue, so poll is not used on this path.
        assertEquals(QueueFuseable.NONE, doubler.requestFusion(QueueFuseable.ANY));
        // Events after the end go nowhere downstream; a late error goes to the global handler.
        List<Throwable> global = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(global::add);
        IllegalStateException late = new IllegalStateException("late");
        doubler.onComplete();
        doubler.onError(late);
        // The repeated completion adds nothing downstream.
        test.assertResult(2, 4, 6);
        assertSame(late, global.get(0));
    }
}
