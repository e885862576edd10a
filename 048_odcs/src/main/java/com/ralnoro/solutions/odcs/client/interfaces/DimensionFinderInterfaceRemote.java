/*
 * Looks up DimensionDTO records by id, by code or by dimension type, singly or in arrays, under a
 * Locator, and also returns aliases, permission checks and localizations. Nearly every lookup
 * comes as a find variant and a get variant, each with an extra overload that adds a withDeferred
 * flag.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;

import java.sql.Timestamp;

public interface DimensionFinderInterfaceRemote {
  public static final String SPRING_SERVICE_KEY = "odcs.dimensionFinderHttpService";

  /**
   * Aliases are looked up as of a Timestamp version rather than through a Locator.
   */
  public DimensionID[] getDimensionAliases(DimensionID dimensionId, Timestamp version);

  public DimensionDTO findDimension(DimensionID id, Locator locator);

  public DimensionDTO findDimension(DimensionID id, boolean withDeferred, Locator locator);

  public DimensionDTO[] findDimensions(DimensionID[] ids, Locator locator);

  public DimensionDTO[] findDimensions(DimensionID[] ids, boolean withDeferred, Locator locator);

  public DimensionDTO[] getDimensions(DimensionID[] ids, Locator locator);

  public DimensionDTO[] getDimensions(DimensionID[] ids, boolean withDeferred, Locator locator);

  public DimensionDTO getDimension(DimensionID id, Locator locator);

  public DimensionDTO getDimension(DimensionID id, boolean withDeferred, Locator locator);

  public DimensionDTO findDimensionByCode(String code, Locator locator);

  public DimensionDTO findDimensionByCode(String code, boolean withDeferred, Locator locator);

  public DimensionDTO[] findDimensionsByCode(String[] codes, Locator locator);

  public DimensionDTO[] findDimensionsByCode(String[] codes, boolean withDeferred, Locator locator);

  public DimensionDTO getDimensionByCode(String code, Locator locator);

  public DimensionDTO getDimensionByCode(String code, boolean withDeferred, Locator locator);

  public DimensionDTO[] getDimensionsByCode(String[] codes, Locator locator);

  public DimensionDTO[] getDimensionsByCode(String[] codes, boolean withDeferred, Locator locator);

  /**
   * Checks one int permission code across several dimension ids and returns a boolean array.
   */
  public boolean[] havePermission(DimensionID[] ids, int permission, Locator locator);

  public DimensionDTO[] getDimensions(Locator locator);

  /**
   * A call with a null first argument and a Locator is ambiguous between this overload and
   * getDimensions(DimensionID[], Locator), so it needs a cast to compile.
   */
  public DimensionDTO[] getDimensions(DimensionTypeID dimensionTypeId, Locator locator);

  /**
   * Unlike the lookups above, localizations take an array of LocaleID and no Locator.
   */
  public Localization[] getLocalizations(DimensionID dimensionId, LocaleID[] localeIds);
}
