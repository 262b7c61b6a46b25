/*
 * Shows four rows of counts and hands every choice to the presenter. initView copies the eight
 * bound views into two parallel arrays. initData passes those arrays and the ConfigListExtra to
 * the presenter to draw the page. Each row tap gives the presenter a row index plus the extra's
 * list and the same arrays. The right title text closes the screen without any presenter call.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.extra.ConfigListExtra;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.presenter.ForwardPiLiangPresenter;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 描述:用户模块]发圈模块-批量转发件数设置页
 */

public class ForwardPiLiangActivity extends MvpActivity<ForwardPiLiangPresenter> implements ForwardPiLiangView {

	@BindView(R.id.iv_1)
	ImageView iv_1;
	@BindView(R.id.iv_2)
	ImageView iv_2;
	@BindView(R.id.iv_3)
	ImageView iv_3;
	@BindView(R.id.iv_4)
	ImageView iv_4;
	@BindView(R.id.tv_1)
	TextView tv_1;
	@BindView(R.id.tv_2)
	TextView tv_2;
	@BindView(R.id.tv_3)
	TextView tv_3;
	@BindView(R.id.tv_4)
	TextView tv_4;
	/**
	 * Index i is row rl_(i+1); slot 3 drives showBox instead of selectItem.
	 */
	private ImageView[] ivList = new ImageView[4];
	private TextView[] tvList = new TextView[4];
	/**
	 * Set in initData; its list goes to the presenter with every row tap.
	 */
	private ConfigListExtra extra;

	@Override
	protected void initTitle() {
		// The right text is the only view outside the four rows that this screen reacts to.
		getMyTitleBar()
				.setMode(MyTitleBar.Mode.BACK_TITLE_RTEXT)
				.setTitleText(R.string.forward_piliang)
				.setRightText(R.string.cancel);//直接退出

	}

	@Override
	protected void initPresenter() {
		mPresenter = new ForwardPiLiangPresenter(this, this,
				new UserCommand(UserCommandAPI.class, this)
		);
	}

	/**
	 * Must run after binding so the arrays receive the real views.
	 */
	@Override
	protected void initView() {
		tvList[0] = tv_1;
		tvList[1] = tv_2;
		tvList[2] = tv_3;
		tvList[3] = tv_4;

		ivList[0] = iv_1;
		ivList[1] = iv_2;
		ivList[2] = iv_3;
		ivList[3] = iv_4;
	}

	/**
	 * 件数数据
	 */
	@Override
	protected void initData() {
		// A missing extra leaves it null, and row clicks then fail.
		extra = getIntentExtra(ConfigListExtra.getExtraName());
		// The presenter receives these same arrays, whose entries are the bound views.
		mPresenter.showPageInfo(extra, tvList, ivList);
	}

	@OnClick({R.id.tv_title_bar_right, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4})
	public void onClickViews(View view) {
		switch (view.getId()) {
			case R.id.tv_title_bar_right:
				// Closes the page without telling the presenter anything.
				finish();
				break;
			case R.id.rl_1:
				// Row n gives index n-1; for example, rl_2 selects index 1.
				mPresenter.selectItem(0, extra.getList(), tvList, ivList);
				break;
			case R.id.rl_2:
				mPresenter.selectItem(1, extra.getList(), tvList, ivList);
				break;
			case R.id.rl_3:
				mPresenter.selectItem(2, extra.getList(), tvList, ivList);
				break;
			// The fourth row asks for a custom count first.
			case R.id.rl_4:
				mPresenter.showBox(3, extra.getList(), tvList, ivList);
				break;
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_forward_pl;
	}
}
