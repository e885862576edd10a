/*
 * Data access for UserCellThreshold rows, each linking a user, element, column and period to a
 * threshold value with an operator, an interval and stored-process settings. Finders put ids into
 * parameter maps and run named list, int and object queries. The element and element-column
 * deletes first load the matching rows and then delete them one by one, while the project and
 * container deletes each run a single named delete statement. It extends SqlTableOperation
 * directly, and decode returns the object unchanged.
 */
package com.ralnoro.solutions.spm.core.persistence.operations;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.UserCellThreshold;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserCellThresholdOperation
    extends SqlTableOperation
{
    public UserCellThresholdOperation(String sciEntityKey)
    {
        super(sciEntityKey,"UserCellThreshold");
    }

    @Override
	protected Map getKeyValues(PersistentObject po) {
    	UserCellThreshold u = (UserCellThreshold) po;
    	HashMap values = new HashMap();
    	values.put("id", u.getId());

    	return values;
	}


	@Override
	protected PersistentObject decode(PersistentObject po) throws Exception {
		UserCellThreshold u = (UserCellThreshold)po;
		return(u);
	}

    protected Map getProperties(PersistentObject po)
    {

        UserCellThreshold uct = (UserCellThreshold)po;
    	Map props = new HashMap();

        props.put("id", uct.getId());
        props.put("userid",uct.getUserId());
        props.put("elementid",uct.getElementId());
        props.put("columnid",uct.getColumnId());
      	props.put("periodid",uct.getPeriodId());
     	// The primitive operator and threshold are boxed explicitly as Integer and Double before
     	// they go into the map.
     	props.put("thresholdoperator", new Integer(uct.getThresholdOperator()));
      	props.put("threshold", new Double(uct.getThreshold()));
    	props.put("thresholdintervalid",uct.getThresholdIntervalId());
    	props.put("thresholdintervaltype",uct.getThresholdIntervalType());
    	props.put("storedprocessid",uct.getStoredProcessId());
    	props.put("storedprocessparms",uct.getStoredProcessParms());

    	return props;
    }

    public UserCellThreshold getUserCellThresholdForId(String id)
        throws Exception
    {
        return (UserCellThreshold)getPersistentObjectForId(id);
    }

    /**
     * Filters on element, column and period only, with no user filter, so several rows may come
     * back.
     */
    public List getUserCellThreshold(String elementId,String columnId,String periodId)
        throws Exception
    {
        Map props = new HashMap();

        props.put("elementid", elementId);
        props.put("columnid", columnId);
        props.put("periodid", periodId);

        List thresholds = queryForList("getUserCellThresholdForElementColumn", props);

        return thresholds;
    }

    /**
     * Get a specific user cell threshold
     * @param elementId: non null element id
     * @param columnId: non null column id
     * @param userId: non null user id
     * @param periodId: non null period id
     * @return period threshold, or null if none or more than one exists
     * @throws Exception
     */
    public UserCellThreshold getUserCellThreshold(String elementId, String columnId, String userId, String periodId)
            throws Exception
    {
        Map props = new HashMap();
        props.put("elementid", elementId);
        props.put("columnid", columnId);
        props.put("userid", userId);
        props.put("periodid", periodId);

        List list = queryForList("getUserCellThreshold", props);
        // Duplicates produce null instead of one of the rows, so callers cannot tell duplicate
        // data apart from a missing threshold.
        if (list.size() > 1)
        {
            return null;   //if this happens we have bad data
        }
        else
        {
            UserCellThreshold ans = null;
            if (list.size() == 1)
            {
                ans = (UserCellThreshold) list.get(0);
            }
            return ans;
        }

    }

    public List getUserCellThresholdForElementAndColumnId(String elementId,String columnId)
        throws Exception
    {
        Map props = new HashMap();
        props.put("elementid", elementId);
        props.put("columnid", columnId);

        return queryForList("getUserCellThresholdForElementAndColumnId",props);
    }


    /**
     * The culture comes from the threshold's element through getDefaultCultureForElementId, not
     * from any user locale.
     */
    protected String getDefaultCultureId(PersistentObject po)
        throws Exception
    {
        UserCellThreshold uct = (UserCellThreshold)po;

        return getDefaultCultureForElementId(uct.getElementId());
    }

    public List getUserCellThresholdForElementId(String elementId)
        throws Exception
    {

        return queryForList("getUserCellThresholdForElementId",elementId);
    }

    /** Fetch the user cell thresholds for all combinations on the passed in EC
     * Multiple entries may be returned for each elementid,columnid combination
     * if there is more than one period or users with thresholds defined.
     *
     * @param ecList list<ElementColumn>
     * @return list of user cell thresholds
     * @throws Exception
     */
    public List getUserCellThresholdsForElementColumns(List ecList)
    throws Exception
    {
    	return queryForList("getUserCellThresholdsForElementColumns",ecList);
    }

    public int countUserCellThresholdForElementId(String elementId)
        throws Exception
    {

        // The Integer result is unboxed, so a null result would raise a NullPointerException.
        Integer count = queryForInt("countUserCellThresholdForElementId",elementId);
        return count.intValue();
    }

    public void collectDumpStringsForElement(Element elem,List ans, DumpOptions dumpOpts)
    throws Exception
    {
        // Loads every threshold of the element by its id and passes them to the inherited iterator
        // overload of collectDumpStrings.
        List ucThresholds = getUserCellThresholdForElementId(elem.getId());
        Iterator iter_thresholds = ucThresholds.iterator();
        collectDumpStrings(iter_thresholds,ans,dumpOpts);
    }

    public void deleteUserCellThresholdsForElementId(String elementId)
        throws Exception
    {
        // Deletes row by row through delete(PersistentObject) instead of a bulk statement; an
        // element with no thresholds leads to no delete calls.
        List thresholds = getUserCellThresholdForElementId(elementId);
        Iterator iter = thresholds.iterator();
        while (iter.hasNext())
        {
            UserCellThreshold uct = (UserCellThreshold)iter.next();
            delete(uct);
        }
    }

    public void deleteUserCellThresholdsForElementColumns(List ecList)
        throws Exception
    {
        // Same load-then-delete pattern, covering every threshold found for the given
        // element-column pairs.
        List thresholds = getUserCellThresholdsForElementColumns(ecList);
        Iterator iter = thresholds.iterator();
        while (iter.hasNext())
        {
            UserCellThreshold uct = (UserCellThreshold)iter.next();
            delete(uct);
        }
    }

    public void deleteUserCellThresholdsForProjectId(String projectId)
        throws Exception
    {
        Map props = new HashMap();
        // An empty props map is passed with the project id to the three-argument delete.
        delete("deleteUserCellThresholdsForProjectId", projectId, props);
    }

	public void deleteUserCellThresholdsForContainerIds(java.util.List containerIds) throws Exception {
		// Runs one named delete with the whole container id list as its parameter.
		delete("deleteUserCellThresholdsForContainerIds", containerIds);
	}
}
