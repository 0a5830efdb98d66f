package e2

/** The short name that FullScreenImageActivity uses for Glide's GlideException. */
typealias q_2 = com.bumptech.glide.load.engine.GlideException
