/*
 * Tilts pager pages as they slide. A page rotates up to 20 degrees about a bottom corner in
 * proportion to its offset, and pages fully off screen are reset to no rotation.
 */
package bobo.com.taolehui.dialog;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

public class BrowsePicturesPagerTransformer implements ViewPager.PageTransformer {

    private static final float ROX_MAX = 20.0f;
    private float mRox;

    @Override
    public void transformPage(View page, float position) {
        if(position < -1){
            ViewCompat.setRotation(page,0.0f);
        }else if(position < 0){
            // For example, position -0.5 gives -10 degrees about the bottom-right corner, and
            // position 0.5 in the next branch gives 10 degrees about the bottom-left corner.
            mRox = position *ROX_MAX;
            ViewCompat.setPivotX(page,page.getMeasuredWidth());
            ViewCompat.setPivotY(page,page.getMeasuredHeight());
            ViewCompat.setRotation(page,mRox);
        }else if(position< 1){
            mRox = position *ROX_MAX;
            ViewCompat.setPivotX(page,0);
            ViewCompat.setPivotY(page,page.getMeasuredHeight());
            ViewCompat.setRotation(page,mRox);
        }
        else {
            ViewCompat.setRotation(page,0.0f);
        }
    }
}
