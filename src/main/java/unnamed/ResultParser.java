/*
 * Parses response text into a TimedMessage. When logging is on and the message has an empty label
 * but a payload id, it also logs the mapped error message.
 */
package unnamed;

import org.json.JSONException;

public final class ResultParser implements JsonParser < TimedMessage >
{
	ResultParser ( )
	{
	}

	@Override
	 public TimedMessage parse ( String data )
			throws JSONException
	{
		final TimedMessage m    = TimedMessage.PARSER.parse(data);

		if ( ! RequestExecutor.instance.isLoggable() ) {}
		else
		{
			if ( m.isLabelEmpty() && ! m.isPayloadIdEmpty() )
			{
				int errCode;

				TimedMessage.Payload    p = m.getPayload();

				String      code;
				// The payload id is read as a decimal error code, so "6701" selects that entry of
				// PayHttpClient's map, and a missing id gives 0 and the default message. A
				// non-numeric id throws NumberFormatException, which ResponseCallback reports as
				// -5.
				if (
						p != null && ( code = p.getId() ) != null
				)
					errCode = Integer.parseInt( code );
				else
					errCode = 0;

				PayHttpClient.logDebugVia(
				                   PayHttpClient.INSTANCE,
				                    PayHttpClient.errorMessageOf(
				                                      PayHttpClient.INSTANCE,
				                                      errCode
				                               )
				             );
				// Logging never changes the result; the same message is returned on both paths.
				return m;
			}
		}

		return    m;
	}
}
