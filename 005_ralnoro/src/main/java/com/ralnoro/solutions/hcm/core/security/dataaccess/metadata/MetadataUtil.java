/*
 * Builds metadata search filters and runs one lookup against a repository. getFilterForTables
 * turns a set of table names and an optional library into an XMLSelect search string plus a result
 * template, and returns the filter without running it. getDataTierMachine builds a similar filter
 * for the configured workspace server and runs browseSearch on the repository reached through the
 * security context. It then walks the first result's UsingComponents and SourceConnections down to
 * a host name. Both methods read settings through ConfigurationUtility.
 */
package com.ralnoro.solutions.hcm.core.security.dataaccess.metadata;

import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MetadataUtil
{
	/**
	 * Shared static logger; the debug output in this class is only built when debug is enabled.
	 */
	private static LoggerInterface logger = HcmCoreUtil.getDefaultLogger(MetadataUtil.class);
	public static FilterInterface getFilterForTables(Set<String> tablesCollection, String libname){

		// setup the OMR search template.
	    String template = "<Templates><PhysicalTable Id='' TableName='' /></Templates>";

	    String library;
		if (libname == null)
			library = ConfigurationUtility.getPropertyValue("HCMLibName");
		else library = libname; 
	    String mysqlLibString = "";
	    // A null or empty library leaves the extra predicate empty, so the search is not
	    // restricted to a library.
	    if (library != null && !library.equals(""))
	    {
	    	mysqlLibString = "[TablePackage/DatabaseSchema/UsedByPackages/SASLibrary[@Libref='"+library+"' or @Name='"+library+"']]";
	    }
	    BaseAssociationFilter extensionFilter = new BaseAssociationFilter();

	    // create an XMLSelect 
	    StringBuilder filterStringBuilder = new StringBuilder("<XMLSELECT search=\"");
	    filterStringBuilder.append("PhysicalTable");
	    filterStringBuilder.append('[');
	    // Counts the names already written, so " or " goes only between terms and never before the
	    // first one.
	    int i  = 0;
	    for (String table:tablesCollection)
	    {
	    	if (i>0) 
	    		filterStringBuilder.append(" or ");
			filterStringBuilder.append(" @");
			filterStringBuilder.append("Name");
			filterStringBuilder.append("='");
			filterStringBuilder.append(table);
			filterStringBuilder.append("' ");
			i++;
	    }
	    filterStringBuilder.append("]"+mysqlLibString+"\"/>");

	    extensionFilter.setXMLSelect(filterStringBuilder.toString());
	    // The template asks the search to return only the Id and TableName attributes of each
	    // matched table.
	    extensionFilter.setOMRTemplate( template );
	    if (logger.isDebugEnabled())
	    	logger.debug("ExtensionFilter : "+extensionFilter);
	    return (FilterInterface)extensionFilter;
	}

	/**
	 * Returns the HostName of the first source connection of the first using component of the
	 * first matching workspace server. It returns null when nothing matches, when that component
	 * is missing or not of type Server.Workspace, or when it has no connections. Remote and
	 * service errors are rethrown as HCMCoreException.
	 */
	public static String getDataTierMachine(SecurityDTO securityDTO, String repository) throws HCMCoreException {
		// get the name of the machine hosting the DataTier
		String dataTierMachine = null;
		try {
			RepositoryInterface ri = (securityDTO.getSci().getUserContext()).getRepository(repository);

			// The template requests the UsingComponents and SourceConnections associations and the
			// HostName attribute, so getRawData returns nested lists of maps that the code below
			// walks.
			String template = "<Templates><LogicalServer PublicType='' Id='' Name=''><UsingComponents /></LogicalServer><ServerComponent PublicType='' Id='' Name='' ><SourceConnections /></ServerComponent><TCPIPConnection HostName='' /></Templates>";
			BaseAssociationFilter filter = new BaseAssociationFilter();
			StringBuilder filterStringBuilder = new StringBuilder(
					"<XMLSELECT search=\"");
			filterStringBuilder.append("LogicalServer[");
			filterStringBuilder.append("@Name='");
			filterStringBuilder.append(ConfigurationUtility.getPropertyValue("SASWorkspaceServerName"));
			filterStringBuilder.append("' ");
			filterStringBuilder
					.append(" and @PublicType='LogicalServer.Workspace' ");
			filterStringBuilder.append(" ] ");

			filterStringBuilder.append("\"/>");
			filter.setXMLSelect(filterStringBuilder.toString());
			filter.setOMRTemplate( template );
	        List miObjects = ri.browseSearch(filter);
	        if ((miObjects != null) && (miObjects.size() >0) ){
	        	BrowseMetadataInterface browseMetadataInterface = (BrowseMetadataInterface)miObjects.get(0);
	        	//Get the UsingComponents
	        	//that will give us the ServerComponent which has the SourceConnections,
	        	List serverComponents = (List) browseMetadataInterface.getRawData().get("UsingComponents");
	        	if (serverComponents != null && serverComponents.size() > 0){
	        		Map properties = (Map) serverComponents.get(0);
	        		// The PublicType check ignores case, and only the first component is checked;
	        		// if it has another type, the result is null even when a later component would
	        		// match.
	        		if ("Server.Workspace".equalsIgnoreCase((String) properties.get("PublicType"))) {
	        			List connections = (List) properties.get("SourceConnections");
	        			if (connections != null && connections.size() > 0)
	        				dataTierMachine = (String) ((Map) connections.get(0)).get("HostName");
	        		}
	        	}
	        }
		} catch (RemoteException e) {
			throw new HCMCoreException("Error getting data tier machine name", e);
		} catch (ServiceException e) {
			throw new HCMCoreException("Error getting data tier machine name", e);
		}
		return dataTierMachine;
	}
}
