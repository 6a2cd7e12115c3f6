// Stand-in for the B4A Phone library's PackageManager.
package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PackageManagerWrapper {
	/** The launch intent of an installed package; not initialized when there is none. */
	public IntentWrapper GetApplicationIntent(String packageName) {
		IntentWrapper w = new IntentWrapper();
		w.setObject(BA.applicationContext.getPackageManager().getLaunchIntentForPackage(packageName));
		return w;
	}
}
