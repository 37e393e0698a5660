/*
 * Learns host aliases from redirects. When a redirect keeps the protocol and its host differs from
 * the original only by a decoded prefix, the original host is mapped to the new one.
 * RequestSession later reads the map to set a header for that host.
 */
package sg.bigo.ads.common.http;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sg.bigo.ads.common.log.AdLogger;

import unnamed.StringDecoder2;

public final class RedirectHostResolver {

    /**
     * Concurrent because one resolver is shared by sessions running on executor threads and on
     * callers' threads. Keys are hosts as URL.getHost returns them, so lookups are case-sensitive.
     */
    final Map<String, String> hostAliases = new ConcurrentHashMap<>();

    // remembers a host alias when a redirect only adds or drops a host prefix
    public final boolean registerAlias(@Nullable URL url, @Nullable URL url2) {
        // A null URL, an empty protocol or a protocol change each log and return false without
        // recording anything.
        if (url == null) {
            AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return false;
        }
        if (url2 == null) {
            AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return false;
        }
        String protocol = url.getProtocol();
        if (TextUtils.isEmpty(protocol)) {
            AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return false;
        }
        if (!protocol.equalsIgnoreCase(url2.getProtocol())) {
            AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode(""));
            return false;
        }
        String host = url.getHost();
        String host2 = url2.getHost();
        // With P as a decoded prefix, an original host h and a redirected host P+h match; so do an
        // original P+g and a redirected g. Either way the original maps to the redirected host,
        // and any other pair returns false.
        if (!host.equalsIgnoreCase(StringDecoder2.decode("") + host2) && !host2.equalsIgnoreCase(StringDecoder2.decode("").concat(host))) {
            return false;
        }
        AdLogger.log(0, StringDecoder2.decode(""), StringDecoder2.decode("") + host + StringDecoder2.decode("") + host2);
        this.hostAliases.put(host, host2);
        return true;
    }
}
