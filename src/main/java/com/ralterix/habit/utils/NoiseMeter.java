package com.ralterix.habit.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

public class NoiseMeter {
    private static final String TAG = "AudioRecord";
    static final int SAMPLE_RATE = 8000;
    static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);

    AudioRecord recorder;
    Object lock = new Object();
    boolean recording;

    /**
     * Called when decibels feedback
     */
    public interface DecibelListener {
        void onDecibel(double decibel);
    }

    /**
     * Does nothing while a recording thread is already running. The loop runs until stop() is
     * called.
     */
    public void start(final DecibelListener listener) {
        if (recording) {
            return;
        }
        // One mono 16-bit stream at 8000 Hz; the buffer length is the platform minimum for that
        // format, counted in bytes.
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e("sound", "mAudioRecord初始化失败");
            recorder.release();
            return;
        }
        recording = true;
        new Thread(new Runnable() {
            @Override
            public void run() {

                recorder.startRecording();
                // The array holds BUFFER_SIZE shorts, twice the minimum byte count, so each read
                // asks for more than the minimum buffer.
                short[] buffer = new short[BUFFER_SIZE];
                while (recording) {
                    int bufferReadSize = recorder.read(buffer, 0, BUFFER_SIZE);
                    long sum = 0;
                    // Sums only the samples read this pass.
                    for (int i = 0; i < bufferReadSize; i++) {
                        sum += buffer[i] * buffer[i];
                    }
                    // Mean power in dB relative to one unit squared. Example: every sample 100
                    // gives 10*log10(10000) = 40. A read that returns 0 or a negative error code
                    // gives a division by zero or a NaN, which is not passed on.
                    double decibel = 10 * Math.log10((double) sum / bufferReadSize);
                    synchronized (lock) {
                        // Checked under the lock, so no value reaches the listener once stop()
                        // has returned.
                        if (listener != null && recording && bufferReadSize > 0) {
                            listener.onDecibel(decibel);
                        }
                        try {
                            // Sleeps about 100 ms between reads, which caps callbacks near ten per
                            // second.
                            lock.wait(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } // End of while
                recorder.stop();
                recorder.release();
                recorder = null;
            } // End of run
        }).start();
    }

    /**
     * Ends the recording loop; its thread then stops and releases the recorder.
     */
    public void stop() {
        synchronized (lock) {
            recording = false;
        }
    }
}
