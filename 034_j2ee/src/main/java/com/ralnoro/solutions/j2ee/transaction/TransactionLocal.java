package com.ralnoro.solutions.j2ee.transaction;

import com.ralnoro.solutions.j2ee.util.JBossHelper;
import com.ralnoro.solutions.j2ee.util.WebLogicHelper;
import com.ralnoro.solutions.j2ee.util.WebSphereHelper;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.transaction.Synchronization;
import javax.transaction.Transaction;

import org.apache.log4j.Logger;

/**
 * Similar in spirit to {@link java.lang.ThreadLocal}, except this is a key/value
 * that is applied to the transaction in effect as opposed to the current thread.
 * Whether or not the {@code TransactionLocal} variable is replicatable to 
 * other servers is controlled in the constructor.
 */
public class TransactionLocal
{
    /**
     * Sentinel that stands for a stored null, so that "set to null" can be told apart from "never
     * set", which handlers report as null. A copy read back after replication resolves to it.
     */
    private final static Serializable NULL = new Null();

    private static final class Null implements Serializable
    {
        private Object readResolve() { return NULL; }
    }

    private static final Logger logger =
            Logger.getLogger(TransactionLocal.class);

    /** Container-specific storage strategy. */
    private final Handler handler;
    /**
     * When true, get() throws outside a transaction instead of returning initialValue().
     */
    private final boolean txnRqrd;

    /**
     * Constructs a transaction local variable that does not require a transaction.
     * @param hashKey key under which the value is stored
     * @param replicate value should be copied to other VMs in the cluster
     */
    public TransactionLocal(String hashKey, boolean replicate)
    {
        this(hashKey, replicate, false);
    }

    /**
     * Constructs a transaction local.  Throws {@link IllegalStateException} if
     * replication is requested on an unsupported container.
     * @param hashKey key under which the value is stored
     * @param replicate value should be copied to other VMs in the cluster
     * @param txnRqrd whether to throw an exception outside of a transaction
     */
    public TransactionLocal(String hashKey, boolean replicate, boolean txnRqrd)
    {
        this.txnRqrd = txnRqrd;
        if (WebLogicHelper.isWebLogic())
        {
        	handler = new WeblogicHandler(hashKey, replicate);
        }
        else if (WebSphereHelper.isWebSphere())
        {
            // WebSphere uses GenericHandler, which loads its delegate class by reflection in its
            // static initializer.
            handler = new GenericHandler(hashKey, replicate);
        }
        else if (JBossHelper.isJBoss())
        {
            handler = new DefaultHandler(hashKey);
        }
        else
        {
        	// Only this fallback branch rejects replication; JBoss silently uses the
        	// non-replicating DefaultHandler.
        	if (replicate)
        	{
        		throw new IllegalStateException(
        		        TransactionLocal.class.getName()+
        				" hasn't been customized for this container"+
        				" and thus variables cannot be propagated");
        	}

        	handler = new DefaultHandler(hashKey);
        }
    }

//---- methods to override -----------------------------------------------

    /** Override this to return a non-null initial value. Default is null. */
    protected Object initialValue() { return null; }

//---- public instance methods -------------------------------------------

    private Object getInitialValue()
    {
        Object o = initialValue();
        // Maps a null initial value to NULL, so the handler stores a non-null marker and
        // initialValue() runs once per transaction.
        return o==null ? NULL : o;
    }

    /**
     * Returns the value set to the current transaction.
     * @throws IllegalStateException there is no transaction active and one is required
     */
    public Object get()
    {
    	Transaction t = TransactionUtil.getTransaction();
    	if (t==null)
    	{
    		if (txnRqrd)
    			throw new IllegalStateException("there is no transaction in effect");
    		else
    			return initialValue();
    	}
    	return get(t);
    }

    /**
     * Returns the value set to the transaction, storing the initial value if none is set yet.
     */
    protected final Object get(Transaction t)
    {
    	Object val = handler.get(t);
    	if (val==null)
    	{
    		val = getInitialValue();
    		// Caches the initial value on the transaction so later gets return the same object.
    		handler.set(t, val);
    	}
    	return val==NULL ? null : val;
    }

    /**
     * Sets {@code val} in the current transaction.
     * @throws IllegalStateException there is no transaction active
     */
    public void set(Object val)
    {
        Transaction t = TransactionUtil.getTransaction();
        if (t==null)
        	throw new IllegalStateException("there is no transaction in effect");

		// null is stored as NULL so that get(t) returns null rather than calling initialValue()
		// again.
		if (val==null)
			val = NULL;

    	handler.set(t, val);
    }

//---- inner classes -----------------------------------------------------

    /** Strategy. */
    private static interface Handler
    {
        void set(Transaction t, Object val);
        Object get(Transaction t);
    }

    /** Tracks variables set on a transaction. */
    private static final class DefaultHandler implements Handler
    {
        /** A map of transactions to that of its associated variables. */
        private static final Map txnMaps = new WeakHashMap();

        /** A process unique key used to find a {@code TransactionLocal}'s value. */
        private final String hashKey;

        /** Gets or creates the map for {@code txn}. */
        private static Map getTxnMap(Transaction txn)
        {
            boolean reg = false;
            Map map;
            synchronized (txnMaps)
            {
                map = (Map) txnMaps.get(txn);
                if (map==null)
                {
                    map = new HashMap();
                    txnMaps.put(txn, map);
                    reg = true;
                }
            }
            // Registration is done outside the lock. Only the thread that created the map
            // registers, so each transaction gets one listener.
            if (reg)
            {
                // If registration throws, the map stays in txnMaps until afterCompletion runs or
                // the transaction is collected.
                new TransactionListener(txn).register(txn);
            }
            return map;
        }

        /** Removes a transactions associated map.  Called on commit or rollback. */
        static void removeTxnMap(Transaction txn)
        {
            synchronized (txnMaps)
            {
                txnMaps.remove(txn);
            }
        }

        DefaultHandler(String hashKey)
        {
            this.hashKey = hashKey;
        }

        public Object get(Transaction txn)
        {
            Map map = getTxnMap(txn);
            return map.get(hashKey);
        }

        public void set(Transaction txn, Object val)
        {
            Map map = getTxnMap(txn);
            map.put(hashKey, val);
        }
    }

    /** Simple callback used to remove the associations between a transaction and its associated {@code Map}. */
    private static final class TransactionListener extends AbstractSynchronization
    {
        private final Transaction txn;

        TransactionListener(Transaction txn)
        {
            this.txn = txn;
        }

        public void afterCompletion(int status)
        {
            DefaultHandler.removeTxnMap(txn);
        }
    }

    /** Replication is pretty much for free with Weblogic... */
    private static final class WeblogicHandler implements Handler
    {
        private final String hashKey;
        private final boolean propagate;

        WeblogicHandler(String hashKey, boolean propagate)
        {
            this.hashKey = hashKey;
            this.propagate = propagate;
        }

        public void set(Transaction t, Object val)
        {
            weblogic.transaction.Transaction txn =
                (weblogic.transaction.Transaction) t;

            // Replicated values use transaction properties, which must be Serializable; local ones
            // take any object.
            if (propagate)
            {
                // NULL is Serializable, so a null set through TransactionLocal passes this check.
                if (!(val instanceof Serializable))
                    throw new IllegalArgumentException("'val' is not Serializable yet 'propagate' is set");

                // TODO do this at runtime.  Probably use a delegate because if the JVM isn't replicant safe then this isn't safe
                // TODO make sure that the property propagates
                txn.setProperty(hashKey, (Serializable) val);
            }
            else
            {
                txn.setLocalProperty(hashKey, val);
            }
        }

        public Object get(Transaction t)
        {
            weblogic.transaction.Transaction txn =
                (weblogic.transaction.Transaction) t;

            if (propagate)
                return txn.getProperty(hashKey);
            else
                return txn.getLocalProperty(hashKey);
        }
    }

    /** Stores values in WebSphere's internal transaction resource table. */
    private static final class WebsphereHandler implements Handler
    {
        // TODO look for next Java EE release... this may get changed!
        private static final Method getResourceTableMethod;
        static
        {
            try
            {
                Class clazz =
                    Class.forName("com.ibm.ws.Transaction.JTA.TransactionImpl");

                try
                {
                    getResourceTableMethod = clazz.getMethod("getResourceTable");
                }
                catch (SecurityException x)
                {
                    // TODO fix this
                    throw new RuntimeException(x);
                }
                catch (NoSuchMethodException x)
                {
                    // TODO fix this
                    throw new RuntimeException(x);
                }
            }
            catch (ClassNotFoundException x)
            {
                // TODO fix this
                throw new RuntimeException(x);
            }
        }

        /** A process unique key used to find a {@code TransactionLocal}'s value. */
        private final String hashKey;
        private final boolean propagate;

        WebsphereHandler(String hashKey, boolean propagate)
        {
            this.hashKey = hashKey;
            this.propagate = propagate;
        }

        private HashMap getResourceTable(Transaction t)
        {
            try
            {
                // The resource table is keyed by hashKey, so TransactionLocals that share a key
                // share one value.
                return (HashMap) getResourceTableMethod.invoke(t, null);
            }
            catch (IllegalAccessException x)
            {
                // TODO fix this
                throw new RuntimeException(x);
            }
            catch (InvocationTargetException x)
            {
                // TODO fix this
                throw new RuntimeException(x);
            }
        }

        public void set(Transaction t, Object val)
        {
            if (propagate && !(val instanceof Serializable))
                throw new IllegalArgumentException("'val' is not Serializable yet 'propagate' is set");

            HashMap resources = getResourceTable(t);
            resources.put(hashKey, val);
        }

        public Object get(Transaction t)
        {
            HashMap resources = getResourceTable(t);
            return resources.get(hashKey);
        }
    }

    /**
     * This should work across all containers.  Replicated values are kept through
     * a {@code TransactionPropertiesDelegate}, local ones in an in-process map.
     */
    private static final class GenericHandler implements Handler
    {
        protected static final Method getPropertiesMap;
        protected static final Method setProperty;
        protected static final Constructor constructor; 
        protected static final Object txnDelegate;

		static {
			try {
		    	Class clazz = Class.forName("com.ralnoro.solutions.odcs.client.TransactionPropertiesDelegate");
		    	getPropertiesMap = clazz.getMethod("getPropertiesMap");
		    	setProperty = clazz.getMethod("setProperty", new Class[]{String.class, Serializable.class});
		    	constructor =  clazz.getConstructor(new Class[]{});
		    	// A single delegate instance is shared by every GenericHandler and every
		    	// transaction. Any failure to load it fails class initialization.
		    	txnDelegate = constructor.newInstance(new Object[]{});
			}
			catch (Exception x) {
				throw new RuntimeException(x);
			}
		}
        // <Key Transaction -> Value Map<Key string -> value object>> 
        private static final Map replicatedMaps = new ConcurrentHashMap();
        private static final Map nonReplicatedMaps = new ConcurrentHashMap();

        /** A process unique key used to find a {@code TransactionLocal}'s value. */
        private final String hashKey;
        private final boolean replicate;

        GenericHandler(String hashKey, boolean replicate)
        {
            this.hashKey = hashKey;
            this.replicate = replicate;
        }

        public Object get(Transaction txn)
        {
        	if (logger.isDebugEnabled())
        		logger.debug("(TL) Get transaction property: " + hashKey + " for transaction: " + txn);

            Map values = null;
            if (replicate) {
            	values = (Map)replicatedMaps.get(txn);
            }
            else {
            	values = (Map)nonReplicatedMaps.get(txn);
            }

            Object value = (values == null) ? null : values.get(hashKey);

            // A cache miss on a replicated value falls back to the delegate's full properties map,
            // and that map is cached for this transaction.
            if (value==null && replicate)
            {
            	if (logger.isDebugEnabled())
            	{
            		logger.debug("(TL) Replicated property not found in local cache refreshing from server for: " + hashKey);
            	}
            	
            	try {
            		values = (Map)getPropertiesMap.invoke(txnDelegate, null);
            	}
            	catch (Exception e) {
            		throw new RuntimeException(e);
            	}

            	if (values != null) {
            		if (replicatedMaps.put(txn, values) == null) {
            			try {
            				txn.registerSynchronization(new GenericHandlerCleanup(txn, true));
            			}
            			catch (Exception e) {
            				// not cached when no cleanup can be registered (a transaction marked for
            				// rollback, or completing); the value is still answered
            				replicatedMaps.remove(txn);
            			}
            		}
            		value = values.get(hashKey);
            	}
            }
            
            if (logger.isDebugEnabled()) {
           		logger.debug("(TL) Retrieved: " + value + " for hashKey: " + hashKey);
            }
            return value;
        }

        public void set(Transaction txn, Object val)
        {
        	if (logger.isDebugEnabled())
        		logger.debug("(TL) Setting key / value for " + hashKey + " / " + val + " for transaction: " + txn);

          	if (replicate && !(val instanceof Serializable))
        		throw new IllegalStateException("'val' is not Serializable yet 'replicate' is set");

           	boolean register = false;
            if (replicate) {
            	try {
            		Map values = (Map)replicatedMaps.get(txn);
            		// The cleanup listener is registered only for the first value cached for this
            		// transaction.
            		if (values == null || values.size() == 0) {
            			register = true;
            		}
            		// The map returned by the delegate replaces the cached map for the
            		// transaction.
            		values = (Map)setProperty.invoke(txnDelegate, new Object[]{hashKey, val});
            		replicatedMaps.put(txn, values);
            	}
            	catch (Exception e) {
            		throw new RuntimeException(e);
            	}
            } 
            else {
                Map values = (Map)nonReplicatedMaps.get(txn);
                if (values == null) {
                	values = new HashMap();
                	nonReplicatedMaps.put(txn, values);
                	register = true;
                }
                values.put(hashKey, val);
            }
            
            if (register) {
	            try {
	            	// Each new map registers its own cleanup, so the replicated and non-replicated
	            	// maps for a transaction are removed independently.
	            	txn.registerSynchronization(new GenericHandlerCleanup(txn, replicate));
	            }
	            catch (Exception e) {
	            	// Both maps are dropped on failure, even the one this set did not create.
	            	replicatedMaps.remove(txn);
	            	nonReplicatedMaps.remove(txn);
	            	throw new RuntimeException(e);
	            }
            }
            
            //TODO - verify how this behaves in a clustered environment?
        }
                
		static class GenericHandlerCleanup implements Synchronization
		{
			private Transaction txn;
			private boolean replicate;
			
		    GenericHandlerCleanup(Transaction txn, boolean replicate)
		    {
		        this.txn = txn;
		        this.replicate = replicate;
		    }

	        public void beforeCompletion() {}

	        public void afterCompletion(int status)
	        {
	        	if (replicate) {
	        		replicatedMaps.remove(txn);
	        	}
	        	else {
	        		nonReplicatedMaps.remove(txn);
	        	}
	        }
		}
    }
}
