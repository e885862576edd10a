package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.user.dto.GroupDTO;
import com.ralnoro.solutions.user.dto.UserDTO;

/**
 * Transforms a user or group into its ID or name.
 */
public class UserOrGroupToStringTransform extends InOutTransform {
    /**
     * These are the only values validateType accepts.
     */
    public static final int ID   = 1; // type for transformation: ID
    public static final int NAME = 2; // type for transformation: NAME

    /**
     * Shared instances; the type is fixed at construction and cannot be changed afterwards.
     */
    public static final UserOrGroupToStringTransform ID_TRANSFORM =
                                        new UserOrGroupToStringTransform(ID);
    public static final UserOrGroupToStringTransform NAME_TRANSFORM =
                                        new UserOrGroupToStringTransform(NAME);

    private int _type;

    /**
     * Create a new UserOrGroupToStringTransform with the specified type.
     *
     * @param type the type of the transform
     *
     * @throws IllegalArgumentException if <code>type</code> is not a supported
     *                                  transform type
     */
    public UserOrGroupToStringTransform(int type) {
        // A null input type leaves the input side unconstrained; transform(Object) passes through
        // any object it does not recognize.
        super(null, String.class);

        // Validation runs before the field is set, so an unsupported type never produces an
        // instance.
        validateType(type);
        _type = type;
    }

    /**
     * Validates type.
     *
     * @param type the type to validate
     *
     * @throws IllegalArgumentException if <code>type</code> is not supported
     */
    protected void validateType(int type) {
        switch(type) {
        case ID:
        case NAME:
            return;
        default:
            throw new IllegalArgumentException("Invalid transform type: " + type);
        }
    }

    /**
     * Get the type of transform to perform.
     *
     * @return the type of transform to perform
     */
    public final int getType() {
        return _type;
    }

    /*
     * (non-Javadoc)
     * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.InOutTransform#transform(java.lang.Object)
     */
    public Object transform(Object object) {
        if(object instanceof UserDTO) {
            return transform((UserDTO) object);
        }
        else if(object instanceof GroupDTO) {
            return transform((GroupDTO) object);
        }
        else {
            // Objects that are neither users nor groups are returned unchanged, and may not be
            // strings.
            return object;
        }
    }

    /**
     * Get the string representation of the UserDTO.
     *
     * @param user the user
     *
     * @return the ID or name, depending on the type
     */
    public String transform(UserDTO user) {
        int type = getType();
        if(type == ID) {
            return user.getUser();
        }
        else if(type == NAME) {
            return user.getUserNm();
        }
        else {
            // This branch is reachable only if a subclass relaxes validateType.
            return user.toString();
        }
    }

    /**
     * Get the string representation of the GroupDTO.
     *
     * @param group the group
     *
     * @return the ID or name, depending on the type
     */
    public String transform(GroupDTO group) {
        int type = getType();
        if(type == ID) {
            return group.getGroup();
        }
        else if(type == NAME) {
            return group.getGroupName();
        }
        else {
            // This branch is reachable only if a subclass relaxes validateType.
            return group.toString();
        }
    }


}
