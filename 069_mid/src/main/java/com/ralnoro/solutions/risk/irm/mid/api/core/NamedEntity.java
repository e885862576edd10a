/*
 * Adds a name to Entity; an object counts as valid only when that name is non-empty.
 */
package com.ralnoro.solutions.risk.irm.mid.api.core;

/**
 * An {@link Entity} that carries a name.
 */
public class NamedEntity extends Entity
{
    private static final long serialVersionUID = 1L;

    protected String _name;

    public NamedEntity()
    {
    }

    public NamedEntity(String name)
    {
        _name = name;
    }

    public NamedEntity(NamedEntity rhs)
    {
        super(rhs);
        _name = rhs._name;
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        _name = name;
    }

    /**
     * @return whether the object has a name
     */
    public boolean isValid()
    {
        // Null and the empty string fail; a name of only spaces passes.
        return _name != null && _name.length() > 0;
    }

    /**
     * Overloads rather than overrides Entity.copyFrom, so the name is copied only when the
     * argument's static type is NamedEntity.
     */
    public void copyFrom(NamedEntity rhs)
    {
        super.copyFrom(rhs);
        _name = rhs._name;
    }

    @Override
    public String toString()
    {
        return getClass().getSimpleName() + "[key=" + _key + ", id=" + _id + ", name=" + _name + "]";
    }
}
