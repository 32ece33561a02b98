// Stand-in for the Flutter engine's standard message codec: null, booleans, whole numbers (read
// back as Long), doubles, Strings and Lists. Subclasses add types through writeValue and
// readValueOfType.
package messaging;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class StandardCodec implements MessageCodec {
	public static final StandardCodec INSTANCE = new StandardCodec();

	private static final byte NULL = 0;
	private static final byte TRUE = 1;
	private static final byte FALSE = 2;
	private static final byte LONG = 3;
	private static final byte DOUBLE = 4;
	private static final byte STRING = 5;
	private static final byte LIST = 6;

	@Override
	public ByteBuffer encodeMessage(Object message) {
		if(message == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writeValue(out, message);
		return ByteBuffer.wrap(out.toByteArray());
	}

	@Override
	public Object decodeMessage(ByteBuffer message) {
		// Bytes left after the value are ignored here; Flutter's StandardMessageCodec throws when
		// a message has trailing bytes.
		return message == null ? null : readValue(message);
	}

	protected void writeValue(ByteArrayOutputStream out, Object value) {
		if(value == null) {
			out.write(NULL);
		} else if(value instanceof Boolean) {
			out.write((Boolean) value ? TRUE : FALSE);
		} else if(value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
			out.write(LONG);
			writeLong(out, ((Number) value).longValue());
		} else if(value instanceof Double || value instanceof Float) {
			out.write(DOUBLE);
			out.writeBytes(ByteBuffer.allocate(8).putDouble(((Number) value).doubleValue()).array());
		} else if(value instanceof String) {
			byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
			out.write(STRING);
			writeLong(out, bytes.length);
			out.writeBytes(bytes);
		} else if(value instanceof List) {
			List<?> list = (List<?>) value;
			out.write(LIST);
			writeLong(out, list.size());
			for(Object item : list) {
				writeValue(out, item);
			}
		} else {
			throw new IllegalArgumentException("Unsupported value: " + value);
		}
	}

	protected static void writeLong(ByteArrayOutputStream out, long value) {
		out.writeBytes(ByteBuffer.allocate(8).putLong(value).array());
	}

	protected final Object readValue(ByteBuffer buffer) {
		return readValueOfType(buffer.get(), buffer);
	}

	protected Object readValueOfType(byte type, ByteBuffer buffer) {
		switch(type) {
			case NULL:
				return null;
			case TRUE:
				return true;
			case FALSE:
				return false;
			case LONG:
				return buffer.getLong();
			case DOUBLE:
				return buffer.getDouble();
			case STRING: {
				byte[] bytes = new byte[(int) buffer.getLong()];
				buffer.get(bytes);
				return new String(bytes, StandardCharsets.UTF_8);
			}
			case LIST: {
				int size = (int) buffer.getLong();
				List<Object> list = new ArrayList<>(size);
				for(int i = 0; i < size; i++) {
					list.add(readValue(buffer));
				}
				return list;
			}
			default:
				throw new IllegalArgumentException("Message corrupted, unknown type " + type);
		}
	}
}
