package api

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import mvp.BaseView

/**
 * Observer for an API call made from a screen: the subscription goes to the screen's disposables,
 * a reply hides the screen's loader and a failed call goes to the screen's error handler.
 */
abstract class ApiCallback<T : Any>(private val view: BaseView) : Observer<T> {
    abstract fun onResponse(result: T)

    override fun onSubscribe(d: Disposable) {
        view.addDisposable(d)
    }

    override fun onNext(t: T) {
        // The loader shown for the call goes before the reply is handled.
        view.hideLoader()
        onResponse(t)
    }

    override fun onError(e: Throwable) {
        view.showServerError(e.message)
    }

    override fun onComplete() {}
}
