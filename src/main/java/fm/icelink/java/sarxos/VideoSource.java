/*
 * Captures frames from a webcam through the Sarxos library and raises them as RGB video frames. A
 * static block picks the capture driver by operating system, and setWebcamDriver can replace it
 * after tearing down the state held in Webcam. On a dispatched thread, doStart chooses the camera
 * and view size, registers this object as the camera's listener, starts a capture thread, then
 * opens the camera. webcamImageObtained throttles incoming images to the configured frame rate and
 * hands each one to the capture thread through a single slot guarded by threadLock. doStop
 * unregisters the listener, ends that thread and closes the camera.
 */
package fm.icelink.java.sarxos;

import com.github.sarxos.webcam.Webcam;
import com.github.sarxos.webcam.WebcamEvent;
import com.github.sarxos.webcam.d_2;

import fm.icelink.CameraSourceBase;
import fm.icelink.Future;
import fm.icelink.IAction0;
import fm.icelink.IAction1;
import fm.icelink.Log;
import fm.icelink.ManagedThread;
import fm.icelink.OperatingSystem;
import fm.icelink.Platform;
import fm.icelink.Promise;
import fm.icelink.SourceInput;
import fm.icelink.VideoBuffer;
import fm.icelink.VideoConfig;
import fm.icelink.VideoFormat;
import fm.icelink.VideoFrame;
import fm.icelink.java.ImageUtility;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import l6.c_2;
import l6.e_2;
import l6.g_2;
import l6.i_2;

/**
* Exposes video from a webcam located on the current computer.
*/
public class VideoSource extends CameraSourceBase implements i_2 {
	
	static {
		// On Windows, NativeWebcamDriver is installed when the class loads; on other systems the
		// library's default driver stays in place.
		if (Platform.getInstance().getOperatingSystem() == OperatingSystem.Windows) {
			setWebcamDriver(new NativeWebcamDriver());
		} else {
			Log.debug("Using default Sarxos driver for webcam capturing.");
		}
	}
	
	public static void setWebcamDriver(e_2 webcamDriver) {
		// A null driver is rejected before any state is touched, so a failed call leaves the
		// current driver in place.
		if (webcamDriver == null) {
			throw new IllegalArgumentException("Webcam driver cannot be null!");
		}
		List<String> driverClassNames = Webcam.l;
		synchronized (driverClassNames) {
			driverClassNames.clear();
		}
		// Shut down the running discovery and dispose its webcams before switching drivers.
		if (Webcam.p != null) {
			c_2 discovery = Webcam.p;
			// Only the caller whose compareAndSet flips the flag from true to false joins d0 and
			// clears it; an interrupt during the join is rethrown as g_2.
			if (discovery.b0.compareAndSet(true, false)) {
				try {
					discovery.d0.join();
				} catch (InterruptedException ex) {
					throw new g_2("Joint interrupted");
				}
				discovery.d0 = null;
			}
			// Each webcam in a0 has b() called before the list is emptied under the Webcam class
			// lock and Webcam.p is reset to null.
			for (Webcam wc : discovery.a0) {
				wc.b();
			}
			synchronized (Webcam.class) {
				discovery.a0.clear();
			}
			Webcam.p = null;
		}
		Webcam.o = null;
		Webcam.o = webcamDriver;
		Log.debug("Using " + webcamDriver.toString() + " driver for webcam capturing.");
	}
		
	@Override
	public Future<SourceInput[]> getInputs() {
		Promise<SourceInput[]> promise = new Promise<SourceInput[]>();
		ArrayList<SourceInput> inputs = new ArrayList<SourceInput>();
		List<Webcam> wcs;
		try {
			// This waits with no practical time limit, and each camera's name serves as both id
			// and display name. The promise is already resolved when returned, and an empty camera
			// list yields an empty array.
			wcs = Webcam.getWebcams(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
		} catch (TimeoutException ex) {
			throw new RuntimeException(ex);
		}
		for (Webcam wc : wcs) {
			inputs.add(new SourceInput(wc.getName(), wc.getName()));
		}
		promise.resolve(inputs.toArray(new SourceInput[inputs.size()]));
		return promise;
	}
			
	/**
	 * Holds the nanosecond time of the last image accepted by webcamImageObtained, so images
	 * arriving faster than the configured frame rate can be dropped.
	 */
	private long lastTimestamp;
	
	@Override
	public void webcamOpen(WebcamEvent event) {
	}
	
	@Override
	public void webcamClosed(WebcamEvent event) {	
	}
	
	@Override
	public void webcamDisposed(WebcamEvent event) {		
	}
	
	@Override
	public void webcamImageObtained(WebcamEvent event) {
		// At 30 fps the duration is 1,000,000,000 / 30 = 33,333,333 ns, so an image arriving 20 ms
		// after the last accepted one is dropped.
		int frameDuration = (int)(1000000000.0 / getConfig().getFrameRate());
		long now = System.nanoTime();
		if (lastTimestamp != -1 && (now - lastTimestamp) < frameDuration) {
			return;
		}
		lastTimestamp = now;		
		// This overwrites any image the capture thread has not yet taken, so only the newest one
		// waits; notify wakes the thread if it is blocked in wait.
		synchronized (threadLock) {
			threadData = event.Y;
			threadLock.notify();
		}
	}
		
	private Webcam webcam = null;
	private d_2 panel;
	
	/**
	* Create a new VideoSource instance.
	* @param config A configuration for this video source.
	*/
	public VideoSource(VideoConfig config) {
		super(VideoFormat.getRgb(), config);
	}
	
	@Override
	public String getLabel() {
		return "Sarxos Webcam Source";
	}
	
	/**
	 * isCapturing keeps the capture loop running, while isStopped is set by the loop when it exits
	 * and polled by doStop.
	 */
	private volatile boolean isCapturing = false;
	private volatile boolean isStopped = true;
	private Object threadLock = new Object();
	
	/**
	 * Single-slot handoff from webcamImageObtained to captureLoop, read and written only under
	 * threadLock.
	 */
	private BufferedImage threadData = null;
	
	private void captureLoop(final ManagedThread thread) {
		BufferedImage img = null;
		while (isCapturing) {
			// An image taken in one pass is converted and raised at the top of the next pass, and
			// a null image is skipped. Conversion failures are logged so the loop keeps running.
			if (img != null) {
				try {
					VideoBuffer vb = ImageUtility.bufferedImageToBuffer(img);
					VideoFrame vf = new VideoFrame(vb);					
					raiseFrame(vf);
				} catch (Exception ex) {
					Log.error("Could not raise frame from VideoSource.", ex);
				}
			}
			
			synchronized (threadLock) {
				// The loop waits only when the slot is empty; a notify from doStop wakes it with
				// no image, so it can recheck isCapturing.
				if (threadData == null) {
					try {
						threadLock.wait();
					} catch (Exception ex) {}
				}
				img = threadData;
				threadData = null;
			}
		}		
		isStopped = true;
	}
	
	@Override
	public Future<Object> doStart() {
		final Promise<Object> promise = new Promise<Object>();
		final VideoSource self = this;
		ManagedThread.dispatch(new IAction0() {
			public void invoke() {
				try {
					// #region Create and open the webcam
					webcam = null;
					
					// If several cameras match the selected id, the last match wins; with no match
					// or no selection, the default camera is used.
					SourceInput selectedInput = getInput();
					if (selectedInput != null) {
						List<Webcam> wcs;
						try {
							wcs = Webcam.getWebcams(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
						} catch (TimeoutException ex) {
							throw new RuntimeException(ex);
						}
						for (Webcam wc : wcs) {
							if (selectedInput.getId().equals(wc.getName())) {
								webcam = wc;
							}
						}					
					}

					if (webcam == null) {
						try {
							webcam = Webcam.getDefault(Long.MAX_VALUE);
						} catch (TimeoutException ex) {
							throw new RuntimeException(ex);
						}
					}
					
					// The input is rewritten from the camera actually chosen.
					setInput(new SourceInput(webcam.getName(), webcam.getName()));
					
					// Pick the resolution closest to the target size.
					Dimension[] res = webcam.d.getResolutions();
					Dimension maxRes = null;
					int maxResDist = -1;
					// Keeps the resolution with the smallest getSizeDistance to the target size,
					// and ties keep the earlier entry. The maxRes == null test lets the first
					// entry win despite the -1 start.
					for (Dimension resItem : res) {					
						int currentResDist = self.getSizeDistance(getTargetSize().getWidth(), getTargetSize().getHeight(), resItem.width, resItem.height);
						if (maxRes == null || currentResDist < maxResDist) {
							maxRes = resItem;
							maxResDist = currentResDist;
						}
					}
					if (maxRes != null) {					 	
						webcam.setViewSize(maxRes);
						Log.info("Video capture: " + maxRes.width + "x" + maxRes.height + ", " + getTargetFrameRate() + " fps");
						// The frame rate stored here is what webcamImageObtained reads through
						// getConfig.
						setConfig(new VideoConfig(maxRes.width, maxRes.height, getTargetFrameRate()));
					} else {
						Log.info("Video capture: " + getTargetFrameRate() + " fps");
						setConfig(getTargetConfig());
					}
					
					if (self == null) {
						throw new IllegalArgumentException("Webcam listener cannot be null!");
					}
					// Adds this source to webcam.a so webcamImageObtained is delivered; doStop
					// removes it again.
					webcam.a.add(self);

					isCapturing = true;
					isStopped = false;
					
					// The capture thread starts before the camera opens, so it is already waiting
					// when the first image arrives.
					ManagedThread t = new ManagedThread(new IAction1<ManagedThread>() {
						public void invoke(ManagedThread t) {
							captureLoop(t);
						}
					});
					t.start();
					
					int retries = 0;
					Log.debug("Checking if camera (" + getInput().getName() + ") is open.");
					if (webcam.isOpen()) {
						Log.debug("Closing camera (" + getInput().getName() + ").");
						webcam.close();
					}
					// Polls up to 10 times, 100 ms apart (about one second), until webcam.i.b()
					// returns false. If it is still true afterwards, start throws and the promise
					// is rejected.
					while (retries < 10) {
						Log.debug("Checking if camera (" + getInput().getName() + ") is locked.");
						if (!webcam.i.b()) {
							break;
						}
						Log.debug(String.format("Waiting for camera (" + getInput().getName() + ") to be released (attempt #%d).", ++retries));
						try {
							Thread.sleep(100);
						} catch (Exception ex) {}
					}
					if (webcam.i.b()) {
						throw new RuntimeException("Camera (" + getInput().getName() + ") is locked.");
					} else {
						Log.debug("Opening camera.");
						webcam.open(true);
						Log.debug("Camera is ready.");					
					}
					promise.resolve(null);
				} catch (Exception ex) {
					Log.error("Error starting VideoSource.", ex);
					promise.reject(ex);
				}
			}
		});
		return promise;
	}
	
	@Override
	public Future<Object> doStop() {
		final Promise<Object> promise = new Promise<Object>();
		final VideoSource self = this;
		ManagedThread.dispatch(new IAction0() {
			public void invoke() {
				try {			
					webcam.a.remove(self);
					
					isCapturing = false;

					// Notifies every 10 ms because the loop may be blocked in wait or may not have
					// reached it yet, and moves on only after the loop sets isStopped.
					while (!isStopped) {
						synchronized (threadLock) {
							threadLock.notify();
						}
						try {
							ManagedThread.sleep(10);
						} catch (Exception ex) {}
					}
					
					if (webcam != null) {
						webcam.close();
						webcam = null;
					}
					promise.resolve(null);
				} catch (Exception ex) { 
					promise.reject(ex);
				}
			}
		});
		return promise;
	}
}
