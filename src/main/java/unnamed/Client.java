package unnamed;

import browser.BrowserPage;

import java.applet.Applet;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The game: the concrete shell that the program runs.
 */
public final class Client extends GameShell {
	static Applet applet;
	private InputDevice input;

	/**
	 * Starts the game in its own window, on a page of this machine.
	 */
	public static void main(String[] args) throws MalformedURLException {
		Client.onPage().startApplication(new LaunchConfig("Program", 800, 600, 0, 0), "game", "cache", 0, 2, 0, 1, true,
				(byte) 0);
	}

	/**
	 * A client whose applet sits on the page stand-in, as the applet's host would join them.
	 */
	static Client onPage() throws MalformedURLException {
		Applet applet = new Applet();
		applet.setStub(new BrowserPage(new URL("http://localhost/")));
		Client client = new Client();
		client.setApplet(applet);
		return client;
	}

	@Override
	public void renderFrame() {
		GameShell.repaintNeeded = true;
	}

	@Override
	void initGame(byte b) {
		input = GameShell.createInput(Canvases.canvas, true, (short) 0);
	}

	@Override
	void pollInput(byte b) {
		input.poll();
	}

	@Override
	void advanceTime(int i) {
		Services.dispatcher.dispatch();
	}

	@Override
	void processEvents(int i) {
		Services.dispatcher.dispatch();
	}
}
