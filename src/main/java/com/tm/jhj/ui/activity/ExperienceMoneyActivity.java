/*
 * Shows the experience-money screen: a header whose back button closes the activity and whose
 * right text opens a usage page, a two-tab pager of ExperienceMoneyFragment instances, and a
 * summary of totals. initData wires the pager and starts ExperiencePresenter, which reports back
 * through the IExperienceView callbacks. Only the single-item onSuccess updates the screen, and it
 * fills the summary via showMoneySum.
 */
package com.tm.jhj.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.tm.jhj.R;
import com.tm.jhj.bean.GiftMoney;
import com.tm.jhj.databinding.ActivityGiftMoneyBinding;
import com.tm.jhj.dialog.ExperienceDialog;
import com.tm.jhj.presenter.ExperiencePresenter;
import com.tm.jhj.ui.fragment.ExperienceMoneyFragment;
import com.tm.jhj.utils.ActivityBean;
import com.tm.jhj.utils.CommUtils;
import com.tm.jhj.view.IExperienceView;

import java.util.List;

public class ExperienceMoneyActivity extends BaseActivity<ActivityGiftMoneyBinding> implements
    IExperienceView {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_gift_money;
  }

  @Override
  protected void initEvent() {

    mDataBinding.headView.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ExperienceMoneyActivity.this.finish();
      }
    });

    mDataBinding.headView.setOnRightClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ActivityBean.create().withContext(ExperienceMoneyActivity.this)
            .withTarget(UseDescActivity.class)
            .withData("url", "http://www.usage-guide.example/").start();
      }
    });
  }

  @Override
  protected void initData() {

    mDataBinding.headView.setNavigationIcon(R.drawable.view_head_btn_back_bg_selector);
    mDataBinding.headView.setTitle("体验金");
    mDataBinding.headView.setRightText("使用说明");

    mDataBinding.vp.setAdapter(new TabAdapter(getSupportFragmentManager()));
    // The tab labels come from the adapter's getPageTitle, so they follow the titles array in
    // TabAdapter.
    mDataBinding.tabLayout.setupWithViewPager(mDataBinding.vp);

    mDataBinding.titleTextView2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        new ExperienceDialog(ExperienceMoneyActivity.this).getDialog().show();
      }
    });
    // The presenter receives this activity as its view, so the fetched record arrives later in
    // onSuccess(GiftMoney) rather than as a return value.
    new ExperiencePresenter(this).fetchExperienceDetail();
  }

  /**
   * Both amounts pass through CommUtils.formatMoney before display: trialAmount fills the second
   * value field and trialIncome fills the third.
   */
  private void showMoneySum(GiftMoney money) {
    mDataBinding.valueTextView2.setText(CommUtils.formatMoney(money.trialAmount));
    mDataBinding.valueTextView3.setText(CommUtils.formatMoney(money.trialIncome));
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void dismissLoading() {

  }

  @Override
  public void onSuccess(GiftMoney money) {

    showMoneySum(money);
  }

  @Override
  public void onSuccess(List<GiftMoney> list) {

  }

  /**
   * Builds both fragments eagerly in the constructor and serves them by index, so 0 and 1 are the
   * only valid positions; the two tabs' fragments differ only in the argument 1 or 2 given to
   * newInstance.
   */
  class TabAdapter extends FragmentPagerAdapter {

    private Fragment[] listFragment = new Fragment[2];
    private String[] titles = new String[2];

    public TabAdapter(FragmentManager fm) {
      super(fm);
      titles[0] = "当前体验金";
      listFragment[0] = ExperienceMoneyFragment.newInstance(1);

      titles[1] = "往期体验金";
      listFragment[1] = ExperienceMoneyFragment.newInstance(2);
    }

    @Override
    public Fragment getItem(int position) {
      return listFragment[position];
    }

    @Override
    public int getCount() {
      return listFragment.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles[position];
    }
  }
}
