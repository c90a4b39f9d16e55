/*
 * Answers package questions through the context's PackageManager: whether the current binder
 * caller is an instant app, and application or package info lookups by name. Each call fetches the
 * PackageManager from the stored context. The two lookups throw NameNotFoundException for unknown
 * packages rather than returning null.
 */
package pkg.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.wrappers.InstantApps;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

/**
 * Helper class to pull in information from the {@link Context#getPackageManager() PackageManager}.
 */
public final class PackageQuery {

	public final Context context;

	public PackageQuery(Context context) {
		this.context = context;
	}

	/**
	 * Returns if the request comes from an instant-app.
	 */
	public boolean isCallerInstantApp() {
		// When the caller has this process's uid, which includes calls not made over binder, the
		// answer comes from this app's own context.
		if (Binder.getCallingUid() == android.os.Process.myUid()) {
			return InstantApps.isInstantApp(context);
		}

		// Otherwise the caller's uid is mapped to a package name, and a uid with no name yields
		// false.
		final String packageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
		return packageName != null && context.getPackageManager().isInstantApp(packageName);
	}

	/**
	 * @see PackageManager#getApplicationInfo(String, int)
	 */
	@ResultIgnorabilityUnspecified
	public ApplicationInfo getApplicationInfo(String packageName, int flags)
			throws PackageManager.NameNotFoundException {
		// Delegates directly; the flags are passed unchanged to PackageManager.
		return context.getPackageManager().getApplicationInfo(packageName, flags);
	}

	/**
	 * @see PackageManager#getPackageInfo(String, int)
	 */
	@ResultIgnorabilityUnspecified
	public PackageInfo getPackageInfo(String packageName, int flags)
			throws PackageManager.NameNotFoundException {
		// Delegates directly; an unknown package name throws NameNotFoundException.
		return context.getPackageManager().getPackageInfo(packageName, flags);
	}
}
