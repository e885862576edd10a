/*
 * Reads identity and table metadata from the metadata repository for the security module.
 * getSecurityDTO finds the Person for the session user and splits its direct memberships into
 * roles and groups. It then builds two trees rooted at that person, one level per call, through
 * buildGroupTree and buildRoleTree. getTableMetadata resolves a "lib.table" name to a
 * PhysicalTable and gathers the repository, libref, directory path, connection properties and
 * login into Properties, using getLibStatement for the path. getTableFromOMR lists a table's
 * column names and reports its HonorTableSecurity extension through an array passed in by the
 * caller.
 */
package com.ralnoro.solutions.hcm.core.security.dataaccess.metadata;

import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.AuthenticationDomain;
import com.ralnoro.metadata.remote.DataTable;
import com.ralnoro.metadata.remote.DatabaseSchema;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.Login;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.RelationalSchema;
import com.ralnoro.metadata.remote.SASClientConnection;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterComponent;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.GroupNode;
import com.ralnoro.solutions.hcm.core.security.dto.RoleNode;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Helper class to provide any OMR/SEC specific functionality to the security
 * module
 * 
 */
public class OMRHelper {

	/**
	 * Shared static logger; the class has no instance fields.
	 */
	private static LoggerInterface logger = HcmCoreUtil.getDefaultLogger(OMRHelper.class);
	
	public OMRHelper() {
	}

	/**
	 * getSecurityDTO method
	 * 
	 * @return SecurityDTO, or null if the user is not found in OMR
	 */
	public SecurityDTO getSecurityDTO(SessionContextInterface sci)
			throws HCMCoreException {
		// Stays null when no Person matches, so the caller gets null rather than an exception for
		// an unknown user.
		SecurityDTO secDTO = null;
		// The null checks below throw inside this try, so the catch at the end logs them and wraps
		// them again with the same message.
		try {

			if (sci==null)
			{
				throw new HCMCoreException("SessionContextInterface is null");
			}
			UserContextInterface uci = sci.getUserContext();
			if (uci==null)
			{
				throw new HCMCoreException("UserContextInterface is null");
			}
			if (logger.isDebugEnabled()) logger.debug("Getting SecurityDTO for " + uci.getName());
			Filter filter = new Filter();
			// Matches Person objects whose Name equals the session user's name, searched in the
			// repository named by the HCMRepos property.
			FilterComponent fc1 = new FilterComponent("Name", 0, uci.getName());
			filter.setFilterComponent(fc1);
			filter.setType("Person");

			String rname = ConfigurationUtility.getPropertyValue("HCMRepos");
			RepositoryInterface repos = uci.getRepository(rname);
			if (repos == null) {
				throw new HCMCoreException("User repository cannot be null");
			}

			List persons = repos.search(filter);

			IdentityInterface p = null;
			// If several persons match, only the first one is used.
			if (persons != null && persons.size() != 0) {
				if (logger.isDebugEnabled())
				logger.debug("Found the Person in OMR");
				p = (IdentityInterface) persons.get(0);
			}

			


			if (p != null) {
				List IdentityGroups = p.getIdentityGroups();
				String displayName = p.getDisplayName();
				List roles = new ArrayList();
				List groups = new ArrayList();
				if (IdentityGroups != null) {
					Iterator it = IdentityGroups.iterator();
					// now retrieve the Identity Groups for this person
					while (it != null && it.hasNext()) {
						IdentityInterface externalassoc = (IdentityInterface) it
								.next();

						if (externalassoc == null)
							continue;
						String name = externalassoc.getName();
						String type = externalassoc.getType();

						// Direct memberships only: a type of ROLE, in any case, goes to roles, and
						// every other type goes to groups. Example: Admins (ROLE) and Staff
						// (group) give roles ["Admins"] and groups ["Staff"].
						if ("ROLE".equalsIgnoreCase(type)) {
							roles.add(name);

						}

						else {
							groups.add(name);
						}

					}
				}


				secDTO = new SecurityDTO();
				secDTO.setEntityKey(sci.getEntityKey());
				secDTO.setUserName(uci.getName());
				secDTO.setDisplayName(displayName);
				// The arrays are sized to the lists, so toArray fills them in place and returns
				// them.
				String[] rolesa = new String[roles.size()];
				String[] groupsa = new String[groups.size()];
				secDTO.setRoles((String[]) roles.toArray(rolesa));
				secDTO.setGroups((String[]) groups.toArray(groupsa));
				
				// The person becomes the root node. ilist and glist are parallel lists: entry k of
				// one is the identity for node k of the other, which is the pairing buildGroupTree
				// relies on.
				GroupNode root = new GroupNode(p.getName(), null);
				secDTO.setGrouptree(root);
				List<IdentityInterface> ilist = new ArrayList<IdentityInterface>();
				ilist.add(p);
				List<GroupNode>glist = new ArrayList<GroupNode>();
				glist.add(root);
				
				buildGroupTree(glist,ilist);
				
				
				// The role tree is built from the same single-person ilist, starting again at the
				// person.
				RoleNode roleroot = new RoleNode(p.getName(), null);
				secDTO.setRoletree(roleroot);
				List<RoleNode> rlist = new ArrayList<RoleNode>();
				rlist.add(roleroot);
				
				buildRoleTree(rlist,ilist);
				
				
				// The session context is stored so that later callers such as getTableFromOMR and
				// MetadataUtil.getDataTierMachine can reach the user context through dto.getSci().
				secDTO.setSci(sci);
				if (logger.isDebugEnabled())
				logger.debug(secDTO.toString());

			}

			
		} catch (Exception ex) {
			// Every exception is logged and wrapped, including the HCMCoreExceptions thrown above.
			logger.error(ex,ex);
			throw new HCMCoreException(ex.getMessage(), ex);

		}
		

		return secDTO;
	}
	
	/**
	 * Adds one tree level per call. root.get(k) is the node for the identity at the k-th processed
	 * position of plist. Each non-ROLE membership that isNameNodeExist does not report for that
	 * node becomes its child. The new children and their identities form the parallel lists for
	 * the next call, and recursion stops at the first level that adds nothing.
	 */
	private void buildGroupTree(List<GroupNode> root, List<IdentityInterface> plist)throws HCMCoreException{
	    try{
		List<IdentityInterface> slist = new  ArrayList<IdentityInterface>();
		List<GroupNode>gslist = new ArrayList<GroupNode>();
		if (plist != null) {
			int counter = 0;
			for (IdentityInterface i: plist){
				if (i == null)
					continue;
				List<IdentityInterface> alist = i.getIdentityGroups();
				for ( IdentityInterface it: alist){
				if (it == null)
					continue;
				String name = it.getName();
				//check to see if a node with this name exists in this to avoid
				// cyclic referencing
				
				if (root != null) {
					if (root.get(counter).isNameNodeExist(name, root.get(counter) ) ) {
						
						// this group has been already added. Avoid cyclic references
												
						// just skip this group
						continue;
					}
				}
				
				// The name check runs before this type check, so a role is skipped here whether or
				// not it is already in the tree.
				if (it.getType().equalsIgnoreCase("ROLE"))
                //If the type of the group is a kind of role, skip it
					continue;
				GroupNode gn = new GroupNode(name, root.get(counter));
				
				root.get(counter).addChild(gn);
				slist.add(it);
				gslist.add(gn);
				
			}
				// Advances once per processed identity, keeping the position in step with the
				// matching node in root.
				++counter;
			}
			// Recursion depth equals the depth of the group nesting that is reached.
			if (slist.size() > 0)
				buildGroupTree(gslist, slist);
		} 
	    } catch (Exception ex) {
       
        throw new HCMCoreException(ex.getMessage(), ex);

    }
	}
	
	/**
	 * Same breadth-first walk as buildGroupTree, but only ROLE memberships become nodes and are
	 * followed. A role reached only through a non-role group is therefore left out. Example:
	 * person -> G (group) -> R (role) gives a role tree without R.
	 */
	private void buildRoleTree(List<RoleNode> root, List<IdentityInterface> plist)throws HCMCoreException{
	    try{
		List<IdentityInterface> slist = new  ArrayList<IdentityInterface>();
		List<RoleNode>gslist = new ArrayList<RoleNode>();
		if (plist != null) {
			int counter = 0;
			for (IdentityInterface i: plist){
				if (i == null)
					continue;
				List<IdentityInterface> alist = i.getIdentityGroups();
				for ( IdentityInterface it: alist){
				if (it == null)
					continue;
				String name = it.getName();
				//check to see if a node with this name exists in this to avoid
				// cyclic referencing
				
				if (root != null) {
					if (root.get(counter).isNameNodeExist(name, root.get(counter) ) ) {
						
						// this group has been already added. Avoid cyclic references
												
						// just skip this group
						continue;
					}
				}
				
				if (!it.getType().equalsIgnoreCase("ROLE"))
                //If the type of the group is not a role, skip it
					continue;
				RoleNode gn = new RoleNode(name, root.get(counter));
				
				root.get(counter).addChild(gn);
				slist.add(it);
				gslist.add(gn);
				
			}
				++counter;
			}
			if (slist.size() > 0)
				buildRoleTree(gslist, slist);
		} 
	    } catch (Exception ex) {
       
        throw new HCMCoreException(ex.getMessage(), ex);

    }
	}

	/**
	 * Returns null if tableName, sci, the user context or infoService is null, and throws when no
	 * table matches. Keys set are repository, guid, table-libref, librefs, each connection
	 * property name, sqluserid and sqlpassword. Matches found later overwrite earlier values.
	 */
	public Properties getTableMetadata(String tableName, SessionContextInterface sci, String reposName, InformationServiceInterface infoService ) throws HCMCoreException {
		UserContextInterface uci;
		String repos="";
		RelationalSchema dbschema;
		RelationalSchema lib;
		String GUID  = "";
		String omrTableName = "";
		Properties props = null;
		try{
			
			if (tableName==null)
				{
				return props;
			}
			if (logger.isDebugEnabled()) logger.debug("TableName: "+tableName);
			if (sci==null)
			{
				return props;
			}
			 uci = sci.getUserContext();
			if (uci==null)
			{
				return props;
			}
			if (infoService==null)
			{
				return props;
			}
			// A null or empty reposName falls back to the HCMRepos property.
			if (reposName!=null && !reposName.equals(""))
				repos = reposName;
			else
				repos = ConfigurationUtility.getPropertyValue("HCMRepos");
			props = new Properties();
			props.put("repository",repos);
			//get Full qualified Name for repository
			RepositoryInterface ri = uci.getRepository(repos);
			
			// When the repository cannot be obtained, GUID keeps its initial value and is still
			// stored under "guid".
			if (ri!=null)
			{
				GUID = ri.getBase();
			}
			//1. get GUID for repository
			props.put("guid", GUID);
			if (logger.isDebugEnabled()) 
				logger.debug("Repository GUID: "+GUID);
			//get libref
			int q = tableName.indexOf(".");
			String libname = "";
			omrTableName = tableName;
			if (q>=0)
			{
				omrTableName = tableName.substring(q+1);
				libname = tableName.substring(0, q);
			}
			if (logger.isDebugEnabled()) logger.debug("TableName: "+omrTableName);
			if (logger.isDebugEnabled()) logger.debug("libref: "+libname);
			//2. search metadata for the PhysicalTable, restricted to the library if one was given
		    BaseAssociationFilter filter = new BaseAssociationFilter();
	        filter.setType("PhysicalTable");
            String mysqlLibString = "";
            if (!"".equals(libname))
            	mysqlLibString = "[TablePackage/DatabaseSchema/UsedByPackages/SASLibrary[@Libref='"+libname+"' or @Name='"+libname+"']]";
	        // A table matches on its Name, TableName or SASTableName attribute.
	        String mysqlFilterString = "<XMLSELECT search=\"PhysicalTable[@Name='"+omrTableName+"' or @TableName='"+omrTableName+"' or @SASTableName='"+omrTableName+"']"+mysqlLibString+"\"/>";
	        if (logger.isDebugEnabled()) logger.debug("Filter String: "+mysqlFilterString);
	        filter.setXMLSelect( mysqlFilterString );
	        if (GUID != null)
	        	filter.setOMRRepository(GUID);
	        // Unlike the browseSearch calls elsewhere, this search goes through infoService with
	        // the user context. Each result's repository entity is cast to DataTable.
	        List dbs = infoService.search( uci, filter );

	        if (dbs == null || dbs.size() == 0)
	            throw new HCMCoreException ("No such table "+tableName+ " exist.");
	        Iterator i = dbs.iterator();
	        
	        DataTable dt;
	        String libref="";
	        // Every matched table and every one of its packages is processed, so the last one seen
	        // decides any key that is repeated.
	        while (i != null && i.hasNext()) {
	          MetadataInterface md =(MetadataInterface)i.next();
	          if (md ==  null)
	              continue;

	          dt = (DataTable)md.getRepositoryEntity();

	          if (dt == null)
	              continue;

	          if (logger.isDebugEnabled()) logger.debug("Found table: "+dt.getName());
	          Iterator packages = dt.getTablePackages().iterator();

	          while (packages != null && packages.hasNext()) {
	        	// check if it's SAS library 
	        	lib = (RelationalSchema)packages.next();
	        	// For a SAS library, the librefs value traces as: libref HR with path /data/hr
	        	// gives "HR '/data/hr'; LIBRARY ' /data/hr';". If getLibStatement finds no
	        	// directory it throws, and the whole call fails.
	        	if (lib instanceof SASLibrary){
	        		//3. get directory path of the library
	        		if (logger.isDebugEnabled()) logger.debug("Its a SASLibrary");
	        		props.put("table-libref",((SASLibrary)lib).getLibref());
	        		if (logger.isDebugEnabled()) logger.debug("table-libref: "+((SASLibrary)lib).getLibref());
	        		String path = getLibStatement((SASLibrary)lib);
	        		
	        		if (logger.isDebugEnabled()) logger.debug("path: "+path);
	        		libref = ((SASLibrary)lib).getLibref();
	        		if (logger.isDebugEnabled()) logger.debug("libref: "+libref);
	        		props.put("librefs", "" + libref + " '"+path+"'; LIBRARY ' "+path+"';");
	        	}
	        	// For a database schema, only the first UsedByPackages entry is read; if it is a
	        	// SASLibrary, its libref replaces table-libref. Each deployed server's source
	        	// connections then supply properties and domain logins.
	        	if (lib!=null && lib instanceof DatabaseSchema){
	        		
	        		if (logger.isDebugEnabled()) logger.debug("Its a DatabaseSchema");
	        		AssociationList usedByPackagesList = lib.getUsedByPackages();
	        		if (usedByPackagesList == null)
	        			continue;
	        		
	        		dbschema = (RelationalSchema)usedByPackagesList.get(0);
	        		if (dbschema == null)
	        			continue;
	        		if (logger.isDebugEnabled()) logger.debug("dbschema: "+dbschema.getName());
		        	if (dbschema instanceof SASLibrary)
		        		props.put("table-libref", ((SASLibrary)dbschema).getLibref());
	        		// get associated ServerComponent for the DatabaseSchema 
		        	if (lib.getDeployedComponents()==null)
		        		continue;
		        	Iterator servers = lib.getDeployedComponents().iterator();
	        		while (servers!= null && servers.hasNext()){
	        			if (logger.isDebugEnabled()) logger.debug("Server configuration found");
	        			ServerComponent sc = (ServerComponent)servers.next();
	        			if (sc ==null)
	        				continue;
	        			if (logger.isDebugEnabled()) logger.debug("ServerComponent: "+sc.getName());
	        			AssociationList sourceConnectionList = sc.getSourceConnections();
						if (sourceConnectionList == null)
							continue;
	        			Iterator connections = sourceConnectionList.iterator();
	        			while (connections != null && connections.hasNext()){
	        				if (logger.isDebugEnabled()) logger.debug("Connection information found");
	        				SASClientConnection scc = (SASClientConnection) connections.next();
	        				if ( scc == null)
	        					continue;
	        				AssociationList sccProperties = scc.getProperties();
							if (sccProperties == null)
								continue;
							Iterator properties = sccProperties.iterator();
	        				while (properties != null && properties.hasNext()){
		        				//Connection properties contains all necessary information to
	        					//access DBMS 
	        					Property p = (Property)properties.next();
	        					if ( p == null)
		        					continue;
	        					
	        					// Properties rejects a null key or value, so a property without a
	        					// default value makes put throw, and the call ends as
	        					// HCMCoreException.
	        					props.put(p.getName(), p.getDefaultValue());
		        			}
	        				AuthenticationDomain domain = scc.getDomain();
	        				if (domain == null)
	        					continue;
	        				
	        				AssociationList domainLoginList = domain.getLogins();
	        				
	        				if (domainLoginList == null)
								continue;
	        				Iterator logins = domainLoginList.iterator();
	        				while (logins != null && logins.hasNext()){
	        					Login l = (Login)logins.next();
	        					if (l == null)
								continue;
	        					// When a domain has several logins, the last one wins for both
	        					// keys.
	        					props.put("sqluserid",l.getUserID());
	        					props.put("sqlpassword",l.getPassword());
	        				}
	        			}
	        		}
	        	}
	          }
	        }
			
		}
		catch (Exception ex){
			logger.error(ex,ex);
			throw new HCMCoreException(ex.getMessage(), ex);
		}
		// Only the logged copy is masked; the returned props still holds sqlpassword.
		if (logger.isDebugEnabled()) {
			// keep the database password out of the log
			Object loggedProps = props;
			if (props != null) {
				Properties maskedProps = new Properties();
				maskedProps.putAll(props);
				maskedProps.remove("sqlpassword");
				loggedProps = maskedProps;
			}
			logger.debug("Properties: "+loggedProps);
		}
		return props;
	}
	/**
	 * Returns the directory name of the first non-null package in the library's UsingPackages, and
	 * every package is cast to Directory. Errors while reading the packages or a name are logged,
	 * and the search goes on. If no name is found, including when lib is null, the method throws.
	 */
	public 	String getLibStatement(SASLibrary lib) throws HCMCoreException {
		// get the associated directory with it
		AssociationList l = null;
		
		
		
		if ( lib != null){
			
			try {
				l = lib.getUsingPackages();
			} catch (RemoteException e) {
				logger.error(e,e);
			} catch (MdException e) {
				logger.error(e,e);
			}
			
			if (l != null){
				Iterator j = l.iterator();
				
				
				while (j != null && j.hasNext()){
					Directory dir = (Directory)j.next();
				
					
					
					if (dir != null) {
					
						try {
							return dir.getDirectoryName();
						} catch (RemoteException e) {
							logger.error(e,e);
						}
					}
				}
			}
		}
			throw new HCMCoreException("no directories associated with libref in metadata");
		}

	/**
	 * Returns the column names of the first matching table, or null when the table has no Columns
	 * association. extensions is an out parameter: a HonorTableSecurity extension, in any case,
	 * writes its Value to extensions[0], and otherwise the array is left unchanged.
	 */
	public String[] getTableFromOMR(String fullTableName, SecurityDTO dto, String tableRepos, String libref, String[] extensions)
			throws HCMCoreException {
		
		String[] columnArray = null;
		String tableName;
		String libname;
		// The template requests the Columns and Extensions associations with their listed
		// attributes, so table.get returns nested lists for them.
		String template = "<Templates><PhysicalTable Id=\"\" TableName=\"\"  Name=\"\"><Columns/><Extensions/></PhysicalTable><Column ColumnName=\"\" ColumnType=\"\" Desc=\"\" /><Extension Id=\"\" Name=\"\" Value=\"\" /></Templates>";
		 
		try {
			logger.debug("Getting table metadata for : "+fullTableName);
			 libname = "";
		     tableName = "";
		     // A dot in the name takes precedence over the libref argument. "HR.EMP" with libref
		     // "X" searches library HR, while "EMP" with "X" searches library X. A null libref
		     // with no dot searches all libraries.
		     int p = fullTableName.indexOf(".");
			if (p>=0)
			{
				libname = fullTableName.substring(0, p);
				tableName = fullTableName.substring(p+1);
			}
			else{
				libname = (libref == null) ? "" : libref;
				tableName = fullTableName;
			}
			BaseAssociationFilter filter = new BaseAssociationFilter();
	        filter.setType("PhysicalTable");
	        
	        String mysqlLibString = "";
            if (!"".equals(libname))
            	mysqlLibString = "[TablePackage/DatabaseSchema/UsedByPackages/SASLibrary[@Libref='"+libname+"' or @Name='"+libname+"']]";
	        String mysqlFilterString = "<XMLSELECT search=\"PhysicalTable[@Name='"+tableName+"' or @TableName='"+tableName+"' or @SASTableName='"+tableName+"']"+mysqlLibString+"\"/>";
	        filter.setXMLSelect( mysqlFilterString );
	        filter.setOMRTemplate(template);
	        logger.debug(mysqlFilterString);
	        // The repository is reached through the session context that getSecurityDTO stored in
	        // the dto.
	        RepositoryInterface ri = ((dto.getSci()).getUserContext()).getRepository(tableRepos);
			if (ri==null){
				throw new HCMCoreException("Could not obtain RepositoryInterface");
			}
			List tables = ri.browseSearch(filter);
			if (tables == null || tables.size() == 0)
	            throw new HCMCoreException ("Could not obtain table metadata from OMR");
			
			// Only the first matching table is read.
			BrowseMetadataInterface table = (BrowseMetadataInterface)tables.get(0);
			if (table == null)
				throw new HCMCoreException ("Could not obtain table metadata from OMR");
			
			

			
			    List Columns = (List) table.get("Columns");
			    if (Columns != null) {
				List columnList = new ArrayList();
				Iterator it = Columns.iterator();
				while (it != null && it.hasNext()) {
					BrowseMetadataInterface column = (BrowseMetadataInterface) it.next();
					if (column == null)
							continue;
					// Columns are added in the order the browse result returns them.
					String name = column.getName();
					
					columnList.add(name);
				}
				
				
			    columnArray = new String[columnList.size()];
			    columnArray = (String[])columnList.toArray(columnArray);
			    }
			    
			    // now get table extensions
			    
			    List extlist = (List) table.get("Extensions");
			    if (extlist != null)
			    {
			    Iterator extit = extlist.iterator();
			    while (extit != null && extit.hasNext()){
			    	BrowseMetadataInterface ext = (BrowseMetadataInterface) extit.next();
			    	if (ext == null)
			    		continue;
			    	String extname =  (String) ext.get("Name");
			    	// The break makes the first matching extension win.
			    	if (extname != null && extname.equalsIgnoreCase("HonorTableSecurity"))
			    	{
			    		extensions[0] = (String) ext.get("Value");
			    		break;
			    		
			    	}
			    }
			    }
	   
		}catch(Exception ex){
			// Only a fixed message is logged here; the cause travels in the wrapped
			// HCMCoreException.
			logger.error("Exception while getting table from OMR.");
			throw new HCMCoreException(ex.getMessage(), ex);
	    }
		
		logger.debug("Table metadata obtained");
		return columnArray;
	}

}
