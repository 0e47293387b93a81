/*
 * Loads the holding's transfer terms, then lets the user pick an amount and a rate, and sends the
 * transfer. initData creates the presenter with the "transfer_id" extra and fetches the terms.
 * onSuccess fills the labels and sets the rate bounds. The seek bar then keeps mDiscount in step
 * with its position. doTransfer checks the input, shows the loading dialog and sends the request.
 * onTransferResult reports the transfer number and closes the screen.
 */
package com.tm.jhj.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tm.jhj.R;
import com.tm.jhj.bean.TransferInfo;
import com.tm.jhj.bean.TransferSucceedBack;
import com.tm.jhj.databinding.ActivityTransferBinding;
import com.tm.jhj.dialog.LoadingDialog;
import com.tm.jhj.presenter.TransferInfoPresenter;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.utils.ToastUtils;
import com.tm.jhj.view.ITransferInfoView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 转让: puts (part of) a holding up for transfer. The holding is the "transfer_id" extra; the user
 * enters the amount, picks the discount between the lowest and highest rate the transfer settings
 * allow, and confirms with the pay password. On success the result is RESULT_OK and the screen
 * closes.
 */
public class TransferActivity extends BaseActivity<ActivityTransferBinding> implements View.OnClickListener,
        ITransferInfoView {

    /**
     * Created in initData for the holding in the "transfer_id" extra, with this activity as its
     * view.
     */
    private TransferInfoPresenter mPresenter;
    private LoadingDialog mLoadingDialog;
    /**
     * Null until onSuccess, so the 全部转让 button does nothing before the terms arrive.
     */
    private TransferInfo mTransferInfo;
    /**
     * 折让比例 in percent; the seek bar moves it from the lowest to the highest rate.
     */
    private BigDecimal mMinDiscount;
    private BigDecimal mMaxDiscount;
    /**
     * The rate that doTransfer sends. It stays null until onSuccess, so a transfer cannot be sent
     * before the bounds are known.
     */
    private BigDecimal mDiscount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void initEvent() {
        mDataBinding.allTransferBtn.setOnClickListener(this);
        mDataBinding.activityTransferForgetPwd.setOnClickListener(this);
        mDataBinding.sureTransferBtn.setOnClickListener(this);
        mDataBinding.sbDiscontScale.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress events that come before onSuccess are ignored, because discountAt needs
                // both bounds.
                if (mMinDiscount != null) {
                    showDiscount(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    protected void initData() {
        mDataBinding.headView.setTitle("转让", true, false);
        mLoadingDialog = new LoadingDialog(this);
        mPresenter = new TransferInfoPresenter(this, getIntent().getStringExtra("transfer_id"));
        mPresenter.fetchTransferInfo();
    }

    @Override
    public void onSuccess(TransferInfo transferInfo) {
        mTransferInfo = transferInfo;
        mDataBinding.titleName.setText(transferInfo.productName);
        mDataBinding.valueInvestAmount.setText(CommUtils.formatMoney(transferInfo.amount.doubleValue()));
        mDataBinding.valueMiniInvestAmount.setText(CommUtils.formatMoney(transferInfo.minTransferAmount.doubleValue()));
        mDataBinding.valuePurchaseAmount.setText(CommUtils.formatMoney(transferInfo.canTransferAmount.doubleValue()));
        mDataBinding.transferTranferPeroidValue.setText(transferInfo.transferPeriod);
        // The four marks under the seek bar split the allowed range into three equal steps.
        mMinDiscount = new BigDecimal(transferInfo.transferconfig.minIncomeDiscount);
        mMaxDiscount = new BigDecimal(transferInfo.transferconfig.maxIncomeDiscount);
        TextView[] marks = {mDataBinding.discountScaleIndex0, mDataBinding.discountScaleIndex1,
                mDataBinding.discountScaleIndex2, mDataBinding.discountScaleIndex3};
        for (int i = 0; i < marks.length; i++) {
            marks[i].setText(discountAt(i, marks.length - 1).toPlainString() + "%");
        }
        // setProgress(0) may not call onProgressChanged when the bar is already at 0.
        // showDiscount(0) is called directly so mDiscount starts at the lowest rate either way.
        mDataBinding.sbDiscontScale.setProgress(0);
        showDiscount(0);
    }

    /**
     * The rate part/whole of the way from the lowest to the highest, to two decimals: from 0.5 to 2,
     * 50/100 gives 1.25 and 2/3 gives 1.5.
     */
    private BigDecimal discountAt(int part, int whole) {
        // Only the step is rounded, to two decimals HALF_UP, and then the lowest rate is added.
        // For 0.5 to 2 with a bar maximum of 100, progress 33 gives 1.5×33/100 = 0.495, which
        // rounds to 0.50; adding 0.5 gives 1.00, shown as "1". The whole must not be 0, since
        // divide would throw ArithmeticException.
        return mMinDiscount.add(mMaxDiscount.subtract(mMinDiscount)
                .multiply(new BigDecimal(part))
                .divide(new BigDecimal(whole), 2, RoundingMode.HALF_UP))
                .stripTrailingZeros();
    }

    private void showDiscount(int progress) {
        // The bar's maximum sets how finely the range is split.
        mDiscount = discountAt(progress, mDataBinding.sbDiscontScale.getMax());
        // toPlainString is used because stripTrailingZeros can give exponent form; for example
        // 10.00 becomes 1E+1, which prints as "10".
        mDataBinding.transferDiscountScaleValue.setText(mDiscount.toPlainString() + "%");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_transfer_btn:     //全部转让
                if (mTransferInfo != null) {
                    // Fills in the whole transferable amount as plain digits, which the user can
                    // still edit.
                    mDataBinding.transferAmountInput.setText(mTransferInfo.canTransferAmount.toPlainString());
                }
                break;
            case R.id.activity_transfer_forget_pwd:
                startActivity(new Intent(this, ForgetPayPwdActivity.class));
                break;
            case R.id.sure_transfer_btn:
                doTransfer();
                break;
        }
    }

    private void doTransfer() {
        String amount = mDataBinding.transferAmountInput.getText().toString().trim();
        String pwd = mDataBinding.transferPayPwdInput.getText().toString().trim();
        // Returns silently while the terms are still loading.
        if (mDiscount == null) {
            return;
        }
        // Both values are trimmed, so text of only spaces counts as empty.
        if (amount.isEmpty() || pwd.isEmpty()) {
            ToastUtils.show(R.string.validate_input_null);
            return;
        }
        if (!mDataBinding.checkBox1.isChecked()) {
            ToastUtils.show("请阅读并同意转让协议");
            return;
        }
        showLoading();
        // The amount goes as typed and the rate as plain text, such as "1.25". The id is read
        // again from the intent.
        mPresenter.requestTransfer(getIntent().getStringExtra("transfer_id"), pwd, amount, mDiscount.toPlainString());
    }

    @Override
    public void onTransferResult(TransferSucceedBack transferSucceedBack) {
        ToastUtils.show("转让成功，转让编号：" + transferSucceedBack.tansferNum);
        // Tells the opening screen that the transfer went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading() {
        mLoadingDialog.getDialog().show();
    }

    @Override
    public void dismissLoading() {
        mLoadingDialog.getDialog().dismiss();
    }
}
