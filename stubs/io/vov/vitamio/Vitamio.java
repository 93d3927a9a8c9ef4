/* Stand-in for Vitamio: playback goes to Android's own player, so there is no native library to set up. */
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {

	/**
	 * Always true in this stub. Vitamio's checks whether its native libraries have been set up.
	 */
	public static boolean isInitialized(Context context) {
		return true;
	}
}
