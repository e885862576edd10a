package com.ralnoro.solutions.rcp.dimensions.internal.ui;

import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MemberTree;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.ITransform;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.core.RoleUtils;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.core.calendars.CalendarsCore;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DeveloperUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.filters.DimensionTypesFilter;
import com.ralnoro.solutions.rcp.dimensions.ui.filters.VisibleMetadataEntityFilter;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.jface.viewers.IFilter;
import org.eclipse.swt.widgets.Shell;

/**
 * Dimensions UI Utility Class.
 */
public final class DimensionUtils
{
    /**
     * Move Source Action.
     */
    public static final int ACTION_MOVE_SOURCE = 1;

    /**
     * Move Target Action.
     */
    public static final int ACTION_MOVE_TARGET = 2;

    /**
     * Add Source Action.
     */
    public static final int ACTION_ADD_SOURCE = 3;

    /**
     * Add Target Action.
     */
    public static final int ACTION_ADD_TARGET = 4;

    /**
     * Copy Source Action.
     */
    public static final int ACTION_COPY_SOURCE = 5;

    /**
     * New Member Action.
     */
    public static final int ACTION_NEW_MEMBER = 6;

    /**
     * Delete Member Action.
     */
    public static final int ACTION_DELETE_MEMBER = 7;

    /**
     * Duplicate Member Action.
     */
    public static final int ACTION_DUPLICATE_MEMBER = 8;

    /**
     * Remove Member Action.
     */
    public static final int ACTION_REMOVE_MEMBER = 9;

    /**
     * New Hierarchy Action.
     */
    public static final int ACTION_NEW_HIERARCHY = 10;

    /**
     * Delete Dimension Action.
     */
    public static final int ACTION_DELETE_DIMENSION = 11;

    /**
     * Delete Dimension Type Action.
     */
    public static final int ACTION_DELETE_DIMENSION_TYPE = 12;

    /**
     * New Dimension Action.
     */
    public static final int ACTION_NEW_DIMENSION = 13;

    /**
     * Edit Dimension Type Action.
     */
    public static final int ACTION_EDIT_DIMENSION_TYPE = 14;

    /**
     * Load Dimension Action.
     */
    public static final int ACTION_LOAD_DIMENSION = 15;

    /**
     * Export Dimension Action.
     */
    public static final int ACTION_EXPORT_DIMENSION = 16;

    /**
     * Duplicate Dimension Action.
     */
    public static final int ACTION_DUPLICATE_DIMENSION = 17;

    /**
     * Edit Dimension Action.
     */
    public static final int ACTION_EDIT_DIMENSION = 18;

    /**
     * Duplicate Hierarchy Action.
     */
    public static final int ACTION_DUPLICATE_HIERARCHY = 19;

    /**
     * Delete Hierarchy Action.
     */
    public static final int ACTION_DELETE_HIERARCHY = 20;

    /**
     * Set Default Member Action.
     */
    public static final int ACTION_SET_DEFAULT_MEMBER = 21;

    /**
     * Edit Hierarchy Action.
     */
    public static final int ACTION_EDIT_HIERARCHY = 22;

    /**
     * Edit Member Action.
     */
    public static final int ACTION_EDIT_MEMBER = 23;

    /**
     * Edit Property Action.
     */
    public static final int ACTION_EDIT_PROPERTY = 24;

    /**
     * Delete Property Action.
     */
    public static final int ACTION_DELETE_PROPERTY = 25;

    /**
     * Edit DataLocale Action.
     */
    public static final int ACTION_EDIT_DATA_LOCALE = 26;

    /**
     * Set Default DataLocale Action.
     */
    public static final int ACTION_SET_DEFAULT_DATA_LOCALE = 27;

    /**
     * Delete DataLocale Action.
     */
    public static final int ACTION_DELETE_DATA_LOCALE = 28;

    /**
     * Duplicate Calendar Action.
     */
    public static final int ACTION_DUPLICATE_CALENDAR = 29;

    /**
     * Edit Calendar Action.
     */
    public static final int ACTION_EDIT_CALENDAR = 30;

    /**
     * Delete Calendar Action.
     */
    public static final int ACTION_DELETE_CALENDAR = 31;


    /**
     * Hidden constructor.
     */
    private DimensionUtils()
    {
    }


    /**
     * Utility method to get the serialization key for the hierarchies view of the given dimension.
     *
     * @param dimension The dimension.
     * @return The serialization key.  Never null;
     */
    public static String getHierarchiesViewFindSerializationKey(
            final DimensionInterface dimension)
    {
        // The key depends on the dimension's type, so each type keeps its own stored find settings
        // in the hierarchies view. A dimension without a type shares the plain base key.
        final DimensionType dimType = OLAPUtilities.getDimensionType(dimension);
        if (dimType == null)
        {
            return "Find.HiersView"; //$NON-NLS-1$
        } else if (dimType.isAccount())
        {
            return "Find.HiersView.Account"; //$NON-NLS-1$
        } else if (dimType.isAnalysis())
        {
            return "Find.HiersView.Analysis"; //$NON-NLS-1$
        } else if (dimType.isCostCenter())
        {
            return "Find.HiersView.CostCenter"; //$NON-NLS-1$
        } else if (dimType.isCurrency())
        {
            return "Find.HiersView.Currency"; //$NON-NLS-1$
        } else if (dimType.isFrequency())
        {
            return "Find.HiersView.Frequency"; //$NON-NLS-1$
        } else if (dimType.isInternalOrganization())
        {
            return "Find.HiersView.Org"; //$NON-NLS-1$
        } else if (dimType.isProfitCenter())
        {
            return "Find.HiersView.ProfitCenter"; //$NON-NLS-1$
        } else if (dimType.isSource())
        {
            // Each branch is tested in order and the first match wins. A type that reports more
            // than one of these flags gets the key of the earliest matching branch.
            return "Find.HiersView.Source"; //$NON-NLS-1$
        } else if (dimType.isTime())
        {
            return "Find.HiersView.Time"; //$NON-NLS-1$
        } else if (dimType.isSource())
        {
            return "Find.HiersView.Source"; //$NON-NLS-1$
        } else
        {
            // Types that match none of the checks above share this one key, so their find settings
            // are common to all of them.
            return "Find.HiersView.Unknown"; //$NON-NLS-1$
        }
    }


    /**
     * Checks if the 'Read Only' state is valid for the current user. Users that are neither
     * process administrators nor dimension modelers are always read-only; otherwise the
     * incoming state is returned.
     *
     * @param readOnly The incoming 'read-only' state.
     * @return The result.
     */
    public static boolean isReadOnly(
            final boolean readOnly)
    {
        // Only process administrators or dimension modelers can get a read-only state of false.
        // Every other user is forced to read-only, whatever value is passed in.
        if (!RoleUtils.isFMSProcessAdmin() && !RoleUtils.isDimensionModeler())
        {
            return true;
        } else
        {
            // For a user with either role, the caller's read-only state is returned unchanged, so
            // this method never makes an editor writable on its own.
            return readOnly;
        }
    }


    /**
     * Get active list of Dimension names from OLAP Server. (Names are Dimension .getName().)
     *
     * @param metadata OLAP Metadata from which to obtain Dimension names.
     * @return Active dimension Names - returns null if there are no active dimensions
     * or the lookup fails.
     */
    public static String[] getActiveDimensionCodes(
            final MetadataInterface metadata)
    {
        try
        {
            // Passing null asks the metadata for its dimensions without a filter.
            final DimensionInterface[] dimensions = metadata.getDimensions(null);
            if (dimensions == null || dimensions.length == 0)
            {
                // Callers must check for null here. Both "no dimensions" and a failed lookup come
                // back as null, never as an empty array.
                return null; // Return null, rather than zero-sized array.
            }
            final String[] codes = new String[dimensions.length];
            final int cnt = codes.length;
            for (int i = 0; i < cnt; i++)
            {
                // The names are copied in the order the metadata returns them. They are not
                // sorted, and duplicates are not removed.
                codes[i] = dimensions[i].getName();
            }
            return codes;
        } catch (final OLAPException ex)
        {
            // A lookup failure is logged at error level, not shown to the user. The method then
            // falls through and returns null.
            DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, DimensionUtils.class, ex);
        }
        return null;
    }


    /**
     * Get active set of Property names from OLAP Server.
     *
     * @return Active property names.  May be an empty set, but never null.
     */
    public static Set<String> getActivePropertyCodes()
    {
        try
        {
            // A TreeSet keeps the names sorted and removes duplicate property names.
            final Set<String> set = new TreeSet<String>();
            final PropertyInterface[] properties = DimensionsCore.getCurrentMetadata().getProperties(null);
            if (properties == null || properties.length == 0)
            {
                return set;
            }

            final int cnt = properties.length;
            for (int i = 0; i < cnt; i++)
            {
                set.add(properties[i].getName());
            }

            return set;
        } catch (final OLAPException ex)
        {
            DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, DimensionUtils.class, ex);
        }
        // Every path returns a set, so callers never need a null check. After an error the set is
        // new and empty, and no partial results are kept.
        return new TreeSet<String>();
    }


    /**
     * Utilty method to convert an array of objects to an array of DimensionType objects.
     *
     * @param items The input array.
     * @return The result.  Never null, but may be of zero length.
     */
    public final static DimensionType[] toDimensionTypes(
            final Object[] items)
    {
        // items must not be null, because its length is read before the loop. Entries that are not
        // DimensionType, including null entries, are skipped without any error.
        final List<DimensionType> dimTypesList = new ArrayList<DimensionType>(items.length);
        final int cnt = items.length;
        for (int i = 0; i < cnt; i++)
        {
            if (items[i] instanceof DimensionType)
            {
                dimTypesList.add((DimensionType) items[i]);
            }
        }

        if (dimTypesList.isEmpty())
        {
            // A new empty array is returned when nothing matches, never null.
            return new DimensionType[0];
        } else
        {
            return dimTypesList.toArray(new DimensionType[dimTypesList.size()]);
        }
    }


    /**
     * Create the Dimensions view filters.
     *
     * @return The result.  Never null.
     */
    public final static IFilter[] getDimensionsViewFilters()
    {
        // The order of the filters is fixed: index 0 is the visibility filter and index 1 is the
        // dimension type filter.
        final IFilter[] filters = new IFilter[2];
        // A single transform is shared by both filters. Each dimension is mapped to its dimension
        // type before it is tested, so visibility and type matching are judged on the type. Any
        // object that is not a dimension is passed through unchanged.
        final ITransform transform = new ITransform()
        {
            public Object transform(
                    final Object object)
            {
                if (object instanceof DimensionInterface)
                {
                    return OLAPUtilities.getDimensionType((DimensionInterface) object);
                }
                return object;
            }
        };

        // Visible MV entities.
        final VisibleMetadataEntityFilter vmFilter = new VisibleMetadataEntityFilter();
        vmFilter.setTransform(transform);
        filters[0] = vmFilter;

        // Dimension Type Filter.
        final List<DimensionType> dimTypes = new ArrayList<DimensionType>(2);
        // Each special dimension type is added only if it is defined. When neither is defined, the
        // filter is built with an empty list.
        DimensionType dimType = DimensionCoreUtils.getToCurrencyDimensionType();
        if (dimType != null)
        {
            dimTypes.add(dimType);
        }
        dimType = DimensionCoreUtils.getTraderDimensionType();
        if (dimType != null)
        {
            dimTypes.add(dimType);
        }
        // The second constructor argument is passed as false. Together with the dimension types
        // collected above, it decides how those types are matched; the filter class decides
        // whether matching items are kept or hidden.
        final DimensionTypesFilter dtFilter = new DimensionTypesFilter(dimTypes, false)
        {
            @Override
            public boolean select(
                    final Object item)
            {
                // In debug mode this filter lets every item through, so entities of the excluded
                // dimension types become visible. The first filter still applies.
                if (DeveloperUtils.isDebugMode())
                {
                    return true;
                }
                return super.select(item);
            }
        };
        dtFilter.setTransform(transform);
        filters[1] = dtFilter;

        return filters;
    }


    /**
     * Validates a DimensionType context and if needed informs the user.
     *
     * @param dimType The DimensionType to check.
     * @param action  The action the context where the DimensionType is used.
     * @param shell   The shell to use for displaying an error dialog.
     * @return True If DimensionType exists, false otherwise.
     * @see #ACTION_DELETE_DIMENSION_TYPE
     * @see #ACTION_NEW_DIMENSION
     * @see #ACTION_EDIT_DIMENSION_TYPE
     */
    public static boolean validateDimensionTypeContext(
            final DimensionType dimType,
            final int action,
            final Shell shell)
    {
        try
        {
            // The dimension type must exist on the server. The error dialog shows the type's name,
            // while the exception path uses its code.
            if (OLAPUtilities.doesEntityExist(dimType))
            {
                return true;
            } else
            {
                SolutionsCommonsUIUtils.openError(shell, null, getDimensionTypeNoLongerExistsMessage(action, dimType.getName()));
                return false;
            }
        } catch (final OLAPException ex)
        {
            // An OLAPException means existence could not be decided, which is different from the
            // entity being gone. It is handled through the shared exception handler with an
            // action-specific message, and the result is still false.
            final String message = getUnknownDimensionTypeValidationErrorMessage(action, DimensionCoreUtils.getCode(dimType));
            SolutionsCommonsUIUtils.handleException(DimensionUtils.class, message, ex);
            return false;
        }
    }


    /**
     * Validates a Dimension context and if needed informs the user.
     *
     * @param dimension The Dimension to check.
     * @param action    The action the context where the Dimension is used.
     * @param shell     The shell to use for displaying an error dialog.
     * @return True If Dimension exists, false otherwise.
     * @see #ACTION_MOVE_SOURCE
     * @see #ACTION_MOVE_TARGET
     * @see #ACTION_ADD_SOURCE
     * @see #ACTION_ADD_TARGET
     * @see #ACTION_COPY_SOURCE
     * @see #ACTION_NEW_MEMBER
     * @see #ACTION_DELETE_MEMBER
     * @see #ACTION_DUPLICATE_MEMBER
     * @see #ACTION_REMOVE_MEMBER
     * @see #ACTION_NEW_HIERARCHY
     * @see #ACTION_DELETE_DIMENSION
     */
    public static boolean validateDimensionContext(
            final DimensionInterface dimension,
            final int action,
            final Shell shell)
    {
        try
        {
            // Both the dimension's type and the dimension must still exist. The && stops early, so
            // the dimension itself is only looked up when its type is still present.
            if (OLAPUtilities.doesEntityExist(OLAPUtilities.getDimensionType(dimension)) &&
                    OLAPUtilities.doesEntityExist(dimension))
            {
                return true;
            } else
            {
                // One message covers both cases, whether the type or the dimension has vanished.
                // The user is told only that the dimension no longer exists.
                SolutionsCommonsUIUtils.openError(shell, null, getDimensionNoLongerExistsMessage(action, dimension.getName()));
                return false;
            }
        } catch (final OLAPException ex)
        {
            final String message = getUnknownDimensionValidationErrorMessage(action, DimensionCoreUtils.getCode(dimension));
            SolutionsCommonsUIUtils.handleException(DimensionUtils.class, message, ex);
            return false;
        }
    }


    /**
     * Validates a Hierarchy context and if needed informs the user.
     *
     * @param hierarchy The Hierarchy to check.
     * @param action    The action the context where the Hierarchy is used.
     * @param shell     The shell to use for displaying an error dialog.
     * @return True If Hierarchy exists, false otherwise.
     * @see #ACTION_MOVE_SOURCE
     * @see #ACTION_MOVE_TARGET
     * @see #ACTION_ADD_SOURCE
     * @see #ACTION_ADD_TARGET
     * @see #ACTION_COPY_SOURCE
     * @see #ACTION_NEW_MEMBER
     * @see #ACTION_DELETE_MEMBER
     * @see #ACTION_DUPLICATE_MEMBER
     * @see #ACTION_REMOVE_MEMBER
     */
    public static boolean validateHierarchyContext(
            final HierarchyInterface hierarchy,
            final int action,
            final Shell shell)
    {
        try
        {
            // The check runs from the outermost entity inward: first the dimension type, then the
            // dimension, then the hierarchy. The dialog always names the highest level that has
            // disappeared.
            if (!OLAPUtilities.doesEntityExist(OLAPUtilities.getDimensionType(hierarchy)) ||
                    !OLAPUtilities.doesEntityExist(hierarchy.getDimension()))
            {
                // The dimension name is read from the hierarchy's own dimension reference. That
                // reference must still answer getName() even after the dimension has been deleted
                // on the server.
                SolutionsCommonsUIUtils.openError(shell, null, getDimensionNoLongerExistsMessage(
                        action, hierarchy.getDimension().getName()));
                return false;
            } else if (OLAPUtilities.doesEntityExist(hierarchy))
            {
                return true;
            } else
            {
                SolutionsCommonsUIUtils.openError(shell, null, getHierarchyNoLongerExistsMessage(action, hierarchy.getName()));
                return false;
            }
        } catch (final OLAPException ex)
        {
            final String message = getUnknownHierarchyValidationErrorMessage(action, DimensionCoreUtils.getCode(hierarchy));
            SolutionsCommonsUIUtils.handleException(DimensionUtils.class, message, ex);
            return false;
        }
    }


    /**
     * Validates a Member context and if needed informs the user.
     *
     * @param member         The Member to check.
     * @param checkHierarchy Set to true to also check that it is still in the specified hierarchy, false otherwise
     * @param action         The action the context where the Member is used.
     * @param shell          The shell to use for displaying an error dialog.
     * @return True If Member exists, false otherwise.
     * @see #ACTION_MOVE_SOURCE
     * @see #ACTION_MOVE_TARGET
     * @see #ACTION_ADD_SOURCE
     * @see #ACTION_ADD_TARGET
     * @see #ACTION_COPY_SOURCE
     * @see #ACTION_NEW_MEMBER
     * @see #ACTION_DELETE_MEMBER
     * @see #ACTION_DUPLICATE_MEMBER
     * @see #ACTION_REMOVE_MEMBER
     */
    public static boolean validateMemberContext(
            final MemberInterface member,
            final boolean checkHierarchy,
            final int action,
            final Shell shell)
    {
        try
        {
            // The dimension type and the dimension are checked before the member itself. This
            // means the error names the outermost entity that is gone: a deleted dimension is
            // reported as such, not as a missing member.
            if (!OLAPUtilities.doesEntityExist(OLAPUtilities.getDimensionType(member)) ||
                    !OLAPUtilities.doesEntityExist(member.getDimension()))
            {
                SolutionsCommonsUIUtils.openError(shell, null, getDimensionNoLongerExistsMessage(action, member.getDimension().getName()));
                return false;
            } else if (!OLAPUtilities.doesEntityExist(member))
            {
                SolutionsCommonsUIUtils.openError(shell, null, getMemberNoLongerExistsMessage(action, member.getName()));
                return false;
            }

            // When checkHierarchy is false, a member that exists in its dimension passes even if
            // it has been removed from every hierarchy. Callers that act on the member's position
            // in a tree must pass true.
            if (checkHierarchy)
            {
                // A null hierarchy means the member carries no hierarchy context at all. This gets
                // its own "not part of hierarchy" message, separate from a hierarchy that has
                // since been deleted.
                final HierarchyInterface hierarchy = OLAPUtilities.getHierarchy(member);
                if (hierarchy == null)
                {
                    SolutionsCommonsUIUtils.openError(shell, null, getMemberNotPartOfHierarchyMessage(action, member.getName()));
                    return false;
                } else if (OLAPUtilities.doesEntityExist(hierarchy))
                {
                    // The member is looked up in the hierarchy by its ID.
                    final MemberInterface hMember = OLAPUtilities.getMember(hierarchy, OLAPUtilities.getId(member));
                    if (hMember != null)
                    {
                        return true;
                    } else
                    {
                        SolutionsCommonsUIUtils.openError(shell, null, getMemberNoLongerInHierarchyMessage(
                                action, member.getName(), hierarchy.getName()));
                        return false;
                    }
                } else
                {
                    // The hierarchy was found from the member but no longer exists on the server.
                    // The member is reported as valid in its dimension, but the action is still
                    // refused.
                    SolutionsCommonsUIUtils.openError(shell, null, getHierarchyNoLongerExistsMessage(action, hierarchy.getName()));
                    return false;
                }
            } else
            {
                return true;
            }
        } catch (final OLAPException ex)
        {
            final String message = getUnknownMemberValidationErrorMessage(action, DimensionCoreUtils.getCode(member));
            SolutionsCommonsUIUtils.handleException(DimensionUtils.class, message, ex);
            return false;
        }
    }


    /**
     * Validates a Property context and if needed informs the user.
     *
     * @param property The Property to check.
     * @param action   The action the context where the Property is used.
     * @param shell    The shell to use for displaying an error dialog.
     * @return True If Property exists, false otherwise.
     * @see #ACTION_EDIT_PROPERTY
     * @see #ACTION_DELETE_PROPERTY
     */
    public static boolean validatePropertyContext(
            final PropertyInterface property,
            final int action,
            final Shell shell)
    {
        try
        {
            // Property existence is decided by the core helper. The message uses the property's
            // code both here and on the exception path.
            if (DimensionCoreUtils.doesPropertyExist(property))
            {
                return true; // Ok!
            } else
            {
                SolutionsCommonsUIUtils.openError(shell, null, getPropertyNoLongerExistsMessage(action, DimensionCoreUtils.getCode(property)));
                return false;
            }
        } catch (final OLAPException ex)
        {
            final String message = getUnknownPropertyValidationErrorMessage(action, DimensionCoreUtils.getCode(property));
            SolutionsCommonsUIUtils.handleException(DimensionUtils.class, message, ex);
            return false;
        }
    }


    /**
     * Validates a DataLocale context and if needed informs the user.
     *
     * @param dataLocale The DataLocale to check.
     * @param action     The action the context where the DataLocale is used.
     * @param shell      The shell to use for displaying an error dialog.
     * @return True If DataLocale exists, false otherwise.
     * @see #ACTION_EDIT_DATA_LOCALE
     * @see #ACTION_SET_DEFAULT_DATA_LOCALE
     * @see #ACTION_DELETE_DATA_LOCALE
     */
    public static boolean validateDataLocaleContext(
            final DataLocale dataLocale,
            final int action,
            final Shell shell)
    {
        try
        {
            if (DataLocalesCore.doesDataLocaleExist(dataLocale))
            {
                return true; // Ok!
            } else
            {
                // The error text uses the locale's display name. That name is rendered in the
                // JVM's default locale, not in the data locale itself.
                final String name = dataLocale.getLocale().getDisplayName();
                SolutionsCommonsUIUtils.openError(shell, null, getDataLocaleNoLongerExistsMessage(action, name));
                // The locale is reloaded only after the error dialog has been shown, so the cached
                // list is refreshed for the user's next attempt. Without the reload, the stale
                // entry would stay visible and every later action on it would fail the same way.
                DataLocalesCore.getInstance().reload(); // Reload due to state mismatch.
                return false;
            }
        } catch (final OLAPException ex)
        {
            // The display name is rebuilt here because the existence check may fail before any
            // name has been computed.
            final String name = dataLocale.getLocale().getDisplayName();
            final String message = getUnknownDataLocaleValidationErrorMessage(action, name);
            SolutionsCommonsUIUtils.handleException(DimensionUtils.class, message, ex);
            return false;
        }
    }


    /**
     * Validates a Calendar context and if needed informs the user.
     *
     * @param calendar The Calendar to check.
     * @param action   The action the context where the Calendar is used.
     * @param shell    The shell to use for displaying an error dialog.
     * @return True If Calendar exists, false otherwise.
     * @see #ACTION_DUPLICATE_CALENDAR
     * @see #ACTION_DELETE_CALENDAR
     * @see #ACTION_EDIT_CALENDAR
     */
    public static boolean validateCalendarContext(
            final FiscalCalendarDTO calendar,
            final int action,
            final Shell shell)
    {
        try
        {
            // Calendar existence is checked against the calendars core. A false result and an
            // exception both end with false, but only the first one triggers a reload.
            if (CalendarsCore.doesCalendarExist(calendar))
            {
                return true; // Ok!
            } else
            {
                SolutionsCommonsUIUtils.openError(shell, null, getCalendarNoLongerExistsMessage(action, calendar.getName()));
                // The calendar cache is reloaded after the dialog for the same reason as data
                // locales. The server no longer has this calendar, so the cached copy must be
                // refreshed before the user retries.
                CalendarsCore.getInstance().reload(); // Reload due to state mismatch.
                return false;
            }
        } catch (final OLAPException ex)
        {
            final String message = getUnknownCalendarValidationErrorMessage(action, calendar.getName());
            SolutionsCommonsUIUtils.handleException(DimensionUtils.class, message, ex);
            return false;
        }
    }


    /**
     * Validates a member trees context and if needed informs the user.
     *
     * @param memberTree The member trees to check.
     * @param action     The action the context where the member tree is used.
     * @param shell      The shell to use for displaying an error dialog.
     * @return True if all members are valid, false otherwise.
     * @see #ACTION_MOVE_SOURCE
     * @see #ACTION_MOVE_TARGET
     * @see #ACTION_COPY_SOURCE
     */
    public static boolean validateMemberTreeContext(
            final MemberTree memberTree,
            final int action,
            final Shell shell)
    {
        // The hierarchy check is off by default. Members only need to still exist in their
        // dimensions for this overload to pass.
        return DimensionUtils.validateMemberTreeContext(memberTree, false, action, shell);
    }


    /**
     * Validates a member trees context and if needed informs the user.
     *
     * @param memberTree     The member trees to check.
     * @param checkHierarchy Set to true to also check that it is still in the specified hierarchy, false otherwise.
     * @param action         The action the context where the member tree is used.
     * @param shell          The shell to use for displaying an error dialog.
     * @return True if all members are valid, false otherwise.
     * @see #ACTION_MOVE_SOURCE
     * @see #ACTION_MOVE_TARGET
     * @see #ACTION_COPY_SOURCE
     */
    public static boolean validateMemberTreeContext(
            final MemberTree memberTree,
            final boolean checkHierarchy,
            final int action,
            final Shell shell)
    {
        // Members are validated one at a time in tree order. An empty tree has nothing to reject
        // and is reported valid.
        for (final MemberInterface member : memberTree)
        {
            // Each failing member opens its own dialog. Because the loop returns on the first
            // failure, the user sees at most one dialog per call.
            final boolean valid = DimensionUtils.validateMemberContext(member, checkHierarchy, action, shell);
            if (!valid)
            {
                return false; // Fast path.
            }
        }
        return true;
    }


    /**
     * Utility method to retrieve the DimensionType not existing message for the given action.
     *
     * @param action  The action to get the error message for.
     * @param dimCode The DimensionType code.
     * @return The result.  Never null.
     */
    private static String getDimensionTypeNoLongerExistsMessage(
            final int action,
            final String dimCode)
    {
        // Each action maps to a message that names the user's operation. Any action not listed
        // falls back to the generic message below.
        switch (action)
        {
        // Related back to the SWT action/button.
        case DimensionUtils.ACTION_DELETE_DIMENSION_TYPE :
            return Resources.Validation_Error_Delete_DimensionType_DimensionType_NoLongerExists_fmt_txt(dimCode);
        case DimensionUtils.ACTION_NEW_DIMENSION :
            return Resources.Validation_Error_New_Dimension_DimensionType_NoLongerExists_fmt_txt(dimCode);
        case DimensionUtils.ACTION_EDIT_DIMENSION_TYPE :
            return Resources.Validation_Error_Edit_DimensionType_DimensionType_NoLongerExists_fmt_txt(dimCode);
        default :
            break;
        }

        // Default.
        return Resources.Validation_Error_Dimension_NoLongerExists_fmt_txt(dimCode);
    }


    /**
     * Utility method to retrieve the Dimension no longer exists message for the given action.
     *
     * @param action  The action to get the error message for.
     * @param dimCode The dimension code.
     * @return The result.  Never null.
     */
    private static String getDimensionNoLongerExistsMessage(
            final int action,
            final String dimCode)
    {
        // Several actions share one message here. Delete hierarchy uses the delete dimension text,
        // duplicate hierarchy uses the duplicate dimension text, and edit member and edit
        // hierarchy use the edit dimension text. This is because the dimension above them is what
        // has gone missing.
        switch (action)
        {
        // Related back to the SWT action/button.
        case DimensionUtils.ACTION_MOVE_SOURCE :
            return Resources.Validation_Error_Move_Source_Dimension_NoLongerExists_fmt_txt(dimCode);
        case DimensionUtils.ACTION_MOVE_TARGET :
            return Resources.Validation_Error_Move_Target_Dimension_NoLongerExists_fmt_txt(dimCode);
        case DimensionUtils.ACTION_ADD_SOURCE :
            return Resources.Validation_Error_Add_Source_Dimension_NoLongerExists_fmt_txt(dimCode);
        case DimensionUtils.ACTION_ADD_TARGET :
            return Resources.Validation_Error_Add_Target_Dimension_NoLongerExists_fmt_txt(dimCode);
        case DimensionUtils.ACTION_COPY_SOURCE :
            return Resources.Validation_Error_Copy_Source_Dimension_NoLongerExists_fmt_txt(dimCode);
        case DimensionUtils.ACTION_NEW_MEMBER :
            return Resources.Validation_Error_New_Member_Dimension_NoLongerExists_fmt_txt(dimCode);
        case DimensionUtils.ACTION_DELETE_MEMBER :
            return Resources.Validation_Error_Delete_Member_Dimension_NoLongerExists_fmt_txt(dimCode);
        case DimensionUtils.ACTION_DUPLICATE_MEMBER :
            return Resources.Validation_Error_Duplicate_Member_Dimension_NoLongerExists_fmt_txt(dimCode);
        case DimensionUtils.ACTION_REMOVE_MEMBER :
            return Resources.Validation_Error_Remove_Member_Dimension_NoLongerExists_fmt_txt(dimCode);
        case DimensionUtils.ACTION_NEW_HIERARCHY :
            return Resources.Validation_Error_New_Hierarchy_Dimension_NoLongerExists_fmt_txt(dimCode);
        case DimensionUtils.ACTION_DELETE_DIMENSION :
        case DimensionUtils.ACTION_DELETE_HIERARCHY :
            return Resources.Validation_Error_Delete_Dimension_NoLongerExists_fmt_txt(dimCode);
        case DimensionUtils.ACTION_LOAD_DIMENSION :
            return Resources.Validation_Error_Load_Dimension_Dimension_NoLongerExists_fmt_txt(dimCode);
        case DimensionUtils.ACTION_EXPORT_DIMENSION :
            return Resources.Validation_Error_Export_Dimension_Dimension_NoLongerExists_fmt_txt(dimCode);
        case DimensionUtils.ACTION_DUPLICATE_HIERARCHY :
        case DimensionUtils.ACTION_DUPLICATE_DIMENSION :
            return Resources.Validation_Error_Duplicate_Dimension_NoLongerExists_fmt_txt(dimCode);
        case DimensionUtils.ACTION_EDIT_DIMENSION :
        case DimensionUtils.ACTION_EDIT_MEMBER :
        case DimensionUtils.ACTION_EDIT_HIERARCHY :
            return Resources.Validation_Error_Edit_Dimension_NoLongerExists_fmt_txt(dimCode);
        case DimensionUtils.ACTION_SET_DEFAULT_MEMBER :
            return Resources.Validation_Error_SetDefault_Member_Dimension_NoLongerExists_fmt_txt(dimCode);
        default :
            break;
        }

        // Default.
        return Resources.Validation_Error_Dimension_NoLongerExists_fmt_txt(dimCode);
    }


    /**
     * Utility method to retrieve the Member no longer exists message for the given action.
     *
     * @param action  The action to get the error message for.
     * @param mbrCode The member code.
     * @return The result.  Never null.
     */
    private static String getMemberNoLongerExistsMessage(
            final int action,
            final String mbrCode)
    {
        // Actions with no case, such as new member, fall through to the generic member message.
        switch (action)
        {
        // Related back to the SWT action/button.
        case DimensionUtils.ACTION_MOVE_SOURCE :
            return Resources.Validation_Error_Move_Source_Member_NoLongerExists_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_MOVE_TARGET :
            return Resources.Validation_Error_Move_Target_Member_NoLongerExists_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_ADD_SOURCE :
            return Resources.Validation_Error_Add_Source_Member_NoLongerExists_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_ADD_TARGET :
            return Resources.Validation_Error_Add_Target_Member_NoLongerExists_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_COPY_SOURCE :
            return Resources.Validation_Error_Copy_Source_Member_NoLongerExists_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_DELETE_MEMBER :
            return Resources.Validation_Error_Delete_Member_NoLongerExists_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_DUPLICATE_MEMBER :
            return Resources.Validation_Error_Duplicate_Member_NoLongerExists_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_REMOVE_MEMBER :
            return Resources.Validation_Error_Remove_Member_NoLongerExists_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_SET_DEFAULT_MEMBER :
            return Resources.Validation_Error_SetDefault_Member_NoLongerExists_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_EDIT_MEMBER :
            return Resources.Validation_Error_Edit_Member_NoLongerExists_fmt_txt(mbrCode);
        default :
            break;
        }

        // Default.
        return Resources.Validation_Error_Member_NoLongerExists_fmt_txt(mbrCode);
    }


    /**
     * Utility method to retrieve the Property no longer exists message for the given action.
     *
     * @param action   The action to get the error message for.
     * @param propCode The property code.
     * @return The result.  Never null.
     */
    private static String getPropertyNoLongerExistsMessage(
            final int action,
            final String propCode)
    {
        // Only edit and delete property have their own text. Other actions use the generic
        // property message.
        switch (action)
        {
        // Related back to the SWT action/button.
        case DimensionUtils.ACTION_EDIT_PROPERTY :
            return Resources.Validation_Error_Edit_Property_Property_NoLongerExists_fmt_txt(propCode);
        case DimensionUtils.ACTION_DELETE_PROPERTY :
            return Resources.Validation_Error_Delete_Property_Property_NoLongerExists_fmt_txt(propCode);
        default :
            break;
        }

        // Default.
        return Resources.Validation_Error_Property_NoLongerExists_fmt_txt(propCode);
    }


    /**
     * Utility method to retrieve the Data locale no longer exists message for the given action.
     *
     * @param action         The action to get the error message for.
     * @param dataLocaleName The Data locale name.
     * @return The result.  Never null.
     */
    private static String getDataLocaleNoLongerExistsMessage(
            final int action,
            final String dataLocaleName)
    {
        // The three data locale actions each have their own text, and any other action gets the
        // default.
        switch (action)
        {
        // Related back to the SWT action/button.
        case DimensionUtils.ACTION_EDIT_DATA_LOCALE :
            return Resources.Validation_Error_Edit_DataLocale_DataLocale_NoLongerExists_fmt_txt(dataLocaleName);
        case DimensionUtils.ACTION_SET_DEFAULT_DATA_LOCALE :
            return Resources.Validation_Error_SetDefault_DataLocale_DataLocale_NoLongerExists_fmt_txt(dataLocaleName);
        case DimensionUtils.ACTION_DELETE_DATA_LOCALE :
            return Resources.Validation_Error_Delete_DataLocale_DataLocale_NoLongerExists_fmt_txt(dataLocaleName);
        default :
            break;
        }

        // Default.
        return Resources.Validation_Error_DataLocale_NoLongerExists_fmt_txt(dataLocaleName);
    }


    /**
     * Utility method to retrieve the Calendar no longer exists message for the given action.
     *
     * @param action       The action to get the error message for.
     * @param calendarName The Calendar name.
     * @return The result.  Never null.
     */
    private static String getCalendarNoLongerExistsMessage(
            final int action,
            final String calendarName)
    {
        // The three calendar actions each have their own text, and any other action gets the
        // default.
        switch (action)
        {
        // Related back to the SWT action/button.
        case DimensionUtils.ACTION_DUPLICATE_CALENDAR :
            return Resources.Validation_Error_Duplicate_Calendar_Calendar_NoLongerExists_fmt_txt(calendarName);
        case DimensionUtils.ACTION_EDIT_CALENDAR :
            return Resources.Validation_Error_Edit_Calendar_Calendar_NoLongerExists_fmt_txt(calendarName);
        case DimensionUtils.ACTION_DELETE_CALENDAR :
            return Resources.Validation_Error_Delete_Calendar_Calendar_NoLongerExists_fmt_txt(calendarName);
        default :
            break;
        }

        // Default.
        return Resources.Validation_Error_Calendar_NoLongerExists_fmt_txt(calendarName);
    }


    /**
     * Utility method to retrieve the Member not part of hierarchy message for the given action.
     *
     * @param action  The action to get the error message for.
     * @param mbrCode The member code.
     * @return The result.  Never null.
     */
    private static String getMemberNotPartOfHierarchyMessage(
            final int action,
            final String mbrCode)
    {
        // Only actions that depend on a member's position in a hierarchy have their own text. All
        // other actions get the generic message.
        switch (action)
        {
        // Related back to the SWT action/button.
        case DimensionUtils.ACTION_MOVE_SOURCE :
            return Resources.Validation_Error_Move_Source_Member_NotPartOfHierarchy_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_MOVE_TARGET :
            return Resources.Validation_Error_Move_Target_Member_NotPartOfHierarchy_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_ADD_TARGET :
            return Resources.Validation_Error_Add_Target_Member_NotPartOfHierarchy_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_REMOVE_MEMBER :
            return Resources.Validation_Error_Remove_Member_NotPartOfHierarchy_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_SET_DEFAULT_MEMBER :
            return Resources.Validation_Error_SetDefault_Member_NotPartOfHierarchy_fmt_txt(mbrCode);
        default :
            break;
        }

        // Default.
        return Resources.Validation_Error_Member_NotPartOfHierarchy_fmt_txt(mbrCode);
    }


    /**
     * Utility method to retrieve the Hierarchy no longer exists message for the given action.
     *
     * @param action   The action to get the error message for.
     * @param hierCode The hierarchy code.
     * @return The result.  Never null.
     */
    private static String getHierarchyNoLongerExistsMessage(
            final int action,
            final String hierCode)
    {
        // Each hierarchy-related action has its own text. Unlisted actions, such as copy source,
        // use the default.
        switch (action)
        {
        // Related back to the SWT action/button.
        case DimensionUtils.ACTION_MOVE_SOURCE :
            return Resources.Validation_Error_Move_Source_Hierarchy_NoLongerExists_fmt_txt(hierCode);
        case DimensionUtils.ACTION_MOVE_TARGET :
            return Resources.Validation_Error_Move_Target_Hierarchy_NoLongerExists_fmt_txt(hierCode);
        case DimensionUtils.ACTION_ADD_SOURCE :
            return Resources.Validation_Error_Add_Source_Hierarchy_NoLongerExists_fmt_txt(hierCode);
        case DimensionUtils.ACTION_ADD_TARGET :
            return Resources.Validation_Error_Add_Target_Hierarchy_NoLongerExists_fmt_txt(hierCode);
        case DimensionUtils.ACTION_REMOVE_MEMBER :
            return Resources.Validation_Error_Remove_Member_Hierarchy_NoLongerExists_fmt_txt(hierCode);
        case DimensionUtils.ACTION_SET_DEFAULT_MEMBER :
            return Resources.Validation_Error_SetDefault_Member_Hierarchy_NoLongerExists_fmt_txt(hierCode);
        case DimensionUtils.ACTION_DUPLICATE_HIERARCHY :
            return Resources.Validation_Error_Duplicate_Hierarchy_Hierarchy_NoLongerExists_fmt_txt(hierCode);
        case DimensionUtils.ACTION_DELETE_HIERARCHY :
            return Resources.Validation_Error_Delete_Hierarchy_Hierarchy_NoLongerExists_fmt_txt(hierCode);
        case DimensionUtils.ACTION_EDIT_HIERARCHY :
            return Resources.Validation_Error_Edit_Hierarchy_Hierarchy_NoLongerExists_fmt_txt(hierCode);
        default :
            break;
        }

        // Default.
        return Resources.Validation_Error_Hierarchy_NoLongerExists_fmt_txt(hierCode);
    }


    /**
     * Utility method to retrieve the Member not in Hierarchy message for the given action.
     *
     * @param action   The action to get the error message for.
     * @param mbrCode  The member code.
     * @param hierCode The hierarchy code.
     * @return The result.  Never null.
     */
    private static String getMemberNoLongerInHierarchyMessage(
            final int action,
            final String mbrCode,
            final String hierCode)
    {
        // Only the member code is placed into these messages. The hierarchy code parameter is not
        // used by any branch.
        switch (action)
        {
        // Related back to the SWT action/button.
        case DimensionUtils.ACTION_MOVE_SOURCE :
            return Resources.Validation_Error_Move_Source_Member_NoLongerInHierarchy_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_MOVE_TARGET :
            return Resources.Validation_Error_Move_Target_Member_NoLongerInHierarchy_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_ADD_TARGET :
            return Resources.Validation_Error_Add_Target_Member_NoLongerInHierarchy_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_REMOVE_MEMBER :
            return Resources.Validation_Error_Remove_Member_NoLongerInHierarchy_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_SET_DEFAULT_MEMBER :
            return Resources.Validation_Error_SetDefault_Member_NoLongerInHierarchy_fmt_txt(mbrCode);
        default :
            break;
        }

        // Default.
        return Resources.Validation_Error_Member_NoLongerInHierarchy_fmt_txt(mbrCode);
    }


    /**
     * Utility method to retrieve the unknown Member message for the given action.
     *
     * @param action  The action to get the error message for.
     * @param mbrCode The member code.
     * @return The result.  Never null.
     */
    private static String getUnknownMemberValidationErrorMessage(
            final int action,
            final String mbrCode)
    {
        // This is used when the existence check throws an exception. The text describes an unknown
        // state, not a confirmed deletion.
        switch (action)
        {
        // Related back to the SWT action/button.
        case DimensionUtils.ACTION_MOVE_SOURCE :
            return Resources.Validation_Error_Move_Source_Member_unknown_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_MOVE_TARGET :
            return Resources.Validation_Error_Move_Target_Member_unknown_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_ADD_SOURCE :
            return Resources.Validation_Error_Add_Source_Member_unknown_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_ADD_TARGET :
            return Resources.Validation_Error_Add_Target_Member_unknown_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_COPY_SOURCE :
            return Resources.Validation_Error_Copy_Source_Member_unknown_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_DELETE_MEMBER :
            return Resources.Validation_Error_Delete_Member_unknown_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_DUPLICATE_MEMBER :
            return Resources.Validation_Error_Duplicate_Member_unknown_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_REMOVE_MEMBER :
            return Resources.Validation_Error_Remove_Member_unknown_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_SET_DEFAULT_MEMBER :
            return Resources.Validation_Error_SetDefault_Member_unknown_fmt_txt(mbrCode);
        case DimensionUtils.ACTION_EDIT_MEMBER :
            return Resources.Validation_Error_Edit_Member_unknown_fmt_txt(mbrCode);
        default :
            break;
        }

        // Default.
        return Resources.Validation_Error_Member_unknown_fmt_txt(mbrCode);
    }


    /**
     * Utility method to retrieve the unknown Property message for the given action.
     *
     * @param action       The action to get the error message for.
     * @param propertyName The property name.
     * @return The result.  Never null.
     */
    private static String getUnknownPropertyValidationErrorMessage(
            final int action,
            final String propertyName)
    {
        // This is used when checking a property throws an exception. Unlisted actions use the
        // generic text.
        switch (action)
        {
        // Related back to the SWT action/button.
        case DimensionUtils.ACTION_EDIT_PROPERTY :
            return Resources.Validation_Error_Edit_Property_unknown_fmt_txt(propertyName);
        case DimensionUtils.ACTION_DELETE_PROPERTY :
            return Resources.Validation_Error_Delete_Property_unknown_fmt_txt(propertyName);
        default :
            break;
        }

        // Default.
        return Resources.Validation_Error_Property_unknown_fmt_txt(propertyName);
    }


    /**
     * Utility method to retrieve the unknown Data locale message for the given action.
     *
     * @param action         The action to get the error message for.
     * @param dataLocaleName The Data locale name.
     * @return The result.  Never null.
     */
    private static String getUnknownDataLocaleValidationErrorMessage(
            final int action,
            final String dataLocaleName)
    {
        // This is used when checking a data locale throws an exception. Unlisted actions use the
        // generic text.
        switch (action)
        {
        // Related back to the SWT action/button.
        case DimensionUtils.ACTION_EDIT_DATA_LOCALE :
            return Resources.Validation_Error_Edit_DataLocale_unknown_fmt_txt(dataLocaleName);
        case DimensionUtils.ACTION_SET_DEFAULT_DATA_LOCALE :
            return Resources.Validation_Error_SetDefault_DataLocale_unknown_fmt_txt(dataLocaleName);
        case DimensionUtils.ACTION_DELETE_DATA_LOCALE :
            return Resources.Validation_Error_Delete_DataLocale_unknown_fmt_txt(dataLocaleName);
        default :
            break;
        }

        // Default.
        return Resources.Validation_Error_DataLocale_unknown_fmt_txt(dataLocaleName);
    }


    /**
     * Utility method to retrieve the unknown Calendar message for the given action.
     *
     * @param action       The action to get the error message for.
     * @param calendarName The Calendar name.
     * @return The result.  Never null.
     */
    private static String getUnknownCalendarValidationErrorMessage(
            final int action,
            final String calendarName)
    {
        // This is used when checking a calendar throws an exception. Unlisted actions use the
        // generic text.
        switch (action)
        {
        // Related back to the SWT action/button.
        case DimensionUtils.ACTION_DUPLICATE_CALENDAR :
            return Resources.Validation_Error_Duplicate_Calendar_unknown_fmt_txt(calendarName);
        case DimensionUtils.ACTION_EDIT_CALENDAR :
            return Resources.Validation_Error_Edit_Calendar_unknown_fmt_txt(calendarName);
        case DimensionUtils.ACTION_DELETE_CALENDAR :
            return Resources.Validation_Error_Delete_Calendar_unknown_fmt_txt(calendarName);
        default :
            break;
        }

        // Default.
        return Resources.Validation_Error_Calendar_unknown_fmt_txt(calendarName);
    }


    /**
     * Utility method to retrieve the unknown Hierarchy message for the given action.
     *
     * @param action   The action to get the error message for.
     * @param hierCode The Hierarchy code.
     * @return The result.  Never null.
     */
    private static String getUnknownHierarchyValidationErrorMessage(
            final int action,
            final String hierCode)
    {
        // Move source and add source have no case here, so they get the generic unknown hierarchy
        // message.
        switch (action)
        {
        // Related back to the SWT action/button.
        case DimensionUtils.ACTION_MOVE_TARGET :
            return Resources.Validation_Error_Move_Target_Hierarchy_unknown_fmt_txt(hierCode);
        case DimensionUtils.ACTION_ADD_TARGET :
            return Resources.Validation_Error_Add_Target_Hierarchy_unknown_fmt_txt(hierCode);
        case DimensionUtils.ACTION_DELETE_HIERARCHY :
            return Resources.Validation_Error_Delete_Hierarchy_unknown_fmt_txt(hierCode);
        case DimensionUtils.ACTION_DUPLICATE_HIERARCHY :
            return Resources.Validation_Error_Duplicate_Hierarchy_unknown_fmt_txt(hierCode);
        case DimensionUtils.ACTION_EDIT_HIERARCHY :
            return Resources.Validation_Error_Edit_Hierarchy_unknown_fmt_txt(hierCode);
        default :
            break;
        }

        // Default.
        return Resources.Validation_Error_Hierarchy_unknown_fmt_txt(hierCode);
    }


    /**
     * Utility method to retrieve the unknown Dimension message for the given action.
     *
     * @param action  The action to get the error message for.
     * @param dimCode The Dimension code.
     * @return The result.  Never null.
     */
    private static String getUnknownDimensionValidationErrorMessage(
            final int action,
            final String dimCode)
    {
        // Default.
        return Resources.Validation_Error_Dimension_unknown_fmt_txt(dimCode);
    }


    /**
     * Utility method to retrieve the unknown DimensionType message for the given action.
     *
     * @param action     The action to get the error message for.
     * @param dimTypeCode The DimensionType code.
     * @return The result.  Never null.
     */
    private static String getUnknownDimensionTypeValidationErrorMessage(
            final int action,
            final String dimTypeCode)
    {
        // This mirrors the no-longer-exists mapping for dimension types. Unlisted actions fall
        // back to the generic dimension type text.
        switch (action)
        {
        // Related back to the SWT action/button.
        case DimensionUtils.ACTION_DELETE_DIMENSION_TYPE :
            return Resources.Validation_Error_Delete_DimensionType_unknown_fmt_txt(dimTypeCode);
        case DimensionUtils.ACTION_NEW_DIMENSION :
            return Resources.Validation_Error_New_Dimension_DimensionType_unknown_fmt_txt(dimTypeCode);
        case DimensionUtils.ACTION_EDIT_DIMENSION_TYPE :
            return Resources.Validation_Error_Edit_DimensionType_unknown_fmt_txt(dimTypeCode);
        default :
            break;
        }

        // Default.
        return Resources.Validation_Error_DimensionType_unknown_fmt_txt(dimTypeCode);
    }
}
