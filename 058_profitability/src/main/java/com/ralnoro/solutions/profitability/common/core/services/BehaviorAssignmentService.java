package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.solutions.profitability.common.core.algorithm.DataTableExporter;
import com.ralnoro.solutions.profitability.common.core.algorithm.DataTableImporter;
import com.ralnoro.solutions.profitability.common.core.algorithm.ImportExportReport;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.BehaviorAssignment;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.FetchMode;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Expression;
import org.hibernate.dialect.Dialect;
import org.hibernate.engine.SessionImplementor;

public class BehaviorAssignmentService {

	public BehaviorAssignmentService(IServer server) {
		this.server = server;
	}

	/**
	 * Remove an existing behaviorAssignment.  The assignment is found by looking for
	 * one that matches the objBehaviorAssignment id field.
	 * 
	 * @param objBehaviorAssignment - BehaviorAssignment to be removed
	 * @exception ProfitabilityManagementException 	on any unrecoverable error.
	 */
	public void removeBehaviorAssignment(BehaviorAssignment objBehaviorAssignment)
			throws ProfitabilityManagementException {
		Session session = null;
		Transaction tx = null;
		// With no session injected, this method opens its own session and transaction and commits
		// them. With an injected session, tx stays null, so commit and rollback are left to
		// whoever owns that session.
		if (this.session == null) {
			session = this.server.getHibernateSession();
			tx = session.beginTransaction();
		} else {
			session = this.session;
		}
		try {
			session.delete(objBehaviorAssignment);
			if (null != tx) {
				tx.commit();
			}
			// The audit entry is written only after a successful commit, so a rolled-back delete
			// leaves no trail. Audit action codes used in this class: 1 add, 2 save, 3 remove, 4
			// import, 5 export, 11 delete all.
			if (generateAuditTrail) {
				AuditLogEntries.addAuditLogEntry(objBehaviorAssignment, 3, "","");
			}
		} catch (HibernateException e) {
			if (null != tx) {
				tx.rollback();
			}
			log.error("Error removing behavior assignments", e);
			/*
			 * Database operation failed. Alert the user.
			 */
			String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"),new Object[] {"BehaviorAssignment"});
			throw new ProfitabilityManagementException(error, e);
		} catch(ProfitabilityManagementException ex) {
			if (null != tx) tx.rollback();
			log.error("removeBehaviorAssignment()", ex);
			// A message that is already defined is kept. Otherwise the generic delete message is
			// supplied before rethrowing.
			if (!ex.getIsExceptionMessageDefined()) {
				String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"),new Object[] {"BehaviorAssignment"});
				ex.setMessage(error);
			}
			throw ex;
		} catch(Exception ex) {
			if (null != tx) tx.rollback();
			log.error("removeBehaviorAssignment()", ex);
			String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"),new Object[] {"BehaviorAssignment"});
			throw new ProfitabilityManagementException(error, ex);
		}   
	}
	
	
	/**
	 * Adds a behaviorAssignment.  This is a direct save of modelObject into the database which assumes the 
	 * BehaviorAssignment has not been attached to a Model object.
	 * 
	 *  @param objBehaviorAssignment -  BehaviorAssignment to be inserted into the database
	 *  @exception ProfitabilityManagementException on any unrecoverable error.
	 */
	public void addBehaviorAssignment(BehaviorAssignment objBehaviorAssignment)
			throws ProfitabilityManagementException {
		Session session = null;
		Transaction tx = null;
		if (this.session == null) {
			session = this.server.getHibernateSession();
			tx = session.beginTransaction();
		} else {
			session = this.session;
		}
		try {
			session.save(objBehaviorAssignment);
			if (null != tx) {
				tx.commit();
			}
			if (generateAuditTrail) {
				AuditLogEntries.addAuditLogEntry(objBehaviorAssignment, 1, "","");
			}
		} catch (HibernateException e) {
			if (null != tx) {
				tx.rollback();
			}
			log.error("Error adding behavior assignments", e);
			/*
			 * Database operation failed. Alert the user.
			 */
			String error = MessageFormat.format(Resources.getString("Transaction.Insert.Error.fmt"),new Object[] {"BehaviorAssignment"});                
			throw new ProfitabilityManagementException(error, e);
		} catch(ProfitabilityManagementException ex) {
			if (null != tx) tx.rollback();
			log.error("addBehaviorAssignment()", ex);
			if (!ex.getIsExceptionMessageDefined()) {
				String error = MessageFormat.format(Resources.getString("Transaction.Insert.Error.fmt"),new Object[] {"BehaviorAssignment"});
				ex.setMessage(error);
			}
			throw ex;
		} catch(Exception ex) {
			if (null != tx) tx.rollback();
			log.error("Error adding behavior assignments", ex);
			String error = MessageFormat.format(Resources.getString("Transaction.Insert.Error.fmt"),new Object[] {"BehaviorAssignment"});
			throw new ProfitabilityManagementException(error, ex);
		}		
	}
	

	/**
	 * Persist the specified behavior assignment.  This method does not update any child object on the assignment.
	 * If the save is successful, generate audit trail entry.
	 * @param objBehaviorAssignment
	 * @throws ProfitabilityManagementException will be thrown if any errors occur during the save
	 */
	public void saveBehaviorAssignment(BehaviorAssignment objBehaviorAssignment)
			throws ProfitabilityManagementException {
		Session session = null;
		Transaction tx = null;
		if (this.session == null) {
			session = this.server.getHibernateSession();
			tx = session.beginTransaction();
		} else {
			session = this.session;
		}
		try {
			// This uses saveOrUpdate, so a persisted assignment is updated and a new one is
			// inserted.
			session.saveOrUpdate(objBehaviorAssignment);
			if (null != tx) {
				tx.commit();
			}
			if (generateAuditTrail) {
				AuditLogEntries.addAuditLogEntry(objBehaviorAssignment, 2, "","");
			}
		} catch (HibernateException e) {
			if (null != tx) {
				tx.rollback();
			}
			log.error("Error saving behavior assignments", e);
			/*
			 * Database operation failed. Alert the user.
			 */
			String error = MessageFormat.format(Resources.getString("Transaction.Update.Error.fmt"),new Object[] {"BehaviorAssignment"});                
			throw new ProfitabilityManagementException(error, e);
		} catch(ProfitabilityManagementException ex) {
			if (null != tx) tx.rollback();
			log.error("saveBehaviorAssignment()", ex);
			if (!ex.getIsExceptionMessageDefined()) {
				String error = MessageFormat.format(Resources.getString("Transaction.Update.Error.fmt"),new Object[] {"BehaviorAssignment"});
				ex.setMessage(error);
			}
			throw ex;
		} catch(Exception ex) {
			if (null != tx) tx.rollback();
			log.error("Error saving behavior assignments", ex);
			String error = MessageFormat.format(Resources.getString("Transaction.Update.Error.fmt"),new Object[] {"BehaviorAssignment"});
			throw new ProfitabilityManagementException(error, ex);
		}
		
	}
	
	
	/**
	 * Exports all the associations for the input model to a SAS table. The SAS table contains all the associations for this model
	 * @param objModel - model for which the associations are to be exported to SAS.
	 * @param objPhysicalTable - The table name to which the table is to be exported.
	 * @param unRegisterAndDropExistingTable - true if we are to un-register & delete the existing physical table before export
	 * <br> false if we are to export to the same existing table.
	 * @return ImportExportReport object containing the status of exporting behavior associations to SAS table.
	 * @throws ProfitabilityManagementException
	 */
	public ImportExportReport exportAssociations(Model objModel, PhysicalTable objPhysicalTable, boolean unRegisterAndDropExistingTable)
			throws ProfitabilityManagementException {

		try {
			BehaviorAssociationExporter exporter = new BehaviorAssociationExporter(server, objModel, objPhysicalTable);
			// This flag must be set before exportData runs, because it decides whether the
			// existing table is dropped or reused.
			exporter.unRegisterAndDropExistingTable = unRegisterAndDropExistingTable;
			ImportExportReport report = exporter.exportData();
			if (generateAuditTrail) {
				AuditLogEntries.setImportExportReport(report);
				AuditLogEntries.addAuditLogEntry(new BehaviorAssignment(), 5, objModel.getName(),objPhysicalTable);	
			}
			return report;
		} catch(ProfitabilityManagementException e) {
			// On failure the audit entry is still attempted, with the exception type marked: 2 for
			// a known error and 3 for an unexpected one. A failure while writing that entry is
			// swallowed so the original exception reaches the caller. These failure entries are
			// written even when generateAuditTrail is false.
			AuditLogEntries.setExceptionType(2);
			try {
				AuditLogEntries.addAuditLogEntry(new BehaviorAssignment(), 5, objModel.getName(),objPhysicalTable);	
			} catch(ProfitabilityManagementException e2) {}
			throw e;
		} catch(Exception e) {
			AuditLogEntries.setExceptionType(3);
			try {
				AuditLogEntries.addAuditLogEntry(new BehaviorAssignment(), 5, objModel.getName(),objPhysicalTable);	
			} catch(ProfitabilityManagementException e2) {}
			throw new ProfitabilityManagementException(e);
		}
	}

	/**
	 * Import all associations from a SAS data set
	 * @param objModel is the model 
	 * @param objInputPhysicalTable is the SAS data set physical table
	 * @param columnFieldNames list of unique key names
	 * @return import results
	 * @throws ProfitabilityManagementException
	 */
    public ImportExportReport importAssociations(Model objModel,
            PhysicalTable objInputPhysicalTable, ArrayList columnFieldNames)
            throws ProfitabilityManagementException {

        BehaviorAssociationImporter importer = new BehaviorAssociationImporter(
                server, objModel, objInputPhysicalTable, columnFieldNames);
        //do the import, then save the model once with a separate model service 
        //that does not write its own audit trail.  
        ImportExportReport report = importer
                .importData(2);
        // If the import throws, the model is not saved and no audit entry is written.
        ModelService objModelService = new ModelService(server);
        objModelService.setGenerateAuditTrail(false);
        objModelService.saveModel(objModel);
        if (generateAuditTrail) {
            AuditLogEntries.setImportExportReport(report);
			AuditLogEntries.addAuditLogEntry(new BehaviorAssignment(), 4, objModel.getName(),objInputPhysicalTable);	
		}
        return report;
	}

	/**
	 * Find all the behavior assignments for the specified model and behavior reference.
	 * @param objModel is the model for which behavior assignments are to be fetched.
	 * @param alBehaviorIds is the list of BehaviorIds for which the assignments are to be found 
	 * @return List behavior assignments list found for this model and behavior Id
	 * @throws ProfitabilityManagementException
	 */
    public List getBehaviorAssignments(Model objModel, Collection alBehaviorIds)
        throws ProfitabilityManagementException {
        // alBehaviorIds must not be null, since its size is read here before the query.
        log.debug("getBehaviorAssignments() size=" + alBehaviorIds.size());
		List alBehaviorAssignments = new ArrayList();
		Session session = null;
		Transaction tx = null;
		if (this.session == null) {
			session = this.server.getHibernateSession();
			tx = session.beginTransaction();
		} else {
			session = this.session;
		}
		try {
			alBehaviorAssignments = session.createCriteria(
					BehaviorAssignment.class).add(
					Expression.eq("model", objModel)).add(
					Expression.in("behaviorReference", alBehaviorIds)).setFetchMode(
					"rule", FetchMode.SELECT).list();
			if(null != tx) tx.commit();
		} catch (Exception e) {
			log.error("getBehaviorAssignments()",e);
			if(null != tx) tx.rollback();
			log.error("Error getting behavior assignments", e);
			/*
			 * Database operation failed. Alert the user.
			 */
			String error = MessageFormat.format(Resources.getString("Transaction.Select.Error.fmt"),new Object[] {"BehaviorAssignment"});
			throw new ProfitabilityManagementException(error, e);
		}
		return alBehaviorAssignments;
	}
	
    /**
     * Get the number of behaviorAssignments that exist for a specified model
     * @param objModel model to return the behavior assignments row count.
     * @return number of behavior assignments that exists for this model
     * @throws ProfitabilityManagementException
     */
    public int getBehaviorAssignmentsCount(Model objModel)
            throws ProfitabilityManagementException {
        int iRowCount = 0;
        Session session = null;
        Transaction tx = null;
        if (this.session == null) {
            session = this.server.getHibernateSession();
            tx = session.beginTransaction();
        } else {
            session = this.session;
        }
        try {
            Object resultCount = session
                    .createQuery(
                            "select count(Id) from BehaviorAssignment where modelId = :modelId")
                    .setInteger("modelId", objModel.getId().intValue())
                    .uniqueResult();
            // The count can come back as Long or Integer depending on the Hibernate query
            // translator. Any other type leaves the count at 0, and so does a null result.
            if (resultCount instanceof Long) {
                iRowCount = ((Long) resultCount).intValue();
            } else if (resultCount instanceof Integer) {
                iRowCount = ((Integer) resultCount).intValue();
            }
            if (null != tx)
                tx.commit();
        } catch (HibernateException e) {
            log.error("getBehaviorAssignmentsCount()", e);
            if (null != tx)
                tx.rollback();
            String error = MessageFormat.format(Resources
                    .getString("Transaction.Select.Error.fmt"),
                    new Object[] { "BehaviorAssignment" });
            throw new ProfitabilityManagementException(error, e);
        }
        return iRowCount;
    }

	/**
	 * Delete all the behavior assignments for the specified model.
	 * 
	 * @param objModel is the model for which all the behavior assignments are to be deleted.
	 * @throws ProfitabilityManagementException
	 */
	public void deleteAllAssociations(Model objModel) throws ProfitabilityManagementException {
        log.debug("entering deleteAllAssociatons()");
		Session session = null;
		Transaction tx = null;
		if (this.session == null) {
			session = this.server.getHibernateSession();
			tx = session.beginTransaction();
		} else {
			session = this.session;
		}
		try {
			// This is a bulk HQL delete. It bypasses entity-level cascades, and objects already
			// loaded in the session are not updated.
			int rows = session.createQuery("delete BehaviorAssignment where model = :model").setInteger("model",objModel.getId().intValue()).executeUpdate();
			log.debug("Deleted " + rows + " behavior assignments");
			if (null != tx) {
				tx.commit(); 
			}
			if (generateAuditTrail) {
				AuditLogEntries.addAuditLogEntry(new BehaviorAssignment(), 11, objModel.getName(),"");	
			}
		} catch (HibernateException e) {
			if (null != tx) {
				tx.rollback();
			}
			log.error("Error deleting all behavior assignments", e);
			/*
			 * Database operation failed. Alert the user.
			 */
			String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"),new Object[] {"BehaviorAssignment"});
			throw new ProfitabilityManagementException(error, e);
		} catch(ProfitabilityManagementException ex) {
			if (null != tx) tx.rollback();
			log.error("removeBehaviorAssignment()", ex);
			if (!ex.getIsExceptionMessageDefined()) {
				String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"),new Object[] {"BehaviorAssignment"});
				ex.setMessage(error);
			}
			throw ex;
		} catch(Exception ex) {
			if (null != tx) tx.rollback();
			log.error("deleteAllAssociations()", ex);
			String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"),new Object[] {"BehaviorAssignment"});
			throw new ProfitabilityManagementException(error, ex);
		}    	
	}


	/**
	 * Internal class to import Behavior Associations
	 */
	private static class BehaviorAssociationImporter extends DataTableImporter {


		public BehaviorAssociationImporter(IServer server, Model objModel,
				PhysicalTable objInputPhysicalTable, ArrayList columnFieldNames) {
			super(server, objModel, objInputPhysicalTable, columnFieldNames);
		}

		/**
		 * initialize services for import.
		 * load assignment rules, behavior keys and existing assignments for the model processed.
		 * unique ID generator for associating ID uniquely with each BehaviorAssignment imported
		 */		
		@Override
		protected void beforeImport(int type) throws ProfitabilityManagementException {
			// The maps below must be loaded before any row is imported, because importRow reads
			// them without checking for null.
			super.beforeImport(type);
			this.ruleKeyMap = loadRuleKeyMap();
			BehaviorDataService behaviorDataService = new BehaviorDataService(server);
			this.behaviorKeySet = behaviorDataService.getBehaviorKeySet(model);
			this.behaviorAssigmentMap = loadBehaviorAssignmentMap();			
			this.uniqueID = new PMSequenceGenerator();
			Dialect d = HibernateUtil.getDialect();
			Properties props = new Properties();		
			// Under other dialects the generator is left unconfigured.
			if( d instanceof SAS9xDatasetDialect) {        	
				props.setProperty("schema",server.getServerConfiguration().getModelLibrary().getLibref());
				uniqueID.configure(Hibernate.INTEGER,props,d);
			}
		}

		/**
		 * import each row
		 * Lookup the AssignmentRuleMap for the table group name specified in the row
		 * Validate if rule is found using the ruleName specified in the row
		 * Import BehaviorAssignment using the data in the row if valid
		 */
		@Override
		protected void importRow(ResultSet row) throws ProfitabilityManagementException {			
			try {
			//TableGroup name on this row
			String tableGroupName = "";
			// A null cell and a cell of only spaces are both treated as blank.
			Object aTableGroupName = getValueForColumn(row,"tableGroup");
			if (null != aTableGroupName) {
				tableGroupName = aTableGroupName.toString().trim();
			}
		
			//if table group is empty then return before doing anything else
			if (tableGroupName.length() == 0) {					
				String message = Resources.getString("BehaviorAssignmentService.ImportAssociations.Error.BlankTableName.txt");
				addFailedRow(message);
				return;
			}

			//rule on this row
			Object objRuleName = getValueForColumn(row,"rule");
			//If the value converted from the object is null spaces or 0 length string then fail out.
			String ruleName = "";
			if (null != objRuleName) ruleName = objRuleName.toString().trim();
			if (ruleName.length() == 0) {
				String message = Resources.getString("BehaviorAssignmentService.ImportAssociations.Error.BlankRuleName.txt");
				addFailedRow(message);
				return;
			}
			
			//behavior id on this row
			Object behaviorRef = getValueForColumn(row,"behaviorReference");
			//If the value converted from the object is null spaces or 0 length string then fail out.
			String behaviorId = "";
			if (null != behaviorRef) behaviorId = behaviorRef.toString().trim();
			if (behaviorId.length() == 0) {				
				String message = Resources.getString("BehaviorAssignmentService.ImportAssociations.Error.BlankBehaviorId.txt");
				addFailedRow(message);
				return;
			}
    		//Check to make sure behavior Id does not exceed the length
    		if (behaviorId.length() > 32) {
    			String message = MessageFormat.format(Resources.getString("BehaviorAssignmentService.ImportAssociations.Error.BehaviorId.Length.fmt"), new Object[] { behaviorId,  new Integer(32)});
    			addFailedRow(message);
    			return;
    		}

			//Check if this table group exists in our list
			TransactionTableGroup tableGroup = null;
			Iterator i = this.model.getTransactionTableGroups().iterator();
			TransactionTableGroup group = null;
			//find the group then exit 
			while (i.hasNext() && (null == tableGroup)) {
				group = (TransactionTableGroup) i.next();
				if (group.getName().equalsIgnoreCase(tableGroupName)) {
					tableGroup = group;
				}
			}

			if (null == tableGroup) {
				String message = MessageFormat.format(Resources.getString("BehaviorAssignmentService.ImportAssociations.Error.TransactionTableGroupNotFound.fmt"), new Object[] { tableGroupName });								
				addFailedRow(message);
				return;
			}
			
			//look up the Rule in the rules map
			String ruleId = (String)this.ruleKeyMap.get(ruleName.toLowerCase(Locale.getDefault()));
			if (ruleId == null) {
				String message = MessageFormat.format(Resources.getString("BehaviorAssignmentService.ImportAssociations.Error.RuleNotFound.fmt"), new Object[] { ruleName });								
				addFailedRow(message);
				return;
			}
												
			//if the behavior is not among the model's behavior keys then add this to failed rows.
			if(!this.behaviorKeySet.contains(behaviorId)) {
				String message = MessageFormat.format(Resources.getString("BehaviorAssignmentService.ImportAssociations.Error.Duplicate.Behavior.fmt"), new Object[] {behaviorId});
				addFailedRow(message);				
				return;
			}
			//if the behavior is already assigned to a rule then just give a warning to the user.
			String lastassignedRule = (String)this.behaviorAssigmentMap.get(behaviorId);
			// A behavior already in the map, whether it comes from the database or from an earlier
			// row, is reported as a warning and is never reassigned.
			if (null == lastassignedRule) {
				//generate a new id and add the assignment row to the database.
				Integer Id = (Integer) this.uniqueID.generate( (SessionImplementor) this.server.getHibernateSession(),null);
				// The order of values must match the column order the underlying importer expects:
				// id, behavior id twice, rule id as an Integer, then model id.
				ArrayList values = new ArrayList();
				values.add( Id);
				values.add( behaviorId);
				values.add( behaviorId);
				values.add( new Integer(Integer.parseInt(ruleId)));
				values.add( this.model.getId());
				this.importer.addRowToDatabase(values);				
				// Recording the assignment here means a later row in the same input with this
				// behavior id gets a warning rather than a second insert.
				this.behaviorAssigmentMap.put(behaviorId,ruleId);
				this.addSucceededRow();        
			} else {
				String message = MessageFormat.format(Resources.getString("BehaviorAssignmentService.ImportAssociations.Error.Association.fmt"), new Object[] {behaviorId});				
				this.addWarningRow(message);
			}
			} catch(SQLException e) {
				log.error("importRow()",e);
				throw new ProfitabilityManagementException(Resources.getString("ImportService.Import.Row.ERROR.txt"),e);
			} catch(HibernateException e) {
				log.error("importRow()",e);
				throw new ProfitabilityManagementException(Resources.getString("ImportService.Import.Row.ERROR.txt"),e);
			} catch(ProfitabilityManagementException e) {
				throw e;
			}
		}
		
		@Override
		protected void finishImport() throws ProfitabilityManagementException {
			// The maps are cleared only after the underlying import has finished.
			this.importer.finishImport();
			this.ruleKeyMap.clear();
			this.behaviorAssigmentMap.clear();
			this.behaviorKeySet.clear();
		}
		
		public StringBuilder getStatusMessage() {
			return this.importer.getSuccessMessage();
		}
		
		private HashMap ruleKeyMap;
		private HashSet behaviorKeySet;
		private HashMap behaviorAssigmentMap;
		private PMSequenceGenerator uniqueID = null;
		private static Log log = LogFactory.getLog( BehaviorAssignmentService.class);
	}

	/**
	 * Internal class to export Associations
	 */
    private static class BehaviorAssociationExporter extends DataTableExporter{
        private Model model;

        /**
         * Constructor for a BehaviorAssociationExporter that performs export of
         * behavior associations for a model to this target phyiscal table. This creates
         * a BehaviorAssociationExporter object for the specified server, model and targetTable that
         * performs the behavior association export to the targetTable.
         * 
         * @param server -- Server connection to be used for export service.
         * @param model -- Model whose associations are to be exported.
         * @param targetTable -- Physical SAS dataset to which the model associations are to be exported.
         */
        public BehaviorAssociationExporter(IServer server, Model model, PhysicalTable targetTable) {
            super(server, targetTable);
            this.model = model;
        }

        /**
         * Builds the insert statement that copies the model's behavior associations
         * into the target table.
         */
        @Override
        public String getInsertStatement() throws ProfitabilityManagementException {
            SASLibrary library = server.getServerConfiguration().getModelLibrary();
        	StringBuffer insert = new StringBuffer();
        	// Both libname statements come before the insert so that the model library and the
        	// target library are assigned in the same submitted code.
        	insert.append(library.getLibnameStatement());
        	insert.append(targetTable.getSasLibrary().getLibnameStatement());

        	// The target name is written as a SAS name literal ('...'n), so the table name may
        	// hold characters that a plain SAS name would not allow.
        	insert.append("insert into " + targetTable.getSasLibrary().getLibref() + ".'" + targetTable.getSasTableName() + "'n (");

        	insert.append("behaviorId, tableGroup, rule) ");
        	insert.append("select b.behaviorId, t.name, r.name");
            insert.append(" from " + library.getLibref() + "." + "BehaviorAssignment" + " as b, " + 
            				library.getLibref() + "." + "AssignmentRule" + " as r, " + 
                			library.getLibref() + "." + "TransactionTableGroup" + " as t ");
        	// The model id is concatenated straight into the SQL text. Only rows for this model
        	// are copied, and an assignment appears only when its rule and that rule's table group
        	// both exist through the inner joins.
        	insert.append("where r.TableGroupId = t.id and b.ruleId = r.id and b.modelId = " + this.model.getId() + ";");
        	log.debug(insert.toString());
            return insert.toString();    	
        }

        /**
         * Appends the create table script for adding columns to the internal buffer.
         */
        @Override
        protected void appendColumnsToCreateTableScript(StringBuffer createTable) {
        	// These column widths must fit the values the insert copies. behaviorId is 32 wide,
        	// which matches the 32-character limit enforced on import.
        	appendCharColumnToCreateScriptWithComma(createTable, "behaviorId", 32);
        	appendCharColumnToCreateScriptWithComma(createTable, "tableGroup", 64);
        	appendCharColumnToCreateScript(createTable, "rule", 64);
        }

        
    }

	/**
	 * Turning this off suppresses audit entries on success only. Export failures are still
	 * audited.
	 */
	public void setGenerateAuditTrail(boolean bGenerate) {
		this.generateAuditTrail = bGenerate;
	}

	
	/**
	 * While a session is set, every method in this service joins that session and does not commit.
	 * Pass null to go back to a session and transaction per call.
	 */
	public void setHibernateSession(Session importSession) {
		this.session  = importSession;
	}
	
	private IServer server = null;
	private static final Log log = LogFactory.getLog(BehaviorAssignmentService.class);	
	private boolean generateAuditTrail = true;
	private Session session = null;
}
