package com.ralnoro.solutions.webapp.util;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.services.util.MetadataUtil;
import com.ralnoro.solutions.services.util.SASServicesException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SecurityUtil
{
	//Simplify String comparison
	private static final String IDENTITY_GROUPS = "IdentityGroups";

	//Returns the names of the given groups found nearest to the person in the group hierarchy
	public static List getDisabledGroups(UserContextInterface uci, List disabledGroupList)
	throws RemoteException, ServiceException, SASServicesException
	{
		//Retrieve the persons identity groups
		List identityGroups = getPersonGroups(uci);
		
		return processGroups(identityGroups, disabledGroupList);
	}
	
	public static List getPersonGroups(UserContextInterface uci)
	throws RemoteException, SASServicesException, ServiceException
	{
		String personName = uci.getName();
		
		// Looks up the Person by exact name, with the template limiting the result to
		// IdentityGroups links from persons and groups.
		Filter filter = new Filter("Name", 0, personName );
		filter.setOMRFlags(512);
		filter.setType("Person");
		
		//Add the template so that we can find the groups we care about only
		String template = "<Templates>"
							+"<Person><IdentityGroups/></Person>"
							+"<IdentityGroup><IdentityGroups/></IdentityGroup>"
							+"</Templates>";
		filter.setOMRTemplate(template);
		
		List result= MetadataUtil.browseWithGroup(uci, filter, "Foundation");
		// Assumes the browse returns at least one Person; an empty result throws
		// IndexOutOfBoundsException.
		BrowseMetadataInterface personBrowse= (BrowseMetadataInterface)result.get(0);
		return (List)personBrowse.get(IDENTITY_GROUPS);
	}
	
	
	//Retrieve the depth of the group starting from the person's direct groups,
	//counted from 1. Returns -1 if the group is not in the hierarchy.
	public static int getSteps(UserContextInterface uci, String groupName)
	throws RemoteException, SASServicesException, ServiceException
	{
		// Direct groups are depth 1, their subgroups depth 2, and so on.
		return getSteps(1, groupName, getPersonGroups(uci));
	}
	
	/**
	 * Breadth-first search. A cycle in group nesting that does not contain the name would recurse
	 * without end.
	 */
	public static int getSteps(int currentSteps, String groupName, List groupList)
	{
		//Nested identity groups
		List nestedGroups = new ArrayList();
		
		//Collect all of the sub-identity groups for each entry in the group list
		for(Iterator i = groupList.iterator(); i.hasNext();)
		{
			BrowseMetadataInterface bmi= (BrowseMetadataInterface)i.next();		
			if(groupName.equals(bmi.getName())){
				// The first match at the shallowest level wins.
				return currentSteps;
			}
			List subGroups = (List)bmi.get(IDENTITY_GROUPS);
			if(subGroups != null)
			{
				nestedGroups.addAll(subGroups);
			}
		}
		if(!nestedGroups.isEmpty()){
			//Perform the same search on the next lower level
			return getSteps(currentSteps+1, groupName, nestedGroups);
		}
		//Found no such group in the group hierarchy
		return -1;
	}
	
	private static List processGroups(List identityGroups, List securedGroups)
	{
		//Disabled identity groups
		List disabledGroups= new ArrayList();
		
		//Try to find disabled groups in the current list
		for(Iterator i= identityGroups.iterator();i.hasNext();)
		{
			BrowseMetadataInterface bmi= (BrowseMetadataInterface)i.next();
			// securedGroups is matched by group name, so it must hold Strings.
			if(securedGroups.contains(bmi.getName()))
			{
				disabledGroups.add(bmi.getName());
			}
		}
		
		// Deeper levels are searched only when this level had no match, which gives the nearest
		// groups.
		if(disabledGroups.size() == 0)
		{
			//Try to find additional sub-identity groups from the IdentityGroups relationship
			List subGroups= new ArrayList();
			
			//Collect all of the sub-identity groups for each entry in the group list
			for(Iterator i= identityGroups.iterator();i.hasNext();)
			{
				BrowseMetadataInterface bmi= (BrowseMetadataInterface)i.next();
				List subList= (List)bmi.get(IDENTITY_GROUPS);
				if(subList!=null)	{
					subGroups.addAll(subList);
				}
			}
			if(!subGroups.isEmpty()){
				//Perform the same search on the next lower level
				disabledGroups= processGroups(subGroups, securedGroups);
			}
		}
		return disabledGroups;
	}
}
