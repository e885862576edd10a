/*
 * Carries an authorization request: object id and type, application id, hierarchy level, role ids
 * and a user key. It declares its own objId, objType and appId fields, which hide the ActionDTO
 * fields of the same names, and overrides their getters, so code written against ActionDTO reads
 * these values. equals, hashCode and toString all use the same five values: objId, objType, appId,
 * hierarchy and roles. idKey and the other inherited ActionDTO fields play no part in them.
 */
package com.ralnoro.solutions.spm.core.security.dto;

import java.io.Serializable;
import java.util.Arrays;

/**
 * This class provides the information associated with user authorization requests.
 * 
  */
public class AuthorizeDTO extends ActionDTO implements Serializable {

    
	/** Constant ID - To support Serialization */
	private static final long serialVersionUID = 1L;
	/**
	 * Key of the user initiating the action related to the DTO 
	 */
	private String idKey = null;
    /**
     * The id is held either as text or as an Integer. Each setter clears the other form, so the
     * last setter called wins.
     */
    private String objId;
    private Integer objIdInteger = null;
    private String objType;
    private Integer objTypeInteger;
    /**
     * This field hides ActionDTO's appId, so getAppId returns 0 here, not ActionDTO.SPM, until
     * setAppId is called.
     */
    private int appId;
    private int[] roles;
    /**
     * Stays -99 until setHierarchy is called.
     */
    private int hierarchy = -99;
    
 

    /**
     * Default constructor of the AuthorizeDTO class
     */
    public AuthorizeDTO() {
    	
    }

    /**
     * The Integer form takes precedence: after setObjId(Integer.valueOf(7)) this returns "7". With
     * neither form set it returns an empty string, never null.
     */
    public String getObjId() {
    	if (this.objIdInteger != null){return objIdInteger.toString();}
        return (this.objId == null ? "" : this.objId);
    }

    public void setObjId(String newVal) {
        this.objId = newVal;
        this.objIdInteger = null;
    }
    public void setObjId(Integer newVal) {
        this.objIdInteger = newVal;
        this.objId = null;
    }

    /**
     * Unlike getObjId, this returns null when neither form is set, which is why equals and
     * hashCode guard against null.
     */
    public String getObjType() {
    	if (this.objTypeInteger != null){return objTypeInteger.toString();}
        return this.objType;
    }

    public void setObjType(String newVal) {
        this.objType = newVal;
        this.objTypeInteger = null;
    }
    public void setObjType(Integer newVal) {
        this.objTypeInteger = newVal;
        this.objType = null;
    }
    
    public int getAppId() {
        return this.appId;
    }

    public void setAppId(int newVal) {
        this.appId = newVal;
    }

    public int[] getRoles() {
        return this.roles;
    }

    public void setRoles(int[] newVal) {
        this.roles = newVal;
    }

    public int getHierarchy() {
        return this.hierarchy;
    }

    public void setHierarchy(int newVal) {
        this.hierarchy = newVal;
    }


	public String getIdKey() {
		return idKey;
	}

	public void setIdKey(String idKey) {
		this.idKey = idKey;
	}
	
    /**
     * Compares as AuthorizeDTO whenever the other object is an AuthorizeDTO.
     */
    public boolean equals(Object obj) {
        // Any other type gives false, including other ActionDTO subclasses. An AuthorizeDTO
        // argument goes to the typed overload.
        return (obj instanceof AuthorizeDTO) && equals((AuthorizeDTO) obj);
    }

    /**
     * Combines the same fields that equals compares, using factor 31, so equal DTOs get equal
     * hashes. A null objType adds 0, and Arrays.hashCode gives 0 for null roles.
     */
    public int hashCode() {
        int h = getObjId().hashCode();
        h = 31 * h + (getObjType() == null ? 0 : getObjType().hashCode());
        h = 31 * h + getAppId();
        h = 31 * h + getHierarchy();
        return 31 * h + Arrays.hashCode(getRoles());
    }

    /**
     * The parameter is AuthorizeDTO; equals(Object) delegates here for AuthorizeDTO arguments.
     */
    public boolean equals(AuthorizeDTO obj) {
        if (obj == null) {
            return false;
        }
        
        if (obj == this) {
            return true;
        }
        
        // Roles are compared element by element with Arrays.equals, so two separate arrays {1, 2}
        // match, and two null arrays also match.
        if (this.getObjId().equals(obj.getObjId())
        		&& (this.getObjType() == null ? obj.getObjType() == null
        				: this.getObjType().equals(obj.getObjType()))
        		&& this.getAppId() == obj.getAppId()
				&& this.getHierarchy() == obj.getHierarchy()
				&& Arrays.equals(this.getRoles(), obj.getRoles())) {
            return true;
        } else {
            return false;
        }
    }
    
    public String toString() {
        StringBuffer rtnVal = new StringBuffer(1024);
        StringBuffer intArrayStr = new StringBuffer();
        intArrayStr.append("(");
        int[] intArray = getRoles();
        // Unset roles render as "()"; e.g. {1, 2} renders as "(1, 2)".
        int len = (intArray == null ? 0 : intArray.length);
        for(int i=0 ; i<len ; i++) {
        	intArrayStr.append(intArray[i]);
        	if (i < (len-1)) {
        		intArrayStr.append(", ");
        	}
        }
        intArrayStr.append(")");
        rtnVal.append(getClass().getName());
        rtnVal.append("[objId=");
        rtnVal.append(getObjId());
        rtnVal.append(", objType=");
        rtnVal.append(getObjType());
        rtnVal.append(", appId=");
        rtnVal.append(getAppId());
        rtnVal.append(", roles=");
    	rtnVal.append(intArrayStr);
        rtnVal.append(", hierarchy=");
        rtnVal.append(getHierarchy());
        rtnVal.append("]");
        return rtnVal.toString();
    }


}
