/*
 * Sizes and fills a MsgView badge. setBadgeSize forces a square pixel size, while setBadgeCount
 * picks a dot, a round number badge or a wider label from the count and scales dp values by
 * display density. Both return quietly on a null view. Both cast the layout params to
 * RelativeLayout.LayoutParams, so the badge must sit in a RelativeLayout.
 */
package app.tabs;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;

public class BadgeViewHelper {

    public static void setBadgeSize(MsgView msgView, int size) {
        if (msgView == null) {
            return;
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        params.width = size;
        params.height = size;
        msgView.setLayoutParams(params);
    }

    public static void setBadgeCount(MsgView msgView, int count) {
        if (msgView == null) {
            return;
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        DisplayMetrics dm = msgView.getResources().getDisplayMetrics();

        msgView.setVisibility(View.VISIBLE);
        // Example at density 2.0: a count of 0 or less gives a 10 by 10 pixel dot with no text or
        // stroke. A count of 5 gives a 36 pixel square. A count of 42 gives a 36 pixel high badge
        // with 12 pixel side padding. A count of 150 shows the text 99+.
        if (count <= 0) {//圆点
            msgView.setStrokeWidth(0);
            msgView.setText("");
            params.width = (int) (5 * dm.density);
            params.height = (int) (5 * dm.density);
            msgView.setLayoutParams(params);
        } else {//数字
            params.height = (int) (18 * dm.density);
            if (count > 0 && count < 10) {//宽高一致
                params.width = (int) (18 * dm.density);
                msgView.setText(count + "");
            } else if (count > 9 && count < 100) {//圆角高度设置一致,宽度自适应
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);//设置文字的左右边距
                msgView.setText(count + "");
            } else {//数字超过两位,显示99+
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                msgView.setText("99+");
            }
            msgView.setLayoutParams(params);
        }
    }
}
