package welratec.trakzee.main.livecamera.mdvr

import android.os.Bundle
import app.fleet.ui.BaseActivity
import com.eagleeye.gps.R
import com.google.gson.JsonObject
import databinding.ActivityLive2g4gFullScreenImageBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import media.AlertIconResolver
import welratec.trakzee.models.VideoData

/**
 * Not in the first commit: the shortest screen that the snapshot list opens. It asks the server for
 * a snapshot of the tapped channel (setStreamingStatus with the "snapshot" type) and shows the
 * picture at the URL of its reply.
 */
class LiveImageActivity :
    BaseActivity<ActivityLive2g4gFullScreenImageBinding>(ActivityLive2g4gFullScreenImageBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        showBackButton()
        val videoData = intent.getSerializableExtra("videoData") as VideoData
        setActionBarTitle(videoData.channelTitle)
        val disposable = apiService.setStreamingStatus(
            intent.getIntExtra("vehicleId", 0), "snapshot", intent.getStringExtra("channelNumber"),
            videoData.storageServer, videoData.cameraTypeName, intent.getLongExtra("imeiNo", 0L), prefs.userId
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
            val url = (response.data as JsonObject?)?.get("image_url")?.asString
            if (response.isSuccess && url != null) {
                AlertIconResolver.load(this, binding.ivFullScreen, binding.loadingImage, url)
            } else {
                showServerError(response.message)
            }
        }, { showServerError(it.message) })
        addDisposable(disposable)
    }
}
