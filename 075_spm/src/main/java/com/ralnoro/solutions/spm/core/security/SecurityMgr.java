/*
 * Decides whether a user may create, read, update, delete or administer projects, templates,
 * scorecards and elements, and maintains the user, group and hierarchy permission entries behind
 * those decisions, all through static methods over shared static state. A check flows from the
 * authorize overloads into authorizeAdd, which settles an item locally or yields an AuthorizeDTO;
 * pending DTOs go to one SecurityHelper.authorizeList call and authorizeCheck judges each result.
 * Permission changes pass checkSecurityAdmin, then the ...DM methods write ActionDTOs and adjust
 * the entity's security use type, and syncPermissions keeps projects aligned with the metadata
 * repository. setDefaults lazily builds the three caches, and permission writes clear the
 * authorization cache.
 */
package com.ralnoro.solutions.spm.core.security;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.spm.core.AuditUtil;
import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.SecuredEntity;
import com.ralnoro.solutions.spm.core.scorecard.ScorecardException;
import com.ralnoro.solutions.spm.core.security.dto.ActionDTO;
import com.ralnoro.solutions.spm.core.security.dto.AuthorizeDTO;
import com.ralnoro.solutions.spm.core.security.dto.DimMbrActionDTO;
import com.ralnoro.solutions.spm.core.security.dto.GroupActionDTO;
import com.ralnoro.solutions.spm.core.security.dto.RoleActionDTO;
import com.ralnoro.solutions.spm.core.security.dto.UserActionDTO;
import com.ralnoro.solutions.spm.core.services.MetadataWrapper;
import com.ralnoro.solutions.spm.core.services.SPMYagaCache;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.solutions.spm.core.util.Utility;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.rmi.RemoteException;
import java.security.Principal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Performance Management Solution Security Manager for secured objects -
 * Scorecard, Project, Template, Element. Controls permissions on the object
 * level and provides the following behavior: 1) Determine if a user or group
 * can Create, Read, Update, Delete, or Administer the subject object. 2)
 * Ability to add, remove and update permissions to secured objects. 3) Ability
 * to identify objects without security. 4) Removing a user or group from
 * secured objects. 5) Updating owner of security objects.
 */
public final class SecurityMgr {

    /*
     * Set once setDefaults() has run.
     */
    private static boolean _bDefaultsSet = false;

    /*
     * Identify different 'IdType' or list of 'IdTypes' when adding or getting
     * permissions.
     */
    /**
     * Identify and extract permissions related to Users.
     */
    public static final int USER_PERMISSIONS = 1;

    /**
     * Identify and extract permissions related to Groups.
     */
    public static final int GROUP_PERMISSIONS = 2;

    /**
     * Identify and extract permissions related to hierarchy Dimension Members.
     */
    public static final int DIMMBR_PERMISSIONS = 3;

    /**
     * Alias for the Dimension Member or hierarchy permissions.
     */
    public static final int HIERARCHY_PERMISSONS = DIMMBR_PERMISSIONS;

    /**
     * Identify and extract permissions related to Roles.
     */
    public static final int ROLE_PERMISSIONS = 4;

    /**
     * Identify and extract all permissions for the input id list.
     */
    public static final int ALL_PERMISSIONS = -1;

    /**
     * Identify and extract only self permissions for the caller.
     */
    public static final int SELF_PERMISSONS = -2;

    /*
     * Role ids used for managing default permissions.
     */
    /**
     * Role definition for SYSTEM ADMIN
     */
    public static final int SYSADMIN_ROLE = 0;

    /**
     * Role definition for DATA ADMIN.
     */
    public static final int DATAADMIN_ROLE = 1;

    /**
     * Role definition for MODELER.
     */
    public static final int MODELER_ROLE = 7;

    /**
     * Role definition for DATA ENTRY.
     */
    public static final int DATAENTRY_ROLE = 8;

    /**
     * Role definition for CONSUMER.
     */
    public static final int CONSUMER_ROLE = 4;

    /**
     * Role definition for ANALYST.
     */
    public static final int ANALYST_ROLE = 3;

    /*
     * Bit-wise values for permissions.
     */
    /**
     * Administration intrinsic permission.
     */
    public static final int ADMIN_PERMISSION = 32; // bit5

    /**
     * Create intrinsic permission.
     */
    public static final int CREATE_PERMISSION = 1; // bit0

    /**
     * Delete intrinsic permission.
     */
    public static final int DELETE_PERMISSION = 8; // bit3

    /**
     * Read intrinsic permission.
     */
    public static final int READDATA_PERMISSION = 64; // bit6

    /**
     * Update intrinsic permission.
     */
    public static final int UPDATEDATA_PERMISSON = 128; // bit7

    /**
     * No-Access intrinsic permission.
     */
    public static final int NOACCESS_PERMISSION = 0; // no permissions

    /*
     * Cleared when the "<className>.disabled" system property is set.
     */
    private static boolean _bSecurityEnabled = true;

    SecurityHelper _samd = null;

    // a singleton instance of SecurityOperation created at setDefaults()
    private static SecurityOperation _secOp = null;

    /**
     * Prefix of the two system properties read by setDefaults: "<className>.disabled" switches
     * security off as soon as it is present, and "<className>.cachesize" sets the size of all
     * three caches at once.
     */
    public static final String className = SecurityMgr.class.getName();

    /**
     * Set by setDefaults when the logger has debug enabled and re-synchronized with the logger on
     * every getSecurity call; it guards the costly debug messages, printed stack traces and the
     * cache statistics that are logged every hundredth cache stamp.
     */
    private static boolean _loglvl_DEBUG = false; // debug enabled flag

    /**
     * An entity key for which a security context is built without a lookup
     * at the security services.
     */
    public static final String SPECIAL_EVENT_ENTITY_KEY = "seee=0101010101010101:0202020:0303030303:-04040+obiwbe";

    /**
     * Authorization cache keyed by the plain concatenation entityKey + objectId + objectType,
     * holding SPMSecurityCacheEntry values with the granted permission bits. It is created in
     * setDefaults, accessed while synchronizing on the map itself, and emptied by clearAuthCache
     * after permission writes, so a grant or denial cached before a change is not served
     * afterwards.
     */
    private static Map _authCache = null; // cache for Admin/Permissions
    /**
     * Entry count at which addAuthCacheEntry flushes older entries; replaced by a positive
     * "<className>.cachesize" value when setDefaults runs.
     */
    private static int _authCacheSize = 1000; // cache size default 1000 entries
    /**
     * Monotonic stamp counter: every hit and every insert stamps its entry with the next value, so
     * a larger cacheRef means more recent use, which is what the average-based flush in
     * addAuthCacheEntry relies on.
     */
    private static long _authCacheRef = 0; // refId counter for cache
    /**
     * Hit, miss and flush counters of the authorization cache; they only feed the percentages and
     * totals reported by cacheStatsMsg.
     */
    private static long _cacheHit = 0; // performance metric for hit rate
    private static long _cacheMiss = 0; // performance metric for miss rate
    private static long _cacheFlush = 0; // performance metric for cache flush

    /**
     * Cache of SecurityContext objects by entity key, filled by getSecurityDTO on a miss. Unlike
     * the authorization cache it is not emptied by permission writes; entries leave only through
     * the average-based flush in addSDTOCacheEntry when the cache is full.
     */
    private static Map _sdtoCache; // cache for SecurityDTO
    private static int _sdtoCacheSize = 1000; // cache size default 1000
    /**
     * Recency stamp counter for the SecurityContext cache; getSecurityDTO bumps it on every hit
     * and addSDTOCacheEntry on every insert.
     */
    private static long _sdtoCacheRef = 0; // refId counter for cache
    private static long _sdtoHit = 0; // performance metric for hit rate
    private static long _sdtoMiss = 0; // performance metric for miss rate
    private static long _sdtoFlush = 0; // performance metric for cache flush

    /**
     * Capacity handed to the SPMYagaCache of secured entities. That cache is keyed by object id
     * alone, which is why getSecuredEntity compares the cached entity's security type with the
     * requested one before returning it.
     */
    private static int _spmseocacheSize = 1000; // cache for SecuredEntity
    /**
     * Created in setDefaults; entries are removed by reFetchObjectDTO and setSecurityArrayDM
     * before an entity is reloaded or changed, so later lookups see the stored state.
     */
    private static SPMYagaCache _spmseocache = null;

    /**
     * Shared Boolean markers placed in the result arrays and collections of the authorize methods;
     * callers recognise a decided item by testing for a Boolean instance.
     */
    private static final Boolean _bTrue = new Boolean(true); //$NON-NLS-1$
    private static final Boolean _bFalse = new Boolean(false); //$NON-NLS-1$
    private static Logger logger = Logger.getLogger(SecurityMgr.class);
    /**
     * Source of session contexts for getSessionContextFromEntityKey, getUserid and
     * checkCapabilityForCreate. When it is unset those calls fail inside their try blocks, so
     * getSessionContextFromEntityKey returns null and getUserid keeps an empty id.
     */
    private static WebappServicesFacadeInterface servicesDelegate;

    /**
     * Set the ServicesDelegate implementation. This implementation can vary
     * depending on the type of application. For example, one implementation may
     * be for testing purposes.
     * 
     * @param s
     *            ServicesDelegate implementation
     * @see SessionContextInterface
     */
    public static void setServicesDelegate(WebappServicesFacadeInterface s) {
        // The field is static, so the delegate set here replaces the one used by every caller in
        // the process.
        servicesDelegate = s;
    }

    /**
     * Get the ServicesDelegate implementation.
     * 
     * @return WebappServicesFacadeInterface
     * 
     * @see WebappServicesFacadeInterface
     * 
     */
    public static WebappServicesFacadeInterface getServicesDelegate() {
        return servicesDelegate;
    }

    /**
     * 
     * Authorize an EnumSecurityAction on a secured object. This will convert
     * the specified entity key to an appropriate server Security Context
     * object.
     * 
     * @param entityKey
     *            must be a valid SPM User Entity Key
     * @param action
     *            an Enum security action
     * @param target
     *            the metadata object id.
     * @param targetType
     *            the object type.
     * @throws ExceptionSecurity
     *             if the user or group does not have permissions to perform the
     *             action.
     * @see com.ralnoro.solutions.spm.core.security.EnumSecurityAction
     */

    public static void authorize(String entityKey, EnumSecurityAction action, Object target, String targetType)
            throws ExceptionSecurity {

        // The key is resolved through the SecurityContext cache first; a key that cannot be
        // resolved surfaces as ExceptionSecurityServicesNotAvailable before any permission is
        // examined.
        SecurityContext secDto = getSecurityDTO(entityKey);
        authorize(secDto, action, target, targetType);

    }

    /**
     * 
     * Enforce permission on a single action for one object
     * 
     * @param sci
     *            must be a valid SPM SessionContext object
     * @param action
     *            an Enum security action
     * @param target
     *            the metadata object id.
     * @param targetType
     *            the object type.
     * 
     * @throws ExceptionSecurity
     *             if the user or group does not have permissions to perform the
     *             action.
     * @see com.ralnoro.solutions.spm.core.security.EnumSecurityAction
     * 
     */

    public static void authorize(SessionContextInterface sci, EnumSecurityAction action, Object target, String targetType)
            throws ExceptionSecurity {
        // The session's entity key is used; a RemoteException while reading it becomes
        // ExceptionSecurityServicesNotAvailable in getSecurityDTO(SessionContextInterface).
        SecurityContext secDto = getSecurityDTO(sci);
        authorize(secDto, action, target, targetType);
    }

    /**
     * 
     * A method to enforce permission on a single action for one object using
     * the existing SecurityContext
     * 
     * @param secDTO
     *            must be a valid server security access object
     * @param action
     *            an Enum security action
     * @param target
     *            the metadata object id.
     * @param targetType
     *            the object type.
     * @throws ExceptionSecurity
     *             if the user or group does not have permissions to perform the
     *             action.
     * @see com.ralnoro.solutions.spm.core.security.EnumSecurityAction
     * 
     */
    public static void authorize(SecurityContext secDTO, EnumSecurityAction action, Object target, String targetType)
            throws ExceptionSecurity {

        // A single request is wrapped in a one-element batch so it takes exactly the same
        // authorizeAdd, authorizeList and authorizeCheck path as a batch of many items, including
        // the authorization cache.
        AuthorizeItem[] authItemArray = new AuthorizeItem[1];
        authItemArray[0] = new AuthorizeItem(action, target, targetType);
        Object[] results = authorize(secDTO, authItemArray);

        // return immediately on the error condition
        if (results == null || results.length < 1) {
            String msg = "Internal Error SecurityMgr authorize[] null or empty array return";
            logger.warn(msg);
            throw new ExceptionSecurity(msg);
        }
        // return cleanly
        if (results[0] instanceof Boolean) {
            // authorizeCheck signals a denial by throwing, which the batch stores as an exception,
            // so a Boolean in the slot means the item was settled without a denial.
            return;
        }
        // else handle the exceptions and generate an ExceptionSecurity

        if (results[0] instanceof ExceptionSecurity) {
            // Denials from authorizeAdd, authorizeCheck and authorizeException already are
            // ExceptionSecurity subclasses and are rethrown unchanged, keeping the subtype (not
            // authorized, object not found, services not available) for the caller.
            ExceptionSecurity ese = (ExceptionSecurity) results[0];
            throw ese;
        } else if (results[0] instanceof Exception) {
            // Any other exception stored by the batch is reduced to its message inside a plain
            // ExceptionSecurity.
            Exception xese = (Exception) results[0];
            throw new ExceptionSecurity(xese.getMessage());
        } else {
            // We should not get here
            String msg = "Internal Error SecurityMgr authorize[] unknown class returned: ";
            msg += results[0].getClass().getName();
            logger.warn(msg);
            throw new ExceptionSecurity(msg);
        }

    }

    /**
     * 
     * A vectorized method to enforce permission on single action for one or
     * more items. Returns an array of Objects parallel to the input
     * AuthorizeItem[] items. Each results Object is either a Boolean or an
     * Exception instance (typically ExceptionSecurity). The caller is expected
     * to process return values.
     * 
     * @param secDto
     *            must be a valid server security access object
     * @param authorizeItems
     *            one or more authorization items to evaluate
     * @return Object[] parallels the input AuthorizeItem[] array
     * @throws ExceptionSecurity
     *             if the security services fail.
     * @see com.ralnoro.solutions.spm.core.security.EnumSecurityAction
     * 
     */
    public static Object[] authorize(SecurityContext secDto, AuthorizeItem[] authorizeItems) throws ExceptionSecurity {

        // return immediately on the error conditions
        if (authorizeItems == null || authorizeItems.length < 1) {
            // No items means no security calls at all and an empty result array, not an error.
            return new Object[0];
        }

        // start with 1 element, will rarely get more than one
        ArrayList tempR = new ArrayList(1);
        // results stays parallel to authorizeItems. During the first pass a slot holds a Boolean,
        // an exception, or an AuthorizeDTO still awaiting the server check; the second pass
        // replaces every AuthorizeDTO by TRUE or by the exception of its denial.
        Object[] results = new Object[authorizeItems.length];

        // object ids and types checked for the existence of any permissions
        ArrayList doAnyObjIdList = new ArrayList(authorizeItems.length);
        // doAnyObjIdList and doAnyTypeList collect, in item order, the objects of pending
        // AuthorizeDTOs that have a negative hierarchy, which are all pending items without
        // hierarchy authorization; their existence check later decides whether role permissions
        // may grant access.
        ArrayList doAnyTypeList = new ArrayList(authorizeItems.length);

        // this authDTOList is used for authorizeList
        ArrayList authDTOList = new ArrayList(authorizeItems.length);

        // Deal with the AuthorizeItem[] array
        for (int ix = 0; ix < authorizeItems.length; ix++) {
            // check for an item that was previously completed
            if (authorizeItems[ix].isIgnored()) {
                // Items flagged as ignored were decided earlier by the caller; their stored
                // outcome is copied as TRUE or FALSE without any security call.
                if (authorizeItems[ix].isAuthorized()) {
                    results[ix] = _bTrue;
                } else {
                    results[ix] = _bFalse;
                }
            } else {

                // tempR is reused for every item; clearing it keeps get(0) pointing at the single
                // result that authorizeAdd adds for this item.
                tempR.clear();
                try {

                    // Try to authorize this item, get addDTO for authorizeList

                    authorizeAdd(secDto, authorizeItems[ix].getAction(), authorizeItems[ix].getTarget(),
                            authorizeItems[ix].getTargetType(), tempR);

                    // expect only a single result
                    results[ix] = tempR.get(0);

                    // need processing on AuthorizeDTO objects
                    if (results[ix] instanceof AuthorizeDTO) {
                        // Only pending items go into authDTOList, so the collection returned by
                        // authorizeList lines up with the AuthorizeDTO slots of results in index
                        // order, skipping every slot that is already decided.
                        AuthorizeDTO adto = (AuthorizeDTO) results[ix];
                        authDTOList.add(adto);
                        // authorizeAdd sets -99 when no hierarchy applies and the project's
                        // hierarchy id otherwise, so a negative value selects the items whose
                        // permission existence must be checked.
                        if (adto.getHierarchy() < 0) {
                            doAnyObjIdList.add(adto.getObjId());
                            doAnyTypeList.add(adto.getObjType());
                        }
                    }
                } catch (Exception e) {
                    // A failure of one item is stored in its own slot instead of aborting the
                    // batch; non-security exceptions are wrapped so every failed slot holds an
                    // ExceptionSecurity.
                    if (e instanceof ExceptionSecurity) {
                        results[ix] = e;

                    } else {
                        results[ix] = new ExceptionSecurity(e.getMessage());
                    }
                }
            }
        }

        // now do authorizeList on the results if necessary

        Collection actDTOColl = new ArrayList(0);
        // bArrDoAny - array parallel to doAnyObjIdList
        boolean[] bArrDoAny = new boolean[0];
        try {
            if (!authDTOList.isEmpty()) {
                // One server call covers all pending items; each element of the returned
                // collection is either a Collection of ActionDTOs or an Exception, the two shapes
                // authorizeCheck accepts.
                actDTOColl = SecurityHelper.authorizeList(authDTOList, secDto);
            }
            if (!doAnyObjIdList.isEmpty()) {
                String[] doAnyObjIdArray = new String[doAnyObjIdList.size()];
                doAnyObjIdArray = (String[]) doAnyObjIdList.toArray(doAnyObjIdArray);
                String[] doAnyTypeArray = new String[doAnyTypeList.size()];
                doAnyTypeArray = (String[]) doAnyTypeList.toArray(doAnyTypeArray);

                // An empty but non-null hierarchy id makes the array version of
                // doAnyPermissionsExist ask SecurityHelper whether any permissions exist at all,
                // instead of looking for dimension member entries of a hierarchy.
                String emptyDimHier = "";

                // set the bArrDoAny array elements
                bArrDoAny = doAnyPermissionsExist(secDto, doAnyObjIdArray, doAnyTypeArray, emptyDimHier);
            }
        } catch (Exception e) {
            // Unlike per-item failures above, a failure of either batch call fails the whole
            // request with an ExceptionSecurity.
            e.printStackTrace();
            throw new ExceptionSecurity(e.getMessage());
        }

        // bDoAnyIx walks bArrDoAny in step with doAnyObjIdList, advancing only for AuthorizeDTOs
        // with a negative hierarchy, the same rule that built the list in the first pass.
        int bDoAnyIx = 0;
        /*
         * The collection returned by authorizeList() holds one result per
         * AuthorizeDTO, in the order the AuthorizeDTOs were added.
         */
        Iterator actDTOCollIter = actDTOColl.iterator();
        for (int ix = 0; ix < authorizeItems.length; ix++) {
            try {
                if (results[ix] instanceof AuthorizeDTO) {
                    AuthorizeDTO adto = (AuthorizeDTO) results[ix];

                    // Items with hierarchy authorization keep true here, which lets authorizeCheck
                    // drop role permissions whenever the first returned entry is a role entry.
                    boolean bDoAny = true;
                    // need a check here to assure array fetched above
                    if (adto.getHierarchy() < 0 && bDoAnyIx < bArrDoAny.length) {
                        bDoAny = bArrDoAny[bDoAnyIx];
                        ++bDoAnyIx;
                    }

                    // Each AuthorizeDTO consumes exactly one element of the batch result, so this
                    // iterator stays aligned with the order in which authDTOList was filled.
                    Object resultToCheck = actDTOCollIter.next();
                    authorizeCheck(secDto, authorizeItems[ix], adto, resultToCheck, bDoAny);
                    // authorizeCheck returns normally only on a grant; any denial throws and is
                    // stored in the slot by the catch below.
                    results[ix] = _bTrue;
                }
            } catch (Exception e) {
                results[ix] = e;
            }
        }

        return results;

    }

    /**
     * Evaluates one authorization item. Adds either Boolean TRUE, when the
     * action is authorized without a server permission check, or an
     * AuthorizeDTO for a later authorizeList call to the results Collection.
     * 
     * @param secDto
     *            the secured entity access object.
     * @param action
     *            an Enum security action
     * @param target
     *            the metadata object id.
     * @param targetType
     *            the object type.
     * @param results
     *            Collection that receives the result
     * @throws ExceptionSecurity
     *             if the user or group does not have permissions to perform the
     *             action.
     * @see com.ralnoro.solutions.spm.core.security.EnumSecurityAction
     * 
     */

    private static void authorizeAdd(SecurityContext secDto, EnumSecurityAction action, Object target, String targetType,
            Collection results) throws ExceptionSecurity {

        // With security disabled every action is granted, even before the action itself is
        // validated.
        if (!_bSecurityEnabled) {
            results.add(_bTrue);
            return;
        }

        if (null == action) {
            throw new ExceptionSecurity(
                    ResourceMgr.getResourceString(EnumCoreModule.SECURITY, "invalidSecurityAction.ex.txt")); //$NON-NLS-1$
        }

        // Defaults are set lazily by the first caller that needs the caches or the
        // SecurityOperation instance.
        if (!_bDefaultsSet) {
            setDefaults();
        }

        // We return authorization for SYSADMIN immediately
        if (doesUserHaveRole(secDto, "SYSADMIN")) { //$NON-NLS-1$
            // System administrators are granted immediately, without object lookups, the
            // authorization cache or a server permission check.
            results.add(_bTrue);
            return;
        }

        // Obtain the targetId and targetType
        String objectId = (String) target;
        // objectType may be replaced below by the type read from the secured entity or by a
        // container type, and objectId by a container id; the cache key and the AuthorizeDTO use
        // the replaced values.
        String objectType = targetType;
        String userid = "";
        boolean bHierAuth = false;
        // hierId stays -1 and bHierAuth false unless a scorecard with a member id belongs to a
        // project entity that has a hierarchy id.
        int hierId = -1;

        SecuredEntity seo = null;
        // Security use types as read from SecuredEntity: "N" means not secured, "C" means the
        // object takes its container's permissions, "E" means it carries its own entries; "E" is
        // assumed when no entity is found.
        String useType = "E"; // default is not-container
        String securityOwnerId = null;

        // Create does not depend on the existence of permissions
        if (action == EnumSecurityAction.CREATE) {

            // For projects and templates the capability check decides: it adds TRUE itself on
            // success and throws when the capability is missing; for other types it returns false
            // and the MODELER role test below decides.
            boolean doesHaveCapability = checkCapabilityForCreate(secDto, results, objectType);
            if (doesHaveCapability) {
                return;
            }

            // test if this user has Modeler role
            if (doesUserHaveRole(secDto, "MODELER")) {
                // For CREATE on a type without a capability mapping, holding the MODELER role is
                // enough; no object permission is consulted.
                results.add(_bTrue);
                return;
            }

            // else throw an exception that user not authorized
            else {
                throw new ExceptionSecurity(
                        ResourceMgr.getResourceString(EnumCoreModule.SECURITY, "requiredRole.txt")); //$NON-NLS-1$

            }

        }

        // Get the rest of the information needed for the security
        // authorization here for all other actions
        String entityKey = secDto.getKey();
        // Without a target type the object is looked up by id across all secured types, and the
        // entity's own security type then replaces objectType for the rest of the check.
        if ((targetType == null) || (targetType.length() < 1)) {
            if (objectId == null || objectId.length() <= 0) {
                throw new ExceptionSecurity("Internal Error: Object id cannot be null or emtpy");
            }
            seo = getSecuredEntity(objectId, ""); // empty obj type for
            // unknown object types

            if (seo == null) // the object may be new
            {
                // A missing entity is taken as a new object: DELETE passes (CREATE has already
                // returned above), any other action requires the MODELER role or fails as object
                // not found.
                if ((action == EnumSecurityAction.DELETE)
                        || (action == EnumSecurityAction.CREATE)
                        || doesUserHaveRole(secDto, "MODELER")) {
                    results.add(_bTrue);
                    return;
                } else {
                    throw new ExceptionSecurityObjectNotFound(
                            "Modeler Role required for actions for new objects, Id: " + objectId + ". "); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }

            objectType = seo.getObjectSecurityType(); // from DTO
        } // end if for input objectType

        // With a known type the lookup goes through the secured-entity cache; a cached entity of
        // another type yields null here.
        if (seo == null) {
            seo = getSecuredEntity(objectId, objectType);
        }

        if (seo != null) {

            useType = seo.getSecurityUseType();
            securityOwnerId = seo.getSecurityOwnerId();
        } else if (doesUserHaveRole(secDto, "MODELER")) {
            // MODELER has access to all objects without a secured entity
            results.add(_bTrue);
            return;
        }

        // never require permissions for objects not secured
        if (useType.equals("N")) {
            // Objects with use type N are never checked against permissions and never written to
            // the authorization cache.
            results.add(_bTrue);
            return;
        }

        else if (useType.equals("C")) { // container objects

            // A contained element is authorized as its container: first as a scorecard with the
            // container id, then as a project. The recursive call adds the single result to the
            // same collection, so the caller still sees one result.
            if (objectType.equals("SPMElement")) {
                String containerId = seo.getContainerId();
                // check for permissions at container level
                SecuredEntity cseo = getSecuredEntity(containerId, "SPMScorecard");
                if (cseo != null) {
                    authorizeAdd(secDto, action, containerId, "SPMScorecard", results);
                    return;
                }

                // When neither a scorecard nor a project exists for the container id, the element
                // falls through and is checked as an element with its own permissions.
                cseo = getSecuredEntity(containerId, "SPMProject");
                if (cseo != null) {
                    // authorize at the Project container level
                    authorizeAdd(secDto, action, containerId, "SPMProject", results);
                    return;
                }

                // neither container was found
                useType = "E";

            }

            else if (objectType.equals("SPMScorecard")) {
                // A contained scorecard is evaluated against its project; from here on the cache
                // lookup, the owner test and the AuthorizeDTO all use the project id and type.
                String projectId = seo.getProjectId();
                // evaluate at the Project container level
                objectId = projectId;
                objectType = "SPMProject";

            }

        } // end if (useType.equals("C"))

        // authorization cache
        if (bCheckAuthCache(entityKey, objectId, objectType, action, secDto)) {

            // A cached grant ends the check here; a cached denial is thrown by bCheckAuthCache; a
            // missing entry falls through to the owner test and the server check.
            results.add(_bTrue);
            return;
        }

        // getUserid prefers the SecurityContext id and falls back to the session user's name; when
        // both are empty the caller is treated as PUBLIC.
        userid = getUserid(entityKey);
        if (userid == null || userid.length() == 0) {
            userid = "PUBLIC";
        }

        // get the simple name for comparison with securityOwnerId, the part
        // after the last backslash of the userid
        String xuser;
        // Only the part after the last backslash is compared with the owner id: a userid made of
        // "dom", a backslash and "u1" is compared as "u1"; without a backslash the whole id is
        // used.
        int lIndex = userid.lastIndexOf("\\");
        if (lIndex >= 0) {
            xuser = userid.substring(lIndex + 1);
        } else {
            xuser = userid;
        }

        // The security owner is always granted, and this grant is not written to the authorization
        // cache, so the test repeats on every call.
        if (securityOwnerId != null && securityOwnerId.equals(xuser)) {
            results.add(_bTrue);
            return;
        }

        // Hierarchy authorization applies only to scorecards whose entity has a memberid value and
        // whose project, looked up as SPMProject through the cache, has a hierarchyid value.
        if (objectType.equals("SPMScorecard")) {
            if (seo != null) {
                Integer value = (Integer) seo.getValue("memberid");
                if (value != null) {
                    String projectId = seo.getString("projectid");
                    SecuredEntity pseo = null;

                    pseo = getSecuredEntity(projectId, "SPMProject");
                    if (pseo != null) {
                        Object oheirId = pseo.getValue("hierarchyid");
                        if (oheirId != null) {
                            hierId = ((Integer) oheirId).intValue();
                            bHierAuth = true;
                        }

                    }
                }

            }
        }

        // ADMINISTER is granted to holders of SYSADMIN_ROLE tested by role id, a second test in
        // addition to the name-based SYSADMIN test at the start.
        if (action == EnumSecurityAction.ADMINISTER) {
            // test for SYSADMIN role without permission check
            int[] adminRole = new int[1];
            adminRole[0] = SYSADMIN_ROLE;

            boolean bAdminRole = doesUserHaveRole(secDto, adminRole, false);
            if (bAdminRole) {
                results.add(_bTrue);
                return;
            }

        }

        // we need to look at permissions from the server

        // return permissions for 4 specific roles
        int[] rolesArray = new int[4];
        // The server evaluates entries for these four roles besides the user, group and hierarchy
        // entries; SYSADMIN_ROLE and DATAADMIN_ROLE are not in the list.
        rolesArray[0] = MODELER_ROLE;
        rolesArray[1] = ANALYST_ROLE;
        rolesArray[2] = DATAENTRY_ROLE;
        rolesArray[3] = CONSUMER_ROLE;

        // submit AuthorizeDTO to authorizeList
        AuthorizeDTO adto = new AuthorizeDTO();
        adto.setObjId(objectId);
        adto.setObjType(objectType);
        adto.setRoles(rolesArray);
        // Application id 2 is the same value this class sets on every ActionDTO it creates.
        adto.setAppId(2);

        // check if hierarchy permissions exist for Scorecard
        if (bHierAuth) {
            adto.setHierarchy(hierId);
        } else {
            // -99 marks the absence of hierarchy authorization; the batch code only tests for a
            // negative value, so any negative number would select the existence check.
            adto.setHierarchy(-99);
        }
        // The item stays pending: authorize sends this DTO to authorizeList and finishes it in
        // authorizeCheck.
        results.add(adto);
    }

    /**
     * Turns one authorizeList result into a grant or a denial: it rethrows server exceptions,
     * combines the returned ActionDTOs into one permission string, applies the role rule, tests
     * the bit for the requested action and caches the combined permissions before a denial is
     * thrown.
     */
    private static void authorizeCheck(SecurityContext secDto, AuthorizeItem authItem, AuthorizeDTO authDTO,
            Object resultToCheck, boolean doAnyPermissionsExist) throws ExceptionSecurity {

        EnumSecurityAction action = authItem.getAction();
        String objectId = authDTO.getObjId();
        String objectType = authDTO.getObjType();

        // rethrow the server-side exception
        if (resultToCheck instanceof Exception) {
            // authorizeException always throws, so control never continues past this call when the
            // result is an exception.
            authorizeException(secDto, authItem, (Exception) resultToCheck);
        }

        Collection permColl = new ArrayList(0);
        if (resultToCheck instanceof Collection) {
            permColl = (Collection) resultToCheck;
            // Combines only the entries of the first DTO type found for this object: user, group
            // and hierarchy entries by AND, role entries by OR.
            String permissions = compositePermissions(permColl, objectId, objectType);

            // role permissions are dropped when permissions exist on the
            // object
            if (permColl != null) {
                Iterator iter = permColl.iterator();
                if (iter.hasNext()) {
                    ActionDTO actdto = (ActionDTO) iter.next();
                    // When the first returned entry is a role entry and the object has permissions
                    // of its own (or hierarchy authorization left the existence flag true), every
                    // 1 becomes 0, so role permissions never grant access to an object that
                    // carries its own entries.
                    if (actdto.getDTOType() == 4) {
                        boolean bDefaultPermission = true;
                        if (bDefaultPermission) {
                            if (doAnyPermissionsExist) {
                                permissions = permissions.replace('1', '0');
                            }
                        } else {
                            permissions = permissions.replace('1', '0');
                        }
                    }
                }
            }

            if (_loglvl_DEBUG) {
                String msg = "SPM authorize permissions( " + permissions + ") : " + permissions + " for: " + objectId
                        + " of type: " + objectType + " by userid: " + getUserid(secDto);
                logger.debug(msg);
            }

            boolean bNone = false;
            boolean bGrant = false;

            try {
                // Bit 16 is the permission written as the letter N by buildPermissionItem and
                // convertPermissions.
                if (PermissionDistiller.isPermissionEnabled(permissions, 16)) {
                    bNone = true;
                }

                // Each action maps to one bit: READ to READDATA_PERMISSION, UPDATE to
                // UPDATEDATA_PERMISSON, CREATE to CREATE_PERMISSION, DELETE to DELETE_PERMISSION
                // and ADMINISTER to ADMIN_PERMISSION; any other action leaves bGrant false and is
                // denied.
                if (action == EnumSecurityAction.READ) {
                    if (PermissionDistiller.isPermissionEnabled(permissions, READDATA_PERMISSION)) {
                        bGrant = true;
                    }
                } else if (action == EnumSecurityAction.UPDATE) {
                    if (PermissionDistiller.isPermissionEnabled(permissions, UPDATEDATA_PERMISSON)) {
                        bGrant = true;
                    }
                } else if (action == EnumSecurityAction.CREATE) {
                    if (PermissionDistiller.isPermissionEnabled(permissions, CREATE_PERMISSION)) {
                        bGrant = true;
                    }
                } else if (action == EnumSecurityAction.DELETE) {
                    if (PermissionDistiller.isPermissionEnabled(permissions, DELETE_PERMISSION)) {
                        bGrant = true;
                    }
                } else if (action == EnumSecurityAction.ADMINISTER) {
                    if (PermissionDistiller.isPermissionEnabled(permissions, ADMIN_PERMISSION)) {
                        bGrant = true;
                    }
                }
            } catch (ExceptionSecurityInvalidArgument np) {
                // An unreadable permission string is only logged; bGrant stays false, so the item
                // ends as a denial.
                logger.error(np);
            }

            // The combined permissions are cached before the decision, so a later request for any
            // action on the same object by the same entity key is answered by bCheckAuthCache
            // without a server call.
            addAuthCacheEntry(secDto.getKey(), objectId, objectType, permissions);

            // single handler for negatives
            if ((bNone && !bGrant) || (!bNone && !bGrant)) {
                // Both conditions reduce to bGrant being false, so the decision rests on the
                // action's own bit alone; the N bit matters only for what addAuthCacheEntry
                // stores.
                String noAuth = RB.formatString(
                        "Security.unauthorizedAction.fmt.txt", authItem.getActionString(), objectId, objectType, getUserid(secDto)); //$NON-NLS-1$

                throw new ExceptionSecurityNotAuthorized(noAuth);
            }

            return;

        } // end of Collection Test on resultToCheck

        // pathological case
        String noAuth = RB.formatString("Security.indeterminateAction.fmt.txt", authItem.getActionString(), objectId,
                objectType, getUserid(secDto));

        // Reached only when the result is neither an Exception nor a Collection; it is logged and
        // reported as services not available.
        String exmsg = noAuth + ", resultToCheck class is not an Exception or Collection: "
                + resultToCheck.getClass().getName();
        logger.warn(exmsg);
        throw new ExceptionSecurityServicesNotAvailable(exmsg);

    }

    /**
     * Maps a server-side exception for one item to the exception thrown to the caller: not
     * authorized stays not authorized, RemoteException becomes services not available, anything
     * else a plain ExceptionSecurity with the reason appended. Rethrowing inside the try is how
     * the type is dispatched; the method always throws.
     */
    private static void authorizeException(SecurityContext secDto, AuthorizeItem authItem, Exception exArg)
            throws ExceptionSecurity {
        String actionString = authItem.getActionString();
        String objectId = (String) authItem.getTarget();
        String objectType = authItem.getTargetType();
        String userid = getUserid(secDto);

        try {
            throw exArg;
        }

        catch (ExceptionSecurityNotAuthorized e) {
            String noAuth = RB.formatString("Security.unauthorizedAction.fmt.txt", actionString, objectId, objectType, //$NON-NLS-1$
                    userid);
            if (_loglvl_DEBUG) {
                logger.debug(noAuth);
            }
            throw new ExceptionSecurityNotAuthorized(noAuth);
        } catch (RemoteException e) {
            String noAuth = RB.formatString("Security.indeterminateAction.fmt.txt", actionString, objectId, objectType, //$NON-NLS-1$
                    userid);
            logger.warn(noAuth);
            logger.error(e);
            throw new ExceptionSecurityServicesNotAvailable(noAuth);

        } catch (Exception e) {
            String noAuth = RB.formatString("Security.indeterminateAction.fmt.txt", actionString, objectId, objectType, //$NON-NLS-1$
                    userid);
            String exmsg = e.getMessage();

            String msg = noAuth + " Reason: " + exmsg;
            logger.warn(msg);
            logger.error(e);
            throw new ExceptionSecurity(msg);

        }

    }

    /**
     * Runs lazily from the first entry point that finds _bDefaultsSet false. It builds the
     * SecurityOperation used for all entity lookups and updates, reads the two system properties,
     * allocates the three caches and sets the flag last.
     */
    private static void setDefaults() {

        // Set the single instance of the security operations class
        _secOp = new SecurityOperation();

        // Check for overriding "security disabled" property.
        String isDisabled = System.getProperty(className + ".disabled"); //$NON-NLS-1$
        // Only the presence of the property is tested, so any value, even an empty one or "false",
        // disables security.
        if (isDisabled != null) {
            _bSecurityEnabled = false;
        }

        String cacheSize = System.getProperty(className + ".cachesize"); //$NON-NLS-1$
        if (cacheSize != null) {

            int propSize = 0;
            try {
                // A non-numeric or non-positive size is ignored: "500" sets all three caches to
                // 500 entries, while "abc" or "0" keeps the default of 1000.
                propSize = Integer.parseInt(cacheSize);
            } catch (NumberFormatException nfe) {
                // keep the default cache size
            }

            if (propSize > 0) {
                // all caches get the same size
                _authCacheSize = propSize;
                _sdtoCacheSize = propSize;
                _spmseocacheSize = propSize;
            }
        }

        // Initial capacity is one and a half times the flush threshold, e.g. 1500 for 1000
        // entries, leaving room so the map need not grow before a flush starts.
        _authCache = new HashMap(_authCacheSize + (_authCacheSize / 2));
        _sdtoCache = new HashMap(_sdtoCacheSize + (_authCacheSize / 2));
        _spmseocache = new SPMYagaCache(_spmseocacheSize);

        if (logger.isDebugEnabled()) {
            _loglvl_DEBUG = true; // enable more expensive operations
            logger.debug("SPM SecurityMgr DEBUG Enabled SecurityMgr"); //$NON-NLS-1$

        }

        _bDefaultsSet = true;

    }

    /**
     * Check to see if the specified user is a member of any of the specified
     * roles
     * 
     * @param sci
     *            must be a valid SPM SessionContext object
     * @param roles
     *            an array of roles (e.g. SecurityMgr.ANALYST_ROLE,
     *            SecurityMgr.SYSADMIN_ROLE or SecurityMgr.MODELER_ROLE)
     * @param bHasAllRoles
     *            true if the user must be a member of all roles, false if the
     *            user can be a member of any role.
     * @return the boolean indicating if the specified user is a member of any
     *         (or all) of the specified roles.
     */

    public static boolean doesUserHaveRole(SessionContextInterface sci, int roles[], boolean bHasAllRoles)
            throws ExceptionSecurity {
        SecurityContext secDto = getSecurityDTO(sci);
        return doesUserHaveRole(secDto, roles, bHasAllRoles);

    }

    /*
     * Run this in cases where we don't have an existing SessionContext object
     */
    public static boolean doesUserHaveRole(String entityKey, int[] roles, boolean bHasAllRoles)
            throws ExceptionSecurity {
        SecurityContext secDto = getSecurityDTO(entityKey);
        return doesUserHaveRole(secDto, roles, bHasAllRoles);

    }

    /**
     * The role test behind every overload: disabled security answers true for any role set, and
     * any failure inside RoleDistiller becomes ExceptionSecurityServicesNotAvailable.
     */
    public static boolean doesUserHaveRole(SecurityContext secDto, int roles[], boolean bHasAllRoles)
            throws ExceptionSecurity {
        // Check for the defaults
        if (!_bDefaultsSet) {
            setDefaults();
        }

        if (!_bSecurityEnabled) {
            return true;
        } // short-cut for overall security disabled

        boolean bRet = false;
        try {

            if (bHasAllRoles) {
                // bHasAllRoles selects all-of matching, otherwise one matching role id is enough.
                bRet = RoleDistiller.doesUserHaveAllOfTheseRoles(roles, secDto);
            } else {
                bRet = RoleDistiller.doesUserHaveAnyOfTheseRoles(roles, secDto);
            }
            return bRet;
        } // end of try
        catch (Exception e) {
            e.printStackTrace();
            throw new ExceptionSecurityServicesNotAvailable(
                    "Security Services unavailable to determine roles for user."); //$NON-NLS-1$
        }

    } // end of doesUserHaveRole

    /**
     * Check to see if the specified user is a member of the specified role.
     * 
     * @param sci
     *            must be a valid SPM SessionContext object
     * @param RoleName
     *            the role name (e.g. ANALYST, SYSADMIN or MODELER).
     * @return the boolean indicating if the specified user is a member of the
     *         specified roles
     */
    public static boolean doesUserHaveRole(SessionContextInterface sci, String RoleName) throws ExceptionSecurity {
        SecurityContext secDto = getSecurityDTO(sci);
        return doesUserHaveRole(secDto, RoleName);
    }

    /**
     * Resolves a role name to an id: the six built-in names map to the constants of this class,
     * any other name is looked up through RoleDistiller.getRole; the id is then tested with any-of
     * matching, and a failed lookup becomes services not available.
     */
    public static boolean doesUserHaveRole(SecurityContext sdto, String RoleName) throws ExceptionSecurity {
        // Convert the RoleName to a role
        int role = 0;
        try {

            // the built-in roles are resolved locally, others by
            // RoleDistiller
            if (RoleName.equals("SYSADMIN")) {
                role = SYSADMIN_ROLE;
            } else if (RoleName.equals("DATAADMIN")) {
                role = DATAADMIN_ROLE;
            } else if (RoleName.equals("MODELER")) {
                role = MODELER_ROLE;
            } else if (RoleName.equals("DATAENTRY")) {
                role = DATAENTRY_ROLE;
            } else if (RoleName.equals("CONSUMER")) {
                role = CONSUMER_ROLE;
            } else if (RoleName.equals("ANALYST")) {
                role = ANALYST_ROLE;
            } else {
                role = RoleDistiller.getRole(RoleName);
            }
        } catch (Exception e) {
            String noAuth = "Security Services unavailable to determine roles for user: " + sdto.getName(); //$NON-NLS-1$
            logger.error(noAuth, e);
            throw new ExceptionSecurityServicesNotAvailable(noAuth);
        }
        int roles[] = new int[1];
        roles[0] = role;

        return doesUserHaveRole(sdto, roles, false);

    }

    /**
     * Returns Role Names for user.
     * 
     * @return List the List of Role Names for user
     */

    public static List getNamesofUserRoles(SessionContextInterface sci) throws ExceptionSecurity {
        if (!_bDefaultsSet) {
            setDefaults();
        }

        List roleList = null;
        String userid = "";

        try {
            // The entity key is read inside the try, so a RemoteException from the session is
            // reported as services not available with an empty userid in the message.
            SecurityContext secDTO = getSecurityDTO(sci.getEntityKey());
            userid = secDTO.getName();
            roleList = RoleDistiller.getNamesofUsersRoles(secDTO);
        } // end of try
        catch (RemoteException e) {
            String noAuth = "Solutions Security Services unavailable to determine roles for user: " + userid; //$NON-NLS-1$
            logger.error(noAuth, e);

            throw new ExceptionSecurityServicesNotAvailable(noAuth);
        } catch (Exception e) {
            String noAuth = "Security Services unavailable to determine roles for user: " + userid; //$NON-NLS-1$
            logger.error(noAuth, e);
            throw new ExceptionSecurityServicesNotAvailable(noAuth);
        }

        return roleList;

    } // end of getNamesofUserRoles

    /**
     * 
     * Enforces administer permission on a single object for the current user.
     * For CREATE the administer permission is checked on the container.
     * 
     * @param sci
     *            must be a valid SPM SessionContext object
     * @param action
     *            an Enum security action
     * @param targetObj
     *            the object id.
     * @param targetType
     *            the object type.
     * @param seo
     *            a valid instance of SecuredEntity or null
     * @return the SecuredEntity instance for this operation
     * @throws com.ralnoro.solutions.spm.core.security.ExceptionSecurity
     *             if the object is not found.
     * @throws com.ralnoro.solutions.spm.core.security.ExceptionSecurityNotAuthorized
     *             if the current user does not have permissions to perform the
     *             action.
     */

    public static SecuredEntity checkSecurityAdmin(SessionContextInterface sci, EnumSecurityAction action,
            Object targetObj, String targetType, SecuredEntity seo) throws ExceptionSecurity {

        // Returns null with security disabled; every mutating caller treats null as nothing to do
        // and returns false.
        if (!_bSecurityEnabled) {
            return null;
        }

        if (null == action) {
            throw new ExceptionSecurity(
                    ResourceMgr.getResourceString(EnumCoreModule.SECURITY, "invalidSecurityAction.ex.txt")); //$NON-NLS-1$
        }

        String objectId = (String) targetObj;
        String objectType = targetType;

        // Project types may carry a suffix
        if (targetType.startsWith("SPMProject")) { //$NON-NLS-1$
            // A type such as SPMProject followed by a suffix is looked up as SPMProject; the
            // unchanged targetType is still compared below, so suffixed types skip the metadata
            // repository check.
            objectType = "SPMProject";
        }

        // A SecuredEntity passed in by the caller is used as is, which saves the cache lookup.
        if (seo == null) {
            // Get secured entity from cache or fetch it
            seo = getSecuredEntity(objectId, objectType);
        }

        // The object must already exist; unlike authorizeAdd there is no allowance for new
        // objects.
        if (seo == null) {
            String msg = "" + objectType + ":   " + objectId + " ";
            throw new ExceptionSecurityObjectNotFound(msg);
        }

        // Check whether the user has administer permission.
        SecurityContext secDTO = getSecurityDTO(sci);

        // Every action except CREATE is checked on the object itself; CREATE is checked on the
        // container in the else branch.
        if (action != EnumSecurityAction.CREATE) {

            // READ needs READ; UPDATE, DELETE and ADMINISTER all need ADMINISTER on the object.
            EnumSecurityAction adminAction = EnumSecurityAction.ADMINISTER;
            if (action == EnumSecurityAction.READ) {
                adminAction = action;
            }

            // Throws on denial, so the code below runs only after the data store check has passed.
            authorize(secDTO, adminAction, objectId, objectType);

            if (_loglvl_DEBUG) {
                String msg = "DM Authorize succeeded for Admin:  " + objectId + " " + objectType; //$NON-NLS-1$ //$NON-NLS-2$
                logger.debug(msg);
            }

            boolean bIsAuth = true;
            String userid = "";

            try {
                // projects are also checked against the metadata Document
                if (targetType.equals("SPMProject")) {

                    userid = secDTO.getName();

                    // The metadata repository is a second gate for projects: the caller must hold
                    // the letters RU on the project's Document, or R alone for reads.
                    PermissionItem pAuthItem = new PermissionItem(userid, "User", "Auth Check", "RU");

                    if (adminAction == EnumSecurityAction.READ) {
                        pAuthItem.setPermissions("R");
                    }

                    bIsAuth = false;

                    bIsAuth = MetadataWrapper.isAuthorized(sci, objectId, "Document", pAuthItem);

                    if (_loglvl_DEBUG) {
                        String msg = "OMR isAuthorized Document returned: "
                                + bIsAuth
                                + "  for PermissionItem: "
                                + pAuthItem.toXMLString();
                        logger.debug(msg);
                    }

                    if (AuditUtil.isPermissionAuditEnabled()) {
                        AuditUtil.submitPermissionAudit(sci.getEntityKey(), "SPMProject", bIsAuth, objectId);
                    }

                }
            } catch (ExceptionSecurityObjectNotFound guid) {
                // object not found within OMR
                bIsAuth = true;
            }

            catch (Exception e) {
                // A project missing from the metadata repository counts as authorized; any other
                // failure escapes as an unchecked RuntimeException rather than an
                // ExceptionSecurity.
                String noAuth = "CheckSecurityAdmin failed"; //$NON-NLS-1$
                logger.error(noAuth, e);
                throw new RuntimeException(e);
            }

            if (!bIsAuth) {
                String noAuth = RB.formatString("Security.unauthorizedAction.fmt.txt", "Administer", objectId,
                        objectType, userid); //$NON-NLS-1$ //$NON-NLS-2$
                throw new ExceptionSecurityNotAuthorized(noAuth);
            }
        }

        else { // Action is CREATE and we need administer permission on
            // the container

            if (objectType.equals("SPMElement")) {
                // CREATE on an element needs ADMINISTER on its container: a scorecard when one
                // exists with the container id, else a project; with neither the call fails as
                // object not found.
                String containerId = seo.getContainerId();
                SecuredEntity cseo = getSecuredEntity(containerId, "SPMScorecard");
                if (cseo != null) {
                    authorize(secDTO, EnumSecurityAction.ADMINISTER, containerId, "SPMScorecard");

                } else {
                    cseo = getSecuredEntity(containerId, "SPMProject");
                    if (cseo == null) {
                        String msg = "ContainerId for" + objectType + ":   " + objectId + " ";
                        throw new ExceptionSecurityObjectNotFound(msg);

                    }

                    authorize(secDTO, EnumSecurityAction.ADMINISTER, containerId, "SPMProject");

                }
                // Audit failures here are logged at debug level and never block the operation.
                try {
                    AuditUtil.submitPermissionAudit(sci.getEntityKey(), "SPMElement", true, objectId);
                } catch (Exception e) {
                    logger.debug(e);
                }
            }

            else if (objectType.equals("SPMScorecard")) {
                // CREATE on a scorecard needs ADMINISTER on its project, which must exist.
                String containerId = seo.getProjectId();
                SecuredEntity pseo = getSecuredEntity(containerId, "SPMProject");
                if (pseo == null) {
                    String msg = "ContainerId for" + objectType + ":   " + objectId + " ";
                    throw new ExceptionSecurityObjectNotFound(msg);

                }
                authorize(secDTO, EnumSecurityAction.ADMINISTER, containerId, "SPMProject");

                try {
                    AuditUtil.submitPermissionAudit(sci.getEntityKey(), "SPMScorecard", true, objectId);
                } catch (Exception e) {
                    logger.debug(e);
                }

            }

        }

        // Returns the entity that was checked; callers reuse it as checkDTO to avoid another
        // lookup.
        return seo;

    }

    // **** Delete Methods ****//

    /**
     * Deletes all permissions for the specified object for the specified user.
     * 
     * @param sci
     *            Must be a valid SPM SessionContext object.
     * @param targetObj
     *            Is the object ID.
     * @param targetType
     *            Is one of (SPMProject, SPMTemplate, SPMScorecard or
     *            SPMElement)
     * @param userOrGroupId
     *            Is any valid user or group id.
     * @param idFlag
     *            Is a valid flag as defined by SecurityMgr
     * @param deleteFromContainedObjects
     *            If this value is true, delete permissions for all elements
     *            of a scorecard or project, and for the scorecards of a
     *            project. If this value is false, permissions are deleted only
     *            for the specified object.
     * @return boolean
     * @throws com.ralnoro.solutions.spm.core.security.ExceptionSecurity
     * @throws com.ralnoro.solutions.spm.core.scorecard.ScorecardException
     */
    public static boolean deleteSecurity(SessionContextInterface sci, Object targetObj, String targetType,
            String userOrGroupId, int idFlag, String hierId, boolean deleteFromContainedObjects)
            throws ExceptionSecurity, ScorecardException {

        if (!_bSecurityEnabled) {
            return false;
        }

        // DELETE makes checkSecurityAdmin require ADMINISTER on the object itself.
        SecuredEntity checkDTO = checkSecurityAdmin(sci, EnumSecurityAction.DELETE, targetObj, targetType, null);
        if (checkDTO == null) {
            return false;
        }

        boolean bMetdataSecurity = false;
        // Projects are merged with the metadata repository first, so both stores hold the same
        // entries before one is removed; a project unknown there is handled in the data store
        // only.
        if (targetType.equals("SPMProject")) {
            try {
                // 0 is MERGE mode
                syncPermissions(sci, targetObj, targetType, checkDTO, 0);
                bMetdataSecurity = true;
            } catch (ExceptionSecurityObjectNotFound notfound) {
                // this object is not being managed by metadata
                // repository so ignore metadata permissions
                logger.warn(notfound.getMessage());
            }
        }

        boolean bRet = deleteSecurityDM(sci, targetObj, targetType, checkDTO, userOrGroupId, idFlag, hierId,
                deleteFromContainedObjects);

        if (bRet && bMetdataSecurity) {
            // remove the user or group permission from metadata security

            String targetId = (String) targetObj;
            String userorgroup = null;

            // Only user and group entries are mirrored to the metadata repository; hierarchy
            // deletions stay in the data store.
            if (idFlag == GROUP_PERMISSIONS) {
                userorgroup = "Group";
            } else if (idFlag == USER_PERMISSIONS) {
                userorgroup = "User";
            }

            if (userorgroup != null) {

                // create a PermissionItem for OMR
                PermissionItem pItem = new PermissionItem(userOrGroupId, userorgroup, "", "Rr");

                // The item is marked deleted, and setProjectPermissions acts on that mark for this
                // user or group.
                pItem.markPermissionDeleted();

                List pList = new ArrayList(1);
                pList.add(pItem);

                try {
                    MetadataWrapper.setProjectPermissions(sci, targetId, pList);
                } catch (Exception e1) {
                    String msg = "setProjectPermissions failed";
                    logger.error(msg, e1);

                    throw new ExceptionSecurity(e1.getMessage());

                }

            }

        }

        return bRet;

    } // end of deleteSecurity

    /**
     * Removes one user, group or hierarchy entry from an object, first recursing into contained
     * objects when asked; afterwards, if the object has no entries left, an element or scorecard
     * with use type E is switched back to C so it follows its container again.
     */
    private static boolean deleteSecurityDM(SessionContextInterface sci, Object targetObj, String targetType,
            SecuredEntity checkDTO, String userOrGroupId, int idFlag, String hierId,
            boolean deleteFromContainedObjects)
            throws ExceptionSecurity, ScorecardException {

        String primaryObjId = (String) targetObj;
        String primaryType = targetType;

        String entityKey = null;

        if (deleteFromContainedObjects) {
            if (primaryType.equals("SPMProject")) {
                // process list of scorecards for this project
                List scorecardList = null;
                try {
                    scorecardList = _secOp.getScorecardsForProjectId(primaryObjId);
                    if (scorecardList == null) {
                        scorecardList = new ArrayList(1);
                    }

                } catch (Exception e) {
                    throw new ScorecardException(e.getMessage(), e);

                }

                Iterator scIter = scorecardList.iterator();
                while (scIter.hasNext()) {
                    Scorecard sc = (Scorecard) scIter.next();
                    String scorecardId = sc.getId();
                    // Children go through the public deleteSecurity, so each scorecard and element
                    // repeats the administer check, the metadata merge and its own recursion.
                    deleteSecurity(sci, scorecardId, "SPMScorecard", userOrGroupId, idFlag, hierId,
                            deleteFromContainedObjects);
                } // end of while on scIter

                // process list of elements for this project
                List elementList = null;
                try {
                    elementList = _secOp.getElementsForContainerId(primaryObjId);
                    if (elementList == null) {
                        elementList = new ArrayList(1);
                    }

                } catch (Exception e) {
                    throw new ScorecardException(e.getMessage(), e);
                }

                Iterator elIter = elementList.iterator();
                while (elIter.hasNext()) {
                    Element elem = (Element) elIter.next();
                    String elementId = elem.getId();
                    deleteSecurity(sci, elementId, "SPMElement", userOrGroupId, idFlag, hierId,
                            deleteFromContainedObjects);
                } // end of while on elIter

            } // end of project deletes

            else if (primaryType.equals("SPMScorecard")) {
                // process list of elements for this scorecard
                List elementList = null;
                try {
                    elementList = _secOp.getElementsForContainerId(primaryObjId);
                    if (elementList == null) {
                        elementList = new ArrayList(1);
                    }

                } catch (Exception e) {
                    throw new ScorecardException(e.getMessage(), e);
                }

                Iterator elIter = elementList.iterator();
                while (elIter.hasNext()) {
                    Element elem = (Element) elIter.next();
                    String elementId = elem.getId();
                    deleteSecurity(sci, elementId, "SPMElement", userOrGroupId, idFlag, hierId,
                            deleteFromContainedObjects);
                } // end of while on elIter

            } // end of scorecard deletes

        } // end of deleteFromContainedObjects

        // delete permission from the original target object at the very
        // end
        try {
            SecurityContext secDTO = getSecurityDTO(sci);
            // if the actdto is null, then nothing can be removed
            ActionDTO actdto = fetchActionDTO(userOrGroupId, idFlag, primaryObjId, primaryType, secDTO);
            if (actdto != null) {
                SecurityHelper.removeAction(actdto, secDTO);
                // Every successful write empties the whole authorization cache, since cached
                // entries are keyed per user and object and cannot be targeted by permission.
                clearAuthCache();
            }

        } // end of try block
        catch (ExceptionSecurity e) {
            // Failures of the lookup arrive as ExceptionSecurity and are reported as object not
            // found; any other failure as services not available.
            String noAuth = RB.formatString("Security.permissionNotFound.fmt.txt", userOrGroupId, primaryObjId, //$NON-NLS-1$
                    primaryType);
            logger.warn(noAuth, e);

            throw new ExceptionSecurityObjectNotFound(noAuth);
        }

        catch (Exception e) {
            String noAuth = RB.formatString("Security.indeterminateAction.fmt.txt", "Delete", primaryObjId, primaryType, //$NON-NLS-1$
                    userOrGroupId);
            logger.error(noAuth, e);

            throw new ExceptionSecurityServicesNotAvailable(noAuth);
        }

        // when no permissions are left on an element or scorecard, it falls
        // back to its container's permissions
        if (deleteFromContainedObjects) {
            // The fallback to C runs only on the recursive path; with deleteFromContainedObjects
            // false, as used by setSecurityDM for collections, the use type is left unchanged.
            if (!doAnyPermissionsExist(getSecurityDTO(sci), primaryObjId, primaryType, hierId)) {

                if (primaryType.equals("SPMElement") || primaryType.equals("SPMScorecard")) {
                    // The entity is reloaded bypassing the cache before its use type is changed
                    // and stored.
                    checkDTO = reFetchObjectDTO(checkDTO);
                    String useType = checkDTO.getSecurityUseType();
                    if (useType.equals("E")) {
                        checkDTO.setSecurityUseType("C"); // C==contained

                        try {
                            _secOp.updateSecurity(entityKey, checkDTO);
                        } catch (Exception e) {
                            throw new ScorecardException(e.getMessage(), e);
                        }
                    }
                }
            } // end of doAnyPermissionsExist check

        }

        return true;

    } // end of deleteSecurityDM

    /*
     * Deletes all user, group and hierarchy permissions found for the
     * PermissionItems of the collection.
     */
    public static void deleteAllSecurity(String entityKey, Collection permColl) throws ExceptionSecurity {
        if (!_bSecurityEnabled) {
            return;
        }

        if (permColl != null && !permColl.isEmpty()) {
            SecurityContext secDTO = getSecurityDTO(entityKey);

            List authMstColl = new LinkedList();

            Iterator it = permColl.iterator();
            while (it.hasNext()) {
                Object theObject = it.next();
                // Every element must be a PermissionItem; any other element fails with a
                // ClassCastException.
                PermissionItem pItem = (PermissionItem) theObject;

                // a USER and a GROUP lookup for every permission item
                UserActionDTO usrdto = new UserActionDTO();
                // The lookup DTOs carry the item's UID and UID type in their object id and type
                // fields; a user and a group lookup are made for every item, a dimension member
                // lookup only when the item has a hierarchy id.
                usrdto.setObjId(pItem.getUID());
                usrdto.setObjType(pItem.getUIDType());
                authMstColl.add(usrdto);

                GroupActionDTO grpdto = new GroupActionDTO();
                grpdto.setObjId(pItem.getUID());
                grpdto.setObjType(pItem.getUIDType());
                authMstColl.add(grpdto);

                // and a dimension member lookup for items with a hierId
                String hierId = pItem.getHierId();
                if (hierId != null && hierId.length() > 0) {
                    DimMbrActionDTO dimdto = new DimMbrActionDTO();
                    dimdto.setObjId(pItem.getUID());
                    dimdto.setObjType(pItem.getUIDType());

                    dimdto.setObjHier(hierId);

                    authMstColl.add(dimdto);
                }
            }

            Collection[] mstAuthDtos = new Collection[0];
            try {
                ActionDTO[] mstDTOArray = new ActionDTO[authMstColl.size()];
                mstDTOArray = (ActionDTO[]) authMstColl.toArray(mstDTOArray);
                // One batch lookup; the result array holds a Collection or an Exception for each
                // lookup DTO.
                mstAuthDtos = SecurityHelper.getActionsByObjTypeAndObjId(mstDTOArray, secDTO, false);
            } catch (Exception e) {
                e.printStackTrace();
                throw new ExceptionSecurity(e.getMessage());
            }

            // Turn the array of return values into a single ActionDTO list

            List actRemoveList = new LinkedList();
            for (int ix = 0; ix < mstAuthDtos.length; ix++) {
                Object collObject = mstAuthDtos[ix];
                // Failed lookups are skipped and printed only in debug mode, so the removal
                // proceeds with whatever was found.
                if (Exception.class.isInstance(collObject)) {
                    if (_loglvl_DEBUG) {
                        ((Exception) collObject).printStackTrace();
                    }
                } else {
                    if (Collection.class.isInstance(collObject)) {
                        Collection coll = (Collection) collObject;
                        // add every ActionDTO to the remove item List
                        Iterator itActColl = coll.iterator();
                        while (itActColl.hasNext()) {
                            ActionDTO actDTO = (ActionDTO) itActColl.next();
                            actRemoveList.add(actDTO);
                        }
                    }
                }
            }

            int iactSize = actRemoveList.size();
            ActionDTO[] removeArray = new ActionDTO[iactSize];
            removeArray = (ActionDTO[]) actRemoveList.toArray(removeArray);

            try {
                // One bulk removal for all found entries followed by one cache clear; nothing is
                // sent when nothing was found.
                if (removeArray.length > 0) {
                    SecurityHelper.removeAction(removeArray, secDTO);
                    clearAuthCache();
                }
            } catch (Exception e) {
                if (_loglvl_DEBUG) {
                    e.printStackTrace();
                }
                throw new ExceptionSecurity(e.getMessage());
            }

            return;
        }
    }

    /**
     * Removes every user, group and hierarchy entry of one object, provided the caller's first
     * entry grants delete; returns false when the caller has no entry or no delete permission.
     */
    public static boolean deleteAllSecurity(String entityKey, Object targetObj, String targetType, String hierId)
            throws ExceptionSecurity {

        if (!_bSecurityEnabled) {
            return false;
        }

        String securedId = (String) targetObj;
        String securedType = targetType;

        String userid = "";
        try {
            SecurityContext secDTO = getSecurityDTO(entityKey);
            userid = secDTO.getName();
            // The first entry returned for the caller is treated as the caller's own permission
            // and must include DELETE_PERMISSION.
            Collection authPerms = SecurityHelper.authorize(securedId, securedType, secDTO);
            Iterator authIterator = authPerms.iterator();

            if (authIterator.hasNext()) {
                ActionDTO authDTO = (ActionDTO) authIterator.next();

                String permissions = authDTO.getPermissions();

                if (!PermissionDistiller.isPermissionEnabled(permissions, DELETE_PERMISSION)) {
                    return false;
                }

                boolean bRemoveAuth = false;

                // The list is fetched a second time, so the first list and authDTO stay untouched
                // while deletePerms is extended with hierarchy entries.
                Collection deletePerms = SecurityHelper.authorize(securedId, securedType, secDTO);

                if (hierId != null && hierId.length() > 0) {
                    int intHierId = 0;
                    // A non-numeric hierId throws NumberFormatException, which the generic catch
                    // below turns into services not available.
                    intHierId = Integer.parseInt(hierId);

                    Collection hierPerms = SecurityHelper.authorize(securedId, securedType, secDTO, intHierId);
                    if (hierPerms != null && !hierPerms.isEmpty()) {
                        deletePerms.addAll(hierPerms);
                    }

                }

                Iterator iter = deletePerms.iterator();
                while (iter.hasNext()) {

                    ActionDTO actDTO = (ActionDTO) iter.next();

                    if (((securedId.equals(actDTO.getObjId()))) && (securedType.equals(actDTO.getObjType()))
                    // role permissions are left alone
                            && (actDTO.getDTOType() != 4)) {

                        // the caller's own permission is removed last
                        if (authDTO.getId().equals(actDTO.getId()) && authDTO.getDTOType() == actDTO.getDTOType()
                                && iter.hasNext()) {
                            // The caller's own entry is deferred while more entries follow, so the
                            // caller keeps its delete right during the loop; when it is the last
                            // entry it is removed right away in the else branch.
                            bRemoveAuth = true;
                        } else {
                            try {
                                // A failed single removal is ignored so the remaining entries are
                                // still removed.
                                SecurityHelper.removeAction(actDTO, secDTO);
                            } catch (Exception ex) {
                                // no need to throw
                            }
                        }
                    }
                } // end of while on Iterator for permItem fetch

                if (bRemoveAuth) {
                    try {
                        SecurityHelper.removeAction(authDTO, secDTO);
                    } catch (Exception ex) {
                        // no need to throw
                    }
                }
                clearAuthCache();

            } else {
                return false;
            }
        } catch (ExceptionSecurityNotAuthorized anx) {
            // A denial is reported with the unauthorized message; a plain ExceptionSecurity or any
            // other error is reported as services not available with the same message.
            throw new ExceptionSecurityNotAuthorized(RB.formatString("Security.unauthorizedAction.fmt.txt", "Delete", //$NON-NLS-1$
                    securedId, securedType, userid));
        } catch (ExceptionSecurity e) {
            e.printStackTrace();
            throw new ExceptionSecurityServicesNotAvailable(RB.formatString("Security.unauthorizedAction.fmt.txt", "Delete", //$NON-NLS-1$
                    securedId, securedType, userid));
        } catch (Exception e) {
            e.printStackTrace();
            throw new ExceptionSecurityServicesNotAvailable(RB.formatString("Security.unauthorizedAction.fmt.txt", "Delete", //$NON-NLS-1$
                    securedId, securedType, userid));
        }

        return true;
    } // end of deleteAllSecurity

    /**
     * Sets the security owner of the object after an administer check.
     * 
     * @param sci
     *            must be a valid SPM SessionContext object
     * @param targetObj
     *            the object id.
     * @param targetType
     *            the object type.
     * @param ownerId
     *            the owner id.
     * @return true if the secured entity was found
     */
    public static boolean setSecurityOwner(SessionContextInterface sci, Object targetObj, String targetType,
            String ownerId) throws ExceptionSecurity, ScorecardException {

        // UPDATE makes checkSecurityAdmin require ADMINISTER on the object.
        SecuredEntity checkseo = checkSecurityAdmin(sci, EnumSecurityAction.UPDATE, targetObj, targetType, null);
        if (checkseo != null) {
            // The entity is reloaded bypassing the cache, so the owner is set on the stored state
            // and not on a cached copy.
            checkseo = reFetchObjectDTO(checkseo);
            checkseo.setSecurityOwnerId(ownerId);
            try {
                // The security token is the entity id itself, since getSecurityToken returns its
                // seed unchanged.
                _secOp.updateSecurity(getSecurityToken(checkseo.getId()), checkseo);
                clearAuthCache();
                // The second reload puts the updated entity back into the secured-entity cache.
                checkseo = reFetchObjectDTO(checkseo);
            } catch (Exception e) {
                throw new ScorecardException(e.getMessage(), e);
            }
        }

        return checkseo != null;
    }

    /**
     * Re-fetches the secured entity of the object.
     * 
     * @return true if the secured entity was found
     */
    public static boolean resetSecurityOwner(Object targetObj, String targetType) throws ExceptionSecurity,
            ScorecardException {

        SecuredEntity seo = getSecuredEntity((String) targetObj, targetType);
        if (seo != null) {
            // Only refreshes the cached entity; the owner is read from storage again but not
            // changed.
            seo = reFetchObjectDTO(seo);
        }

        return seo != null;
    }

    /**
     * Gets the security owner of the object.
     * 
     * @return the owner id or null
     */
    public static String getSecurityOwner(SessionContextInterface sci, Object targetObj, String targetType)
            throws ExceptionSecurity {

        String owner = null;
        // Needs only READ on the object; null is returned when security is disabled or the entity
        // has no owner.
        SecuredEntity checkdto = checkSecurityAdmin(sci, EnumSecurityAction.READ, targetObj, targetType, null);
        if (checkdto != null) {
            owner = checkdto.getSecurityOwnerId();
        }

        return owner;
    }

    /**
     * Removes all user, group and hierarchy permissions from the object and,
     * if requested, from its contained objects.
     * 
     * @param sci
     *            must be a valid SPM SessionContext object
     * @param targetObj
     *            the object id.
     * @param targetType
     *            one of SPMProject, SPMTemplate, SPMScorecard or SPMElement
     * @param hierId
     *            the hierarchy id
     * @param resetContainingObjects
     *            also reset the scorecards and elements of the object
     * @return boolean value indicating success or failure
     */
    public static boolean resetSecurity(SessionContextInterface sci, Object targetObj, String targetType,
            String hierId, boolean resetContainingObjects) throws ExceptionSecurity, ScorecardException {

        // DELETE makes checkSecurityAdmin require ADMINISTER; with security disabled nothing is
        // reset and false is returned.
        SecuredEntity checkDTO = checkSecurityAdmin(sci, EnumSecurityAction.DELETE, targetObj, targetType, null);
        if (checkDTO == null) {
            return false;
        }

        String primaryObjId = (String) targetObj;
        String primaryType = targetType;

        String entityKey = null;

        if (resetContainingObjects) {
            if (primaryType.equals("SPMProject")) {
                // process list of scorecards for this project
                List scList = null;
                try {
                    scList = _secOp.getScorecardsForProjectId(primaryObjId);
                    if (scList == null) {
                        scList = new ArrayList(1);
                    }
                } catch (Exception e) {
                    throw new ScorecardException(e.getMessage());
                }

                Iterator scIter = scList.iterator();
                while (scIter.hasNext()) {
                    Scorecard sc = (Scorecard) scIter.next();
                    String scorecardId = sc.getId();
                    // Each child goes through the public method, with its own administer check,
                    // its own metadata sync and its own use-type fallback.
                    resetSecurity(sci, scorecardId, "SPMScorecard", hierId, resetContainingObjects);
                }

                // process list of elements for this project
                List elementList = null;
                try {
                    elementList = _secOp.getElementsForContainerId(primaryObjId);
                    if (elementList == null) {
                        elementList = new ArrayList(1);
                    }
                } catch (Exception e) {
                    throw new ScorecardException(e.getMessage());
                }

                Iterator elIter = elementList.iterator();
                while (elIter.hasNext()) {
                    Element elem = (Element) elIter.next();
                    String elementId = elem.getId();
                    resetSecurity(sci, elementId, "SPMElement", hierId, resetContainingObjects);
                }

            } else if (primaryType.equals("SPMScorecard")) {
                // process list of elements for this scorecard
                List elementList = null;
                try {
                    elementList = _secOp.getElementsForContainerId(primaryObjId);
                    if (elementList == null) {
                        elementList = new ArrayList(1);
                    }
                } catch (Exception e) {
                    throw new ScorecardException(e.getMessage());
                }

                Iterator elIter = elementList.iterator();
                while (elIter.hasNext()) {
                    Element elem = (Element) elIter.next();
                    String elementId = elem.getId();
                    resetSecurity(sci, elementId, "SPMElement", hierId, resetContainingObjects);
                }
            }
        }

        try {
            entityKey = sci.getEntityKey();
            SecurityContext secDTO = getSecurityDTO(entityKey);
            Collection authPerms = SecurityHelper.getActionsByObjIdAndObjType(primaryObjId, primaryType, secDTO, false);

            Iterator iter = authPerms.iterator();
            while (iter.hasNext()) {
                ActionDTO actDTO = (ActionDTO) iter.next();
                // DTO types 1, 2 and 3 are the user, group and dimension member entries that
                // buildPermissionItem recognises; role entries of type 4 and any other types are
                // kept.
                int actType = actDTO.getDTOType();

                // only user, group and hierarchy permissions are removed
                if (actType != 1 && actType != 2 && actType != 3) {
                    continue;
                }

                try {
                    // An entry that is already gone is ignored, so resetting twice is not an
                    // error.
                    SecurityHelper.removeAction(actDTO, secDTO);
                } catch (ExceptionSecurityObjectNotFound e) {
                    // already removed
                }
            }
            clearAuthCache();

            // After the reset the data store is master (1): repository-only entries are marked
            // deleted and sent back to the repository, data-store-only entries are added there; an
            // unregistered project only logs a warning.
            try {
                // 1 is DM master mode
                syncPermissions(sci, targetObj, targetType, checkDTO, 1);
            } catch (ExceptionSecurityObjectNotFound e) {
                logger.warn(e.getMessage());
            }

        } catch (ExceptionSecurityNotAuthorized e) {
            throw new ExceptionSecurityNotAuthorized(RB.formatString("Security.unauthorizedAction.fmt.txt", "Delete", //$NON-NLS-1$
                    primaryObjId, primaryType, getUserid(sci)));
        } catch (Exception e) {
            e.printStackTrace();
            throw new ExceptionSecurityServicesNotAvailable(RB.formatString("Security.indeterminateAction.fmt.txt", //$NON-NLS-1$
                    "Delete", primaryObjId, primaryType, getUserid(sci)));
        }

        // without permissions an element or scorecard falls back to its
        // container's permissions
        if (!doAnyPermissionsExist(entityKey, primaryObjId, primaryType, hierId)
                && (primaryType.equals("SPMElement") || primaryType.equals("SPMScorecard"))) {
            // Unlike deleteSecurityDM, this fallback to use type C runs whether or not contained
            // objects were reset.
            checkDTO = reFetchObjectDTO(checkDTO);
            String useType = checkDTO.getSecurityUseType();
            if (useType.equals("E")) {
                checkDTO.setSecurityUseType("C");
                try {
                    _secOp.updateSecurity(getSecurityToken(checkDTO.getId()), checkDTO);
                } catch (Exception e) {
                    throw new ScorecardException(e.getMessage(), e);
                }
            }
        }

        return true;
    } // end of resetSecurity

    /**
     * Updates an existing permission of a user or group on an object.
     * 
     * @param sci
     *            must be a valid SPM SessionContext object
     * @param targetObj
     *            the object id.
     * @param targetType
     *            one of SPMProject, SPMTemplate, SPMScorecard or SPMElement
     * @param ownerId
     *            the owner id or null
     * @param userOrGroupId
     *            the user or group id.
     * @param idFlag
     *            the IdType as defined by SecurityMgr
     * @param permissions
     *            the permission letters
     * @param actions
     *            the actions or null
     * @return boolean value indicating success or failure
     */
    public static boolean updateSecurity(SessionContextInterface sci, Object targetObj, String targetType,
            String ownerId, String userOrGroupId, int idFlag, String permissions, String actions, String hierId,
            long startDate, long endDate) throws ExceptionSecurity, ScorecardException {

        String objectId = (String) targetObj;
        String objectType = targetType;

        SecuredEntity checkdto = checkSecurityAdmin(sci, EnumSecurityAction.ADMINISTER, objectId, objectType, null);
        if (checkdto == null) {
            return false;
        }

        // checkSecurityAdmin already returns null when security is disabled, so this test is
        // reached only with security enabled.
        if (!_bSecurityEnabled) {
            return false;
        }

        boolean bMetadataSecurity = false;
        if (targetType.equals("SPMProject")) {
            try {
                // Merging first ensures the entry exists in the metadata repository before its
                // update is mirrored there below.
                syncPermissions(sci, targetObj, targetType, checkdto, 0);
                bMetadataSecurity = true;
            } catch (ExceptionSecurityObjectNotFound e) {
                // not managed by the metadata repository
                logger.warn(e.getMessage());
            }
        }

        boolean bRet = updateSecurityDM(sci, targetObj, targetType, checkdto, ownerId, userOrGroupId, idFlag,
                permissions, actions, hierId, startDate, endDate);

        if (bRet && bMetadataSecurity) {
            String targetId = (String) targetObj;
            String userorgroup = null;

            if (idFlag == GROUP_PERMISSIONS) {
                userorgroup = "Group";
            } else if (idFlag == USER_PERMISSIONS) {
                userorgroup = "User";
            }

            if (userorgroup != null) {
                PermissionItem pItem = new PermissionItem(userOrGroupId, userorgroup, "", permissions);
                pItem.markPermissionUpdated();

                List pList = new ArrayList(1);
                pList.add(pItem);

                try {
                    MetadataWrapper.setProjectPermissions(sci, targetId, pList);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    throw new ExceptionSecurity(e1.getMessage());
                }
            }
        }

        return bRet;
    } // end of updateSecurity

    /**
     * Changes the letters and optionally the actions of an existing entry; the entry must already
     * exist, otherwise the call fails as object not found.
     */
    private static boolean updateSecurityDM(SessionContextInterface sci, Object targetObj, String targetType,
            SecuredEntity checkdto, String ownerId, String userOrGroupId, int idFlag, String permissions,
            String actions, String hierId, long startDate, long endDate) throws ExceptionSecurity, ScorecardException {

        String objectId = (String) targetObj;
        String objectType = targetType;

        String useType = checkdto.getString("SecurityUseType");
        // Unsecured objects are not updated and report false.
        if (useType.equals("N")) {
            return false;
        }

        if (ownerId != null) {
            // Owner changes go through setSecurityOwner, which runs its own administer check and
            // reloads the entity.
            setSecurityOwner(sci, targetObj, targetType, ownerId);
        }

        try {
            String entityKey = sci.getEntityKey();
            SecurityContext secDTO = getSecurityDTO(entityKey);

            ActionDTO actdto = fetchActionDTO(userOrGroupId, idFlag, objectId, objectType, secDTO);
            if (actdto == null) {
                throw new ExceptionSecurityObjectNotFound(RB.formatString("Security.permissionNotFound.fmt.txt", //$NON-NLS-1$
                        userOrGroupId, objectId, objectType));
            }

            // Letters become bits, e.g. "rA" gives 64 | 32 = 96, which PermissionDistiller turns
            // into the bit-string form stored on the ActionDTO.
            int iPerm = convertPermissions(permissions, true);
            String bitPerm = PermissionDistiller.setPermissions(iPerm);
            actdto.setPermissions(bitPerm);

            if (actions != null) {
                actdto.setActions(actions);
            }

            SecurityHelper.updateAction(actdto, secDTO);
            clearAuthCache();

        } catch (ExceptionSecurityObjectNotFound e) {
            throw new ExceptionSecurityObjectNotFound(RB.formatString("Security.permissionNotFound.fmt.txt", //$NON-NLS-1$
                    getUserid(sci), objectId, objectType));
        } catch (ExceptionSecurityInvalidArgument e) {
            e.printStackTrace();
            throw new ExceptionSecurityObjectNotFound(RB.formatString("Security.permissionNotUpdated.fmt.txt", //$NON-NLS-1$
                    getUserid(sci), objectId, objectType, e.getMessage()));
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new ExceptionSecurityServicesNotAvailable(RB.formatString("Security.indeterminateAction.fmt.txt", //$NON-NLS-1$
                    "Update", objectId, objectType, getUserid(sci)));
        }

        // a contained element or scorecard now has its own permissions
        if ((objectType.equals("SPMElement") || objectType.equals("SPMScorecard")) && useType.equals("C")) {
            // A contained element or scorecard now has an entry of its own, so its use type
            // switches from C to E; this reverses the fallback in deleteSecurityDM and
            // resetSecurity.
            checkdto = reFetchObjectDTO(checkdto);
            checkdto.setSecurityUseType("E");
            try {
                _secOp.updateSecurity(getSecurityToken(checkdto.getId()), checkdto);
            } catch (Exception e) {
                throw new ScorecardException(e.getMessage(), e);
            }
        }

        return true;
    } // end of updateSecurityDM

    /**
     * Sets security permissions for a user or group.
     * 
     * @param sci
     *            must be a valid SPM SessionContext object
     * @param targetObj
     *            the object id.
     * @param targetType
     *            one of SPMProject, SPMTemplate, SPMScorecard, or SPMElement
     * @param userOrGroupId
     *            the user or group id.
     * @param idFlag
     *            the IdType as defined by SecurityMgr
     * @param permissions
     *            is a string consisting of a concatenation of permission
     *            letters
     * 
     * @return boolean value indicating success or failure
     * @throws ExceptionSecurity
     * @throws ScorecardException
     */
    public static boolean setSecurity(SessionContextInterface sci, Object targetObj, String targetType,
            String userOrGroupId, int idFlag, String permissions) throws ExceptionSecurity, ScorecardException {

        // Defaults for the full overload: no owner change, no actions, no hierarchy, and zero
        // start and end dates.
        String ownerId = null;
        String actions = "";
        String hierId = "";
        return setSecurity(sci, targetObj, targetType, ownerId, userOrGroupId, idFlag, permissions, actions, hierId, 0,
                0);

    }

    /**
     * Synchronizes the permissions of a project between the SPM data store
     * (DM) and the metadata repository (OMR).
     * 
     * @param sci
     *            must be a valid SPM SessionContext object
     * @param targetObj
     *            a valid ID.
     * @param targetType
     *            one of SPMProject, SPMTemplate, SPMScorecard or SPMElement
     * @param iMaster
     *            0: MERGE, 1: DM is master, 2: OMR is master
     * 
     * @return boolean value indicating success or failure
     */
    public static boolean syncPermissions(SessionContextInterface sci, Object targetObj, String targetType, int iMaster) {

        try {
            // ADMINISTER on the project is required; every failure, including a denial, is printed
            // and reported as false instead of being thrown.
            SecuredEntity checkDTO = checkSecurityAdmin(sci, EnumSecurityAction.ADMINISTER,
                    targetObj, targetType, null);

            if (checkDTO == null) {
                return false;
            }

            return (syncPermissions(sci, targetObj, targetType, checkDTO, iMaster));

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

    }

    /**
     * Use this method when you already have a SecuredEntity
     */
    private static boolean syncPermissions(SessionContextInterface sci, Object targetObj, String targetType,
            SecuredEntity checkDTO, int iMaster)
            // 0==MERGE, 1=="DM", 2=="OMR"
            throws ExceptionSecurity, ScorecardException {
        // only projects are registered in the metadata repository
        if (!"SPMProject".equals(targetType)) {
            return true;
        }

        // targetObj must be a single id String; arrays or other objects are rejected.
        if (!String.class.isInstance(targetObj)) {
            throw new ExceptionSecurityServicesNotAvailable(
                    "Unsupported use, targetObj must be a single project GUID String");
        }

        String targetId = (String) targetObj;
        Collection omPerms = null;

        // Get the permissions from metadata repository
        try {
            omPerms = MetadataWrapper.getProjectPermissions(sci, targetId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (omPerms == null) {
            // A null result, from a failed call or a missing registration, is reported as
            // ExceptionSecurityObjectNotFound, which callers catch to skip the metadata side.
            throw new ExceptionSecurityObjectNotFound("No OMR Document Registration for SPM Project: " + targetId);
        }

        // Get the DM permissions
        Collection dmPerms = getSecurity(sci,
                targetObj, targetType, null,
                SecurityMgr.ALL_PERMISSIONS); // All permission types

        // getSecurity returns null when the project is unsecured, which is reported here as not
        // found.
        if (dmPerms == null) {
            throw new ExceptionSecurityObjectNotFound("SPMDS SPMProject: " + targetId);
        }

        // Find the difference set in each case
        ArrayList addDMPerm = new ArrayList();
        // addDMPerm collects repository-only entries, addOMPerm data-store-only entries and
        // updPerm entries present in both with different letters; each list is routed by iMaster
        // below, not by its name.
        ArrayList addOMPerm = new ArrayList();
        ArrayList updPerm = new ArrayList();

        Iterator itDM = dmPerms.iterator();

        // look up each DM permission in the OMR permissions
        while (itDM.hasNext()) {
            PermissionItem dmpItem = (PermissionItem) itDM.next();
            boolean bFound = false;

            Iterator itOM = omPerms.iterator();

            while (itOM.hasNext()) {
                PermissionItem ompItem = (PermissionItem) itOM.next();
                String pType = ompItem.getUIDType();
                // Only User and Group entries of the repository are compared; other entry types
                // are neither matched, updated nor deleted.
                if (pType.equals("User") || pType.equals("Group")) {
                    if (ompItem.compareUID(dmpItem)) // same uid & type
                    {
                        bFound = true;
                        // now see if permissions need to be
                        // updated
                        int icmp = PermissionItem.comparePermissions(ompItem, dmpItem);
                        // Equal letters end the scan for this entry; different letters produce an
                        // update item that carries the data store's letters, whatever the master
                        // mode.
                        if (icmp == 0) {
                            break;
                        }

                        // The update item is built from the repository item, keeping its identity,
                        // and takes the data store's letters.
                        PermissionItem updItem = new PermissionItem(ompItem);
                        updItem.setPermissions(dmpItem.getPermissions());
                        updItem.markPermissionUpdated();
                        updPerm.add(updItem);
                    }
                }
            } // end of examining OMPerms for match to this DMPerm

            if (!bFound) {
                // With the repository as master (2) a data-store-only entry is marked deleted and
                // later removed from the data store; otherwise it is marked added and sent to the
                // repository.
                if (iMaster == 2) {
                    dmpItem.markPermissionDeleted(); // overwrite DM
                } else {
                    dmpItem.markPermissionAdded();
                }

                addOMPerm.add(dmpItem);
            }

        } // end of itDM iterator examining each DMPerm for a match in OMPerms

        Iterator itOM = omPerms.iterator();

        while (itOM.hasNext()) {
            PermissionItem ompItem = (PermissionItem) itOM.next();

            // only NON-inherited permissions of the object are considered
            if (ompItem.isPermissionInherited()) {
                continue;
            }

            String pType = ompItem.getUIDType();
            if (pType.equals("User") || pType.equals("Group")) {
                boolean bFound = false;

                Iterator itDMMatch = dmPerms.iterator();

                while (itDMMatch.hasNext()) {
                    PermissionItem dmpItem = (PermissionItem) itDMMatch.next();
                    if (dmpItem.compareUID(ompItem)) {
                        // same uid & type
                        bFound = true;
                        break;
                    }
                } // end of iterator

                if (!bFound) {

                    // With the data store as master (1) a repository-only entry is marked deleted
                    // and sent back to the repository; otherwise it is marked added and written to
                    // the data store.
                    if (iMaster == 1) {
                        // Overwrite OM with delete to follow
                        ompItem.markPermissionDeleted();
                    } else {
                        ompItem.markPermissionAdded();
                    }

                    addDMPerm.add(ompItem);
                }
            } // end of user or group

        } // end of while on itOM

        // Apply the OMR-only permissions
        if (!addDMPerm.isEmpty()) {
            // In MERGE mode (0) both stores end with the union of their user and group entries:
            // repository-only entries go to the data store here, data-store-only entries go to the
            // repository below.
            if (iMaster == 2 || iMaster == 0) {
                // use the internal method, without Metadata checks or syncing
                setSecurityDM(sci, targetId, targetType, (Collection) addDMPerm, checkDTO);
            } else {
                try {
                    // "OMR"
                    MetadataWrapper.setProjectPermissions(sci, targetId, addDMPerm);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    throw new ExceptionSecurity(e1.getMessage());
                }
            }

        }

        // Apply the DM-only permissions
        if (!addOMPerm.isEmpty()) {
            if (iMaster == 2) {
                setSecurityDM(sci, targetId, targetType, (Collection) addOMPerm, checkDTO);
            } else {
                try {
                    // "OMR"
                    MetadataWrapper.setProjectPermissions(sci, targetId, addOMPerm);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    throw new ExceptionSecurity(e1.getMessage());
                }

            }

        }

        // Update the changed permissions in OMR
        if (!updPerm.isEmpty()) {

            // Updates always flow to the repository, so in every mode the data store's letters win
            // for entries present in both stores.
            try {
                // "OMR"
                MetadataWrapper.setProjectPermissions(sci, targetId, updPerm);
            } catch (Exception e1) {
                e1.printStackTrace();
                throw new ExceptionSecurity(e1.getMessage());
            }
        }

        return true;

    } // end of syncPermissions

    /**
     * Copy Permissions from a source object to a target object.
     * 
     * @param entityKey
     *            must be a valid entityKey.
     * @param sourceId
     *            the ID of the source object.
     * @param sourceType
     *            must be one of SPMProject, SPMTemplate, SPMScorecard, or
     *            SPMElement
     * @param targetId
     *            the ID of the target object.
     * @param targetType
     *            must be the one of SPMProject, SPMTemplate, SPMScorecard, or
     *            SPMElement
     * @return boolean value indicating success or failure
     */
    public static boolean copyPermissions(String entityKey, String sourceId, String sourceType, String targetId,
            String targetType) throws ExceptionSecurity, ScorecardException {

        // Copies only between objects of the same type; a type mismatch returns false without any
        // check.
        if (!sourceType.equals(targetType)) {
            return false;
        }

        SessionContextInterface sci = getSessionContextFromEntityKey(entityKey);
        // The source is read with READ rights, from its container when it has use type C; every
        // item is marked added so setSecurity creates it on the target.
        Collection permcoll = getSecurity(sci, sourceId, sourceType, null, ALL_PERMISSIONS);
        Iterator iter = permcoll.iterator();

        while (iter.hasNext()) {
            PermissionItem pItem = (PermissionItem) iter.next();
            // Mark as the permission to ADD
            pItem.markPermissionAdded();
        }

        // The target side needs ADMINISTER and, for projects, also writes the metadata repository.
        boolean bRet = setSecurity(sci, targetId, targetType, permcoll);

        return (bRet);

    } // end of copyPermissions

    /**
     * Sets security permissions using a collection of PermissionItems. The
     * current user must have administer permission on the target object. For
     * projects the metadata repository is also updated.
     * 
     * @param sci
     *            must be a valid SPM SessionContext object
     * @param targetObj
     *            the object id.
     * @param targetType
     *            must be either SPMProject, SPMTemplate, SPMScorecard, or
     *            SPMElement
     * @param permissionCollection
     *            collection of PermissionItem objects
     * 
     * @return boolean value indicating success or failure
     * @see com.ralnoro.solutions.spm.core.security.PermissionItem
     * @throws ExceptionSecurity
     * @throws ScorecardException
     */
    public static boolean setSecurity(SessionContextInterface sci, Object targetObj, String targetType,
            Collection permissionCollection) throws ExceptionSecurity, ScorecardException {
        SecuredEntity checkDTO = null;

        // A null or empty collection does nothing and returns false, before any administer check.
        if (permissionCollection != null && (!permissionCollection.isEmpty())) {

            // check for administer permission on the calling user
            checkDTO = checkSecurityAdmin(sci, EnumSecurityAction.ADMINISTER, targetObj, targetType, null);
            if (checkDTO == null) {
                return false;
            }

            if (_loglvl_DEBUG) {
                String msg = "Permission Collection Passed to SecurityMgr.setSecurity()";
                logger.debug(msg);

                Iterator dmIter = permissionCollection.iterator();
                String xmlstr;
                while (dmIter.hasNext()) {
                    PermissionItem pItem = (PermissionItem) dmIter.next();
                    xmlstr = pItem.toXMLString();
                    logger.debug(xmlstr);
                }
            }

            String targetId = (String) targetObj;

            boolean bMetadataSecurity = false; // metadata flag
            if (targetType.equals("SPMProject")) {
                try {
                    // MERGE mode
                    syncPermissions(sci, targetObj, targetType, checkDTO, 0);
                    bMetadataSecurity = true;
                } catch (ExceptionSecurityObjectNotFound nonosec) {
                    // this object is not being managed by metadata
                    // repository so ignore metadata permissions
                    String notRegMsg = "Project with id: " + targetId + " not registered in OMR repository";
                    logger.warn(notRegMsg);
                }

                if (bMetadataSecurity) {

                    // copy the source permission collection before
                    // being possibly modified in the call below
                    Collection omrPermissions = new ArrayList(permissionCollection.size());
                    Iterator it = permissionCollection.iterator();
                    while (it.hasNext()) {
                        PermissionItem pItem = (PermissionItem) it.next();
                        PermissionItem newpItem = new PermissionItem(pItem);
                        omrPermissions.add(newpItem);
                    }

                    try {
                        // The repository receives copies of the caller's items with their change
                        // marks, before the data store is written.
                        MetadataWrapper.setProjectPermissions(sci, targetId, omrPermissions);
                    } catch (ExceptionSecurityObjectNotFound nonosec) {
                        // this object is not being managed by metadata
                        // repository so ignore metadata permissions
                        String notRegMsg = "Project with id: " + targetId + " not registered in OMR repository";
                        logger.warn(notRegMsg);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        throw new ExceptionSecurity(e1.getMessage());
                    }
                } // end of metadata repository save

            } // end metadata Update

            // The data store is written last, and its result is the method's result regardless of
            // the repository write above.
            boolean bRet = setSecurityDM(sci, targetObj, targetType, permissionCollection, checkDTO);
            return bRet;
        } // end of check for permissionCollection nonNull

        return (false);

    } // end of setSecurity with permission collection

    /**
     * Applies a collection of PermissionItems to the SPM data store according
     * to the change flag of each item. For container-secured objects the
     * container's permissions are added first.
     * 
     * @param sci
     *            must be a valid SPM SessionContext object
     * @param targetObj
     *            the object id.
     * @param targetType
     *            the object type
     * @param permissionCollection
     *            the PermissionItems to apply
     * @param checkDTO
     *            the SecuredEntity of the object
     * @throws ExceptionSecurity
     * @throws ScorecardException
     */
    private static boolean setSecurityDM(SessionContextInterface sci, Object targetObj, String targetType,
            Collection permissionCollection, SecuredEntity checkDTO) throws ExceptionSecurity, ScorecardException {

        Collection inheritedPerms = null;

        // For use type C the object has no entries of its own yet, so the container's entries are
        // fetched (getSecurity follows the container) and re-added on the object before the
        // requested changes, turning inherited permissions into own entries.
        String useType = checkDTO.getSecurityUseType();

        if (useType.equals("C")) {
            // get container permissions
            inheritedPerms = getSecurity(sci, targetObj, targetType, "", ALL_PERMISSIONS);
        }

        // Union the set of inherited permissions and the
        // permission collection
        if ((inheritedPerms == null) || inheritedPerms.isEmpty()) {
            // With nothing inherited the caller's collection is iterated directly, so the caller's
            // own items receive the success marks.
            inheritedPerms = permissionCollection;
        } else {
            Iterator iter = inheritedPerms.iterator();
            while (iter.hasNext()) {
                PermissionItem phItem = (PermissionItem) iter.next();
                // Inherited items are marked added so the loop below creates them on this object.
                phItem.markPermissionAdded();
            }

            // Caller items follow the inherited ones, so a caller entry for the same id updates
            // the copy just created rather than adding a second entry.
            inheritedPerms.addAll(permissionCollection);

        } // end of check for existing permissions

        Iterator iter = inheritedPerms.iterator();

        while (iter.hasNext()) {
            boolean bRet = false;

            PermissionItem pItem = (PermissionItem) iter.next();
            // Change flags: 1 added, 2 updated, 4 deleted, as the branches show; items with any
            // other flag are skipped.
            int changeFlag = pItem.getChangeFlag();
            if (changeFlag == 1) { // added
                String id = pItem.getUID();
                // convertType reads only the first letter of the UID type: U user, G group, R
                // role, H hierarchy.
                int idFlag = convertType(pItem.getUIDType());

                String permissions = pItem.getPermissions();

                String ownerId = null;
                String actions = "";
                String hierId = "";

                if (targetType.equals("SPMProject")) {
                    // Adding entries to a project also checks CREATE on its template; a denial
                    // there is swallowed, while any other security failure of that check aborts
                    // the loop.
                    String templateId = checkDTO.getString("templateid"); //$NON-NLS-1$
                    try {
                        authorize(sci, EnumSecurityAction.CREATE, templateId, "SPMTemplate");
                    } catch (ExceptionSecurityNotAuthorized secx) {
                        // not needed to throw
                    }
                    try {
                        if (AuditUtil.isPermissionAuditEnabled()) {
                            AuditUtil.submitPermissionAudit(sci.getEntityKey(), "SPMTemplate", true, templateId);
                        }
                    } catch (Exception eax) {
                        logger.debug(eax);
                    }
                }

                // Passing useType lets the single-entry method switch a C or N object to its own
                // use type after the entry is written.
                bRet = setSecurityDM(sci, targetObj, targetType, checkDTO, ownerId, id, idFlag, permissions, actions,
                        hierId, 0, 0, useType);

                if (bRet) {
                    pItem.markPermissionChangeSuccessful();
                }

            } else if (changeFlag == 4) { // deleted
                String id = pItem.getUID();
                int idFlag = convertType(pItem.getUIDType());
                String hierId = pItem.getHierId();
                // Deletions here never recurse into contained objects and never trigger the
                // use-type fallback.
                boolean deleteFromContainedObjects = false;

                bRet = deleteSecurityDM(sci, targetObj, targetType, checkDTO,
                id, idFlag, hierId, deleteFromContainedObjects);

                if (bRet) {
                    pItem.markPermissionChangeSuccessful();
                }

            } else if (changeFlag == 2) { // updated
                String id = pItem.getUID();
                int idFlag = convertType(pItem.getUIDType());
                String permissions = pItem.getPermissions();
                long startDate = pItem.getToDate();
                long endDate = pItem.getFromDate();
                String hierId = pItem.getHierId();

                bRet = updateSecurityDM(sci, targetObj, targetType, checkDTO,
                null, id, idFlag, permissions,
                null, hierId, startDate, endDate);

                if (bRet) {
                    pItem.markPermissionChangeSuccessful();
                }
            }

        } // end of while() loop for permission recreate

        // Always true; per-item outcomes are reported only through markPermissionChangeSuccessful
        // on the items.
        return true;

    } // end of setSecurityDM for Collection

    /**
     * Sets security permissions for a user, group or hierarchy member.
     * 
     * @param sci
     *            must be a valid SPM SessionContext object
     * @param targetObj
     *            the object id.
     * @param targetType
     *            must be either SPMProject, SPMTemplate, SPMScorecard, or
     *            SPMElement
     * @param ownerId
     *            the user or group owner id.
     * @param userOrGroupId
     *            the user or group id to add permissions for.
     * @param idFlag
     *            is the IdType as defined by SecurityMgr
     * @param permissions
     *            is a string consisting of a concatenation of permission
     *            letters.
     * @param actions
     *            the actions
     * @param dimensionAndHierId
     *            the dimension ID and hierarchy ID separated by a non-digit
     * @param startDate
     *            the start date
     * @param endDate
     *            the end date
     * 
     * @return boolean value indicating success or failure
     * @throws ExceptionSecurity
     * @throws ScorecardException
     */
    public static boolean setSecurity(SessionContextInterface sci, Object targetObj, String targetType,
            String ownerId, String userOrGroupId, int idFlag, String permissions, String actions,
            String dimensionAndHierId, long startDate, long endDate) throws ExceptionSecurity, ScorecardException {

        boolean bRet = false;

        SecuredEntity checkdto = checkSecurityAdmin(sci, EnumSecurityAction.ADMINISTER, targetObj, targetType, null);
        if (checkdto == null) {
            return false;
        }
        if (!_bSecurityEnabled) {
            return false;
        }

        String useType = checkdto.getSecurityUseType();

        boolean bInitProject = false;

        String objectType = targetType;
        String objectId = (String) targetObj;

        if (_loglvl_DEBUG) {

            String msg = "SecurityMgr.setSecurity(12-arg)";
            logger.debug(msg);

            msg = "  targetObj: " + objectId + "  targetType: " + objectType + "  ownerId : " + ownerId
                    + "  userOrGroupId: " + userOrGroupId + "  idFlag: " + idFlag + "  permissions: '" + permissions
                    + "'" + "  actions: " + actions + "  dimensionAndHierId: " + dimensionAndHierId + "  startDate "
                    + startDate + "  endDate: " + endDate + "  <-- End --> ";
            logger.debug(msg);

        }

        Collection copyPerms = new ArrayList();
        // Running the collection variant with an empty list copies a contained object's inherited
        // entries onto the object before the new entry is added; for objects not of use type C it
        // does nothing.
        setSecurityDM(sci, targetObj, targetType, copyPerms, checkdto);

        // a project type with a suffix marks the initial permissions of a
        // project
        if (targetType.startsWith("SPMProject") && !targetType.equals("SPMProject")) {
            // A suffixed project type requests initial permissions: the object is handled as
            // SPMProject, and the call fails if the project already has any permissions.
            bInitProject = true;

            objectType = "SPMProject";

            String hierId = "";
            if (dimensionAndHierId != null && dimensionAndHierId.length() > 0) {
                // The combined id is split on any non-digit: "12.34" gives hierId 34 and a single
                // "34" also gives hierId 34.
                String[] splitted = dimensionAndHierId.split("[^0-9]");
                if (splitted.length > 1) {

                    hierId = splitted[1];

                } else if (splitted.length > 0) {
                    hierId = splitted[0];
                }

            }

            try {
                // The single-object existence check does not use hierId, so any entry on the
                // project blocks the initial permissions.
                bRet = doAnyPermissionsExist(sci.getEntityKey(), objectId, objectType, hierId);
            } catch (RemoteException exII) {
                throw new ExceptionSecurityServicesNotAvailable(exII.getMessage());
            }
            if (bRet) {
                String msg = "setInitialPermissions Error: Permissions already exist for SpmProject id: = "
                        + objectId;
                throw new ExceptionSecurity(msg);
            }
        }

        bRet = setSecurityDM(sci, targetObj, targetType, checkdto, ownerId, userOrGroupId, idFlag, permissions, actions,
                dimensionAndHierId, startDate, endDate, useType);

        try {
            if (!bInitProject) {
                // Initial project permissions skip the metadata merge; other writes merge with the
                // repository after the data store write.
                syncPermissions(sci, targetObj, targetType, checkdto, 0);
            }
        } catch (ExceptionSecurityObjectNotFound exsn) {
            // this object is not being managed by metadata
            // repository so ignore metadata permissions
            logger.warn(exsn.getMessage());
        }

        return bRet;

    } // end of setSecurity(12-Arg)

    /**
     * Creates or updates a single permission in the SPM data store.
     */
    private static boolean setSecurityDM(SessionContextInterface sci, Object targetObj, String targetType,
            SecuredEntity checkdto, String ownerId, String userOrGroupId, int idFlag, String permissions,
            String actions, String dimensionAndHierId, long startDate, long endDate, String useType)
            throws ExceptionSecurity, ScorecardException {

        if (checkdto == null) {
            return false;
        }
        boolean bInitProject = false;

        // a project type with a suffix marks the initial permissions of a
        // project
        String objectType = targetType;
        if (targetType.startsWith("SPMProject") && !targetType.equals("SPMProject")) {
            bInitProject = true;
            objectType = "SPMProject";
        }

        if (ownerId != null) {
            setSecurityOwner(sci, targetObj, objectType, ownerId);
        }

        String objectId = (String) targetObj;

        String hierId = "";
        String dimId = "-1";
        if (dimensionAndHierId != null && dimensionAndHierId.length() > 0) {

            // "12.34" gives dimId 12 and hierId 34; a single number becomes hierId while dimId
            // stays -1.
            String[] splitted = dimensionAndHierId.split("[^0-9]");
            if (splitted.length > 1) {

                dimId = splitted[0];
                hierId = splitted[1];

            } else if (splitted.length > 0) {
                hierId = splitted[0];
            }
        }

        try {
            // Only user, group and hierarchy flags yield a DTO; for hierarchy entries
            // userOrGroupId must be numeric because it is parsed as the member id.
            ActionDTO actDTONew = getAppropriateDTO(idFlag, userOrGroupId);
            String entityKey = sci.getEntityKey();
            SecurityContext secDTO = getSecurityDTO(entityKey);
            actDTONew.setAppId(2);

            actDTONew.setObjId(objectId);
            actDTONew.setObjType(objectType);

            actDTONew.setObjHier(hierId);

            // Only dimension member entries carry the dimension id; a non-numeric dimension part
            // throws NumberFormatException, reported as services not available.
            if (DIMMBR_PERMISSIONS == idFlag) {
                ((DimMbrActionDTO) actDTONew).setDimId(Integer.parseInt(dimId));
            }

            actDTONew.setAppId(2);

            // Letters are converted with multiple set to true, so every letter counts, e.g.
            // "CruDA" gives 1 + 64 + 128 + 8 + 32 = 233.
            int actbits = convertPermissions(permissions, true);
            String actPermissions = PermissionDistiller.setPermissions(actbits);
            actDTONew.setPermissions(actPermissions);
            actDTONew.setActions(actions);
            actDTONew.setStartDate(startDate);
            actDTONew.setEndDate(endDate);

            // Check for existence of permission
            ActionDTO actdto = null;

            try {
                // Initial project permissions skip the existence lookup and always create; a
                // failed lookup is treated as no existing entry.
                if (!bInitProject) {
                    actdto = fetchActionDTO(userOrGroupId, idFlag, objectId, targetType, secDTO);
                }
            } catch (Exception e) {
                // treated as not existing
            }

            if (actdto == null) {
                actdto = SecurityHelper.createAction(actDTONew, secDTO);
            } else {
                // An existing entry is replaced in place by carrying over its id, so repeated
                // calls for the same user, group or member update rather than duplicate.
                actDTONew.setId(actdto.getId());

                actdto = SecurityHelper.updateAction(actDTONew, secDTO);
            }
            clearAuthCache();

            // the object now carries its own permissions
            if (useType.equals("C") || (useType.equals("N"))) {

                // After an own entry is written a C or N object switches use type: elements and
                // templates to E, scorecards to H for hierarchy entries and E otherwise; projects
                // keep their use type but are still stored.
                checkdto = reFetchObjectDTO(checkdto);

                if (objectType.equals("SPMElement")) {
                    checkdto.setSecurityUseType("E");
                } else if (objectType.equals("SPMScorecard")) {

                    if (HIERARCHY_PERMISSONS != idFlag) {
                        checkdto.setSecurityUseType("E");
                    } else {
                        checkdto.setSecurityUseType("H");
                    }
                } else if (objectType.equals("SPMTemplate")) {
                    checkdto.setSecurityUseType("E");
                }

                try {
                    _secOp.updateSecurity(getSecurityToken(checkdto.getId()), checkdto);
                } catch (Exception e) {
                    throw new ScorecardException(e.getMessage(), e);
                }
            }

            return true;

        } catch (RemoteException rmtx) {
            // Every failure inside the block, including the ScorecardException raised for the
            // use-type update, is reported as services not available.
            rmtx.printStackTrace();
            throw new ExceptionSecurityServicesNotAvailable(
                    RB.formatString("Security.indeterminateAction.fmt.txt", "Create", objectId, objectType,
                            userOrGroupId));
        }

        catch (Exception e) {
            e.printStackTrace();
            throw new ExceptionSecurityServicesNotAvailable(
                    RB.formatString(
                            "Security.indeterminateAction.fmt.txt", "Create", objectId, objectType, userOrGroupId));

        }

    } // end of setSecurityDM(13-arg)

    /*
     * Creates the same permission on several objects with one bulk call.
     * Returns an array parallel to targetIds.
     */

    private static boolean[] setSecurityArrayDM(SessionContextInterface sci, String[] targetIds, String targetType,
            SecuredEntity checkdto, String ownerId, String[] userOrGroupIds, int idFlag, String permissions,
            String actions, String dimensionAndHierId, long startDate, long endDate, String useType)
            throws ExceptionSecurity {

        // Returns null for a missing entity or an empty target list, and callers check for null
        // before reading the results.
        if (checkdto == null) {
            return null;
        }
        if (targetIds.length < 1) {
            return null;
        }

        boolean[] bRetArray = new boolean[targetIds.length];

        String hierId = "";
        String dimId = "-1";

        if (dimensionAndHierId != null && dimensionAndHierId.length() > 0) {

            String[] splitted = dimensionAndHierId.split("[^0-9]");
            if (splitted.length > 1) {

                dimId = splitted[0];
                hierId = splitted[1];

            } else if (splitted.length > 0) {
                hierId = splitted[0];
            }
        }

        ActionDTO[] actDTOArray = new ActionDTO[targetIds.length];

        try {
            String entityKey = sci.getEntityKey();
            SecurityContext secDTO = getSecurityDTO(entityKey);

            int actbits = convertPermissions(permissions, true);
            String actPermissions = PermissionDistiller.setPermissions(actbits);

            int iDimId = -1;

            if (DIMMBR_PERMISSIONS == idFlag) {
                iDimId = Integer.parseInt(dimId);
            }

            int userIx = 0;
            for (int targetIx = 0; targetIx < targetIds.length; targetIx++) {

                // the last user or group id is reused for the remaining
                // targets
                if (targetIx < userOrGroupIds.length) {
                    // The id array may be shorter than the targets: with ids [u1] all three of
                    // three targets use u1; with [m1, m2, m3] each target gets its own id.
                    userIx = targetIx;
                } else {
                    userIx = userOrGroupIds.length - 1;
                }

                ActionDTO actDTONew = getAppropriateDTO(idFlag, userOrGroupIds[userIx]);
                actDTONew.setAppId(2);

                actDTONew.setObjId(targetIds[targetIx]);
                actDTONew.setObjType(targetType);

                actDTONew.setObjHier(hierId);

                if (DIMMBR_PERMISSIONS == idFlag) {
                    ((DimMbrActionDTO) actDTONew).setDimId(iDimId);
                }

                actDTONew.setAppId(2);

                actDTONew.setPermissions(actPermissions);
                actDTONew.setActions(actions);
                actDTONew.setStartDate(startDate);
                actDTONew.setEndDate(endDate);

                actDTOArray[targetIx] = actDTONew;

            } // end of create list

            // Execute the bulk call here
            SecurityHelper.createAction(actDTOArray, secDTO);
            // One bulk create for all targets, then one cache clear.
            clearAuthCache();

        } catch (RemoteException rmtx) {
            rmtx.printStackTrace();
            // A RemoteException from the bulk call is reported as not authorized, naming only the
            // first target and the first id.
            throw new ExceptionSecurityNotAuthorized(RB.formatString(
                    "Security.indeterminateAction.fmt.txt", "Administer", targetIds[0] + " ... ", targetType,
                    userOrGroupIds[0] + " ... "));
        }

        boolean bStore = false;
        for (int ix = 0; ix < targetIds.length; ix++) {
            // Every slot was filled in the loop above, so each target starts as true and turns
            // false only when storing its entity fails.
            if (actDTOArray[ix] != null) {
                bRetArray[ix] = true;

                // A null useType skips the entity update entirely, so neither the use type nor the
                // owner changes for such a call.
                if (useType != null) {
                    // drop the cached object before updating it
                    _spmseocache.removeCacheEntry(targetIds[ix]);
                    SecuredEntity objectDTO = getSecuredEntity(targetIds[ix], targetType);
                    String oldUseType = objectDTO.getSecurityUseType();
                    if (!useType.equals(oldUseType)) {
                        objectDTO.setSecurityUseType(useType);
                        bStore = true;
                    }

                    if (ownerId != null) {
                        String oldOwner = objectDTO.getString("SecurityOwnerId");
                        if (oldOwner == null || !ownerId.equals(oldOwner)) {
                            objectDTO.setSecurityOwnerId(ownerId);
                            bStore = true;
                        }
                    }

                    try {
                        // bStore is not reset between targets, so once a change has been found
                        // every later target's entity is stored as well.
                        if (bStore) {
                            _secOp.updateSecurity(getSecurityToken(objectDTO.getId()), objectDTO);

                        }
                    }

                    catch (Exception e) {
                        bRetArray[ix] = false;
                    }
                }
            }
        }

        return bRetArray;

    } // end of setSecurityArrayDM(...)

    // ********** Get Methods ********//

    /**
     * Gets the security permissions of an object. Container-secured objects
     * return the permissions of their container.
     * 
     * @param sci
     *            the session context object.
     * @param targetObj
     *            the object id.
     * @param targetType
     *            the type of the targetObj, one of SPMProject, SPMScorecard,
     *            SPMTemplate, SPMElement.
     * @param dimensionAndHierId
     *            is the dimension ID and hierarchy ID dot concatenated.
     * @param infoType
     *            must be one of SecurityMgr.USER_PERMISSIONS,
     *            SecurityMgr.GROUP_PERMISSIONS, SecurityMgr.DIMMBR_PERMISSIONS,
     *            SecurityMgr.ALL_PERMISSIONS or SecurityMgr.SELF_PERMISSONS.
     * @return Collection of PermissionItem
     * @see SecurityMgr
     * @see com.ralnoro.solutions.spm.core.security.PermissionItem
     */
    public static Collection getSecurity(SessionContextInterface sci, Object targetObj, String targetType,
            String dimensionAndHierId, int infoType) throws ExceptionSecurity, ScorecardException {

        // follow the current log level
        if (logger.isDebugEnabled()) {
            // The debug flag follows the logger on every call, switching the per-item XML logging
            // below on or off.
            _loglvl_DEBUG = true; // enable high-overhead diagnostics
            logger.debug("SPM SecurityMgr DEBUG Enabled SecurityMgr"); //$NON-NLS-1$

        } else if (_loglvl_DEBUG) {
            // had been enabled earlier but then disabled
            logger.debug("SPM SecurityMgr DEBUG has been disabled");
            _loglvl_DEBUG = false;
        }

        String objectId = (String) targetObj;
        String objectType = targetType;
        SecuredEntity seo = null;
        Collection retPerms = null;
        // READ on the object is required; null is returned when security is disabled, when the
        // object is unsecured (N), or when a container cannot be found.
        seo = checkSecurityAdmin(sci, EnumSecurityAction.READ, targetObj, targetType, null);

        if (seo == null) {
            // not secured
            return retPerms;
        }

        String useType = seo.getSecurityUseType();

        if (useType.equals("N")) {
            // not secured
            return retPerms;
        }

        String securedId = objectId;
        String securedType = objectType;

        if (useType.equals("C")) {
            // return the permissions of the container

            SecuredEntity containerEntity = getContainerEntity(seo, securedType);
            // A contained object returns its container's entries through recursion, which repeats
            // the READ check on the container and follows a container that is itself contained.
            if (containerEntity == null) {
                return retPerms;
            }

            securedId = containerEntity.getId();
            securedType = containerEntity.getObjectSecurityType();
            if (securedType == null) {
                throw new ExceptionSecurity("Invalid secured container type for id: " + securedId);
            }

            retPerms = getSecurity(sci, securedId, securedType, dimensionAndHierId, infoType);
            return retPerms;

        }

        try {
            String entityKey = sci.getEntityKey();
            SecurityContext secDTO = getSecurityDTO(entityKey);

            int[] rolesArray = new int[3];

            rolesArray[0] = SYSADMIN_ROLE;
            rolesArray[1] = MODELER_ROLE;
            rolesArray[2] = CONSUMER_ROLE;

            int adminType = -1;
            Integer adminId = new Integer(-1);
            ActionDTO adminDTO = null;

            // For non-administrators the first entry of this lookup is remembered by DTO type and
            // id, and the matching entry is flagged with setIsAdminPermission in the list below.
            if (!doesUserHaveRole(secDTO, "SYSADMIN")) {

                Collection adminPerms = SecurityHelper.getActionsByObjIdAndObjType(securedId, securedType, secDTO, true);

                if (adminPerms != null && !adminPerms.isEmpty()) {
                    adminDTO = (ActionDTO) adminPerms.iterator().next();
                    adminType = adminDTO.getDTOType();
                    adminId = adminDTO.getId();
                }

                // return the caller's own permissions only
                if (infoType == SELF_PERMISSONS) {

                    // SELF permissions combine the looked-up entries into one bit string and
                    // return it as a single User item named after the caller.
                    String bitPermissions = compositePermissions(adminPerms, securedId, securedType);

                    PermissionItem pItem = new PermissionItem(secDTO.getName(), "User", "Self Permissions",
                            PermissionItem.getPermissionAsString(bitPermissions));
                    retPerms = new ArrayList(1);
                    retPerms.add(pItem);
                    return retPerms;
                }
            } else {
                if (infoType == SELF_PERMISSONS) {
                    // system administrators have all permissions
                    PermissionItem pItem = new PermissionItem(secDTO.getName(), "User", "Self Permissions",
                            "CRUDAru");
                    // System administrators get every letter, returned without any permission
                    // lookup.
                    retPerms = new ArrayList(1);
                    retPerms.add(pItem);
                    return retPerms;
                }

            }

            int adminReq = ADMIN_PERMISSION;

            // The object's entries are fetched again for the listing, independent of the
            // administrator branch above.
            Collection authPerms = SecurityHelper.getActionsByObjIdAndObjType(securedId, securedType, secDTO, true);

            retPerms = new ArrayList(authPerms.size() + 1);

            Iterator iter = authPerms.iterator();

            while (iter.hasNext()) {

                ActionDTO actDTO = (ActionDTO) iter.next();

                if (actDTO == null) {
                    continue;
                }

                int actType = actDTO.getDTOType();
                Integer actId = actDTO.getId();

                // skip role permissions and types not requested
                if (actType == 4
                        || ((infoType != ALL_PERMISSIONS) && (!(infoType == actType)))) {

                    // Role entries are never listed; with ALL_PERMISSIONS every other type is
                    // kept, otherwise only entries whose DTO type equals infoType, e.g. 2 for
                    // GROUP_PERMISSIONS.
                    continue;

                }

                PermissionItem pItem = buildPermissionItem(secDTO, actDTO, !securedId.equals(objectId));

                // flag the caller's own permission entry
                if (adminType == actType && adminId.equals(actId)) {
                    pItem.setIsAdminPermission(true);
                }

                retPerms.add(pItem);

            } // end of while on Iterator for permItem fetch

        } // end of try block
        catch (ExceptionSecurityNotAuthorized axs) {
            throw new ExceptionSecurityNotAuthorized(RB.formatString("Security.unauthorizedAction.fmt.txt",
                    "Administer", securedId, securedType, getUserid(sci)));

        } catch (RemoteException exBase) {
            exBase.printStackTrace();
            throw new ExceptionSecurityServicesNotAvailable(
                    RB.formatString("Security.indeterminateAction.fmt.txt", "Administer", securedId, securedType,
                            getUserid(sci)));

        } catch (Exception e) {
            e.printStackTrace();
            throw new ExceptionSecurityServicesNotAvailable(
                    RB.formatString("Security.indeterminateAction.fmt.txt", "Administer", securedId, securedType,
                            getUserid(sci)));

        }

        if (_loglvl_DEBUG) {
            String msg = "Permission Collection returned by SecurityMgr.getSecurity() is: ";
            if (retPerms == null) {
                msg += "null";
            } else {
                msg += (new Integer(retPerms.size())).toString();
            }
            logger.debug(msg);

            if (retPerms != null) {
                Iterator dmIter = retPerms.iterator();
                String xmlstr;

                while (dmIter.hasNext()) {
                    PermissionItem pItem = (PermissionItem) dmIter.next();
                    xmlstr = pItem.toXMLString();
                    logger.debug(xmlstr);
                }

            }

        }

        return (retPerms);
    } // end of getSecurity

    /**
     * Isolate the logic for building a permission item
     * 
     * @param sdto
     *            the security context
     * @param actDTO
     *            the ActionDTO from the SecuredObject
     * @param bInheritedPermission
     *            true if the permission is inherited from a container
     * @return PermissionItem for return in the collection array
     * @see PermissionItem
     */
    private static PermissionItem buildPermissionItem(SecurityContext sdto, ActionDTO actDTO,
            boolean bInheritedPermission) {
        String id = ""; //$NON-NLS-1$
        String name = ""; //$NON-NLS-1$
        String type = ""; //$NON-NLS-1$

        // DTO types 1 to 4 are user, group, dimension member and role entries, as the casts show;
        // any other type leaves id and type empty.
        int dtoType = actDTO.getDTOType();

        if (dtoType == 1) {
            UserActionDTO uDTO = (UserActionDTO) actDTO;
            id = (uDTO.getUser());
            type = "User";

        } else if (dtoType == 2) {
            GroupActionDTO gDTO = (GroupActionDTO) actDTO;
            id = (gDTO.getGroup());
            type = "Group";
        } else if (dtoType == 3) {
            DimMbrActionDTO hDTO = (DimMbrActionDTO) actDTO;
            int intId = hDTO.getDimId();
            // For dimension member entries the id is the dimension id; the member id is stored
            // separately below.
            id = (String.valueOf(intId));
            type = "Hierarchy";

        } else if (dtoType == 4) {
            RoleActionDTO rDTO = (RoleActionDTO) actDTO;

            try {
                id = (RoleDistiller.getRoleName(rDTO.getRoleId()));

            } catch (final Exception e) {

                id = "Unknown_Role";
            }
            type = "Role";
        }

        // Now generate name and other attributes
        name = lookupUserName(sdto, id, dtoType);

        String actPermissions = actDTO.getPermissions();

        // convert the permission bits to letters
        String permString = ""; // $NON-NLS-1$
        // Bits become letters in a fixed order: C(1) r(64) u(128) D(8) A(32) R(2) U(4) N(16), so 1
        // | 64 | 32 gives "CrA"; convertPermissions performs the reverse mapping.
        try {
            if (PermissionDistiller.isPermissionEnabled(actPermissions, CREATE_PERMISSION)) {
                permString += "C"; // $NON-NLS-1$
            }

            if (PermissionDistiller.isPermissionEnabled(actPermissions, READDATA_PERMISSION)) {
                permString += "r"; // $NON-NLS-1$
            }

            if (PermissionDistiller.isPermissionEnabled(actPermissions, UPDATEDATA_PERMISSON)) {
                permString += "u"; // $NON-NLS-1$
            }

            if (PermissionDistiller.isPermissionEnabled(actPermissions, DELETE_PERMISSION)) {
                permString += "D"; // $NON-NLS-1$
            }

            if (PermissionDistiller.isPermissionEnabled(actPermissions, ADMIN_PERMISSION)) {
                permString += "A"; // $NON-NLS-1$
            }

            if (PermissionDistiller.isPermissionEnabled(actPermissions, 2)) {
                permString += "R";
            }

            if (PermissionDistiller.isPermissionEnabled(actPermissions, 4)) {
                permString += "U";
            }

            if (PermissionDistiller.isPermissionEnabled(actPermissions, 16)) {
                permString += "N"; // $NON-NLS-1$
            }
        } catch (final ExceptionSecurity eBf) {
            // An unreadable bit string keeps the letters gathered up to the failure.
            eBf.printStackTrace();
        }

        final PermissionItem pItem = new PermissionItem(id, type, name, permString);
        if (bInheritedPermission && (dtoType != 4)) {
            // roles are never inherited
            pItem.setInheritFromObject(actDTO.getObjId(), actDTO.getObjType());
        } else {
            pItem.setObjectId(actDTO.getObjId());
            pItem.setObjectType(actDTO.getObjType());
        }

        // The raw bit string is kept next to the letters, so callers can use either form.
        pItem.setRawPermissions(actDTO.getPermissions());

        // do any additional settings by type
        if (dtoType == 3) {
            final DimMbrActionDTO hDTO = (DimMbrActionDTO) actDTO;
            pItem.setMbrId(Integer.toString(hDTO.getMbrId()));
            pItem.setDimId(Integer.toString(hDTO.getDimId()));
            pItem.setHierId(hDTO.getObjHier());
        }

        return pItem;
    } // end of buildPermissionItem()

    /**
     * Looks up the name of a user, group or role id.
     * 
     * @param sdto
     *            the security context
     * @param Id
     *            the id
     * @param type
     *            the constant indicating the type of id
     * @return the identity name
     */

    public static String lookupUserName(SecurityContext sdto, String Id, int type) {

        return SecurityHelper.getIdentityName(sdto, Id, type);

    }

    /**
     * Returns the PermissionItems with group entries expanded to the users of
     * the groups.
     * 
     * @param secDTO
     *            the security context involved in these operations.
     * @param permColl
     *            the input PermissionItems
     * @param permissionFilters
     *            not used
     * @return Collection of PermissionItems
     * 
     * see PermissionItem
     */
    public static Collection expandUsersFromGroups(SecurityContext secDTO, Collection permColl,
            String permissionFilters) throws ExceptionSecurity {

        if (!_bDefaultsSet) {
            setDefaults();
        }

        // return immediately for erroneous param
        if (permColl == null) {
            return null;
        }

        Collection resultCollection = new ArrayList();
        // users holds every user id already placed in the result: explicit user items are always
        // kept, while a group member is added only if not yet seen, so a user in two groups gets
        // the first group's item.
        Set users = new HashSet();

        try {
            Iterator iter = permColl.iterator();
            while (iter.hasNext()) {
                Object o = iter.next();
                if (o == null) {
                    continue;
                }
                if (!PermissionItem.class.isInstance(o)) {
                    continue;
                }
                PermissionItem pItem = (PermissionItem) o;
                if (!"Group".equals(pItem.getUIDType())) {
                    // original user entry
                    users.add(pItem.getUID());
                    resultCollection.add(pItem);
                } else {
                    String groupId = pItem.getUID();
                    Map newUsers = new HashMap();

                    // getUsersFromGroup returns an empty map on failure, so an unresolvable group
                    // adds no users.
                    newUsers = getUsersFromGroup(groupId, secDTO);

                    Iterator nuIter = newUsers.keySet().iterator();
                    while (nuIter.hasNext()) {
                        String newUser = (String) (nuIter.next());

                        if (!users.contains(newUser)) {

                            // copy the group item for this user
                            PermissionItem newpItem = new PermissionItem(pItem);

                            newpItem.setUID(newUser);

                            String newName = lookupUserName(secDTO, newUser, USER_PERMISSIONS);
                            newpItem.setUIDName(newName);
                            newpItem.setUIDType("User");

                            users.add(newUser);
                            resultCollection.add(newpItem);
                        }
                    }
                }
            }
        } catch (final Exception e0) {
            // Any failure ends the expansion, and what was built so far is returned.
            e0.printStackTrace();
        }

        if (secDTO == null) {
            throw new ExceptionSecurityServicesNotAvailable(
                    "Solutions Security Services unable to return a SecurityDTO object"); //$NON-NLS-1$
        }

        return resultCollection;

    } // end of expandUsersFromGroups

    /*
     * Returns the users of a group, an empty map on failure.
     */
    public static Map getUsersFromGroup(String groupId, SecurityContext secDTO) {
        Map retUsers = null;
        try {
            UserContextInterface uc = CoreHelper.getUserContext(secDTO.getKey());
            retUsers = MetadataWrapper.getUsersFromGroup(uc, groupId);
        } catch (Exception ex) {
            retUsers = new HashMap(0);
        }

        return retUsers;
    }

    /**
     * Returns true when security is enabled; no permissions are copied.
     * 
     * @param toObj
     *            the target object
     * @param fromObj
     *            the source object
     * 
     * @return boolean value indicating success or failure
     * 
     */
    public static boolean setSecurityFromObject(Object toObj, Object fromObj) {

        if (!_bSecurityEnabled) {
            return false;
        }

        return true;
    } // end of setSecurityFromObject()

    /**
     * Returns the state of Security operation in SPM
     * 
     * @return boolean value indicated whether security operations is enabled
     */
    public static boolean isSecurityEnabled() {
        if (!_bDefaultsSet) {
            setDefaults();
        }

        return (_bSecurityEnabled);
    } // end isSecurityEnabled

    /**
     * Re-fetch the secured entity, bypassing the cache.
     */
    private static SecuredEntity reFetchObjectDTO(SecuredEntity seo) throws ExceptionSecurityObjectNotFound {
        if (seo == null) {
            return null;
        }

        String objectId = seo.getId();
        if (objectId == null) {
            return null;
        }

        // Clear the object from the yaga cache
        _spmseocache.removeCacheEntry(objectId);

        String objectType = seo.getObjectSecurityType();

        // An entity without a security type is refetched by trying every secured type.
        if (objectType == null) {
            objectType = "";
        }

        SecuredEntity newseo = getSecuredEntity(objectId, objectType);
        if (newseo == null) {
            String msg = "" + objectType + ":   " + objectId + " ";
            throw new ExceptionSecurityObjectNotFound(msg);
        }

        return newseo;
    }

    /**
     * Get a secured entity from the cache, or fetch it and put it in the
     * cache. An empty object type tries all secured types.
     */
    private static SecuredEntity getSecuredEntity(String objectId, String objectType) {
        SecuredEntity seo = null;

        if (objectType == null) {
            objectType = "";
        }

        if (objectId == null) {
            return null;
        }

        // The cache key is the object id alone; with an empty requested type any cached entity is
        // returned as found.
        seo = (SecuredEntity) _spmseocache.getCacheEntry(objectId);

        if (seo != null) {
            if (objectType.length() < 1) {
                return seo;
            }

            // cached object may be of another type
            String seoObjectType = seo.getObjectSecurityType();

            if (seoObjectType != null) {
                if (seoObjectType.equals(objectType)) {
                    return seo;
                } else {
                    // A cached entity of another type returns null at once, without fetching the
                    // requested type.
                    return null;
                }
            }

            // unknown type in the cache, fetch it again
            _spmseocache.removeCacheEntry(objectId);

        }

        try

        {
            // Lookup failures for a known type are caught below, so a missing object yields null
            // rather than an exception.
            if (objectType.equals("SPMElement")) {
                if (seo == null) {
                    seo = _secOp.findElement(objectId);
                }
            } else if (objectType.equals("SPMProject")) {
                if (seo == null) {
                    seo = _secOp.findProject(objectId);
                }
            } else if (objectType.equals("SPMScorecard")) {
                if (seo == null) {
                    seo = _secOp.findScorecard(objectId);
                }
            } else if (objectType.equals("SPMTemplate")) {
                if (seo == null) {
                    seo = _secOp.findTemplate(objectId);
                }
            } else {
                if (objectType.length() == 0) {
                    // unknown type, try each secured type

                    try {
                        // The order scorecard, project, template, element decides which entity
                        // wins when one id exists under several types.
                        seo = _secOp.findScorecard(objectId);
                    } catch (Exception eBf) {
                        // not a scorecard
                    }

                    if (seo == null) {
                        try {
                            seo = _secOp.findProject(objectId);
                        } catch (Exception eBf) {
                            // not a project
                        }
                    }

                    if (seo == null) {
                        try {
                            seo = _secOp.findTemplate(objectId);
                        } catch (Exception eBf) {
                            // not a template
                        }
                    }

                    if (seo == null) {
                        try {
                            seo = _secOp.findElement(objectId);
                        } catch (Exception eBf) {
                            // not an element
                        }
                    }

                }

            }
        } catch (final Exception eBf) {
            if (_loglvl_DEBUG) {
                String msg = eBf.getMessage() + " " + objectType + ":   " + objectId + " ";
                logger.debug(msg);
            }
        }

        // Only found entities are cached, so a missing object is looked up again on every call.
        if (seo != null) {
            _spmseocache.addCacheEntry(objectId, seo);
        }
        return seo;

    }

    /*
     * Returns the secured container of an element or scorecard.
     */
    private static SecuredEntity getContainerEntity(SecuredEntity seo, String objectType) {

        if (objectType.equals("SPMElement")) {

            // An element's container may be a scorecard or a project, so it is looked up without a
            // type; a scorecard's container is always its project.
            String containerId = seo.getContainerId();
            SecuredEntity cseo = getSecuredEntity(containerId, "");
            return cseo;
        } else if (objectType.equals("SPMScorecard")) {
            String projectId = seo.getProjectId();
            objectType = "SPMProject";

            SecuredEntity pseo = getSecuredEntity(projectId, objectType);
            return pseo;
        }

        return null;
    }

    /**
     * Combines the permission strings of the ActionDTOs of one object. Only
     * entries of the first DTO type are combined: role entries are ORed, all
     * others are ANDed. A null permColl returns no-access permissions.
     */

    private static String compositePermissions(Collection permColl, String objectId, String objType) {
        // Starts from the no-access string of PermissionDistiller, or the literal eight zeros if
        // that fails; this is also the result for null or non-matching input.
        String permissions = "00000000";

        try {
            permissions = (PermissionDistiller.setPermissions(NOACCESS_PERMISSION));
        } catch (ExceptionSecurityInvalidArgument exNx) {
            // keep the default
        }

        if (permColl == null) {
            return permissions;
        }

        Iterator iter = permColl.iterator();
        int iterCount = 0;
        int lastDTOType = -1;
        int currDTOType = -1;

        while (iter.hasNext()) {
            Object o = iter.next();

            if (!(o instanceof ActionDTO)) {
                continue;
            }

            ActionDTO actdto = (ActionDTO) o;
            ++iterCount;

            if (_loglvl_DEBUG) {
                String msg = "SPM SecurityMgr.compositePermissions ActionDTO: " + actdto.toString();
                logger.debug(msg);
            }

            // skip entries of other object types
            if (!(actdto.getObjType().equals(objType))) {
                continue;
            }

            currDTOType = actdto.getDTOType();

            // roles, a matching object id or the "*" wildcard
            if (currDTOType == 4 || objectId == null || actdto.getObjId().equals(objectId)
                    || (actdto.getObjId().equals("*"))) {

                int permlen = permissions.length();

                // The first matching entry sets the start value and the DTO type; the first entry
                // of a different type ends the scan, so only one type is ever combined.
                if (iterCount == 1 || permlen == 0) {
                    permissions = actdto.getPermissions();
                    lastDTOType = currDTOType;
                } else if (lastDTOType != currDTOType) {
                    break;
                } else {
                    String outPermissions;

                    outPermissions = "";

                    String newPermissions = actdto.getPermissions();

                    int len = permlen;
                    int newlen = newPermissions.length();
                    if (newlen < permlen) {
                        len = newlen;
                    }

                    // Strings are combined character by character: user, group and hierarchy
                    // entries by AND, role entries by OR; "0110" and "0101" give "0100" by AND and
                    // "0111" by OR.
                    for (int ibit = 0; ibit < len; ++ibit) {

                        if (currDTOType != 4) {

                            // AND for user, group and hierarchy permissions
                            if ((permissions.charAt(ibit)) != '0' && (newPermissions.charAt(ibit)) != '0') {
                                outPermissions = outPermissions + "1";
                            } else {
                                outPermissions = outPermissions + "0";
                            }

                        }
                        // OR for role permissions
                        else {
                            if ((permissions.charAt(ibit)) == '0' && (newPermissions.charAt(ibit)) == '0') {
                                outPermissions = outPermissions + "0";
                            } else {
                                outPermissions = outPermissions + "1";
                            }

                        }

                    }

                    // When the new string is longer its extra tail is appended unchanged, e.g.
                    // "01" AND "0111" gives "01" followed by "11".
                    if (newlen > permlen) {
                        // add the last part of newPermissions
                        outPermissions = outPermissions + newPermissions.substring(len);
                    }

                    permissions = outPermissions;

                }
            }

        } // end of while for permColl processing

        return permissions;

    } // end of compositePermissions

    /**
     * Indicates whether any permissions exist for an object in the SPM
     * persistent data store.
     * 
     * @param entityKey
     *            the user entity key
     * @param objectId
     *            the object Id
     * @param objectType
     *            the object type
     * @param hierId
     *            the hierarchy id
     * 
     * @return boolean
     */
    public static boolean doAnyPermissionsExist(String entityKey, String objectId, String objectType, String hierId)
            throws ExceptionSecurity {
        SecurityContext secDTO = getSecurityDTO(entityKey);
        return doAnyPermissionsExist(secDTO, objectId, objectType, hierId);

    }

    /**
     * The hierId argument is not passed on, so the check covers any entry on the object.
     */
    public static boolean doAnyPermissionsExist(SecurityContext secDTO, String objectId, String objectType, String hierId)
            throws ExceptionSecurity {

        boolean bRet = false;

        if (!_bDefaultsSet) {
            setDefaults();
        }

        try {
            bRet = SecurityHelper.doAnyPermissionsExist(secDTO, objectId, objectType);
        } catch (final ExceptionSecurityNotAuthorized axB) {
            // A denied lookup answers true, so callers such as deleteSecurityDM and resetSecurity
            // then keep the object's use type unchanged.
            bRet = true;
        } catch (final Exception ex) {
            throw new ExceptionSecurityServicesNotAvailable(ex.getMessage());
        }

        return bRet;
    }

    /**
     * Batch variant returning an array parallel to objectId: a null hierId returns null, a
     * non-empty one looks for dimension member entries of that hierarchy, an empty one for any
     * entries; a denied lookup also returns null.
     */
    public static boolean[] doAnyPermissionsExist(SecurityContext secDTO, String[] objectId, String[] objectType,
            String hierId) throws ExceptionSecurity {

        if (!_bDefaultsSet) {
            setDefaults();
        }

        boolean[] bRetArray = null;

        if (hierId != null) {
            try {
                if (hierId != null && hierId.length() > 0) {
                    // look for dimension member permissions of the hierarchy
                    Collection[] dimAuthDtos = new Collection[0];
                    List authDimColl = new LinkedList();

                    for (int ix = 0; ix < objectId.length; ix++) {
                        DimMbrActionDTO dimdto = new DimMbrActionDTO();
                        dimdto.setObjId(objectId[ix]);
                        dimdto.setObjType(objectType[ix]);

                        dimdto.setObjHier(hierId);

                        authDimColl.add(dimdto);

                    } // end of create list

                    DimMbrActionDTO[] dimDTOArray = new DimMbrActionDTO[authDimColl.size()];
                    dimDTOArray = (DimMbrActionDTO[]) authDimColl.toArray(dimDTOArray);

                    dimAuthDtos = SecurityHelper.getActionsByObjTypeAndObjId(dimDTOArray, secDTO, true);

                    bRetArray = new boolean[objectId.length];

                    for (int ix = 0; ix < bRetArray.length; ix++) {

                        // An object counts as having permissions when its lookup result is not
                        // empty.
                        bRetArray[ix] = (!dimAuthDtos[ix].isEmpty());

                    }
                } else {
                    bRetArray = SecurityHelper.doAnyPermissionsExist(secDTO, objectId, objectType);
                }

            } catch (final ExceptionSecurityNotAuthorized axB) {
                // leave bRetArray unset
            } catch (final Exception e) {
                e.printStackTrace();
                throw new ExceptionSecurityServicesNotAvailable(e.getMessage());
            }

        }

        return (bRetArray);
    } // end of doAnyPermissionsExist()

    /**
     * Create the ActionDTO matching the id type, or null for other types.
     */
    private static ActionDTO getAppropriateDTO(int idFlag, String id) {

        ActionDTO actdto = null;

        if (USER_PERMISSIONS == idFlag) {
            actdto = new UserActionDTO();

            ((UserActionDTO) actdto).setUser(id);

        } else if (GROUP_PERMISSIONS == idFlag) {
            actdto = new GroupActionDTO();

            ((GroupActionDTO) actdto).setGroup(id);

        } else if (HIERARCHY_PERMISSONS == idFlag) {
            // Hierarchy entries use HIERARCHY_PERMISSONS, which equals DIMMBR_PERMISSIONS, and the
            // id must parse as an int member id; ROLE_PERMISSIONS and unknown flags return null.
            actdto = new DimMbrActionDTO();

            ((DimMbrActionDTO) actdto).setMbrId(Integer.parseInt(id));

        }

        return actdto;

    } // end of getAppropriateDTO

    /**
     * Convert an Id type to a SecurityMgr.<type>_PERMISSIONS type.
     * 
     * @returns -1 for an unknown type
     */
    private static int convertType(String type) {
        // Only the first character counts, so "User" and "U" both map to USER_PERMISSIONS; an
        // empty string throws StringIndexOutOfBoundsException from charAt.
        if (type.charAt(0) == 'U') {
            return USER_PERMISSIONS;

        } else if (type.charAt(0) == 'G') {
            return GROUP_PERMISSIONS;

        } else if (type.charAt(0) == 'R') {
            return ROLE_PERMISSIONS;

        } else if (type.charAt(0) == 'H') {
            return HIERARCHY_PERMISSONS;
        } else {
            return -1;
        }

    } // end of convertType()

    /**
     * Fetches the existing ActionDTO of a user, group or hierarchy member on
     * an object.
     * 
     * @param id
     *            the user, group or member id
     * @param idFlag
     *            the IdType as defined by SecurityMgr
     * @param objectID
     *            the objectID to be checked
     * @param objectType
     *            the type of the object
     * @param secDTO
     *            the security context
     * @return the ActionDTO or null if none exists for objectID
     */
    private static ActionDTO fetchActionDTO(String id, int idFlag, String objectID, String objectType,
            SecurityContext secDTO) throws ExceptionSecurity {

        Collection dtos = new ArrayList();

        try {

            ActionDTO dtoIn = getAppropriateDTO(idFlag, id);
            dtoIn.setObjType(objectType);
            dtoIn.setObjId(objectID);
            // The lookup may return entries for other objects; the loop below keeps the first
            // entry whose object id equals objectID exactly.
            dtos = SecurityHelper.getActionsByUserIdAndObjTypeAndObjId(dtoIn, secDTO);

        } catch (final ExceptionSecurity exBase) {
            throw new ExceptionSecurity("problem fetching dtos by Id and ObjType: " + exBase.getMessage());
        }

        if (dtos.isEmpty()) {
            return null;
        }

        Iterator dtoIter = dtos.iterator();
        ActionDTO dto = null;

        boolean continueFlag = true;
        while (dtoIter.hasNext() && continueFlag) {

            dto = (ActionDTO) dtoIter.next();

            if (dto.getObjId().equals(objectID)) {
                continueFlag = false;
                break;
            }

        }

        if (!continueFlag) {
            return dto;
        }

        return null;

    } // end of fetchActionDTO

    /**
     * Converts permission letters to permission bits. With multiple false only
     * the first matching letter is converted.
     */
    public static int convertPermissions(String perm, boolean multiple) {
        // Letters are case sensitive: C 1, R 2, r 64, U 4, u 128, D 8, N 16, A 32. With multiple
        // true all present letters are ORed, e.g. "RrA" gives 2 | 64 | 32 = 98; with false the
        // first present letter in this check order wins, so "AC" gives 1.
        int bits = 0;

        if (perm.indexOf("C") >= 0) {
            bits |= CREATE_PERMISSION;
            if (!multiple) {
                return bits;
            }
        }

        if (perm.indexOf("R") >= 0) {
            bits |= 0x02;
            if (!multiple) {
                return bits;
            }
        }

        if (perm.indexOf("r") >= 0) {
            bits |= READDATA_PERMISSION;
            if (!multiple) {
                return bits;
            }
        }

        if (perm.indexOf("U") >= 0) {
            bits |= 0x04;
            if (!multiple) {
                return bits;
            }
        }

        if (perm.indexOf("u") >= 0) {
            bits |= UPDATEDATA_PERMISSON;
            if (!multiple) {
                return bits;
            }
        }

        if (perm.indexOf("D") >= 0) {
            bits |= DELETE_PERMISSION;
            if (!multiple) {
                return bits;
            }
        }

        if (perm.indexOf("N") >= 0) {
            bits |= 0x10;
            if (!multiple) {
                return bits;
            }
        }

        if (perm.indexOf("A") >= 0) {
            bits |= ADMIN_PERMISSION;
            if (!multiple) {
                return bits;
            }
        }

        return bits;

    } // end of convertPermissions

    /**
     * Get a session context interface from the specified entity key.
     */
    public static SessionContextInterface getSessionContextFromEntityKey(String entityKey) {

        SessionContextInterface sessionContext = null;
        try {
            // Any failure, including an unset services delegate, is printed and returns null.
            sessionContext = servicesDelegate.getSessionContext(entityKey);
        }

        catch (Exception se) {
            se.printStackTrace();
        }
        return sessionContext;
    }

    /**
     * Resolves a user id from an entity key, preferring the SecurityContext id and falling back to
     * the session user's name; an empty string is returned when both fail.
     */
    public static String getUserid(String entityKey) {
        String userid = "";

        try {
            // Failure to resolve the key is only logged, and the session fallback below is tried.
            SecurityContext sdto = getSecurityDTO(entityKey);
            if (sdto != null) {
                userid = sdto.getId();
            }
        }

        catch (ExceptionSecurity eBf) {
            String msg = "SecurityDTO cannot be derived from entityKey: " + entityKey;
            logger.warn(msg);

        }

        // fall back to the user of the session context
        if (userid == null || userid.length() == 0) {

            SessionContextInterface sessionContext = null;

            try {
                sessionContext = servicesDelegate.getSessionContext(entityKey);
                if (sessionContext != null) {

                    UserContextInterface userContext = sessionContext.getUserContext();
                    userid = userContext.getName();
                } else {
                    String msg = "SASServicesFactory Null SessionContext returned for entityKey: " + entityKey;
                    logger.warn(msg);

                }
            }

            catch (Exception ex) {
                String msg = "SecurityMgr.getUserid() failed: " + ex.getMessage();
                logger.warn(msg);
            }

        }

        return userid;

    }

    /*
     * A single interface for getting the userId from sci
     */
    public static String getUserid(SessionContextInterface sci) {
        String userid = "";
        try {
            if (sci != null) {
                userid = getUserid(sci.getEntityKey());
            }
        } catch (Exception ex) {
            String msg = "SecurityMgr.getUserid() failed: " + ex.getMessage();
            logger.warn(msg);
        }

        return userid;
    }

    /**
     * Unlike the other overloads this one has no fallback, and a null context throws
     * NullPointerException.
     */
    public static String getUserid(SecurityContext secDTO) {

        return (secDTO.getId());

    } // end of getUserid()

    /**
     * Indicates whether security is supported for the object.
     * 
     * @param sci
     *            the SessionContext
     * @param objectId
     *            the object Id
     * @param objectType
     *            the object type
     */
    public static boolean isSecuritySupported(SessionContextInterface sci, String objectId, String objectType) {
        boolean bRet = false;
        if (objectType != null && (!objectType.equals("SPMProject") || !objectType.equals("SPMScorecard")
                || !objectType.equals("SPMTemplate") || !objectType.equals("SPMElement"))) {
            return bRet;
        }

        SecuredEntity seo = null;
        seo = getSecuredEntity(objectId, objectType);

        if (seo != null) {
            String useType = seo.getSecurityUseType();

            if (useType.equals("N")) {
                // not secured
                bRet = false;
            }
        } else if (objectType != null) {
            bRet = true;
        }

        return bRet;

    } // end of isSecuritySupported method

    public static SecurityContext getSecurityDTO(String entityKey) throws ExceptionSecurity {
        if (!_bDefaultsSet) {
            setDefaults();
        }

        SecurityContext secDTO = null;

        try {
            // The special event key always gets a fresh SecurityContext without lookup or caching;
            // every role name is added only when security is disabled.
            if (entityKey.equals(SPECIAL_EVENT_ENTITY_KEY)) {
                secDTO = new SecurityContext(entityKey);
                if (!_bSecurityEnabled) {
                    addAllRoles(secDTO);
                }
            } else if (!_bSecurityEnabled) {
                // Disabled security builds an uncached context carrying every role name known to
                // RoleDistiller.
                secDTO = new SecurityContext(entityKey);
                addAllRoles(secDTO);
            } else {
                // look in the security context cache first
                SPMSecurityDTOCacheEntry ce = (SPMSecurityDTOCacheEntry) _sdtoCache.get(entityKey);
                if (ce == null) {
                    // On a miss the context is created through SecurityHelper and cached; a null
                    // result is not cached and becomes ExceptionSecurityInvalidIdentity.
                    _sdtoMiss++;
                    secDTO = SecurityHelper.createSecurityContext(entityKey);
                    if (secDTO != null) {
                        addSDTOCacheEntry(entityKey, secDTO);
                    }
                } else {
                    // A hit refreshes the entry's recency stamp used by the flush in
                    // addSDTOCacheEntry.
                    ce.cacheRef = ++_sdtoCacheRef;
                    _sdtoHit++;
                    secDTO = ce.securityDTO;
                }
            }

            if (secDTO == null) {
                throw new ExceptionSecurityInvalidIdentity(entityKey);
            }

            return secDTO;

        } catch (ExceptionSecurity e) {
            // Every failure, including the invalid identity above and a null entityKey, is
            // rethrown as ExceptionSecurityServicesNotAvailable.
            String noAuth = RB.formatString("Security.indeterminateAction.fmt.txt", "getSecurityDTO", entityKey, //$NON-NLS-1$
                    "SecurityDTO", entityKey);
            logger.error(noAuth, e);
            throw new ExceptionSecurityServicesNotAvailable(noAuth);
        } catch (Exception e) {
            String noAuth = RB.formatString("Security.indeterminateAction.fmt.txt", "getSecurityDTO", entityKey, //$NON-NLS-1$
                    "SecurityDTO", entityKey);
            logger.error(noAuth, e);
            throw new ExceptionSecurityServicesNotAvailable(noAuth);
        }
    }

    public static SecurityContext getSecurityDTO(SessionContextInterface sci) throws ExceptionSecurity {
        try {
            return getSecurityDTO(sci.getEntityKey());
        } catch (RemoteException e) {
            throw new ExceptionSecurityServicesNotAvailable(e.getMessage());
        }
    }

    private static void addAllRoles(SecurityContext secDTO) {
        secDTO.setRoles(Arrays.asList(RoleDistiller.getAllRoleNames()));
    }

    /*
     * Returns true if the cached permissions grant the action, false if no
     * entry is cached; throws if the cached permissions deny the action.
     */
    private static boolean bCheckAuthCache(String entityKey, String objectId, String objectType,
            EnumSecurityAction action, SecurityContext secDTO) throws ExceptionSecurity {

        // The key is a plain concatenation, so "k1", "o1" and "T" give "k1o1T"; one entry serves
        // all actions on the same object for the same entity key.
        String lookupKey = entityKey + objectId + objectType;
        SPMSecurityCacheEntry ce;
        synchronized (_authCache) {
            ce = (SPMSecurityCacheEntry) _authCache.get(lookupKey);

            if (ce == null) {
                _cacheMiss++;
                return false;
            }

            // Only the lookup and the recency stamp are synchronized; the bit test below reads the
            // entry outside the lock.
            ce.cacheRef = ++_authCacheRef;
            _cacheHit++;
        }

        if (action == EnumSecurityAction.READ && (ce.permissions & READDATA_PERMISSION) != 0) {
            return true;
        }
        if (action == EnumSecurityAction.UPDATE && (ce.permissions & UPDATEDATA_PERMISSON) != 0) {
            return true;
        }
        if (action == EnumSecurityAction.CREATE && (ce.permissions & CREATE_PERMISSION) != 0) {
            return true;
        }
        if (action == EnumSecurityAction.DELETE && (ce.permissions & DELETE_PERMISSION) != 0) {
            return true;
        }
        if (action == EnumSecurityAction.ADMINISTER && (ce.permissions & ADMIN_PERMISSION) != 0) {
            return true;
        }

        // A cached entry lacking the action's bit is a definite denial, thrown without asking the
        // server.
        String permString = EnumSecurityAction.getActionAsString(action);
        String userid = secDTO.getName();
        String noAuth = RB.formatString("Security.unauthorizedAction.fmt.txt", permString, objectId, objectType, //$NON-NLS-1$
                userid);
        throw new ExceptionSecurityNotAuthorized(noAuth);
    }

    /**
     * Caches the combined permissions of a completed server check as int bits under the same
     * concatenated key that bCheckAuthCache builds.
     */
    private static void addAuthCacheEntry(String entityKey, String objectId, String objectType, String permissions) {
        int iPerms = 0;
        SPMSecurityCacheEntry newce = new SPMSecurityCacheEntry();

        try {
            // Seven bits are copied into the entry, including 2 and 4, which bCheckAuthCache does
            // not test.
            if (PermissionDistiller.isPermissionEnabled(permissions, ADMIN_PERMISSION)) {
                iPerms |= ADMIN_PERMISSION;
            }
            if (PermissionDistiller.isPermissionEnabled(permissions, READDATA_PERMISSION)) {
                iPerms |= READDATA_PERMISSION;
            }
            if (PermissionDistiller.isPermissionEnabled(permissions, 2)) {
                iPerms |= 2;
            }
            if (PermissionDistiller.isPermissionEnabled(permissions, CREATE_PERMISSION)) {
                iPerms |= CREATE_PERMISSION;
            }
            if (PermissionDistiller.isPermissionEnabled(permissions, UPDATEDATA_PERMISSON)) {
                iPerms |= UPDATEDATA_PERMISSON;
            }
            if (PermissionDistiller.isPermissionEnabled(permissions, 4)) {
                iPerms |= 4;
            }
            if (PermissionDistiller.isPermissionEnabled(permissions, DELETE_PERMISSION)) {
                iPerms |= DELETE_PERMISSION;
            }
            if (PermissionDistiller.isPermissionEnabled(permissions, 16)) {
                // no access
                iPerms = 0;
            }

            // With the N bit set the stored value is 0, so every later cached request for this
            // object is denied until the cache is cleared.
            newce.permissions = iPerms;

            String lookupKey = entityKey + objectId + objectType;

            synchronized (_authCache) {
                newce.cacheRef = ++_authCacheRef;
                SPMSecurityCacheEntry ce = (SPMSecurityCacheEntry) _authCache.get(lookupKey);
                if (ce == null) {
                    // When full, every entry stamped at or below the average is removed; the sum
                    // is divided by the configured size, so stamps 1 to 1000 give 500500 / 1000 =
                    // 500 and drop the 500 oldest entries.
                    if (_authCache.size() >= _authCacheSize) {
                        // flush the entries referenced less recently than
                        // the average
                        _cacheFlush++;
                        long avg = 0;
                        Set authKeys = _authCache.keySet();
                        Collection authValues = _authCache.values();
                        Iterator it = authValues.iterator();
                        while (it.hasNext()) {
                            ce = (SPMSecurityCacheEntry) it.next();
                            avg += ce.cacheRef;
                        }
                        avg /= (long) _authCacheSize;

                        List keysToDelete = new ArrayList(_authCacheSize / 2 + 1);
                        Iterator it1 = authKeys.iterator();
                        while (it1.hasNext()) {
                            String key = (String) it1.next();
                            ce = (SPMSecurityCacheEntry) _authCache.get(key);
                            if (ce.cacheRef <= avg) {
                                keysToDelete.add(key);
                            }
                        }

                        Iterator it2 = keysToDelete.iterator();
                        while (it2.hasNext()) {
                            String key = (String) it2.next();
                            _authCache.remove(key);
                        }
                    }
                }
                // The entry is put even when one already exists for the key, replacing the older
                // permissions.
                _authCache.put(lookupKey, newce);
            }
        } catch (ExceptionSecurityInvalidArgument e) {
            if (_loglvl_DEBUG) {
                e.printStackTrace();
            }
        }

        // Statistics are logged at every hundredth stamp value while debug is enabled.
        if (_loglvl_DEBUG && newce.cacheRef % 100 == 0) {
            logger.debug(cacheStatsMsg());
        }
    }

    private static void clearAuthCache() {
        synchronized (_authCache) {
            _authCache.clear();
        }
    }

    private static void addSDTOCacheEntry(String lookupKey, SecurityContext secdto) {
        SPMSecurityDTOCacheEntry newce = new SPMSecurityDTOCacheEntry();
        newce.cacheRef = ++_sdtoCacheRef;
        newce.securityDTO = secdto;

        synchronized (_sdtoCache) {
            SPMSecurityDTOCacheEntry ce = (SPMSecurityDTOCacheEntry) _sdtoCache.get(lookupKey);
            // An existing entry for the key is kept and the new context discarded; only a new key
            // can trigger the average-based flush, the same scheme as in addAuthCacheEntry.
            if (ce == null) {
                if (_sdtoCache.size() >= _sdtoCacheSize) {
                    // flush the entries referenced less recently than the
                    // average
                    _sdtoFlush++;
                    long avg = 0;
                    Set sdtoKeys = _sdtoCache.keySet();
                    Collection sdtoValues = _sdtoCache.values();
                    Iterator it = sdtoValues.iterator();
                    while (it.hasNext()) {
                        ce = (SPMSecurityDTOCacheEntry) it.next();
                        avg += ce.cacheRef;
                    }
                    avg /= (long) _sdtoCacheSize;

                    List keysToDelete = new ArrayList(_sdtoCacheSize / 2 + 1);
                    Iterator it1 = sdtoKeys.iterator();
                    while (it1.hasNext()) {
                        String key = (String) it1.next();
                        ce = (SPMSecurityDTOCacheEntry) _sdtoCache.get(key);
                        if (ce.cacheRef <= avg) {
                            keysToDelete.add(key);
                        }
                    }

                    Iterator it2 = keysToDelete.iterator();
                    while (it2.hasNext()) {
                        String key = (String) it2.next();
                        _sdtoCache.remove(key);
                    }
                }
                _sdtoCache.put(lookupKey, newce);
            }
        }

        if (_loglvl_DEBUG && newce.cacheRef % 100 == 0) {
            logger.debug(cacheStatsMsg());
        }
    }

    public static String cacheStatsMsg() {
        long lookups = _cacheHit + _cacheMiss;
        // Integer percentages: 3 hits and 1 miss give 75; with no lookups the ratio is 0 instead
        // of a division by zero.
        long ratio = lookups == 0 ? 0 : _cacheHit * 100 / lookups;
        String msg = "Auth Cache Hit:" + _cacheHit + "  Auth Cache Miss: " + _cacheMiss + "  Hit Ratio: " + ratio
                + "%" + "  Cache size: " + _authCache.size() + "  Cache flushes: " + _cacheFlush;

        long sdtoLookups = _sdtoHit + _sdtoMiss;
        long sdtoratio = sdtoLookups == 0 ? 0 : _sdtoHit * 100 / sdtoLookups;
        msg = msg + "\n\n  SecurityDTO Cache Hit:" + _sdtoHit + "  SDTO Cache Miss: " + _sdtoMiss + "  Hit Ratio: "
                + sdtoratio + "%" + "  Cache size: " + _sdtoCache.size() + "  Cache flushes: " + _sdtoFlush;

        msg = msg + "\n\n" + _spmseocache.cacheStatsMsg();
        return msg;
    }

    /**
     * Sets the initial permissions of scorecards of a project: a user
     * permission for the current user and a hierarchy member permission for
     * each scorecard without permissions.
     * 
     * @return an array parallel to scorecardIds, true where permissions exist
     *         or were set
     */
    public static final boolean[] setInitialHierarchyScorecardPermissions(SessionContextInterface sci, String projectId,
            String dimId, String hierId, String[] scorecardIds, String[] memberIds, String permissions)
            throws ExceptionSecurity, ScorecardException {

        // ADMINISTER on the project is required; with security disabled checkdto is null, both
        // bulk calls return null and the existence array is returned unmerged.
        SecuredEntity checkdto = checkSecurityAdmin(sci, EnumSecurityAction.ADMINISTER,
                projectId, "SPMProject", null);

        // Joined with a dot so that setSecurityArrayDM splits it back into dimension and hierarchy
        // ids.
        String dimAndHierId = dimId + "." + hierId;

        String thisUserid = getUserid(sci);
        String permSAll = "CruDARU";

        // The arrays must be non-empty and of equal length because scorecardIds[i] is paired with
        // memberIds[i]; otherwise an empty array is returned after the administer check.
        if (scorecardIds.length < 1 || memberIds.length < 1 || scorecardIds.length != memberIds.length) {
            return new boolean[0];
        }

        String[] scorecardTypes = new String[scorecardIds.length];
        for (int ix = 0; ix < scorecardTypes.length; ix++) {
            scorecardTypes[ix] = "SPMScorecard";
        }

        // check for existing permissions on the scorecards
        SecurityContext secDTO = getSecurityDTO(sci);
        // With a non-empty hierId only dimension member entries of that hierarchy count as
        // existing permissions.
        boolean[] bAnyPermission = doAnyPermissionsExist(secDTO, scorecardIds, scorecardTypes, hierId);

        assert (bAnyPermission.length == scorecardIds.length);

        // only scorecards without permissions are processed
        ArrayList scList = new ArrayList(scorecardTypes.length);
        String scArray[] = null;
        for (int ix = 0; ix < bAnyPermission.length; ix++) {
            // Scorecards that already carry such entries are left untouched and keep true in the
            // result.
            if (!bAnyPermission[ix]) {
                scList.add(scorecardIds[ix]);
            }
        }

        String[] scArrayNew = new String[scList.size()];
        scArray = (String[]) scList.toArray(scArrayNew);

        if (scArray.length < scorecardTypes.length) {
            scorecardTypes[scArray.length] = null;
        }

        // The caller first gets a user entry with the letters CruDARU on each selected scorecard;
        // with a one-element id array setSecurityArrayDM reuses that id for every target.
        String[] thisUseridArray = new String[1];
        thisUseridArray[0] = thisUserid;

        // user permission for the current user, use type not changed
        boolean[] bRetArray = setSecurityArrayDM(sci, scArray, "SPMScorecard", checkdto, thisUserid, thisUseridArray,
                USER_PERMISSIONS, permSAll,
                "", // actions
                "", // dimension and hierarchy id
                0, // start date
                0, // end date
                null); // use type

        // hierarchy member permissions, use type "H"
        bRetArray = setSecurityArrayDM(sci, scArray, "SPMScorecard", checkdto,
                thisUserid, // ownerId
                memberIds, // userOrGroupIds
                HIERARCHY_PERMISSONS, // idFlag
                permissions, // permissions
                "", // actions
                dimAndHierId, // dimension and hierarchy id
                0, // start date
                0, // end date
                "H"); // use type

        // merge the results into the existing-permission array
        int scix = 0;
        // Results are merged back in order, e.g. bAnyPermission [true, false, false] with
        // bRetArray [true, true] gives [true, true, true].
        if (bRetArray != null) {
            for (int ix = 0; ix < bAnyPermission.length; ix++) {
                if (!bAnyPermission[ix] && bRetArray[scix]) {
                    bAnyPermission[ix] = true;
                    ++scix;
                }
            }
        }

        return bAnyPermission;

    } // end of setInitialHierarchyScorecardPermissions

    public static boolean isUserMemberOfGroup(UserContextInterface userContext, String groupId)
            throws ExceptionSecurity {

        String[] groupIds = new String[1];
        groupIds[0] = groupId;
        return isUserMemberOfGroups(userContext, groupIds, true);
    }

    public static boolean isUserMemberOfGroups(UserContextInterface userContext, String[] groupIds, boolean bAnyGroup)
            throws ExceptionSecurity {

        List usersGroups = getGroupsForUser(userContext);

        boolean bAny = false;
        boolean bAll = true;

        // given no groups to test we return false
        if (groupIds.length < 1 || usersGroups.isEmpty()) {
            // With no group ids, or a user without groups, the answer is false in both modes, even
            // for all-of matching.
            return false;
        }

        // Each requested id is searched in the user's group names; any-of matching needs one hit,
        // all-of matching needs every id found.
        for (int ix = 0; ix < groupIds.length; ix++) {
            boolean bIsInGroup = false;
            Iterator it = usersGroups.iterator();
            while (it.hasNext()) {
                String aUsersgroupId = (String) it.next();
                if (aUsersgroupId.equals(groupIds[ix])) {
                    bIsInGroup = true;
                    break;
                }
            }

            if (bIsInGroup) {
                bAny = true;
            }
            if (!bIsInGroup) {
                bAll = false;
            }

        }
        if (bAnyGroup) {
            return bAny;
        } else {
            return bAll;
        }

    } // end of isUserMemberOfGroups()

    // returns an empty List when the user has no groups
    public static List getGroupsForUser(UserContextInterface userContext) throws ExceptionSecurity {
        Set groupSet = null;
        List groupList = new ArrayList();

        if (userContext == null) {
            return groupList;
        }

        try {

            groupSet = userContext.getPrincipals();

            if (groupSet != null) {
                Iterator it = groupSet.iterator();
                while (it.hasNext()) {
                    Object p = it.next();
                    String oClassName = p.getClass().getName();
                    // Group principals are recognised by a class name ending in GroupPrincipal,
                    // and their names form the result, so group ids are compared as principal
                    // names.
                    if (oClassName.endsWith("GroupPrincipal")) {

                        Principal prin = (Principal) p;
                        groupList.add(prin.getName());
                    }
                }

            }

        } catch (RemoteException e) {

            String msg1 = "Unable to to obtain groups for userid";
            String msg2 = " -- Remote Exception";
            String rmtMsg = msg1 + msg2 + e.getMessage();
            logger.error(rmtMsg, e);
            throw new ExceptionSecurityServicesNotAvailable(rmtMsg);

        }

        return groupList;

    } // end of getGroupsForUser()

    /**
     * Returns the user, group and hierarchy permissions of the objects of the
     * PermissionItems. Users without the system administrator role need read
     * permission on each object.
     */
    public static List getAllSecurity(String entityKey, Collection permColl) throws ExceptionSecurity {

        if (!_bSecurityEnabled) {
            return new ArrayList(0);
        }

        if (permColl == null || permColl.isEmpty()) {
            return new ArrayList(0);
        }

        SecurityContext secDTO = getSecurityDTO(entityKey);

        List authMstColl = new LinkedList();

        int ix = 0;
        // Non-administrators must be able to READ every object named by the items; the first
        // denied or failed item aborts the whole call.
        if (!doesUserHaveRole(secDTO, new int[] { SYSADMIN_ROLE }, false)) {
            AuthorizeItem[] aiArr = new AuthorizeItem[permColl.size()];
            Iterator it = permColl.iterator();
            while (it.hasNext()) {
                PermissionItem pItem = (PermissionItem) it.next();
                aiArr[ix] = new AuthorizeItem(EnumSecurityAction.READ, pItem);
                ix++;

            }

            Object[] results = authorize(secDTO, aiArr);

            for (ix = 0; ix < results.length; ix++) {

                if (!(results[ix] instanceof Boolean)) {

                    if (results[ix] instanceof ExceptionSecurity) {
                        throw (ExceptionSecurity) results[ix];
                    } else if (results[ix] instanceof Exception) {
                        throw new ExceptionSecurity(((Exception) results[ix]).getMessage());
                    }

                }

            }

        } // end of non-admin block

        Iterator it = permColl.iterator();
        while (it.hasNext()) {
            PermissionItem pItem = (PermissionItem) it.next();

            // One user-type lookup DTO per item, carrying the item's object id and type.
            UserActionDTO usrdto = new UserActionDTO();
            usrdto.setObjId(pItem.getObjectId());
            usrdto.setObjType(pItem.getObjectType());
            authMstColl.add(usrdto);

        }

        Collection[] mstAuthDtos = new Collection[0];
        try {
            ActionDTO[] mstDTOArray = new ActionDTO[authMstColl.size()];
            mstDTOArray = (ActionDTO[]) authMstColl.toArray(mstDTOArray);
            mstAuthDtos = SecurityHelper.getActionsByObjTypeAndObjId(mstDTOArray, secDTO, true);
        } catch (final Exception e) {
            e.printStackTrace();
            throw new ExceptionSecurity(e.getMessage());
        }

        // Turn the array of return values into a single PermissionItem list

        List permGetList = new LinkedList();
        for (ix = 0; ix < mstAuthDtos.length; ix++) {

            Object collObject = mstAuthDtos[ix];
            // Failed lookups are skipped, so the result may cover fewer objects than were
            // requested.
            if (Exception.class.isInstance(collObject)) {
                if (_loglvl_DEBUG) {
                    ((Exception) collObject).printStackTrace();
                }
            } else {
                if (Collection.class.isInstance(collObject)) {
                    Collection coll = (Collection) collObject;
                    Iterator itActColl = coll.iterator();
                    while (itActColl.hasNext()) {
                        ActionDTO actDTO = (ActionDTO) itActColl.next();

                        // role permissions are skipped
                        if ((actDTO != null) && (!(4 == actDTO.getDTOType()))) {
                            // Entries are built as not inherited, since no container is consulted
                            // here.
                            PermissionItem pItem = buildPermissionItem(secDTO, actDTO, false);
                            permGetList.add(pItem);
                        }
                    }
                }
            }
        }

        return permGetList;

    } // end of getAllSecurity

    public static String getSecurityToken(String seed) {
        // The token is the seed itself; callers pass the entity id.
        return seed;
    }

    public static boolean validateSecurityToken(String securityToken) {
        return (validateSecurityToken(securityToken, true));
    }

    public static boolean validateSecurityToken(String securityToken, boolean remove) {
        // Validity depends only on the token being non-null.
        if (securityToken != null) {
            return true;
        }
        return false;

    }

    private SecurityMgr() {
        // guard instantiation of this class
    }

    private static boolean checkCapabilityForCreate(SecurityContext secDTO, Collection results, String objectType)
            throws ExceptionSecurity {
        String capability = "";
        boolean isError = false;
        UserContextInterface uci = null;
        try {
            // A session is needed to reach the user context; failing to get it, including a null
            // session, aborts CREATE with a generic security error.
            SessionContextInterface sci = getSessionContextFromEntityKey(secDTO.getKey());
            uci = sci.getUserContext();
        } catch (Exception e) {
            logger.error(e);
            throw new ExceptionSecurity(RB.getString("Security.unexpected.txt")); //$NON-NLS-1$
        }
        secDTO.getId();
        // A blank type has no capability and returns false, leaving the decision to the MODELER
        // role test in authorizeAdd.
        if (Utility.isBlank(objectType)) {
            return false;

        }
        // Only projects and templates map to a capability key; other types skip the capability
        // test and return false.
        if (objectType.equals("SPMProject")) {
            capability = CapabilityConst.CAPABILTY_ACTION_KEYS[24];
        } else if (objectType.equals("SPMTemplate")) {
            capability = CapabilityConst.CAPABILTY_ACTION_KEYS[1];
        }

        if (!capability.equals("")) {
            if (Capabilities.hasCapability(uci, capability)) {
                // TRUE is added to the caller's results here, so authorizeAdd only has to return
                // when this method returns true.
                results.add(_bTrue);
                return true;
            } else {
                isError = true;
            }
        }

        if (isError) {
            // A missing capability is a denial even for modelers, because the exception ends
            // authorizeAdd before its role test.
            String emsg = RB.generateMessage("Security.requiredCapability.fmt.txt", secDTO.getId(), capability,
                    EnumSecurityAction.getActionAsString(EnumSecurityAction.CREATE));

            throw new ExceptionSecurity(emsg);
        }

        return false;

    }

} // end SecurityMgr
