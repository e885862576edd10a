package com.ralnoro.solutions.spm.core.time;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;
import com.ralnoro.solutions.spm.core.dimension.Dimension;
import com.ralnoro.solutions.spm.core.dimension.Hierarchy;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 *  A utility class for TimePeriods.  This class encapsulates certain TimePeriod related methods. 
 */
public class TimePeriodUtil {
	
	private HashMap timePeriodsMap = new HashMap();
	private HashMap timePeriodMap = new HashMap();
	private HashMap projectMap = new HashMap();
	private static HashMap instanceMap = new HashMap();
	private ProjectOperationLite pol;
	private String _entityKey;
	
	/**
	 *  Returns an instance of TimePeriodUtil that caches TimePeriod data.  A new 
	 *  instance will be created for every unique entityKey.
	 *  
	 * @param entityKey the unique session key
	 * @return TimePeriodUtil instance
	 */

	public static synchronized TimePeriodUtil getInstance(String entityKey) throws Exception {
		TimePeriodUtil  tpInstance = (TimePeriodUtil) instanceMap.get(entityKey);
		if (tpInstance==null) {
			tpInstance = new TimePeriodUtil(entityKey);
			instanceMap.put(entityKey, tpInstance);
		}
		return tpInstance;
	}
	 
	/**
	 * Removes the TimePeriodUtil instance for a unique entitykey
	 * 
	 * @param entityKey
	 */

	public static synchronized void removeInstance(String entityKey) {
		instanceMap.remove(entityKey);
	}

 
	private TimePeriodUtil(String entityKey) {
		_entityKey = entityKey;
	}
	 
	/**
	 * Given a projectId for the specified session key, return the TimePeriods object
	 * for the project.
	 * 
	 * @param projectId to search the TimePeriods on
	 * @return The timeperiods object
	 * @throws ProjectNotFoundException NotFoundException
	 */
	public TimePeriods getTimePeriods(String projectId) throws NotFoundException, ProjectNotFoundException {
		//  Get the project for this session entity
		Project project = getProjectForId(projectId);
	
		return getTimePeriods(project);
	}
	 
	/**
	 * Given a project for the specified session key, return the TimePeriods object
	 * for the project.
	 * 
	 * @param project to search the TimePeriods on
	 * @return the timeperiods object
	 * @throws ProjectNotFoundException NotFoundException
	 */
	public TimePeriods getTimePeriods(Project project) throws NotFoundException, ProjectNotFoundException {
		
		//  Need a unique key to be able to retrieve stored TimePeriods
		String key = getTimePeriodsKey(project);

		//  Get the TimePeriods from the internal map
		return getTimePeriods(key, project, null, null);
	}
	 
	/**
	 * Given a time dimension and time hierarchy, return the TimePeriods object
	 * for the specified session key.
	 * 
	 * @param timeDimension
	 * @param timeHierarchy
	 * @return the timeperiods object
	 * @throws NotFoundException
	 */
	public TimePeriods getTimePeriods(Dimension timeDimension, Hierarchy timeHierarchy) throws NotFoundException {
		
		//  Need a unique key to be able to retrieve stored TimePeriods
		String key = getTimePeriodsKey(timeDimension.getId(), timeHierarchy.getId());

		//  Get the TimePeriods from the internal map
		return getTimePeriods(key, null, timeDimension, timeHierarchy);
	}
	 
	/**
	 * Given a period type id, date and projectId, return the correct timeperiod object. 
	 *  
	 * @return The time period object
	 * @throws ProjectNotFoundException NotFoundException
	 */

	public TimePeriod getTimePeriod(String projectId, Date date, String periodTypeId) throws NotFoundException, ProjectNotFoundException {
		Project project = getProjectForId(projectId);
		return getTimePeriod(project, date, periodTypeId);

	}
	
	/**
	 * Given a period id and projectId, return the correct timeperiod object. 
	 *  
	 * @return The time period object
	 */
	public TimePeriod getTimePeriod(String periodId, String projectId) {
		Project project = getProjectForId(projectId);
		// Throws NullPointerException if no TimePeriods can be built, because getTimePeriods may
		// return null.
		return getTimePeriods(project).getTimePeriod(periodId);
	}
	
	/**
	 * Given a period type id, date and project, return the correct timeperiod object. 
	 *  
	 * @return The time period object
	 * @throws NotFoundException
	 */
	public TimePeriod getTimePeriod(Project project, Date date, String periodTypeId) throws NotFoundException {
		PeriodType periodType = TimePeriods.getPeriodType(periodTypeId);
		return getTimePeriod(project, date, periodType);
	}

	/**
	 * Given a period type, date and projectId, return the correct timeperiod object. 
	 *  
	 * @return The time period object
	 * @throws ProjectNotFoundException NotFoundException
	 */
	public TimePeriod getTimePeriod(String projectId, Date date, PeriodType periodType) throws NotFoundException, ProjectNotFoundException {
		Project project = getProjectForId(projectId);
		return getTimePeriod(project, date, periodType);
	}
	 
	/**
	 * Given a period type, date and project, return the correct timeperiod object. 
	 *  
	 * @return The time period object
	 * @throws NotFoundException
	 */
	public TimePeriod getTimePeriod(Project project, Date date, PeriodType periodType) throws NotFoundException {
		//  Need a unique key to be able to retrieve stored TimePeriods
		String key = getTimePeriodsKey(project) + "|" + getTimePeriodKey(periodType.getId(), date);

		//  Get the TimePeriods from the internal map
		return getTimePeriod(key, project, date, periodType);
	}
	 
	/**
	 * Validates the time periods 
	 *  
	 * @param projectId The project id
	 * @throws ProjectNotFoundException NotFoundException
	 */
	public void validateTimePeriods(String projectId)
		throws NotFoundException, ProjectNotFoundException {
		getTimePeriods(projectId);
	}

	/**
	 * Given a cache key and a project, return the correct timeperiod object,
	 * caching it under the key once found.
	 *  
	 * @return TimePeriod The time period object
	 * @throws NotFoundException
	 */

	private synchronized TimePeriod getTimePeriod(String key, Project project, Date date, PeriodType periodType)
		throws NotFoundException {
			// Only found periods are cached; a date with no period is looked up again on every
			// call.
			TimePeriod tp = (TimePeriod) timePeriodMap.get(key);
			if (tp == null) {
				tp = getTimePeriods(project).getTimePeriod(date, periodType);
				if (tp != null)
					timePeriodMap.put(key, tp);
			}
			return tp;
		}
	 
	/**
	 * Given a key, return the correct TimePeriods object.
	 *  
	 * @return TimePeriods The time periods object
	 * @throws NotFoundException
	 */

	private synchronized TimePeriods getTimePeriods(String key, Project project, Dimension timeDimension, Hierarchy timeHierarchy)
		throws NotFoundException {
			// With neither a project nor both dimension and hierarchy, nothing is built and null
			// is returned uncached.
			TimePeriods tps = (TimePeriods) timePeriodsMap.get(key);
			if (tps == null) {
				if (project != null)
					tps = new TimePeriods(_entityKey, project);
				else if (timeDimension != null && timeHierarchy != null)
					tps = new TimePeriods(_entityKey, timeDimension, timeHierarchy);
					
				if (tps != null)
					timePeriodsMap.put(key, tps);
			}
			return tps;
		}
	 
	/**
	 * Given a project ID for the specified session key, return the Project, loading
	 * and caching it on first use.
	 *   
	 * @param projectId The project ID
	 * @throws ProjectNotFoundException Project is not defined (could be Project.projectId is not valid)
	 */
	private synchronized Project getProjectForId(String projectId)
		throws ProjectNotFoundException {
			Project project = (Project) projectMap.get(projectId);
			if (project == null) {
				//  Get the project for this session entity
				if (pol == null)
					pol = new ProjectOperationLite(_entityKey);
				try {
					project = pol.getProjectForId(projectId);
					if (project != null)
						projectMap.put(projectId, project);
				} catch (Exception e) {
					throw new ExceptionCoreBaseUnchecked(e);
				}
				if (project == null)
					throw new ProjectNotFoundException(projectId);
			}
			return project;
		}
	
	/**
	 * A null project gives the empty key, shared by every such call.
	 */
	private String getTimePeriodsKey(Project project)
	{
		if (project != null)
			return getTimePeriodsKey(project.getTimeDimensionId(), project.getTimeHierarchyId());
		else
			return "";
	}
	
	/**
	 * The ids are joined with a separator, so dimension 1 with hierarchy 23 and dimension 12
	 * with hierarchy 3 give distinct keys, each followed by the locale.
	 */
	private String getTimePeriodsKey(int timeDimensionId, int timeHierarchyId)
	{
		StringBuffer key = new StringBuffer();
		key.append(timeDimensionId);
		key.append(':');
		key.append(timeHierarchyId);
		Locale currentLocale = LocaleHolder.getLocale();
		String currentLocaleString = "";
		if (currentLocale != null)
			currentLocaleString= currentLocale.toString();
		key.append(currentLocaleString);
		return key.toString();
	}

	private String getTimePeriodKey(String periodTypeId, Date date)
	{
		StringBuffer key = new StringBuffer();
		key.append(periodTypeId);
		key.append(date.getTime());
		return key.toString();
	}
}
