/*
 * Sends a report from two text fields. onCreateView inflates the form and wires the send button to
 * send. send trims both fields and refuses an empty text with a toast before any request.
 * Otherwise it posts content and contact on an io thread and handles the answer on the main
 * thread. Every answer shows the server's message, and only a successful one clears the form.
 */
package com.fenmevik.component.report;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.newstwo.R;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The report form: its text and an optional contact are sent to the server; an empty text is refused.
 */
@Route(path = "/report/report_submit_fragment")
public class ReportSubmitFragment extends Fragment {
    /**
     * Set in onCreateView; send may run only after the view exists.
     */
    EditText contentEditText;
    EditText contactEditText;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.newstwo_fragment_report_submit, container, false);
        contentEditText = view.findViewById(R.id.report_contentId);
        contactEditText = view.findViewById(R.id.report_contactId);
        // Each tap starts a separate submission; repeated taps send repeated requests.
        view.findViewById(R.id.report_sendId).setOnClickListener(v -> send());
        return view;
    }

    private void send() {
        // Trimming makes whitespace-only input count as empty. Example: "  " trims to "" and is
        // refused.
        String content = contentEditText.getText().toString().trim();
        if (content.isEmpty()) {
            ToastUtils.showShort(getString(R.string.newstwo_report_empty));
            return;
        }
        ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager()
                .obtainRetrofitService(ReportService.class)
                .submitReport(content, contactEditText.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<ReportService.ReportEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<ReportService.ReportEntity> data) {
                        // The message appears whether the submission succeeded or not.
                        ToastUtils.showShort(data.getMsg());
                        // The fields are kept after a refusal, so the user can correct and resend.
                        if (data.isSuccess()) {
                            contentEditText.setText("");
                            contactEditText.setText("");
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // A failed request shows a local string instead of a server message and
                        // leaves the fields untouched.
                        ToastUtils.showShort(getString(R.string.newstwo_report_fail));
                    }
                });
    }
}
