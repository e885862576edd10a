package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.cache.Cache;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MutableId;
import com.ralnoro.solutions.security.BaseException;
import com.ralnoro.solutions.security.client.InvalidArgumentException;
import com.ralnoro.solutions.security.client.PermissionDistiller;
import com.ralnoro.solutions.security.client.SecurityManagementDelegate;
import com.ralnoro.solutions.security.dto.ActionDTO;
import com.ralnoro.solutions.util.MutableInteger;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Security filter maintains caches of permission information.
 * <p/>
 * A member without an explicit permission inherits the permission
 * of its parent; a root without an explicit permission is allowed.
 * Explicit grants and denies on a member override the inherited value.
 */
public final class SecurityFilter {

    /**
     * Keyed by caller key plus dimension id; holds each dimension's member-to-permission map.
     */
    private static final Cache maps = new Cache(new TreeMap(), 256, 1024);

    /**
     * Keyed by caller key plus tree identifier; holds the computed readable flags.
     */
    private static final Cache bools = new Cache(new TreeMap(), 256, 4096);

    /**
     * Shared marker for "every member readable"; compared by identity and turned into null before
     * returning.
     */
    private static final boolean[] all = new boolean[0];
    // all returned if no deny's for a particular operaton

    private static final SecurityManagementDelegate delegate = new SecurityManagementDelegate(false);

    private SecurityFilter() {
    }

    /**
     * Returns the member indexes which satisfy the read permission.
     * If every member of a Dimension is readable then the associated
     * return value is null.
     *
     * @param intDimIds The dimension identifiers
     * @param trees     The Dimension hierarchies
     * @param sec       The security context token
     * @param runAsId   Optional id of the user on whose behalf the
     *                  requests are made; requires sec to be in the
     *                  Administrators group.
     * @return The readable member indexes for each Dimension.
     * @throws RuntimeException If the runAsId is supplied and the sec parm is not
     *                   part of the Administrators group.
     */
    public static boolean[][] getReadableMbrIdxs(int[] intDimIds, CompressedIndexTree[] trees, SecurityContext sec,
                                                 String runAsId) {
        assert intDimIds.length == trees.length;
        final String keyString;
        {
            // The run-as id is appended to the caller key so cached results never mix one user's
            // view with another's.
            String x = sec.getKey();
            if (runAsId != null) {
                if (!sec.isUserInGroup("Administrators")) {
                    throw new RuntimeException("The invoking id is not in the Administrators group:" + sec.getGroups());
                }
                x += runAsId;
            }
            keyString = x;
        }
        boolean[][] rv = new boolean[intDimIds.length][];
        final Key key = new Key(keyString, 0);
        for (int i = 0; i < trees.length; i++) {
            key.intval = trees[i].getIdentifier();
            rv[i] = (boolean[])bools.get(key);
        }
        // Dimensions missing from both caches are gathered so one remote call fetches them all.
        TreeSet set = new TreeSet();
        for (int i = 0; i < trees.length; i++) {
            if (rv[i] == null) {
                key.intval = intDimIds[i];
                Map map = (Map)maps.get(key);
                if (map == null) {
                    set.add(new MutableInteger(intDimIds[i]));
                } else {
                    rv[i] = getAllowed(map, trees[i]);
                    bools.put(new Key(keyString, trees[i].getIdentifier()), rv[i]);
                }
            }
        }
        if (set.size() > 0) {
            HashMap perms = getPermissions(set, sec, runAsId);
            MutableInteger intDimId = new MutableInteger();
            for (int i = 0; i < trees.length; i++) {
                if (rv[i] == null) {
                    intDimId.setValue(intDimIds[i]);
                    Map map = (Map)perms.get(intDimId);
                    // Stores the fetched map even when empty, so the next call skips the remote
                    // lookup.
                    maps.put(new Key(keyString, intDimId.intValue()), map);
                    rv[i] = getAllowed(map, trees[i]);
                    bools.put(new Key(keyString, trees[i].getIdentifier()), rv[i]);
                }
            }
        }
        // Must run after the caches are filled, since the cache keeps the marker, not null.
        for (int i = 0; i < rv.length; i++) {
            if (rv[i] == all) {
                rv[i] = null;
            }
        }
        return rv;
    }

    /**
     * intval is changed in place for lookups; a Key must not be mutated once stored in a cache.
     */
    private static final class Key implements Comparable {
        public Key(String auth, int intval) {
            this.auth = auth;
            this.intval = intval;
        }
        final String auth;
        int intval;
        public int compareTo(Object o) {
            Key that = (Key)o;
            int x = this.auth.compareTo(that.auth);
            if (x != 0) {
                return x;
            } else {
                // Plain subtraction may overflow for ids far apart in sign.
                return this.intval - that.intval;
            }
        }
    }

    private static HashMap getPermissions(TreeSet intDimIds, SecurityContext sec, String runAsId) {
        try {
            final String[] types = new String[intDimIds.size()];
            final String[] ids = new String[intDimIds.size()];
            final String[] nulls = new String[intDimIds.size()];
            Iterator itr = intDimIds.iterator();
            for (int i = 0; i < ids.length; i++) {
                types[i] = "ODCSQuery";
                // Asks for every member of the dimension; each result's object id is parsed back
                // by getMbrId as the text after the comma.
                ids[i] = itr.next() + "," + '%';
            }
            Collection[] actions = delegate.getActionsForUserAndGroup(sec, ids, types, nulls, nulls, runAsId);
            HashMap map = new HashMap();
            itr = intDimIds.iterator();
            // Relies on the results coming back in the same order as the sorted set's iteration.
            for (int i = 0; i < actions.length; i++) {
                map.put(itr.next(), getMap(actions[i]));
            }
            return map;
        } catch (BaseException x) {
            throw new ODCSRuntimeException(x);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }

    /**
     * A user action wins over any group action for the same member; among group actions a grant
     * wins over a deny.
     */
    private static Map getMap(Collection actions) {
        if (actions.size() == 0) {
            return Collections.EMPTY_MAP;
        } else {
            final HashMap map = new HashMap((int)(actions.size() / .75 + 1), 0.75f);
            boolean hasDeny = false;
            for (Iterator itr = actions.iterator(); itr.hasNext();) {
                final ActionDTO action = (ActionDTO)itr.next();
                final MemberID mbrId = new MemberID(getMbrId(action.getObjId()));
                final boolean isUserAction = isUserAction(action);
                final boolean granted = isGranted(action.getPermissions());
                final Permission p = (Permission)map.get(mbrId);
                if (p != null) {
                    if (p.isUserAction) {
                        assert !isUserAction;
                        // setting a user would be ignored
                        continue;
                    } else if (p.isGranted && !isUserAction) {
                        // set a group permission to true is ignored since we already have one
                        continue;
                    }
                }
                // else not found, found and previous concrete false, or a user action over a group grant
                if (!granted) {
                    hasDeny = true;
                }
                map.put(mbrId, Permission.getInstance(isUserAction, granted));
            }
            // With no deny everything is readable, so an empty map signals "all allowed".
            return hasDeny ? map : Collections.EMPTY_MAP;
        }
    }

    private static final class Permission {
        private static final Permission USER_GRANTED = new Permission("USER_GRANTED", true, true);
        private static final Permission USER_DENIED = new Permission("USER_DENIED", true, false);
        private static final Permission GROUP_GRANTED = new Permission("GROUP_GRANTED", false, true);
        private static final Permission GROUP_DENIED = new Permission("GROUP_DENIED", false, false);
        final String name;
        final boolean isUserAction;
        final boolean isGranted;
        public static Permission getInstance(boolean user, boolean granted) {
            if (user) {
                return granted ? USER_GRANTED : USER_DENIED;
            } else {
                return granted ? GROUP_GRANTED : GROUP_DENIED;
            }
        }
        private Permission(String name, boolean user, boolean granted) {
            this.name = name;
            this.isUserAction = user;
            this.isGranted = granted;
        }
        @Override
        public String toString(){ return this.name; }
    }

    private static boolean isUserAction(ActionDTO action) {
        return action.getDTOType() == 1;
    }
    private static boolean isGranted(String perms) {
        // 64 is the permission bit tested for read.
        return isGranted(perms, 64);
    }
    private static boolean isGranted(String perms, int test) {
        try {
            return PermissionDistiller.isPermissionEnabled(perms, test);
        } catch (InvalidArgumentException x) {
            throw new IllegalArgumentException();
        }
    }

    private static int getMbrId(String objId) {
        int x = objId.indexOf(",");
        return Integer.parseInt(objId.substring(x + 1));
    }

    /**
     * Result is indexed by tree node index, not preorder position.
     */
    private static boolean[] getAllowed(Map perms, CompressedIndexTree tree) {
        if (perms.size() == 0) {
            return all;
        } else {
            final short[] preorder = tree.getPreOrder();
            boolean[] allowed = new boolean[preorder.length];
            final MutableId id = new MutableId();
            for (int i = 0; i < preorder.length; i++) {
                short childIdx = preorder[i];
                id.setId(tree.id(childIdx));
                Permission p = (Permission)perms.get(id);
                if (p == null) {
                    if (tree.isRoot(childIdx)) {
                        // there are prior deny so the default is allow
                        allowed[childIdx] = true;
                    } else {
                        short parentIdx = tree.parent(childIdx);
                        // preorder visits parents first so allowed[parentIdx] is already set.
                        allowed[childIdx] = allowed[parentIdx];
                    }
                } else {
                    allowed[childIdx] = p.isGranted;
                }
            }
            return allowed;
        }
    }
}
