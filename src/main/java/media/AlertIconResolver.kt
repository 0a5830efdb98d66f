package media

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.eagleeye.gps.R

/** Loads an image from a URL into a view, with a loading view shown until it arrives or fails. */
object AlertIconResolver {
    /** A failed load leaves the view empty and says so in a toast. */
    fun load(context: Context, imageView: ImageView, loadingView: View, path: String?) {
        loadingView.visibility = View.VISIBLE
        Glide.with(context).load(path).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                loadingView.visibility = View.GONE
                Toast.makeText(context, context.getString(R.string.image_not_loaded), Toast.LENGTH_SHORT).show()
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                loadingView.visibility = View.GONE
                return false
            }
        }).into(imageView)
    }
}
