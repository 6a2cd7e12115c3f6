// Stand-in for the B4A runtime's Canvas: draws on a bitmap that becomes the view's background, over what it was.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	private View view;
	private Canvas canvas;

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}

	public void Initialize(View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		int w = Math.max(1, Math.max(view.getWidth(), lp == null ? 0 : lp.width));
		int h = Math.max(1, Math.max(view.getHeight(), lp == null ? 0 : lp.height));
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		Drawable background = view.getBackground();
		if (background != null) {
			background.setBounds(0, 0, w, h);
			background.draw(canvas);
		}
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
		this.view = view;
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawLine(x1, y1, x2, y2, paint);
		// This stub redraws the view after every line, whereas in B4A drawings appear only once
		// the target view is invalidated.
		view.invalidate();
	}
}
