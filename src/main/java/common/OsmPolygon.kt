package common

import android.net.Uri
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.fleet.ui.BaseActivity
import com.eagleeye.gps.R
import java.io.File

/**
 * Base of the screens that attach a file: chooseFile lets the user pick one, which is copied into
 * the app's cache under the given name and handed to onFileSelected (with hasError when it could
 * not be read).
 */
abstract class OsmPolygon<VB : ViewBinding>(inflater: (LayoutInflater) -> VB) : BaseActivity<VB>(inflater) {
    private var fileName = ""
    private val fileLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { onFileChosen(it) }

    fun chooseFile(fileName: String) {
        this.fileName = fileName
        fileLauncher.launch("*/*")
    }

    private fun onFileChosen(uri: Uri?) {
        if (uri == null) return
        val file = File(cacheDir, fileName)
        val copied = runCatching {
            contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        }.isSuccess
        onFileSelected(file, !copied)
    }

    abstract fun onFileSelected(file: File, hasError: Boolean)

    fun showRequestError() = showToast(getString(R.string.oops_something_wrong_server))
}
