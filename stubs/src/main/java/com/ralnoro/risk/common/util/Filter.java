// Stand-in for the risk platform's item filter.
package com.ralnoro.risk.common.util;

public interface Filter<T> {
    boolean accept(T item);
}
