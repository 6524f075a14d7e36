/*
 * Level-failed dialog showing the level number, a retry button and three prop slots. Tapping a
 * slot records its index in the shared DlgPropState and opens the game screen's prop shop for that
 * slot's prop. updatePropNum() later re-applies the prop for the recorded slot. Retry hides the
 * dialog and restarts the game. Close hides it and enters a CustomScreen, or a LoadingScreen when
 * isBadPhone() is true. Each successful hide may also show an interstitial ad.
 */
package com.zalritra.bbl.dialog;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.esotericsoftware.spine.AnimationState;
import com.zalritra.bbl.DlgPropState;
import com.zalritra.bbl.actor.ClickButton;
import com.zalritra.bbl.game.BubbleGame;
import com.zalritra.bbl.screen.BaseScreen;
import com.zalritra.bbl.screen.CustomScreen;
import com.zalritra.bbl.screen.GameScreen;
import com.zalritra.bbl.screen.LoadingScreen;
import com.zalritra.bbl.spine.MySpineActor;
import com.zalritra.bbl.util.MyClickEvent;

public class LoseDlg extends BaseDialog implements CloseDlgInterface {

	Label levelLab;
	/**
	 * Assigned last in the constructor, after the slot listeners that use it. Those listeners read
	 * the field only when tapped, so it is set by then.
	 */
	DlgPropState dlgPropState;

	public LoseDlg(BubbleGame game) {
		super(game, "loseDlg");

		final MySpineActor restartBtn = new MySpineActor("spine/anniu_2.json", "retry", 346.5f - 22, 723 - 603, 469, 145);
		restartBtn.setAnimation("animation2", false, 0);
		restartBtn.setAnnu();
		restartBtn.getAnimationState().addListener(new AnimationState.AnimationStateAdapter() {
			@Override
			public void complete(AnimationState.TrackEntry entry) {
				super.complete(entry);

				// The restart runs only when the current screen is a GameScreen. On any other
				// screen the dialog just hides.
				if (entry.getAnimation().getName().equals("animation3")) {
					hide();

					Screen screen = getGame().getScreen();
					if (screen instanceof GameScreen) {
						((GameScreen)screen).reStartGame();
					}

					restartBtn.setTouchable(Touchable.enabled);
				}
			}
		});

		levelLab = getGroup().findActor("level");

		Group[] groups = new Group[3];
		for (int i = 0; i < groups.length; i++) {
			// Copy of i for the anonymous listener, which needs a final local. j is the tapped
			// slot, 0 to 2, for FileNode_1 to FileNode_3.
			final int j = i;
			groups[i] = getGroup().findActor("FileNode_" + (i + 1));
			actorAddListener(groups[j], new MyClickEvent() {
				@Override
				public void touchUp() {
					dlgPropState.setCurrentBuy(j);

					Screen screen = getGame().getScreen();
					if (screen instanceof GameScreen) {
						GameScreen gameScreen = (GameScreen)screen;
						gameScreen.getPropShopDlg().setProp(dlgPropState.getWhichBuy(j));
						gameScreen.getPropShopDlg().setInGame(false);
						gameScreen.getPropShopDlg().show();
					}
				}
			});
		}

		ClickButton button = new ClickButton("closeannu", 767.5f - 160 , 1080 - 281.5f, new MyClickEvent() {
			@Override
			public void touchUp() {
				closeDlg();
			}
		});
		getGroup().addActor(button);

		getGroup().addActor(restartBtn);

		dlgPropState = new DlgPropState(getGame(), groups);
	}

	@Override
	public void closeDlg() {
		hide();

		// When isBadPhone() is true, setLoadingLoad(1) is called and a LoadingScreen is entered
		// instead of a CustomScreen.
		if (getGame().isBadPhone()) {
			getGame().setLoadingLoad(1);
			((BaseScreen)getGame().getScreen()).setEnterScreen(new LoadingScreen(getGame()));
		} else {
			((BaseScreen)getGame().getScreen()).setEnterScreen(new CustomScreen(getGame()));
		}
	}

	public void updatePropNum() {
		// Re-applies the prop for the slot index saved by the last slot tap.
		dlgPropState.setProp(dlgPropState.getCurrentBuy());
	}

	@Override
	public boolean show() {
		if (super.show()) {
			levelLab.setText(String.valueOf(getGame().screenLogic.customNum));
			// Runs after setText so the centring works from the new level text.
			calcTitleCenter(getGroup().findActor("levelsd"), levelLab);
			// Hands the level number to DlgPropState before any slot tap can call getWhichBuy().
			dlgPropState.setWhichBuy(getGame().screenLogic.customNum);
			return true;
		}
		return false;
	}

	@Override
	public boolean hide() {
		if (super.hide()) {
			// An interstitial is shown only when the ad helper allows one and an ad is ready. The
			// video-pause flag is cleared first, and the showing is reported to two analytics
			// helpers.
			if (getGame().getAdHelper().checkShowInterstitial()) {
				if (getGame().getDoodleHelper().hasInterstitialAdsReady()) {
					BubbleGame.getGame().getAdHelper().setShowVideoPause(false);

					getGame().getDoodleHelper().showInterstitial();
					getGame().getDoodleHelper().flurry("View", "Ads_show", "Ads_show");
					getGame().getDdnaHelper().adShow("insert", "show", "insert");
				}
			}
			return true;
		}
		return false;
	}
}
