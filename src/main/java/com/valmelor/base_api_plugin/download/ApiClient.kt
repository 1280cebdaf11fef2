/*
 * Provides one shared Retrofit download service, built on first use over a single OkHttpClient and
 * pointed at a base URL chosen by AppConfig.debug. Reading downloadService runs apiServiceLazy,
 * which calls buildService, which takes its client from httpClientLazy; each lazy runs once and
 * afterwards returns the same object. Files are fetched through DownloadService.downloadFile,
 * where Retrofit resolves a relative url against baseUrl and lets an absolute one replace it.
 */
package com.valmelor.base_api_plugin.download

import com.valmelor.android.common.config.AppConfig
import com.valmelor.base_api_plugin.StringCrypto
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 下载专用 API 客户端
 */
object ApiClient {

    private val clientErrorMessage: String = StringCrypto.decryptString(
        byteArrayOf(), 
        byteArrayOf()
    )

    private val extraMessage: String = StringCrypto.decryptString(
        byteArrayOf(),
        byteArrayOf()
    )
    
    /**
     * 根据编译模式选择 base URL（Debug / Release）
     */
    @JvmStatic
    val baseUrl: String = if (AppConfig.debug) {
        // Only the branch matching AppConfig.debug is decoded, once, when the object is
        // initialized.
        StringCrypto.decryptString(
            byteArrayOf((-8).toByte(), 73.toByte(), (-28).toByte(), 77.toByte(), (-86).toByte(), 18.toByte(), (-65).toByte(), 73.toByte(), (-11).toByte(), 78.toByte(), (-28).toByte(), 16.toByte(), (-15).toByte(), 77.toByte(), (-7).toByte(), 19.toByte(), (-6).toByte(), 84.toByte(), (-15).toByte(), 68.toByte(), (-27).toByte(), 83.toByte(), (-5).toByte(), 82.toByte(), (-2).toByte(), 90.toByte(), (-66).toByte(), 94.toByte(), (-1).toByte(), 80.toByte(), (-65).toByte()),
            byteArrayOf()
        )
    } else {
        StringCrypto.decryptString(
            byteArrayOf((-73).toByte(), 84.toByte(), (-85).toByte(), 80.toByte(), (-84).toByte(), 26.toByte(), (-16).toByte(), 15.toByte(), (-78).toByte(), 73.toByte(), (-84).toByte(), 13.toByte(), (-66).toByte(), 80.toByte(), (-74).toByte(), 14.toByte(), (-22).toByte(), 71.toByte(), (-88).toByte(), 73.toByte(), (-71).toByte(), 73.toByte(), (-77).toByte(), 73.toByte(), (-79).toByte(), 75.toByte(), (-15).toByte(), 67.toByte(), (-80).toByte(), 77.toByte(), (-16).toByte()),
            byteArrayOf()
        )
    }
    
    /**
     * 超时时间（秒）
     */
    val timeoutSeconds: Long = 10

    /**
     * 构建 Retrofit 实例
     */
    private fun <Service> buildService(serviceClass: Class<Service>, url: String): Service {
        // Every call returns the same client instance, so all services share its timeouts and
        // connection pool.
        val httpClient = createHttpClient()

        // Retrofit.Builder.build throws IllegalArgumentException unless the base URL ends with a
        // slash.
        return Retrofit.Builder()
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(url)
            .build()
            .create(serviceClass)
    }

    /**
     * 创建独立的 HTTP 客户端
     */
    private fun createHttpClient(): OkHttpClient {
        return httpClientLazy.value
    }

    /**
     * 获取下载服务
     */
    val downloadService: DownloadService
        get() = apiServiceLazy.value

    /**
     * Declaring this after the downloadService getter is harmless because lazy defers buildService
     * to the first read, after object initialization has set baseUrl and httpClientLazy. The
     * default lazy mode is synchronized, so concurrent first reads still build only one service.
     */
    private val apiServiceLazy = lazy {
        buildService(DownloadService::class.java, baseUrl)
    }

    /**
     * HTTP 客户端（单例）
     */
    private val httpClientLazy = lazy {
        // Connect, read and write each wait at most timeoutSeconds (10 s); with @Streaming, the
        // read timeout limits each read of the body, not the whole download.
        OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .build()
    }

    /**
     * 下载服务接口
     */
    interface DownloadService {
        /**
         * 下载文件
         * 
         * @param url 下载 URL
         * @return 响应体
         */
        @GET
        @Streaming
        fun downloadFile(@Url url: String?): Call<ResponseBody>
    }
}
