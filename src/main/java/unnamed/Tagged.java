package unnamed;

/**
 * 功能: 标记接口
 */
public interface Tagged {
}
