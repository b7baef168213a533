package unnamed;

import browser.BrowserPage;

import java.applet.Applet;
import java.net.URL;
import java.util.function.BooleanSupplier;

final class TestClients {
	/**
	 * A client whose applet sits on the page stand-in, as Client.main joins them.
	 */
	static Client create() throws Exception {
		Applet applet = new Applet();
		applet.setStub(new BrowserPage(new URL("http://localhost/")));
		Client client = new Client();
		client.setApplet(applet);
		return client;
	}

	static void launch(Client client, boolean openFrame) {
		client.startApplication(new LaunchConfig("Test", 320, 240, 5, 7), "game", "cache", 0, 1, 0, 1, openFrame, (byte) 0);
	}

	static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 5000L; System.currentTimeMillis() < end; Thread.sleep(10L)) {
			if (condition.getAsBoolean()) {
				return true;
			}
		}
		return false;
	}
}
