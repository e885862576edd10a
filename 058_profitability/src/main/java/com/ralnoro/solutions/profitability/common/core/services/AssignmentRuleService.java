/*
 * Creates, changes, deletes, counts, pages, imports and exports assignment rules through
 * Hibernate, and checks a model's rule names for duplicates. Each data method either joins a
 * Session given to setHibernateSession, leaving commit and rollback to whoever owns it, or opens
 * its own session from the server and begins, commits or rolls back its own transaction. Write
 * methods add an audit log entry after a successful commit when the audit flag is set, and
 * failures are logged and rethrown as ProfitabilityManagementException with a localized message
 * naming AssignmentRule. Table import and export are handled by nested DataTableImporter and
 * DataTableExporter subclasses, whose reports are handed to the audit log.
 */
package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.solutions.profitability.common.core.algorithm.DataTableExporter;
import com.ralnoro.solutions.profitability.common.core.algorithm.DataTableImporter;
import com.ralnoro.solutions.profitability.common.core.algorithm.ImportExportReport;
import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.AssignmentRule;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.SAS9xTransactionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.hibernate.dialect.SAS9xDatasetDialect;
import com.ralnoro.solutions.profitability.common.core.hibernate.id.PMSequenceGenerator;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.utils.HibernateUtil;
import com.ralnoro.solutions.profitability.common.core.utils.auditTrail.AuditLogEntries;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Expression;
import org.hibernate.dialect.Dialect;
import org.hibernate.engine.SessionImplementor;

/**
 * This class is the service that manages updates of the assignment
 * rules.
 *
 */
public class AssignmentRuleService {

    /**
     * AssignmentRuleService constructor.
     */
    public AssignmentRuleService(IServer server) {
        // The server supplies Hibernate sessions and the server configuration, whose model library
        // is used by the importer's id generator and by the exporter's SQL.
        this.server = server;
    }

    /**
     * Deletes an assignment rule and the behavior assignments that refer to it.
     * 
     * @throws ProfitabilityManagementException
     */
    public void removeAssignmentRule(AssignmentRule rule) throws ProfitabilityManagementException {

    	Session session = null;
    	Transaction tx = null;
    	// With no shared session set, a new session and transaction are opened here; otherwise tx
    	// stays null, so every commit and rollback below is skipped and the owner of the shared
    	// session decides the outcome. The same choice opens every method that uses the shared
    	// session.
    	if (this.session == null) {
    		session = server.getHibernateSession();
            tx = session.beginTransaction();
    	} else {
    		session = this.session;
    	}
        try {
            //delete all references to this rule
            session.createQuery("delete BehaviorAssignment where rule = :ruleId")
            .setInteger("ruleId", rule.getId().intValue()).executeUpdate();

            // The rule is deleted only after the behavior assignments that point at it, in the
            // same session, so when this method owns the transaction a failure in either step
            // rolls back both.
            session.delete(rule);
            if (tx != null)
                tx.commit();
            // The audit entry is written only after a successful commit, so a delete that fails
            // before then is never logged as done; the code 3 and the two empty strings are passed
            // through unchanged.
            if (generateAuditTrail)
            {
                AuditLogEntries.addAuditLogEntry(rule,
                                                 3,
                                                 "",
                                                 "");
            }
        } catch (SAS9xTransactionException ex) {
            // need to rollback and throw an exception
            if (tx != null)
                tx.rollback();
            // Both catch branches behave the same way: roll back only an owned transaction, log,
            // then wrap the cause with the Transaction.Delete.Error.fmt text, formatted with
            // "AssignmentRule" as its argument.
            log.error ("Error deleting assignment rule", ex);
            String error = MessageFormat.format(
                    Resources.getString("Transaction.Delete.Error.fmt"), "AssignmentRule");
            throw new ProfitabilityManagementException(error, ex);
        } catch (Exception ex) {
            if (tx != null)
                tx.rollback();
            log.error ("Error deleting assignment rule", ex);
            String error = MessageFormat.format(
                    Resources.getString("Transaction.Delete.Error.fmt"), "AssignmentRule");
            throw new ProfitabilityManagementException(error, ex);
        }
    }

    /**
     * Persists a new rule with session.save and, when auditing is on, records it with code 1 and
     * blank detail strings; errors use the Transaction.Insert.Error.fmt message.
     */
    public void addAssignmentRule(AssignmentRule rule)
            throws ProfitabilityManagementException {

    	Session session = null;
    	Transaction tx = null;
    	if (this.session == null) {
    		session = server.getHibernateSession();
            tx = session.beginTransaction();
    	} else {
    		session = this.session;
    	}

        try {

            // When the session is shared, no commit happens here, so the caller's transaction
            // decides whether the new rule is kept.
            session.save(rule);
            if (tx != null)
                tx.commit();
            if (generateAuditTrail)
            {
                AuditLogEntries.addAuditLogEntry(rule,
                                                 1,
                                                 "",
                                                 "");
            }
        } catch (HibernateException e) {
            if (tx != null)
            	tx.rollback();
            log.error ("Error adding assignment rule", e);
            String error = MessageFormat.format(
                    Resources.getString("Transaction.Insert.Error.fmt"), "AssignmentRule");
            throw new ProfitabilityManagementException(error, e);
        } catch (Exception ex) {
            if (tx != null)
            	tx.rollback();
            log.error ("Error adding assignment rule", ex);
            String error = MessageFormat.format(
                    Resources.getString("Transaction.Insert.Error.fmt"), "AssignmentRule");
            throw new ProfitabilityManagementException(error, ex);
        }
    }


    /**
     * Same save-and-commit flow as the single-argument addAssignmentRule, but the audit entry uses
     * code 10 and carries the old rule's name. oldRule is only read inside the audit branch, after
     * the commit, so it is not touched when auditing is off.
     */
    public void addAssignmentRule(AssignmentRule rule, AssignmentRule oldRule)
            throws ProfitabilityManagementException {

    	Session session = null;
    	Transaction tx = null;
    	if (this.session == null) {
    		session = server.getHibernateSession();
            tx = session.beginTransaction();
    	} else {
    		session = this.session;
    	}
        try {

            session.save(rule);
            if (tx != null)
                tx.commit();
            if (generateAuditTrail)
            {
                AuditLogEntries.addAuditLogEntry(rule,
                                                 10,
                                                 oldRule.getName(),
                                                 "");
            }
        } catch (HibernateException e) {
            if (tx != null)
            	tx.rollback();
            log.error ("Error changing assignment rule", e);
            String error = MessageFormat.format(
                    Resources.getString("Transaction.Insert.Error.fmt"), "AssignmentRule");
            throw new ProfitabilityManagementException(error, e);
        } catch (Exception ex) {
            if (tx != null)
            	tx.rollback();
            log.error ("Error changing assignment rule", ex);
            String error = MessageFormat.format(
                    Resources.getString("Transaction.Insert.Error.fmt"), "AssignmentRule");
            throw new ProfitabilityManagementException(error, ex);
        }
    }

    /**
     * Same flow again, with audit code 2 and the Transaction.Update.Error.fmt message key on
     * failure.
     */
    public void saveAssignmentRule(AssignmentRule rule)
            throws ProfitabilityManagementException {

    	Session session = null;
    	Transaction tx = null;
    	if (this.session == null) {
    		session = server.getHibernateSession();
            tx = session.beginTransaction();
    	} else {
    		session = this.session;
    	}
        try {

            session.save(rule);
            if (tx != null)
                tx.commit();
            if (generateAuditTrail)
            {
                AuditLogEntries.addAuditLogEntry(rule,
                                                 2,
                                                 "",
                                                 "");
            }
        } catch (HibernateException e) {
            if (tx != null)
            	tx.rollback();
            log.error ("Error saving assignment rule", e);
            String error = MessageFormat.format(
                    Resources.getString("Transaction.Update.Error.fmt"), "AssignmentRule");
            throw new ProfitabilityManagementException(error, e);
        } catch (Exception ex) {
            if (tx != null)
            	tx.rollback();
            log.error ("Error saving assignment rule", ex);
            String error = MessageFormat.format(
                    Resources.getString("Transaction.Update.Error.fmt"), "AssignmentRule");
            throw new ProfitabilityManagementException(error, ex);
        }
    }

    /**
     * Imports rules from a table.
     *
     */
    public ImportExportReport importRules(Model model,
                                          PhysicalTable sourceTable,
                                          ArrayList columnFieldNames)
    throws ProfitabilityManagementException
    {
        // The nested importer receives the server, the target model, the source table and the
        // column-to-field mapping; its overridden hooks validate each source row and queue it for
        // insertion.
        AssignmentRuleImporter importer = new AssignmentRuleImporter(this.server,
                                                                     model,
                                                                     sourceTable,
                                                                     columnFieldNames);

        // The operation value 1 is passed to importData unchanged, and the returned report carries
        // the import results that are audited and returned below.
        ImportExportReport report = importer.importData(1);

        //Add to the audit log
        AuditLogEntries.setImportExportReport(report);
        // Unlike the single-rule methods, this audit entry is written regardless of
        // generateAuditTrail; the report must be set on AuditLogEntries before the entry is added
        // so the entry can include it.
        AuditLogEntries.addAuditLogEntry(new AssignmentRule(),
                                         4,
                                         model.getName(),
                                         sourceTable);

        return report;
    }

    /**
     * Counts the rules stored for one table group. A null group returns 0 without opening a
     * session, and any failure is logged and also returns 0, so callers cannot tell an error from
     * an empty group.
     */
    public int getNumberOfRules(TransactionTableGroup tableGroup) {
        log.debug("getNumberOfRules()");
        if (tableGroup != null)
        {
        	Session session = null;
        	Transaction tx = null;
        	if (this.session == null) {
        		session = server.getHibernateSession();
                tx = session.beginTransaction();
        	} else {
        		session = this.session;
        	}
            try{
                // The group id is bound as a named parameter rather than concatenated into the HQL
                // text.
                Query query = session.createQuery("select count(*) from AssignmentRule where tableGroup = " +
                                                "" +
                                                ":tableGroup");
                Object count = query
                                  .setInteger("tableGroup", tableGroup.getId().intValue())
                              .uniqueResult();


                if (tx != null)
                    tx.commit();
                // HQL count(*) comes back as Integer or as Long depending on the Hibernate
                // version, so both are narrowed to int here.
                if (count instanceof Integer) {
                    return ((Integer)count).intValue();
                }
                else if (count instanceof Long) {
                    return ((Long)count).intValue();
                }

                // Any other result type also yields 0.
                return 0;
            }
            catch(Exception ex)
            {
                // The exception is not rethrown; after an owned rollback the method falls through
                // to return 0.
                log.error("getNumberOfRules()", ex);
                if(tx != null)
                	tx.rollback();
            }
        }
        return 0;
    }

    /**
     * This method returns a page of the Assignment rules associated with
     * the group passed in.
     *
     * @param tableGroup
     * @return
     */
    public List getAssignmentRules(TransactionTableGroup tableGroup, int startIndex, int count)
        throws ProfitabilityManagementException
    {
        // Returns one page of the group's rules via a Criteria query: setFirstResult is
        // zero-based, so startIndex 20 with count 10 returns at most the 21st through 30th
        // matching rows. No ordering is added to the criteria.
        log.debug("getAssignmentRules() startIndex=" + startIndex +
            ", count=" + count);
        List alRules = new ArrayList();

    	Session session = null;
    	Transaction tx = null;
    	if (this.session == null) {
    		session = server.getHibernateSession();
            tx = session.beginTransaction();
    	} else {
    		session = this.session;
    	}

        try {
            alRules = session.createCriteria(AssignmentRule.class).add(Expression.eq("tableGroup", tableGroup)).
            		setFirstResult(startIndex).setMaxResults(count).list();

            if (tx != null) {
                tx.commit();
            }

            return alRules;
        } catch (Exception ex) {
            // Any failure, including a runtime exception from the criteria, rolls back an owned
            // transaction and is rethrown with the Transaction.Select.Error.fmt message.
            log.error("getAssignmentRules()", ex);
            if (tx != null) {
                tx.rollback();
            }

            String error = MessageFormat.format(
                Resources.getString("Transaction.Select.Error.fmt"),
                "AssignmentRule");
            throw new ProfitabilityManagementException(error, ex);
        }
    }

    /**
     * Deletes all rules and the behavior assignments that refer to the
     * rules.
     * @throws ProfitabilityManagementException
     */
    public void deleteAllRules(Model model)
            throws ProfitabilityManagementException {

    	// Removes all of a model's behavior assignments and then every rule whose table group
    	// belongs to the model, using two HQL bulk deletes in one session; when auditing is on,
    	// one entry with code 11 and the model name records the whole operation.
    	Session session = null;
    	Transaction tx = null;
    	if (this.session == null) {
    		session = server.getHibernateSession();
            tx = session.beginTransaction();
    	} else {
    		session = this.session;
    	}

        try {
            //
            // Delete all the behaviour assignments for this model
            // 
            int count = session.createQuery("delete BehaviorAssignment where model = :model")
            					.setInteger("model", model.getId().intValue()).executeUpdate();
            		
            // The count returned by executeUpdate is only logged; the variable is reused for the
            // rule delete below.
            log.debug("Deleted " + count + " behavior assignments");
            
            //
            // Delete all the rules for this model
            //
            count = 0;
            StringBuffer sb = new StringBuffer();
            Collection groups = model.getTransactionTableGroups();
            
            // Builds one positional placeholder per table group, for example three groups produce
            // "?,?,?" for the in-list.
            for (int i = 0; i < groups.size(); i++) {
            	if (sb.length() > 0) {
            		sb.append(",");
            	}
            	sb.append("?");
            }
            // A model with no table groups skips the rule delete entirely, leaving count at 0 for
            // the log message.
            if (groups.size() > 0) {

            	Query query = session.createQuery("delete AssignmentRule where " +
            					"tableGroup in (" + sb.toString() + ")");
            	int index = 0;
                // index advances in the loop header alongside the iterator, binding group ids to
                // zero-based positions 0, 1, 2 in the same iteration order that was used to count
                // the placeholders.
                for (Iterator itGroup = groups.iterator(); itGroup.hasNext(); index++) {
                	TransactionTableGroup group = (TransactionTableGroup) itGroup.next();
                	query.setInteger(index, group.getId().intValue());
                }
            	count = query.executeUpdate();
            }
            
            log.debug("Deleted " + count + " rules");

            if (tx != null) {
                tx.commit();
            }
            if (generateAuditTrail)
            {
                AuditLogEntries.addAuditLogEntry(new AssignmentRule(),
                                                 11,
                                                 model.getName(),
                                                 "");
            }

        } catch (HibernateException e) {
            // Only HibernateException is caught and wrapped, using the
            // Transaction.Update.Error.fmt message after an owned rollback.
            log.error("deleteAllRules()", e);
            if (tx != null) {
                tx.rollback();
            }

            String error = MessageFormat.format(Resources.getString("Transaction.Update.Error.fmt"), "AssignmentRule");
            throw new ProfitabilityManagementException(error, e);
        }
        
    }

    /**
     * Exports rules into a table.
     *
     */
    public ImportExportReport exportRules(Model model,
                                          PhysicalTable targetTable,
                                          boolean unRegisterAndDropExistingTable)
            throws ProfitabilityManagementException {

        try{
            // The exporter is built from the server, model and target table; the base class
            // receives only the server and table, while the model filters the exported rows.
            AssignmentRuleExporter exporter = new AssignmentRuleExporter(this.server,
                                                                model,
                                                                targetTable);

            // set the unRegisterAndDropExistingTable to indicate if we should replace the table on dataset case
            exporter.unRegisterAndDropExistingTable = unRegisterAndDropExistingTable;

            model.getBehaviorAssignments();

            ImportExportReport report = exporter.exportData();

            //Add to the audit log
            AuditLogEntries.setImportExportReport(report);
            // A successful export is audited with code 5, the model name and the target table,
            // regardless of generateAuditTrail, after the report has been handed to
            // AuditLogEntries.
            AuditLogEntries.addAuditLogEntry(new AssignmentRule(),
                                             5,
                                             model.getName(),
                                             targetTable);
            return report;
        }
        catch(ProfitabilityManagementException pex)
        {
            // On failure an exception type is set first (2 for ProfitabilityManagementException, 3
            // for any other exception) so the same code 5 entry records the failed export. An
            // error while writing that entry is logged here and discarded in the second branch, so
            // the caller always receives the export's own exception.
            AuditLogEntries.setExceptionType(2);
            try
            {
                AuditLogEntries.addAuditLogEntry(new AssignmentRule(),
                                                 5,
                                                 model.getName(),
                                                 targetTable);
            }
            catch(ProfitabilityManagementException tmpTheRealException)
            {
                log.error(tmpTheRealException);
            }
            throw pex;
        }
        catch(Exception ex)
        {
            AuditLogEntries.setExceptionType(3);
            try
            {
                AuditLogEntries.addAuditLogEntry(new AssignmentRule(),
                                                 5,
                                                 model.getName(),
                                                 targetTable);
            }
            catch(ProfitabilityManagementException tmpTheRealException)
            {}
            // Exceptions other than ProfitabilityManagementException are wrapped before being
            // rethrown.
            throw new ProfitabilityManagementException(ex);
        }
    }

    /**
     * Checks whether another rule of the model already uses the name
     * (case-insensitive). Returns true on error.
     */
    public boolean doesNameExist(Model model, String name, int id) {
        // Always opens its own session and transaction, even when a shared session has been set. A
        // null model returns false without querying, and any error, including a rejected name,
        // returns true so the name is treated as taken.
        log.debug("doesNameExist()");
        if (model != null)
        {
            Session session = server.getHibernateSession();
            Transaction tx = session.beginTransaction();
            try{
                // Names containing *, %, ;, = or -- are rejected before any query runs; the thrown
                // exception lands in the catch below, which turns it into true.
                boolean status = checkForValidQueryParam(name);
                if (!status) {
                    throw new Exception("doesNameExist(): name contains invalid characters");
                }
                StringBuffer sb = new StringBuffer();
                Collection groups = model.getTransactionTableGroups();

                for (int i = 0; i < groups.size(); i++) {
                	if (sb.length() > 0) {
                		sb.append(",");
                	}
                	sb.append("?");
                }
                // id<>? keeps a rule from matching itself when renamed. For example, renaming rule
                // 7 from "Cost" to "cost" finds no match, but if rule 9 named "COST" sits in one
                // of the model's groups, the list is non-empty and the result is true.
                Query query = session.createQuery("select name from AssignmentRule where id<>? and " +
                				"lower(name) = lower(?) and tableGroup in (" + sb.toString() + ")");
                query.setInteger(0, id);
                query.setString(1, name);
                // Group ids start at position 2 because positions 0 and 1 hold the excluded id and
                // the name.
                int index = 2;
                for (Iterator itGroup = groups.iterator(); itGroup.hasNext(); index++) {
                	TransactionTableGroup group = (TransactionTableGroup) itGroup.next();
                	query.setInteger(index, group.getId().intValue());
                }
                List list = query.list();
                tx.commit();
                return list.size() > 0;
            }
            catch(Exception ex)
            {
                log.error("doesNameExist()", ex);
                if(tx != null)
                	tx.rollback();
                return true;
            }
        }
        return false;
    }

    /**
     * AssignmentRuleImporter is a class to import rules from a table.
     *
     */
    private static class AssignmentRuleImporter extends DataTableImporter {

        /**
         * Passes all arguments through to DataTableImporter unchanged; the rule-specific state is
         * created in beforeImport.
         */
        public AssignmentRuleImporter(IServer server,
                Model model,
                PhysicalTable sourceTable,
                ArrayList columnFieldNames) {
                    super(server, model, sourceTable, columnFieldNames);
        }

        /**
         * Sets up to do the import.
         *
         * @param operation
         * @throws ProfitabilityManagementException
         */
        protected void beforeImport(int operation)
                throws ProfitabilityManagementException {
            // The base setup runs first; this subclass then adds the existing-rule name map and
            // the id generator.
            super.beforeImport(operation);

            //Get list of existing rules
            ruleKeyMap = loadRuleKeyMap();

            // The generator is configured only for SAS9xDatasetDialect, with the model library's
            // libref as its schema property and INTEGER as the id type; for any other dialect it
            // is left as constructed.
            this.uniqueID = new PMSequenceGenerator();
            Dialect d = HibernateUtil.getDialect();
            Properties props = new Properties();
            if (d instanceof SAS9xDatasetDialect) {

                props.setProperty(
                        "schema", server
                                .getServerConfiguration().getModelLibrary()
                                .getLibref());
                uniqueID.configure(org.hibernate.Hibernate.INTEGER, props, d);
            }
        }

        /**
         * Imports the data in a row of the result set. The row in the
         * PhysicalTable passed into the constructor will be used for the
         * update. The column names will be used as the identifier of
         * the column to update.
         *
         * @param rs
         * @throws ProfitabilityManagementException
         */
        protected void importRow(ResultSet rs) throws ProfitabilityManagementException {
            try {
                //Table group name column
                String tableGroupName = "";
                // Column values are fetched by their logical field names. A null value is treated
                // like an empty one, and surrounding whitespace is trimmed before the blank test.
                Object objTableGroupName = getValueForColumn(rs, "tableGroupName");
                if(objTableGroupName != null)
                {
                    tableGroupName = objTableGroupName.toString().trim();
                }
                if (tableGroupName.length() == 0) {
                    // A blank group name marks the row as failed and moves on to the next row
                    // rather than aborting the import.
                    addFailedRow(Resources
                            .getString("AssignmentRuleService.ImportRules.Error.BlankTableName.txt"));
                    return;
                }

                //Rule name column
                Object objRuleName = getValueForColumn(rs, "name");
                String ruleName = "";
                
                if(objRuleName != null){
                    ruleName = objRuleName.toString().trim();
                }
                
                if (ruleName.length() == 0) {
                    addFailedRow(Resources
                            .getString("AssignmentRuleService.ImportRules.Error.BlankRuleName.txt"));
                    return;
                }

                // Find the table group object
                TransactionTableGroup ruleGroup = null;
                // The search stops at the first group whose name matches case-insensitively, so a
                // source value "sales" selects a group named "SALES".
                for(Iterator iGroup = model.getTransactionTableGroups().iterator();
                                iGroup.hasNext() && ruleGroup == null;){
                    TransactionTableGroup group = (TransactionTableGroup) iGroup.next();
                    if(group.getName().equalsIgnoreCase(tableGroupName))
                    {
                        ruleGroup = group;
                    }
                }

                if(ruleGroup == null)
                {
                    // A group name that matches none of the model's groups fails the row, with
                    // that name inserted into the localized message.
                    String error = MessageFormat.format(
                        Resources.getString("AssignmentRuleService.ImportRules.Error.TransactionTableGroupNotFound.fmt"),
                        tableGroupName);
                    addFailedRow(error);
                    return;
                }

                
                //check if rule already exists
                if (ruleKeyMap.containsKey(ruleName.toLowerCase(Locale.getDefault()))) {
                    // Names are compared lowercased in the default locale, so an incoming "Rent"
                    // collides with an existing "RENT". Because this check comes before the length
                    // check, an over-long duplicate is reported as a warning, not a failure.
                    String error2 = MessageFormat.format(
                        Resources.getString("AssignmentRuleService.ImportRules.Error.RuleAlreadyExists.fmt"),
                        ruleName);
                    addWarningRow(error2);
                    return; // not an error that increments error count, could be caused by importing the
                            // same data twice so adds to the skipped count.
                }

                //check that rule name is not too long
                if (!ModelUtil.validDatabaseLength(ruleName, 64))
                {
                    // ModelUtil.validDatabaseLength is checked with a limit of 64, the same width
                    // the exporter gives the name column.
                    String errorMsg = MessageFormat.format(
                                            Resources.getString("AssignmentRuleService.ImportRules.Error.RuleNameTooLong.fmt"),
                                            ruleName);

                    addFailedRow(errorMsg);
                    return;
                }

                // Driver formula and selection criteria
                String sFormula = "";
                String sCriteria = "";

                Object objValue = getValueForColumn(rs, "driverFormula");
                if(objValue != null){
                    sFormula = objValue.toString().trim();
                }
                objValue = getValueForColumn(rs, "selectionCriteria");
                if(objValue != null){
                    sCriteria = objValue.toString().trim();
                }

                //create the rule id
                Integer ruleId = (Integer) uniqueID.generate((SessionImplementor) server
                        .getHibernateSession(), null);

                // The values are added in a fixed order: generated id, name, selection criteria,
                // driver formula, then table group id. The id comes from uniqueID using a session
                // taken from the server.
                ArrayList values = new ArrayList();
                values.add(ruleId);
                values.add(ruleName);
                values.add(sCriteria);
                values.add(sFormula);
                //table group id
                values.add(ruleGroup.getId());

                // Only the rows that pass every check reach addRowToDatabase.
                importer.addRowToDatabase(values);

                // After the row is queued, its lowercased name and new id go into ruleKeyMap, so a
                // second row with the same name later in the same source is reported as already
                // existing.
                log.debug("Rule name: " + ruleName);

                //Add id to map so that the behavior assignment importer can use it later
                ruleKeyMap.put(ruleName.toLowerCase(Locale.getDefault()), ruleId);

                // everything worked, so increment the succeeded assignment count.
                addSucceededRow();
            }
            catch (SQLException e) {
                // SQL and Hibernate errors abort the whole import by throwing, whereas validation
                // problems only mark the single row.
                log.error("importRow()", e);
                throw new ProfitabilityManagementException (Resources
                                .getString("ImportService.Import.Row.ERROR.txt"), e);
            } catch (HibernateException e) {
                log.error("importRow()", e);
                throw new ProfitabilityManagementException (Resources
                                .getString("ImportService.Import.Row.ERROR.txt"), e);
            }
        }

        /**
         * Called when the import is finished
         * @throws ProfitabilityManagementException
         */
        protected void finishImport() throws ProfitabilityManagementException {

            // The queued rows are written in a single call, after which the name map is released.
            log.debug("finishImport()");

            //Import all the values at once
            importer.finishImport();
            // Clearing and nulling the map means a later import must pass through beforeImport
            // again to reload it before importRow can run.
            ruleKeyMap.clear();
            ruleKeyMap = null;
        }

        /**
         * Retrieves the success import message.
         *
         * @return the success import message.
         */
        public StringBuilder getStatusMessage() {
            // Returns the success message built by the importer used for the inserts.
            return importer.getSuccessMessage();
        }

        /**
         * Maps lowercased rule names to rule ids. It is filled from the existing rules in
         * beforeImport, grows by one entry per imported row, and is released in finishImport.
         */
        private HashMap ruleKeyMap;
        private PMSequenceGenerator uniqueID = null;
    	
    }

    /**
     * AssignmentRuleExporter exports a model's rules using an insert statement with a select
     * clause.
     *
     */
    private static class AssignmentRuleExporter extends DataTableExporter {

        /**
         * AssignmentRuleExporter constructor.
         *
         * @param model
         * @param targetTable
         */
        public AssignmentRuleExporter(IServer server,
              Model model,
              PhysicalTable targetTable) {
            // The model is kept only to restrict the exported rows to its table groups.
            super(server, targetTable);
            this.model = model;
        }

        /**
         * Returns an insert sql statement that copies the model's rules
         * into the target table.
         * @return
         */
        public String getInsertStatement()
            throws ProfitabilityManagementException {

            // The source tables are read from the model library, while the target uses its own
            // library's libref.
            SASLibrary library = server.getServerConfiguration().getModelLibrary();

            StringBuilder insert = new StringBuilder();

            //create the insert query
            insert.append("insert into ").append(targetTable.getSasLibrary().getLibref()).append(".");
            // The target table name is written as a SAS name literal ('name'n), so a table name
            // that is not a plain SAS name still parses.
            insert.append("'").append(targetTable.getSasTableName());
            insert.append("'n (");
            insert.append("name, selectionCriteria, driverFormula, tableGroupName) ");
            // Rules are joined to their table groups on TableGroupId and filtered by model id, so
            // each exported row carries the group's name instead of its id. For model 5 the
            // statement ends with "t.ModelId = 5;".
            insert.append("select r.name, selectionCriteria, driverFormula, t.name");
            insert.append(" from ");
            insert.append(library.getLibref()).append(".").append("AssignmentRule").append(" as r, ");
            insert.append(library.getLibref()).append(".").append("TransactionTableGroup").append(" as t ");
            insert.append("where r.TableGroupId = t.id and t.ModelId = " + model.getId() + ";");

            log.debug(insert.toString());

            return insert.toString();
        }

        /**
         * Appends to the Create Table statement the column names and their
         * data types: the rule name, selection criteria, driver formula
         * and table group name.
         * 
         * @param createTable
         */
        protected void appendColumnsToCreateTableScript(StringBuffer createTable) {
        	// Declares name and tableGroupName as 64-character columns and the two text fields as
        	// 1024; the first three use the WithComma variant and the last column does not.
        	appendCharColumnToCreateScriptWithComma(createTable, "name",
        			64);
        	appendCharColumnToCreateScriptWithComma(createTable, "selectionCriteria",
        			1024);
        	appendCharColumnToCreateScriptWithComma(createTable, "driverFormula",
        			1024);
        	//Add table group info
        	appendCharColumnToCreateScript(createTable, "tableGroupName", 64);        }

        /**
         * Set once in the constructor and read only in getInsertStatement.
         */
        private Model model;
    }

    /**
     * Sets the flag for generating audit trail
     * @param bGenerate
     */
    public void setGenerateAuditTrail(boolean bGenerate)
    {
        // Affects removeAssignmentRule, both addAssignmentRule overloads, saveAssignmentRule and
        // deleteAllRules; importRules and exportRules write their audit entries regardless of this
        // flag.
        this.generateAuditTrail = bGenerate;
    }

	public void setHibernateSession(Session session) {
		// Once set, all data methods except doesNameExist use this session and neither commit nor
		// roll back; setting null returns them to opening their own session per call.
		this.session = session;
	}

    private IServer server = null;
    /**
     * Auditing is on by default.
     */
    private boolean generateAuditTrail = true;
    private static Log log = LogFactory.getLog(AssignmentRuleService.class);
    /**
     * Shared session set through setHibernateSession; null means each call opens its own.
     */
    private Session session = null;
    
    /**
     * This method verifies if the parameter string has any characters 
     * that might cause problems in queries 
     * @param paramString
     * @return true if the string is valid; false if the string has 
     * a character in the invalid characters token or a comment marker
     */
    public static boolean checkForValidQueryParam(String paramString){
    	// The tokens are separated by spaces, so the tokenizer yields "*", "%", ";" and "=". A
    	// null string counts as valid. For example "a=b" and "x--y" are invalid, while "Cost-Rule"
    	// stays valid because a single dash is allowed.
    	final String INVALID_CHARS_TOKENIZER = "* % ; =";    			
    	StringTokenizer tokenizer = new StringTokenizer(INVALID_CHARS_TOKENIZER, " " );
    	boolean valid = true;
    	
    	if (paramString != null){
    		while(tokenizer.hasMoreElements()){
    			String token = tokenizer.nextToken();
    			if (paramString.indexOf(token) != -1){
    				valid = false;
    			}

    			// Also check for comments
    			if (paramString.indexOf("--") != -1){
    				valid = false;
    			}
    		}
    	}
    	return valid;
    }
    
}
