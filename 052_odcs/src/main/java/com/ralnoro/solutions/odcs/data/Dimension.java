/*
 * Holds a dimension's stored properties (internal id, dimension type id, default hierarchy id and
 * the hidden, editable and editablePast flags) on top of the slowly changing entity fields kept by
 * TypicalSlowlyChangingEntity. Two static transforms turn an entity into its id wrapper objects
 * for bulk extraction. Update comparison runs through hasChanged, which first calls
 * affirmEqualsForUpdate (superclass checks, then both editability flags must match) and then
 * throws if the internal or type ids differ. A difference in hidden or default hierarchy id makes
 * it return true. The Auditable2 methods report a fixed type name and a fixed list of audited
 * properties.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.util.transforms.TransformInterface;

/**
 * An <em>Internal Dimension</em> represents the O/R Mapped entity
 * counterpart to {@link DimensionDTO}.
 */

public final class Dimension extends TypicalSlowlyChangingEntity
    implements Auditable2 {

  /**
   * Transformer to extract property.
   */
  public static final TransformInterface idTransform = new TransformInterface() {
    // The cast means any object that is not a Dimension raises ClassCastException; the result
    // wraps the entity's id field.
    public Object transform( Object obj ) {
      Dimension e = (Dimension)obj;
      return new DimensionID( e.id );
    }
  };

  /**
   * Transformer to extract property.
   */
  public static final TransformInterface dtIdTransform = new TransformInterface() {
    // Same pattern as idTransform, but it wraps the dimension type id instead of the entity id.
    public Object transform( Object obj ) {
      Dimension e = (Dimension)obj;
      return new DimensionTypeID( e.dimTypeId );
    }
  };

  /*
   * Auditable
   */
  private final static String[] AUDITABLE_PROPERTIES =
                {
                  "defaultHierarchyId",
                  "hidden",
                  "editable",
                  "editablePast"
                };

  // so that our factory can instantiate us
  Dimension() { }

  /**
   * @fortress-property
   */
  int intDimId;

  /**
   * @fortress-property
   */
  int dimTypeId;

  /**
   * @fortress-property
   */
  int dfltHierId;

  /**
   * @fortress-property
   */
  boolean hidden;

  /**
   * @fortress-property
   */
  boolean editable = true;

  /**
   * @fortress-property
   */
  boolean editablePast = false;

  /**
   * The id, code, version and time range go to the superclass; the six dimension values are stored
   * exactly as given, with no range checks.
   */
  public Dimension( int id,
                          String code,
                          int intDimId,
                          int dimTypeId,
                          int dfltHierId,
                          boolean hidden,
                          boolean editable,
                          boolean editablePast,
                          int version,
                          long timeCreated,
                          long timeRetired )
  {
    super( id, code, version, timeCreated, timeRetired );
    this.intDimId = intDimId;
    this.dimTypeId = dimTypeId;
    this.dfltHierId = dfltHierId;
    this.hidden = hidden;
    this.editable = editable;
    this.editablePast = editablePast;
  }

  public int getIntDimId() {
    return intDimId;
  }

  public boolean isHidden() {
    return hidden;
  }

  public boolean isEditable() {
    return editable;
  }

  public boolean isEditablePast() {
    return editablePast;
  }

  public int getDefaultHierarchyId() {
    return dfltHierId;
  }

  public int getDimTypeId() {
    return dimTypeId;
  }

  /**
   * Superclass checks run first; after that, differing editablePast or editable flags throw, so an
   * update may never change either flag.
   */
  protected void affirmEqualsForUpdate( Dimension that )
  {
    super.affirmEqualsForUpdate( that );

    if ( this.editablePast != that.editablePast ) {
      throw new ODCSRuntimeException("the editablePast flag cannot be changed");
    }

    if ( this.editable != that.editable ) {
      throw new ODCSRuntimeException("the editable flag cannot be changed");
    }
  }

  /**
   * Helper method for ODCS Core components.  Asserts that
   * that entity and the given entity qualify as updates
   * of the same original entity.
   */
  public boolean hasChanged( Object rhs ) {
    // The cast routes to the typed overload below; an argument of another type throws
    // ClassCastException.
    return hasChanged( (Dimension)rhs );
  }
  
  public boolean hasChanged( Dimension that ) {
    // This may throw before any field is compared; for example, editablePast true against false
    // throws here and never reaches a return.
    this.affirmEqualsForUpdate( that );

    // The internal id and the type id must be the same in both versions; a mismatch throws an
    // exception with no message.
    if ( this.intDimId != that.intDimId ) {
      throw new ODCSRuntimeException();
    }

    if ( this.dimTypeId != that.dimTypeId ) {
      throw new ODCSRuntimeException();
    }

    // A different hidden flag or default hierarchy id is a real change that needs an update.
    if ( this.hidden != that.hidden ) {
      return true;
    }

    if ( this.dfltHierId != that.dfltHierId ) {
      return true;
    }

    if ( this.editable != that.editable ) {
      return true;
    }
    
    return false;
  }
  
  /*
   * Auditable2 methods
   */
  public String getObjectTypeName() {
    return "odcs/dimension";
  }

  /**
   * Returns the shared static array itself, so a caller that writes into it changes the list for
   * every Dimension.
   */
  public String[] getAuditableProperties() {
    return AUDITABLE_PROPERTIES;
  }
}
