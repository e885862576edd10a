package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.audit.dto.AuditDTO;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.Map;
import java.util.MissingResourceException;

/**
 * A <code>TransformInterface</code> for turning an
 * <code>AuditDTO</code> into one of its property values.
 */
public class AuditTransform implements TransformInterface {

    /**
     * The prefix for all labels related to action types.
     */
    protected static final String ACTION_TYPE_LABEL = "AuditTransform.actionTypeLabel.";

    /**
     * Audit identifier.
     */
    public static final int SOLUTION = 1;

    /**
     * Audit identifier.
     */
    public static final int DATE = 2;

    /**
     * Audit identifier.
     */
    public static final int ACTION = 3;

    /**
     * Audit identifier.
     */
    public static final int USER = 4;

    /**
     * Audit identifier.
     */
    public static final int OBJECT_CLASS_ID = 5;

    /**
     * Audit identifier.
     */
    public static final int OBJECT_ID = 6;

    /**
     * Audit identifier.
     */
    public static final int COMMENT = 7;

    /**
     * Audit identifier.
     */
    public static final int COMMENT_ID = 8;

    /**
     * Static transform factory for a user.
     */
    public static final AuditTransform USER_TRANSFORM = new AuditTransform(USER);

    /**
     * Static transform factory for a date.
     */
    public static final AuditTransform DATE_TRANSFORM = new AuditTransform(DATE);

    /**
     * Static transform factory for a comment.
     */
    public static final AuditTransform COMMENT_TRANSFORM = new AuditTransform(COMMENT);

    /**
     * Static transform factory for a comment id.
     */
    public static final AuditTransform COMMENT_ID_TRANSFORM = new AuditTransform(COMMENT_ID);

    public static final AuditTransform SOLUTION_TRANSFORM = new AuditTransform(SOLUTION);

    public static final AuditTransform OBJECT_CLASS_ID_TRANSFORM = new AuditTransform(OBJECT_CLASS_ID);

    public static final AuditTransform OBJECT_ID_TRANSFORM = new AuditTransform(OBJECT_ID);

    /**
     * The transform type.
     */
    private int transformType;

    /**
     * Maps an Integer action type id to an object whose toString names a resource key suffix; may
     * be null.
     */
    private Map actionMap;

    /**
     * Constructor.
     * 
     * @param type
     *            The transform type.
     */
    public AuditTransform(int type) {
        this(type, null);
    }

    /**
     * The action map is only read for ACTION; every other type works with a null map.
     */
    public AuditTransform(int type, Map actionMap) {
        super();
        validateType(type);
        this.transformType = type;
        this.actionMap = actionMap;
    }

    /**
     * Any value outside 1 to 8 throws IllegalArgumentException with a localized message.
     */
    protected void validateType(int type) {
        switch (type) {
        case SOLUTION:
        case DATE:
        case ACTION:
        case USER:
        case OBJECT_CLASS_ID:
        case OBJECT_ID:
        case COMMENT:
        case COMMENT_ID:
            return;
        default:
            String msg = Resources.getAuditEntryTransformInvalidTypeExFmtTxt(String.valueOf(type));
            throw new IllegalArgumentException(msg);
        }
    }

    /**
     * Retrieves the transform type.
     * 
     * @return The transform type.
     */
    public final int getType() {
        return transformType;
    }

    /**
     * {@inheritDoc}
     */
    public Object transform(Object obj) {
        // Non-AuditDTO input, including null, is returned unchanged.
        if (obj instanceof AuditDTO) {
            return transform((AuditDTO) obj);
        }
        return obj;
    }

    /**
     * Transforms the given audit to its corresponding property based on
     * this transform type.
     * 
     * @param history
     *            The AuditDTO to transform.
     * @return The property value for this transform type.
     */
    public Object transform(AuditDTO history) {
        return transform(history, getType());
    }

    /**
     * Numeric ids are boxed so every branch returns an Object; an unknown type returns the DTO
     * itself.
     */
    protected Object transform(AuditDTO history, int type) {
        if (history == null) {
            return null;
        }
        switch (type) {
        case SOLUTION:
            return new Integer(history.getSolutionId());
        case DATE:
            return history.getTimeStamp();
        case ACTION:

            int actionId = history.getActionTypeId();
            // For ACTION the map must be set first, otherwise this lookup throws
            // NullPointerException.
            Object actionType = getActionMap().get(new Integer(actionId));
            if (actionType != null) {
                try {
                    String actionTypeName = actionType.toString();
                    if (actionTypeName != null)
                        actionTypeName += ".txt";
                    // For example, an action named "create" is looked up under
                    // "AuditTransform.actionTypeLabel.create.txt".
                    return Resources.getResourceBundle().getString(ACTION_TYPE_LABEL + actionTypeName);
                } catch (MissingResourceException mre) {
                    // Without a localized label, the raw map value is shown instead.
                    return actionType;
                }
            }

            // An id missing from the map is shown as the bare number.
            return new Integer(actionId);
        case USER:
            return history.getUser();
        case OBJECT_CLASS_ID:
            return new Integer(history.getObjectClassId());
        case OBJECT_ID:
            return history.getObjectId();
        case COMMENT:
            return history.getComment();
        case COMMENT_ID:
            return history.getCommentId();
        default:
        }
        return history;
    }

    public Map getActionMap() {
        return actionMap;
    }

    public void setActionMap(Map actionMap) {
        this.actionMap = actionMap;
    }
}
