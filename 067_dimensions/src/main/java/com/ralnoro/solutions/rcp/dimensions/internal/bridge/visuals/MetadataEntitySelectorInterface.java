package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.Filterable;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.swing.visuals.PanelInterface;

/**
 * This interface is implemented by those objects
 * that provide the user interface for selecting metadata entity objects <i>(such as dimensions, hierarchies, and members)</i>.
 */
public interface MetadataEntitySelectorInterface extends Filterable
{
/**
 * Fixed constant for specifying Dimension types.
 * @see MetadataEntitySelectorInfo#setEntitySelectionType
  */
  public static final int DIMENSION_TYPE_OPTION = 1;
/**
 * Fixed constant for specifying Dimensions.
 * @see MetadataEntitySelectorInfo#setEntitySelectionType
  */
  public static final int DIMENSION_OPTION = 2;
/**
 * Fixed constant for all Hierarchies.
 * @see MetadataEntitySelectorInfo#setEntitySelectionType
  */
  public static final int HIERARCHY_OPTION = 4;
/**
 * Fixed constant for Members.
 * @see MetadataEntitySelectorInfo#setEntitySelectionType
  */
  public static final int MEMBER_OPTION = 16;
/**
 * Fixed constant for Cubes.
 * @see MetadataEntitySelectorInfo#setEntitySelectionType
  */
  public static final int CUBE_OPTION = 32;
/**
 * Fixed constant for all entity types.
 * @see MetadataEntitySelectorInfo#setEntitySelectionType
  */
  public static final int ALL_OPTION = DIMENSION_TYPE_OPTION | DIMENSION_OPTION | HIERARCHY_OPTION | MEMBER_OPTION | CUBE_OPTION;
/**
 * Fixed constant for Hierarchy/Member Selection.
 * @see MetadataEntitySelectorInfo#setEntitySelectionType
  */
 public static final int HIERARCHY_MEMBER_OPTION = HIERARCHY_OPTION | MEMBER_OPTION;
 
/*
 * Returns the value indicating if multiple selection is allowed.  <br>Default Value: false
 */
  boolean isMultipleSelectionAllowed();

  /*
  *  Sets the value indicating if multiple selection is allowed.
  *  @param newValue The new setting as a boolean.
  */
  void setMultipleSelectionAllowed(boolean newValue);

  /**
  * Gets the selected entity.
  * @return The first entity that is selected as a MetadataEntityInterface or null.
  */
  MetadataEntityInterface getSelectedEntity();

  /**
  * Returns the selected entities, even if only one.
  * @return An array of selected MetadataEntityInterface<i> objects</i>.
  */
  MetadataEntityInterface[] getSelectedEntities();

  /**
  * Sets the selected entity.
  * @param newValue The MetadataEntityInterface to select
  */
  void setSelectedEntity(MetadataEntityInterface newValue);

  /**
  * Sets the selected entities.
  * @param entities An array of MetadataEntityInterface objects to select
  */
  void setSelectedEntities(MetadataEntityInterface[] entities);

  /**
  * Returns this selector as a PanelInterface.<br>This is useful when this selector needs to disassociated from
  * internal dialog usage for simple embedding.
  */
  PanelInterface getSelectorPanel();
}
