package com.ralnoro.solutions.j2ee.naming;

import com.ralnoro.solutions.framework.config.locator.BindException;
import com.ralnoro.solutions.framework.config.locator.BindInterface;
import com.ralnoro.solutions.framework.config.locator.LookupException;
import com.ralnoro.solutions.j2ee.util.WebLogicHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

/**
 * Base implementation of the {@link BindInterface} interface.
 */
public class JNDISupport implements BindInterface {

	private final Logger logger = Logger.getLogger(getClass());

	/**
	 * Names recorded by successful bind calls, in call order; clear() unbinds them all. Entries
	 * are never removed, so a name bound twice is unbound twice.
	 */
	private List boundNames;

	/** Construct a new instance. */
	public JNDISupport() {
		boundNames = new ArrayList();
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.framework.config.locator.BindInterface#bind(java.lang.String, java.lang.Object)
	 */
	public void bind(String name, Object value) throws BindException {
		bind(name, value, true);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.framework.config.locator.BindInterface#bind(java.lang.String, java.lang.Object, boolean)
	 */
	public void bind(String name, Object value, boolean replicate)
			throws BindException {
		if (name == null) {
		    throw new IllegalArgumentException("You must specify a name to bind to JNDI");
		}

		Context context = null;
		try {
			// The environment is chosen by the full name, and replicate=false only changes the
			// properties on WebLogic.
			context = createInitialContext(name, replicate);
			List paths = new ArrayList();
			// Splits "a/b/c" into paths [a, b] and entry name c; each path level is looked up, or
			// created if missing, before the entry is bound.
			String entryName = getPaths(name, paths);
			for (Iterator it = paths.iterator(); it.hasNext(); ) {
			    String path = (String) it.next();
			    try {
			        context = (Context) context.lookup(path);
			    } catch (NameNotFoundException ex) {
			        context = context.createSubcontext(path);
			    }
			}
			logger.info("Binding object to " + name);
			// A null value makes the entry an empty subcontext rather than binding null.
			if (value == null) {
				context.createSubcontext(entryName);
			}
			else {
				// rebind replaces any existing binding under the entry name instead of failing.
				context.rebind(entryName, value);
			}
		}
		catch (NamingException ne) {
            ne.printStackTrace();
            Throwable cause = ne.getCause();
            if (cause != null) {
                cause.printStackTrace();
            }
			throw new BindException(ne);
		}
		finally {
			// Context here is the last subcontext walked to, not the initial context, so only that
			// one is closed.
			close(context);
		}
		// Reached only when no NamingException was thrown, so failed binds are not tracked.
		boundNames.add(name);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.framework.config.locator.BindInterface#unbind(java.lang.String)
	 */
	public void unbind(String name) throws BindException {
		Context context = null;
		try {
			context = createInitialContext(name);
			logger.info("Unbinding object from " + name);
			// Unbinds the full name from the initial context; the subcontexts created by bind are
			// left in place.
			context.unbind(name);
		}
		catch (NamingException ne) {
			throw new BindException(ne);
		}
		finally {
			close(context);
		}
	}

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.framework.config.locator.BindInterface#lookupReference(java.lang.String)
     */
	public Object lookupReference(String name) throws LookupException {
		Object o = null;
		// Tried in this order; the first lookup that neither throws nor returns null wins.
		String[] prefix = {"", "java:/", "java:comp/env/"}; //default is no prefix
		Context context = null;

		try {
			context = createInitialContext(name);

			// Try various prefixes if we don't get a match without one
			for (int i=0; i < prefix.length; i++) {

				try {
					if (logger.isDebugEnabled())
						logger.debug("Performing JNDI lookup for [" + name + "].");
					// A lookup that returns null does not break the loop, so the next prefix is
					// still tried.
					o = context.lookup(prefix[i] + name);
				}
				catch (NamingException ex) {
					//keep trying
					continue;
				}

				break;
			}

			// Null here means every prefix either threw or returned null.
			if (o==null) {
				throw new LookupException("JNDI Object [" + name + "] not found as reference.");
			}

			return o;

		}
		catch (NamingException ne) {
			throw new LookupException(ne);
		}
		finally {
			close(context);
		}

	}

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.framework.config.locator.BindInterface#lookup(java.lang.String)
     */
    public Object lookup(String name) throws LookupException {
        Object obj = null;
        Context context = null;
        try {
            context = createInitialContext(name);

            if (logger.isDebugEnabled())
                logger.debug("Performing JNDI lookup for [" + name + "].");
            obj = context.lookup(name);

            // A null result is reported as not found, the same as a missing name.
            if (obj==null) {
                // TODO make this some other exception
                throw new LookupException("JNDI Object [" + name + "] not found.");
            }

        }
        catch (NamingException ne) {
            throw new LookupException(ne);
        }
        finally {
            close(context);
        }
        
        return obj;
    }

	/**
	 * Lookup the specified object from a JNDI context.
	 * @param environmentName the name of the environment to use when creating the context 
	 * @param name the index into the JNDI context
	 * @return Object the object from the context
	 */
	public Object lookup(String environmentName, String name) throws LookupException {
		Object obj = null;
		Context context = null;
		try {
			if (logger.isDebugEnabled())
				logger.debug("Creating context for [" + environmentName + "].");
			// The environment comes from environmentName, while the lookup itself uses name.
			context = createInitialContext(environmentName);

			if (logger.isDebugEnabled())
				logger.debug("Performing JNDI lookup for [" + name + "].");
			obj = context.lookup(name);
			
			if (obj==null) {
				//TODO make this some other exception
			    throw new LookupException("JNDI Object [" + name + "] not found.");
			}

		}
		catch (NamingException ne) {
			throw new LookupException(ne);
		}
		finally {
			close(context);
		}
		return obj;
	}

    public void clear() throws BindException {
        // A failing unbind throws out of the loop and leaves the remaining names bound.
        for (Iterator it = boundNames.iterator(); it.hasNext(); ) {
            String next = (String) it.next();
            unbind(next);
        }
    }

    /**
	 * Breaks up the name to its constituent paths and the entry name.
	 * @param name to be broken up
	 * @param paths is filled with the paths without the entry name
	 * @return the entry name
	 */
	protected String getPaths(String name, List paths) {
	    // Empty segments are skipped, so "/a//b" gives paths [a] and entry b. A name with no
	    // non-slash character throws NoSuchElementException from the final nextToken.
	    StringTokenizer st = new StringTokenizer(name, "/");
	    int count = st.countTokens();
	    -- count;
	    for (int i = 0; i < count; ++i) {
	        String p = st.nextToken();
	        paths.add(p);
	    }
	    return st.nextToken();
	}

	/**
	 * Returns the {@link Logger} for sub-classes.
	 * @return {@link Logger}
	 */
	protected Logger getLogger() {
	    return logger;
	}
	
	/** Creates an {@link InitialContext} object. */
	private InitialContext createInitialContext(String name) throws NamingException {
        Properties props = EnvironmentFactory.getInstance().getEnvironment(name);
		InitialContext context = new InitialContext(props);
		return context;
	}
	
	/** Creates an {@link InitialContext} object. */
	private InitialContext createInitialContext(String name, boolean replicate) throws NamingException {
        Properties props = EnvironmentFactory.getInstance().getEnvironment(name);
        // The shared properties are cloned before the flag is added, so the environment returned
        // by EnvironmentFactory is never changed.
        if (!replicate && WebLogicHelper.isWebLogic()) {
            props = (Properties) props.clone();
            props.put("weblogic.jndi.replicateBindings", "false"); 
        }
		InitialContext context = new InitialContext(props);
		return context;
	}
	
	private void close(Context context) {
		try {
			if (context != null) {
				context.close();
			}
		}
		catch (NamingException e) {
			// A failed close is only logged, so it never hides the result or the exception of the
			// calling method.
			logger.warn("Unable to close InitialContext", e);
		}
	}
}
