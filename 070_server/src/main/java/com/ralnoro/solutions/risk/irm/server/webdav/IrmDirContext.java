package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import org.apache.log4j.Logger;
import org.apache.naming.NamingContextEnumeration;
import org.apache.naming.NamingEntry;
import org.apache.naming.resources.BaseDirContext;
import org.apache.naming.resources.Resource;
import org.apache.naming.resources.ResourceAttributes;

/**
 * Class implementing an IRM directory context. It extends Tomcat's BaseDirContext.
 **/
public class IrmDirContext extends BaseDirContext {
	
	public enum IrmContextType {
		ROOT,
		USER,
		BASEDATE,
		CONFIGSET,
		ENTITY,
		ENTITYROLE,
		CATEGORY,
		FLOWDEFINITION,
		FLOWINSTANCE,
		SUBFLOW,
		NODE,
		LIB,
		FOLDER,
		FILE
	}
	
	static final Logger logger = Logger.getLogger(IrmDirContext.class);
	
    private IrmContextType type;
    private String name;
    private String path;
	
	protected IrmDirContext parentContext;
	protected ArrayList<IrmDirContext> childContextList;
	
	   // ----------------------------------------------------- Instance Variables

    private boolean readOnly = true;
    
    public boolean isReadOnly() {
        return (readOnly);
    }
    
    /**
     * Two contexts are equal when their paths are equal. hashCode is not overridden to match, so
     * these contexts should not be used as hash keys that rely on this equality.
     */
    public boolean equals(Object obj) {
    	if ( obj == null ) return false;
    	
    	if ( ! (obj instanceof IrmDirContext) ) return false;
    	
    	return path.equals(((IrmDirContext)obj).getPath());
    }
		
	// Constructors, default
	public IrmDirContext() {
	}
	
	// Constructors, parameterized
	public IrmDirContext(IrmContextType type, String name, String path, IrmDirContext parentCxt) {
	    // The path doubles as the docBase, which getRelativeName and getNameInNamespace read.
	    setDocBase(path);
		this.type = type;
		this.parentContext = parentCxt;
		this.name = name;
		this.path = path;
	}
	
	public IrmContextType getType() {
	    return type;
	}
	
	public String getName() {
		return name;
	}
	
	public String getPath() {
		return path;
	}
	
    public File getFile() {
        return null;        
    }
    
    /**
     * Returns the last path segment, e.g. "/u/2020/cfg" gives "cfg"; a null docBase gives "".
     */
    public String getRelativeName() {
        int index = -1;
        if (docBase != null) {
            index = docBase.lastIndexOf('/');
        }
        if (index >= 0) {
            return (docBase.substring(index + 1));
        } else {
            return "";
        }
    }

	protected IrmDirContext getParentContext() {
		return parentContext;
	}
	
	protected void buildChildContextList() {
		childContextList = new ArrayList<IrmDirContext> ();
	}
	
	/**
	 * Linear search by name; returns the first match or null.
	 */
	protected IrmDirContext getChildContextByName(String name) {
		for (IrmDirContext cxt : getChildContextList()) {
			if (cxt.getName().equals(name)) {
				return cxt;
			}
		}
		return null;
	}
	
	public List<IrmDirContext> getChildContextList() {
		return childContextList;
	}
	    

  public void unbind(String name)
          throws NamingException {
      throw new NamingException("Unsupported method unbind.");
  }


  public void rename(String oldName, String newName)
          throws NamingException {
      throw new NamingException("Unsupported method rename.");
  }


  public void destroySubcontext(String name)
          throws NamingException {
      throw new NamingException("Unsupported method destroySubcontext.");
  }


  public Object lookupLink(String name)
          throws NamingException {
      throw new NamingException("Unsupported method lookupLink.");
  }


  /**
   * Retrieves the full name of this context within its own namespace.
   */
  public String getNameInNamespace()
          throws NamingException {
      return (docBase);
  }


  public void modifyAttributes(String name, int mod_op, Attributes attrs)
          throws NamingException {
      throw new NamingException("Unsupported method modifyAttributes.");
  }


  public void modifyAttributes(String name, ModificationItem[] mods)
          throws NamingException {
      throw new NamingException("Unsupported method modifyAttributes.");
  }


  /**
   * Binding is ignored.
   */
  public void bind(String name, Object obj, Attributes attrs)
          throws NamingException {
  }


  /**
   * Rebinding is ignored.
   */
  public void rebind(String name, Object obj, Attributes attrs)
          throws NamingException {
  }


  public DirContext createSubcontext(String name, Attributes attrs)
          throws NamingException {
      throw new NamingException("Unsupported method createSubcontext.");
  }


  /**
   * Schemas are not supported.
   * 
   * @throws OperationNotSupportedException always
   */
  public DirContext getSchema(String name)
          throws NamingException {
      throw new OperationNotSupportedException();
  }


  /**
   * Schemas are not supported.
   * 
   * @throws OperationNotSupportedException always
   */
  public DirContext getSchemaClassDefinition(String name)
          throws NamingException {
      throw new OperationNotSupportedException();
  }

  /**
   * Searching is not supported.
   * 
   * @return always null
   */
  public NamingEnumeration<SearchResult> search(String name, Attributes matchingAttributes, String[] attributesToReturn)
          throws NamingException {
      return null;
  }


  /**
   * Searching is not supported.
   * 
   * @return always null
   */
  public NamingEnumeration<SearchResult> search(String name, Attributes matchingAttributes)
          throws NamingException {
      return null;
  }


  /**
   * Searching is not supported.
   * 
   * @return always null
   */
  public NamingEnumeration<SearchResult> search(String name, String filter, SearchControls cons)
          throws NamingException {
      return null;
  }


  /**
   * Searching is not supported.
   * 
   * @return always null
   */
  public NamingEnumeration<SearchResult> search(String name, String filterExpr, Object[] filterArgs, SearchControls cons)
          throws NamingException {
      return null;
  }
  
  // ---------------------------------------------------------------- Protected Methods
  
  
  /**
   * Return resource attributes.
   *
   * @param name Resource name
   * @return Resource attributes
   * @exception NamingException if an Exception occurs, Naming Exception will be thrown
   */
  protected Attributes doGetAttributes(String name, String[] attrIds)
  throws NamingException {
    // The context may be null when the name is not found; IrmResourceAttributes then has no file,
    // so its times are -1.
    return (new IrmResourceAttributes(IrmWebdavServlet.getInstance().doSearchIrmContext(name)));
  }

  /**
   * Lookup an object. Return a resource for a file, otherwise the found context.
   *
   * @param name Relative path to the object to be found
   * @return the object that has been looked up
   */
  protected Object doLookup(String name) {
	// FILE contexts are wrapped as Resources, with the Excel and filtered dataset subclasses
	// checked before the plain file; any other context, or null, is returned as is.
	IrmDirContext result = IrmWebdavServlet.getInstance().doSearchIrmContext(name);
	if ( result != null && result.type == IrmContextType.FILE ) {
		if (result instanceof IrmSasToExcelContext) {
			return new IrmSasToExcelFileResource((IrmSasToExcelContext) result);
		}
		if (result instanceof IrmSasFilteredContext) {
		    return new IrmSasFilteredFileResource((IrmSasFilteredContext) result);
		}
		File file = result.getFile();
		return new FileResource(file);
	} 
	return result;
  }  
  
  protected ConcurrentHashMap<String, IrmDirContext> getContextMapForCurrentUser() {
	  return IrmWebdavServlet.getInstance().getContextMapForCurrentUser();
  }

  /**
   * Throws NullPointerException when the path is not found, and may return null if the child list
   * was never built.
   */
  protected List<IrmDirContext> dolistIrmContext(String path) {
	IrmDirContext cxt = IrmWebdavServlet.getInstance().doSearchIrmContext(path);
	return cxt.getChildContextList();
  }
  
  protected List<NamingEntry> doListBindings(String name)
          throws NamingException {

	List<NamingEntry> entries = new ArrayList<NamingEntry>();
	IrmDirContext irmContext = IrmWebdavServlet.getInstance().doSearchIrmContext(name);
	// An unknown name or a FILE context yields an empty list rather than null, so list() never
	// reaches its NameNotFoundException branch.
	if ( irmContext != null && irmContext.type != IrmContextType.FILE ) {
		List<IrmDirContext> list = dolistIrmContext(name);
		NamingEntry entry = null;
		Object object = null;
		for (IrmDirContext childCxt : list) {
			object = null;
			if (childCxt.type != IrmContextType.FILE) {
				object = childCxt;
			} else {
			    if (childCxt instanceof IrmSasToExcelContext) {
				object = new IrmSasToExcelFileResource((IrmSasToExcelContext) childCxt);
			    } else if (childCxt instanceof IrmSasFilteredContext) {
			        object = new IrmSasFilteredFileResource((IrmSasFilteredContext) childCxt);
			    } else {
			    	File file = childCxt.getFile();
			        object = new FileResource(file);
			    }
			}
			// Each entry is named by its last path segment, not its full path.
			entry = new NamingEntry(childCxt.getRelativeName(), object, NamingEntry.ENTRY);
			entries.add(entry);
		}
		return entries;
	} 
	return entries;
  }
  
  /**
   * Return the real path.
   *
   * @param name The path to the file
   */
  protected String doGetRealPath(String name) {
	return null;
  }

  /**
   * Returns an enumeration of the names bound in this naming context. 
   *
   * @param name The name of the context to list
   * @return an enumeration of the names bound in this naming context.
   * @exception NamingException if an entry cannot be found
   */
  public NamingEnumeration<NameClassPair> list(String name)
          throws NamingException {

      List<NamingEntry> bindings = doListBindings(name);

      if (bindings != null) {
          return new NamingContextEnumeration(bindings.iterator());
      }

      throw new NameNotFoundException
          (sm.getString("resources.notFound", name));

  }

  /**
   * Wrapper object for source files.
   */
  protected static class FileResource extends Resource {

      protected File file;

      public FileResource(File file) {
    	  this.file = file;
      }

      /**
       * Content accessor.
       *
       * @return InputStream
       */
      public InputStream streamContent() throws IOException {
    	  // Opens a new stream on the file only when no in-memory content is set; otherwise the
    	  // base Resource handles it.
    	  if ((binaryContent == null) && (file != null)) {
    		  inputStream = new FileInputStream(file);
    		  return inputStream;
    	  }
    	  return super.streamContent();
      }
  }
  
  /**
   * Wrapper object for SAS dataset files.
   */
  protected static class IrmSasToExcelFileResource extends Resource {

      IrmSasToExcelContext context;

      public IrmSasToExcelFileResource(IrmSasToExcelContext cxt) {
    	  this.context = cxt;
      }

      /**
       * Content accessor.
       *
       * @return InputStream
       */
      public InputStream streamContent() throws IOException {
    	  // The true argument is passed on every read, so the Excel file is fetched again on each
    	  // request; a null file logs an error and returns a null stream.
    	  File excelFile = context.dataSet.getExcelFile(true);
    	  if ( excelFile != null ) {
	    	  if ((binaryContent == null) && (excelFile != null)) {
	    		  inputStream = new FileInputStream(excelFile);
	    		  return inputStream;
	    	  }
	    	  return super.streamContent();
    	  }
    	  logger.error("Unexpected null excel file.");
    	  return null;
      }
  }
  
    /**
     * Wrapper object for filtered SAS dataset files.
     */
    protected static class IrmSasFilteredFileResource extends Resource {

        IrmSasFilteredContext context;

        public IrmSasFilteredFileResource(IrmSasFilteredContext cxt) {
            this.context = cxt;
        }

        /**
         * Content accessor.
         *
         * @return InputStream
         */
        public InputStream streamContent() throws IOException {
            File filteredFile = context.dataSet.getFilteredFile(true);
            // The filtered file is stored back on the context before the null check, so a null
            // result also clears it there.
            context.setFile(filteredFile);
            if ( filteredFile != null ) {
                if ((binaryContent == null) && (filteredFile != null)) {
                    inputStream = new FileInputStream(filteredFile);
                    return inputStream;
                }
                return super.streamContent();
            }
            logger.error("Unexpected null filtered SAS dataset file.");
            return null;
        }
    }  

    
    /**
     * Resource attributes of an IRM context.
     */
    protected static class IrmResourceAttributes extends ResourceAttributes{
    	
    	private static final long serialVersionUID = 1L;
    	private IrmDirContext context;
    	
    	public IrmResourceAttributes(IrmDirContext cxt) {
    		this.context = cxt;
    		// These calls run first while file is still null, so they set the times to -1; the
    		// calls after the file is chosen set the real values.
    		getCreation();
    		getLastModified();
    		if ( cxt != null ) {
	    		if (cxt instanceof IrmSasToExcelContext) {
	    			// The false argument is passed when only attributes are needed, unlike the
	    			// true used by the streaming resources.
	    			this.file = ((IrmSasToExcelContext) cxt).getFile(false);
	    		} else if (cxt instanceof IrmSasFilteredContext) {
	    		    this.file = ((IrmSasFilteredContext)cxt).getFile(false);
	    		} else {
	    			this.file = cxt.getFile();
	    		}
    		}
    		// Do again in case file is non-null above.
    		getCreation();
    		getLastModified();
    	}
    	
    	// File object used for short circuited property lookups
        protected File file = null;
        
        // Flag which indicates if the file has already been accessed
        protected boolean accessed = false;
        
        // Canonical path of the underlying file. Lazy evaluation
        protected String canonicalPath = null;

        /**
         * Is this resource a collection?
         */
        public boolean isCollection() {
        	// Files should always return false, as should filtered datasets. Sas-2-Excel datasets are 
        	// also considered as files for this purpose.
        	return ! context.getType().equals(IrmContextType.FILE);
        }



        /**
         * Return the length of the file.
         */
        public long getContentLength() {
            // -1 means not yet known, so a missing file is checked again on every call.
            if (contentLength != -1L) {
                return contentLength;
            }
            if (file != null) {
                contentLength = file.length();
            } else {
            	contentLength = -1L;
            }
            return contentLength;
        }



        /**
         * Return the creation time of the file.
         */
        public long getCreation() {
            // The creation time is taken from the last-modified time, since only that value is
            // read from the file.
            if (file != null) {
                creation = file.lastModified();
            } else {
            	creation = -1L;
            }
            return creation;
        }


        /**
         * Return the creation date of the file.
         */
        public Date getCreationDate() {
        	long c = getCreation();
        	if (c == -1L) {
        		return null;        		
        	}
            return new Date(c);
        }


        /**
         * Return the last modified date of the file.
         */
        public long getLastModified() {
            if (file != null) {
                lastModified = file.lastModified();
            } else {
            	lastModified = -1L;
            }
            return lastModified;
        }


        /**
         * Return the last modified date of the file.
         */
        public Date getLastModifiedDate() {
        	long lastM = getLastModified();
        	if ( lastM == -1L ) {
        		return null;
        	}
            return new Date(lastM);
        }


        /**
         * Return the name of the file, without the leading path.
         */
        public String getName() {
            if (name == null) {
                // Throws NullPointerException when the name is unset and there is no file.
                name = file.getName();
            }
            return name;
        }
        

        /**
         * Return the resource type, as a String.
         */
        public String getResourceType() {
            if (isCollection()) {
                return ("<collection/>");
            } else {
                return ("getcontenttype");
            }
        }
        

        /**
         * Canonical path of the underlying file. Lazy evaluation
         */
        public String getCanonicalPath() {
            if (canonicalPath == null) {
            	try {
	            	if (file != null) {
	            		canonicalPath = file.getCanonicalPath();
	            	}
            	} catch (IOException ioe) {
            		logger.debug("Caught IOException when checking canonical path for " + context.getName());
            	}
            }
            return canonicalPath;
        }
        
    }
    
}
