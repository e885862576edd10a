/*
 * Immutable snapshot describing one cache: its name, entry count, optional key description,
 * validity window, hit count and last use time. Providers build these and CacheStatisticsRequestor
 * collects them. The timestamps and keyInfo may be null, and toString leaves those fields out.
 */
package com.ralnoro.solutions.odcs.metadata;

import java.sql.Timestamp;

/**
 * Information about a cache.
 */
public class CacheStatistics {
    private String name;
    private int size;
    private String keyInfo;
    private Timestamp validFrom;
    private Timestamp validTo;
    private int hits;
    private Timestamp lastUsed;
    /**
     * The parameter order puts keyInfo before size, which differs from the field order above.
     */
    public CacheStatistics(String name, String keyInfo, int size, Timestamp validFrom, Timestamp validTo, int hits, Timestamp lastUsed) {
        this.name = name;
        this.size = size;
        this.keyInfo = keyInfo;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.hits = hits;
        this.lastUsed = lastUsed;
    }
    public int getHits() {
        return hits;
    }
    public String getKeyInfo() {
        return keyInfo;
    }
    public String getName() {
        return name;
    }
    public int getSize() {
        return size;
    }
    public Timestamp getValidFrom() {
        return validFrom;
    }
    public Timestamp getValidTo() {
        return validTo;
    }
    public Timestamp getLastUsed() {
        return lastUsed;
    }
    /**
     * Example: name "X", size 5, hits 2 and every nullable field null gives "X size=5 hits=2".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(name);
        sb.append(" size=").append(size);
        if (keyInfo != null) {
            sb.append(" keyInfo=").append(keyInfo);
        }
        if (validFrom != null) {
            sb.append(" validFrom=").append(validFrom);
        }
        if (validTo != null) {
            sb.append(" validTo=").append(validTo);
        }
        sb.append(" hits=").append(hits);
        if (lastUsed != null) {
            sb.append(" lastUsed=").append(lastUsed);
        }
        return sb.toString();
    }
} // end of CacheStatistics
