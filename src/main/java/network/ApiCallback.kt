package network

import mvp.BaseView

/** api.ApiCallback under the name its older callers use: onSuccess receives the reply. */
abstract class ApiCallback<T : Any>(view: BaseView) : api.ApiCallback<T>(view) {
    abstract fun onSuccess(response: T)

    override fun onResponse(result: T) = onSuccess(result)
}
