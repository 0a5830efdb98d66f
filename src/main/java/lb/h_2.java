package lb;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import ob.b_2;

/**
 * The short name under which the code writes an RxJava Observer (io.reactivex.Observer) with the
 * short member names: d on subscribe, f on next, c on error, a on complete.
 */
public abstract class h_2<T> implements Observer<T> {
    public abstract void d(b_2 disposable);

    public abstract void f(T value);

    public abstract void c(Throwable error);

    public abstract void a();

    @Override
    public final void onSubscribe(Disposable disposable) {
        d(new b_2() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        });
    }

    @Override
    public final void onNext(T value) {
        f(value);
    }

    @Override
    public final void onError(Throwable error) {
        c(error);
    }

    @Override
    public final void onComplete() {
        a();
    }
}
