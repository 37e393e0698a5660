/*
 * Downloads one entry's URL into a temporary file in info.dir and renames it to info.fileName once
 * the transfer is complete. run sends a request carrying the current offset (info.fileSize) and
 * takes the expected size from a response header or the content length. It then decides whether an
 * existing partial file can be resumed, deleting it and retrying if not. Finally it creates the
 * file and calls download, which streams 1 MiB chunks, updates progress and notifies listeners.
 * The state moves PREPARED, then DOWNLOADING, then DONE; every failure goes through fail and ends
 * in STOPPED.
 */
package sg.bigo.ads.common.d.cache;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

import sg.bigo.ads.common.client.ClientFactory;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.net.NetClient;
import sg.bigo.ads.common.net.NetResult;
import sg.bigo.ads.common.http.TaskExecutor;
import sg.bigo.ads.common.net.request.HttpRequest;
import sg.bigo.ads.common.request.AbstractRequest;
import sg.bigo.ads.common.net.request.UrlBody;
import sg.bigo.ads.common.net.response.HeaderInfo;
import sg.bigo.ads.common.net.response.HttpStreamResponse;
import sg.bigo.ads.common.utils.FileUtils;
import sg.bigo.ads.common.utils.StringUtils;

import unnamed.StringDecoder2;

public final class DownloadTask implements Runnable {
    /**
     * Set in run from the response stream and read by download. It is closed and reset to null
     * when a retry discards the first response.
     */
    private InputStream input;
    private final File file;
    private final CacheEntry entry;

    /**
     * The target path is computed once. FileUtils.withSuffix gives the temporary name that the
     * finished download is renamed away from.
     */
    public DownloadTask(CacheEntry entry) {
        this.entry = entry;
        sg.bigo.ads.common.cache.CacheEntry info = entry.info;
        file = new File(info.dir, FileUtils.withSuffix(info.fileName));
    }

    /**
     * Expects run to have set input first; when input is null it fails at once.
     */
    private void download() {
        logInfo(StringDecoder2.decrypt(""));
        if (input == null) {
            fail(StringDecoder2.decrypt(""));
        } else {
            entry.state = CacheState.DOWNLOADING;
            ListenerRegistry.getInstance().notifyState(entry.key);
            BufferedInputStream bufferedIn = new BufferedInputStream(input);
            byte[] buffer = new byte[1048576];
            String errorMessage = "";
            boolean success = false;
            RandomAccessFile randomAccessFile = null;
            try {
                randomAccessFile = new RandomAccessFile(file, StringDecoder2.decrypt(""));
                // resume writing after the bytes already on disk
                long totalBytesRead = entry.info.fileSize;
                randomAccessFile.seek(totalBytesRead);
                AdLogger.print(0, 3, StringDecoder2.decrypt(""), entry.key + StringDecoder2.decrypt(""));
                boolean completed;
                while (true) {
                    // The state is checked before every read, so a stop from elsewhere, such as
                    // CacheStore.stop setting STOPPED, ends the loop within one chunk.
                    if (entry.state != CacheState.DOWNLOADING) {
                        completed = false;
                        break;
                    }
                    int length = bufferedIn.read(buffer, 0, 1048576);
                    if (length == -1) {
                        completed = true;
                        break;
                    }
                    randomAccessFile.write(buffer, 0, length);
                    totalBytesRead += (long) length;
                    // Progress counts from the resumed offset. For example, resuming at 2,000,000
                    // bytes and reading one full chunk gives 3,048,576.
                    entry.setProgress(totalBytesRead);
                    ListenerRegistry.getInstance().notifyState(entry.key);
                }
                // Success needs all of these: end of stream, at least one byte counted, the
                // on-disk length equal to the count, and the state still DOWNLOADING. Only then is
                // the temporary file renamed to the final name without the suffix.
                if (completed && totalBytesRead > 0 && file.length() == totalBytesRead && entry.state == CacheState.DOWNLOADING) {
                    File dest = new File(entry.info.dir, entry.info.fileName);
                    file.renameTo(dest);
                    entry.state = CacheState.DONE;
                    success = true;
                    ListenerRegistry.getInstance().notifyState(entry.key);
                    logInfo(StringDecoder2.decrypt(""));
                }
            } catch (Exception e) {
                errorMessage = e.getMessage();
            } finally {
                // A message from an exception is kept. Otherwise the reason depends on the case:
                // nothing on disk, state changed mid-transfer, or a length mismatch. The three
                // streams are closed in every case.
                if (!success) {
                    if (StringUtils.isEmpty(errorMessage)) {
                        if (entry.info.fileSize <= 0 || file.length() <= 0) {
                            errorMessage = StringDecoder2.decrypt("");
                        } else if (entry.state != CacheState.DOWNLOADING) {
                            errorMessage = StringDecoder2.decrypt("");
                        } else {
                            errorMessage = StringDecoder2.decrypt("");
                        }
                    }
                    fail(StringDecoder2.decrypt("").concat(String.valueOf(errorMessage)));
                }
                FileUtils.closeQuietly(randomAccessFile);
                FileUtils.closeQuietly((Closeable) bufferedIn);
                FileUtils.closeQuietly((Closeable) input);
            }
        }
    }

    private void logInfo(String aMsg) {
        AdLogger.print(0, 3, StringDecoder2.decrypt(""), aMsg + StringDecoder2.decrypt("") + entry.key + StringDecoder2.decrypt("") + entry);
    }

    /**
     * Records the message, moves the entry to STOPPED and notifies listeners, so the entry can be
     * started again later.
     */
    private void fail(String aMsg) {
        AdLogger.log(0, StringDecoder2.decrypt(""), aMsg + StringDecoder2.decrypt("") + entry.key + StringDecoder2.decrypt("") + entry);
        entry.errorMessage = aMsg;
        entry.state = CacheState.STOPPED;
        ListenerRegistry.getInstance().notifyState(entry.key);
    }

    /**
     * The loop repeats only after a partial file was deleted and the server reported a positive
     * total size. The deleted file no longer exists on the next pass, so at most two requests are
     * made unless something else recreates the file meanwhile.
     */
    @Override
    public final void run() {
        String str;
        boolean needCreate;
        boolean retry;
        long total;
        do {
            UrlBody urlBody = new UrlBody(entry.info.url);
            AbstractRequest request = new HttpRequest<>(ClientFactory.getClient(), urlBody, entry.info.shared);
            request.executor = TaskExecutor.getEventExecutor();
            // Carries info.fileSize as the starting offset for the request parameter, so a resumed
            // download asks only for the remaining bytes.
            str = StringDecoder2.decrypt("") + entry.info.fileSize + StringDecoder2.decrypt("");
            request.addParam(StringDecoder2.decrypt(""), str);
            logInfo(StringDecoder2.decrypt("").concat(String.valueOf(str)));
            NetResult netResult = NetClient.execute(request);
            if (netResult.response == null) {
                String aMsg = StringDecoder2.decrypt("");
                if (netResult.error != null) {
                    aMsg = aMsg + StringDecoder2.decrypt("") + netResult.error.code + StringDecoder2.decrypt("") + netResult.error.getMessage();
                }
                fail(aMsg);
                return;
            }
            HeaderInfo headerInfo = HeaderInfo.parse(((HttpStreamResponse) netResult.response).getHeader(StringDecoder2.decrypt("")));
            // The header's expectedSize is preferred; the content length is used when the header
            // is missing or gives a value of 0 or less.
            total = headerInfo != null ? headerInfo.expectedSize : 0;
            if (total <= 0) {
                total = ((HttpStreamResponse) netResult.response).getContentLength();
            }
            entry.setSize(total);
            input = ((HttpStreamResponse) netResult.response).stream;
            entry.info.tag = ((HttpStreamResponse) netResult.response).getHeader(StringDecoder2.decrypt(""));
            needCreate = true;
            retry = false;
            if (file.exists()) {
                sg.bigo.ads.common.cache.CacheEntry info = entry.info;
                long progress = info.fileSize;
                long total2 = headerInfo != null ? headerInfo.totalSize : 0;
                // A partial file is resumed only when the recorded progress is positive and equals
                // the header's totalSize. For example, progress 500 with totalSize 500 keeps the
                // file and pins the entry; progress 0 or 400 deletes it.
                if (progress <= 0 || progress != total2) {
                    // the partial file does not match the server, start over
                    logInfo(StringDecoder2.decrypt(""));
                    if (!FileUtils.deleteFile(file)) {
                        fail(StringDecoder2.decrypt(""));
                        return;
                    }
                    entry.setProgress(0);
                    // Without a positive total size no new request is made, and the current stream
                    // is written into a freshly created file.
                    if (total2 > 0) {
                        FileUtils.closeQuietly((Closeable) input);
                        input = null;
                        retry = true;
                    }
                } else {
                    info.pinned = true;
                    needCreate = false;
                }
            }
        } while (retry);

        // needCreate is false only when an existing partial file was kept, so the file is created
        // only for fresh downloads.
        if (needCreate && !FileUtils.createFileWithParents(file)) {
            fail(StringDecoder2.decrypt(""));
        } else {
            entry.state = CacheState.PREPARED;
            ListenerRegistry.getInstance().notifyState(entry.key);
            download();
        }
    }
}
