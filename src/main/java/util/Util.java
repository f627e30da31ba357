/*
 * Writes error-level entries, with their throwable's stack trace, to Android's log.
 */
package util;

import android.util.Log;

public final class Util
{
	private Util()
	{
	}
	
	public static void log(String tag, String message, Throwable error)
	{
		Log.e(tag, message, error);
	}
}
