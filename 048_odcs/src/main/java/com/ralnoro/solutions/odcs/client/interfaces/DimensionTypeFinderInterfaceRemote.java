/*
 * Looks up DimensionTypeDTO records by int id, DimensionTypeID, code or DimensionID, singly or in
 * arrays, under a Locator, and also provides permission checks and localizations. Many lookups
 * repeat in find and get forms, each with a withDeferred overload.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;

public interface DimensionTypeFinderInterfaceRemote
{
  public static final String SPRING_SERVICE_KEY = "odcs.dimensionTypeFinderHttpService";

  /**
   * An int id selects this overload. The DimensionTypeID overload below serves typed ids, and a
   * null id can bind only to that one because an int cannot be null.
   */
  public DimensionTypeDTO   getDimensionType    (int id, Locator locator);
  /**
   * The int here is a dimensionId, unlike the int id of getDimensionType above. A null first
   * argument binds to getDimensionTypes(DimensionTypeID[], Locator) instead.
   */
  public DimensionTypeDTO[] getDimensionTypes   (int dimensionId, Locator locator);
  public DimensionTypeDTO[] getDimensionTypes(Locator locator);
  public DimensionTypeDTO[] findDimensionTypesByCode(String[] codes, Locator locator);
  public DimensionTypeDTO findDimensionTypeByCode(String code, Locator locator);
  public DimensionTypeDTO findDimensionTypeByCode(String code, boolean withDeferred, Locator locator);
  public DimensionTypeDTO[] findDimensionTypesByCode(String[] codes, boolean withDeferred, Locator locator);
  public DimensionTypeDTO findDimensionType(DimensionTypeID id, Locator locator);
  public DimensionTypeDTO[] findDimensionTypes(DimensionTypeID[] ids, Locator locator);
  public DimensionTypeDTO[] findDimensionTypes(DimensionTypeID[] ids, boolean withDeferred, Locator locator);
  public boolean[] havePermission(DimensionTypeID[] ids, int permissionId, Locator locator);
  /**
   * findDimensionTypesByDimension has a second overload further down that differs only by an added
   * withDeferred boolean.
   */
  public DimensionTypeDTO[] findDimensionTypesByDimension(DimensionID[] ids, Locator locator);

  public DimensionTypeDTO getDimensionTypeByCode(String code, Locator locator);
  public DimensionTypeDTO getDimensionTypeByDimension(DimensionID id, Locator locator);
  public DimensionTypeDTO getDimensionTypeByDimension(DimensionID id, boolean withDeferred, Locator locator);
  public DimensionTypeDTO[] getDimensionTypesByDimension(DimensionID[] ids, Locator locator);
  public DimensionTypeDTO[] getDimensionTypesByDimension(DimensionID[] ids, boolean withDeferred, Locator locator);
  public DimensionTypeDTO getDimensionType(DimensionTypeID id, Locator locator);
  public DimensionTypeDTO[] getDimensionTypes(DimensionTypeID[] ids, Locator locator);
  public DimensionTypeDTO[] findDimensionTypesByDimension(DimensionID[] ids, boolean withDeferred, Locator locator);
  public Localization[] getLocalizations(DimensionTypeID id, LocaleID[] localeIds);
}
