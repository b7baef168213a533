/*
 * Hosts the game client in an applet or in its own frame. startApplication sizes the display and
 * calls initialize, which reads runtime properties, picks a writable cache directory, opens the
 * file caches and starts a daemon thread whose run method drives the main loop. That loop creates
 * the canvas and calls the subclass's initGame. It then runs as many ticks as the scheduler
 * reports and records and presents each frame until stopTime passes. Focus and window listeners
 * set the volatile hasFocus, closeRequested and stopTime state that the loop thread reads, and
 * shutdown, guarded by the finished flag, closes the caches and tears down the window. Static
 * helpers at the end act on script state and send one network message.
 */
package unnamed;

import jaclib.nanotime.QueryPerformanceCounter;

import java.applet.Applet;
import java.awt.AWTException;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URL;

public abstract class GameShell implements AppletClient, Runnable, FocusListener, WindowListener {
	/**
	 * Stays null until startApplication calls setDisplayMode.
	 */
	static DisplayMode mode = null;
	public static int fps = 0;
	static String fileMode = Strings.table.get(1871);
	/**
	 * Sets the length of both timestamp rings; their indexes wrap with a 0x1f mask, so the two
	 * only agree while this is 32.
	 */
	static int historyLength = 32;
	public static int processorCount = 1;
	protected static volatile boolean repaintNeeded = true;
	protected static int windowHeight;
	public static int canvasX = 0;
	public static int canvasY = 0;
	static FileCache secondaryCache = null;
	protected static FileCache primaryCache = null;
	/**
	 * Starting at 500 makes recordFrame re-apply the canvas size and position on each of the first
	 * ten frames, then once every 50 frames.
	 */
	static int layoutCounter = 500;
	protected static volatile boolean paused = false;
	static long[] tickTimes = new long[GameShell.historyLength];
	protected static boolean closeRequested = false;
	static volatile boolean hasFocus = true;
	static int heapThreshold = 500 * 1024 * 1024;
	/**
	 * 1,048,576 bytes, the size limit passed to the secondary and per-index cache files.
	 */
	static int smallCacheLimit = 1048576;
	static long frameBudget = 20_000_000L;
	protected static String baseName = null;
	static long[] frameTimes = new long[GameShell.historyLength];
	/**
	 * Holds -1 until gameLoop measures the heap.
	 */
	public static int maxMemoryMb = -1;
	static String secondaryCacheName = Strings.table.get(-17637);
	static String spareCacheName = Strings.table.get(-17614);
	static String indexCacheName = Strings.table.get(-17603);
	static volatile long lastEventTime = 0L;
	public static FrameTimer scheduler;
	static int loadStage = 0;
	static String primaryCacheName = Strings.table.get(-17583);
	static int minCount = 1;
	/**
	 * Zero means no stop is scheduled. destroy sets it to the current time so the loop condition
	 * fails at its next check, and start clears it again unless shutdown has already run.
	 */
	static long stopTime = 0L;
	/**
	 * Set once, under the instance lock, by shutdown; after that start no longer clears stopTime
	 * and further shutdown calls return at once.
	 */
	static boolean finished = false;
	/**
	 * Per instance, so error shows only the first message it is given.
	 */
	boolean errorShown = false;
	static FileCache tertiaryCache = null;
	static File cacheDir;
	boolean highResTimer = false;
	private static long stopAt = 0L;

	@Override
	public final void windowOpened(WindowEvent event) {
		/* empty */
	}

	final void startApplication(LaunchConfig config, String game, String cacheName, int modeId, int indexCount, int variant,
			int revision, boolean openFrame, byte b) {
		try {
			try {
				// Passes APPLET, so the resulting mode is APPLET, or FRAME when openFrame is set.
				setDisplayMode(DisplayMode.APPLET, openFrame, (short) -2229);
				Frames.contentWidth = Display.canvasWidth = config.getWidth((byte) -35);
				GameShell.windowHeight = Screen.canvasHeight = config.getHeight(2024501789);
				GameShell.canvasX = 0;
				GameShell.canvasY = 0;
				if (Environment.getDisplayMode((byte) 35) == DisplayMode.FRAME) {
					// In frame mode the window size gains a border on each side; for example a
					// width of 765 with border width 8 gives 781.
					Frames.contentWidth += 2 * config.getBorderWidth((byte) 52);
					GameShell.windowHeight += 2 * config.getBorderHeight(-974427485);
					createFrame(config.getTitle(1376340372), -260131528);
				}
				Host.applet = Client.applet;
				initialize(game, cacheName, modeId, indexCount, variant, revision, (byte) 95);
			} catch (Throwable throwable) {
				// Any failure during setup is reported and then shown through error, which acts
				// only once.
				ClientUtil.report(null, throwable, (short) -30442);
				error(Strings.table.get(15221), 1946443012);
			}
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(5993) + ')');
		}
	}

	final void initialize(String game, String cacheName, int modeId, int indexCount, int variant, int revision, byte b)
			throws AWTException, IOException {
		try {
			// These are stored before the cache work below because indexCount sets how many index
			// caches are opened.
			CacheConfig.indexCount = indexCount;
			Game.modeId = modeId;
			Host.variant = variant;
			Build.revision = revision;
			// Defaults are set first, so if a property read throws (for example a
			// SecurityException) the defaults stay in place.
			RuntimeCheck.vendor = Strings.table.get(5784);
			StringUtil.runtimeVersion = Strings.table.get(-16943);
			try {
				RuntimeCheck.vendor = System.getProperty(Strings.table.get(929));
				StringUtil.runtimeVersion = System.getProperty(Strings.table.get(941));
			} catch (Exception exception) {
				/* empty */
			}
			try {
				SystemProperties.platformName = System.getProperty(Strings.table.get(5792));
			} catch (Exception exception) {
				SystemProperties.platformName = Strings.table.get(5784);
			}
			// The lowercased platform name later selects which environment variable serves as the
			// home-directory fallback.
			Platform.lowerName = SystemProperties.platformName.toLowerCase();
			try {
				// A missing property gives null, toLowerCase then throws, and the catch stores an
				// empty string.
				PropertyCache.lowerValue = System.getProperty(Strings.table.get(5800)).toLowerCase();
			} catch (Exception exception) {
				PropertyCache.lowerValue = "";
			}
			try {
				PropertyStore.lowerValue = System.getProperty(Strings.table.get(5808)).toLowerCase();
			} catch (Exception exception) {
				PropertyStore.lowerValue = "";
			}
			try {
				Paths.homeDirectory = System.getProperty(Strings.table.get(5822));
				if (Paths.homeDirectory != null) {
					Paths.homeDirectory = Paths.homeDirectory + Strings.table.get(728);
				}
			} catch (Exception exception) {
				/* empty */
			}
			try {
				// The environment variable is consulted only when the system property gave no home
				// directory, and which variable is used depends on the platform-name prefix.
				if (Platform.lowerName.startsWith(Strings.table.get(477))) {
					if (Paths.homeDirectory == null) {
						Paths.homeDirectory = System.getenv(Strings.table.get(-8241));
					}
				} else if (Paths.homeDirectory == null) {
					Paths.homeDirectory = System.getenv(Strings.table.get(-8229));
				}
				if (Paths.homeDirectory != null) {
					Paths.homeDirectory = Paths.homeDirectory + Strings.table.get(728);
				}
			} catch (Exception exception) {
				/* empty */
			}
			// Last fallback, so homeDirectory is non-null for the cache search below.
			if (Paths.homeDirectory == null) {
				Paths.homeDirectory = Strings.table.get(5819);
			}
			try {
				ScriptState.eventQueue = Toolkit.getDefaultToolkit().getSystemEventQueue();
			} catch (Throwable throwable) {
				/* empty */
			}
			// Array order is search precedence in resolveCacheDirectory; the final empty root
			// gives paths relative to the working directory.
			CacheLocations.roots = new String[] {Strings.table.get(-8224), Strings.table.get(-8212), Strings.table.get(-8202),
					Strings.table.get(-8190), Strings.table.get(-8180), Paths.homeDirectory, Strings.table.get(-8176), ""};
			// Both folder names carry the mode id, so each mode gets separate folders.
			CacheFolders.names = new String[] {Strings.table.get(-8170) + Game.modeId, Strings.table.get(-8155) + Game.modeId};
			int attempt = 0;
			// Up to four attempts; each uses its own location file, and attempts after the first
			// skip the folder search and fall back to a numbered home-directory path.
			search: while (attempt < 4) {
				GameShell.cacheDir = resolveCacheDirectory(game, cacheName, attempt, (short) 8683);
				if (!GameShell.cacheDir.exists()) {
					GameShell.cacheDir.mkdirs();
				}
				File[] files = GameShell.cacheDir.listFiles();
				// listFiles returns null when the path isn't a readable directory; the loop then
				// stops and keeps that directory.
				if (files == null) {
					break;
				}
				for (int index = 0; index < files.length; index++) {
					// Every existing file must pass the write probe. If one fails and b > 3 the
					// next attempt's directory is tried; otherwise initialize returns before any
					// cache is opened or the thread is started.
					if (!testWritable(files[index], false, -547060345)) {
						if (b > 3) {
							attempt++;
							continue search;
						}
						return;
					}
				}
				// All files passed the probe, so this directory is used.
				break;
			}
			CacheStore.setDirectory(GameShell.cacheDir, (byte) 113);
			StartupTasks.run(527600768);
			// The primary cache file is limited to 1,048,576,000 bytes, 1000 times the size limit
			// of the smaller caches.
			GameShell.primaryCache = new FileCache(new BufferedFile(CacheFiles.getFile(Strings.table.get(-17583), (byte) -19),
					Strings.table.get(1871), 1048576000L), 5200, 0);
			GameShell.secondaryCache = new FileCache(new BufferedFile(CacheFiles.getFile(Strings.table.get(-17637), (byte) -21),
					Strings.table.get(1871), GameShell.smallCacheLimit), 6000, 0);
			// One cache file per index, numbered from 0; shutdown closes the same indexCount
			// entries.
			IndexCaches.files = new FileCache[CacheConfig.indexCount];
			for (int index = 0; index < CacheConfig.indexCount; index++) {
				IndexCaches.files[index] = new FileCache(new BufferedFile(
						CacheFiles.getFile(Strings.table.get(-17603) + index, (byte) -49), Strings.table.get(1871),
						GameShell.smallCacheLimit), 6000, 0);
			}
			try {
				// If the hook can't be built, the feature flag is cleared and startup continues.
				Environment.systemHook = new SystemHook();
			} catch (Exception exception) {
				Features.systemHookAvailable = false;
			}
			Services.dispatcher = new EventDispatcher();
			// Climbs to the root thread group so enumerate below sees threads outside this
			// applet's group.
			ThreadGroup threadGroup = Thread.currentThread().getThreadGroup();
			for (ThreadGroup parent = threadGroup.getParent(); parent != null; parent = threadGroup.getParent()) {
				threadGroup = parent;
			}
			// enumerate copies at most 1000 threads; unused slots stay null and are skipped in the
			// loop.
			Thread[] threads = new Thread[1000];
			threadGroup.enumerate(threads);
			for (int index = 0; index < threads.length; index++) {
				if (threads[index] != null && threads[index].getName().startsWith(Strings.table.get(-8142))) {
					threads[index].setPriority(Thread.MIN_PRIORITY);
				}
			}
			// Daemon, so this thread doesn't keep the JVM alive; it executes run and hence the
			// main loop.
			Thread thread = new Thread(this);
			thread.setDaemon(true);
			thread.start();
			thread.setPriority(Thread.MIN_PRIORITY);
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(-9641) + ')');
		}
	}

	/**
	 * Checks write access by writing the first byte of the file back in place; an empty file is left empty.
	 */
	private final boolean testWritable(File file, boolean delete, int i) {
		try {
			// Opens with the shared file mode from the string table; a failure to open lands in
			// the catch and yields false.
			try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, Strings.table.get(1871))) {
				int read = randomAccessFile.read();
				// Rewinds so the byte just read is written back over position 0, leaving the
				// content unchanged.
				randomAccessFile.seek(0L);
				if (read != -1) {
					randomAccessFile.write(read);
				}
				randomAccessFile.seek(0L);
				// Closed before the optional delete; the resource statement closes it again
				// afterwards.
				randomAccessFile.close();
				// Callers pass true for probe files created inside candidate directories, so the
				// probe leaves nothing behind.
				if (delete) {
					file.delete();
				}
				return true;
			} catch (Exception exception) {
				return false;
			}
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(17658) + ')');
		}
	}

	@Override
	public void setApplet(Applet applet) {
		try {
			Client.applet = applet;
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(-16994) + ')');
		}
	}

	/**
	 * Accepts a new cache directory only if it exists, is a directory, is empty and passes a
	 * create-and-delete write probe. Nothing is moved here: the location file records the new
	 * directory with the current cacheDir as the previous one, and resolveCacheDirectory moves the
	 * files on the next start.
	 */
	public final boolean moveCacheTo(File directory, int i) {
		try {
			if (directory == null) {
				return false;
			}
			if (!directory.exists()) {
				return false;
			}
			if (!directory.isDirectory()) {
				return false;
			}
			if (directory.listFiles().length != 0) {
				return false;
			}
			if (!testWritable(new File(directory, Strings.table.get(17637)), true, -1050192338)) {
				return false;
			}
			// Recording cacheDir as the previous path is what triggers the rename migration in
			// resolveCacheDirectory.
			writeCacheLocation(directory, GameShell.cacheDir, 285238690);
			return true;
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(17646) + ')');
		}
	}

	/**
	 * Writes the location record read by resolveCacheDirectory: a version byte of 2, a flag byte
	 * that is 1 when a previous directory follows, the new path, then the previous path if
	 * present.
	 */
	private final void writeCacheLocation(File directory, File previous, int i) {
		try {
			try (BufferedFile file = new BufferedFile(CacheLocator.locationFile, Strings.table.get(1871), 10000L)) {
				Buffer buffer = new Buffer(500);
				buffer.writeByte(2);
				buffer.writeByte(previous != null ? 1 : 0);
				buffer.writeString(directory.getPath(), (short) 3940);
				if (previous != null) {
					buffer.writeString(previous.getPath(), (short) -4942);
				}
				// Writes only the bytes filled so far, position bytes of the 500-byte buffer.
				file.write(buffer.data, 0, buffer.position, -1059972794);
				file.close(1033544132);
			} catch (IOException ioexception) {
				// I/O errors are printed and swallowed, so moveCacheTo still returns true.
				ioexception.printStackTrace();
			}
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(17652) + ')');
		}
	}

	/**
	 * Synchronized on this, like createFrame, so the canvas is replaced in one step.
	 */
	final synchronized void createCanvas(int i) {
		try {
			// Detaches any existing canvas first, so there is at most one canvas in the container.
			removeCanvas(-924154311);
			Container container = Containers.getTopContainer((byte) 114);
			Canvases.canvas = new GameCanvas(container);
			attachCanvas(container, -1139610021);
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(6298) + ')');
		}
	}

	private final void removeCanvas(int i) {
		try {
			if (Canvases.canvas != null) {
				Canvases.canvas.removeFocusListener(this);
				// Paints the parent black so the vacated area doesn't show stale content.
				Canvases.canvas.getParent().setBackground(Color.black);
				Canvases.canvas.getParent().remove(Canvases.canvas);
			}
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(6333) + ')');
		}
	}

	final boolean isHostAllowed(int i) {
		try {
			// The lowercased document-base host is compared against five pairs of an exact host
			// name and a domain suffix from the string table.
			String host = Client.applet.getDocumentBase().getHost().toLowerCase();
			if (host.equals(Strings.table.get(-8017)) || host.endsWith(Strings.table.get(-8007))) {
				return true;
			}
			if (host.equals(Strings.table.get(-7996)) || host.endsWith(Strings.table.get(-7985))) {
				return true;
			}
			if (host.equals(Strings.table.get(-7971)) || host.endsWith(Strings.table.get(-7960))) {
				return true;
			}
			if (host.equals(Strings.table.get(-7946)) || host.endsWith(Strings.table.get(-17291))) {
				return true;
			}
			if (host.equals(Strings.table.get(-7932)) || host.endsWith(Strings.table.get(-7916))) {
				return true;
			}
			return true;
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(-7876) + ')');
		}
	}

	@Override
	public final void run() {
		try {
			try {
				try {
					// ThreadDeath is rethrown so a stopped thread isn't reported as an error.
					gameLoop((byte) 52);
				} catch (ThreadDeath threaddeath) {
					throw threaddeath;
				} catch (Throwable throwable) {
					// getStatusText returns null here; subclasses can override it to attach
					// context to the report.
					ClientUtil.report(getStatusText((byte) 7), throwable, (short) -23042);
					error(Strings.table.get(15221), 1023949022);
					shutdown(true, (byte) 127);
					return;
				}
				// A normal loop exit also shuts down; the finished flag makes a second call from
				// destroy return at once.
				shutdown(true, (byte) 85);
			} catch (RuntimeException runtime_exception) {
				shutdown(true, (byte) 16);
				throw runtime_exception;
			}
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(-16977) + ')');
		}
	}

	private final void gameLoop(byte b) {
		try {
			// Rejects certain runtimes before any window work: if the vendor contains either
			// marker, listed versions cause an error and a return, after which run still calls
			// shutdown.
			if (RuntimeCheck.vendor != null) {
				String vendor = RuntimeCheck.vendor.toLowerCase();
				if (vendor.indexOf(Strings.table.get(-16953)) != -1 || vendor.indexOf(Strings.table.get(-16949)) != -1) {
					String version = StringUtil.runtimeVersion;
					if (version.equals(Strings.table.get(-16943)) || version.startsWith(Strings.table.get(-16939))
							|| version.equals(Strings.table.get(-16934)) || version.startsWith(Strings.table.get(-16930))
							|| version.equals(Strings.table.get(-16925)) || version.startsWith(Strings.table.get(-16921))
							|| version.equals(Strings.table.get(-16916)) || version.startsWith(Strings.table.get(-16912))
							|| version.equals(Strings.table.get(-16907)) || version.startsWith(Strings.table.get(-16903))) {
						error(Strings.table.get(-16898), -1275699738);
						return;
					}
					if (version.startsWith(Strings.table.get(-16888))) {
						int i;
						// Scans the run of digits starting at character 6 of the version string.
						for (i = 6; i < version.length() && CharUtil.isDigit(version.charAt(i), -1385964882); i++) {
							/* empty */
						}
						String number = version.substring(6, i);
						// Only a numeric run below 10 is rejected; for example a run of "9" is
						// refused and "11" passes.
						if (Validation.isNumber(number, 1847779492) && CacheLocations.parseInt(number, (short) -16539) < 10) {
							error(Strings.table.get(-16898), 1520717461);
							return;
						}
					}
				}
			}
			Containers.getTopContainer((byte) 121).setFocusCycleRoot(true);
			// Rounds the heap limit up to the next whole MiB, so a 512 MiB limit gives 513.
			GameShell.maxMemoryMb = (int) (Runtime.getRuntime().maxMemory() / 1048576L) + 1;
			GameShell.processorCount = Runtime.getRuntime().availableProcessors();
			createCanvas(-781587209);
			initGame((byte) 1);
			GameShell.scheduler = Timers.create(-978847778);
			// Runs until destroy sets stopTime; a zero stopTime means run indefinitely.
			while (0L == GameShell.stopTime || Clock.now((byte) 1) < GameShell.stopTime) {
				// Ticks can be zero, in which case the frame is recorded and presented without any
				// tick.
				Loop.ticks = GameShell.scheduler.waitForTicks(GameShell.frameBudget);
				for (int i = 0; i < Loop.ticks; i++) {
					tick((byte) 1);
				}
				recordFrame(-454270165);
				Render.present(Canvases.canvas, -2014187301);
			}
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(-16881) + ')');
		}
	}

	private final void recordFrame(int i) {
		try {
			long now = Clock.now((byte) 1);
			// With 32 slots the value read is the stamp from 32 frames ago; it is zero for the
			// first 32 frames, so fps keeps its old value then.
			long previous = GameShell.frameTimes[FrameHistory.index];
			GameShell.frameTimes[FrameHistory.index] = now;
			FrameHistory.index = FrameHistory.index + 1 & 0x1f;
			if (previous != 0L && now > previous) {
				// 32 frames over the elapsed milliseconds, rounded
				int elapsed = (int) (now - previous);
				// For example 640 ms over 32 frames gives (320 + 32000) / 640 = 50.
				GameShell.fps = ((elapsed >> 1) + 32000) / elapsed;
			}
			// Post-increment then subtract 50: from 500 the counter falls by 49 per frame,
			// reaching 10 after ten re-layouts, then climbs and fires once every 50 frames.
			if (GameShell.layoutCounter++ > 50) {
				GameShell.layoutCounter -= 50;
				GameShell.repaintNeeded = true;
				Canvases.canvas.setSize(Display.canvasWidth, Screen.canvasHeight);
				Canvases.canvas.setVisible(true);
				// The frame's insets shift the canvas only when drawing in the frame and not in a
				// fullscreen window.
				if (OutgoingMessage.frame != null && DisplayState.fullscreenWindow == null) {
					Insets insets = OutgoingMessage.frame.getInsets();
					Canvases.canvas.setLocation(insets.left + GameShell.canvasX, GameShell.canvasY + insets.top);
				} else {
					Canvases.canvas.setLocation(GameShell.canvasX, GameShell.canvasY);
				}
			}
			advanceTime(1539562437);
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(-16875) + ')');
		}
	}

	String getStatusText(byte b) {
		return null;
	}

	/**
	 * Accepts only APPLET or EMBEDDED; APPLET with openFrame becomes FRAME, while EMBEDDED ignores
	 * openFrame.
	 */
	private final void setDisplayMode(DisplayMode displayMode, boolean openFrame, short s) {
		try {
			if (displayMode == null) {
				throw new NullPointerException();
			}
			if (displayMode != DisplayMode.APPLET && DisplayMode.EMBEDDED != displayMode) {
				throw new IllegalStateException();
			}
			GameShell.mode = displayMode;
			if (GameShell.mode != DisplayMode.EMBEDDED && openFrame) {
				GameShell.mode = DisplayMode.FRAME;
			}
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(-8067) + ')');
		}
	}

	@Override
	public final void focusGained(FocusEvent event) {
		try {
			GameShell.hasFocus = true;
			// Requests a repaint so the canvas is redrawn after focus returns.
			GameShell.repaintNeeded = true;
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(-17653) + ')');
		}
	}

	@Override
	public final void windowActivated(WindowEvent event) {
		/* empty */
	}

	@Override
	public final void windowClosed(WindowEvent event) {
		/* empty */
	}

	@Override
	public final void windowClosing(WindowEvent event) {
		try {
			GameShell.closeRequested = true;
			// destroy blocks this event thread for its five-second wait before shutting down.
			destroy();
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(349) + ')');
		}
	}

	@Override
	public final void windowDeiconified(WindowEvent event) {
		/* empty */
	}

	@Override
	public final void windowIconified(WindowEvent event) {
		/* empty */
	}

	@Override
	public void start() {
		try {
			// Clears a pending stop so the loop keeps running, unless shutdown has already run.
			if (!GameShell.finished) {
				GameShell.stopTime = 0L;
			}
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(-8264) + ')');
		}
	}

	@Override
	public abstract void renderFrame();

	abstract void initGame(byte b);

	private final void tick(byte b) {
		try {
			long now = Clock.now((byte) 1);
			// Same 32-slot ring scheme as recordFrame, but for tick start times.
			long previous = GameShell.tickTimes[TickHistory.index];
			GameShell.tickTimes[TickHistory.index] = now;
			TickHistory.index = 1 + TickHistory.index & 0x1f;
			// Copies the volatile focus flag under the instance lock so the tick's input state
			// uses one consistent value.
			synchronized (this) {
				Input.focused = GameShell.hasFocus;
			}
			pollInput((byte) 17);
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(-13940) + ')');
		}
	}

	abstract void processEvents(int i);

	public final boolean initHighResTimer(int i) {
		try {
			// The result is the configuration flag even if native timer setup fails, because that
			// failure is swallowed; shutdown calls quit only when the flag is set.
			highResTimer = Config.get(-1461998657).getFlag(Strings.table.get(4780), 888400764);
			if (highResTimer) {
				try {
					QueryPerformanceCounter.init();
				} catch (Throwable throwable) {
					/* empty */
				}
			}
			return highResTimer;
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(-9562) + ')');
		}
	}

	public final boolean isOptionEnabled(int i) {
		try {
			// Reads the configuration flag on every call; nothing is cached here.
			return Config.get(-975726550).getFlag(Strings.table.get(18884), 1050805065);
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(-9593) + ')');
		}
	}

	@Override
	public void destroy() {
		try {
			if (!GameShell.finished) {
				// Setting stopTime ends the loop at its next check; after the five-second wait
				// destroy shuts down itself, and if the loop thread already did so, shutdown
				// returns at once.
				GameShell.stopTime = Clock.now((byte) 1);
				ClientUtil.sleep(5000L);
				shutdown(false, (byte) 120);
			}
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(367) + ')');
		}
	}

	abstract void pollInput(byte b);

	abstract void advanceTime(int i);

	final void shutdown(boolean bool, byte b) {
		try {
			// Check and set under the lock, so only the first caller runs the teardown below.
			synchronized (this) {
				if (GameShell.finished) {
					return;
				}
				GameShell.finished = true;
			}
			try {
				// Gives the subclass one last processEvents call; any exception is ignored so
				// teardown continues.
				processEvents(2099588371);
			} catch (Exception exception) {
				/* empty */
			}
			try {
				GameShell.primaryCache.close(23087728);
				for (int i = 0; i < CacheConfig.indexCount; i++) {
					IndexCaches.files[i].close(1779540289);
				}
				GameShell.secondaryCache.close(1551725262);
				GameShell.tertiaryCache.close(1640504231);
			} catch (Exception exception) {
				/* empty */
			}
			if (highResTimer) {
				try {
					QueryPerformanceCounter.quit();
				} catch (Throwable throwable) {
					/* empty */
				}
			}
			ResourceCleanup.release(true, 32768);
			// Configuration is saved only when settings report changes.
			if (Settings.hasChanges(-1578689153)) {
				Config.get(-1456500375).save(-242181565);
			}
			if (Canvases.canvas != null) {
				try {
					Canvases.canvas.removeFocusListener(this);
					Canvases.canvas.getParent().remove(Canvases.canvas);
				} catch (Exception exception) {
					/* empty */
				}
			}
			// The frame is hidden, disposed and cleared so no stale frame reference remains.
			if (OutgoingMessage.frame != null) {
				OutgoingMessage.frame.setVisible(false);
				OutgoingMessage.frame.dispose();
				OutgoingMessage.frame = null;
			}
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(379) + ')');
		}
	}

	private final void attachCanvas(Container container, int i) {
		try {
			container.setBackground(Color.black);
			// A null layout makes the explicit setSize and setLocation calls below decide the
			// canvas bounds.
			container.setLayout(null);
			container.add(Canvases.canvas);
			Canvases.canvas.setSize(Display.canvasWidth, Screen.canvasHeight);
			Canvases.canvas.setVisible(true);
			// Inside the frame the canvas is offset by the window insets so it isn't drawn under
			// the title bar or borders.
			if (container == OutgoingMessage.frame) {
				Insets insets = OutgoingMessage.frame.getInsets();
				Canvases.canvas.setLocation(insets.left + GameShell.canvasX, GameShell.canvasY + insets.top);
			} else {
				Canvases.canvas.setLocation(GameShell.canvasX, GameShell.canvasY);
			}
			Canvases.canvas.addFocusListener(this);
			Canvases.canvas.requestFocus();
			Input.focused = true;
			GameShell.hasFocus = true;
			// With traversal keys disabled, Tab and similar keys reach the canvas as key events.
			Canvases.canvas.setFocusTraversalKeysEnabled(false);
			GameShell.repaintNeeded = true;
			GameShell.paused = false;
			// Resets pause state and the last-event timestamp whenever a canvas is attached.
			GameShell.lastEventTime = Clock.now((byte) 1);
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(6304) + ')');
		}
	}

	final void error(String message, int i) {
		try {
			if (!errorShown) {
				errorShown = true;
				// Prints and reports only the first message; every failure here, including a
				// RuntimeException, is swallowed.
				System.out.println(Strings.table.get(-16969) + message);
				try {
					BrowserBridge.call(Client.applet, Strings.table.get(612), (short) 19911);
				} catch (Throwable throwable) {
					/* empty */
				}
				try {
					// Builds a document URL relative to the applet's code base with the message
					// embedded, and opens it in a target named from the string table.
					Client.applet.getAppletContext().showDocument(
							new URL(Client.applet.getCodeBase(), Strings.table.get(-16969) + message + Strings.table.get(-16957)),
							Strings.table.get(622));
				} catch (Exception exception) {
					/* empty */
				}
			}
		} catch (RuntimeException runtime_exception) {
			/* empty */
		}
	}

	GameShell() {
	}

	@Override
	public final void windowDeactivated(WindowEvent event) {
		/* empty */
	}

	private final synchronized void createFrame(String title, int i) {
		try {
			OutgoingMessage.frame = new Frame();
			OutgoingMessage.frame.setTitle(title);
			OutgoingMessage.frame.setResizable(true);
			OutgoingMessage.frame.addWindowListener(this);
			OutgoingMessage.frame.setBackground(Color.black);
			// The frame is shown before reading insets, since AWT reports zero insets until the
			// native window exists.
			OutgoingMessage.frame.setVisible(true);
			OutgoingMessage.frame.toFront();
			Insets insets = OutgoingMessage.frame.getInsets();
			// Outer size is content plus insets; for example 781 content with 8-pixel side insets
			// gives 797.
			OutgoingMessage.frame.setSize(insets.right + (Frames.contentWidth + insets.left),
					GameShell.windowHeight + insets.top + insets.bottom);
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(-8103) + ')');
		}
	}

	@Override
	public final void focusLost(FocusEvent event) {
		try {
			// Only clears focus; focusGained is what requests the repaint.
			GameShell.hasFocus = false;
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(-17667) + ')');
		}
	}

	/**
	 * Reads the stored cache location, falling back to the known cache folders and then to the home directory.
	 */
	private final File resolveCacheDirectory(String game, String cacheName, int attempt, short s) {
		try {
			// Attempt 0 uses an unsuffixed location file; attempt 2 appends "2" to both that name
			// and the fallback folder.
			String suffix = attempt == 0 ? "" : "" + attempt;
			CacheLocator.locationFile = new File(Paths.homeDirectory,
					Strings.table.get(-8132) + game + Strings.table.get(6549) + cacheName + suffix + Strings.table.get(1866));
			String path = null;
			String previousPath = null;
			int locationChanged = 0;
			if (CacheLocator.locationFile.exists()) {
				try (BufferedFile file = new BufferedFile(CacheLocator.locationFile, Strings.table.get(1871), 10000L)) {
					// The buffer is sized to the whole file, and the loop reads until it is full;
					// an early end throws, is printed, and leaves path null.
					Buffer buffer = new Buffer((int) file.length(-840924897));
					while (buffer.position < buffer.data.length) {
						int read = file.read(buffer.data, buffer.position, buffer.data.length - buffer.position, (short) -10746);
						if (read == -1) {
							throw new IOException();
						}
						buffer.position += read;
					}
					buffer.position = 0;
					int version = buffer.readByte();
					// Versions 1 and 2 are accepted; only version 2 has the flag byte saying a
					// previous path follows.
					if (version < 1 || version > 2) {
						throw new IOException("" + version);
					}
					int hasPrevious = 0;
					if (version > 1) {
						hasPrevious = buffer.readByte();
					}
					path = buffer.readString(681479919);
					if (1 == hasPrevious) {
						previousPath = buffer.readString(681479919);
					}
					file.close(554571748);
				} catch (IOException ioexception) {
					ioexception.printStackTrace();
				}
				if (path != null && !new File(path).exists()) {
					path = null;
				}
				// A stored path is dropped if it no longer exists or fails the write probe.
				if (path != null && !testWritable(new File(path, Strings.table.get(17637)), true, -332239711)) {
					path = null;
				}
			}
			if (path == null && attempt == 0) {
				// Folder names form the outer loop, so the first name is tried under every root
				// before the second; the first existing writable match wins.
				search: for (int folder = 0; folder < CacheFolders.names.length; folder++) {
					for (int root = 0; root < CacheLocations.roots.length; root++) {
						File directory = new File(CacheLocations.roots[root] + CacheFolders.names[folder] + File.separatorChar
								+ game + File.separatorChar);
						if (directory.exists()
								&& testWritable(new File(directory, Strings.table.get(17637)), true, -1984790861)) {
							path = directory.toString();
							locationChanged = 1;
							break search;
						}
					}
				}
			}
			// Fallback under the home directory; creating it is left to initialize.
			if (path == null) {
				path = Paths.homeDirectory + File.separatorChar + Strings.table.get(-8121) + suffix + File.separatorChar + game
						+ File.separatorChar + cacheName + File.separatorChar;
				locationChanged = 1;
			}
			// Moves each file from the previous directory by renaming; the first failed rename
			// stops the move and is only printed.
			if (previousPath != null) {
				File source = new File(previousPath);
				File target = new File(path);
				try {
					File[] files = source.listFiles();
					for (int index = 0; index < files.length; index++) {
						File entry = files[index];
						if (!entry.renameTo(new File(target, entry.getName()))) {
							throw new IOException();
						}
					}
				} catch (Exception exception) {
					exception.printStackTrace();
				}
				locationChanged = 1;
			}
			// Rewrites the record with no previous path, so the migration happens only once.
			if (locationChanged != 0) {
				writeCacheLocation(new File(path), null, 359278649);
			}
			return new File(path);
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(-8109) + ')');
		}
	}

	public static final InputDevice createInput(Component component, boolean consume, short s) {
		try {
			// Wraps the component in a ComponentInput with the given consume flag.
			return new ComponentInput(component, consume);
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(5993) + ')');
		}
	}

	static final void runOnTarget(ScriptState state, int i) {
		try {
			// useSecondary chooses which of the two targets the script acts on.
			WidgetTarget target = state.useSecondary ? state.secondaryTarget : state.primaryTarget;
			ScriptOps.runOnWidget(target.widget, target.parent, state, (byte) -29);
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(22044) + ')');
		}
	}

	static final void setWidgetValue(Widget widget, ScriptCall call, ScriptState state, int i) {
		try {
			// Pops the top int off the script stack into the widget and then invalidates it.
			widget.scriptValue = state.intStack[--state.intStackSize];
			Widgets.invalidate(widget, 510093055);
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(10795) + ')');
		}
	}

	static final void pushWidgetValue(ScriptState state, byte b) {
		try {
			Widget widget = (state.useSecondary ? state.secondaryTarget : state.primaryTarget).widget;
			// Pushes the widget's stored field multiplied by the fixed constant, with int
			// wraparound.
			state.intStack[state.intStackSize++] = -1424956747 * widget.encodedValue;
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(11133) + ')');
		}
	}

	static final Entry findEntry(int id, byte b) {
		try {
			Entry[] entries = Settings.entries(-1851883668);
			// Linear scan returning the first entry with a matching id, or null when none matches.
			for (int index = 0; index < entries.length; index++) {
				Entry entry = entries[index];
				if (entry.id == id) {
					return entry;
				}
			}
			return null;
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(-9641) + ')');
		}
	}

	static final void lookupTop(ScriptState state, int i) {
		try {
			// Replaces the top of the int stack with the definition value it indexes; an index
			// outside the array throws and is wrapped by Trace.
			state.intStack[state.intStackSize - 1] = state.definitions.getValues((byte) 4)[state.intStack[state.intStackSize - 1]];
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(14190) + ')');
		}
	}

	static final void sendStrings(int value, String first, String second, int i) {
		try {
			// Does nothing while there is no connection.
			if (Network.connection != null) {
				OutgoingMessage message = Packets.create(PacketTypes.messagePacket, Network.connection.cipher, (byte) 94);
				// The length covers the 4-byte int plus both encoded strings; for example two
				// strings of 6 encoded bytes each give 16.
				message.buffer.writeLength(
						4 + StringUtil.encodedLength(first, (byte) -1) + StringUtil.encodedLength(second, (byte) -1), 16711935);
				// Payload order is the second string, the int, then the first string; the receiver
				// must read it in that order.
				message.buffer.writeString(second, (short) -29506);
				message.buffer.writeInt(value, (byte) 1);
				message.buffer.writeString(first, (short) 12393);
				Network.connection.send(message, (byte) -120);
			}
		} catch (RuntimeException runtime_exception) {
			throw Trace.wrap(runtime_exception, Strings.table.get(9533) + ')');
		}
	}
}
