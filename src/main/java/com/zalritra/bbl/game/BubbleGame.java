/*
 * Holds the shared state: the level to play, the bad-phone flag, the save data and the helper
 * services. It starts on a GameScreen once libGDX calls create(). Screens and dialogs reach it
 * through getGame() or their own reference.
 */
package com.zalritra.bbl.game;

import com.badlogic.gdx.Game;
import com.zalritra.bbl.helper.AdHelper;
import com.zalritra.bbl.helper.DdnaHelper;
import com.zalritra.bbl.helper.DoodleHelper;
import com.zalritra.bbl.screen.GameScreen;

public class BubbleGame extends Game {

	/**
	 * Each constructor sets this, so it names the most recent instance.
	 */
	private static BubbleGame game;

	public final ScreenLogic screenLogic = new ScreenLogic();
	private final boolean badPhone;
	/** Which screen LoadingScreen enters: 1 is CustomScreen. */
	private int loadingLoad;
	private GameData gameData;
	private final AdHelper adHelper = new AdHelper();
	private final DoodleHelper doodleHelper = new DoodleHelper();
	private final DdnaHelper ddnaHelper = new DdnaHelper();

	public BubbleGame(int level, boolean badPhone) {
		game = this;
		screenLogic.customNum = level;
		this.badPhone = badPhone;
	}

	public static BubbleGame getGame() {
		return game;
	}

	@Override
	public void create() {
		// Made here rather than as a field, because GameData reads Gdx.app, which does not exist
		// yet when main() constructs the game.
		gameData = new GameData();
		setScreen(new GameScreen(this));
	}

	public GameData getGameData() {
		return gameData;
	}

	public boolean isBadPhone() {
		return badPhone;
	}

	public int getLoadingLoad() {
		return loadingLoad;
	}

	public void setLoadingLoad(int loadingLoad) {
		this.loadingLoad = loadingLoad;
	}

	public AdHelper getAdHelper() {
		return adHelper;
	}

	public DoodleHelper getDoodleHelper() {
		return doodleHelper;
	}

	public DdnaHelper getDdnaHelper() {
		return ddnaHelper;
	}

	public static class ScreenLogic {
		// The level being played.
		public int customNum;
	}
}
