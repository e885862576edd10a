// Stand-in for the maker's comparator interface.
package com.ralnoro.util;

public interface Comparator extends java.util.Comparator {
}
