/*
 * Looks up dimensions and returns them with their localized data. Each finder resolves one as-of
 * timestamp and loads Dimension records from the DimensionFactory singleton. It then loads
 * DimensionNLS records for the locator's locale ids at that same time. A new DimensionMill turns
 * both arrays into DimensionDTOs. The bean has no fields, so calls share only the factory
 * singletons and may come in any order, and the SecurityContext is only passed to
 * ObjectUtil.touch.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionMill;
import com.ralnoro.solutions.odcs.data.DimensionNLS;
import com.ralnoro.solutions.odcs.data.DimensionNLSFactory;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Each method obtains its factories and creates its own mill on every call.
 */
public class DimensionFinderBean extends AbstractStatelessSessionBean
{
public DimensionID[] getDimensionAliases(DimensionID dimId,
                                         Timestamp   asof,
                                         SecurityContext sec)
    {ObjectUtil.touch(sec);
     // The caller's asof is replaced by the base class's getTimestamp result, so the dimension
     // lookup and the alias search both run at that one time.
     asof = getTimestamp(asof);
     DimensionFactory df = DimensionFactory.getInstance();
     Dimension dim = df.get(dimId, asof);
     // Aliases are searched from the loaded Dimension object rather than from dimId itself.
     ArrayList list = df.findAliases(dim, asof);
     // Sized exactly to the alias list, so 3 aliases give a length-3 array, which toArray fills
     // through Dimension.idTransform before it is returned.
     DimensionID[] dimIds = new DimensionID[list.size()];
     CollectionUtil.toArray(list, Dimension.idTransform, dimIds);
     return dimIds;
    }
public DimensionDTO[] findDimensions(DimensionID[]  dimIds,
                                     Locator  loc,
                                     SecurityContext sec)
    {ObjectUtil.touch(sec);
     // One timestamp serves both factory queries, so dimensions and their names are read at the
     // same point in time.
     Timestamp asof = LocatorUtil.getTimestamp(loc);
     DimensionFactory df = DimensionFactory.getInstance();
     Dimension[] dims = df.find(dimIds, asof);
     DimensionNLSFactory dnf = DimensionNLSFactory.getInstance();
     // The cast needs find to return a DimensionNLS array; any other array type throws
     // ClassCastException.
     DimensionNLS[] nlss =
         (DimensionNLS[])dnf.find(dimIds, LocatorUtil.getLocaleIds(loc), asof);
     return (DimensionDTO[])new DimensionMill().toDTOs(dims, nlss);
    }
public DimensionDTO[] findDimensionsByCode(String[] codes,
                                           Locator  loc,
                                           SecurityContext sec)
    {ObjectUtil.touch(sec);
     Timestamp asof = LocatorUtil.getTimestamp(loc);
     DimensionFactory df = DimensionFactory.getInstance();
     // The codes are resolved first, and the resulting list of dimensions, not the codes, drives
     // the NLS query.
     ArrayList dims = df.find(codes, asof);
     DimensionNLSFactory dnf = DimensionNLSFactory.getInstance();
     DimensionNLS[] nlss =
         (DimensionNLS[])dnf.find(dims, LocatorUtil.getLocaleIds(loc), asof);
     return (DimensionDTO[])new DimensionMill().toDTOs(dims, nlss);
    }
public DimensionDTO[] getDimensions(Locator  loc,
                                    SecurityContext sec)
    {ObjectUtil.touch(sec);
     Timestamp asof = LocatorUtil.getTimestamp(loc);
     DimensionFactory df = DimensionFactory.getInstance();
     // Only the timestamp is passed, with no other filter.
     ArrayList dims = df.find(asof);
     DimensionNLSFactory dnf = DimensionNLSFactory.getInstance();
     DimensionNLS[] nlss =
         (DimensionNLS[])dnf.find(dims, LocatorUtil.getLocaleIds(loc), asof);
     return (DimensionDTO[])new DimensionMill().toDTOs(dims, nlss);
    }
public DimensionDTO[] getDimensions(DimensionTypeID   dimTypeId,
                                    Locator           loc,
                                    SecurityContext   sec)
    {ObjectUtil.touch(sec);
     Timestamp asof = LocatorUtil.getTimestamp(loc);
     DimensionFactory df = DimensionFactory.getInstance();
     // Same flow as the overload above, narrowed by dimTypeId.
     ArrayList dims = df.find(dimTypeId, asof);
     DimensionNLSFactory dnf = DimensionNLSFactory.getInstance();
     DimensionNLS[] nlss =
         (DimensionNLS[])dnf.find(dims, LocatorUtil.getLocaleIds(loc), asof);
     return (DimensionDTO[])new DimensionMill().toDTOs(dims, nlss);
    }
public Localization[] getLocalizations(DimensionID    dimId,
                                       LocaleID[]     localeIds,
                                       SecurityContext  sec)
    {ObjectUtil.touch(sec);
     DimensionNLSFactory dnf = DimensionNLSFactory.getInstance();
     // No timestamp is passed here, and the locales come straight from the caller rather than from
     // a Locator.
     ArrayList list = dnf.findNLSs(dimId, localeIds);
     return new DimensionMill().toLocalizations(list);
    }
}
