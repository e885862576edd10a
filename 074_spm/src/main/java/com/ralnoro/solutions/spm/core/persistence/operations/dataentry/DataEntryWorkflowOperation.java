/*
 * Maps data entry workflow records, keyed by data entry and user, to and from the SQL layer. It
 * fills in the property, key-field and key-value hooks of its compound-keyed base class and adds
 * named-statement queries, updates and deletes. Each public query, update, store and delete method
 * logs a failure and rethrows it as SPMException, so callers handle a single checked exception
 * type. Integer fields go into the property map as strings. The dump methods turn the rows of one
 * data entry into SQL strings appended to a list the caller supplies.
 */
package com.ralnoro.solutions.spm.core.persistence.operations.dataentry;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntry;
import com.ralnoro.solutions.spm.core.persistence.domain.dataentry.DataEntryWorkflow;
import com.ralnoro.solutions.spm.core.persistence.operations.CompoundKeyedOperations;
import com.ralnoro.solutions.spm.core.persistence.sqlmap.SqlClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DataEntryWorkflowOperation extends CompoundKeyedOperations {

	private static Logger logger = Logger.getLogger(DataEntryWorkflowOperation.class.getName());
	
	public DataEntryWorkflowOperation(String entityKey){
		super(entityKey, "DataEntryWorkflow");
	}
	/**
	 * Rows are returned exactly as loaded; no field is converted after reading.
	 */
	@Override
	protected PersistentObject decode(PersistentObject po) throws Exception {
		return po;
	}

	@Override
	protected Map getProperties(PersistentObject po) {
		
		Map props = new HashMap();
		DataEntryWorkflow dataEntryWorkflow = (DataEntryWorkflow) po;
		props.put("dataEntryId", dataEntryWorkflow.getDataEntryId());
		props.put("userid", dataEntryWorkflow.getUserid());
		// The three int fields are put as decimal strings, so workflowUserType 2 becomes "2", and
		// the deadline is formatted by the base class getDateString.
		props.put("workflowUserType", Integer.toString(dataEntryWorkflow.getWorkflowUserType()) );
		props.put("workflowstatus", Integer.toString(dataEntryWorkflow.getWorkflowstatus()) );
		props.put("workflowDeadline", getDateString(dataEntryWorkflow.getWorkflowDeadline()) );
		props.put("workflowApproveOrdernum", Integer.toString(dataEntryWorkflow.getWorkflowApproveOrdernum()));
	
		return props;
	}

	/**
	 * The key is the pair dataEntryId and userid; these names must match those put by getKeyValues
	 * so the base class can locate a single row.
	 */
	@Override
	protected List getKeyFields() {
		List results = new ArrayList();
		results.add("dataEntryId");
		results.add("userid");
		return results;
	}

	@Override
	protected Map getKeyValues(PersistentObject po) {
		Map props = new HashMap();
		DataEntryWorkflow dataEntryWorkflow = (DataEntryWorkflow) po;
		props.put("dataEntryId", dataEntryWorkflow.getDataEntryId());
		props.put("userid", dataEntryWorkflow.getUserid());
		return props;
	}
	
	public List getDataEntryWorkflowForDataEntryId(String dataEntryId ) throws SPMException {
        List results = new ArrayList();
        try {
            results = queryForList("getDataEntryWorkflowForDataEntryId", dataEntryId);
        } catch (Exception e) {
            logger.error(e);
            throw new SPMException(e);
        }

		return results;
	}

	/**
	 * type is sent as a decimal string, the same form getProperties uses when writing
	 * workflowUserType.
	 */
	public List getDataEntryWorkflowForType(String dataEntryId, int type) throws SPMException {
        Map props = new HashMap();
        List results = new ArrayList();
        props.put("dataEntryId", dataEntryId);
        props.put("workflowUserType", Integer.toString(type));
        try {
            results = queryForList("getDataEntryWorkflowForType", props);
        } catch (Exception e) {
            logger.error(e);
            throw new SPMException(e);
        }

		return results;
	}


    public DataEntryWorkflow getDataEntryWorkflowForUserAndType(String dataEntryId, String userId, int workflowUserType) throws SPMException {
        DataEntryWorkflow dataEntryWorkflow = null;
        Map props = new HashMap();
        List results = new ArrayList();
        props.put("dataEntryId", dataEntryId);
        props.put("userid", userId);
        // Here workflowUserType is put as a boxed Integer, not as a string as in
        // getDataEntryWorkflowForType.
        props.put("workflowUserType", workflowUserType);
        try {
            results = queryForList("getDataEntryWorkflowForUserAndType", props);
        } catch (Exception e) {
            logger.error(e);
            throw new SPMException(e);
        }

        // Only the first matching row is returned, and null is returned when none matches, so
        // callers must check before use.
        if (!results.isEmpty()) {
            dataEntryWorkflow = (DataEntryWorkflow) results.get(0);
        }

        return dataEntryWorkflow;
    }

    public List getWorkflowUsersForTypeAndStatus(String dataEntryId, int workflowUserType, int status) throws SPMException {
        List results;
        Map props = new HashMap();
        results = new ArrayList();
        props.put("dataEntryId", dataEntryId);
        props.put("workflowUserType", workflowUserType);
        props.put("workflowstatus", status);
        try {
            results = queryForList("getDataEntryWorkflowForTypeAndStatus", props);
        } catch (Exception e) {
            logger.error(e);
            throw new SPMException(e);
        }
        return results;
	}

	/**
	 * The update runs through the static SqlClient directly rather than the inherited store path,
	 * setting the status on the rows the named statement selects for this entry and user type.
	 */
	public void updateWorkflowStatusForFormAndType(String dataEntryId, int workflowUserType, int status) throws SPMException {
        Map props = new HashMap();
        props.put("dataEntryId", dataEntryId);
        props.put("workflowUserType", workflowUserType);
        props.put("workflowstatus", status);
        try {
            SqlClient.update("updateWorkflowStatusForFormAndType", props);
        } catch (Exception e) {
            logger.error(e);
            throw new SPMException(e);
        }
	}
	
	/**
	 * Same as the form-and-type update, with userid added to the parameter map so the statement
	 * can also match on the user.
	 */
	public void updateWorkflowStatusForFormUserAndType(String dataEntryId, String userId, int workflowUserType, int status) throws SPMException {
        Map props = new HashMap();
        props.put("dataEntryId", dataEntryId);
        props.put("workflowUserType", workflowUserType);
        props.put("workflowstatus", status);
        props.put("userid", userId);
        try {
            SqlClient.update("updateWorkflowStatusForFormUserAndType", props);
        } catch (Exception e) {
            logger.error(e);
            throw new SPMException(e);
        }
	}
	
	
    /**
     * Delegates to the base store, which takes the row key from getKeyValues; any failure is
     * logged and wrapped.
     */
    public void store(DataEntryWorkflow dataEntryWorkflow ) throws SPMException {
		try {
			super.store(dataEntryWorkflow);
		} catch (Exception e) {
            logger.error(e);
            throw new SPMException(e);
		}
    }

    public void deleteForDataEntry(String dataEntryId ) throws SPMException {
        HashMap props = new HashMap();
		try {
            // The map carries only dataEntryId, one of the two key fields, and no userid.
            props.put("dataEntryId", dataEntryId);
            super.deleteUsing(props);
		} catch (Exception e) {
            logger.error(e);
            throw new SPMException(e);
		}
    }

    public void deleteDataEntryWorkflowsForProjectId(String projectId ) throws SPMException {
		try {
			// The project id is the statement parameter, with an empty map as the extra argument.
			super.delete("deleteDataEntryWorkflowsForProjectId", projectId, new HashMap());
        } catch (Exception e) {
            logger.error(e);
            throw new SPMException(e);
		}
    }

    
	/**
	 * Rows for the entry come from getDataEntryWorkflowForDataEntryId and are handed to the
	 * inherited iterator overload of collectDumpStrings.
	 */
	public void collectDumpStringsForDataEntry(DataEntry dataEntry,
			List ans, DumpOptions dumpOpts) throws Exception {
		List results = getDataEntryWorkflowForDataEntryId(dataEntry.getId());
		collectDumpStrings(results.iterator(), ans, dumpOpts);
	}
	
	/**
	 * Each object adds exactly one entry to ans, the SQL string built by getSqlStringForDump.
	 */
	@Override
	public void collectDumpStrings(PersistentObject po, List ans,
			DumpOptions dumpOpts) throws Exception {
        ans.add(getSqlStringForDump(po));
	}
	
}
