package app.holder;

import android.content.Context;
import android.view.View;

/**
 * 布局适配器接口
 */
public interface ItemViewBinder<T> {
    /**
     * 创建视图对象
     *
     * @param context 上下文
     * @return 视图对象
     */
    View createView(Context context);

    /**
     * 绑定数据至视图
     *
     * @param context  上下文
     * @param position 数据索引
     * @param object   数据
     */
    void bindView(Context context, int position, T object);
}
