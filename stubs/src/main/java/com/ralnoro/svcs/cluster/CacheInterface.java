// Stand-in for the platform's com.ralnoro.svcs.cluster.CacheInterface: the cache the cluster's nodes share.
package com.ralnoro.svcs.cluster;

public interface CacheInterface {
}
