package com.valmelor.base_api_plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.valmelor.base_api_plugin.file.FileUtils;
import com.valmelor.base_api_plugin.file.FileUtils2;
import com.valmelor.base_api_plugin.file.StorageUtils;
import com.valmelor.base_api_plugin.util.DigestUtil;
import com.valmelor.base_api_plugin.util.HexUtil;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileAndDigestTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Write, read, copy, measure and delete files under the app's cache directory. */
    @Test
    public void fileUtilitiesWorkOnTheAppsFiles() {
        File dir = new File(context.getCacheDir(), "a/b");
        File src = new File(dir, "src.txt");
        assertTrue(FileUtils.writeFileText(src, "hello"));
        assertTrue(FileUtils.writeTextWithAppend(src, " world", true));
        assertEquals("hello world", FileUtils.readFileText(src));

        File dest = new File(context.getCacheDir(), "c/dest.txt");
        assertTrue(FileUtils.copyFileContent(src, dest));
        assertArrayEquals(FileUtils.readFileBytes(src), FileUtils.readFileBytes(dest));
        // an existing destination is not overwritten
        assertFalse(FileUtils.copyFileContent(src, dest));

        assertEquals(11, FileUtils.getDirectorySize(new File(context.getCacheDir(), "a").getPath()));
        assertTrue(FileUtils2.isInAppCacheDir(context, dest));
        assertTrue(FileUtils2.isInStorageDirectory(context, dest));
        assertFalse(FileUtils2.isInStorageDirectory(context, new File("/system/x")));

        assertTrue(FileUtils.deleteRecursively(context.getCacheDir().getPath()));
        assertFalse(src.exists());
        assertFalse(FileUtils.deleteFile(src.getPath()));
        assertNull(FileUtils.readFileText(src));
    }

    @Test
    public void moveAndFilteredDeleteKeepWhatTheyDoNotTouch() {
        File dir = new File(context.getCacheDir(), "m");
        File src = new File(dir, "keep.txt");
        FileUtils.writeFileText(src, "x");
        // the rename fails when the destination's folder is missing: the source stays
        assertFalse(FileUtils.moveFile(new File(dir, "none/keep.txt").getPath(), src.getPath()));
        assertTrue(src.exists());

        File sub = new File(dir, "sub");
        File tmp = new File(sub, "a.tmp");
        FileUtils.writeFileText(tmp, "y");
        FileUtils.writeFileText(new File(dir, "b.tmp"), "z");
        FileUtils.FileAcceptor tmpFiles = f -> f.getName().endsWith(".tmp");
        // only accepted entries go: the subdirectory, which the filter does not accept, stays whole
        assertTrue(FileUtils.deleteFilesInDir(dir.getPath(), tmpFiles));
        assertFalse(new File(dir, "b.tmp").exists());
        assertTrue(src.exists());
        assertTrue(tmp.exists());
    }

    @Test
    public void fileUtilitiesRejectMissingPaths() {
        assertFalse(FileUtils.createDirectory(""));
        assertEquals(-1L, StorageUtils.getTotalBytes(""));
        assertEquals(0, FileUtils.getDirectorySize(null));
        assertEquals(0, FileUtils.getLastModified(new File(context.getCacheDir(), "none").getPath()));
    }

    /** Hex encoding and sizes; the digest and the Base64 charset are hidden strings. */
    @Test
    public void hexEncodesAndHiddenNamesStopDigestAndBase64() throws Exception {
        byte[] bytes = {0x00, 0x1f, (byte) 0xab, (byte) 0xff};
        assertEquals("001fabff", HexUtil.toHex(bytes));
        assertEquals("001FABFF", HexUtil.toUpperHex(bytes));
        assertEquals("2", HexUtil.formatFileSize(2048));

        // the algorithm name is hidden: MessageDigest.getInstance("") fails and each call answers its fallback
        File f = new File(context.getCacheDir(), "d.bin");
        FileUtils.writeFileText(f, "abc");
        assertEquals("", DigestUtil.hashBytes(bytes));
        assertNull(DigestUtil.hashFile(f));
        assertNull(DigestUtil.hashFileLowerCase(f));
        assertNull(DigestUtil.hashString("abc"));
        // the charset name is hidden: both directions answer ""
        assertEquals("", Base64Util.encodeBase64("abc"));
        assertEquals("", Base64Util.decodeBase64("YWJj"));
    }
}
