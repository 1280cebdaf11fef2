package com.valmelor.base_api_plugin.file;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.valmelor.base_api_plugin.StringCrypto.decryptString;

/**
 * 文件操作工具类 - Android 兼容部分
 */
public class FileUtils2 {

    public static final String reservedName = decryptString(new byte[]{}, new byte[]{});
    private static String cachedDataPath;
    private static String cachedRootPath;

    public static final String pathPrefix = decryptString(new byte[]{}, new byte[]{});
    // 文件名包含正则表达式
    private static final Pattern fileNamePattern = Pattern.compile(decryptString(new byte[]{}, new byte[]{}));

    /**
     * getUnknownSize
     *
     * @return 始终返回0
     */
    public static long getUnknownSize() {
        return 0;
    }

    /**
     * 去除文件名中有问题的字符
     *
     * @param name 文件名
     */
    public static String sanitizeFileName(String name) {
        if (!TextUtils.isEmpty(name) &&
                ! decryptString(new byte[]{90}, new byte[]{}).equals(name) &&
                ! decryptString(new byte[]{}, new byte[]{}).equals(name)) {
            StringBuilder newFileName = new StringBuilder(name.length());
            for (int i = 0; i < name.length(); i++) {
                char c = name.charAt(i);
                if (isValidFileNameChar(c)) {
                    newFileName.append(c);
                } else {
                    newFileName.append('_');
                }
            }
            return newFileName.toString();
        }

        return decryptString(new byte[]{}, new byte[]{});
    }

    /**
     * 判断name在file是否可用
     *
     * @param stackDirs file max directory
     * @param name 文件名
     * @return true or false
     */
    private static boolean isNameAvailable(final File[] stackDirs, final String name) {
        if (reservedName.equalsIgnoreCase(name)) {
            return false;
        }
        for (File dir : stackDirs) {
            /**
             * check this specific directory.
             */
            if (new File(dir, name).exists()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if the file is within the storage directories of the app.
     * This checks all permissible app directories without actually querying
     * system's Storage Manager, and since that is the case,
     * the check will fail for directories like /system or /data.
     *
     * @param context Context
     * @param file The file that is to be checked
     * @return {@code true} if inside storage directory, {@code false} otherwise
     */
    public static boolean isInStorageDirectory(Context context, File file) {
        try {
            final File fileCanonical;
            fileCanonical = file.getCanonicalFile();

            final File[] directoriesToCheck = new File[]{
                    context.getFilesDir().getCanonicalFile(),              // 内部文件存储
                    context.getCacheDir().getCanonicalFile(),              // 内部缓存存储
                    Environment.getDownloadCacheDirectory().getCanonicalFile(), // 下载缓存目录
                    Environment.getExternalStorageDirectory().getCanonicalFile() // 外部存储
            };

            for (final File directory : directoriesToCheck) {
                if (isSubPath(directory, fileCanonical)) {
                    return true;
                }
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }

    /**
     * Replaces the path prefix with the external storage path.
     *
     * @param emulatedPath path to be converted
     */
    public static String expandEmulatedPath(final String emulatedPath) {
        final String externalPath = StorageUtils.getExternalStoragePath();
        final String loweredPath = emulatedPath.toLowerCase();

        if (loweredPath.startsWith(decryptString(new byte[]{}, new byte[]{})) && loweredPath.length() > 6) {
            return externalPath + emulatedPath.substring(6);
        }
        return externalPath;
    }

    /**
     * 得到文件名的fileName组
     *
     * @param fileName 文件名
     * @return 返回fileName组
     */
    private static String matchFileName(String fileName) {
        try {
            Matcher matcher = fileNamePattern.matcher(fileName);
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (IllegalStateException ignore) {
            // 跳过返回
        }
        return null;
    }

    /**
     * 返回文件是否支持
     *
     * @param output File
     * @return Boolean
     */
    public static boolean isFileSupported(File output) {
        try {
            // 使用此文件路径返回是否支持
            Class<?> clazz = Class.forName(decryptString(new byte[]{}, new byte[]{}));
            Method method =
                    clazz.getDeclaredMethod(decryptString(new byte[]{}, new byte[]{}), File.class);
            return (Boolean)method.invoke(null, output);

        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Checks if a file is within the application's cache directory
     * by comparing its normalized path, name by name, with the app's cache directory.
     *
     * @param context Context
     * @param file The file that is to be checked
     * @return true if the file is within cache directory, false otherwise
     */
    public static boolean isInAppCacheDir(Context context, File file) {
        return file != null && file.getAbsoluteFile().toPath().normalize()
                .startsWith(context.getCacheDir().getAbsoluteFile().toPath().normalize());
    }

    /**
     * Returns the storage root (download cache directory or external
     * storage directory) that contains the given path.
     *
     * @param path: The folder or file path for which corresponding
     *            storage root is to be fetched.
     * @return Storage root of the path.
     */
    public static File getStorageRootFor(String path) {
        final File downloadCacheDirectory = Environment.getDownloadCacheDirectory();
        if (path.startsWith(downloadCacheDirectory.getPath())) {
            return downloadCacheDirectory;
        } else {
            final File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (path.startsWith(externalStorageDirectory.getPath())) {
                return externalStorageDirectory;
            } else {
                throw new IllegalArgumentException(
                        decryptString(new byte[]{}, new byte[]{}) + path);
            }
        }
    }

    /**
     * Check if a file belongs to or exists inside parent file (directory).
     *
     * @param parent File (directory)
     * @param child  Potential child file
     * @return true, if the parent contains the file
     */
    private static boolean isSubPath(File parent, File child) {
        if (child == null) {
            return false;
        }
        String parentPath = parent.getAbsolutePath();
        String childPath = child.getAbsolutePath();

        if (parentPath.equals(childPath)) {
            return true;
        }
        if (!parentPath.endsWith(decryptString(new byte[]{}, new byte[]{}))) {
            parentPath = parentPath + decryptString(new byte[]{}, new byte[]{});
        }

        return childPath.startsWith(parentPath);

    }

    /**
     * 有效的文件名
     *
     * @param c char
     * @return 是否有效的文件名
     */
    private static boolean isValidFileNameChar(char c) {
        if (c < 0x20) {
            /**
             * below 32 (space). those are control characters
             */
            return false;
        }
        switch (c) {
            case '"':            /**
             * double quote
             *
             * single quote is allowed
             */
            case '*':
            case '/':            /**
             * forward slash
             */
            case ':':
            case '<':
            case '\\':          /**
             * backward slash
             */
            case '|':
            case 0x7f:           /**
             * control character
             */
            case '>':
            case '?':
                return false;
            default:
                return true;
        }
    }

    /**
     * 解析文件名称
     *
     * @param url 下载源的Url地址
     * @param contentDisposition ContentDisposition
     * @param contentLocation String
     * @param mimeType String
     * @return 解析后的文件名称
     */
    public static String resolveFileName(final String url, final String contentDisposition,
                                         String contentLocation, String mimeType) {
        String fileName = null;
        if (contentDisposition != null) {
            fileName = matchFileName(contentDisposition);
            if (fileName != null) {
                int lastIndex = fileName.lastIndexOf('/') + 1;
                if (lastIndex > 0) {
                    fileName = fileName.substring(lastIndex);
                }
            }
        }
        if (fileName == null && contentLocation != null) {
            String decodedContentLocation = Uri.decode(contentLocation);
            if (decodedContentLocation != null &&
                    !decodedContentLocation.endsWith(decryptString(new byte[]{}, new byte[]{})) &&
                    decodedContentLocation.indexOf('?') < 0) {
                int lastIndex = decodedContentLocation.lastIndexOf('/') + 1;
                if (lastIndex > 0) {
                    fileName = decodedContentLocation.substring(lastIndex);
                } else {
                    fileName = decodedContentLocation;
                }
            }
        }
        if (fileName == null) {
            String decodedUrl = Uri.decode(url);
            if (decodedUrl != null
                    && !decodedUrl.endsWith(decryptString(new byte[]{}, new byte[]{})) && decodedUrl.indexOf('?') < 0) {
                int lastIndex = decodedUrl.lastIndexOf('/') + 1;
                if (lastIndex > 0) {
                    fileName = decodedUrl.substring(lastIndex);
                }
            }
        }
        if(fileName == null){
            fileName = mimeType;
        }
        fileName = sanitizeFileName(fileName);
        return fileName;
    }

    /**
     * 获取文件缓存目录
     *
     * @param mContext 上下文
     * @return 文件缓存目录路径
     */
    public static String getCacheDirPath(Context mContext) {
        File file = mContext.getCacheDir();
        return file.getAbsolutePath();
    }

    /**
     * @return 数据目录路径
     */
    public static String getDataPath() {
        if (TextUtils.isEmpty(cachedDataPath)) {
            cachedDataPath = Environment.getDataDirectory().getAbsolutePath() + decryptString(new byte[]{}, new byte[]{});
        }
        return cachedDataPath;
    }

    /**
     * get data directory path
     *
     * @return /data
     */
    public static String getDataDirectoryPath() {
        return Environment.getDataDirectory().getAbsolutePath();
    }

    /**
     * @return 外部存储器路径
     */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
