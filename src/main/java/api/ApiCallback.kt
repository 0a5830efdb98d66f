package api

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import mvp.BaseView

/**
 * Observer for an API call made from a screen: the subscription goes to the screen's disposables
 * and a failed call to the screen's error handler.
 */
abstract class ApiCallback<T : Any>(private val view: BaseView) : Observer<T> {
    abstract fun onResponse(result: T)

    override fun onSubscribe(d: Disposable) {
        view.addDisposable(d)
    }

    override fun onNext(t: T) {
        onResponse(t)
    }

    override fun onError(e: Throwable) {
        view.showServerError(e.message)
    }

    override fun onComplete() {}
}
