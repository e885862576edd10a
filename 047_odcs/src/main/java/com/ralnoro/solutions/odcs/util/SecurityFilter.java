package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.cache.Cache;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.interfaces.AdminInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MutableId;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;
import com.ralnoro.solutions.odcs.data.ServerConnection;
import com.ralnoro.solutions.odcs.data.ServerFactory;
import com.ralnoro.solutions.security.BaseException;
import com.ralnoro.solutions.security.client.InvalidArgumentException;
import com.ralnoro.solutions.security.client.PermissionDistiller;
import com.ralnoro.solutions.security.client.SolutionsSecurityUtil;
import com.ralnoro.solutions.security.dto.ActionDTO;
import com.ralnoro.solutions.util.MutableInteger;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Some useful utility methods for security.
 */
public final class SecurityFilter {

    /*
     * caches of readable/writable permission maps and member booleans
     */
    private static final Cache rMaps = new Cache(new TreeMap(), 256, 1024);
    /**
     * Bool arrays are keyed by session id plus tree identifier, while the maps cache beside them
     * is keyed by session id plus int dim type id.
     */
    private static final Cache rBools = new Cache(new TreeMap(), 256, 4096);
    /**
     * Shared zero-length marker meaning "everything allowed"; callers find it by reference and
     * turn it into null before returning.
     */
    private static final boolean[] rAll = new boolean[0];
    private static final Cache wMaps = new Cache(new TreeMap(), 256, 1024);
    private static final Cache wBools = new Cache(new TreeMap(), 256, 4096);
    private static final boolean[] wAll = new boolean[0];
    private static AdminInterfaceRemote adminBean;

    /*
     * clear cache and tell read-only servers to do the same
     */
    public static void clearCache() {
	rBools.clear();
	rMaps.clear();
	wBools.clear();
	wMaps.clear();

	// Only a writable server forwards the clear; a read-only server clears its own caches and
	// stops here.
	if (!ODCSConfig.IS_READONLY_SERVER) {
	    ServerConnection readOnly = ServerFactory.getInstance()
		    .getReadOnlyServer();
	    if (readOnly != null) {
		try {
		    if (adminBean == null) {
			// The admin bean is looked up once and kept for later calls; if the lookup or the
			// remote clear fails, the failure is rethrown as ODCSRuntimeException naming the
			// read-only server.
			adminBean = (AdminInterfaceRemote) ODCSBaseDelegate
				.getBean(adminBean, "odcs.adminHttpService",
					readOnly.getHTTPServiceName(), readOnly
						.getHTTPServiceRootUrl());
		    }
		    adminBean.clearActionCache();
		} catch (Exception e) {
		    String msg = "suspect server \"" + readOnly.toString()
			    + "\" may have gone down";
		    throw new ODCSRuntimeException(msg, e);
		}
	    }
	}
    }

    private SecurityFilter() {
    } // no instantiation

    /**
     * get the readable compressedindextree globalids (posn in tree) for each
     * incoming arrays of dimtype and curs ids. This method is optimized to ask
     * the security layer for the permissions for a large number of dimtypes (if
     * cache misses) at once rather than an arg list for each dimtype.
     * 
     * a return array value of null means there were no restrictions based on
     * the userid
     */
    public static boolean[][] getReadableMbrIdxs(int[] intDimIds,
	    CompressedIndexTree[] trees) {
	// 64 is the permission type this class treats as read; any other value uses the write caches.
	return getPermittableMbrIdxs(intDimIds, trees, 64);
    }

    /*
     * Read and write permissions are cached separately. There is significant
     * caching between read maps and bool arrays, all stored in "Cache"s
     */
    public static boolean[][] getPermittableMbrIdxs(int[] intDimIds,
	    CompressedIndexTree[] trees, int permissionType) {
	assert intDimIds.length == trees.length;

	// Every cache key starts with the session id, so cached permissions are never shared between
	// sessions.
	String keyString = SolutionsSecurityUtil.getSessionId();
	boolean isRead = permissionType == 64;

	Cache maps;
	Cache bools;
	boolean[] all;

	if (isRead) {
	    maps = rMaps;
	    bools = rBools;
	    all = rAll;
	} else {
	    maps = wMaps;
	    bools = wBools;
	    all = wAll;
	}

	/*
	 * rv is to be returned; each element is an array parallel to the
	 * trees[i] array. True values indicate whether the corresponding tree
	 * element is permitted
	 */
	boolean[][] rv = new boolean[intDimIds.length][];

	/* first check for existing booleans */
	Key key = new Key(keyString, 0);
	for (int i = 0; i < trees.length; i++) {
	    // The single Key is reused for lookups only; anything stored in a cache gets a fresh Key,
	    // because a Key used by a TreeMap must not change afterwards.
	    key.intval = trees[i].getIdentifier();
	    rv[i] = (boolean[]) bools.get(key);
	}

	TreeSet set = new TreeSet();

	/* then form a list of dim types not yet cached */
	for (int i = 0; i < trees.length; i++) {
	    if (rv[i] != null) {
		continue; // this one is already done
	    }

	    key.intval = intDimIds[i];
	    Map map = (Map) maps.get(key);
	    if (map == null) {
		// Dim types still missing are collected so the security manager is asked about all of them
		// in one call.
		set.add(new MutableInteger(intDimIds[i]));
	    } else {
		rv[i] = getAllowed(map, trees[i], isRead);
		bools.put(new Key(keyString, trees[i].getIdentifier()), rv[i]);
	    }
	}

	/* now grab perms for remaining dimtypes */
	if (set.size() > 0) {
	    HashMap perms = getPermissions(set, permissionType);

	    MutableInteger intDimId = new MutableInteger();
	    for (int i = 0; i < trees.length; i++) {
		if (rv[i] != null) {
		    continue; // already done
		}

		intDimId.setValue(intDimIds[i]);

		Map map = (Map) perms.get(intDimId);
		// The map is cached under the dim type id so that other trees of the same dim type can
		// skip the remote call.
		maps.put(new Key(keyString, intDimId.intValue()), map);

		rv[i] = getAllowed(map, trees[i], isRead);
		bools.put(new Key(keyString, trees[i].getIdentifier()), rv[i]);
	    }
	}

	/*
	 * now replace the shared "all allowed" array with null and return
	 */
	for (int i = 0; i < rv.length; i++) {
	    // Reference comparison on purpose: only the shared marker becomes null, and an explicit
	    // all-true array is left as it is.
	    if (rv[i] == all) {
		rv[i] = null;
	    }
	}

	return rv;
    }

    /* key for cache of readable dim type ids per user */
    private static final class Key implements Comparable {
	final String auth;
	int intval;

	public Key(String auth, int intval) {
	    this.auth = auth;
	    this.intval = intval;
	}

	public int compareTo(Object o) {
	    Key that = (Key) o;

	    int x = this.auth.compareTo(that.auth);
	    if (x != 0) {
		return x;
	    }

	    // Subtraction can overflow when the ids are far apart, for example Integer.MAX_VALUE minus
	    // -1, and then the sign of the result comes out wrong.
	    return this.intval - that.intval;
	}
    }

    /**
     * calls out to get the actions for the (userid, dimtypeid) from the
     * security manager
     */
    private static HashMap getPermissions(TreeSet intDimTypes,
	    int permissionType) {
	try {
	    /*
	     * parallel arrays of the parameters passed into the security
	     * manager
	     */
	    String[] types = new String[intDimTypes.size()];
	    String[] ids = new String[intDimTypes.size()];
	    String[] nulls = new String[intDimTypes.size()]; // always null

	    Iterator itr = intDimTypes.iterator();
	    for (int i = 0; i < ids.length; i++) {
		types[i] = "ODCSQuery";
		// Each id is "dimTypeId,%", for example "12,%", asking for actions on every member of that
		// dim type.
		ids[i] = itr.next() + "," + '%';
	    }

	    Collection[] actions = SecurityChecker.getSecurityManager()
		    .getActionsForUserAndGroup(ids, types, nulls, nulls);

	    HashMap map = new HashMap();

	    /*
	     * iterate through again and map dim-type to filtered list of actions
	     */
	    itr = intDimTypes.iterator();
	    // The second pass walks the same TreeSet in the same order, so actions[i] lines up with
	    // the i-th dim type.
	    for (int i = 0; i < actions.length; i++) {
		map.put(itr.next(), getMap(actions[i], permissionType));
	    }

	    return map;
	} catch (BaseException x) {
	    throw new ODCSRuntimeException(x);
	}
    }

    /**
     * returns an empty map if all of the incoming actions are ALLOW, otherwise
     * returns a map with the specified read status for each mbrid. The list is
     * first pruned of any database group actions that have been overridden by
     * user actions.
     */
    private static Map getMap(Collection actions, int permissionType) {
	if (actions.size() == 0) {
	    return Collections.EMPTY_MAP;
	}

	// The capacity is sized so that all actions fit without a rehash; 30 actions gives an initial
	// capacity of 41.
	HashMap map = new HashMap((int) (actions.size() / 0.75 + 1.0), 0.75f);

	boolean hasDeny = false; // is there at least one deny?

	Iterator itr = actions.iterator();
	while (itr.hasNext()) {
	    ActionDTO action = (ActionDTO) itr.next();

	    MemberID mbrId = new MemberID(getMbrId(action.getObjId()));
	    boolean isUserAction = isUserAction(action);
	    boolean granted = isGranted(action.getPermissions(), permissionType);

	    Permission p = (Permission) map.get(mbrId);
	    // A user action wins over a group action, and among group actions an allow wins over a
	    // deny.
	    if (p != null) { // we already have a permission for this member
		if (p.isUserAction) {
		    assert !isUserAction;
		    continue; // user action already exists - server group here
		}
		if (p.isGranted && !isUserAction) {
		    continue; // already have ALLOW permission for this cubemember
		}
	    }

	    if (!granted)
		hasDeny = true;

	    map.put(mbrId, Permission.getInstance(isUserAction, granted));
	}

	/* Note: an all allow map is treated the same as no map */
	return hasDeny ? map : Collections.EMPTY_MAP;
    }

    private static boolean isUserAction(ActionDTO action) {
	return action.getDTOType() == 1;
    }

    private static boolean isGranted(String perms, int permissionType) {
	try {
	    return PermissionDistiller.isPermissionEnabled(perms, permissionType);
	} catch (InvalidArgumentException x) {
	    // The cause is not kept on the rethrown exception.
	    throw new IllegalArgumentException();
	}
    }

    /**
     * converts "string,int" to the int as an int
     */
    private static int getMbrId(String objId) {
	int x = objId.indexOf(",");
	// With no comma, indexOf gives -1 and the whole string is parsed; text that is not a number
	// throws NumberFormatException.
	return Integer.parseInt(objId.substring(x + 1));
    }

    /**
     * combines incoming permission map with tree to determine booleans
     */
    private static boolean[] getAllowed(Map perms, CompressedIndexTree tree,
	    boolean isRead) {
	if (perms.size() == 0) { // shortcut for the "all allowed" case
	    // Returns the shared marker, not a copy; callers must not write into it.
	    return isRead ? rAll : wAll;
	}

	int[] preorder = tree.getPreOrder();
	boolean[] allowed = new boolean[preorder.length];

	MutableId id = new MutableId();

	// for each element in the tree, depending on preorder
	// if entry in perms
	// set allowed to that value
	// else
	// take parent's allowed bit (which has already been set if appropriate)
	for (int i = 0; i < preorder.length; i++) {
	    // In preorder a parent is always seen before its children, so a member with no entry of
	    // its own takes its parent's bit, already final, and a root with no entry is allowed.
	    int childIdx = preorder[i];

	    id.setId(tree.id(childIdx));
	    Permission p = (Permission) perms.get(id);

	    if (p == null) {
		if (tree.isRoot(childIdx)) {
		    allowed[childIdx] = true;
		} else {
		    int parentIdx = tree.parent(childIdx);
		    allowed[childIdx] = allowed[parentIdx];
		}
	    } else {
		allowed[childIdx] = p.isGranted;
	    }
	}

	return allowed;
    }

    /* cached so as to save on the creation of instances */
    private static final class Permission {
	/**
	 * These are the only four instances, so every Permission holds one of the four combinations of
	 * user/group and granted/denied.
	 */
	private static final Permission USER_GRANTED = new Permission(
		"USER_GRANTED", true, true);
	private static final Permission USER_DENIED = new Permission(
		"USER_DENIED", true, false);
	private static final Permission GROUP_GRANTED = new Permission(
		"GROUP_GRANTED", false, true);
	private static final Permission GROUP_DENIED = new Permission(
		"GROUP_DENIED", false, false);

	public static Permission getInstance(boolean user, boolean granted) {
	    return user ? (granted ? USER_GRANTED : USER_DENIED)
		    : (granted ? GROUP_GRANTED : GROUP_DENIED);
	}

	final String name;
	final boolean isUserAction;
	final boolean isGranted;

	private Permission(String name, boolean user, boolean granted) {
	    this.name = name;
	    this.isUserAction = user;
	    this.isGranted = granted;
	}

	public String toString() {
	    return name;
	}
    }
}
