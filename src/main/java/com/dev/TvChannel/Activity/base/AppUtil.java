/*
 * Defines the HTTP verbs a caller passes to httpPOST; HomeActivity passes POST.
 */
package com.dev.TvChannel.Activity.base;

public class AppUtil {
	public enum METHOD {
		GET, POST, DELETE, PUT
	};
}
