/*
 * Shows a pager of image URLs with a row of dots marking the current page, and saves the current
 * image when the download icon is tapped. The constructor stores the images and sizes the dot
 * array before setView builds the dots and pager from them. Each page change updates
 * currentPicIndex and the dots together, and a download hands the URL at that index to
 * FileAsyncTask. Tapping an image closes the dialog, and show does nothing when the list is empty.
 */
package bobo.com.taolehui.dialog;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import bobo.com.taolehui.R;
import bobo.com.taolehui.controller.FileAsyncTask;
import bobo.com.taolehui.dialog.adapter.BrowsePicturesPagerAdapter;
import bobo.general.common.utils.Logger;
import bobo.general.common.view.dialog.BaseDialog;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BrowsePicturesDialog extends BaseDialog implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private ViewPager viewPager = null;
    private ImageView[] mDots;
    private String[] images;
    private ImageView ivDownLoad = null;
    private int currentPicIndex;

    /**
     * currentPicIndex is expected to lie within images. mDots must be sized before setView runs,
     * because setView fills it.
     */
    public BrowsePicturesDialog(Context context, String[] images, int currentPicIndex) {
        super(context, R.layout.dialog_browse_pictures);
        this.images = images;
        this.currentPicIndex = currentPicIndex;
        mDots = new ImageView[images.length];
        setView();
    }

    public void setView() {
        setWindowAnimations(R.style.right_top_out_dialog_anim);
        ivDownLoad = (ImageView) view.findViewById(R.id.iv_download);
        ivDownLoad.setOnClickListener(this);
        LinearLayout linerLayout = (LinearLayout) view.findViewById(R.id.dots_layout);
        // Dots are 7dp squares with 13dp on each side, converted to pixels for this screen's
        // density.
        int dotWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, mContext.getResources().getDisplayMetrics());
        int marginWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, mContext.getResources().getDisplayMetrics());
        // One LayoutParams object is shared by all dots, so every dot gets the same size and
        // margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotWidth, dotWidth);
        ImageView mDot;
        if (images.length > 0) {
            for (int i = 0; i < images.length; i++) {
                mDot = new ImageView(mContext);
                params.leftMargin = marginWidth;
                params.rightMargin = marginWidth;
                mDot.setImageResource(R.drawable.spots_none);
                mDot.setLayoutParams(params);
                mDots[i] = mDot;
                // Each dot is inserted at index i, so the dot order matches the page order.
                linerLayout.addView(mDots[i], i);
            }
        }

        viewPager = (ViewPager) findViewById(R.id.dialog_viewpager);
        PagerAdapter pagerAdapter = createAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, new BrowsePicturesPagerTransformer());
        viewPager.setOffscreenPageLimit(images.length);
        viewPager.setOffscreenPageLimit(2);
        // Starts on the requested image. The listener is attached after this call, so the first
        // dot is marked by the explicit setTab call below instead.
        viewPager.setCurrentItem(currentPicIndex);
        viewPager.setOnPageChangeListener(this);
        //修改当前项
        setTab(currentPicIndex);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_download://保存
                downLoadPic();
                break;
        }
    }

    @Override
    public void show() {
        // With no images there is nothing to page through, so the dialog stays hidden.
        if (images.length > 0) {
            super.show();
        }
    }

    /**
     * 创建多个内容界面，以及对应的点击事件
     */
    private PagerAdapter createAdapter() {
        List<View> list = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_browse_pictures_pager, null);
            ImageView img = (ImageView) view.findViewById(R.id.imageView);
            Glide.with(mContext).load(images[i]).into(img);
            // j copies the loop index so that the anonymous listener can capture it.
            int j = i;
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.i("wnw", "img = " + j);
                    dismiss();
                }
            });
            list.add(view);
        }

        PagerAdapter pagerAdapter = new BrowsePicturesPagerAdapter(list);
        return pagerAdapter;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        Logger.i("===onPageSelected====", "img = " + i);
        // Storing the page here lets downLoadPic save the image the user is looking at.
        currentPicIndex = i;
        setTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * 修改页卡
     */
    private void setTab(int position) {
        // Gives the dot at position the filled drawable and resets every other dot. A position
        // outside the array leaves all dots unfilled.
        if (mDots.length > 0) {//当圆点数组不为空的时候
            for (int i = 0; i < mDots.length; i++) {
                if (null != mDots) {
                    if (position == i) {//当选中第i页
                        Logger.i("===setTab====", "选中 = " + i);
                        mDots[i].setImageResource(R.drawable.spots);
                    } else {
                        mDots[i].setImageResource(R.drawable.spots_none);
                    }
                }
            }
        }
    }

    /**
     * 下载
     */
    private void downLoadPic() {
        Logger.i("===downLoadPic====", "选中 = " + currentPicIndex);
        // Each tap starts a new task, and the save, scan and toast happen when that task finishes.
        new FileAsyncTask(mContext).execute(images[currentPicIndex]);
    }
}
