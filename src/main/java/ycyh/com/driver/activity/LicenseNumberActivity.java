/*
 * Lets the user enter a licence plate with the custom plate keyboard from CarKeyboardUtil and
 * returns the text to the caller. An optional "plateNum" extra fills in the field first. The
 * custom keyboard opens at start and again on each touch of the field, and the system keyboard is
 * hidden each time. Affirm returns the text under "plateNumb" with result code 6. A touch the
 * activity handles itself, or a Back press, closes the custom keyboard first.
 */
package ycyh.com.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;
import ycyh.com.driver.utils.CarKeyboardUtil;

public class LicenseNumberActivity extends BaseActivity {

    @BindView(R.id.set_layout_name)
    public TextView title;
    @BindView(R.id.plate_numb)
    public EditText plateNumb;
    /**
     * Holds the plate number passed in by the caller, or null when none was given.
     */
    private String tmpPlateNum;

    private CarKeyboardUtil keyboardUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.plate_numb);
        tmpPlateNum=getIntent().getStringExtra("plateNum");
        if(tmpPlateNum!=null){
            plateNumb.setText(tmpPlateNum);
            // Puts the cursor after the prefilled text, so typed characters are added at the end.
            plateNumb.setSelection(tmpPlateNum.length());
        }
        // keyboardUtil must be created here, before the touch listener, onTouchEvent and onKeyDown
        // use it.
        keyboardUtil = new CarKeyboardUtil(this, plateNumb);
        if (!keyboardUtil.isShow()) {
            keyboardUtil.showKeyboard();
        }
        plateNumb.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the system keyboard and input method, then shows the plate keyboard.
                // Returning false lets the EditText still handle the touch, for example to move
                // the cursor.
                keyboardUtil.hideSystemKeyBroad();
                keyboardUtil.hideSoftInputMethod();
                if (!keyboardUtil.isShow()) {
                    keyboardUtil.showKeyboard();
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_license_number;
    }

    @OnClick(R.id.get_back)
    public void GetBack() {
        finish();
    }

    @OnClick(R.id.affirm)
    public void Affirm() {
        String plateNumbStr = plateNumb.getText().toString();
        Intent intent = new Intent();
        intent.putExtra("plateNumb", plateNumbStr);
        // Result code 6 is the value the caller has to check. The plate text, possibly empty, is
        // stored under "plateNumb".
        setResult(6, intent);
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hides the custom keyboard when a touch reaches the activity itself, such as a tap
        // outside the field.
        if (keyboardUtil.isShow()) {
            keyboardUtil.hideKeyboard();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the custom keyboard open, Back only closes the keyboard. Once it is hidden, Back
        // closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (keyboardUtil.isShow()) {
                keyboardUtil.hideKeyboard();
            } else {
                this.finish();
            }
        }
        return false;
    }

    /**
     * 描述：隐藏系统键盘
     */
    public void hideSystemKeyBroad() {

        // Hides the soft keyboard for the window of the view that currently has focus.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(mContext.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
