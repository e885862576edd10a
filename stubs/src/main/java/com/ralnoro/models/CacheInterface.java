// Stand-in for the maker's com.ralnoro.models.CacheInterface: a cache that holds the values it reads from a secondary source.
package com.ralnoro.models;

public interface CacheInterface extends StaticCacheInterface
{
}
