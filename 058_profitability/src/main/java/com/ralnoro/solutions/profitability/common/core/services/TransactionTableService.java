/*
 * Maintains a model's transaction table groups and transaction tables in Hibernate while keeping
 * the analysis table's summary view and the summary reports in step. Every write method opens its
 * own session and transaction, or uses one imported through setHibernateSession and leaves the
 * commit to the caller. Group and table changes other than adding a group refresh the summary view
 * before saving. Removing or saving a group also strips report dimension levels whose dimension
 * table is no longer among the analysis table's dimension columns. Adding tables first runs
 * generated SAS code that creates their output tables. Failures roll back an owned transaction and
 * surface as ProfitabilityManagementException, keeping a message the exception already defines.
 */
package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.solutions.profitability.common.core.data.codegen.BasicSASCodeGenerator;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReportDimensionLevel;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.utils.auditTrail.AuditLogEntries;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class TransactionTableService {

	public TransactionTableService(IServer server) {
		this.server = server;
	}

	public void addTransactionTableGroup(Model model, TransactionTableGroup
            tableGroup) throws ProfitabilityManagementException{
		// The group is attached in memory before the transaction starts; a rollback below does not
		// detach it.
		model.addTransactionTableGroup(tableGroup);

		Session hsession = null;
		Transaction tx = null;
		// tx stays null for an imported session, which tells every later step not to commit or
		// roll back.
		if (this.session == null) {
			hsession = server.getHibernateSession();
			tx = hsession.beginTransaction();
		} else {
			hsession = this.session;
		}

		try
        {
			hsession.save(model);
			if (tx != null) {
				tx.commit();
			}
			// Written only after the save succeeded, and after the commit when this method owns
			// the transaction.
			if (generateAuditTrail) {
				AuditLogEntries.addAuditLogEntry(tableGroup,
						1, "", "");
			}

        }
        catch (HibernateException he)
        {
			if (tx!=null)
			{
				tx.rollback();
			}
            log.error(he);
			String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "Model");
			throw new ProfitabilityManagementException(error,he);
        }
		catch (ProfitabilityManagementException pe)
		{
			if (tx!=null)
			{
				tx.rollback();
			}
            log.error(pe);
			// A message already set on the exception is kept; only an exception without one gets
			// the generic localized text.
			if (!pe.getIsExceptionMessageDefined()){
				String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "Model");
				pe.setMessage(error);
			}
			throw pe;
		}
        catch (Exception e)
        {
			if (tx!=null)
			{
				tx.rollback();
			}
            log.error(e);
			String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "Model");
			throw new ProfitabilityManagementException(error,e);
        }
		return;

	}

	public void removeTransactionTableGroup(TransactionTableGroup tableGroup
            ) throws ProfitabilityManagementException, CodeExecutionException {
        Model model = tableGroup.getModel();
        // The group is removed from the model's collection before the summary view is rebuilt, so
        // the rebuild sees only the remaining groups.
        model.getTransactionTableGroups().remove(tableGroup);

		Session hsession = null;
		Transaction tx = null;
		if (this.session == null) {
			hsession = server.getHibernateSession();
			tx = hsession.beginTransaction();
		} else {
			hsession = this.session;
		}
		try
        {
			tableGroup.getModel().getAnalysisTable().updateSummaryView(server,false);
            // Go through all reports in this model, and delete any dimension level in the report that is being deleted
            updateOrphanedReportDimensions(model);

			// Saving the model persists both the shortened group list and any report dimension
			// levels dropped above.
			hsession.save(model);
			if (tx!=null){ tx.commit();}
			if (generateAuditTrail) {
				AuditLogEntries.addAuditLogEntry(tableGroup,
						3, "", "");
			}


        }
		catch (ProfitabilityManagementException pe)
		{
			if (tx!=null)
			{
				tx.rollback();
			}
            log.error(pe);
			if (!pe.getIsExceptionMessageDefined()){
				String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "Model");
				pe.setMessage(error);
			}
			throw pe;
		}
        catch (Exception e)
        {
			if (tx!=null)
			{
				tx.rollback();
			}
            log.error(e);
			String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "Model");
			throw new ProfitabilityManagementException(error,e);
        }
		/*
		 * refresh the model's dimension tables
		 */
		for (Iterator iDim = model.getDimensionTables().iterator();
				 iDim.hasNext();){
				// Runs outside the try block, after the commit or after the save into an imported
				// session, reloading each dimension table's state from the database in the same
				// session.
				hsession.refresh(iDim.next());
			}


		return;

	}

	public void saveTransactionTableGroup(TransactionTableGroup tableGroup) throws ProfitabilityManagementException, CodeExecutionException {

		Session hsession = null;
		Transaction tx = null;
		if (this.session == null) {
			hsession = server.getHibernateSession();
			tx = hsession.beginTransaction();
		} else {
			hsession = this.session;
			}

		try
        {
			tableGroup.getModel().getAnalysisTable().updateSummaryView(server,false);

            // When report dimension levels were removed, the whole model is saved so the changed
            // reports are included; otherwise saving the group alone is enough.
            if (updateOrphanedReportDimensions(tableGroup.getModel())) {
                // we had to delete a report dimension
                hsession.save(tableGroup.getModel());
            } else {
                hsession.save(tableGroup);
		}

			if (tx!=null){ tx.commit();}
			if (generateAuditTrail) {
				AuditLogEntries.addAuditLogEntry(tableGroup,
						2, "", "");
			}

        }
		catch (ProfitabilityManagementException pe)
		{
			if (tx!=null)
			{
				tx.rollback();
			}
            log.error(pe);
			if (!pe.getIsExceptionMessageDefined()){
				String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "Model");
				pe.setMessage(error);
			}
			throw pe;
		}
		catch (Exception e)
        {

            log.error(e);
			if (tx!=null)
			{
				tx.rollback();
			}
			String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "TransactionTableGroup");
			throw new ProfitabilityManagementException(error,e);
        }
		return;

	}

	public void addTransactionTables(TransactionTableGroup tableGroup, Collection tables
            ) throws ProfitabilityManagementException,CodeExecutionException {
		// An empty collection returns at once, with no session, SAS code or audit entry.
		if (tables.isEmpty()){
			return;
		}
		Iterator iTable = null;
		for (iTable = tables.iterator(); iTable.hasNext();) {
			TransactionTable table = (TransactionTable) iTable.next();
			// Unique output names are set before the code below is generated, so the create code
			// refers to them.
			table.generateUniqueOutputTableName();
			tableGroup.addTable(table);
		}
		Session hsession = null;
		Transaction tx = null;
		if (this.session == null) {
			hsession = server.getHibernateSession();
			tx = hsession.beginTransaction();
		} else {
			hsession = this.session;
			}


		try {
			// code gen needs to write outp tables before saved
			StringBuffer codeGen = new StringBuffer();
			// The drop-if-exists macro is written at the start of the program, ahead of every
			// table's create code.
			BasicSASCodeGenerator.writeDropTableIfExistsMacro(codeGen);
			for (iTable = tables.iterator(); iTable.hasNext();) {
				TransactionTable table = (TransactionTable) iTable.next();
				table.writeCreateOutputTableCode(codeGen);
			}
			SasWorkspaceService sasService = new SasWorkspaceService(server);
			// The output tables are created in SAS before the group is saved; if this throws, the
			// transaction is rolled back and nothing is saved, while the tables stay in the group
			// in memory.
			sasService.executeCode(codeGen.toString());

			tableGroup.getModel().getAnalysisTable().updateSummaryView(server,false);

			hsession.save(tableGroup);
			if (tx!=null){ tx.commit();}
			if (this.generateAuditTrail) {
				// A single audit entry is written for the whole collection of added tables.
				AuditLogEntries.addAuditLogEntry(tables,
						1, "", "");
			}

		} catch (HibernateException he) {
			if (tx != null) {
				tx.rollback();
			}
			log.error(he);
			String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "TransactionTableGroup");
			throw new ProfitabilityManagementException(error,he);
		}
		catch (ProfitabilityManagementException pe)
		{
			if (tx!=null)
			{
				tx.rollback();
			}
            log.error(pe);
			if (!pe.getIsExceptionMessageDefined()){
				String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "Model");
				pe.setMessage(error);
			}
			throw pe;
		}
		catch (Exception e) {
			if (tx!=null)
			{
				tx.rollback();
			}

			log.error(e);
			String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "TransactionTableGroup");
			throw new ProfitabilityManagementException(error,e);
		}
		return;

	}

	public void removeTransactionTable(TransactionTable transactionTable
            ) throws ProfitabilityManagementException, CodeExecutionException {
        TransactionTableGroup tableGroup = transactionTable.getTableGroup();
        // The table is detached from its group before the summary view is rebuilt and the group
        // saved.
        tableGroup.getTables().remove(transactionTable);

		Session hSession = null;
		Transaction tx = null;
		if (this.session == null) {
			hSession = server.getHibernateSession();
			tx = hSession.beginTransaction();
		} else {
			hSession = this.session;
			}
		try
        {
			tableGroup.getModel().getAnalysisTable().updateSummaryView(server,false);
			hSession.save(tableGroup);
			if (tx!=null){ tx.commit();}
			if (generateAuditTrail) {
				AuditLogEntries.addAuditLogEntry(transactionTable,
						3, "", "");
			}

        }
        catch (HibernateException he)
        {

			if (tx != null) {
				tx.rollback();
			}
            log.error(he);
			String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "TransactionTableGroup");
			throw new ProfitabilityManagementException(error,he);
        }
		catch (ProfitabilityManagementException pe)
		{
			if (tx!=null)
			{
				tx.rollback();
			}
            log.error(pe);
			if (!pe.getIsExceptionMessageDefined()){
				String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "Model");
				pe.setMessage(error);
			}
			throw pe;
		}
        catch (Exception e)
        {

			if (tx != null) {
				tx.rollback();
			}
            log.error(e);
			String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "TransactionTableGroup");
			throw new ProfitabilityManagementException(error,e);
        }
		return;

	}

	public void saveTransactionTable(TransactionTable transactionTable) throws
            ProfitabilityManagementException, CodeExecutionException {
		Session hsession = null;
		Transaction tx = null;
		if (this.session == null) {
			hsession = server.getHibernateSession();
			tx = hsession.beginTransaction();
		} else {
			hsession = this.session;
			}
		try
        {
			// The summary view is rebuilt before the table is saved, so a failure here rolls back
			// an owned transaction and nothing is saved.
			transactionTable.getTableGroup().getModel().getAnalysisTable().updateSummaryView(server,false);

			hsession.save(transactionTable);
			if (tx!=null){tx.commit();}
			if (generateAuditTrail) {
				AuditLogEntries.addAuditLogEntry(transactionTable,
						2, "", "");
			}

        }
		catch (HibernateException he)
        {

			if (tx != null) {
				tx.rollback();
			}
            log.error(he);
			String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "TransactionTable");
			throw new ProfitabilityManagementException(error,he);
        }
		catch (ProfitabilityManagementException pe)
		{
			if (tx!=null)
			{
				tx.rollback();
			}
            log.error(pe);
			if (!pe.getIsExceptionMessageDefined()){
				String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "Model");
				pe.setMessage(error);
			}
			throw pe;
		}
		catch (Exception e) {

			if (tx != null) {
				tx.rollback();
			}
			log.error(e);
			String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "TransactionTable");
			throw new ProfitabilityManagementException(error,e);
		}
		return;

	}

	public void setGenerateAuditTrail(boolean bGenerate) {
		this.generateAuditTrail = bGenerate;
	}

	public void setHibernateSession(Session importSession) {
		// The imported session is used by every write method until replaced; null switches them
		// back to opening their own transactions.
		session = importSession;
	}

    /**
     * Returns true when at least one report lost a dimension level. Levels are collected first and
     * removed in a second loop, so no report's level collection changes while it is being
     * iterated. Example: a report with levels on present table t1, on no table, and on t2 that is
     * no longer among the dimension columns loses only the t2 level, and the method returns true.
     */
    private boolean updateOrphanedReportDimensions(Model model)
            throws ProfitabilityManagementException {
        boolean bChangedReport = false;
        Collection dimensions = new ArrayList();
        // The values of the analysis table's dimension-column map are copied once and reused as
        // the lookup set for every report.
        dimensions.addAll(model.getAnalysisTable().getDimensionColumns().values());
        // iterate through each report to find dimension levels
        for (Iterator iReport = model.getSummaryReports().iterator(); iReport.hasNext();) {
            SummaryReport summaryReport = (SummaryReport)iReport.next();
            Collection toDelete = new ArrayList();
            // iterate through each dimension level in the report
            for (Iterator iRptDimLevel = summaryReport.getDimensionLevels().iterator(); iRptDimLevel.hasNext();) {
                SummaryReportDimensionLevel reportDimLevel = (SummaryReportDimensionLevel)iRptDimLevel.next();

                // if the report dimension level has no dimension or a corresponding dimension in the data model, continue
                if (reportDimLevel.getDimensionTable() == null
                        || dimensions.contains(reportDimLevel.getDimensionTable()))
                    continue;

                toDelete.add(reportDimLevel);
            }

            // delete orphaned dimensions from report
            for (Iterator iRptDimLevel = toDelete.iterator(); iRptDimLevel.hasNext();) {
                SummaryReportDimensionLevel reportDimLevel = (SummaryReportDimensionLevel)iRptDimLevel.next();
                summaryReport.removeDimensionLevel(reportDimLevel);
                bChangedReport = true;
            }
        }

        return bChangedReport;
    }

	private IServer server = null;
	private boolean generateAuditTrail = true;
    private static Log log = LogFactory.getLog(TransactionTableService.class);
	/**
	 * Null until setHibernateSession is called; while null, each write method opens its own
	 * session and transaction.
	 */
	private Session session;
}
