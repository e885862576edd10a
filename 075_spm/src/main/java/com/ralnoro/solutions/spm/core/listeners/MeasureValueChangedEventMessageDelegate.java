/*
 * Reacts to a measure-value-changed event in three steps. It finds the measures in the named
 * metric table that changed since the projects were last recalculated, looks up the formulas that
 * reference those measures, and recalculates them. The change query is cut off at the earliest
 * recalculation date over all projects. The latest measure modification date the query sees is
 * kept in m_LatestMeasureModDate and handed to Calculate. Processing stops early when there is no
 * session key, no changed measure or no referencing formula.
 */
package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.solutions.services.locator.SolutionsUserLocator;
import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.data.DataUtil;
import com.ralnoro.solutions.spm.core.formula.Calculate;
import com.ralnoro.solutions.spm.core.formula.Formula;
import com.ralnoro.solutions.spm.core.kpi.DAOKpi;
import com.ralnoro.solutions.spm.core.metrics.DelegateMetrics;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperationLite;
import com.ralnoro.svcs.events.client.adapters.AbstractEventDelegate;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MeasureValueChangedEventMessageDelegate extends AbstractEventDelegate {

    /**
     * Latest measure modification date seen by this instance. It only ever moves later, so across
     * events handled by the same delegate it holds the maximum over all queried tables.
     */
    private Date m_LatestMeasureModDate;

	public void handleEvent(MeasureValueChangedEventMessage message) {

        boolean isDebugEnabled = logger.isDebugEnabled();
        boolean isInfoEnabled = logger.isInfoEnabled();
		try {
            if (isInfoEnabled) logger.info("SPM Listener: Start of Measure Value processing: ");
			if (isDebugEnabled) logger.debug(ResourceMgr.getResourceString(EnumCoreModule.NOTIFICATION, "handlingMeasValueChangeEvent.msg.txt"));

            // The role user's entity key drives the project lookup, the formula engine and the
            // calculation; table metadata is read separately under the metadata user's key.
            String sessionKey = SolutionsUserLocator.getInstance().getRoleUser().getSessionContext().getEntityKey();
            if (null == sessionKey)
			{
				logger.error("SPM Measure Changed Listener : Could not get a valid session key");
                return;
			}
            // Holds measure id strings. It is never null from getMeasureValueChanges: a metadata
            // failure returns an empty list.
            List measureValueChanges = getMeasureValueChanges(message,isDebugEnabled,sessionKey);
            assert null != measureValueChanges;
            if (0 == measureValueChanges.size())
            {
                if (isInfoEnabled) logger.info(ResourceMgr.getResourceString(EnumCoreModule.NOTIFICATION, "doneHandlingMeasValueChangeEvent.msg.txt"));
                return;
            }
            
            Formula formulaEngine = new Formula(sessionKey,null);
            
            // Converted to an array because getFormulasForMetricTable takes the changed ids as a
            // String array matched against the MEASURE_RK column.
            String[] valArray = (String[])measureValueChanges.toArray(new String[0]);
            
            String fullName = message.getTableName();
            
            if (isDebugEnabled) logger.debug("Getting formulas for " + valArray.length + " measure changes from Metric Table " + fullName);
            Set formulasRefingMeasures = formulaEngine.getFormulasForMetricTable(fullName, "MEASURE_RK", valArray);
			if((formulasRefingMeasures == null) || (0 == formulasRefingMeasures.size()))
			{
				if (isInfoEnabled) logger.info(ResourceMgr.getResourceString(EnumCoreModule.NOTIFICATION, "doneHandlingMeasValueChangeEvent.msg.txt"));
                return;
			}
            
            if (isDebugEnabled) logger.debug("There are " + formulasRefingMeasures.size() + " formulas referencing measures");
            Calculate calc = new Calculate(sessionKey);
			// The date passed is the field updated by getMeasureValueChanges during this call, or
			// a later value kept from an earlier event.
			calc.calculateMeasureUpdates(new ArrayList(formulasRefingMeasures), this.m_LatestMeasureModDate);
            if (isInfoEnabled) logger.info(" End of Measure Value processing: ");
		} catch (Throwable t) {
			logger.error(t);
		}

		super.handleEvent(message);
	}

	private List getMeasureValueChanges(MeasureValueChangedEventMessage message, boolean isDebugEnabled, String entityKey) throws Exception
	{
        // Get the measures whose values changed since the earliest project recalc date, and
        //  remember the latest measure modification date for the later call to Calculate.

        String dbTableName = message.getTableName();
        String timeCol = null;
        String measureCol = null;
        Map props = new HashMap();

        // Computed before the metadata lookup, so a project service failure propagates to
        // handleEvent's catch instead of yielding an empty list.
        Date spmTimestamp = getSpmProjectTimestamp(entityKey);

        // A metadata lookup failure is not treated as an event error: the empty list makes
        // handleEvent finish with the "done" message.
        try {
            DelegateMetrics metrics = new DelegateMetrics(SolutionsUserLocator.getInstance().getMetadataUser().getSessionContext().getEntityKey());
            timeCol = metrics.getTimeDimensionColumnName(message.getTableName());
            measureCol = metrics.getMeasureColumnName(message.getTableName());
        } catch (Exception e) {
            if (isDebugEnabled) logger.debug("Could not get metric table information");
            return new ArrayList();
        }

        // The keys are parameter names used by the named SQL map statements. "MODIFIED_DT" is
        // added only when a cut-off date exists.
        props.put("measurecolumn", measureCol);
        props.put("timecolumn", timeCol);
        props.put("modifieddatecolumn", "MODIFIED_DT");
        props.put("metrictable", dbTableName);
        if( null != spmTimestamp )
        {
        	props.put("MODIFIED_DT", DataUtil.dateToSqlDate( spmTimestamp ));
        }
        List measureChanges = DAOKpi.getSqlMapInstance().queryForList("getMeasureValueChanges", props);
        // Runs with the same parameters as the change query, so the latest date comes from the
        // same table and cut-off.
        Date latestMetricUpdate = (Date)DAOKpi.getSqlMapInstance().queryForObject("getLatestMeasureUpdate", props);
        if (latestMetricUpdate != null)
		{
			// Keeps the maximum. For example, if the field holds day 5, a query result of day 3
			// leaves day 5, while day 7 replaces it.
			if(null == this.m_LatestMeasureModDate)
			{
				this.m_LatestMeasureModDate = latestMetricUpdate;
			}
			else if( latestMetricUpdate.after(this.m_LatestMeasureModDate) )
			{
				this.m_LatestMeasureModDate = latestMetricUpdate;
			}
        }

        if (isDebugEnabled)
        {
            Object[] formatArgs = {new Integer(measureChanges.size())};
            String msg = MessageFormat.format(ResourceMgr.getResourceString(EnumCoreModule.NOTIFICATION, "numMeasureValuesChanged.fmt.txt"), formatArgs);
            logger.debug(msg);
        }

        if (isDebugEnabled)
        {
            logger.debug("Latest Measure Date = " + latestMetricUpdate);
            Iterator iter = measureChanges.iterator();
            while (iter.hasNext()) logger.debug("Changed MeasureId = " + (String)iter.next());
        }

        return measureChanges;
	}

    /**
     * Returns the earliest last-recalc date over all projects, or null as soon as any project has
     * never been recalculated.
     */
    private Date getSpmProjectTimestamp( String sessionKey )
    throws Exception
    {
		//get the earliest recalc timestamp over all projects
		ProjectOperationLite pop = new ProjectOperationLite(sessionKey);
		List prjList                    = pop.getAllProjects();
		Iterator iter                   = prjList.iterator();
		// Starting from the current time means an empty project list returns now as the cut-off.
		Date earliest                   = new Date();
		Date current                    = null;

		while (iter.hasNext())
		{
			Project proj = (Project)iter.next();

			if(proj.getLastRecalcDate() != null)
			{
				current = proj.getLastRecalcDate();
			}
			else
			{
				/* if this date is null, we should not concern ourselves */
				/* with using this date at all as a filter.  Anything that*/
				/* needs to be calculated will need to be recalculated.*/
				current = null;
			}
            
			// Once earliest is null, the null check in the else branch keeps it null for every
			// later project. For example, projects with day 3, no date, then day 1 give null, not
			// day 1.
			if( null == current )
			{
				earliest = current;
			}
			else
			{
				if( null != earliest )
				{
					earliest = (current.before( earliest ) ? current : earliest );
				}
			}
		}

        return earliest;

    }

}
