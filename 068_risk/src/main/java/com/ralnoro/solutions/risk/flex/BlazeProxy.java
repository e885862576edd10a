/*
 * Gives BlazeDS-facing proxy classes a common base: a typed service handler, an injected
 * SasCodeExecutor for running named code bundles, and an injected CapabilityEnforcer for
 * permission checks. Subclasses call the protected execute helpers, which pass the session, bundle
 * id and argument map straight to the executor and return its result unchanged. The current
 * RiskSession comes from RiskSessionHolder on each call and is never stored here. The executor and
 * enforcer setters must run before any helper or enforce is used, because nothing here checks
 * either for null.
 */
package com.ralnoro.solutions.risk.flex;

import com.ralnoro.risk.common.AuthorizationException;
import com.ralnoro.risk.common.CapabilityEnforcer;
import com.ralnoro.risk.common.CapabilityEnforcerAware;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.SasCodeExecutor;
import com.ralnoro.risk.common.mva.SasCodeExecutorAware;
import com.ralnoro.risk.common.web.RiskSessionHolder;

import java.io.OutputStream;
import java.util.List;
import java.util.Map;

/**
 * Base class for all BlazeDS proxy objects
 * 
 * Provides service interface handling and special methods that calls MVA
 * programs.
 */
public abstract class BlazeProxy<T> implements SasCodeExecutorAware,
        CapabilityEnforcerAware {

    /**
     * Backend object that subclasses delegate to; DataService uses a DataConnectionFactory here.
     * It stays null until setServiceHandler is called.
     */
    private T _handler;

    /**
     * Shared by every execute helper below and set through SasCodeExecutorAware.
     */
    private SasCodeExecutor _executor;

    /**
     * Used only by enforce and set through CapabilityEnforcerAware.
     */
    private CapabilityEnforcer _capabilityEnforcer;

    /**
     * Get the current session.
     */
    public RiskSession getSession() {
        // Looked up on every call, so the result is whatever RiskSessionHolder returns at that
        // moment, never a copy cached in this object.
        return RiskSessionHolder.getSession();
    }

    /**
     * Get the service handler.
     */
    public T getServiceHandler() {
        return _handler;
    }

    /**
     * Set the service handler.
     */
    public void setServiceHandler(T handler) {
        _handler = handler;
    }

    @Override
    public void setSasCodeExecutor(SasCodeExecutor executor) {
        _executor = executor;
    }

    /**
     * Calls a sas code and returns the result as a list of maps.
     * 
     * @param session
     *            riskSession to identify the connection
     * @param bundleId
     *            name of code bundle to execute
     * @param args
     *            parameters to pass to bundle.
     * 
     * @return List<Map<String, Object>>
     * 
     */
    @SuppressWarnings("unchecked")
    protected List<Map<String, Object>> executeWithTableResult(
            RiskSession session, String bundleId, Map<String, Object> args)
            throws Exception {
        return _executor.executeWithTableResult(session, bundleId, args);
    }

    /**
     * Calls a sas code and returns the result as a map.
     * 
     * @param session
     *            riskSession to identify the connection
     * @param bundleId
     *            name of code bundle to execute
     * @param args
     *            parameters to pass to bundle.
     * 
     * @return Map<String, Object>
     * 
     */
    protected Map<String, Object> executeWithMapResult(RiskSession session,
            String bundleId, Map<String, Object> args) throws Exception {
        return _executor.executeWithMapResult(session, bundleId, args);
    }

    /**
     * Calls a sas code, and writes its main output stream to the provided
     * stream.
     * 
     * @param session
     *            riskSession to identify the connection
     * @param bundleId
     *            name of code bundle to execute
     * @param stream
     *            stream to write to
     * @param args
     *            parameters to pass to bundle.
     * 
     * @return boolean
     * 
     */
    protected boolean executeAndWriteToStream(RiskSession session,
            String bundleId, OutputStream stream, Map<String, Object> args)
            throws Exception {
        return _executor.executeAndWriteToStream(session, bundleId, stream,
                args);
    }

    /**
     * Calls sas code, and ignoring results.
     * 
     * @param session
     *            riskSession to identify the connection
     * @param bundleId
     *            name of code bundle to execute
     * @param args
     *            parameters to pass to bundle.
     * 
     */
    protected void execute(RiskSession session, String bundleId,
            Map<String, Object> args) throws Exception {
        _executor.execute(session, bundleId, args);
    }

    /**
     * Runs a bundle and returns only the single result the executor selects by resultKey, rather
     * than the whole map or table.
     */
    protected Object executeWithSingleResult(RiskSession session,
            String bundleId, Map<String, Object> args, String resultKey)
            throws Exception {
        return _executor.executeWithSingleResult(session, bundleId, args, resultKey);
    }

    /**
     * Checks the capability against the session from getSession, not one the caller passes in. Any
     * AuthorizationException from the enforcer reaches the caller unchanged, and the call fails
     * with a NullPointerException if no enforcer was injected.
     */
    protected void enforce(String capabilityId) throws AuthorizationException {
        _capabilityEnforcer.enforce(getSession(), capabilityId);
    }

    @Override
    public void setCapabilityEnforcer(CapabilityEnforcer enforcer) {
        _capabilityEnforcer = enforcer;
    }

}
