package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.extra.relinker.MissingLibraryException;

public class NativeLibraryLoader {
    private static final String libDirName = l9P_N.v1uBHa_y("");
    protected final FileDownloader.Storage libraryLoader;
    protected final FileDownloader.Launcher libraryInstaller;
    protected boolean loadDependencies;
    protected boolean force;
    protected final Set<String> loadedLibraries = new HashSet<>();

    protected FileDownloader.ValueCallback logger;
    protected NativeLibraryLoader() {
        this(new NativeLibLoaderImpl(), new DefaultLibraryInstaller());
    }

    protected NativeLibraryLoader(FileDownloader.Storage libraryLoader, FileDownloader.Launcher libraryInstaller) {
        if (libraryLoader == null) {
            throw new IllegalArgumentException(l9P_N.v1uBHa_y(""));
        }
        if (libraryInstaller == null) {
            throw new IllegalArgumentException(l9P_N.v1uBHa_y(""));
        }
        this.libraryLoader = libraryLoader;
        this.libraryInstaller = libraryInstaller;
    }

    /**
     * Loads the library through the library loader; if that fails, extracts it into
     * the app's library directory (optionally loading its dependencies) and loads it from there.
     */
    private void loadWithFallback(Context context, String libName, String libVersion) {
        if (loadedLibraries.contains(libName) && !force) {
            logFormatted(l9P_N.v1uBHa_y(""), libName);
            return;
        }

        try {
            libraryLoader.save(libName);
            loadedLibraries.add(libName);
            logFormatted(l9P_N.v1uBHa_y(""), libName, libVersion);
            return;
        } catch (UnsatisfiedLinkError e) {
            logFormatted(l9P_N.v1uBHa_y(""), Log.getStackTraceString(e));
        }
        logFormatted(l9P_N.v1uBHa_y(""), libName, libVersion);

        File libraryFile = getLibraryFile(context, libName, libVersion);
        if (!libraryFile.exists()
            || force) {
            if (force) {
                logFormatted(l9P_N.v1uBHa_y(""), libName, libVersion);
            }
            deleteOldLibraryFiles(context, libName, libVersion);
            libraryInstaller.launch(context, libraryLoader.listNames(),
                    libraryLoader.lookup(libName), libraryFile, this);
        }

        try {
            if (loadDependencies) {
                List<String> dependencies;
                ZipEntryReader zipFile = null;
                try {
                    zipFile = new ZipEntryReader(libraryFile);
                    dependencies = zipFile.listEntries();
                } finally {
                    if (zipFile != null) {
                        zipFile.close();
                    }
                }
                for (String dependency : dependencies) {
                    loadLibrary(context, libraryLoader.read(dependency));
                }
            }
        } catch (IOException e) {
            // Ignored
        }
        libraryLoader.delete(libraryFile.getAbsolutePath());
        loadedLibraries.add(libName);

        logFormatted(l9P_N.v1uBHa_y(""), libName, libVersion);
    }

    /**
     * Returns the file in the library directory for the mapped library name,
     * with the version appended when one is given.
     */
    protected File getLibraryFile(Context context, String libName, String libVersion) {
        String mapped = libraryLoader.lookup(libName);
        if (Strings2.isNullOrEmpty(libVersion)) {
            return new File(getLibraryDir(context), mapped);
        }
        return new File(getLibraryDir(context), mapped + l9P_N.v1uBHa_y("") + libVersion);

    }

    /**
     * Formats the message with {@link Locale#US} and passes it to {@link #logMessage(String)}.
     */
    protected void logFormatted(String format, Object... args) {
        logMessage(String.format(Locale.US, format, args));
    }

    /**
     * Loads the library; without a listener this happens on the calling thread,
     * otherwise on a new thread that reports success or the error to the listener.
     */
    public void load(final Context context, final String libName, final String libVersion,
                     final FileDownloader.Callback listener) {
        if (context == null) {
            throw new IllegalArgumentException(l9P_N.v1uBHa_y(""));
        }
        if (Strings2.isNullOrEmpty(libName)) {
            throw new IllegalArgumentException(l9P_N.v1uBHa_y(""));
        }

        logFormatted(l9P_N.v1uBHa_y(""), libName);
        if (listener == null) {
            loadWithFallback(context, libName, libVersion);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        loadWithFallback(context, libName, libVersion);
                        listener.onSuccess();
                    } catch (UnsatisfiedLinkError|MissingLibraryException e) {
                        listener.onFail(e);
                    }
                }
            }).start();
        }
    }

    /**
     * Passes a log message to the registered {@link FileDownloader.ValueCallback}, if any.
     */
    public void logMessage(String message) {
        FileDownloader.ValueCallback l = logger;
        if (l != null) {
            l.onValue(message);
        }
    }


    /**
     * Loads the library without a version and without a listener.
     */
    public void loadLibrary(Context context, String libName) {
        load(context, libName, null, null);
    }

    /**
     * Get or create the lib dir from context
     *
     * @param context the context to be used
     *
     * @return the lib dir.
     */
    protected File getLibraryDir(Context context) {
        return context.getDir(libDirName, Context.MODE_PRIVATE);
    }

    /**
     * Deletes files in the library directory whose names start with the mapped library name,
     * except the current library file unless loading is forced.
     */
    protected void deleteOldLibraryFiles(Context context, final String libName, String libVersion) {
        File parentDir = getLibraryDir(context);
        File libFile = getLibraryFile(context, libName, libVersion);
        final String mapped = libraryLoader.lookup(libName);
        FilenameFilter libFileFilter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.startsWith(mapped);
            }
        };
        File[] candidates = parentDir.listFiles(libFileFilter);
        if (candidates == null) {
            return;
        }
        for (File candidate : candidates) {
            if (force
                || !candidate.getAbsolutePath().equals(libFile.getAbsolutePath())) {
                try {
                    candidate.delete();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
