/*
 * Looks up dimension types as of the timestamp in a locator and pairs them with their localized
 * texts for the locator's locale ids. Every method passes the security object to ObjectUtil.touch,
 * reads the timestamp, selects types through the inherited type factory, fetches texts through the
 * NLS factory with the same timestamp, and converts both into DTOs through the inherited DTO mill.
 * The overloads differ only in how types are selected: by business object id, all types, string
 * ids, type ids, or the types of given dimensions.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeNLS;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 *
 * Looks up <code>DimensionTypeDTO</code>s with their localized texts.
 *
 */
public class DimensionTypeFinderBean extends AbstractStatelessSessionBean {

  public DimensionTypeDTO[] getDimensionTypes(final int bizObjectId,
                                              final Locator locator,
                                              final SecurityDTO secDTO) {
    ObjectUtil.touch(secDTO);
    final Timestamp ts = LocatorUtil.getTimestamp(locator);
    // The int id is boxed to an Integer for the factory, which returns an ArrayList that the NLS
    // and DTO steps accept as it is.
    final ArrayList dts = dtFactory.find(
        new Integer(bizObjectId), ts);
    final DimensionTypeNLS[] dtNLSs = (DimensionTypeNLS[]) dtNLSFactory.find(dts,
        LocatorUtil.getLocaleIds(locator), ts);
    return (DimensionTypeDTO[]) dtDTOMill.toDTOs(dts, dtNLSs);
  }

  public DimensionTypeDTO[] getDimensionTypes(final Locator locator,
                                              final SecurityDTO secDTO) {
    ObjectUtil.touch(secDTO);
    final Timestamp ts = LocatorUtil.getTimestamp(locator);
    // With no id to filter on, the factory is asked only for the timestamp.
    final ArrayList dts = dtFactory.find(ts);
    final DimensionTypeNLS[] dtNLSs = (DimensionTypeNLS[]) dtNLSFactory.find(dts,
        LocatorUtil.getLocaleIds(locator), ts);
    return (DimensionTypeDTO[]) dtDTOMill.toDTOs(dts, dtNLSs);
  }

  public DimensionTypeDTO[] findDimensionTypes(final String[] ids,
                                               final Locator locator,
                                               final SecurityDTO secDTO) {
    ObjectUtil.touch(secDTO);
    final Timestamp ts = LocatorUtil.getTimestamp(locator);
    // String ids go to a factory overload that returns an array, unlike the list returned to the
    // two getDimensionTypes overloads.
    final DimensionType[] dts = dtFactory.find(ids, ts);
    final DimensionTypeNLS[] dtNLSs = (DimensionTypeNLS[]) dtNLSFactory.find(dts,
        LocatorUtil.getLocaleIds(locator), ts);
    return (DimensionTypeDTO[]) dtDTOMill.toDTOs(dts, dtNLSs);
  }

  public DimensionTypeDTO[] findDimensionTypes(
                                               final DimensionTypeID[] dtId,
                                               final Locator locator,
                                               final SecurityDTO secDTO) {
    ObjectUtil.touch(secDTO);
    final Timestamp ts = LocatorUtil.getTimestamp(locator);
    final DimensionType[] dts = dtFactory.find(dtId, ts);
    final DimensionTypeNLS[] dtNLSs = (DimensionTypeNLS[]) dtNLSFactory.find(dts,
        LocatorUtil.getLocaleIds(locator), ts);
    return (DimensionTypeDTO[]) dtDTOMill.toDTOs(dts, dtNLSs);
  }

  public DimensionTypeDTO[] findDimensionTypes(
                                               final DimensionID[] dimIds,
                                               final Locator locator,
                                               final SecurityDTO secDTO) {
    ObjectUtil.touch(secDTO);
    final Timestamp ts = LocatorUtil.getTimestamp(locator);
    // Dimensions are loaded first, and each one is mapped to its dimension type id through
    // Dimension.dtIdTransform into an array sized to the dimensions found; if three dimensions are
    // found, dtIds has three entries.
    final Dimension[] dims = dimFactory.find(dimIds, ts);
    final DimensionTypeID[] dtIds = new DimensionTypeID[dims.length];
    ArrayUtil.transform(dims, Dimension.dtIdTransform, dtIds);
    final DimensionType[] dts = dtFactory.find(dtIds, ts);
    // Unlike the other overloads, the localized texts are looked up by the type ids rather than by
    // the loaded type objects.
    final DimensionTypeNLS[] dtNLSs = (DimensionTypeNLS[]) dtNLSFactory.find(dtIds,
        LocatorUtil.getLocaleIds(locator), ts);
    return (DimensionTypeDTO[]) dtDTOMill.toDTOs(dts, dtNLSs);
  }
}
