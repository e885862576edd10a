package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.util.transforms.TransformInterface;

import java.text.MessageFormat;

/**
 * A <code>TransformInterface</code> for turning an <code>AuditEntryDTO</code>
 * into one of its property values.
 */
public class AuditEntryTransform implements TransformInterface {

    /**
     * Message pattern with one argument, the rejected type number, formatted in validateType.
     */
    protected static final String INVALID_TYPE_ERROR = Resources.getResourceBundle().getString(
            "AuditEntryTransform.invalidType.ex.fmt.txt");

    /**
     * Property identifier.
     */
    public static final int PROPERTY_NAME = 1;

    /**
     * Property identifier.
     */
    public static final int OLD_VALUE = 2;

    /**
     * Property identifier.
     */
    public static final int NEW_VALUE = 3;

    /**
     * Static transform factory for a property name.
     */
    public static final AuditEntryTransform AUDIT_ENTRY_PROPERTY_NAME_TRANSFORM = new AuditEntryTransform(PROPERTY_NAME);

    /**
     * Static transform factory for an old property value.
     */
    public static final AuditEntryTransform AUDIT_ENTRY_OLD_VALUE_TRANSFORM = new AuditEntryTransform(OLD_VALUE);

    /**
     * Static transform factory for a new property value.
     */
    public static final AuditEntryTransform AUDIT_ENTRY_NEW_VALUE_TRANSFORM = new AuditEntryTransform(NEW_VALUE);

    /**
     * The transform type.
     */
    private int transformType;

    /**
     * Constructor.
     * 
     * @param type
     *            The transform type.
     */
    public AuditEntryTransform(int type) {
        super();
        // Validation runs before the field is set, so an instance never holds an unknown type.
        validateType(type);
        this.transformType = type;
    }

    /**
     * Only PROPERTY_NAME, OLD_VALUE and NEW_VALUE are accepted; any other value, such as 0 or 4,
     * throws IllegalArgumentException.
     */
    protected void validateType(int type) {
        switch (type) {
        case PROPERTY_NAME:
        case OLD_VALUE:
        case NEW_VALUE:
            return;
        default:
            String msg = MessageFormat.format(INVALID_TYPE_ERROR, new Object[] { String.valueOf(type) });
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
        // Objects that are not audit entries, including null, are passed back unchanged rather
        // than rejected.
        if (obj instanceof AuditEntryDTO) {
            return transform((AuditEntryDTO) obj);
        }
        return obj;
    }

    /**
     * Transforms the given audit entry to its corresponding property based on
     * this transform type.
     * 
     * @param audit
     *            The AuditEntryDTO to transform.
     * @return The property value for this transform type.
     */
    public Object transform(AuditEntryDTO audit) {
        return transform(audit, getType());
    }

    /**
     * A null entry gives null. A type outside the three known values falls through the switch and
     * returns the entry itself.
     */
    protected Object transform(AuditEntryDTO audit, int type) {
        if (audit == null) {
            return null;
        }
        switch (type) {
        case PROPERTY_NAME:
            return audit.getPropertyName();
        case OLD_VALUE:
            return audit.getOldValue();
        case NEW_VALUE:
            return audit.getNewValue();
        default:
        }
        return audit;
    }

}
