/*
 * Turns one JSON object into a ResourceKey from three string fields and one int field.
 * ResultListParser passes the shared INSTANCE to CacheEntry parsing.
 */
package unnamed;

import org.json.JSONObject;

final class JsonObjectMapper extends LambdaBase < ResourceKey > implements Transform < JSONObject, ResourceKey >
{
	public static final JsonObjectMapper INSTANCE = new JsonObjectMapper();

	JsonObjectMapper ( )
	{
		super(1);
	}

	@Override
	public final ResourceKey invoke ( JSONObject item )
	{
		// A null item gives a key of three nulls and zero. An object that lacks a field gets
		// optString's empty string or optInt's zero for it.
		return new ResourceKey(
				   item != null ? item.optString(StringDecoder2.decode("")) : null,
				    item != null ? item.optString(StringDecoder2.decode("")) : null,
				     item != null ? item.optString(StringDecoder2.decode("")) : null,
				      item != null ? item.optInt(StringDecoder2.decode("")) : 0
		);
	}
}
