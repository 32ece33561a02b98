/*
 * Wraps a ChromeClientHost so other objects can reach its messenger and instance manager. Every
 * switch branch does the same null check and assignment, so the int argument never changes the
 * result.
 */
package webview.pigeon;

public final class ManagerHolder {
	
	public final ChromeClientHost host;

	/**
	 * Throws a NullPointerException on a null host, whatever the int is.
	 */
	public ManagerHolder(ChromeClientHost chromeClientHost, int i) {
		switch(i) {
			case 1:
				chromeClientHost.getClass();
				this.host = chromeClientHost;
				break;
			case 2:
				chromeClientHost.getClass();
				this.host = chromeClientHost;
				break;
			case 3:
				chromeClientHost.getClass();
				this.host = chromeClientHost;
				break;
			case 4:
				chromeClientHost.getClass();
				this.host = chromeClientHost;
				break;
			case 5:
				chromeClientHost.getClass();
				this.host = chromeClientHost;
				break;
			case 6:
				chromeClientHost.getClass();
				this.host = chromeClientHost;
				break;
			default:
				chromeClientHost.getClass();
				this.host = chromeClientHost;
				break;
		}
	}
}
