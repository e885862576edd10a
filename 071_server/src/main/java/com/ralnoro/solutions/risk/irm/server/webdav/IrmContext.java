package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.io.File;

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
import org.apache.log4j.Logger;

/**
 * Node of the WebDAV context tree exposed as a Tomcat WebResource. Every context reports itself as
 * an existing, readable directory unless a subclass overrides this.
 */
public class IrmContext extends AbstractResource implements Serializable {  

    public static enum IrmContextType {
        ROOT, USER, BASEDATE, CONFIGSET, ENTITY, ENTITYROLE, CATEGORY, FLOWDEFINITION, FLOWINSTANCE, SUBFLOW, NODE, LIB, FOLDER, FILE, JOBFLOWS, FAS,
        READONLYFA, PERSONALFA


    }
    
    public static enum IrmContextPermission
    {
        UNKNOWN, READONLY, READWRITE
    }


	private static final long serialVersionUID = 1L;
	private IrmContextType type;
	private String name;
	protected IrmContext parentContext;
	private ArrayList<IrmContext> childContextList;
	private IrmContextPermission permissionFlag = IrmContextPermission.UNKNOWN;
	private boolean listed = true;
	static final Logger logger = Logger.getLogger(IrmContext.class);
	
	
	public static Logger getLogger() {
        return logger;
    }
	
	/**
	 * Helper method of getting context map for current thread's user.
	 * @return webdav map for current context's user.
	 */
	public static ConcurrentMap<String, IrmContext> getContextMapForCurrentUser() {
		return IrmWebdavServlet.getInstance().getContextMapForCurrentUser();
	}
	
	/**
	 * Builds the webapp path handed to AbstractResource. ROOT gives "/", USER gives "/name/", and
	 * every type other than FILE ends with "/". Under a JOBFLOWS ancestor, everything after the
	 * first segment is lowercased, so "/Bob/Flows/A" becomes "/Bob/flows/a/".
	 */
	private static String makeNormalizePath(IrmContextType type, String name, String path, IrmContext parentCxt) {
		String normalizedPath = null;
		if (type.equals(IrmContextType.ROOT)) {
			normalizedPath = "/";
		}
		else if (type.equals(IrmContextType.USER)) {
			normalizedPath = "/" + name + "/";
		}
		else {
			normalizedPath = path;
			if (parentCxt != null && parentCxt.findParentContextByType(Arrays.asList(IrmContextType.JOBFLOWS)) != null) {
				// get the first folder from Job Flows
				int i = path.indexOf('/', 1);
				if (i > 0) {
					String p1 = path.substring(0, i);
					String p2 = path.substring(i).toLowerCase();
					normalizedPath = p1 + p2;
				}
			}
			if (!type.equals(IrmContextType.FILE)) {
				normalizedPath = normalizedPath + "/";
			}
		}
		return normalizedPath;
	}
	

	/**
	 * The servlet instance must already exist, because the resource root is read before any field
	 * is set.
	 */
	public IrmContext(IrmContextType type, String name, String path, IrmContext parentCxt) {
		
		super(IrmWebdavServlet.getInstance().getResourceRoot(), makeNormalizePath(type, name, path, parentCxt));

		String normalizedName = name;
		// Names below a JOBFLOWS ancestor are lowercased, matching the lowercased path, so that
		// child lookups by name agree with the path.
		if (!type.equals(IrmContextType.USER) && parentCxt != null
		        && parentCxt.findParentContextByType(Arrays.asList(IrmContextType.JOBFLOWS)) != null) {
            normalizedName = name.toLowerCase();
		}
		this.name = normalizedName;
		this.type = type;
		this.parentContext = parentCxt;
	}
	
	public IrmContextPermission getPermissionFlag() {
		return this.permissionFlag;
	}
	
	protected void setPermissionFlag(IrmContextPermission permissionFlag) {
		this.permissionFlag = permissionFlag;
	}
	
	/**
     * Determine if this context is editable or not Returns true if current
     * context is within an editable context.
     * 
     * @return
     */
    public boolean isEditable() {

        if (getPermissionFlag().equals(IrmContextPermission.READWRITE)) {
            return true;
        } else if (getPermissionFlag().equals(IrmContextPermission.READONLY)) {
            return false;
        } else if (areAllChildFilesAndFoldersEditable()) {
            return true;
        }
        // check parent(s)
        for (IrmContext p = this.getParentContext(); p != null; p = p.getParentContext()) {
            if (p.getPermissionFlag().equals(IrmContextPermission.READONLY)) {
                return false;
            } else if (p.areAllChildFilesAndFoldersEditable()) {
                return true;
            }
        }
        return false;
    }
	
	/**
     * Created new child context. If allowed can change context internal data
     * structure
     * 
     * @param childName
     * @return
     */
    public boolean canCreateNewChildFolder(String childName) {
        return false;
    }

	/**
     * Created new child file. If allowed can change context internal data
     * structure
     * 
     * @param childName
     * @return
     */
    public boolean canCreateNewChildFile(String childName) {
        return false;
    }

	/**
	 * Determines if a child context can be deleted or not. If allowed can change context internal data structure.
	 * @param childName
	 * @return
	 */
	public boolean canDeleteChildFolder(String childName) {
		return false;
	}
	
    /**
     * Determines if a child file can be deleted or not. If allowed can change context internal data structure.
     * @param childName
     * @return
     */
    public boolean canDeleteChildFile(String childName) {
        return false;
    }
    
	protected boolean areAllChildFilesAndFoldersEditable() {
		return false;
	}
	
	
	/**
	 * equals() implemented to compare only context path.
	 */
	@Override
    public boolean equals(Object obj) {
		if (obj == null) return false;
		if (!(obj instanceof IrmContext)) return false;
		// Compares the trimmed paths of both contexts.
		// hashCode is not overridden.
		return this.getPath().equals(((IrmContext)obj).getPath());
	}

	public IrmContextType getType() {
		return type;
	}

	public void setType(IrmContextType type) {
		this.type = type;
	}

	/**
	 * Strips the trailing slash, except for the root "/". For example, "/Bob/" becomes "/Bob".
	 */
	public String getPath() {
		String path =  getWebappPath();
		if (path.endsWith("/") && path.length() > 1) {
			path = path.substring(0, path.length() - 1);
		}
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
	 * Override by sub-class
	 */
	public void buildChildContextList() {
		childContextList = new ArrayList<IrmContext>();
	}

	/**
	 * Returns the first child whose name matches exactly, which is case-sensitive.
	 * buildChildContextList must have run first, otherwise the list is null and this throws.
	 */
	public IrmContext getChildContextByName(String name) {
		for (IrmContext cxt : getChildContextList()) {
			if (cxt.getName().equals(name)) {
				return cxt;
			}
		}
		return null;
	}
	public List<IrmContext> getChildContextList() {
		return childContextList;
	}

	public void setChildContextList(ArrayList<IrmContext> childContextList) {
		this.childContextList = childContextList;
	}
	
	public boolean isDirectory() {
		return true;
	}
	
	public boolean exists() {
		return true;
	}

	
	public WebResource getResourceOrDirCxt() {
	    return this;
	}
	
	/**
     * Find the first parent context with specified type(s)
     * If no parent context with specified types, return null.
     * @param contextTypeList
     * @return
     */
    public IrmContext findParentContextByType(List<IrmContextType> contextTypeList)
    {
        // The search includes this context itself, so a context of a listed type returns itself.
        IrmContext parent = this;
        while (parent != null && !contextTypeList.contains(parent.getType()))
        {
            parent = parent.getParentContext();
        }
        return parent;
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

	@Override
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

    
    public URL getURL() {
        return null;
    }

    
    public URL getCodeBase() {
        return null;
    }

    
    public Certificate[] getCertificates() {
        return null;
    }

    
    public Manifest getManifest() {
        return null;
    }

    @Override
    protected InputStream doGetInputStream() {
        return null;
    }

    
    protected Log getLog() {
        return null;
    }
    
    @Override
    public long getLastModified() {
        return 0;
    }
    @Override
    public long getCreation() {
        return 0;
    }
    
    @Override
    public long getContentLength() {
        // A value of -1 reports the content length as unknown.
        return -1;
    }
    
    /**
     * Should be implemented by sub-classes
     * @param cxt
     * @param cxtMapIn
     */
	public void addChildContext(IrmContext cxt, ConcurrentMap<String, IrmContext> cxtMapIn) {
		throw new IllegalArgumentException("Method addChildContext should be implemented by subclasses.");
	}

	/**
     * Should be implemented by sub-class
     * @param cxt
     * @return
     */
	public IrmContext deleteChildContext(IrmContext cxt) {
		throw new IllegalArgumentException("Method deleteChildContext should be implemented by subclasses.");
	}

	public boolean isListOnDemand() {
		return false;
	}

	public boolean isListed() {
		return listed;
	}

	/**
	 * Only contexts that are listed on demand log the change, and only at debug level.
	 */
	public void setListed(boolean listed) {
		this.listed = listed;
		if (isListOnDemand() && logger.isDebugEnabled()) {
		    logger.debug("Context was " + (listed ? "" : "not ") + "expanded. path: " + getPath());
		}
	}
	
	 /**
     * Should be implemented by sub-classes
     * @param childName
     */
	public IrmFileContext createNewChildFileContext(String childName) {
		throw new IllegalArgumentException("This method should be implemented by IrmFolderConext and should not be called on this context " + getPath());
	}
	
	/**
     * Should be implemented by sub-classes
     * @param childName
     */
	public IrmFolderContext createNewChildFolderContext(String childName) {
		throw new IllegalArgumentException("This method should be implemented by IrmFolderConext and should not be called on this context " + getPath());
	}
	
	
	

}
