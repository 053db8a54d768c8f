/*
 * Collects a problem report and hands it to the presenter. Nine toggle buttons each pair an
 * isdecideN flag with an issueN label, and a text box holds the description with a live character
 * count, capped at mMaxNum. On submit, the labels of all selected buttons are joined and the text
 * is checked. A dialog with a captcha image from CodeUtils then opens. A case-insensitive match
 * sends both strings through mPresenter.suggestMail. The contract callbacks suggestMailOk,
 * suggestMailNo and error each show a toast, and only suggestMailOk closes the screen.
 */
package ycyh.com.driver.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseMvpActivity;
import ycyh.com.driver.contract.ProblemFeedbackContract;
import ycyh.com.driver.presenter.ProblemFeedbackPresenter;
import ycyh.com.driver.utils.CodeUtils;

public class ProblemFeedbackActivity extends BaseMvpActivity<ProblemFeedbackPresenter> implements ProblemFeedbackContract.ProblemFeedbackView {
    @BindView(R.id.text_numb)
    public TextView textNumb;
    /**
     * Added to the text length for the counter. Nothing in this class changes it from 0, so the
     * counter shows the plain text length.
     */
    private int num = 0;
    /**
     * Most characters the opinion box keeps; afterTextChanged trims anything beyond it.
     */
    public int mMaxNum = 200;
    @BindView(R.id.input_opinion)
    public EditText inputOpinion;
    /**
     * Each isdecideN flag says whether button N is selected, and issueN holds that button's label
     * while selected. issueN is "" after a deselect and null before the first tap, but
     * submitFeedback reads a label only when its flag is true.
     */
    boolean isdecide1 = false;
    @BindView(R.id.issue1)
    public Button issue1B;
    String issue1;
    boolean isdecide2 = false;
    @BindView(R.id.issue2)
    public Button issue2B;
    String issue2;
    boolean isdecide3 = false;
    @BindView(R.id.issue3)
    public Button issue3B;
    String issue3;
    boolean isdecide4 = false;
    @BindView(R.id.issue4)
    public Button issue4B;
    String issue4;
    boolean isdecide5 = false;
    @BindView(R.id.issue5)
    public Button issue5B;
    String issue5;
    boolean isdecide6 = false;
    @BindView(R.id.issue6)
    public Button issue6B;
    String issue6;
    boolean isdecide7 = false;
    @BindView(R.id.issue7)
    public Button issue7B;
    String issue7;
    boolean isdecide8 = false;
    @BindView(R.id.issue8)
    public Button issue8B;
    String issue8;
    boolean isdecide9 = false;
    @BindView(R.id.issue9)
    public Button issue9B;
    String issue9;
    @BindView(R.id.set_layout_name)
    public TextView title;
    /**
     * Lower-cased captcha text the typed code must match. It is replaced each time the dialog
     * opens or the image is tapped.
     */
    private String realCode;
    /**
     * The most recent captcha dialog; each successful validation in submitFeedback builds a new
     * one and overwrites this reference.
     */
    private AlertDialog dialog;


    @Override
    protected int getLayout() {
        return R.layout.activity_problem_feedback;
    }

    /**
     * Closes the screen without sending anything.
     */
    @OnClick(R.id.get_back)
    public void GetBack() {
        finish();
    }

    /**
     * Toggles button 1. Selecting switches to the l_issue background, white text at 13 and sets
     * the label. Deselecting restores h_issue, colorBlank1 at 11 and clears the label.
     */
    @OnClick(R.id.issue1)
    public void Issue1() {
        if (isdecide1) {
            issue1B.setBackgroundResource(R.drawable.h_issue);
            issue1B.setTextColor(getResources().getColor(R.color.colorBlank1));
            issue1B.setTextSize(11);
            // Flag and label are reset together so the pair stays consistent for submitFeedback.
            issue1 = "";
            isdecide1 = false;
        } else {
            issue1B.setBackgroundResource(R.drawable.l_issue);
            issue1B.setTextColor(getResources().getColor(R.color.colorWhite));
            issue1B.setTextSize(13);
            issue1 = "加盟";
            isdecide1 = true;
        }
    }

    /**
     * Issue2 through Issue9 repeat the Issue1 toggle, each with its own button, flag and label.
     */
    @OnClick(R.id.issue2)
    public void Issue2() {
        if (isdecide2) {
            issue2B.setBackgroundResource(R.drawable.h_issue);
            issue2B.setTextColor(getResources().getColor(R.color.colorBlank1));
            issue2B.setTextSize(11);
            issue2 = "";
            isdecide2 = false;
        } else {
            issue2B.setBackgroundResource(R.drawable.l_issue);
            issue2B.setTextColor(getResources().getColor(R.color.colorWhite));
            issue2B.setTextSize(13);
            issue2 = "注册";
            isdecide2 = true;
        }
    }

    @OnClick(R.id.issue3)
    public void Issue3() {
        if (isdecide3) {
            issue3B.setBackgroundResource(R.drawable.h_issue);
            issue3B.setTextColor(getResources().getColor(R.color.colorBlank1));
            issue3B.setTextSize(11);
            issue3 = "";
            isdecide3 = false;
        } else {
            issue3B.setBackgroundResource(R.drawable.l_issue);
            issue3B.setTextColor(getResources().getColor(R.color.colorWhite));
            issue3B.setTextSize(13);
            issue3 = "闪退";
            isdecide3 = true;
        }
    }

    @OnClick(R.id.issue4)
    public void Issue4() {
        if (isdecide4) {
            issue4B.setBackgroundResource(R.drawable.h_issue);
            issue4B.setTextColor(getResources().getColor(R.color.colorBlank1));
            issue4B.setTextSize(11);
            issue4 = "";
            isdecide4 = false;
        } else {
            issue4B.setBackgroundResource(R.drawable.l_issue);
            issue4B.setTextColor(getResources().getColor(R.color.colorWhite));
            issue4B.setTextSize(13);
            issue4 = "登录";
            isdecide4 = true;
        }
    }

    @OnClick(R.id.issue5)
    public void Issue5() {
        if (isdecide5) {
            issue5B.setBackgroundResource(R.drawable.h_issue);
            issue5B.setTextColor(getResources().getColor(R.color.colorBlank1));
            issue5B.setTextSize(11);
            issue5 = "";
            isdecide5 = false;
        } else {
            issue5B.setBackgroundResource(R.drawable.l_issue);
            issue5B.setTextColor(getResources().getColor(R.color.colorWhite));
            issue5B.setTextSize(13);
            issue5 = "结算";
            isdecide5 = true;
        }
    }

    @OnClick(R.id.issue6)
    public void Issue6() {
        if (isdecide6) {
            issue6B.setBackgroundResource(R.drawable.h_issue);
            issue6B.setTextColor(getResources().getColor(R.color.colorBlank1));
            issue6B.setTextSize(11);
            issue6 = "";
            isdecide6 = false;
        } else {
            issue6B.setBackgroundResource(R.drawable.l_issue);
            issue6B.setTextColor(getResources().getColor(R.color.colorWhite));
            issue6B.setTextSize(13);
            issue6 = "订单";
            isdecide6 = true;
        }
    }

    @OnClick(R.id.issue7)
    public void Issue7() {
        if (isdecide7) {
            issue7B.setBackgroundResource(R.drawable.h_issue);
            issue7B.setTextColor(getResources().getColor(R.color.colorBlank1));
            issue7B.setTextSize(11);
            issue7 = "";
            isdecide7 = false;
        } else {
            issue7B.setBackgroundResource(R.drawable.l_issue);
            issue7B.setTextColor(getResources().getColor(R.color.colorWhite));
            issue7B.setTextSize(13);
            issue7 = "界面优化";
            isdecide7 = true;
        }
    }

    @OnClick(R.id.issue8)
    public void Issue8() {
        if (isdecide8) {
            issue8B.setBackgroundResource(R.drawable.h_issue);
            issue8B.setTextColor(getResources().getColor(R.color.colorBlank1));
            issue8B.setTextSize(11);
            issue8 = "";
            isdecide8 = false;
        } else {
            issue8B.setBackgroundResource(R.drawable.l_issue);
            issue8B.setTextColor(getResources().getColor(R.color.colorWhite));
            issue8B.setTextSize(13);
            issue8 = "功能改进";
            isdecide8 = true;
        }
    }

    @OnClick(R.id.issue9)
    public void Issue9() {
        if (isdecide9) {
            issue9B.setBackgroundResource(R.drawable.h_issue);
            issue9B.setTextColor(getResources().getColor(R.color.colorBlank1));
            issue9B.setTextSize(11);
            issue9 = "";
            isdecide9 = false;
        } else {
            issue9B.setBackgroundResource(R.drawable.l_issue);
            issue9B.setTextColor(getResources().getColor(R.color.colorWhite));
            issue9B.setTextSize(13);
            issue9 = "其他问题";
            isdecide9 = true;
        }
    }

    /**
     * Validates and builds the report. It needs at least one selected category and non-empty text;
     * only then is the captcha dialog shown.
     */
    @OnClick(R.id.submit_feedback)
    public void submitFeedback() {
        String info = inputOpinion.getText().toString();
        // This local shadows the TextView field of the same name; it collects the comma-joined
        // labels.
        String title = "";
        // The category check runs before the text check, so with neither filled in only the
        // category toast appears.
        if (!isdecide1 && !isdecide2 && !isdecide3 && !isdecide4 && !isdecide5 && !isdecide6 && !isdecide7 && !isdecide8 && !isdecide9) {
            showToast("必须选择一个反馈类型");
        } else {
            // Labels are appended in button order 1 to 9, with a comma only between entries.
            // Example: buttons 2, 5 and 9 selected gives issue2 + "," + issue5 + "," + issue9,
            // with no leading comma.
            if (isdecide1) {
                title = issue1;
            }
            if (isdecide2) {
                // An empty title means no earlier button was selected, so this label starts the
                // list instead of following a comma.
                if (title.equals("")) {
                    title = issue2;
                } else {
                    title = title + "," + issue2;
                }
            }
            if (isdecide3) {
                if (title.equals("")) {
                    title = issue3;
                } else {
                    title = title + "," + issue3;
                }
            }
            if (isdecide4) {
                if (title.equals("")) {
                    title = issue4;
                } else {
                    title = title + "," + issue4;
                }
            }
            if (isdecide5) {
                if (title.equals("")) {
                    title = issue5;
                } else {
                    title = title + "," + issue5;
                }
            }
            if (isdecide6) {
                if (title.equals("")) {
                    title = issue6;
                } else {
                    title = title + "," + issue6;
                }
            }
            if (isdecide7) {
                if (title.equals("")) {
                    title = issue7;
                } else {
                    title = title + "," + issue7;
                }
            }
            if (isdecide8) {
                if (title.equals("")) {
                    title = issue8;
                } else {
                    title = title + "," + issue8;
                }
            }
            if (isdecide9) {
                if (title.equals("")) {
                    title = issue9;
                } else {
                    title = title + "," + issue9;
                }
            }
            // Only an exactly empty string is rejected; text made of spaces passes.
            if (info.equals("")) {
                showToast("请写下问题情况!");
            } else {
                showRandomCode(title, info);
            }
        }
    }

    /**
     * Shows the captcha dialog and sends title and info only after a correct code. The dialog's
     * views are looked up in the inflated view, not in the activity layout.
     */
    private void showRandomCode(String title, String info) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_random_code, null);
        builder.setView(view);
        dialog = builder.create();
        dialog.show();
        ImageView iv_Close = (ImageView) view.findViewById(R.id.iv_Close);
        ImageView iv_code = (ImageView) view.findViewById(R.id.iv_code);
        TextView tv_Sumbit = (TextView) view.findViewById(R.id.tv_Sumbit);
        EditText et_InputCode = (EditText) view.findViewById(R.id.et_InputCode);
        // getCode is read right after createBitmap, both here and in the refresh handler. realCode
        // therefore tracks the image on screen.
        iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
        // Lower-cased here and at input, so the comparison ignores case.
        realCode = CodeUtils.getInstance().getCode().toLowerCase();
        iv_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Tapping the image swaps in a new image and code; any code typed before no longer
        // matches.
        iv_code.setOnClickListener(new View.OnClickListener() {//刷新验证码
            @Override
            public void onClick(View v) {
                iv_code.setImageBitmap(CodeUtils.getInstance().createBitmap());
                realCode = CodeUtils.getInstance().getCode().toLowerCase();
            }
        });
        tv_Sumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compared by exact string equality after lower-casing, so leading or trailing
                // spaces make a match fail.
                String etCode = et_InputCode.getText().toString().toLowerCase();
                // A wrong code only shows a toast. The dialog stays open, and the same code stays
                // valid until the image is tapped. A match dismisses the dialog before sending;
                // suggestMailOk finishes the activity.
                if (etCode.equals(realCode)) {
                    dialog.dismiss();
                    mPresenter.suggestMail(title, info);
                } else {
                    Toast.makeText(mContext, "输入的验证码错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * title and inputOpinion are used right after super.onCreate, so they must already be bound by
     * then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.problem_feedback);
        inputOpinion.addTextChangedListener(new TextWatcher() {      //意见返回编辑框
            private CharSequence wordNum;               //记录输入的内容
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence
                                                  s, int start, int count, int after) {
                // Holds the sequence passed in before the edit.
                wordNum = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with 150 characters typed, the counter shows "150".
                int number = num + s.length();
                textNumb.setText("" + number);
                selectionStart = inputOpinion.getSelectionStart();
                selectionEnd = inputOpinion.getSelectionEnd();

                // Over the limit, this removes the excess characters just before the selection
                // end. It then writes the text back and puts the cursor where the removed text
                // began. setText runs this watcher again with the shortened text.
                if (s.length() > mMaxNum) {
                    //删除多余输入的字（不会显示出来）
                    int tempSelection = Math.max(0, selectionEnd - (s.length() - mMaxNum));
                    s.delete(tempSelection, tempSelection + s.length() - mMaxNum);
                    inputOpinion.setText(s);
                    inputOpinion.setSelection(tempSelection);
                    showToast("最多输入200字");
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        // Creates the presenter that the captcha submit handler calls through mPresenter.
        mPresenter = new ProblemFeedbackPresenter();
    }

    /**
     * Only informs the user; the screen and selections stay so the report can be sent again.
     */
    @Override
    public void suggestMailNo() {
        showToast("请稍等重新提交,感谢您的关注!");
    }

    /**
     * Confirms the send and closes the screen.
     */
    @Override
    public void suggestMailOk() {
        showToast("您的投诉建议已发送,感谢您的关注!");
        finish();
    }

    /**
     * Shows the message passed in as a toast.
     */
    @Override
    public void error(String info) {
        showToast(info);
    }
}
