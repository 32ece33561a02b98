/*
 * Plays Dart against a freshly attached plug-in in each test. It checks each channel's success
 * answer and the error replies, whose first element is the thrown exception's simple class name.
 */
package webview.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Dart's calls to the started plug-in, through the messenger. */
@RunWith(RobolectricTestRunner.class)
public class PigeonPluginTest {
	private static final String CONSTRUCTOR = "WebViewClient.pigeon_defaultConstructor";
	private static final String SET_ANSWER = "WebViewClient.setSynchronousReturnValueForShouldOverrideUrlLoading";
	private static final String PARSE = "ResultWrapper.fromString";
	/**
	 * A void call's success answer: a list holding one null.
	 */
	private static final List<Object> SUCCESS = Arrays.asList((Object) null);

	private final messaging.LocalMessenger messenger = new messaging.LocalMessenger();
	private final PigeonPlugin plugin = new PigeonPlugin();

	@Before
	public void start() {
		plugin.onAttachedToEngine(messenger, RuntimeEnvironment.getApplication());
	}

	/**
	 * answer[0] is set inside the callback, which LocalMessenger runs before send returns; the
	 * array gives the lambda something it can write into.
	 */
	private Object send(String channel, Object message) {
		Object[] answer = new Object[1];
		new channels.MessageChannel(messenger, "com.abandoft.pigeon.webview_all_android." + channel,
			plugin.host.getCodec()).send(message, reply -> answer[0] = reply);
		return answer[0];
	}

	@Test
	public void dartCreatesWebViewClient() {
		assertEquals(SUCCESS, send(CONSTRUCTOR, List.of(1L)));
		assertTrue(plugin.host.instanceManager.getInstance(1) instanceof WebViewClientImpl);

		// Identifier 1 is already held, so InstanceManager rejects the second construction.
		List reply = (List) send(CONSTRUCTOR, List.of(1L));
		assertEquals("IllegalArgumentException", reply.get(0));
	}

	@Test
	public void dartSetsShouldOverrideUrlLoadingAnswer() {
		send(CONSTRUCTOR, List.of(1L));
		WebViewClientImpl client = (WebViewClientImpl) plugin.host.instanceManager.getInstance(1);

		// client travels as identifier 1 and decodes to the same object.
		assertEquals(SUCCESS, send(SET_ANSWER, Arrays.asList(client, true)));
		assertTrue(client.shouldOverrideUrlLoading(null, (WebResourceRequest) null));
	}

	@Test
	public void plainWebViewClientCannotTakeAnswer() {
		WebViewClient plain = new WebViewClient();
		// A plain WebViewClient decodes fine but is not a WebViewClientImpl, so setting the answer
		// fails.
		plugin.host.instanceManager.addDartCreatedInstance(plain, 5);

		List reply = (List) send(SET_ANSWER, Arrays.asList(plain, true));
		assertEquals("IllegalStateException", reply.get(0));
		assertTrue(((String) reply.get(1)).contains("doesn't support setting"));
	}

	@Test
	public void dartParsesNumberText() {
		assertEquals(List.of(42L), send(PARSE, List.of("42")));
		// Long.valueOf throws NumberFormatException, which is reported by its class name.
		assertEquals("NumberFormatException", ((List) send(PARSE, List.of("forty-two"))).get(0));
	}
}
