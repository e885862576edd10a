/*
 * Represents a single WebDAV file in the context tree, backed by a server-side File and optionally
 * by a NodeData key. Tomcat-facing reads go through a lazily built IrmFileResource, which calls
 * back into this context for the file, size and timestamps. When download tracking is enabled,
 * asking for the file with createNewIfNull set records the download, either against the top-level
 * flow instance (when a node data key is present) or as a URL under a read-only or personal FA.
 * Editability follows the inherited parent-walk rules, except for two config files under a
 * personal FA.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.export.DataImportExportService;
import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.webdav.facxt.IrmPersonalFaContext;
import com.ralnoro.solutions.risk.irm.server.webdav.flowcxt.IrmFlowInstanceContext;

import java.util.Arrays;

import org.apache.catalina.WebResource;

public class IrmFileContext extends IrmContext {
	protected File file;

	protected IrmFileResource resource = null;
	/**
	 * Set only by the constructor that takes NodeData; its presence decides that a download is
	 * tracked as flow data rather than as an FA file.
	 */
	protected Long nodeDataKey = null;

	public File getFile() {
		return this.file;
	}
	/**
	 * @param file the file to set
	 */
	public void setFile(File file) {
		this.file = file;
	}

	/**
	 * Get data file. 
	 * @param createNewIfNull	when true, the user download is tracked.
	 */
	public File getFile(boolean createNewIfNull) {
    	
		// Tracking happens before the file is returned, so every download-style lookup is recorded
		// even if the file turns out to be null.
		if (createNewIfNull && DataImportExportService.isTrackingUserDownload()) {
    		trackUserDownload();
    	}
    	
    	return this.getFile();
    }

    protected void trackUserDownload() {
    	if (!DataImportExportService.isTrackingUserDownload())
    		return;

    	// Any failure while recording is caught and logged at debug level only, so tracking can
    	// never break the download itself.
    	try {
	    	if (nodeDataKey != null){ 
		        // Track the flow file download.
				IrmFlowInstanceContext topLevelFlowInstCxt = IrmWebdavServlet.findTopLevelParentFlowInstanceContext(parentContext);
	    		if (topLevelFlowInstCxt != null) {
		            logger.debug("Recording download of data under flow instance (via WebDAV). path: " + getPath()
		            		+ ", instance key: " + topLevelFlowInstCxt.getFlowInstKey() 
		            		+ ", data key: "+ nodeDataKey 
		            		+ ", user: " + IrmWebdavServlet.getInstance().getCurrentUserId());

		            DataImportExportService.saveDownloadTrackingInformation(topLevelFlowInstCxt.getFlowInstKey(), nodeDataKey.longValue(), IrmWebdavServlet.getInstance().getCurrentUserId());
	    		} else {
		            logger.warn("Failed to find top level parent flow instance context in recording flow data download. Path: " 
		            		+ getPath() 
		            		+ ", data key: "+ nodeDataKey 
		            		+ ", user: " + IrmWebdavServlet.getInstance().getCurrentUserId());
	    		}
	        } else {
	        	IrmContext faCxt = findParentContextByTypeList(Arrays.asList(IrmContextType.READONLYFA, IrmContextType.PERSONALFA));
	        	
	        	if (faCxt != null) {
	        		// PA/FA folder. Track FA file download unless it's under one of the system folders below.
	        		int faCxtPathLength = faCxt.getPath().length();
	        		String pathUnderFa = getPath().substring(faCxtPathLength);
	        		if (!pathUnderFa.startsWith("/source/") && !pathUnderFa.startsWith("/jobflow/") 
	        				&& !pathUnderFa.startsWith("/doc/") && !pathUnderFa.startsWith("/config/") 
	        				&& !pathUnderFa.startsWith("/input_area/") && !pathUnderFa.startsWith("/client_scripts/")
	        				&& !pathUnderFa.startsWith("/client_packages/")) {
	        			// The recorded key is the full WebDAV URL, built from the servlet's
	        			// context URL, the "/irmwebdav" segment and this context's path.
	        			String url = IrmWebdavServlet.getInstance().getUrlToContext() + "/irmwebdav" + getPath();

	        			logger.debug("Recording download of data under FA (via WebDAV). URL: " + url);
	    	            DataImportExportService.saveDownloadTrackingInformation(url, IrmWebdavServlet.getInstance().getCurrentUserId());
	        		}
	        	} else {
		            logger.warn("Unexpected data in recording user download - " + getPath() + ". Expected data in PA or FA.");
	        	}
	        }
    	} catch(Exception e) {
            logger.debug("Caught exception in recording user data download.", e);
    		// Ignore the failure of tracking download.
    	}
    }

	public boolean isDirectory() {return false; }
	public boolean isFile() {return true; }

	public IrmFileContext(String name, String path, IrmContext parentCxt, File file) {
		super(IrmContextType.FILE, name, path, parentCxt);
		setFile(file);
		// Overridden below to do nothing, so file contexts keep a null child list.
		buildChildContextList();
	}

	public IrmFileContext(String name, String path, IrmContext parentCxt, File file, NodeData data) {
		super(IrmContextType.FILE, name, path, parentCxt);
		
		nodeDataKey = data.getKey();
		
		setFile(file);

		buildChildContextList();
		
		logger.debug("IrmFolderContext " + getPath() + " isEditable=" + isEditable() + ", areAllChildFilesAndFoldersEditable=" + areAllChildFilesAndFoldersEditable());
	}
	

	public void buildChildContextList() {
		// do nothing
	}
	
	/**
	 * The resource is created once and cached, so any content set on it with setContent persists
	 * across later calls.
	 */
	public WebResource getResourceOrDirCxt() {
		if (resource == null) {
			resource = new IrmFileResource(this);
		}
		return resource;
	}
	
	public long getLastModified() {
		if (file != null) {
			// With no file attached, the inherited value 0 is returned.
			return file.lastModified();
		} else {
			return super.getLastModified();
		}
	}

	/**
	 * No separate creation time is kept, so creation is reported as the last-modified time.
	 */
	public long getCreation() {
		return getLastModified();
	}


	public long getContentLength() {
		if (file != null) {
			return file.length();
		} else {
			// Falls back to the inherited -1, meaning the length is unknown.
			return super.getContentLength();
		}
	}
	

	public boolean isEditable() {
		
		//the two exceptional files under config, must be editable, only under Personal FA
		String myPath = getPath();
		// These two files count as editable only when the grandparent is a personal FA, e.g.
		// "/u/pfa/config/libnames.txt" with parent "config" and grandparent "pfa"; in every other
		// case the general rules apply.
		if (myPath.endsWith("/config/libnames.txt") || myPath.endsWith("/config/macrovarload.txt")) {
			IrmContext parent = getParentContext();
			IrmContext gParent = parent == null? null: parent.getParentContext();
			if (gParent != null && gParent instanceof IrmPersonalFaContext) {
				return true;
			}
		}
		
		return super.isEditable();
	}
	
	public IrmFileResource getFileResource() {
		return (IrmFileResource)getResourceOrDirCxt();
	}
	
}
