package com.valmelor.base_api_plugin.download

import android.text.TextUtils
import com.valmelor.base_api_plugin.StringCrypto
import com.valmelor.base_api_plugin.log.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Downloads a URL through ApiClient.downloadService and streams the response body into a local
 * file, reporting the outcome to a DownloadListener.
 */
class FileDownloader {
    
    companion object {
        /**
         * Log tag shared by every message in this class, produced once when the companion object
         * is initialized.
         */
        private val TAG = StringCrypto.decryptString(byteArrayOf(), byteArrayOf())
    }
    

    /**
     * 自定义文件下载方法
     *
     * @param url  文件下载地址
     * @param path 文件保存路径
     */
    fun download(url: String, path: String, listener: DownloadListener) {
        // Logs the current thread's name so the thread that starts the request can be seen next to
        // the threads used later.
        Logger.error(
            TAG,
            StringCrypto.decryptString(
                byteArrayOf(),
                byteArrayOf()
            ) + Thread.currentThread().name
        )
        // enqueue runs the request asynchronously, and Retrofit then calls exactly one of
        // onResponse or onFailure for it.
        ApiClient.downloadService.downloadFile(url).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                Logger.error(
                    TAG,
                    StringCrypto.decryptString(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + Thread.currentThread().name
                )
                // The coroutine runs on Main, so the listener is called on the main thread, while
                // writeBodyToFile moves the actual disk work to the IO dispatcher.
                GlobalScope.launch(Dispatchers.Main) {
                    // 非 2xx 响应没有响应体
                    val responseBody: ResponseBody? = response.body()
                    // A missing body reports failure before any file is opened or written.
                    if (responseBody == null) {
                        listener.onDownloadFailure()
                        return@launch
                    }
                    // Suspends until the body has been copied on the IO dispatcher, so the main
                    // thread is not blocked during the copy.
                    val downloadResult: Boolean = writeBodyToFile(responseBody, path)
                    Logger.error(
                        TAG,
                        StringCrypto.decryptString(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + Thread.currentThread().name
                    )
                    if (downloadResult) {
                        listener.onDownloadSuccess(path)
                    } else {
                        listener.onDownloadFailure()
                    }
                }
            }

            // Called for transport-level errors such as no connection. Here the listener is called
            // directly on the callback's thread, not through a Main coroutine.
            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable
            ) {
                Logger.error(TAG, StringCrypto.decryptString(
                    byteArrayOf(),
                    byteArrayOf()
                ) + t.message)
                listener.onDownloadFailure()
            }
        })
    }

    /**
     * Returns true only if the whole stream was copied and flushed without an IOException and both
     * streams then closed without error.
     */
    private suspend fun writeBodyToFile(body: ResponseBody, path: String): Boolean = withContext(Dispatchers.IO) {
        Logger.error(
            TAG,
            StringCrypto.decryptString(
                byteArrayOf(),
                byteArrayOf()
            ) + Thread.currentThread().name
        )
        var success = false
        // The parameter is shadowed so resolvePath can replace it; resolvePath currently returns
        // it unchanged.
        var path = path
        path = resolvePath(path)
        // An empty resolved path gives false without touching the response stream.
        if (TextUtils.isEmpty(path)) {
            return@withContext false
        }
        val file = File(path)
        var inputStream: InputStream? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            try {
                // Reads the body in chunks of at most 4096 bytes. For example, a 10000-byte body
                // could arrive as 4096, 4096 and 1808 bytes, followed by -1.
                val buffer = ByteArray(4096)
                body.contentLength()
                inputStream = body.byteStream()
                // FileOutputStream creates the file or truncates an existing one. A missing parent
                // directory raises an IOException, which the catch below handles.
                fileOutputStream = FileOutputStream(file)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    // Only the bytes actually read are written, so a short final chunk does not
                    // write stale buffer contents.
                    fileOutputStream.write(buffer, 0, read)
                }
                fileOutputStream.flush()
                Logger.error(TAG, StringCrypto.decryptString(
                    byteArrayOf(),
                    byteArrayOf()
                ))
                // Set only after the flush succeeds, so any IOException before this point leaves
                // the result false.
                success = true
            } catch (e: IOException) {
                Logger.error(TAG, StringCrypto.decryptString(
                    byteArrayOf(),
                    byteArrayOf()
                ) + e.message)
            } finally {
                // The finally block closes both streams whether or not the copy succeeded. A
                // failure while closing reaches the outer catch and turns the result into false.
                if (inputStream != null) {
                    inputStream.close()
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close()
                }
            }
        } catch (e: IOException) {
            // 关闭流失败时视为下载失败
            success = false
            Logger.error(TAG, StringCrypto.decryptString(
                byteArrayOf(),
                byteArrayOf()
            ) + e.message)
        }
        success
    }

    /**
     * Hook for changing the target path. An empty result makes writeBodyToFile fail.
     */
    private fun resolvePath(path: String): String {
        // 如果自定义路径不起作用或解析为空路径，则请在此处调整自定义路径
        return path
    }

    /**
     * 下载结果回调
     */
    interface DownloadListener {
        /**
         * 下载成功
         *
         * @param filePath 文件保存路径
         */
        fun onDownloadSuccess(filePath: String)

        /**
         * 下载失败
         */
        fun onDownloadFailure()
    }
}
