package com.zalritra.bbl.helper;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the ad service, which is not part of this project: it logs each call, and an
 * interstitial is always allowed.
 */
public class AdHelper {

	public boolean checkShowInterstitial() {
		Gdx.app.log("AdHelper", "checkShowInterstitial()");
		return true;
	}

	public void setShowVideoPause(boolean pause) {
		Gdx.app.log("AdHelper", "setShowVideoPause(" + pause + ")");
	}
}
