/*
 * Checks that FileDownloader.download fails at once with IllegalArgumentException, before either
 * listener method runs, given the base URL that ApiClient reports in this test.
 */
package com.valmelor.base_api_plugin.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {

    /** The download builds its service on ApiClient's base URL, which is a hidden string. */
    @Test
    public void downloadStopsAtTheHiddenBaseUrl() {
        assertEquals("", ApiClient.getBaseUrl());
        // Every listener callback adds to this list, so an empty list later shows that neither one
        // fired.
        List<String> results = new ArrayList<>();
        try {
            new FileDownloader().download("f.bin", "/tmp/f.bin", new FileDownloader.DownloadListener() {
                @Override
                public void onDownloadSuccess(String filePath) {
                    results.add(filePath);
                }

                @Override
                public void onDownloadFailure() {
                    results.add("failure");
                }
            });
            // Reached only if download returns without throwing; any other exception type is not
            // caught and also fails the test.
            fail("Retrofit took an empty base URL");
        } catch (IllegalArgumentException expected) {
            // The throw must come before any callback, so nothing has been recorded yet.
            assertTrue(results.isEmpty());
        }
    }
}
