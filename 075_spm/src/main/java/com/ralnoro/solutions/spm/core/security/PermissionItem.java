package com.ralnoro.solutions.spm.core.security;

import java.util.ArrayList;
import java.util.List;

/**
 * Individual permission item.<BR>
 * Calls into PermissionDistiller
 */
public class PermissionItem
{
    /**
     * The uid together with the uid type identifies whose entry this is; compareUID compares only
     * these two fields.
     */
    private String _uid;
    private String _uidType;
    private String _uidName;
    /**
     * Holds a permission code of letters such as "CRD" from PermissionDistiller's character
     * constants; getBitPermissions and getPermissionNames read it as letters.
     */
    private String _permissions;
    /**
     * Holds exactly one PERMISSION_* value at a time; each mark method replaces it and never
     * combines flags.
     */
    private int _changeFlag;
    /**
     * A non-null value makes isPermissionInherited return true.
     */
    private String _inheritFromObjId;
    private String _inheritFromObjType;
    /**
     * Milliseconds since 1970; 0 is the value set by every constructor.
     */
    private long _fromDate, _toDate;

    private String _hierId;

    private boolean _bIsAdminPermission;

    private String _objectId;
    private String _objectType;

    /*
     * _dimId: Hold the dimension Id of the dim VE object to be secured.
     * _mbrId: Hold the id of the member to be secured.
     * _rawPermissions: For when _dimId and _mbrId are set, keep the
     * permissions in this enumeration of strings until they are parsed.
     */
    private String _dimId;
    private String _mbrId;
    private String _rawPermissions;

    /** Constants flags to reflect what to do with the permission entry when we run it to the mtadata server */
    /** Flag indicating no change to permission entry of any type. */
    public static final int PERMISSION_NOCHANGE = 0;

    /** Flag indicating that there is new permission entries of this type to be added. */
    public static final int PERMISSION_ADD = 1;

    /** Flag indicating that the permission entry of this type has changed. */
    public static final int PERMISSION_UPDATE = 2;

    /** Flag indicating that the permission entry of this type has been marked for deletion but no action has yet taken place. */
    public static final int PERMISSION_DELETE = 4;

    /** Flag indicating merger of new settings. */
    public static final int PERMISSION_MERGE = 8;

    /** Indicates that this change was successful. */
    public static final int PERMISSION_CHANGE_SUCCESSFUL = 32;

    /** Constants indicating what type of UID this permission is for */
    public static final String GROUPTYPE = "Group";

    /** Constants indicating what type of UID this permission is for */
    public static final String USERTYPE = "User";

    /** Constants indicating what type of UID this permission is for */
    public static final String ROLETYPE = "Role";

    /** Constants indicating what type of UID this permission is for */
    public static final String HIERACHYTYPE = "Hierarchy";
    
    /** constant indicating UID type or use is unknown at this time. */
    public static final String UNKNOWNTYPE = "Unknown";

    /** Constant -- the two sets have nothing in common */
    public static final int PERMISSIONS_DISJOINT = -2;

    /** Constant -- the two sets have something in common */
    public static final int PERMISSIONS_OVERLAP = -1;

    /** Constant -- the two sets completely match */
    public static final int PERMISSIONS_EQUAL = 0;

    /** Constant -- set A is completely contained within set B */
    public static final int PERMISSIONS_A_SUBSET_B = 1;

    /** Constant -- set B is completely contained within set A */
    public static final int PERMISSIONS_B_SUBSET_A = 2;

    /**
     * Plain accessors follow; they return the stored fields unchanged.
     */
    public String getUID()
    {
        return _uid;
    }

    public String getUIDType()
    {
        return _uidType;
    }

    public String getUIDName() {
        return _uidName;
    }

    public String getPermissions()
    {
        return _permissions;
    }

    public boolean isGrantingAdminPermission()
    {
        return _bIsAdminPermission;
    }

    public String getObjectId()
    {
        return _objectId;
    }

    public String getObjectType()
    {
        return _objectType;
    }

    public String getDimId()
    {
        return _dimId;
    }

    public String getMbrId()
    {
        return _mbrId;
    }

    public String getRawPermissions()
    {
        return _rawPermissions;
    }

    public void setIsAdminPermission(boolean bIsAdminPermission)
    {
        _bIsAdminPermission = bIsAdminPermission;
    }

    public void setUID(String uid)
    {
        _uid = uid;
    }

    public void setUIDType(String uidType)
    {
        _uidType = uidType;
    }

    public void setUIDName(String uidName)
    {
        _uidName = uidName;
    }

    public void setPermissions(String permissions)
    {
        _permissions = permissions;
    }

    public void setObjectId(String objectId)
    {
        _objectId = objectId;
    }

    public void setObjectType(String objectType)
    {
        _objectType = objectType;
    }

    public void setDimId(String dimId)
    {
        _dimId = dimId;
    }

    public void setMbrId(String mbrId)
    {
        _mbrId = mbrId;
    }

    public void setRawPermissions(String rawPermissions)
    {
        _rawPermissions = rawPermissions;
    }


    //
    // Constructors
    /** Basic constructor that sets necessary vars to empty values  */
    public PermissionItem()
    {
        // Strings start empty rather than null, so compareUID and getPermissionNames can call
        // methods on them; _uidName is left null here.
        _uid = "";
        _uidType = "";
        _permissions = "";
        _changeFlag = PermissionItem.PERMISSION_NOCHANGE;     // no change 
        _inheritFromObjId = null;
        _inheritFromObjType = null;
        _fromDate = 0;
        _toDate = 0;
        _hierId = "";

        _bIsAdminPermission = false;

        _objectId = null;
        _objectType = null;

        _dimId = null;
        _mbrId = null;
        _rawPermissions = null;
    }

    /**
     * PermissionItem Constructor
     * @param uid   UID(userId) on the permission entry
     * @param uidType   UID(userId) type
     * @param uidName   UID(userId) Name
     * @param permissions   Permission code.
     */
    public PermissionItem(String uid, String uidType, String uidName, String permissions)
    {
        // Arguments are stored as given; a null uid, uidType or permissions later fails in
        // compareUID or getPermissionNames.
        _uid = uid;
        _uidType = uidType;
        _uidName = uidName;
        _permissions = permissions;
        _changeFlag = PERMISSION_NOCHANGE;      // no change flag
        _inheritFromObjId = null;
        _inheritFromObjType = null;
        _fromDate = 0;
        _toDate = 0;
        _hierId = "";

        _bIsAdminPermission = false;

        _objectId = null;
        _objectType = null;

        _dimId = null;
        _mbrId = null;
        _rawPermissions = null;
    }

    /**
     * PermissionItem Constructor
     * @param uid   UID(userId) on the permission entry
     * @param uidType   UID(userId) type
     * @param uidName   UID(userId) name
     * @param permissions   Permission code for permission entry.
     * @param objectType ObjectType that this permission entry refers to an assigned permission to.
     * @param objectId ObjectGuid that this permission entry refers to and assigned permission to.
     */
    public PermissionItem(String uid, String uidType, String uidName, String permissions,
			String objectType, String objectId)
    {
        // _dimId, _mbrId and _rawPermissions are not assigned here and keep their default of null.
        _uid = uid;
        _uidType = uidType;
        _uidName = uidName;
        _permissions = permissions;
        _changeFlag = PERMISSION_NOCHANGE;      // no change flag
        _inheritFromObjId = null;
        _inheritFromObjType = null;
        _fromDate = 0;
        _toDate = 0;
        _hierId = "";

        _bIsAdminPermission = false;

        _objectId = objectId;
        _objectType = objectType;
    }

    /**
     * Copies every field, change flag included, so the copy carries the same pending action as the
     * source.
     */
    public PermissionItem(PermissionItem fromItem)
    {
        _uid = fromItem._uid;
        _uidType = fromItem._uidType;
        _uidName = fromItem._uidName;
        _permissions = fromItem._permissions;
        _changeFlag = fromItem._changeFlag;
        _inheritFromObjId = fromItem._inheritFromObjId;
        _inheritFromObjType = fromItem._inheritFromObjType;
        _fromDate = fromItem._fromDate;
        _toDate = fromItem._toDate;
        _hierId = fromItem._hierId;

        _bIsAdminPermission = fromItem._bIsAdminPermission;

        _objectId = fromItem._objectId;
        _objectType = fromItem._objectType;
        _dimId = fromItem._dimId;
        _mbrId = fromItem._mbrId;
        _rawPermissions = fromItem._rawPermissions;
    }

    /**
     * Code to create XML representation of permission item if needed.
     * @return String
     */
    public String toXMLString()
    {
        // Field values are concatenated without escaping, so quotes or angle brackets in them end
        // up in the XML text as they are; nulls appear as the text "null".
        String xmlString =
                "<PermissionItem " + 
                " uid=" + "\"" + _uid + "\"" +
                "  uidType=" + "\"" + _uidType + "\"" +
                "  uidName=" + "\"" + _uidName + "\"" +
                "  permission=" + "\"" + _permissions + "\"" +
                "  changeFlag=" + "\"" + _changeFlag + "\"" +
                "  inheritFromObjId=" + "\"" + _inheritFromObjId + "\"" +
                "  inheritFromObjType=" + "\"" + _inheritFromObjType + "\"" +
                "  fromDate=" + "\"" + _fromDate + "\"" +
                "  toDate=" + "\"" + _toDate + "\"" +
                "  heirId=" + "\"" + _hierId + "\"" +
                "  IsAdmin=" + "\"" + _bIsAdminPermission + "\"" +
                "  /> ";

        return xmlString;
    }

    //
    // Code for managing flags indicated what actions should be taken
    //
    /** Code for marking no change flag. */
    public void markPermissionNoChange()
    {
        _changeFlag = PERMISSION_NOCHANGE;
    }
    /** Code for marking added flag. */

    public void markPermissionAdded()
    {
        _changeFlag = PERMISSION_ADD;
    }
    /** Code for marking updated flag. */

    public void markPermissionUpdated()
    {
        _changeFlag = PERMISSION_UPDATE;
    }
    /** Code for marking deleted flag. */

    public void markPermissionDeleted()
    {
        _changeFlag = PERMISSION_DELETE;
    }

    /**
     * Code for marking permission success flag
     * Marking permission success means we tried to do something
     * and it was sucessful
     */
    public void markPermissionChangeSuccessful()
    {
        // This replaces the previous flag, so after success the item no longer records whether it
        // was an add, update or delete.
        _changeFlag = PERMISSION_CHANGE_SUCCESSFUL;
    }

    /** Code for returning if permission is inherited or not. */
    public boolean isPermissionInherited()
    {
        // Inheritance depends only on the object id; the object type is not checked.
        return null != _inheritFromObjId;
    }

    /** Code for setting the inherit from object key. */
    public void setInheritFromObject(String objectGuid, String objectType)
    {
        _inheritFromObjId = objectGuid;
        _inheritFromObjType = objectType;
    }

    /** Code for getting the inherit from object key. */
    public String getInheritFromObjectId()
    {
        return _inheritFromObjId;
    }

    /** Code for getting the inherit from object key. */
    public String getInheritFromObjectType()
    {
        return _inheritFromObjType;
    }

    /** Code for getting the changeflag value. */
    public int getChangeFlag()
    {
        return _changeFlag;
    }

    /** Convenience routine to expand permission code into a list of permission names. */
    public List getPermissionNames()
    {
        // Throws NullPointerException when the permission code is null.
        int len = _permissions.length();
        ArrayList retArray = null;

        if (len == 0)
            retArray = new ArrayList(1);

        // One entry per recognized letter, in the order the letters appear in the code.
        retArray = new ArrayList(len);

        for (int strIx = 0; strIx < len; strIx++)
        {
            // Lowercase 'r' and 'u' map to "Read" and "Update"; uppercase 'R' and 'U' match none
            // of these branches and add nothing. Example: "CrD" gives Create, Read, Delete.
            if (_permissions.charAt(strIx) == PermissionDistiller.ADMIN_CHAR.charAt(0))
                retArray.add("Administer");
            else if (_permissions.charAt(strIx) == PermissionDistiller.CREATE_CHAR.charAt(0))
                retArray.add("Create");
            else if (_permissions.charAt(strIx) == PermissionDistiller.READDATA_CHAR.charAt(0))
                retArray.add("Read");
            else if (_permissions.charAt(strIx) == PermissionDistiller.UPDATEDATA_CHAR.charAt(0))
                retArray.add("Update");
            else if (_permissions.charAt(strIx) == PermissionDistiller.DELETE_CHAR.charAt(0))
                retArray.add("Delete");
            else if (_permissions.charAt(strIx) == PermissionDistiller.NEGATE_CHAR.charAt(0))
                retArray.add("Negate");
        }

        return retArray;
    }
    
    /** Return the from date (as a Java variable in msecondssince 1970) of the permission item. */
    public long getFromDate()
    {
        return _fromDate;
    }

    /** Return the hier id of the permission item .. identification of the original permission item*/
    public String getHierId()
    {
        return _hierId;
    }

    /** Return the to date (as a Java variable in msecondssince 1970) of the permission item. */
    public long getToDate()
    {
        return _toDate;
    }

    /** Set the from date (as a Java variable in msecondssince 1970) of the permission item. */
    public void setFromDate(long fromDate)
    {
        _fromDate = fromDate;
    }

    /** Set the hier id for the permission item */
    public void setHierId(String hierId)
    {
        _hierId = hierId;
    }

    /** Set the to date (as a Java variable in msecondssince 1970) of the permission item. */
    public void setToDate(long toDate)
    {
        _toDate = toDate;
    }

    /**
     * Compare to permission items for the same UID
     * @param compareTo Permission item to compare too.
     * @return  false if this permission item is NOT the same UID and UIDType as the item it is being compared too.
     * true if the both the UID and UIDType are the same.
     * It does not compare permissions.
     */
    public boolean compareUID(PermissionItem compareTo) {
        // The uid must match exactly while the uid type ignores case, so "group" and "Group" count
        // as the same type.
        if (_uid.equals(compareTo._uid) &&
            _uidType.equalsIgnoreCase(compareTo._uidType)) {
            return true;
        }

        return false;
    }

    /**
     * Code to compare to permission items and see if permission items are
     * Equals, A subset of B, or B subset of A
     *
     * @param AItem  A item to compare
     * @param BItem  B item to compare
     *
     * @return PermissionItem.PERMISSIONS_EQUAL means they are equal
     * PermissionItem.PERMISSIONS_A_SUBSET_B means A is a subset of B
     * PermissionItem.PERMISSIONS_B_SUBSET_A means B is a subset of A
     * PermissionItem.PERMISSIONS_OVERLAP Part of A and B sets in common, completely diffeent
     * PermissionItem.PERMISSIONS_DISJOINT  None of the sets in common
     */
    public static int comparePermissions(PermissionItem AItem, PermissionItem BItem) {
        // Code to compare permissions of these two temporary permission items.
        int aBit = getBitPermissions(AItem.getPermissions(), true);
        // Both codes are converted with multiple set to true, so every letter present counts
        // toward the set.
        int bBit = getBitPermissions(BItem.getPermissions(), true);

        // Equality is tested first, so two equal sets return PERMISSIONS_EQUAL rather than either
        // subset value.
        if (aBit == bBit)
            return PermissionItem.PERMISSIONS_EQUAL;
        else if (aBit == (aBit & bBit))
            return PermissionItem.PERMISSIONS_A_SUBSET_B;
        else if (bBit == (aBit & bBit))
            return PermissionItem.PERMISSIONS_B_SUBSET_A;
        else if ((aBit & bBit) != 0)
            return PermissionItem.PERMISSIONS_OVERLAP;
        else // (no commonality at all)
            return PermissionItem.PERMISSIONS_DISJOINT;
    }

    /**
     * Convenience routine to take the character representation of a permission and return
     * a binary bitmap represenation of it.
     *
     * @param perm   String representation of a permission.
     * @param multiple  Are there multiples to be generated OR STOP at the first one
     *
     * @return  bit representation
     */
    public static int getBitPermissions(String perm, boolean multiple) {
        // Each letter found anywhere in perm adds its bit; position and repeats in the string do
        // not matter.
        int bits = 0;

        // do not change order of these really.. they determine the final number returned
        if (perm.indexOf(PermissionDistiller.CREATE_CHAR) >= 0) {
            bits = bits | PermissionDistiller.CREATE;
            if (!multiple)
                return bits;
        }

        if (perm.indexOf(PermissionDistiller.READMETADATA_CHAR) >= 0) {
            bits = bits | PermissionDistiller.READMETADATA;
            if (!multiple)
                return bits;
        }

        if (perm.indexOf(PermissionDistiller.READDATA_CHAR) >= 0) {
            bits = bits | PermissionDistiller.READDATA;
            if (!multiple)
                return bits;
        }

        if (perm.indexOf(PermissionDistiller.UPDATEMETADATA_CHAR) >= 0) {
            bits = bits | PermissionDistiller.UPDATEMETADATA;
            if (!multiple)
                return bits;
        }

        if (perm.indexOf(PermissionDistiller.UPDATEDATA_CHAR) >= 0) {
            bits = bits | PermissionDistiller.UPDATEDATA;
            if (!multiple)
                return bits;
        }

        if (perm.indexOf(PermissionDistiller.DELETE_CHAR) >= 0) {
            bits = bits | PermissionDistiller.DELETE;
            if (!multiple)
                return bits;
        }

        if (perm.indexOf(PermissionDistiller.NEGATE_CHAR) >= 0) {
            bits = bits | PermissionDistiller.NEGATE;
            if (!multiple)
                return bits;
        }

        if (perm.indexOf(PermissionDistiller.ADMIN_CHAR) >= 0) {
            bits = bits | PermissionDistiller.ADMIN;
            if (!multiple)
                return bits;
        }

        // A code with none of these letters, including an empty one, gives 0.
        return bits;
    }

    /**
     * Convenience method to convert the character representation of permissions
     * ("0"/"1" per position) to a string of permission letters.
     *
     * @param actPermissions  Permissions to convert
     *
     * @return String representation of the specified permissions.
     */
    public static String getPermissionAsString(String actPermissions)
    {
        // Stays empty if a check throws, and letters found before the failure are kept.
        String permString = "";        
        try {		    
            // Each check examines one position of the "0"/"1" string; the order of the checks sets
            // the letter order of the result. Example: "11000100" gives "CAR".
            if (PermissionDistiller.isPermissionEnabled(actPermissions, PermissionDistiller.CREATE))
                permString+= PermissionDistiller.CREATE_CHAR;
            if (PermissionDistiller.isPermissionEnabled(actPermissions, PermissionDistiller.READDATA))
                permString+= PermissionDistiller.READDATA_CHAR;
            if (PermissionDistiller.isPermissionEnabled(actPermissions, PermissionDistiller.UPDATEDATA))
                permString+= PermissionDistiller.UPDATEDATA_CHAR;
            if(PermissionDistiller.isPermissionEnabled(actPermissions, PermissionDistiller.DELETE))
                permString+= PermissionDistiller.DELETE_CHAR;
            if(PermissionDistiller.isPermissionEnabled(actPermissions, PermissionDistiller.ADMIN))
                permString+= PermissionDistiller.ADMIN_CHAR;
            if(PermissionDistiller.isPermissionEnabled(actPermissions, PermissionDistiller.READMETADATA))
                permString+= PermissionDistiller.READMETADATA_CHAR;
            if (PermissionDistiller.isPermissionEnabled(actPermissions, PermissionDistiller.UPDATEMETADATA))
                permString+= PermissionDistiller.UPDATEMETADATA_CHAR;
            if (PermissionDistiller.isPermissionEnabled(actPermissions, PermissionDistiller.NEGATE))
                permString+= PermissionDistiller.NEGATE_CHAR;
            
        }
        catch (Exception e) {
            // Failures are printed and swallowed, so callers always get a string back and are
            // never told of a failure.
            e.printStackTrace();
        }
        return permString;
    }

}
