/*
 * Fits where a Kotlin Function1 takes a call's Result: ResultHolder unpacks it, only failures go
 * to ChromeClientHost.logError, and Unit is always returned.
 */
package webview.pigeon;

/**
 * Receives the boxed Result of a call to Dart and logs a failure.
 */
public final class ResultCallback implements kotlin.jvm.functions.Function1 {
	public final int type;

	public ResultCallback(int type) {
		this.type = type;
	}

	@Override
	public Object invoke(Object result) {
		ResultHolder holder = new ResultHolder(result);
		if(holder.isFailure) {
			ChromeClientHost.logError(holder.error);
		}
		return kotlin.Unit.INSTANCE;
	}
}
