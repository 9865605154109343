/*
 * Captures microphone audio through a StringBuilderHelper and republishes it as AudioFrame objects
 * on the AudioSource pipeline. The constructor builds a ByteStreamFactory callback that routes log
 * messages to Log and turns each captured byte buffer into a frame in this source's output format.
 * The helper is created with the config's clock rate and channel count and is handed that
 * callback. The audio source and the echo, gain and noise settings pass straight through to the
 * helper. Start and stop run the helper on a ManagedThread and report completion through a
 * Promise.
 */
package fm.liveswitch.android;

import fm.liveswitch.AudioBuffer;
import fm.liveswitch.AudioConfig;
import fm.liveswitch.AudioFrame;
import fm.liveswitch.AudioSource;
import fm.liveswitch.DataBuffer;
import fm.liveswitch.Future;
import fm.liveswitch.Log;
import fm.liveswitch.ManagedThread;
import fm.liveswitch.Promise;
import fm.liveswitch.pcm.Format;
import app.media.ByteStreamFactory;
import app.media.StringBuilderHelper;

public class AudioRecordSource2 extends AudioSource
{
    private final StringBuilderHelper nativeSource;

    public AudioRecordSource2(AudioConfig config)
    {
        // The PCM output format comes from config, and onBufferCaptured labels every buffer with
        // it, so the helper must deliver data in that layout.
        super(new Format(config));

        ByteStreamFactory factory = new ByteStreamFactory() {
            @Override
            public void onDebugMessageLogged(String message)
            {
                Log.debug(message);
            }

            @Override
            public void onErrorMessageLogged(String message)
            {
                Log.error(message);
            }

            @Override
            public void onDebugMessageLogged(String message, Exception exception)
            {
                Log.debug(message, exception);
            }

            @Override
            public void onErrorMessageLogged(String message, Exception exception)
            {
                Log.error(message, exception);
            }

            @Override
            public void onBufferCaptured(byte[] buffer, int length, long timestamp)
            {
                // Only the first length bytes of the callback's array are used, and the frame
                // duration is computed from that byte count, so a short read gives a
                // proportionally shorter frame.
                DataBuffer dataBuffer = DataBuffer.wrap(buffer, 0, length);
                dataBuffer.setLittleEndian(getOutputFormat().getLittleEndian());

                AudioBuffer audioBuffer = new AudioBuffer(dataBuffer, getOutputFormat());
                AudioFrame frame = new AudioFrame(calculateDuration(dataBuffer.getLength()), audioBuffer);
                // The helper's capture timestamp is kept as the frame's system timestamp instead
                // of a time taken when the frame is raised.
                frame.setSystemTimestamp(timestamp);
                raiseFrame(frame);
            }

            @Override
            public void onFatalMessageLogged(String message)
            {
                Log.fatal(message);
            }

            @Override
            public void onInfoMessageLogged(String message)
            {
                Log.info(message);
            }

            @Override
            public void onReceive()
            {
            }

            @Override
            public void onWarnMessageLogged(String message)
            {
                Log.warn(message);
            }
        };

        // Created last because the helper takes the finished callback object at construction.
        nativeSource = new StringBuilderHelper(config.getClockRate(), config.getChannelCount(), factory);
    }

    public int getAudioSource()
    {
        return nativeSource.getAudioSource();
    }

    @Override
    public String getLabel()
    {
        return "AudioRecordSource2";
    }

    public boolean getUseAcousticEchoCanceler()
    {
        return nativeSource.getUseAcousticEchoCanceler();
    }

    public boolean getUseAutomaticGainControl()
    {
        return nativeSource.getUseAutomaticGainControl();
    }

    public boolean getUseNoiseSuppressor()
    {
        return nativeSource.getUseNoiseSuppressor();
    }

    public void setAudioSource(int value)
    {
        nativeSource.setAudioSource(value);
    }

    public void setUseAcousticEchoCanceler(boolean value)
    {
        nativeSource.setUseAcousticEchoCanceler(value);
    }

    public void setUseAutomaticGainControl(boolean value)
    {
        nativeSource.setUseAutomaticGainControl(value);
    }

    public void setUseNoiseSuppressor(boolean value)
    {
        nativeSource.setUseNoiseSuppressor(value);
    }

    @Override
    public Future<Object> doStart()
    {
        // Returns at once. The promise settles on the dispatched thread after start returns or
        // throws, and an exception rejects it instead of reaching the caller.
        final Promise promise = new Promise();

        ManagedThread.dispatch(() -> {
            try
            {
                nativeSource.start();
                promise.resolve(null);
            }
            catch (Exception e)
            {
                promise.reject(e);
            }
        });

        return promise;
    }

    @Override
    public Future<Object> doStop()
    {
        // Same pattern as doStart: stop runs off the caller's thread, and a failure rejects the
        // promise.
        final Promise promise = new Promise();

        ManagedThread.dispatch(() -> {
            try
            {
                nativeSource.stop();
                promise.resolve(null);
            }
            catch (Exception e)
            {
                promise.reject(e);
            }
        });

        return promise;
    }
}
