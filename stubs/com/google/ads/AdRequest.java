// Stand-in for the AdMob SDK's AdRequest: what an ad is asked for with.
package com.google.ads;

import android.location.Location;

public class AdRequest {
	Location location;

	public enum ErrorCode {
		NO_FILL
	}

	public void setLocation(Location location) {
		this.location = location;
	}
}
