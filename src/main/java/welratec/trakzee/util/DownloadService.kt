/*
 * Downloads one file per started intent through the system DownloadManager and reports the result
 * as a broadcast. createIntent builds the start intent with the source URL and destination
 * directory, and keeps it in the companion so the worker can later pass it to stopService.
 * onHandleIntent reads those extras on the worker thread and calls startDownload. startDownload
 * enqueues the request, then queries it in a loop until it succeeds, fails or is no longer found,
 * and sends one boolean broadcast for whichever of these happens.
 */
package welratec.trakzee.util

import android.app.DownloadManager
import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import com.eagleeye.gps.R

class DownloadService : IntentService("DownloadService") {

    companion object {
        // Intent of the started service, used to stop it once the download has ended
        private var serviceIntent: Intent? = null

        /**
         * onHandleIntent reads the extras back under these same keys. Each call replaces the
         * stored intent, so stopService always receives the intent from the latest call.
         */
        fun createIntent(context: Context, downloadPath: String, destinationPath: String): Intent {
            this.serviceIntent = Intent(context, DownloadService::class.java)
                .putExtra("downloadPath", downloadPath)
                .putExtra("destinationPath", destinationPath)
            return serviceIntent as Intent
        }
    }


    /**
     * Listeners filter on this action and read the result as a boolean under "downloadStatus".
     */
    private fun sendDownloadStatus(isSuccessfullyDownload: Boolean) {
        val intent2 = Intent("com.eagleeye.gps.downloadAttachments")
        intent2.putExtra("downloadStatus", isSuccessfullyDownload)
        sendBroadcast(Intent(intent2))
    }

    private fun startDownload(downloadPath: String, destinationPath: String) {
        val dDownloadUri = Uri.parse(downloadPath)
        val request = DownloadManager.Request(dDownloadUri)
        request.setAllowedNetworkTypes(
            DownloadManager.Request.NETWORK_WIFI
                    or DownloadManager.Request.NETWORK_MOBILE
        )
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setTitle(applicationContext.getString(R.string.downloading_notification_title))
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        // The file is named after the last segment of the URL path, so ".../files/report.pdf" is
        // saved as report.pdf in the given public directory.
        request.setDestinationInExternalPublicDir(
            destinationPath,
            dDownloadUri.lastPathSegment
        )

        val dManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Each query in the loop below uses this id to find the download.
        val downloadId = dManager.enqueue(request)
        var downloading = true
        // Poll the download until it has either succeeded or failed
        while (downloading) {
            val q: DownloadManager.Query = DownloadManager.Query()
            q.setFilterById(downloadId)
            val cursor: Cursor = dManager.query(q)
            // An empty cursor means the manager has no row for this id. Without this exit the loop
            // would poll forever.
            if (!cursor.moveToFirst()) {
                cursor.close()
                sendDownloadStatus(false)
                stopService(serviceIntent)
                break
            }
            // Pending, running and paused statuses leave downloading true, so the loop queries
            // again.
            if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                downloading = false
                sendDownloadStatus(true)
                stopService(serviceIntent)
            }
            if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                downloading = false
                sendDownloadStatus(false)
                stopService(serviceIntent)
            }
            cursor.close()
        }
    }

    /**
     * IntentService runs this on its worker thread and handles intents one at a time, so the
     * polling loop blocks only that thread.
     */
    override fun onHandleIntent(intent: Intent?) {
        val downloadPath = intent?.getStringExtra("downloadPath") ?: ""
        val destinationPath = intent?.getStringExtra("destinationPath") ?: ""
        startDownload(downloadPath, destinationPath)
    }
}
