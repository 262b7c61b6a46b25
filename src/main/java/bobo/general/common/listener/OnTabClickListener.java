/*
 * Click callback that passes the clicked view together with its tab index.
 */
package bobo.general.common.listener;

import android.view.View;

public interface OnTabClickListener {
    void onClick(View view, int position);
}
