// Stand-in for Kotlin's listOf, handing on to the JDK.
package collections;

import java.util.Arrays;
import java.util.List;

public final class Lists {
	public static List listOf(Object... values) {
		return Arrays.asList(values);
	}
}
