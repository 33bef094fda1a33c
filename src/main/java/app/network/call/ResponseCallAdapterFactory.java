/*
 * Lets Retrofit service methods declare ResponseCall<Foo> as their return type. get accepts only
 * that raw type and tells Retrofit the body to convert is ApiResponse<Foo>. adapt wraps each Call
 * together with the method's annotations, so ResponseCall can read the retry settings.
 */
package app.network.call;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galletor.library.network.bean.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class ResponseCallAdapterFactory extends CallAdapter.Factory {

    public static ResponseCallAdapterFactory create() {
        return new ResponseCallAdapterFactory();
    }

    @Nullable
    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {


        // Returning null lets Retrofit try its other adapter factories for this method.
        if (getRawType(returnType) != ResponseCall.class) {
            return null;
        }

        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // For ResponseCall<Foo> or ResponseCall<? extends Foo> this gives Foo.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new ResponseCallAdapter<>(responseType, annotations);
    }

    public class ResponseCallAdapter<R> implements CallAdapter<ApiResponse<R>, ResponseCall<R>> {
        public final Type type;
        public final Annotation[] annotations;

        public ResponseCallAdapter(Type type, Annotation[] annotations) {
            this.type = type;
            this.annotations = annotations;
        }

        @NonNull
        @Override
        public Type responseType() {
            // Builds ApiResponse<Foo> with no owner, so the converter decodes the whole envelope
            // rather than Foo alone.
            return new ParameterizedTypeImpl(new Type[]{type}, null, ApiResponse.class);
        }

        @NonNull
        @Override
        public ResponseCall<R> adapt(@NonNull Call<ApiResponse<R>> call) {
            return new ResponseCall<R>(annotations, call);
        }
    }
}
