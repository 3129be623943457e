package com.vallania.sdk.flow.components.video.template.hybrid.bridge;

import android.view.View;
import android.view.ViewParent;

import java.util.Locale;

/**
 * view 几何原语：控件相对矩形计算
 *
 */

public abstract class ViewRectHelper {

    /**
     * 序列化 containerView 相对 view 的 rect；containerView 为空时 x/y 为 0，宽高取 fallbackW/fallbackH。
     *
     * @param view          相对坐标原点
     * @param containerView 被测量的 view
     */
    public static String buildRectJson(View view, View containerView, int fallbackW, int fallbackH) {
        int x = 0, y = 0, width, height;
        if (containerView != null) {
            //累加 left/top 偏移，直到 view 或根
            View current = containerView;
            int accLeft = 0, accTop = 0;
            // If view is not an ancestor of containerView, the walk runs to the root and the
            // result is relative to the root. Example: container at left 10 inside a parent at
            // left 20 inside view gives x 30.
            while (current != null && current != view) {
                accLeft += current.getLeft();
                accTop += current.getTop();
                ViewParent p = current.getParent();
                current = (p instanceof View) ? (View) p : null;
            }
            // Negative offsets and sizes clamp to 0. The fallback sizes are used as given.
            x = Math.max(0, accLeft);
            y = Math.max(0, accTop);
            width = Math.max(0, containerView.getWidth());
            height = Math.max(0, containerView.getHeight());
        } else {
            width = fallbackW;
            height = fallbackH;
        }
        return String.format(Locale.US,"{x:%d,y:%d,width:%d,height:%d}", x, y, width, height);
    }
}
