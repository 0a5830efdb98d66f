package u2

import c2.a_2
import com.bumptech.glide.request.RequestListener
import e2.q_2
import v2.h_2

/** Glide's RequestListener under the short names its callers give: b when a load fails, a when it is ready. */
interface e_2<R> : RequestListener<R> {
    fun b(e: q_2?, model: Any?, target: h_2<R>?, isFirstResource: Boolean): Boolean

    fun a(resource: R, model: Any?, target: h_2<R>?, dataSource: a_2?, isFirstResource: Boolean): Boolean

    override fun onLoadFailed(e: q_2?, model: Any?, target: h_2<R>?, isFirstResource: Boolean): Boolean =
        b(e, model, target, isFirstResource)

    override fun onResourceReady(resource: R, model: Any?, target: h_2<R>?, dataSource: a_2?, isFirstResource: Boolean): Boolean =
        a(resource, model, target, dataSource, isFirstResource)
}
