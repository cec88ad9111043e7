/* Stand-in for XDroidMvp's XApi: Retrofit with Gson and RxJava2, and the transformers the presenters compose. */
package cn.droidlover.xdroidmvp.net;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class XApi {
    private static final XApi INSTANCE = new XApi();
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public static XApi getInstance() {
        return INSTANCE;
    }

    public synchronized Retrofit getRetrofit(String baseUrl, boolean useRx) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            // A default OkHttpClient; XDroidMvp's XApi builds the client from its NetProvider,
            // with its timeouts and interceptors.
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create());
            if (useRx) {
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            }
            retrofit = builder.build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /** A model that reports itself empty or in error becomes a NetError. */
    public static <T> FlowableTransformer<T, T> getApiTransformer() {
        return upstream -> upstream.flatMap(model -> {
            if (model instanceof IModel) {
                IModel m = (IModel) model;
                if (m.isNull()) {
                    return Flowable.error(new NetError(m.getErrorMsg(), NetError.NoDataError));
                } else if (m.isAuthError()) {
                    return Flowable.error(new NetError(m.getErrorMsg(), NetError.AuthError));
                } else if (m.isBizError()) {
                    return Flowable.error(new NetError(m.getErrorMsg(), NetError.BusinessError));
                }
            }
            return Flowable.just(model);
        });
    }

    public static <T> FlowableTransformer<T, T> getScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
