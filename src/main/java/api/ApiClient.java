/*
 * Builds the single Retrofit service lazily on first use and shares it for the life of the
 * process. Every request passes through the token interceptor and then the body logger, with the
 * TLS setup and hostname check taken from SslUtil.
 */
package api;

import com.galletor.library.common.provider.AppProvider;
import com.galletor.library.network.bean.UserAuth;

import java.util.concurrent.TimeUnit;

import app.net.Logger;
import app.net.SessionCleaner;
import app.network.call.ResponseCallAdapterFactory;
import app.ssl.SslUtil;

import net.ixveno.CostEventListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 后台接口入口：一个 OkHttp 客户端，一个 Retrofit
 */
public class ApiClient {

    /**
     * Volatile so that a thread which sees a non-null value also sees the fully built service
     * under double-checked locking.
     */
    public static volatile ApiService service;

    /**
     * 后台地址取自资源 api_base_url
     */
    public static ApiService getService() {
        if (service == null) {
            synchronized (ApiClient.class) {
                if (service == null) {
                    // Read only on first creation, so the base URL is fixed once the service
                    // exists; Retrofit requires it to end with a slash for the relative paths in
                    // ApiService.
                    String baseUrl = AppProvider.getInstance().getApp().getString(com.galletor.library.base.R.string.api_base_url);
                    service = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .client(createClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(ResponseCallAdapterFactory.create())
                            .build()
                            .create(ApiService.class);
                }
            }
        }
        return service;
    }

    public static OkHttpClient createClient() {
        SslUtil.SslConfig ssl = SslUtil.createDefaultSsl();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(Logger::verbose);
        // BODY level logs the headers and full bodies of every request and response through
        // Logger.verbose.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(ssl.socketFactory, ssl.trustManager)
                .hostnameVerifier(SslUtil.DEFAULT_HOSTNAME_VERIFIER)
                .eventListenerFactory(CostEventListener.get())
                .addInterceptor(chain -> {
                    // 已登录时带上令牌
                    Request request = chain.request();
                    // The token is read for each request, so signing in or out takes effect
                    // without rebuilding the client; header replaces any Authorization value
                    // already on the request.
                    UserAuth auth = SessionCleaner.getInstance().getToken();
                    if (auth != null && auth.getTokenString() != null) {
                        request = request.newBuilder().header("Authorization", auth.getTokenString()).build();
                    }
                    return chain.proceed(request);
                })
                .addInterceptor(logging)
                .build();
    }
}
