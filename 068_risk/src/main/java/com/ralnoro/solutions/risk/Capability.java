/*
 * Describes one application action by name, identifier and type, with equals and hashCode over all
 * three fields so capabilities can sit in sets and serve as map keys.
 */
package com.ralnoro.solutions.risk;

public class Capability
{
  private String _type;
  private String _name;
  private String _identifier;

  public Capability(String name, String identifier, String type)
  {
    _name = name;
    _type = type;
    _identifier = identifier;
  }

  public String getApplicationActionIdentifier()
  {
    return _identifier;
  }

  public String getApplicationActionName()
  {
    return _name;
  }

  public String getActionType()
  {
    return _type;
  }

  @Override
  public String toString()
  {
    return _name + ": ID=" + _identifier + ", TYPE=" + _type;
  }

  @Override
  public int hashCode()
  {
    // All three fields must be non-null here and in equals, or a NullPointerException is thrown.
    return _identifier.hashCode() + _name.hashCode() + _type.hashCode();
  }

  @Override
  public boolean equals(Object o)
  {
    if(!(o instanceof Capability))
    {
      return false;
    }
    Capability c = (Capability)o;
    return c.getActionType().equals(_type) &&
           c.getApplicationActionIdentifier().equals(_identifier) &&
           c.getApplicationActionName().equals(_name);
  }
}
