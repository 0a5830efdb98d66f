package app.api

import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit client for the saved server once and keeps it until reset, which a change of
 * server calls so that the next request goes to the new base URL.
 */
object ApiClient {
    private var retrofit: Retrofit? = null

    @Synchronized
    fun getInstance(baseUrl: String, serverType: Int, appType: Int): Retrofit =
        retrofit ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // As on a device: a Call's callback runs on the main thread.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .also { retrofit = it }

    @Synchronized
    fun reset() {
        retrofit = null
    }
}
