/*
 * Stores a subclass's Parcel form as an encrypted file in the CacheDirs root, named by fileName.
 * load reads, decrypts and unmarshalls the file into readFromParcel. save marshalls writeToParcel,
 * encrypts the bytes and writes them, keeping a backup of the old file while it writes.
 * scheduleSave runs save later through TaskDispatcher. load and save are both synchronized on the
 * instance, and both set loaded when they finish.
 */
package sg.bigo.ads.common;

import android.content.Context;
import android.os.Parcel;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.AesCrypto;
import sg.bigo.ads.common.utils.FileUtils;

import unnamed.StringDecoder2;

public abstract class FileBackedCache implements LocationParcelable {
    @NonNull
    public final Context context;
    /**
     * Posted by scheduleSave. save cancels it first, so a delayed save still pending does not run
     * again after a direct call.
     */
    private final Runnable handler = new Runnable() {
        @Override // java.lang.Runnable
        public final void run() {
            FileBackedCache.this.save();
        }
    };
    /**
     * Set true at the end of every load or save attempt, whether or not it succeeded.
     */
    public boolean loaded;
    /**
     * Records whether the file existed at the last load. save sets it to true even when writing
     * fails.
     */
    protected boolean exists;

    protected abstract String fileName();

    protected abstract String logTag();

    public FileBackedCache(@NonNull Context context) {
        this.context = context;
        this.loaded = false;
        this.exists = false;
    }

    public final synchronized void load() {
        ByteArrayInputStream byteArrayInputStream = null;
        try {
            File file = new File(CacheDirs.getDir(), fileName());
            this.exists = file.exists();
            byte[] raw = FileUtils.readFileBytes(file);
            // A missing or unreadable file ends the load here. The finally block still calls
            // onFinished, so loaded becomes true and the fields keep their current values.
            if (raw == null) {
                AdLogger.print(0, 4, logTag(), StringDecoder2.decode(""));
                return;
            }
            byte[] decoded = AesCrypto.decryptWithDefaultKey(raw);
            // Content that cannot be decrypted is deleted, so later loads find no file instead of
            // failing again on the same bytes.
            if (decoded == null) {
                AdLogger.log(0, logTag(), new StringBuilder(StringDecoder2.decode("")).append(raw.length).toString());
                file.delete();
                return;
            }
            byteArrayInputStream = new ByteArrayInputStream(decoded);
            // For a ByteArrayInputStream, available() is the number of bytes left, so the buffer
            // is sized to the whole decrypted payload and one read fills it.
            int available = byteArrayInputStream.available();
            byte[] buffer = new byte[available];
            byteArrayInputStream.read(buffer);
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(buffer, 0, available);
            // unmarshall leaves the position at the end of the data, so it is reset to zero here
            // to let readFromParcel start at the first field.
            parcel.setDataPosition(0);
            readFromParcel(parcel);
        } catch (Exception e) {
            AdLogger.print(0, 5, logTag(), StringDecoder2.decode(""));
        } finally {
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (IOException unused) {
                    AdLogger.print(0, 5, logTag(), StringDecoder2.decode(""));
                }
            }
            onFinished();
        }
    }

    public final synchronized void save() {
        TaskDispatcher.cancel(this.handler);
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            Parcel parcel = Parcel.obtain();
            writeToParcel(parcel);
            byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayOutputStream.write(parcel.marshall());
            byteArrayOutputStream.flush();
            // If encryption fails, nothing is written. The finally block still marks the file as
            // existing and marks the cache loaded.
            byte[] encoded = AesCrypto.encryptWithDefaultKey(byteArrayOutputStream.toByteArray());
            if (encoded == null) {
                AdLogger.log(0, logTag(), StringDecoder2.decode(""));
                return;
            }
            File file = new File(CacheDirs.getDir(), fileName());
            File backup = FileUtils.getBackupFile(file);
            // Keep a backup of the current file until the new content is written.
            if (file.exists()) {
                // If a backup is already there, it is kept as the last good copy and the current
                // file is deleted rather than renamed over it.
                if (backup.exists()) {
                    if (!file.delete()) {
                        AdLogger.log(0, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(file.getName()).toString());
                    }
                } else if (!file.renameTo(backup)) {
                    AdLogger.log(0, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(file.getName()).toString());
                }
            }
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(encoded);
                // sync pushes the written bytes to the device before the backup is deleted.
                fileOutputStream.getFD().sync();
                if (backup.exists() && !backup.delete()) {
                    AdLogger.log(0, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(backup.getName()).toString());
                }
            } catch (Exception e) {
                AdLogger.log(0, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(file.getPath()).append(StringDecoder2.decode("")).toString());
                // A file left partly written by a failed write is deleted. The backup is not
                // touched here.
                if (file.exists()) {
                    if (!file.delete()) {
                        AdLogger.log(0, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(file.getName()).toString());
                    }
                }
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException unused) {
                    }
                }
            }
            AdLogger.print(0, 4, logTag(), StringDecoder2.decode("").concat(String.valueOf(this)));
        } catch (Exception unused2) {
            AdLogger.print(0, 5, logTag(), StringDecoder2.decode(""));
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException unused3) {
                    AdLogger.print(0, 5, logTag(), StringDecoder2.decode(""));
                }
            }
            // Runs even when an earlier step failed, so exists and loaded become true whatever
            // happened.
            this.exists = true;
            markLoaded();
        }
    }

    /**
     * Subclasses that override this must call super, so that loaded is set after each load.
     */
    @CallSuper
    protected void onFinished() {
        this.loaded = true;
        AdLogger.print(0, 3, logTag(), StringDecoder2.decode("").concat(String.valueOf(this)));
    }

    @CallSuper
    private void markLoaded() {
        this.loaded = true;
        AdLogger.print(0, 3, logTag(), StringDecoder2.decode("").concat(String.valueOf(this)));
    }

    public final void scheduleSave(long delayMs) {
        // Cancelling first means repeated calls collapse into one save, which runs after the last
        // delay. A delay of zero or less posts the save at once.
        TaskDispatcher.cancel(this.handler);
        if (delayMs <= 0) {
            TaskDispatcher.post(1, this.handler);
        } else {
            TaskDispatcher.postDelayed(1, this.handler, delayMs);
        }
    }
}
