// Stand-in for the platform's content server (WebDAV) client: the items and folders in memory, for the life of the JVM.
package com.ralnoro.svcs.dav.client;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps items and folders in static collections shared by all instances for the JVM's life, keyed
 * "path/fileName"; create adds the item's folder and its parents, and stored and returned contents
 * are copies.
 */
public class DAVContentService implements DAVContentServiceInterface {

	private static final Map<String, byte[]> ITEMS = new ConcurrentHashMap<String, byte[]>();
	private static final Set<String> FOLDERS = ConcurrentHashMap.newKeySet();

	private String davFileServletURL = "http://localhost/SASContentServer/servlet/davfileservlet";

	private static String key(ContentDTO item) {
		return item.getPath() + "/" + item.getFileName();
	}

	public boolean folderExists(ContentDTO item) {
		return FOLDERS.contains(item.getPath());
	}

	public boolean contentExists(ContentDTO item) {
		return ITEMS.containsKey(key(item));
	}

	public ContentDTO getItem(ContentDTO item) throws DAVContentException {
		byte[] contents = ITEMS.get(key(item));
		if (contents == null)
			throw new DAVContentException("No item " + key(item));
		ContentDTO found = new ContentDTO();
		found.setPath(item.getPath());
		found.setFileName(item.getFileName());
		found.setType(item.getType());
		found.setDocType(item.getDocType());
		found.setContents(contents.clone());
		return found;
	}

	public void create(ContentDTO item) {
		createFolderPath(item);
		ITEMS.put(key(item), item.getContents() == null ? new byte[0] : item.getContents().clone());
	}

	public void delete(ContentDTO item) {
		ITEMS.remove(key(item));
	}

	public void createFolderPath(ContentDTO item) {
		for (String path = item.getPath(); path != null && path.length() > 0; path = path.substring(0, Math.max(path.lastIndexOf('/'), 0)))
			FOLDERS.add(path);
	}

	public void removeAllItems(ContentDTO item, boolean recursive) {
		String prefix = item.getPath() + "/";
		for (String key : ITEMS.keySet())
			if (key.startsWith(prefix) && (recursive || key.indexOf('/', prefix.length()) < 0))
				ITEMS.remove(key);
	}

	public String getDavFileServletURL() {
		return davFileServletURL;
	}

	public void setDavFileServletURL(String url) {
		this.davFileServletURL = url;
	}
}
