package com.ralnoro.solutions.itms.deploy.batch;

import com.ralnoro.codegen.CodeGenUtil;
import com.ralnoro.codegen.JobCG;
import com.ralnoro.codegen.WorkTableCG;
import com.ralnoro.etl.migration.ETLMigrationProcessor;
import com.ralnoro.etl.migration.ETLMigrationStatus;
import com.ralnoro.etl.migration.ETLMigrationUtility;
import com.ralnoro.etl.migration.TempOMRAdapter;
import com.ralnoro.etl.migration.joinconversion.ConversionUtils;
import com.ralnoro.etl.migration.joinconversion.Converter;
import com.ralnoro.etl.models.IOMRPersistable;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IWorkTable;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.ModelList;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.IJob;
import com.ralnoro.etl.models.job.ITransform;
import com.ralnoro.etl.models.job.impl.ConditionActionsTemplateJobModel;
import com.ralnoro.etl.models.job.transforms.SortTransformModel;
import com.ralnoro.etl.models.job.transforms.TableLoaderTransformModel;
import com.ralnoro.etl.models.job.transforms.common.ISorting;
import com.ralnoro.etl.models.job.transforms.facttable.FactTableTransformModel;
import com.ralnoro.etl.models.job.transforms.rank.RankTransformModel;
import com.ralnoro.etl.models.job.transforms.scd.ISCDTransformModel;
import com.ralnoro.etl.models.job.transforms.scd.impl.KEDTransformModel;
import com.ralnoro.etl.models.job.transforms.scd.impl.SCDType2TransformModel;
import com.ralnoro.etl.models.job.transforms.sql.impl.SQLJoinTransformModel;
import com.ralnoro.metadata.remote.AbstractTransformation;
import com.ralnoro.metadata.remote.Action;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Classifier;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.Condition;
import com.ralnoro.metadata.remote.ConditionActionSet;
import com.ralnoro.metadata.remote.CustomAssociation;
import com.ralnoro.metadata.remote.DataTable;
import com.ralnoro.metadata.remote.DatabaseSchema;
import com.ralnoro.metadata.remote.DeployedComponent;
import com.ralnoro.metadata.remote.Event;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.FeatureMap;
import com.ralnoro.metadata.remote.Index;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.Key;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.OrderByClause;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.QueryTable;
import com.ralnoro.metadata.remote.RelationalSchema;
import com.ralnoro.metadata.remote.Role;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.Select;
import com.ralnoro.metadata.remote.StepPrecedence;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.metadata.remote.TransformationActivity;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.metadata.remote.WorkTable;
import com.ralnoro.scheduler.api.oma.MetaUtilities;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.OMRColumn;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.util.Names;
import com.ralnoro.services.util.ProcessStatus;
import com.ralnoro.solutions.itms.models.migration.MigrationUtils;
import com.ralnoro.text.Message;
import com.ralnoro.util.UsageVersion;
import com.ralnoro.wadmin.pfd.PFDUtil;
import com.ralnoro.wadmin.plugins.TransformMetadataUpgradePluginInterface;
import com.ralnoro.wadmin.prompts.conversion.DISEntityConverter;
import com.ralnoro.wadmin.visuals.MacroPluginUtilities;
import com.ralnoro.wadmin.visuals.NewJobDialog;
import com.ralnoro.workspace.PropertyHandler;
import com.ralnoro.workspace.SCDType2Utilities;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractVersionedObjectManager;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.prefs.BackingStoreException;

/**
 * This class does the job upgrade itself.
 */
public class UpgradeJobAction {

	// Usage version written to upgraded inner jobs
	private static final UsageVersion CURRENT_VERSION = new UsageVersion(1, 0);

	// IDs of the jobs already handled by the upgrade
	private static Map s_mapJobIDs = null;

	// SQL Join tranform type
	private static final String OLD_SQL_TRANSFORM_ROLE = "com.ralnoro.query.wa.SASJoin";
	// Fact table transform role
	private static final String OLD_FACT_TRANSFORM_ROLE = "com.ralnoro.wadmin.transforms.sasscd.visuals.FactTable";
	// Table Loader transform role
	private static final String OLD_LOADER_TRANSFORM_ROLE = "com.ralnoro.wadmin.visuals.SASLoader";
	// Rank transform role
	private static final String OLD_RANK_TRANSFORM_ROLE = "com.ralnoro.wadmin.transforms.sasrank.SASRank";

	// SAS Return Code Check Transform
	private static final String RCCHECK_TRANSFORM_ROLE = "com.ralnoro.wadmin.visuals.SASReturnCodeCheck";
	private static final String LOOP_TRANSFORM_ROLE = "com.ralnoro.wadmin.transforms.control.Loop";
	private static final String LOOPEND_TRANSFORM_ROLE = "com.ralnoro.wadmin.transforms.control.LoopEnd";

	// Job Transform
	private static final String INNERJOB_TRANSFORM_ROLE = "com.ralnoro.wadmin.visuals.SASJob";

	// EFI Transform
	private static final String OLD_EFI_TRANSFORM_ROLE = "com.ralnoro.wadmin.efi.visuals.EFICodegen";

    // SQL Join Transform
    private static final String SQLJOIN_TRANSFORM_ROLE = "com.ralnoro.wadmin.transforms.sql.SQL";

	/**
	 * Descending sorting string for an SQL Join (9.1.3)
	 */
	private static final String SORT_DESCENDING_34 = "Descending";

	/**
	 * Converts all old style SQL Join steps of the job.
	 */
	private static synchronized void upgradeSQLTransformsInJob(Job mdoJob) throws RemoteException, MdException {
		Converter transformConverter = new Converter();

		// The old SQL join steps are converted only when the job has any.
		List steps = ConversionUtils.doTheFind(mdoJob, OLD_SQL_TRANSFORM_ROLE);
		if (!steps.isEmpty()) {
			transformConverter.doUpdate(steps);
		}
	}

    /**
	 * Upgrade a job, using a new ProcessStatus named after the job.
     * @throws MdException
     * @throws RemoteException
     */
    public static synchronized void upgradeJob(Job mdoJob, UserContextInterface userContext)
            throws RemoteException, MdException {
    	// Create a ProcessStatus using the the job WPath as the loggingName
    	ProcessStatus status = new ProcessStatus(ETLMigrationUtility.getLogger(), 
    			ProcessStatus.generateLoggingName(mdoJob));
    	// A new status is created for this job and handed to the main upgrade.
    	upgradeJob(status, mdoJob, userContext);
    }

    /**
     * Clearing the map lets jobs recorded in an earlier run be upgraded again.
     */
    public static synchronized void resetState() {
    	s_mapJobIDs = new HashMap();
    }

	/**
	 * Upgrade a job.
	 * Allows the ProcessStatus to be passed in for generic job upgrades.
	 *
	 * <p>Upgrade order:</p>
	 * <ol>
	 * <li>Run the upgrade plugins on the job</li>
	 * <li>Convert Prompts</li>
	 * <li>Upgrade all SQL Join transforms</li>
	 * <li>Upgrade all inner Jobs and Sync steps</li>
	 * <li>Upgrade all Condition Action Sets attached to the job</li>
	 * <li>Upgrade each step (Loader, SCD, SQL Join, Condition Action Sets, plugins)</li>
	 * <li>Save the Job and create the data objects</li>
	 * <li>Fix the columns of the non physical tables</li>
	 * <li>Migrate Message Queues</li>
	 * </ol>
	 *
	 * @param mdoJob Metadata object for the job
	 * @throws MdException
	 * @throws RemoteException
	 */
    public static synchronized void upgradeJob(ProcessStatus status, Job mdoJob, UserContextInterface userContext)
    	    throws RemoteException, MdException {
    	LoggerInterface logger = ETLMigrationUtility.getLogger();

        logger.debug("Starting upgrade of job object \"" + mdoJob.getName() + "\"");

        // The map is created when it is first needed. resetState replaces it, and that starts a
        // fresh record of handled jobs.
        if (s_mapJobIDs == null)
        	s_mapJobIDs = new HashMap();
        String sID = mdoJob.getId();
        if (!isUpgradeable(mdoJob)) {
        	// Add the job to the map so that we do not attempt to check again on the next iteration
        	if (isCubeJob(mdoJob))
        		logger.info("\"" + mdoJob.getName() + "\" is a cube based job; exiting");
        	else
        		logger.info("\"" + mdoJob.getName() + "\" has already been upgraded; exiting");
        	// Jobs that cannot be upgraded are also recorded, so the next call returns through the
        	// containsKey check without running isUpgradeable again.
        	s_mapJobIDs.put(sID, sID);
        	return;
        } else if (s_mapJobIDs.containsKey(sID)) {
        	logger.info("\"" + mdoJob.getName() + "\" has already been upgraded; exiting");
        	return;

        } else {
        	// The ID is recorded before any work starts. An inner job that leads back to this job
        	// then returns at the containsKey check instead of upgrading it a second time. A job
        	// whose upgrade fails later also stays recorded until resetState is called.
        	s_mapJobIDs.put(sID, sID);
        }

        logger.debug("Running deployed job updates...");
        MetaUtilities.fixOldJobObject(mdoJob);

        // Skip jobs of a special job type
        String excludedTypes = "Job.";
        // Only public types that start with "Job." are skipped. For example, a type of "Job.X" is
        // skipped, while a plain "Job" goes on. This return comes after fixOldJobObject, so a
        // skipped job still gets that fix.
        if (mdoJob.getPublicType() != null && mdoJob.getPublicType().startsWith(excludedTypes)) {
        	logger.info("Not upgrading job of type: " + mdoJob.getPublicType());
        	return;
        }

        BaseModel mdl = null;
        OMRAdapter omr = null;
        try {
        	// Run through each inner job to detect whether a recursive loop exists.
        	boolean b_loopsExistInJobUpgrade = doesLoopExistInJob(mdoJob);

        	// The cycle check runs before the plugins, the prompt conversion or any metadata
        	// change. A job with a cyclic chain of inner jobs is therefore left untouched. Without
        	// it, the recursion through upgradeInnerJobsAndSyncStepTransformsInJob would not end
        	// on such a chain.
        	if (b_loopsExistInJobUpgrade) {
        		logger.debug("Found loop within job: " + ProcessStatus.generateLoggingName(mdoJob));
        		status.addError(Message.format(RB.getStringResource("UpgradeJobAction.RecursiveLoopFoundInUpgrade.fmt.txt"), 
        				ProcessStatus.generateLoggingName(mdoJob)));
        		return;
        	}

            // plugin additional logic to the Job upgrade
            List upgradePlugins = Workspace.getWorkspace().getPluginLoader().getPlugins(
                TransformMetadataUpgradePluginInterface.class
            );

            for (Iterator iterator = upgradePlugins.iterator(); iterator.hasNext();) {
                TransformMetadataUpgradePluginInterface pluginUpgrade
                        = (TransformMetadataUpgradePluginInterface)iterator.next();

                // The first plugin that returns true ends the loop, and the remaining plugins are
                // not called for the job.
                if (pluginUpgrade.upgradeFromPreviousVersion(status, mdoJob)) {
                    break;
                }
            }

          	// Upgrade prompts
  			DISEntityConverter entityConverter = new DISEntityConverter(
                    mdoJob.getObjectStore(), mdoJob, userContext);
   			entityConverter.convert2Prompt(false, true );

   			// Upgrade all SQL Join transforms
   			logger.debug("Upgrading SQL Transformations...");
   			upgradeSQLTransformsInJob(mdoJob);
   			
   			// Next, recurse into inner jobs and upgrade all inner jobs and sync steps first
   			logger.debug("Upgrading all inner jobs and SyncStep Transformations...");
   			// Inner jobs are upgraded before this job's own steps. The return code check and loop
   			// steps are also swapped here for new step objects. This must happen before the step
   			// order is taken from JobCG, so that the order refers to the new steps rather than to
   			// deleted ones.
   			upgradeInnerJobsAndSyncStepTransformsInJob(status, mdoJob, userContext);

   			// Next, upgrade all condition action sets for the Job
			logger.debug("Upgrading condition action sets hanging off of the job: "+ mdoJob.getName() + "...");
			List templates = getConditionActionSetTemplates(mdoJob.getObjectStore());
			convertConditionActions(status, mdoJob.getObjectStore(), mdoJob, templates);
			// The conversion of the job's own conditions is written before the model is opened, so
			// the model reads the new condition action sets.
			mdoJob.updateMetadataAll();

            // Open an OMR for the job object so that resaving of the entire job can be performed.
         	mdl = new ConditionActionsTemplateJobModel();
            mdl.setDebugName(mdoJob.getName() + " job upgrade");
            mdl.setModelEventsEnabled(false);
            omr = new TempOMRAdapter(mdl, Workspace.getMdFactory(),
            "upgrading job " + mdoJob.getName());
           	logger.debug("Generating 9.1.3 step order ...");
            // The step order is read only after the sync steps were replaced and the job metadata
            // was updated. The transforms array below follows this order, and it becomes the
            // control order when the job has none yet.
            TransformationStep[] steps = JobCG.getStepOrder(mdoJob);

            ITransform[] transforms = new ITransform[steps.length];
            for (int i = 0; i < steps.length; i++) {
        		String classname = null;
        		boolean bOldLoader = false;
                boolean bSQLJoin = false;
                boolean scdOrKed = false;

            	List properties = steps[i].getProperties();
            	// Only the first property named "Class" is looked at, because of the break after
            	// the role checks. Old role names are rewritten to the new transform type IDs, so
            	// that acquireObject below builds the matching model class.
            	for (int j = 0; j < properties.size(); j++) {
            		Property prop = (Property)properties.get(j);
            		if ("Class".equals(prop.getPropertyName())) {
            			classname = prop.getDefaultValue();
            			if ("com.ralnoro.wadmin.transforms.sasscd.visuals.SCDType2".equals(classname)) {
            				prop.setDefaultValue(SCDType2TransformModel.getTransformTypeID());
                            scdOrKed = true;
            			} else if ("com.ralnoro.wadmin.transforms.sasscd.visuals.KeyEffectiveDate".equals(classname)) {
            				prop.setDefaultValue(KEDTransformModel.getTransformTypeID());
                            scdOrKed = true;
            			} else if ("com.ralnoro.wadmin.transforms.sasscd.visuals.FactTable".equals(classname)) {
            				prop.setDefaultValue(FactTableTransformModel.getTransformTypeID());
            			} else if ("com.ralnoro.wadmin.transforms.sasrank.SASRank".equals(classname)) {
            				prop.setDefaultValue(RankTransformModel.getTransformTypeID());
            			} else if (OLD_SQL_TRANSFORM_ROLE.equals(classname)) {
                            prop.setDefaultValue(SQLJoinTransformModel.getTransformTypeID());
            			} else if (OLD_LOADER_TRANSFORM_ROLE.equals(classname)) {
            				prop.setDefaultValue(TableLoaderTransformModel.getTransformTypeID());
            				bOldLoader = true;
            			}else if (OLD_EFI_TRANSFORM_ROLE.equals(classname)) {
            				// fail out since EFIs can't be upgraded
            				ETLMigrationUtility.getLogger().warn("Job " + mdoJob.getName() + " is a version 1 EFI job and could not be upgraded. This job will be skipped.");
            				status.addError(Message.format(RB.getStringResource("UpgradeJobAction.OldEFINotMigrated.fmt.txt"), mdoJob.getName()));
            				// An old EFI step ends the upgrade of the whole job before anything is
            				// saved through the model. The finally block still disposes the model
            				// and the adapter. The job ID stays in the map, so the job is not
            				// tried again.
            				return;
            			}else if (SQLJOIN_TRANSFORM_ROLE.equals(classname)) {
                            bSQLJoin = true;
                        }
            			break;
            		}
            	}
            	// The loader upgrade builds new property sets on the step's classifier map. The
            	// condition conversion for the step then runs at once, so that the later pass over
            	// all steps skips it.
            	if (bOldLoader) {
            		upgradeLoaderTransform(mdoJob.getObjectStore(), steps[i]);
            		convertConditionActions(status, mdoJob.getObjectStore(), steps[i], templates);
            	}
                // SCD Type 2 and key effective date steps both get the generated key association
                // and the new LoadTime property.
                if (scdOrKed) {
                    upgradeGeneratedKey(mdoJob.getObjectStore(), mdoJob, steps[i], status);
                    upgradeSCDLoadTimeColumn(mdoJob.getObjectStore(), mdoJob, steps[i], status);
                }

                if (bSQLJoin) {
                    // Only steps whose class is already the new SQL join type are cleaned here.
                    // Old SQL join steps were converted before the loop.
                    removeAnyBadJoinMetadata(mdoJob.getObjectStore(), steps[i]);
                }
            	// Next, upgrade all condition action sets for each transform
            	// If Lookup transform, enumerate Lookup transform to get to the inner feature maps
               	List lJobActivities = mdoJob.getJobActivities();
            	if (!lJobActivities.isEmpty()) {
                	TransformationActivity mdActivity = (TransformationActivity)lJobActivities.get(0);
                	List lSteps = mdActivity.getSteps();
                	for (Iterator iterSteps = lSteps.iterator(); iterSteps.hasNext();) {
                		TransformationStep mdStep = (TransformationStep)iterSteps.next();
                		// Detect Lookup transform and get to classifier map
                		if (mdStep.getTransformRole().equalsIgnoreCase("LOOKUP")) {
                			// A Lookup step is expected to hold a classifier map as its first
                			// transformation. Only its feature maps with the lookup role get their
                			// conditions converted, and the step itself is not converted.
                			List featureMaps = ((ClassifierMap) mdStep.getTransformations().get(0)).getFeatureMaps();
                			for (int t = 0; t < featureMaps.size(); t++) {
                				FeatureMap fm = (FeatureMap) featureMaps.get(t);
                				if (fm.getTransformRole().equalsIgnoreCase("lookup")) {
                					convertConditionActions(status, mdStep.getObjectStore(), fm, templates);
                				}
                			}
                		} else {
                			convertConditionActions(status, mdStep.getObjectStore(), mdStep, templates);
                		}
                	}
            	}
                // alter the meta data for the step to fit the upgraded job
                for (Iterator iterator = upgradePlugins.iterator(); iterator.hasNext();) {
                    TransformMetadataUpgradePluginInterface pluginUpgrade = (TransformMetadataUpgradePluginInterface)iterator.next();

                    // The same rule applies per step: the first plugin reporting true stops the
                    // rest for this step.
                    if (pluginUpgrade.upgradeFromPreviousVersion(status, steps[i])) {
                        break;
                    }
                }
                // The step metadata is written before the step is acquired, so the model object
                // sees the upgraded class and properties.
                steps[i].updateMetadataAll();
                transforms[i] = (ITransform)omr.acquireObject(steps[i]);
                String sType = transforms[i].getType();
                // The sort direction and the business keys need the model objects, so they are set
                // after the acquire.
                if (SortTransformModel.getTransformTypeID().equals(sType)) {
                	upgradeSortTransform(omr, (SortTransformModel)transforms[i], steps[i]);
                } else if (SCDType2TransformModel.getTransformTypeID().equals(sType)) {
                    upgradeBusinessKeys(omr, (SCDType2TransformModel)transforms[i], steps[i]);
                }
            }
            // Create the IJob model for the save and put the transforms that were just created in order
            IJob modelJob = (IJob)omr.acquireObject(mdoJob);
            mdl.setMainObject(modelJob);

            int changedSize = omr.getOMRStore().getChangedObjects().size();
            int createdSize = omr.getOMRStore().getCreatedItemsList().size();
            // Use the step order when the job has no control order yet
            if (modelJob.getControlOrderedTransformsList().isEmpty()) {
            	for (int i = 0; i < transforms.length; i++) {
            		modelJob.getControlOrderedTransformsList().add(transforms[i]);
            	}
            }
            changedSize = omr.getOMRStore().getChangedObjects().size();
            createdSize = omr.getOMRStore().getCreatedItemsList().size();
            modelJob.setMapAutomatically(NewJobDialog.isUserPreferenceToAutomaticallyMap());
            modelJob.setPropagateAutomatically(NewJobDialog.isUserPreferenceToAutomaticallyPropagate());
            modelJob.setAutomaticPropagationDirection(NewJobDialog.getUserPreferenceForAutomaticPropagationDirection());
            modelJob.setUseNLSDateFormat(false);
            modelJob.setGenerateStatusHandlingLast(false);
            modelJob.setGenerateWarningOnMapping(false);
            modelJob.setCollectStatistics(false);
            modelJob.setCollectTableStatistics(false);
            changedSize = omr.getOMRStore().getChangedObjects().size();
            createdSize = omr.getOMRStore().getNewObjects().size();
            // Hold a list to make sure we have test each data object once in the event that it is used multiple times
            ModelList lDataObjects = (ModelList)modelJob.getDataObjectsList();
			IOMRPersistable newDataObject = null;

           	List lJobActivities = mdoJob.getJobActivities();
        	if ((lJobActivities != null) && (lJobActivities.size() > 0)) {
    			// Crawl over all steps in the job activity and collect the data objects
            	TransformationActivity mdActivity = (TransformationActivity)lJobActivities.get(0);
            	Object[] aSteps = mdActivity.getSteps().toArray();
            	for (int iStep = 0; iStep < aSteps.length; iStep++) {
            		TransformationStep mdStep = (TransformationStep)aSteps[iStep];

            		String sTransformRole = mdStep.getTransformRole();
            		List lQueueObjects = null;
        			// A reader takes its queues from its target transformations, and a writer from
        			// its source transformations. Other step roles have no queue objects.
        			if ("QueueReader".equals(sTransformRole)) {
        				lQueueObjects = mdStep.getTargetTransformations();
        			} else if ("IBMWSQWriter".equals(sTransformRole) || "QueueWriter".equals(sTransformRole)) {
        				lQueueObjects = mdStep.getSourceTransformations();
        			}

        			// Add Message Queue transforms to lDataObjects as PFD Resource objects
        			if (lQueueObjects != null) {
        				for (Iterator iterQs = lQueueObjects.iterator(); iterQs.hasNext();) {
        					AbstractTransformation queue = (AbstractTransformation)iterQs.next();
        					// Only the message queue resources among those transformations become
        					// data objects.
        					if (PFDUtil.PFD_TRANSFORMROLE_MQ.equals(queue.getTransformRole())) {
        						newDataObject = omr.acquireObject(queue);
        						// A data object used by several steps is added only once.
        						if (!lDataObjects.contains(newDataObject)) {
        							lDataObjects.add(newDataObject);
        						}
        					}
        				}
        			}
            		// Save the Job between steps
            		modelJob.saveToOMR(omr);

            		changedSize = omr.getOMRStore().getChangedObjects().size();
            		createdSize = omr.getOMRStore().getNewObjects().size();

                    omr.save();

            		List lCMs = mdStep.getTransformations();
            		for (Iterator iterCMs = lCMs.iterator(); iterCMs.hasNext();) {
            			Transformation mdTransformation = (Transformation)iterCMs.next();
            			// Only classifier maps are handled here
            			if (mdTransformation instanceof ClassifierMap) {
            				ClassifierMap mdCM = (ClassifierMap)mdTransformation;
            				// Create data objects that are used as sources
                			List lSources = mdCM.getClassifierSources();
                			for (Iterator iterSources = lSources.iterator(); iterSources.hasNext();) {
                				Classifier mdClassifier = (Classifier)iterSources.next();

                				// For a Contents map, the data object is the SAS library of the
                				// source work table, not the table itself. For a database schema,
                				// the first package using it is taken, but only if that package is
                				// a SAS library.
                				if ("Contents".equals(mdCM.getTransformRole())) {
                					// For Contents, the SAS library of the source table is the data object
                					RelationalSchema mdRS = ((WorkTable)mdClassifier).getTablePackage();
                					if (mdRS != null) {
                						SASLibrary mdLibrary = null;
                						if (mdRS instanceof SASLibrary) {
                							mdLibrary = (SASLibrary)mdRS;
                						} else {
                							List lLibraries = ((DatabaseSchema)mdRS).getUsedByPackages();
                							if ((lLibraries != null) && (!lLibraries.isEmpty())) {
                								Object mdObject = lLibraries.get(0);
                								if (mdObject instanceof SASLibrary)
                									mdLibrary = (SASLibrary)mdObject;
                							}
                						}
                						if (mdLibrary != null) {
                        					newDataObject = omr.acquireObject(mdLibrary);
                        					if (!lDataObjects.contains(newDataObject)) {
                        						lDataObjects.add(newDataObject);
                        					}
                						}
                					}
                				} else {
                					String sType = mdClassifier.getCMetadataType();
                    				if ("PhysicalTable".equals(sType) || "ExternalTable".equals(sType)) {
                    					newDataObject = omr.acquireObject(mdClassifier);
                    					if (!lDataObjects.contains(newDataObject)) {
                    						lDataObjects.add(newDataObject);
                    					}
                    				}
                				}
                			}
                			// Create data objects that are used as targets
                			List lTargets = mdCM.getClassifierTargets();
                			for (Iterator iterTargets = lTargets.iterator(); iterTargets.hasNext();) {
                				Classifier mdClassifier = (Classifier) iterTargets.next();
                				String sType = mdClassifier.getCMetadataType();
                				if ("PhysicalTable".equals(sType) || "ExternalTable".equals(sType)) {
                					newDataObject = omr.acquireObject(mdClassifier);
                					if (!lDataObjects.contains(newDataObject)) {
                						lDataObjects.add(newDataObject);
                					}
                				} else if ("WorkTable".equals(sType)) {
                					WorkTable wTable = (WorkTable)mdClassifier;
                					// Only work tables with an empty member type have their view
                					// flag set. The flag is set from the code generator's view
                					// check for this step.
                					if ("".equals(wTable.getMemberType())) {
                						// Determines whether the target work table is a view
                						WorkTableCG wCG = (WorkTableCG) CodeGenUtil.getCodeGenClass(wTable);
                						// The work table is looked up in the model by its FQID. It
                						// may be absent, and then nothing is set.
                						IWorkTable workTable = (IWorkTable)modelJob.getModel().getObject(wTable.getFQID());
                						if (workTable != null) {
                							workTable.setView(wCG.isView(mdStep));
                						}
                					}
                				}
                			}
            			}
            		}
            		mdStep.updateMetadataAll();
            	}
            	// Save all MQ,Table/View, and Folder objects that were detected
            	lDataObjects.saveToOMR(omr, mdActivity.getTransformationTargets());

            	// Resave the Job again to wire up all the newly added datatables to the step and between steps.
                modelJob.saveToOMR(omr);
        	}
        	// Save out the job and all the transforms
        	omr.save();
        	// Resave to make sure that all new metadata columns are captured
            modelJob.saveToOMR(omr);
            // Close down the OMR so that the job can be re-acquired in a new model
            omr.dispose();
        	// The references are cleared after dispose, so the finally block does not dispose them
        	// a second time.
        	omr = null;
        	mdl = null;
        	modelJob = null;
        	MigrationUtils.logMemory();

        	// Open a new object model for the second phase
           	mdl = new ConditionActionsTemplateJobModel();
            mdl.setDebugName(mdoJob.getName() + " job upgrade");
            mdl.setModelEventsEnabled(false);
            omr = new TempOMRAdapter(mdl, Workspace.getMdFactory(),
            "upgrading job (phase 2) " + mdoJob.getName());

            // Phase two works in a new model, loading the job through a template. This way it sees
            // the metadata as saved in phase one and not the cached objects of the first model.
            omr.acquireObjectUsingTemplate(mdoJob);
            modelJob = (IJob)omr.acquireObject(mdoJob);
            mdl.setMainObject(modelJob);
            modelJob.loadFromOMR(omr);
            MdObjectStore jobStore = omr.getOMRStore();
            Iterator iter = jobStore.getDetailObjectMap().values().iterator();

            // Collect the columns and the message queues that still need an upgrade
            List tablesToColumnUpdate = new ArrayList();
            List lColumnsToUpdate = new ArrayList();
            List messagesToUpdate = new ArrayList();
            while(iter.hasNext()){
            	Object obj = iter.next();
            	if(!(obj instanceof CMetadata))
            		continue;
            	CMetadata object = (CMetadata)obj;
            	if(object.getCMetadataType().equalsIgnoreCase("Column")){
            		Column column = (Column)object;
            		lColumnsToUpdate.add(column);
            	}else if(object.getCMetadataType().equalsIgnoreCase("Transformation")){
            		Transformation trans = (Transformation)object;
            		String role = trans.getTransformRole();
            		if (role != null && role.equals("SASMessageQueue")){
            			String publicType = trans.getPublicType();
            			// Queues that already have a public type were migrated before and are not
            			// collected.
            			if(publicType != null && publicType.length() != 0)	// if it's already set, skip it
            				continue;
            			messagesToUpdate.add(trans);
            		}
            	}
            }
            for(int i = 0; i < lColumnsToUpdate.size(); i++){
            	Column column = (Column)lColumnsToUpdate.get(i);
            	DataTable table = (DataTable)column.getTable();
            	// Only tables other than PhysicalTable and ExternalTable are collected, and each
            	// one only once, even though the detail map holds one entry per column.
            	if(table != null && !"PhysicalTable".equals(table.getCMetadataType()) && !"ExternalTable".equals(table.getCMetadataType()) && !tablesToColumnUpdate.contains(table)){
            		tablesToColumnUpdate.add(table);
            	}
            }
            for(Iterator i = tablesToColumnUpdate.iterator(); i.hasNext();){
                DataTable table = (DataTable)i.next();
                List lSASColumnNames = new ArrayList();
                List lColumns = new ArrayList();

                List columns = table.getColumns();
                for(Iterator iterator = columns.iterator(); iterator.hasNext();){
                    Column column = (Column)iterator.next();
                    // Every column of the table gets the embedded public type and the current
                    // usage version. Only the columns without a SAS name are renamed. The names
                    // already present seed the list of used names. For example, columns A (SAS
                    // name "A") and B (no SAS name) give the used list ["A"] and rename only B.
                    column.setPublicType("Embedded:Column");
                    column.setUsageVersion(OMRColumn.CURRENT_VERSION.encode());
                    String sasColName = column.getSASColumnName();
                    if(sasColName != null && sasColName.length() != 0)
                        lSASColumnNames.add(sasColName);
                    else
                        lColumns.add(column);
                }
                fixSASColumnNames(status, lColumns, lSASColumnNames);
                table.updateMetadataAll();
            }

            // The second phase of migration that needs to be done in this save
            updateAndMigrateMessageQueues(status, mdoJob, messagesToUpdate);

        } catch (MdException e) {
        	status.addErrorException(ProcessStatus.generateLoggingName(mdoJob), e);
        	logger.error("Error upgrading job \"" + mdoJob + "\"", e);
			throw e;
        } catch (RemoteException e) {
        	status.addErrorException(ProcessStatus.generateLoggingName(mdoJob), e);
        	logger.error("Error upgrading job \"" + mdoJob + "\"", e);
			throw e;
		} catch (BackingStoreException e) {
			status.addErrorException(ProcessStatus.generateLoggingName(mdoJob), e);
			logger.error("Error upgrading job \"" + mdoJob + "\"", e);
            throw new MdException(e);
		} catch (Exception e) {
			status.addErrorException(ProcessStatus.generateLoggingName(mdoJob), e);
			logger.error("Error upgrading job \"" + mdoJob + "\"", e);
            throw new MdException(e);
        } finally {
        	// Both the model and the adapter are disposed on every exit path, including the early
        	// returns inside the try block.
        	if (mdl != null)
        		mdl.dispose();
        	if (omr != null)
        		omr.dispose();
        }
    }

	 /**
	  * Used to determine if the job contains a recursive loop through its inner jobs.
	  *
	  * <p>The main job is pushed onto a stack and its inner jobs are processed.
	 * If you encounter a job you push it on the stack, walk that job and pop it off.
	 * If an inner job is already on the stack, you have a recursive loop because
	  * you got back to yourself.</p>
	  *
	 * @param mdoJob: The metadata object for the job of interest
	 * @throws RemoteException
	 */
	 private static boolean doesLoopExistInJob(Job mdoJob) throws RemoteException, MdException {
	 	// The starting job is on the stack before its inner jobs are walked, so an inner job that
	 	// refers back to it is found.
	 	boolean returnValue = false;
	 	Stack jobStack = new Stack();
	 	jobStack.push(mdoJob);
	 	// A job reached through two branches is not a loop, because it is popped after each walk.
	 	// For example, A calls B and C, and C calls B: the stack is never [A, B, ..., B]. A calls
	 	// B and B calls A: the stack is [A, B] when A is found, so the result is true.
	 	returnValue = doesLoopExistInInnerJob(mdoJob, jobStack);
	 	jobStack.pop();
	 	return returnValue;
	 }

	 /**
	 * Checks for a recursive loop in the inner jobs of a job.
	 * @param mdoJob: The metadata job for the job that contains the inner jobs
	 * @param jobStack the jobs currently being walked
	 * @return true if a recursive loop was found
	 * @throws RemoteException
	 */
	private static boolean doesLoopExistInInnerJob(Job mdoJob, Stack jobStack) throws RemoteException, MdException {
		boolean returnValue = false;
		List lJobActivities = mdoJob.getJobActivities();

		if ((lJobActivities != null) && (lJobActivities.size() > 0)) {
			List lSteps = ((TransformationActivity)lJobActivities.get(0)).getSteps();
			ArrayList listOfInnerJobs = new ArrayList();
			for (Iterator iterSteps = lSteps.iterator(); iterSteps.hasNext();) {
				TransformationStep step = (TransformationStep) iterSteps.next();
				List properties = step.getProperties();

				for (int j = 0; j < properties.size(); j++) {
					Property prop = (Property) properties.get(j);
					// Inner job steps are recognised by their first "Class" property being the
					// SASJob class.
					if ("Class".equals(prop.getPropertyName())) {
						String classname = prop.getDefaultValue();
						if ("com.ralnoro.wadmin.visuals.SASJob".equals(classname)) {
							listOfInnerJobs.add(step);
							break;
						}
					}
				}
			}
			// Loop through each inner job to find out if it references a job on the stack.
			for (int i = 0; (i < listOfInnerJobs.size() && !returnValue); i++) {
			 	TransformationStep jobStep = (TransformationStep) listOfInnerJobs.get(i);
			 	List lTransformations = jobStep.getTransformations();
			 	if ((lTransformations != null) && (!lTransformations.isEmpty())) {
			 		// Only the first transformation of an inner job step is examined, and only
			 		// when it is a Job.
			 		Object obj = lTransformations.get(0);
					if (obj instanceof Job) {
						Job innerJob = (Job) obj;
						// A job already on the stack is a recursive loop.
						if (jobStack.contains(innerJob)) {
							returnValue = true;
							return returnValue;
						} else {
							// Recurse into a job to determine if that code has a loop in it.
							jobStack.push(innerJob);
							returnValue = doesLoopExistInInnerJob(innerJob, jobStack);
							jobStack.pop();
						}
					}
			 	}
			}
		}
		return returnValue;
	}

	/**
	 * Sets the public type of the old message queues and migrates them. Queues in project
	 * repositories are deleted. When the migration renamed a queue, an existing queue of
	 * that name on the same queue manager replaces it.
	 *
	 * @param messagesToUpdate the message queue transformations to migrate
	 */
	private static void updateAndMigrateMessageQueues(ProcessStatus status, Job mdoJob, List messagesToUpdate)
		throws RemoteException, MdException, ServiceException {

		for(Iterator iterator = messagesToUpdate.iterator(); iterator.hasNext();){
			Transformation trans = (Transformation)iterator.next();
			String existingType = trans.getPublicType();
			if(existingType != null && existingType.length() != 0)
				continue;
			String oldName = trans.getName();
			// A queue in a project repository is deleted rather than migrated, and a warning is
			// added.
			boolean isProjectRepositoryObject = trans.getObjectStore().getFactory().getRepositoryUtil().isProjectType("A0000001." + trans.getRepositoryID());
			if (isProjectRepositoryObject) {
				trans.delete();
				trans.updateMetadataAll();
				status.addWarning("Message queue \"" + oldName +	"\" was deleted.  Message Queue not supported in projects.  Please update job with existing message queue after upgrade.");
			} else {
				//change the public type
				trans.setPublicType("MessageQueue");
				trans.updateMetadataAll();
				String transWPath = ProcessStatus.generateLoggingName(trans);
				ETLMigrationStatus queueStatus = new ETLMigrationStatus(ETLMigrationUtility.getLogger(), "message queue", "MessageQueue");
				ETLMigrationProcessor processor = new ETLMigrationProcessor(
					Workspace.getWorkspace().getUserContext().getAuthServer());
				processor.migrateMessageQueue(queueStatus, trans);
				// The logging path is read again after the migration, because the migration may
				// have renamed the queue.
				transWPath = ProcessStatus.generateLoggingName(trans);
				status.addInfo(Message.format(RB.getStringResource("UpgradeJobAction.CreatingSASMessageQueueWarning.fmt.txt"), transWPath));
				List migrateList = processor.getStatusList();

				String newName = trans.getName();
				if (newName != null && !newName.equals(oldName))
				{
					// A rename is only treated as a clash when the new name ends with ")" and has
					// "(" after at least one character. For example, "Q1(2)" gives the queue name
					// "Q1". A name like "(2)" is not treated this way.
					int newStartIndex = newName.indexOf('(');
					if (newName.endsWith(")") && newStartIndex > 0)
					{
						String queueName = newName.substring(0, newStartIndex);
						Transformation newTrans = null;
						// Only the first deployed component of the queue is searched, and a match
						// needs both the base name and the transform role to be equal.
						List servers = trans.getDeployedComponents();
						if (servers.size() > 0)
						{
							DeployedComponent queueManager = (DeployedComponent) servers.get(0);
							List queues = queueManager.getInitProcesses();
							for(Iterator queueIter = queues.iterator(); queueIter.hasNext() && newTrans == null;){
								AbstractTransformation object = (AbstractTransformation)queueIter.next();
								if (object instanceof Transformation)
								{
									Transformation queueObject = (Transformation) object;
									if (queueObject.getName().equals(queueName) && queueObject.getTransformRole().equals(trans.getTransformRole()))
									{
										newTrans = queueObject;
									}
								}
							}
						}
						if (newTrans != null)
						{
							// The renamed queue's target transformations, transformation sources
							// and transformation targets are added to the existing queue before
							// the renamed one is deleted, so the steps stay linked.
							List targetTransformations = trans.getTargetTransformations();
							newTrans.getTargetTransformations().addAll(targetTransformations);
							List transformationSources = trans.getTransformationSources();
							newTrans.getTransformationSources().addAll(transformationSources);
							List transformationTargets = trans.getTransformationTargets();
							newTrans.getTransformationTargets().addAll(transformationTargets);

							trans.delete();
							newTrans.updateMetadataAll();
							String newTransPath = ProcessStatus.generateLoggingName(newTrans);
							status.addInfo(Message.format(RB.getStringResource("UpgradeJobAction.ReplaceMessageQueueMessage.fmt.txt"), newTransPath, transWPath));
						} else {
							status.addWarning(Message.format(RB.getStringResource("UpgradeJobAction.MessageQueueInvalidForCodegen.fmt.txt"), transWPath));
						}
					}
				}

				//Add error messages from processor
				for(Iterator statusIter = migrateList.iterator(); statusIter.hasNext();){
					ETLMigrationStatus migStatus = (ETLMigrationStatus)statusIter.next();
					if (migStatus.hasErrors())
					{
						status.addError(Message.format(RB.getStringResource("BatchETLMigration.ErrorMigratingType.txt"), migStatus.getDisplayName()));
					}
				}
			}
		}
	}
	/**
	 * isUpgradeable
	 *
	 * merely calls the WsAbstractVersionedObjectManager to tell us
	 * if we even know how to tackle the job we are given.
	 *
	 * @param    mdoJob    a  Job
	 *
	 * @return    a boolean returns true if we think we can upgrade this and false otherwise.
	 *
	 * @exception    RemoteException
	 * @exception    MdException
	 */
	private static boolean isUpgradeable(Job mdoJob)
		throws RemoteException, MdException {
		/*
		 *  Currently, there is no way to upgrade a cube type job, so prevent
		 *  the upgrade for these types.
		 */
		return !isCubeJob(mdoJob) && WsAbstractVersionedObjectManager.isUpgradeable(mdoJob.getPublicType(),
										UsageVersion.decode(mdoJob.getUsageVersion()));
    }

	private static String CUBE_CLASS_ID = "com.ralnoro.olapadmin.designer.model.CodeGeneration";

    /**
     *  A cube job is recognized by the class name of one of its steps being
     *  the "known" class ID for a cube job (i.e., com.ralnoro.olapadmin.designer.model.CodeGeneration).
     */
	private static boolean isCubeJob(Job mdoJob)
		throws RemoteException, MdException {

		List acts = mdoJob.getJobActivities();
		// All activities of the job are scanned, not only the first one. A single cube step makes
		// the whole job a cube job.
		for (int i=0; i<acts.size(); i++) {
			TransformationActivity ta = (TransformationActivity)acts.get(i);
			List steps = ta.getSteps();
			for (int j=0; j<steps.size(); j++) {
				TransformationStep step = (TransformationStep)steps.get(j);
				if (CUBE_CLASS_ID.equals(MacroPluginUtilities.getTransformationStepClassName(step))) {
					return true;
				}
			}
		}
		return false;
	}

	private static final String CAS_TEMPLATE = "" +
		"<Templates>" +
			"<ConditionActionSet>" +
				"<AssociatedCondition/>" +
				"<Actions/>" +
				"<PropertySets/>" +
			"</ConditionActionSet>" +
			"<Action>" +
				"<PropertySets/>" +
				"<Properties/>" +
			"</Action>" +
			"<Condition>" +
				"<PropertySets/>" +
				"<Properties/>" +
			"</Condition>" +
			"<PropertySet>" +
				"<SetProperties/>" +
			"</PropertySet>" +
		"</Templates>";

    /**
     * Converts the old style conditions (events with their action property sets) of
     * the transform into condition action sets based on the templates, and removes
     * the old objects from the store.
     */
	public static void convertConditionActions( ProcessStatus status, 
			MdObjectStore store, Root oMetadataObject,
			List templates )
		throws MdException, RemoteException {

		List deleteList = new ArrayList();

		// if this transform already has CASs, don't try to do something
		if ( ((AbstractTransformation)oMetadataObject).getConditionActionSets().size() > 0 )
			return;

		// get the events (Conditions)
		List lEvents = ((AbstractTransformation)oMetadataObject).getTriggeredEvents();

		//Process each of the Condition objects in this Transformation
		for ( int i = 0; i < lEvents.size(); i++ ) {
			Event event = (Event)lEvents.get(i);
			StringBuffer sOptions = new StringBuffer( 150 );
    		sOptions.append("<Templates>");
    		sOptions.append("<Event>");
    		sOptions.append("<PropertySets>");
    		sOptions.append("<PropertySet>");
    		sOptions.append("<SetProperties>");
    		sOptions.append("<Property>");
    		sOptions.append("<Properties/>");
    		sOptions.append("</Property>");
    		sOptions.append("</SetProperties>");
    		sOptions.append("</PropertySet>");
    		sOptions.append("</PropertySets>");
    		sOptions.append("</Event>");
    		sOptions.append("</Templates>");
    		// The events are loaded with their property sets and set properties in one fetch,
    		// using the template built above. This is done before the property sets are walked.
    		Workspace.getMdFactory().getOMIUtil().getMetadataAllDepths(
    			event, null, null, sOptions.toString(), 0x010c );

    		// loop through the propertysets found on the event
    		for ( int j = 0; j < event.getPropertySets().size(); j++ ) {
    			PropertySet set = (PropertySet)event.getPropertySets().get(j);
    			deleteList.add( set );

   			    // if it IS the "ACTIONS" set
    			if ( "Actions".equalsIgnoreCase(set.getSetRole()) ) {
    				ConditionActionSet abortSet = null;
					// loop through em, each item is one action set
    				for ( int k = 0; k < set.getSetProperties().size(); k++ ) {
						Property action = (Property)set.getSetProperties().get(k);
						deleteList.add( action );
						// if it holds an action "option"
						if ( "action".equalsIgnoreCase(action.getPropertyRole() ) ) {
							// find the template for the condition of this action
							ConditionActionSet foundTemplate = findConditionActionSetTemplate(
								status, templates, event );
							// if we get a valid template object, build our action
							if ( foundTemplate != null ) {
								boolean bExists = doesTemplateActionExist(status, foundTemplate, action);

								if (!bExists) {
									ETLMigrationUtility.getLogger().warn("This action was not found in the standard set of actions and could not be migrated.  This may be a user defined action and will require additional handling: " + action.getPropertyName());
									status.addWarning(Message.format(RB.getStringResource("UpgradeJobAction.UserDefinedActionNotMigrated.fmt.txt"), action.getPropertyName()));
								} else {
									// create a new CAS set
									ConditionActionSet newSet =
										makeNewConditionActionSet(event.getObjectStore(),
											foundTemplate, event.getRepositoryID() );

									newSet.setPrototypeConditionActionSet( foundTemplate );

									// The first Abort set is held back and added after the others
									if ("Abort".equalsIgnoreCase(action.getPropertyName()) && abortSet == null){
										abortSet = newSet;
									}else{
										((AbstractTransformation)oMetadataObject).getConditionActionSets().add( newSet );
									}

									// create an action in our new CAS set
									Action templateAction = findTemplateAction(status, foundTemplate, action);
									if ( templateAction != null ) {
										List lOldStyleProperties = new ArrayList();
										if ( action.getProperties().size() > 0 ) {
											List retrievedProperties = action.getProperties();
											for ( int t = 0; t < retrievedProperties.size(); t++ ) {
												Property property = (Property)retrievedProperties.get(t);
												lOldStyleProperties.add( property );
												deleteList.add( property );
											}
										}
										makeNewAction(
											store, templateAction,
											action, lOldStyleProperties,
											event.getRepositoryID(),
											newSet, event );
									} else {
										status.addWarning(Message.format(RB.getStringResource("UpgradeJobAction.UserDefinedActionNotMigrated.fmt.txt"), action.getName()));
										ETLMigrationUtility.getLogger().error("This action could not be migrated: " + action.getName());
									}
								}
							}
						}
					}
					// If there is an abort available in the abort set, then add the abort at the end
					if(abortSet != null){
						((AbstractTransformation)oMetadataObject).getConditionActionSets().add( abortSet );
						abortSet = null;
					}
    			}
    		}
    		// Every event, and every property set and action property under it, is queued for
    		// deletion, including events for which no template or action was found. All of them
    		// are removed in one call after the loop.
    		deleteList.add( event );
    	}
		// delete the old nodes!
		if ( deleteList.size() > 0 ) {
			store.removeObjectsFromStore( deleteList );
		}
	}

	/**
	 * Returns whether a template action for the old style action exists, either on the
	 * template set or among all actions of the foundation repository.
	 */
	private static boolean doesTemplateActionExist(ProcessStatus status,
			ConditionActionSet foundTemplateSet, Property oldStyleAction)
		throws MdException, RemoteException {

		// First check the actions of the template set.
		List templateActions = foundTemplateSet.getActions();
		for (int i = 0; i < templateActions.size(); i++) {
			Action templateAction = (Action)templateActions.get(i);
			// The action type is compared with the old property name, ignoring case.
			if (templateAction.getActionType().equalsIgnoreCase(oldStyleAction.getPropertyName()))
				return true;
		}
		// Then query all actions. The template set must be updatable for a found action
		// to be usable.
		String xmlselect = "<XMLSELECT search=\"*[@PublicType='Action']\"/>";
		StringBuffer sOptions = new StringBuffer();
		sOptions.append(xmlselect);

		// get all the actions in the foundation repository
		List lAllActions = Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(
			foundTemplateSet.getObjectStore(), Workspace.getMdFactory().getOMIUtil().getFoundationReposID(),
			"Action", 392, sOptions.toString() );

		// find the template action, that exactly
		// matches the old SAS/D.I. action
		if (!lAllActions.isEmpty() ) {
			for (int i = 0; i < lAllActions.size(); i++) {
				Action newTemplateAction = (Action)lAllActions.get( i );
				if (newTemplateAction.getActionType().equalsIgnoreCase(oldStyleAction.getPropertyName())) {
					try {
						// Writing the description back unchanged, then updating, probes whether
						// the template set can be written. If it cannot, the MdException leads to
						// a warning and false, because the action found would not be usable on a
						// restricted template.
						foundTemplateSet.setDesc( foundTemplateSet.getDesc() );
						foundTemplateSet.updateMetadataAll();
					}
					catch ( MdException ex ) {
						status.addWarning(Message.format(RB.getStringResource("UpgradeJobAction.UserDefinedActionUnrestricted.fmt.txt"), oldStyleAction.getPropertyName(), foundTemplateSet.getUniqueIdentifier()));
						ETLMigrationUtility.getLogger().error("The action named " + oldStyleAction.getPropertyName() + " was on this template named " + foundTemplateSet.getUniqueIdentifier() + ".  " +
						"In order to upgrade you have to import or update as unrestricted user.");
						return false;
					}
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Finds the template action, or returns null if not found. An action found outside
	 * the template set is added to it.
	 */
	private static Action findTemplateAction( ProcessStatus status,
			ConditionActionSet foundTemplateSet, Property oldStyleAction )
		throws MdException, RemoteException {

		// First check the actions of the template set.
		List templateActions = foundTemplateSet.getActions();
		for (int i = 0; i < templateActions.size(); i++) {
			Action templateAction = (Action)templateActions.get(i);
			if (templateAction.getActionType().equalsIgnoreCase(oldStyleAction.getPropertyName()))
				return templateAction;
		}
		// Then query all actions and link a found one into the template set, which
		// must be updatable for that.
		String xmlselect = "<XMLSELECT search=\"*[@PublicType='Action']\"/>";
		StringBuffer sOptions = new StringBuffer();
		sOptions.append(xmlselect);

		// get all the actions in the foundation repository
		List lAllActions = Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(
				foundTemplateSet.getObjectStore(), Workspace.getMdFactory().getOMIUtil().getFoundationReposID(),
			"Action", 392, sOptions.toString() );

		// find the template action, that exactly
		// matches the old SAS/D.I. action
		if (!lAllActions.isEmpty() ) {
			for (int i = 0; i < lAllActions.size(); i++) {
				Action newTemplateAction = (Action)lAllActions.get( i );
				if (newTemplateAction.getActionType().equalsIgnoreCase(oldStyleAction.getPropertyName())) {
					try {
						// This is the same write probe as in doesTemplateActionExist. The found
						// action is only linked into the template set once the set has proven
						// writable.
						foundTemplateSet.setDesc( foundTemplateSet.getDesc() );
						foundTemplateSet.updateMetadataAll();
					}
					catch ( MdException ex ) {
						status.addWarning(Message.format(RB.getStringResource("UpgradeJobAction.UserDefinedActionUnrestricted.fmt.txt"), oldStyleAction.getPropertyName(), foundTemplateSet.getUniqueIdentifier()));
						ETLMigrationUtility.getLogger().error(ex.getMessage(), ex.fillInStackTrace());
						ETLMigrationUtility.getLogger().error("A user defined action named " + oldStyleAction.getPropertyName() + " was on this template named " + foundTemplateSet.getUniqueIdentifier() + ".  " +
						"In order to upgrade you have to import or update as unrestricted user.");
						return null;
					}
					// An action found outside the template set is added to that set. The next
					// lookup for the same action type then finds it in the first loop, without a
					// repository query.
					foundTemplateSet.getActions().add( newTemplateAction );
					return newTemplateAction;
				}
			}
		}
		return null;
	}

	/**
	 *  Retrieves the condition action set templates of the foundation repository.
	 */
	private static List getConditionActionSetTemplates(MdObjectStore store)
	 throws MdException, RemoteException {

		List lConditionActionSets = new ArrayList();

		StringBuffer sOptions = new StringBuffer(
			"<Templates>" +
				"<ConditionActionSet><AssociatedCondition/><Actions/><PropertySets/></ConditionActionSet>" +
				"<Action><PropertySets/><Properties/></Action>" +
				"<Condition><PropertySets/><Properties/></Condition>" +
				"<PropertySet><SetProperties/></PropertySet>" +
			"</Templates>" );
			String xmlselect = "<XMLSELECT search=\"*[@PublicType='ConditionActionSet']\"/>";
		sOptions.append( xmlselect );

		// get all the ConditionActionSets in the foundation repository
		List objects = Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(
			store, Workspace.getMdFactory().getOMIUtil().getFoundationReposID(),
			"ConditionActionSet", 396, sOptions.toString() );
		if ( !objects.isEmpty() ) {
			lConditionActionSets.addAll( objects );
		}
		// An empty result gives an empty list, and then every condition lookup returns null.
		return lConditionActionSets;
	}

	/**
	 *  Finds the template condition action set for the role of the old condition,
	 *  or returns null if there is none.
	 */
	private static ConditionActionSet findConditionActionSetTemplate(
			ProcessStatus status, List templates, Event event )
		throws MdException, RemoteException {

		ConditionActionSet foundSet = null;
		// A condition without a role is only logged, without a status warning, and null is
		// returned.
		if ( event.getEventRole() == null ) {
			ETLMigrationUtility.getLogger().error("A condition was found that is missing its type.  This condition could not be migrated.");
			return null;
		}

		// Roles are compared ignoring case. Condition7 and Condition13 have no template here, so
		// they go through the warning below and return null.
		if ( event.getEventRole().equalsIgnoreCase("Condition1") ) {
			// return successfully
			foundSet = findConditionActionSet( templates, "DIS_SETSUCCESS" );
		} else if ( event.getEventRole().equalsIgnoreCase("Condition2") ) {
			// return with warnings
			foundSet = findConditionActionSet( templates, "DIS_SETWARN" );
		} else if ( event.getEventRole().equalsIgnoreCase("Condition3") ) {
			// return with errors
			foundSet = findConditionActionSet( templates, "DIS_SETERROR" );
		} else if ( event.getEventRole().equalsIgnoreCase("Condition4") ) {
			// data modification
			foundSet = findConditionActionSet( templates, "DIS_SETDATAMODIFIED" );
		} else if ( event.getEventRole().equalsIgnoreCase("Condition5") ) {
			// table created
			foundSet = findConditionActionSet( templates, "DIS_SETTABLECREATED" );
		} else if ( event.getEventRole().equalsIgnoreCase("Condition6") ) {
			// table dropped
			foundSet = findConditionActionSet( templates, "DIS_SETTABLEDROPPED" );
		} else if ( event.getEventRole().equalsIgnoreCase("Condition8") ) {
			// table truncated
			foundSet = findConditionActionSet( templates, "DIS_SETTABLETRUNCATED" );
		} else if ( event.getEventRole().equalsIgnoreCase("Condition9") ) {
			// table doesn't exist
			foundSet = findConditionActionSet( templates, "DIS_SETTABLENOEXIST" );
		} else if ( event.getEventRole().equalsIgnoreCase("Condition10") ) {
			// table not matching
			foundSet = findConditionActionSet( templates, "DIS_SETTABLENOMATCH" );
		} else if ( event.getEventRole().equalsIgnoreCase("Condition11") ) {
			// data exception
			foundSet = findConditionActionSet( templates, "DIS_SETDATAEXCEPTION" );
		} else if ( event.getEventRole().equalsIgnoreCase("Condition12") ) {
			// job status change
			foundSet = findConditionActionSet( templates, "DIS_SETJOBSTATUS" );
		} else if ( event.getEventRole().equalsIgnoreCase("Condition14") ) {
			// lookup missing
			foundSet = findConditionActionSet( templates, "DIS_SETLOOKUPMISS" );
		} else if ( event.getEventRole().equalsIgnoreCase("Condition15") ) {
			// lookup no records
			foundSet = findConditionActionSet( templates, "DIS_SETLOOKUPNOREC" );
		} else if ( event.getEventRole().equalsIgnoreCase("Condition16") ) {
			// lookup nomatch
			foundSet = findConditionActionSet( templates, "DIS_SETLOOKUPNOFOUND" );
		} else if ( event.getEventRole().equalsIgnoreCase("Condition17") ) {
			// error handling in process
			foundSet = findConditionActionSet( templates, "DIS_SETERRORINPROC" );
		}

		if ( foundSet != null ) {
			return foundSet;
		} else {
            status.addWarning(Message.format(RB.getStringResource("UpgradeJobAction.UserDefinedCondition.fmt.txt"), event.getEventRole()));
            ETLMigrationUtility.getLogger().error("Condition " + event.getEventRole() + " was not found in the standard set of condition sets.  This may be one that was added by a user, " +
            "and will have to be manually migrated.");
		}
		return null;
	}

	/**
	 *  Returns the template with the given unique identifier, or null if not found.
	 */
	private static ConditionActionSet findConditionActionSet(
			List templates, String uniqueID )
		throws MdException, RemoteException {

		// for each item in the list, compare the unique id
		// to the one passed in, when they match, return it.
		for ( int i = 0; i < templates.size(); i++ ) {
			ConditionActionSet templateSet = (ConditionActionSet)templates.get(i);
			// The unique identifier is compared ignoring case. The first matching template is
			// returned.
			if ( templateSet.getUniqueIdentifier().equalsIgnoreCase(uniqueID))
				return templateSet;
		}
		return null;
	}

	/**
	 * Creates a new condition action set, and sets/copies the needed values.
	 */
	private static ConditionActionSet makeNewConditionActionSet(
			MdObjectStore store, ConditionActionSet templateSet, String reposID )
		throws MdException, RemoteException {

		ConditionActionSet oNewSet = (ConditionActionSet)Workspace.getMdFactory().createComplexMetadataObject(
			store, templateSet.getName(), "ConditionActionSet", reposID );

		oNewSet.setConditionActionSetType( templateSet.getConditionActionSetType() );
		oNewSet.setInstanceVersion( templateSet.getInstanceVersion() );
		oNewSet.setUniqueIdentifier( templateSet.getUniqueIdentifier() );
		oNewSet.setName( templateSet.getName() );
		oNewSet.setDesc( templateSet.getDesc() );
		// The new set is created embedded, with the same fixed usage version as the conditions and
		// actions made below.
		oNewSet.setPublicType( "Embedded:ConditionActionSet" );
		oNewSet.setUsageVersion( "1000000.0" );

		Condition templateCondition = templateSet.getAssociatedCondition();
		// The condition links itself to the new set through its own list of sets.
		makeNewCondition( store, templateCondition, reposID, oNewSet );

		return oNewSet;
	}

	/**
	 * Creates a new condition for the condition action set, and sets/copies the needed values.
	 */
	private static Condition makeNewCondition(
			MdObjectStore store, Condition templateCondition,
			String reposID, ConditionActionSet owningSet )
		throws MdException, RemoteException {

		Condition oNewCondition = (Condition)Workspace.getMdFactory().createComplexMetadataObject(
			store, templateCondition.getName(), "Condition", reposID );

		oNewCondition.setConditionType( templateCondition.getConditionType() );
		oNewCondition.setInstanceVersion( templateCondition.getInstanceVersion() );
		oNewCondition.setIsActive( templateCondition.getIsActive() );

		oNewCondition.setUniqueIdentifier( templateCondition.getUniqueIdentifier() );

		oNewCondition.getConditionActionSets().add( owningSet );

		oNewCondition.setPublicType( "Embedded:Condition" );
		oNewCondition.setUsageVersion( "1000000.0" );

		return oNewCondition;
	}

	/**
	 * Creates a new action, and sets/copies the needed values, and adds it to the new condition set supplied.
	 */
	private static Action makeNewAction(
			MdObjectStore store, Action templateAction,
			Property instanceAction, List instanceActionProperties,
			String reposID, ConditionActionSet owningSet, Event event )
		throws MdException, RemoteException {

		Action oNewAction = (Action)Workspace.getMdFactory().createComplexMetadataObject(
			store, templateAction.getName(), "Action", reposID );

		oNewAction.setActionType( templateAction.getActionType() );
		oNewAction.setInstanceVersion( templateAction.getInstanceVersion() );
		oNewAction.setUniqueIdentifier( templateAction.getUniqueIdentifier() );

		oNewAction.getConditionActionSets().add( owningSet );
		oNewAction.setPublicType( "Embedded:Action" );
		oNewAction.setUsageVersion( "1000000.0" );

		PropertySet templateActionOptionsPropertySet = null;
		// Only the first property set of the template action is copied. Actions with no property
		// set get no properties.
		if ( templateAction.getPropertySets().size() > 0) {
			// take the first property set, which is a single mass of ACTION properties.
			templateActionOptionsPropertySet = (PropertySet)templateAction.getPropertySets().get(0);
			PropertySet oNewSet = (PropertySet)Workspace.getMdFactory().createComplexMetadataObject(
				store, templateActionOptionsPropertySet.getName(), "PropertySet", reposID );

			oNewSet.setDesc( templateActionOptionsPropertySet.getDesc() );
			oNewSet.setPropertySetName( templateActionOptionsPropertySet.getPropertySetName() );
			oNewSet.setSetRole( templateActionOptionsPropertySet.getSetRole() );
			oNewSet.setOwningObject( oNewAction );
			List templateSetProperties = templateActionOptionsPropertySet.getSetProperties();
			for ( int i = 0; i < templateSetProperties.size(); i++ ) {
				Property templateProperty = (Property)templateSetProperties.get(i);
				Property oNewProperty = (Property)Workspace.getMdFactory().createComplexMetadataObject(
					store, templateProperty.getName(), "Property", reposID );
				oNewProperty.setDesc( templateProperty.getDesc() );
				oNewProperty.setDelimiter( templateProperty.getDelimiter() );
				oNewProperty.setPropertyName( templateProperty.getPropertyName() );
				oNewProperty.setPropertyRole( templateProperty.getPropertyRole() );
				oNewProperty.setUseValueOnly( templateProperty.getUseValueOnly() );
				// put it in the property set
				oNewProperty.getAssociatedPropertySets().add( oNewSet );
				// search the ACTION properties supplied for the VALUE and set it.
				for (int j = 0 ; j < instanceActionProperties.size(); j++) {
					Property instanceActionProperty = (Property)instanceActionProperties.get(j);
					// The old property is renamed in place. A later pass over the same property
					// finds no match in fixupPropertyName, because the new names are not in its
					// list.
					fixupPropertyName(instanceActionProperty);

					String sPropertyName = instanceActionProperty.getPropertyName();

					// Map the old property names to the template property names
					if(sPropertyName.equalsIgnoreCase("Table Name (libref.table)"))
						sPropertyName = "Table_Name";
					else if(sPropertyName.equalsIgnoreCase("TableName")){
						sPropertyName = "Table_Name";
					}else if(sPropertyName.equalsIgnoreCase("Email Address")){
						sPropertyName = "Email_Address";
					}else if(sPropertyName.equalsIgnoreCase("Path and Filename")){
						// check if it's a child of an file property.
						if(instanceActionProperty.getAssociatedObject() instanceof Property && ((Property)instanceActionProperty.getAssociatedObject()).getName().equalsIgnoreCase("Send Entry To Text File"))
							sPropertyName = "FileName";
						else
							sPropertyName = "Path_and_Filename";
					}
					// When the roles match for Event, SoftwareComponent, ServiceComponent or
					// ListenerType, the new property takes the old name, so that the name test
					// below succeeds.
					if((oNewProperty.getPropertyRole().equalsIgnoreCase("Event") && instanceActionProperty.getPropertyRole().equalsIgnoreCase("Event"))
						|| oNewProperty.getPropertyRole().equalsIgnoreCase("SoftwareComponent") && instanceActionProperty.getPropertyRole().equalsIgnoreCase("SoftwareComponent")
						|| oNewProperty.getPropertyRole().equalsIgnoreCase("ServiceComponent") && instanceActionProperty.getPropertyRole().equalsIgnoreCase("ServiceComponent")
						|| oNewProperty.getPropertyRole().equalsIgnoreCase("ListenerType") && instanceActionProperty.getPropertyRole().equalsIgnoreCase("ListenerType")){
						oNewProperty.setName(sPropertyName);
						oNewProperty.setPropertyName(sPropertyName);
					}

					// If the old property name is the same as the new property name
					// or the new property name is a mail address
					if ( oNewProperty.getPropertyName().equalsIgnoreCase( sPropertyName ) ||
						( oNewProperty.getPropertyName().equalsIgnoreCase("Email_Address" ) && sPropertyName.indexOf("Address") > -1 ))
					{
						oNewProperty.setDefaultValue( instanceActionProperty.getDefaultValue() );

					    // For the set target column action, the value moves into a text store that
					    // becomes the feature map's source code, and the new property becomes the
					    // map's only target specification.
					    if ( "DIS_SETTARGETCOL".equalsIgnoreCase( oNewAction.getUniqueIdentifier() ) ) {
					    	if ( instanceActionProperty.getSpecTargetTransformations().size() > 0 ) {
								// change the old map to a new text store
								TextStore text = (TextStore)Workspace.getMdFactory().createComplexMetadataObject(
									store, instanceActionProperty.getName(),
									"TextStore", reposID );
								text.setStoredText( instanceActionProperty.getDefaultValue() );
								FeatureMap fm = (FeatureMap)instanceActionProperty.getSpecTargetTransformations().get(0);
								fm.setSourceCode(text);
								fm.getTargetSpecifications().clear();
								fm.getTargetSpecifications().add(oNewProperty);
					    	}
				    	}
				    	// Only the first matching old property gives the value to each template
				    	// property.
				    	break;
					}
				}
			}
		}
		return oNewAction;
	}

	private static void fixupPropertyName(Property propertyToFixup) throws RemoteException {
		if("Custom Code".equalsIgnoreCase(propertyToFixup.getPropertyName()))
			propertyToFixup.setPropertyName("Custom");
		else if("Email Address".equalsIgnoreCase(propertyToFixup.getPropertyName()))
			propertyToFixup.setPropertyName("Address");
		else if("Path and File Name".equalsIgnoreCase(propertyToFixup.getPropertyName()))
			propertyToFixup.setPropertyName("FileName");
		else if("Dataset Name".equalsIgnoreCase(propertyToFixup.getPropertyName()))
			propertyToFixup.setPropertyName("Dataset");
		else if("Return Code".equalsIgnoreCase(propertyToFixup.getPropertyName()))
			propertyToFixup.setPropertyName("ReturnCode");
		else if(propertyToFixup.getPropertyName().length() == 0)
			if(propertyToFixup.getName().equalsIgnoreCase("Path and Filename"))
				propertyToFixup.setPropertyName("Path and Filename");
			else
				propertyToFixup.setPropertyName(propertyToFixup.getDesc());
	}

	/**
	 * upgradeSortTransform
	 *
	 * Sets the sort direction of the sort columns from the old order by clause.
	 *
	 * @param    omr
	 * @param    sortModel
	 * @param    step
	 *
	 * @throws    MdException
	 * @throws    RemoteException
	 */
	private static synchronized void upgradeSortTransform(OMRAdapter omr, SortTransformModel sortModel, TransformationStep step )
		throws MdException, RemoteException {
		ISorting sortOrder = sortModel.getSortOrder();

		// Find out if we have any sort columns
		List lTransformations = step.getTransformations();
		if ((lTransformations != null) && (!lTransformations.isEmpty())) {
			// The first transformation of a sort step is taken as the Select.
			Select select = (Select)lTransformations.get(0);
			// Retrieve the sort columns order
			OrderByClause obc = select.getOrderByForSelect();
			List byColumnsList = obc.getColumns();

			// Retrieve the column objects from the target of the select transform
			List ptList = select.getClassifierTargets();
			List columnsList = null;
			if (!ptList.isEmpty()) {
				DataTable pt = (DataTable)ptList.get(0);
				columnsList = pt.getColumns();
			}

			// Set the direction for each by column found in the target columns
			if ((columnsList != null) && (columnsList.size() > 0)) {
				for (int i = 0; i < byColumnsList.size(); i++) {
					Column col = (Column)byColumnsList.get(i);
					for (int j = 0; j < columnsList.size(); j++) {
						Column clCol = (Column)columnsList.get(j);
						// Columns are compared by reference, so only an order-by column that is
						// the same object as a target column gets a direction.
						if (clCol == col) {
				            String sortDirection = col.getSortOrder();
				            IColumn modelColumn = (IColumn)omr.acquireObject(col);
				            // Only the exact string "Descending" sets descending. Any other value,
				            // including null, gives ascending.
				            if (SORT_DESCENDING_34.equals(sortDirection)) {
				            	sortOrder.getSortColumnContainingColumn(modelColumn).setDirection("descending");
				            } else {
				            	sortOrder.getSortColumnContainingColumn(modelColumn).setDirection("ascending");
				            }
	    			        break;
						}
					}
				}
			}
		}
	}

	/**
	 * upgradeBusinessKeys
	 *
	 * @param    omr
	 * @param    scdModel
	 * @param    step
	 *
	 * @throws    MdException
	 * @throws    RemoteException
	 */
	private static synchronized void upgradeBusinessKeys(OMRAdapter omr, ISCDTransformModel scdModel,
			TransformationStep step) throws MdException, RemoteException {
	    // iterate thru the related tables for the columns
	    List lActivities = step.getActivities();
	    if ((lActivities != null) && (!lActivities.isEmpty())) {
	        TransformationActivity ta = (TransformationActivity) lActivities.get(0);
	        List lTables = ta.getTransformationTargets();
	        if ((lTables != null) && (!lTables.isEmpty())) {
	            // Every DataTable among the targets of the step's first activity adds its business
	            // key columns, so keys from several tables are combined.
	            for (int i = 0; i < lTables.size(); i++) {
	                Object obj = lTables.get(i);
	                if (obj instanceof DataTable) {
	                    Key key = SCDType2Utilities.findLogicalKey(((DataTable) obj), "BUSINESS_KEY");
	                    if (key != null) {
	                        List lColumns = key.getKeyedColumns();
	                        for (int j = 0; j < lColumns.size(); j++) {
	                            scdModel.addBusinessKeyColumn((IColumn)omr.acquireObject((Column)lColumns.get(j)));
	                        }
	                    }
	                }
	            }
	        }
	    }
	}

	/**
	 * upgradeGeneratedKey
	 *
	 * @param    store
	 * @param    job
	 * @param    step
	 * @param    status
	 * @throws    RemoteException
	 * @throws    MdException
	 */
    private static synchronized void upgradeGeneratedKey(MdObjectStore store, Job job, TransformationStep step, ProcessStatus status)
    	throws MdException, RemoteException {
    	// Enumerate the classifier in the body of the transform step (should only be one)
    	List lTransforms = step.getTransformations();
        if ((lTransforms != null) && (!lTransforms.isEmpty())) {
        	ClassifierMap cM = (ClassifierMap)lTransforms.get(0);
	        List lTables = cM.getClassifierTargets();
	        if ((lTables != null) && (!lTables.isEmpty())) {
	            // Find out if the current target has a key by the name of "GENERATED_KEY"
	        	DataTable table = (DataTable)lTables.get(0);
	        	Key key = SCDType2Utilities.findLogicalKey(table, "GENERATED_KEY");
	        	if (key != null) {
	        		// Add the generated key column to the step via the custom association
	            	List lColumns = key.getKeyedColumns();
	            	if (lColumns.size() > 0) {
		            	// Get the first column (should be only one)
	            		Column column = (Column)lColumns.get(0);
	            		List lCustAssocs = step.getCustomAssociations();
	                    boolean foundGeneratedKey = false;
	               		for (int iCustAssoc = 0; iCustAssoc < lCustAssocs.size(); iCustAssoc++) {
	            			CustomAssociation custAssoc = (CustomAssociation)lCustAssocs.get(iCustAssoc);
	            			String sName = custAssoc.getName();
	            			// The name check makes the upgrade add at most one generated key
	            			// association to a step.
	            			if (sName.equals("SCD2_GeneratedKey")) {
	            				foundGeneratedKey = true;
	            				break;
	            			}
	             		}
	               		if (!foundGeneratedKey) {
		                	CustomAssociation custAssoc = (CustomAssociation)Workspace.getMdFactory().createComplexMetadataObject(
		                		store, "SCD2_GeneratedKey", "CustomAssociation", step.getRepositoryID() );
		                	custAssoc.setPartnerName("SCD2_GeneratedKeyPartner" );
		                	custAssoc.setisOwned( 0 );

		                	// Set the keys associated objects
		                	List lKeyColumns = custAssoc.getAssociatedObjects();
		                	lKeyColumns.add( column );

		                	// Transfer the retained key and unique retained key options of the key
		                	// to the new custom association
                            PropertyHandler keyProperties = new PropertyHandler( key, "SCD2_RETAINEDKEY", true );
                            String retainedKeyValue = keyProperties.getSpecificOptionValue( "RetainedKey" );
                            String uniqueRetainedKeyValue = keyProperties.getSpecificOptionValue( "UniqueRetainedKey" );

                            keyProperties = new PropertyHandler( custAssoc, "SCD2_RETAINEDKEY", true );
                            keyProperties.createPropertySet();
                            keyProperties.setSpecificProperty( "RetainedKey", retainedKeyValue );
                            keyProperties.setSpecificProperty( "UniqueRetainedKey", uniqueRetainedKeyValue );
	                	lCustAssocs.add( custAssoc );
	               		}
	            	}
	        	}
	        }
        }
        // If nothing was found, take no action.
    }


    /**
     * upgradeSCDLoadTimeColumn
     *
     * @param    store
     * @param    job
     * @param    step
     *
     * @throws    MdException
     * @throws    RemoteException
     */
    private static synchronized void upgradeSCDLoadTimeColumn(MdObjectStore store, Job job, TransformationStep step,
        ProcessStatus status) throws MdException, RemoteException {

        PropertySet optionsPropertySet = null;

        List propertySets = step.getPropertySets();
        for (int i = 0; i < propertySets.size(); i++) {
            PropertySet propertySet = (PropertySet)propertySets.get(i);

            if ("OPTIONS".equalsIgnoreCase(propertySet.getSetRole())) {
                optionsPropertySet = propertySet;
                break;
            }
        }

        if (optionsPropertySet == null) {

            optionsPropertySet = (PropertySet)Workspace.getMdFactory().createComplexMetadataObject(
                store, "OPTIONS", "PropertySet", step.getRepositoryID()
            );

            step.getPropertySets().add(optionsPropertySet);
        }

        List optionsProperties = optionsPropertySet.getProperties();

        String loadTimeColumnName = null;
        Property oldLoadTimeProperty = null;

        //  Find the old LoadTime property
        for (int i = optionsProperties.size() - 1; i >= 0; i--) {
            Property property = (Property)optionsProperties.get(i);

            String propertyName = property.getPropertyName();
            if ("LoadTime".equals(propertyName)) {

                oldLoadTimeProperty = property;
                loadTimeColumnName = property.getDefaultValue();

                optionsProperties.remove(i);
                break;
            }
        }

        //  Create a new, non-spec LoadTime property
        Property newLoadTimeProperty = (Property)Workspace.getMdFactory().createComplexMetadataObject(
            store, null, "LoadTime", "Property", step.getRepositoryID()
        );

        // A new LoadTime property is always added, even when the step had no old one.
        newLoadTimeProperty.setPropertyName("LoadTime");
        newLoadTimeProperty.setPropertyRole("LoadTime");
        newLoadTimeProperty.setSQLType(2000);
        newLoadTimeProperty.setUseValueOnly(1);


        //  Create a new LoadTime spec transform stored as the spec transform
        //  of the new LoadTime property.
        Transformation loadTimeTransformation = (Transformation)Workspace.getMdFactory().createComplexMetadataObject(
            store, null, "LoadTime", "Transformation", step.getRepositoryID()
        );

        loadTimeTransformation.setTransformRole("LoadTime");
        loadTimeTransformation.setIsActive(1);

        newLoadTimeProperty.getSpecTargetTransformations().add(loadTimeTransformation);

        //  Next, find the LoadTime column and hook it up to the loadTimeTransformation
        //  if possible
        if (loadTimeColumnName != null && loadTimeColumnName.length() > 0) {

            Column loadTimeColumn = null;
            loadTimeColumn = upgradeLoaderLoadTimeColumn(step, loadTimeColumnName);

            if (loadTimeColumn != null) {
                // A non-numeric column only causes a warning. It is still linked as the source.
                if (!loadTimeColumn.getSASColumnType().equals("N")) {
                    status.addWarning(
                        ProcessStatus.generateLoggingName(step),
                        Message.format(
                            RB.getStringResource("UpgradeJobAction.NonNumericLoadTimeColumn.fmt.txt"), 
                            step.getName(), job.getName()
                        )
                    );
                }

                loadTimeTransformation.getSourceSpecifications().add(loadTimeColumn);
            }
        }

        //  Finally, swap out the old LoadTime property for the new one.
        optionsProperties.add(newLoadTimeProperty);
        
        store.removeObjectFromStore(oldLoadTimeProperty, null);
    }


    /**
     * upgradeLoaderTransform
     *
     * Upgrades the table loader transform.
     *
     * @param    store
     * @param    step
     *
     * @throws    MdException
     * @throws    RemoteException
     */
	private static synchronized void upgradeLoaderTransform(MdObjectStore store, TransformationStep step)
		throws MdException, RemoteException {

		// Update the transform class role
        List properties = step.getProperties();
        String reposId = step.getRepositoryID();

        for (int j = 0; j < properties.size(); j++) {
            Property prop = (Property)properties.get(j);
            if ("Class".equals(prop.getPropertyName())) {
            	prop.setDefaultValue(TableLoaderTransformModel.getTransformTypeID());
            }
        }

        List deleteList = new ArrayList();


        // Old OPTIONS properties converted below:
        //  LoadType, Key, Index, Unique, DropIndex, UpdateType,
        //  NoMissingCheck, Truncate, LoadTime
    	
	    List tsPropSets = step.getPropertySets();
	    PropertySet tsOptionsSet = null;

	    //  First, find the OPTIONS propertyset
	    for (int i = 0; i < tsPropSets.size(); i++ ) {
		    PropertySet propSet_i = (PropertySet)tsPropSets.get(i);

		    // There is no break, so when several OPTIONS sets exist the last one is used.
		    if ("OPTIONS".equalsIgnoreCase(propSet_i.getSetRole())) {
			    tsOptionsSet = propSet_i;
		    }
	    }

	    //  The OPTIONS PropertySet should be there, but if it's not let's create one
	    if (tsOptionsSet == null) {
		    tsOptionsSet = (PropertySet)Workspace.getMdFactory().createComplexMetadataObject(
			    store, "OPTIONS", "PropertySet", reposId
		    );
		    // The OPTIONS set is created when the step has none.
		    step.getPropertySets().add(tsOptionsSet);  //  add tsOptionsSet
	    }

        List oldOptionsSetProperties = tsOptionsSet.getProperties();

        tsOptionsSet.setSetRole("OPTIONS");

        PhysicalTable targetTable = null;
                
        // Next, "populate" the properties.

        List maps = step.getTransformations();
        // A step with no transformations returns here, after the class and OPTIONS set were
        // updated but before any old property was removed.
        if (maps.isEmpty()) return;  //  Get out if bogus...
        
        ClassifierMap map = (ClassifierMap)step.getTransformations().get(0);
        List targets = map.getClassifierTargets();
        if (!targets.isEmpty())
            targetTable = (PhysicalTable)targets.get(0);

        //  Create the LoadStyle set
	    PropertySet setLoadStyle = (PropertySet)Workspace.getMdFactory().createComplexMetadataObject(
		    store, null, "LoadStyle", "PropertySet", reposId
	    );

        setLoadStyle.setSetRole("LoadStyle");

        Property pStyle = (Property)Workspace.getMdFactory().createComplexMetadataObject(
            store, null, "Style", "Property", reposId
        );
        pStyle.setPropertyName("Style");
        pStyle.setPropertyRole("Style");
        pStyle.setDefaultValue("Replace");
        pStyle.setSQLType(2000);
        pStyle.setUseValueOnly(1);

        setLoadStyle.getSetProperties().add(pStyle);  //  add pStyle to setLoadStyle

        Property pReplaceType = (Property)Workspace.getMdFactory().createComplexMetadataObject(
            store, null, "ReplaceType", "Property", reposId
        );
        pReplaceType.setPropertyName("ReplaceType");
        pReplaceType.setPropertyRole("ReplaceType");
        pReplaceType.setDefaultValue("EntireTable");
        pReplaceType.setSQLType(2000);
        pReplaceType.setUseValueOnly(1);

        setLoadStyle.getSetProperties().add(pReplaceType);  //  add pReplaceType to setLoadStyle

	    //  Next, let's create the RowActions set
	    PropertySet setRowActions = (PropertySet)Workspace.getMdFactory().createComplexMetadataObject(
		    store, "RowActions", "PropertySet", reposId
	    );
	    setRowActions.setSetRole("RowActions");

        Property pMatchingRows =(Property) Workspace.getMdFactory().createComplexMetadataObject(
            store, null, "MatchingRows", "Property", reposId
        );
        pMatchingRows.setPropertyName("MatchingRows");
        pMatchingRows.setPropertyRole("MatchingRows");
        pMatchingRows.setDefaultValue("SQLSet");
        pMatchingRows.setSQLType(2000);
        pMatchingRows.setUseValueOnly(1);

        setRowActions.getSetProperties().add(pMatchingRows);  //  add pMatchingRows to setRowActions

        Property pNewRows =(Property) Workspace.getMdFactory().createComplexMetadataObject(
            store, null, "NewRows", "Property", reposId
        );
        pNewRows.setPropertyName("NewRows");
        pNewRows.setPropertyRole("NewRows");
        pNewRows.setDefaultValue("AppendProc");
        pNewRows.setSQLType(2000);
        pNewRows.setUseValueOnly(1);

        setRowActions.getSetProperties().add(pNewRows);  //  add pNewRows to setRowActions

        Property punique =(Property) Workspace.getMdFactory().createComplexMetadataObject(
            store, null, "unique", "Property", reposId
        );
        punique.setPropertyName("unique");
        punique.setPropertyRole("unique");
        punique.setDefaultValue("false");
        punique.setSQLType(2000);
        punique.setUseValueOnly(1);

        setRowActions.getSetProperties().add(punique);  //  add punique to setRowActions

        Property pnomissingcheck =(Property) Workspace.getMdFactory().createComplexMetadataObject(
            store, null, "nomissingcheck", "Property", reposId
        );
        pnomissingcheck.setPropertyName("nomissingcheck");
        pnomissingcheck.setPropertyRole("nomissingcheck");
        pnomissingcheck.setDefaultValue("true");
        pnomissingcheck.setSQLType(2000);
        pnomissingcheck.setUseValueOnly(1);

        setRowActions.getSetProperties().add(pnomissingcheck);  //  add pnomissingcheck to setRowActions

        Property pModifyIndex =(Property) Workspace.getMdFactory().createComplexMetadataObject(
            store, null, "ModifyIndex", "Property", reposId
        );
        pModifyIndex.setPropertyName("ModifyIndex");
        pModifyIndex.setPropertyRole("ModifyIndex");
        pModifyIndex.setDefaultValue("ModifyIndex");
        pModifyIndex.setSQLType(2000);
        pModifyIndex.setUseValueOnly(1);

        setRowActions.getSetProperties().add(pModifyIndex);  //  add pModifyIndex to setRowActions

        Property pMatchColumns =(Property) Workspace.getMdFactory().createComplexMetadataObject(
            store, null, "MatchColumns", "Property", reposId
        );
        pMatchColumns.setPropertyName("MatchColumns");
        pMatchColumns.setPropertyRole("MatchColumns");
        pMatchColumns.setDefaultValue("MatchColumns");
        pMatchColumns.setSQLType(2000);
        pMatchColumns.setUseValueOnly(1);

        setRowActions.getSetProperties().add(pMatchColumns);  //  add pMatchColumns to setRowActions

        //  Next, let's create the AdditionalActions set
        PropertySet setAdditionalActions = (PropertySet)Workspace.getMdFactory().createComplexMetadataObject(
            store, null, "AdditionalActions", "PropertySet", reposId
        );
        setAdditionalActions.setSetRole("AdditionalActions");

        Property pConstraintActionBefore =(Property) Workspace.getMdFactory().createComplexMetadataObject(
            store, null, "ConstraintActionBefore", "Property", reposId
        );
        pConstraintActionBefore.setPropertyName("ConstraintActionBefore");
        pConstraintActionBefore.setPropertyRole("ConstraintActionBefore");
        pConstraintActionBefore.setDefaultValue("ASIS");
        pConstraintActionBefore.setSQLType(2000);
        pConstraintActionBefore.setUseValueOnly(1);

        setAdditionalActions.getSetProperties().add(pConstraintActionBefore);  //  add pConstraintActionBefore to setAdditionalActions

        Property pConstraintActionAfter =(Property) Workspace.getMdFactory().createComplexMetadataObject(
            store, null, "ConstraintActionAfter", "Property", reposId
        );
        pConstraintActionAfter.setPropertyName("ConstraintActionAfter");
        pConstraintActionAfter.setPropertyRole("ConstraintActionAfter");
        pConstraintActionAfter.setDefaultValue("ASIS");
        pConstraintActionAfter.setSQLType(2000);
        pConstraintActionAfter.setUseValueOnly(1);

	    setAdditionalActions.getSetProperties().add(pConstraintActionAfter);  //  add pConstraintActionAfter to setAdditionalActions

        Property pIndexActionBefore =(Property) Workspace.getMdFactory().createComplexMetadataObject(
                store, null, "IndexActionBefore", "Property", reposId
        );
        pIndexActionBefore.setPropertyName("IndexActionBefore");
        pIndexActionBefore.setPropertyRole("IndexActionBefore");
        pIndexActionBefore.setDefaultValue("ASIS");
        pIndexActionBefore.setSQLType(2000);
        pIndexActionBefore.setUseValueOnly(1);

	    setAdditionalActions.getSetProperties().add(pIndexActionBefore);  //  add pIndexActionBefore to setAdditionalActions

        Property pIndexActionAfter =(Property) Workspace.getMdFactory().createComplexMetadataObject(
                store, null, "IndexActionAfter", "Property", reposId
        );
        pIndexActionAfter.setPropertyName("IndexActionAfter");
        pIndexActionAfter.setPropertyRole("IndexActionAfter");
        pIndexActionAfter.setDefaultValue("ASIS");
        pIndexActionAfter.setSQLType(2000);
        pIndexActionAfter.setUseValueOnly(1);

	    setAdditionalActions.getSetProperties().add(pIndexActionAfter);  //  add pIndexActionAfter to setAdditionalActions


        //  Set the old default values
        String sLoadType = "Refresh";
        String sDropIndex = "NO";
        String sUnique = "NO";
        String sUpdateType = "Implicit";
        String sNoMissingCheck = "NO";
        String sTruncate = "YES";
        String sKey = "";
        String sIndex = "";
        String sLoadTimeColumnName = "";


        // The new sets go on the classifier map, not on the step.
        map.getPropertySets().add( setLoadStyle );  //  add setLoadStyle to map
        map.getPropertySets().add( setRowActions );  //  add setRowActions to map
        map.getPropertySets().add( setAdditionalActions );  //  add setAdditionalActions to map

        //  Now, start converting the old properties to the new ones.
        //  Loop through the old OPTIONS propset properties and convert to new properties
        for ( int i = oldOptionsSetProperties.size() - 1; i >= 0; i-- ) {
            Property oldProperty = (Property)oldOptionsSetProperties.get(i);
            String oldPropertyName = oldProperty.getPropertyName();

            if ( "LoadTime".equals( oldPropertyName ) ) {

                 sLoadTimeColumnName = oldProperty.getDefaultValue();
                 deleteList.add( oldProperty );
                 oldOptionsSetProperties.remove( i );
            } else if ( "LoadType".equals( oldPropertyName ) ) {
                sLoadType = oldProperty.getDefaultValue();
                deleteList.add( oldProperty );
                oldOptionsSetProperties.remove( i );
            } else if ( "DropIndex".equals( oldPropertyName ) ) {
                sDropIndex = oldProperty.getDefaultValue();
                deleteList.add( oldProperty );
                oldOptionsSetProperties.remove( i );
            } else if ( "Unique".equals( oldPropertyName ) ) {
                sUnique = oldProperty.getDefaultValue();
                deleteList.add( oldProperty );
                oldOptionsSetProperties.remove( i );
            } else if ( "UpdateType".equals( oldPropertyName ) ) {
                sUpdateType = oldProperty.getDefaultValue();
                deleteList.add( oldProperty );
                oldOptionsSetProperties.remove( i );
            } else if ( "NoMissingCheck".equals( oldPropertyName ) ) {
                sNoMissingCheck = oldProperty.getDefaultValue();
                deleteList.add( oldProperty );
                oldOptionsSetProperties.remove( i );
            } else if ( "Truncate".equals( oldPropertyName ) ) {
                sTruncate = oldProperty.getDefaultValue();
                deleteList.add( oldProperty );
                oldOptionsSetProperties.remove( i );
            } else if ( "Key".equals( oldPropertyName ) ) {
                sKey = oldProperty.getDefaultValue();
                deleteList.add( oldProperty );
                oldOptionsSetProperties.remove( i );
            } else if ( "Index".equals( oldPropertyName ) ) {
                sIndex = oldProperty.getDefaultValue();
                deleteList.add( oldProperty );
                oldOptionsSetProperties.remove( i );
            }
        }

        // See if any indexes are defined for the target table.
        boolean bHasIndexes = false;

        if (targetTable != null)
            bHasIndexes = targetTable.getIndexes().size() > 0;

        //  Need to hook up the LoadTime to it's proper parts:
            //  Create a new LoadTime spec property
	    Property pLoadTime = (Property) Workspace.getMdFactory().createComplexMetadataObject(
		    store, null, "LoadTime", "Property", reposId
	    );

	    pLoadTime.setPropertyName("LoadTime");
	    pLoadTime.setPropertyRole("LoadTime");
	    pLoadTime.setSQLType(2000);
	    pLoadTime.setUseValueOnly(1);

            //  Create a new LoadTime spec transform
	    Transformation tLoadTime = (Transformation) Workspace.getMdFactory().createComplexMetadataObject(
		    store, null, "LoadTime", "Transformation", reposId
	    );

	    tLoadTime.setTransformRole("LoadTime");
	    tLoadTime.setIsActive(1);

	    pLoadTime.getSpecTargetTransformations().add(tLoadTime);  //  add tLoadTime to spec transforms

	    //  Find the column in the step targets
	    if (sLoadTimeColumnName.length() > 0) {
	    	Column oLoadTimeColumn = null;
            oLoadTimeColumn = upgradeLoaderLoadTimeColumn(step, sLoadTimeColumnName);
	    	if (oLoadTimeColumn != null) {
	    		tLoadTime.getSourceSpecifications().add(oLoadTimeColumn);
	    	}
        }

	    //  Add load time spec property to tsOptionsSet
	    oldOptionsSetProperties.add(pLoadTime);

        Property pUnmappedEqMissingInUpdate = (Property) Workspace.getMdFactory().createComplexMetadataObject(
                store, null, "UnmappedEqMissingInUpdate", "Property", reposId
        );
        pUnmappedEqMissingInUpdate.setPropertyName("UnmappedEqMissingInUpdate");
        pUnmappedEqMissingInUpdate.setPropertyRole("OPTION");
        pUnmappedEqMissingInUpdate.setSQLType(12);
        pUnmappedEqMissingInUpdate.setUseValueOnly(1);

	    // This option is added to the set properties and is always set to "true".
	    tsOptionsSet.getSetProperties().add(pUnmappedEqMissingInUpdate); //  add UnmappedEqMissingInUpdate to tsOptionsSet
        pUnmappedEqMissingInUpdate.setDefaultValue("true");

    	//  Set the new constraint behaviour
	    pConstraintActionBefore.setDefaultValue("ASIS");
	    pConstraintActionAfter.setDefaultValue("ASIS");

	    // Set the new Index action according to code generator
	    if (bHasIndexes) {
    		if (sLoadType.equals("Update")) {
	            pIndexActionBefore.setDefaultValue("INIT");
	            pIndexActionAfter.setDefaultValue("ASIS");
	    		} else {
	            pIndexActionBefore.setDefaultValue("ASIS");
	            pIndexActionAfter.setDefaultValue("INIT");
	    		}
	    }

	    //  Set the new LoadType behaviour:
        if (sLoadType.equals("Append")) {
    		pStyle.setDefaultValue("AppendToExisting");
  			if (sDropIndex.equals("YES")) {
	            pIndexActionBefore.setDefaultValue("OFF");
	            pIndexActionAfter.setDefaultValue("ON");
    		}
        } else if ( (sLoadType.equals("Refresh")) && (sTruncate.equals("YES")) ) {
    		pStyle.setDefaultValue("Replace");
	        pConstraintActionBefore.setDefaultValue("ASIS");
  			if (sDropIndex.equals("YES")) {
	            pIndexActionBefore.setDefaultValue("OFF");
	            pIndexActionAfter.setDefaultValue("ON");
    		}

			//  The replace type depends on the engine of the target table
            String sReplaceTypeForTruncate = getLoaderReplaceTypeForTruncate( targetTable );
            pReplaceType.setDefaultValue( sReplaceTypeForTruncate );

            //  if it's a simulate truncate, the constraints must be recreated
            if ( sReplaceTypeForTruncate.equals( "SimulateTruncate" ) )
                pConstraintActionBefore.setDefaultValue( "RECREATEASIS" );
		} else if (sLoadType.equals("Refresh")) {
	        pStyle.setDefaultValue("Replace");
	        pReplaceType.setDefaultValue("EntireTable");
	    } else if ((sLoadType.equals("Update")) && (sUpdateType.equals("Implicit"))) {
            pStyle.setDefaultValue("Update");
	        pMatchingRows.setDefaultValue("SQLSet");
            pNewRows.setDefaultValue("InsertSQL");

            //  Create MatchColumn transformation object
            Transformation transformation = (Transformation)Workspace.getMdFactory().createComplexMetadataObject(
                store, null, "MatchColumns", "Transformation", reposId
            );
            transformation.setTransformRole("MatchColumns");
            transformation.setIsActive(1);

            //  Add it to the pMatchColumns spec transform
            pMatchColumns.getSpecTargetTransformations().add(transformation);

            //  Get the new columns from the new table whose sascolname equals the keys in the
            //  old_properties of the step
			String[] aColumns = sKey.split(":::");
			for ( int t = 0; t < aColumns.length; t++ ) {
				String strOldSASColumnName = aColumns[t];

                List lColumns = targetTable.getColumns();
                for ( int j = 0; j < lColumns.size(); j++ ) {
                    Column oNewTargetColumn = (Column)lColumns.get(j);
                    String sNewTargetSASColumnName = oNewTargetColumn.getSASColumnName();
                    // The names match case-sensitively, and only the first matching target column
                    // is added for each key.
                    if ( sNewTargetSASColumnName.equals( strOldSASColumnName ) ) {
                        transformation.getSourceSpecifications().add( oNewTargetColumn );
                        break;
                    }
                }
            }
		} else if ( ( sLoadType.equals( "Update" ) ) && ( sUpdateType.equals("BY") ) ) {
			//	Set-Based update: match by the columns of the 'Key' property
            pStyle.setDefaultValue("Update");
            pMatchingRows.setDefaultValue("ModifyByColumn");
            pNewRows.setDefaultValue("ModifyByColumn");
  		    pnomissingcheck.setDefaultValue( sNoMissingCheck.equalsIgnoreCase( "YES" ) ? "true" : "false" );
  		    punique.setDefaultValue( sUnique.equalsIgnoreCase( "YES" ) ? "true" : "false" );

            //  Create ModifyByColumn transformation object
            Transformation transformation  = (Transformation)Workspace.getMdFactory().createComplexMetadataObject(
                store, null, "ModifyByColumn", "Transformation", reposId
            );
            transformation.setTransformRole("ModifyByColumn");
            transformation.setIsActive(1);

            //  Add it to the pMatchColumns spec transform
            pMatchColumns.getSpecTargetTransformations().add(transformation);

            //  Get the new columns from the new table whose sascolname equals the keys in the
            //  old_properties of the step
			String[] aColumns = sKey.split(":::");
			for ( int t = 0; t < aColumns.length; t++ ) {
				String strOldSASColumnName = aColumns[t];

                List lColumns = targetTable.getColumns();
                for ( int j = 0; j < lColumns.size(); j++ ) {
                    Column oNewTargetColumn = (Column)lColumns.get(j);
                    String sNewTargetSASColumnName = oNewTargetColumn.getSASColumnName();
                    if ( sNewTargetSASColumnName.equals( strOldSASColumnName ) ) {
                        transformation.getSourceSpecifications().add( oNewTargetColumn );
                        break;
                    }
                }
            }
		} else if ( ( sLoadType.equals( "Update" ) ) && ( sUpdateType.equals("KEY") ) ) {
			//	Index-Based update: match by the index named in the 'Index' property
            pStyle.setDefaultValue("Update");
            pMatchingRows.setDefaultValue("ModifyUsingIndex");
            pNewRows.setDefaultValue("ModifyUsingIndex");
		    pnomissingcheck.setDefaultValue( sNoMissingCheck.equalsIgnoreCase( "YES" ) ? "true" : "false" );
  		    punique.setDefaultValue( sUnique.equalsIgnoreCase( "YES" ) ? "true" : "false" );

            //  Create ModifyIndex transformation object
            Transformation transformation = (Transformation)Workspace.getMdFactory().createComplexMetadataObject(
                store, null, "ModifyIndex", "Transformation", reposId
            );
            transformation.setTransformRole("ModifyIndex");
            transformation.setIsActive(1);

            //  Add it to the pModifyIndex spec transform
            pModifyIndex.getSpecTargetTransformations().add(transformation);

            // Get the index object by name
            List lIndexes = targetTable.getIndexes();
			for ( int j = 0; j < lIndexes.size(); j++ ) {
				Index oNewTargetIndex = (Index)lIndexes.get(j);
		 		// The index is found by its exact name, and only the first match is used.
		 		if ( oNewTargetIndex.getName().equals( sIndex ) ) {
					transformation.getSourceSpecifications().add( oNewTargetIndex );
					break;
				}
			}
		}

	    // The old option properties are removed from the store only after all of their values have
	    // been read.
	    if ( deleteList.size() > 0 ) {
    		store.removeObjectsFromStore( deleteList );
    	}
	}

    /**
     * Returns the column of the step's target table whose SAS column name is equal
     * (ignoring case) to sOldLoadtimeCol, or null if not found
     */
	private static synchronized Column upgradeLoaderLoadTimeColumn(TransformationStep step, String sOldLoadtimeCol)
		throws RemoteException, MdException {

        List lTransforms = step.getTransformations();
        if (lTransforms != null && !lTransforms.isEmpty() && lTransforms.get(0) instanceof ClassifierMap) {
            ClassifierMap trans = (ClassifierMap) lTransforms.get(0);
            List lTables = trans.getClassifierTargets();
            if ((lTables != null) && (!lTables.isEmpty())) {
                Column col = null;
                Object obj = lTables.get(0);  //  get first table in targets
                if (obj instanceof DataTable) {
                    DataTable targetTable = (DataTable)obj;
                    List lColumns = targetTable.getColumns();
                    for ( int i = 0 ; i < lColumns.size(); i++ ) {
                    	col = (Column)lColumns.get(i);
                        // The name is compared ignoring case against the first target table only.
                        // Non-classifier maps and non-table targets give null.
                        if (col.getSASColumnName().equalsIgnoreCase(sOldLoadtimeCol)) {
	                        return col;
                        }
                    }
                }
            }
        }
        return null;
	}

    /**
	 * Removes the join objects of the SQL step whose tables are no longer
	 * sources of the step or of the query.
     * @param store
     * @param step
     * @throws MdException
     * @throws RemoteException
     */
    private static synchronized void removeAnyBadJoinMetadata(MdObjectStore store, TransformationStep step)
    	throws MdException, RemoteException {

        List lCMs = step.getTransformations();
        // A step with no classifier map, or a map without a Select source, is left unchanged.
        if (lCMs.size() == 0)
	        return;
        ClassifierMap cM = (ClassifierMap)lCMs.get(0);
        List sources = cM.getClassifierSources();
        List lTSs = cM.getTransformationSources();

        if ( lTSs.size() == 0 )
        	return;
        Select select = (Select)lTSs.get(0);
        List qryTables = select.getClassifierSources();
        List badObjs = new ArrayList();
        checkSQLObjects( select, badObjs, sources, qryTables );

        if (badObjs.size() > 0)
        	store.removeObjectsFromStore( badObjs );
    }

    /**
     * Collects the join objects of the select (and of its inline views and subqueries)
     * that refer to tables not found in the sources.
     */
    private static void checkSQLObjects( Select select, List badObjs, List sources, List qryTables )
    	throws MdException, RemoteException {

        List qryObjs = select.getTransformationSources();
        for (int i = 0; i < qryObjs.size(); i++) {
            Root object = (Root) qryObjs.get(i);
            if(object instanceof ClassifierMap) {
                ClassifierMap clsMap = (ClassifierMap)object;
                String type = clsMap.getTransformRole();
                if (type.equalsIgnoreCase("Join") ||
                	type.equalsIgnoreCase("StartJoin") ) {
                    List joinSrcs = clsMap.getClassifierSources();  //  this could be 0 or more than 1, only handle 1
                    // Joins with zero or several sources or targets are not checked on that side.
                    if (joinSrcs.size() == 1) {
                    	DataTable table = (DataTable) joinSrcs.get(0);
                        if(table instanceof QueryTable) {
                            List lRoles = table.getRoles();
                            if(!lRoles.isEmpty()) {
                                Role mdoRole = (Role)lRoles.get(0);
                                String sRole = mdoRole.getContext();
                                // Query tables are checked against the query's own source tables
                                // unless their first role context is "SubQuery". Other tables are
                                // checked against the step's sources.
                                if(!sRole.equals("SubQuery")) {
                                    if(!qryTables.contains(table)) {
                                        badObjs.add(object);
                                    }
                                }
                            }
                        } else {
                            if(!sources.contains(table)) {
                                badObjs.add(object);
                                // A join removed because of its source is not checked again for
                                // its target, so it is added only once.
                                continue;
                            }
                        }
                    }
                    List joinTgts = clsMap.getClassifierTargets();  //  this could be 0 or more than 1, only handle 1
                    if (joinTgts.size() == 1) {
                        DataTable table = (DataTable) joinTgts.get(0);
                        if(table instanceof QueryTable) {
                            List lRoles = table.getRoles();
                            if(!lRoles.isEmpty()) {
                                Role mdoRole = (Role)lRoles.get(0);
                                String sRole = mdoRole.getContext();
                                if(!sRole.equals("SubQuery")) {
                                    if(!qryTables.contains(table)) {
                                        badObjs.add(object);
                                    }
                                }
                            }
                        } else {
                            if(!sources.contains(table))
                                badObjs.add(object);
                        }
                    }
                } else if (type.equalsIgnoreCase("InLineView") ||
                		type.equalsIgnoreCase("SUBQUERY")) {
                    // Inline views and subqueries are checked against their own source tables, and
                    // the step sources are kept.
                    List subQryTables = ((Select) object).getClassifierSources();
                    checkSQLObjects((Select)object, badObjs, sources, subQryTables);
                }
            }
        }
    }

    /**
     * Determines the replace type to use for a truncating refresh of the target table,
     * based on the engine of the table's library.
     */
    private static synchronized String getLoaderReplaceTypeForTruncate( PhysicalTable targetTable )
    	throws RemoteException, MdException {

    	// With no target table the replace type is "Truncate".
    	if (targetTable == null)
    		return "Truncate";
    	String sReplaceTypeForTruncate = "SimulateTruncate";
    	List packages = targetTable.getTablePackages();

    	// Only a table not held directly in a SAS library is checked for its engine
    	if ( !packages.isEmpty() && !(packages.get(0) instanceof SASLibrary) ) {
    		SASLibrary lib = CodeGenUtil.getLibrary(targetTable);
    		String sTargetEngine = null;
    		if ( lib != null )
    			sTargetEngine = lib.getEngine();

    		// For ODBC, DB2 and OLEDB libraries, the product name of the connection source
    		// replaces the engine name.
    		if ( ( "ODBC".equalsIgnoreCase( sTargetEngine ) ||
    			"DB2".equalsIgnoreCase( sTargetEngine ) ||
    			"OLEDB".equalsIgnoreCase( sTargetEngine ) ) &&
    			lib.getLibraryConnection() != null )
    			sTargetEngine = lib.getLibraryConnection().getSource().getProductName();

    		// A library that cannot be found leaves the engine null, and then "SimulateTruncate"
    		// is kept.
    		if ( sTargetEngine != null ) {
    			// The contains tests are case-sensitive, while the equals tests ignore case. For
    			// example, "TERADATA" gives "Delete", "EXCEL" gives "EntireTable", and another
    			// engine such as "ORACLE" gives "Truncate".
    			if ( sTargetEngine.contains("DB2OS390") ||
    				sTargetEngine.contains("INFORMIX") ||
    				sTargetEngine.contains("ACCESS") ||
    				sTargetEngine.contains("TERADATA") ||
    				sTargetEngine.equalsIgnoreCase("SASESOCK") ||
    				sTargetEngine.equalsIgnoreCase("XML")) 	{
    				// these engines do not support libname truncate, delete instead
    				sReplaceTypeForTruncate = "Delete";
    			} else if ( sTargetEngine.contains( "EXCEL" ) ) {
    				sReplaceTypeForTruncate = "EntireTable";
    			} else {
    				// all other engines use the truncate option
    				sReplaceTypeForTruncate = "Truncate";
    			}
    		}
    	}
    	return sReplaceTypeForTruncate;
    }

    /**
     * Upgrades all inner jobs of the job and replaces its return code check and loop
     * steps with new steps.
	 */
    private static synchronized void upgradeInnerJobsAndSyncStepTransformsInJob(ProcessStatus status, 
    		Job oldJob, UserContextInterface userContext) throws RemoteException, MdException {

        List lJobActivities = oldJob.getJobActivities();
        if ((lJobActivities != null) && (lJobActivities.size() > 0)) {
            List lSteps = ((TransformationActivity)lJobActivities.get(0)).getSteps();
            ArrayList listOfInnerJobs = new ArrayList();
            ArrayList listOfSyncSteps = new ArrayList();

            for (Iterator iterSteps = lSteps.iterator(); iterSteps.hasNext();) {
				TransformationStep step = (TransformationStep) iterSteps.next();
				List properties = step.getProperties();

				for (int j = 0; j < properties.size(); j++) {
					Property prop = (Property) properties.get(j);
					if ("Class".equals(prop.getPropertyName())) {
						String classname = prop.getDefaultValue();
						if (RCCHECK_TRANSFORM_ROLE.equals(classname) || LOOP_TRANSFORM_ROLE.equals(classname) || LOOPEND_TRANSFORM_ROLE.equals(classname)) {
							listOfSyncSteps.add(step);
							break;
						} else if (INNERJOB_TRANSFORM_ROLE.equals(classname)) {
							listOfInnerJobs.add(step);
							break;
						}
					}
				}
			}
			for (int i = 0; i < listOfInnerJobs.size(); i++) {
				TransformationStep jobStep = (TransformationStep) listOfInnerJobs.get(i);
				List lTransformations = jobStep.getTransformations();
				if ((lTransformations != null) && (!lTransformations.isEmpty())) {
					Object obj = lTransformations.get(0);
					if (obj instanceof Job) {
						Job innerJob = (Job) obj;
						// The public type is set to "Job" before recursing. The exclusion at the
						// "Job." prefix check in upgradeJob only matches types that contain the
						// dot, so the inner job is upgraded and not skipped.
						innerJob.setPublicType("Job");
						// The inner job gets its own status, which is added to this one
						ProcessStatus innerStatus = new ProcessStatus(ETLMigrationUtility.getLogger(), 
								ProcessStatus.generateLoggingName(innerJob));
						// Each inner job is upgraded before the usage version is written, and its
						// status is added to the outer one.
						upgradeJob(innerStatus, innerJob, userContext);
						status.addStatus(innerStatus);
						innerJob.setUsageVersion(CURRENT_VERSION.encode());
						innerJob.updateMetadataAll();
					}
				}
			}
            // The sync steps are replaced from the last one found back to the first.
            for (int t = listOfSyncSteps.size(); t > 0; t--) {
            	TransformationStep oldStep = (TransformationStep) listOfSyncSteps.get(t - 1);
                upgradeSyncStepTransform(oldJob.getObjectStore(), oldStep);
            }
            // Update the entire Job
            oldJob.updateMetadataAll();
        }
    }

    /**
     * upgradeSyncStepTransform
     *
     *  Replaces the old step by a new step that takes over its attributes and associations.
     *
     * @throws    MdException
     * @throws    RemoteException
     */
    private static synchronized TransformationStep upgradeSyncStepTransform(MdObjectStore store, TransformationStep oldStep)
        throws MdException, RemoteException {

        List deleteList = new ArrayList();

        String reposId = oldStep.getRepositoryID();

        //1  create the new step in the store..
        TransformationStep newStep = (TransformationStep)Workspace.getMdFactory().createComplexMetadataObject(
            store, null, oldStep.getName(), "TransformationStep", reposId
        );

        //2  Copy the properties of the old one to the new ones.
        newStep.setDesc( oldStep.getDesc() );
        newStep.setIsActive( oldStep.getIsActive() );
        newStep.setIsUserDefined( oldStep.getIsUserDefined() );
        newStep.setTransformRole( oldStep.getTransformRole() );

		// Only the first activity and the first compute location move to the new step.
		if ( oldStep.getActivities().size() > 0 ) {
		    // add the old activity to the new step
		    newStep.getActivities().add( oldStep.getActivities().get( 0 ) );
		}

		if ( oldStep.getComputeLocations().size() > 0 ) {
		    // add the old compute location to the new step
		    newStep.getComputeLocations().add( oldStep.getComputeLocations().get( 0 ) );
		}

		if ( oldStep.getDocuments().size() > 0 )
		    newStep.getDocuments().addAll( oldStep.getDocuments() );

        if ( oldStep.getExtensions().size() > 0 ) {
            // copy the extension objects to new objects
            List lOldExtensions = oldStep.getExtensions();
        	for ( int t = 0; t < lOldExtensions.size(); t++ ) {
        	    Extension oldExt = (Extension)lOldExtensions.get(t);
        	    Extension newExt = (Extension)Workspace.getMdFactory().createComplexMetadataObject(
        	        store, null, oldExt.getName(), "Extension", reposId );
        	    newExt.setDesc( oldExt.getDesc() );
        	    newExt.setValue( oldExt.getValue() );
        	    newExt.setExtensionType( oldExt.getExtensionType() );
        	    newStep.getExtensions().add( newExt );
        	}
		}

		if ( oldStep.getNotes().size() > 0 )
		    newStep.getNotes().addAll( oldStep.getNotes() );

        // Only the first predecessor and the first successor dependency are rebuilt around the new
        // step. The old dependency objects are deleted.
        if ( oldStep.getPredecessorDependencies().size() > 0 ) {
            // link the new step to the "next" step
            StepPrecedence oldNextSP = (StepPrecedence)oldStep.getPredecessorDependencies().get(0);
            StepPrecedence newNextSP = (StepPrecedence)Workspace.getMdFactory().createComplexMetadataObject(
                store, null, "StepPrecedence", "StepPrecedence", reposId );
            newNextSP.getPredecessors().add( newStep );
            if ( oldNextSP.getSuccessors().size() > 0 ) {
                newNextSP.getSuccessors().add(oldNextSP.getSuccessors().get(0));
    		}
            deleteList.add( oldNextSP );
        }

        if ( oldStep.getSuccessorDependencies().size() > 0 ) {
            // link the new step to the "previous" step
            StepPrecedence oldPrevSP = (StepPrecedence)oldStep.getSuccessorDependencies().get(0);
            StepPrecedence newPrevSP= (StepPrecedence)Workspace.getMdFactory().createComplexMetadataObject(
                store, null, "StepPrecedence", "StepPrecedence", reposId );
            newPrevSP.getSuccessors().add( newStep );
            if ( oldPrevSP.getPredecessors().size() > 0 ) {
	            newPrevSP.getPredecessors().add( oldPrevSP.getPredecessors().get(0));
			}
            deleteList.add( oldPrevSP );
		}

		if ( oldStep.getProperties().size() > 0 )
		    newStep.getProperties().addAll( oldStep.getProperties() );

        if ( oldStep.getPropertySets().size() > 0 ) {
            List lOldPropertySets = oldStep.getPropertySets();
        	for ( int i = 0; i < lOldPropertySets.size(); i++ ) {
            	PropertySet oldSet = (PropertySet)lOldPropertySets.get(i);
            	// Property sets are recreated, with their properties moved over, and the old sets
            	// are deleted. Extensions are copied as new objects instead.
            	PropertySet newSet = (PropertySet)Workspace.getMdFactory().createComplexMetadataObject(
            	    store, null, oldSet.getName(), "PropertySet", reposId );
            	newSet.setDesc( oldSet.getDesc() );
            	newSet.setSetRole( oldSet.getSetRole() );
			    newSet.getProperties().addAll( oldSet.getProperties() );
			    newSet.getSetProperties().addAll( oldSet.getSetProperties() );
            	newStep.getPropertySets().add( newSet );
                deleteList.add( oldSet );
            }
        }

        if ( oldStep.getResponsibleParties().size() > 0 )
		    newStep.getResponsibleParties().addAll( oldStep.getResponsibleParties() );

        if ( oldStep.getSourceCodes().size() > 0 )
		    newStep.getSourceCodes().addAll( oldStep.getSourceCodes() );

        if ( oldStep.getSourceSpecifications().size() > 0 )
		    newStep.getSourceSpecifications().addAll( oldStep.getSourceSpecifications() );

        if ( oldStep.getSourceTransformations().size() > 0 )
		    newStep.getSourceTransformations().addAll( oldStep.getSourceTransformations() );

        if ( oldStep.getSpecSourceTransformations().size() > 0 )
		    newStep.getSpecSourceTransformations().addAll( oldStep.getSpecSourceTransformations() );

        if ( oldStep.getSpecTargetTransformations().size() > 0 )
		    newStep.getSpecTargetTransformations().addAll( oldStep.getSpecTargetTransformations() );

        if ( oldStep.getTargetSpecifications().size() > 0 )
		    newStep.getTargetSpecifications().addAll( oldStep.getTargetSpecifications() );

        if ( oldStep.getTargetTransformations().size() > 0 )
		    newStep.getTargetTransformations().addAll( oldStep.getTargetTransformations() );

        if ( oldStep.getTransformations().size() > 0 )
		    newStep.getTransformations().addAll( oldStep.getTransformations() );

        if ( oldStep.getTransformationSources().size() > 0 )
		    newStep.getTransformationSources().addAll( oldStep.getTransformationSources() );

        if ( oldStep.getTransformationTargets().size() > 0 )
		    newStep.getTransformationTargets().addAll( oldStep.getTransformationTargets() );

        if ( oldStep.getTriggeredEvents().size() > 0 )
		    newStep.getTriggeredEvents().addAll( oldStep.getTriggeredEvents() );

        if ( oldStep.getTriggeringEvents().size() > 0 )
		    newStep.getTriggeringEvents().addAll( oldStep.getTriggeringEvents() );

        if ( oldStep.getUsedByPrototypes().size() > 0 )
		    newStep.getUsedByPrototypes().addAll( oldStep.getUsedByPrototypes() );

        if ( oldStep.getUsingPrototypes().size() > 0 )
		    newStep.getUsingPrototypes().addAll( oldStep.getUsingPrototypes() );

        // The old step is removed last, after all of its associations were moved to the new step.
        deleteList.add( oldStep );
		if ( deleteList.size() > 0 )
    		store.removeObjectsFromStore( deleteList );

        return newStep;
    }

	/**
	 * fixSASColumnNames
	 *
	 * creates new sas names based on the columns metadata name, or on a generated name if there is
	 * none, and adds the new names to the list of used names. Single column indexes of columns in
	 * SAS libraries are renamed to the new name.
	 *
	 * @param lColumns the columns whose sas column names need to be fixed
	 * @param lUniqueSASColumnNames a list of sas column names that have already been used
	 * @throws RemoteException
	 * @throws MdException
	 */
	private static void fixSASColumnNames(ProcessStatus status, List lColumns, List lUniqueSASColumnNames) throws RemoteException, MdException {
		for (Iterator iterator = lColumns.iterator(); iterator.hasNext();) {
			Column column = (Column) iterator.next();
			String metaName = column.getName();
			String newSASColumnName = null;
			try {
				if ((metaName != null) && (metaName.length() > 0)) {
					// Each new name is chosen against all names used so far, and it is added to
					// the list, so names stay unique within the table.
					newSASColumnName = Names.mapNameToSASVariableName(metaName, lUniqueSASColumnNames);
				} else {
					// No metadata name, map a generated name
					String tName = Names.generateName(32);
					newSASColumnName = Names.mapNameToSASVariableName(tName, lUniqueSASColumnNames);
				}
			} catch (IllegalArgumentException e) {
				status.addErrorException(ProcessStatus.generateLoggingName(column), e);
				ETLMigrationUtility.getLogger().error(e.getMessage(), e);
			}
			lUniqueSASColumnNames.add(newSASColumnName);
			column.setSASColumnName(newSASColumnName);

			DataTable table = column.getTable();
			status.addWarning(ProcessStatus.generateLoggingName(column),
					Message.format(RB.getStringResource("UpgradeJobAction.SetSASColumnNameWarning.fmt.txt"), newSASColumnName, metaName));
			// Only rename the index names to the column name if there is only a single column
			// in the index.
			if (table instanceof PhysicalTable) {
				PhysicalTable pTable = (PhysicalTable)table;
				RelationalSchema lib = pTable.getTablePackage();

				// Skip tables whose package is not a SAS Library
				if ((lib != null) && (!(lib instanceof SASLibrary)))
					continue;

				List indexes = column.getIndexes();
				for (Iterator indexIter = indexes.iterator(); indexIter.hasNext();) {
					Index index = (Index)indexIter.next();
					// Only an index whose one column is this column is renamed to the new SAS
					// name.
					if ((index.getColumns().size() == 1) && (column.equals(index.getColumns().get(0)))) {
						String indexOldName = index.getName();
						index.setName(newSASColumnName);
						String indexMessage = Message.format(RB.getStringResource("UpgradeJobAction.SetIndexName.fmt.txt"),
								new Object[]{indexOldName, index.getName(), table.getName()});

                        status.addWarning(indexMessage);
					}
				}
			}
		}
	}
}
