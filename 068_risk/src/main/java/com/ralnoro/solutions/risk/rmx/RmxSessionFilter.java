/*
 * Servlet filter that, after each request bound to a live RiskSession, closes that session's SAS
 * workspace session if the configuration resolver reports a pooled server. The pooled-server
 * setting is read once, under a lock on the filter instance, and then reused for all later
 * requests.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.web.RiskSessionHolder;
import com.ralnoro.solutions.risk.iom.SasSessionTerminator;
import com.ralnoro.solutions.risk.rmx.config.RmxConfigurationResolver;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.apache.log4j.Logger;

/**
 * RmxSessionFilter closes the SAS workspace session after each web request when the
 * configuration resolver reports that the application is configured to use a pooled server.
 * The setting is read once, on the first request with an active RiskSession.
 */
public class RmxSessionFilter implements Filter {

	private SasSessionTerminator _sasSessionTerminator;
	private boolean _terminateWorkspaceConnection = false;
	/**
	 * Set only after the resolver answers without an exception, so a failed read is logged and
	 * tried again on the next request.
	 */
	private boolean _terminateWorkspaceConnectionFlagSet = false;
	
	private RmxConfigurationResolver _configurationResolver;
	
	private Logger log = Logger.getLogger(RmxSessionFilter.class); 
	
	@Override
	public void destroy() {
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		
		RiskSession rs = RiskSessionHolder.getSession();
		
		// Requests with no session or a destroyed one skip both the configuration read and the
		// workspace close.
		if (rs == null || rs.isDestroyed()){
			chain.doFilter(request, response);
			return;
		}
		
		synchronized(this) {
			if (!_terminateWorkspaceConnectionFlagSet) {
				try {
					_terminateWorkspaceConnection = _configurationResolver.isConfiguredToUsePooledServer(rs);
					_terminateWorkspaceConnectionFlagSet = true;
				} catch (Exception e) {
					log.error(e, e);
				}
			}
		}

		try {
			chain.doFilter(request, response);
			
			// The close runs only when the chain returns normally. If the chain throws, the
			// workspace is left open and the error is wrapped in a ServletException.
			if (_terminateWorkspaceConnection && _sasSessionTerminator != null) {
				log.debug("terminateWorkspaceSession flag set - cleaning workspace session between requests");
				_sasSessionTerminator.closeWorkspaceSession(rs);
			}
			
		} catch (Throwable t) {
			log.error(t, t);
			throw new ServletException(t);
		}
		
	}

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
	}

	public void setSasSessionTerminator(SasSessionTerminator sasConnectionFactory) {
		this._sasSessionTerminator = sasConnectionFactory;
	}
	
	public void setConfigurationResolver(RmxConfigurationResolver configurationResolver) {
		this._configurationResolver = configurationResolver;
	}
	
}
