package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.meta.MetaDescriptor;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.solutions.risk.rmx.config.FolderDescriptor;
import com.ralnoro.solutions.risk.rmx.config.RmxConfigurationResolver;
import com.ralnoro.solutions.risk.rmx.config.RmxTaskDescriptor;
import com.ralnoro.solutions.risk.rmx.exec.AnalysisTaskToProjectMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * This class provides convenience methods for retrieving analysis tasks, 
 * report tasks, configuration tasks, requirements, input definitions, and 
 * input values. 
 * */
public class DefaultPlaypenTaskRetriever extends MvaBridge implements PlaypenTaskRetriever
{
    private static final String RINPVALS = "RINPVALS"; //$NON-NLS-1$
    private static final String PROJECT_ARG = "PROJECT"; //$NON-NLS-1$
    private static final String RINPUTS = "RINPUTS"; //$NON-NLS-1$
    private static final String TSKREQ = "TSKREQ"; //$NON-NLS-1$
    private static final String SUFFIX_ARG = "SUFFIX"; //$NON-NLS-1$
    private static final String TASK_CODE_ARG = "TASK_CODE"; //$NON-NLS-1$
    private static final String REPOSITORY_ARG = "REPOSITORY"; //$NON-NLS-1$
    private static final String RR_INPUT_VALUES_FOR_ANALYSIS_RETRIEVER = "rrInputValuesForAnalysisRetriever"; //$NON-NLS-1$
    private static final String RR_INPUTS_FOR_ANALYSIS_RETRIEVER = "rrInputsForAnalysisRetriever"; //$NON-NLS-1$
    private static final String ANALYSIS_TASK_REQUIREMENTS_RETRIEVER = "analysisTaskRequirementsRetriever"; //$NON-NLS-1$
    private static final String PLAYPEN = "playpen"; //$NON-NLS-1$
    private static final String CODE = "code"; //$NON-NLS-1$
    private AnalysisTaskToProjectMapper _analysisTaskToProjectMapper;
    private RmxConfigurationResolver _configurationResolver;

    /**
     * Augments the task descriptors with the corresponding project names.
     * 
     * @param descriptor task descriptor
     * @param analysisTasksToProjectIds map of task codes to the project names
     */
    private MetaDescriptor setAdditionalAttributes(MetaDescriptor descriptor, Map<String, String> analysisTasksToProjectIds)
    {
        // Task descriptors get a project name, folders are walked recursively, and any other
        // descriptor type is returned unchanged.
        if (descriptor instanceof RmxTaskDescriptor)
        {
            RmxTaskDescriptor rmxTaskDescriptor = (RmxTaskDescriptor) descriptor;
            String code = rmxTaskDescriptor.getAttribute(CODE);
            // Lookup is by the task's "code" attribute, and the key must match the codes the
            // mapper returned exactly, since a HashMap-style get is case-sensitive.
            String projectId = analysisTasksToProjectIds.get(code);
            // A task with no mapped project gets an empty name instead of null, so callers can
            // read the project name without a null check.
            if (projectId == null) { projectId = ""; } //$NON-NLS-1$
            rmxTaskDescriptor.setRdProjectName(projectId);
        }
        else if (descriptor instanceof FolderDescriptor)
        {
            FolderDescriptor folderDescriptor = (FolderDescriptor) descriptor;
            List<MetaDescriptor> children = folderDescriptor.getChildren();
            // Changes are made in place on the child descriptors, so the caller's tree is mutated
            // and no new list is built.
            for (MetaDescriptor child : children)
            {
                setAdditionalAttributes(child, analysisTasksToProjectIds);
            }
        }

        return descriptor;
    }

    /**
     * Returns a list of all analysis task descriptors relevant to a particular playpen. The list contains meta data 
     * descriptors for both folders and analysis tasks. Use {@link MetaDescriptor#isFolder()} to differentiate between the 
     * two; use <code>((FolderDescriptor) MetaDescriptor).getChildren()</code> to retrieve the list of child descriptor
     * objects - which can also be either folders or as well as analysis tasks, or <code>((RmxTaskDescriptor
     * )MetaDescriptor).getContents()</code> to get analysis task attributes as attribute name/value pairs.
     * 
     * @param session active session within which to retrieve descriptors
     * @param playpen playpen for which to get the analysis tasks
     * 
     * @return list of descriptors for all analysis tasks
     * @throws Exception if there are issues communicating with the environment
     */
    @Override
    public List<MetaDescriptor> getAnalysisTasks(RiskSession session, Playpen playpen) throws Exception
    {
        // Only the analysis-task listing checks the lock; configuration and report listings go
        // straight to the resolver without it.
        verifyLock(session, playpen);

        String component = playpen.getApplication();
        // The mapping is fetched before the descriptor tree so that each task in the tree can be
        // stamped with its project name in a single pass.
        Map<String,String> analysisTasksToProjectIds = getAnalysisTasksToProjectIdMappings(session, component);
        List<MetaDescriptor> descriptors = _configurationResolver.getTasksForComponent(session, ApplicationTaskType.ANALYSIS, component);
        
        // Only the top-level list is walked here; setAdditionalAttributes itself recurses into
        // folders, so nested tasks are covered too.
        for (MetaDescriptor descriptor : descriptors)
        {
            setAdditionalAttributes(descriptor, analysisTasksToProjectIds);
        }
        
        return descriptors;
    }

    public void setAnalysisTaskToProjectMapper(AnalysisTaskToProjectMapper mapper) { _analysisTaskToProjectMapper = mapper; }

    /**
     * Thread-safe retrieval of the analysis task to project mappings.
     * 
     * @param session active session within which to get the mapping
     * @param application application code of the component for which the analysis task is described
     * @return map of analysis task codes to project identifiers
     * @throws Exception if there are issues retrieving the mappings
     */
    private synchronized Map<String,String> getAnalysisTasksToProjectIdMappings(RiskSession session, String application) throws Exception
    {
        // The application code is upper-cased before lookup, so "abc" and "ABC" resolve to the
        // same mappings.
        return _analysisTaskToProjectMapper.getProjectIdentifiersByAnalysisTask(session, application.toUpperCase());
    }
    
    public void setConfigurationResolver(RmxConfigurationResolver resolver) { _configurationResolver = resolver; }
    
    /**
     * Returns a list of all configuration task descriptors relevant to a particular playpen. The list contains meta data 
     * descriptors for both folders and configuration tasks. Use {@link MetaDescriptor#isFolder()} to differentiate between the 
     * two; use <code>((FolderDescriptor) MetaDescriptor).getChildren()</code> to retrieve the list of child descriptor
     * objects - which can also be either folders or as well as analysis tasks, or <code>((RmxTaskDescriptor
     * )MetaDescriptor).getContents()</code> to get analysis task attributes as attribute name/value pairs.
     * 
     * @param session active session within which to retrieve descriptors
     * @param playpen playpen for which to get the configuration tasks
     * 
     * @return list of configuration tasks
     * @throws Exception if there are issues communicating with the environment
     */
    @Override
    public List<MetaDescriptor> getConfigurationTasks(RiskSession session, Playpen playpen) throws Exception
    {
        String component = playpen.getApplication();
        return _configurationResolver.getTasksForComponent(session, ApplicationTaskType.CONFIGURATION, component);
    }

    /**
     * Returns a list of all report task descriptors relevant to a particular playpen. The list contains meta data 
     * descriptors for both folders and report tasks. Use {@link MetaDescriptor#isFolder()} to differentiate between the 
     * two; use <code>((FolderDescriptor) MetaDescriptor).getChildren()</code> to retrieve the list of child descriptor
     * objects - which can also be either folders or as well as analysis tasks, or <code>((RmxTaskDescriptor
     * )MetaDescriptor).getContents()</code> to get report task attributes as attribute name/value pairs.
     * 
     * @param session active session within which to retrieve descriptors
     * @param playpen playpen for which to get the report tasks
     * 
     * @return list of report tasks
     * @throws Exception if there are issues communicating with the environment
     */
    @Override
    public List<MetaDescriptor> getReportTasks(RiskSession session, Playpen playpen) throws Exception
    {
        String component = playpen.getApplication();
        return _configurationResolver.getTasksForComponent(session, ApplicationTaskType.REPORT, component);
    }
    
    /**
     * Checks that the caller is owner of the lock.
     * 
     * @param session active session within which to retrieve descriptors
     * @param playpen playpen to check
     */
    private void verifyLock(RiskSession session, Playpen playpen) throws Exception
    {
        // A playpen with no lock holder is treated as not open, and this check comes before the
        // session comparison.
        RiskSession lockHolder = playpen.getLockHolder();
        if (lockHolder == null) { throw new IllegalStateException("rmx.no.playpen.open"); } //$NON-NLS-1$
        // A null session skips the ownership check, so only a non-null session that differs from
        // the holder is rejected.
        if (session != null && !lockHolder.equals(session))
        {
            RmxException e = new RmxException("rmx.playpen.locked.by.other.session"); //$NON-NLS-1$
            // The playpen attributes are attached so the caller can report which playpen is locked
            // by the other session.
            e.addExtendedDataItem(PLAYPEN, playpen.getAttributes());
            throw e;
        }
    }

    /**
     * Retrieves an analysis task's requirements tab from its defining repository.
     * 
     * @param session active session within which to retrieve descriptors
     * @param playpen playpen for which to retrieve the requirements
     * @param repository name of the repository from which to resolve the requirement definitions
     * @param taskCode task's library reference code
     * @return list of maps representing the rows of the repository table from which the definitions are 
     * retrieved, each map representing a row and with keys being the column names and values being the 
     * values of the corresponding columns in the row.
     * @throws Exception if there are issues communicating with the environment
     */
    @Override
    public List<Map<String,Object>> getAnalysisTaskRequirements(RiskSession session, Playpen playpen, String repository, String taskCode) throws Exception
    {
        verifyLock(session, playpen);

        // The repository, task code and table suffix are passed as named arguments to the solution
        // verb; the suffix chooses which table is read, here the requirements one.
        Map<String,Object> args = new HashMap<String,Object>();
        args.put(REPOSITORY_ARG, repository);
        args.put(TASK_CODE_ARG, taskCode);
        args.put(SUFFIX_ARG, TSKREQ);

        // Execute the solution verb
        return executeWithTableResult(session, ANALYSIS_TASK_REQUIREMENTS_RETRIEVER, args);
    }
    
    /**
     * Retrieves an analysis task's inputs tab from its defining repository.
     * 
     * @param session active session within which to retrieve descriptors
     * @param playpen playpen for which to retrieve the inputs
     * @param repository name of the repository from which to resolve the input definitions
     * @param taskCode task's library reference code
     * @return list of maps representing the rows of the repository table from which the definitions are 
     * retrieved, each map representing a row and with keys being the column names and values being the 
     * values of the corresponding columns in the row.
     * @throws Exception if there are issues communicating with the environment
     */
    @Override
    public List<Map<String,Object>> getRrInputs(RiskSession session, Playpen playpen, String repository, String taskCode) throws Exception
    {
        verifyLock(session, playpen);

        // Same argument set as the requirements call, but with the inputs suffix, so it reads a
        // different table for the same task.
        Map<String,Object> args = new HashMap<String,Object>();
        args.put(REPOSITORY_ARG, repository);
        args.put(TASK_CODE_ARG, taskCode);
        args.put(SUFFIX_ARG, RINPUTS);

        // Execute the solution verb
        return executeWithTableResult(session, RR_INPUTS_FOR_ANALYSIS_RETRIEVER, args);
    }
            
    /**
     * Retrieves analysis inputs from playpen datastore for a given analysis task and project.
     * 
     * @param session active session within which to retrieve descriptors
     * @param playpen playpen for which to retrieve the inputs
     * @param repository name of the repository from which to resolve the input definitions
     * @param projectId name of the project with which the analysis task is associated
     * @param taskCode task's library reference code
     * @return list of maps representing the rows of the repository table from which the definitions are 
     * retrieved, each map representing a row and with keys being the column names and values being the 
     * values of the corresponding columns in the row.
     * @throws Exception if there are issues communicating with the environment
     */
    @Override
    public List<Map<String,Object>> getRrInputValues(RiskSession session, Playpen playpen, String repository, String projectId, String taskCode) throws Exception
    {
        verifyLock(session, playpen);

        // The project id is the only extra argument compared with getRrInputs, because input
        // values are stored per project as well as per task.
        Map<String,Object> args = new HashMap<String,Object>();
        args.put(REPOSITORY_ARG, repository);
        args.put(PROJECT_ARG, projectId);
        args.put(TASK_CODE_ARG, taskCode);
        args.put(SUFFIX_ARG, RINPVALS);

        // Execute the solution verb
        return executeWithTableResult(session, RR_INPUT_VALUES_FOR_ANALYSIS_RETRIEVER, args);
    }
}
