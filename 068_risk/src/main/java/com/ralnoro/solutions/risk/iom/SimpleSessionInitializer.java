/*
 * Runs a bundle of SAS code on each new workspace session. The code is loaded once through the
 * bundle loader and cached. It is then optionally passed through the token replacer with the risk
 * session and submitted to the workspace's language service. When debug logging is on, the
 * resulting SAS log is flushed, masked and logged.
 */
package com.ralnoro.solutions.risk.iom;

import com.ralnoro.iom.SAS.ILanguageService;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.risk.common.ContextTokenReplacer;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.mva.BundleLoader;
import com.ralnoro.risk.common.mva.SasCodeBundle;

import org.apache.log4j.Logger;

/**
 * Very simple initializer for the workspace session
 */

public class SimpleSessionInitializer implements WorkspaceSessionInitializer {

	/**
	 * Anything from PASSWORD= to the end of its line is replaced by this fixed text before
	 * logging.
	 */
	private static final String PASSWORD_XXXX = "PASSWORD=XXXX;";
	private static final String OPEN_PASSWORD_TEXT = "PASSWORD=(.*)?";
	private String _initStatements;
	private ContextTokenReplacer _tokenReplacer;
	private Logger log = Logger.getLogger(SimpleSessionInitializer.class);
	private BundleLoader _bundleLoader;
	/**
	 * Defaults to init; a null or blank name turns off the bundle prefix in debug logs.
	 */
	private String _bundleName = "init";


	public void initialize(RiskSession session, IWorkspace iWorkspace) throws Exception {
		// With no loader set, initialization is skipped entirely.
		if (_bundleLoader == null) {
			return;
		}
		ILanguageService iLanguageService = iWorkspace.LanguageService();
		String initStatements = getInitStatements();
		if (_tokenReplacer != null) {
			initStatements = _tokenReplacer.replaceTokens(session, initStatements, null);
		}
		iLanguageService.Submit(initStatements);

		if (log.isDebugEnabled()) {
			log.debug(cleanLog(iLanguageService.FlushLog(7000), true));
		}
	}

	protected String cleanLog(String log) {
		return cleanLog(log, false);
	}

	protected String cleanLog(String log, boolean forDebugLog) {
		log = log.replaceAll(OPEN_PASSWORD_TEXT, PASSWORD_XXXX);
		if (forDebugLog && _bundleName != null && _bundleName.trim().length() != 0) {
			// Prefixes each line after the first with the bundle name, so "a\nb" with bundle init
			// becomes "a\nbundle:init b".
			log = log.replaceAll("\n", "\nbundle:" + _bundleName + " ");
		}
		return log;
	}

	protected String getInitStatements() {
		// Loaded on first use and cached; a load failure is logged and returns null without
		// caching, so the next call tries again.
		if (_initStatements == null) {
			try {
				if (log.isDebugEnabled()) {
					log.debug("Loading bundle " + _bundleName + "...");
				}
				SasCodeBundle bundle = _bundleLoader.loadBundle(_bundleName);
				_initStatements = bundle.getRunCode();
			} catch (Exception e) {
				log.error(e, e);
				return null;
			}
		}
		return _initStatements;
	}

	protected ContextTokenReplacer getTokenReplacer() {
		return _tokenReplacer;
	}

	public void setBundleName(String name) {
		_bundleName = name;
	}

	public void setBundleLoader(BundleLoader loader) {
		_bundleLoader = loader;
	}


	public void sessionWillBeDestroyed(RiskSession session) {
		//do nothing
	}

	public void setContextTokenReplacer(ContextTokenReplacer tokenReplacer) {
		_tokenReplacer = tokenReplacer;
	}

}
