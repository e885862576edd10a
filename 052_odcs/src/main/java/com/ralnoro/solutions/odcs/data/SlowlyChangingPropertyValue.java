/*
 * Base for localized property values stored against an entity, keyed by entity id, property id and
 * locale and versioned through SlowlyChangingEntity. Equality and ordering both use that
 * three-part key, and hasChanged compares only the value.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.util.ObjectUtil;

/**
 * Base class for slowly changing property values that belong to an entity.
 */

public abstract  class SlowlyChangingPropertyValue extends SlowlyChangingEntity
   implements Comparable 
{
  int entityId, propId, localeId;
  Object
     value;
  
  protected SlowlyChangingPropertyValue()
  {
  }
  /**
   * The audit object id is the owning entity's id, so every property of one entity shares it.
   */
  public String getObjectId()
  {  return String.valueOf(entityId); }
  public abstract String getObjectTypeName();
  
  protected void affirmEqualsForUpdate(VersionedEntity obj)
  {
    SlowlyChangingPropertyValue
      value = (SlowlyChangingPropertyValue)obj;
      
    assert(entityId==value.entityId);
    assert(propId==value.propId);
    assert(localeId==value.localeId);
    
    super.affirmEqualsForUpdate(value);
  }
  
  /**
   * Both sides must share the same key; revision and dates do not count, only a differing value
   * does.
   */
  public boolean hasChanged(SlowlyChangingPropertyValue anObj) 
    {
      affirmEqualsForUpdate(anObj);

      if (!ObjectUtil.equals(value, anObj.value))
        return true;
      return false;
    }
    
    /*
     *  Object
     */
     public boolean equals(Object anObj)
     {
       if (anObj instanceof SlowlyChangingPropertyValue)
          return compareTo(anObj)==0;
       return false;
     }
     /**
      * Entity id alone is enough, since equal values always share it.
      */
     public int hashCode()
     {  return entityId; }
    
     /*
      * Comparable
      */
     public int compareTo(Object o)
     {
       // A non-property argument throws ClassCastException; e.g. entity 2 property 5 sorts before
       // entity 2 property 7, which sorts before entity 3.
       SlowlyChangingPropertyValue obj =
          (SlowlyChangingPropertyValue)o;
          
        if (this.entityId<obj.entityId)
           return -1;
        else if (this.entityId>obj.entityId)
          return 1;
        else if (this.propId<obj.propId)
           return -1;
        else if (this.propId>obj.propId)
           return 1; 
        else if (this.localeId<obj.localeId)
           return -1;
        else if (this.localeId>obj.localeId)
           return 1;
           
        return 0;   
     } 

     static Class classForName(String className)
     {
        try {
           return Class.forName(className);
        } catch (ClassNotFoundException cnf) {
           throw new NoClassDefFoundError(cnf.getMessage());
        }
     } 
}
