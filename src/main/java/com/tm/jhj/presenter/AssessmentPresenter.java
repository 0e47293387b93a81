/*
 * Requests the assessment result for the user held by App, sending the id as a string, and passes
 * the returned data to the view on the main thread.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.AssessmentResult;
import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.ui.App;
import com.tm.jhj.view.IAssessmentView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AssessmentPresenter extends BasePresenter<IAssessmentView> {
    public AssessmentPresenter(IAssessmentView view) {
        super(view);
    }

    public void fetchAssessmentData() {
        // The user comes from App.mUser, not DataCenter. clearUserData in the base presenter
        // resets both to the same User with id -1.
        User mUser = App.getInstance().mUser;
        NetService.getInstance().getProductAPI().getAssessmentResult(String.valueOf(mUser.id))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<AssessmentResult>() {
                    @Override
                    void onComplete(CustomResponse<AssessmentResult> response) {
                        mView.onSuccess(response.data);
                    }
                }, new CustomErrorAction());
    }
}
