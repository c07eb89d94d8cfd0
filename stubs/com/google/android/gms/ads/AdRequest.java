/*
 * Stand-in for the ad service's request: the ad service is not rebuilt here. Nothing is kept and
 * nothing is ever sent.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {

		public Builder tagForChildDirectedTreatment(boolean tag) {
			return this;
		}

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
