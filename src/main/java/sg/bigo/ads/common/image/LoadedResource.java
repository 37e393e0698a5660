package sg.bigo.ads.common.image;

/** A downloaded image: where it was fetched from and the file it was saved to. */
public final class LoadedResource {
    public final String url;
    public final String filePath;
    public final String mimeType;

    public LoadedResource(String url, String filePath, String mimeType) {
        this.url = url;
        this.filePath = filePath;
        this.mimeType = mimeType;
    }
}
