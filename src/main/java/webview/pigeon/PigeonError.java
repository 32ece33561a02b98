/*
 * Lets a failure from the channel or from Dart travel as the Throwable inside a kotlin Result;
 * super(message) makes getMessage return the same text as the message field.
 */
package webview.pigeon;

/**
 * An error with a code, a message and details, sent to Dart as [code, message, details].
 */
public final class PigeonError extends Throwable {
	public final String code;
	public final String message;
	public final Object details;

	public PigeonError(String code, String message, Object details) {
		super(message);
		this.code = code;
		this.message = message;
		this.details = details;
	}
}
