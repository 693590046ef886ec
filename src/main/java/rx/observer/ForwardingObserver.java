/*
 * Base class for an RxJava observer placed between an upstream source and a downstream observer.
 * It forwards the subscription, completion and errors, and delivers at most one terminal signal.
 * Subclasses supply onNext and poll. Fusion is always refused, so the queue methods only delegate
 * to the upstream queue.
 */
package rx.observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.fuseable.QueueDisposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Observer;

public abstract class ForwardingObserver<T, R> implements Observer<T>, QueueDisposable<R> {
    public final Observer<? super R> downstream;
    public Disposable upstream;
    public QueueDisposable<T> queue;
    public boolean done;

    public ForwardingObserver(Observer<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void dispose() {
        upstream.dispose();
    }

    @Override
    public final void onComplete() {
        // The done flag blocks signals after a terminal event, so a second onComplete is dropped.
        if (done) return;
        done = true;
        downstream.onComplete();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // validate rejects a second subscription and disposes the new disposable, so upstream is
        // assigned only once.
        if (DisposableHelper.validate(upstream, disposable)) {
            upstream = disposable;
            if (disposable instanceof QueueDisposable) {
                // queue is set only when the upstream disposable is itself a QueueDisposable.
                queue = (QueueDisposable<T>) disposable;
            }
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void clear() {
        queue.clear();
    }

    /**
     * Returning NONE means no fusion mode is offered, whatever mode is asked for.
     */
    @Override
    public final int requestFusion(int mode) {
        return NONE;
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onError(Throwable throwable) {
        if (done) {
            // An error that arrives after termination cannot go downstream, so it goes to the
            // global RxJava error handler instead.
            RxJavaPlugins.onError(throwable);
        } else {
            done = true;
            downstream.onError(throwable);
        }
    }
}
