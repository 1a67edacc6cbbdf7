// Stand-in for the Google Mobile Ads SDK, which no registry serves: a banner that shows a plain
// "إعلان" band once loadAd is called.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	
	public AdView(Context _context, AttributeSet _attrs) {
		super(_context, _attrs);
		setGravity(Gravity.CENTER);
		setBackgroundColor(0xFFBDBDBD);
	}
	
	public void loadAd(AdRequest _request) {
		setText("إعلان");
	}
}
