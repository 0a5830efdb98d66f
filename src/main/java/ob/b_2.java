package ob;

import io.reactivex.disposables.Disposable;

/** The short name under which the code takes RxJava's Disposable (io.reactivex.disposables.Disposable). */
public interface b_2 extends Disposable {
}
