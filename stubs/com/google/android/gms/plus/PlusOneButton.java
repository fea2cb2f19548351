// Stand-in for Google+'s +1 button: a plain placeholder, one solid shape with a word, that once
// initialized opens the page to +1 for a result.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.widget.TextView;

public class PlusOneButton extends TextView {

	public PlusOneButton(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.rgb(200, 30, 30));
		setTextColor(Color.WHITE);
		setText("+1");
	}

	public void initialize(PlusClient plusClient, String url, int activityRequestCode) {
		// Ignores plusClient, unlike the real button; clicks just view url.
		setOnClickListener(v -> ((Activity) getContext()).startActivityForResult(
				new Intent(Intent.ACTION_VIEW, Uri.parse(url)), activityRequestCode));
	}
}
