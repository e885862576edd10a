/*
 * Works out, for each member tree in a query, which tree nodes the user may read, using
 * permissions fetched from the security delegate. Two caches keyed by the caller's entity key
 * share the work: maps holds per-member-id permission maps, and bools holds finished boolean
 * arrays per tree identifier. getReadableMbrIdxs first tries bools, then builds arrays from cached
 * maps. Only the member ids still missing go to the delegate, in a single batch, and both cache
 * levels are filled for later calls. A node without an explicit rule inherits from its parent, and
 * a root without one is allowed.
 */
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
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.MutableInteger;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public final class SecurityFilter {
    private static final Cache maps = new Cache(new TreeMap(), 256, 1024);
    private static final Cache bools = new Cache(new TreeMap(), 256, 1024*4);
    /**
     * Shared sentinel meaning every node is readable; it is compared by identity and replaced with
     * null before results leave getReadableMbrIdxs.
     */
    private static final boolean[] all = new boolean[0];
    private static final SecurityManagementDelegate delegate;

    static {
        delegate = new SecurityManagementDelegate(false);
    }

    private SecurityFilter() {
    }

    /**
     * @return 2-d array, null arrays means all permissions granted.
     */
    public static boolean[][] getReadableMbrIdxs(int[] mbrIds, CompressedIndexTree[] trees, SecurityDTO sec) {
        assert mbrIds.length == trees.length;
        
        /* get all the fully cached idxs one by one */
        boolean[][] result = new boolean[mbrIds.length][];
        // One Key is reused for lookups by changing only intval; puts always use fresh Keys, so
        // stored entries are not altered afterwards.
        Key temp = new Key(sec, 0);
        for (int i = 0; i < trees.length; i++) {
            // The bools cache is keyed by tree identifier while the maps cache is keyed by member
            // id, so the same int means different things in the two caches.
            temp.intval = trees[i].getIdentifier();
            result[i] = (boolean[]) bools.get(temp);
        }
        
        /* what still needs work? */
        TreeSet unavailable = new TreeSet();
        for (int i = 0; i < trees.length; i++) {
            if (result[i] == null) {
                temp.intval = mbrIds[i];
                Map map = (Map) maps.get(temp);
                if (map == null) {
                    unavailable.add(new Integer(mbrIds[i]));
                } else {
                    result[i] = getAllowed(map, trees[i]);
                    bools.put(new Key(sec, trees[i].getIdentifier()), result[i]);
                }
            }
        }
        /* ask the security service for what the caches can't provide */
        if (unavailable.size() > 0) {
            // One delegate call covers every missing member id; the TreeSet removes duplicates
            // when several trees share a member id.
            HashMap hm = getPermissions(unavailable, sec);
            MutableInteger temp2 = new MutableInteger();
            for (int i = 0; i < trees.length; i++) {
                if (result[i] == null) {
                    temp2.setValue(mbrIds[i]);
                    Map map = (Map) hm.get(temp2);
                    // The fetched map is cached under the member id, so later trees or calls with
                    // that member skip the delegate.
                    maps.put(new Key(sec, temp2.intValue()), map);
                    result[i] = getAllowed(map, trees[i]);
                    bools.put(new Key(sec, trees[i].getIdentifier()), result[i]);
                }
            }
        }
        // Swap the all-readable sentinel for null, as the documented return contract states.
        for (int i = 0; i < result.length; i++) {
            if (result[i] == all) {
                result[i] = null;
            }
        }
        return result;
    }


    /**
     * Builds parallel argument arrays with one entry per member id in sorted order; each resource
     * string is the id, a comma and a fixed trailing character. Results are paired with ids by
     * walking the same set again in the same order. Delegate failures are rethrown as
     * ODCSRuntimeException.
     */
    private static HashMap getPermissions(TreeSet ts, SecurityDTO sec) {
        try {
            // setup the input params as arrays
            String[] types = new String[ts.size()];
            String[] res = new String[ts.size()];
            String[] empty = new String[ts.size()];
            Iterator i = ts.iterator();
            for (int j = 0; j < res.length; j++) {
                types[j] = "ODCSQuery";
                res[j] = i.next() + "," + '\u0025';
            }
            
            Collection[] all =  delegate.getActionsForUserAndGroup(sec, res, types, empty, empty);

            HashMap result = new HashMap();

            i = ts.iterator();
            for (int j = 0; j < all.length; j++) {
                result.put(i.next(), getMap(all[j]));
            }

            return result;
        }
        catch (BaseException be) {
            throw new ODCSRuntimeException(be);
        }
        catch (RemoteException re) {
            throw new ODCSRuntimeException(re);
        }
    }
    /**
     * Reduces the actions to a map from member id to Permission. A user entry is never replaced,
     * and a granted group entry is replaced only by a user entry, so among group entries a grant
     * wins over a deny in either order. If no processed action denies, the empty map is returned,
     * which getAllowed reads as all readable.
     */
    private static Map getMap(Collection perms) {
        if (perms.size() == 0) {
            return Collections.EMPTY_MAP;
        }
        
        HashMap result = new HashMap((int) (perms.size()/0.75+1), 0.75F);
        boolean someDenied = false;
        for (Iterator i = perms.iterator(); i.hasNext();) {
            ActionDTO dto = (ActionDTO) i.next();
            MemberID id = new MemberID(getMbrId(dto.getObjId()));
            boolean isUser = isUserAction(dto);
            boolean isGrant = isGranted(dto.getPermissions());
            
            Permission op = (Permission) result.get(id);
            if (op != null) {
                if (op.isUserAction) {
                    assert !isUser;
                    continue;
                } else if (op.isGranted && !isUser) {
                    continue;
                }
            }
            // Set before the put, so a deny that a later user entry overrides still marks the map
            // as having denials.
            someDenied = someDenied || !isGrant;
            result.put(id, Permission.getInstance(isUser, isGrant));
        }
        return someDenied ? (Map) result : Collections.EMPTY_MAP;
    }

    private static boolean isUserAction(ActionDTO act) {
        return (act.getDTOType() == 1);
    }
    private static boolean isGranted(String perms) {
        return isGranted(perms, 64);
    }
    private static boolean isGranted(String perms, int type) {
        try {
            return PermissionDistiller.isPermissionEnabled(perms, type);
        }
        catch (InvalidArgumentException e) {
            // The distiller's checked exception is rethrown as an unchecked
            // IllegalArgumentException with no message or cause.
            throw new IllegalArgumentException();
        }
    }
    /**
     * Takes the text after the first comma as the id, so "a,42" gives 42. With no comma the whole
     * string is parsed, and non-numeric text throws NumberFormatException.
     */
    private static int getMbrId(String argObjId) {
        final String objId = argObjId.substring(argObjId.indexOf(",")+1);
        return Integer.parseInt(objId);
    }

    /**
     * Walks nodes in pre-order so each parent is decided before its children. An explicit
     * permission sets a node; otherwise a root is allowed and any other node copies its parent. An
     * empty map yields the shared sentinel, and every node index must be below the pre-order
     * length.
     */
    private static boolean[] getAllowed(Map m, CompressedIndexTree idxs) {
        if (m.size() == 0) {
            return all;
        }
        short[] preOrder = idxs.getPreOrder();
        boolean[] result = new boolean[preOrder.length];
        MutableId temp = new MutableId();
        for (int i = 0; i < preOrder.length; i++) {
            short idx = preOrder[i];
            temp.setId(idxs.id(idx));
            Permission p = (Permission) m.get(temp);
            if (p == null) {
                if (idxs.isRoot(idx)) {
                    result[idx] = true;
                } else {
                    result[idx] = result[idxs.parent(idx)];
                }
            } else {
                result[idx] = p.isGranted;
            }
        }
        return result;
    }
    
    /**
     * Orders by entity key first and then by the int, so a single cache can hold entries for many
     * users without collisions.
     */
    private static final class Key implements Comparable {
        final String auth;
        int intval;
        
        public Key(SecurityDTO dto, int i2) {
            auth = dto.getEntityKey();
            intval = i2;
        }
        
        public int compareTo(Object o2) {
            Key other = (Key) o2;
            int result = auth.compareTo(other.auth);
            if (result != 0) {
                return result;
            } else {
                return intval - other.intval;
            }
        }
    }
    
    /**
     * Four shared instances cover each user/group and grant/deny combination, so getInstance never
     * allocates.
     */
    private static final class Permission {
        private static final Permission USER_GRANTED = new Permission("USER_GRANTED", true, true);
        private static final Permission USER_DENIED  = new Permission("USER_DENIED", true, false);
        private static final Permission GROUP_GRANTED   = new Permission("GROUP_GRANTED", false, true);
        private static final Permission GROUP_DENIED    = new Permission("GROUP_DENIED", false, false);
        
        final String name;
        final boolean isUserAction; /* else group */
        final boolean isGranted;
        
        public static Permission getInstance(boolean action, boolean granted) {
            if (action) { /* user */
                return granted ? USER_GRANTED : USER_DENIED;
            } else { /* group */
                return granted ? GROUP_GRANTED : GROUP_DENIED;
            }
        }
        
        private Permission(String name_, boolean action, boolean granted) {
            name = name_;
            isUserAction = action;
            isGranted = granted;
        }
        
        public String toString() {
            return name;
        }
    }
}
