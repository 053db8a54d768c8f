/*
 * Splash screen that slides a car image across the display for three seconds and then checks the
 * server for a newer app version. If the server's version code is higher than the installed one,
 * the update library shows its dialog, forced or optional as the reply says. Otherwise the screen
 * goes to MainActivity when the saved login has both a driver id and a mobile number, or to
 * LoginActivity1, and finishes. The login info is read once, when the activity object is created,
 * and both the parse path and the fallback path use it.
 */
package ycyh.com.driver.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;
import ycyh.com.driver.basemvp.MyApplication;
import ycyh.com.driver.bean.DriverInfo;
import ycyh.com.driver.bean.Version;
import ycyh.com.driver.utils.LogUtils;
import ycyh.com.driver.utils.OkGoUpdateHttpUtil;
import ycyh.com.driver.utils.VersionUtils;

public class FristActivity extends BaseActivity {

  @BindView(R.id.mcar_img)
  public ImageView carImg;
  public static final String APP_ID = "YOUR_WECHAT_APP_ID";
  /**
   * Duration of the car animation in milliseconds. The version check waits for the animation to
   * end.
   */
  private int time = 3000;
  private ObjectAnimator animator;
  /**
   * A field initializer runs when the activity instance is constructed, before onCreate, so a
   * login saved after that point is not seen here.
   */
  final DriverInfo idnfo = MyApplication.getLoginInfo();


  @Override
  protected int getLayout() {
    return R.layout.activity_frist;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The check runs from onAnimationEnd, once the car has crossed the screen.
    startAnimotion();
  }
  public void startAnimotion(){
    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics dm = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(dm);
    int width = dm.widthPixels;

    // The animation runs from 0 to the screen width plus the starting offset. With no offset, a
    // display 1080 pixels wide moves the car 1080 px to the right, off the edge.
    float curTranslationX = carImg.getTranslationX();
    animator = ObjectAnimator.ofFloat(carImg, "translationX", 0,width+curTranslationX);
    animator.setDuration(time);

    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {

      }

      @Override
      public void onAnimationEnd(Animator animator) {
        updateDiy();
      }

      @Override
      public void onAnimationCancel(Animator animator) {

      }

      @Override
      public void onAnimationRepeat(Animator animator) {

      }
    });
    animator.start();
  }

  public void updateDiy(){
    // No query parameters are sent, and setPost(false) below makes the check a GET.
    Map<String, String> params = new HashMap<>();
    new UpdateAppManager.Builder()
            .setActivity(this)
            .setHttpManager(new OkGoUpdateHttpUtil())
            .setUpdateUrl("https://api.example/app/driver/getSysVersion")
            .handleException(new ExceptionHandler() {
              @Override
              public void onException(Exception e) {
                e.printStackTrace();
              }
            })
            .setPost(false)
            .setParams(params)
            .setTopPic(R.mipmap.top_8)
            .setThemeColor(0xffffac5d)
            .build()
            .checkNewApp(new UpdateCallback() {
               /**
               *  解析json,自定义协议
                 * @param json 服务器返回的json
                 * @return UpdateAppBean
                 */
              @Override
              protected UpdateAppBean parseJson(String json) {
                UpdateAppBean updateAppBean = new UpdateAppBean();
                try {
                  JSONObject jsonObject = new JSONObject(json);
                  // Only a reply with code 0 fills the bean. Any other code skips straight to
                  // returning an empty bean.
                  if (jsonObject.getInt("code")== 0){
                    String dataStr =  jsonObject.getString("data");
                    Version version = new Gson().fromJson(dataStr,Version.class);
                    // The server version must be an integer string. It is compared with the
                    // installed version code from VersionUtils, so for example 12 against 11 marks
                    // an update.
                    int versionCode = Integer.parseInt(version.getVersion());
                    if (versionCode > VersionUtils.getLocalVersion(FristActivity.this)){
                      updateAppBean.setUpdate("Yes");
                    }else {
                      updateAppBean.setUpdate("No");
                      // Navigation happens inside the parse itself. A blank driver id or a blank
                      // mobile sends the driver to LoginActivity1; otherwise MainActivity opens
                      // with a fade.
                      if (idnfo.getDriverId()==null||idnfo.getDriverId().equals("")){
                        LogUtils.E("222222222222222");
                        startActivity(new Intent(FristActivity.this, LoginActivity1.class));

                      }else if(idnfo.getMobile()==null||idnfo.getMobile().equals("")){
                        LogUtils.E("1111111111111111111111111111111");
                        startActivity(new Intent(FristActivity.this, LoginActivity1.class));
                      }else {
                      startActivity(new Intent(FristActivity.this, MainActivity.class));
                      overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);}
                      // This runs after all three branches, so the splash closes whichever screen
                      // was started.
                      finish();
                    }

                    // The force flag chooses the dialog title here and is also passed to
                    // setConstraint below.
                    if (version.getForce()){
                      updateAppBean.setUpdateDefDialogTitle(version.getVersionNumber()+"震撼发布"+"\n" + "此次为强制升级，取消升级将退出应用！");
                    }else {
                      updateAppBean.setUpdateDefDialogTitle("是否升级到"+version.getVersionNumber()+"版本");
                    }


                    // These fields are filled whether or not an update is due. new_md5 comes from
                    // the top-level reply, not from data, and optString gives an empty string when
                    // it is absent.
                    updateAppBean.setNewVersion(version.getVersionNumber())
                            .setApkFileUrl(version.getDownloadUrl())
                            .setUpdateLog(version.getVersionRemark()+"\n")
                            .setConstraint(version.getForce())
                            .setNewMd5( jsonObject.optString("new_md5"));
                  }
                } catch (JSONException e) {
                  e.printStackTrace();
                }
                // A bean left unfilled by a non-zero code or a JSON error is still returned.
                return updateAppBean;
              }
              @Override
              protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                // Shows the library's update dialog, using the top picture and theme color set on
                // the builder.
                updateAppManager.showDialogFragment();
              }

              /**
               * 网络请求之前
               */
              @Override
              public void onBefore() {
              }
              /**
               * 网路请求之后
               */
              @Override
              public void onAfter() {
              }

              @Override
              public void noNewApp(String error) {
                // A failed check or an unreadable reply goes on as with no update; parseJson has
                // already moved on (and finished this screen) when there is none.
                if (!isFinishing()) {
                  // The same rule as in parseJson applies: the driver id and the mobile must both
                  // be non-empty to go to MainActivity.
                  boolean saved = idnfo.getDriverId() != null && !idnfo.getDriverId().equals("")
                          && idnfo.getMobile() != null && !idnfo.getMobile().equals("");
                  startActivity(new Intent(FristActivity.this, saved ? MainActivity.class : LoginActivity1.class));
                  finish();
                }
              }
            });
  }


  @Override
 protected void onDestroy() {
    super.onDestroy();
    animator.clone();
    // cancel() also calls onAnimationEnd, which would start the update check on this destroyed screen.
    animator.removeAllListeners();
    animator.cancel();
    animator = null;
 }
}
