/*
 * Supplies connected workspace sessions and opened environments for playpens, using a workspace
 * factory and an application-to-environment map that are injected through setters before use.
 * getSession installs a per-session system manager and returns the session already stored on the
 * RiskSession, or builds one: it resets the language service, wraps the workspace in RMB_ISession,
 * attaches a submit-helper creator and connects. newRiskEnvironment maps the playpen's application
 * to an environment name, then fetches and opens that environment. Both methods are synchronized
 * on the factory, so concurrent callers run one at a time. Failures pass through unwrapRuntime,
 * which strips RuntimeException wrappers before they are logged and rethrown.
 */
package com.ralnoro.solutions.risk.rmx.flex.risk;

import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Environment;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Session;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.SubmitHelperCreator;
import com.ralnoro.risk.dim.api.ifs.util.RiskException;
import com.ralnoro.risk.dim.api.impl.models.ISession;
import com.ralnoro.risk.dim.api.impl.models.SubmitHelper;
import com.ralnoro.risk.dim.api.impl.sasio.connect.WorkspaceProxy;
import com.ralnoro.risk.dim.api.impl.util.AbstractSystemManager;
import com.ralnoro.risk.dim.api.impl.util.RiskUIDebug;
import com.ralnoro.solutions.risk.iom.ConfigurationBasedWorkspaceSessionFactory;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.RmxException;
import com.ralnoro.solutions.risk.rmx.flex.risk.td.RMB_ISession;

import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Provides the ability to get a workspace session, environment, or specific
 * application environment.
 */
public class DefaultRiskEnvironmentFactory extends MvaBridge implements RiskEnvironmentFactory {
    
    /**
     * Set through setWorkspaceSessionFactory. getSession dereferences it only when no session is
     * attached yet.
     */
    private ConfigurationBasedWorkspaceSessionFactory _workspaceSessionFactory;
    /**
     * getEnvironmentName looks keys up with the application upper-cased, so entries are matched
     * against that form.
     */
    private Map<String,String> _applicationToEnvironmentMap;
    private Logger log = Logger.getLogger(DefaultRiskEnvironmentFactory.class);
    
    @Override
	public String getEnvironmentName(Playpen playpen) {
    	// An application with no mapping yields null, and newRiskEnvironment passes that null name
    	// on to rdSession.getEnvironment.
    	String application = playpen.getApplication().toUpperCase();
        String environmentName = _applicationToEnvironmentMap.get(application);
        
        return environmentName;
	}
    
    @Override
    public synchronized Environment newRiskEnvironment(Session rdSession, Playpen playpen) throws Exception {
        
        long startTime = System.currentTimeMillis();
        String environmentName = getEnvironmentName(playpen);
        
        Environment environment = null;
        
        try {

            log.debug("Full risk environment requested: " + environmentName);

            // The two save flags are set before open() is called, and the environment is returned
            // only after it has been opened.
            environment = rdSession.getEnvironment(environmentName);
            
            environment.setBackSaveEnabled(false);
            
            environment.setAutoSaveEnabled(true);
            
            environment.open();
            
            log.debug("Full risk environment retrevial completed: " + environmentName);

        } catch ( Exception e ) {            
            // The exception that is logged and rethrown is the innermost non-runtime cause, and
            // the RuntimeException wrappers around it are dropped.
            e = unwrapRuntime(e);
            log.error("Full risk environment retrieval failed for: " + environmentName, e);
            throw e;
        }
        finally {
            // The finally block runs on both success and failure, so failed retrievals are timed
            // too. The elapsed time is computed only when TRACE is on.
            if ( log.isTraceEnabled() ) {
                long endTime = System.currentTimeMillis();
                log.trace("Full risk environment retrieval  " + environmentName + "  took=" + (endTime - startTime) + " ms");
            }
        }
        return environment;
    }
    
    
    
	/**
     * Will create a new connection session or will return an existing one if
     * the session parameter already has a connection attached
     * 
     * @param session
     * @return ISession connection
     */
    @Override
	public synchronized ISession getSession(RiskSession session ) throws Exception {        
        
        log.debug("A workspace session connection has been requested for risk dimensions.");
        
        long t_start = System.currentTimeMillis();
        
        // Setup timers to measure performance of local tasks and remote calls
        long t_sys_mgr_created   = 0, 
             t_reset_wkspc_start = 0, t_reset_wkspc_done = 0, 
             t_session_create = 0, t_session_create_done = 0, 
             t_session_connect = 0, t_session_connect_done = 0, 
             t_done = 0;           
                
        
        try {
        	// Runs on every call, including calls that reuse an existing session, so the session's
        	// system manager is reinstalled each time.
        	installSystemManager(session);
        	
            // Sessions are kept as a RiskSession attribute keyed by the fully qualified name of
            // the Session interface. Only a null attribute leads to creating a new one.
            String attributeName = Session.class.getName();
            
            // ensure we have a live connection
            
            ISession rdSession = (ISession) session.getAttribute(attributeName);            
            
            t_sys_mgr_created = System.currentTimeMillis();
            
            if (rdSession == null) {
                
                log.debug("Risk dimensions workspace session creation required.  Resetting language service.");
                // Only this branch obtains a workspace. On the reuse path the workspace timestamps
                // stay at 0.
                IWorkspace ws = _workspaceSessionFactory.getWorkspaceSession(session);
                    t_reset_wkspc_start = System.currentTimeMillis();
                    // The language service is reset before the workspace is wrapped and connected.
                    ws.LanguageService().Reset();
                    t_reset_wkspc_done = System.currentTimeMillis();
                try {
                    log.debug("Risk dimensions workspace session creation in progress.");
                    
                    t_session_create = System.currentTimeMillis();
                    rdSession = new RMB_ISession(WorkspaceProxy.getInstance(ws));
                    t_session_create_done = System.currentTimeMillis();
                    
                    // The creator is attached before connect(), so helpers created for later
                    // submissions are SubmitHelperForRMB instances that log errors and the submit
                    // log.
                    RMBSubmitHelperCreate sh = new RMBSubmitHelperCreate();
                    rdSession.setSubmitHelperCreator(sh);
                    
                	log.debug("Risk dimensions workspace session establishing workspace connection.");
                    t_session_connect = System.currentTimeMillis();
                	rdSession.connect();
                    t_session_connect_done = System.currentTimeMillis();
                	
                    log.debug("Risk dimensions workspace session setup completed successfully.");
                } catch (Throwable e) {
                    if (e instanceof Exception)
                        e = unwrapRuntime((Exception)e);
                    log.error(
                            "A failure occured connecting to the workspace for risk dimensions.", 
                            e);
                    try {
                        ws.Close();
                    } catch (Exception ignored) {}
                    throw new RmxException(
                            "A failure occured during the setup of the rd workspace connection.", 
                            e);
                }
            }
            
            log.debug("Workspace session connection has been retrieved for risk dimensions.");
            
            t_done = System.currentTimeMillis();
            
            return rdSession;
        } catch (Exception e) {
            // Recording t_done on the failure path as well gives the finally summary a real total
            // duration.
            t_done = System.currentTimeMillis();
            e = unwrapRuntime(e);
            log.error("A failure occured during creation of a workspace session connection for risk dimensions.", e);
            throw e;
        } 
        finally {
            // Stages that did not run keep 0 timestamps. For a reused session, for example,
            // wrkspc_reset, session_create and session_connect print 0, while
            // get_workspace_session prints 0 - t_start, a large negative value.
            if ( log.isDebugEnabled() ) {
                log.debug(new StringBuilder()
                    .append("Workspace session build: ")
                    .append(" sys_mgr_create_took=")  .append(t_sys_mgr_created - t_start)           .append(" ms ")    // started at t_start  
                    .append(" get_workspace_session=").append(t_reset_wkspc_start - t_start)         .append(" ms ")    // started at t_start
                    .append(" wrkspc_reset=")         .append(t_reset_wkspc_done - t_reset_wkspc_start) .append(" ms ")    // started at t_reset_wkspc_start 
                    .append(" session_create=")       .append(t_session_create_done - t_session_create) .append(" ms ")    // started at t_session_create
                    .append(" session_connect=")      .append(t_session_connect_done - t_session_connect)
                    .append(" took=")                 .append(t_done - t_start)                      
                    .append(" ms")    // started at t_start
                    .toString()
                );
            }
        }
    }

    /**
     * @param workspaceSessionFactory
     *            The workspaceSessionFactory to set.
     */
    public void setWorkspaceSessionFactory(ConfigurationBasedWorkspaceSessionFactory workspaceSessionFactory) {
        _workspaceSessionFactory = workspaceSessionFactory;
    }
    /**
     * The application id to environment name map
     * @param mappings
     */
    public void setApplicationToEnvironmentMappings(Map<String,String> mappings) {
        _applicationToEnvironmentMap = mappings;
    }
    
    /**
     * Any exception is swallowed, so debug adjustment never blocks session setup. Defaults are
     * loaded only when the leftOpen key is null or blank. Stdout output is then turned off and the
     * debug set is tuned down.
     */
    protected void correctRiskDimensionsDebug() {
    	// fail safe to set the debug values back down
    	try {
    		RMBRiskUIDebug rduidebug = new RMBRiskUIDebug();
	        String debugset = rduidebug.getValue("Risk.dump.jdbc.leftOpen");
	        if(debugset == null || debugset.trim().equals(""))
	        		rduidebug.loadDefaultValues();
	        rduidebug.setWriteToSystemOut(false);
	        rduidebug.tuneDownDebug();
    	} catch(Exception e) {
    		/*ignoring*/
    	}
    }
    
    /**
     * One manager is created per RiskSession and cached under its class name. It is handed to the
     * static AbstractSystemManager.installSystemManager on every call, after which the debug
     * settings are corrected.
     */
    protected void installSystemManager(RiskSession session) {
    	RmxAbstractSystemManager sm = null;

    	sm = (RmxAbstractSystemManager) session.getAttribute(RmxAbstractSystemManager.class.getName());

    	if(sm == null) {
    		sm = new RmxAbstractSystemManager();
    		session.setAttribute(RmxAbstractSystemManager.class.getName(), sm);
    	}
    	
    	AbstractSystemManager.installSystemManager(sm);
    	
    	correctRiskDimensionsDebug();
    }
    
    /**
     * Creator attached to new sessions in getSession. Each call to create returns a fresh
     * SubmitHelperForRMB for the given session.
     */
    protected class RMBSubmitHelperCreate implements SubmitHelperCreator {
    	public SubmitHelper create(Session s) {
    		return new SubmitHelperForRMB(s);
        }
    } 

    /**
     * An inner class, so it logs through the enclosing factory's logger.
     */
    public class SubmitHelperForRMB extends SubmitHelper {
    	public SubmitHelperForRMB(Session s) { super(s); }
    	@Override
    	protected void clientHandleErrorMessage(Exception re) { 
    		// The error is logged before the superclass handling runs, so it is recorded even if
    		// that handling throws.
    		DefaultRiskEnvironmentFactory.this.log.error("code submission for risk dimensions had an error.  Such are not always fatal - see the exception for details.\n", re);
    		super.clientHandleErrorMessage(re); 
    	}
    	@Override
    	public void submit() throws RiskException { 
    		try { super.submit(); }
    		finally {  
    			// The submit log is written at DEBUG whether submit succeeds or throws. A failure
    			// while logging is ignored, so it cannot mask the submit outcome.
    			try { DefaultRiskEnvironmentFactory.this.log.debug(getLog()); } catch(Exception e) {/*ignored*/} 
    		}
    	}
    }
   
    /**
     * 
     * This method will unwrap a runtime exception to
     * find the original cause. Often times multiple RTE's will wrap
     * valid exceptions.
     * 
     * If the Exception provided is not an RTE or cannot be unwrapped,
     * the Exception provided will be returned.
     * 
     * If the base cause is found not to be an Exception, a new Exception
     * wrapping it is created; this new Exception will provide the same stack
     * trace that is associated with the base cause.
     *  
     * @param ex
     * @return the unwrapped exception
     */
    protected Exception unwrapRuntime(Exception ex) {
        
        if(ex!=null&&ex instanceof RuntimeException) {
            
            Throwable cause = ex.getCause();
            
            // A runtime exception with no cause is returned unchanged.
            if(cause == null)
                return ex;
            
            // check nested cause -- find last 
            // elem in the nested chain, and avoid the
            // use of recursion
            
            while(cause!=null&&cause instanceof RuntimeException) {
                // (infinite causal loop defense)
                Throwable next = cause.getCause();
                // A cause that refers to itself stops the walk, and that runtime exception is then
                // returned.
                if(next!=null&&next==cause)
                    break;
                cause = next;
            }
            
            // The chain ended in a runtime exception without a cause. For example, RTE(RTE())
            // returns the outer RTE, while RTE(RTE(IOException)) returns the IOException.
            if(cause==null) {
                return ex;
            }
            
            if(cause instanceof Exception) {
                return (Exception) cause;
            } else {
                // A non-Exception root such as an Error is wrapped, and the Error's own stack
                // trace is copied so the log shows where it was thrown.
                Exception e = new Exception(cause);
                e.setStackTrace(cause.getStackTrace());
                return e;
            }
            
        }
        
        return ex;
    }
    
    /**
     * Lowers debugging output by removing three dump keys from the inherited LOG4J_TO_DEBUG
     * collection and setting the SubmitHelper logger to WARN. If the collection is null it returns
     * early and leaves the logger level untouched.
     */
    protected class RMBRiskUIDebug extends RiskUIDebug {
    	public void tuneDownDebug() {
            if(LOG4J_TO_DEBUG == null)
            	return;

            LOG4J_TO_DEBUG.remove("Risk.dump.libactions");
    		LOG4J_TO_DEBUG.remove("Risk.dump.libsViaSasOnly");
    		LOG4J_TO_DEBUG.remove("Risk.dump.connect");
    		Logger.getLogger(SubmitHelper.class).setLevel(Level.WARN);
    	}
    }

}
