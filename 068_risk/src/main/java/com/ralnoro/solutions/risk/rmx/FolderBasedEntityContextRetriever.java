/*
 * Builds, for the session's user, the list of entity contexts the user may use. It walks every
 * subfolder under a configured root folder in the information service and keeps those the user may
 * Read, Write or Administer. getEntitiesForUser resolves the root and runs the recursive collect.
 * For each permitted folder, collect reuses the user's cached UserEntityContext or gets a new
 * entityContext bean, then trims its capabilities to the folder's rights. The finished map
 * replaces the user's cache entry, and the retriever registers as a session listener so the cache
 * is dropped when the user has no sessions left. setRootFolder must be called before any lookup.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.ApplicationCapabilitiesRetriever;
import com.ralnoro.risk.common.Capability;
import com.ralnoro.risk.common.NotificationLevel;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.RiskSessionListener;
import com.ralnoro.risk.common.RiskUser;
import com.ralnoro.risk.common.foundation.FoundationHelper;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class FolderBasedEntityContextRetriever implements
        EntityContextRetriever, ApplicationContextAware, RiskSessionListener {
    private ApplicationContext _applicationContext;
    /**
     * Cache of the last walk's result per user. It is wrapped as a synchronized map because walks
     * for different users lock different RiskUser objects and can reach it at the same time.
     * Entries are replaced whole by getEntitiesForUser and removed by sessionDestroyed.
     */
    private Map<RiskUser, Map<EntityContext, UserEntityContext>> _entitiesByUser = Collections.synchronizedMap(new HashMap<RiskUser, Map<EntityContext, UserEntityContext>>());
    private String _rootFolder = null;
    private InformationServiceInterface _informationService;
    private ApplicationCapabilitiesRetriever _applicationCapabilitiesRetriever;
    private EntityContextFactory _entityContextFactory;
    
    private Logger log = Logger.getLogger(FolderBasedEntityContextRetriever.class);
    
    /**
     * Depth-first walk over all descendants, not only direct children. If the factory returns
     * equal contexts for two folders with the same name, put keeps the one met later in traversal
     * order.
     */
    private void collect(RiskSession session, List<Capability> applicationCapabilities, 
    		FolderInterface folder, Map<EntityContext, UserEntityContext> collection) throws Exception {

    	List subfolders = folder.getSubfolders();
    	for (int i = 0; i < subfolders.size(); i++) {
    		FolderInterface subfolder = (FolderInterface)subfolders.get(i);
    		// These permission names are the same strings that refreshCapabilitiesForEntity
    		// matches against capability action types.
    		boolean canRead = subfolder.isAuthorized("Read");
    		boolean canWrite = subfolder.isAuthorized("Write");
    		boolean canAdminister = subfolder.isAuthorized("Administer");
    		if (canRead || canWrite || canAdminister) {
    			String entityName = subfolder.getName();
    			EntityContext entityContext = _entityContextFactory
                        .contextForEntity(entityName);
    			UserEntityContext userEntityContext = getEntityContextForUser(session, applicationCapabilities, entityContext, canRead, canWrite, canAdminister);
    			collection.put(entityContext, userEntityContext);
    		}
    		// The recursion sits outside the permission check, so folders below a folder the user
    		// cannot access are still examined and collected.
    		collect(session, applicationCapabilities, subfolder, collection);
    	}
    }
    
    public List<UserEntityContext> getEntitiesForUser(RiskSession session)
            throws Exception {
        // Precondition: setRootFolder must have been called first, otherwise the lookup fails here
        // before touching any service.
        if (_rootFolder == null) {
            throw new IllegalStateException("entity group name has not been set");
        }

        RiskUser user = session.getUser();
        
        // Locking on the user object serializes concurrent lookups for the same user and keeps
        // them from overlapping with sessionDestroyed's cleanup.
        synchronized (user) {
            // Fetched once per call and passed down, so every folder filters the same capability
            // list.
            List<Capability> applicationCapabilities = _applicationCapabilitiesRetriever
                    .getApplicationCapabilitiesForUser(session, true);

            // gather the folders that represent entity groups, check each user's
            // security to ensure that they are allowed to see / use it
            UserContextInterface uci = FoundationHelper.getUserContext(session);
            PathUrl path = new PathUrl(_rootFolder);
            FolderInterface rootFolder = (FolderInterface)_informationService.getObjectByPath(uci, path);

            if (rootFolder == null) {
                throw new Exception("Root folder " + _rootFolder + " not found.");
            }
            
            // Without a comparator, TreeMap requires EntityContext keys to be Comparable. The
            // returned list follows that sorted order.
            Map<EntityContext, UserEntityContext> entityGroupsUserBelongsTo = new TreeMap<EntityContext, UserEntityContext>();
            collect(session, applicationCapabilities, rootFolder, entityGroupsUserBelongsTo);

            // Stored only after the walk finishes, so getEntityContextForUser still reads the
            // previous map during collect. Entities the user has lost access to drop out here.
            _entitiesByUser.put(session.getUser(), entityGroupsUserBelongsTo);
            session.addSessionListener(this);
            // A copy, so callers cannot change the cached map through the returned list.
            return new ArrayList<UserEntityContext>(
                    entityGroupsUserBelongsTo.values());
        }
        
    }

    /**
     * Reuses the context object cached for this user and entity if there is one, so the object
     * stays the same across calls. Otherwise it takes the bean named entityContext from the Spring
     * context and points it at the entity. Either way the capabilities are recomputed.
     */
    private UserEntityContext getEntityContextForUser(RiskSession session,
            List<Capability> applicationCapabilities, EntityContext entity, boolean canRead, boolean canWrite, boolean canAdminister)
            throws Exception {
        UserEntityContext context = null;
        RiskUser user = session.getUser();
        if (_entitiesByUser.containsKey(user)) {
            Map<EntityContext, UserEntityContext> entityContexts = _entitiesByUser.get(user);
            if (entityContexts.containsKey(entity)) {
                context = entityContexts.get(entity);
            }
        }
        
        if (context == null) {
            context = (UserEntityContext) _applicationContext
                    .getBean("entityContext");
            context.setContext(entity);
        }

        refreshCapabilitiesForEntity(session, applicationCapabilities, context, canRead, canWrite, canAdminister);
        
        return context;
    }

    /**
     * The rights form a ladder: Write implies Read, and Administer implies both. Example: a folder
     * with only Write keeps the Read and Write capabilities and drops Administer ones.
     * Capabilities with any other action type are never kept.
     */
    private void refreshCapabilitiesForEntity(RiskSession session,
            List<Capability> applicationCapabilities,
            UserEntityContext context, boolean canRead, boolean canWrite, boolean canAdminister)
            throws Exception {
        List<Capability> capabilitiesValidForEntity = new ArrayList<Capability>();

        for (Capability capability : applicationCapabilities) {
            String type = capability.getActionType();

            if ("Read".equals(type)) {
            	if(canRead | canWrite | canAdminister) {
                	capabilitiesValidForEntity.add(capability);
            	}
            } else if ("Write".equals(type)) {
            	if(canWrite | canAdminister) {
            		capabilitiesValidForEntity.add(capability);
            	}
            } else if ("Administer".equals(type)) {
            	if(canAdminister) {
            		capabilitiesValidForEntity.add(capability);
            	}
            }
        }

        // Replaces the context's whole list. A cached context shared with earlier results sees the
        // new list too.
        context.setCapabilities(capabilitiesValidForEntity);
    }

    public void setApplicationContext(ApplicationContext applicationContext)
            throws BeansException {
        _applicationContext = applicationContext;
    }

    public void setRootFolder(String folder) {
        _rootFolder = folder;
    }

    public void setInformationService(
            InformationServiceInterface informationService) {
        _informationService = informationService;
    }

    public void setApplicationCapabilitiesRetriever(
            ApplicationCapabilitiesRetriever retriever) {
        _applicationCapabilitiesRetriever = retriever;
    }

    // session listener methods. if last session for a user ends, clean
    // up their entity group list map
    public void sessionDestroyed(RiskSession session) {
        // The cache is keyed by the RiskUser shared by all the user's sessions, so it is kept
        // while any session remains. The listener is removed from this session either way.
        RiskUser user = session.getUser();
        
        synchronized (user) {
            List<RiskSession> sessions = user.getSessions();
            if (sessions.size() < 1) {
                log.debug("No more sessions for this user left, clearing entity context cache");
                _entitiesByUser.remove(user);
            }
        }
        
        session.removeSessionListener(this);
    }

    public void sessionWillBeDestroyed(RiskSession session, NotificationLevel level) {
    }

    public UserEntityContext getEntityByName(RiskSession session, String entityName)
            throws Exception {
    	
    	// Runs a full folder walk on every call. It then matches names case-insensitively, returns
    	// the first match in sorted order, and throws IllegalArgumentException when nothing
    	// matches.
    	List<UserEntityContext> entities = getEntitiesForUser(session);
    	for (UserEntityContext context : entities) {
			if (context.getName().equalsIgnoreCase(entityName)) {
				return context;
			}
		}
    	throw new IllegalArgumentException("invalid entity name");
    }
    
    public void setEntityContextFactory(EntityContextFactory factory) {
        _entityContextFactory = factory;
    }
}
