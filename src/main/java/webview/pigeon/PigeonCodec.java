/*
 * Every value written or read consults host.instanceManager at that moment. An instance must
 * therefore be registered before it is sent, and a decoded identifier that is no longer held comes
 * back as null.
 */
package webview.pigeon;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * The standard codec, plus instances held by the host's InstanceManager: such an instance travels
 * as its identifier and is read back as the same instance.
 */
public final class PigeonCodec extends messaging.StandardCodec {
	private static final byte INSTANCE = (byte) 128;

	public final ChromeClientHost host;

	public PigeonCodec(ChromeClientHost host) {
		this.host = host;
	}

	@Override
	protected void writeValue(ByteArrayOutputStream out, Object value) {
		// StandardCodec.writeValue recurses through this override, so instances inside lists are
		// also written by identifier, as with the message [instance, "text", ...] in
		// ChromeClientHostTest.
		Long identifier = host.instanceManager.getIdentifierForStrongReference(value);
		if(identifier != null) {
			out.write(INSTANCE);
			writeLong(out, identifier);
		} else {
			super.writeValue(out, value);
		}
	}

	@Override
	protected Object readValueOfType(byte type, ByteBuffer buffer) {
		if(type == INSTANCE) {
			return host.instanceManager.getInstance(buffer.getLong());
		}
		return super.readValueOfType(type, buffer);
	}
}
