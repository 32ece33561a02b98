/*
 * Handles two kinds of channel traffic, depending on its type and target. Its handler side treats
 * the target as a ManagerHolder. It creates a WebViewClientImpl bound to that holder, registers it
 * under the identifier Dart sent, and replies with a wrapped null or an error list. Its reply
 * side, for types 1 and 2, treats the target as a ResultListener. It decodes Dart's answer to a
 * WebViewPoint or X509Certificate new-instance call into a Unit success or a failure. For any
 * other type, the target is another PigeonCallback whose own target is a key-event handler, and
 * that handler is told whether Dart handled the event.
 */
package webview.pigeon;

import android.util.Log;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class PigeonCallback implements messaging.ChannelHandler, messaging.ChannelReply {

	public final int type;
	public final Object target;

	public PigeonCallback(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public void onMessage(Object arg, replies.Responder result) {
		List list;
		// The cast does not check the type, so onMessage works only on instances built with a
		// ManagerHolder target.
		ManagerHolder managerHolder = (ManagerHolder) this.target;
		arg.getClass();
		List values = (List) arg;
		Object obj = values.get(0);
		obj.getClass();
		// The first argument must be a non-null Long identifier. A null or another type fails
		// before the try block and is not turned into an error reply.
		long longValue = (Long) obj;
		try {
			// Any exception from building or registering the client is caught below and sent back
			// as an error list.
			managerHolder.host.instanceManager.addDartCreatedInstance(new WebViewClientImpl(managerHolder), longValue);
			list = results.ResultWrapper.wrapResult(null);
		} catch(Throwable th) {
			if(th instanceof PigeonError) {
				PigeonError error = (PigeonError) th;
				list = kotlin.collections.CollectionsKt.listOf(error.code, error.message, error.details);
			} else {
				list = kotlin.collections.CollectionsKt.listOf(new String[]{
					th.getClass().getSimpleName(), 
					th.toString(), 
					PigeonUtils.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(
						th))
				});
			}
		}
		// Exactly one reply is sent on both paths.
		result.reply(list);
	}

	@Override
	public void reply(Object response) {
		switch(this.type) {
			case 1: {
				ResultListener listener = (ResultListener) this.target;
				PigeonError error = null;
				if(response instanceof List) {
					List values = (List) response;
					// A list of more than one element is read as code, message and details. An
					// empty or one-element list leaves error null and counts as success.
					if(values.size() > 1) {
						Object obj = values.get(0);
						obj.getClass();
						String code = (String) obj;
						Object obj2 = values.get(1);
						obj2.getClass();
						String message = (String) obj2;
						String details = (String) values.get(2);
						error = new PigeonError(code, message, details);
					}
					if(error != null) {
						listener.onResult(Result.box_impl(Result.constructor_impl(new Result.Failure(
							error))));
					} else {
						listener.onResult(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
					}
				} else {
					// A response that is not a List means the channel could not be reached, and
					// the listener still gets a failure.
					PigeonError channelError = new PigeonError("channel-error", 
						"Unable to establish connection on channel: " +
						"'com.abandoft.pigeon.webview_all_android.WebViewPoint" +
						".pigeon_newInstance'.", "");
					listener.onResult(Result.box_impl(Result.constructor_impl(new Result.Failure(
						channelError))));
				}
				return;
			}
			case 2: {
				ResultListener listener = (ResultListener) this.target;
				PigeonError error = null;
				if(response instanceof List) {
					List values = (List) response;
					if(values.size() > 1) {
						Object obj = values.get(0);
						obj.getClass();
						String code = (String) obj;
						Object obj2 = values.get(1);
						obj2.getClass();
						String message = (String) obj2;
						String details = (String) values.get(2);
						error = new PigeonError(code, message, details);
					}
					if(error != null) {
						listener.onResult(Result.box_impl(Result.constructor_impl(new Result.Failure(
							error))));
					} else {
						listener.onResult(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
					}
				} else {
					PigeonError channelError = new PigeonError("channel-error", 
						"Unable to establish connection on channel: " +
						"'com.abandoft.pigeon.webview_all_android.X509Certificate" +
						".pigeon_newInstance'.", "");
					listener.onResult(Result.box_impl(Result.constructor_impl(new Result.Failure(
						channelError))));
				}
				return;
			}
			default: {
				// The target here is another PigeonCallback, and its own target must be a
				// key-event response handler.
				PigeonCallback callback = (PigeonCallback) this.target;
				boolean handled = false;
				// A null response, a missing or non-boolean "handled" key, or a JSON error all
				// leave handled false. A JSON error is logged first.
				if(response != null) {
					try {
						JSONObject json = (JSONObject) response;
						handled = json.getBoolean("handled");
					} catch(JSONException e) {
						Log.e("KeyEventChannel", "Unable to unpack JSON " +
							"message: " + e);
					}
				}
				((keyevent.KeyEventResponseHandler) callback.target).onHandled(handled);
				return;
			}
		}
	}
}
