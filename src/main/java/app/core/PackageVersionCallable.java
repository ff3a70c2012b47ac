/*
 * Callable whose work depends on kind: kind 0 loads from a PackageLoader source, and any other
 * kind reads this app's version code from a ContextHolder's context, then waits for a
 * VersionFetcher result.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class PackageVersionCallable implements Callable {
	public final Object source;
	public final int kind;

	public PackageVersionCallable(int kind, Object source) {
		this.kind = kind;
		this.source = source;
	}

	@Override
	public final Object call() throws PackageManager.NameNotFoundException {
		Object object = null;
		// Java allows default to come before case 0: kind 0 still reaches case 0, and every other
		// value, negatives included, takes the default branch.
		switch (this.kind) {
			default:
				PackageInfo packageInfo1;
				{
					// source must be a ContextHolder here or the cast throws ClassCastException; a
					// NameNotFoundException from getPackageInfo propagates out of call().
					ContextHolder contextHolder = (ContextHolder) source;
					Context context = contextHolder.context;

					packageInfo1 =
						context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
					String packageName = context.getPackageName();
					String versionCode = Integer.toString(packageInfo1.versionCode);

					VersionFetcher versionFetcher = new VersionFetcher(context, packageName, versionCode);

					// Waits up to five seconds for a result, then falls back to the default.
					object = null;
					try {
						VersionInfo vi =
							(VersionInfo) versionFetcher.results.poll(5000L, TimeUnit.MILLISECONDS);

						object = vi;
					} catch (InterruptedException ignored) {
					}
					if (object == null) {
						object = VersionFetcher.fallback();
					}
					return object;
				}
			case 0:
				// For kind 0, source must be a PackageLoader, and its load() result is returned
				// unchanged.
				PackageLoader packageLoader = (PackageLoader) source;
				object = packageLoader.load();
				return object;
		}

	}
}
