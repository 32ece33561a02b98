/*
 * createFailure boxes a Throwable as a failed kotlin Result, which ResultHolder reads back; concat
 * joins four parts in order.
 */
package webview.pigeon;

import kotlin.Result;

public final class PigeonUtils {

	public static Result createFailure(Throwable th) {
		return Result.box_impl(Result.constructor_impl(new Result.Failure(th)));
	}

	public static String concat(String first, Object second, String third, String fourth) {
		return first + second + third + fourth;
	}
}
