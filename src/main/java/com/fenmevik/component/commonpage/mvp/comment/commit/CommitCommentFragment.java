/*
 * Runs the comment bar of a news item by itself, calling CommonPageApi directly rather than
 * through a presenter. The host pushes state in through setData and hears about sent comments
 * through the callback. Clicks start Rx requests that are collected in mDisposables and cleared
 * together with the views. showData fills the views from the fields and does nothing while no
 * views exist, so setData may be called before or after onCreateView.
 */
package com.fenmevik.component.commonpage.mvp.comment.commit;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.api.CommonPageApi;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The comment bar under a news detail: an input with a send button, the comment count and a
 * favourite toggle. Argument: "id" of the news item.
 */
@Route(path = "/common_page/common_page_commit_comment_fragment")
public class CommitCommentFragment extends Fragment {

    /** Told whether a sent comment was stored. */
    public interface CommitCommentCallBack {
        /**
         * Called on the main thread after the server accepted the comment; onFailed covers both a
         * refusal and a network error.
         */
        void onSuccess();

        void onFailed();
    }

    /**
     * Holds the comment and favourite requests, so onDestroyView can drop their results before the
     * views they touch are cleared.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private CommitCommentCallBack mCallBack;
    private String mId;
    /**
     * Starts true, so the input is usable until the host says otherwise.
     */
    private boolean mCanComment = true;
    private boolean mFavourite;
    /**
     * Count shown in the bar; raised by one locally after each accepted comment, not read again
     * from the server.
     */
    private int mComments;
    /** Share data of the news item. */
    private String mWapUrl;
    private String mTitle;
    private String mIntro;
    private String mThumb;

    /**
     * The view references are nulled in onDestroyView, so mInput also marks whether the views
     * exist.
     */
    private EditText mInput;
    private View mSend;
    private TextView mCount;
    private TextView mFavouriteView;

    /**
     * Both outcomes of sendComment report to this callback.
     */
    public void setOnCommitComment(CommitCommentCallBack callBack) {
        this.mCallBack = callBack;
    }

    /** Comment state; shown now if the views exist, else once they do. */
    public void setData(String id, boolean canComment, boolean isFavourite, int comments) {
        this.mId = id;
        this.mCanComment = canComment;
        this.mFavourite = isFavourite;
        this.mComments = comments;
        showData();
    }

    /**
     * Stores the item's share data; unlike the other setData it does not call showData.
     */
    public void setData(String wapUrl, String title, String intro, String thumb) {
        this.mWapUrl = wapUrl;
        this.mTitle = title;
        this.mIntro = intro;
        this.mThumb = thumb;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id argument is the starting value; a later setData call replaces it.
        mId = getArguments().getString("id");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.commonpage_fragment_commit_comment, container, false);
        mInput = view.findViewById(R.id.commit_comment_input);
        mSend = view.findViewById(R.id.commit_comment_send);
        mCount = view.findViewById(R.id.commit_comment_count);
        mFavouriteView = view.findViewById(R.id.commit_comment_favourite);
        mSend.setOnClickListener(v -> sendComment());
        mFavouriteView.setOnClickListener(v -> toggleFavourite());
        showData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing first disposes pending requests, so a reply that arrives after the views are
        // gone cannot reach the nulled fields; the container stays usable for a later view.
        mDisposables.clear();
        mInput = null;
        mSend = null;
        mCount = null;
        mFavouriteView = null;
        super.onDestroyView();
    }

    private void showData() {
        // No views yet: the fields are kept and shown once onCreateView calls this.
        if (mInput == null) {
            return;
        }
        mInput.setEnabled(mCanComment);
        mSend.setEnabled(mCanComment);
        // The count is formatted into the commonpage_comment_count string, e.g. 12 is passed as
        // its argument.
        mCount.setText(getString(R.string.commonpage_comment_count, mComments));
        mFavouriteView.setSelected(mFavourite);
        mFavouriteView.setText(mFavourite ? R.string.commonpage_favourite_on : R.string.commonpage_favourite_off);
    }

    /** An empty comment is refused here; the server's refusal (e.g. not logged in) is shown. */
    private void sendComment() {
        String content = mInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(getString(R.string.commonpage_comment_empty));
            return;
        }
        // Runs on an IO thread and reports on the main thread, where the views may be touched.
        mDisposables.add(api().addComment(mId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        mInput.setText("");
                        // Example: the bar shows 12, the server accepts, the field becomes 13 and
                        // showData redraws it. The input is emptied only on success, so a refused
                        // comment can be sent again.
                        mComments++;
                        showData();
                        ToastUtils.showShort(getString(R.string.commonpage_comment_sent));
                        mCallBack.onSuccess();
                    } else {
                        ToastUtils.showShort(entity.getMsg());
                        mCallBack.onFailed();
                    }
                }, e -> {
                    ToastUtils.showShort(getString(R.string.commonpage_network_error));
                    mCallBack.onFailed();
                }));
    }

    /** Shows the state the server stored. */
    private void toggleFavourite() {
        mDisposables.add(api().favourite(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    if (entity.isSuccess()) {
                        // The local flag is never flipped ahead of time; it only takes the value
                        // the server returns under favourite, and a refusal or failure leaves it
                        // unchanged.
                        mFavourite = entity.getData().get("favourite");
                        showData();
                    } else {
                        ToastUtils.showShort(entity.getMsg());
                    }
                }, e -> ToastUtils.showShort(getString(R.string.commonpage_network_error))));
    }

    /**
     * Fetches the service from the AppComponent's repository manager on each call, so it needs the
     * fragment's context.
     */
    private CommonPageApi api() {
        return ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager()
                .obtainRetrofitService(CommonPageApi.class);
    }
}
