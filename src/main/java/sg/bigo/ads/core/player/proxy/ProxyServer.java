/*
 * Runs a local socket server that streams cached resources to clients requesting them by URL. The
 * constructor binds the socket, starts an accept thread and blocks until that thread runs. Each
 * accepted connection goes to a small pool, where ClientHandler parses the request, finds or
 * creates the URL's ResourceEntry, writes a header, then streams the cached body. Entries live in
 * a shared map and are reference counted while a request is being served. ClientHandler releases
 * the entry when it finishes, and releasing the last reference stops the entry's response loader.
 */
package sg.bigo.ads.core.player.proxy;

import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import sg.bigo.ads.common.log.AdLogger;
import sg.bigo.ads.common.thread.NamedThreadFactory;
import sg.bigo.ads.common.thread.TaskDispatcher;
import sg.bigo.ads.common.utils.StringUtils;
import sg.bigo.ads.core.report2.AdEventReporter;

import static unnamed.StringDecoder2.decode;

/**
 * 缓存代理服务器。
 */
public final class ProxyServer {
    /**
     * Three fixed threads with an unbounded queue, so extra connections wait instead of being
     * rejected; with allowCoreThreadTimeOut below, idle threads exit after 10 seconds.
     */
    final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
            new NamedThreadFactory(decode("")));

    ServerSocket serverSocket;
    public int port;
    public ProxyUrl proxyUrl;

    /**
     * Keyed by the URL-decoded request URL.
     */
    private final Map<String, ResourceEntry> entries = new ConcurrentHashMap<>();
    /**
     * Guards the get-or-create in getEntry and the sum in totalRefCount; the concurrent map alone
     * would not make the check-then-put atomic, so two requests for one URL could create two
     * entries.
     */
    private final Object lock = new Object();
    public Thread status;

    public ProxyServer() {
        executor.allowCoreThreadTimeOut(true);
        try {
            InetAddress loopbackAddress = InetAddress.getByName(decode(""));
            // Port 0 lets the system pick a free port, read back on the next line; 8 is the
            // backlog of connections queued before accept takes them.
            serverSocket = new ServerSocket(0, 8, loopbackAddress);
            port = serverSocket.getLocalPort();
            PortRecorder.record(decode(""), port);
            final CountDownLatch latch = new CountDownLatch(1);
            status = new Thread(new AcceptLoop(latch));
            status.setName(decode(""));
            status.start();
            // Waits only until the accept thread starts running; the socket is already bound, so
            // earlier connections wait in the backlog.
            latch.await();
            proxyUrl = new ProxyUrl(decode(""), port);

			AdLogger.print(0, 3, decode(""),
					decode("").concat(String.valueOf(proxyUrl.getUrl())));
        } catch (IOException | InterruptedException e) {
            // If binding or waiting fails, proxyUrl keeps null and the pool is shut down.
            executor.shutdown();
            AdEventReporter.reportCodeEvent(3005, 10110, decode("").concat(String.valueOf(e.toString())));
            AdLogger.log(0, decode(""),
                    decode("").concat(String.valueOf(e.toString())));
        }
    }

    /**
     * Each step has its own try so a failure in one still lets the later steps run; the checks
     * skip steps that are already done, and close comes last after both half-shutdowns.
     */
    static void closeSocket(Socket socket) {
        try {
            if (!socket.isInputShutdown()) {
                socket.shutdownInput();
            }
        } catch (SocketException e) {
            AdLogger.log(0, decode(""), decode(""));
        } catch (IOException e) {
            AdLogger.log(
					0, 
					decode(""), 
					decode("").concat(String.valueOf(e.getMessage())));
        }
        try {
            if (!socket.isOutputShutdown()) {
                socket.shutdownOutput();
            }
        } catch (IOException e) {
            AdLogger.log(0, decode(""),
                    decode("").concat(String.valueOf(e.getMessage())));
        }
        try {
            if (!socket.isClosed()) {
                socket.close();
            }
        } catch (IOException e) {
            AdLogger.log(0, decode(""),
                    decode("").concat(String.valueOf(e.getMessage())));
        }
    }

    /**
     * Sums the counts of every entry under the map lock; read after each request for logging.
     */
    final int totalRefCount() {
        synchronized (lock) {
            int total = 0;
            for (ResourceEntry entry : entries.values()) {
                total += entry.refCount.get();
            }
            return total;
        }
    }

    /**
     * Returns the existing entry for the URL or stores a new one; later requests for the same URL
     * share that entry and its retry state.
     */
    final ResourceEntry getEntry(String url) {
        synchronized (lock) {
            ResourceEntry entry = entries.get(url);
            if (entry == null) {
                entry = new ResourceEntry(url);
                entries.put(url, entry);
            }
            return entry;
        }
    }

    // 接收代理请求的线程。
    final class AcceptLoop implements Runnable {
        private final CountDownLatch latch;

        public AcceptLoop(CountDownLatch latch) {
            this.latch = latch;
        }

        @Override
        public final void run() {
            // Counted down before the loop so the constructor can return at once.
            latch.countDown();
            try {
                // Runs until the thread is interrupted or accept throws; an IOException, such as a
                // closed server socket, ends the loop, so no further connections are accepted.
                while (!Thread.currentThread().isInterrupted()) {
                    Socket socket = serverSocket.accept();
					
                    AdLogger.print(
						0, 
						3, 
						decode(""), 
						decode("").concat(String.valueOf(socket)));
                    // Hands off each connection so a slow client never blocks accept; at most
                    // three are served at once.
                    executor.submit(new ClientHandler(socket));
                }
            } catch (IOException e) {
                AdEventReporter.reportCodeEvent(3005, 
									10111, 
									e.toString());
                AdLogger.log(0, decode(""),
						decode("").concat(String.valueOf(e.toString())));
            }
        }
    }

    // 单个客户端连接的处理线程。
    final class ClientHandler implements Runnable {
        private final Socket socket;

        public ClientHandler(Socket socket) {
            this.socket = socket;
        }

        @Override
        public final void run() {
            try {
                final Socket socket = this.socket;

                // 解析请求。
                HttpRequest request = HttpRequest.parse(socket.getInputStream());
                // Nothing is written; the outer finally still closes the socket.
                if (request == null) {
                    return;
                }
				
				AdLogger.print(
					0, 
					3, 
					decode(""), 
					decode("").concat(String.valueOf(request)));
                String url = StringUtils.urlDecode(request.url);
                // One fixed URL gets a fixed reply without creating or touching any entry.
                if (decode("").equals(url)) {
                    // 直接写回固定响应并断开连接。
                    try {
                        final OutputStream outputStream = socket.getOutputStream();
                        outputStream.write(decode("").getBytes());
                        outputStream.write(decode("").getBytes());
                    } catch (IOException e) {
                        AdLogger.log(0, decode(""),
                                decode("").concat(e.toString()));
                    }
                    return;
                } else if (TextUtils.isEmpty(url)) {
                    return;
                }

                ResourceEntry entry = getEntry(url);

                // 数据源未创建。
                if (!entry.ensureLoaded()) {
                    AdLogger.log(
						0, 
						decode(""),
						decode(""));
                    entry.release();
                    return;
                }

                try {
                    // 根据需要重置重试次数。
                    if (SystemClock.elapsedRealtime() - entry.lastRefreshTime > 300 * 1000L) {
                        int lastRetryCount = entry.retryCount.getAndSet(0);
                        entry.lastRefreshTime = SystemClock.elapsedRealtime();
                        AdLogger.print(
							0, 
							3, 
							decode(""),
							decode("").concat(String.valueOf(lastRetryCount)));
                    }

                    // Held until the finally below, so the response is not stopped while this
                    // request streams it.
                    entry.refCount.incrementAndGet();

                    // 数据源未完成且未就绪时,限次重试。
                    if (entry.source != null) {
                        final boolean isDone = entry.source.state == 1;

                        if (!isDone) {
                            if (!entry.source.isReady()) {
                                // A retry needs 15 s since the last one and a count below 3 before
                                // increment; counts 0, 1 and 2 pass, so at most three retries run
                                // per refresh window, and the count only rises once the time check
                                // passes.
                                if (SystemClock.elapsedRealtime() - entry.lastRetryTime > 15 * 1000L
                                        && entry.retryCount.getAndIncrement() < 3) {
									AdLogger.print(
										0, 
										3, 
										decode(""),
										decode("").concat(String.valueOf(entry.retryCount.get())));
                                    entry.lastRetryTime = SystemClock.elapsedRealtime();
                                    TaskDispatcher.post(1, new ResourceEntry$1(entry));
                                }
                            }
                        }
                    }

                    HttpResponse response = entry.response;

                    final OutputStream outputStream = new BufferedOutputStream(socket.getOutputStream());

                    final String urlDecode = StringUtils.urlDecode(request.url);
                    final MimeTypeMap instance = MimeTypeMap.getSingleton();
                    final String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(urlDecode);
                    final String s2 = TextUtils.isEmpty(fileExtensionFromUrl) ? null : instance.getMimeTypeFromExtension(fileExtensionFromUrl);
                    boolean b = !TextUtils.isEmpty(s2);
                    // Uses the real file length once the cache is complete, otherwise the expected
                    // size; a negative value means unknown and drops the length and range lines.
                    final long length = response.cacheFile.isComplete() ? response.cacheFile.getLength() : response.cacheFile.entry.expectedSize;
                    boolean b2 = length >= 0L;
                    // Bytes left to send: with length 1000 and rangeStart 200 this is 800, and the
                    // range line below gets 200, 999 and 1000.
                    long n = request.hasRange ? (length - request.rangeStart) : length;
                    boolean b3 = b2 && request.hasRange;

                    // The first part is picked by whether the request has a range; the length,
                    // range and type lines are added only when their values are known, and a
                    // newline ends the header.
                    String s3 = decode(request.hasRange ? "" : "") + decode("") + (b2 ? HttpResponse.formatLine(decode(""), new Object[]{n}) : "") + (b3 ? HttpResponse.formatLine(
						decode(""), 
						new Object[]{request.rangeStart, length - 1L, length}) : "") + (b ? HttpResponse.formatLine(
							decode(""), 
							new Object[]{s2}) : "") + "\n";
					
					AdLogger.print(
						0, 
						3, 
						decode(""),
						decode("").concat(String.valueOf(s3)));

                    final byte[] bytes = s3.getBytes(decode(""));
                    outputStream.write(bytes);

                    // Body starts at rangeStart, matching the header just written.
                    response.writeTo(outputStream, request.rangeStart);
                } finally {
                    // Balances the increment above even when writing fails.
                    entry.release();
                }
			} catch (SocketException e) {
					// Caught before the general IOException because it is a subclass; client
					// disconnects get their own message.
					AdLogger.log(0, decode(""),
							decode(""));
            } catch (ProxyException | IOException e) {
				AdLogger.log(0, 
									decode(""),
									decode("").concat(e.toString()));
            } finally {
                // Runs on every path, including early returns, so each accepted socket is closed.
                closeSocket(this.socket);
				AdLogger.print(
					0, 
					3, 
					decode(""), 
					decode("").concat(String.valueOf(totalRefCount())));
            }
        }
    }
}
