/*
 * Manages Model records and the folders, tables and reports tied to them, using Hibernate together
 * with the metadata service and the SAS workspace. Every database method works the same way: if a
 * session was injected through setHibernateSession, it uses that session and leaves tx null, so it
 * never commits or rolls back and the caller owns the transaction. Otherwise it opens its own
 * session and transaction. getAllModels also sets each model's read/write flag from metadata
 * folder permissions, and both getModelByName and the folder-sharing check build on it. addModel,
 * saveModel and deleteModel write audit entries with action codes 1, 2 and 3 when
 * generateAuditTrail is set.
 */
package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.profitability.common.core.data.metadata.MetadataTree;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.BehaviorTable;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReport;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportHierarchy;
import com.ralnoro.solutions.profitability.common.core.data.model.ReportLayout;
import com.ralnoro.solutions.profitability.common.core.data.model.SummaryReport;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.SAS9xTransactionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.utils.auditTrail.AuditLogEntries;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Encapsulates behavior to create and persist instances of objects that extend
 * Model.
 */
public class ModelService {

    /**
     * Creates an instance of the ModelService class.
     * 
     * @param server
     *            Server that the models exist on.
     */
    public ModelService(final IServer server) {
        // Every helper service created below is built from this server, which also supplies
        // Hibernate sessions and the metadata service.
        this.server = server;
    }

    /**
     * Retrieves all the model information.
     * 
     * @return A collection of Model objects.
     * @throws ProfitabilityManagementException
     */
    public Collection getAllModels() throws ProfitabilityManagementException {
        Session session = null;
        Transaction tx = null;
        try {
            // With an injected session, tx stays null, so the commit and rollback guards below
            // skip the transaction handling.
            if (this.session == null) {
                session = server.getHibernateSession();
                tx = session.beginTransaction();
            } else{
                session = this.session;
            }

            // The HQL sorts by lower(name), so the order is case-insensitive; getModelByName scans
            // models in this order.
            @SuppressWarnings("unchecked")
			List<Model> results = session.createQuery("from Model order by lower(name) asc").list();

            // The commit comes before the metadata and permission lookups, so those lookups run
            // outside the database transaction.
            if (tx != null) {
                tx.commit();
            }

            IMetadataService metadataService = server.getMetadataService();

            List<Model> models = new ArrayList<Model>();
            for(Iterator iModel = results.iterator(); iModel.hasNext();) {
                Model model = (Model)iModel.next();

                String path = model.getMetadataFolder();
                // The tree is looked up by the model's stored folder path, one lookup per model.
                MetadataTree tree = metadataService.getTree(path);

                MetadataSecurityService secService = new MetadataSecurityService(server);

                // A missing tree counts the same as a failed permission check: both clear
                // read/write access. For example, a model whose folder was removed from metadata
                // gets false.
                if (tree == null || !secService.checkFolderReadWritePermissions(tree.getId())) {
                    model.setReadWriteAccess(false);
                } else {
                    model.setReadWriteAccess(true);
                }
                models.add(model);
            }

            return models;
        } catch (Exception ex) {
            // Any failure, including one from the metadata or security lookups, is logged and
            // wrapped with the select-error message for "Model".
            if (tx != null) {
                tx.rollback();
            }
            log.error("Error getting models", ex);
            String error = MessageFormat.format(Resources.getString("Transaction.Select.Error.fmt"), "Model");
            throw new ProfitabilityManagementException(error, ex);
        }
    }

    /**
     * Gets a model by name.
     * 
     * @param modelName
     *            The name of the model to return. Name comparisons are
     *            case-insensitive.
     * @return The model whose name matches the string specified, or null if
     *         none exists.
     * @throws ProfitabilityManagementException
     */
    public Model getModelByName(final String modelName) throws ProfitabilityManagementException {
        try {
            // Because this reuses getAllModels, each lookup also runs the permission check for
            // every model. A null modelName never matches, because equalsIgnoreCase(null) is
            // false.
            Collection models = getAllModels();
            for (Iterator iModel = models.iterator(); iModel.hasNext();) {
                Model model = (Model) iModel.next();
                // The first case-insensitive match wins, so "sales" finds a model named "Sales".
                if (model.getName().equalsIgnoreCase(modelName)){
                    return model;
                }
            }
        } catch(Exception ex) {
            // Failures from getAllModels arrive here already wrapped and are wrapped a second time
            // with the same message.
            log.error("Error getting model by name", ex);
            String error = MessageFormat.format(Resources.getString("Transaction.Select.Error.fmt"), "Model");
            throw new ProfitabilityManagementException(error, ex);
        }
        // Returned when no model name matches, including when there are no models at all.
        return null;
    }
    /**
     * Adds a new metadata folder, server folder and database entry for the
     * model.
     * 
     * @param model
     *            The model to add.
     * @throws ProfitabilityManagementException
     */
    public void addModel(final Model model) throws ProfitabilityManagementException {
        
        Session session = null;
        Transaction tx = null;
        try {
            IMetadataService metadataService = server.getMetadataService();
            // The metadata tree is created first. A null result stops the method before any
            // workspace folder or database row exists.
            if (metadataService.createTree(model.getMetadataFolder()) == null){
                throw new ProfitabilityManagementException(Resources.getString("ModelService.addModel.Error.CannotCreateMetadataTree.txt"));
            }
            // The four workspace folders are created before any session is opened, so a failure
            // here has no transaction to roll back.
            SasWorkspaceService service = new SasWorkspaceService(server);
            service.createFolder(model.getServerFolder());
            service.createFolder(model.getJobsFolder());
            service.createFolder(model.getSummaryReportsFolder());
            service.createFolder(model.getDetailReportsFolder());

            if (this.session == null) {
                session = server.getHibernateSession();
                tx = session.beginTransaction();
            } else{
                session = this.session;
            }
            // The analysis table's summary view is refreshed before the model row is saved.
            model.getAnalysisTable().updateSummaryView(server, false);
            session.save(model);

            if (tx != null) {
                tx.commit();
            }

            if (generateAuditTrail) {
                // Action code 1 records an add; saveModel uses 2 and deleteModel uses 3.
                AuditLogEntries.addAuditLogEntry(model, 1, "", "");
            }
        } catch(CodeExecutionException e){
            log.error(e);
            throw e;
        } catch(HibernateException e){
            String error = "";
            if (tx != null) {
                tx.rollback();
            }
            log.error("Error adding model", e);
            error = MessageFormat.format(Resources.getString("Transaction.Insert.Error.fmt"), "Model");
            throw new ProfitabilityManagementException(error, e);
        } catch (ProfitabilityManagementException ex) {
            if (tx != null) {
                tx.rollback();
            }
            log.error("Error adding models", ex);
            // A message is filled in only when the exception has none defined, so specific texts
            // such as the tree-creation error are kept.
            if (ex.getIsExceptionMessageDefined() == false) {
                String error = MessageFormat.format(Resources.getString("Transaction.Insert.Error.fmt"), "Model");
                ex.setMessage(error);
            }
            throw ex;
        }
    }

    /**
     * Updates an existing model's database entry.
     * 
     * @param model
     *            The model to update.
     * @throws ProfitabilityManagementException
     */
    public void saveModel(final Model model) throws ProfitabilityManagementException {
        Session session = null;
        Transaction tx = null;

        // The session is obtained outside the try, so a failure to get it or begin the transaction
        // reaches the caller unwrapped.
        if (this.session == null) {
            session = server.getHibernateSession();
            tx = session.beginTransaction();
        } else{
            session = this.session;
        }

        try {
            model.getAnalysisTable().updateSummaryView(server, false);

            // Each hierarchy is saved first, then each of its layouts, and the model row last, all
            // in the same session.
            Iterator it = model.getReportHierarchies().iterator();
            while (it.hasNext()) {
                ReportHierarchy hier = (ReportHierarchy) it.next();
                session.save(hier);
                Iterator itLayout = hier.getReportLayouts().iterator();
                while (itLayout.hasNext()) {
                    ReportLayout layout = (ReportLayout) itLayout.next();
                    session.save(layout);
                }
            }
            session.save(model);

            if (tx != null) {
                tx.commit();
            }

            if (generateAuditTrail) {
                AuditLogEntries.addAuditLogEntry(model, 2, "", "");
            }

        } catch(CodeExecutionException e){
            log.error(e);
            throw e;
        } catch (HibernateException e) {
            if (tx != null) {
                tx.rollback();
            }
            log.error("Error saving model", e);

            String error = MessageFormat.format(Resources.getString("Transaction.Update.Error.fmt"), "Model");
            throw new ProfitabilityManagementException(error, e);
        } catch (ProfitabilityManagementException ex) {
            if (tx != null) {
                tx.rollback();
            }
            log.error("Error saving model", ex);
            if (ex.getIsExceptionMessageDefined() == false) {
                String error = MessageFormat.format(Resources.getString("Transaction.Update.Error.fmt"), "Model");
                ex.setMessage(error);
            }
            throw ex;
        } catch (Exception ex) {
            if (tx != null) {
                tx.rollback();
            }
            log.error("Error saving model", ex);

            String error = MessageFormat.format(Resources.getString("Transaction.Update.Error.fmt"), "Model");
            throw new ProfitabilityManagementException(error, ex);
        }
    }

    /**
     * Deletes a model by permanently removing its server folder, database
     * entry and, unless shared by other models, its metadata folder.
     * 
     * @param model
     *            The model to delete.
     * @throws ProfitabilityManagementException
     */
    public void deleteModel(final Model model) throws ProfitabilityManagementException {

        // This runs before any session or try block, so its exceptions propagate without rollback
        // or wrapping.
        model.getAnalysisTable().checkLibrariesForCodeGeneration();

        Session session = null;
        Transaction tx = null;

        // Each group of children is copied into this list before removal. The loops then do not
        // iterate the model's own collections while the removal services act on them.
        ArrayList toBeDeleted = new ArrayList();

        try {
            if (this.session == null) {
                session = server.getHibernateSession();
                tx = session.beginTransaction();
            } else{
                session = this.session;
            }

            MetadataSecurityService mdSecurity = new MetadataSecurityService(server);
            MetadataTree tree = server.getMetadataService().getTree(model.getMetadataFolder());
            // A missing tree skips the permission check. A denied check raises MdException, which
            // the catch below converts to the delete-error message.
            if (tree != null && !mdSecurity.checkFolderPermissions(tree.getId())) {
                String message = MessageFormat.format(Resources.getString("SASWorkspaceService.Folder.Delete.Authorization.Error.fmt"), model.getMetadataFolder());
                throw new MdException(message);
            }

            // Summary Reports
            SummaryReportService reportService = new SummaryReportService(server);
            // The child services' audit trails are turned off, so a deletion writes only the
            // single model-level entry.
            reportService.setGenerateAuditTrail(false);

            //remove/delete all of the reports before removing
            for(Iterator iReport = model.getSummaryReports().iterator(); iReport.hasNext(); )
            {
                toBeDeleted.add(iReport.next());
            }
            for(Iterator iReport = toBeDeleted.iterator(); iReport.hasNext(); ) {
                SummaryReport report = (SummaryReport)iReport.next();
                reportService.removeSummaryReport(report);
            }

            // Detail Reports
            DetailReportService detailService = new DetailReportService(server);
            detailService.setGenerateAuditTrail(false);

            // The same list is cleared and reused for each group of children.
            toBeDeleted.clear();
            for(Iterator iReport = model.getDetailReports().iterator(); iReport.hasNext(); ) {
                toBeDeleted.add(iReport.next());
            }

            for(Iterator iReport = toBeDeleted.iterator(); iReport.hasNext(); ) {
                DetailReport report = (DetailReport)iReport.next();
                detailService.deleteDetailReport(model, report);
            }

            // Report Hierarchies and Layouts
            ReportHierarchyTableService hierarchyService = new ReportHierarchyTableService(server);
            hierarchyService.setGenerateAuditTrail(false);

            Collection hierarchies = model.getReportHierarchies();
            toBeDeleted.clear();

            // Each hierarchy's layouts are queued ahead of the hierarchy itself. For example, H1
            // with layouts L1 and L2 gives the order L1, L2, H1, so layouts are removed before
            // their hierarchy.
            for (Iterator iHierarchies = hierarchies.iterator(); iHierarchies.hasNext();) {
                ReportHierarchy hierarchy = (ReportHierarchy)iHierarchies.next();
                for(Iterator iLayouts = hierarchy.getReportLayouts().iterator(); iLayouts.hasNext(); ) {
                    toBeDeleted.add(iLayouts.next());
                }

                toBeDeleted.add(hierarchy);
            }

            Object object;
            for(Iterator iHierarchyAndLayouts = toBeDeleted.iterator(); iHierarchyAndLayouts.hasNext();) {
                object = iHierarchyAndLayouts.next();
                // Only ReportHierarchy and ReportLayout entries are queued, and anything else is
                // passed over.
                if(object instanceof ReportHierarchy)
                    hierarchyService.removeHierarchy((ReportHierarchy)object);
                else
                    if(object instanceof ReportLayout)
                        hierarchyService.removeLayout((ReportLayout)object);
            }

            //Delete model directories
            SasWorkspaceService workspaceService = new SasWorkspaceService(server);
            // Only the model's server folder is deleted explicitly here.
            workspaceService.deleteFolder(model.getServerFolder());
            
            //drop analysis table
            PhysicalTable table = model.getAnalysisTable().getPhysicalTable();
            // A model without a physical table skips the drop and deregistration. The drops use
            // ServerConnection.getServer() rather than this service's server field.
            if (table != null){
                table.dropTable(ServerConnection.getServer());
                table.dropView(ServerConnection.getServer());
                
                StringBuffer codeGen = new StringBuffer();
                
                SASLibrary library = model.getAnalysisTable().getSasLibrary();
                // The deregistration code is appended to the buffer and then run as one block
                // through the workspace service.
                library.writeDeleteTableRegistrationCode(codeGen, null);
                
                workspaceService.executeCode(codeGen.toString());
            }

            // Assignment Rules

            AssignmentRuleService ruleService = new AssignmentRuleService(server);
            ruleService.setGenerateAuditTrail(false);
            // The model's assignment rules are removed last among the children, before the model
            // row itself is deleted.
            ruleService.deleteAllRules(model);

            // Without an injected session, a new session and transaction are requested here. tx
            // then refers to this new transaction, which is the one committed below and rolled
            // back on later failures.
            if (this.session == null) {
                session = server.getHibernateSession();
                tx = session.beginTransaction();
            } else{
                session = this.session;
            }

            session.delete(model);

            if (tx != null) {
                tx.commit();
            }

            // This check runs after the delete has committed, so the removed model is no longer
            // listed. The metadata tree is kept whenever another model uses the folder or a folder
            // below it.
            if (!isMetadataFolderSharedByOtherModels(model)) {
                IMetadataService metadataService = server.getMetadataService();
                metadataService.deleteTree(model.getMetadataFolder());
            }

            if (generateAuditTrail) {
                AuditLogEntries.addAuditLogEntry(model, 3, "", "");
            }

        } catch(SAS9xTransactionException e){
            if (tx != null) {
                tx.rollback();
            }
            log.error("Error deleting model", e);
            String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "Model");
            throw new ProfitabilityManagementException(error, e);
        } catch (HibernateException e){
            if (tx != null) {
                tx.rollback();
            }
            log.error("Error deleting model", e);
            String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "Model");
            throw new ProfitabilityManagementException(error, e);
        } catch (MdException e) {
            if (tx != null) {
                tx.rollback();
            }
            log.error("Error deleting model", e);
            String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "Model");
            throw new ProfitabilityManagementException(error, e);
        } catch (ProfitabilityManagementException e) {
            if (tx != null) {
                tx.rollback();
            }
            log.error("Error deleting model", e);

            if (e.getIsExceptionMessageDefined() == false) {
                String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "Model");
                e.setMessage(error);
            }
            throw e;
        } catch (Exception e) {
            if (tx != null) {
                tx.rollback();
            }
            log.error("Error deleting model", e);

            String error = MessageFormat.format(Resources.getString("Transaction.Delete.Error.fmt"), "Model");
            throw new ProfitabilityManagementException(error, e);
        }
    }

    /**
     * Since there can be multiple models using the same registered metadata folder, this method
     * will check if there any model that is sharing the metadata folder.
     * 
     * @param model
     *            The model whose metadata folder is checked.
     * @return true if another model uses the same folder or a folder below it.
     * @throws ProfitabilityManagementException
     */
    private boolean isMetadataFolderSharedByOtherModels(Model model) throws ProfitabilityManagementException{
        String folder = model.getMetadataFolder();
        Collection models = getAllModels();
        for(Iterator iModel = models.iterator(); iModel.hasNext();){
            Model theModel = (Model)iModel.next();
            // The model being checked is skipped by comparing ids, so it never counts as sharing
            // its own folder.
            if (theModel.getId().equals(model.getId()) == false){
                String theFolder = theModel.getMetadataFolder();
                //if other models are using the same folder
                if (theFolder.equalsIgnoreCase(folder)){
                    return true;
                } else if (theFolder.regionMatches(true, 0, folder + "/", 0, folder.length() + 1)){ //if other model's metadata folder is below this model's folder
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Saves the behavior table.
     * 
     * @param behaviorTable
     *            The table to save.
     * @throws ProfitabilityManagementException
     */
    public void saveBehaviorTable(final BehaviorTable behaviorTable) throws ProfitabilityManagementException {
        Session session = null;
        Transaction tx = null;

        // As in saveModel, session setup happens outside the try, so its failures are not wrapped.
        if (this.session == null) {
            session = server.getHibernateSession();
            tx = session.beginTransaction();
        } else{
            session = this.session;
        }

        try {
            session.save(behaviorTable);

            if (tx != null) {
                tx.commit();
            }

        } catch (HibernateException ex) {
            if (tx != null) {
                tx.rollback();
            }
            log.error("Error saving behavior table", ex);
            // Only HibernateException is handled. Other runtime exceptions skip the rollback and
            // propagate directly.
            throw new ProfitabilityManagementException(ex);
        }
    }

    /**
     * Sets whether to enable audit trail logging for this service.
     * Defaults to true.
     * 
     * @param bGenerate
     *            Whether or not audit trail entries should be logged.
     */
    public void setGenerateAuditTrail(final boolean bGenerate) {
        // This flag only controls the entries written by addModel, saveModel and deleteModel.
        generateAuditTrail = bGenerate;
    }

    /**
     * Sets a Hibernate session for this service. So multiple calls can be
     * linked in the same transaction.
     * 
     * @param importSession
     */
    public void setHibernateSession(final Session importSession) {
        // While this is set, no method here commits or rolls back, so the caller must finish the
        // transaction. Passing null returns the service to opening its own session on each call.
        session = importSession;
    }


    /**
     * Computes the length of the given string through a database query.
     * @param string
     * @return the length of the string
     * @throws ProfitabilityManagementException
     */
    public int getStringLength(final String string) throws ProfitabilityManagementException {
        log.debug("getStringLength()");
        Session session = null;
        Transaction tx = null;

        try {
            if (this.session == null) {
                session = server.getHibernateSession();
                tx = session.beginTransaction();
            } else{
                session = this.session;
            }
            // The database computes the length, so the result follows its LENGTH function.
            // count(*) makes this a single-row aggregate, so uniqueResult returns an Object[] even
            // when there are no Model rows.
            Object len = session.createQuery("select Length(:string),count(*) from Model").setString("string", string).uniqueResult();
            if (tx != null) {
                tx.commit();
            }

            // The first column holds the length. Depending on the dialect it comes back as Integer
            // or Long, and a Long is narrowed with an int cast, so Long 12 becomes 12.
            len = ((Object[])len)[0];
            if (len instanceof Integer){
                return (Integer)len;
            } else if (len instanceof Long){
                return (int)((Long)len).longValue();
            } else {
                // Any other type is logged and rejected. A null length would make toString throw,
                // and that exception is caught below and wrapped.
                log.error("Invalid return result type: " + len.toString());
                throw new ProfitabilityManagementException();
            }
        } catch(HibernateException ex){
            if (tx != null) {
                tx.rollback();
            }
            log.error("Failed to get string length for " + string, ex);
            throw new ProfitabilityManagementException(ex);
        } catch (Exception ex) {
            if (tx != null) {
                tx.rollback();
            }
            log.error("Failed to get string length for " + string, ex);
            throw new ProfitabilityManagementException(ex);
        }
    }

    /**
     * Set once in the constructor and used by every method for sessions, metadata and helper
     * services.
     */
    private IServer server = null;
    /**
     * Defaults to true, so audit entries are written unless a caller turns them off.
     */
    private boolean generateAuditTrail = true;
    /**
     * Stays null unless setHibernateSession is called, which makes every method open its own
     * session and transaction.
     */
    private Session session;

    /** Log. */
    private static Log log = LogFactory.getLog(ModelService.class);
}
