package org.jalravan.ipandme;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
