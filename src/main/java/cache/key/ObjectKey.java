/*
 * Cache key whose identity comes from one wrapped non-null object: equality and hashCode delegate
 * to that object, and the disk cache key is the UTF-8 bytes of its toString. Two keys count as
 * equal only when their wrapped objects are equal.
 */
package cache.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * A simple cache {@link Key} that simply wraps an {@link Object}.
 */
public final class ObjectKey implements Key {

	public final Object object;

	public ObjectKey(Object object) {
		// Rejects null at construction, so equals, hashCode and updateDiskCacheKey never have to
		// check for it.
		this.object = Objects.requireNonNull(object, "Argument must not be null");
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof ObjectKey) {
			ObjectKey other = (ObjectKey) o;
			return object.equals(other.object);
		}
		return false;
	}

	@Override
	public String toString() {
		return "ObjectKey{" + "object=" + object + '}';
	}

	@Override
	public void updateDiskCacheKey(MessageDigest messageDigest) {
		// Digests the string form, so wrapped objects with the same toString produce the same disk
		// key.
		messageDigest.update(object.toString().getBytes(CHARSET));
	}

	@Override
	public int hashCode() {
		return object.hashCode();
	}
}
