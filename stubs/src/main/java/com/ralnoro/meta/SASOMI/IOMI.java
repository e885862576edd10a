// Stand-in for the maker's metadata server object interface: the handle of a metadata connection.
package com.ralnoro.meta.SASOMI;

public interface IOMI {
}
