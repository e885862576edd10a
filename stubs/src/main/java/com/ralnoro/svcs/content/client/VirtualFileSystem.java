// Stand-in for the platform's virtual file system of the content server: the folders it is given (a Spring property), in memory.
package com.ralnoro.svcs.content.client;

import java.util.ArrayList;
import java.util.List;

public class VirtualFileSystem implements VirtualFileSystemInterface {

	private final List<String> folderPaths = new ArrayList<String>();

	/** The folders; each path's parent folders are made too. */
	public synchronized void setFolderPaths(List<String> paths) {
		folderPaths.clear();
		for (String path : paths)
			addFolder(path);
	}

	public synchronized void addFolder(String path) {
		int slash = path.lastIndexOf('/');
		if (slash > 0)
			addFolder(path.substring(0, slash));
		if (!folderPaths.contains(path))
			folderPaths.add(path);
	}

	public synchronized List<String> getFolderPaths() {
		return new ArrayList<String>(folderPaths);
	}
}
