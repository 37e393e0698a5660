package unnamed;

// kotlinx DisposableHandle under the name DisposableHandle (see Disposable and ConfigProvider).
public interface DisposableHandle extends ConfigProvider, Disposable {
}
