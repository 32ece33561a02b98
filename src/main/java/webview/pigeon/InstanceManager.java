/*
 * Keeps two maps in step, identifier to instance and instance to identifier.
 * addDartCreatedInstance fills them and remove empties them, and remove also reports the
 * identifier through the FinalizationListener so Dart can drop its side. PigeonCodec reads both
 * maps while encoding and decoding.
 */
package webview.pigeon;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Holds the instances that Dart knows by identifier. Instances are compared by identity.
 */
public final class InstanceManager {
	public final finalization.FinalizationListener finalizationListener;
	private final Map<Long, Object> instances = new HashMap<>();
	/**
	 * Keyed by identity, so two equal but distinct objects each get their own identifier.
	 */
	private final Map<Object, Long> identifiers = new IdentityHashMap<>();

	public InstanceManager(finalization.FinalizationListener finalizationListener) {
		this.finalizationListener = finalizationListener;
	}

	public void addDartCreatedInstance(Object instance, long identifier) {
		// Checked before either put, so a duplicate identifier leaves both maps unchanged.
		if(instances.containsKey(identifier)) {
			throw new IllegalArgumentException("Identifier has already been added: " + identifier);
		}
		instances.put(identifier, instance);
		identifiers.put(instance, identifier);
	}

	public boolean containsInstance(Object instance) {
		return identifiers.containsKey(instance);
	}

	public Object getInstance(long identifier) {
		return instances.get(identifier);
	}

	public Long getIdentifierForStrongReference(Object instance) {
		return identifiers.get(instance);
	}

	/**
	 * Releases the instance and reports its identifier to the finalization listener.
	 */
	public void remove(long identifier) {
		// An unknown identifier removes nothing, since instances.remove gives null, yet the
		// listener is still told.
		identifiers.remove(instances.remove(identifier));
		finalizationListener.onFinalize(identifier);
	}
}
