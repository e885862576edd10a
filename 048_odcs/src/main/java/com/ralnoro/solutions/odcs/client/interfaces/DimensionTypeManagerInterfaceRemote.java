/*
 * Changes dimension types through ETL import of arrays, creation singly or in batch, and a
 * combined define step that also takes a dimension, members, property values, a hierarchy and id
 * arrays. It also covers aliasing, updating the DTO or its localizations, and deletion.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionType;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;

public interface DimensionTypeManagerInterfaceRemote
{
  public static final String SPRING_SERVICE_KEY = "odcs.dimensionTypeManagerHttpService";
  public ETLDimensionType[] etlDimensionTypes(ETLDimensionType[] dimensionTypes, ETLOptions options);
  public DimensionTypeDTO createDimensionType(DimensionTypeDTO dimensionType, CreateOptions options);
  /**
   * A null first argument is ambiguous between this array overload and the single-DTO one, so such
   * calls need a cast.
   */
  public DimensionTypeDTO[] createDimensionType(DimensionTypeDTO[] dimensionTypes, CreateOptions options);
  /**
   * Returns nothing. memberIds and hierarchyIds are plain int arrays passed beside the DTO
   * arguments.
   */
  public void defineDimensionType(DimensionTypeDTO dimensionType, DimensionDTO dimension, MemberDTO[] members, MemberPropertyValueDTO[][] memberPropertyValues, HierarchyDTO hierarchy, int[] memberIds, int[] hierarchyIds, CreateOptions options);
  public DimensionTypeDTO createDimensionTypeAlias(DimensionTypeID source, DimensionTypeDTO alias, CreateOptions options);
  public DimensionTypeDTO updateDimensionType(DimensionTypeDTO dimensionType, UpdateOptions options);
  public void deleteDimensionType(DimensionTypeID id, DeleteOptions options);
  public void updateDimensionType(DimensionTypeID id, Localization[] localizations, UpdateOptions options);
}
