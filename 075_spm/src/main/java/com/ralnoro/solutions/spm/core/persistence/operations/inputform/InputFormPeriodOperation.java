package com.ralnoro.solutions.spm.core.persistence.operations.inputform;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.input.InputForm;
import com.ralnoro.solutions.spm.core.persistence.domain.input.InputFormPeriod;
import com.ralnoro.solutions.spm.core.persistence.operations.CompoundKeyedOperations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 * The InputFormPeriod table supports the following Key field(s):
 * - InputFormId
 * Therefore, only one InputFormPeriod record may exist for a given InputForm record.
 * 
 * Additional field details are specified below. 
 *
 */
public class InputFormPeriodOperation extends CompoundKeyedOperations {

	private static final Logger logger = Logger
	.getLogger(InputFormPeriodOperation.class.getName());

	public InputFormPeriodOperation(String entityKey) {
		super(entityKey, "InputFormPeriod");
	}

	@Override
	protected List getKeyFields() {
		//define all fields which are part the Key
		List ans = new ArrayList();
		// Only inputformid is in the key, so each form has at most one period row.
		ans.add("inputformid");
		return ans;
	}

	@Override
	protected PersistentObject decode(PersistentObject po) throws Exception {
		// do field specific munging here
		return po;
	}

	@Override
	protected Map getKeyValues(PersistentObject po) {
		//define which InputFormPeriod object is the key
		InputFormPeriod ifp = (InputFormPeriod) po;
		HashMap values = new HashMap();
		values.put("inputformid", ifp.getInputFormId());
		return values;
	}

	@Override
	protected Map getProperties(PersistentObject po) {
		InputFormPeriod inputFormPeriod = (InputFormPeriod)po;
		Map ans = new HashMap();
		
		//Identify the foreign key InputFormId
		ans.put("inputformid", inputFormPeriod.getInputFormId());
		
		//Define the remaining properties; flags are stored as "1"/"0"
		String value;
		// Counts are stored as decimal strings, for example 3 becomes "3".
		value = Integer.toString(inputFormPeriod.getNumberPastPeriods());
		ans.put("numberpastperiods", value );
		
		// The flag is written as "1" when true and "0" when false, matching the stored flag
		// format.
		if (inputFormPeriod.isInBetweenPastPeriods())
		{
			value = "1";
		}
		else
		{
			value = "0";
		}
		ans.put("inbetweenpastperiods", value);
		
		value = Integer.toString(inputFormPeriod.getNumberFuturePeriods());
		ans.put("numberfutureperiods", value );
		
		if (inputFormPeriod.isInBetweenFuturePeriods())
		{
			value = "1";
		} 
		else
		{
			value = "0";
		}
		ans.put("inbetweenfutureperiods", value);
				
		return ans;
	}

	public List getInputFormPeriodsForInputForm(String inputFormId)
	throws Exception {
		// Returns a list even though the key allows at most one row per form.
		return this.queryForList("getInputFormPeriodsForInputForm", inputFormId);
	}

	public void storeInputFormPeriods(List poList, String inputFormId)
	throws Exception {
		try {
			//If the list contains NO objects then, nothing to do - return
			if (poList.isEmpty())
			{
				return;
			}
			
			// The delete and store run in one transaction, so a failure in either rolls back both
			// and the old period row survives.
			SpmThreadBasedTransaction.begin();
			
			if (inputFormId != null) {
				// With a null inputFormId nothing is deleted first, so storing may collide with or
				// add to existing rows keyed by inputformid.
				deleteForInputForm(inputFormId);
			}
			
			//If the list contains objects, then update accordingly
			store(poList);
			
			SpmThreadBasedTransaction.commit();
		} catch (Exception ex) {
			SpmThreadBasedTransaction.rollback();
			throw ex;
		} catch (Throwable ex) {
			SpmThreadBasedTransaction.rollback();
			throw new Exception(ex);
		}
	}

	public void deleteForInputForm(String inputFormId) throws Exception {
		HashMap props = new HashMap();
		props.put("inputformid", inputFormId);
		deleteUsing(props);
	}

	public void deleteInputFormPeriodsForProjectId(String projectId) throws Exception
	{
		Map props = new HashMap();
		this.delete("deleteInputFormPeriodsForProjectId", projectId, props);
	}

	/**
	 * Dumps every period row of the form through the inherited iterator overload, which calls
	 * collectDumpStrings for each object.
	 */
	public void collectDumpStringsForInputForm(InputForm iform, List ans, DumpOptions dumpOpts) throws Exception {
		List list = getInputFormPeriodsForInputForm(iform.getId());
		Iterator iter_list = list.iterator();
		collectDumpStrings(iter_list, ans, dumpOpts);
	}

	@Override
	public void collectDumpStrings(PersistentObject po, List ans, DumpOptions dumpOpts) throws Exception {
		ans.add(this.getSqlStringForDump(po));
	}

}
