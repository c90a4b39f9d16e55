package cache.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * An empty signature that does not affect the cache key.
 */
public final class EmptySignature implements Key {

	/**
	 * Shared instance that adds nothing to the digest. With no equals override, it equals only
	 * itself.
	 */
	public static final EmptySignature INSTANCE = new EmptySignature();

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		// Do nothing.
	}

	@Override
	public String toString() {
		return "EmptySignature";
	}
}
