/*
 * Acts as a channel handler, a reply handler, a frame mapper and a set of throw helpers, with the
 * type field choosing the branch. As a handler, type 13 sets the return value for URL-loading
 * overrides on a WebViewClientImpl. Every other type parses a string through
 * ResultWrapper.fromString and replies with the wrapped value. Both handler branches turn any
 * exception into a three-element error list before replying. As a reply handler, types 0 to 11 and
 * the default each decode Dart's answer to one WebViewClient callback channel. A list with more
 * than one element becomes an error, a shorter list becomes success, and anything else becomes a
 * channel error.
 */
package webview.pigeon;

import android.util.Log;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.util.List;

import kotlin.Result;
import kotlin.Unit;

public final class MessageHandler implements messaging.ChannelReply, messaging.ChannelHandler, frame.FrameMapper, io.flutter.view.i_2 {

	/**
	 * In onMessage, only 13 differs from the default. In reply, 0 to 11 each match one channel,
	 * and every other value, 13 included, takes the onPageFinished branch.
	 */
	public final int type;

	public MessageHandler(int type) {
		this.type = type;
	}

	/**
	 * Always throws. The message is the prefix followed by the value, so ("Bad size: ", 7) gives
	 * "Bad size: 7".
	 */
	public static void throwIoException(Object value, String prefix) throws IOException {
		String message = new StringBuilder(prefix).append(value).toString();
		throw new IOException(message);
	}

	public static void throwIllegalArgument(String message) {
		throw new IllegalArgumentException(message);
	}

	/**
	 * The five parts are joined in order, so ("Index ", 5, " out of ", 3, "") gives "Index 5 out
	 * of 3".
	 */
	public static void throwIndexOutOfBounds(String prefix, int index, Object middle, int size, Object suffix) {
		throw new IndexOutOfBoundsException(new StringBuilder(prefix).append(index).append(middle).append(size).append(suffix).toString());
	}

	public static void throwIllegalState(Object value, String prefix) {
		throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
	}

	public static void throwRuntime(String message) {
		throw new RuntimeException(message);
	}

	/**
	 * NoSuchFieldException is checked. The catch takes the exception just thrown and passes that
	 * same object to rethrow, so it escapes without a throws clause.
	 */
	public static void throwNoSuchField(Object value, String prefix) {
		try {
			throw new NoSuchFieldException(new StringBuilder(prefix).append(value).toString());
		} catch(Throwable th) {
			throw rethrow(th);
		}
	}

	@Override
	public frame.DeviceFrame deviceFrame(frame.DeviceFrame deviceFrame) {
		return deviceFrame;
	}

	@Override
	public void onMessage(Object message, replies.Responder reply) {
		switch(this.type) {
			case 13:
				{
					// Nulls and wrong types in the message fail here, before the try block. They
					// propagate to the caller instead of becoming an error reply.
					message.getClass();
					List args = (List) message;
					Object clientArg = args.get(0);
					clientArg.getClass();
					WebViewClient client = (WebViewClient) clientArg;
					Object valueArg = args.get(1);
					valueArg.getClass();
					boolean booleanValue = (Boolean) valueArg;
					List wrapped;
					try {
						// Only WebViewClientImpl has the field to set. Any other client gets an
						// IllegalStateException, which the catch below turns into a generic error
						// list.
						if(!(client instanceof WebViewClientImpl)) {
							throw new IllegalStateException("This WebViewClient doesn't support setting the returnValueForShouldOverrideUrlLoading.");
						}
						((WebViewClientImpl) client).returnValueForShouldOverrideUrlLoading = booleanValue;
						// Success carries no value, so the wrapped result is built from null.
						wrapped = results.ResultWrapper.wrapResult(null);
					} catch(Throwable th) {
						// A PigeonError keeps its own code, message and details, in the order the
						// receiver reads them.
						if(th instanceof PigeonError) {
							Object[] values = new Object[3];
							PigeonError error = (PigeonError) th;
							String errorMessage = error.message;
							Object details = error.details;
							values[0] = error.code;
							values[1] = errorMessage;
							values[2] = details;
							wrapped = kotlin.collections.CollectionsKt.listOf(values);
						} else {
							// Other throwables are reported as the simple class name, the toString
							// text, and the cause with the stack trace. For example, the state
							// error above gives "IllegalStateException" first.
							wrapped = kotlin.collections.CollectionsKt.listOf(new String[]{
								th.getClass().getSimpleName(),
								th.toString(),
								PigeonUtils.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))
							});
						}
					}
					// Both the success and the error path reach this single reply, so the caller
					// is answered exactly once per message.
					reply.reply(wrapped);
					return;
				}
			default:
				{
					message.getClass();
					// The first argument must be a non-null String. A null or a non-String fails
					// before the try block and so is not turned into an error reply.
					Object arg = ((List) message).get(0);
					arg.getClass();
					String value = (String) arg;
					List wrapped;
					try {
						// Any exception thrown while parsing or wrapping is caught below and sent
						// back as an error list.
						wrapped = results.ResultWrapper.wrapResult(results.ResultWrapper.fromString(value));
					} catch(Throwable th) {
						if(th instanceof PigeonError) {
							Object[] values = new Object[3];
							PigeonError error = (PigeonError) th;
							String errorMessage = error.message;
							Object details = error.details;
							values[0] = error.code;
							values[1] = errorMessage;
							values[2] = details;
							wrapped = kotlin.collections.CollectionsKt.listOf(values);
						} else {
							wrapped = kotlin.collections.CollectionsKt.listOf(new String[]{
								th.getClass().getSimpleName(),
								th.toString(),
								PigeonUtils.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th))
							});
						}
					}
					reply.reply(wrapped);
					return;
				}
		}
	}

	// Replies to WebViewClient callbacks sent to Dart; the outcome is built but not forwarded.
	@Override
	public void reply(Object response) {
		// Each type handles the reply for the channel named in its own channel-error message, so
		// changing a type's branch changes which callback it decodes.
		switch(this.type) {
			case 0:
				// A List means Dart answered. Any other response, null included, is treated as a
				// failure to reach the channel.
				if(response instanceof List) {
					List values = (List) response;
					// A list of more than one element is read as code, message and details, and
					// details may be null. An empty or one-element list counts as success.
					if(values.size() > 1) {
						Object codeArg = values.get(0);
						codeArg.getClass();
						// Code and message must be non-null Strings, or the null check or the cast
						// throws here.
						String code = (String) codeArg;
						Object messageArg = values.get(1);
						messageArg.getClass();
						String message = (String) messageArg;
						String details = (String) values.get(2);
						PigeonUtils.createFailure(new PigeonError(code, message, details));
					} else {
						// The success case wraps Unit, since these callbacks return no value.
						Result.box_impl(Result.constructor_impl(Unit.INSTANCE));
					}
				} else {
					PigeonUtils.createFailure(new PigeonError("channel-error",
						"Unable to establish connection on channel: 'com.abandoft.pigeon.webview_all_android.WebViewClient.onReceivedRequestError'.",
						""));
				}
				return;
			case 1:
				if(response instanceof List) {
					List values = (List) response;
					if(values.size() > 1) {
						Object codeArg = values.get(0);
						codeArg.getClass();
						String code = (String) codeArg;
						Object messageArg = values.get(1);
						messageArg.getClass();
						String message = (String) messageArg;
						String details = (String) values.get(2);
						PigeonUtils.createFailure(new PigeonError(code, message, details));
					} else {
						Result.box_impl(Result.constructor_impl(Unit.INSTANCE));
					}
				} else {
					PigeonUtils.createFailure(new PigeonError("channel-error",
						"Unable to establish connection on channel: 'com.abandoft.pigeon.webview_all_android.WebViewClient.doUpdateVisitedHistory'.",
						""));
				}
				return;
			case 2:
				if(response instanceof List) {
					List values = (List) response;
					if(values.size() > 1) {
						Object codeArg = values.get(0);
						codeArg.getClass();
						String code = (String) codeArg;
						Object messageArg = values.get(1);
						messageArg.getClass();
						String message = (String) messageArg;
						String details = (String) values.get(2);
						PigeonUtils.createFailure(new PigeonError(code, message, details));
					} else {
						Result.box_impl(Result.constructor_impl(Unit.INSTANCE));
					}
				} else {
					PigeonUtils.createFailure(new PigeonError("channel-error",
						"Unable to establish connection on channel: 'com.abandoft.pigeon.webview_all_android.WebViewClient.requestLoading'.",
						""));
				}
				return;
			case 3:
				if(response instanceof List) {
					List values = (List) response;
					if(values.size() > 1) {
						Object codeArg = values.get(0);
						codeArg.getClass();
						String code = (String) codeArg;
						Object messageArg = values.get(1);
						messageArg.getClass();
						String message = (String) messageArg;
						String details = (String) values.get(2);
						PigeonUtils.createFailure(new PigeonError(code, message, details));
					} else {
						Result.box_impl(Result.constructor_impl(Unit.INSTANCE));
					}
				} else {
					PigeonUtils.createFailure(new PigeonError("channel-error",
						"Unable to establish connection on channel: 'com.abandoft.pigeon.webview_all_android.WebViewClient.onReceivedHttpAuthRequest'.",
						""));
				}
				return;
			case 4:
				if(response instanceof List) {
					List values = (List) response;
					if(values.size() > 1) {
						Object codeArg = values.get(0);
						codeArg.getClass();
						String code = (String) codeArg;
						Object messageArg = values.get(1);
						messageArg.getClass();
						String message = (String) messageArg;
						String details = (String) values.get(2);
						PigeonUtils.createFailure(new PigeonError(code, message, details));
					} else {
						Result.box_impl(Result.constructor_impl(Unit.INSTANCE));
					}
				} else {
					PigeonUtils.createFailure(new PigeonError("channel-error",
						"Unable to establish connection on channel: 'com.abandoft.pigeon.webview_all_android.WebViewClient.onPageCommitVisible'.",
						""));
				}
				return;
			case 5:
				if(response instanceof List) {
					List values = (List) response;
					if(values.size() > 1) {
						Object codeArg = values.get(0);
						codeArg.getClass();
						String code = (String) codeArg;
						Object messageArg = values.get(1);
						messageArg.getClass();
						String message = (String) messageArg;
						String details = (String) values.get(2);
						PigeonUtils.createFailure(new PigeonError(code, message, details));
					} else {
						Result.box_impl(Result.constructor_impl(Unit.INSTANCE));
					}
				} else {
					PigeonUtils.createFailure(new PigeonError("channel-error",
						"Unable to establish connection on channel: 'com.abandoft.pigeon.webview_all_android.WebViewClient.onLoadResource'.",
						""));
				}
				return;
			case 6:
				if(response instanceof List) {
					List values = (List) response;
					if(values.size() > 1) {
						Object codeArg = values.get(0);
						codeArg.getClass();
						String code = (String) codeArg;
						Object messageArg = values.get(1);
						messageArg.getClass();
						String message = (String) messageArg;
						String details = (String) values.get(2);
						PigeonUtils.createFailure(new PigeonError(code, message, details));
					} else {
						Result.box_impl(Result.constructor_impl(Unit.INSTANCE));
					}
				} else {
					PigeonUtils.createFailure(new PigeonError("channel-error",
						"Unable to establish connection on channel: 'com.abandoft.pigeon.webview_all_android.WebViewClient.onPageStarted'.",
						""));
				}
				return;
			case 7:
				if(response instanceof List) {
					List values = (List) response;
					if(values.size() > 1) {
						Object codeArg = values.get(0);
						codeArg.getClass();
						String code = (String) codeArg;
						Object messageArg = values.get(1);
						messageArg.getClass();
						String message = (String) messageArg;
						String details = (String) values.get(2);
						PigeonUtils.createFailure(new PigeonError(code, message, details));
					} else {
						Result.box_impl(Result.constructor_impl(Unit.INSTANCE));
					}
				} else {
					PigeonUtils.createFailure(new PigeonError("channel-error",
						"Unable to establish connection on channel: 'com.abandoft.pigeon.webview_all_android.WebViewClient.onScaleChanged'.",
						""));
				}
				return;
			case 8:
				if(response instanceof List) {
					List values = (List) response;
					if(values.size() > 1) {
						Object codeArg = values.get(0);
						codeArg.getClass();
						String code = (String) codeArg;
						Object messageArg = values.get(1);
						messageArg.getClass();
						String message = (String) messageArg;
						String details = (String) values.get(2);
						PigeonUtils.createFailure(new PigeonError(code, message, details));
					} else {
						Result.box_impl(Result.constructor_impl(Unit.INSTANCE));
					}
				} else {
					PigeonUtils.createFailure(new PigeonError("channel-error",
						"Unable to establish connection on channel: 'com.abandoft.pigeon.webview_all_android.WebViewClient.onReceivedSslError'.",
						""));
				}
				return;
			case 9:
				if(response instanceof List) {
					List values = (List) response;
					if(values.size() > 1) {
						Object codeArg = values.get(0);
						codeArg.getClass();
						String code = (String) codeArg;
						Object messageArg = values.get(1);
						messageArg.getClass();
						String message = (String) messageArg;
						String details = (String) values.get(2);
						PigeonUtils.createFailure(new PigeonError(code, message, details));
					} else {
						Result.box_impl(Result.constructor_impl(Unit.INSTANCE));
					}
				} else {
					PigeonUtils.createFailure(new PigeonError("channel-error",
						"Unable to establish connection on channel: 'com.abandoft.pigeon.webview_all_android.WebViewClient.onReceivedLoginRequest'.",
						""));
				}
				return;
			case 10:
				if(response instanceof List) {
					List values = (List) response;
					if(values.size() > 1) {
						Object codeArg = values.get(0);
						codeArg.getClass();
						String code = (String) codeArg;
						Object messageArg = values.get(1);
						messageArg.getClass();
						String message = (String) messageArg;
						String details = (String) values.get(2);
						PigeonUtils.createFailure(new PigeonError(code, message, details));
					} else {
						Result.box_impl(Result.constructor_impl(Unit.INSTANCE));
					}
				} else {
					PigeonUtils.createFailure(new PigeonError("channel-error",
						"Unable to establish connection on channel: 'com.abandoft.pigeon.webview_all_android.WebViewClient.onReceivedClientCertRequest'.",
						""));
				}
				return;
			case 11:
				if(response instanceof List) {
					List values = (List) response;
					if(values.size() > 1) {
						Object codeArg = values.get(0);
						codeArg.getClass();
						String code = (String) codeArg;
						Object messageArg = values.get(1);
						messageArg.getClass();
						String message = (String) messageArg;
						String details = (String) values.get(2);
						PigeonUtils.createFailure(new PigeonError(code, message, details));
					} else {
						Result.box_impl(Result.constructor_impl(Unit.INSTANCE));
					}
				} else {
					PigeonUtils.createFailure(new PigeonError("channel-error",
						"Unable to establish connection on channel: 'com.abandoft.pigeon.webview_all_android.WebViewClient.onFormResubmission'.",
						""));
				}
				return;
			// Every type not listed above lands here, so an unexpected type is decoded as an
			// onPageFinished reply.
			default:
				if(response instanceof List) {
					List values = (List) response;
					if(values.size() > 1) {
						Object codeArg = values.get(0);
						codeArg.getClass();
						String code = (String) codeArg;
						Object messageArg = values.get(1);
						messageArg.getClass();
						String message = (String) messageArg;
						String details = (String) values.get(2);
						PigeonUtils.createFailure(new PigeonError(code, message, details));
					} else {
						Result.box_impl(Result.constructor_impl(Unit.INSTANCE));
					}
				} else {
					PigeonUtils.createFailure(new PigeonError("channel-error",
						"Unable to establish connection on channel: 'com.abandoft.pigeon.webview_all_android.WebViewClient.onPageFinished'.",
						""));
				}
				return;
		}
	}

	/**
	 * The second argument is ignored, so this behaves like the one-argument constructor.
	 */
	public MessageHandler(int type, Object ignored) {
		this.type = type;
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
