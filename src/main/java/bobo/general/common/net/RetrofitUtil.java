/*
 * Callers go through create, which fetches the current instance and builds a service proxy from
 * it. A proxy keeps the Retrofit it was made from, so services created before a host change still
 * use the old host. Rebuilding makes a fresh OkHttpClient as well.
 */
package bobo.general.common.net;

import bobo.general.common.config.Config;
import bobo.general.common.utils.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the one Retrofit instance (OkHttp, scalars + Gson converters, RxJava2 call adapter) on
 * Config.getAppHost(). The host is read when the instance is built, and the instance is built
 * again when the host setting has changed since.
 */
public class RetrofitUtil {
    /**
     * Read by the interceptor on every response, so changing it affects existing clients from
     * their next request.
     */
    private static boolean sDebug = true;
    private static Retrofit sRetrofit;
    private static String sHost;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    /**
     * synchronized so that concurrent callers cannot build two instances or read a half-updated
     * host.
     */
    public static synchronized Retrofit getRetrofit() {
        String host = Config.getAppHost();
        // Example: if the cached instance was built for host A and the config now says B, it is
        // rebuilt; if the config says A again later, it is rebuilt once more.
        if (sRetrofit == null || !host.equals(sHost)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // The request proceeds first so that the response status code can go
                            // into the log line.
                            Response response = chain.proceed(request);
                            if (sDebug) {
                                Logger.i("RetrofitUtil", request.method() + " " + request.url() + " -> " + response.code());
                            }
                            return response;
                        }
                    })
                    .build();
            // Scalars is added before Gson. Retrofit uses the first converter that accepts a type,
            // so String bodies go raw and other types go as JSON. baseUrl throws on an invalid
            // host.
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // Recorded only after a successful build, so a failed build is attempted again on the
            // next call.
            sHost = host;
        }
        return sRetrofit;
    }

    public static <A> A create(Class<A> apiClass) {
        return getRetrofit().create(apiClass);
    }
}
