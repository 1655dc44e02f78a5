package app.holder;

/**
 * 持有工厂接口
 */
public interface HolderFactory<Holder> {

    /**
     * 创建持有实例
     * @return 持有实例
     */
    Holder create();
}
