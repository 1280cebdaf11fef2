/*
 * Static helpers for local file work on Android: creating, copying, moving, renaming and deleting
 * files and directory trees, reading and writing bytes and text, measuring sizes and free space,
 * and resolving a content or document Uri to a filesystem path. Methods build on one another:
 * writers call createFile and mkdirParent before opening a stream, deletion alternates between
 * deleteFilesInDir and deleteRecursively for each subdirectory, and free-space queries all end in
 * getAvailableSpace. Uri resolution branches on authority or scheme and then queries a
 * ContentResolver through getDataColumn. Many separators, file modes, authorities and messages
 * come from StringCrypto.decryptString at call time rather than from literals. Most failures are
 * reported through return values such as false, null, 0 or an empty string, and the only static
 * state is two constants.
 */
package com.valmelor.base_api_plugin.file;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valmelor.base_api_plugin.StringCrypto;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Set;

/**
 * 文件操作工具类
 */
public class FileUtils {

    /**
     * Chunk size for the buffered streams and the copy loops of the byte and text readers and
     * writers; readStreamBytes, readTextFile and copyFileUnique use their own 1024-element arrays
     * instead.
     */
    private static final int BUFFER_SIZE = 8192;

    // 接口定义
    public interface FileAcceptor {
        /**
         * Called by deleteFilesInDir for each direct child; returning true deletes it, and for a
         * directory that means the whole subtree, because the filter is not passed down into it.
         */
        boolean accept(File file);
    }

    /**
     * 创建目录
     */
    public static boolean createDirectory(String path) {
        // A null or empty path fails at once, before any File object is built.
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File dir = new File(path);
        // An existing path counts as success even when it is a regular file and not a directory;
        // otherwise mkdirs creates every missing ancestor and reports whether that worked.
        if (!dir.exists()) {
            return dir.mkdirs();
        }
        return true;
    }

    /**
     * Decoded once, when the class is initialised.
     */
    private static final String DEFAULT_TEXT = StringCrypto.decryptString(new byte[] {},
            new byte[] {});
    /**
     * 获取文件扩展名
     */
    public static String getFileExtension(String path) {
        // Null and empty paths give an empty extension rather than null.
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        int lastDotIndex = path.lastIndexOf('.');
        // The dot must come after the last separator, so a dot in a directory name is ignored:
        // "/a/b.txt" gives "txt", while "/a.b/c" has its dot at index 2 before the separator at 4
        // and gives "". A path without any separator has a separator index of -1, so any dot
        // counts.
        if (lastDotIndex > path.lastIndexOf(File.separatorChar)) {
            return path.substring(lastDotIndex + 1);
        }
        return "";
    }

    /**
     * 检查文件是否存在
     */
    public static boolean isFileExisting(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        return file.exists();
    }

    /**
     * 重命名文件（添加后缀）
     */
    public static String renameWithSuffix(String path, String suffix) {
        // Null, empty or missing paths come back unchanged, so callers compare the result with the
        // input to learn whether a rename happened.
        if (TextUtils.isEmpty(path)) {
            return path;
        }

        File file = new File(path);
        if (!file.exists()) {
            return path;
        }

        String filePath = path;
        String newName = "";

        // The text from the last match of a decoded marker onward is replaced by the suffix; when
        // the marker is missing or sits at index 0, the suffix is appended to the whole path
        // instead.
        int lastDotIndex = filePath.lastIndexOf(StringCrypto.decryptString(new byte[] {}, new byte[] {}));
        if (lastDotIndex > 0) {
            newName = filePath.substring(0, lastDotIndex) + suffix;
        } else {
            newName = filePath + suffix;
        }

        // The old path is returned if renameTo fails, for example when the target already exists
        // on a filesystem that refuses the rename.
        return file.renameTo(new File(newName)) ? newName : path;
    }

    /**
     * 检查外部存储是否可用
     */
    public static boolean isExternalStorageAvailable() {
        // The storage state string is compared with a decoded constant; this is the check that
        // getSdcardAvailableSpace relies on.
        return Environment.getExternalStorageState().equals(StringCrypto.decryptString(new byte[] {}, new byte[] {}));
    }

    /**
     * 判断是否为外部存储文档
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        // getPathFromUri uses this check to send document Uris from one provider authority down
        // the external-storage branch.
        String name = StringCrypto.decryptString(new byte[] {}, new byte[] {});
        return name.equals(uri.getAuthority());
    }

    /**
     * 检查路径是否存在
     */
    public static boolean isPathExisting(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        return file.exists();
    }

    /**
     * 移动文件
     */
    public static boolean moveFile(String destPath, String srcPath) {
        // Neither path is checked for null or empty; a missing source fails without touching the
        // destination.
        File src = new File(srcPath);
        File dest = new File(destPath);

        if (src.exists() == false) {
            return false;
        }

        // The move is a single File.renameTo call, so no bytes are copied; when the rename fails,
        // false is returned and the source stays in place.
        boolean result = src.renameTo(dest);
        // 移动成功后删除源文件，移动失败时保留源文件
        if (result) {
            src.delete();
        }
        return result;
    }

    /**
     * 写入字节数组（覆盖模式）
     */
    public static boolean writeBytes(File file, byte[] content) {
        // Delegates with append set to false, so an existing file is truncated before the new
        // bytes are written.
        return writeBytesWithAppend(file, content, false);
    }

    /**
     * 复制文件（唯一文件名）
     */
    public static File copyFileUnique(String srcPath, String destPath) {
        // Returns the File that received the copy, which differs from destPath when that name is
        // taken, or null on empty arguments or on any exception.
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(destPath)) {
            return null;
        }

        File src = new File(srcPath);
        File dest = new File(destPath);
        InputStream in = null;
        FileOutputStream out = null;
        try {
            // Only a taken destination triggers renaming; a free destPath is written directly.
            if (dest.exists()) {
                String name = destPath;
                String ext = "";

                String tempFileName = destPath;
                // The name is split at the last match of a decoded marker; the ext part keeps that
                // marker, and a marker at index 0 or a missing one leaves ext empty.
                int lastDotIndex = tempFileName.lastIndexOf(StringCrypto.decryptString(new byte[] {}, new byte[] {}));
                if (lastDotIndex > 0) {
                    name = tempFileName.substring(0, lastDotIndex);
                    ext = tempFileName.substring(lastDotIndex, tempFileName.length());
                }

                int extIndex = 0;
                // Indexes are tried from 1 upward, with decoded text around the number inserted
                // between name and ext; if candidates 1 and 2 exist, the loop settles on 3.
                do {
                    extIndex++;
                    tempFileName = name + StringCrypto.decryptString(new byte[] {}, new byte[] {}) + extIndex
                            + StringCrypto.decryptString(new byte[] {}, new byte[] {}) + ext;
                    dest = new File(tempFileName);
                } while (dest.exists() == true);

                if (!dest.getParentFile().exists()) {
                    dest.getParentFile().mkdirs();
                }
            }
            synchronized (dest) {
                if (!dest.getParentFile().exists()) {
                    dest.getParentFile().mkdirs();
                }
            }

            // A missing source returns the chosen destination without creating it, so a non-null
            // result does not by itself prove that a file was written.
            if (!src.exists()) {
                return dest;
            }

            in = new FileInputStream(srcPath);
            out = new FileOutputStream(dest);

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }

            in.close();
            // The copy takes over the source's modification time, so tools that compare timestamps
            // treat it as unchanged.
            dest.setLastModified(src.lastModified());

            return dest;
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建文件
     */
    public static boolean createFile(File file) {
        // mkdirParent runs first; when the file already exists, success stays true and nothing is
        // created.
        boolean success = mkdirParent(file);
        if (success && !file.exists()) {
            try {
                success = file.createNewFile();
            } catch (IOException e) {
                success = false;
                e.printStackTrace();
            }
        }
        return success;
    }

    /**
     * 写入字符串到文件（快捷方法）
     */
    public static void writeStringToFile(String path, String str) {
        // The string is encoded with the platform default charset and any existing content is
        // overwritten; failures are only printed, so callers get no signal.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(str.getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从InputStream读取字符串
     */
    private static String readStream(InputStream is) {
        // Decodes with the platform default charset; a read error ends the loop silently and
        // returns whatever was read up to that point, and the stream is closed either way.
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(is));
            char[] chars = new char[BUFFER_SIZE];
            int count;
            while ((count = br.read(chars)) != -1) {
                sb.append(chars, 0, count);
            }
        } catch (IOException e) {
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }
        return sb.toString();
    }

    /**
     * 获取数据分区可用空间
     */
    public static long getDataAvailableSpace() {
        // Free space on the data partition, computed by getAvailableSpace with its reserved-block
        // deduction.
        File file = Environment.getDataDirectory();
        return getAvailableSpace(file);
    }

    /**
     * 读取文件的指定范围字节
     */
    public static byte[] readRange(File file, long startIndex, long endIndex) {
        // Reads the half-open range from startIndex up to, but not including, endIndex; null means
        // that the file is missing, the range is invalid or an I/O error occurred.
        byte[] byteFile = null;
        RandomAccessFile raf = null;
        ByteArrayOutputStream baos = null;

        if (file.exists() == false) {
            return byteFile;
        }

        // Rejects negative starts, empty or inverted ranges and starts at or past the end of the
        // file; an end past the end of the file is allowed and simply yields fewer bytes.
        if (startIndex < 0 || endIndex <= startIndex || startIndex >= file.length()) {
            return byteFile;
        }

        try {
            long pos = 0L;
            // The RandomAccessFile mode string is decoded at run time.
            raf = new RandomAccessFile(file, StringCrypto.decryptString(new byte[] {}, new byte[] {}));
            raf.seek(startIndex);
            baos = new ByteArrayOutputStream();
            int i;
            // Bytes are read one at a time until EOF or until the range is filled: start 10 and
            // end 15 give at most 5 bytes, and a 12-byte file gives only bytes 10 and 11.
            while ((i = raf.read()) != -1 && pos < endIndex - startIndex) {
                baos.write(i);
                pos++;
            }
            baos.flush();
            byteFile = baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }

                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return byteFile;
    }

    /**
     * 移除文件扩展名
     */
    public static String removeExtension(String fileName) {
        // Cuts at the last dot without looking at separators, so "dir.v2/file" becomes "dir"; null
        // and empty input come back unchanged.
        if (fileName != null && fileName.length() > 0) {
            int dot = fileName.lastIndexOf('.');
            if (dot > -1 && dot < fileName.length()) {
                return fileName.substring(0, dot);
            }
        }
        return fileName;
    }

    /**
     * 从Uri获取文件路径
     */
    public static String getPathFromUri(final Activity context, final Uri uri) {
        // Returns a filesystem path or null; a null context or Uri, an unmatched provider or
        // scheme, or a failed query all lead to null.
        if (context == null || uri == null) {
            return null;
        }

        // Document Uris are recognised only on API level 19 and above, where DocumentsContract is
        // available; everything else goes to the scheme checks in the else branch.
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {

            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split at a decoded separator; an id without that separator
                // makes split[1] below throw ArrayIndexOutOfBoundsException.
                final String[] split = docId.split(StringCrypto.decryptString(new byte[] {}, new byte[] {}));
                final String type = split[0];
                String file = StringCrypto.decryptString(new byte[] {}, new byte[] {});
                // The storage type is matched case-insensitively against a decoded name; any other
                // type falls through to the final null.
                if (file.equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringCrypto.decryptString(new byte[] {}, new byte[] {}) + split[1];
                }

            } else if (isContentIdDocument(uri)) {

                // The document id must parse as a long, or Long.valueOf throws
                // NumberFormatException out of this method; it is appended to a decoded base Uri
                // before the column lookup.
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringCrypto.decryptString(new byte[] {}, new byte[] {})), Long.valueOf(id));

                return getDataColumn(context, contentUri, null, null);
            } else if (isMediaDocument(uri)) {
                // The part before the separator chooses the images, video or audio collection; an
                // unknown type leaves contentUri null, and the query inside getDataColumn then
                // fails and yields null.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringCrypto.decryptString(new byte[] {}, new byte[] {}));
                final String type = split[0];
                Uri contentUri = null;
                if (StringCrypto.decryptString(new byte[] {}, new byte[] {}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringCrypto.decryptString(new byte[] {}, new byte[] {}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringCrypto.decryptString(new byte[] {}, new byte[] {}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // The decoded selection is filled with the part of the id after the separator, so
                // the lookup matches a single row in the chosen media collection.
                final String selection = StringCrypto.decryptString(new byte[] {}, new byte[] {});
                final String[] selectionArgs = new String[] {
                        split[1]
                };
                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else {
            // The scheme is compared case-insensitively with two decoded names: the first resolves
            // through a query or the last path segment, the second returns the Uri path directly.
            if (StringCrypto.decryptString(new byte[] {}, new byte[] {}).equalsIgnoreCase(uri.getScheme())) {
                // For one particular authority the last path segment already holds the full path,
                // so no query is made.
                if (isLastSegmentPathUri(uri)) {
                    return uri.getLastPathSegment();
                }

                return getDataColumn(context, uri, null, null);
            } else if (StringCrypto.decryptString(new byte[] {}, new byte[] {}).equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }

        // Document Uris from providers other than the three checked ones, and unmatched schemes,
        // end here.
        return null;
    }

    /**
     * 关闭资源
     */
    private static void closeQuietly(Closeable closeable) {
        // Swallows close errors without printing them, unlike closeStream, which prints the stack
        // trace.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // do nothing
        }
    }

    /**
     * 获取默认可用空间
     */
    public static long getDefaultAvailableSpace() {
        // Measures free space at the path returned by StorageUtils.getExternalStoragePath(),
        // through getAvailableSpace.
        File file = new File(StorageUtils.getExternalStoragePath());
        return getAvailableSpace(file);
    }

    /**
     * 确保父目录存在
     */
    private static boolean ensureParentDir(File file) {
        // False for a null file or for a file with no parent, such as a bare relative name; an
        // existing parent is accepted without further checks.
        if (file == null) {
            return false;
        }
        File dir = file.getParentFile();
        if (dir == null) {
            return false;
        }
        if (dir.exists()) {
            return true;
        }
        return createDirectory(dir.getPath());
    }

    /**
     * 创建文件（含父目录）
     */
    private static boolean createFileWithParents(File file) {
        // An existing file returns true at once; otherwise the parent is ensured first, and a
        // failure to create the file prints and returns false.
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return true;
        } else if (ensureParentDir(file)) {
            try {
                return file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Queries the Uri and returns a decoded column from the first row, or null when there are no
     * rows or any exception occurs; the cursor is always closed.
     */
    private static String getDataColumn(Context context, Uri uri, String selection,
            String[] selectionArgs) {
        String path = null;
        Cursor cursor = null;
        // The projection array is empty; the column index is still resolved by name from the
        // cursor.
        final String[] projection = new String[] {

        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the column is absent, and the empty catch
                // below turns that into a null result.
                final int column_index = cursor.getColumnIndexOrThrow(StringCrypto.decryptString(new byte[] {}, new byte[] {}));
                path = cursor.getString(column_index);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return path;
    }

    /**
     * 写入文件内容
     */
    public static boolean writeFileText(File file, String content) {
        // Delegates with append set to false, so the file is overwritten.
        return writeTextWithAppend(file, content, false);
    }

    /**
     * 删除目录及所有文件
     */
    public static boolean deleteRecursively(String path) {
        // Removes the directory contents and then the directory itself, because no filter is
        // passed.
        return deleteFilesInDir(path, null);
    }

    /**
     * 获取文件最后修改时间
     */
    public static long getLastModified(String path) {
        // Zero means that the path is empty, missing or a directory, and callers cannot tell that
        // apart from a real timestamp of 0.
        if (TextUtils.isEmpty(path)) {
            return 0;
        }

        File file = new File(path);
        if (!file.exists() || !file.isFile()) {
            return 0;
        }

        return file.lastModified();
    }

    /**
     * 删除目录中的文件
     */
    public static boolean deleteFilesInDir(String filePath, FileAcceptor delFilter) {
        // A trailing separator is added before the File is built; a null path throws
        // NullPointerException here.
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        final File file = new File(filePath);

        // Paths that are missing or are regular files return false, so this method never deletes a
        // single file.
        if (!file.exists() || !file.isDirectory()) {
            return false;
        }

        // listFiles returns null when the directory cannot be read, and that is treated as
        // failure.
        final File[] files = file.listFiles();
        if (files == null) {
            return false;
        }

        boolean res = true;
        for (int i = 0; i < files.length; ++i) {
            if (files[i].isFile()) {
                // Accepted files go through deleteFile; accepted subdirectories go through
                // deleteRecursively, which calls back into this method with no filter and removes
                // the whole subtree.
                if (delFilter == null || delFilter.accept(files[i])) {
                    res = deleteFile(files[i].getAbsolutePath());

                    // The first failure stops the loop, so entries after it are left untouched and
                    // the method returns false.
                    if (!res) {
                        break;
                    }
                }
            } else if (delFilter == null || delFilter.accept(files[i])) {
                res = deleteRecursively(files[i].getAbsolutePath());

                if (!res) {
                    break;
                }
            }
        }

        if (!res) {
            return false;
        } else {
            // 有过滤器时只删除被接受的文件和子目录，目录本身保留
            return delFilter != null || file.delete();
        }
    }

    /**
     * 读取asset文件
     */
    public static String readAsset(Context context, String assetName) {
        // Reads the named asset with the platform default charset; a missing asset is printed and
        // gives an empty string.
        String ret = "";
        AssetManager am = context.getAssets();
        try {
            ret = readStream(am.open(assetName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 确保父目录存在
     */
    public static boolean mkdirParent(File file) {
        // When the file does not exist and its parent is missing, the result is whether mkdirs
        // succeeded; an existing file or parent gives true. The file must have a parent, since
        // getParentFile may return null for a bare name.
        if (!file.exists()) {
            File dir = file.getParentFile();

            if (!dir.exists()) {
                return dir.mkdirs();
            }
        }
        return true;
    }

    /**
     * getPathFromUri checks this before querying, and for this authority takes the last path
     * segment as the path.
     */
    private static boolean isLastSegmentPathUri(Uri uri) {
        String name = StringCrypto.decryptString(new byte[] {}, new byte[] {});

        return name.equals(uri.getAuthority());
    }

    /**
     * 刷新输出
     */
    public static void flushQuietly(Flushable flushable) {
        // Null is ignored, and flush errors are printed and then swallowed.
        if (flushable != null) {
            try {
                flushable.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the file and returns FileInputStream.available(), an estimate of the bytes left to
     * read; a missing file gives 0, and failures to open the file propagate to the caller.
     */
    public static long getAvailableBytes(File target) throws Exception {
        if (target.exists()) {
            try (InputStream inputStream = new FileInputStream(target)) {
                return inputStream.available();
            }
        }

        return 0;
    }

    /**
     * 复制文件内容
     */
    public static boolean copyFileContent(File src, File dest) {
        // Returns true only when the copy finishes and the destination length equals the source
        // length.
        boolean result = false;
        String tmpFile = "";

        try {
            // If the canonical path cannot be resolved, tmpFile stays empty and the check below
            // returns false.
            tmpFile = dest.getCanonicalPath();
        } catch (IOException e) {
            e.printStackTrace();
        }

        boolean nofile = !dest.exists() && tmpFile.lastIndexOf(File.separator) >= 0;
        // The copy goes ahead only when dest does not exist yet, its canonical path contains a
        // separator and createDirectory succeeds for its parent; an existing destination is never
        // overwritten.
        if (!nofile || !createDirectory(tmpFile.substring(0, tmpFile.lastIndexOf(File.separator)))) {
            return false;
        }

        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new FileInputStream(src), BUFFER_SIZE);
            out = new BufferedOutputStream(new FileOutputStream(dest), BUFFER_SIZE);

            byte[] temp = new byte[BUFFER_SIZE];
            int length = 0;
            while ((length = in.read(temp, 0, temp.length)) != -1) {
                out.write(temp, 0, length);
            }
            out.flush();

            // The lengths are compared while the output stream is still open, after the flush has
            // pushed the buffered bytes out.
            result = src.length() == dest.length();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 读取文件字节
     */
    public static byte[] readFileBytes(File file) {
        // Returns the whole file as a byte array, or null when the file is missing or reading
        // fails.
        byte[] ret = null;
        BufferedInputStream in = null;
        ByteArrayOutputStream out = null;
        BufferedOutputStream stream = null;

        if (file.exists() == false) {
            return ret;
        }

        try {
            in = new BufferedInputStream(new FileInputStream(file), BUFFER_SIZE);
            out = new ByteArrayOutputStream();
            stream = new BufferedOutputStream(out, BUFFER_SIZE);
            byte[] temp = new byte[BUFFER_SIZE];
            int length = 0;
            while ((length = in.read(temp, 0, temp.length)) != -1) {
                stream.write(temp, 0, length);
            }
            stream.flush();

            ret = out.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * 获取可用空间
     */
    public static long getAvailableSpace(File file) {
        // Free bytes for the nearest existing directory that contains the path, or 0 for null
        // input, no existing ancestor or an error from StatFs.
        if (file == null) {
            return 0;
        }

        // Walks up to an existing directory so that paths not yet created can still be measured on
        // the filesystem they will live on.
        File dir = getExistingDirectory(file);
        if (dir != null && dir.exists()) {
            try {
                final StatFs fs = new StatFs(dir.getPath());
                // Four blocks are kept back and the count never drops below zero: 100 available
                // blocks of 4096 bytes give 96 × 4096 = 393216 bytes, and 3 blocks give 0.
                final long blocks = Math.max(fs.getAvailableBlocks() - 4L, 0L);
                return fs.getBlockSize() * blocks;
            } catch (IllegalArgumentException ex) {
            }
        }
        return 0;
    }

    /**
     * Like removeExtension it cuts at the last dot, even inside a directory name, but null and
     * empty input return "" instead of the input.
     */
    public static String trimExtension(String path) {
        if (!TextUtils.isEmpty(path)) {
            int lastDotIndex = path.lastIndexOf('.');
            if (lastDotIndex >= 0) {
                return path.substring(0, lastDotIndex);
            }
            return path;
        }

        return "";
    }

    /**
     * 读取文件（指定编码）
     */
    public static String readFileWithCharset(File file, String charset) {
        // Reads the whole file as text and returns null when the file is missing or on an I/O
        // error.
        String ret = null;
        StringWriter word = null;
        BufferedWriter out = null;
        BufferedReader reader = null;
        InputStreamReader in = null;

        if (file.exists() == false) {
            return ret;
        }

        try {
            word = new StringWriter();

            // A null charset uses the platform default; an unknown charset name throws
            // UnsupportedEncodingException, which is caught as an IOException and gives null.
            if (charset == null) {
                in = new InputStreamReader(new FileInputStream(file));
            } else {
                in = new InputStreamReader(new FileInputStream(file), charset);
            }
            reader = new BufferedReader(in);

            out = new BufferedWriter(word);

            char[] temp = new char[BUFFER_SIZE];
            int length = 0;
            while ((length = reader.read(temp, 0, temp.length)) != -1) {
                out.write(temp, 0, length);
            }
            out.flush();

            ret = word.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (reader != null) {
                    reader.close();
                }
                if (in != null) {
                    in.close();
                }
                if (word != null) {
                    word.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * Only existing regular files are moved; missing sources and directories return false.
     */
    public static boolean moveFileIfExists(String sourceFile, String destinationFile) {
        boolean res = true;
        File srcFile = new File(sourceFile);
        if (srcFile.exists() && srcFile.isFile()) {
            File destFile = new File(destinationFile);
            // The destination must have a parent path, because getParentFile is dereferenced
            // without a null check.
            if (!destFile.getParentFile().exists()) {
                destFile.getParentFile().mkdirs();
            }
            res = srcFile.renameTo(destFile);
        } else {
            res = false;
        }

        return res;
    }

    /**
     * getPathFromUri uses this to pick the branch that treats the document id as a numeric row id.
     */
    private static boolean isContentIdDocument(Uri uri) {
        String name = StringCrypto.decryptString(new byte[] {}, new byte[] {});

        return name.equals(uri.getAuthority());
    }

    /**
     * Writes size bytes from the start of content at byte offset, creating the file first if
     * needed; the file is not truncated, so bytes beyond the written range stay as they were.
     */
    public static boolean writeBytesAt(File file, byte[] content, long offset, int size) {
        boolean success = false;
        RandomAccessFile accessFile = null;
        if (!file.exists()) {
            try {
                success = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                success = false;
            }
        }

        // When content is null or the offset is negative, the result is whether this call created
        // the file, which is false if the file already existed.
        if (!file.exists() || content == null || offset < 0) {
            return success;
        }

        try {
            // The RandomAccessFile mode string is decoded at run time.
            accessFile = new RandomAccessFile(file, StringCrypto.decryptString(new byte[] {}, new byte[] {}));
            accessFile.seek(offset);
            // A size larger than content.length throws IndexOutOfBoundsException, which is not an
            // IOException and so escapes this method.
            accessFile.write(content, 0, size);
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (accessFile != null) {
                    accessFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    /**
     * 复制目录递归
     */
    public static void copyDirectory(File src, File dest) {
        // Merges src into dest recursively; dest is created first even when src turns out to be
        // empty or unreadable.
        if (!dest.exists()) {
            dest.mkdirs();
        }

        // A null listing, from a missing or unreadable src, or an empty one ends the copy with
        // only dest created.
        File[] files = src.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }

        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                try {
                    // Before each subdirectory, at least 1024 free bytes must remain at dest, or a
                    // RuntimeException with a decoded message stops the whole copy.
                    StatFs statFs = new StatFs(dest.getPath());
                    long availableSize = (long) statFs.getBlockSize()
                            * statFs.getAvailableBlocks();
                    if (1024L >= availableSize) {
                        throw new RuntimeException(StringCrypto.decryptString(new byte[] {}, new byte[] {}));
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                copyDirectory(files[i], new File(dest, files[i].getName()));
            } else {
                try {
                    StatFs statFs = new StatFs(dest.getPath());
                    long availableSize = (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
                    long fileSize = files[i].length();
                    // Each file needs its size plus 1024 bytes of headroom: a 10,000-byte file
                    // with 11,000 bytes free fails because 11,024 ≥ 11,000.
                    if (fileSize + 1024L >= availableSize) {
                        throw new RuntimeException(StringCrypto.decryptString(new byte[] {}, new byte[] {}));
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

                File subFile = new File(dest, files[i].getName());
                // Existing destination files are kept as they are, unreadable sources are skipped
                // silently, and a failed copy of a readable file throws.
                if (!subFile.exists()) {
                    if (files[i].canRead() && !copyFileContent(files[i], subFile)) {
                        throw new RuntimeException(StringCrypto.decryptString(new byte[] {}, new byte[] {}));
                    }
                }
            }
        }
    }

    /**
     * 写入字节数组（支持追加模式）
     */
    public static boolean writeBytesWithAppend(File file, byte[] content, boolean append) {
        // Returns true when every byte of content was written; the file and its parents are
        // created on demand.
        boolean res = false;
        BufferedOutputStream out = null;
        ByteArrayInputStream in = null;
        BufferedInputStream bin = null;

        try {
            if (!file.exists()) {
                createFile(file);
            }

            // Null content throws NullPointerException here or when the input stream is built,
            // since neither place checks for it.
            if (!file.exists()) {
                // 文件无法创建时，仅空内容视为成功
                return content.length == 0;
            }

            out = new BufferedOutputStream(new FileOutputStream(file, append), BUFFER_SIZE);
            in = new ByteArrayInputStream(content);
            bin = new BufferedInputStream(in, BUFFER_SIZE);

            byte[] buffer = new byte[BUFFER_SIZE];
            int size = 0;
            int total = 0;
            // Copies through a buffered stream in chunks of BUFFER_SIZE, counting bytes so the
            // result can be compared with content.length.
            while (-1 != (size = bin.read(buffer, 0, buffer.length))) {
                out.write(buffer, 0, size);
                total += size;
            }
            out.flush();

            res = content.length == total;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (bin != null) {
                    bin.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * 从路径中截取名称
     */
    public static String getSimpleNameFromPath(String filePath) {
        // First cuts at the last match of a decoded marker, then keeps the text after the last
        // match of a decoded marker in the remainder; each cut happens only when the match index
        // is above 0, so a match at index 0 leaves the string unchanged.
        int idx = filePath.lastIndexOf(StringCrypto.decryptString(new byte[] {}, new byte[] {}));
        if (idx > 0) {
            filePath = filePath.substring(0, idx);
            idx = filePath.lastIndexOf(StringCrypto.decryptString(new byte[] {}, new byte[] {}));
            if (idx > 0) {
                filePath = filePath.substring(idx + 1);
            }
        }

        return filePath;
    }

    /**
     * 获取现有目录
     */
    public static File getExistingDirectory(File file) {
        // Walks up from the file until an existing directory is found: "/sdcard/a/b.txt" with only
        // "/sdcard" present gives "/sdcard", and null results when no ancestor exists.
        File dir = file;
        if (dir != null) {
            do {
                if (dir.isDirectory() && dir.exists()) {
                    break;
                }
                dir = dir.getParentFile();
            } while (dir != null);
        }
        return dir;
    }

    /**
     * 生成唯一文件名
     */
    public static String getUniqueFileName(String path, String prefix, String suffix) {
        // Builds a path inside path that does not exist yet; null is returned only if every index
        // up to 999,999,999 is taken.
        String ext = null;
        String name = null;
        String checkExt = suffix;
        String checkName = prefix;
        String fullName = "";

        try {
            // With no suffix, the prefix is split at its last decoded marker into name and ext; a
            // prefix without the marker makes substring throw, which is printed, and the prefix is
            // then used as it is.
            if (suffix == null) {
                ext = prefix.substring(prefix.lastIndexOf(StringCrypto.decryptString(new byte[] {}, new byte[] {})), prefix.length());
                name = prefix.substring(0, prefix.lastIndexOf(StringCrypto.decryptString(new byte[] {}, new byte[] {})));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The split parts replace prefix and suffix only when the extension came out non-empty.
        if (!TextUtils.isEmpty(ext)) {
            checkExt = ext;
            checkName = name;
        }

        // The plain name is tried first; numbered variants are built only when it is taken.
        fullName = path + StringCrypto.decryptString(new byte[] {}, new byte[] {}) + checkName + checkExt;
        File file = new File(fullName);
        if (!file.exists()) {
            return fullName;
        }

        String checkPath = null;
        // Indexes start at 1 with decoded text around the number, so the first free variant wins;
        // if names 1 to 4 exist, index 5 is returned.
        for (int i = 1; i < 1000000000; i++) {
            checkPath = path + StringCrypto.decryptString(new byte[] {}, new byte[] {}) + checkName
                    + StringCrypto.decryptString(new byte[] {}, new byte[] {}) + i
                    + StringCrypto.decryptString(new byte[] {}, new byte[] {}) + checkExt;
            file = new File(checkPath);
            if (!file.exists()) {
                return checkPath;
            }
        }

        return null;
    }

    /**
     * 获取SD卡可用空间
     */
    public static long getSdcardAvailableSpace() {
        // Zero when the external storage state check fails, without calling StatFs.
        if (isExternalStorageAvailable()) {
            final File file = new File(getSdcardPath());
            return getAvailableSpace(file);
        } else {
            return 0;
        }
    }

    /**
     * 获取SD卡路径
     */
    public static String getSdcardPath() {
        // Absolute path of the primary external storage directory, as reported by Environment.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 删除文件
     */
    public static boolean deleteFile(String filePath) {
        // Deletes regular files only; directories, missing paths and null or empty input return
        // false.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        boolean success = false;
        File file = new File(filePath);
        if ((file.isFile() && file.exists())) {
            success = file.delete();
        }

        return success;
    }

    /**
     * 获取文件大小
     */
    public static long getFileLength(String path) {
        // A null path gives 0, and File.length also gives 0 for a path that does not exist.
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        return file.length();
    }

    /**
     * 检查是否有足够空间
     */
    public static boolean hasEnoughSpace(File path, long requiredBytes) {
        // The comparison is strict: 500 bytes free and 500 required gives false.
        return getAvailableSpace(path) > requiredBytes;
    }

    /**
     * 读取流为字符串
     */
    public static String readStreamToString(InputStream in) {
        // Decodes with the platform default charset; a null stream or a read error gives an empty
        // string.
        String result = "";

        // 读到流结束为止，并关闭流
        byte[] bytes = readStreamBytes(in);
        if (bytes != null) {
            result = new String(bytes);
        }

        return result;
    }

    /**
     * 删除文件或目录
     */
    public static boolean deleteFileOrDirectory(String path) {
        // Dispatches on type: regular files go to deleteFile, and anything else that exists goes
        // to deleteRecursively; a missing path gives false.
        boolean deleted = false;
        File file = new File(path);
        if (!file.exists()) {
            return deleted;
        }

        if (file.isFile()) {
            deleted = deleteFile(path);
        } else {
            deleted = deleteRecursively(path);
        }

        return deleted;
    }

    /**
     * 获取文件名
     */
    public static String getFileName(String path) {
        // Returns the last path element without checking that it exists.
        File file = new File(path);
        return file.getName();
    }

    /**
     * 读取asset文件为字符串
     */
    @NonNull
    public static String readAssetText(Context context, String fileName) {
        // Missing or unreadable assets give an empty string, which keeps the result non-null as
        // @NonNull declares.
        String str = "";
        AssetManager mAssetManage = context.getAssets();
        try {
            InputStream inputStream = mAssetManage.open(fileName);
            str = readStreamToString(inputStream);
        } catch (IOException e) {
            // do nothing
        }
        return str;
    }

    /**
     * 获取目录下的文件数量
     */
    public static int getFileCount(String path) {
        // Counts direct children only, files and subdirectories alike; a missing or non-directory
        // path gives 0.
        if (path == null) {
            return 0;
        }

        File file = new File(path);
        if (!file.isDirectory()) {
            return 0;
        }

        File[] files = file.listFiles();
        return files != null ? files.length : 0;
    }

    /**
     * 读取文本文件内容
     */
    public static String readFileText(File file) {
        // Uses the platform default charset through readFileWithCharset.
        return readFileWithCharset(file, null);
    }

    /**
     * Reads to end of stream and always closes it; null input or a read error gives null.
     */
    public static byte[] readStreamBytes(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }

        byte[] buffer = new byte[1024];
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int len;
        try {
            while ((len = inputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            bos.flush();
            return bos.toByteArray();
        } catch (IOException e) {
        } finally {
            closeQuietly(bos);
            closeQuietly(inputStream);
        }
        return null;
    }

    /**
     * 检查深度过滤器
     */
    public static boolean isWithinDepth(File root, File file, int maxDepth) {
        // A negative maxDepth disables the limit. Otherwise depth is counted from the path after
        // the root prefix: root "/a" and file "/a/b/c" leave "/b/c", which splits into 3 parts,
        // and 3 − 1 = 2 must not exceed maxDepth.
        if (maxDepth < 0) {
            return true;
        }

        String subFile = file.getPath().substring(root.getPath().length());
        String[] ret = subFile.split(File.separator);
        return ret.length - 1 <= maxDepth;
    }

    /**
     * 获取目录大小（字节）
     */
    public static long getDirectorySize(String path) {
        // Sums file lengths over the whole tree recursively; a null path or a non-directory gives
        // 0.
        if (path == null) {
            return 0;
        }

        File file = new File(path);
        if (!file.isDirectory()) {
            return 0;
        }

        long ret = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    ret += getDirectorySize(files[i].getAbsolutePath());
                } else {
                    ret += files[i].length();
                }
            }
        }
        return ret;
    }

    /**
     * 读取文本文件
     */
    public static String readTextFile(String path) {
        // Missing files and read errors both give an empty string; the bytes are decoded with the
        // platform default charset.
        File file = new File(path);
        if (!file.exists()) {
            return "";
        }

        String word = "";
        ByteArrayOutputStream bytesm;
        try (FileInputStream in = new FileInputStream(file)) {
            bytesm = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bytesm.write(buffer, 0, len);
            }
            bytesm.close();
            word = bytesm.toString();

        } catch (IOException e) {
            return "";
        }
        return word;
    }

    /**
     * An empty result means that the call did not throw, whether the file was created now or
     * already existed.
     */
    public static String createFileReportError(String path) {
        String result = "";
        try {
            File file = new File(path);
            result = file.createNewFile() ? "" : "";
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the result is a decoded prefix followed by the exception message, its
            // cause and whether the path now exists, separated by spaces.
            result = StringCrypto.decryptString(new byte[] {}, new byte[] {}) + e.getMessage()
                    + " " + e.getCause() + " "
                    + isFileExisting(path);
        } catch (Throwable e) {
            result = StringCrypto.decryptString(new byte[] {}, new byte[] {}) + e.getMessage()
                    + " " + e.getCause() + " "
                    + isFileExisting(path);
        }
        return result;
    }

    /**
     * Rounds half-up to one decimal through the exact binary value of the double, and the result
     * passes through float precision: 2.25 gives about 2.3.
     */
    private static double roundToOneDecimal(double value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        return bigDecimal.setScale(1, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * 收集文件路径
     */
    public static void collectFilePaths(String path, Set<String> filePaths) {
        // A null set throws; a path that is not a directory adds nothing. Regular files anywhere
        // below are added as absolute paths, and the Set drops duplicates.
        if (filePaths == null) {
            throw new RuntimeException("");
        }

        File dir = new File(path);
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        collectFilePaths(file.getAbsolutePath(), filePaths);
                    } else {
                        if (file.isFile()) {
                            filePaths.add(file.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }

    /**
     * 确保文件存在
     */
    public static boolean ensureFileExists(File file) {
        // Null gives false and an existing path gives true; otherwise the file is created together
        // with its missing parents.
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return true;
        } else {
            return createFileWithParents(file);
        }
    }

    /**
     * 关闭流
     */
    public static void closeStream(Closeable closeable) {
        // Same as closeQuietly except that close errors are printed.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 写入文本（支持追加模式）
     */
    public static boolean writeTextWithAppend(File file, String content, boolean append) {
        // Returns true when every character of content was written; the file and its parents are
        // created on demand, and FileWriter uses the platform default charset.
        boolean res = false;
        BufferedWriter out = null;
        BufferedReader reader = null;

        try {
            if (!file.exists()) {
                createFile(file);
            }

            // Null content throws NullPointerException here, since nothing checks for it.
            if (!file.exists()) {
                // 文件无法创建时，仅空内容视为成功
                return content.length() == 0;
            }

            // The string is streamed in chunks of BUFFER_SIZE chars so that the written count can
            // be checked against content.length.
            reader = new BufferedReader(new StringReader(content));

            out = new BufferedWriter(new FileWriter(file, append));

            char[] temp = new char[BUFFER_SIZE];
            int length = 0;
            int size = 0;
            while ((length = reader.read(temp, 0, temp.length)) != -1) {
                out.write(temp, 0, length);
                size += length;
            }
            out.flush();

            res = content.length() == size;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    /**
     * 复制 asset 文件到指定路径
     * 
     * @param context   上下文
     * @param assetPath asset 文件路径（相对于 assets 目录）
     * @param destFile  目标文件
     * @return 是否复制成功
     */
    public static boolean copyAssetToFile(Context context, String assetPath, File destFile) {
        // 确保目标目录存在
        File destDir = destFile.getParentFile();
        // The destination must have a parent path, since getParentFile is dereferenced without a
        // null check.
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        // A parent that still does not exist after mkdirs aborts before any asset is opened.
        if (!destDir.exists()) {
            return false;
        }

        // 临时文件用于原子操作
        File tempFile = new File(destFile + StringCrypto.decryptString(new byte[] {}, new byte[] {}));

        BufferedInputStream in = null;
        BufferedOutputStream out = null;

        try {
            in = new BufferedInputStream(context.getAssets().open(assetPath));
            out = new BufferedOutputStream(new FileOutputStream(tempFile));

            byte[] buffer = new byte[BUFFER_SIZE];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            out.flush();

            // 原子重命名
            if (tempFile.renameTo(destFile)) {
                // The temporary file is written in full before it is renamed onto destFile, so
                // readers do not see a partly written destFile.
                return true;
            }

            // 重命名失败，清理
            tempFile.delete();
            // After a failed rename both files are removed, so any earlier copy at destFile is
            // gone as well.
            destFile.delete();
        } catch (IOException e) {
            // 清理
            closeQuietly(in);
            // An IOException while opening, copying or flushing returns false; the streams are
            // closed here and again in finally.
            closeQuietly(out);
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }

        return false;
    }

    /**
     * 判断是否为媒体文档
     */
    private static boolean isMediaDocument(Uri uri) {
        // getPathFromUri checks this last among the document authorities before handling the
        // images, video and audio collections.
        String name = StringCrypto.decryptString(new byte[] {}, new byte[] {});

        return name.equals(uri.getAuthority());
    }
}
