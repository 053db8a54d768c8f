/*
 * Drives the forgot-password flow: requesting a code for a phone number and then checking the code
 * the user enters, with results pushed to the attached view. getCode first derives a check code
 * from the phone number locally and sends the request only if that works. verificationId sends the
 * entered code and mobile number and maps a boolean "data" field to accepted or rejected. Both
 * requests run on an IO thread, report on the main thread, register with the inherited
 * mCompositeDisposable, and turn any parse failure into the same "数据解析错误" message.
 */
package ycyh.com.driver.presenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.RxPresenter;
import ycyh.com.driver.contract.ForgetPasswordContract;

public class ForgetPasswordPresenter extends RxPresenter<ForgetPasswordContract.ForgetPasswordView>
        implements ForgetPasswordContract.ForgetPasswordPst{

    @Override
    public void getCode(String driverPhone, String serviceName) {
        String checkCode;
        try {
            // Computed before any network call, so a number that cannot yield a check code is
            // turned away locally and no request is sent.
            checkCode = getCeackCode(driverPhone);
        } catch (ArithmeticException e) {
            // digits 4-7 all 0 give no check code
            mView.getCodeError("请输入正确的手机号");
            return;
        }
        Observable<Response<ResponseBody>> observable = RetrofitHelper.getInstance()
                .getServer()
                .getCOde(driverPhone,serviceName,checkCode);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<ResponseBody> responseBodyResponse) {

                        try {
                            String response = responseBodyResponse.body().string();
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            // On success the data field is never read; only a non-zero code makes
                            // data the error text shown.
                            if(code==0){
                                mView.getCodeOk();
                            }else {
                                String data = jsonObject.getString("data");
                                mView.getCodeError(data);
                            }



                        } catch (JSONException e) {
                            e.printStackTrace();
                            mView.getCodeError("数据解析错误");
                        } catch (IOException e) {
                            e.printStackTrace();
                            mView.getCodeError("数据解析错误");
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            mView.getCodeError("数据解析错误");
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getCodeError("网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void verificationId(String code, String mobile) {
        Observable<Response<ResponseBody>> observable = RetrofitHelper.getInstance()
                .getServer()
                .authenticationId(code, mobile);

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<ResponseBody> responseBodyResponse) {

                        try {
                            String response = responseBodyResponse.body().string();
                            JSONObject jsonObject = new JSONObject(response);
                            int resultCode = jsonObject.getInt("code");
                            if (resultCode == 0) {
                                // getBoolean throws JSONException when data cannot be read as a
                                // boolean, which leads to the parse-error branch rather than to
                                // verificationNo.
                                Boolean data = jsonObject.getBoolean("data");
                                if (data) {
                                    mView.verificationOK();

                                } else {
                                    mView.verificationNo();
                                }
                            } else {
                                // A non-zero code goes to error, a separate view method from
                                // verificationNo, so a server failure is kept apart from a
                                // rejected code.
                                String data = jsonObject.getString("data");
                                mView.error(data);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            mView.error("数据解析错误");
                        } catch (IOException e) {
                            e.printStackTrace();
                            mView.error("数据解析错误");
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            mView.error("数据解析错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.error("网络错误");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    // Check code sent with the request: the phone number modulo a value derived from digits 4-7
    public String getCeackCode(String driverPhone) {
        long phoneNumber = Long.parseLong(driverPhone.trim());
        // substring(3, 7) takes the fourth to seventh characters, so "0003" there gives 3. The
        // input must be at least seven digit characters long.
        int middleDigits = Integer.parseInt(driverPhone.substring(3, 7));
        // Shifts bind tighter than &, and & tighter than |, so this is (m<<3) | ((m<<4) & (m<<5)).
        // For m = 3 that is 24 | (48 & 96) = 24 | 32 = 56. The largest m, 9999, shifted by 5 is
        // 319968, well inside int range.
        int divisor = middleDigits << 3 | middleDigits << 4 & middleDigits << 5;
        // A zero divisor makes this long remainder throw ArithmeticException, which getCode
        // catches. For example, 10000030000 with divisor 56 gives 16, sent as "16".
        long checkCode = phoneNumber % divisor;

        return checkCode + "";
    }
}
