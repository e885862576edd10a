/*
 * Adds detail reports to a model and deletes them, keeping SAS indexes on the model's analysis
 * table in step with the reports' columns and saving the model through a Hibernate session taken
 * from the server. Index work writes SAS code into a buffer, runs it in a SasWorkspaceService and
 * hands that run's result list back to the caller. The workspace service made by the latest index
 * call is kept in a field so Cancel can stop it, and the flag Cancel sets then turns
 * setDetailReports away from saving. While generateAuditTrail is true, which is its starting
 * value, an audit entry is written after each successful commit.
 */
package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.solutions.profitability.common.core.data.model.DetailReport;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReportUpgrade;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;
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

public class DetailReportService
{
	public DetailReportService(IServer server)
	{
		this.server= server;
	}
	/**
	 * Internal Use Only: creates the indexes on the report columns of the given detail reports.
	 * This method wraps the logic for generating the SAS code and calling the execute method.
	 * @param model
	 * @param detailReports
	 * @return ArrayList
	 * @throws ProfitabilityManagementException
	 * @throws CodeExecutionException
	 */
	private ArrayList setDetailReportIndexes(Model model, Collection detailReports) throws ProfitabilityManagementException, CodeExecutionException
	{
		//first make sure the detail reports folders exist
		IMetadataService metadataService= server.getMetadataService();
		// Both the metadata tree and the workspace folder for detail reports are created when
		// missing, so the index code below can count on them existing.
		if(metadataService.getTree(model.getDetailReportsMetadataFolder()) == null)
		{
			metadataService.createTree(model.getDetailReportsMetadataFolder());
		}
		// Replaces the workspace service held in the field, so a later Cancel stops this run
		// rather than an earlier one.
		service = new SasWorkspaceService(server);
		if(!service.folderExists(model.getDetailReportsFolder()))
		{
			service.createFolder(model.getDetailReportsFolder());
		}
		
		//setup list of unique columns to index
		ArrayList newIndexes= new ArrayList();
		Iterator iDetailReport= detailReports.iterator();
		while(iDetailReport.hasNext())
		{
			DetailReport detailReport= (DetailReport)iDetailReport.next();
			// Column names are upper-cased before the duplicate check, so reports on columns age,
			// Age and region give the two indexes AGE and REGION.
			String columnName= detailReport.getColumn().toUpperCase();
			if(newIndexes.contains(columnName) == false)
				newIndexes.add(columnName);
		}	

		//copy the column list into the list of indexes to add
		ArrayList indexesToAdd= new ArrayList();
		Iterator iColumnName= newIndexes.iterator();	
		while(iColumnName.hasNext())
		{
			String columnName= (String)iColumnName.next();
			indexesToAdd.add(columnName);
		}
		
		// indexesToAdd goes in the third argument of writeUpdateIndexCode, and deleteIndexes puts
		// its removal list in the second; the unused slots are passed as null.
		StringBuffer codeGen= new StringBuffer();
		//generate the SAS code
		model.getAnalysisTable().writeUpdateIndexCode(codeGen, null, indexesToAdd, null);
		//execute the code
		ArrayList list= service.executeCode(codeGen.toString());
		// The list is whatever executeCode returns for the generated code; it is not inspected
		// here.
		return list;
		
	}
	//adds the detail reports to the model, optionally creating their indexes first
	public ArrayList setDetailReports(Model model, Collection detailReports, boolean createIndexes) throws ProfitabilityManagementException, CodeExecutionException
	{
		// Stays empty when createIndexes is false; otherwise it is replaced by the result of the
		// index run.
		ArrayList list= new ArrayList();
		DetailReport detailReport = null;
		if(createIndexes)
		{
			list= setDetailReportIndexes(model, detailReports);
		}
		//unless the user cancelled, save the reports; otherwise remove their indexes
		if(!isCancelled)
		{
			//mark each detail report as upgraded
			Iterator iDetailReport= detailReports.iterator();
			while(iDetailReport.hasNext())
			{
				detailReport= (DetailReport) iDetailReport.next();
				// Each report is wrapped in a DetailReportUpgrade and flagged with 1; nothing else
				// is done with the wrapper in this method.
				DetailReportUpgrade isUpgraded = new DetailReportUpgrade(detailReport);
				isUpgraded.setIsUpgraded(1);
			}	
			// Reports join the model's collection before the transaction starts, so a failed save
			// leaves them in the in-memory model even after the rollback.
			model.getDetailReports().addAll(detailReports);
			//need to save the model to the repository
			Session session= server.getHibernateSession();
			Transaction tx= session.beginTransaction();
			try
			{
				session.save(model);
				tx.commit();
				// detailReport still holds the last report from the loop, so one audit entry is
				// written for the whole batch: code 1 when indexes were built, code 2 otherwise.
				if(generateAuditTrail)
				{
					if(createIndexes)
						AuditLogEntries.addAuditLogEntry(detailReport, 1,"","");
					else
						AuditLogEntries.addAuditLogEntry(detailReport, 2,"","");
				}	
			} catch (HibernateException e)
			{
				String error= "";
				// Both catch blocks roll back, log and rethrow as
				// ProfitabilityManagementException; the message uses the insert format when
				// indexes were built and the update format otherwise.
				if(tx != null)
					tx.rollback();
				log.error("Error creating or updating detail report indexes", e);
				if(createIndexes)
					error= MessageFormat.format(Resources.getString("Transaction.Insert.Error.fmt"), new Object[] {"Model"});
				else
					error= MessageFormat.format(Resources.getString("Transaction.Update.Error.fmt"), new Object[] {"Model"});
				throw new ProfitabilityManagementException(error, e);
			} catch (Exception e)
			{
				String error= "";
				if(tx != null)
					tx.rollback();
				log.error("Error creating or updating detail report indexes", e);
				if(createIndexes)
					error= MessageFormat.format(Resources.getString("Transaction.Insert.Error.fmt"), new Object[] {"Model"});
				else
					error= MessageFormat.format(Resources.getString("Transaction.Update.Error.fmt"), new Object[] {"Model"});
				throw new ProfitabilityManagementException(error, e);
			}
		}
		else
		{
			// After Cancel the reports are neither added nor saved; each report's index is dropped
			// instead, and each run's result is appended after any result from the index build.
			Iterator iter = detailReports.iterator();
			while(iter.hasNext())
			{
				DetailReport element = (DetailReport)iter.next();
				list.addAll(deleteIndexes(model, element));
			}
		}
		return list;
	}
	/**
	 * Stops the workspace service from the latest index call and sets isCancelled, which nothing
	 * in this class clears, so later setDetailReports calls on this instance also take the
	 * index-removal path.
	 */
	public void Cancel() throws CodeExecutionException
	{
		service.Cancel();
		isCancelled = true;
	}
	
	public ArrayList deleteDetailReport(Model activeModel, DetailReport report) throws ProfitabilityManagementException
	{
		ArrayList list= new ArrayList();

		//a failure to remove the indexes is logged and does not stop the report deletion
		try
		{
			list= deleteIndexes(activeModel, report);
		}
		catch (ProfitabilityManagementException ex)
		{
			// A code failure carries the SAS log list, which is returned in place of the normal
			// result; other failures leave the list empty. In both cases the report is still
			// removed below.
			if (ex instanceof CodeExecutionException)
			{
				CodeExecutionException codeEx = (CodeExecutionException)ex;
				list = codeEx.getSasLogList();
			}
			
			log.error("Failed to delete indexes, but will continue deleting the report",ex);
		}
		// The removal happens in memory before the save, so a failed commit rolls back the
		// database but not this change to the model.
		activeModel.getDetailReports().remove(report);
		Session session= server.getHibernateSession();
		Transaction tx= session.beginTransaction();
		try
		{
			session.save(activeModel);
			tx.commit();
			// Audit code 3 is used for deletions and is written only after the commit succeeds.
			if(generateAuditTrail)
				AuditLogEntries.addAuditLogEntry(report, 3,"","");
		}  catch (HibernateException e)
		{
			if(tx != null)
				tx.rollback();
			log.error("Error Deleting detail reports", e);
			String error= MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), new Object[] {"DetailReport"});
			throw new ProfitabilityManagementException(error, e);
		} catch (Exception e)
		{
			String error= MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), new Object[] {"DetailReport"});
			if(tx != null)
				tx.rollback();
			log.error("Error Deleting detail reports", e);
			throw new ProfitabilityManagementException(error, e);
		}
		return list;
	}
	
	public void setGenerateAuditTrail(boolean bGenerate)
	{
		generateAuditTrail= bGenerate;
	}
	/**
	 * Drops the index on one report's upper-cased column by generating and running SAS code, first
	 * creating the detail report metadata tree and workspace folder if they are missing, and
	 * returns the run's result list.
	 */
	private ArrayList deleteIndexes(Model activeModel, DetailReport report) throws ProfitabilityManagementException
	{
		//first make sure the detail reports folders exist
		IMetadataService metadataService= server.getMetadataService();
		if(metadataService.getTree(activeModel.getDetailReportsMetadataFolder()) == null)
		{
			metadataService.createTree(activeModel.getDetailReportsMetadataFolder());
		}
		service = new SasWorkspaceService(server);
		try
		{
			if(!service.folderExists(activeModel.getDetailReportsFolder()))
				service.createFolder(activeModel.getDetailReportsFolder());
		}
		catch (ProfitabilityManagementException e)
		{
			// Folder failures are logged here and rethrown unchanged to the caller.
			log.error("Error deleting detail report indexes", e);
			throw e;
		}
		
		//setup list of index/detail report to remove
		ArrayList indexesToRemove= new ArrayList();
		indexesToRemove.add(report.getColumn().toUpperCase());
		StringBuffer codeGen= new StringBuffer();
		//generate the SAS code
		activeModel.getAnalysisTable().writeUpdateIndexCode(codeGen,indexesToRemove, null, null);

		//execute the code
		ArrayList list= service.executeCode(codeGen.toString());
		
		return list;
	}
	/**
	 * Saves one report and writes audit code 2. When the session field is set, the save joins that
	 * session and is not committed here; otherwise a new transaction is begun, committed, and
	 * rolled back on a Hibernate failure.
	 */
	public void saveDetailReport(DetailReport report) throws ProfitabilityManagementException
	{
		Session session= null;
		Transaction tx= null;
		if(this.session == null)
		{
			session= server.getHibernateSession();
			tx= session.beginTransaction();
		}
		else
			session= this.session;
		try
		{
			session.save(report);
			if(tx != null)
				tx.commit();
			if(generateAuditTrail)
				AuditLogEntries.addAuditLogEntry(report, 2,"","");
		}
		catch (HibernateException e)
		{
			if(tx != null)
				tx.rollback();
			log.error(e);
			String error= MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), new Object[] {"DetailReport"});
			throw new ProfitabilityManagementException(error, e);
		}			
	}
	private IServer server= null;
	private SasWorkspaceService service= null;
	/**
	 * Shared session for saveDetailReport; while it is null, that method opens and commits its own
	 * transaction.
	 */
	private Session session= null;
	/**
	 * Set by Cancel and read by setDetailReports after any index build.
	 */
	private boolean isCancelled= false;
	private boolean generateAuditTrail= true;
	private static final Log log = LogFactory.getLog(DetailReportService.class);
}
