package welratec.trakzee.widget

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import app.fleet.ui.BaseActivity
import attachments.AttachmentItem
import c2.a_2
import com.bumptech.glide.Glide
import com.eagleeye.gps.R
import ui.binding.ActivityFullScreenImageBinding
import e2.q_2
import signature.TimestampSignature
import u2.e_2
import welratec.trakzee.reports.addobject.ObjectDocumentDialogActivity
import v2.h_2

/**
 * Shows one attachment full screen along with its issue and expiry dates, and lets the user jump
 * to editing that attachment.
 */
class FullScreenImageActivity :
    BaseActivity<ActivityFullScreenImageBinding>(ActivityFullScreenImageBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is -1 when not supplied. It is passed unchanged to the edit dialog.
        val attachmentPosition = intent.getIntExtra("attachmentPosition", -1)
        val attachmentItem =
            intent.getSerializableExtra("attachmentItem") as AttachmentItem
        // Only fileType 0 is loaded as an image; every other type shows the no-preview panel
        // instead.
        if (attachmentItem.fileType == 0) {
            binding.layoutNoPreview.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            var document = attachmentItem.filePath
            if (attachmentItem.isLocal) document =
                attachmentItem.filePath

            // The signature is built from the current time, so every opening gets a new cache key
            // and the image is fetched again rather than served from a stale cache entry.
            Glide.with(this).asBitmap().load(document)
                .signature(
                    TimestampSignature(
                        System.currentTimeMillis()
                    )
                )
                .fitCenter()
                .error(R.drawable.kyc_placeholder)
                .listener(object : e_2<Bitmap?> {
                    override fun b(
                        e: q_2?,
                        model: Any?,
                        target: h_2<Bitmap?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves Glide's normal handling in place, including the
                        // placeholder and error drawable. The spinner is hidden on both failure
                        // and success.
                        binding.progressBar.visibility = View.GONE
                        return false
                    }

                    override fun a(
                        resource: Bitmap?,
                        model: Any?,
                        target: h_2<Bitmap?>?,
                        dataSource: a_2?,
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
        // An empty issue date is shown as "--". The expiry date is shown exactly as given.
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

    private fun openDocumentDialog(attachmentPosition: Int, view: View) {
        // This screen finishes before the dialog starts, so it is not left on the back stack
        // behind the dialog.
        finish()
        startActivity(
            Intent(
                this@FullScreenImageActivity,
                ObjectDocumentDialogActivity::class.java
            ).putExtra("attachmentPosition", attachmentPosition)
        )
    }
}
