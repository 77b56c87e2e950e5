/*
 * One screen serves both registration and password reset. The flag extra picks the title, the
 * button text and which DataService endpoint receives the trimmed mobile and password. A success
 * shows a confirming toast and closes the screen. A refusal shows the server's message and a
 * transport failure shows a network toast; both keep the screen open for another try.
 */
package com.fenmevik.component.mine.mvp.register;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.mine.R;
import com.fenmevik.component.mine.app.DataService;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers a new mobile (REGISTER) or sets a new password for a known one (UPDATE_PASSWORD),
 * chosen by the int extra FlagName.
 */
@Route(path = "/mine/register_and_update_pass_activity")
public class RegisterAndUpdatePassActivity extends AppCompatActivity {

    /**
     * Intent key and its two values, for callers building the intent; a missing extra means
     * REGISTER.
     */
    public static String FlagName = "flag";
    public static int REGISTER = 0;
    public static int UPDATE_PASSWORD = 1;

    private int flag;
    private EditText editMobile;
    private EditText editPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_register_and_update_pass);
        // Any value other than UPDATE_PASSWORD, for example 5, is treated as registration, both
        // here and in submit().
        flag = getIntent().getIntExtra(FlagName, REGISTER);
        // The same string resource serves as the title and the button text.
        int title = flag == UPDATE_PASSWORD ? R.string.mine_update_password : R.string.mine_register;
        ((TextView) findViewById(R.id.tv_register_title)).setText(title);
        editMobile = findViewById(R.id.edit_register_tel);
        editPwd = findViewById(R.id.edit_register_pwd);
        TextView submit = findViewById(R.id.tv_register_submit);
        submit.setText(title);
        submit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String mobile = editMobile.getText().toString().trim();
        String pwd = editPwd.getText().toString().trim();
        // Both fields are required; if either is empty, nothing is sent and nothing is shown.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(pwd)) return;
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // Both endpoints take the same field names; on reset, passwd carries the new password.
        map.put("passwd", pwd);
        DataService service = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(DataService.class);
        // The two endpoints carry different data types, so the request is typed with a wildcard
        // and handled as a raw BaseEntity. The data itself is never read.
        Observable<? extends BaseEntity> request = flag == UPDATE_PASSWORD ? service.resetPassword(map) : service.register(map);
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        // A known mobile on register, or an unknown one on reset, gets the server's refusal.
                        if (!entity.isSuccess()) {
                            ToastUtils.showShort(entity.getMsg());
                            return;
                        }
                        // The flag chooses the toast text, as it chose the endpoint.
                        ToastUtils.showShort(flag == UPDATE_PASSWORD ? "密码已重置" : "注册成功");
                        finish();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // A transport failure shows a fixed network toast and leaves the input in
                        // place.
                        ToastUtils.showShort("当前网络已断开");
                    }
                });
    }
}
