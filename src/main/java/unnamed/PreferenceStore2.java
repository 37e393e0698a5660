package unnamed;

/**
 * PreferenceStore2
 * <p>
 * 提供偏好设置值仓库功能的接口。
 */
public interface PreferenceStore2 {
	/**
	 * 获得整数值，当没找到时则使用默认值。
	 *
	 * @param key 键
	 * @param defaultValue 默认值
	 *
	 * @return 获得的整数值
	 */
	int getInt(String key, int defaultValue);

	/**
	 * 获得字符串值，当没找到时则使用默认值。
	 *
	 * @param key 键
	 * @param defaultValue 默认值
	 *
	 * @return 获得的字符串
	 */
	String getString(String key, String defaultValue);

	/**
	 * 获得开关值。
	 *
	 * @return 是否启用
	 */
	boolean isEnabled();

	/**
	 * 获得字符串值。
	 *
	 * @return 获得的字符串
	 */
	String getAppId();
}
