// Stand-in for AndEngine's Debug: logs to Android's Log.
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {
	public static void e(Throwable pThrowable) {
		Log.e("AndEngine", String.valueOf(pThrowable.getMessage()), pThrowable);
	}
}
