package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.prompts.PromptValueNotFoundException;
import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.prompts.definitions.DateDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.exec.RiskJob;
import com.ralnoro.risk.common.exec.RiskJobExecutor;
import com.ralnoro.risk.common.exec.RiskJobQueue;
import com.ralnoro.risk.common.meta.MetaDescriptor;
import com.ralnoro.risk.common.util.Filter;
import com.ralnoro.solutions.risk.rmx.config.FolderDescriptor;
import com.ralnoro.solutions.risk.rmx.config.RmxConfigurationResolver;
import com.ralnoro.solutions.risk.rmx.config.RmxTaskDescriptor;
import com.ralnoro.util.DateTypes;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Various task realted utilities.
 */

@SuppressWarnings("unchecked")
public class TaskUtil
{
    /** ID attribute name */
    private static final String ID = "id";
    /** TASK tag name */
    private static final String TASK = "task";
    /** Attribute code */
    private static final String CODE = "code";
    /** COMMON */
    private static final String COMMON = "COMMON";
    /** Time zone GMT */
    private static final String GMT = "GMT";
    /** Y */
    private static final String Y = "Y";
    /** YES */
    private static final String YES = "YES";

    /** Analysis Job Options */
    private static final String JOB_OPTIONS = "JOB_OPTIONS";
    /** Report Job Options */
    private static final String REPORT_OPTIONS = "REPORT_OPTIONS";

    /** ddMMMyyyy date pattern */
    private static final String DATE9_PATTERN = "ddMMMyyyy";
    /** ddMMMyyyy:HH:mm:ss DateTime pattern */
    private static final String DATETIME_PATTERN = "ddMMMyyyy:HH:mm:ss";
    /** HH:mm:ss Time pattern */
    private static final String TIME_PATTERN = "HH:mm:ss";

    /**
     * Find a specific task identified by a code in the given task list element tree tasks.xml
     *
     * @param tasks          The tasks list provided by the RMX webapp beans.
     * @param codeToSearchFor The code to search for
     * @return The task.
     * @throws Exception If the task code does not exist.
     */
    public static String findTaskUrlWithCode(Document tasks, String codeToSearchFor)
            throws Exception
    {

        // Matches every task element anywhere in the document, in document order, so the first
        // element whose code matches wins even if later ones share the code.
        NodeList taskElements = tasks.getElementsByTagName(TASK);

        for (int i = 0; i < taskElements.getLength(); i++)
        {
            Element taskElement = (Element) taskElements.item(i);

            // Written as constant-first equals so a null search code fails here with a
            // NullPointerException rather than matching; an absent code attribute reads as an
            // empty string and never matches a real code.
            if (codeToSearchFor.equals(taskElement.getAttribute(CODE)))
            {
                return taskElement.getAttribute(ID);
            }
        }

        // Unlike findTask, a miss is an exception rather than a null result, so callers need not
        // null-check the returned id.
        throw new IllegalStateException("No URL found for code " + codeToSearchFor);
    }


    /**
     * Find a task based on the metadata RD Project name
     *
     * @param descriptors The meta data descriptors to search.      The descriptor.
     * @param projectName The project name from the meta data.
     * @return The task descriptor
     * @throws Exception if not found
     */
    public static RmxTaskDescriptor findTaskByRDProjectName(List<MetaDescriptor> descriptors,
                                                                  final String projectName)
            throws Exception
    {
        Filter<RmxTaskDescriptor> criteria = new Filter<RmxTaskDescriptor>() {
            public boolean accept(RmxTaskDescriptor descriptor) {
                // A null projectName throws here on the first task visited; a task with no project
                // name simply does not match.
                return projectName.equals(descriptor.getRdProjectName());
            }
        };

        Logger.getLogger(TaskUtil.class).trace("findTaskByRDProjectName: " +  projectName);
        return findTask(descriptors, criteria);
    }

    /**
     * Find a task based on the metadata Name
     *
     * @param descriptors The meta data descriptors to search.
     * @param id The project name from the meta data.
     * @return The task descriptor
     * @throws Exception if not found
     */
    public static RmxTaskDescriptor findTaskByName(List<MetaDescriptor> descriptors,
                                                                  final String id)
            throws Exception
    {
        Filter<RmxTaskDescriptor> criteria = new Filter<RmxTaskDescriptor>() {
            public boolean accept(RmxTaskDescriptor descriptor) {
                // Matches on the descriptor name, not the path; a null id throws on the first task
                // visited.
                return id.equals(descriptor.getName());
            }
        };

        Logger.getLogger(TaskUtil.class).trace("findTaskByName: " +  id);
        return findTask(descriptors, criteria);
    }

    /**
     * Find a task based on the metadata Path field. The Path is the same as the task reference attribute.
     *
     * @param descriptors The meta data descriptors to search.      The descriptor.
     * @param path The path from the meta data.
     * @return The task descriptor.
     * @throws Exception if not found
     */
    public static RmxTaskDescriptor findTaskByPath(List<MetaDescriptor> descriptors,
                                                                  final String path)
            throws Exception
    {
        Filter<RmxTaskDescriptor> criteria = new Filter<RmxTaskDescriptor>() {
            public boolean accept(RmxTaskDescriptor descriptor) {
                // A null path throws on the first task visited, as for the other finders.
                return path.equals(descriptor.getPath());
            }
        };

        Logger.getLogger(TaskUtil.class).trace("findTaskByPath: " +  path);
        return findTask(descriptors, criteria);
    }

    /**
     * Find a task based on some arbitrary criteria.
     *
     * @param descriptors The meta data descriptors to search.      The descriptor.
     * @param criteria The critera for locating the task.
     * @return The task descriptor.
     * @throws Exception if not found
     */
    public static RmxTaskDescriptor findTask(List<MetaDescriptor> descriptors, Filter<RmxTaskDescriptor> criteria)
            throws Exception {


        // Depth-first search: a folder's children are searched fully before the folder's later
        // siblings, so the first match in that order is returned.
        Logger log = Logger.getLogger(TaskUtil.class);
        log.trace("Looking for Task Descriptor based on criteria: " + criteria.toString());
        RmxTaskDescriptor result = null;
        int i = 0;
        for (MetaDescriptor descriptor: descriptors) {
            // The counter only numbers entries within the current list, so it restarts at each
            // folder level and is not a global position.
            i++;
            log.trace("search level:" + i + " data found: " + descriptor.toString());

            if (descriptor instanceof FolderDescriptor) {
               FolderDescriptor folder  = (FolderDescriptor) descriptor;
               // A folder that yields nothing returns null, and the loop goes on to the next
               // sibling rather than stopping.
               result = findTask(folder.getChildren(), criteria);
                if (result != null) {
                    return result;
                }
            }
            else
            if (descriptor instanceof RmxTaskDescriptor) {
                RmxTaskDescriptor task = (RmxTaskDescriptor) descriptor;

                if (criteria.accept(task)) {
                    log.trace("task record found at level: " + i + " contents: " + task + "\n");
                    return task;
                }
            }
        }

        // Despite the declared exception, a miss returns null, so the findTaskBy methods can also
        // return null and callers must check.
        return null;
    }

    
    /**
     * Get a specific task element from the taskList Document by searching for matching attributes.
     * 
     * @param tasks The task list document
     * @param attrName Attribute name.
     * @param attrValue Attribute value.
     * @return The element requested
     * @throws Exception If there is no such task.
     */
    public static Element findTaskByAttr( Document tasks, String attrName, String attrValue)
        throws Exception
    {

        NodeList taskElements = tasks.getElementsByTagName(TASK);

        for (int i = 0; i < taskElements.getLength(); i++)
        {
            Element taskElement = (Element) taskElements.item(i);

            // The value is on the left, so a null attrValue throws, and a task lacking the
            // attribute (empty string) only matches an empty attrValue.
            if (attrValue.equals(taskElement.getAttribute(attrName)))
            {
                return taskElement;
            }
        }

        throw new IllegalStateException("No task found with " + attrName + "=" + attrValue);
    }

    /**
     * Get analysis parameters task. 
     * 
     * @param session
     * @param configurationResolver Configuration resolver
     * @return The parameter task descriptor
     * @throws Exception
     */
    public static RmxTaskDescriptor getAnalysisJobOptionsTask(RiskSession session, RmxConfigurationResolver configurationResolver ) throws Exception
    {
        return getJobOptionsTask( session, configurationResolver, JOB_OPTIONS);
    }

    /**
     * Get Report Job Options task
     * 
     * @param session
     * @param configurationResolver Configuration resolver
     * @return The report job options task descriptor
     * @throws Exception
     */
    public static RmxTaskDescriptor getReportJobOptionsTask(RiskSession session,RmxConfigurationResolver configurationResolver ) throws Exception
    {
        return getJobOptionsTask( session, configurationResolver, REPORT_OPTIONS);
    }

    /**
     * Get job options
     * 
     * @param session
     * @param optionsTaskCd
     * @return The job options tasks
     * @throws Exception as needed.
     */
    private static RmxTaskDescriptor getJobOptionsTask(RiskSession session,RmxConfigurationResolver configurationResolver, String optionsTaskCd) throws Exception
    {
        // Both job option tasks are looked up by name among the SYSTEM tasks of the COMMON
        // component.
        List<MetaDescriptor> tasks  =  configurationResolver.getTasksForComponent(session, ApplicationTaskType.SYSTEM, COMMON);

        return TaskUtil.findTaskByName( tasks,optionsTaskCd);

    }
    
    /**
     * Return true if there are any jobs for that session matching the Criteria filter, false otherwise.
     *
     * @param session
     * @param executor The RISK job executor.
     * @param criteria The criteria for selecting the tasks.  See {@link Filter}
     * @return true if there are any jobs for that session matching the Criteria filter, false otherwise.
     */
    public static boolean hasJobsWithCriteria( RiskSession session, RiskJobExecutor executor, Filter<RiskJob> criteria)
    {

        if ( executor == null)
        {
            return false;
        }

        RiskJobQueue userQueue = executor.getUserQueue( session.getUser().getName());
        List<RiskJob> jobs = null;
        // Only the snapshot read of the job list is locked on the queue; the criteria are then
        // checked outside the lock.
        synchronized( userQueue)
        {
            jobs = userQueue.getJobs();
        }

        // A null job list would throw here.
        if (jobs.size() < 1) // no jobs.
        {
            return false;
        }

        for( RiskJob job: jobs)
        {
            if ( criteria.accept( job))
            {
                return true;
            }
        }
         
        return false;
    }

    /**
     * Convert prompt values to map, formatting date and time leveraging date time and timezone
     *
     * @param prompts prompt values to be converted

     * @return map of name-value pairs 
     */
    public static Map<String, String> promptsToMap(PromptValuesInterface prompts) throws Exception
    {
        Map<String, String> promptsAsMap = new HashMap<String, String>();

        if (prompts != null) {
            Map promptMap = prompts.getPromptValues();
            Iterator it = promptMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry)it.next();
                PromptDefinitionInterface pdef = (PromptDefinitionInterface)entry.getKey();

                // some prompt values are not There in certain circumstances so swallow their exceptions
                try {
                    if (pdef instanceof DateDefinitionInterface) {
                        // The date is formatted in GMT so the output text does not shift with the
                        // server's default time zone.
                        Date d = prompts.getPromptValueAsDate(pdef);
                        DateDefinitionInterface ddi = (DateDefinitionInterface)pdef;
                        DateTypes dateType = ddi.getDateType();
                        SimpleDateFormat formatter = new SimpleDateFormat(DATE9_PATTERN);
                        // DATE and any date type other than TIMESTAMP or TIME keep the ddMMMyyyy
                        // pattern.
                        if (dateType != DateTypes.DATE) {
                            if (dateType == DateTypes.TIMESTAMP) {
                                formatter = new SimpleDateFormat(DATETIME_PATTERN);
                            } else if (dateType == DateTypes.TIME) {
                               formatter = new SimpleDateFormat(TIME_PATTERN);
                            }
                        }
                        formatter.setTimeZone(TimeZone.getTimeZone(GMT));
                        // Upper-casing gives month text such as 05MAR2020 instead of 05Mar2020, or
                        // 05MAR2020:13:45:00 for a timestamp.
                        String formattedValue = formatter.format( d).toUpperCase();
                        promptsAsMap.put(pdef.getPromptName(), formattedValue);
                    } else {
                        // A value that is present but null would throw a NullPointerException
                        // here, which is not caught by the handler below.
                        promptsAsMap.put(pdef.getPromptName(), prompts.getPromptValue(pdef).toString());
                    }
                } catch (PromptValueNotFoundException e) {
                    // swallow the exception
                }
            }
        }
        return promptsAsMap;
    }

    /**
     * Resolve if LOAD_TO_RRR set and "Y" or "YES".
     *
     * @param parms The parameter used for evaluating
     * @return true YES of LOAD_TO_RRR is set to "Y" or "YES", false otherwise
     */
    public static boolean isPublishSet( Map<String, String> parms)
    {
        // A missing parameter map, a missing LOAD_TO_RRR key or any other value all mean not
        // published; the comparison ignores case.
        if (parms == null) {
            return false;
        }

        String publish = parms.get( "LOAD_TO_RRR");
        return  (Y.equalsIgnoreCase(publish)) || (YES.equalsIgnoreCase(publish));
    }

    /**
     * Indicate if the prompt has any viible prompts or not. If the prompt gruops is set to hidden 
     * the method returns false.
     * 
     * @param promptGroup
     * @return true if any prompt groups or prompts are not hidden.
     */
    public static boolean hasVisiblePrompts(PromptGroupInterface promptGroup)
    {
        // A hidden group hides everything under it, even prompts that are not themselves hidden.
        if (promptGroup.isPromptGroupHidden()) {
            return false;
        }

        List prompts = promptGroup.getPromptDefinitionsAndSubgroups();
        for (Object o : prompts) {
            if (o instanceof PromptDefinitionInterface) {
                PromptDefinitionInterface pdi = (PromptDefinitionInterface)o;
                if (!pdi.isHidden()) {
                    return true;
                }
            } else if (o instanceof PromptGroupInterface) {
                // Subgroups are checked recursively; the first visible prompt found at any depth
                // ends the search.
                if (hasVisiblePrompts((PromptGroupInterface)o)) {
                    return true;
                }
            }
        }

        return false;
    }
}
