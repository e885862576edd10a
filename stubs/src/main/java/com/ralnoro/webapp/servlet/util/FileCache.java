// Stand-in for the platform web-app cache of file contents by path or URL.
package com.ralnoro.webapp.servlet.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileCache {

	private final Map<String, String> files = new ConcurrentHashMap<String, String>();

	/** The cached content; null when the file is not cached. */
	public String findFile(String key) {
		return files.get(key);
	}

	public void addFile(String key, String content) {
		if (content != null) {
			files.put(key, content);
		}
	}
}
