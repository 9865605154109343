/*
 * Writes incoming audio frames to a file through an AudioRecorder that is opened on the first
 * frame processed while the sink is enabled, and closed when the sink is disabled or destroyed.
 * doProcessFrame, doDestroy and the disabled-change handler all touch the recorder only while
 * holding the same lock object, so opening, writing and closing cannot overlap. Opening stores the
 * opened path and the first frame's timestamp as both base and last timestamp, then raises the
 * file-open listeners. Closing raises the file-close listeners and then resets both timestamps to
 * -1. Each listener list is fanned out by one combined action, created on the first add and
 * dropped when the list becomes empty.
 */
package fm.liveswitch.wave;

import fm.liveswitch.AudioBuffer;
import fm.liveswitch.AudioFormat;
import fm.liveswitch.AudioFrame;
import fm.liveswitch.Global;
import fm.liveswitch.IAction0;
import fm.liveswitch.IActionDelegate0;
import fm.liveswitch.IAudioOutput;
import fm.liveswitch.ILog;
import fm.liveswitch.Log;
import fm.liveswitch.MediaRecorder;

import java.util.ArrayList;
import java.util.List;

public class AudioSink extends fm.liveswitch.AudioSink {
    private static ILog __log = Log.getLogger(AudioSink.class);

    /**
     * Null whenever no file is open: set in openRecorder, cleared in closeRecorder, and read or
     * changed under __locker except in getOpenFilePath.
     */
    private AudioRecorder __recorder;

    /**
     * Constructs a WAVE audio sink with the specified output path and input format
     *
     * @param outputPath Path to the file that this audio sink is to output to.
     * @param format Input format of this audio sink.
     */
    public AudioSink(String outputPath, AudioFormat format) {
        super(format);

        initialize(outputPath);
    }

    /**
     * Constructs a WAVE audio sink with the specified output path and audio output
     *
     * @param outputPath    Path to the file that this audio sink is to output to.
     * @param audioOutput   Audio output to use to determine the output format.
     */
    public AudioSink(String outputPath, IAudioOutput audioOutput) {
        this(outputPath, audioOutput.getOutputFormat());

        // Registers the given output as an input of the base sink once its format has already been
        // used to build this sink.
        super.addInput(audioOutput);
    }

    /**
     * Acts only on a change to disabled. Re-enabling does nothing here, because doProcessFrame
     * opens a fresh file when the next frame arrives and the recorder is null.
     */
    private void audioSinkOnDisabledChange() {
        if (getDisabled()) {
            synchronized (__locker) {
                if (__recorder != null) {
                    closeRecorder();
                }
            }
        }
    }

    /**
     * Callers must hold __locker and have checked that the recorder is non-null. Clearing the
     * field makes the next enabled frame open a new file. The timestamps are reset only after the
     * close listeners run, so those listeners can still read the base and last timestamps of the
     * file just closed.
     */
    private void closeRecorder() {
        __recorder.close();
        __recorder = null;

        // Reads the combined action into a local first, so a listener removal that nulls the field
        // between the check and the call cannot cause a null dereference.
        IAction0 onFileClose = _onFileClose;
        if (onFileClose != null) {
            onFileClose.invoke();
        }

        setBaseTimestamp(-1);
        setLastTimestamp(-1);
    }

    private void initialize(String outputPath) {
        setPath(outputPath);
        // Wrapped as an IActionDelegate0 with a fixed id, the same kind of id the remove methods
        // here use to find a registered delegate.
        super.addOnDisabledChange(new IActionDelegate0() {
            @Override
            public String getId() {
                return "fm.liveswitch.wave.AudioSink.audioSinkOnDisabledChange";
            }

            @Override
            public void invoke() {
                audioSinkOnDisabledChange();
            }
        });
    }

    /**
     * Runs under __locker. Both timestamps start at the first frame's value. For example, a first
     * frame stamped 48000 gives base 48000 and last 48000. The stored file path is the one the
     * recorder reports as opened, not the configured path. Open listeners run last, so they see
     * these values.
     */
    private void openRecorder(AudioFrame frame) {
        __recorder = new AudioRecorder(getPath(), super.getInputFormat());
        __recorder.open();
        setLastFilePath(__recorder.getOpenPath());
        setBaseTimestamp(frame.getTimestamp());
        setLastTimestamp(frame.getTimestamp());

        IAction0 onFileOpen = _onFileOpen;
        if (onFileOpen != null) {
            onFileOpen.invoke();
        }
    }

    /**
     * Holds the Java default of 0 until the first file opens. It is -1 only after a close.
     */
    private long _baseTimestamp;

    /**
     * Gets the base timestamp of the current file.
     * Set to -1 when the file is closed.
     */
    public long getBaseTimestamp() {
        return _baseTimestamp;
    }

    private void setBaseTimestamp(long value) {
        _baseTimestamp = value;
    }

    @Override
    public void doDestroy() {
        synchronized (__locker) {
            if (__recorder != null) {
                closeRecorder();
            }
        }
    }

    @Override
    public void doProcessFrame(AudioFrame frame, AudioBuffer buffer) {
        // The recorder is created lazily here. The last timestamp advances only when write reports
        // success, so a failed write leaves the previous value.
        synchronized (__locker) {
            if (!getDisabled()) {
                if (__recorder == null) {
                    openRecorder(frame);
                }

                // A recorder that failed to open is kept, not retried, so every later frame logs
                // this warning until the sink is disabled or destroyed.
                if (__recorder.getOpened()) {
                    if (__recorder.write(buffer, frame.getTimestamp())) {
                        setLastTimestamp(frame.getTimestamp());
                    }
                }
                else {
                    __log.warn("Cannot record. Recorder is not ready.");
                }
            }
        }
    }

    @Override
    public String getLabel() {
        return "WAVE Audio Sink";
    }

    /**
     * Not cleared by closeRecorder, so it still names the previous file after that file is closed.
     */
    private String _lastFilePath;

    /**
     * Gets the path of the last file that was opened.
     */
    public String getLastFilePath() {
        return _lastFilePath;
    }

    private void setLastFilePath(String value) {
        _lastFilePath = value;
    }

    private long _lastTimestamp;

    /**
     * Gets the last timestamp of the current file.
     * Set to -1 when the file is closed.
     */
    public long getLastTimestamp() {
        return _lastTimestamp;
    }

    private void setLastTimestamp(long value) {
        _lastTimestamp = value;
    }

    /**
     * Gets the path of the file that this sink is currently recording to.
     */
    public String getOpenFilePath() {
        // Copied to a local because this is read without the lock. Returns null when no file is
        // open.
        MediaRecorder recorder = __recorder;
        if (recorder == null) {
            return null;
        }

        return recorder.getOpenPath();
    }

    private List<IAction0> __onFileClose = new ArrayList<IAction0>();

    public void addOnFileClose(IAction0 oonFileClose) {
        if (oonFileClose != null) {
            if (_onFileClose == null) {
                _onFileClose  = new IAction0 () {
                    public void invoke() {
                        // Iterates over a copy, so a listener may add or remove listeners while
                        // the event is being raised.
                        for (IAction0 onFileClose : new ArrayList<IAction0>(__onFileClose)) {
                            onFileClose.invoke();
                        }
                    }
                };
            }
            try {
                __onFileClose.add(oonFileClose);
            }
            catch (Exception e) {
                Log.error("Could not attach event listener.", e);
            }
        }
    }

    public void removeOnFileClose(IAction0 oonFileClose) {
        // An IActionDelegate0 is matched by id against the registered delegates, so a new wrapper
        // with the same id removes the earlier one.
        if (oonFileClose instanceof IActionDelegate0) {
            IAction0 delegate =Global.<IAction0>findIActionDelegate0WithId(__onFileClose, ((IActionDelegate0)oonFileClose).getId());
            if (delegate != null) {
                oonFileClose = delegate;
            }
        }
        try {
            __onFileClose.remove(oonFileClose);
        }
        catch (Exception e) {}
        // With no listeners left, the combined action is dropped, and closeRecorder skips the
        // call.
        if (__onFileClose.size() == 0) {
            _onFileClose = null;
        }
    }

    private IAction0 _onFileClose = null;

    private List<IAction0> __onFileOpen = new ArrayList<IAction0>();

    public void addOnFileOpen(IAction0 oonFileOpen) {
        if (oonFileOpen != null) {
            if (_onFileOpen == null) {
                // Built only once. Later adds only append to the list that this action copies each
                // time it is invoked.
                _onFileOpen  = new IAction0 () {
                    public void invoke() {
                        for (IAction0 onFileOpen : new ArrayList<IAction0>(__onFileOpen)) {
                            onFileOpen.invoke();
                        }
                    }
                };
            }
            try {
                __onFileOpen.add(oonFileOpen);
            }
            catch (Exception e) {
                Log.error("Could not attach event listener.", e);
            }
        }
    }

    public void removeOnFileOpen(IAction0 oonFileOpen) {
        // Same id-based matching and empty-list cleanup as removeOnFileClose.
        if (oonFileOpen instanceof IActionDelegate0) {
            IAction0 delegate =Global.<IAction0>findIActionDelegate0WithId(__onFileOpen, ((IActionDelegate0)oonFileOpen).getId());
            if (delegate != null) {
                oonFileOpen = delegate;
            }
        }
        try {
            __onFileOpen.remove(oonFileOpen);
        }
        catch (Exception e) {}
        if (__onFileOpen.size() == 0) {
            _onFileOpen = null;
        }
    }

    private IAction0 _onFileOpen = null;

    /**
     * Gets the file path of the recording sink.
     */
    private String _path;

    private void setPath(String value) {
        _path = value;
    }

    private Object __locker = new Object();

    public String getPath() {
        return _path;
    }

}
