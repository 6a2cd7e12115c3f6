// Stand-in for the Reflection library: a touch listener on Target that raises a sub with the view's tag, the action,
// x, y and the event, and consumes the touch when the sub returns true.
package anywheresoftware.b4a.agraham.reflection;

import android.view.View;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	public void SetOnTouchListener(final BA ba, String sub) {
		final String event = sub.toLowerCase(BA.cul);
		((View) Target).setOnTouchListener((v, e) -> Boolean.TRUE.equals(
				ba.raiseEvent(v, event, v.getTag(), e.getAction(), e.getX(), e.getY(), e)));
	}
}
