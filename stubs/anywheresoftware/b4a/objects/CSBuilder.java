// Stand-in for the B4A runtime's CSBuilder: text with colour and size spans, each open until PopAll.
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	private final ArrayList<Object[]> open = new ArrayList<Object[]>();

	public void Initialize() {
		setObject(new SpannableStringBuilder());
	}

	private CSBuilder open(Object span) {
		open.add(new Object[] {span, getObject().length()});
		return this;
	}

	public CSBuilder Color(int color) {
		return open(new ForegroundColorSpan(color));
	}

	public CSBuilder Size(int size) {
		return open(new AbsoluteSizeSpan(size, true));
	}

	public CSBuilder Append(CharSequence text) {
		getObject().append(text);
		return this;
	}

	/** Closes the open spans, the outermost first, so an inner span wins where they overlap. */
	public CSBuilder PopAll() {
		for (Object[] s : open)
			getObject().setSpan(s[0], (Integer) s[1], getObject().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		open.clear();
		return this;
	}
}
