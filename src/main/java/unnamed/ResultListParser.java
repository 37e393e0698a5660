/*
 * Parses response text into a CacheEntry whose items become ResourceKey values through the shared
 * JsonObjectMapper. PayHttpClient.requestAsyncList passes it in as the parser.
 */
package unnamed;

import org.json.JSONException;

public final class ResultListParser implements JsonParser < CacheEntry < ResourceKey > >
{
	ResultListParser ( )
	{
	}

	@Override
	public CacheEntry < ResourceKey > parse ( String data )
			throws JSONException
	{
		CacheEntry < ResourceKey >  result = CacheEntry.Companion.parse( data, JsonObjectMapper.INSTANCE );

		return result;
	}
}
