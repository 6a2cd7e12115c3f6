// Stand-in for the Dialogs library's InputDialog: a modal dialog with one text field.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
	private String input = "", hint = "";
	private int response;

	public void setInput(String input) {
		this.input = input;
	}

	public String getInput() {
		return input;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public int getResponse() {
		return response;
	}

	/** Shows the dialog and returns, once it is closed, the button pressed (DialogResponse CANCEL when none was). */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
		final EditText edit = new EditText(ba.context);
		edit.setText(input);
		edit.setHint(hint);
		response = DialogInterface.BUTTON_NEUTRAL;
		DialogInterface.OnClickListener click = (d, which) -> response = which;
		AlertDialog.Builder b = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message).setView(edit);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		Msgbox.showAndWait(b.create());
		input = edit.getText().toString();
		return response;
	}
}
