/*
 * Runs the plug-in's three handlers and then a download event, printing what Dart would see;
 * nothing is asserted, so the output is only for reading.
 */
package webview.pigeon;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebResourceRequest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the plug-in on the in-process messenger and plays Dart's part, printing each reply. Its
 * name keeps it out of `mvn test`; the README gives the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class PigeonPluginExample {
	private static final String PREFIX = "com.abandoft.pigeon.webview_all_android.";

	private final messaging.LocalMessenger messenger = new messaging.LocalMessenger();
	private final PigeonPlugin plugin = new PigeonPlugin();

	/**
	 * LocalMessenger answers at once, so each reply prints before send returns.
	 */
	private void send(String channel, Object message) {
		new channels.MessageChannel(messenger, PREFIX + channel, plugin.host.getCodec())
			.send(message, reply -> System.out.println(channel + " " + message + " -> "
				// An error reply is [code, message, details]; the details hold a stack trace.
				+ (((List) reply).size() > 1 ? ((List) reply).subList(0, 2) : reply)));
	}

	@Test
	public void run() {
		// Must come first: it creates plugin.host, which send and the lines below read.
		plugin.onAttachedToEngine(messenger, RuntimeEnvironment.getApplication());

		send("WebViewClient.pigeon_defaultConstructor", List.of(1L));
		WebViewClientImpl client = (WebViewClientImpl) plugin.host.instanceManager.getInstance(1);
		// The host codec writes client as its identifier 1, and the handler receives the same
		// object.
		send("WebViewClient.setSynchronousReturnValueForShouldOverrideUrlLoading", List.of(client, true));
		System.out.println("shouldOverrideUrlLoading -> " + client.shouldOverrideUrlLoading(null, (WebResourceRequest) null));
		send("ResultWrapper.fromString", List.of("42"));
		// Long.valueOf rejects this text, so an error reply prints as its code and message.
		send("ResultWrapper.fromString", List.of("forty-two"));

		DownloadListenerImpl listener = new DownloadListenerImpl(new DownloadListenerApi(plugin.host));
		// Registered so that the codec can send the listener by identifier.
		plugin.host.instanceManager.addDartCreatedInstance(listener, 2);
		new channels.MessageChannel(messenger, PREFIX + "DownloadListener.onDownloadStart", plugin.host.getCodec())
			.setMessageHandler((message, reply) -> {
				System.out.println("Dart received on DownloadListener.onDownloadStart: " + message);
				// An empty list counts as success.
				reply.reply(List.of());
			});
		listener.onDownloadStart("https://example.com/file.zip", "ExampleAgent", "attachment; filename=file.zip", "application/zip", 1024);
		// Dart's side prints only now, when the posted download work runs.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
