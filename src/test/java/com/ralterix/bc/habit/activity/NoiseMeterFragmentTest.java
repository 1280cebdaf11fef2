/*
 * Robolectric tests that drive the activity's noise meter through its microphone permission
 * prompt. setUp swaps in an audio source where every sample is 100 and keeps each recorder it is
 * handed in the recorder field. answer() replies to the permission request and runs the main
 * looper, so the tests can then check the screen. One test follows a grant through to the shown
 * level and then to the recorder being released on teardown, one checks that a microphone that
 * fails to open raises no uncaught exception, and one checks that a refusal keeps the tips and is
 * not asked again on a later launch.
 */
package com.ralterix.bc.habit.activity;

import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.tools.box.R;
import com.tools.box.binding.FenbeiProgressLayoutBinding;
import com.tools.box.binding.FragmentFenbeiBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class NoiseMeterFragmentTest {

    /** The recorder that the meter last read from. */
    private volatile AudioRecord recorder;

    /** A microphone that cannot be opened: the recorder stays uninitialized. */
    @Implements(AudioRecord.class)
    public static class ShadowUnopenedAudioRecord {
        /**
         * Keeps the buffer-size query succeeding, so that building the recorder gets as far as
         * native_setup and fails there.
         */
        @Implementation
        protected static int native_get_min_buff_size(int sampleRate, int channelCount, int audioFormat) {
            // What the default shadow gives for the meter's format.
            return 4000;
        }

        /**
         * The parameter list must match the platform's private method exactly, or Robolectric will
         * not send the call here; returning ERROR leaves the AudioRecord in STATE_UNINITIALIZED.
         */
        @Implementation
        protected int native_setup(Object audioRecord, Object attributes, int[] sampleRate, int channelMask,
                int channelIndexMask, int audioFormat, int bufferSize, int[] sessionId, Parcel attributionSource,
                long nativeRecord, int maxSharedAudioHistoryMs, int halInputFlags) {
            return AudioRecord.ERROR;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Runs the reset that HabitScreensTest provides before the audio source is installed.
        HabitScreensTest.resetSingletons();
        // A steady microphone: every sample 100, i.e. 10 * log10(100 * 100) = 40 dB.
        ShadowAudioRecord.AudioRecordSource steady = new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
                // Fills only the requested slice and reports a full read, so every buffer the
                // meter reads is made of nothing but 100s.
                Arrays.fill(data, offset, offset + size, (short) 100);
                return size;
            }
        };
        // Called for each recorder, so the field always holds the one created last, which is the
        // one the teardown check polls.
        ShadowAudioRecord.setSourceProvider(record -> {
            recorder = record;
            return steady;
        });
    }

    /**
     * Looks up the fragment in fragment_container and fetches the data binding attached to its
     * root view; this assumes the fragment is already attached with a view.
     */
    private static FragmentFenbeiBinding binding(AccountMainActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return DataBindingUtil.getBinding(fragment.requireView());
    }

    /**
     * Checks that the last request asked for RECORD_AUDIO and nothing else. On a grant it also
     * grants at the application shadow, so later permission checks agree with the result. Idling
     * the main looper afterwards runs whatever the result handler posted.
     */
    private static void answer(AccountMainActivity activity, int result) {
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{RECORD_AUDIO}, request.requestedPermissions);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(RECORD_AUDIO);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedMeterHidesTipsAndShowsTheLevel() throws Exception {
        // setup() runs create, start and resume, and by then the tips view is already showing
        // while the request waits for an answer.
        ActivityController<AccountMainActivity> controller = Robolectric.buildActivity(AccountMainActivity.class).setup();
        AccountMainActivity activity = controller.get();
        FragmentFenbeiBinding binding = binding(activity);
        assertEquals(View.VISIBLE, binding.premissTipsView.getVisibility());

        answer(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(View.GONE, binding.premissTipsView.getVisibility());
        FenbeiProgressLayoutBinding meter = binding.fenbeiProgressBinding;
        // The recording thread posts the text to the main thread, then sets the rotation itself.
        for (int i = 0; i < 200 && (!"40Db".contentEquals(meter.valueText.getText()) || meter.icon.getRotation() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("40Db", meter.valueText.getText().toString());
        // Maximum 100 with a progress of 40 means the dB value is used directly as the progress.
        assertEquals(100, meter.progressBar.getMax());
        assertEquals(40, meter.progressBar.getProgress());
        // 40 dB times 2.19166667 gives about 87.67 degrees, checked to within 0.01.
        assertEquals(40 * 2.19166667f, meter.icon.getRotation(), 0.01f);
        controller.pause().stop().destroy();
        // Leaving the screen stops the meter: its thread releases the recorder.
        for (int i = 0; i < 200 && recorder.getState() != AudioRecord.STATE_UNINITIALIZED; i++) {
            Thread.sleep(10);
        }
        assertEquals(AudioRecord.STATE_UNINITIALIZED, recorder.getState());
    }

    @Test
    @Config(shadows = ShadowUnopenedAudioRecord.class)
    public void grantedMeterThatCannotOpenTheMicrophoneDoesNotCrash() throws Exception {
        // The handler runs on the failing thread while the test thread reads the list, so it has
        // to be a thread-safe list.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler catches exceptions from any thread that has no handler of its own,
        // which covers the recording thread.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ActivityController<AccountMainActivity> controller = Robolectric.buildActivity(AccountMainActivity.class).setup();
            answer(controller.get(), PackageManager.PERMISSION_GRANTED);
            // A recording thread would fail at once.
            Thread.sleep(300);
            assertEquals(Collections.emptyList(), crashes);
            controller.pause().stop().destroy();
        } finally {
            // Restored in finally so that later tests keep the usual crash behaviour even if an
            // assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void deniedMeterKeepsTipsAndDoesNotAskAgain() throws Exception {
        ActivityController<AccountMainActivity> first = Robolectric.buildActivity(AccountMainActivity.class).setup();
        answer(first.get(), PackageManager.PERMISSION_DENIED);
        FragmentFenbeiBinding binding = binding(first.get());
        assertEquals(View.VISIBLE, binding.premissTipsView.getVisibility());
        // Empty text shows the meter never produced a reading after the refusal.
        assertEquals("", binding.fenbeiProgressBinding.valueText.getText().toString());
        first.pause().stop().destroy();

        // Clears the fragment's static instance field so the second activity has to build a new
        // fragment; the missing request then shows that the refusal is remembered in state other
        // than that field.
        java.lang.reflect.Field instance = NoiseMeterFragment.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        AccountMainActivity second = Robolectric.buildActivity(AccountMainActivity.class).setup().get();
        assertNull(shadowOf(second).getLastRequestedPermission());
    }
}
