package unnamed;

/** Joins a request's base address and its path with one '/' between them (AbstractRequestRunner). */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String build(String path, String baseUrl) {
        String base = baseUrl == null ? "" : baseUrl;
        if (path == null || path.isEmpty()) {
            return base;
        }
        if (base.isEmpty()) {
            return path;
        }
        boolean baseSlash = base.endsWith("/");
        boolean pathSlash = path.startsWith("/");
        if (baseSlash && pathSlash) {
            return base + path.substring(1);
        }
        return baseSlash || pathSlash ? base + path : base + "/" + path;
    }
}
