/*
 * Plain JUnit checks, with no Android runner, of MessageHandler's helpers, which build exceptions
 * from their pieces, and of deviceFrame, which returns the frame it is given.
 */
package webview.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.IOException;

import org.junit.Test;

public class MessageHandlerTest {

	@Test
	public void throwHelpersAndDeviceFrame() {
		// The text argument comes before the number in the message: "bad: " then 7.
		assertEquals("bad: 7", assertThrows(IOException.class,
			() -> MessageHandler.throwIoException(7, "bad: ")).getMessage());
		assertEquals("Index 5 out of 3", assertThrows(IndexOutOfBoundsException.class,
			() -> MessageHandler.throwIndexOutOfBounds("Index ", 5, " out of ", 3, "")).getMessage());
		// Here too the text given second leads: "no field " then "x".
		assertEquals("no field x", assertThrows(NoSuchFieldException.class,
			() -> MessageHandler.throwNoSuchField("x", "no field ")).getMessage());

		frame.DeviceFrame deviceFrame = new frame.DeviceFrame();
		assertSame(deviceFrame, new MessageHandler(0).deviceFrame(deviceFrame));
	}
}
