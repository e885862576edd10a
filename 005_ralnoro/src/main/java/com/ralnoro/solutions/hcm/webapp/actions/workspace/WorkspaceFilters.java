/*
 * Reads the numbered workspace filter values from configuration. Also exposes the repository name
 * that the workspace actions use to look up metadata.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace;

import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides methods for the standard list of the Workspace filters.
 */
public class WorkspaceFilters
{
    /**
     * Name of the SAS HCM repository used by the Workspace
     */
    public static final String WS_REPOSITORY = ConfigurationUtility.getPropertyValue("HCMRepos");
   
    /**
     * Get the list of workspace filters which are defined in the properties file.  The format
     * for property name is WORKSPACE_FILTER_<N> where N is a sequential number starting at 1.
     * 
     * @return List of filter values.
     */
    protected static List<String> getWorkspaceFilters() 
    {
        List<String> filterValues = new ArrayList<String>();
        String filter = null;
        int i = 1;
        // Numbering starts at 1, and the loop ends at the first missing number or the first value
        // already collected. For example, if filters 1, 2 and 3 are "A", "B" and "A", only A and B
        // are returned and filter 4 is never read.
        while ((filter = ConfigurationUtility.getPropertyValue("WORKSPACE_FILTER_" + i)) != null &&
               !filterValues.contains(filter)) 
        {
            filterValues.add(filter);
            i++;
        }
        return filterValues;
    }
}
