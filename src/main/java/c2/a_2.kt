package c2

/** The short name that FullScreenImageActivity uses for Glide's DataSource. */
typealias a_2 = com.bumptech.glide.load.DataSource
