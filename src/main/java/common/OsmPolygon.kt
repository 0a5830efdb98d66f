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
        folderName = ""
        fileLauncher.launch("*/*")
    }

    private fun onFileChosen(uri: Uri?) {
        if (uri == null) return
        if (folderName.isNotEmpty()) return onFilePicked(uri)
        val file = File(cacheDir, fileName)
        val copied = runCatching {
            contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        }.isSuccess
        onFileSelected(file, !copied)
    }

    abstract fun onFileSelected(file: File, hasError: Boolean)

    fun showRequestError() = showToast(getString(R.string.oops_something_wrong_server))

    private var folderName = ""

    /**
     * Lets the user pick a file of the given type, copied under its own name into the named cache
     * folder and handed to onFileSelected with whether it is an image.
     */
    fun pickFile(mimeType: String, folderName: String) {
        this.folderName = folderName
        fileLauncher.launch(mimeType)
    }

    private fun onFilePicked(uri: Uri) {
        val folder = File(cacheDir, folderName).apply { mkdirs() }
        val file = File(folder, uri.lastPathSegment?.substringAfterLast('/') ?: "document")
        val copied = runCatching {
            contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        }.isSuccess
        if (copied) onFileSelected(file, contentResolver.getType(uri)?.startsWith("image/") == true)
    }
}
