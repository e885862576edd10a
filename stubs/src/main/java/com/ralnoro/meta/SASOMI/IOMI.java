// Stand-in for the maker platform class com.ralnoro.meta.SASOMI.IOMI (members the project calls only).
package com.ralnoro.meta.SASOMI;

public interface IOMI {
    public default void _release() {  }
}
