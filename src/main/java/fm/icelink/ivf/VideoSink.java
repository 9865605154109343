package fm.icelink.ivf;

import fm.icelink.IActionDelegate0;
import fm.icelink.IVideoOutput;
import fm.icelink.PliControlFrame;
import fm.icelink.VideoBuffer;
import fm.icelink.VideoFrame;

/**
 * A video sink that writes video from one source
 * directly to a file using the IVF container format.
 */
public class VideoSink extends fm.icelink.VideoSink
{
	/**
	 * Creates a new instance of IVF video sink.
	 */
	public VideoSink(String path)
	{
		// Input is fixed to VP8.
		super(new fm.icelink.vp8.Format());

		this.setPath(path);

		super.addOnDisabledChange(new IActionDelegate0() {
			public String getId()
			{
				return "fm.icelink.ivf.VideoSink.videoSink_OnDisabledChange";
			}

			public void invoke()
			{
				videoSink_OnDisabledChange();
			}
		});
	}

	/**
	 * Creates a new instance of IVF video sink.
	 */
	public VideoSink(String path, IVideoOutput videoOutput)
	{
		this(path);

		super.addInput(videoOutput);
	}

	private VideoRecorder _recorder;
	private void videoSink_OnDisabledChange()
	{
		if (this.getDisabled())
		{
			// Same lock as doProcessFrame, so the recorder is never closed while a write is in
			// progress.
			synchronized (_locker)
			{
				if (_recorder != null)
				{
					_recorder.close();
					_recorder = null;
				}
			}
		}
	}

	private String _path;
	private void setPath(String value)
	{
		_path = value;
	}

	private Object _locker = new Object();
	@Override
	public void doDestroy()
	{
		synchronized (_locker)
		{
			if (_recorder != null)
			{
				_recorder.close();
				_recorder = null;
			}
		}
	}

	@Override
	public void doProcessFrame(VideoFrame frame, VideoBuffer buffer)
	{
		synchronized (_locker)
		{
			if (!this.getDisabled())
			{
				// The recorder is created on the first enabled frame, and again after disabling or
				// destroying closed it.
				if (_recorder == null)
				{
					_recorder = new VideoRecorder(this.getPath());
					_recorder.open();
				}

				// A failed write raises a PLI control frame upstream, asking the source for a
				// keyframe.
				if (!_recorder.write(buffer, frame.getTimestamp()))
				{
					super.raiseControlFrame(new PliControlFrame());
				}
			}
		}
	}

	@Override
	public String getLabel()
	{
		return "IVF Video Sink";
	}

	/**
	 * Gets the output path at which to write the IVF file.
	 */
	public String getPath()
	{
		return _path;
	}
}
