package v2

/** The short name that FullScreenImageActivity uses for Glide's Target. */
typealias h_2<R> = com.bumptech.glide.request.target.Target<R>
