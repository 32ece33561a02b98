// Stand-in for Kotlin's Unit: the one value of a call that gives nothing back.
package kotlin;

public final class Unit {
	public static final Unit INSTANCE = new Unit();

	private Unit() {
	}
}
