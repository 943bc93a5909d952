// Stand-in for the outside disclaimer library com.dis.gpdisclaimer, which no registry serves:
// showDialog puts up a plain disclaimer dialog whose OK button closes it.
package com.dis.gpdisclaimer;

import android.app.Activity;
import android.app.AlertDialog;

public class ReliefActivity {
	public static void showDialog(Activity activity) {
		new AlertDialog.Builder(activity)
			.setTitle("Disclaimer")
			.setMessage("This game is offered as it is, without warranty of any kind.")
			.setPositiveButton("OK", null)
			.show();
	}
}
