/*
 * Holds one user's state within one entity: the entity, its capabilities, its report registry and
 * a name-keyed cache of Playpen objects. It drives playpen creation, listing and deletion by
 * running named codes through injected SAS code executors. getPlaypens rebuilds the cache from a
 * fresh listing and reuses cached instances by name, so callers holding a Playpen keep the same
 * object. getPlaypen and createPlaypen both refresh through getPlaypens before they look anything
 * up. Every collaborator arrives through a setter and must be set before the playpen methods are
 * called.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.Capability;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.exec.ExecutionStatus;
import com.ralnoro.risk.common.exec.RiskJob;
import com.ralnoro.risk.common.exec.RiskJobExecutor;
import com.ralnoro.risk.common.mva.SasCodeExecutor;
import com.ralnoro.risk.common.mva.SasCodeExecutorAware;
import com.ralnoro.risk.common.mva.SubmitUtils;
import com.ralnoro.risk.common.util.Filter;
import com.ralnoro.risk.common.util.Objects;
import com.ralnoro.solutions.risk.rmx.config.RmxConfigurationResolver;
import com.ralnoro.solutions.risk.rmx.exec.RmxStoredProcessJob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Contextual information about the current user.
 */
public class UserEntityContextImpl extends Object implements
        UserEntityContext, SasCodeExecutorAware, ApplicationContextAware
{
    private SasCodeExecutor _executor;
    /**
     * Used only by createPlaypen; every other executor call goes through _executor.
     */
    private SasCodeExecutor _executorSeparateSession;
    /**
     * Keyed by playpen name. getPlaypens replaces the whole map, so names that no longer appear in
     * a listing drop out of it.
     */
    private Map<String, Playpen> _playpens = new HashMap<String, Playpen>();

    private ApplicationContext _applicationContext;

    private List<Capability> _capabilities;
    private RmxConfigurationResolver _configurationResolver;
    private ReportRegistry _reportRegistry;
    private EntityContext _entity;

    private RiskJobExecutor _jobExecutor;

    /**
     * Code identifiers handed to the executors; deletion and listing use _executor, creation uses
     * _executorSeparateSession.
     */
    protected static final String PLAYPEN_DELETER = "playpen/delete";
    protected static final String PLAYPEN_RETRIEVER = "playpen/list";
    protected static final String PLAYPEN_CREATOR = "playpen/create";

    public String toString()
    {
        return this.getName();
    }

    /**
     * {@inheritDoc}
     */
    public void setContext(EntityContext entity)
    {
        _entity = entity;
    }
    
    /**
     * {@inheritDoc}
     */
    public EntityContext getContext()
    {
        return _entity;
    }

    /**
     * {@inheritDoc}
     */
    public String getName()
    {
        // Returns null until an entity is set, so toString can also return null.
        return _entity == null ? null : _entity.getName();
    }

    /**
     * Two contexts are equal when their names are equal.
     */
    public boolean equals(Object o)
    {
        if (!(o instanceof UserEntityContextImpl))
        {
            return false;
        }

        String otherName = ((UserEntityContextImpl) o).getName();

        // Two contexts that both have no entity compare equal, because both names are null.
        return Objects.bothNullOrEqual(this.getName(), otherName);
    }

    /**
     * {@inheritDoc}
     */
    public int hashCode()
    {
        // With no entity set, this falls back to the identity hash.
        return _entity != null ? _entity.hashCode() : super.hashCode();
    }

    
    /**
     * Verify the given  application is a valid application. If it is not an exception will be thrown.
     * 
     * @param session  The risk session.
     * @param application The application name.
     * @throws Exception  For configuration resolver
     */
    private void verifyApplicationIsValid( RiskSession session, String application) throws Exception
    {
        List<String> applications = this._configurationResolver.getApplications( session);

        // The match is exact, so createPlaypen uppercases the application before it calls this
        // check.
        if (applications.contains(application)) // valid one
        {
            return;
        }

        throw new IllegalArgumentException( "application " + application + " is not valid");
    }

    /**
     * Gets a new "playpen" bean, stores a back-reference to this context in its attributes, and
     * caches it under the name the bean reports after setAttributes.
     */
    private Playpen createPlaypen(Map<String, Object> attrs)
    {
        Playpen playpen = (Playpen) _applicationContext.getBean("playpen");
        attrs.put("UserEntityContext", this);
        playpen.setAttributes(attrs);
        _playpens.put(playpen.getName(), playpen);
        return playpen;
    }

    /**
     * Delete the given playpen for the current user.
     *
     * @param playpen the playpen to be deleted
     * @param session
     * @throws Exception if an error occurs
     */
    public void deletePlaypen(final RiskSession session, final Playpen playpen) throws Exception
    {

        // Matches only stored-process jobs that are not yet finished and that belong to this
        // playpen, entity and session user. A null field on the job matches only when the compared
        // value is also null.
        Filter<RiskJob> criteria = new Filter<RiskJob>() {
            public boolean accept(RiskJob o) {
                    if (!(o instanceof RmxStoredProcessJob)) {
                        return false;
                    }
                    RmxStoredProcessJob job = (RmxStoredProcessJob) o;

                    if ( Objects.bothNullOrEqual(job.getPlaypen(), playpen.getName()) && Objects.bothNullOrEqual(job.getEntity(), UserEntityContextImpl.this.getName()) &&
                         Objects.bothNullOrEqual(job.getUser(), session.getUser().getName()) && !ExecutionStatus.isFinished( job.getStatus()
                    )){
                            return true;
                    }
                return false;
            }
        };

        // Deletion is refused while a matching job is queued or running. If no job executor was
        // injected, hasJobsWithCriteria returns false and no check is made.
        if( TaskUtil.hasJobsWithCriteria( session, _jobExecutor, criteria))
        {
            throw new RmxException("rmx.jobs.in.queue");
        }

        // A playpen that still has a lock holder is closed first, before the delete code runs.
        if ( playpen.getLockHolder() != null)
        {
            playpen.close( session);
        }

        HashMap<String, Object> args = new HashMap<String, Object>();
        String name = playpen.getName();
        args.put("NAME", SubmitUtils.escapeForMacroArgument(name));
        _executor.execute(session, PLAYPEN_DELETER, args);
        // The cache entry is removed only after the delete run returns without throwing.
        _playpens.remove(name);
    }

    /**
     * {@inheritDoc}
     */
    public List<Playpen> getPlaypens(RiskSession session) throws Exception
    {
        Map<String, Object> args = new HashMap<String, Object>();
        // The context object itself, not its name, is passed as the "entity" argument.
        args.put("entity", this);
        List<Map<String, Object>> list = _executor.executeWithTableResult(
				session, PLAYPEN_RETRIEVER, args);

        // A TreeMap keeps the returned list sorted by playpen name.
        Map<String, Playpen> playpens = new TreeMap<String, Playpen>();

         for (Map<String, Object> attrs : list)
        {
            attrs.put("UserEntityContext", this);
            Playpen playpen = getPlaypen(attrs);
            playpens.put(playpen.getName(), playpen);
        }
        _playpens = playpens;
        return new ArrayList<Playpen>(playpens.values());
    }

    /**
     * Reuses the cached instance and refreshes its attributes, so existing references to that
     * playpen see the new values. A name not yet cached creates and caches a new bean.
     */
    private Playpen getPlaypen( Map<String, Object> attrs)
    {
        String name = (String) attrs.get("name");

        if (_playpens.containsKey(name))
        {
            Playpen playpen = _playpens.get(name);
            playpen.setAttributes(attrs);
            return playpen;
        }

        return createPlaypen(attrs);
    }

    /**
     * {@inheritDoc}
     */
    public Playpen getPlaypen( RiskSession session, String name) throws Exception
    {
        // The listing is refreshed before the lookup, so playpens created or deleted elsewhere are
        // seen.
        getPlaypens(session);

        if (_playpens.containsKey(name))
        {
            return _playpens.get(name);
        }
		Logger.getLogger( UserEntityContextImpl.class).warn( "The playpen could not be found. " + name);
        throw new RmxException( "rmx.playpen.not.found");
    }

    /**
     * Returns the reports listed by the reportRetriever code.
     */
    public List<Map<String, Object>> getReports(RiskSession session) throws Exception
    {
        // Runs the reportRetriever code with no arguments and returns its rows unchanged.
        return _executor.executeWithTableResult(session, "reportRetriever", null);
    }

    /**
     * {@inheritDoc}
     */
    public void setSasCodeExecutor(SasCodeExecutor executor)
    {
        _executor = executor;
    }

    /**
     * Set the executor used for playpen creation, which runs in a separate session.
     * @param executor
     */
    public void setSasCodeExecutorSeparateSession( SasCodeExecutor executor){

        _executorSeparateSession = executor;
    }

    /**
     * {@inheritDoc}
     */
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException
    {
        _applicationContext = applicationContext;
    }
	
    /**
     * {@inheritDoc}
     */
    public void setCapabilities(List<Capability> capabilities)
    {
        _capabilities = capabilities;
    }
	
    /**
     * {@inheritDoc}
     */
    public List<Capability> getCapabilities()
    {
        return _capabilities;
    }
	
    /**
     * Set the configuration resolver.
     */
    public void setConfigurationResolver(RmxConfigurationResolver resolver)
    {
    	_configurationResolver = resolver;
    }

    /**
     * Set the report registry.
     */
    public void setReportRegistry(ReportRegistry registry)
    {
        _reportRegistry = registry;
    }

    /**
     * {@inheritDoc}
     */
    public ReportRegistry getReportRegistry() throws Exception
    {
        return _reportRegistry;
    }

    /**
     * Set the job executor.
     */
    public void setJobExecutor(RiskJobExecutor executor)
    {
        _jobExecutor = executor;
    }

	public Playpen createPlaypen(RiskSession session, String name, String desc, String application, String configSetId, double date)
			throws Exception {
		
        if (application != null) {
        	// Uppercased so it can match the configured application names. A null application is
        	// passed on unchanged, and verification then throws unless the list contains null.
        	application = application.toUpperCase();
        }
        
        verifyApplicationIsValid( session, application);
        
		// Checked after the application, so a bad application is reported before a blank name.
		if ((name == null) || ( name.trim().length() < 1)) 
		{
			throw new IllegalArgumentException( "invalid name");
		}
		name = name.trim();

		List<Playpen> playpens = this.getPlaypens( session);

		for (Playpen playpen: playpens) {
			// The duplicate check ignores case, so creating "q1" fails when "Q1" already exists.
			if (playpen.getName().equalsIgnoreCase(name)) {
				Logger.getLogger(this.getClass()).warn("The playpen create failed. A playpen of that name already exists.  Playpen Name:" + name);
				throw new RmxException( "rmx.playpen.already.exists");
			}
		}
		
		// A non-blank configSetId selects a private data mart, sent as TYPE "P" with CONFIGSETID
		// and DATE. Otherwise the shared type "S" is sent.
		boolean usingPrivateDm = (configSetId != null) && (configSetId.trim().length() > 0);

		EntityContext context = this.getContext();
		if (!usingPrivateDm)
		{
			// The session is registered as a data mart user only for a shared playpen. The finally
			// block unregisters it, even when creation fails. The registration happens before the
			// try, so if addDataMartUser throws, no removal is attempted.
			context.addDataMartUser(session);
		}


        try
		{
        	HashMap<String, Object> args = new HashMap<String, Object>();
			args.put("NAME", SubmitUtils.escapeForMacroArgument(name));
			args.put("DESCRIPTION", SubmitUtils.escapeForMacroArgument(desc));
			args.put("APPLICATION", application);
			
			if (usingPrivateDm)
			{
				args.put("CONFIGSETID", SubmitUtils.escapeForMacroArgument(configSetId));
				args.put("DATE", date);
				args.put("TYPE", "P");
			}
			else
			{
				args.put("TYPE", "S");
			}
			
			// playpen/create runs on a separate session
        	List<Map<String, Object>> list = _executorSeparateSession.executeWithTableResult(session, PLAYPEN_CREATOR, args);

        	// Exactly one result row is expected; zero rows or several rows both count as failure.
        	if (list.size() != 1)
			{

        		Logger.getLogger(this.getClass()).error( "The creation of the playpen failed. The cause could not be determined. Playpen Name:" + name);
        		throw new RmxException( "rmx.playpen.creation.failed");
			}
			
			Map<String, Object> attrs = list.get(0);
			// The trimmed name overrides any returned "name", so the cache key matches the name
			// that was checked for duplicates.
			attrs.put("name", name);
			return createPlaypen(attrs);
		}
		finally
		{
			if (!usingPrivateDm)
			{
				context.removeDataMartUser(session);
			}
		}
	}
}
