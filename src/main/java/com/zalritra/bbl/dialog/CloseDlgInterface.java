/*
 * Declares one no-argument closeDlg() action.
 */
package com.zalritra.bbl.dialog;

public interface CloseDlgInterface {

	void closeDlg();
}
