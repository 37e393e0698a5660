/*
 * Serves bytes of a cached file, described by a CacheEntry, through the DataSource interface by
 * random access at any offset. The constructor finds the file and opens it, and read, length and
 * close then share that one RandomAccessFile under the object's lock. Readiness comes from the
 * cache entry, not from the file.
 */
package sg.bigo.ads.core.player.source;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import sg.bigo.ads.common.cache.CacheEntry;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.utils.FileUtils;
import sg.bigo.ads.core.player.proxy.DataSource;
import sg.bigo.ads.core.report2.AdEventReporter;

import unnamed.StringDecoder2;

/**
 * 基于本地文件的数据源
 */
public final class FileDataSource implements DataSource {

    public CacheEntry source;
    private RandomAccessFile randomAccessFile;
    public File file;

    public FileDataSource(CacheEntry source) {
        try {
            this.source = source;
            // If the entry's path does not exist, the same name with FileUtils.withSuffix applied
            // is tried in the same directory instead.
            file = new File(source.path());
            if (!file.exists()) {
                file = new File(file.getParentFile(), FileUtils.withSuffix(file.getName()));
            }
            randomAccessFile = new RandomAccessFile(file, StringDecoder2.decode(""));
        } catch (IOException e) {
            AdLogger.print(0, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(file).append(StringDecoder2.decode("")).append(e.toString()).toString());
        }
    }

    @Override
    public synchronized int read(byte[] outputBuffer, long position) {
        int readCount = 0;
        try {
            randomAccessFile.seek(position);
            readCount = randomAccessFile.read(outputBuffer, 0, 8192);
        } catch (IOException e) {
            AdLogger.print(0, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(position).append(StringDecoder2.decode("")).append(length()).append(StringDecoder2.decode("")).append(outputBuffer.length).append(StringDecoder2.decode("")).append(e.toString()).toString());
        }
        return readCount;
    }

    @Override
    public synchronized long length() {
        long len = 0L;
        try {
            len = randomAccessFile.length();
        } catch (IOException e) {
            AdEventReporter.reportCodeEvent(3005, 10112, e.toString());
            AdLogger.print(0, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(file).append(StringDecoder2.decode("")).append(e.toString()).toString());
        }
        return len;
    }

    @Override
    public synchronized void close() {
        try {
            randomAccessFile.close();
        } catch (IOException e) {
            AdLogger.print(0, 3, StringDecoder2.decode(""), new StringBuilder(StringDecoder2.decode("")).append(file).append(StringDecoder2.decode("")).append(e.toString()).toString());
        }
    }

    @Override
    public synchronized boolean isReady() {
        return source.isReady();
    }


}
