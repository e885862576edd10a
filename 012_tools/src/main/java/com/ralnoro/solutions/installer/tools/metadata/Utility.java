package com.ralnoro.solutions.installer.tools.metadata;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectStore;
import com.ralnoro.metadata.MetadataUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Static helpers that build XMLSELECT searches and TEMPLATES for metadata queries. The search
 * values are concatenated into the XML unescaped, so a name containing a quote or an apostrophe
 * changes the query.
 */
public class Utility {
    /* private constructor so class can't be instantiated */
    private Utility() {
    }

    /**
     * Returns the PropertyTypes in the group "Entity Property Types", keyed by name. If names
     * repeat, the last one wins.
     */
    public static Map findEntityPropertyTypes(String repositoryId,
                                              MdObjectStore store)
            throws MdException {
        Map classEntityPropertyTypes = new HashMap();
        List matches = findMetadataObjects(store, repositoryId, "PropertyType",
               "<XMLSELECT Search=\"*[Groups/Group[@Name='Entity Property Types']]\" />",
               "<TEMPLATES><PropertyType Id=\"\" Name=\"\" Desc=\"\"><Groups/></PropertyType></TEMPLATES>");
        for (Iterator iter = matches.iterator(); iter.hasNext();) {
            CMetadata o = (CMetadata) iter.next();
            classEntityPropertyTypes.put(o.getName(), o);
        }
        return classEntityPropertyTypes;
    }

    /**
     * Returns the first match, or null when there is none. xassoc names the association to fetch
     * with the object.
     */
    public static CMetadata findAuthenticationDomain(String repositoryId, MdObjectStore store,
                                  String domainName, String xassoc)
            throws MdException {
        final String type = "AuthenticationDomain";
        List matches = findMetadataObjects(store, repositoryId, type,
                "<XMLSELECT Search=\"*[@Name='"+domainName+"']\" />",
                "<TEMPLATES><"+type+" Id=\"\" Name=\"\" Desc=\"\">"+
                        "<"+xassoc+"/>"+
                        "</"+type+">"+
                        "</TEMPLATES>");
        if (matches.isEmpty())
            return null;

        return (CMetadata) matches.get(0);
    }

    /*
     * Find a SoftwareComponent 
     * repositoryId - the fully qualified repository id
     * store - the object store to be used for the search
     * classIdentifier - the search key
     * xassoc - the XML element for the associations to retrieve
     */
    public static CMetadata getSoftwareComponent(String repositoryId, 
    		MdObjectStore store, String classIdentifier, String xassoc)
            throws MdException {
        final String type = "SoftwareComponent";
        List matches = getMetadataObjects(store, repositoryId, type,
                "<XMLSELECT Search=\"*[@ClassIdentifier='"+classIdentifier+"']\" />",
                "<TEMPLATES><"+type+" Id=\"\" ClassIdentifier=\"\" Name=\"\" Desc=\"\">"+
						"<" + xassoc + "/>" +
						"</"+type+">"+
                       "</TEMPLATES>"
                       );
        if (matches.isEmpty())
            return null;
        
        return (CMetadata) matches.get(0);
    }
    
    /*
     * Find a ConfiguredComponent 
     * repositoryId - the fully qualified repository id
     * store - the object store to be used for the search
     * classIdentifier - the search key
     * xassoc - the XML element for the associations to retrieve
     */
    public static CMetadata getConfiguredComponent(String repositoryId, MdObjectStore store,
                                  String classIdentifier, String xassoc)
            throws MdException {
        final String type = "ConfiguredComponent";
        List matches = getMetadataObjects(store, repositoryId, type,
                "<XMLSELECT Search=\"*[@ClassIdentifier='"+classIdentifier+"']\" />",
                "<TEMPLATES><"+type+" Id=\"\" Name=\"\" Desc=\"\">"+
                            "<"+xassoc+"/>"+
                            "</"+type+">"+
                       "</TEMPLATES>");
        if (matches.isEmpty())
            return null;
        
        return (CMetadata) matches.get(0);
    }

    /*
     * Find a Person 
     * repositoryId - the fully qualified repository id
     * store - the object store to be used for the search
     * name - the search key
     * xassoc - the XML element for the associations to retrieve
     */
    public static CMetadata getPerson(String repositoryId, MdObjectStore store,
                                  String name, String xassoc)
            throws MdException {
        final String type = "Person";
        List matches = getMetadataObjects(store, repositoryId, type,
                "<XMLSELECT Search=\"*[@Name='"+name+"']\" />",
                "<TEMPLATES><"+type+" Id=\"\" Name=\"\" Desc=\"\">"+
						"<" + xassoc + "/>" +
						"</"+type+">"+
                       "</TEMPLATES>"
                       );
        if (matches.isEmpty())
            return null;
        
        return (CMetadata) matches.get(0);
    }

    /*
     * Find a Identity or one or more of its subtypes
     * repositoryId - the fully qualified repository id
     * store - the object store to be used for the search
     * name - the search key
     * xassoc - the XML element for the associations to retrieve
     */
    public static CMetadata getIdentity(String repositoryId, MdObjectStore store,
                                  String name, String xassoc)
            throws MdException {
        // Searches Identity with the subtype flags, so both Person and IdentityGroup objects with
        // this name can match. Only the first is returned.
        final String type = "Identity";
        List matches = getTypesAndSubTypes(store, repositoryId, type,
                "<XMLSELECT Search=\"*[@Name='"+name+"']\" />",
                "<TEMPLATES><"+type+" Id=\"\" Name=\"\" Desc=\"\">"+
						"<" + xassoc + "/>" +
						"</"+type+">"+
					   "</TEMPLATES>"
                );
        if (matches.isEmpty())
            return null;

        return (CMetadata) matches.get(0);
    }
    
    /*
     * Find a IdentityGroup 
     * repositoryId - the fully qualified repository id
     * store - the object store to be used for the search
     * name - the search key
     * xassoc - the XML element for the associations to retrieve
     */
    public static CMetadata getIdentityGroup(String repositoryId, MdObjectStore store,
                                  String name, String xassoc)
            throws MdException {
        final String type = "IdentityGroup";
        List matches = getMetadataObjects(store, repositoryId, type,
                "<XMLSELECT Search=\"*[@Name='"+name+"']\" />",
                "<TEMPLATES>"+
                		"<"+type+" Id=\"\" Name=\"\" Desc=\"\">"+
								"<" + xassoc + "/>" +
								"</"+type+">"+
					       "</TEMPLATES>"
               );
        if (matches.isEmpty())
            return null;

        return (CMetadata) matches.get(0);
    }

    /*
     * Find a Machine 
     * repositoryId - the fully qualified repository id
     * store - the object store to be used for the search
     * machineName - the search key
     * xassoc - the XML element for the associations to retrieve
     */
    public static CMetadata findMachine(String repositoryId, MdObjectStore store,
                                  String machineName, String xassoc)
            throws MdException {
        final String type = "Machine";
        List matches = findMetadataObjects(store, repositoryId, type,
                "<XMLSELECT Search=\"*[@Name='"+machineName+"']\" />",
                "<TEMPLATES><"+type+" Id=\"\" Name=\"\" Desc=\"\">"+
						"<" + xassoc + "/>" +
						"</"+type+">"+
                       "</TEMPLATES>"
                       );
        if (matches.isEmpty())
            return null;

        return (CMetadata) matches.get(0);
    }

    /*
     * Find a Login 
     * repositoryId - the fully qualified repository id
     * store - the object store to be used for the search
     * loginName - the search key
     * xassoc - the XML element for the associations to retrieve
     */
    public static CMetadata getLogin(String repositoryId, MdObjectStore store,
                                  String loginName, String xassoc)
            throws MdException {
        final String type = "Login";
        List matches = getMetadataObjects(store, repositoryId, type,
                "<XMLSELECT Search=\"*[@UserID='"+loginName+"']\" />",
                "<TEMPLATES><"+type+" Id=\"\" Name=\"\" Desc=\"\">"+
						"<" + xassoc + "/>" +
						"</"+type+">"+
                       "</TEMPLATES>"
                       );
        if (matches.isEmpty())
            return null;
        
        return (CMetadata) matches.get(0);
    }

    /*
     * Find a Login 
     * repositoryId - the fully qualified repository id
     * store - the object store to be used for the search
     * userId - the search key
     * domainName - the name of the Login's AuthenticationDomain, or null
     * xassoc - the XML element for the associations to retrieve
     */
    public static CMetadata findLogin(String repositoryId, MdObjectStore store,
            String userId, String domainName, String xassoc)
            throws MdException {
        final String type = "Login";
        String search = null;
        if (domainName != null)
            search = "<XMLSELECT Search=\"*[@UserID='"+userId+"']"+
                    "[Domain/AuthenticationDomain[@Name='"+domainName+"']]"+
                    "\" />";
        else
            search = "<XMLSELECT Search=\"*[@UserID='"+userId+"']\" />";
        List matches = findMetadataObjects(store, repositoryId, type,
                search,
                "<TEMPLATES><"+type+" Id=\"\" Name=\"\" Desc=\"\">"+
						"<" + xassoc + "/>" +
						"</"+type+">"+
                       "</TEMPLATES>"
                       );
        if (matches.isEmpty())
            return null;
        
        return (CMetadata) matches.get(0);
    }

    /*
     * Find all Logins with a given user identity 
     * repositoryId - the fully qualified repository id
     * store - the object store to be used for the search
     * userId - the search key
     * xassoc - the XML element for the associations to retrieve
     */
    public static List findLogins(String repositoryId, MdObjectStore store,
            String userId, String xassoc)
            throws MdException {
        final String type = "Login";
        String search = "<XMLSELECT Search=\"*[@UserID='"+userId+"']\" />";
        List matches = findMetadataObjects(store, repositoryId, type,
                search,
                "<TEMPLATES><"+type+" Id=\"\" Name=\"\" Desc=\"\">"+
						"<" + xassoc + "/>" +
						"</"+type+">"+
                       "</TEMPLATES>"
                       );

        return matches;
    }

    /*
     * Find a ServerContext
     * repositoryId - the fully qualified repository id
     * store - the object store to be used for the search
     * contextName - the search key
     * xassoc - the XML element for the associations to retrieve
     */
    public static CMetadata findServerContext(String repositoryId, MdObjectStore store,
                                  String contextName, String xassoc)
            throws MdException {
        final String type = "ServerContext";
        List matches = findMetadataObjects(store, repositoryId, type,
                "<XMLSELECT Search=\"*[@Name='"+contextName+"']\" />",
                "<TEMPLATES><"+type+" Id=\"\" Name=\"\" Desc=\"\">"+
						"<" + xassoc + "/>" +
						"</"+type+">"+
                       "</TEMPLATES>"
                       );
        if (matches.isEmpty())
            return null;
        
        return (CMetadata) matches.get(0);
    }

    /*
     * Find a Directory 
     * repositoryId - the fully qualified repository id
     * store - the object store to be used for the search
     * directoryName - the search key
     * xassoc - the XML element for the associations to retrieve
     */
    public static CMetadata getDirectory(String repositoryId, MdObjectStore store,
                                  String directoryName, String xassoc)
            throws MdException {
        final String type = "Directory";
        List matches = getMetadataObjects(store, repositoryId, type,
                "<XMLSELECT Search=\"*[@DirectoryName='"+directoryName+"']\" />",
                "<TEMPLATES><"+type+" Id=\"\" Name=\"\" Desc=\"\" DirectoryName=\"\">"+
						"<" + xassoc + "/>" +
						"</"+type+">"+
                       "</TEMPLATES>"
                       );
        if (matches.isEmpty())
            return null;
        
        return (CMetadata) matches.get(0);
    }

    /*
     * Create Map of all metadata objects of a given type,
     * keyed by the Name property 
     * repository - the repository to search
     * type - the metadata type for which to retrieve an object map
     */
    public static Map getObjectMap(Repository repository, String type) 
    		throws MdException {
        Map map = new HashMap();
        List matches = MetadataUtil.getMetadataObjects(repository.getFqid(), type);
        for (Iterator iter = matches.iterator(); iter.hasNext(); ) {
            CMetadata o = (CMetadata) iter.next();
            map.put(o.getName(), o);
        }
        return map;
    }
    
    /*
     * Returns list of metadata objects of specific type  
     * serverIdentifier - the fully qualified repository id
     * store - the store to use
     * type - the metadata type for which to retrieve a list of objects
     * selection - the XMLSELECT search element
     * templates - the TEMPLATES element
     */
    public static List getMetadataObjects(MdObjectStore store, String serverIdentifier, 
    		String type, String selection, String templates)
    throws MdException {
        return MetadataUtil.getMetadataObjectsSubset(store, serverIdentifier, type,	
                396,
                selection+templates);
    }
    
    /*
     * Returns list of metadata objects of type and subtypes
     *  
     * serverIdentifier - the fully qualified repository id
     * store - the store to use
     * type - the metadata types for which to retrieve a list of objects
     * selection - the XMLSELECT search element
     * templates - the TEMPLATES element
     */
    public static List getTypesAndSubTypes(MdObjectStore store, String serverIdentifier, 
    		String type, String selection, String templates)
    	throws MdException {
    	// Flag value 412 adds subtype matching to the plain search.
    	return MetadataUtil.getMetadataObjectsSubset(store, serverIdentifier, type,	
    			412,
    			selection+templates);
    }
    
    /*
     * Same as getMetadataObjects, with additional search flags
     * 
     * serverIdentifier - the fully qualified repository id
     * store - the store to use
     * type - the metadata type for which to retrieve a list of objects
     * selection - the XMLSELECT search element
     * templates - the TEMPLATES element
     */
    public static List findMetadataObjects(MdObjectStore store, String serverIdentifier, 
    		String type, String selection, String templates)
    	throws MdException {
    	// Flag value 8588 is used by the find* methods. The get* methods use 396 instead.
    	return MetadataUtil.getMetadataObjectsSubset(store, serverIdentifier, type,	
    			8588,
    			selection+templates);
    }
    
	/**
	 * @see com.ralnoro.metadata.MetadataUtil#getMetadataAllDepths(CMetadata, Vector, Vector, String, int)
	 */
	public static CMetadata getExpandedMdObject(CMetadata mdObject, String associationFlags) throws MdException {
		// Passes empty Vectors with flag value 268, so the expansion is controlled only by
		// associationFlags and the flag.
		return MetadataUtil.getMetadataAllDepths(mdObject, new Vector(), new Vector(), associationFlags,
				268);
	}
}
