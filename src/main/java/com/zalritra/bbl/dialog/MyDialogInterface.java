/*
 * Declares the show and hide pair, each returning a boolean result.
 */
package com.zalritra.bbl.dialog;

public interface MyDialogInterface {

	boolean show();
	boolean hide();
}
