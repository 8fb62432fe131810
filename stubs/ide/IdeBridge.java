// Stand-in for the on-device IDE's bridge, a host that this machine lacks.
// It takes the activity and does nothing, so the app runs without that IDE.
package ide;

import android.app.Activity;

public class IdeBridge {
	public static void attach(Activity activity, String host) {
	}
}
