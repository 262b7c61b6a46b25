/*
 * Inflates its own layout into itself, finds the five child views once, then only changes their
 * visibility, text and listeners. Every setter returns this so calls chain. setMode decides which
 * of back, title, right text and right image show, while the line is independent and only hideLine
 * removes it. The constructor's context must be an Activity, because the back button casts it to
 * finish it.
 */
package bobo.general.common.view.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bobo.general.common.R;

/**
 * Title bar MvpActivity puts above each screen: back image, centred title, right text or right
 * image, and a line below. Back finishes the activity.
 */
public class MyTitleBar extends LinearLayout {

    /** Which parts show. */
    public enum Mode {
        /**
         * BACK_TITLE shows back and title, BACK_TITLE_RTEXT adds the right text, RIMG_ONLY shows
         * only the right image, and BACK_ONLY only the back image.
         */
        BACK_TITLE, BACK_TITLE_RTEXT, RIMG_ONLY, BACK_ONLY
    }

    private ImageView mBack;
    private TextView mTitle;
    private TextView mRightText;
    private ImageView mRightImg;
    private View mLine;

    public MyTitleBar(final Context context) {
        super(context);
        setOrientation(VERTICAL);
        // attachToRoot true makes the layout's views children of this vertical LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.my_title_bar, this, true);
        mBack = findViewById(R.id.iv_title_bar_back);
        mTitle = findViewById(R.id.tv_title_bar_title);
        mRightText = findViewById(R.id.tv_title_bar_right);
        mRightImg = findViewById(R.id.iv_title_bar_right);
        mLine = findViewById(R.id.v_title_bar_line);
        // Casts the constructor's context to Activity on each click, so a non-Activity context
        // fails here.
        mBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
        // Every bar starts with back and title visible.
        setMode(Mode.BACK_TITLE);
    }

    public MyTitleBar setMode(Mode mode) {
        // Each view's visibility comes from the mode alone, so calling setMode again fully
        // replaces the previous choice.
        mBack.setVisibility(mode == Mode.RIMG_ONLY ? GONE : VISIBLE);
        mTitle.setVisibility(mode == Mode.BACK_TITLE || mode == Mode.BACK_TITLE_RTEXT ? VISIBLE : GONE);
        mRightText.setVisibility(mode == Mode.BACK_TITLE_RTEXT ? VISIBLE : GONE);
        mRightImg.setVisibility(mode == Mode.RIMG_ONLY ? VISIBLE : GONE);
        return this;
    }

    public MyTitleBar setTitleText(int resId) {
        mTitle.setText(resId);
        return this;
    }

    public MyTitleBar setTitleText(String text) {
        mTitle.setText(text);
        return this;
    }

    public MyTitleBar setRightText(int resId) {
        mRightText.setText(resId);
        return this;
    }

    public MyTitleBar setRightText(String text) {
        mRightText.setText(text);
        return this;
    }

    public MyTitleBar setRightImg(int resId) {
        mRightImg.setImageResource(resId);
        return this;
    }

    /** For the right text and the right image. */
    public MyTitleBar setRightClickListener(OnClickListener listener) {
        // Both right views share the listener; only the one setMode made visible can be tapped.
        mRightText.setOnClickListener(listener);
        mRightImg.setOnClickListener(listener);
        return this;
    }

    public MyTitleBar hideLine() {
        mLine.setVisibility(GONE);
        return this;
    }

    public MyTitleBar hideTitleBar() {
        // GONE removes the whole bar, line included, and frees its space in the layout.
        setVisibility(GONE);
        return this;
    }

    public TextView getmTitle() {
        return mTitle;
    }
}
