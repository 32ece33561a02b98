/*
 * InstanceManager.remove calls onFinalize with the released identifier; target is cast to
 * InstanceManagerApi on each call, which tells Dart to drop its reference.
 */
package finalization;

/**
 * Tells its target, an InstanceManagerApi, that an instance was finalized.
 */
public final class FinalizationListener {
	public final int type;
	public final Object target;

	public FinalizationListener(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	public void onFinalize(long identifier) {
		((webview.pigeon.InstanceManagerApi) target).removeStrongReference(identifier);
	}
}
