package unnamed;

import java.applet.Applet;

/**
 * What the applet's host calls.
 */
public interface AppletClient {
	void setApplet(Applet applet);

	void start();

	void destroy();

	void renderFrame();
}
