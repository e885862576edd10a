package com.ralnoro.solutions.rcp.dimensions.internal.bridge;

import com.ralnoro.solutions.data.client.FiscalCalendarManagerWebDelegate;
import com.ralnoro.solutions.data.client.FiscalCalendarService;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Shared state of the dimensions mode: the data view, the fiscal calendar delegate,
 * the current data locale and the mode info.
 */
public class DimensionsMode
{
    public static final String ACTION_INFO = "actionInfo";

    private Map _modeInfo;
    private static DimensionsMode INSTANCE;
    private static Locale DATA_LOCALE = null;
    private FinancialDataView _dataView;
    private FiscalCalendarService _calendarDelegate;

//#################################################################################
//                       ---  CONSTRUCTOR  ---
//#################################################################################

    /**
     * Default Constructor
     */
    public DimensionsMode
    ()
    {
        // Only one instance may exist; a second construction throws even after getInstance has
        // created one.
        super();
        if (INSTANCE != null)
        {
            throw new IllegalStateException("An instance of DimensionsMode already exists.");
        }
        INSTANCE = this;
        _dataView = new FinancialDataView();

        // A list initialization failure is logged, not thrown, so the instance still exists with
        // the data view possibly incomplete.
        try
        {
            _dataView.initializeLists();
        }
        catch (OLAPException ex)
        {
            DimensionsCoreActivator.logError(this, ex);
        }
    }

    /**
     * Get Metadata of Dimensions mode.
     * @return MetadataInterface
     */
    public final MetadataInterface getMetadata() {
        return DimensionsCore.getCurrentMetadata();
    }

    /**
     * Refresh Dimensions metadata.
     * @param disableEvents Should events be disabled?
     * @throws OLAPException
     */
    public final void refreshMetadata(final boolean disableEvents) throws OLAPException {
        MetadataInterface md = getMetadata();
        if (! disableEvents) {
            OLAPUtilities.refresh(md);
        } else {
            try {
                OLAPUtilities.setEventsEnabled(md,false);
                OLAPUtilities.refresh(md);
            } finally {
                OLAPUtilities.setEventsEnabled(md,true);
            }
        }
    }

    /**
     * Get the fiscal calendar delegate to use for display.
     * @return FiscalCalendarService
     */
    public final FiscalCalendarService getFiscalCalendarDelegate() {
        // Created lazily on first request and reused afterwards.
        if (_calendarDelegate == null)
            _calendarDelegate = new FiscalCalendarManagerWebDelegate();

        return _calendarDelegate;
    }

    public final FinancialDataView getDataView() { return _dataView; }

    public final LocaleID getDefaultDataLocaleId() {
        return DimensionsCore.getDefaultDataLocaleId();
    }

    /**
     * Cached in a static field after the first successful lookup; later changes to the default
     * data locale are not picked up. While no match is found the result stays null and the lookup
     * repeats on every call.
     */
    public static final Locale getCurrentDataLocale() {
        if (DATA_LOCALE == null) {

            DimensionsMode dims = getInstance();
            LocaleID localeId = dims.getDefaultDataLocaleId();
            if (localeId != null) {
                DataLocale[] dataLocales = DataLocalesCore.getInstance().getDataLocales();
                for(int i = 0; i < dataLocales.length; i++) {
                    if (localeId.equals(dataLocales[i].getLocaleId())) {
                        DATA_LOCALE = dataLocales[i].getLocale();
                        break;
                    }
                }
            }
        }

        return DATA_LOCALE;
    }

    /**
     * Lazily creates the shared instance; there is no synchronization, so concurrent first calls
     * can race and one constructor will throw.
     */
    public static final DimensionsMode getInstance() {
        if (INSTANCE == null)
            INSTANCE = new DimensionsMode();

        return INSTANCE;
    }


//#################################################################################
//                        ---  PUBLIC METHODS  ---
//#################################################################################


    /**
     * Iterates over the array and tests to see if all objects in the array are of the same class type.
     * @param entities MetadataEntityInterface[]
     * @return boolean True if all object are contained by the same subclass of MetadataEntityInterface.
     */
    public static final boolean isSameType(MetadataEntityInterface[] entities)
    {

        // Initially okay if there is only one member.
        if (entities.length == 1)
        {
            return true;
        }

        // If the first object is a hierarchy, then they all have to be hierarchies.
        if (entities[0] instanceof HierarchyInterface)
        {
            int cnt = entities.length;
            for (int i = 1; i < cnt; i++)
            {
                if (! (entities[i] instanceof HierarchyInterface))
                    return false;
            }
            return true;
        }
        // We are dealing with members.
        // Just check to see that they are all Member Interfaces.
        else if (entities[0] instanceof MemberInterface)
        {
            int cnt = entities.length;
            for (int i = 1; i < cnt; i++)
            {
                if (!(entities[i] instanceof MemberInterface))
                {
                    return false;
                }
            }
            return true;
        }
        else if (entities[0] instanceof DimensionInterface) {
            int cnt = entities.length;
            for (int i = 1; i < cnt; i++) {
                if (!(entities[i] instanceof DimensionInterface))
                    return false;
            }
            return true;
        }
        else if (entities[0] instanceof DimensionType) {
            int cnt = entities.length;
            for (int i = 1; i < cnt; i++) {
                if (!(entities[i] instanceof DimensionType))
                    return false;
            }
            return true;
        }
        // Not valid ever
        else
        {
            return false;
        }
    }

    /**
     * An empty map counts as no mode info.
     */
    public boolean containsModeInfo() {
        return (_modeInfo != null) && (!_modeInfo.isEmpty());
    }

    public Map getModeInfo() {
        // An existing but empty map is replaced with a new one, so callers holding the old empty
        // map lose any later puts to it.
        if (!containsModeInfo()) _modeInfo = new HashMap();
        return _modeInfo;
    }

    /**
     * Creates and stores the action info map on first use. Because getModeInfo replaces an empty
     * map, the first call here always stores into a fresh map.
     */
    public final Map getActionInfo() {
        Map modeInfo = getModeInfo();
        Map actionInfo = null;
        if (modeInfo.containsKey(ACTION_INFO)) {
            actionInfo = (Map) modeInfo.get(ACTION_INFO);
        } else {
            actionInfo = new HashMap();
            modeInfo.put(ACTION_INFO,actionInfo);
        }
        return actionInfo;
    }

}
