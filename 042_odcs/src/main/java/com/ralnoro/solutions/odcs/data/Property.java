/*
 * Holds one property definition: its value type, whether it is custom, its default value and an
 * optional set of allowed values. Callers can check a value against that set. hasChanged decides
 * whether an update differs from the stored version, and the Auditable2 members name what the
 * audit records.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.util.Set;

public final class Property extends TypicalVersionedEntity
		implements com.ralnoro.solutions.audit.Auditable2, com.ralnoro.solutions.odcs.client.HasId
{
	int type;
	boolean custom;
	Object dfltValue;
	Set enumValues;


	Property() { }



	public boolean isCustom() { return custom; }

	public Object getDefaultValue()
	{
		return dfltValue;
	}

	public Set getEnumValues()
	{
		return enumValues;
	}

	public int getType() { return type; }

	public boolean isValidValue(Object value)
	{
		// A null enumValues means any value is accepted; otherwise only members of the set are
		// valid.
		if (enumValues != null)
		{
			return enumValues.contains(value);
		}
		return true;
	}

	public boolean hasChanged(Property that)
	{
		affirmEqualsForUpdate(that);

		// A change to the custom flag throws instead of counting as a change, so an update cannot
		// switch a property between custom and system.
		if (this.custom != that.custom)
		{
			throw new ODCSRuntimeException();
		}

		// Type, default value and enum set are compared in turn; the first difference returns
		// true.
		if (this.type != that.type)
		{
			return true;
		}

		if (!com.ralnoro.solutions.util.ObjectUtil.equals(
				this.dfltValue, that.dfltValue))
		{
			return true;
		}

		if (!com.ralnoro.solutions.util.ObjectUtil.equals(
				this.enumValues, that.enumValues))
		{
			return true;
		}

		return false;
	}



	// Auditable2

	public String getObjectTypeName()
	{
		return "odcs/property";
	}

	/**
	 * Audited names; defaultValue follows the getter getDefaultValue rather than the field
	 * dfltValue.
	 */
	private static final String AUDITABLE_PROPERTIES[] = {
		"type",
		"custom",
		"defaultValue",
		"enumValues",
	};

	public String[] getAuditableProperties() { return AUDITABLE_PROPERTIES; }

}
