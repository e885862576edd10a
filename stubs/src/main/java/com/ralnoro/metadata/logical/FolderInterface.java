// Stand-in for the maker's logical folder.
package com.ralnoro.metadata.logical;

public interface FolderInterface extends LogicalObjectInterface {
}
