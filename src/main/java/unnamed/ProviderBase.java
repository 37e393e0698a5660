package unnamed;

// Base of ConfigProvider (a handle that can be disposed).
public interface ProviderBase {
}
