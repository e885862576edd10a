package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.data.CacheUpdateFactory;
import com.ralnoro.solutions.odcs.ejb.interfaces.CacheUpdateManagerInterface;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * An EJB for dispatching cache update events.
 */

@Scope("singleton")
@Service("odcs.cacheUpdateManagerService")
@Transactional(propagation = Propagation.NOT_SUPPORTED, rollbackFor = { java.lang.Exception.class })
public class CacheUpdateManagerBean 
        extends ODCSBaseBean 
        implements CacheUpdateManagerInterface {

    private static final long 	serialVersionUID 	= 1L;
    private static final Logger logger 				= Logger.getLogger(CacheUpdateManagerBean.class);
    
    /**
     * Constructs an instance.
     *
     */
    public CacheUpdateManagerBean() {

		super();
        
    }
    
    /**
     * Fires cache update events through the cache update factory.
     * 
     * @param name the name of the publisher
     * @param buffer the events
     */
    public void fireEvents(String name, 
			List buffer) {
    	
    	// The class is marked NOT_SUPPORTED, so any caller transaction is suspended here and the
    	// events are dispatched outside it. A rollback of the caller therefore does not undo this
    	// dispatch; rollbackEvents exists for that case.
    	CacheUpdateFactory.getInstance().fireEvents(name, buffer);
    	
    }
    
    /**
     * Fires cache rollback events through the cache update factory.
     * 
     * @param name the name of the publisher
     * @param buffer the events
     */
    public void rollbackEvents(String name, 
			List buffer) {
    	
    	// Also runs with any caller transaction suspended, so the rollback dispatch is not lost if
    	// the caller's transaction is itself rolling back.
    	CacheUpdateFactory.getInstance().rollbackEvents(name, buffer);
    	
    }

}
