/*
 * Sends form-encoded POST payment requests through one OkHttpClient that is built when first
 * needed. requestSync blocks, while enqueueRequest and its two wrappers queue the call. When
 * encrypt is set, the payload is AES-encrypted, signed headers carry a timestamp and a hex digest,
 * and a fixed substring is stripped from the response before it is decrypted. The blocking path
 * parses into an ItemBundle and gives null on every failure. The queued path hands decryption,
 * parsing and error reporting to ResponseCallback with the JsonParser it is given. A small
 * code-to-message map serves ResultParser's logging.
 */
package unnamed;

import android.util.Log;

import com.callevex.resea.pay.error.PayFailException;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class PayHttpClient
{
	private PayHttpClient ( )
	{
	}

	/**
	 * Goes before, between and after the payload and the timestamp in the string that buildHeaders
	 * digests.
	 */
	private static final String signSeparator = StringDecoder2.decode("");

	/**
	 * Passed to AesCrypto2.encryptRsa to produce the signature header value.
	 */
	private static final String signKey = StringDecoder2.decode("");

	/**
	 * Set by the first getHttpClient call and reused by every later request.
	 */
	private static OkHttpClient httpClient;

	public static final PayHttpClient INSTANCE = new PayHttpClient();

	/**
	 * Tag for AppLog2 output here, and through getLogTag in ResponseCallback.
	 */
	private static final String logTag = StringDecoder2.decode("");

	/**
	 * Blocks on call.execute, so it must run off the UI thread. It returns null for a non-2xx
	 * status, a failed encryption or decryption, an I/O error or a parse error, and never throws.
	 */
	public final ItemBundle requestSync ( String path, String data, boolean encrypt )
	{
		if ( ! AppLog2.isEnabled() ) {}
		else
		{
			// Each log site picks one of two messages by comparing path with one decoded path; the
			// request is the same either way.
			if ( Intrinsics.areEqual(path, StringDecoder2.decode("")) )
			{
				AppLog2.debug(logTag, StringDecoder2.decode(""));
			}
			else
			{
				AppLog2.debug(logTag, StringDecoder2.decode(""));
			}
		}

		try
		{
			// buildCall encrypts and signs when encrypt is set. It throws PayFailException if
			// encryption fails, and the outer catch turns that into null.
			Call        call        = buildCall(path, data, encrypt);
			Response    response    = call.execute();

			// Only 2xx statuses are read; any other status returns null without touching the body.
			if ( response.isSuccessful() )
			{
				ResponseBody   body  = response.body();
				String  result      = body != null ? body.string() : null;

				if ( ! encrypt )
				{
					if ( ! AppLog2.isEnabled() ) {}
					else
					{
						if ( Intrinsics.areEqual(path, StringDecoder2.decode("")) )
							AppLog2.debug(logTag, StringDecoder2.decode("") + result);
						else
							AppLog2.debug(logTag, StringDecoder2.decode("") + result);
					}
				}
				else
					try
					{
						Intrinsics.checkNotNull(result);
						// Removes every occurrence of a fixed substring from the body before AES
						// decryption.
						String  decrypted   = AesCrypto2.decrypt( result.replace(StringDecoder2.decode(""), "") );
						Intrinsics.checkNotNull(decrypted);
						// A response that fails to decrypt is not parsed
						result = decrypted;

						if ( ! AppLog2.isEnabled() ) {}
						else
						{
							if ( Intrinsics.areEqual(path, StringDecoder2.decode("")) )
								AppLog2.debug(logTag, StringDecoder2.decode("") + result);
							else
								AppLog2.debug(logTag, StringDecoder2.decode("") + result);
						}
					}
					catch ( Exception e )
					{
						// Decryption failures are printed only when RequestExecutor allows it. The
						// raw body is never parsed as a fallback.
						if ( ! RequestExecutor.instance.isLoggable() ) {}
						else
						{
							e.printStackTrace();

							if ( ! AppLog2.isEnabled() ) {}
							else
							{
								if ( Intrinsics.areEqual(path, StringDecoder2.decode("")) )
									AppLog2.debug(logTag, StringDecoder2.decode("") + e.getMessage());
								else
									AppLog2.debug(logTag, StringDecoder2.decode("") + e.getMessage());
							}
						}

						return null;
					}

				Intrinsics.checkNotNull(result);
				return ItemBundle.PARSER.parse(result);
			}
			else
				return null;
		}
		catch ( Exception e )
		{
			// One catch covers I/O errors from execute, the encryption PayFailException and
			// ItemBundle parse errors alike.
			e.printStackTrace();
			if ( ! AppLog2.isEnabled() ) {}
			else
			{
				if ( Intrinsics.areEqual(path, StringDecoder2.decode("")) )
					AppLog2.debug(logTag, StringDecoder2.decode("") + e.getMessage());
				else
					AppLog2.debug(logTag, StringDecoder2.decode("") + e.getMessage());
			}
			return null;
		}
	}

	/**
	 * Encrypts on the caller's thread, then enqueues the call. OkHttp runs ResponseCallback on its
	 * own worker thread, so every listener may be called off the UI thread. If encryption fails,
	 * failure gets code -1 at once and nothing is sent.
	 */
	public final < T > void enqueueRequest (
			String            path,
			String            data,
			boolean           encrypt,
			PayCallback < T > payCallback,
			PayFailListener   payFailed,
			PayFailureListener      failure,
			JsonParser < T >  parser
	)
	{
		if ( ! AppLog2.isEnabled() ) {}
		else
		{
			if ( Intrinsics.areEqual(path, StringDecoder2.decode("")) )
				AppLog2.debug(logTag, StringDecoder2.decode(""));
			else
				AppLog2.debug(logTag, StringDecoder2.decode(""));
		}

		String
				json  = data;

		if ( ! encrypt ) {}
		else
		{
			try
			{
				json = AesCrypto2.encrypt(json);
			}
			catch ( Exception e )
			{
				if ( ! RequestExecutor.instance.isLoggable() ) {}
				else
				{
					e.printStackTrace();
					if ( ! AppLog2.isEnabled() ) {}
					else
					{
						if ( Intrinsics.areEqual(path, StringDecoder2.decode("")) )
							AppLog2.debug(logTag, StringDecoder2.decode(""));
						else
							AppLog2.debug(logTag, StringDecoder2.decode(""));
					}
				}

				failure.onPayFailure(new PayFailException(-1, StringDecoder2.decode("") + e.getMessage()));
				return;
			}
		}

		// The headers are signed over the already encrypted payload, so encryption has to come
		// first. The timestamp is read once here and serves as both the signing input and the
		// header value.
		Headers     headers     = buildHeaders(System.currentTimeMillis(), json, encrypt);
		RequestBody body        = buildFormBody(json, encrypt);
		if ( ! AppLog2.isEnabled() ) {}
		else
		{
			if ( Intrinsics.areEqual(path, StringDecoder2.decode("")) )
				AppLog2.debug(logTag, StringDecoder2.decode("") + buildUrl(path));
			else
				AppLog2.debug(logTag, StringDecoder2.decode("") + buildUrl(path));
		}

		// The single header call replaces any header of the same name that headers(...) already
		// set.
		Request     request     = new Request.Builder()
				.url(buildUrl(path))
				.headers(headers)
				.header(StringDecoder2.decode(""), StringDecoder2.decode(""))
				.post(body)
				.build();
		OkHttpClient    _client = getHttpClient();
		// path and encrypt travel with the callback so the matching response is logged and
		// decrypted the same way.
		Callback        _callback = new ResponseCallback(path, failure, payFailed, encrypt, payCallback, parser);
		_client.newCall(request).enqueue(_callback);
	}

	public final void requestAsync (
					                  String                      path,
					                  String                      data,
					                  boolean                  encrypt,
			                  PayCallback < TimedMessage > payCallback,
					                  PayFailListener                  payFailed,
					                  PayFailureListener                     failure
	)
	{
		// ResultParser turns the response text into a TimedMessage.
		enqueueRequest(path, data, encrypt, payCallback, payFailed, failure, new ResultParser());
	}

	public final void requestAsyncList (
					                       String                               path,
					                       String                               data,
					                       boolean                           encrypt,
			                       PayCallback < CacheEntry < ResourceKey > > payCallback,
					                       PayFailListener                           payFailed,
					                       PayFailureListener                              failure
	)
	{
		// ResultListParser yields a CacheEntry whose items are built by JsonObjectMapper.
		enqueueRequest(path, data, encrypt, payCallback, payFailed, failure, new ResultListParser());
	}

	/**
	 * Looks errCode up in a freshly built map. An unknown code, or one mapped to a blank message,
	 * falls back to a default; for example 6600 maps to "" and so gets the default.
	 */
	private final String errorMessage ( int errCode )
	{
		Map < Integer, String > mappings = errorCodeMap();

		String      result = mappings.get(errCode);

		if ( result == null || result.trim().isEmpty() )
			result = StringDecoder2.decode("");

		return result;
	}

	/**
	 * Static bridge that lets ResponseCallback and ResultParser reach the private logDebug.
	 */
	public static final void logDebugVia ( PayHttpClient o, String message )
	{
		o.logDebug(message);
	}

	/**
	 * Writes at Android's error level, and only while RequestExecutor reports logging on.
	 */
	private final void logDebug ( String message )
	{
		if ( ! RequestExecutor.instance.isLoggable() ) {}
		else
			Log.e(StringDecoder2.decode(""), message);
	}

	/**
	 * Unencrypted bodies get an extra field with an empty value ahead of the payload field. A null
	 * payload is sent as an empty string.
	 */
	private final RequestBody buildFormBody ( String data, boolean encrypt )
	{
		FormBody.Builder    builder = new FormBody.Builder();
		if ( ! encrypt )
			builder.add(StringDecoder2.decode(""), "");

		if ( data == null )
			data    = "";
		builder.add( StringDecoder2.decode(""), data );

		FormBody    form    = builder.build();

		return form;
	}

	/**
	 * Builds the same request as enqueueRequest but does not run it. An encryption failure is
	 * thrown as PayFailException with code -1 instead of going to a listener.
	 */
	private final Call buildCall ( String path, String data, boolean encrypt ) throws PayFailException
	{
		if ( ! encrypt ) {}
		else
		{
			try
			{
				data = AesCrypto2.encrypt(data);
			}
			catch ( Exception e )
			{
				if ( ! RequestExecutor.instance.isLoggable() ) {}
				else
				{
					e.printStackTrace();
					if ( ! AppLog2.isEnabled() ) {}
					else
					{
						if ( Intrinsics.areEqual(path, StringDecoder2.decode("")) )
							AppLog2.debug(logTag, StringDecoder2.decode("") + e.getMessage());
						else
							AppLog2.debug(logTag, StringDecoder2.decode("") + e.getMessage());
					}
				}

				throw new PayFailException(-1, StringDecoder2.decode("") + e.getMessage());
			}
		}

		Headers     headers     = buildHeaders(System.currentTimeMillis(), data, encrypt);
		RequestBody body        = buildFormBody(data, encrypt);

		Request     request     = new Request.Builder()
				.url(buildUrl(path))
				.headers(headers)
				.header(StringDecoder2.decode(""), StringDecoder2.decode(""))
				.post(body)
				.build();

		return getHttpClient().newCall(request);
	}

	/**
	 * Unencrypted requests get no headers; encrypted ones get four, in insertion order. For data
	 * abc and time 1000, the UTF-8 bytes of separator, abc, separator, 1000, separator are
	 * hex-digested. That digest, the timestamp, a fixed value and the encryptRsa output keyed by
	 * signKey become the headers.
	 */
	private final Headers buildHeaders ( long curTimeMillis, String data, boolean encrypt )
	{
		Map < String, String >  headersLike = new LinkedHashMap < String, String >();

		Headers             result;

		if ( ! encrypt )
			result = Headers.of();
		else
		{
			// Signature over the payload and the timestamp
			String      signStr     = signSeparator + data + signSeparator + curTimeMillis + signSeparator;
			Charset     utf8        = java.nio.charset.StandardCharsets.UTF_8;
			byte[]      signBytes   = signStr.getBytes(utf8);

			String      digest      = Digests.toHexDigest(signBytes);
			String      key         = signKey;
			String      encodedSign = AesCrypto2.encryptRsa(
			                                        StringDecoder2.decode(""),
			                                        key
			                                   );

			// Goes through logDebug, so it appears only when RequestExecutor logging is on.
			logDebug( StringDecoder2.decode("") + encodedSign );

			headersLike.put(StringDecoder2.decode(""), StringDecoder2.decode(""));
			headersLike.put(StringDecoder2.decode(""), String.valueOf(curTimeMillis));
			headersLike.put( StringDecoder2.decode(""), digest );
			headersLike.put( StringDecoder2.decode(""), encodedSign );

			result      = Headers.of(headersLike);
		}

		return result;
	}

	private final Map < Integer, String > errorCodeMap()
	{
		// Rebuilt on every lookup. Codes 6700 to 6708 map to decoded messages, and 6600 maps to an
		// empty string, which errorMessage treats as missing.
		Map < Integer, String > m = new LinkedHashMap < Integer, String >();

		m.put(6600, "");
		m.put(6700, StringDecoder2.decode(""));
		m.put(6701, StringDecoder2.decode(""));
		m.put(6702, StringDecoder2.decode(""));
		m.put(6703, StringDecoder2.decode(""));
		m.put(6704, StringDecoder2.decode(""));
		m.put(6705, StringDecoder2.decode(""));
		m.put(6706, StringDecoder2.decode(""));
		m.put(6707, StringDecoder2.decode(""));
		m.put(6708, StringDecoder2.decode(""));

		return m;
	}

	public static final String getLogTag()
	{
		return logTag;
	}

	/**
	 * Builds the client on first use with 30-second connect, write and read timeouts; later calls
	 * return the same instance.
	 */
	private final OkHttpClient getHttpClient()
	{
		if ( httpClient == null )
		{
			OkHttpClient.Builder    builder = new OkHttpClient.Builder();
			long _30sec = 30;
			TimeUnit _timeUnit = TimeUnit.SECONDS;

			httpClient = builder
					.connectTimeout(_30sec, _timeUnit)
					.writeTimeout(_30sec, _timeUnit)
					.readTimeout(_30sec, _timeUnit)
					.build();
		}

		OkHttpClient result = httpClient;
		Intrinsics.checkNotNull(result);

		return result;
	}

	public static final String errorMessageOf ( PayHttpClient o, int errCode )
	{
		return o.errorMessage(errCode);
	}

	/**
	 * A path with a certain prefix is taken as a full URL and only sanitized. Any other path is
	 * joined to AppConstants' app info, with a slash added unless that value already ends with a
	 * certain suffix. For example, with no matching suffix, path pay becomes appInfo, "/", pay
	 * before sanitizing.
	 */
	private final String buildUrl ( String path )
	{
		String      result;
		if ( path.startsWith(StringDecoder2.decode("")) )
		{
			result = UrlSanitizer.instance.sanitizeUrl( path );
		}
		else
		{
			StringBuilder     resultBuilder = new StringBuilder();

			String      appInfo     = AppConstants.instance.getAppInfo();
			if ( appInfo.endsWith(StringDecoder2.decode("")) )
				resultBuilder.append( appInfo ).append(path);
			else
				resultBuilder.append( appInfo ).append("/").append(path);

			result      = UrlSanitizer.instance.sanitizeUrl( resultBuilder.toString() );
		}

		return result
				;
	}
}
