/*
 * Offers ten extra bubbles for 150 coins during a level. The dialog slides in from the left and
 * out to the right, replacing BaseDialog's show and hide. When the play-on button's animation3
 * finishes, a player with enough coins is charged, the game screen gets ten bubbles and refreshes
 * its counters, and the dialog hides; otherwise the game screen's ad dialog opens. escCtrl records
 * whether the dialog is shown, so a repeated show or hide returns false and does nothing.
 */
package com.zalritra.bbl.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.esotericsoftware.spine.AnimationState;
import com.zalritra.bbl.actor.ClickButton;
import com.zalritra.bbl.game.BubbleGame;
import com.zalritra.bbl.level.StatisticaData;
import com.zalritra.bbl.screen.BaseScreen;
import com.zalritra.bbl.screen.GameScreen;
import com.zalritra.bbl.spine.MySpineActor;
import com.zalritra.bbl.util.MyClickEvent;

public class MoreBallDlg extends BaseDialog {

	/**
	 * The group's x at construction. Each slide starts or ends here, 400 units to one side.
	 */
	float oriX;

	public MoreBallDlg(BubbleGame game) {
		super(game, "moreBubblesDlg");

		ClickButton button = new ClickButton("closeannu", 912.5f - 151.5f, 709, new MyClickEvent() {
			@Override
			public void touchUp() {
				hide();
			}
		});
		getGroup().addActor(button);

		oriX = getGroup().getX();

		final MySpineActor playOnBtn = new MySpineActor("spine/anniu_2.json", "playon", 568.5f - 115, 723 - 607.5f, 469, 145);
		playOnBtn.setAnnu();
		playOnBtn.setAnimation("animation2", false, 0);
		playOnBtn.getAnimationState().addListener(new AnimationState.AnimationStateAdapter() {
			@Override
			public void complete(AnimationState.TrackEntry entry) {
				super.complete(entry);

				if (entry.getAnimation().getName().equals("animation3")) {

					GameScreen gameScreen = (GameScreen)getGame().getScreen();

					long coin = getGame().getGameData().getCoinNum();

					// Exactly 150 coins is enough. With 200 coins, 50 are left and ten bubbles are
					// added; with 149, the ad dialog opens and nothing is charged.
					if (coin >= 150) {
						long coinLeft = coin - 150;
						getGame().getGameData().setCoinNum(coinLeft);
						getGame().getDdnaHelper().itemUsed("6", StatisticaData.PropName[5], 150, getGame().screenLogic.customNum, !getGame().getGameData().getlevelWinFirst(getGame().screenLogic.customNum), 6, StatisticaData.UseCoinName[5], (int)coinLeft);
						gameScreen.addBubbles(10);

						gameScreen.updateBallNum();

						gameScreen.hideAdd10Balls();

						getGame().getDoodleHelper().levelFlurry("Level", "level_morebubble", getGame().screenLogic.customNum);

						hide();
					} else {
						gameScreen.getAdDlg().show();
					}

					// Re-enabled in both branches so the button can be pressed again.
					playOnBtn.setTouchable(Touchable.enabled);
				}
			}
		});
		getGroup().addActor(playOnBtn);

		final MySpineActor ringActor = new MySpineActor("spine/guangquan.json");
		ringActor.setAnimation("animation", false);
		// Plays animation once, then switches to animation2 when it completes. A finished
		// animation3 likewise leads to animation4.
		ringActor.getAnimationState().addListener(new AnimationState.AnimationStateAdapter() {
			@Override
			public void complete(AnimationState.TrackEntry entry) {
				super.complete(entry);

				if (entry.getAnimation().getName().equals("animation")) {
					ringActor.setAnimation("animation2");
				} else if (entry.getAnimation().getName().equals("animation3")) {
					ringActor.setAnimation("animation4");
				}
			}
		});
		ringActor.setPosition(220 + 232, 723 - 263, Align.center);
		// Inserted right after Image_3 in the group's child order, so it is drawn above that
		// image.
		getGroup().addActorAfter(getGroup().findActor("Image_3"), ringActor);
	}

	@Override
	public boolean show() {
		// If the dialog is already shown, nothing changes and false is returned.
		if (escCtrl) return false;
		setTouchable(Touchable.enabled);
		escCtrl = true;

		// Disabled while the dialog is open and enabled again in hide().
		stopClickActor.setTouchable(Touchable.disabled);

		((BaseScreen)getGame().getScreen()).showMask(this, true);

		setVisible(true);

		// Clearing actions cancels a slide still running from hide(), whose final steps would
		// otherwise make the dialog invisible again.
		getGroup().clearActions();

		// Jumps at once to oriX - 400, becomes visible, then eases to oriX over 0.3 seconds.
		// Because hide() leaves the group at oriX + 400, it always enters from the left.
		getGroup().addAction(
				Actions.sequence(
						Actions.moveTo(oriX - 400f, getGroup().getY()),
						Actions.visible(true),
						Actions.moveTo(
								oriX,
								getGroup().getY(),
								0.3f,
								Interpolation.pow5Out
						)
				)
		);

		((BaseScreen)getGame().getScreen()).showCoinPanel(true);

		return true;
	}

	@Override
	public boolean hide() {
		// If the dialog is not shown, nothing changes and false is returned.
		if (!escCtrl) return false;
		escCtrl = false;
		setTouchable(Touchable.disabled);

		stopClickActor.setTouchable(Touchable.enabled);

		((BaseScreen)getGame().getScreen()).showMask(this, false);

		getGroup().clearActions();

		// Eases to oriX + 400 over 0.3 seconds. Only after the slide ends are the group and then
		// the dialog itself made invisible.
		getGroup().addAction(
				Actions.sequence(
						Actions.moveTo(
								oriX + 400f,
								getGroup().getY(),
								0.3f,
								Interpolation.pow5In
						),
						Actions.visible(false),
						Actions.run(new Runnable() {
							@Override
							public void run() {
								setVisible(false);
							}
						})
				)
		);

		((BaseScreen)getGame().getScreen()).showCoinPanel(false);

		return true;
	}
}
