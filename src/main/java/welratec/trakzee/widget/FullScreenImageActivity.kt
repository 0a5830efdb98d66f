/*
 * Shows one attachment full screen along with its issue and expiry dates. An attachment whose
 * fileType is 0 is loaded as a bitmap by Glide while a progress bar spins; any other type shows
 * the no-preview layout instead. The edit button closes this screen and opens
 * ObjectDocumentDialogActivity with the attachment's position.
 */
package welratec.trakzee.widget

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import app.fleet.ui.BaseActivity
import attachments.AttachmentItem
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.Glide
import com.eagleeye.gps.R
import ui.binding.ActivityFullScreenImageBinding
import com.bumptech.glide.load.engine.GlideException
import signature.TimestampSignature
import com.bumptech.glide.request.RequestListener
import welratec.trakzee.reports.addobject.ObjectDocumentDialogActivity
import com.bumptech.glide.request.target.Target

class FullScreenImageActivity :
    BaseActivity<ActivityFullScreenImageBinding>(ActivityFullScreenImageBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Is -1 when the extra is missing, and that value is passed on to the dialog as it is.
        val attachmentPosition = intent.getIntExtra("attachmentPosition", -1)
        // The extra must be an AttachmentItem, or the cast throws.
        val attachmentItem =
            intent.getSerializableExtra("attachmentItem") as AttachmentItem
        // Only fileType 0 gets a preview load.
        if (attachmentItem.fileType == 0) {
            binding.layoutNoPreview.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            var document = attachmentItem.filePath
            if (attachmentItem.isLocal) document =
                attachmentItem.filePath

            // The signature becomes part of Glide's cache key. Because it is built from the
            // current time, each opening gets a new key and does not reuse a cached bitmap.
            Glide.with(this).asBitmap().load(document)
                .signature(
                    TimestampSignature(
                        System.currentTimeMillis()
                    )
                )
                .fitCenter()
                .error(R.drawable.kyc_placeholder)
                .listener(object : RequestListener<Bitmap?> {
                    // Both callbacks only hide the progress bar and return false, so Glide still
                    // puts the error drawable or the bitmap into the target.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.progressBar.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.progressBar.visibility = View.GONE
                        return false
                    }
                })
                .into(binding.ivDocument)
        } else {
            binding.layoutNoPreview.visibility = View.VISIBLE
        }
        // An empty issue date is shown as "--". The expiry date below is printed as it is, with no
        // such substitution.
        binding.tvIssueDate.setText(
            "Issue Date: ${
                if (attachmentItem.issueDate == ""
                ) "--" else attachmentItem.issueDate
            }"
        )
        binding.tvExpireDate.setText("Expire Date: ${attachmentItem.expiryDate}")

        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        binding.ivEdit.setOnClickListener {
            openDocumentDialog(attachmentPosition, it)
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * The current screen is finished and the dialog started with the attachment position, so going
     * back from the dialog does not return to this screen.
     */
    private fun openDocumentDialog(attachmentPosition: Int, view: View) {
        finish()
        startActivity(
            Intent(
                this@FullScreenImageActivity,
                ObjectDocumentDialogActivity::class.java
            ).putExtra("attachmentPosition", attachmentPosition)
        )
    }
}
