/*
 * Turns the OkHttp outcome of one queued payment request into listener calls. Transport errors
 * give -6 and non-2xx statuses give the HTTP status, both through failure. A blank body gives -4
 * through payFailed, and a decryption error gives -2. Otherwise the parser's result goes to
 * callback, while parse errors give -3 for JSONException and -5 for anything else.
 */
package unnamed;

import com.callevex.resea.pay.error.PayFailException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;

public final class ResponseCallback implements Callback
{
	final String                    path;
	final PayFailureListener                    failure;
	final PayFailListener                    payFailed;
	/**
	 * Has to match the flag the request was sent with, since it decides whether the body is
	 * decrypted.
	 */
	final boolean                 encrypt;
	/**
	 * Held as raw types, so the callback and parser must share one result type, as
	 * enqueueRequest's shared T ensures.
	 */
	final PayCallback callback;
	final JsonParser        parser;

	ResponseCallback (
			final String                         path,
			final PayFailureListener                      failure,
			final PayFailListener                        payFailed,
			final boolean                          encrypt,
			final PayCallback payCallback,
			final JsonParser                 parser
	)
	{
		super();
		this.path       = path;
		this.failure    = failure;
		this.payFailed  = payFailed;
		this.encrypt    = encrypt;
		this.callback   = payCallback;
		this.parser     = parser;
	}

	/**
	 * OkHttp calls this for connection, timeout and cancellation failures. Each becomes code -6
	 * with the exception's message.
	 */
	@Override
	public void onFailure ( Call call, IOException e )
	{
		if ( ! RequestExecutor.instance.isLoggable() ) {}
		else
		{
			e.printStackTrace();

			if ( Intrinsics.areEqual(path, StringDecoder2.decode("")) )
				AppLog2.debug(PayHttpClient.getLogTag(), StringDecoder2.decode("") + e.getMessage());
			else
				AppLog2.debug(PayHttpClient.getLogTag(), StringDecoder2.decode("") + e.getMessage());
		}

		PayFailException    ex      = new PayFailException(-6, e.getMessage());

		failure.onPayFailure(ex);
	}

	@Override
	public void onResponse ( Call call, Response response ) throws IOException
	{
		if (
				response.isSuccessful()
		)
		{
			ResponseBody    body    = response.body();
			// Reads the whole body at once. An IOException here leaves onResponse without
			// notifying any listener.
			String          data    = body != null ? body.string() : null;

			// A null or blank body goes to payFailed rather than failure, with code -4. No other
			// path in this class uses payFailed.
			if (
					data == null || data.trim().isEmpty()
			)
			{
				if ( ! RequestExecutor.instance.isLoggable() ) {}
				else
				{
					if ( Intrinsics.areEqual(path, StringDecoder2.decode("")) )
						AppLog2.debug(PayHttpClient.getLogTag(), StringDecoder2.decode(""));
					else
						AppLog2.debug(PayHttpClient.getLogTag(), StringDecoder2.decode(""));
				}

				PayFailException    ex      = new PayFailException(-4, StringDecoder2.decode(""));

				payFailed.onPayFailed(ex);
			}
			else
			{
				String      ctx     = data;
				if ( ! encrypt )
				{
					if ( ! AppLog2.isEnabled() ) {}
					else
					{
						if ( Intrinsics.areEqual(path, StringDecoder2.decode("")) )
							AppLog2.debug(PayHttpClient.getLogTag(), StringDecoder2.decode("") + ctx);
						else
							AppLog2.debug(PayHttpClient.getLogTag(), StringDecoder2.decode("") + ctx);
					}
				}
				else
				{
					try
					{
						// Strips and decrypts exactly as requestSync does.
						ctx =
								AesCrypto2.decrypt
								(
				                   ctx.replace(StringDecoder2.decode(""), "")
						        );
						Intrinsics.checkNotNull( ctx );

						if ( ! AppLog2.isEnabled() ) {}
						else
						{
							if ( Intrinsics.areEqual(path, StringDecoder2.decode("")) )
								AppLog2.debug(PayHttpClient.getLogTag(), StringDecoder2.decode("") + ctx);
							else
								AppLog2.debug(PayHttpClient.getLogTag(), StringDecoder2.decode("") + ctx);
						}
					}
					catch ( Exception e )
					{
						if ( ! RequestExecutor.instance.isLoggable() ) {}
						else
						{
							e.printStackTrace();

							if ( Intrinsics.areEqual(path, StringDecoder2.decode("")) )
								AppLog2.debug(PayHttpClient.getLogTag(), StringDecoder2.decode("") + e.getMessage());
							else
								AppLog2.debug(PayHttpClient.getLogTag(), StringDecoder2.decode("") + e.getMessage());
						}

						PayFailException    ex      =
													new PayFailException(
					                                     -2,
							                              StringDecoder2.decode("") + e.getMessage()
					                                );
						failure.onPayFailure(ex);
						return;
					}
				}

				// At this point ctx holds the plain response text, either decrypted or as
				// received.
				handleSuccess( ctx, response );
			}
		}
		else
		{
			if ( ! AppLog2.isEnabled() ) {}
			else
			{
				if ( Intrinsics.areEqual(path, StringDecoder2.decode("")) )
					AppLog2.debug(PayHttpClient.getLogTag(), StringDecoder2.decode("") + response.code() + StringDecoder2.decode("") + response.message());
				else
					AppLog2.debug(PayHttpClient.getLogTag(), StringDecoder2.decode("") + response.code() + StringDecoder2.decode("") + response.message());
			}

			// The HTTP status itself becomes the error code; for example, a 404 is reported with
			// its reason phrase.
			PayFailException    ex      =
										new PayFailException(
		                                     response.code(),
			                               response.message()
		                                );
			failure.onPayFailure(ex);
		}
	}

	/**
	 * Parsing and delivery share one try, so an exception thrown by onSuccess is also reported
	 * through failure. A JSONException gives -3 with a prefixed message, and anything else gives
	 * -5 with the bare message.
	 */
	private final void handleSuccess ( String data, Response response )
	{
		try
		{
			callback.onSuccess( parser.parse(data) );
		}
		catch
		(JSONException e)
		{
			PayFailException    ex;
			if ( ! RequestExecutor.instance.isLoggable() ) {}
			else
			{
				e.printStackTrace();
				// Writes through Android Log as well as AppLog2.
				PayHttpClient.logDebugVia(PayHttpClient.INSTANCE, StringDecoder2.decode("") + e.getMessage());
				if ( Intrinsics.areEqual(path, StringDecoder2.decode("")) )
					AppLog2.debug(PayHttpClient.getLogTag(), StringDecoder2.decode("") + e.getMessage());
				else
					AppLog2.debug(PayHttpClient.getLogTag(), StringDecoder2.decode("") + e.getMessage());
			}
			ex =         new PayFailException(-3, StringDecoder2.decode("") + e.getMessage());
			failure.onPayFailure(ex);
		}
		catch
		(java.lang.Exception e)
		{
			PayFailException    ex;
			if ( ! RequestExecutor.instance.isLoggable() ) {}
			else
			{
				e.printStackTrace();
				PayHttpClient.logDebugVia(PayHttpClient.INSTANCE, StringDecoder2.decode("") + e.getMessage());
				if ( Intrinsics.areEqual(path, StringDecoder2.decode("")) )
					AppLog2.debug(PayHttpClient.getLogTag(), StringDecoder2.decode("") + e.getMessage());
				else
					AppLog2.debug(PayHttpClient.getLogTag(), StringDecoder2.decode("") + e.getMessage());
			}
			ex =         new PayFailException(-5, e.getMessage());
			failure.onPayFailure(ex);
		}
	}
}
