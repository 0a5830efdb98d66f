package signature

import com.bumptech.glide.load.Key
import java.nio.ByteBuffer
import java.security.MessageDigest

/** Glide cache key of one moment: a load signed with a new time is fetched again, not taken from the cache. */
class TimestampSignature(private val timeMillis: Long) : Key {
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ByteBuffer.allocate(8).putLong(timeMillis).array())
    }

    override fun equals(other: Any?): Boolean = other is TimestampSignature && other.timeMillis == timeMillis

    override fun hashCode(): Int = timeMillis.hashCode()
}
