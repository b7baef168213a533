/*
 * Stand-in for the browser page that hosts the applet, which can't be had here: it is the applet's stub and context,
 * and prints on standard output the pages and status a browser would show.
 */
package browser;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

public class BrowserPage implements AppletStub, AppletContext {
	private final URL base;

	public BrowserPage(URL base) {
		this.base = base;
	}

	@Override
	public boolean isActive() {
		return true;
	}

	@Override
	public URL getDocumentBase() {
		return base;
	}

	@Override
	public URL getCodeBase() {
		return base;
	}

	@Override
	public String getParameter(String name) {
		return null;
	}

	@Override
	public AppletContext getAppletContext() {
		return this;
	}

	@Override
	public void appletResize(int width, int height) {
	}

	@Override
	public AudioClip getAudioClip(URL url) {
		return null;
	}

	@Override
	public Image getImage(URL url) {
		return null;
	}

	@Override
	public Applet getApplet(String name) {
		return null;
	}

	@Override
	public Enumeration<Applet> getApplets() {
		return Collections.emptyEnumeration();
	}

	@Override
	public void showDocument(URL url) {
		showDocument(url, "_self");
	}

	@Override
	public void showDocument(URL url, String target) {
		System.out.println("showDocument " + url + " " + target);
	}

	@Override
	public void showStatus(String status) {
		System.out.println(status);
	}

	@Override
	public void setStream(String key, InputStream stream) {
	}

	@Override
	public InputStream getStream(String key) {
		return null;
	}

	@Override
	public Iterator<String> getStreamKeys() {
		return Collections.emptyIterator();
	}
}
