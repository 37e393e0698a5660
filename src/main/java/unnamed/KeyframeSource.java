package unnamed;

import java.util.List;

/**
 * 功能: 关键帧源
 */
public interface KeyframeSource<K, A> {

    /**
     * 是静态片段吗?
     *
     * @return true 是静态片段
     */
    boolean isStatic();

    /**
     * 获取关键帧集合
     *
     * @return 关键帧集合
     */
    List<Keyframe<K>> getKeyframes();

    /**
     * 获取关键帧动画值提供者
     *
     * @return 关键帧动画值提供者
     */
    BaseKeyframeAnimation<K, A> createAnimation();
}
