/*
 * Answers questions about device storage: whether external storage is mounted, how many bytes are
 * free or in total, and which directory backs a storage volume. Size queries use external storage
 * when isExternalStorageMounted reports it mounted, and otherwise the parent of the app cache
 * directory. Figures are read through StatFs or FileUtils. Several helpers look up methods by
 * reflection using names from decryptString, and return a fixed fallback when the lookup or call
 * fails. The class keeps no mutable state, and its private constructor throws.
 */
package com.valmelor.base_api_plugin.file;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.valmelor.base_api_plugin.BuildConfig;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import static com.valmelor.base_api_plugin.StringCrypto.decryptString;

/**
 * 获取SD卡路径工具类
 */
public class StorageUtils {

    private final static String KEY_A = decryptString(new byte[]{}, new byte[]{});
    private final static String KEY_B = decryptString(new byte[]{}, new byte[]{});
    /**
     * Names the environment variable whose value getEnvVolumeDir uses as the parent of per-volume
     * directories.
     */
    private final static String ENV_VOLUME_ROOT = decryptString(new byte[]{}, new byte[]{});
    private final static boolean DEBUG_FLAG = BuildConfig.DEBUG;

    /**
     * Throwing here blocks instantiation even through reflection; callers use only the static
     * members.
     */
    private StorageUtils() {
        throw new UnsupportedOperationException(decryptString(new byte[]{}, new byte[]{}));
    }

    /**
     * StorageInfo
     */
    public static class StorageInfo {
        // StorageInfo的path
        public String path;
        // 是否是主存储
        public boolean primary;
        // 是否可移除
        public boolean removable;
        // StorageInfo的label
        public String label;
        // 状态
        public String state;

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof StorageInfo) {
                // Two StorageInfo objects are equal when their paths match, including when both
                // are null, as TextUtils.equals treats them; the other fields are ignored.
                return TextUtils.equals(this.path, ((StorageInfo) obj).path);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return (path == null ? super.hashCode() : path.hashCode());
        }

        @Override
        public String toString() {
            return (decryptString(new byte[]{}, new byte[]{}) + path +
                    decryptString(new byte[]{}, new byte[]{}) + label +
                    decryptString(new byte[]{}, new byte[]{}) + primary +
                    decryptString(new byte[]{}, new byte[]{}) + removable +
                    decryptString(new byte[]{}, new byte[]{}) + state);
        }
    }

    /**
     * 获取可用缓存空间（外置存储已挂载时取外置存储，否则取内置存储）
     *
     * @param mContext      上下文
     */
    public static long getCacheSize(Context mContext) {
        // With external storage mounted, this returns that volume's free space; otherwise it
        // returns the free space of the parent of the app cache directory.
        if (isExternalStorageMounted()) {
            return getExternalStorageSize();
        } else {
            return getInternalCacheSize(mContext);
        }

    }

    /**
     * 通过反射读取字符串属性
     *
     * @param target 目标
     * @param instance 实例
     * @param property 属性
     * @return String
     */
    private static String readStringProperty(Object target, Object instance, String property) {
        try {
            // First tries a no-argument method on instance. On any failure it calls a one-String
            // method on target with property. If that also fails, the result is a decrypted
            // default string.
            Method method = instance.getClass().getMethod(decryptString(new byte[]{}, new byte[]{}));
            return (String) method.invoke(instance);
        } catch (Exception e) {
            try {
                Method method = target.getClass().getMethod(decryptString(new byte[]{}, new byte[]{}), String.class);
                return (String) method.invoke(target, property);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return decryptString(new byte[]{}, new byte[]{});
    }

    /**
     * 是否是仿真
     *
     * @return boolean
     */
    private static boolean isEmulated() {
        try {
            // Looks up a static no-argument Environment method by its decrypted name and invokes
            // it with a null receiver.
            Method method = Environment.class.getMethod(decryptString(new byte[]{}, new byte[]{}));
            return (boolean) method.invoke(null);

        } catch (IllegalArgumentException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // If we can't perform this modern call for some reason, fall back to the
            // assumption of what emulated status actually means.
            return true;
        }
    }

    /**
     * 获取可用的字节数
     *
     * @param directory 目录
     * @return 可用的字节数
     */
    @SuppressWarnings("deprecation")
    public static long getAvailableBytes(String directory) {
        String parentFile;
        // Any directory under the external storage path is measured on that volume; every other
        // path is measured on the data directory.
        if (directory.startsWith(FileUtils2.getExternalStoragePath())) {
            parentFile = FileUtils2.getExternalStoragePath();
        } else {
            parentFile = Environment.getDataDirectory().getAbsolutePath();
        }
        StatFs statFs = new StatFs(parentFile);
        // 可用数据块数扣除4块，不足4块时为0
        long blockCount = Math.max(statFs.getAvailableBlocks() - 4L, 0L);
        // For example, 100 available blocks of 4096 bytes give (100 - 4) * 4096 = 393216 bytes,
        // and 3 available blocks give 0. Subtracting 4L already made the count a long.
        return blockCount * statFs.getBlockSize();
    }


    /**
     * 是否可移除
     *
     * @return true 是 false否
     */
    private static boolean isRemovable() {
        try {
            // Follows the same reflective pattern as isEmulated, but a failed lookup or call
            // yields false.
            Method method = Environment.class.getMethod(decryptString(new byte[]{}, new byte[]{}));
            return (boolean) method.invoke(null);

        } catch (IllegalArgumentException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            // If we can't perform this modern call for some reason, fall
            // back to the assumption of what removable status actually
            // means.
            return false;
        }
    }

    /**
     * 获取StorageId
     *
     * @return StorageId
     */
    private static int getStorageId() {
        try {
            // Resolves a class and a static method by decrypted names. Any exception, including a
            // null result failing to unbox to int, gives 0.
            Class<?> clazz = Class.forName(decryptString(new byte[]{}, new byte[]{}));
            Method method = clazz.getMethod(decryptString(new byte[]{}, new byte[]{}));
            return (int) method.invoke(null);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 外置存储器是否已经安装
     *
     * @return 已安装,返回true,否则false
     */
    public static boolean isExternalStorageMounted() {
        try {
            // Compares the external storage state with a decrypted state name. An exception is
            // printed and reported as not mounted.
            return Environment.getExternalStorageState().equals(decryptString(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取存储目录下的文件系统的字节数
     *
     * @param path path of Disk storage
     * @return number of total bytes
     */
    @SuppressWarnings("deprecation")
    public static long getTotalBytes(String path) {
        // A null or empty path, or any exception from StatFs, returns -1 instead of 0.
        if (TextUtils.isEmpty(path)) {
            return -1L;
        }
        try {
            StatFs statFs = new StatFs(path);
            long blockSize = statFs.getBlockSize();
            long totalCount = statFs.getBlockCount();
            // For example, 1000 blocks of 4096 bytes give 4096000 bytes; both factors are long, so
            // the product is not limited to int range.
            return totalCount * blockSize;
        } catch (Exception e) {
            return -1L;
        }
    }

    /**
     * getExternalStorageSize
     *
     * @return the available space in external storage.
     */
    public static long getExternalStorageSize() {
        if (isExternalStorageMounted()) {
            // FileUtils measures free space at the external storage root; an unmounted volume
            // reports 0.
            return FileUtils.getAvailableSpace(new File(FileUtils2.getExternalStoragePath()));
        } else {
            return 0;
        }
    }

    /**
     * 获取内置存储可用大小
     *
     * @param mContext    上下文
     * @return Internal Cache Size
     */
    public static long getInternalCacheSize(Context mContext) {
        File file = mContext.getCacheDir();

        // If FileUtils finds that the cache directory's parent path does not exist, a fixed 1024
        // is returned instead of a measured size.
        if (!FileUtils.isPathExisting(file.getParent())) {
            return 1024L;
        }
        File parentFile = new File(file.getParent());
        return FileUtils.getAvailableSpace(parentFile);
    }

    /**
     * 获取存储总容量（外置存储已挂载时取外置存储，否则取内置存储）
     *
     * @param context 上下文
     */
    public static long getTotalCacheSize(Context context) {
        long cacheSize;
        if (isExternalStorageMounted()) {
            // Yields -1 when getTotalBytes cannot read the chosen path.
            cacheSize = getTotalBytes(FileUtils2.getExternalStoragePath());
        } else {
            cacheSize = getTotalBytes(context.getCacheDir().getParent());
        }
        return cacheSize;
    }

    /**
     * 是否支持外置可移动存储器
     *
     * @return 始终返回false
     */
    public static boolean isSupported() {
        return false;
    }

    /**
     * get external storage file
     *
     * @return external storage file directory
     */
    public static File getExternalStorageFile() {
        File file = null;
        try {
            // Asks Environment, through a decrypted method name that takes an int, for the
            // directory of the volume from getStorageId. A String result is wrapped in a File, a
            // File is used as is, and a null or other result leaves file null.
            Method method = Environment.class.getMethod(
                    decryptString(new byte[]{}, new byte[]{}), int.class);
            Object result = method.invoke(Environment.class, getStorageId());
            if (null != result) {
                if (result instanceof String) {
                    file = new File((String) result);
                } else if (result instanceof File) {
                    file = (File) result;
                }
            }
        } catch (Throwable ignored) {
            // The environment-variable directory is tried only when the reflective call throws; a
            // non-null result returns at once.
            try {
                file = getEnvVolumeDir(getStorageId());
                if (null != file) {
                    return file;
                }
            } catch (Throwable t1) {
                // fall through to system method
            }
        }
        // When neither lookup produced a file, the standard external storage directory is used.
        if (null == file) {
            file = Environment.getExternalStorageDirectory();
        }
        return file;
    }

    /**
     * 获取环境变量目录
     *
     * @param volumeId 卷Id
     * @return 文件夹路径
     */
    private static File getEnvVolumeDir(int volumeId) {
        // For example, with the variable set to /mnt/vol and volumeId 2, the candidate is
        // /mnt/vol/2, returned only if it exists. An unset or empty variable yields null, because
        // isEmpty is checked before exists.
        String path = System.getenv(ENV_VOLUME_ROOT);
        File directory = new File(path, String.valueOf(volumeId));
        if (!TextUtils.isEmpty(path) && directory.exists()) {
            return directory;
        } else {
            return null;
        }
    }

    /**
     * 获取SD卡存储根目录路径
     *
     * @return 获取SD卡存储根目录路径 ("/storage/emulated/0")
     */
    public static String getExternalStoragePath() {
        // Returns getPath rather than the absolute path that FileUtils2.getExternalStoragePath
        // uses.
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 获取SD卡的可用空间大小，返回MB
     *
     * @return 获取SD卡的可用空间大小，返回MB
     */
    public static long getAvailableExternalMegabytes() {
        // 取得sdcard文件路径
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // 获取单个数据块的大小(Byte)
        long blockSize = statFs.getBlockSize();
        // 空闲的数据块的数量
        long blocks = statFs.getAvailableBlocks();
        // 返回SD卡可用大小
        return (blocks * blockSize) / 1024 / 1024;
    }

}
