package com.zalritra.bbl.helper;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the ad and analytics services, which are not part of this project: it logs each
 * call, and an interstitial is always ready.
 */
public class DoodleHelper {

	public boolean hasInterstitialAdsReady() {
		Gdx.app.log("DoodleHelper", "hasInterstitialAdsReady()");
		return true;
	}

	public void showInterstitial() {
		Gdx.app.log("DoodleHelper", "showInterstitial()");
	}

	public void flurry(String category, String action, String label) {
		Gdx.app.log("DoodleHelper", "flurry(" + category + ", " + action + ", " + label + ")");
	}

	public void levelFlurry(String category, String action, int level) {
		Gdx.app.log("DoodleHelper", "levelFlurry(" + category + ", " + action + ", " + level + ")");
	}
}
