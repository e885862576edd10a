package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.webdav.facxt.IrmPersonalFaContext;

import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentMap;
import java.util.jar.Manifest;

import org.apache.catalina.WebResource;
import org.apache.catalina.webresources.AbstractResource;
import org.apache.juli.logging.Log;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * One node of the WebDAV folder tree, served to Tomcat as a resource. Its webapp path comes from
 * type, name and parent, and directory paths end with a slash.
 */
public class IrmContext extends AbstractResource implements Serializable {

	
	private static final long serialVersionUID = 1L;

	public static enum IrmContextType {
		ROOT,//top level webdav folder - isDirectory() returns true. /
		USER, //P_xxxx - PA's root folder in webdav. /xxx
		BASEDATE,
		CONFIGSET,
		ENTITY, //under entity there is entity role
		ENTITYROLE,
		CATEGORY, //catalog under entity config set
		FLOWDEFINITION,
		FLOWINSTANCE,
		SUBFLOW,
		NODE,
		LIB,
		FOLDER, //the folder under config or entity roles/entity or LIB
		FILE, //the file of any
		JOBFLOWS,	//root folder of job flows
		FAS, //root folder of share FA's
		READONLYFA, //read-only share FA  
		PERSONALFA; //read-write share FA
	};
	public static enum IrmContextPermission {
		UNKNOWN, // UNKNOWN means the permission will be determined by UserPermissionManager, as:
				 //  1. The default permission (based on parents).
				 //  2. Unless explicitly granted permission to the context. 
		READONLY, // the context is readonly.
		READWRITE // the context is read-write.
	};

	private IrmContextType type;

	//name i.e. for context "/user" the name is "user"
	private String name;
	
	private IrmContextPermission permissionFlag = IrmContextPermission.UNKNOWN;
	
	protected IrmContext parentContext; // parent context
	private ArrayList<IrmContext> childContextList;
	
	private boolean listed = true;
	
	static final Logger logger = LogManager.getLogger(IrmContext.class);

	static public Logger getLogger() {return logger;};

	public static ConcurrentMap<String, IrmContext> getContextMapForCurrentUser() {
		return IrmWebdavServlet.getInstance().getContextMapForCurrentUser();
	}
	
	/**
	 * Remove all child contexts from contextMap.
	 */
	protected void removeChildContextsFromMap() {
		// Recursion goes depth first over expanded children only. Contexts that were never
		// expanded have a null list and contribute no entries.
		ConcurrentMap<String, IrmContext> cxtMap = getContextMapForCurrentUser();

		List<IrmContext> childList = getChildContextList();
		if (childList == null) { // not expanded yet
			return; // nothing to remove.
		}
		
		for (IrmContext childCxt : childList) {
			cxtMap.remove(childCxt.getPath());
			
			// remove its child contexts.
			childCxt.removeChildContextsFromMap();
		}
		
	}
	
	/**
	 * ROOT maps to "/" and USER to "/name/". Every other type keeps the given path and adds a
	 * trailing slash unless it is a FILE. Under JOBFLOWS everything after the first segment is
	 * lower-cased, so "/P_Ab/Flow/X" becomes "/P_Ab/flow/x/".
	 */
	private static String makeNormalizePath(IrmContextType type, String name, String path, IrmContext parentCxt) {
		String normalizedPath;
		
		if (type.equals(IrmContextType.ROOT)) {
			normalizedPath = "/";
		} else if (type.equals(IrmContextType.USER)) {
			normalizedPath = "/" + name + "/";
		} else {
			normalizedPath = path;

			// Job Flow paths are system defined path and converted to lower case.
			if ((parentCxt != null) && (parentCxt.findParentContextByType(IrmContextType.JOBFLOWS) != null)) {
				// Special jobflows handling, Convert Job Flow names to lower case.
				// Note: path starts with '/', so the search for the next '/' starts at index 1.
				int i = path.indexOf('/', 1);
				// A path with no second slash (i is -1) is left as it is, so a top-level segment
				// is never lower-cased here.
				if (i > 0) {
					String p1 = path.substring(0, i);
					String p2 = path.substring(i).toLowerCase();
					normalizedPath = p1 + p2;
				}
			}

			if (!type.equals(IrmContextType.FILE)) {
				normalizedPath = normalizedPath + '/';
			}
		}

		return normalizedPath;
	}
	
	/**
	 * Constructor.
	 * Note: For Job Flows, name is retrieved from db and case may be different than lower case. path is always lower case.
	 * 
	 * @param type
	 * @param name - node name, original name, not always lower case.
	 * @param path - context path. All path's are lower case if under Job Flows folder.
	 * @param parentCxt
	 */
	public IrmContext(IrmContextType type, String name, String path, IrmContext parentCxt) {
		// Always set webappPath to the path of IRM WebDAV Context even when file is physically on a remote server. 
		// This webappPath will be used to map to/from file path and WebDAV URL.
		super(IrmWebdavServlet.getInstance().getResourceRoot(), makeNormalizePath(type, name, path, parentCxt));
		
		// Job Flow names. convert Job Flows node names to lower case.
		// The Job flow node names in the db are not case sensitive but are case preserving.
		// So, converting names to lower case in db and in our space names, but the original name is kept as node.name.
		String normalizedName = name;
		// USER names keep their case even under JOBFLOWS, in line with the path rule that leaves
		// the first segment alone.
		if (!type.equals(IrmContextType.USER)) {
			if ((parentCxt != null) && (parentCxt.findParentContextByType(IrmContextType.JOBFLOWS) != null)) {
				//This context is under jobflows folder in webdav. 
				normalizedName = name.toLowerCase();
			}
		}
		this.name = normalizedName;
		this.type = type;
		parentContext = parentCxt;//webdav folder tree structure
	}
	
	public IrmContextPermission getPermissionFlag() {
		return permissionFlag;
	}


	public void setPermissionFlag(IrmContextPermission permissionFlag) {
		this.permissionFlag = permissionFlag;
	}

	private boolean isInPfaEditableFileList(IrmContext cxt) {
		// personal FA: check if it is in the editable file list
		IrmContext pCxt = findParentContextByType(IrmContextType.PERSONALFA);
		if (pCxt == null)
			return false;
		
		IrmPersonalFaContext pfaCxt = (IrmPersonalFaContext)pCxt;
		// The match is on the exact path without a trailing slash, as returned by getPath.
		return pfaCxt.getEditableFiles().contains(cxt.getPath());
	}
	
	/**
	 * The flag on this context wins first, then the personal FA editable list, then this context's
	 * own blanket rule. After that the parents are walked up to the root.
	 */
	public boolean isEditable() {
		if (getPermissionFlag().equals(IrmContextPermission.READWRITE))
			return true;
		
		if (getPermissionFlag().equals(IrmContextPermission.READONLY))
			return false;
		
		if(isInPfaEditableFileList(this))
			return true;
		
		if (areAllChildFilesAndFoldersEditable())
			return true;
		
		//no permission check found on myself, go upward to the root to find out... 
		IrmContext p = getParentContext();
		while(p != null) {
			// A READONLY ancestor stops the walk before any higher ancestor can grant edit rights.
			// A READWRITE flag on an ancestor is not consulted here.
			if (p.getPermissionFlag().equals(IrmContextPermission.READONLY)) //permission set to readonly should not be bypassed 
				return false;

			if (p.areAllChildFilesAndFoldersEditable()) 
				return true;
			p = p.getParentContext();
		}


		return false;
	}
	
	public boolean canCreateNewChildFolder(String childName) {
		//for now, we do not allow creating any new folder, in General.
		return false;
	}
	
	public boolean canCreateNewChildFile(String childName) {
		return false;
	}
	
	public boolean canDeleteChildFolder(String childName) {
		//for now, we do not allow delete any folder, in General.
		return false;
	}
	
	public boolean canDeleteChildFile(String childName) {
		return false;
	}
	
	protected boolean areAllChildFilesAndFoldersEditable() {
		return false;
	}
	
	protected boolean areAllChildFilesAndFoldersEditable(String folderUnderMe) {
		return false;
	}

	/**
	 * This compares this context's webapp path (with a trailing slash for directories) to the
	 * other context's webapp path. hashCode uses the same webapp path.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		
		if (!(obj instanceof IrmContext))
			return false;
		
		return getWebappPath().equals(((IrmContext) obj).getWebappPath());
	}

	@Override
	public int hashCode() {
		return getWebappPath().hashCode();
	}

	public IrmContextType getType() {
		return type;
	}

	public void setType(IrmContextType type) {
		this.type = type;
	}

	public String getPath() {
		String path = getWebappPath();
		// "/a/b/" becomes "/a/b", and the root "/" stays "/".
		if (path.endsWith("/") && (path.length() > 1)) // all path's end with slash  except root "/"
			return path.substring(0, path.length() - 1);
		else
			return path;
	}

	public File getFile() {
		return null;
	}

	public String getRelativeName() {
		return getName();
	}
	
	public IrmContext getParentContext() {
		return parentContext;
	}

	/**
	 * Build child context list.
	 */
	public void buildChildContextList() {
		// Default - do nothing except allocating the list.
		childContextList = new ArrayList<>();
	}

	/**
	 * Get a child context by name.
	 * @param name
	 * @return
	 */
	public IrmContext getChildContextByName(String name) {
		
		// This throws NullPointerException if buildChildContextList has not run, because the list
		// starts out null.
		for (IrmContext cxt: getChildContextList()) {
			if (cxt.getName().equals(name)) {
				return cxt;
			}
		}

		return null;
	}

	/**
	 * @return the childContextList
	 */
	public List<IrmContext> getChildContextList() {
		return childContextList;
	}

	/**
	 * @param childContextList
	 *            the childContextList to set
	 */
	public void setChildContextList(ArrayList<IrmContext> childContextList) {
		this.childContextList = childContextList;
	}

	public boolean isDirectory() {
		return true;
	}

	public boolean exists() {
		return true;
	}
	
	public boolean isUnderPersonalFa() {
		return (findParentContextByType(IrmContextType.PERSONALFA) != null);
	}

	public WebResource getResourceOrDirCxt() {
		return this;
	}

	public IrmContext findParentContextByTypeList(List<IrmContextType> contextTypeList) {
		IrmContext parent = this;
		// The search starts at this context itself, so a context of a matching type returns
		// itself. It returns null when no ancestor matches.
		while (parent != null && !contextTypeList.contains(parent.getType())) {
			parent = parent.getParentContext();
		}

		return parent;
	}
	
	public IrmContext findParentContextByType(IrmContextType contextType) {
		return findParentContextByTypeList(Arrays.asList(contextType));
	}
	
	protected Log getLog() {
		return null;
	}
	
	public boolean isVirtual() {
		return false;
	}
	public boolean isFile() {
		return false;
	}
	public boolean delete() {
		return false;
	}
	public String getName() {
		return name;
	}
	
	public String getCanonicalPath() {
		return null;
	}
	public boolean canRead() {
		return true;
	}
	public byte[] getContent() {
		return null;
	}

	/*
	 * Utility for URLs generation
	 */
	public URL getURL() {
		return null;
	};

	public URL getCodeBase() {
		return null;
	}

	public Certificate[] getCertificates() {
		return null;
	}

	public Manifest getManifest() {
		return null;
	}

	protected InputStream doGetInputStream() {
		return null;
	}

	public long getLastModified() {
		return 0;
	}

	public long getCreation() {
		return 0;
	}
	
	public long getContentLength() {
		return -1;
	}

	/**
	 * Adds a child context.
	 */
	public void addChildContext(IrmContext cxt, ConcurrentMap<String, IrmContext> cxtMapIn) {
		// The base class refuses to add children. Container subclasses must override this.
		throw(new IllegalArgumentException("Method addChildContext should be implemented by subclasses."));
	}

	/**
	 * Deletes the child context.
	 * 
	 * @param cxt
	 * @return
	 */
	public IrmContext deleteChildContext(IrmContext cxt) {
		throw(new IllegalArgumentException("Method deleteChildContext should be implemented by subclasses."));
	}

	/**
	 * Find out if direct children of this context is listed on demand or not.
	 * @return true if children are listed on demand. Otherwise false.
	 */
	public boolean isListOnDemand() {
		return false;
	}

	// ------------------
	// Start - Section of methods for List on demand
	// ------------------

	/**
	 * If this context's children have been listed already.
	 * @return
	 */
	public boolean isListed() {
		return listed;
	}

	/**
	 * If this context's direct children have been listed or not. Note: This does not mean all sub child contexts are listed
	 * if this context is listed.
	 * @param listed
	 */
	public void setListed(boolean listed) {
		// This records only the direct children. Logging happens only for list-on-demand contexts.
		this.listed = listed;
		if (isListOnDemand() && logger.isDebugEnabled()) {
			logger.debug("Context was " + (listed ? "" : "not ") + "expanded. path: " + getPath());
		}
	}

	/**
	 * Create a file named childName under this context if not yet created. 
	 * The IrmContext, node and webdav file are created.
	 * 
	 * @param childName
	 * @return the newly created or existing file context.
	 */
	public IrmFileContext createNewChildFileContext(String childName) {
		throw(new IllegalArgumentException("This method should be implemented by IrmFolderConext and should not be called on this context " + getPath()));
	}

	/**
	 * Create a folder named childName under this context if not yet created. 
	 * The IrmContext, node and webdav physical folder are created as well.
	 * 
	 * @param childName
	 * @return the newly created or existing folder context.
	 */
	public IrmFolderContext createNewChildFolderContext(String childName) {
		throw(new IllegalArgumentException("This method should be implemented by IrmFolderConext and should not be called on this context " + getPath()));
	}

	// ------------------
	// End - Section of methods for List on demand
	// ------------------

}
