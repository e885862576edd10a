/*
 * Holds one name and text value pair, with the name kept by NamedEntity; the copy constructor and
 * copyFrom copy both fields.
 */
package com.ralnoro.solutions.risk.irm.mid.api.core;

/**
 * A named attribute with a text value.
 */
public class AttributeString extends NamedEntity
{
    private static final long serialVersionUID = 1L;

    private String _value;

    public AttributeString()
    {
    }

    public AttributeString(String name, String value)
    {
        super(name);
        _value = value;
    }

    public AttributeString(AttributeString rhs)
    {
        super(rhs);
        _value = rhs._value;
    }

    public String getValue()
    {
        return _value;
    }

    public void setValue(String value)
    {
        _value = value;
    }

    public void copyFrom(AttributeString rhs)
    {
        // The superclass copies the name, so only the value is assigned here.
        super.copyFrom(rhs);
        _value = rhs._value;
    }

    @Override
    public String toString()
    {
        // String concatenation prints a null value as null, so name rate with no value gives
        // rate=null.
        return _name + "=" + _value;
    }
}
