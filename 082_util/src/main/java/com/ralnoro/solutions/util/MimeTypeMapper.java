package com.ralnoro.solutions.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 *  This class provides a way to map file extensions to mime types and vice versa.
 */
public class MimeTypeMapper {
	
	private Map extensionToMime = new HashMap();
	private Map mimeToExtension = new HashMap();
	private static final Logger logger = Logger.getLogger(MimeTypeMapper.class);
	private static final String DEFAULT_TYPE = "application/octet-stream";
	
	/** singleton instance. */
	private static MimeTypeMapper instance;

	/**
	 * A failed load is only logged; the instance still exists with empty maps, so every lookup
	 * then returns null.
	 */
	private MimeTypeMapper() 
	{
		super();
		try {
			loadMap();
		} catch (IOException e) {
			logger.fatal("Failed to load mime type map: " + e.getMessage(), e);
		}
	}
	/**
	 * @return the singleton instance of this class.
	 */
	public static MimeTypeMapper getInstance()
	{
		synchronized(MimeTypeMapper.class) {
			if(instance == null)
			{
				// Created once under the class lock, so concurrent first callers share one
				// instance.
				instance = new MimeTypeMapper();
			}

			return instance;
		}
	}
	
	
	
	/**
	 * Returns the mime type of the given file name.
	 * @param fileName The filename to determine the mimetype for
	 * @return the mimetype for that file
	 */
	public String getMimeType(String fileName) {
		// Only the text after the last dot counts, so "a.tar.gz" looks up "gz"; a name with no dot
		// gives null.
		int lastDot = fileName.lastIndexOf(".");
		if(lastDot < 0)
			return null;
		return getMimeTypeFromExtension(fileName.substring(lastDot + 1));
	}
	
	/**
	 * @param extension the extension to use
	 * @return the mimetype for files with the given extension
	 */
	public String getMimeTypeFromExtension(String extension) {
		// extension == ext but ignorecase
		String lowerCaseExt = extension.toLowerCase();
		String mime = (String)extensionToMime.get(lowerCaseExt);
		return mime;
	}
	
	/**
	 * @param mimeType the mime type to use
	 * @return the extension for a file with the given mime type
	 */
	public String getExtension(String mimeType) {
		return (String)mimeToExtension.get(mimeType);
	}

	/** 
	 * @return The registered default mime type.
	 */
	public String getDefaultMimeType() {
		return DEFAULT_TYPE;
	}
	

	private void loadMap() throws IOException {
		// A missing resource gives null here and fails later with NullPointerException, not
		// IOException; the reader is never closed.
		InputStream mapFile = MimeTypeMapper.class.getResourceAsStream("/META-INF/mime.types");
		InputStreamReader rdr = new InputStreamReader(mapFile);
		BufferedReader in = new BufferedReader(rdr);
		String line;
		while((line = in.readLine()) != null) {
			if(line.startsWith("#"))
				continue;
			// A blank line makes nextToken throw NoSuchElementException, and a line with only a
			// mime type does the same for the extension.
			StringTokenizer stok = new StringTokenizer(line);
			String mime = stok.nextToken();
			String ext = stok.nextToken().toLowerCase();
			extensionToMime.put(ext, mime);
			// Only the first extension maps back to the mime type; the later put for a repeated
			// mime type replaces the earlier one.
			mimeToExtension.put(mime, ext);
			while(stok.hasMoreTokens()) {
				String ext2 = stok.nextToken();
				if(ext2.length() == 0)
					continue;
				// Additional extensions are not lowercased, unlike the first, so an uppercase one
				// there cannot be found by the lowercased lookup.
				extensionToMime.put(ext2, mime);
			}
		}
	}
}
