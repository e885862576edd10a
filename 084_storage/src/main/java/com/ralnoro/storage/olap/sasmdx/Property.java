/*
 * Holds the description of one OLAP property and resolves its related objects lazily. The
 * description covers the cube, level and member names, the property name, label, type, data type
 * code and description. The level and member objects come from the metadata interface on first
 * request, found by filtering on the cube and unique names, unless the third constructor supplied
 * them; each result is kept for later calls. The data type code becomes a Java class on first
 * request, and getFilter builds a single Filter describing the property and reuses it.
 */
package com.ralnoro.storage.olap.sasmdx;

import com.ralnoro.iom.SASMDX.ISession;
import com.ralnoro.storage.olap.Filter;
import com.ralnoro.storage.olap.LevelInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

/**
 * This class implements the Property interface.  Its fields are populated
 * during initialization with relevant metadata.
 *
 */

public class Property implements PropertyInterface {

  /** Prefix to be used in locating messages in the resource bundle */
  public static final String RB_KEY = "Property.";

  protected ISession _session;
  protected String cubeName;
  protected String uniqueDimensionName;
  protected String uniqueHierarchyName;
  protected String uniqueLevelName;
  protected String uniqueMemberName;
  protected String label;
  protected String name;
  protected String description;
  protected int type;
  /**
   * Source for the lookups in getLevel and getMember; when it is null, those methods throw once
   * they need a lookup.
   */
  protected MetadataInterface metadata;
  /**
   * Null until getLevel finds the level, unless the third constructor supplied it.
   */
  protected LevelInterface level;
  protected MemberInterface member;
  /**
   * Built once by getFilter and then returned as the same instance.
   */
  protected Filter filter;
  /**
   * Cached result of getDataType; it stays null for codes that map to no class, so those codes are
   * evaluated again on each call.
   */
  protected Class dataTypeClass;
  protected int dataType;
  
  /**
   * Leaves the dimension and hierarchy names null, so a filter from getFilter carries null for
   * both.
   */
  public Property(MetadataInterface metadata,
                  ISession session,
                  String cubeName, String uniqueLevelName, String uniqueMemberName,
                  String name, String label, int type, int dataType, String description) throws OLAPException {
    this.metadata = metadata;
    _session = session;
    this.cubeName = cubeName;
    this.uniqueLevelName = uniqueLevelName;
    this.uniqueMemberName = uniqueMemberName;
    this.name = name;
    this.label = label;
    this.type = type;
    this.description = description;
    this.dataType = dataType;
    this.level = null;
    this.member = null;
    this.filter = null;
  }

  /**
   * Same as the shorter form, but it also records the dimension and hierarchy names that getFilter
   * copies into its filter.
   */
  public Property(MetadataInterface metadata,
                  ISession session,
                  String cubeName, String uniqueDimensionName, String uniqueHierarchyName,
                  String uniqueLevelName, String uniqueMemberName,
                  String name, String label, int type, int dataType, String description) throws OLAPException {
    this.metadata = metadata;
    _session = session;
    this.cubeName = cubeName;
    this.uniqueDimensionName = uniqueDimensionName;
    this.uniqueHierarchyName = uniqueHierarchyName;
    this.uniqueLevelName = uniqueLevelName;
    this.uniqueMemberName = uniqueMemberName;
    this.name = name;
    this.label = label;
    this.type = type;
    this.description = description;
    this.dataType = dataType;
    this.level = null;
    this.member = null;
    this.filter = null;
  }

  public Property(MetadataInterface metadata,
                  ISession session,
                  String cubeName,
                  LevelInterface level, String uniqueLevelName,
                  MemberInterface member, String uniqueMemberName,
                  String name, String label, int type, int dataType, String description) throws OLAPException {
    // The delegated constructor sets level and member to null, so they are assigned after it
    // returns; a null passed here still falls back to a metadata lookup.
    this(metadata, session,
         cubeName, uniqueLevelName, uniqueMemberName,
         name, label, type, dataType, description);
    this.level = level;
    this.member = member;
  }

  public String toString() {
    // The level and member names are joined without a space, so level [L] and member [M] print as
    // [L][M]; null fields print as null.
    return cubeName+" "+uniqueLevelName+uniqueMemberName+" "+name+" "+label+" "+type+" "+description;
  }


  public String getName() throws OLAPException {
    return name;
  }

  public String getLabel() throws OLAPException {
    return label;
  }

  public int getType() throws OLAPException {
    return type;
  }

  /**
   * Maps the code once and caches the class: code 3 yields Long on the first call and the cached
   * Long afterwards, while code 0 returns null without any mapping.
   */
  public Class getDataType() throws OLAPException {
    // dataType 0 means unknown; 1..5 map to the classes below
    if (dataTypeClass == null && dataType != 0) {
      try {
        if (dataType == 1)
          dataTypeClass = Class.forName("java.lang.String");
        else if (dataType == 2)
          dataTypeClass = Class.forName("java.lang.Double");
        else if (dataType == 3)
          dataTypeClass = Class.forName("java.lang.Long");
        else if (dataType == 4)
          dataTypeClass = Class.forName("java.lang.Short");
        else if (dataType == 5)
          dataTypeClass = Class.forName("java.lang.Boolean");
        else
          dataTypeClass = null;
      } catch (ClassNotFoundException e) {
        dataTypeClass = null;
      }
    }
    return dataTypeClass;
  }

  public String getDescription() throws OLAPException {
    return description;
  }

  public LevelInterface getLevel() throws OLAPException {
    if (this.level == null) {
      if (this.metadata == null) {
        throw new IllegalStateException(RB.getStringResource(RB_KEY, "noLevel.ex.txt"));
      }
      // Finds the level by cube name plus unique level name.
      Filter filter = new Filter();
      filter.setCubeName(this.cubeName);
      filter.setUniqueLevelName(this.uniqueLevelName);
      LevelInterface[] levels = this.metadata.getLevels(filter);
      // Zero matches and several matches both throw, so the names must identify exactly one level;
      // only a single match is cached.
      if (levels.length != 1) {
        throw new IllegalStateException(RB.getStringResource(RB_KEY, "multipleLevel.ex.txt"));
      }
      this.level = levels[0];
    }
    return this.level;
  }

  public MemberInterface getMember() throws OLAPException {
    if (this.member == null) {
      if (this.metadata == null) {
        throw new IllegalStateException(RB.getStringResource(RB_KEY, "noMember.ex.txt"));
      }
      Filter filter = new Filter();
      filter.setCubeName(this.cubeName);
      filter.setUniqueMemberName(this.uniqueMemberName);
      // Finds the member by cube name and unique member name; again exactly one match is required
      // before it is cached.
      MemberInterface[] members = this.metadata.getMembers(filter, 0, -1);
      if (members.length != 1) {
        throw new IllegalStateException(RB.getStringResource(RB_KEY, "multipleMember.ex.txt"));
      }
      this.member = members[0];
    }
    return this.member;
  }

  /**
   * Synchronized so that concurrent first calls build only one Filter; callers share the returned
   * object, so changes they make to it persist in later calls.
   */
  public synchronized Filter getFilter() throws OLAPException {
    if (this.filter == null) {
      this.filter = new Filter();
      this.filter.setCubeName(this.cubeName);
      this.filter.setUniqueDimensionName(this.uniqueDimensionName);
      this.filter.setUniqueHierarchyName(this.uniqueHierarchyName);
      this.filter.setUniqueLevelName(this.uniqueLevelName);
      this.filter.setUniqueMemberName(this.uniqueMemberName);
      this.filter.setPropertyName(this.name);
      this.filter.setPropertyType(this.type);
    }
    return this.filter;
  }

  public MetadataInterface getMetadata() throws OLAPException {
    return this.metadata;
  }
}
