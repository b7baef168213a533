/*
 * Launch settings that never change: the title, the content size and the border sizes. In a frame
 * each border is added on both sides, so 320 by 240 with borders 5 and 7 gives 330 by 254 plus the
 * window insets.
 */
package unnamed;

final class LaunchConfig {
	private final String title;
	private final int width;
	private final int height;
	private final int borderWidth;
	private final int borderHeight;

	LaunchConfig(String title, int width, int height, int borderWidth, int borderHeight) {
		this.title = title;
		this.width = width;
		this.height = height;
		this.borderWidth = borderWidth;
		this.borderHeight = borderHeight;
	}

	int getWidth(byte b) {
		return width;
	}

	int getHeight(int i) {
		return height;
	}

	int getBorderWidth(byte b) {
		return borderWidth;
	}

	int getBorderHeight(int i) {
		return borderHeight;
	}

	String getTitle(int i) {
		return title;
	}
}
