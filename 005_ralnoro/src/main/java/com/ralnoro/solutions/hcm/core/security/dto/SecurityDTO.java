/*
 * Carries one user's security identity: entity key, user and display names, role and group names
 * as flat arrays and as trees, plus the session context and information service. isInRole and
 * isInGroup test membership with a case-insensitive linear scan of the arrays only; the trees are
 * not consulted. A null array makes either test false. toString renders the names, roles and
 * groups.
 */
package com.ralnoro.solutions.hcm.core.security.dto;

import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.io.Serializable;

public class SecurityDTO implements Serializable {

    /**
     * Logger instance
     */
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(SecurityDTO.class);

	/**
	 * Fixed serialization version; the static logger is not part of the serialized state.
	 */
	static final long serialVersionUID = 5206645830320357325L;
	private String entityKey;
	/**
	 * The names that isInRole and isInGroup scan; grouptree and roletree are set separately and
	 * never read by those checks.
	 */
	private String[] roles;
	private String[] groups;
	private GroupNode grouptree;
	private RoleNode roletree;
	private String userName;
	private String displayName;
    private SessionContextInterface sci = null;
    private InformationServiceInterface infoService = null;

	public String getEntityKey() {
        return entityKey;
    }
	public void setEntityKey(String entityKey) {
        this.entityKey = entityKey;
    }
	public String[] getGroups() {
		return groups;
	}
	public void setGroups(String[] groups) {
		this.groups = groups;
	}
	public String[] getRoles() {
		return roles;
	}
	public void setRoles(String[] roles) {
		this.roles = roles;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * For userName u, displayName d, roles a and b, and groups g, the result is
	 * userName-u:displayName-d:Roles-a,b:Groups-g; a null array drops its section and its
	 * separator.
	 */
	public String toString(){
		StringBuffer buf=new StringBuffer("");
		buf.append("userName-");
		buf.append(userName);
		buf.append(':');
		buf.append("displayName-");
		buf.append(displayName);
		buf.append(':');
		if (roles!= null){
			buf.append("Roles-");
			for (int i=0; i<roles.length; i++){
				buf.append(roles[i]);
				if (i<roles.length-1){
					buf.append(',');
				}
			}
		}
		if (groups != null){
			if (roles != null){
				buf.append(':');
			}
			buf.append("Groups-");
			for (int i=0; i<groups.length; i++){
				buf.append(groups[i]);
				if (i<groups.length-1){
					buf.append(',');
				}
			}
		}
		return buf.toString();

	}

	public SessionContextInterface getSci() {
        return sci;
    }
	public void setSci(SessionContextInterface sci) {
        this.sci = sci;
    }
	/**
	 * The first case-insensitive match ends the scan; a null argument matches nothing, since
	 * equalsIgnoreCase(null) is false.
	 */
	public boolean isInGroup(String group) {
		boolean inGroup = false;
        if(groups == null) {
            return inGroup;
        }
		for (int i=0; i<groups.length; i++){
			if(groups[i].equalsIgnoreCase(group)){
				inGroup = true;
				break;
			}
		}
		if(logger.isDebugEnabled()) {
			logger.debug("inGroup : "+inGroup);
		}
		return inGroup;
	}
	
	public boolean isInRole(String role)	{
		boolean inRole = false;
        if(roles == null) {
            return inRole;
        }
		for (int i=0; i<roles.length; i++){
			if(roles[i].equalsIgnoreCase(role)){
				inRole = true;
				break;
			}
		}
		if(logger.isDebugEnabled()) {
			logger.debug("inRole : "+inRole);
		}
		return inRole;
	}
	public String getDisplayName() {
		return displayName;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public GroupNode getGrouptree() {
		return grouptree;
	}
	public void setGrouptree(GroupNode grouptree) {
		this.grouptree = grouptree;
	}
	public RoleNode getRoletree() {
		return roletree;
	}
	public void setRoletree(RoleNode roletree) {
		this.roletree = roletree;
	}

    public InformationServiceInterface getInfoService() {
        return infoService;
    }

    public void setInfoService(InformationServiceInterface infoService) {
        this.infoService = infoService;
    }

}
