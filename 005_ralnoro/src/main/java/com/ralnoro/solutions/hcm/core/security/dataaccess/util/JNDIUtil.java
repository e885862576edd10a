package com.ralnoro.solutions.hcm.core.security.dataaccess.util;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Builds JNDI contexts from the values held in ConfigurationUtility; every call creates a fresh
 * InitialContext and closes none.
 */
public class JNDIUtil {

  private static final LoggerInterface logger = HcmCoreUtil
  .getLogger(JNDIUtil.class);

  /**
   * Gets an InitialContext built from the configured JNDI properties
   *
   * @return InitialContext
   * @throws HCMCoreException
   */
  public InitialContext getInitialContext() throws HCMCoreException {
    InitialContext ictx = null;
    try {
      // Get JNDI specific properties
      String initial = ConfigurationUtility
          .getPropertyValue("InitialContextFactory");
      String providerurl = ConfigurationUtility
          .getPropertyValue("ProviderURL");
      String urlpkgprefix = ConfigurationUtility
          .getPropertyValue("URLPackagePrefix");

      // store into properties object
      Properties properties = new Properties();
      // Properties.setProperty throws NullPointerException if the factory or provider URL is not
      // configured, and that exception is not caught here.
      properties.setProperty(Context.INITIAL_CONTEXT_FACTORY, initial);
      properties.setProperty(Context.PROVIDER_URL, providerurl);

      // if this property is blank or not defined then leave unset
      if ((urlpkgprefix != null) && !urlpkgprefix.trim().equals("")) {
        // Set only when the prefix holds non-blank text, so an empty configuration value leaves
        // the environment's own default in place.
        properties.setProperty(Context.URL_PKG_PREFIXES, urlpkgprefix);
      }

      // create initialcontext
      ictx = new InitialContext(properties);
    } catch (NamingException nex) {
      JNDIUtil.logger.error(nex);
      // The NamingException is logged and then wrapped, so callers only need to handle
      // HCMCoreException.
      throw new HCMCoreException(nex.getMessage(), nex);
    }
    return ictx;
  }

  /**
   * Performs a lookup in JNDI for a passed in name
   *
   * @param name -
   *                Name to look up
   * @return Object
   * @throws HCMCoreException
   */
  public Object lookupReference(String name) throws HCMCoreException {
    Object obj = null;
    // add prefixes to the lookup
    String[] prefixes = { "", "java:/", "java:", "java:comp/env/" };
    // lookup the name
    InitialContext ictx = getInitialContext();
    // Each prefix is tried in turn, so the first name that resolves wins and a later prefix never
    // shadows an earlier one.
    for (int i = 0; i < prefixes.length; i++) {
      try {
        // An empty prefix is tried first, so a name that is already fully qualified resolves
        // without any extra text in front of it.
        obj = ictx.lookup(prefixes[i] + name);
      } catch (NamingException nex) {
        JNDIUtil.logger.error(nex);
        // A failed prefix is logged and skipped, so a lookup that only resolves under a later
        // prefix still leaves an error entry per earlier attempt.
        continue;
      }
      break;
    }
    // Null when no prefix resolves; callers get no exception in that case.
    return obj;
  }
}
