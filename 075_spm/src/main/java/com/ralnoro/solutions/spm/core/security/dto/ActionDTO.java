package com.ralnoro.solutions.spm.core.security.dto;

/**
 * This class provides the base set of information associated with initiated actions
 *
 */
public abstract class ActionDTO extends BaseDTO {

    /**
     * appId defaults to SPM (2). The String fields may be null, but their getters return ""
     * instead, so equals and toString never meet null.
     */
    private int appId = SPM;
    private String objId = null;
    private long startDate = 0L;
    private long endDate = 0L;
    private String objType = null;
    private String objHier = null;
    private String permissions = null;
    private String actions = null;

    /**
     * Each subclass constructor overwrites this with its own type constant; it stays BASE only for
     * a subclass that does not.
     */
    protected int dtoType = BASE;

    /** The Composite ActionDTO is composed of more than one indiviual ActionDTOs */
    public static final int COMPOSITE = -2;
    /** The Unknown ActionDTO type */
    public static final int UNKNOWN = -1;
    
    
    /** The Base ActionDTO is the basic type and is not intended to be used directly */
    public static final int BASE = 0;
    /** The User ActionDTO represents the most specific user information */
    public static final int USER = 1;
    /** The Group ActionDTO represents the more general user information */
    public static final int GROUP = 2;
    /** The DimMbr ActionDTO is specific to the element (dimension member) upon which the action is being executed */
    public static final int DIMMBR = 3;
    /** The Role ActionDTO provides the role associated with the request */
    public static final int ROLE = 4;

    /** Default application id */
    public static final int SPM = 2;

    /**
     * Default constructor of the ActionDTO class
     */
    public ActionDTO() {
    }
    
    public int getAppId() {
        return this.appId;
    }

    public void setAppId(int newAppId) {
        this.appId = newAppId;
    }

    public String getObjId() {
        return (this.objId == null ? "" : this.objId);
    }

    public void setObjId(String id) {
        this.objId = id;
    }

    public long getStartDate() {
        return this.startDate;
    }

    public void setStartDate(long newStartDate) {
        this.startDate = newStartDate;
    }

    public long getEndDate() {
        return this.endDate;
    }

    public void setEndDate(long newEndDate) {
        this.endDate = newEndDate;
    }

    public String getObjType() {
        return (this.objType == null ? "" : this.objType);
    }

    public void setObjType(String newVal) {
        this.objType = newVal;
    }

    public String getObjHier() {
        return (this.objHier == null ? "" : this.objHier);
    }

    public void setObjHier(String newObjHier) {
        this.objHier = newObjHier;
    }

    public String getPermissions() {
        return (this.permissions == null ? "" : this.permissions);
    }

    public void setPermissions(String newPermissions) {
        this.permissions = newPermissions;
    }

    public String getActions() {
        return (this.actions == null ? "" : this.actions);
    }

    public void setActions(String newActions) {
        this.actions = newActions;
    }

    public int getDTOType() {
        return this.dtoType;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ActionDTO)) {
            return false;
        }

        // The BaseDTO comparison must also hold before the ActionDTO fields are checked.
        if (!(super.equals(obj))) {
            return false;
        }

        ActionDTO dto = (ActionDTO) obj;
        // objId is part of this comparison, as it is in specialEquals.
        if ((getAppId() == dto.getAppId()) &&
            (getStartDate() == dto.getStartDate()) &&
            (getEndDate() == dto.getEndDate()) &&
            (getDTOType() == dto.getDTOType()) &&
            (getObjType().equals(dto.getObjType())) &&
            (getObjId().equals(dto.getObjId())) &&
            (getObjHier().equals(dto.getObjHier())) &&
            (getPermissions().equals(dto.getPermissions())) &&
            (getActions().equals(dto.getActions())))
            return true;
        else
            return false;
    }

    /**
     * Checks to see if the specified object is equal to this object without checking dtoType, permissions or actions
     * @param obj The object against which to perform the equals
     * @return boolean indicating if they are equal, ignoring dtoType, permissions and actions
     */
    public boolean specialEquals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ActionDTO)) {
            return false;
        }

        ActionDTO dto = (ActionDTO) obj;
        // Compares only app, time window, object type, id and hierarchy, so DTOs of different
        // types for the same object can match.
        if ((getAppId() == dto.getAppId()) &&
            (getStartDate() == dto.getStartDate()) &&
            (getEndDate() == dto.getEndDate()) &&
            (getObjType().equals(dto.getObjType())) &&
            (getObjId().equals(dto.getObjId())) &&
            (getObjHier().equals(dto.getObjHier())))
            return true;
        else
            return false;
    }

    public String toString() {
        String part1 = super.toString();
        // 1024 is only an initial capacity; the buffer grows as needed.
        StringBuffer rtnVal = new StringBuffer(1024);

        rtnVal.append(getClass().getName());
        rtnVal.append("[");
        // Keeps only what BaseDTO.toString put between its first '[' and last ']'; e.g. "X[a=1]"
        // contributes "a=1".
        rtnVal.append(part1.substring(part1.indexOf('[') + 1,
                                  part1.lastIndexOf(']')));
        rtnVal.append(", dtoType=");
        rtnVal.append(getDTOType());
        rtnVal.append(", actions=");
        rtnVal.append(getActions());
        rtnVal.append(", appId=");
        rtnVal.append(getAppId());
        rtnVal.append(", startDate=");
        rtnVal.append(getStartDate());
        rtnVal.append(", endDate=");
        rtnVal.append(getEndDate());
        rtnVal.append(", objType=");
        rtnVal.append(getObjType());
        rtnVal.append(", objId=");
        rtnVal.append(getObjId());
        rtnVal.append(", objHier=");
        rtnVal.append(getObjHier());
        rtnVal.append(", permissions=");
        rtnVal.append(getPermissions());
        rtnVal.append("]");
        return rtnVal.toString();
    }
}
