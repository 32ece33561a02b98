package webview.pigeon;

import android.util.Log;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * For onMessage, target must be a ManagerHolder. For reply, types 1 and 2 expect a ResultListener;
 * any other type expects a PigeonCallback whose target is a KeyEventResponseHandler.
 */
public final class PigeonCallback implements messaging.ChannelHandler, messaging.ChannelReply {

	public final int type;
	public final Object target;

	public PigeonCallback(int id, Object arg2) {
		this.type = id;
		this.target = arg2;
	}

	@Override
	public void onMessage(Object arg, replies.Responder result) {
		List list;
		ManagerHolder managerHolder = (ManagerHolder) this.target;
		arg.getClass();
		List values = (List) arg;
		Object obj = values.get(0);
		// A null or non-Long identifier throws before the try, so no reply is sent.
		obj.getClass();
		long longValue = (Long) obj;
		try {
			managerHolder.host.instanceManager.addDartCreatedInstance(new WebViewClientImpl(managerHolder), longValue);
			list = results.ResultWrapper.wrapResult(null);
		} catch(Throwable th) {
			if(th instanceof PigeonError) {
				PigeonError cst = (PigeonError) th;
				list = kotlin.collections.CollectionsKt.listOf(cst.code, cst.message, cst.details);
			} else {
				list = kotlin.collections.CollectionsKt.listOf(new String[]{
					th.getClass().getSimpleName(), 
					th.toString(), 
					PigeonUtils.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(
						th))
				});
			}
		}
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
					// More than one element means failure with [code, message, details]. Zero or
					// one element means success, and a non-List means the channel was unreachable.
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
					PigeonError error4 = new PigeonError("channel-error", 
						"Unable to establish connection on channel: " +
						"'com.abandoft.pigeon.webview_all_android.WebViewPoint" +
						".pigeon_newInstance'.", "");
					listener.onResult(Result.box_impl(Result.constructor_impl(new Result.Failure(
						error4))));
				}
				return;
			}
			case 2: {
				ResultListener listener = (ResultListener) this.target;
				PigeonError error5 = null;
				if(response instanceof List) {
					List values2 = (List) response;
					if(values2.size() > 1) {
						Object obj3 = values2.get(0);
						obj3.getClass();
						String code2 = (String) obj3;
						Object obj4 = values2.get(1);
						obj4.getClass();
						String message2 = (String) obj4;
						String details2 = (String) values2.get(2);
						error5 = new PigeonError(code2, message2, details2);
					}
					if(error5 != null) {
						listener.onResult(Result.box_impl(Result.constructor_impl(new Result.Failure(
							error5))));
					} else {
						listener.onResult(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
					}
				} else {
					PigeonError error7 = new PigeonError("channel-error", 
						"Unable to establish connection on channel: " +
						"'com.abandoft.pigeon.webview_all_android.X509Certificate" +
						".pigeon_newInstance'.", "");
					listener.onResult(Result.box_impl(Result.constructor_impl(new Result.Failure(
						error7))));
				}
				return;
			}
			// Key-event path. A null response, or JSON without a boolean "handled", counts as not
			// handled. onHandled is still called either way.
			default: {
				PigeonCallback callback = (PigeonCallback) this.target;
				boolean handled = false;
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
