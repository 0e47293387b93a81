/*
 * Fetches calendar data for a month or for a single day from a time string, and shows the loading
 * view while the request is pending. Both methods pass id, token and time from the DataCenter
 * user. The accepted CalendarBean goes to the view's onResult on the main thread.
 */
package com.tm.jhj.presenter;

import com.tm.jhj.bean.CalendarBean;
import com.tm.jhj.bean.CustomResponse;
import com.tm.jhj.bean.DataCenter;
import com.tm.jhj.bean.User;
import com.tm.jhj.net.NetService;
import com.tm.jhj.view.ICalendarView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CalendarPresenter extends BasePresenter<ICalendarView> {
    public CalendarPresenter(ICalendarView view) {
        super(view);
    }


    public void fetchCalendarMonthData(String time) {
        User user = DataCenter.getInstance().getUser();
        // No subscribeOn sits below this doOnSubscribe, so showLoading runs on the thread that
        // calls this method. The request is then subscribed on a new thread.
        NetService.getInstance().getUserAPI().fetchCalendarMonthData(user.id, user.token, time)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<CalendarBean>() {
                    @Override
                    void onComplete(CustomResponse<CalendarBean> response) {
                        mView.onResult(response.data);
                    }
                }, new CustomErrorAction());
    }

    public void fetchCalendarDayData(String time) {
        User user = DataCenter.getInstance().getUser();
        // This is the same chain as the month request; only the API method called differs.
        NetService.getInstance().getUserAPI().fetchCalendarDayData(user.id, user.token, time)
                .subscribeOn(Schedulers.newThread())
                .doOnSubscribe(new CustomLoadingAction())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomResultAction<CalendarBean>() {
                    @Override
                    void onComplete(CustomResponse<CalendarBean> response) {
                        mView.onResult(response.data);
                    }
                }, new CustomErrorAction());
    }
}
