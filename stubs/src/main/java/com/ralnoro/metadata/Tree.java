// Stand-in for the maker's metadata type: a folder tree, as seen by every metadata API.
package com.ralnoro.metadata;

public interface Tree {
}
