package unnamed;

public class CacheKey2 {
}
