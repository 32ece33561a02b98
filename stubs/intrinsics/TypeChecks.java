// Stand-in for Kotlin's check that an object is a function of the given arity; null passes.
package intrinsics;

public final class TypeChecks {
	public static Object checkArity(int arity, Object function) {
		if(function != null && !(arity == 1 && function instanceof functions.Callback)) {
			throw new ClassCastException(function.getClass().getName() + " cannot be cast to a function of arity " + arity);
		}
		return function;
	}
}
