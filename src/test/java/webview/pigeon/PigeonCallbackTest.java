/*
 * Checks how PigeonCallback handles replies for several type numbers, with lambdas as targets, and
 * how ResultHolder reads boxed Results.
 */
package webview.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PigeonCallbackTest {

	@Test
	public void newInstanceRepliesReachListener() {
		List<Object> results = new ArrayList<>();
		// An empty list counts as success for type 1.
		new PigeonCallback(1, (ResultListener) results::add).reply(new ArrayList<>());
		// Three elements become a PigeonError carrying them as code, message and details.
		new PigeonCallback(2, (ResultListener) results::add).reply(Arrays.asList("code", "failed", "details"));
		// A null answer, as when nobody listens, becomes a channel-error naming the
		// X509Certificate.pigeon_newInstance channel.
		new PigeonCallback(2, (ResultListener) results::add).reply(null);

		assertFalse(new ResultHolder(results.get(0)).isFailure);
		PigeonError error = (PigeonError) new ResultHolder(results.get(1)).error;
		assertEquals(Arrays.asList("code", "failed", "details"), Arrays.asList(error.code, error.message, error.details));
		PigeonError channelError = (PigeonError) new ResultHolder(results.get(2)).error;
		assertEquals("channel-error", channelError.code);
		assertTrue(channelError.message.contains("X509Certificate.pigeon_newInstance"));
	}

	@Test
	public void keyEventReplyCallsOnHandled() throws JSONException {
		List<Boolean> handled = new ArrayList<>();
		keyevent.KeyEventResponseHandler handler = handled::add;
		// Type 3 wraps a type 0 callback around the handler. The JSON replies below give true only
		// when handled is true, and false for null or a missing key.
		PigeonCallback callback = new PigeonCallback(3, new PigeonCallback(0, handler));

		callback.reply(new JSONObject().put("handled", true));
		callback.reply(null);
		callback.reply(new JSONObject());
		assertEquals(List.of(true, false, false), handled);
	}

	@Test
	public void resultHolderSplitsResults() {
		RuntimeException failure = new RuntimeException("failed");
		ResultHolder failed = new ResultHolder(PigeonUtils.createFailure(failure));
		assertTrue(failed.isFailure);
		assertEquals(failure, failed.error);
		// A failure carries no result value.
		assertNull(failed.result);

		List<Object> sent = new ArrayList<>();
		// sendResult hands the function a boxed success, which is read back here.
		ResultHolder.sendResult("value", sent::add);
		ResultHolder success = new ResultHolder(sent.get(0));
		assertFalse(success.isFailure);
		assertNull(success.error);
	}
}
