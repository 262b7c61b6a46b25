/*
 * Binds one forward record per row and routes three buttons (copy, open and check) to the
 * listener, each with that row's record. Read and quote counts come from d_num and b_num. The
 * markup is stored as a fraction and shown as a whole percent. Rows without a picture show the
 * loading placeholder.
 */
package bobo.com.taolehui.user.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import bobo.com.taolehui.R;
import bobo.com.taolehui.user.model.bean.ForwardListBean;
import bobo.general.common.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One forwarded article per row: picture, title, time, markup, reads and quotes, with copy-link,
 * open and check-quotes actions.
 */
public class Zhuanfa1Adapter extends BaseQuickAdapter<ForwardListBean.listdate, BaseViewHolder> {

    private OnBtnClickListener listener;

    public void setListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    public Zhuanfa1Adapter(Context mContext, List<ForwardListBean.listdate> data) {
        super(R.layout.listitem_zhuanfa1, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ForwardListBean.listdate data) {
        if (data == null) {
            return;
        }
        helper.setText(R.id.tv_title, data.getHtml_title());
        // Empty content is written as an empty string, which also replaces whatever text a
        // recycled row showed before.
        helper.setText(R.id.tv_content, StringUtils.isEmpty(data.getHtml_content()) ? "" : data.getHtml_content());
        helper.setText(R.id.tv_time, "转发时间：" + data.getCreat_time());
        // jj_content is the markup as a fraction, e.g. 0.05 shows "加价5%".
        helper.setText(R.id.tv_jiajia, "加价" + Math.round(data.getJj_content() * 100) + "%");
        helper.setText(R.id.tv_dnum, "浏览 " + data.getD_num());
        helper.setText(R.id.tv_bnum, "报价 " + data.getB_num());
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        if (StringUtils.isEmpty(data.getHtml_img())) {
            // Clearing first cancels any load still pending for this recycled view, so an earlier
            // row's picture cannot arrive after the placeholder is set.
            Glide.clear(iv_pic);
            iv_pic.setImageResource(R.mipmap.pic_loading_big);
        } else {
            // Uses the same small-style suffix, placeholder and full disk caching as the
            // thumbnails in BatchForwardAdapter.
            Glide.with(mContext)
                    .load(data.getHtml_img() + "?x-oss-process=style/small")
                    .asBitmap()
                    .dontAnimate()
                    .placeholder(R.mipmap.pic_loading_big)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_pic);
        }
        TextView btn_copy = helper.getView(R.id.btn_copy);
        // Each button passes the record it was bound with; with no listener set, the tap is
        // ignored.
        btn_copy.setOnClickListener(v -> {
            if (listener != null) listener.OnClickCopy(data);
        });
        helper.getView(R.id.btn_open).setOnClickListener(v -> {
            if (listener != null) listener.OnClickOpen(data);
        });
        helper.getView(R.id.btn_check).setOnClickListener(v -> {
            if (listener != null) listener.OnClickCheck(data);
        });
    }

    public interface OnBtnClickListener {
        void OnClickCopy(ForwardListBean.listdate bean);

        void OnClickOpen(ForwardListBean.listdate bean);

        void OnClickCheck(ForwardListBean.listdate bean);
    }
}
