// Stand-in for the Google Mobile Ads SDK, which no registry serves: the callbacks an ad reports to.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {}
	public void onAdFailedToLoad(int _errorCode) {}
	public void onAdLoaded() {}
	public void onAdOpened() {}
}
