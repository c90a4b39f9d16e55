/*
 * Combines a wrapped cache key with an int version, so that changing the version changes equality,
 * hashCode and the disk cache digest. The digest is the wrapped key's bytes followed by the
 * version's four bytes.
 */
package cache.key;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Adds an {@code int} version value to the given key.
 */
public final class VersionedKey implements Key {

	public final int version;
	public final Key key;

	public VersionedKey(int version, Key key) {
		this.version = version;
		this.key = key;
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		key.updateDiskCacheKey(messageDigest);
		// The version is appended as four big-endian bytes after the inner key's bytes, for
		// example 1 gives 00 00 00 01.
		messageDigest.update(ByteBuffer.allocate(Integer.SIZE / 8)
				.putInt(version)
				.array());
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof VersionedKey) {
			VersionedKey other = (VersionedKey) o;
			// The cheap version comparison runs first, and the inner keys are compared only when
			// the versions match.
			return version == other.version && key.equals(other.key);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return Util.hashCode(key, version);
	}
}
