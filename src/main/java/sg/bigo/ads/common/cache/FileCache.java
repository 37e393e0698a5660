/*
 * Base for a text resource that is fetched over the network, checked, held in memory and written
 * to one file. Subclasses supply the directory, file name, URLs, validation, version check and a
 * hook run after saving. A download with non-empty valid content sets content and ready, then
 * posts the disk write with TaskDispatcher.post(0, ...); an empty, invalid or failed response goes
 * to retry, which tries the retry URL twice and then the current URL once. refresh starts this
 * chain when needsUpdate agrees, and readFile and isCached read the saved file back.
 */
package sg.bigo.ads.common.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;

import sg.bigo.ads.common.exec.ExecutorProvider;
import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.net.NetClient;
import sg.bigo.ads.common.net.NetError;
import sg.bigo.ads.common.net.ResponseHandler;
import sg.bigo.ads.common.http.TaskExecutor;
import sg.bigo.ads.common.net.request.BaseRequest;
import sg.bigo.ads.common.net.request.Request;
import sg.bigo.ads.common.net.request.RequestBody;
import sg.bigo.ads.common.net.response.RawResponse;
import sg.bigo.ads.common.net.response.Response;
import sg.bigo.ads.common.net.response.StringResponse;
import sg.bigo.ads.common.thread.TaskDispatcher;

import unnamed.StringDecoder2;

public abstract class FileCache {

    protected abstract String getTag();

    protected abstract String getFileName();

    protected abstract String getDir();

    protected abstract String getRetryUrl();

    protected abstract String getCurrentUrl();

    protected abstract String getLatestUrl();

    /**
     * Receives the downloaded body, not a path; false sends the download to retry.
     */
    protected abstract boolean isValid(String filePath);

    protected abstract boolean needsUpdate(String currentVersion, String latestVersion);

    protected abstract void onSaved(String filePath);

    public String content = "";

    public boolean ready = false;


    /**
     * retries counts attempts with the retry URL, at most 2; gaveUp records that the single
     * fallback attempt with the current URL was made.
     */
    protected int retries = 0;
    protected boolean gaveUp = false;


    /**
     * Creates only the last directory level, and writes nothing if that fails. The file is
     * overwritten, and onSaved receives the downloaded URL only after a successful write.
     */
    protected final void save(String content, String tag) {
        File dir = new File(getDir());
        if (!dir.exists()) {
            if (!dir.mkdir()) {
                return;
            }
        }
        try {
            File file = new File(dir, getFileName());
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.write(content);
            fileWriter.flush();
            fileWriter.close();
            AdLogger.print(0, 4, getTag(), StringDecoder2.decode(""));
            onSaved(tag);
        } catch (Exception e) {
            AdLogger.log(0, getTag(), StringDecoder2.decode("") + e.getMessage());
        }
    }

    public final void download(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        BaseRequest request = new BaseRequest<>(ExecutorProvider.getExecutor(), new RequestBody(filePath));
        request.executor = TaskExecutor.getEventExecutor();
        NetClient.execute(request, new ResponseHandler() {
            @Override
            public final Response parseResponse(@NonNull RawResponse rawResponse) {
                return new StringResponse(rawResponse);
            }

            @Override
            public final void onSuccess(@NonNull Request request, @NonNull Response response) {
                String content = ((StringResponse) response).getBody();
                if (!TextUtils.isEmpty(content) && isValid(content)) {
                    FileCache.this.content = content;
                    FileCache.this.ready = true;
                    AdLogger.print(0, 4, getTag(), StringDecoder2.decode(""));
                    // content and ready are set on the response callback's thread; only the disk
                    // write is posted.
                    TaskDispatcher.post(0, new Runnable() {
                        @Override
                        public final void run() {
                            FileCache.this.save(content, filePath);
                        }
                    });
                } else {
                    FileCache.this.retry();
                }
            }

            @Override
            public final void onFailure(@NonNull Request request, @NonNull NetError exception) {
                AdLogger.print(0, 5, getTag(), StringDecoder2.decode("") + exception.getMessage());
                FileCache.this.retry();
            }
        });
    }

    /**
     * Passes the current and latest URLs to needsUpdate and, when it returns true, downloads the
     * current URL.
     */
    public final void refresh() {
        String latestUrl = getLatestUrl();
        if (needsUpdate(getCurrentUrl(), latestUrl)) {
            AdLogger.print(0, 3, getTag(), StringDecoder2.decode("") + getCurrentUrl());
            download(getCurrentUrl());
        }
    }

    /**
     * Does nothing once ready. Trace: the first failure retries the retry URL (retries 1), the
     * second again (retries 2), the third sets gaveUp and tries the current URL if it is not
     * empty, and any later failure only logs.
     */
    protected final void retry() {
        if (!ready) {
            if (retries >= 2) {
                AdLogger.print(0, 5, getTag(), StringDecoder2.decode(""));
                if (!gaveUp) {
                    gaveUp = true;
                    if (!TextUtils.isEmpty(getCurrentUrl())) {
                        AdLogger.print(0, 3, getTag(), StringDecoder2.decode("") + getCurrentUrl());
                        download(getCurrentUrl());
                    }
                }
            } else {
                AdLogger.print(0, 3, getTag(), StringDecoder2.decode(""));
                retries++;
                download(getRetryUrl());
            }
        }
    }

    /**
     * Lines are joined without line breaks, so a multi-line file comes back as one line; null when
     * the file is missing or reading fails. content and ready are left unchanged.
     */
    @Nullable
    public final String readFile() {
        String path = getDir() + File.separator + getFileName();
        File file = new File(path);
        String result = null;
        if (!file.exists()) {
            result = null;
        } else {
            try {
                FileInputStream inputStream = new FileInputStream(file);
                InputStreamReader reader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(reader);
                StringBuilder builder = new StringBuilder();
                for (String line = ""; line != null; line = bufferedReader.readLine()) {
                    builder.append(line);
                }
                inputStream.close();
                result = builder.toString();
            } catch (Exception e) {
                AdLogger.log(0, getTag(), StringDecoder2.decode("") + e.getMessage());
                result = null;
            }
        }
        return result;
    }

    /**
     * Checks existence only; the file's content is not validated.
     */
    public final boolean isCached() {
        String path = getDir() + File.separator + getFileName();
        File file = new File(path);
        return file.exists();
    }


}
