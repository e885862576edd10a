/*
 * Serves read-only lookups of dimension types. Each lookup takes an as-of timestamp from the
 * Locator and fetches DimensionType entities valid at that time through the DimensionTypeFactory
 * singleton. It then fetches their NLS rows for the Locator's locale IDs at the same timestamp and
 * has a new DimensionTypeMill merge the entities and NLS rows into DTOs. getLocalizations is the
 * exception: it uses no Locator or timestamp and returns Localization objects for one type. The
 * methods keep no state of their own between calls, and none of them calls an authorize method.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypeMill;
import com.ralnoro.solutions.odcs.data.DimensionTypeNLS;
import com.ralnoro.solutions.odcs.data.DimensionTypeNLSFactory;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Stateless session bean for looking up DimensionTypes.
 */
public class DimensionTypeFinderBean
    extends AbstractStatelessSessionBean
{

    public DimensionTypeDTO[] getDimensionTypes(int role, Locator loc, SecurityContext sec)
    {
        // The SecurityContext is only handed to ObjectUtil.touch and is not otherwise read by the
        // lookup methods in this class.
        ObjectUtil.touch(sec);

        Timestamp asof = LocatorUtil.getTimestamp(loc);

        DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
        // The role is boxed into an Integer for the factory query, and the resulting list is
        // passed unchanged to both the NLS lookup and the mill.
        ArrayList dts = dtf.find(new Integer(role), asof);

        DimensionTypeNLSFactory dtnf = DimensionTypeNLSFactory.getInstance();
        // The NLS lookup reuses the same asof as the entity lookup, so the localized text matches
        // the entity state at that same time.
        DimensionTypeNLS[] nlss = (DimensionTypeNLS[])
            dtnf.find(dts, LocatorUtil.getLocaleIds(loc), asof);

        return (DimensionTypeDTO[])
            new DimensionTypeMill().toDTOs(dts, nlss);
    }

    public DimensionTypeDTO[] getDimensionTypes(Locator loc, SecurityContext sec)
    {
        ObjectUtil.touch(sec);

        Timestamp asof = LocatorUtil.getTimestamp(loc);

        DimensionTypeFactory dtf = DimensionTypeFactory.getInstance();
        // Unlike the role overload, no role filter is passed here, so the factory is asked for
        // types by timestamp alone.
        ArrayList dts = dtf.find(asof);

        DimensionTypeNLSFactory dtnf = DimensionTypeNLSFactory.getInstance();
        DimensionTypeNLS[] nlss = (DimensionTypeNLS[])
            dtnf.find(dts, LocatorUtil.getLocaleIds(loc), asof);

        return (DimensionTypeDTO[])
            new DimensionTypeMill().toDTOs(dts, nlss);
    }

    public DimensionTypeDTO[] findDimensionTypesByCode(String[] codes, Locator loc,
        SecurityContext sec)
    {
        ObjectUtil.touch(sec);

        Timestamp asof = LocatorUtil.getTimestamp(loc);

        // The types are selected by their codes, and the array that comes back is passed straight
        // on to the NLS lookup and the mill.
        DimensionType[] dts = DimensionTypeFactory.getInstance().find(codes, asof);

        DimensionTypeNLSFactory dtnf = DimensionTypeNLSFactory.getInstance();
        DimensionTypeNLS[] nlss = (DimensionTypeNLS[])
            dtnf.find(dts, LocatorUtil.getLocaleIds(loc), asof);

        return (DimensionTypeDTO[])
            new DimensionTypeMill().toDTOs(dts, nlss);
    }

    public DimensionTypeDTO[] findDimensionTypes(DimensionTypeID[] dimTypeIds, Locator loc,
        SecurityContext sec)
    {
        ObjectUtil.touch(sec);

        Timestamp asof = LocatorUtil.getTimestamp(loc);

        DimensionType[] dts = DimensionTypeFactory.getInstance().find(dimTypeIds, asof);

        DimensionTypeNLSFactory dtnf = DimensionTypeNLSFactory.getInstance();
        DimensionTypeNLS[] nlss = (DimensionTypeNLS[])
            dtnf.find(dts, LocatorUtil.getLocaleIds(loc), asof);

        return (DimensionTypeDTO[])
            new DimensionTypeMill().toDTOs(dts, nlss);
    }

    public DimensionTypeDTO[] findDimensionTypesByDimension(DimensionID[] dimIds, Locator loc,
        SecurityContext sec)
    {
        ObjectUtil.touch(sec);

        Timestamp asof = LocatorUtil.getTimestamp(loc);

        DimensionFactory df = DimensionFactory.getInstance();
        // Every Dimension is resolved at the same asof that is later used for the types and their
        // NLS rows.
        Dimension[] dims = df.find(dimIds, asof);

        // Gather up the DimensionType IDs for subsequent entity lookup
        DimensionTypeID[] dtIds = new DimensionTypeID[dims.length];
        // dtIds[i] receives the type ID of dims[i]. If two dimensions share a type, that ID
        // appears twice in dtIds and is passed to both later lookups as is.
        ArrayUtil.transform(dims, Dimension.dtIdTransform, dtIds);

        DimensionType[] dts = DimensionTypeFactory.getInstance().find(dtIds, asof);

        DimensionTypeNLSFactory dtnf = DimensionTypeNLSFactory.getInstance();
        // This NLS lookup is keyed by the gathered dtIds, whereas the other finders key their NLS
        // lookup by the fetched entities.
        DimensionTypeNLS[] nlss = (DimensionTypeNLS[])
            dtnf.find(dtIds, LocatorUtil.getLocaleIds(loc), asof);

        return (DimensionTypeDTO[])
            new DimensionTypeMill().toDTOs(dts, nlss);
    }

    public Localization[] getLocalizations(DimensionTypeID dimTypeId, LocaleID[] localeIds,
        SecurityContext sec)
    {
        ObjectUtil.touch(sec);

        DimensionTypeNLSFactory dtnf = DimensionTypeNLSFactory.getInstance();
        // The NLS rows are found by type ID and the given locale IDs only, so no as-of timestamp
        // limits the rows returned here.
        ArrayList list = dtnf.findNLSs(dimTypeId, localeIds);
        return new DimensionTypeMill().toLocalizations(list);
    }

}
