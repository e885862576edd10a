// Stand-in for the platform's comparator interface (a java.util.Comparator of objects).
package com.ralnoro.util;

public interface Comparator extends java.util.Comparator {
}
