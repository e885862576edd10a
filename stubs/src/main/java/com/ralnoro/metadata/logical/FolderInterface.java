// Stand-in for the platform's com.ralnoro.metadata.logical.FolderInterface (metadata.logical): only the members this program calls.
package com.ralnoro.metadata.logical;

public interface FolderInterface extends LogicalObjectInterface {
}
