/*
 * Immutable cache entry holding a name, a timestamp and metadata. It is created only through its
 * nested builder, whose build call rejects a missing timestamp, while name and metadata may stay
 * null. equals and hashCode cover all three fields.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

final class FileCacheEntry
extends CacheEntry2
{
	private final String name;
	private final long timestamp;
	private final Metadata metadata;
	
	@Override
	@NonNull
	public long getTimestamp()
	{
		return timestamp;
	}
	
	private FileCacheEntry
	(
		@Nullable String name,
		long timestamp,
		@Nullable CacheEntry2.Metadata metadata)
	{
		this.name = name;
		this.timestamp = timestamp;
		this.metadata = metadata;
	}
	
	@Override
	@Nullable
	public String getName()
	{
		return name;
	}
	
	@Override
	@Nullable
	public CacheEntry2.Metadata getMetadata()
	{
		return metadata;
	}
	
	@Override
	public String toString()
	{
		return
			Strings2.decode("")
			+ this.name
			+ Strings2.decode("")
			+ this.timestamp
			+ Strings2.decode("")
			+ this.metadata
			+ Strings2.decode("");
	}
	
	@Override
	public boolean equals(Object o)
	{
		// Any CacheEntry2 can compare equal, not only this class, since fields are read through
		// the getters. A null name or metadata matches only null.
		return
		(	(o
				== (this))
			|| (o
				instanceof CacheEntry2)
				&&  ((this.name == null)
					? (((CacheEntry2)o).getName()
						== null)
						: (this.name.equals
							(((CacheEntry2)o)
								.getName())))
				&& (this.timestamp
					== ((CacheEntry2)o)
						.getTimestamp())
				&&  ((this.metadata == null)
					? (((CacheEntry2)o).getMetadata()
						== null)
						: (this.metadata.equals
							(((CacheEntry2)o)
								.getMetadata()))));
	}
	
	@Override
	public int hashCode()
	{
		int hash = 1;
		hash *= 1000003;
		hash ^=
			(this.name == null)
			? 0
			: (this.name
				.hashCode());
		hash *= 1000003;
		// The long timestamp is folded by xoring its high half into it, and the compound
		// assignment keeps the low 32 bits. For example, 0x1_00000005 gives 5 ^ 1 = 4.
		hash ^=
			(this.timestamp
				>>> 32)
				^ (this.timestamp);
		hash *= 1000003;
		hash ^=
			(this.metadata == null)
			? 0
			: (this.metadata
				.hashCode());
		
		return hash;
	}
	
	static final class FileCacheEntryBuilder
	extends CacheEntry2.Builder
	{
		/**
		 * Boxed so that null means the timestamp was never set, which build checks.
		 */
		private Long timestamp;
		private String name;
		private CacheEntry2.Metadata metadata;
		
		@Override
		public CacheEntry2.Builder setTimestamp(long timestamp)
		{
			this.timestamp = timestamp;
			
			return this;
		}
		
		@Override
		public CacheEntry2.Builder setName(String name)
		{
			this.name = name;
			
			return this;
		}
		
		@Override
		public Builder setMetadata(Metadata metadata)
		{
			this.metadata = metadata;
			
			return this;
		}
		
		@Override
		public CacheEntry2 build()
		{
			String missing =
				("");
			// Only the timestamp is required; if it is missing, build throws IllegalStateException
			// instead of creating an entry.
			if (this.timestamp == null)
			{
				missing +=
					Strings2.decode("");
			}
			if (! missing.isEmpty())
			{
				throw
					new IllegalStateException
					(Strings2.decode("")
						+ missing);
			}
			return
				new FileCacheEntry
				(	this.name,
					this.timestamp,
					this.metadata);
		}
	}
}
