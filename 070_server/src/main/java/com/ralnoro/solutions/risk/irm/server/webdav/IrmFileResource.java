/*
 * Adapts an IrmFileContext to Tomcat's WebResource for file reads and uploads. Name, size,
 * timestamps and the file itself are always delegated to the context. An in-memory byte array set
 * through setContent takes precedence over the file when an input stream is opened; otherwise the
 * context's file is streamed, or an empty stream is returned when there is none. Uploads copy an
 * incoming stream into the context's file.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileInputStream;
import com.ralnoro.solutions.risk.irm.server.io.FileOutputStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.cert.Certificate;
import java.util.jar.Manifest;

import org.apache.catalina.webresources.AbstractResource;
import org.apache.commons.codec.Charsets;
import org.apache.commons.io.IOUtils;
import org.apache.juli.logging.Log;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IrmFileResource extends AbstractResource {

	static final Logger logger = LogManager.getLogger(IrmFileResource.class);

	protected IrmFileContext cxt;
	private byte[] content;

	public IrmFileResource(IrmFileContext context) {
		// Uses the context's own resource root and webapp path, so the resource maps to the same
		// WebDAV URL as its context.
		super(context.getWebResourceRoot(), context.getWebappPath());
		cxt = context;
	}

	public File getFile() {
		return cxt.getFile();
	}

	public boolean exists() {
		return true;
	}
	
	public boolean isVirtual() {
		return false;
	}
	
	public boolean isDirectory() {
		return false;
	}
	
	public boolean isFile() {
		return true;
	}
	
	public boolean delete() {
		return false;
	}

	public String getName() {
		return cxt.getName();
	}
	
	public long getCreation() {
		return cxt.getCreation();
	}
	
	public long getLastModified() {
		return cxt.getLastModified();
	}

	public long getContentLength() {
		return cxt.getContentLength();
	}

	public String getCanonicalPath() {
        try {
			File file = cxt.getFile();
			if (file == null)
				return null;
			else
				return file.getCanonicalPath();
		} catch (IOException ioe) {
	        if (logger.isDebugEnabled()) {
	            // A canonical-path failure is reported only when debug logging is on, and the
	            // caller gets null as it would for a missing file.
	            logger.debug(sm.getString("fileResource.getCanonicalPathFail", cxt.getName()), ioe);
	        }
	        return null;
		}
	}
	
	public boolean canRead() {
		return true;
	}

	public final byte[] getContent() {
		return content;
	}

	/**
	 * Once set, this content is served instead of the file until it is cleared with null.
	 */
	public void setContent(byte[] content) {
		this.content = content;
	}

	protected InputStream doGetInputStream() {
		try {
			InputStream is;
			byte[] bContent = getContent();
			if (bContent != null) {
				is = new ByteArrayInputStream(bContent);
			} else {
				// Calling getFile(true) may record a user download and, in subclasses, create the
				// file; the stream is then opened on the plain getFile() result.
				if (cxt.getFile(true) != null) { // may create the file if the physical file does not exist yet.
					is = new FileInputStream(cxt.getFile());
				} else {//return empty stream
					is = new ByteArrayInputStream("".getBytes(Charsets.UTF_8));
				}
			}
			return is;
		} catch (Exception e) {
			logger.warn("Caught exception when construct input stream for resource " + cxt.getName(), e);
			return null;
		}
	}

	public Certificate[] getCertificates() {
		return null;
	}

	public Manifest getManifest() {
		return null;
	}

	protected Log getLog() {
		return null;
	}
	
	public void uploadContent(InputStream inputStream) {
		FileOutputStream os = null;
		File file = getFile();
		// With no file, the upload is only logged and no exception is raised, so the caller gets
		// no failure signal and the input stream is left open.
		if (file != null) {
			try {
				os = new FileOutputStream(file);
				// Streams are closed only on success. If the copy throws, both stay open and the
				// exception is logged and rethrown to the caller.
				IOUtils.copy(inputStream, os);
				inputStream.close();
				os.close();
			} catch (Exception e) {
				logger.error("Caught exception when upload content for " + file.getPath(), e);
				throw new RuntimeException("Failed to upload content for " + file.getPath(), e);
			}
		} else {
			logger.error("Unexpected null file to stream the content.");			
		}
	}

	/*
	 * Utility for URLs generation
	 */
	public URL getURL() {
		// No URL or code base is offered for these resources.
		return null;
	};

	public URL getCodeBase() {
		return null;
	}

}
