/*
 * A versioned property definition that holds a type, a custom flag, a default value and an
 * optional set of allowed values. It provides change detection for updates and the list of fields
 * that auditing records.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Set;

public final class Property extends TypicalVersionedEntity implements Auditable2, HasId {

    private static final String[] AUDITABLE_PROPERTIES =
    {
		"type",
		"custom",
		"defaultValue",
		"enumValues"
    };

    int type;

    boolean custom;

    Object dfltValue;

    Set enumValues;

    Property() {}

    public boolean isCustom() { return this.custom; }

    public Object getDefaultValue() { return this.dfltValue; }

    public Set getEnumValues() { return this.enumValues; }

    public int getType() { return this.type; }

    public boolean isValidValue(final Object value) {
	// Without an enum set, every value is accepted, null included.
	if (this.enumValues != null)
	    return this.enumValues.contains(value);
	return true;
    }

    public boolean hasChanged(final Property that) {
        affirmEqualsForUpdate(that);
	// A changed custom flag is rejected with an exception rather than reported as a change. Code
	// and name are not compared here.
	if (this.custom != that.custom)
	    throw new ODCSRuntimeException();
	if (this.type != that.type)
	    return true;
	if (!ObjectUtil.equals(this.dfltValue, that.dfltValue))
	    return true;
	if (!ObjectUtil.equals(this.enumValues, that.enumValues))
	    return true;
	return false;
    }

    public String getObjectTypeName() { return "odcs/property"; }

    public String[] getAuditableProperties() { return AUDITABLE_PROPERTIES; }
}
