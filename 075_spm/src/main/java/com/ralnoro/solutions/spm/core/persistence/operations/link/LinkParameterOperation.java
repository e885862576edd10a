/*
 * Persists the parameters of a link, each keyed by its link id and its order number.
 * storeLinkParameters is the write path. It sets the link id on every parameter, then in one
 * thread-based transaction deletes the link's stored parameters and stores the new list. If
 * anything fails it rolls back and rethrows. Reads and dumps select parameters by link id.
 */
package com.ralnoro.solutions.spm.core.persistence.operations.link;

import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.link.Link;
import com.ralnoro.solutions.spm.core.persistence.domain.link.LinkParameter;
import com.ralnoro.solutions.spm.core.persistence.operations.CompoundKeyedOperations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LinkParameterOperation extends CompoundKeyedOperations {

	public LinkParameterOperation(String sciEntityKey) {
		super(sciEntityKey, "LinkParameter");
	}

	@Override
	protected List getKeyFields() {
		List ans = new ArrayList();
		ans.add("linkid");
		ans.add("orderNum");
		return ans;
	}

	@Override
	protected PersistentObject decode(PersistentObject po) throws Exception {
		// do field specific munging here
		return po;
	}

	@Override
	protected Map getKeyValues(PersistentObject po) {
		LinkParameter lp = (LinkParameter)po;
		HashMap values = new HashMap();
		values.put("linkid", lp.getLinkId());
		values.put("orderNum", lp.getOrderNum());
		return values;
	}

	@Override
	protected Map getProperties(PersistentObject po) {
		LinkParameter lp = (LinkParameter)po;
		Map ans = new HashMap();
		ans.put("linkid", lp.getLinkId());
		ans.put("orderNum", lp.getOrderNum());
		ans.put("name", lp.getName());
		ans.put("value", lp.getValue());
		return ans;
	}

	public List getLinkParametersForLinkId(String linkId) throws Exception {
		return this.queryForList("getLinkParametersForLinkId", linkId);
	}

	public void storeLinkParameters(List poList, String linkId) throws Exception {
		// Every parameter is given the target link id before storing, so callers need not set it;
		// this changes the objects in the caller's list.
		for (int i=0; i<poList.size();i++) {
			LinkParameter param = (LinkParameter)poList.get(i);
			param.setLinkId(linkId);
		}
		try {
			SpmThreadBasedTransaction.begin();
			if (linkId != null) {
				//orderNum is part of the key, so existing parameters are removed before storing
				deleteForLinkId(linkId);
			}
			// An empty list still clears the old parameters above, so passing no parameters
			// removes them all. For example, stored orders 0, 1 and 2 replaced by a list holding
			// orders 0 and 1 leave only those two; without the delete, order 2 would remain.
			if (!poList.isEmpty()) {
				this.store(poList);
			}
			SpmThreadBasedTransaction.commit();
		}
	    catch (Exception ex)
	    {
	      SpmThreadBasedTransaction.rollback();
	      throw ex;
	    }
	    catch (Throwable ex)
	    {
	      SpmThreadBasedTransaction.rollback();
	      // Errors that are not Exceptions are wrapped so the method's throws clause holds; the
	      // rollback runs in both branches.
	      throw new Exception(ex);
	    }	}

	public void deleteForLinkId(String linkId) throws Exception {
		HashMap props = new HashMap();
		props.put("linkid", linkId);
		deleteUsing(props);
	}

	public void deleteLinkParametersForProjectId(String projectId) throws Exception
	{
		Map props = new HashMap();
		this.delete("deleteLinkParametersForProjectId", projectId, props);
	}

	public void collectDumpStringsForLinkParameter(Link link, List ans, DumpOptions dumpOpts) throws Exception {
		List list = getLinkParametersForLinkId(link.getId());
		Iterator iter_list = list.iterator();
		collectDumpStrings(iter_list, ans, dumpOpts);
	}

	public void collectDumpStrings(PersistentObject po, List ans) throws Exception {
		ans.add(this.getSqlStringForDump(po));
	}

}
