/*
 * Lets the user type a six-digit pay password twice on a custom keypad. The first entry goes into
 * inputPwd and boxes 1–6, and the confirm entry goes into confirmPwd and boxes 7–12. isFirstInput
 * decides which list each key feeds. A watcher on payBox6 is attached in initData, and
 * isFirstInput is package-private. Tapping complete compares the two lists: on a match the digits
 * are joined and sent, through PayPwdVcCheck with the verify code for the set and retrieve titles,
 * or through PayPwdUpdateBiz with the old password for the modify title. On a mismatch everything
 * resets to the first entry.
 */
package com.app.dpw.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.api.PayPwdUpdateBiz;
import com.app.dpw.api.PayPwdVcCheck;
import com.app.dpw.shop.widget.PayKey;
import com.app.dpw.utils.TitleBar;
import com.app.library.activity.BaseActivity;

import java.util.ArrayList;

public class SettingSetPayPasswordActivity extends BaseActivity implements View.OnClickListener,
        View.OnFocusChangeListener {

    TextView setPayPassword;
    /**
     * payBoxLl1 holds the first-entry row and payBoxLl2 the confirm row. A mismatch shows the
     * first row and hides the second.
     */
    LinearLayout payBoxLl1, payBoxLl2;
    private TextView payBox1, payBox2, payBox3, payBox4, payBox5;
    TextView payBox6;
    private TextView payBox7, payBox8, payBox9, payBox10, payBox11, payBox12;
    private TextView errorNotice;
    TextView completeTv;
    private ImageView keyboardOne, keyboardTwo, keyboardThree, keyboardFour, keyboardFive,
            keyboardSix, keyboardSeven, keyboardEight, keyboardNine, keyboardZero, keyboardDel;

    /**
     * Each list holds at most six one-digit strings, in the order they were typed; handleKey and
     * handleConfirmKey enforce the limit. Both are reset with clear() and never replaced.
     */
    private ArrayList<String> inputPwd = new ArrayList<String>();
    private ArrayList<String> confirmPwd = new ArrayList<String>();

    // 支付密码管理页传递的值
    String title;
    private String verifyCode;
    // 当前支付密码
    private String oldPayPwd;

    private PayPwdVcCheck payPwdRequest;
    private TitleBar titleBar;

    private PayPwdUpdateBiz payPwdService;

    /**
     * While this is true, keypad presses go to handleKey; while false, they go to
     * handleConfirmKey. Inside this class's methods it is only ever set back to true, by the
     * mismatch reset.
     */
    boolean isFirstInput = true;

    @Override
    protected void initViews() {
        setPayPassword = (TextView) findViewById(R.id.set_pay_password);

        payBoxLl1 = (LinearLayout) findViewById(R.id.pay_box_ll1);
        payBoxLl2 = (LinearLayout) findViewById(R.id.pay_box_ll2);

        payBox1 = (TextView) findViewById(R.id.pay_box1);
        payBox2 = (TextView) findViewById(R.id.pay_box2);
        payBox3 = (TextView) findViewById(R.id.pay_box3);
        payBox4 = (TextView) findViewById(R.id.pay_box4);
        payBox5 = (TextView) findViewById(R.id.pay_box5);
        payBox6 = (TextView) findViewById(R.id.pay_box6);
        payBox7 = (TextView) findViewById(R.id.pay_box7);
        payBox8 = (TextView) findViewById(R.id.pay_box8);
        payBox9 = (TextView) findViewById(R.id.pay_box9);
        payBox10 = (TextView) findViewById(R.id.pay_box10);
        payBox11 = (TextView) findViewById(R.id.pay_box11);
        payBox12 = (TextView) findViewById(R.id.pay_box12);

        errorNotice = (TextView) findViewById(R.id.error_notice);
        completeTv = (TextView) findViewById(R.id.complete_tv);

        keyboardOne = (ImageView) findViewById(R.id.pay_keyboard_one);
        keyboardTwo = (ImageView) findViewById(R.id.pay_keyboard_two);
        keyboardThree = (ImageView) findViewById(R.id.pay_keyboard_three);
        keyboardFour = (ImageView) findViewById(R.id.pay_keyboard_four);
        keyboardFive = (ImageView) findViewById(R.id.pay_keyboard_five);
        keyboardSix = (ImageView) findViewById(R.id.pay_keyboard_six);
        keyboardSeven = (ImageView) findViewById(R.id.pay_keyboard_seven);
        keyboardEight = (ImageView) findViewById(R.id.pay_keyboard_eight);
        keyboardNine = (ImageView) findViewById(R.id.pay_keyboard_nine);
        keyboardZero = (ImageView) findViewById(R.id.pay_keyboard_zero);
        keyboardDel = (ImageView) findViewById(R.id.pay_keyboard_del);

        completeTv.setOnClickListener(this);
        keyboardOne.setOnClickListener(this);
        keyboardTwo.setOnClickListener(this);
        keyboardThree.setOnClickListener(this);
        keyboardFour.setOnClickListener(this);
        keyboardFive.setOnClickListener(this);
        keyboardSix.setOnClickListener(this);
        keyboardSeven.setOnClickListener(this);
        keyboardEight.setOnClickListener(this);
        keyboardNine.setOnClickListener(this);
        keyboardZero.setOnClickListener(this);
        keyboardDel.setOnClickListener(this);
    }

    @Override
    protected void initContent(Bundle savedInstanceState, String title) {
        setContentView(R.layout.setting_set_pay_password_activity);
    }

    @Override
    protected void initData() {
        titleBar = new TitleBar(this);
        titleBar.setLeftIcon(R.drawable.nearby_back_ic).setLeftClickListener(this).getTitleBar();
        // getExtras() returns null for an intent with no extras, so the caller must supply a
        // bundle, or the next line throws.
        Bundle extras = getIntent().getExtras();
        // The exact title string picks the flow in onClick. A title that matches none of the three
        // makes complete do nothing.
        title = extras.getString("extra:title");
        verifyCode = extras.getString("extra:code");
        oldPayPwd = extras.getString("extra:old_paypwd");
        titleBar.setTitle(title);

        // Only builds payPwdRequest with its result listener; nothing is sent here.
        onPaySuccess();
        initPayService();
        setPayPassword.setText("请输入支付密码");
        // Focus on the first box hides the error notice. The watcher on payBox6 sees every change
        // to the sixth first-entry box.
        payBox1.setOnFocusChangeListener(this);
        payBox6.addTextChangedListener(new SetPayPasswordTextWatcher(this));
    }

    private void onPaySuccess() {
        payPwdRequest = new PayPwdVcCheck(new SetPayPasswordResultListener(
                this));
    }

    private void initPayService() {
        payPwdService = new PayPwdUpdateBiz(new ModifyPasswordResultListener(
                this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.complete_tv:
                // The set and retrieve flows share this path and differ only in the mode string
                // sent with the verify code.
                if ("设置支付密码".equals(title) || "找回支付密码".equals(title)) {
                    // ArrayList.equals compares size and then each element in order. For example,
                    // [1,2,3,4,5,6] matches only an identical list, and [1,2,3,4,5] does not match
                    // it.
                    if (inputPwd != null && confirmPwd != null
                            && inputPwd.equals(confirmPwd)) {
                        // Joins the digits in order; for example, ["1","2","3","4","5","6"]
                        // becomes "123456".
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < confirmPwd.size(); i++) {
                            sb.append(confirmPwd.get(i));
                        }
                        if("设置支付密码".equals(title))
                            payPwdRequest.checkPayPwdVc(verifyCode, sb.toString(), "setPayPwd");
                        else if("找回支付密码".equals(title))
                            payPwdRequest.checkPayPwdVc(verifyCode, sb.toString(), "resetPayPwd");
                    } else {
                        // On a mismatch, the notice is shown, both lists and all twelve boxes are
                        // cleared, the first row and prompt come back, complete is hidden, and
                        // keys go to the first entry again.
                        errorNotice.setVisibility(View.VISIBLE);
                        inputPwd.clear();
                        confirmPwd.clear();
                        payBox1.setText("");
                        payBox2.setText("");
                        payBox3.setText("");
                        payBox4.setText("");
                        payBox5.setText("");
                        payBox6.setText("");
                        payBox7.setText("");
                        payBox8.setText("");
                        payBox9.setText("");
                        payBox10.setText("");
                        payBox11.setText("");
                        payBox12.setText("");
                        setPayPassword.setText("请输入支付密码");
                        completeTv.setVisibility(View.INVISIBLE);
                        payBoxLl1.setVisibility(View.VISIBLE);
                        payBoxLl2.setVisibility(View.GONE);
                        isFirstInput = true;
                    }
                } else if ("修改支付密码".equals(title)) {
                    if (inputPwd != null && confirmPwd != null
                            && inputPwd.equals(confirmPwd)) {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < confirmPwd.size(); i++) {
                            sb.append(confirmPwd.get(i));
                        }
                        payPwdService.updatePayPwd(oldPayPwd, sb.toString());
                    } else {
                        errorNotice.setVisibility(View.VISIBLE);
                        inputPwd.clear();
                        confirmPwd.clear();
                        payBox1.setText("");
                        payBox2.setText("");
                        payBox3.setText("");
                        payBox4.setText("");
                        payBox5.setText("");
                        payBox6.setText("");
                        payBox7.setText("");
                        payBox8.setText("");
                        payBox9.setText("");
                        payBox10.setText("");
                        payBox11.setText("");
                        payBox12.setText("");
                        setPayPassword.setText("请输入支付密码");
                        completeTv.setVisibility(View.INVISIBLE);
                        payBoxLl1.setVisibility(View.VISIBLE);
                        payBoxLl2.setVisibility(View.GONE);
                        isFirstInput = true;
                    }
                }
                break;
            // Each digit key goes to the first or the confirm entry according to isFirstInput.
            case R.id.pay_keyboard_one:
                if(isFirstInput)
                    handleKey(PayKey.one);
                else
                    handleConfirmKey(PayKey.one);
                break;
            case R.id.pay_keyboard_two:
                if (isFirstInput)
                    handleKey(PayKey.two);
                else
                    handleConfirmKey(PayKey.two);
                break;
            case R.id.pay_keyboard_three:
                if (isFirstInput)
                    handleKey(PayKey.three);
                else
                    handleConfirmKey(PayKey.three);
                break;
            case R.id.pay_keyboard_four:
                if (isFirstInput)
                    handleKey(PayKey.four);
                else
                    handleConfirmKey(PayKey.four);
                break;
            case R.id.pay_keyboard_five:
                if (isFirstInput)
                    handleKey(PayKey.five);
                else
                    handleConfirmKey(PayKey.five);
                break;
            case R.id.pay_keyboard_seven:
                if (isFirstInput)
                    handleKey(PayKey.seven);
                else
                    handleConfirmKey(PayKey.seven);
                break;
            case R.id.pay_keyboard_eight:
                if (isFirstInput)
                    handleKey(PayKey.eight);
                else
                    handleConfirmKey(PayKey.eight);
                break;
            case R.id.pay_keyboard_nine:
                if (isFirstInput)
                    handleKey(PayKey.nine);
                else
                    handleConfirmKey(PayKey.nine);
                break;
            case R.id.pay_keyboard_zero:
                // Only the zero key also hides the error notice directly during the first entry.
                // For other keys, refreshFirstBoxes hides it when the first digit lands.
                if (isFirstInput) {
                    handleKey(PayKey.zero);
                    errorNotice.setVisibility(View.INVISIBLE);
                }  else
                    handleConfirmKey(PayKey.zero);
                break;
            case R.id.pay_keyboard_del:
                if (isFirstInput)
                    handleKey(PayKey.del);
                else
                    handleConfirmKey(PayKey.del);
                break;
             case R.id.pay_keyboard_six:
                // The six key maps to PayKey.sex.
                if (isFirstInput)
                    handleKey(PayKey.sex);
                else
                 handleConfirmKey(PayKey.sex);
                break;
        }
    }

    /**
     * An add key appends its value only while fewer than six digits are stored, so a seventh press
     * is ignored. Delete drops the last digit and does nothing on an empty list. Keys with any
     * other action are ignored. The boxes are redrawn only when the list changes.
     */
    private void handleKey(PayKey key) {
        if (key.getAction() == PayKey.KeyAction.add) {
            if (inputPwd.size() < 6) {
                inputPwd.add(key.getValue());
                refreshFirstBoxes();
            }
        } else if (key.getAction() == PayKey.KeyAction.delete) {
            if (inputPwd.size() > 0) {
                inputPwd.remove(inputPwd.size() - 1);
                refreshFirstBoxes();
            }
        }

    }

    /**
     * Box n shows digit n for each n up to the list size, and the remaining first-row boxes are
     * cleared. For example, size 3 fills boxes 1–3 and empties 4–6. Size 1 also hides the error
     * notice.
     */
    private void refreshFirstBoxes() {
        if (inputPwd.size() == 0) {
            payBox1.setText("");
            payBox2.setText("");
            payBox3.setText("");
            payBox4.setText("");
            payBox5.setText("");
            payBox6.setText("");
        } else if (inputPwd.size() == 1) {
            payBox1.setText(inputPwd.get(0));
            payBox2.setText("");
            payBox3.setText("");
            payBox4.setText("");
            payBox5.setText("");
            payBox6.setText("");
            errorNotice.setVisibility(View.INVISIBLE);
        } else if (inputPwd.size() == 2) {
            payBox1.setText(inputPwd.get(0));
            payBox2.setText(inputPwd.get(1));
            payBox3.setText("");
            payBox4.setText("");
            payBox5.setText("");
            payBox6.setText("");
        } else if (inputPwd.size() == 3) {
            payBox1.setText(inputPwd.get(0));
            payBox2.setText(inputPwd.get(1));
            payBox3.setText(inputPwd.get(2));
            payBox4.setText("");
            payBox5.setText("");
            payBox6.setText("");
        } else if (inputPwd.size() == 4) {
            payBox1.setText(inputPwd.get(0));
            payBox2.setText(inputPwd.get(1));
            payBox3.setText(inputPwd.get(2));
            payBox4.setText(inputPwd.get(3));
            payBox5.setText("");
            payBox6.setText("");
        } else if (inputPwd.size() == 5) {
            payBox1.setText(inputPwd.get(0));
            payBox2.setText(inputPwd.get(1));
            payBox3.setText(inputPwd.get(2));
            payBox4.setText(inputPwd.get(3));
            payBox5.setText(inputPwd.get(4));
            payBox6.setText("");
        } else if (inputPwd.size() == 6) {
            payBox1.setText(inputPwd.get(0));
            payBox2.setText(inputPwd.get(1));
            payBox3.setText(inputPwd.get(2));
            payBox4.setText(inputPwd.get(3));
            payBox5.setText(inputPwd.get(4));
            payBox6.setText(inputPwd.get(5));
        }
    }

    /**
     * Works the same way as handleKey, but on confirmPwd and the second row, with the same
     * six-digit limit.
     */
    private void handleConfirmKey(PayKey key) {
        if (key.getAction() == PayKey.KeyAction.add) {
            if (confirmPwd.size() < 6) {
                confirmPwd.add(key.getValue());
                refreshConfirmBoxes();
            }
        } else if (key.getAction() == PayKey.KeyAction.delete) {
            if (confirmPwd.size() > 0) {
                confirmPwd.remove(confirmPwd.size() - 1);
                refreshConfirmBoxes();
            }
        }

    }

    /**
     * Fills boxes 7–12 from confirmPwd in the same way. For example, size 2 shows digits in boxes
     * 7 and 8 and clears 9–12.
     */
    private void refreshConfirmBoxes() {
        if (confirmPwd.size() == 0) {
            payBox7.setText("");
            payBox8.setText("");
            payBox9.setText("");
            payBox10.setText("");
            payBox11.setText("");
            payBox12.setText("");
        } else if (confirmPwd.size() == 1) {
            payBox7.setText(confirmPwd.get(0));
            payBox8.setText("");
            payBox9.setText("");
            payBox10.setText("");
            payBox11.setText("");
            payBox12.setText("");
        } else if (confirmPwd.size() == 2) {
            payBox7.setText(confirmPwd.get(0));
            payBox8.setText(confirmPwd.get(1));
            payBox9.setText("");
            payBox10.setText("");
            payBox11.setText("");
            payBox12.setText("");
        } else if (confirmPwd.size() == 3) {
            payBox7.setText(confirmPwd.get(0));
            payBox8.setText(confirmPwd.get(1));
            payBox9.setText(confirmPwd.get(2));
            payBox10.setText("");
            payBox11.setText("");
            payBox12.setText("");
        } else if (confirmPwd.size() == 4) {
            payBox7.setText(confirmPwd.get(0));
            payBox8.setText(confirmPwd.get(1));
            payBox9.setText(confirmPwd.get(2));
            payBox10.setText(confirmPwd.get(3));
            payBox11.setText("");
            payBox12.setText("");
        } else if (confirmPwd.size() == 5) {
            payBox7.setText(confirmPwd.get(0));
            payBox8.setText(confirmPwd.get(1));
            payBox9.setText(confirmPwd.get(2));
            payBox10.setText(confirmPwd.get(3));
            payBox11.setText(confirmPwd.get(4));
            payBox12.setText("");
        } else if (confirmPwd.size() == 6) {
            payBox7.setText(confirmPwd.get(0));
            payBox8.setText(confirmPwd.get(1));
            payBox9.setText(confirmPwd.get(2));
            payBox10.setText(confirmPwd.get(3));
            payBox11.setText(confirmPwd.get(4));
            payBox12.setText(confirmPwd.get(5));
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The notice is hidden only when payBox1 gains focus while it is visible. Losing focus or
        // focus on other views has no effect.
        if (v == payBox1 && hasFocus && errorNotice.getVisibility() == View.VISIBLE)
            errorNotice.setVisibility(View.INVISIBLE);
    }
}
