/*
 * Looks up objects in a metadata repository and returns them singly, as lists or as maps keyed by
 * name. Each lookup method builds an XMLSELECT search that filters on one attribute or
 * association. It pairs that with a TEMPLATES fragment naming the attributes, and usually one
 * association, to fetch for the type. Both strings go to one of three query helpers, which join
 * them and call MetadataUtil.getMetadataObjectsSubset with a fixed flag that differs per helper.
 * Single-object lookups return the first result or null, and map builders keep the last object
 * seen for a repeated name; the class holds no state.
 */
package com.ralnoro.solutions.installer.tools.metadata;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectStore;
import com.ralnoro.metadata.MetadataUtil;
import com.ralnoro.metadata.Permission;
import com.ralnoro.solutions.installer.tools.res.RB;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * A container class for many utility functions used during Metadata population.
 * Most methods are general enough to be used to populate objects.
 */
public class Utility {

    private Utility() { }

    /**
     * Find Entity Property Types from the Repository.
     * @param repositoryFqid Fqid of Repository.
     * @param mdos MdObjectStore of Repository.
     * @return Map of Entity Property Types objects, keyed by Name.
     * @throws MdException
     */
    public static Map findEntityPropertyTypes(String repositoryFqid, MdObjectStore mdos)
        throws MdException
    {
        // The type name is used both as the query's type argument and as the template's root
        // element, so the two always agree.
        final String MD_TYPE = "PropertyType";

        StringBuffer sbSearch = new StringBuffer();
        // Matches every PropertyType that is a member of a group whose Name is exactly 'Entity
        // Property Types'; the filter goes through the Groups association rather than an attribute
        // of the type itself.
        sbSearch.append("<XMLSELECT Search=\"*[Groups/Group[@Name='Entity Property Types']]\" />");

        StringBuffer sbTemplate = new StringBuffer();
        // Requests Id, Name and Desc plus the Groups association, so each returned object carries
        // its group memberships.
        sbTemplate.append("<TEMPLATES><" + MD_TYPE + " Id=\"\" Name=\"\" Desc=\"\"><Groups/></" + MD_TYPE + "></TEMPLATES>");

        List alEntityPropertyTypes = findMetadataObjects( mdos, repositoryFqid, MD_TYPE, sbSearch.toString(), sbTemplate.toString() );

        Map mapEntityPropertyTypes = new HashMap();

        Iterator iESPs = alEntityPropertyTypes.iterator();
        while ( iESPs.hasNext() ) {

            CMetadata mdPropertyType = (CMetadata)iESPs.next();
            // Keys are object names, so if two property types share a name the later one in the
            // result list replaces the earlier in the map.
            mapEntityPropertyTypes.put( mdPropertyType.getName(), mdPropertyType );

        }

        // When nothing matches, the result is an empty HashMap, never null.
        return mapEntityPropertyTypes;
    }
    
    /**
     * Find an Authentication Domain from the Repository.
     * @param repositoryFqid Fqid of Repository.
     * @param mdos MdObjectStore of Repository.
     * @param domainName Name of Authentication Domain Metadata object.
     * @param detail Level of detail in the Template.
     * @return First matching Authentication Domain object, or null if none is found.
     * @throws MdException
     */
    public static CMetadata findAuthenticationDomain(String repositoryFqid, MdObjectStore mdos, String domainName, String detail)
        throws MdException
    {
        final String MD_TYPE = "AuthenticationDomain";

        StringBuffer sbSearch = new StringBuffer();
        // Matches on the exact Name attribute; domainName is placed inside single quotes in the
        // search string as given.
        sbSearch.append("<XMLSELECT Search=\"*[@Name='" + domainName + "']\" />");

        StringBuffer sbTemplate = new StringBuffer();
        sbTemplate.append("<TEMPLATES>");
        sbTemplate.append("<" + MD_TYPE + " Id=\"\" Name=\"\" Desc=\"\">");
        // detail becomes an empty element naming the association to fetch; for example, detail
        // "Logins" yields the template fragment <Logins/> inside the AuthenticationDomain element.
        sbTemplate.append("<" + detail + "/>");
        sbTemplate.append("</" + MD_TYPE + ">");
        sbTemplate.append("</TEMPLATES>");

        List alAuthenticationDomains = findMetadataObjects( mdos, repositoryFqid, MD_TYPE, sbSearch.toString(), sbTemplate.toString() );

        if ( alAuthenticationDomains.isEmpty() ) { return null; }

        // Only the first match is returned even when several domains share the name; its position
        // is whatever order the query result list has.
        return (CMetadata)alAuthenticationDomains.get(0);
    }


    public static CMetadata getSoftwareComponent(String repositoryFqid, MdObjectStore mdos, 
        String classIdentifier, String relation)
        throws MdException
    {
        final String MD_TYPE = "SoftwareComponent";

        StringBuffer sbSearch = new StringBuffer();
        // Matches on the ClassIdentifier attribute rather than Name.
        sbSearch.append("<XMLSELECT Search=\"*[@ClassIdentifier='" + classIdentifier + "']\" />");

        StringBuffer sbTemplate = new StringBuffer();
        sbTemplate.append("<TEMPLATES>");
        // Unlike getConfiguredComponent, this template also requests the ClassIdentifier
        // attribute, so it is populated on the returned object.
        sbTemplate.append("<" + MD_TYPE + " Id=\"\" ClassIdentifier=\"\" Name=\"\" Desc=\"\">");
        sbTemplate.append("<" + relation + "/>");
        sbTemplate.append("</" + MD_TYPE + ">");
        sbTemplate.append("</TEMPLATES>");

        // Routed through getMetadataObjects, not findMetadataObjects, so the query runs with that
        // helper's flag value.
        List alSoftwareComponents = getMetadataObjects( mdos, repositoryFqid, MD_TYPE, sbSearch.toString(), sbTemplate.toString() );

        if ( alSoftwareComponents.isEmpty() ) { return null; }

        return (CMetadata)alSoftwareComponents.get(0);
    }

    public static CMetadata getConfiguredComponent(String repositoryFqid, MdObjectStore mdos, 
        String classIdentifier, String relation)
        throws MdException
    {
        final String MD_TYPE = "ConfiguredComponent";

        StringBuffer sbSearch = new StringBuffer();
        // Same ClassIdentifier filter as getSoftwareComponent, but the template below requests
        // only Id, Name and Desc plus the relation.
        sbSearch.append("<XMLSELECT Search=\"*[@ClassIdentifier='" + classIdentifier + "']\" />");

        StringBuffer sbTemplate = new StringBuffer();
        sbTemplate.append("<TEMPLATES>");
        sbTemplate.append("<" + MD_TYPE + " Id=\"\" Name=\"\" Desc=\"\">");
        sbTemplate.append("<" + relation + "/>");
        sbTemplate.append("</" + MD_TYPE + ">");
        sbTemplate.append("</TEMPLATES>");

        List alConfiguredComponents = getMetadataObjects( mdos, repositoryFqid, MD_TYPE, sbSearch.toString(), sbTemplate.toString() );

        if ( alConfiguredComponents.isEmpty() ) { return null; }

        return (CMetadata)alConfiguredComponents.get(0);
    }

    public static CMetadata getPerson(String repositoryFqid, MdObjectStore mdos, 
        String authenticationDomainName, String relation)
        throws MdException
    {
        final String MD_TYPE = "Person";

        StringBuffer sbSearch = new StringBuffer();
        // Matches a Person whose Name equals authenticationDomainName.
        sbSearch.append("<XMLSELECT Search=\"*[@Name='" + authenticationDomainName + "']\" />");

        StringBuffer sbTemplate = new StringBuffer();
        sbTemplate.append("<TEMPLATES>");
        sbTemplate.append("<" + MD_TYPE + " Id=\"\" Name=\"\" Desc=\"\">");
        sbTemplate.append("<" + relation + "/>");
        sbTemplate.append("</" + MD_TYPE + ">");
        sbTemplate.append("</TEMPLATES>");

        // getPerson and findPerson build identical search and template strings; they differ only
        // in calling getMetadataObjects here versus findMetadataObjects, and so in the flag passed
        // to the query.
        List alPersons = getMetadataObjects( mdos, repositoryFqid, MD_TYPE, sbSearch.toString(), sbTemplate.toString() );

        if ( alPersons.isEmpty() ) { return null; }

        return (CMetadata)alPersons.get(0);
    }

    public static CMetadata findPerson(String repositoryFqid, MdObjectStore mdos, 
        String authenticationDomainName, String relation)
        throws MdException
    {
        final String MD_TYPE = "Person";

        StringBuffer sbSearch = new StringBuffer();
        sbSearch.append("<XMLSELECT Search=\"*[@Name='" + authenticationDomainName + "']\" />");

        StringBuffer sbTemplate = new StringBuffer();
        sbTemplate.append("<TEMPLATES>");
        sbTemplate.append("<" + MD_TYPE + " Id=\"\" Name=\"\" Desc=\"\">");
        sbTemplate.append("<" + relation + "/>");
        sbTemplate.append("</" + MD_TYPE + ">");
        sbTemplate.append("</TEMPLATES>");

        // Same query as getPerson, run through findMetadataObjects and its flag instead.
        List alPersons = findMetadataObjects( mdos, repositoryFqid, MD_TYPE, sbSearch.toString(), sbTemplate.toString() );

        if ( alPersons.isEmpty() ) { return null; }

        return (CMetadata)alPersons.get(0);
    }

    public static CMetadata getIdentity(String repositoryFqid, MdObjectStore mdos, 
        String personName, String relation)
        throws MdException
    {
        final String MD_TYPE = "Identity";

        StringBuffer sbSearch = new StringBuffer();
        // Matches an Identity whose Name equals personName.
        sbSearch.append("<XMLSELECT Search=\"*[@Name='" + personName + "']\" />");

        StringBuffer sbTemplate = new StringBuffer();
        sbTemplate.append("<TEMPLATES>");
        sbTemplate.append("<" + MD_TYPE + " Id=\"\" Name=\"\" Desc=\"\">");
        sbTemplate.append("<" + relation + "/>");
        sbTemplate.append("</" + MD_TYPE + ">");
        sbTemplate.append("</TEMPLATES>");

        // The only lookup routed through getTypesAndSubTypes, whose flag differs from the other
        // two helpers.
        List alIdentities = getTypesAndSubTypes( mdos, repositoryFqid, MD_TYPE, sbSearch.toString(), sbTemplate.toString() );

        if ( alIdentities.isEmpty() ) { return null; }

        return (CMetadata)alIdentities.get(0);
    }
    
    public static CMetadata getIdentityGroup(String repositoryFqid, MdObjectStore mdos,
        String userName, String relation)
        throws MdException {
        final String MD_TYPE = "IdentityGroup";

        StringBuffer sbSearch = new StringBuffer();
        // Matches an IdentityGroup whose Name equals userName.
        sbSearch.append("<XMLSELECT Search=\"*[@Name='" + userName + "']\" />");

        StringBuffer sbTemplate = new StringBuffer();
        sbTemplate.append("<TEMPLATES>");
        sbTemplate.append("<" + MD_TYPE + " Id=\"\" Name=\"\" Desc=\"\">");
        sbTemplate.append("<" + relation + "/>");
        sbTemplate.append("</" + MD_TYPE + ">");
        sbTemplate.append("</TEMPLATES>");

        List alIdentityGroups = getMetadataObjects( mdos, repositoryFqid, MD_TYPE, sbSearch.toString(), sbTemplate.toString() );
        
        if ( alIdentityGroups.isEmpty() ) { return null; }
        
        return (CMetadata)alIdentityGroups.get(0);
    }

    public static CMetadata findMachine(String repositoryFqid, MdObjectStore mdos, 
        String hostName, String relation)
        throws MdException
    {
        final String MD_TYPE = "Machine";

        StringBuffer sbSearch = new StringBuffer();
        // Matches a Machine whose Name equals hostName; the relation argument picks the single
        // association fetched with it.
        sbSearch.append("<XMLSELECT Search=\"*[@Name='" + hostName + "']\" />");

        StringBuffer sbTemplate = new StringBuffer();
        sbTemplate.append("<TEMPLATES>");
        sbTemplate.append("<" + MD_TYPE + " Id=\"\" Name=\"\" Desc=\"\">");
        sbTemplate.append("<" + relation + "/>");
        sbTemplate.append("</" + MD_TYPE + ">");
        sbTemplate.append("</TEMPLATES>");

        List alMachines = findMetadataObjects( mdos, repositoryFqid, MD_TYPE, sbSearch.toString(), sbTemplate.toString() );

        if ( alMachines.isEmpty() ) { return null; }

        return (CMetadata)alMachines.get(0);
    }

    public static Map findDeny(String repositoryFqid, MdObjectStore mdos)
        throws MdException
    {
        // The Deny filter is on the Type attribute, while the template and result map still use
        // Name.
        final String PERM_TYPE = "Deny";
        final String RELATION = "Groups";
        final String MD_TYPE = "Permission";

        StringBuffer sbSearch = new StringBuffer();
        // Selects every Permission whose Type attribute is 'Deny'.
        sbSearch.append("<XMLSELECT Search=\"*[@Type='" + PERM_TYPE + "']\" />");

        StringBuffer sbTemplate = new StringBuffer();
        sbTemplate.append("<TEMPLATES>");
        sbTemplate.append("<" + MD_TYPE + " Id=\"\" Name=\"\" Desc=\"\">");
        sbTemplate.append("<" + RELATION + "/>");
        sbTemplate.append("</" + MD_TYPE + ">");
        sbTemplate.append("</TEMPLATES>");

        List alDenies = findMetadataObjects( mdos, repositoryFqid, MD_TYPE, sbSearch.toString(), sbTemplate.toString() );

        Map mapDenies = new HashMap();
        // Returns the new empty map at once when there are no results, so callers get an empty
        // HashMap rather than null.
        if ( alDenies.isEmpty() ) { return mapDenies; }

        Iterator iDenies = alDenies.iterator();
        while ( iDenies.hasNext() ) {

            // The cast requires every returned object to be a Permission; an object of any other
            // class raises ClassCastException and ends the whole method.
            Permission deny = (Permission)iDenies.next();
            mapDenies.put( deny.getName(), deny );

        }

        return mapDenies;
    }

    public static CMetadata getLogicalServer(String repositoryFqid, MdObjectStore mdos, String logicalServerName)
        throws MdException
    {
        final String MD_TYPE = "LogicalServer";

        StringBuffer sbSearch = new StringBuffer();
        // Matches a LogicalServer whose Name equals logicalServerName.
        sbSearch.append("<XMLSELECT Search=\"*[@Name='" + logicalServerName + "']\" />");

        StringBuffer sbTemplate = new StringBuffer();
        sbTemplate.append("<TEMPLATES>");
        // A self-closing template element with no association, so only Id, Name and Desc are
        // requested.
        sbTemplate.append("<" + MD_TYPE + " Id=\"\" Name=\"\" Desc=\"\"/>");
        sbTemplate.append("</TEMPLATES>");

        List alLogicalServers = getMetadataObjects( mdos, repositoryFqid, MD_TYPE, sbSearch.toString(), sbTemplate.toString() );

        if ( alLogicalServers.isEmpty() ) { return null; }

        return (CMetadata)alLogicalServers.get(0);
    }

    public static CMetadata getLogin(String repositoryFqid, MdObjectStore mdos, 
        String domainUserName, String relation)
        throws MdException
    {
        final String MD_TYPE = "Login";

        StringBuffer sbSearch = new StringBuffer();
        // Login lookups match on UserID, not Name, so the user name must equal the stored UserID
        // exactly.
        sbSearch.append("<XMLSELECT Search=\"*[@UserID='" + domainUserName + "']\" />");

        StringBuffer sbTemplate = new StringBuffer();
        sbTemplate.append("<TEMPLATES>");
        sbTemplate.append("<" + MD_TYPE + " Id=\"\" Name=\"\" Desc=\"\">");
        sbTemplate.append("<" + relation + "/>");
        sbTemplate.append("</" + MD_TYPE + ">");
        sbTemplate.append("</TEMPLATES>");

        List alLogins = getMetadataObjects( mdos, repositoryFqid, MD_TYPE, sbSearch.toString(), sbTemplate.toString() );

        if ( alLogins.isEmpty() ) { return null; }

        return (CMetadata)alLogins.get(0);
    }

    public static CMetadata findLogin(String repositoryFqid, MdObjectStore mdos, 
        String domainUserName, String authenticationDomainName,
        String relation)
        throws MdException
    {
        final String MD_TYPE = "Login";

        String strXPath = null;

        // With a domain name, a second predicate narrows the match to Logins whose Domain
        // association points to an AuthenticationDomain of that Name. For example, user u1 and
        // domain D1 give the search *[@UserID='u1'][Domain/AuthenticationDomain[@Name='D1']].
        if ( authenticationDomainName != null ) {

            strXPath = "<XMLSELECT Search=\"*[@UserID='" + domainUserName + "']" +
                       "[Domain/AuthenticationDomain[@Name='" + authenticationDomainName + "']]\" />";

        } else {

            // Without a domain name, only UserID is tested, so the first Login with that UserID in
            // any domain is returned.
            strXPath = "<XMLSELECT Search=\"*[@UserID='" + domainUserName + "']\" />";

        }

        StringBuffer sbTemplate = new StringBuffer();
        sbTemplate.append("<TEMPLATES>");
        sbTemplate.append("<" + MD_TYPE + " Id=\"\" Name=\"\" Desc=\"\">");
        sbTemplate.append("<" + relation + "/>");
        sbTemplate.append("</" + MD_TYPE + ">");
        sbTemplate.append("</TEMPLATES>");

        // strXPath is passed as is; unlike the other lookups, no StringBuffer is used for the
        // search here.
        List alLogins = findMetadataObjects( mdos, repositoryFqid, MD_TYPE, strXPath, sbTemplate.toString() );

        if ( alLogins.isEmpty() ) { return null; }

        return (CMetadata)alLogins.get(0);
    }

    public static List findLogins(String repositoryFqid, MdObjectStore mdos, 
        String domainUserName, String relation)
        throws MdException
    {
        final String MD_TYPE = "Login";

        StringBuffer sbSearch = new StringBuffer();
        sbSearch.append("<XMLSELECT Search=\"*[@UserID='" + domainUserName + "']\" />");

        StringBuffer sbTemplate = new StringBuffer();
        sbTemplate.append("<TEMPLATES>");
        sbTemplate.append("<" + MD_TYPE + " Id=\"\" Name=\"\" Desc=\"\">");
        sbTemplate.append("<" + relation + "/>");
        sbTemplate.append("</" + MD_TYPE + ">");
        sbTemplate.append("</TEMPLATES>");

        // The whole result list is returned, empty when nothing matches, so callers get every
        // Login with that UserID across all domains.
        List alLogins = findMetadataObjects( mdos, repositoryFqid, MD_TYPE, sbSearch.toString(), sbTemplate.toString() );

        return alLogins;
    }

    public static CMetadata findServerContext(String repositoryFqid, MdObjectStore mdos, 
        String name, String relation)
        throws MdException
    {
        final String MD_TYPE = "ServerContext";

        StringBuffer sbSearch = new StringBuffer();
        // Matches a ServerContext whose Name equals name.
        sbSearch.append("<XMLSELECT Search=\"*[@Name='" + name + "']\" />");

        StringBuffer sbTemplate = new StringBuffer();
        sbTemplate.append("<TEMPLATES>");
        sbTemplate.append("<" + MD_TYPE + " Id=\"\" Name=\"\" Desc=\"\">");
        sbTemplate.append("<" + relation + "/>");
        sbTemplate.append("</" + MD_TYPE + ">");
        sbTemplate.append("</TEMPLATES>");

        List alServerContext = findMetadataObjects( mdos, repositoryFqid, MD_TYPE, sbSearch.toString(), sbTemplate.toString() );

        if ( alServerContext.isEmpty() ) { return null; }

        return (CMetadata)alServerContext.get(0);
    }
    
    public static CMetadata getDirectory(String repositoryFqid, MdObjectStore mdos, 
        String name, String relation)
        throws MdException
    {
        final String MD_TYPE = "Directory";

        StringBuffer sbSearch = new StringBuffer();
        // Matches on the DirectoryName attribute rather than Name, and the template requests
        // DirectoryName so it is filled in on the result.
        sbSearch.append("<XMLSELECT Search=\"*[@DirectoryName='" + name + "']\" />");

        StringBuffer sbTemplate = new StringBuffer();
        sbTemplate.append("<TEMPLATES>");
        sbTemplate.append("<" + MD_TYPE + " Id=\"\" Name=\"\" Desc=\"\" DirectoryName=\"\">");
        sbTemplate.append("<" + relation + "/>");
        sbTemplate.append("</" + MD_TYPE + ">");
        sbTemplate.append("</TEMPLATES>");

        List alDirectory = getMetadataObjects( mdos, repositoryFqid, MD_TYPE, sbSearch.toString(), sbTemplate.toString() );

        if ( alDirectory.isEmpty() ) { return null; }

        return (CMetadata)alDirectory.get(0);
    }

    public static CMetadata getDefaultACT(String repositoryFqid, MdObjectStore mdos)
        throws MdException
    {
        // The template name is read from the resource bundle through RB under the key
        // DefaultACT.txt, so the search matches whatever name that key holds.
        String ACT_NAME = RB.get("DefaultACT.txt");
        String RELATION = "AccessControlItems";
        String MD_TYPE = "AccessControlTemplate";

        StringBuffer sbSearch = new StringBuffer();
        sbSearch.append("<XMLSELECT Search=\"*[@Name='" + ACT_NAME + "']\" />");

        StringBuffer sbTemplate = new StringBuffer();
        sbTemplate.append("<TEMPLATES>");
        sbTemplate.append("<" + MD_TYPE + " Id=\"\" Name=\"\" Desc=\"\">");
        // Fetches the AccessControlItems association along with the template's Id, Name and Desc.
        sbTemplate.append("<" + RELATION + "/>");
        sbTemplate.append("</" + MD_TYPE + ">");
        sbTemplate.append("</TEMPLATES>");

        List alDefaultACT = getMetadataObjects( mdos, repositoryFqid, MD_TYPE, sbSearch.toString(), sbTemplate.toString() );

        if ( alDefaultACT.isEmpty() ) { return null; }

        return (CMetadata)alDefaultACT.get(0);
    }
    
    public static List getConnections(String repositoryFqid, MdObjectStore mdos, 
        String serverName)
        throws MdException
    {
        final String RELATION = "Domain";
        final String MD_TYPE = "TCPIPConnection";

        StringBuffer sbSearch = new StringBuffer();
        // Selects TCPIPConnections whose Source association contains a ServerComponent with the
        // given Name; this search string is written with lowercase xmlselect and search, unlike
        // the other methods.
        sbSearch.append("<xmlselect search=\"*[Source/ServerComponent[@Name='" + serverName + "']]\" />");

        StringBuffer sbTemplate = new StringBuffer();
        // The Domain association is requested for each connection.
        sbTemplate.append("<TEMPLATES><" + MD_TYPE + " Id=\"\" Name=\"\" Desc=\"\"><" + RELATION + "/></" + MD_TYPE + "></TEMPLATES>");

        List alConnections = getMetadataObjects( mdos, repositoryFqid, MD_TYPE, sbSearch.toString(), sbTemplate.toString() );

        // Returns the full list of matches, empty when none match, rather than only the first.
        return alConnections;
    }

    public static Map getObjectMap(Repository repo, String name)
        throws MdException
    {
        Map mdm = new HashMap();

        // Unlike the other lookups, this passes only the repository's Fqid and the name to
        // MetadataUtil.getMetadataObjects, with no object store, search or template.
        List alMDObjects = MetadataUtil.getMetadataObjects(repo.getFqid(), name);
        Iterator iMDObjects = alMDObjects.iterator();
        while ( iMDObjects.hasNext() ) {

            CMetadata mdObject = (CMetadata)iMDObjects.next();
            // Entries are keyed by object name; a repeated name keeps the object that appears
            // later in the list.
            mdm.put( mdObject.getName(), mdObject );

        }

        return mdm;
    }

    public static List getMetadataObjects(MdObjectStore mdos, String repositoryFqid,
        String type, String xpathSearch, String xmlTemplates)
        throws MdException
    {
        // The search expression and the template are joined directly, search first, into the
        // single query argument the subset call takes.
        String strSearch = xpathSearch + xmlTemplates;
        // The three query helpers build this argument the same way and differ only in the fixed
        // flag passed here, so the helper a lookup calls decides which flag its query uses.
        List alObjects = MetadataUtil.getMetadataObjectsSubset(mdos, repositoryFqid,
                                type, 396, strSearch);
        return alObjects;
    }
    
    public static List getTypesAndSubTypes(MdObjectStore mdos,String repositoryFqid, 
        String type, String xpathSearch, String xmlTemplates) 
        throws MdException
    {
        // Built exactly as in getMetadataObjects; only the flag below differs.
        String strSearch = xpathSearch + xmlTemplates;
        List alObjects = MetadataUtil.getMetadataObjectsSubset(mdos, repositoryFqid, 
                                       type, 412, strSearch);
        return alObjects;
    }

    public static List findMetadataObjects(MdObjectStore mdos, String repositoryFqid,
        String typeToFind, String xpathSearch, String xmlTemplates)
        throws MdException
    {
        // Built exactly as in getMetadataObjects; only the flag below differs.
        String strSearch = xpathSearch + xmlTemplates;
        List alObjects = MetadataUtil.getMetadataObjectsSubset(mdos, repositoryFqid,
                                                               typeToFind,
                                                               8588, strSearch);
        return alObjects;
    }

    public static CMetadata getExpandedMdObject(CMetadata mdObject, String strTemplate)
        throws MdException
    {
        // A fresh Vector is passed to getMetadataAllDepths, along with another created inline;
        // neither is returned, so the caller sees only the returned object.
        Vector metadataList = new Vector();

        // Gets all the metadata from the server.
		CMetadata retMdObject = MetadataUtil.getMetadataAllDepths(mdObject, metadataList,
					                                              new Vector(), strTemplate, 
					                                              268);

        // Returns the object produced by getMetadataAllDepths, which is separate from the mdObject
        // argument reference as far as this method is concerned.
        return retMdObject;
    }

}
