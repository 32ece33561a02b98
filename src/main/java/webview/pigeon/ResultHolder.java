/*
 * Splits a boxed kotlin.Result into its success value, its exception and a failure flag, all at
 * construction. sendResult wraps a plain value as a successful Result and passes it to a
 * one-argument callback.
 */
package webview.pigeon;

import kotlin.Result;

public final class ResultHolder {
	// Boxed kotlin.Result value.
	public final Object value;

	public final Object result;
	public final Throwable error;
	public final boolean isFailure;

	public ResultHolder(Object obj) {
		value = obj;
		boolean failure = Result.isFailure_impl(value);
		Object successValue = value;
		// A failure stores null as the result. A success whose value is null also stores null, so
		// check isFailure rather than comparing the result to null.
		if(failure) {
			successValue = null;
		}
		result = successValue;
		error = Result.exceptionOrNull_impl(value);
		isFailure = Result.isFailure_impl(value);
	}

	public static final void sendResult(Object obj, kotlin.jvm.functions.Function1 callback) {
		// Confirms that the callback takes exactly one argument before invoking it with the
		// wrapped success.
		kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(callback, 1);
        callback.invoke(Result.box_impl(Result.constructor_impl(obj)));
    }
}
