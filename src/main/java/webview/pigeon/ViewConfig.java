/*
 * Holds nothing; PigeonPlugin and the tests pass a fresh one to each ChromeClientHost.
 */
package webview.pigeon;

public final class ViewConfig {
}
