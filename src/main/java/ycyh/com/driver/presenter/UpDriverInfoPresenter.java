package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

import ycyh.com.driver.api.RequestApi;
import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.basemvp.RxPresenter;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.ImgUPData;
import ycyh.com.driver.contract.DriverInfoContract;

/**
 * The driver's verification: each document photo is uploaded on its own (driverInfoUpload/*,
 * multipart, answering ImgUPData), then the form goes to driverInfoUpload/registerSubmit (first
 * submission) or driver/doUpdateVerifyStatus (resubmission).
 */
public class UpDriverInfoPresenter extends RxPresenter<DriverInfoContract.UpDriverInfoView> implements DriverInfoContract.DriverInfoPst {

    /** What to do with a reply; a request that fails on the way arrives as code -1, "网络错误". */
    private interface Reply {
        void on(int code, String data);
    }

    private void request(Observable<?> observable, final Reply reply) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        if (mView == null) {
                            return;
                        }
                        int code = -1;
                        String data = "网络错误";
                        try {
                            ResponseBody body = o instanceof Response ? (ResponseBody) ((Response<?>) o).body() : (ResponseBody) o;
                            JSONObject json = new JSONObject(body.string());
                            code = json.getInt("code");
                            data = json.optString("data");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        reply.on(code, data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            reply.on(-1, "网络错误");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** What a document upload reports: the uploaded photo, or the message. */
    private interface Uploaded {
        void ok(ImgUPData data);

        void no(String msg);
    }

    private interface Upload {
        Observable<Response<ResponseBody>> call(RequestApi api, String driverId, String tokenId, MultipartBody.Part part);
    }

    private void upload(File file, Upload upload, final Uploaded uploaded) {
        DriverInfo login = MyApplication.getLoginInfo();
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        request(upload.call(RetrofitHelper.getInstance().getServer(), login.getDriverId(), login.getTokenId(), part), new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    uploaded.ok(new Gson().fromJson(data, ImgUPData.class));
                } else {
                    uploaded.no(data);
                }
            }
        });
    }

    private Reply submitted() {
        return new Reply() {
            @Override
            public void on(int code, String data) {
                if (code == 0) {
                    mView.upDriverInfoOk();
                } else {
                    mView.upDriverInfoNo(data);
                }
            }
        };
    }

    /** 行驶证 (vehicle licence); the reply also carries the plate number read from it. */
    @Override
    public void updringLisencePhoto(File file) {
        upload(file, new Upload() {
            @Override
            public Observable<Response<ResponseBody>> call(RequestApi api, String driverId, String tokenId, MultipartBody.Part part) {
                return api.updringLisencePhoto(driverId, tokenId, part);
            }
        }, new Uploaded() {
            @Override
            public void ok(ImgUPData data) {
                mView.updringLisenceImgOk(data);
            }

            @Override
            public void no(String msg) {
                mView.updringLisenceImgNo(msg);
            }
        });
    }

    @Override
    public void registerSubmit(Map<String, String> params) {
        request(RetrofitHelper.getInstance().getServer().registerSubmit(params), submitted());
    }

    /** 身份证 (ID card). */
    @Override
    public void upIdCardImg(File file) {
        upload(file, new Upload() {
            @Override
            public Observable<Response<ResponseBody>> call(RequestApi api, String driverId, String tokenId, MultipartBody.Part part) {
                return api.upIdCardImg(driverId, tokenId, part);
            }
        }, new Uploaded() {
            @Override
            public void ok(ImgUPData data) {
                mView.upIdCardImgOk(data);
            }

            @Override
            public void no(String msg) {
                mView.upIdcardImgNo(msg);
            }
        });
    }

    @Override
    public void UpDriverInfo(Map<String, String> params) {
        request(RetrofitHelper.getInstance().getServer().UpDriverInfo(params), submitted());
    }

    /** 车身照片 (the car at 45 degrees). */
    @Override
    public void upCarPhoto(File file) {
        upload(file, new Upload() {
            @Override
            public Observable<Response<ResponseBody>> call(RequestApi api, String driverId, String tokenId, MultipartBody.Part part) {
                return api.upCarPhoto(driverId, tokenId, part);
            }
        }, new Uploaded() {
            @Override
            public void ok(ImgUPData data) {
                mView.upCarPhotoImgOk(data);
            }

            @Override
            public void no(String msg) {
                mView.upCarPhotoImgNo(msg);
            }
        });
    }

    /** 驾驶证 (driving licence, main page). */
    @Override
    public void upDriverCard(File file) {
        upload(file, new Upload() {
            @Override
            public Observable<Response<ResponseBody>> call(RequestApi api, String driverId, String tokenId, MultipartBody.Part part) {
                return api.upDriverCard(driverId, tokenId, part);
            }
        }, new Uploaded() {
            @Override
            public void ok(ImgUPData data) {
                mView.upDriverCardImgOk(data);
            }

            @Override
            public void no(String msg) {
                mView.upDriverCardImgNo(msg);
            }
        });
    }

    /** 手持身份证 (holding the ID card). */
    @Override
    public void upHdIdCad(File file) {
        upload(file, new Upload() {
            @Override
            public Observable<Response<ResponseBody>> call(RequestApi api, String driverId, String tokenId, MultipartBody.Part part) {
                return api.upHdIdCad(driverId, tokenId, part);
            }
        }, new Uploaded() {
            @Override
            public void ok(ImgUPData data) {
                mView.upHdIdCadImgOk(data);
            }

            @Override
            public void no(String msg) {
                mView.upHdIdCadImgNo(msg);
            }
        });
    }

    /** Photo 4: 驾驶证副页 (driving licence, second page). */
    @Override
    public void upPhoto4(File file) {
        upload(file, new Upload() {
            @Override
            public Observable<Response<ResponseBody>> call(RequestApi api, String driverId, String tokenId, MultipartBody.Part part) {
                return api.upDriverCardSheet(driverId, tokenId, part);
            }
        }, new Uploaded() {
            @Override
            public void ok(ImgUPData data) {
                mView.upPhoto4Ok(data);
            }

            @Override
            public void no(String msg) {
                mView.upPhoto4No(msg);
            }
        });
    }

    /** Photo 6: 行驶证副页 (vehicle licence, second page). */
    @Override
    public void upPhoto6(File file) {
        upload(file, new Upload() {
            @Override
            public Observable<Response<ResponseBody>> call(RequestApi api, String driverId, String tokenId, MultipartBody.Part part) {
                return api.updringLisencePhotoSheet(driverId, tokenId, part);
            }
        }, new Uploaded() {
            @Override
            public void ok(ImgUPData data) {
                mView.upPhoto6Ok(data);
            }

            @Override
            public void no(String msg) {
                mView.upPhoto6No(msg);
            }
        });
    }

    /** Photo 7: the photo the screen shows from DriverInfo.viPhoto (driverInfoUpload/viPhotoVerify). */
    @Override
    public void upPhoto7(File file) {
        upload(file, new Upload() {
            @Override
            public Observable<Response<ResponseBody>> call(RequestApi api, String driverId, String tokenId, MultipartBody.Part part) {
                return api.updringviPhoto(driverId, tokenId, part);
            }
        }, new Uploaded() {
            @Override
            public void ok(ImgUPData data) {
                mView.upPhoto7Ok(data);
            }

            @Override
            public void no(String msg) {
                mView.upPhoto7No(msg);
            }
        });
    }
}
