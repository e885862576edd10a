/*
 * Persists changes to a model's report hierarchies and report layouts through the server's
 * Hibernate session. Each add, remove or save method first changes the in-memory object graph by
 * attaching or detaching a hierarchy or layout. It then saves the owning model, hierarchy or
 * layout in its own transaction and commits. While the audit flag is on, it then writes an audit
 * entry for the object that changed. Caught failures roll the transaction back and are logged, and
 * most are rethrown as ProfitabilityManagementException with a localized message. Removing a
 * hierarchy also deletes its dimension table through DimensionTableService, but only after the
 * model save has committed.
 */
package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportHierarchy;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportLayout;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.SAS9xTransactionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.utils.auditTrail.AuditLogEntries;

import java.text.MessageFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class ReportHierarchyTableService {

        /**
         * generate audit trail
         */
        private boolean generateAuditTrail = true;	
        
	/**
	 * Supplies the Hibernate session for every method here and is passed on to
	 * DimensionTableService when a hierarchy's dimension table is deleted.
	 */
	private IServer server = null;
    private static Log log = LogFactory.getLog(ReportHierarchyTableService.class);

	public ReportHierarchyTableService(IServer server)
	{
		this.server = server;
	}
	
	/**
	 * Remove the hierarchy table
	 * @param table
	 * @throws ProfitabilityManagementException
	 */
	public void removeHierarchy(ReportHierarchy table) throws ProfitabilityManagementException
	{
		
		// The model and the dimension table are read before the hierarchy is detached below. The
		// model is what gets saved, and the dimension table is still needed for deletion once the
		// commit succeeds.
		Model model = table.getModel();   
		DimensionTable dimensionTable = table.getDimensionTable();
		// The hierarchy's link to its dimension table is cleared before the model is saved; the
		// table itself is deleted only after the commit.
		table.setDimensionTable(null);
		model.getReportHierarchies().remove(table);
    	// The removal is persisted by saving the model, whose hierarchy collection no longer holds
    	// this hierarchy.
    	Session session = server.getHibernateSession();
		Transaction tx = session.beginTransaction();
		try
		{
			session.save(model);
			tx.commit();
			// The audit call sits inside the try, so an exception it throws is handled like a save
			// failure. Code 3 is what both remove methods pass; the add methods pass 1 and the
			// save methods pass 2.
			if (generateAuditTrail)
				AuditLogEntries.addAuditLogEntry(table, 3, "", "");
		}
		catch (SAS9xTransactionException ex)
		{
			tx.rollback();
			log.error("Error removing report hierarchy", ex);
			// The shared error template is filled with the entity name, here ReportHierarchy; both
			// handlers do the same work.
			String error = MessageFormat.format(Resources.getString("ReportHierarchyService.Delete.Error.fmt"), "ReportHierarchy");
			throw new ProfitabilityManagementException(error, ex);
		}
		catch (Exception ex)
		{
			tx.rollback();
			log.error("Error removing report hierarchy", ex);
			String error = MessageFormat.format(Resources.getString("ReportHierarchyService.Delete.Error.fmt"), "ReportHierarchy");
			throw new ProfitabilityManagementException(error, ex);
		}
		
		// Reached only when the commit succeeded, because every catch above rethrows; a failed
		// save therefore leaves the dimension table in place.
		log.debug("Need to delete dimension table");
		DimensionTableService dimensionService = new DimensionTableService(server);
		dimensionService.removeDimensionTable(dimensionTable);
		
	}
	
	/**
	 * Remove the specified report layout
	 * @param table
	 * @throws ProfitabilityManagementException
	 */
	public void removeLayout(ReportLayout table) throws ProfitabilityManagementException
	{
		 // A layout is removed by detaching it from its hierarchy and then saving the model that
		 // owns that hierarchy, not the layout itself.
		 ReportHierarchy hierarchy = table.getReportHierarchy();
		 hierarchy.getReportLayouts().remove(table);

    	Model model = hierarchy.getModel();   
    	Session session = server.getHibernateSession();
		Transaction tx = session.beginTransaction();
		try
		{
			session.save(model);
			tx.commit();
			if (generateAuditTrail)
				AuditLogEntries.addAuditLogEntry(table, 3, "", "");
		}
		catch (SAS9xTransactionException ex)
		{
			tx.rollback();
			log.error("Error removing report hierarchy", ex);
			String error = MessageFormat.format(Resources.getString("ReportHierarchyService.Delete.Error.fmt"), "ReportLayout");
			throw new ProfitabilityManagementException(error, ex);
		}
		catch (Exception ex)
		{
			tx.rollback();
			log.error("Error removing report hierarchy", ex);
			String error = MessageFormat.format(Resources.getString("ReportHierarchyService.Delete.Error.fmt"), "ReportLayout");
			throw new ProfitabilityManagementException(error, ex);
		}
	}
	
	/**
	 * Lets callers suppress the audit entries that the add, remove and save methods write after a
	 * commit. The setting holds for all later calls on this instance.
	 */
	public void setGenerateAuditTrail(boolean bGenerate)
	{
		generateAuditTrail = bGenerate;
	}

	/**
	 * Save a new report table
	 * @param model
	 * @param table
	 * @throws ProfitabilityManagementException 
	 */
	public void addReportHierarchy(Model model, ReportHierarchy table) throws ProfitabilityManagementException 
	{
      // The hierarchy is attached to the model in memory first, so saving the model persists it.
      model.addReportHierarchy(table);
      
    	Session session = server.getHibernateSession();
		Transaction tx = session.beginTransaction();
		try
		{
			session.save(model);
			tx.commit();
			if (generateAuditTrail)
				AuditLogEntries.addAuditLogEntry(table, 1, "", "");
		}
		catch (SAS9xTransactionException ex)
		{
			// Only SAS9xTransactionException and HibernateException are caught and translated
			// here; any other exception propagates as thrown.
			tx.rollback();
			log.error("Error adding report hierarchy", ex);
			String error = MessageFormat.format(Resources.getString("ReportHierarchyService.Insert.Error.fmt"), "ReportHierarchy");
			throw new ProfitabilityManagementException(error, ex);
		}
		catch (HibernateException ex)
		{
			tx.rollback();
			log.error("Error adding report hierarchy", ex);
			String error = MessageFormat.format(Resources.getString("ReportHierarchyService.Insert.Error.fmt"), "ReportHierarchy");
			throw new ProfitabilityManagementException(error, ex);
		}
		
		return;
		
    	
	}


	/**
	 * Saves the whole model rather than the hierarchy passed in. The hierarchy is used only as the
	 * subject of the audit entry, with code 2.
	 */
	public void saveReportHierarchy(Model model, ReportHierarchy table)throws ProfitabilityManagementException  
	{
		
		  	Session session = server.getHibernateSession();
			Transaction tx = session.beginTransaction();
			
			try {
				session.save(model);
				// commit transaction
				if (tx != null) tx.commit();

				if (generateAuditTrail)
					AuditLogEntries.addAuditLogEntry(table, 2, "", "");

			} catch (HibernateException e) {
				if (tx != null) tx.rollback();
				log.error(e);
				String error = MessageFormat.format(Resources.getString("ReportHierarchyService.Update.Error.fmt"), "ReportHierarchy");
				throw new ProfitabilityManagementException(error, e);
			}
	
	}
	
	/**
	 * Unlike saveReportHierarchy, this saves the layout object itself rather than its model.
	 */
	public void saveReportLayout(ReportLayout table)throws ProfitabilityManagementException  
	{
	
	  	Session session = server.getHibernateSession();
		Transaction tx = session.beginTransaction();
		
		try {
			session.save(table);
			// commit transaction
			if (tx != null) tx.commit();

			if (generateAuditTrail)
				AuditLogEntries.addAuditLogEntry(table, 2, "", "");

		} catch (HibernateException e) {
			if (tx != null) tx.rollback();
			log.error(e);
			String error = MessageFormat.format(Resources.getString("ReportHierarchyService.Update.Error.fmt"), "ReportHierarchy");
			throw new ProfitabilityManagementException(error, e);
		}
	}
	
	/**
	 * Save a new report layout table
	 * @param hierarchy
	 * @param layout
	 * @throws Exception 
	 */
	public void addReportLayout(ReportHierarchy hierarchy, ReportLayout layout) throws Exception, CodeExecutionException
	{
		// The layout is attached to the hierarchy before the hierarchy is saved, so the save
		// carries the new layout.
		hierarchy.addLayoutTable(layout);	
		
  	Session session = server.getHibernateSession();
	Transaction tx = session.beginTransaction();
	
	try {
		tx = session.beginTransaction();
		session.save(hierarchy);
		// commit transaction
		if (tx != null) tx.commit();

		if (generateAuditTrail)
			AuditLogEntries.addAuditLogEntry(layout, 1, "", "");

	} catch (HibernateException e) {
		if (tx != null) tx.rollback();
		log.error(e);
		String error = MessageFormat.format(Resources.getString("ReportHierarchyService.Insert.Error.fmt"), "ReportLayout");
		throw new ProfitabilityManagementException(error, e);
	} catch (Exception ex) {
		// Exceptions other than HibernateException, such as one from the audit call, are rolled
		// back and logged, then rethrown unchanged.
		if (tx != null) tx.rollback();
		log.error(ex);
		throw(ex);
	}
	}
}
