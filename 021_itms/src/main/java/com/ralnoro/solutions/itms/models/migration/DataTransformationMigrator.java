package com.ralnoro.solutions.itms.models.migration;

import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.impl.AbstractDataTransform;
import com.ralnoro.metadata.remote.AbstractTransformation;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.CustomAssociation;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdStore;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.QueryClause;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.metadata.remote.TransformationActivity;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.models.transformation.AbstractDataTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.models.utils.LoggerUtils;

import java.rmi.RemoteException;
import java.util.Iterator;

/**
 * 
 * Helper class for assisting with the migration of data transformations. <br> <br>
 * This class contains methods that can be used for most data transformation
 * sub-classes.
 *  
 * <br><br>
 * The following objects are examined and updated:<br> <br>
 * 
 * For each object associated with the model: <br>
 * TransformationStep_type: <br>
 *  - metadata properties (Class) to be modified <br>
 *  <br>
 * ClassifierMap_type: <br>
 *  - Implementor <br>
 *  <br>
 *  
 * For each filter QueryClause:<br> 
 *  - add the ITMS keyword "ITMS:Filter"
 *  <br>
 *  
 */
public class DataTransformationMigrator {
    
    /**
     * Message texts for the log entries below are looked up by key in this class's plugin resource
     * bundle.
     */
    private static PluginResourceBundle bundle
            = new PluginResourceBundle(DataTransformationMigrator.class);
    
    
    
    /**
     * Only the first Transformations entry is used, and it is cast to ClassifierMap. The method
     * returns null when the list is null or empty.
     */
    protected static ClassifierMap getClassifierMap (TransformationStep ts) 
            throws MdException, RemoteException {
        
        ClassifierMap cm = null;
        AssociationList tfl = ts.getTransformations();

        if ((tfl!=null) && (tfl.size()>0) ) {
            cm = (ClassifierMap)tfl.get(0);
        }
        
        return cm;
    }
    

    /**
     * Returns the first extension of the step's ClassifierMap whose name equals extName exactly.
     * Returns null when the model does not map to a TransformationStep or nothing matches.
     */
    protected static Extension findExtension (OMRAdapter omr, 
                                              AbstractStagingTransformationModel model,
                                              String extName)
            throws MdException, RemoteException  {
        
        Root r = omr.acquireOMRObject(model);
        if (r instanceof TransformationStep) {
            
            TransformationStep ts = (TransformationStep)r;
            ClassifierMap cm = getClassifierMap(ts);
            
            AssociationList cme = (cm!=null) ? cm.getExtensions() : null;
            
            String rawdata = null;
            if ((cme!=null) && (cme.size()>0) ) {
                
                for (int i=0; i<cme.size() && rawdata==null; i++) {
                    Extension e = (Extension)cme.get(i);
                    if (e.getName().equals(extName)) {
                        return e;
                    }
                }
            }
        }
        
        return null;
    }
    
    
    protected static TransformationStep getTransformationStep(OMRAdapter omr, AbstractDataTransform model)
            throws MdException, RemoteException {
        
        // The model is resolved to its metadata object through the adapter. Any type other than
        // TransformationStep yields null.
        Root r = omr.acquireOMRObject(model);
        if (r instanceof TransformationStep) {
            return (TransformationStep)r;
        }
        
        return null;
    }
    

    /**
     * TransformationStep_type:<br>
     *  replace the Class property value with a new one.  <br>
     * 
     * ClassifierMap_type: <br>
     *  - Implementors <br>
     *  
     * @param omr
     * @throws RemoteException 
     * @throws MdException 
     */
    public static void updateClassProperty(OMRAdapter omr, AbstractDataTransformationModel model, String newTransformationType)
            throws MdException, RemoteException {
        
        // get TransformationStep_type
        Root r = omr.acquireOMRObject(model);
        // Only a TransformationStep is edited. For any other object the method falls through to
        // the reload alone.
        if (r instanceof TransformationStep) {
            TransformationStep ts = (TransformationStep)r;

            // Find Class Property and change Value
            AssociationList al = ts.getProperties();
            Property classP = null;
            if ((al!=null) && (al.size()>0) ) {
                
                // Every Property named exactly "Class" gets the new type as its default value.
                for (int i=0; i<al.size() && classP==null; i++) {
                    Property p = (Property)al.get(i);
                    if (p.getName().equals("Class")) {
                        p.setDefaultValue(newTransformationType);
                    }
                }
            }
        
            
            // Clear Implementors to get ready for reload.
            ClassifierMap cm = getClassifierMap(ts);
            // Implementors are cleared and written back, so the reload that follows rebuilds them
            // for the new transformation type.
            AssociationList il = (cm!=null) ? cm.getImplementors() : null;
            if ((il!=null) && (il.size()>0)) {
                il.clear();
                cm.setImplementors(il);
            }
        }
        
        // The model reloads from metadata in every case, so it reflects the edits made above.
        model.loadFromOMR(omr);
    }    

    
    /**
     * TransformationStep_type: <br>
     *  replace the Class property value with a new one.  <br>
     * 
     * ClassifierMap_type: <br>
     *  - Implementors <br>
     *  
     * @param omr
     * @throws RemoteException 
     * @throws MdException 
     */
    public static void updateClassProperty(OMRAdapter omr, AbstractDataTransform model, String newTransformationType)
            throws MdException, RemoteException {
        
        // get TransformationStep_type
        Root r = omr.acquireOMRObject(model);
        // The same steps as the overload above, for an AbstractDataTransform model.
        if (r instanceof TransformationStep) {
            TransformationStep ts = (TransformationStep)r;

            // Find Class Property and change Value
            AssociationList al = ts.getProperties();
            Property classP = null;
            if ((al!=null) && (al.size()>0) ) {
                
                for (int i=0; i<al.size() && classP==null; i++) {
                    Property p = (Property)al.get(i);
                    if (p.getName().equals("Class")) {
                        p.setDefaultValue(newTransformationType);
                    }
                }
            }
        
            
            // Clear Implementors to get ready for reload.
            ClassifierMap cm = getClassifierMap(ts);
            AssociationList il = (cm!=null) ? cm.getImplementors() : null;
            if ((il!=null) && (il.size()>0)) {
                il.clear();
                cm.setImplementors(il);
            }
        }
        
        // The reload runs last, after the metadata edits, so the model sees the new Class value.
        model.loadFromOMR(omr);
    }    
    
  
    /**
     * Wraps the parent Tree from getParentTree as an IFolder through the adapter.
     */
    protected static IFolder getParentFolder(TransformationStep ts, OMRAdapter omr)
    throws MdException, RemoteException {
        
        // Find Parent Metadata Folder for the transformation
        Tree t = getParentTree(ts);
        IFolder iff = (IFolder)omr.acquireObject(t);

        return iff;
    }
    
    
    /**
     * Uses the step's own first Tree. If the step has none, it falls back to the first Tree of the
     * first Job of its first Activity. Returns null if both are empty.
     */
    protected static Tree getParentTree(TransformationStep ts)
        throws MdException, RemoteException 
        {
            AssociationList trees = ts.getTrees();

            if ( (trees==null) || (trees.size()==0) ) {

                // Fall back to the trees of the owning job
                AssociationList acts = ts.getActivities();

                if ((acts!=null) && (acts.size()>0)) {
                    TransformationActivity ta = (TransformationActivity)acts.get(0);
                    AssociationList jobs = ta.getJobs();

                    if ((jobs!=null) && (jobs.size()>0)) {
                        Job job = (Job)jobs.get(0);
                        trees = job.getTrees();
                    }
                }
            }

            if ((trees!=null) && (trees.size()>0)) {

                Tree parent = (Tree) trees.get(0);
                
                return parent;
            }
            
            return null;
    }
    
    
    protected static void dumpChangedObjects (OMRAdapter omr) 
        throws RemoteException {
        
        // Lists every object in the store's change list, the objects pending an update, as
        // type:name:id at debug level.
        Iterator it = omr.getOMRStore().getChangeList().iterator();
        
        LoggerUtils.logDebug(DataTransformationMigrator.class, "***************************************");
        LoggerUtils.logDebug(DataTransformationMigrator.class, "* Dumping changed objects for OMRAdapter " + omr);
        LoggerUtils.logDebug(DataTransformationMigrator.class, "***************************************");
        while (it.hasNext()) {
            Root r = (Root)it.next();
            LoggerUtils.logDebug(DataTransformationMigrator.class, r.getCMetadataType() + ":" + r.getName() +
                    ":" + r.getId()
                    );
        }
        
        LoggerUtils.logDebug(DataTransformationMigrator.class, "***************************************");
        LoggerUtils.logDebug(DataTransformationMigrator.class, "* Done.                               *");
        LoggerUtils.logDebug(DataTransformationMigrator.class, "***************************************");
    }

    
    /**
     * Looks for a compute location on the step first, then on its first Activity.
     * findServerContext(TransformationActivity) in turn falls back to that Activity's first Job.
     */
    protected static ServerContext findServerContext(TransformationStep ts)
    throws MdException, RemoteException {
    
        ServerContext server = findComputeLocation(ts);
        
        if (server==null) {
            
            // Try searching the TransformationActivity
            AssociationList l = ts.getActivities();
            if ((l!=null) && (l.size()>0)) {

                TransformationActivity ta = (TransformationActivity)l.get(0);
                server = findServerContext(ta);
            }
        }
        
        return server;
    }

    
    protected static ServerContext findServerContext(TransformationActivity ta)
    throws MdException, RemoteException {
    
        ServerContext server = findComputeLocation(ta);
        
        if (server==null) {
            
            AssociationList l = ta.getJobs();
            if ((l!=null) && (l.size()>0)) {
                
                Job job = (Job)l.get(0);
                server = findComputeLocation(job);
            }
        }
        
        return server;
    }
    
    
    /**
     * Returns the first compute location that is a ServerContext and skips other types. Returns
     * null for a null or empty list.
     */
    private static ServerContext findComputeLocation (AbstractTransformation abtran) 
    throws MdException, RemoteException {
    
        AssociationList l = abtran.getComputeLocations();

        if ((l!=null) && (l.size()>0)) {

            Iterator it=l.iterator();
            while (it.hasNext()) {
                Root r = (Root)it.next();

                if (r instanceof ServerContext) {
                    return (ServerContext)r;
                }
            }
        }
        
        return null;
    }  
    
    
    /**
     * Checks that the TransformationStep (TS) belongs to exactly one Activity and
     * that this Activity belongs to exactly one Job; otherwise a message is logged.
     * 
     * If that Job holds more than one Activity, the steps of all its Activities are
     * moved into the first one, the other Activities are deleted, and the step order
     * is recorded in a "ControlOrder" CustomAssociation of the Job.
     * 
     * 
     * @param omr
     * @param ts
     * @throws MdException
     * @throws RemoteException
     */
    protected static void updateJobActivities (OMRAdapter omr, TransformationStep ts)
        throws MdException, RemoteException {

        // The activities associated with the TS transformation
        if (ts!=null) {

            AssociationList l_tsActs = ts.getActivities(); // activities associated with ts
            // Zero Activities and several Activities are both logged as the same condition, and
            // the step is left unchanged.
            if (l_tsActs.size() != 1) {
                // severe error condition
                
                String multipleTransActivityMsg = bundle.messageString("DataTransformationMigrator.multipleTransActivity.msg");
                LoggerUtils.logDebug(DataTransformationMigrator.class, multipleTransActivityMsg);

            } else {

                // the activity belonging to the ts transformation
                TransformationActivity ts_ta = (TransformationActivity)l_tsActs.get(0); 

                // the jobs associated with this ta activity
                AssociationList l_ts_ta_jobs = ts_ta.getJobs();

                // check that only one job becomes associated
                if (l_ts_ta_jobs.size() != 1) {
                    // severe error condition
                    String multipleJobsMsg = bundle.messageString("DataTransformationMigrator.multipleJobs.msg");
                    LoggerUtils.logDebug(DataTransformationMigrator.class, multipleJobsMsg);

                } else {

                    Job j = (Job)l_ts_ta_jobs.get(0);
                    AssociationList l_ja = j.getJobActivities();

                    // Merging runs only when the Job holds two or more Activities. A single
                    // Activity leaves the Job untouched.
                    if (l_ja.size() > 1) {

                        // Create a new CustomAssociation
                        CustomAssociation custAssoc = (CustomAssociation)
                                omr.getOMRFactory().createComplexMetadataObject(
                                        omr.getOMRStore(), 
                                        (MdStore)null,          // OMIR store context in which to create the new metadata object, may be null
                                        "ControlOrder",         //  The name of the new AbstractMetadataObject
                                        "CustomAssociation",    // The metadata type of the new AbstractMetadataObject
                                        j.getRepositoryID(),    // The metadata repository where the new object will be stored. 
                                        (String)null );          // The uri of the new AbstractMetadataObject

                        AssociationList l_assocObjs = custAssoc.getAssociatedObjects();

                        // take the steps of the first TransformationActivity of the job.
                        TransformationActivity ta1 = (TransformationActivity)l_ja.get(0);
                        AssociationList l_ta1Steps = ta1.getSteps();

                        // add the steps to the CustomAssociation before adding the 
                        // associated steps to the Job
                        for (int i=0; i<l_ta1Steps.size(); i++) {
                            Object ta1Step = l_ta1Steps.get(i);
                            l_assocObjs.addElement(ta1Step);                            
                        }

                        // for each further activity belonging to Job j:
                        // - add activity steps to activity1 and to the CustomAssociation.
                        TransformationActivity ta = null;
                        AssociationList l_taSteps = null;

                        // Starting at index 1 skips the first Activity, which receives every other
                        // Activity's steps.
                        for (int i=1; i<l_ja.size(); i++) {

                            ta = (TransformationActivity)l_ja.get(i);
                            l_taSteps = ta.getSteps();
                            for (int k=0; k<l_taSteps.size(); k++) {
                                l_ta1Steps.addElement(l_taSteps.get(k));
                                l_assocObjs.addElement(l_taSteps.get(k));
                            }
                        }

                        // Delete all but the first activity from the Job
                        for (int i=l_ja.size()-1; i>0; i--) {
                            // remove activity from Job association
                            ta = (TransformationActivity)l_ja.remove(i);
                            // delete the corresponding activity.
                            ta.delete();
                        }

                        // Finally, add the CustomAssociation to the list of CustomAssociations
                        AssociationList l_jCustAssocs = j.getCustomAssociations();
                        // At most one "ControlOrder" association is replaced. The first one found
                        // is removed and deleted before the new one is added.
                        if (l_jCustAssocs.isEmpty()) {
                            l_jCustAssocs.add(custAssoc);

                            // replace old one with new one.
                        } else {
                            boolean found=false;

                            for(int i=0; i<l_jCustAssocs.size(); i++) {

                                Object caO = l_jCustAssocs.get(i);
                                CustomAssociation ca = (CustomAssociation)caO;

                                String caName = ca.getName();
                                // matches() treats its argument as a regular expression. Because
                                // "ControlOrder" has no special characters, this is an exact
                                // whole-name match.
                                if (caName.matches("ControlOrder")) {
                                    found = true;

                                    l_jCustAssocs.remove(i);
                                    // delete custom assoc
                                    ca.delete();

                                    // add the new custom associaton
                                    l_jCustAssocs.add(custAssoc);
                                    break;
                                }
                            }

                            if (!found) {
                                l_jCustAssocs.add(custAssoc);
                            }

                        }
                    }

                }
            }
        }

    }
    

    protected static void updateSourceSpecifications (OMRAdapter omr, TransformationStep ts)
        throws MdException, RemoteException {

        if (ts!=null) {
            AssociationList l_tsTrans = ts.getTransformations();

            if (l_tsTrans!=null) {

                // Filters are migrated only when the step has exactly one ClassifierMap. With
                // several, a debug message is written instead.
                if (l_tsTrans.size()==1) {

                    // Fetch ClassifierMap object
                    ClassifierMap cm = (ClassifierMap)l_tsTrans.get(0);

                    // Fetch Source Specifications
                    AssociationList l_cmSourceSpecs = cm.getSourceSpecifications();
                    if ((l_cmSourceSpecs!=null) && (l_cmSourceSpecs.size()>0)) {

                        // The loop walks backward so that removing entries from the list during
                        // the loop cannot skip an index.
                        for (int i=l_cmSourceSpecs.size()-1; i>=0; i--) {

                            QueryClause filter = (QueryClause)l_cmSourceSpecs.get(i);
                            String thisImplClassId = MigrationUtils.getImplementorClassId(filter);


                            // Only clauses whose implementor class is the ITMS Filter are
                            // rewritten. Any other clause is just logged.
                            if ("com.ralnoro.solutions.itms.omil.Filter".equals(thisImplClassId)) {

                                // delete ITMSOptions
                                MigrationUtils.deleteITMSOptions(filter, true);

                                // set new name: Filter Expression --> QueryClauseTextStore
                                AssociationList l_filterSrcCodes = filter.getSourceCodes();
                                if ((l_filterSrcCodes!=null) && (l_filterSrcCodes.size()>0)) {
                                    for (int j=0; j<l_filterSrcCodes.size() ; j++) {

                                        TextStore srcCode = (TextStore)l_filterSrcCodes.get(j);
                                        // The exact name "Filter Expression" is renamed to
                                        // "QueryClauseTextStore". Other source code names stay as
                                        // they are.
                                        if (srcCode.getName().equals("Filter Expression")) {

                                            srcCode.setName("QueryClauseTextStore");
                                        }
                                    }
                                }

                                // Add the ITMS:Filter keyword
                                MigrationUtils.addNewKeyword(omr, filter, "ITMS:Filter");

                                // replace the associated ClassifierMap with the Transformation
                                // step of the given filter.
                                AssociationList l_filterSpecSourceTrans = filter.getSpecSourceTransformations();

                                // The single spec-source link is repointed from the ClassifierMap
                                // to the step itself. A link count other than one is only warned
                                // about and left unchanged.
                                if ((l_filterSpecSourceTrans!=null) && (l_filterSpecSourceTrans.size()==1)) {
                                    l_filterSpecSourceTrans.remove(0);
                                    l_filterSpecSourceTrans.add(ts);
                                    filter.setSpecSourceTransformations(l_filterSpecSourceTrans);

                                } else if (( l_filterSpecSourceTrans!=null) && (l_filterSpecSourceTrans.size()!=1) ) {

                                    // Write warning message.

                                    String multipleSpecSourceTransForFilterMsg = bundle.messageString(
                                            "DataTransformationMigrator.multipleSpecSourceTransForFilter.msg.fmt",
                                            filter.getName(), 
                                            filter.getFQID()
                                            );

                                    LoggerUtils.logWarn(DataTransformationMigrator.class, multipleSpecSourceTransForFilterMsg);

                                }

                                // The implementor is cleared after the rewrite, so the clause no
                                // longer matches the Filter implementor class check above.
                                MigrationUtils.clearImplementor(filter);

                            } else {

                                String multipleImplementorsForFilterMsg = bundle.messageString(
                                        "DataTransformationMigrator.multipleImplementorsForFilter.msg.fmt",
                                        filter.getName(), 
                                        filter.getFQID()
                                        );

                                LoggerUtils.logDebug(DataTransformationMigrator.class, multipleImplementorsForFilterMsg);
                            }
                        }
                    }

                } else if (l_tsTrans.size()>0) {

                    String multipleClassifierMapsMsg = bundle.messageString(
                            "DataTransformationMigrator.multipleClassifierMaps.msg.fmt",
                            ts.getName(),
                            ts.getFQID()
                            );

                    LoggerUtils.logDebug(DataTransformationMigrator.class, multipleClassifierMapsMsg);

                }
            }
        }
    }
   
}
