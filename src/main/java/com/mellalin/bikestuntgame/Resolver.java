/*
 * A minimal libGDX listener: every lifecycle callback is empty and each frame only clears the
 * colour buffer, so all traffic from the game to the activity goes through the public
 * actionResolver field.
 */
package com.mellalin.bikestuntgame;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;

/**
 * The game's ApplicationListener. It hands the game the ActionResolverAndroid through which
 * the game asks the activity for ads, sign-in, scores, purchases and sharing.
 */
public class Resolver implements ApplicationListener {

	/**
	 * Public so the host can reach it through the listener, as the tests do with
	 * getApplicationListener().
	 */
	public ActionResolverAndroid actionResolver;

	public Resolver(ActionResolverAndroid actionResolver) {
		this.actionResolver = actionResolver;
	}

	@Override
	public void create() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void render() {
		// Opaque dark blue-grey; only the colour buffer is cleared, since nothing else is drawn.
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.2f, 1f);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
