/*
 * Persists rule associations, each linking a rule id to an element, column and period under an
 * association type, through named SQL statements on top of SqlTableOperation. The base class
 * drives storing and deleting through the property map and the four-field key given here. The
 * query and bulk-delete methods pass ids or lists of ElementColumn objects straight to named
 * statements. store runs inside a thread-based transaction, while the other methods open none. The
 * plain lookups let exceptions propagate unchanged; most other methods log and rethrow them as
 * SPMException.
 */
package com.ralnoro.solutions.spm.core.persistence.operations.rule;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.DumpOptions;
import com.ralnoro.solutions.spm.core.persistence.PersistentObject;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.domain.rule.RuleAssociation;
import com.ralnoro.solutions.spm.core.persistence.operations.SqlTableOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class RuleAssociationOperation extends SqlTableOperation {

	private static Logger logger = Logger.getLogger(RuleAssociationOperation.class.getName());
	
	public RuleAssociationOperation(String entityKey) {
		super(entityKey, "RuleAssociation");
	}

	/**
	 * Only casts to RuleAssociation, so a different PersistentObject type fails here with
	 * ClassCastException.
	 */
	@Override
	protected PersistentObject decode(PersistentObject po) throws Exception {
		RuleAssociation ruleAssociation = (RuleAssociation) po;
		return ruleAssociation;
	}

	@Override
	protected Map getProperties(PersistentObject po) {
		Map props = new HashMap();
		RuleAssociation ruleAssociation = (RuleAssociation) po;
		props.put("elementid", ruleAssociation.getElementId());
		props.put("columnid", ruleAssociation.getColumnId());
		props.put("periodid", ruleAssociation.getPeriodId());
		// ruleid is written as data but is not among the key fields below, so key-based store and
		// delete address a row by the other four values alone.
		props.put("ruleid", ruleAssociation.getRuleId());
		props.put("ruleassociationtype", ruleAssociation.getRuleAssociationType());
		return props;
	}

	/**
	 * These four names must match those put by getKeyValues: elementid, columnid, periodid and
	 * ruleassociationtype.
	 */
	@Override
	protected List getKeyFields() {
		List fields = new ArrayList();
		fields.add("elementid");
		fields.add("columnid");
		fields.add("periodid");
		fields.add("ruleassociationtype");
		return fields;
	}

	@Override
	protected Map getKeyValues(PersistentObject po) {
		RuleAssociation ruleAssociation = (RuleAssociation) po;
		Map values = new HashMap();
		values.put("elementid", ruleAssociation.getElementId());
		values.put("columnid", ruleAssociation.getColumnId());
		values.put("periodid", ruleAssociation.getPeriodId());
		values.put("ruleassociationtype", ruleAssociation.getRuleAssociationType());
		return values;
	}
	
	public List getRuleAssociationsFor(String elementId, String columnId, String periodId) throws Exception {
		Map props = new HashMap();
		props.put("elementid", elementId);
		props.put("columnid", columnId);
		props.put("periodid", periodId);
		return queryForList("getRuleAssociationsFor", props);
	}
	
	/**
	 * Runs the same statement as getRuleAssociationsFor, with the three ids taken from the
	 * ElementColumn.
	 */
	public List getRuleAssociationsForElementColumn(ElementColumn ec) throws Exception {
		Map props = new HashMap();
		props.put("elementid", ec.getElementId());
		props.put("columnid", ec.getColumnId());
		props.put("periodid", ec.getPeriodId());
		return queryForList("getRuleAssociationsFor", props);
	}
	
	/**
	 * queryForObject expects at most one row; the value and text variants differ only in the named
	 * statement used.
	 */
	public RuleAssociation getValueRuleAssociationForElementColumn(ElementColumn ec) throws Exception {
		Map props = new HashMap();
		props.put("elementid", ec.getElementId());
		props.put("columnid", ec.getColumnId());
		props.put("periodid", ec.getPeriodId());
		return (RuleAssociation) queryForObject("getValueRuleAssociationFor", props);
	}	
	
	public RuleAssociation getTextRuleAssociationForElementColumn(ElementColumn ec) throws Exception {
		Map props = new HashMap();
		props.put("elementid", ec.getElementId());
		props.put("columnid", ec.getColumnId());
		props.put("periodid", ec.getPeriodId());
		return (RuleAssociation) queryForObject("getTextRuleAssociationFor", props);
	}	

	/**
	 * The whole list of ElementColumn objects is the statement parameter, so one query covers many
	 * cells.
	 */
	public List getRuleAssociationsForElementColumns(List ecList) throws Exception {
		return queryForList("getRuleAssociationsForElementColumns", ecList);
	}
	
	public List getValueRuleAssociationsForElementColumns(List ecList) throws Exception {
		return queryForList("getValueRuleAssociationsForElementColumns", ecList);
	}
	
	public List getTextRuleAssociationsForElementColumns(List ecList) throws Exception {
		return queryForList("getTextRuleAssociationsForElementColumns", ecList);
	}
	
	public List getRuleAssociationsForRuleId(String ruleId ) throws Exception {
		return queryForList("getRuleAssociationsForRuleId", ruleId);
	}
	
	/**
	 * Both catch branches build a new message naming the project id and do not attach the caught
	 * exception; only non-SPM exceptions are logged.
	 */
	public List getRuleAssociationsForProject(String projectId)
			throws SPMException {
		List results;
		try {
			results = queryForList("getAllRuleAssociationsForProjectId",
					projectId);
		} catch (SPMException spme) {
			String emsg = RB
					.generateMessage("Error fetching list of ruleassociations for projectid: "
							+ projectId);
			throw new SPMException(emsg);
		} catch (Exception e) {
			logger.error(e);
			String emsg = RB
					.generateMessage("Error fetching list of ruleassociations for projectid: "
							+ projectId);
			throw new SPMException(emsg);
		}
		return results;
	}

	public void store(RuleAssociation ruleAssociation)
			throws SPMException {
		try {
			// Begin, store and commit run on the current thread's transaction; on any failure
			// rollback is called before the exception is wrapped, so a failed store is not
			// committed.
			SpmThreadBasedTransaction.begin();
			super.store(ruleAssociation);
			SpmThreadBasedTransaction.commit();
		} catch(Exception e) {
			logger.error(e);
			SpmThreadBasedTransaction.rollback();
			throw new SPMException(e);
		}
	}

	public void delete(RuleAssociation ruleAssociation)
			throws SPMException {
		try {
			super.delete(ruleAssociation);
		} catch(Exception e) {
			logger.error(e);
			// The message identifies the association by element, column and period ids joined with
			// "|", for example "e1|c2|p3".
			String emsg = RB.generateMessage("Error deleting rule: " + ruleAssociation.getElementId() + "|" + ruleAssociation.getColumnId() + "|" + ruleAssociation.getPeriodId());
			throw new SPMException(emsg);
		}
	}

	/**
	 * Declared to throw Exception, yet any failure leaves as an SPMException after being logged.
	 */
	public void deleteRuleAssociationsForRuleId(String ruleId ) throws Exception {
        try {
			super.delete("deleteRuleAssociationsForRuleId", ruleId, new HashMap());
        } catch (Exception e) {
            logger.error(e);
            throw new SPMException(e);
        }
	}
	
	public void deleteRuleAssociationsForProjectId(String projectId ) throws SPMException {
        try {
			super.delete("deleteRuleAssociationsForProjectId", projectId, new HashMap());
        } catch (Exception e) {
            logger.error(e);
            throw new SPMException(e);
        }
	}
	
	/**
	 * The list of container ids is passed whole to a single delete statement.
	 */
	public void deleteRuleAssociationsForContainerIds(List containerIds) throws SPMException {
		try {
			super.delete("deleteRuleAssociationsForContainerIds", containerIds);
		} catch (Exception e) {
            logger.error(e);
            throw new SPMException(e);
		}
	}
	
	public void deleteRuleAssociationsForElementColumns(List ecList) throws Exception {
		// An empty list returns before any statement runs; a null list throws NullPointerException
		// at this check.
		if (ecList.size() == 0)
			return;
		try {
			super.delete("deleteRuleAssociationsForElementColumns", ecList);
		} catch (Exception e) {
            logger.error(e);
            throw new SPMException(e);
		}
	}

	/**
	 * Same empty-list guard as above; only the named statement differs, here the one for value
	 * associations.
	 */
	public void deleteValueRuleAssociationsForElementColumns(List ecList) throws Exception {
		if (ecList.size() == 0)
			return;
		try {
			super.delete("deleteValueRuleAssociationsForElementColumns", ecList);
		} catch (Exception e) {
            logger.error(e);
            throw new SPMException(e);
		}
	}
	
	/**
	 * Text counterpart of the value delete, with the same guard.
	 */
	public void deleteTextRuleAssociationsForElementColumns(List ecList) throws Exception {
		if (ecList.size() == 0)
			return;
		try {
			super.delete("deleteTextRuleAssociationsForElementColumns", ecList);
		} catch (Exception e) {
            logger.error(e);
            throw new SPMException(e);
		}
	}

	/**
	 * Fetches every association of the project and feeds them through the inherited iterator
	 * overload of collectDumpStrings.
	 */
	public void collectDumpStringsForProject(Project project, List ans,
			DumpOptions dumpOpts) throws Exception {
		List ruleAssociations = getRuleAssociationsForProject(project.getId());
		collectDumpStrings(ruleAssociations.iterator(), ans, dumpOpts);
	}
	
	/**
	 * Delegates entirely to the base dump behaviour.
	 */
	@Override
	public void collectDumpStrings(PersistentObject po, List ans,
			DumpOptions dumpOpts) throws Exception {
		super.collectDumpStrings(po, ans, dumpOpts);
	}
}
