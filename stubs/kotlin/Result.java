// Stand-in for Kotlin's Result, with the members that the plug-in calls under the names it uses;
// kotlin-stdlib's own Result names them so that Java cannot call them, and this class comes first.
// A raw value is either the success value or a Failure; box_impl wraps it. The _impl readers take
// a raw value or a boxed Result.
package kotlin;

public final class Result {
	public final Object value;

	private Result(Object value) {
		this.value = value;
	}

	public static Object constructor_impl(Object value) {
		return value;
	}

	public static Result box_impl(Object value) {
		return new Result(value);
	}

	/**
	 * Kotlin's own isFailure-impl tests only a raw value, so it answers false for a boxed Result;
	 * this stub unwraps it first.
	 */
	public static boolean isFailure_impl(Object value) {
		return unbox(value) instanceof Failure;
	}

	public static Throwable exceptionOrNull_impl(Object value) {
		Object raw = unbox(value);
		return raw instanceof Failure ? ((Failure) raw).exception : null;
	}

	private static Object unbox(Object value) {
		return value instanceof Result ? ((Result) value).value : value;
	}

	public static final class Failure {
		public final Throwable exception;

		public Failure(Throwable exception) {
			this.exception = exception;
		}
	}
}
