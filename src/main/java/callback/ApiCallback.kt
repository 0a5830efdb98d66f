package callback

import mvp.BaseView

/**
 * The screens' API observer under the name the vehicle on rent screen imports: the screen handles
 * the reply in onNext, and the call's loader goes when it completes.
 */
abstract class ApiCallback<T : Any>(private val view: BaseView) : api.ApiCallback<T>(view) {
    override fun onResponse(result: T) {}

    override fun onComplete() {
        view.hideLoader()
    }
}
