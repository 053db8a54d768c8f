package ycyh.com.driver.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Observer of one backend call ({@code Response<ResponseBody>} or {@code ResponseBody}): reads the
 * reply {"code":…,"data":…}, hands the data of code 0 to ok and the message of any other code to
 * no; an unreadable reply or a transport error reaches no with code -1 and "网络错误". The
 * subscription joins the presenter's disposables, so a detached view gets no late callback.
 */
abstract class ReplyObserver<T> implements Observer<T> {

    static final String NETWORK_ERROR = "网络错误";

    private final CompositeDisposable disposables;

    ReplyObserver(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    abstract void ok(String data);

    abstract void no(int code, String msg);

    @Override
    public void onSubscribe(Disposable d) {
        if (disposables != null) {
            disposables.add(d);
        }
    }

    @Override
    public void onNext(T t) {
        int code;
        String data;
        try {
            ResponseBody body = t instanceof Response ? (ResponseBody) ((Response<?>) t).body() : (ResponseBody) t;
            JSONObject json = new JSONObject(body.string());
            code = json.getInt("code");
            data = json.isNull("data") ? null : json.getString("data");
        } catch (Exception e) {
            e.printStackTrace();
            no(-1, NETWORK_ERROR);
            return;
        }
        if (code == 0) {
            ok(data);
        } else {
            no(code, data);
        }
    }

    @Override
    public void onError(Throwable e) {
        no(-1, NETWORK_ERROR);
    }

    @Override
    public void onComplete() {
    }
}
