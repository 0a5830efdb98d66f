/*
 * Shows one camera snapshot full screen: onCreate sets up the toolbar, reads the Image under
 * "imagedata", uses its channel name as the title, loads its URL through AlertIconResolver with a
 * loading view, and shows its caption.
 */
package welratec.trakzee.main.livecamera.twog_fourg

import android.os.Bundle
import app.fleet.ui.BaseActivity
import com.eagleeye.gps.R
import databinding.ActivityLive2g4gFullScreenImageBinding
import media.AlertIconResolver
import welratec.trakzee.models.Image

class Live2g4gFullScreenImageActivity :
    BaseActivity<ActivityLive2g4gFullScreenImageBinding>(ActivityLive2g4gFullScreenImageBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        showBackButton()
        appHelper.setStatusBarColor(this, R.color.colorLiveStreamBg)
        setActionBarTitleRes(R.drawable.ic_back_blue)

        // The unchecked cast throws if the extra is absent or not an Image, so every caller must
        // supply one.
        val imageData = intent.getSerializableExtra("imagedata") as Image
        setActionBarTitleText(imageData.channelName)
        val path = imageData.imageUrl
        AlertIconResolver.load(this, binding.ivFullScreen, binding.loadingImage, path)

        binding.tvCaption.text = imageData.imageCaption
    }
}
