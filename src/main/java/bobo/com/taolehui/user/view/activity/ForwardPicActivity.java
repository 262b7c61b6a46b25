/*
 * Shows the picture setting screen for forwarding, with four rows that each hold a text view and
 * an image view. initView gathers the bound views into two arrays indexed by row. initData reads a
 * ConfigListExtra from the launching intent and hands it, with both arrays, to the presenter to
 * fill the rows. A row tap passes that row's index (0–3) and the extra's list to the presenter's
 * selectItem, and the title bar's right text closes the screen. Both arrays are filled only in
 * initView, so they hold nulls until it has run.
 */
package bobo.com.taolehui.user.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.extra.ConfigListExtra;
import bobo.com.taolehui.user.model.serverAPI.UserCommand;
import bobo.com.taolehui.user.model.serverAPI.UserCommandAPI;
import bobo.com.taolehui.user.presenter.ForwardPicPresenter;
import bobo.general.common.view.activity.MvpActivity;
import bobo.general.common.view.widget.MyTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 描述:用户模块]发圈模块-转发时图片设置页
 */

public class ForwardPicActivity extends MvpActivity<ForwardPicPresenter> implements ForwardPicView {

    /**
     * Bound to the fourth row's text; it goes into slot 3 of tvList, next to iv_4 in slot 3 of
     * ivList.
     */
    @BindView(R.id.tv_4_wy)
    TextView tv_4_wy;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.iv_4)
    ImageView iv_4;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    /**
     * Slot i here and slot i of tvList belong to the same row, so one index reaches both views of
     * a row in every presenter call.
     */
    private ImageView[] ivList = new ImageView[4];
    private TextView[] tvList = new TextView[4];
    /**
     * Kept after initData so the click handler can pass its list; it is null before initData runs.
     */
    private ConfigListExtra extra;

    /**
     * Back arrow, title and a right-side cancel text; that text's id, tv_title_bar_right, is
     * handled in onClickViews.
     */
    @Override
    protected void initTitle() {
        getMyTitleBar()
                .setMode(MyTitleBar.Mode.BACK_TITLE_RTEXT)
                .setTitleText(R.string.forward_pic)
                .setRightText(R.string.cancel);
    }

    @Override
    protected void initPresenter() {
        // Built with this activity in both of its first two slots and with a UserCommand over
        // UserCommandAPI.
        mPresenter = new ForwardPicPresenter(this, this,
                new UserCommand(UserCommandAPI.class, this)
        );
    }

    @Override
    protected void initView() {
        tvList[0] = tv_1;
        tvList[1] = tv_2;
        tvList[2] = tv_3;
        tvList[3] = tv_4_wy;

        ivList[0] = iv_1;
        ivList[1] = iv_2;
        ivList[2] = iv_3;
        ivList[3] = iv_4;
    }

    @Override
    protected void initData() {
        // The launching code must have stored the extra under ConfigListExtra.getExtraName().
        extra = getIntentExtra(ConfigListExtra.getExtraName());
        mPresenter.showPageInfo(extra, tvList, ivList);
    }

    /**
     * Row ids map to fixed indices rl_1→0 through rl_4→3. For example, tapping rl_3 calls
     * selectItem(2, …), which reaches tv_3 and iv_3.
     */
    @OnClick({R.id.tv_title_bar_right, R.id.rl_4, R.id.rl_1, R.id.rl_2, R.id.rl_3})
    public void onClickViews(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_right:
                // Cancel only closes the screen; no selection is sent to the presenter.
                finish();
                break;
            case R.id.rl_1:
                mPresenter.selectItem(0, extra.getList(), tvList, ivList);
                break;
            case R.id.rl_2:
                mPresenter.selectItem(1, extra.getList(), tvList, ivList);
                break;
            case R.id.rl_3:
                mPresenter.selectItem(2, extra.getList(), tvList, ivList);
                break;
            case R.id.rl_4:
                mPresenter.selectItem(3, extra.getList(), tvList, ivList);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forward_pic;
    }
}
