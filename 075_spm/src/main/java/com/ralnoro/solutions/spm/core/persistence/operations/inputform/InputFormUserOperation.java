package com.ralnoro.solutions.spm.core.persistence.operations.inputform;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.input.InputForm;
import com.ralnoro.solutions.spm.core.persistence.domain.input.InputFormUser;
import com.ralnoro.solutions.spm.core.persistence.operations.CompoundKeyedOperations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 * The InputFormUser table supports the following Key field(s):
 * - InputFormId
 * - UserId
 * Note, there may be multiple InputFormUser records for a given InputForm record.
 * 
 * Additional field details are specified below. 
 *
 */
public class InputFormUserOperation extends CompoundKeyedOperations {

	private static final Logger logger = Logger
	.getLogger(InputFormUserOperation.class.getName());

	public InputFormUserOperation(String entityKey) {
		super(entityKey, "InputFormUser");
	}

	@Override
	protected List getKeyFields() {
		//define all fields which are part the Key
		List ans = new ArrayList();
		// The key is inputformid plus userid, so one form can have many users but each user only
		// once.
		ans.add("inputformid");
		ans.add("userid");
		return ans;
	}

	@Override
	protected PersistentObject decode(PersistentObject po) throws Exception {
		// do field specific munging here, if any
		return po;
	}

	@Override
	protected Map getKeyValues(PersistentObject po) {
		//define which InputFormUser object is the key
		InputFormUser inputFormUser = (InputFormUser) po;
		HashMap values = new HashMap();
		values.put("inputformid", inputFormUser.getInputFormId());
		values.put("userid", inputFormUser.getUserId());
		return values;
	}

	@Override
	protected Map getProperties(PersistentObject po) {
		InputFormUser inputFormUser = (InputFormUser)po;
		Map ans = new HashMap();
		
		//Identify the foreign key InputFormId
		ans.put("inputformid", inputFormUser.getInputFormId());
		//Identify the foreign key UserId
		ans.put("userid", inputFormUser.getUserId());
		
		return ans;
	}
	
	public List getInputFormUsersForInputForm(String inputFormId)
	throws Exception {
		return this.queryForList("getInputFormUsersForInputForm", inputFormId);
	}

	// Replaces the InputFormUser records of the input form with the given list.
	// If the list contains no objects, nothing is done.
	public void storeInputFormMisc(List poList, String inputFormId)
	throws Exception {
		try {
			//If the list contains NO objects then, nothing to do - return
			if (poList.isEmpty())
			{
				return;
			}
			
			// The delete and store share one transaction, so the old user set is only replaced if
			// both steps succeed.
			SpmThreadBasedTransaction.begin();
			
			// With a null inputFormId the old rows are kept and the list is stored on top of them.
			if (inputFormId != null) {
				deleteForInputForm(inputFormId);
			}
			
			//If the list contains objects, then update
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
	
	public void deleteInputFormUsersForContainerId(String inputFormId,  List containerIds) throws Exception {
		Map props;
		
		props = new HashMap();
		props.put("inputformid", inputFormId);
		// containerid holds the whole list of container ids, not a single value.
		props.put("containerid", containerIds);
		
		this.deleteUsing("deleteInputFormUsersForInputFormAndContainerId", props);
	}
	
	public void deleteInputFormUsersForProjectId(String projectId) throws Exception
	{
		Map props = new HashMap();
		this.delete("deleteInputFormUsersForProjectId", projectId, props);
	}

	/**
	 * Dumps the SQL strings of all user rows of the form.
	 */
	public void collectDumpStringsForInputForm(InputForm iform, List ans, DumpOptions dumpOpts) throws Exception {
		List list = getInputFormUsersForInputForm(iform.getId());
		Iterator iter_list = list.iterator();
		collectDumpStrings(iter_list, ans, dumpOpts);
	}

	/**
	 * This overload takes no DumpOptions, so it does not override the three-argument
	 * collectDumpStrings that the iterator overload is given dumpOpts for.
	 */
	public void collectDumpStrings(PersistentObject po, List ans) throws Exception {
		ans.add(this.getSqlStringForDump(po));
	}

}
