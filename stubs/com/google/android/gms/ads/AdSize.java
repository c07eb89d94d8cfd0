/*
 * Stand-in for the ad service's banner size: the ad service is not rebuilt here. Only the size the
 * edit screen asks for, with its height in dp.
 */
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize SMART_BANNER = new AdSize(50);

	private final int heightDp;

	private AdSize(int heightDp) {
		this.heightDp = heightDp;
	}

	public int getHeight() {
		return heightDp;
	}
}
