/*
 * Feeds banner pages from a list of LoopModel entries through the AutoLoopSwitchBaseAdapter
 * contract. getDataCount and getItem expose the list, and getView builds a fresh full-size
 * ImageView for each call. Each view shows either a bundled resource or a URL loaded with Glide.
 * Only URL pages get a click handler, which passes the entry's link URL to the optional
 * MyImageViewOnClickListener.
 */
package bobo.com.taolehui.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import bobo.com.taolehui.R;
import bobo.general.common.utils.StringUtils;

import com.bumptech.glide.Glide;

import java.util.List;

import loop.boss.com.loopswitch.AutoLoopSwitchBaseAdapter;

public class AutoSwitchAdapter extends AutoLoopSwitchBaseAdapter {

    private Context mContext;
    private List<LoopModel> mDatas;
    /**
     * Overwritten by each getView call, so it holds the entry for the most recently built
     * position.
     */
    private LoopModel model;
    private MyImageViewOnClickListener myImageViewOnClickListener;

    /**
     * Leaves the list null, so getDataCount reports 0 and getItem returns null for every index.
     */
    public AutoSwitchAdapter() {
    }

    public AutoSwitchAdapter(Context context, List<LoopModel> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    public AutoSwitchAdapter(Context context, List<LoopModel> list, MyImageViewOnClickListener imageOnClickListener) {
        this.mContext = context;
        this.mDatas = list;
        this.myImageViewOnClickListener = imageOnClickListener;
    }

    @Override
    public int getDataCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public View getEmptyView() {
        return null;
    }

    @Override
    public View getView(int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        model = (LoopModel) getItem(position);
        // Clears any listener; only the URL branch below installs one.
        imageView.setOnClickListener(null);
        String url = model.getUrl();
        // Final so the click handler can still read it after getView returns.
        final String linkUrl = model.getLinkUrl();
        boolean isRes = model.isRes();
        int resId = model.getResId();
        // Resource entries show the bundled image and stay unclickable.
        if (isRes) {
            imageView.setImageResource(resId);
        } else {
            // An empty URL leaves the view with no image and no click handler.
            if (!StringUtils.isEmpty(url)) {
                imageView.setTag(R.id.imageid, url);
                if (url.equals(imageView.getTag(R.id.imageid))) {
                    // pic_loading_big shows while the image loads, and again if the load fails.
                    Glide.with(mContext).load(url).error(R.mipmap.pic_loading_big).placeholder(R.mipmap.pic_loading_big).into(imageView);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (myImageViewOnClickListener != null) {
                                myImageViewOnClickListener.onClick(linkUrl);
                            }
                        }
                    });
                }
            }

        }
        return imageView;
    }

    @Override
    public void updateView(View view, int position) {

    }

    @Override
    public Object getItem(int i) {
        // Bounds check: with 3 entries, i = 3 or i = -1 returns null; a null list counts as 0
        // entries, so every index returns null.
        if (i < 0 || i >= getDataCount()) {
            return null;
        }
        return mDatas.get(i);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

}
