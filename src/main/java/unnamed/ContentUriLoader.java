package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * ContentUri 类型数据加载器基类 (ContentUriLoader)
 * <p>
 * 从 ContentResolver 通过 Uri 加载数据的通用实现。
 * 子类只需实现 openData() 和 close() 方法，即可获得通过 Uri 获取数据的能力。
 * </p>
 *
 * 设计模式：模板方法模式（Template Method） —— loadData() 方法锁定了加载流程，
 * 子类只需实现 openData() 和 close() 的差异化逻辑。
 *
 * @param <T> 数据类型
 */
public abstract class ContentUriLoader<T> implements DataFetcher2<T> {

    // ========== 常量 ==========

    /** 日志标签 */
    private static final String TAG = Strings2.unscramble("");

    // ========== 成员变量 ==========

    /** ContentResolver，用于通过 Uri 访问 ContentProvider */
    private final ContentResolver resolver;

    /** 数据源 Uri */
    private final Uri uri;

    /** 已加载的数据（用于 close 时关闭资源） */
    private T loadedData;

    /**
     * 构造方法
     *
     * @param resolver ContentResolver 实例
     * @param uri      数据源 Uri
     */
    public ContentUriLoader(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    /**
     * 加载数据（模板方法）
     *
     * <p>
     * 调用 openData() 获取数据后通过 callback 回调；
     * 如果发生 FileNotFoundException，回调 onLoadFailed()。
     * </p>
     *
     * @param priority 优先级
     * @param callback 加载回调
     */
    @Override
    public final void loadData(@NonNull LoadPriority priority, @NonNull DataFetcher2.DataCallback<? super T> callback) {
        try {
            // 打开数据（由子类实现）
            loadedData = openData(uri, resolver);
        } catch (FileNotFoundException e) {
            // 如果日志级别为 DEBUG，记录详细错误信息
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, Strings2.unscramble(""), e);
            }
            // 回调加载失败
            callback.onLoadFailed(e);
            return;
        }
        // 加载成功
        callback.onDataReady(loadedData);
    }

    /**
     * 释放已加载的数据
     */
    @Override
    public void cleanup() {
        // 如果已加载数据，调用 close() 关闭
        if (loadedData != null) {
            try {
                close(loadedData);
            } catch (IOException e) {
                // 忽略关闭异常
            }
        }
    }

    /**
     * 取消加载（空实现）
     */
    @Override
    public void cancel() {
    }

    /**
     * 获取数据源类型（返回 LOCAL，本地 Uri）
     */
    @NonNull
    @Override
    public DataSource getDataSource() {
        // 从 ContentResolver 获取的数据源为本地
        return DataSource.LOCAL;
    }

    /**
     * 打开数据（子类实现）
     *
     * <p>
     * 子类必须覆盖此方法，通过 ContentResolver 打开指定 Uri 的数据资源。
     * </p>
     *
     * @param uri      数据源 Uri
     * @param resolver ContentResolver 实例
     * @return 打开的数据资源
     * @throws FileNotFoundException 文件未找到时抛出
     */
    protected abstract T openData(Uri uri, ContentResolver resolver) throws FileNotFoundException;

    /**
     * 关闭数据（子类实现）
     *
     * <p>
     * 子类必须覆盖此方法，关闭已打开的数据资源。
     * </p>
     *
     * @param data 待关闭的数据资源
     * @throws IOException 关闭时发生错误
     */
    protected abstract void close(T data) throws IOException;
}
