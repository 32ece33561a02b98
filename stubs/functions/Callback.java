// Stand-in for Kotlin's one-argument function type.
package functions;

public interface Callback {
	void invoke(Object value);
}
