package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

/** A File handed through as a resource; it has no memory size and nothing to recycle. */
public class FileResource implements Resource<File> {
    private final File file;

    public FileResource(File file) {
        this.file = Checks.checkNotNull(file);
    }

    @NonNull
    @Override
    public Class<File> getResourceClass() {
        return File.class;
    }

    @NonNull
    @Override
    public File get() {
        return file;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
