/*
 * Keeps a process-wide registry of named app instances, keyed by the trimmed name, each wrapping a
 * component runtime built from the discovered registrars plus the context, the app itself and its
 * options. initializeApp registers one shared background watcher, then creates and stores the
 * instance under INSTANCES_LOCK. Components are initialized right away if the user is unlocked;
 * otherwise one broadcast receiver retries every registered app when its broadcast arrives.
 * Background changes go from the single watcher to apps whose dispatch flag is set, and from them
 * to their listeners. The public accessors run the deleted-flag check first.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.collection.ArrayMap;
import androidx.core.os.UserManagerCompat;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Base64Utils;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.util.ProcessUtils;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentDiscoveryService;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.concurrent.GuardedBy;

/**
 * 组件应用程序类
 * 管理应用程序组件的生命周期，提供组件注册和获取功能
 * 这是ComponentRuntime的包装类，提供应用级别的组件管理
 */
public class ComponentApp  {

  // 日志标签
  private static final String TAG = StringDecoder.decode("");
  // 默认应用名称常量
  @NonNull
  public static final String DEFAULT_APP_NAME = StringDecoder.decode("");

  private static final String SETTINGS_NAME = StringDecoder.decode("");
  private static final String SEPARATOR = StringDecoder.decode("");
  private static final String ERROR_PREFIX = StringDecoder.decode("");

  // 静态锁对象
  private static final Object INSTANCES_LOCK = new Object();
  // 主线程执行器
  private static final Executor MAIN_EXECUTOR = new MainThreadExecutor();

  // 应用实例映射表
  @GuardedBy("LOCK")
  static final Map<String, ComponentApp> INSTANCES = new ArrayMap<>();

  // 后台事件分发标志
  private final AtomicBoolean dispatchesBackgroundEvents = new AtomicBoolean(false);
  // 删除标志
  private final AtomicBoolean deleted = new AtomicBoolean();
  // 应用内容上下文
  private final Context applicationContext;
  // 应用名称
  private final String appName;
  // 心跳信息控制器
  private final LazyProvider<DataCollectionState> lazyHeartBeatController;
  // 组件运行时
  private final ComponentRuntime componentRuntime;
  // 应用选项
  private final AppOptions options;
  // 后台状态监听器列表
  private final List<BackgroundListener> backgroundStateListeners =
      new CopyOnWriteArrayList<>();
  // 待处理对象列表
  private final List<Object> pendingObjects = new CopyOnWriteArrayList<>();

  /**
   * 构造器
   *
   * @param context 上下文
   * @param name 应用程序名称
   * @param options 应用选项对象
   */
  protected ComponentApp(final Context context, String name, AppOptions options) {
    // These checks throw before any registrar discovery starts. Because initializeApp trims the
    // name first, a name of only spaces such as "   " becomes "" and is rejected here.
    this.applicationContext = Preconditions.checkNotNull(context);
    this.appName = Preconditions.checkNotEmpty(name);
    this.options = Preconditions.checkNotNull(options);

    // 从上下文发现组件注册器
    List<ValueProvider<ComponentRegistrar>> registrars =
        ComponentRegistrarLoader.forContext(context, ComponentDiscoveryService.class)
            .getRegistrars();

    // 构建组件运行时，注册组件
    componentRuntime =
        ComponentRuntime.builder(MAIN_EXECUTOR)
            .addRegistrars(registrars)
            .addRegistrar(new FirebaseCommonRegistrar())
            .addComponent(ComponentDescriptor.ofInstance(context, Context.class))
            .addComponent(ComponentDescriptor.ofInstance(this, ComponentApp.class))
            .addComponent(ComponentDescriptor.ofInstance(options, AppOptions.class))
            .build();

    // 延迟创建，首次使用时才构建
    lazyHeartBeatController = new LazyProvider<>(() -> createHeartBeatInfo(context));
  }

  /**
   * 通知后台状态变化
   * 当应用进入或退出后台时调用
   *
   * @param background 是否在后台
   */
  private void notifyBackgroundStateChanged(boolean background) {
    Log.d(TAG, StringDecoder.decode(""));
    // The listener list is copy-on-write, so the loop walks a snapshot and listeners added or
    // removed during a callback do not disturb it.
    for (BackgroundListener listener : backgroundStateListeners) {
      listener.onBackgroundStateChanged(background);
    }
  }

  /**
   * 初始化应用
   * 使用给定的选项和默认名称初始化应用
   *
   * @param context 上下文
   * @param options 应用选项对象
   * @return 应用实例
   * @throws IllegalStateException 如果应用程序名称已经存在
   */
  @NonNull
  public static ComponentApp initializeApp(@NonNull Context context, @NonNull AppOptions options) {
    // Registers under DEFAULT_APP_NAME, the key that getInstance, initializeFromResources and
    // isDefaultApp look up.
    return initializeApp(context, options, DEFAULT_APP_NAME);
  }


  /**
   * 初始化应用
   * 使用给定的选项和名称初始化应用
   *
   * @param context 上下文
   * @param options 应用选项对象
   * @param name 应用程序名称
   * @return 应用实例
   * @throws IllegalStateException 如果应用程序名称已经存在
   */
  @NonNull
  public static ComponentApp initializeApp(
      @NonNull Context context, @NonNull AppOptions options, @NonNull String name) {
    ComponentApp firebaseApp;
    // 注册背景监听器
    BackgroundWatcher.register(context);
    // 标准化应用名称
    name = normalizeName(name);
    // 获取应用上下文
    if (context.getApplicationContext() != null) {
      // The application-wide context is stored in place of the caller's context. If
      // getApplicationContext returns null, the caller's context is kept.
      context = context.getApplicationContext();
    }

    // 同步实例创建
    synchronized (INSTANCES_LOCK) {
      // The duplicate check and the put happen under the same lock, so two threads cannot both
      // create an app with one name. The second caller gets an IllegalStateException.
      Preconditions.checkState(!INSTANCES.containsKey(name), StringDecoder.decode("") + name + StringDecoder.decode(""));
      Preconditions.checkNotNull(context, StringDecoder.decode(""));
      firebaseApp = new ComponentApp(context, name, options);
      INSTANCES.put(name, firebaseApp);
    }
    // Initialization runs after the instance is in INSTANCES and after the lock is released.
    firebaseApp.initializeIfUnlocked();
    return firebaseApp;
  }

  /**
   * 获取默认应用实例
   *
   * @return 应用实例
   * @throws IllegalStateException 如果默认应用还没有被初始化
   */
  @NonNull
  public static ComponentApp getInstance() {
    synchronized (INSTANCES_LOCK) {
      ComponentApp defaultApp = INSTANCES.get(DEFAULT_APP_NAME);
      if (defaultApp == null) {
        // Thrown when no app has been registered under the default name. The message includes the
        // current process name.
        throw new IllegalStateException(
            StringDecoder.decode("")
                + ProcessUtils.getMyProcessName()
                + StringDecoder.decode(""));
      }
      return defaultApp;
    }
  }

  /**
   * 检查是否已删除
   */
  private void ensureNotDeleted() {
    // Once the deleted flag is set, every guarded accessor throws IllegalStateException, and so
    // does getName, which equals and isDefaultApp call.
    Preconditions.checkState(!this.deleted.get(), StringDecoder.decode(""));
  }

  /**
   * 创建心跳信息
   */
  private DataCollectionState createHeartBeatInfo(Context context) {
    // Called only through the lazy provider, on the first shouldSendHeartBeat. By then the
    // constructor has built componentRuntime, so the EventPublisher lookup can resolve.
    return new DataCollectionState(context,
        getPersistenceKey(),
        componentRuntime.get2(
            EventPublisher.class));
  }

  /**
   * 如果解锁则初始化
   */
  private void initializeIfUnlocked() {
    // While the user is still locked, components are left uninitialized and the unlock receiver is
    // registered to retry later. Once unlocked, initializeAll receives whether this is the default
    // app.
    boolean isUnlocked = UserManagerCompat.isUserUnlocked(applicationContext);
    if (!isUnlocked) {
      Log.i(TAG, StringDecoder.decode("") + getName());
      UnlockReceiver.register(applicationContext);
    } else {
      Log.i(TAG, StringDecoder.decode("") + getName());
      componentRuntime.initializeAll(isDefaultApp());
    }
  }

  /**
   * Holding INSTANCES_LOCK across the check and the creation stops two callers from both building
   * the default app. The nested getInstance and initializeApp take the same monitor again, which
   * Java allows because monitors are reentrant.
   */
  @Nullable
  public static ComponentApp initializeFromResources(@NonNull Context context) {
    synchronized (INSTANCES_LOCK) {
      if (INSTANCES.containsKey(DEFAULT_APP_NAME)) {
        return getInstance();
      }

      AppOptions firebaseOptions = AppOptions.fromResources(context);

      // Returns null, not throwing, when the resources yield no options. The caller must handle
      // that case.
      if (firebaseOptions == null) {
        Log.w(TAG, StringDecoder.decode(""));
        return null;
      }

      return initializeApp(context, firebaseOptions);
    }
  }


  /** Normalizes the app name. */
  private static String normalizeName(@NonNull String name) {
    // Only surrounding whitespace is removed and case is kept: " main " and "main" are the same
    // key, "Main" and "main" are different keys.
    return name.trim();
  }

  /**
   * 获取组件
   * 获取指定类型的组件实例
   *
   * @param compClass 组件类型
   * @param <T> 组件类型参数
   * @return 组件实例
   */
  @KeepForSdk
  public <T> T get(Class<T> compClass) {
    ensureNotDeleted();
    // The unchecked cast returns whatever the runtime resolves for the class.
    return (T) componentRuntime.get2(compClass);
  }

  /**
   * 获取选项
   *
   * @return 应用选项
   */
  @NonNull
  public AppOptions getOptions() {
    ensureNotDeleted();
    return options;
  }

  /**
   * 是否应该心跳
   */
  @KeepForSdk
  public boolean shouldSendHeartBeat() {
    ensureNotDeleted();
    // The first call builds the DataCollectionState. Later calls reuse it.
    return lazyHeartBeatController.get().isEnabled();
  }

  /** 获取应用上下文 */
  @NonNull
  public Context getApplicationContext() {
    ensureNotDeleted();
    return applicationContext;
  }

  /**
   * 比较两个应用对象
   */
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ComponentApp)) {
      return false;
    }
    // Equality depends only on the name, and hashCode matches it. Because getName is called on the
    // other object, comparing against a deleted app throws.
    return appName.equals(((ComponentApp) o).getName());
  }

  /**
   * 获取应用哈希码
   */
  @Override
  public int hashCode() {
    return appName.hashCode();
  }

  /**
   * 返回应用程序的持久密钥，由应用名称和应用ID编码而成。
   */
  @KeepForSdk
  public String getPersistenceKey() {
    // The key is the URL-safe unpadded Base64 of the name, a decoded separator, then the same
    // encoding of the application id. For example, the name "ab" encodes to "YWI".
    return Base64Utils.encodeUrlSafeNoPadding(getName().getBytes(Charset.defaultCharset()))
        + StringDecoder.decode("")
        + Base64Utils.encodeUrlSafeNoPadding(
        getOptions().getApplicationId().getBytes(Charset.defaultCharset()));
  }

  /** 是否为默认应用。 */
  @VisibleForTesting
  @KeepForSdk
  public boolean isDefaultApp() {
    // Compares against the stored trimmed name. Because it goes through getName, it throws after
    // deletion.
    return DEFAULT_APP_NAME.equals(getName());
  }

  /** 返回包含应用名称和选项的字符串表示形式。 */
  @Override
  public String toString() {
    // Reads the fields directly, without the deleted check, so it still works after deletion.
    return Objects.toStringHelper(this)
        .add(StringDecoder.decode(""), appName)
        .add(StringDecoder.decode(""), options)
        .toString();
  }

  /** 获取应用名称。 */
  @NonNull
  public String getName() {
    ensureNotDeleted();
    return appName;
  }

  /**
   * 在主线程执行任务的执行器。
   */
  private static class MainThreadExecutor implements Executor {
    /**
     * Posting to the main looper means commands always run later on the main thread, in the order
     * they were posted. They never run inline, even when execute is called from the main thread.
     */
    private static final Handler mainHandler =
        new Handler(Looper.getMainLooper());

    @Override
    public void execute(@NonNull Runnable command) {
      mainHandler.post(command);
    }
  }

  /**
   * 侦听后台更改事件。
   */
  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  private static class BackgroundWatcher
      implements BackgroundDetector.BackgroundStateChangeListener {
    /**
     * Only one watcher exists per process. compareAndSet lets a single racing thread initialize
     * the detector and add the listener, so concurrent register calls cannot add duplicates.
     */
    private static AtomicReference<BackgroundWatcher> instance = new AtomicReference<>();

    private static void register(Context context) {
      if (PlatformVersion.isAtLeastIceCreamSandwich()) {
        Context applicationContext = context.getApplicationContext();
        // If the application context is not an Application, nothing is registered and background
        // events are never delivered.
        if (!(applicationContext instanceof android.app.Application)) {
          return;
        }
        Application app = (Application) applicationContext;
        if (instance.get() == null) {
          BackgroundWatcher backgroundWatcher = new BackgroundWatcher();
          if (instance.compareAndSet(null, backgroundWatcher)) {
            BackgroundDetector.initialize(app);
            BackgroundDetector.getInstance().addListener(backgroundWatcher);
          }
        }
      }
    }

    @Override
    public void onBackgroundStateChanged(boolean background) {
      synchronized (ComponentApp.INSTANCES_LOCK) {
        // The values are copied while the lock is held. Only apps whose dispatch flag is set
        // forward the change to their own listeners.
        ArrayList<ComponentApp> apps = new ArrayList<>(INSTANCES.values());
        for (ComponentApp firebaseApp : apps) {
          if (firebaseApp.dispatchesBackgroundEvents.get()) {
            firebaseApp.notifyBackgroundStateChanged(background);
          }
        }
      }
    }
  }

  /** 侦听设备解锁事件。 */
  @TargetApi(Build.VERSION_CODES.N)
  private static class UnlockReceiver extends BroadcastReceiver {
    /**
     * Only one receiver is registered per process, through the same compareAndSet pattern as
     * BackgroundWatcher.
     */
    private static AtomicReference<UnlockReceiver> instance = new AtomicReference<>();
    private final Context context;

    public UnlockReceiver(Context context) {
      // The context is kept so that unregister can use the same context that registered the
      // receiver.
      this.context = context;
    }

    private static void register(Context context) {
      if (instance.get() == null) {
        UnlockReceiver receiver = new UnlockReceiver(context);
        if (instance.compareAndSet(null, receiver)) {
          // The filter's action is a decoded string that names the unlock broadcast this receiver
          // listens for.
          IntentFilter unlockIntentFilter = new IntentFilter(StringDecoder.decode(""));
          context.registerReceiver(receiver, unlockIntentFilter);
        }
      }
    }

    public void unregister() {
      context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      synchronized (INSTANCES_LOCK) {
        // Each registered app re-checks the unlock state. Apps that are now unlocked initialize
        // their components, and the others register again through UnlockReceiver.register.
        for (ComponentApp firebaseApp : INSTANCES.values()) {
          firebaseApp.initializeIfUnlocked();
        }
      }
      // The receiver unregisters after its first broadcast.
      unregister();
    }
  }


  /**
   * Implemented by callers. Its method runs from notifyBackgroundStateChanged with true when the
   * app goes to the background and false when it returns.
   */
  @KeepForSdk
  public interface BackgroundListener {
    /**
     * 后台状态变化时调用。
     *
     * @param background 是否在后台
     */
    @KeepForSdk
    void onBackgroundStateChanged(boolean background);
  }
}
