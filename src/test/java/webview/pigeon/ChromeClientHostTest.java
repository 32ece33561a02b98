/*
 * Checks the host end to end on an in-process messenger whose handlers play Dart. It covers
 * download events sent to Dart and their replies handled, instance removal reported, codec round
 * trips, and running actions at once on an Activity's UI thread.
 */
package webview.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChromeClientHostTest {
	private static final String PREFIX = "com.abandoft.pigeon.webview_all_android.";

	private final messaging.LocalMessenger messenger = new messaging.LocalMessenger();
	private final ChromeClientHost host = new ChromeClientHost(messenger, RuntimeEnvironment.getApplication(), new ViewConfig());
	private final List<Object> received = new ArrayList<>();

	/**
	 * Plays Dart on one channel: each decoded message is recorded in received, and the reply is
	 * always the fixed answer.
	 */
	private void listen(String channel, messaging.MessageCodec codec, Object answer) {
		new channels.MessageChannel(messenger, PREFIX + channel, codec).setMessageHandler((message, reply) -> {
			received.add(message);
			reply.reply(answer);
		});
	}

	/**
	 * Registers the listener under identifier 2 only when asked, fires a download, then runs the
	 * main looper so the posted work is sent.
	 */
	private DownloadListenerImpl startDownload(Object answer, boolean registered) {
		listen("DownloadListener.onDownloadStart", host.getCodec(), answer);
		DownloadListenerImpl listener = new DownloadListenerImpl(new DownloadListenerApi(host));
		if(registered) {
			host.instanceManager.addDartCreatedInstance(listener, 2);
		}
		listener.onDownloadStart("https://host/f.zip", "agent", "attachment", "application/zip", 10);
		// Still empty because onDownloadStart only posts; the message goes out when the looper
		// idles on the next line.
		assertTrue(received.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		return listener;
	}

	@Test
	public void downloadStartReachesDart() {
		// [null] is the one-element success answer.
		DownloadListenerImpl listener = startDownload(Arrays.asList((Object) null), true);
		// The listener comes back as the same object through its identifier, and the long length
		// arrives as 10L.
		assertEquals(List.of(Arrays.asList(listener, "https://host/f.zip", "agent", "attachment", "application/zip", 10L)), received);
		assertTrue(ShadowLog.getLogsForTag("WebChromeClientImpl").isEmpty());
	}

	@Test
	public void unregisteredListenerSendsNothing() {
		// An unregistered listener has no identifier, and the test shows that no message goes out.
		startDownload(Arrays.asList((Object) null), false);
		assertTrue(received.isEmpty());
	}

	@Test
	public void failedDownloadReplyIsLogged() {
		// A three-element answer is a failure, and its message reaches the log once under the
		// WebChromeClientImpl tag.
		startDownload(Arrays.asList("code", "Dart failed", null), true);
		assertEquals(1, received.size());
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WebChromeClientImpl");
		assertEquals(1, logs.size());
		assertTrue(logs.get(0).msg.startsWith("PigeonError, Message: Dart failed"));
	}

	@Test
	public void activityRunsActionAtOnce() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> ran = new ArrayList<>();
		// The action runs before this call returns, with no looper idling, unlike the
		// application-context host in startDownload.
		new ChromeClientHost(messenger, activity, new ViewConfig()).runOnUiThread(() -> ran.add("ran"));
		assertEquals(List.of("ran"), ran);
	}

	@Test
	public void removedInstanceIsReportedToDart() {
		listen("PigeonInternalInstanceManager.removeStrongReference", messaging.StandardCodec.INSTANCE, null);
		Object instance = new Object();
		host.instanceManager.addDartCreatedInstance(instance, 7);

		host.instanceManager.remove(7);
		// remove(7) sends [7] with the standard codec, which decodes it as [7L].
		assertEquals(List.of(List.of(7L)), received);
		assertFalse(host.instanceManager.containsInstance(instance));
	}

	@Test
	public void codecCarriesValuesAndInstances() {
		Object instance = new Object();
		host.instanceManager.addDartCreatedInstance(instance, 3);
		messaging.MessageCodec codec = host.getCodec();
		// getCodec hands back the same codec object on every call.
		assertSame(codec, host.getCodec());

		List<Object> message = Arrays.asList(instance, "text", 1.5, true, null, List.of(4L));
		List decoded = (List) codec.decodeMessage(codec.encodeMessage(message));
		// assertSame shows that the decoded element is the registered object itself, not an equal
		// one.
		assertSame(instance, decoded.get(0));
		assertEquals(message.subList(1, 6), decoded.subList(1, 6));
	}
}
