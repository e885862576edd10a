// Stand-in for the platform's virtual file system of the content server: the paths of its folders.
package com.ralnoro.svcs.content.client;

import java.util.List;

public interface VirtualFileSystemInterface {

	/** The paths of the folders ("/Users/analyst/My Folder"), parents before their children. */
	List<String> getFolderPaths();
}
