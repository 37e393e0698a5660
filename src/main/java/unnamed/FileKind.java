package unnamed;

/** The kinds of file an animation is fetched and cached as, with the file-name ending of each. */
public enum FileKind {
  JSON(".json"),
  ZIP(".zip");

  public final String extension;

  FileKind(String extension) {
    this.extension = extension;
  }

  /** The ending of the file while it is still being written. */
  public String getSuffix() {
    return ".temp" + extension;
  }

  @Override
  public String toString() {
    return extension;
  }
}
