// Stand-in for the B4A runtime's Colors keyword.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
	public static final int Black = Color.BLACK, White = Color.WHITE, Red = Color.RED, Gray = Color.GRAY,
			DarkGray = Color.DKGRAY, Transparent = Color.TRANSPARENT;

	public static int ARGB(int alpha, int r, int g, int b) {
		return Color.argb(alpha, r, g, b);
	}

	public static int RGB(int r, int g, int b) {
		return Color.rgb(r, g, b);
	}
}
