/*
 * Builds the stage in a fixed order: coin label, full-screen board, bubble label, +10 button, then
 * the dialogs from guide to ad, so later dialogs draw above earlier ones. The bubble count lives
 * here, and dialogs change it through addBubbles, updateBallNum, hideAdd10Balls and reStartGame.
 */
package com.zalritra.bbl.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.zalritra.bbl.actor.ClickButton;
import com.zalritra.bbl.dialog.AdDlg;
import com.zalritra.bbl.dialog.GuidePropDlg;
import com.zalritra.bbl.dialog.LoseDlg;
import com.zalritra.bbl.dialog.MoreBallDlg;
import com.zalritra.bbl.dialog.PropShopDlg;
import com.zalritra.bbl.game.BubbleGame;
import com.zalritra.bbl.util.MyClickEvent;

/**
 * The level being played and its dialogs. The shooting play is not part of these files: a tap on
 * the board uses one bubble, and using the last one loses the level.
 */
public class GameScreen extends BaseScreen {

	private static final int START_BALLS = 20;
	/** The levels GuidePropDlg explains. */
	private static final int[] guideLevels = {11, 31, 51, 71, 251, 281, 91, 13, 24, 20, 341, 501, 601};

	private int ballNum;
	private final Label ballLab = new Label("", labelStyle);
	private final ClickButton add10Btn;
	private final GuidePropDlg guidePropDlg;
	private final LoseDlg loseDlg;
	private final MoreBallDlg moreBallDlg;
	private final PropShopDlg propShopDlg;
	private final AdDlg adDlg;

	public GameScreen(BubbleGame game) {
		super(game);
		Actor board = new Actor();
		board.setSize(WIDTH, HEIGHT);
		board.addListener(new MyClickEvent() {
			@Override
			public void touchUp() {
				ballNum--;
				updateBallNum();
				// Only the tap that brings the count to exactly 0 opens the lose dialog.
				if (ballNum == 0) loseDlg.show();
			}
		});
		stage.addActor(board);
		ballLab.setPosition(WIDTH / 2, 100);
		stage.addActor(ballLab);
		add10Btn = new ClickButton("add10", WIDTH - 240, 60, new MyClickEvent() {
			@Override
			public void touchUp() {
				moreBallDlg.show();
			}
		});
		stage.addActor(add10Btn);

		stage.addActor(guidePropDlg = new GuidePropDlg(game));
		stage.addActor(loseDlg = new LoseDlg(game));
		stage.addActor(moreBallDlg = new MoreBallDlg(game));
		stage.addActor(propShopDlg = new PropShopDlg(game));
		stage.addActor(adDlg = new AdDlg(game));
		// Must come after the +10 button is created, because it shows that button.
		reStartGame();
	}

	@Override
	public void show() {
		super.show();
		// Runs each time setScreen shows this screen, so the guide opens at the start of a listed
		// level.
		for (int level : guideLevels) {
			if (level == game.screenLogic.customNum) guidePropDlg.show();
		}
	}

	public PropShopDlg getPropShopDlg() {
		return propShopDlg;
	}

	public AdDlg getAdDlg() {
		return adDlg;
	}

	public LoseDlg getLoseDlg() {
		return loseDlg;
	}

	/**
	 * Does not refresh the label; call updateBallNum afterwards.
	 */
	public void addBubbles(int num) {
		ballNum += num;
	}

	public void updateBallNum() {
		ballLab.setText("Bubbles: " + ballNum);
	}

	public void hideAdd10Balls() {
		add10Btn.setVisible(false);
	}

	/** Starts the level again: the bubble count back to its start and the +10 button back. */
	public void reStartGame() {
		ballNum = START_BALLS;
		updateBallNum();
		add10Btn.setVisible(true);
	}
}
