package com.bumptech.glide.util.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ReleaseVerifierTest {

    @Test
    public void verifierThrowsOnlyWhileReleased() {
        DebugLog.logValue("size", 3);
        DebugLog.flush();
        ReleaseVerifier verifier = ReleaseVerifier.newInstance();
        verifier.throwIfReleased();
        verifier.setReleased(true);
        assertEquals("Already released",
                assertThrows(IllegalStateException.class, verifier::throwIfReleased).getMessage());
        verifier.setReleased(false);
        verifier.throwIfReleased();
    }
}
