/*
 * Turns each outcome of a Facebook dialog into a short toast on the given context. Both error
 * callbacks ignore their exception and show fixed ApplicationConstant texts.
 */
package com.mellalin.bikestuntgame;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

/**
 * Shows the outcome of a Facebook feed dialog as a toast.
 */
public class PostDialogListener implements Facebook.DialogListener {

	private final Context context;

	public PostDialogListener(Context context) {
		this.context = context;
	}

	@Override
	public void onComplete(Bundle values) {
		// A dialog that completes without a post_id still arrives here, so it is reported as not
		// published rather than as an error.
		show(values.getString("post_id") != null ? "Posted on your wall" : "Post not published");
	}

	@Override
	public void onFacebookError(FacebookError e) {
		show(ApplicationConstant.ERROR_STRING);
	}

	@Override
	public void onError(DialogError e) {
		show(ApplicationConstant.NetworkError);
	}

	@Override
	public void onCancel() {
		show("Post cancelled");
	}

	private void show(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
