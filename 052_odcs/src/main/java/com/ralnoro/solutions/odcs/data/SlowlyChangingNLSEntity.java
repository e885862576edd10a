/*
 * Base for localized records that keep an id, a locale, a name and a description on top of the
 * revision and created/retired window of SlowlyChangingEntity. equals and hashCode use the id
 * alone, so every locale row of one id is equal, while natural ordering sorts by id then locale.
 * The static transforms and comparators let collection helpers and sorted maps pull out names,
 * descriptions and ids, or order rows by created time. hasChanged is the test the factory uses to
 * decide whether an update and an audit entry are needed.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.solutions.util.ToIntTransform;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.Comparator;

public abstract  class SlowlyChangingNLSEntity extends SlowlyChangingEntity
   implements Auditable2, HasId, Comparable, NLSEntity 
{
  public static final TransformInterface nameTransform = new TransformInterface()
       {  public Object transform(Object obj)
          { return obj==null ? null : ((SlowlyChangingNLSEntity)obj).name; }   
       };
  public static final TransformInterface descTransform = new TransformInterface()
       {  public Object transform(Object obj)
          { return obj==null ? null : ((SlowlyChangingNLSEntity)obj).description; }   
       };  
  /**
   * Unlike the two transforms above it has no null check, so a null element throws; findLasts uses
   * it to turn a collection of entities into an int array of ids.
   */
  public static final ToIntTransform
    intTransform = new ToIntTransform()
      {  public int transform(Object obj)
           {  return ((SlowlyChangingNLSEntity)obj).id;   }
      };
  /**
   * Orders by id, then by created time, so rows of one id line up by when they took effect; e.g.
   * id 4 created 100 sorts before id 4 created 250, and both sort before id 5. Locale is not
   * compared, so two locales with the same id and created time compare as equal.
   */
  public static final Comparator
    CREATED_COMPARATOR = new Comparator()
      {  public int compare(Object obj1, Object obj2)
           {  
              SlowlyChangingNLSEntity
                 rec1 = (SlowlyChangingNLSEntity)obj1,
                 rec2 = (SlowlyChangingNLSEntity)obj2;
                 
                 if (rec1.id<rec2.id)
                    return -1;
                 else if (rec1.id>rec2.id)
                    return 1;
                 
                 if (rec1.created<rec2.created)
                    return -1;
                 else if (rec1.created>rec2.created)
                    return 1;
                    
                 return 0;
           }                                 
      };
  private static final String[] AUDITABLE_PROPERTIES = {"name", "description"};


  int id;
  String name;
  String description;
  int localeId;

  protected SlowlyChangingNLSEntity()
  {
  }
  protected SlowlyChangingNLSEntity(int id, String name, String description,
      int localeId, int revision, long created, long retired)
  {
    super(revision, created, retired);
    this.id = id; this.name = name;
    this.description = description; this.localeId = localeId;
  }
  /*
   * Auditing
   */
  public String getObjectId()
  { return String.valueOf(id); }
  
  public String getDescription()
  { return description;  }
  public int getId()
  { return id; }
  public int getLocaleId()
  { return localeId; }
  public String getName()
  { return name; }

  public String[] getAuditableProperties()
  { return AUDITABLE_PROPERTIES; }

  public boolean hasChanged(Object obj)
  {
    return hasChanged((SlowlyChangingNLSEntity)obj);
  }

  /**
   * Both sides must have the same id and locale; returns true only if name or description differ,
   * so differences in revision or dates alone do not count as a change.
   */
  protected boolean hasChanged(SlowlyChangingNLSEntity obj)
  {
    assert(this.id==obj.id);
    assert(this.localeId==obj.localeId);
    affirmEqualsForUpdate(obj);

    if (!ObjectUtil.equals(this.name, obj.name))
      return true;
    if (!ObjectUtil.equals(this.description, obj.description))
      return true;
    return false;
  }


  /*
   * Object
   */
  public boolean equals(Object obj)
  {
    // Matches another entity or a BaseEntityID on id only, so a bare id can find the entity;
    // locale is ignored here although compareTo uses it.
    if (obj instanceof SlowlyChangingNLSEntity)
      return this.id==((SlowlyChangingNLSEntity)obj).id;
    else if (obj instanceof BaseEntityID)
      return this.id==((BaseEntityID)obj).intValue();
    return false;
  }
  public int hashCode()
  {  return id; }

  /*
   * Comparable
   */
  public int compareTo(Object obj)
  {
    if (obj instanceof SlowlyChangingNLSEntity)
      return compareTo((SlowlyChangingNLSEntity)obj);
    else if (obj instanceof BaseEntityID)
      return compareTo((BaseEntityID)obj);
    // Anything other than an entity or a BaseEntityID, including null, is rejected.
    throw new ClassCastException();
  }
  public int compareTo(BaseEntityID _id)
  {
    if (this.id<_id.intValue())
       return -1;
    else if (this.id>_id.intValue())
       return 1;
    return 0;
  }
  /**
   * Id first, then locale: id 7 locale 2 sorts before id 7 locale 3 and after id 6 in any locale.
   */
  public int compareTo(SlowlyChangingNLSEntity obj)
  {
    if (this.id<obj.id)
       return -1;
    else if (this.id>obj.id)
       return 1;
    else if (this.localeId<obj.localeId)
       return -1;
    else if (this.localeId>obj.localeId)
       return 1;
    else
       return 0;
  }


     /**
      * Turns a missing class into an unchecked NoClassDefFoundError carrying the original message,
      * so callers need not handle the checked exception.
      */
     static Class classForName(String className)
     {
        try {
           return Class.forName(className);
        } catch (ClassNotFoundException cnf) {
        	throw new NoClassDefFoundError(cnf.getMessage());
        }
     } 
}
