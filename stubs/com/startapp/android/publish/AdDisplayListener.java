// Stand-in for the StartApp SDK's AdDisplayListener.
package com.startapp.android.publish;

public interface AdDisplayListener {
	void adDisplayed(Ad ad);

	void adHidden(Ad ad);
}
