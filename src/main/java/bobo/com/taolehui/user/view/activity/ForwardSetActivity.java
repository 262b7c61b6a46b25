/*
 * Shows the forwarding settings screen with four rows, for picture, wl, pl and wz text, and each
 * row opens its own setting page through the presenter. Each time the screen resumes, it asks the
 * presenter to reload the configuration list. The Subscribe handlers take PicListEvent,
 * WlListEvent, PlListEvent and WenZiEvent and write the selected item into the matching text
 * views. The picture type and the wz item are also saved in MemoryData. The wz enable flag and
 * text are kept in fields so the fourth row can pass them on.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.config.MemoryData;
import bobo.com.taolehui.user.model.event.PicListEvent;
import bobo.com.taolehui.user.model.event.PlListEvent;
import bobo.com.taolehui.user.model.event.WenZiEvent;
import bobo.com.taolehui.user.model.event.WlListEvent;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.presenter.ForwardSetPresenter;
import bobo.general.common.busManger.Subscribe;
import bobo.general.common.utils.Logger;
import bobo.general.common.utils.ResourceUtils;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 描述:用户模块]发圈模块-转发参数设置页
 */

public class ForwardSetActivity extends MvpActivity<ForwardSetPresenter> implements ForwardSetView {

	@BindView(R.id.ll_one)
	LinearLayout llOne;
	@BindView(R.id.ll_two)
	LinearLayout llTwo;
	@BindView(R.id.ll_three)
	LinearLayout llThree;
	@BindView(R.id.tv_pl)
	TextView tv_pl;
	@BindView(R.id.tv_wl)
	TextView tv_wl;
	@BindView(R.id.tv_pic)
	TextView tv_pic;
	@BindView(R.id.tv_wl_2)
	TextView tv_wl_2;

	/**
	 * Enable flag of the wz item, where 1 means its text is shown; it is set by WenZiEvent or
	 * setIsShowWZ and passed to goToSetWZPage.
	 */
	private int isShowWZ = 0;
	@BindView(R.id.tv_wz)
	TextView tv_wz;
	/**
	 * Current wz text; it starts as a fixed placeholder until a WenZiEvent or setWZ replaces it.
	 */
	private String wenZi = "不需要转发文字";

	@Override
	protected void initTitle() {
		getMyTitleBar()
				.setMode(MyTitleBar.Mode.BACK_TITLE)
				.setTitleText(ResourceUtils.getString(R.string.forward_set));
	}

	@Override
	protected void initPresenter() {
		mPresenter = new ForwardSetPresenter(this, this,
				new UserCommand(UserCommandAPI.class, this)
		);
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {
		Logger.e("=======================转发设置=================");
		mPresenter.sysConfigGetList();
	}

	/**
	 * Calls initData again, so the config list is requested each time the screen comes back to the
	 * foreground, for example after a setting page closes.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		initData();
	}

	@OnClick({R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four})
	public void onClickViews(View view) {
		switch (view.getId()) {
			case R.id.ll_one:
				mPresenter.goToSetPicPage();
				break;
			case R.id.ll_two:
				mPresenter.goToSetWlPage();
				break;
			case R.id.ll_three:
				mPresenter.goToSetPlPage();
				break;
			case R.id.ll_four:
				// Also passes tv_wz, so the presenter works with that row's text view directly.
				mPresenter.goToSetWZPage(isShowWZ, wenZi, tv_wz);
				break;
		}
	}

	@Subscribe
	public void onEvent(PlListEvent event) {
		// A null event, or an event with no selected item, is ignored and the previous text stays.
		if (event == null) {
			return;
		}
		if (event.getSelectItem() != null) {
			// For sortno 4 the value is appended as a count: name "A", desc "B" and value "3" give
			// A【B( 3件 )】. Any other sortno shows only A【B】.
			if (event.getSelectItem().getSortno() == 4) {
				tv_pl.setText(event.getConfig_name() + "【" + event.getSelectItem().getDesc() + "( " + event.getSelectItem().getValue() + "件 )】");
			} else {
				tv_pl.setText(event.getConfig_name() + "【" + event.getSelectItem().getDesc() + "】");
			}
		}
	}


	@Subscribe
	public void onEvent(WlListEvent event) {
		if (event == null) {
			return;
		}
		if (event.getSelectItem() != null) {
			if (event.getSelectItem().getSortno() == 4) {
				// For sortno 4 the value is shown as a percentage: value "10" gives A【B( +10% )】.
				tv_wl.setText(event.getConfig_name() + "【" + event.getSelectItem().getDesc() + "( +" + event.getSelectItem().getValue() + "% )】");
			} else {
				tv_wl.setText(event.getConfig_name() + "【" + event.getSelectItem().getDesc() + "】");
			}
			// For every sortno, not only 4, the second line replaces the {$} placeholder of a
			// string resource with the value.
			String text = ResourceUtils.getString(R.string.forward_set_text_hei_2).replace("{$}", event.getSelectItem().getValue());
			tv_wl_2.setText(text);
		}
	}

	@Subscribe
	public void onEvent(PicListEvent event) {
		if (event == null) {
			return;
		}
		if (event.getSelectItem() != null) {
			// Saved in MemoryData so the picked picture type can be read outside this screen.
			MemoryData.setForwardPicType(event.getSelectItem().getSortno());
			tv_pic.setText(event.getConfig_name() + "【" + event.getSelectItem().getDesc() + "】");
		}
	}

	@Subscribe
	public void onEvent(WenZiEvent event) {
		if (event == null) {
			return;
		}
		if (event.getSelectItem() != null) {
			MemoryData.setConfigWenZi(event.getSelectItem());
			// Writes the same fields as setIsShowWZ and setWZ, so whichever of them runs last
			// decides what the fourth row passes on.
			isShowWZ = event.getSelectItem().getEnable();
			wenZi = event.getSelectItem().getValue();
			// Only enable == 1 shows the item's text; any other value shows a fixed resource
			// string instead.
			if (event.getSelectItem().getEnable() == 1) {
				tv_wz.setText(event.getSelectItem().getValue());
			} else {
				tv_wz.setText(ResourceUtils.getString(R.string.forward_set_text_hei_4));
			}

		}
	}

	@Override
	public void setIsShowWZ(int isShowWZ) {
		this.isShowWZ = isShowWZ;
	}

	@Override
	public void setWZ(String wenZi) {
		this.wenZi = wenZi;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_forward_set;
	}
}
