package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.File;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdObjectStore;
import com.ralnoro.metadata.MdStore;
import com.ralnoro.metadata.MetadataUtil;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.ServiceComponent;
import com.ralnoro.metadata.Tree;
import com.ralnoro.solutions.itms.omil.Adapter;
import com.ralnoro.solutions.itms.omil.ITMSFactory;
import com.ralnoro.solutions.itms.omil.ITMSUtil;
import com.ralnoro.solutions.itms.omil.ProcessXML;
import com.ralnoro.solutions.itms.omil.TemplateTable;

import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.List;

/**
 * Generic data object for template tables.
 */
public class TemplateTableXMLDO extends DataObject {

	/**
	 * Assigned to TextRole property of proxy object.
	 */
    public static String TEXTROLE = "TemplateTableXML";	

    public static final String RECOMMENDED = "Recommended";
    public static final String RECOMMENDEDTYPE = "RecommendedType";

    public MdObjectStore _temporaryObjectStore = null;

    /**
     * Creates a template table XML data object proxy and generic object.
     */
	public TemplateTableXMLDO() {
		persisted = (File)MdObjectFactory.createComplexMetadataObject(ITMSFactory.getInstance().getStore(), (MdStore)null, 
				"Template Table XML", "File", ITMSFactory.getInstance().getRepository(), null);
		((File)persisted).setTextRole(TEXTROLE);
	}	
	
	/**
	 * Instantiates template table XML data object based on existing generic object.
	 * @param dmObject Generic data mart object.
	 */
	public TemplateTableXMLDO(File dmObject) {
		persisted = dmObject;
	}	

    /**
     * Accept an abstract persisted object and produce the data object
     * for it. If the object is of the correct type, the cast will take place,
     * otherwise, the persisted element of the resulting object will simply 
     * be found to be null. No validation is done on the matching contents.
     */
    public TemplateTableXMLDO(CMetadata anObj){
        if (anObj instanceof File) {
            persisted = (File)anObj;
        }
        obj = anObj;        
    }

    public String getFileName(){
        return ((File)persisted).getFileName();
    }

	/**
	 * Returns the String XML passed to populateStoreFromString to define the table..
	 */
    private String getXML() throws FileNotFoundException {
        String XMLFileName = getFileName();
		return ProcessXML.getInstance().getXMLforPopulateStoreFromString(XMLFileName);
    }  

    public TemplateTable getTemplateTable() {
    	TemplateTable table = null;
    	String xml = null;

    	MdObjectStore savedStore = ITMSFactory.getInstance().getStore();
    	try {
    		System.out.println("Processing TemplateTableXML " + getName());
    		// The store is swapped into the factory so objects created while populating land in
    		// this throwaway store, not the shared one; the finally block always restores the
    		// saved store, even when parsing throws.
    		_temporaryObjectStore = MdObjectFactory.createObjectStore(savedStore);
    		ITMSFactory.getInstance().setStore(_temporaryObjectStore);
    		PhysicalTable tableObject = null;
    		xml = getXML();
			// Population of the temporary store is serialized on the store itself.
			synchronized (_temporaryObjectStore) {
				MetadataUtil.populateStoreFromString(_temporaryObjectStore, xml, 1, false);
			}		
			Iterator tables = _temporaryObjectStore.getNewObjects().iterator();
			// Scanning stops at the first table that passes every check, so only the first match
			// among the new objects is returned.
			while (tables.hasNext() && (table == null)) {
				Object obj = tables.next();
				if (obj instanceof PhysicalTable) {
					PhysicalTable pt = (PhysicalTable) obj;
					if (getName().equals(pt.getName())) {
						// Cast or null-pointer failures on one candidate are swallowed so the scan
						// can go on to the next new object.
						try {
							ServiceComponent s = ITMSFactory.getInstance().getImplementor(pt);
							// A table is loaded only when its implementor names the TemplateTable
							// class; a missing implementor is skipped instead of failing.
							if ((s != null) && getTemplateTableClass().getName().equals(s.getClassIdentifier())) {
								TemplateTable tt = (TemplateTable)ITMSFactory.getInstance().loadInstance((PhysicalTable)obj);
								if (tt.getName().equals(getName())) {
									table = tt;
								}																                           
							}
						} catch (ClassCastException e) {
						} catch (NullPointerException e1) {
						}
					}
				}
			} 
    	} catch (Exception e) {
    		// The XML is printed with the failure so the definition that could not be parsed can
    		// be inspected; it is null if reading the file failed.
    		System.out.println ("Exception while processing TemplateTableXML " + getName());
    		System.out.println (xml);
    		e.printStackTrace();
    	} finally {
    		ITMSFactory.getInstance().setStore(savedStore);
    	}
    	
    	// Null is returned on any failure, so callers must check for null rather than expect an
    	// exception.
    	if (table == null) {
    		System.out.println("Failed to interpret XML for template " + getName());
    	}
    	
    	return table;
    }
        
    /**
     * For the subsequent references in get/set operations, it is necessary to
     * prepend the repository name to the identifiers of any object used in an argument
     * reference. The string buffer passed in has all the occurrances of the identifier
     * constant replaced by a repository qualified version. I.e. if ID=0xcdcbb.A86HJ2FI 
     * as passed in, the result will be ID=mydepot.0xcdcbb.A86HJ2FI in the result.
     * @param stBuff the buffer search in
     * @param IDName a string used to start a search for the identifier.
     */
    protected void replaceIDs(StringBuffer stBuff, String IDName) {
        // After each insert the search resumes past the inserted "repository." text, so the same
        // identifier is never prefixed twice. With repository "mydepot" (length 7), the match
        // offset moves forward by 8.
        int IDLoc = -1;
        String repository = ITMSFactory.getInstance().getRepository();
        int repoLength = repository.length();
        
        IDLoc = stBuff.indexOf(IDName,0);
        while (IDLoc!=-1){
            IDLoc = IDLoc + IDName.length();
                stBuff.insert(IDLoc,repository);
                stBuff.insert(IDLoc+repoLength,'.');
            IDLoc = stBuff.indexOf(IDName,IDLoc+1+repoLength);
        }         
    }
    
    public Adapter getAdapter() throws MdException {
    	return findAdapter(getTree());
    }
    
    /**
     * Walks up the tree until a node loads as an Adapter; returns null when the root is reached
     * without one.
     */
    private Adapter findAdapter(Tree tree) throws MdException {
		Object result = ITMSFactory.getInstance().loadInstance(tree);
		if (result instanceof Adapter) {
			return (Adapter)result;
		} else {
			Tree parent = tree.getParentTree();
			if (parent == null) {
				return null;
			} else {
		    	return findAdapter(parent);				
			}
		}
    }
    
    public String isRecommended() throws MdException {
    	return getITMSPropertyDefaultValue(RECOMMENDED);
    }
    
	public void setRecommended(String truth) throws MdException {
		setITMSProperty(RECOMMENDED, truth, ITMSUtil.getPropertyType(RECOMMENDEDTYPE));
	}
	
	public List getStagedTables() throws MdException {
		return ((File)persisted).getUsedByPrototypes();
	}
	
	/**
	 * Releases the store that getTemplateTable left open; calling it twice is harmless because the
	 * field is cleared.
	 */
	public void disposeTemplate() {
		if (_temporaryObjectStore != null) {
			_temporaryObjectStore.dispose();
		}
		_temporaryObjectStore = null;
	}
	
	static Class templateTableClass;
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException e) {
        	throw new NoClassDefFoundError(e.getMessage());
        }
    }
      
    /**
     * Lazily loads and caches the class by name; a missing class surfaces as NoClassDefFoundError.
     */
    Class getTemplateTableClass() {
    	if (templateTableClass == null) {
    		templateTableClass = loadClass("com.ralnoro.solutions.itms.omil.TemplateTable");
    	}
    	return templateTableClass;
    }

}
