/*
 * wrapResult gives a one-element list, the shape of a success reply to Dart; fromString turns
 * decimal text such as "42" into 42L.
 */
package results;

import java.util.List;

public final class ResultWrapper {

	public static List wrapResult(Object value) {
		return kotlin.collections.CollectionsKt.listOf(value);
	}

	/**
	 * Parses decimal text; other text throws NumberFormatException.
	 */
	public static Long fromString(String text) {
		return Long.valueOf(text);
	}
}
