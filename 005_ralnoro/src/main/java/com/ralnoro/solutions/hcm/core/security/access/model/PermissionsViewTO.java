/*
 * Collects permission sets per identity for display, in two independent maps: one for direct and
 * one for inherited permissions. A whole set must first be registered with addDirectPermissions or
 * addInheritedPermissions; only then can single permissions be added to it. The single-add methods
 * do nothing for an unregistered identity. Lookups by action name ignore case, and
 * getEffectivePermission prefers a direct entry and falls back to an inherited one. The stored
 * sets and maps are handed out as the same objects, so callers that change them change this view.
 */
package com.ralnoro.solutions.hcm.core.security.access.model;

import com.ralnoro.solutions.hcm.core.security.authorization.model.IdentityDTO;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Custom data structure for visual display of identity permissions.
 *
 */
public class PermissionsViewTO {

    /**
     * Keyed by identity, so lookups rely on IdentityDTO's equals and hashCode. A missing key means
     * no direct set was registered.
     */
    private Map<IdentityDTO, Set<PermissionDTO>> permissions = new HashMap<IdentityDTO, Set<PermissionDTO>>();
    
    private Map<IdentityDTO, Set<PermissionDTO>> inheritedpermissions = new HashMap<IdentityDTO, Set<PermissionDTO>>();
    
    /**
     * Sets the direct permissions for the given identity, replacing any
     * previously stored set.
     * 
     * @param targetIdentity target identity to store the permissions for
     * @param permissionList
     *            the direct permissions of the identity
     */
    
	public void addDirectPermissions(IdentityDTO targetIdentity, Set<PermissionDTO> permissionList) {
        
        this.permissions.put(targetIdentity, permissionList);
    }

    public void addInheritedPermissions(IdentityDTO targetIdentity, Set<PermissionDTO> permissionList) {
        
        // Replaces any earlier inherited set for this identity; the caller's set itself is stored.
        this.inheritedpermissions.put(targetIdentity, permissionList);
    }

    public Set<PermissionDTO> getPermissions(IdentityDTO targetdto) {

        return permissions.get(targetdto);
    }

    public Set<PermissionDTO> getInheritedPermissions(IdentityDTO targetdto) {

        return inheritedpermissions.get(targetdto);
    }

    public void addDirectPermission(IdentityDTO targetIdentity, PermissionDTO permission) {
        Set<PermissionDTO> list = permissions.get(targetIdentity);

        // No set means the identity was never registered, so the permission is dropped rather than
        // starting a new set.
        if (list == null) {
            return;
        }

        // Because PermissionDTO equality is by action name ignoring case, a second entry for the
        // same action is ignored even if its flags differ. The first entry stays.
        if (!list.contains(permission)) {
            list.add(permission);
        }
    }

    public void addInheritedPermission(IdentityDTO targetIdentity, PermissionDTO permission) {
        Set<PermissionDTO> list = inheritedpermissions.get(targetIdentity);

        if (list == null) {
            return;
        }

        if (!list.contains(permission)) {
            list.add(permission);
        }
    }

    public Map<IdentityDTO, Set<PermissionDTO>> getDirectPermissions() {
        return permissions;
    }

    public Map<IdentityDTO, Set<PermissionDTO>> getInheritedPermissions() {
        return inheritedpermissions;
    }
 
    /**
     * Used only by toString to walk the identities that have direct sets.
     */
    private java.util.Iterator<IdentityDTO> iterator() {
        return permissions.keySet().iterator();
    }

    private java.util.Iterator<IdentityDTO> inheritediterator() {
        return inheritedpermissions.keySet().iterator();
    }
    
    /**
     * Example: with direct {Read:DENY} and inherited {Read:GRANT, Write:GRANT}, asking for "read"
     * returns the DENY entry and "write" returns the inherited GRANT. Asking for "delete" returns
     * null.
     */
    public PermissionDTO getEffectivePermission(IdentityDTO targetIdentity, String permission) {
    	
    	PermissionDTO permissionDTO = getDirectPermission(targetIdentity, permission);
    	if (permissionDTO == null) {
    		 Set<PermissionDTO> permissionDTOSet = this.getInheritedPermissions(targetIdentity);
    		 if (permissionDTOSet != null) {
    			 // The first case-insensitive match wins; if several entries match, the set's
    			 // iteration order decides which.
    			 for (PermissionDTO permissionDTOLoopVar : permissionDTOSet) {
    				 if (permissionDTOLoopVar.getAction().equalsIgnoreCase(permission)) {
    					 permissionDTO  = permissionDTOLoopVar;
    					 break;
    				 }
    			 }
    			 
    		 }
    	}
    	
    	return permissionDTO;
    	
    }

    public PermissionDTO getDirectPermission(IdentityDTO targetIdentity, String permission) {
        // returns the matching direct permission, or null if there is none

        Set<PermissionDTO> list = permissions.get(targetIdentity);

        if (list != null) {
            java.util.Iterator<PermissionDTO> it = list.iterator();

            while ((it != null) && (it.hasNext())) {
                PermissionDTO pdto = it.next();
                // Null entries in the set are skipped.
                if ((pdto != null) && pdto.getAction().equalsIgnoreCase(permission)) {
                    return pdto;
                }
            }
        }

        return null;
    }
    
    /**
     * Checks only direct permissions; inherited ones are never consulted.
     */
    public boolean contains(IdentityDTO targetIdentity, String permission) {
        // returns true if contains this permission

        Set<PermissionDTO> list = permissions.get(targetIdentity);

        if (list != null) {

            java.util.Iterator<PermissionDTO> it = list.iterator();

            while ((it != null) && (it.hasNext())) {
                PermissionDTO pdto = it.next();
                if ((pdto != null) && pdto.getAction().equalsIgnoreCase(permission)) {
                    return true;
                }
            }
        }

        return false;

    }
    
    /**
     * True whenever a direct set is registered, even if that set is empty.
     */
    public boolean contains(IdentityDTO targetIdentity) {

        if (permissions.get(targetIdentity) != null) {
            return true;
        }
        return false;
    }
    
    public boolean containsInherited(IdentityDTO targetIdentity) {

        if (inheritedpermissions.get(targetIdentity) != null) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {

        StringBuffer ret = new StringBuffer();
        ret.append("DIRECT:");
        ret.append(System.getProperty("line.separator"));
        
        // Each identity line shows its name followed by the set's own toString, which renders each
        // PermissionDTO as action : GRANT/DENY : INHERITED/DIRECT.
        java.util.Iterator<IdentityDTO> iter = this.iterator();

        if (iter != null) {
            while (iter.hasNext()) {
                IdentityDTO element = iter.next();
                if (element != null) {
                    ret.append(element.getName()).append(' ').append(permissions.get(element));
                    ret.append(System.getProperty("line.separator"));
                }
            }
        }

        ret.append(System.getProperty("line.separator"));
        
        ret.append("INHERITED:");
        ret.append(System.getProperty("line.separator"));
        
        // Reuses iter for the inherited map; null identity keys are skipped in both sections.
        iter = this.inheritediterator();

        if (iter != null) {
            while (iter.hasNext()) {
                IdentityDTO element = iter.next();
                if (element != null) {
                    ret.append(element.getName()).append(' ').append(inheritedpermissions.get(element));
                    ret.append(System.getProperty("line.separator"));
                }
            }
        }
        ret.append(System.getProperty("line.separator"));
        
        return ret.toString();
    }

}
