/*
 * Keeps an in-memory catalogue of business entities read from an entity table (a SAS dataset, or a
 * CSV fallback) under every base date of every federated area, and answers lookups and per-user
 * access checks against it. start() loads the full catalogue once and then subscribes to
 * landing-area and refresh events; onNotify passes those events to refreshEntities, which appends
 * only entities whose id and base date are not yet known. Access checks resolve the user through
 * UserManager, test role names built from an action prefix plus the entity id, and fall back to
 * the group parent chain found by getParentEntity. Loading and refreshing synchronize on the
 * service instance, while readers iterate the copy-on-write list without locking.
 */
package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.mid.Startup;
import com.ralnoro.solutions.risk.irm.server.core.publish.Subscriber;
import com.ralnoro.solutions.risk.irm.server.core.publish.SubscriberEvent;
import com.ralnoro.solutions.risk.irm.server.membership.UserInfo;
import com.ralnoro.solutions.risk.irm.server.membership.UserManager;
import com.ralnoro.solutions.risk.irm.server.model.BaseDate;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntity;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntityRole;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.platform.PlatformConnection;
import com.ralnoro.solutions.risk.irm.server.rest.model.UserData;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BusinessEntityService implements Startup, Subscriber {
    private final static Logger Logger = LogManager.getLogger(BusinessEntityService.class);

    /**
     * Code value read from the ENTITY_ROLE_CD column, and an alias accepted by
     * toEntityRoleOrdinal; both map to GROUP_SOLO.
     */
    public static String ENTITY_ROLE_BOTH = "BOTH";
    private static String ENTITY = "entity";
    /**
     * Library name assigned to the base-date folder when a SAS dataset is read; it is cleared
     * again after each load, while WORK (used after a CSV import) is neither assigned nor cleared.
     */
    private static String ENTITY_LIBNAME = "dfaglbl2";
    private static String WORK_LIBNAME = "WORK";

    private static String ENTITY_ID = "ENTITY_ID";
    private static String ENTITY_NM = "ENTITY_NM";
    private static String ENTITY_ROLE_CD = "ENTITY_ROLE_CD";
    private static String GROUP_ID = "GROUP_ID";

    private static String ENTITY_ACTION_DELETE = "delete";
    private static String ENTITY_ACTION_PUBLISH = "publish";

    /**
     * Role names are built as prefix, space, id, or prefix, space, role type, space, id; for
     * example, "IRM: Access Entity E1" grants plain access to entity E1.
     */
    public static final String ROLE_IRM_ACCESS_ENTITY_PREFIX = "IRM: Access Entity";
    public static final String ROLE_IRM_ACCESS_ENTITY_SOLO_PREFIX = "IRM: Access Entity Solo";
    public static final String ROLE_IRM_ACCESS_ENTITY_GROUP_PREFIX = "IRM: Access Entity Group";
    private static final String ROLE_IRM_PUBLISH_ENTITY_PREFIX = "IRM: Publish Entity";
    private static final String ROLE_IRM_DELETE_ENTITY_PREFIX = "IRM: Delete Entity";
    /**
     * Checked as a user capability, and also used by getExoUsers as a key in the caller's
     * entity-to-users map.
     */
    public static String CAPABILITY_IRM_ACCESS_ALL_ENTITIES = "IRM Access All Entities";
    
    /**
     * Copy-on-write, so lookups can iterate without locking while loadEntities and refreshEntities
     * change the list under the instance lock.
     */
    private List<BusinessEntity> _businessEntities = new CopyOnWriteArrayList<BusinessEntity>();

    /**
     * Within this class it is filled only in the constructor, with the three default role types.
     */
    private List<BusinessEntityRole> _businessEntityRoles = new ArrayList<BusinessEntityRole>(); 
    
    private boolean _initialized = false;
    
    /**
     * Entity ids are unique per base date: the same id may appear under
     * different base dates.
    */
    
    private Pattern _validIdPattern;
    
    public BusinessEntityService() {
        // Default roles
        _businessEntityRoles.add(new BusinessEntityRole(BusinessEntityRole.RoleType.SOLO));
        _businessEntityRoles.add(new BusinessEntityRole(BusinessEntityRole.RoleType.GROUP));
        _businessEntityRoles.add(new BusinessEntityRole(BusinessEntityRole.RoleType.GROUP_SOLO));
        
        // Matches any single character that is not a letter, digit or underscore; isValidEntityId
        // rejects an id as soon as one such character is found, so "ent_01" passes and "ent-01"
        // fails.
        _validIdPattern = Pattern.compile("[^a-z0-9_]", Pattern.CASE_INSENSITIVE);
    }
    
    /**
     * Linear scan; returns the first entity whose key (the hash-derived value set in loadEntities)
     * matches, or null.
     */
    public BusinessEntity getEntity(long entityKey) {
        BusinessEntity entity = null;
        for (BusinessEntity item : _businessEntities) {
                if (item.getKey() == entityKey) {
                    entity = item;
                    break;
                }
        }
        return entity;
    }
    
    
    /**
     * Ids are compared case-insensitively. Without a base date, the first id match in any area
     * wins. With a base date, it must match too, and the area is compared only when one is given.
     * Example: E1 stored under BD1/FA1 and BD2/FA2; (e1, null, BD2) returns the FA2 entry, and
     * (E1, FA1, BD2) returns null.
     */
    public BusinessEntity getEntity(String entityId, String fedratedAreaId, String baseDate) {
        if (!StringUtils.isNotEmpty(entityId))
            return null;
        BusinessEntity entity = null;
        
        for (BusinessEntity item : _businessEntities) {
            if (StringUtils.isEmpty(item.getId()))
                continue;
            if (item.getId().equalsIgnoreCase(entityId)) {
                // Without a base date, the first id match wins
                if (!StringUtils.isNotEmpty(baseDate)) {
                    entity = item;
                    break;
                }
                
                if (!StringUtils.equalsIgnoreCase(item.getBaseDate(), baseDate))
                    continue;

                if (!StringUtils.isNotEmpty(fedratedAreaId)) {
                    entity = item;
                    break;
                }
                
                if (StringUtils.equalsIgnoreCase(item.getFederatedAreaId(), fedratedAreaId)) {
                    entity = item;
                    break;
                }
                                            
            }
        }
        return entity;
    }
    
    /**
     * Returns copies produced by hasEntityAccess, not the stored objects; a copy reached through a
     * SOLO role has its role narrowed to SOLO.
     */
    public List<BusinessEntity> getEntities(String userId) {
        List<BusinessEntity> entities = new ArrayList<BusinessEntity>();
        for (BusinessEntity entity : _businessEntities) {
            BusinessEntity accessEntity = hasEntityAccess(userId, entity, null);
            if (accessEntity != null) {
                entities.add(accessEntity);
            }
        }
        return entities;
    }
    
    /**
     * Searches only the three default roles created in the constructor; returns null when no key
     * matches.
     */
    public BusinessEntityRole getEntityRole(long entityRoleKey) {
        BusinessEntityRole role = null;
        for (BusinessEntityRole item : _businessEntityRoles) {
            if (item.getKey() == entityRoleKey) {
                    role = item;
                    break;
            }
    }
        return role;
    }

    public BusinessEntityRole getEntityRole(String entityRoleId) {
        if (!StringUtils.isNotEmpty(entityRoleId))
            return null;
        BusinessEntityRole role = null;
        for (BusinessEntityRole item : _businessEntityRoles) {
            if (item.getId() != null && item.getId().equalsIgnoreCase(entityRoleId)) {
                    role = item;
                    break;
            }
        }
        return role;
    }
   
    /**
     * Case-insensitive match against the role type names, with "BOTH" also mapping to GROUP_SOLO;
     * anything else yields UNKNOWN's ordinal. role must not be null, since equalsIgnoreCase is
     * called on it.
     */
    public int toEntityRoleOrdinal(String role) {
        int value = BusinessEntityRole.RoleType.UNKNOWN.ordinal();
        if (role.equalsIgnoreCase(BusinessEntityRole.RoleType.SOLO.toString())) {
            value = BusinessEntityRole.RoleType.SOLO.ordinal();
        } else if (role.equalsIgnoreCase(BusinessEntityRole.RoleType.GROUP.toString())) {
            value = BusinessEntityRole.RoleType.GROUP.ordinal();
        } else if (role.equalsIgnoreCase(BusinessEntityRole.RoleType.GROUP_SOLO.toString()) || role.equalsIgnoreCase(ENTITY_ROLE_BOTH)) {
            value = BusinessEntityRole.RoleType.GROUP_SOLO.ordinal();
        }
        return value;
    }
    
    /**
     * Loads before subscribing, so refresh events always add to an already loaded list. Once the
     * flag is set, repeated calls do nothing; after stop() clears it, a later start() reloads and
     * registers both subscriptions again.
     */
    public void start(){
        synchronized (this) {
            if (!_initialized) {
                Logger.info("Starting BusinessEntityService...");
                loadEntities();
                ComputationServerEngine.getInstance().getPublisher().addSubscriber(this, "LANDING_AREA_UPDATED");
                ComputationServerEngine.getInstance().getPublisher().addSubscriber(this, "ENTITIES_REFRESH");
                Logger.info("Started BusinessEntityService...");
            }
        }
        _initialized = true;
    }

    /**
     * Only clears the flag; the loaded entities and the event subscriptions stay in place.
     */
    public void stop() {
        synchronized (this) {
            if (_initialized) {
                _initialized = false;
                Logger.info("Stopped BusinessEntityService.");
            }
        }
    }

    public boolean isStarted() {
        return _initialized;
    }

    /**
     * Resolves the id to the first entity with that id in any base date or area, then performs the
     * plain-access check.
     */
    public BusinessEntity hasEntityAccess(String userName, String entityId) {
        if (StringUtils.isEmpty(entityId))
            return null;
        return hasEntityAccess(userName, getEntity(entityId, null, null), null);
    }

    public BusinessEntity hasEntityAccess(String userName, BusinessEntity entity) {
        return hasEntityAccess(userName, entity, null);
    }
    
    /**
     * Unlike hasEntityAccess, an unknown user raises an exception here instead of yielding null.
     */
    public boolean hasAccessToAllEntities(String userName) {
        UserInfo info = UserManager.getInstance().getUser(userName);
        if (info == null) {
            throw new RuntimeException("Cannot find user " + userName + " !");
        }  
        return info.hasCapability(CAPABILITY_IRM_ACCESS_ALL_ENTITIES);
    }
    
    /**
     * Requires a delete role on the entity, either directly or through a group ancestor. A SOLO
     * roleId needs nothing more; any other roleId also needs the granted copy to be a group.
     * Access that came only through a "SOLO" role name has been narrowed to SOLO, so isGroup on it
     * is false and a group delete is refused.
     */
    public boolean hasEntityAccessDelete(String userName, String entityId, String roleId) {
        if (StringUtils.isEmpty(roleId)) {
            Logger.error("Cannot validate entity access - role id is null !");
            return false;
        }
        BusinessEntity entity = hasEntityAccess(userName, getEntity(entityId, null, null), ENTITY_ACTION_DELETE);
        if (entity == null)
            return false;
        if (roleId.equalsIgnoreCase(BusinessEntityRole.RoleType.SOLO.toString())) {
            return true; // removing only this solo entity
        }
        // delete-group
        return isGroup(entity);
    }
    
    /**
     * Same rules as hasEntityAccessDelete, using the publish role prefix.
     */
    public boolean hasEntityAccessPublish(String userName, String entityId, String roleId) {
        if (StringUtils.isEmpty(roleId)) {
            Logger.error("Cannot validate entity access - role id is null !");
            return false;
        }
        BusinessEntity entity = hasEntityAccess(userName, getEntity(entityId, null, null), ENTITY_ACTION_PUBLISH);
        if (entity == null)
            return false;
        if (roleId.equalsIgnoreCase(BusinessEntityRole.RoleType.SOLO.toString())) {
            return true; // publishing only this solo entity
        }
        // publish-group
        return isGroup(entity);
    }
    
    /**
     * Returns the users common to all given entities, where each entity's users are widened with
     * the users of its group ancestors, plus the users stored under the all-entities capability
     * key. It mutates entityToUserMap: missing entries are created, and ancestor users are added
     * into the stored sets. Example: A has {u1,u2}, B has {u2,u3}, and B's group parent has {u1};
     * B becomes {u1,u2,u3} and the result is {u1,u2}. An empty entity map yields only the
     * capability users.
     */
    public Set<UserData> getExoUsers(Map<String,BusinessEntity> entityIdToEntityMap, Map<String, Set<UserData>> entityToUserMap) {

        Set<UserData> exoUserSet = new HashSet<UserData>();
        boolean first = true;
        
        // Intersect the users of all entities, including the users of their group parents
        for (Map.Entry<String,BusinessEntity> entry: entityIdToEntityMap.entrySet()) {
            String entityId = entry.getKey();
            Set<UserData> userSet = entityToUserMap.get(entityId);
            if (userSet == null) {
                userSet = new HashSet<UserData>();
                entityToUserMap.put(entityId, userSet);
            }
            BusinessEntity entity = entry.getValue();
            // The walk stops at the first entity already visited, so a cycle of parents ends.
            Set<String> visited = new HashSet<String>();
            // The visited set uses lowercased ids. The walk also ends when an entity has no parent
            // id or when its parent cannot be found.
            while (entity != null && entity.getParentId() != null && visited.add(StringUtils.lowerCase(entity.getId()))) { // add parent users as well
                BusinessEntity parentEntity = getParentEntity(entity);
                // A parent that is not a group adds no users, but the walk still continues above
                // it.
                if (parentEntity != null && isGroup(parentEntity)) {
                    Set<UserData> userSetAtParent = entityToUserMap.get(parentEntity.getId());
                    if (userSetAtParent != null && userSetAtParent.size() > 0) {
                        userSet.addAll(userSetAtParent);
                    }
                }
                entity = parentEntity;
            }
            // The first entity's users start the running set; each later entity narrows it.
            if (first) {
                exoUserSet.addAll(userSet);
                first = false;
            } else {
                exoUserSet.retainAll(userSet);
            }
        }
     
        // If a user has the capability IRM Access All Entities -- it has the default access to all entities
        Set<UserData> users = entityToUserMap.get(CAPABILITY_IRM_ACCESS_ALL_ENTITIES);
        if (users != null)
            exoUserSet.addAll(users);
                
        return exoUserSet;
    }
    
    /**
     * GROUP_SOLO counts as a group here and as a solo in isSolo; isGroupOnly excludes it. The
     * entity's role must be set.
     */
    public boolean isGroup(BusinessEntity entity) {
        if (entity == null)
            return false;
        
        return (entity.getRole().getType_().equals(BusinessEntityRole.RoleType.GROUP) ||
                entity.getRole().getType_().equals(BusinessEntityRole.RoleType.GROUP_SOLO));
    }
    
    public boolean isGroupOnly(BusinessEntity entity) {
        if (entity == null)
            return false;
        
        return entity.getRole().getType_().equals(BusinessEntityRole.RoleType.GROUP);
    }
    
    public boolean isSolo(BusinessEntity entity) {
        if (entity == null)
            return false;
        
        return (entity.getRole().getType_().equals(BusinessEntityRole.RoleType.SOLO) ||
                entity.getRole().getType_().equals(BusinessEntityRole.RoleType.GROUP_SOLO));
    }

    @Override
    public boolean onNotify(SubscriberEvent event) {
        
        String id = event.getID();
        Logger.debug("Received notification event: " + id);
        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        if (StringUtils.equalsIgnoreCase(id, "LANDING_AREA_UPDATED")) {
            FederatedArea fa = fileService.findFederatedArea(event.getObjectId());
            refreshEntities(fa);
        } else if (StringUtils.equalsIgnoreCase(id, "ENTITIES_REFRESH")) {
            FederatedArea fa = fileService.getFederatedArea(event.getObjectId());
            refreshEntities(fa);
        }
        return true;
    }

    // Private
    private BusinessEntity hasEntityAccess(String userName, BusinessEntity entity, String action) {
        // Returns a copy of the entity when the user holds the action's role for it, or for a
        // group ancestor, and null otherwise. Plain access is used when action is empty, and an
        // unrecognized action throws.
        if (entity == null)
            return null;
        
        String entityId = entity.getId();
        String entityRoleId = entity.getRole().getId();
        if (StringUtils.isEmpty(entityId) || StringUtils.isEmpty(entityRoleId))
            return null;
        
        // Unknown users get null here rather than an exception.
        UserInfo info = UserManager.getInstance().getUser(userName);
        if (info == null) {
            return null;
        }

        // "IRM: Access Entity ",
        // "IRM: Access Entity Group ", "IRM: Access Entity Solo ",
        BusinessEntity accessEntity = null;
        String prefix = null;
        if (StringUtils.isEmpty(action)) {
            prefix = ROLE_IRM_ACCESS_ENTITY_PREFIX;
        } else if (action.equalsIgnoreCase(ENTITY_ACTION_DELETE)) {
            prefix = ROLE_IRM_DELETE_ENTITY_PREFIX;
        } else if (action.equalsIgnoreCase(ENTITY_ACTION_PUBLISH)) {
            prefix = ROLE_IRM_PUBLISH_ENTITY_PREFIX; 
        } else {
            throw new IllegalArgumentException("Invalid action: " + action);
        }
     
        // The user with this capability, has access to all entities
        if (prefix.equalsIgnoreCase(ROLE_IRM_ACCESS_ENTITY_PREFIX) && info.hasCapability(CAPABILITY_IRM_ACCESS_ALL_ENTITIES)) {
            accessEntity = new BusinessEntity(entity);
            return accessEntity;
        }
        
        // The entity must equal one in the loaded list. Three role names are then tried in order:
        // prefix plus id, prefix plus GROUP type plus id, and prefix plus SOLO type plus id.
        for (BusinessEntity item : _businessEntities) {
                if (entity.equals(item)) {
                    if (info.isInRole(prefix + " "+ entityId)) {
                        accessEntity = new BusinessEntity(entity);
                        break;
                    } else if (info.isInRole(prefix + " "+ BusinessEntityRole.RoleType.GROUP + " " + entityId)) {
                        accessEntity = new BusinessEntity(entity);
                        break;
                    } else if (info.isInRole(prefix + " "+ BusinessEntityRole.RoleType.SOLO+ " " + entityId)) {
                        accessEntity = new BusinessEntity(entity);
                        accessEntity.setRole(BusinessEntityRole.RoleType.SOLO);
                        break;
                    }
                }
        }                  

        // Access to a group parent entity grants access to its child entities
        if (accessEntity == null) {
            BusinessEntity parent = getParentEntity(entity);
            if (parent != null) {
                // Guard against an entity that names itself or a descendant as its parent
                if (isOwnAncestor(entity)) {
                    Logger.error("Entity " + entity.getId() + " is its own group ancestor -- fix entity tables !");
                } else {        
                    BusinessEntity accessParentEntity = hasEntityAccess(userName, parent, action);
                    if (accessParentEntity != null && isGroup(accessParentEntity))
                        accessEntity = new BusinessEntity(entity);
                }
            }   
        }

        return accessEntity;
    }
    
    /**
     * Follows parents from the entity and reports true if the walk returns to the entity's own id.
     * The visited set also stops loops that do not pass through the entity: for A→B→A it returns
     * true, and for A→B→C→B it returns false.
     */
    private boolean isOwnAncestor(BusinessEntity entity) {
        Set<String> visited = new HashSet<String>();
        BusinessEntity parent = getParentEntity(entity);
        while (parent != null && visited.add(parent.getId().toLowerCase())) {
            if (StringUtils.equalsIgnoreCase(parent.getId(), entity.getId()))
                return true;
            parent = getParentEntity(parent);
        }
        return false;
    }

    /**
     * The parent must be in the same federated area, and its id is compared case-insensitively;
     * base dates are not compared, so the first entity with that id in the area wins. A missing
     * parent id or area id yields null.
     */
    private BusinessEntity getParentEntity(BusinessEntity entity) {
        if (entity == null)
            return null;

        String parentId = entity.getParentId();
        String federatedAreaId = entity.getFederatedAreaId();
        if (StringUtils.isEmpty(parentId) || StringUtils.isEmpty(federatedAreaId))
            return null;
        BusinessEntity parent = null;
        for (BusinessEntity item : _businessEntities) {
            if (item.getFederatedAreaId().equalsIgnoreCase(federatedAreaId)
                            && item.getId().equalsIgnoreCase(parentId)) {
                parent = item;
                break;
            }
        }
        return parent;

    }

    /**
     * Membership is tested with contains, which for a typical set is case-sensitive. Entities that
     * share an id across base dates or areas overwrite each other, so the last one in list order
     * is kept.
     */
    public Map<String,BusinessEntity> getEntitiesByIds(Set<String> entityIds) {
        Map<String, BusinessEntity> entityMap = new HashMap<String, BusinessEntity>(entityIds.size());
        List<BusinessEntity> allEntities = getAllEntities();
        for (BusinessEntity entity : allEntities) {
            if (entityIds.contains(entity.getId()))
                entityMap.put(entity.getId(), entity);
        }
        return entityMap;
    }
    
    /**
     * Load entities from all federated-areas and update _businessEntities
     * @return the loaded entities
     */
    private List<BusinessEntity> loadEntities() {
        // Builds the new catalogue in a local map and swaps it into the list under the lock.
        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        Map<String,BusinessEntity> map = new HashMap<String, BusinessEntity>();
        Collection<FederatedArea> fas = fileService.getFederatedAreas(true);
        synchronized(this) {
            for(FederatedArea fa: fas) {
                List<BusinessEntity> entities = loadEntities(fa);
                if (entities == null)
                    continue;
                for (BusinessEntity entity : entities) {
                    // Keyed by base date and id, so the same id under the same base date in two
                    // federated areas collapses to one entry, and the area loaded later wins. For
                    // example, both map to "BD1::E1".
                    String id = entity.getBaseDate()+"::"+entity.getId();
                    map.put(id, entity); // overwrite the same key: provide the last entity that is loaded
                }
            }
            
            // save them at the end, so on the errors they will not be added
            _businessEntities.clear();
            _businessEntities.addAll(map.values());
        }
        // Returns the live shared list, not a snapshot.
        return _businessEntities;
    }
     
    /**
     * Load entities from a federated  area 
     * @param fa
     * @return the loaded entities, or null for an invalid federated area
     */
    private List<BusinessEntity> loadEntities(FederatedArea fa) {
        // A null result, unlike an empty list, tells callers the area itself is unusable; both
        // loadEntities() and refreshEntities skip it.
        if (fa == null || fa.getLandingArea() == null || fa.getLandingArea().getBaseDate() == null) {
            Logger.warn("Cannot load entities. Invalid fa: " + fa);
            return null;
        }
        List<BusinessEntity> businessEntities = new ArrayList<BusinessEntity>();

        // Each base date is loaded separately and the results are concatenated, so the same id can
        // appear once per base date.
        List<BaseDate> baseDates = fa.getLandingArea().getBaseDatesEx();
        for(BaseDate baseDate: baseDates) {
            businessEntities.addAll(loadEntities(fa, baseDate));
        }
        return businessEntities;
    }
    
    /**
     * Prefers the SAS dataset and falls back to importing the CSV into WORK, then reads rows
     * through the platform SQL connection. It returns an empty list when no table exists, the
     * import fails or the libname cannot be assigned. If the query fails partway, it returns the
     * rows read so far.
     */
    private List<BusinessEntity> loadEntities(FederatedArea fa, BaseDate baseDate) {
        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        List<BusinessEntity> list = new ArrayList<BusinessEntity>();
        String globalPath = fileService.normalizePath(baseDate.getRootPath());
        Logger.debug("Loading entities from: fa=" + fa.getId() + " bd=" + baseDate);
        // For example, a root path of /data/bd1 gives /data/bd1/entity.sas7bdat, and the fallback
        // /data/bd1/entity.csv.
        String entityPath = globalPath + '/' + ENTITY + '.' + "sas7bdat";
        boolean sasFileFound = fileService.validatePath(entityPath, false, false);
        
        boolean csvFileFound = false;
        if (!sasFileFound) {
            Logger.debug("Did not find SAS entity file: " + entityPath);
            entityPath = globalPath + '/' + ENTITY + '.' + "csv";
            csvFileFound = fileService.validatePath(entityPath, false, false);
            if (csvFileFound) {
                Logger.debug("Found CSV entity file: " + entityPath);
            }
        }
        if (!sasFileFound && !csvFileFound) {
            Logger.warn("Loaded 0 entities from " + globalPath + ". No entity table found !");
            return list; // a base-date might not have entity table
        }
        
        String libname = ENTITY_LIBNAME;
        PlatformConnection platformConnection = ComputationServerEngine.getInstance().getPlatformConnection();
     
        // The import writes WORK.entity. Failure is detected by a case-insensitive search for
        // "ERROR:" in the returned log, as well as by exceptions.
        if (csvFileFound && !sasFileFound) {
            boolean csvError = false;
            libname = WORK_LIBNAME;
            try {
                StringBuffer buffer = new StringBuffer();
                buffer.append("proc import datafile=").append("\"").append(entityPath).append("\"").append("\n");
                buffer.append("out=").append(ENTITY).append("\n");
                buffer.append("dbms=csv").append("\n");
                buffer.append("replace;").append("\n");
                buffer.append("getnames=yes;");
                buffer.append(";;;;\n");
                buffer.append("run;");
                platformConnection.submit(buffer.toString());
                String log = platformConnection.getlog();
                Logger.debug(log);
                if (StringUtils.containsIgnoreCase(log, "ERROR:")) {
                    Logger.error("Cannot import entities from " + entityPath);
                    csvError = true;
                }
            } catch (Exception e) {
                csvError = true;
                Logger.error(e.getMessage(), e);
            }
            if (csvError)
                return list;
        }
        
        try {
            String path = globalPath;
            // The libname uses the area's remote root in place of the local root that the file
            // checks used. For example, local /local/fa with remote /srv/fa turns /local/fa/bd1
            // into /srv/fa/bd1.
            if (fa.getRemoteRootPath() != null) {
                path = globalPath.replace(fa.getRootPath(), fa.getRemoteRootPath());
            }
            // WORK is already available to the session, so a libname is assigned only for the SAS
            // dataset case.
            if (!StringUtils.equalsIgnoreCase(libname, WORK_LIBNAME)) {
                platformConnection.submit("libname " + libname + " '" + path + "';");
            }
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            return list;
        }
        
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        int i = 0;
        try {
            conn = platformConnection.getSqlConnection();
            stmt = platformConnection.createStatement(conn);
            String sql = "SELECT * from "+libname+"."+ENTITY;
            Logger.debug("loadEntities:SQL: " + sql);
            rs = stmt.executeQuery(sql);
            while (rs.next()) {
                String value = rs.getString(ENTITY_ID);
                if (StringUtils.isEmpty(value)) {
                    Logger.error("Ignoring entity with a empty id in row " + (i + 1));
                    continue;
                }
                String id = value.trim();
                if (!isValidEntityId(id)) {
                    Logger.error("Ignoring entity with an invalid id: " + id);
                    continue;
                }
                // The key is the absolute hash of "id::area::baseDate", for example
                // "E1::FA1::BD1", so the same id gets different keys in different areas or base
                // dates.
                long key = Math.abs((id+"::"+fa.getId()+"::"+baseDate.getId()).hashCode());
                BusinessEntity entity = new BusinessEntity();
                entity.setKey(key);
                entity.setId(id);
                entity.setBaseDate(baseDate.getId());
                entity.setFederatedAreaId(fa.getId());
                
                value=""; // in case of ENTITY_NM missing from the table
                try {
                    value = rs.getString(ENTITY_NM);
                } catch (Exception e) {
                    Logger.warn("Cannot read entity name: ENTITY_NM. Caused by " + e.getMessage());
                }
                // The name falls back to the id when the column is missing or empty.
                if (StringUtils.isEmpty(value)) {
                    value = id;
                } else {
                    value = value.trim(); 
                }
                entity.setName(value);                
                        
                value = rs.getString(ENTITY_ROLE_CD);
                // An empty or unrecognized code leaves setRole uncalled for this entity.
                if (StringUtils.isNotEmpty(value)) {
                    value = value.trim();
                    if (value.equalsIgnoreCase(BusinessEntityRole.RoleType.SOLO.toString())) {
                        entity.setRole(BusinessEntityRole.RoleType.SOLO);
                    } else if (value.equalsIgnoreCase(BusinessEntityRole.RoleType.GROUP.toString())) {
                        entity.setRole(BusinessEntityRole.RoleType.GROUP);
                    } else if (value.equalsIgnoreCase(ENTITY_ROLE_BOTH)) {
                        entity.setRole(BusinessEntityRole.RoleType.GROUP_SOLO);
                    }
                }
                value = rs.getString(GROUP_ID);
                if (StringUtils.isNotEmpty(value)) {
                    value = value.trim();
                    // parent ids are stored in lowercase
                    entity.setParentId(value.toLowerCase());
                }
                
                list.add(entity);
                Logger.debug("Loaded entity: " + entity);
                i++;
            } // while rs
        } catch (SQLException e) {
            // Rows added before the failure stay in the list and are still returned.
            Logger.error("loadEntities:SQLException : ",e);
            Logger.debug("loadEntities:platformConnection.getlog() : " + platformConnection.getlog());
        } finally {
            try {
                // The nested finally ensures the libname is cleared even if closing the result
                // set, statement or connection throws.
                platformConnection.safeClose(rs, stmt, conn);
            } finally {               
                if(!StringUtils.equalsIgnoreCase(libname, WORK_LIBNAME))
                    try {                
                        Logger.debug("loadEntities::Submitting: libname " + libname + " clear;");
                        platformConnection.submit("libname "+libname+" clear;");
                    } catch (Exception e) { 
                        Logger.error("loadEntities:Exception thrown while clearing libname: " + libname,e);
                    }               
            }
        }
        // i counts only accepted rows; rows skipped for empty or invalid ids are not included.
        Logger.info("Loaded " + i + " entities from " + globalPath);
        return list;
    }
    
    /**
     * 
     * @param id
     * @return false - for empty ids or ids with characters other than letters, digits and underscores
     */
    public boolean isValidEntityId(String id) {
        // Null and empty ids are rejected before the pattern is applied.
        if (StringUtils.isEmpty(id))
            return false;
        Matcher m = _validIdPattern.matcher(id);
        return !m.find();
    }
    
    /**
     * @deprecated use {@link #getAllEntities()}
     * @return all loaded entities
     */
    @Deprecated
    public List<BusinessEntity> getEntities() { 
        return _businessEntities;
    }
        
    /**
     * Returns the live list that loading and refreshing modify, not a copy.
     */
    public List<BusinessEntity> getAllEntities() {
        return _businessEntities;
    }
    
    public List<BusinessEntityRole> getEntityRoles() {
        return _businessEntityRoles;
    }
    
     
    /**
     * This method is synchronized with loadEntities
     * @param fa
     */
    private void refreshEntities(FederatedArea fa) {
        // Refresh only adds entities; existing ones are never removed or updated, even if they
        // changed or vanished from the table. Entries are matched on id and base date across all
        // areas.
        Logger.info("Refreshing entities for " + fa);
        synchronized (this) {
            List<BusinessEntity> entities = loadEntities(fa); 
            if (entities == null)
                return;
            int i=0;
            // For example, if E1 under BD1 is already known from any area, a reloaded E1 under BD1
            // is skipped, while E1 under BD2 is added.
            for(BusinessEntity e : entities) {
                // don't add existing entities                            
                if (getEntity(e.getId(), null, e.getBaseDate()) != null) {
                    Logger.debug("Entity " + e + " already added!");
                    continue;
                }              
                Logger.debug("Adding new entity " + e.getId());
                // Each add copies the backing array, which keeps concurrent readers' iterations
                // consistent.
                _businessEntities.add(e);
                i++;
            }
            Logger.info("Added " + i + " entities from " + fa);
        }
    }
   
}
