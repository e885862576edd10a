/*
 * Builds the table column definitions that metadata panes use to show OLAP entities and members.
 * Each column pairs a string id with a label and a transform from the row object to a cell value,
 * and some columns add a comparator and filter choices. getColumnInfo is the single factory that
 * turns a column id constant into a fresh column; the add helpers call it to assemble lists, and
 * updateDimensionTypeColumns fits a list to a dimension type by adding columns for that type and
 * dropping ones the type does not allow. The public getters build lists as default, member,
 * developer, type-specific and then custom-property columns, and most pass the result to
 * ColumnInfoSerializer under a key derived from the dimension type. A static map caches some of
 * the assembled lists under that same key.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.app.util.CompositeInputOutputTransform;
import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoOwnerInterface;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoUtil;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.util.FilterColumnInfo;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToDescriptionTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToDimensionTypeTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToIDTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToNameTransform;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.core.BalanceType;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.core.ExchangeRateType;
import com.ralnoro.solutions.rcp.dimensions.core.IntercompanyType;
import com.ralnoro.solutions.rcp.dimensions.core.ReportingEntityType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinancialDataView;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.ColumnInfoSerializer;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DeveloperUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInputOutputInterface;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Holds only static members. The id constants below are the values getColumnInfo recognises and
 * the ids that ColumnInfoUtil.getColumnInfoByID is asked to find in assembled lists.
 */
public class MetadataColumns
{

    /**
     * This prefix is used to group all the metadata column related properties.
     */
    public static final String METADATA_COLUMNS_PREFIX = "metadata.column.";

    /**
     * Per-dimension prefixes nest under METADATA_COLUMNS_PREFIX, so ACCOUNT_TYPE_COLUMN evaluates
     * to "metadata.column.account.type" and TIME_START_DATE to "metadata.column.time.startDate".
     * Every id here is a compile-time constant, which matters for the reference comparison in
     * getColumnInfo.
     */
    public static final String ACCOUNT_PREFIX = METADATA_COLUMNS_PREFIX + "account.";
    public static final String ORG_PREFIX = METADATA_COLUMNS_PREFIX + "org.";
    public static final String TIME_PREFIX = METADATA_COLUMNS_PREFIX + "time.";
    public static final String ADJ_TYPE_PREFIX = METADATA_COLUMNS_PREFIX
                                                 + "adjType.";
    public static final String ID_COLUMN = METADATA_COLUMNS_PREFIX + "id";
    public static final String CODE_COLUMN = METADATA_COLUMNS_PREFIX + "code";

    public static final String NAME_COLUMN = METADATA_COLUMNS_PREFIX + "name";
    public static final String DESCRIPTION_COLUMN = METADATA_COLUMNS_PREFIX
                                                    + "description";
    public static final String DIMENSION_TYPE_COLUMN = METADATA_COLUMNS_PREFIX
                                                       + "dimType";
    public static final String FORMULA_TYPE_COLUMN = METADATA_COLUMNS_PREFIX
                                                     + "formulaType";
    public static final String FORMULA_COUNT_COLUMN = METADATA_COLUMNS_PREFIX
                                                      + "formulaCount";

    public static final String ADDITIVE_MEMBER_COLUMN = METADATA_COLUMNS_PREFIX
                                                        + "additiveMember";
    public static final String ACCOUNT_TYPE_COLUMN = ACCOUNT_PREFIX + "type";
    public static final String ACCOUNT_BALANCE_TYPE_COLUMN = ACCOUNT_PREFIX
                                                             + "balancetype";
    public static final String ACCOUNT_INTERCOMPANY_COLUMN = ACCOUNT_PREFIX
                                                             + "intercompany";
    public static final String ACCOUNT_EXCHANGE_RATE_TYPE_COLUMN = ACCOUNT_PREFIX
                                                                   + "exchangeratetype.primary";
    public static final String ORG_REPORTING_ENTITY = ORG_PREFIX
                                                      + "reportingentity";
    public static final String ORG_FUNCTIONAL_CURRENCY = ORG_PREFIX + "bor.currency";

    public static final String TIME_PERIOD_TYPE = TIME_PREFIX + "periodType";
    public static final String TIME_START_DATE = TIME_PREFIX + "startDate";
    public static final String TIME_END_DATE = TIME_PREFIX + "endDate";
    public static final String IN_HIERARCHY = METADATA_COLUMNS_PREFIX
                                              + "inHierarchy";

    /**
     * Caches assembled column lists, keyed by a type string such as "DimensionTypesPane" or
     * "MembersEditor.Members.Account". It stays null until putColumnsInCache first stores a list,
     * and there is no synchronization around its lazy creation or its updates.
     */
    private static Map _columnInfoLists;

    /**
     * Builds a new column object on each call, so callers can change visibility or required flags
     * on the result without affecting other lists. Ids are matched with ==, not equals, so the
     * argument must be one of these constants or an interned string with the same text. An equal
     * string built at runtime ends at the IllegalArgumentException. The inline transforms below
     * all return null for any object that is not a MemberInterface.
     */
    public static ColumnInfo getColumnInfo(String colId)
    {
        if (colId == ID_COLUMN)
        {
            ColumnInfo cInfo = new ColumnInfo(ID_COLUMN,
                                 Resources.getColumnMetadataEntityIdLabelTxt(),
                                 MetadataEntityInterface.class,
                                 MetadataEntityToIDTransform.getInstance(),
                                 MetadataEntityComparator.ID_COMPARATOR);
            // Only the code column below is marked as the tree column, so the id column never
            // takes that role even when it is shown.
            cInfo.setPreferredWidth(100);
            cInfo.setTreeColumn(false);
            return cInfo;
        }
        if (colId == CODE_COLUMN)
        {
            ColumnInfo cInfo = new ColumnInfo(CODE_COLUMN,
                    Resources.getColumnMetadataEntityCodeLabelTxt(),
                    MetadataEntityInterface.class,
                    MetadataEntityToCodeTransform.getInstance(),
                    MetadataEntityComparator.CODE_COMPARATOR);
            cInfo.setPreferredWidth(100);
            cInfo.setTreeColumn(true);
            return cInfo;
        }
        if (colId == NAME_COLUMN)
        {
            ColumnInfo cInfo = new ColumnInfo(NAME_COLUMN,
                    Resources.getColumnMetadataEntityNameLabelTxt(),
                    MetadataEntityInterface.class,
                    MetadataEntityToNameTransform.getInstance(),
                    MetadataEntityComparator.NAME_COMPARATOR);
            cInfo.setPreferredWidth(100);
            return cInfo;
        }
        if (colId == DESCRIPTION_COLUMN)
        {
            ColumnInfo cInfo = new ColumnInfo(DESCRIPTION_COLUMN,
                    Resources.getColumnMetadataEntityDescriptionLabelTxt(),
                    MetadataEntityInterface.class,
                    MetadataEntityToDescriptionTransform.getInstance(),
                    MetadataEntityComparator.DESCRIPTION_COMPARATOR);
            cInfo.setPreferredWidth(200);
            return cInfo;
        }
        if (colId == DIMENSION_TYPE_COLUMN)
        {
            ColumnInfo cInfo = new ColumnInfo(DIMENSION_TYPE_COLUMN,
                                 Resources.getColumnDimensionTypeLabelTxt(),
                                 MetadataEntityInterface.class,
                                 MetadataEntityToDimensionTypeTransform.getInstance());
            cInfo.setPreferredWidth(100);
            return cInfo;
        }
        if (colId == FORMULA_TYPE_COLUMN)
        {
            ColumnInfo cInfo = new ColumnInfo(FORMULA_TYPE_COLUMN,
                                 Resources.getColumnFormulaTypeHeaderTitle(),
                                 String.class,
                                 MemberToFormulaTypeTransform.getInstance());
            cInfo.setPreferredWidth(100);
            return cInfo;
        }
        if (colId == FORMULA_COUNT_COLUMN)
        {
            ColumnInfo cInfo = new ColumnInfo(FORMULA_COUNT_COLUMN,
                    Resources.getColumnFormulaCountHeaderTitle(),
                    Integer.class,
                    new TransformInterface()
                    {
                        public Object transform (Object o)
                            throws TransformException
                        {
                            if (o instanceof MemberInterface)
                            {
                                MemberInterface member = (MemberInterface)o;
                                try
                                {
                                    FormulaTargetDTO [] targets =
                                                            OLAPUtilities.getFormulaTargets (member);
                                    // A null or empty target array yields null rather than 0, so a
                                    // member without formulas shows a blank cell and one with
                                    // three targets shows 3.
                                    if ( (targets != null) && (targets.length > 0))
                                    {
                                        return new Integer (targets.length);
                                    }
                                }
                                catch (OLAPException ex)
                                {
                                    // The OLAPException is logged at warn level and swallowed, so
                                    // the cell falls through to null instead of the exception
                                    // leaving transform.
                                    Logger.getLogger(MetadataColumns.class).warn ("Unable to get the formulas for member: " + member, ex);
                                }
                            }
                            return null;
                        }
                    });
            cInfo.setPreferredWidth(100);
            return cInfo;
        }
        if (colId == ADDITIVE_MEMBER_COLUMN)
        {
            // InOutTransform declares MemberInterface as input and String as output. The cell
            // holds the localized yes or no text from Resources, chosen by
            // MemberHelper.isAdditive.
            ColumnInfo cInfo = new ColumnInfo(ADDITIVE_MEMBER_COLUMN,
                                 Resources.getColumnMemberAdditiveLabelTxt(),
                                 MetadataEntityInterface.class,
                                 new InOutTransform(MemberInterface.class, String.class)
                                 {
                                     public Object transform(Object o) throws TransformException
                                     {
                                         if (o instanceof MemberInterface)
                                         {
                                             try
                                             {
                                                 MemberInterface member = (MemberInterface) o;
                                                 boolean additive = MemberHelper.isAdditive(member);
                                                 return additive ? Resources.getYesTxt() : Resources.getNoTxt();
                                             }
                                             catch (OLAPException ex)
                                             {
                                                 // A read failure is logged and the cell is left
                                                 // null, the same pattern the account, balance and
                                                 // intercompany columns follow.
                                                 DimensionsCoreActivator.logWarning (getClass(), "An error occurred while getting the additive property for a member.", ex);
                                             }
                                         }
                                         return null;
                                     }
                                 });
            cInfo.setPreferredWidth(100);
            return cInfo;
        }
        if (colId == ACCOUNT_TYPE_COLUMN)
        {
            // The AccountType returned for the member is the cell value itself. Every AccountType
            // constant becomes a filter choice through toFilterArray, the label passed to
            // setAllValue serves as the "all" entry, and AbstractEnumComparator sorts by that enum
            // value.
            FilterColumnInfo cInfo = new FilterColumnInfo(ACCOUNT_TYPE_COLUMN,
                            Resources.getColumnAccountTypeLabelTxt(),
                            MetadataEntityInterface.class,
                            new InOutTransform(MemberInterface.class, AccountType.class)
                            {
                                public Object transform(Object o) throws TransformException
                                {
                                    if (o instanceof MemberInterface)
                                    {
                                        try
                                        {
                                            MemberInterface member = (MemberInterface) o;
                                            AccountType accType = AccountType.getAccountType (member);
                                            return accType;
                                        }
                                        catch (OLAPException ex)
                                        {
                                            DimensionsCoreActivator.logWarning (getClass(), "An error occurred while getting the account type for a member.", ex);
                                        }
                                    }
                                    return null;
                                }
                            });
            cInfo.setPreferredWidth(100);
            cInfo.setAllValue(Resources.getColumnAccountTypeFilterAllValueTxt());
            // toFilterArray casts each AccountType constant to FilterInterface, so the enum must
            // implement that interface or building this column throws ClassCastException.
            cInfo.setFilters (toFilterArray(AccountType.values()));
            cInfo.setComparator (new AbstractEnumComparator());
            return cInfo;
        }
        if (colId == ACCOUNT_BALANCE_TYPE_COLUMN)
        {
            // Same layout as the account type column, with BalanceType supplying both the cell
            // value and the filter choices.
            FilterColumnInfo cInfo = new FilterColumnInfo(ACCOUNT_BALANCE_TYPE_COLUMN,
                            Resources.getColumnAccountBalanceTypeLabelTxt(),
                            MetadataEntityInterface.class,
                            new InOutTransform(MemberInterface.class, BalanceType.class)
                            {
                                public Object transform(Object o) throws TransformException
                                {
                                    if (o instanceof MemberInterface)
                                    {
                                        try
                                        {
                                            MemberInterface member = (MemberInterface) o;
                                            BalanceType balType = BalanceType.getBalanceType (member);
                                            return balType;
                                        }
                                        catch (OLAPException ex)
                                        {
                                            DimensionsCoreActivator.logWarning (getClass(), "An error occurred while getting the balance type for a member.", ex);
                                        }
                                    }
                                    return null;
                                }
                            });
            cInfo.setPreferredWidth(100);
            cInfo.setAllValue(Resources.getColumnAccountBalanceTypeFilterAllValueTxt());
            cInfo.setFilters (toFilterArray(BalanceType.values()));
            cInfo.setComparator (new AbstractEnumComparator());
            return cInfo;
        }
        if (colId == ACCOUNT_INTERCOMPANY_COLUMN)
        {
            // Same layout again, with IntercompanyType supplying the cell value and the filter
            // choices.
            FilterColumnInfo cInfo = new FilterColumnInfo(ACCOUNT_INTERCOMPANY_COLUMN,
                            Resources.getColumnAccountIntercompanyLabelTxt(),
                            MetadataEntityInterface.class,
                            new InOutTransform(MemberInterface.class, IntercompanyType.class)
                            {
                                public Object transform(Object o) throws TransformException
                                {
                                    if (o instanceof MemberInterface)
                                    {
                                        try
                                        {
                                            MemberInterface member = (MemberInterface) o;
                                            IntercompanyType icType = IntercompanyType.getIntercompanyType (member);
                                            return icType;
                                        }
                                        catch (OLAPException ex)
                                        {
                                            DimensionsCoreActivator.logWarning (getClass(), "An error occurred while getting the intercompany type for a member.", ex);
                                        }
                                    }
                                    return null;
                                }
                            });
            cInfo.setPreferredWidth(100);
            cInfo.setAllValue(Resources.getColumnAccountIntercompanyFilterAllValueTxt());
            cInfo.setFilters (toFilterArray(IntercompanyType.values()));
            cInfo.setComparator (new AbstractEnumComparator());
            return cInfo;
        }
        if ( colId == ACCOUNT_EXCHANGE_RATE_TYPE_COLUMN )
        {
            // Unlike the three account filter columns above, this one passes
            // ExchangeRateType.class as the column class, uses the shared
            // MemberToExchangeRateTypeTransform instance and sets no comparator.
            FilterColumnInfo cInfo = new FilterColumnInfo(ACCOUNT_EXCHANGE_RATE_TYPE_COLUMN,
                            Resources.getColumnAccountExchangeRateTypeLabelTxt(),
                            ExchangeRateType.class,
                            MemberToExchangeRateTypeTransform.getInstance ());
            cInfo.setPreferredWidth(100);
            cInfo.setAllValue (Resources.getColumnAccountExchangeRateTypeFilterAllValueTxt ());
            cInfo.setFilters (toFilterArray(ExchangeRateType.values()));
            
            return cInfo;
        }
        if (colId == ORG_REPORTING_ENTITY)
        {
            // The reporting entity column uses a shared transform instance, and every
            // ReportingEntityType constant becomes a filter choice.
            FilterColumnInfo cInfo = new FilterColumnInfo(ORG_REPORTING_ENTITY,
                            Resources.getColumnOrgReportingEntityLabelTxt(),
                            MetadataEntityInterface.class,
                            MemberToReportingEntityTypeTransform.getInstance()
                                                                                );
            cInfo.setPreferredWidth(100);
            cInfo.setAllValue(Resources.getColumnOrgReportingEntityFilterAllValueTxt());
            cInfo.setFilters(toFilterArray(ReportingEntityType.values()));
            cInfo.setComparator (new AbstractEnumComparator());
            return cInfo;
        }
        if (colId == ORG_FUNCTIONAL_CURRENCY)
        {
            // CompositeInputOutputTransform pairs two transforms. The inner one maps a member to
            // its functional currency through DimensionCoreUtils, and
            // MetadataEntityToCodeTransform turns a metadata entity into its code. The inner
            // transform declares MemberInterface as both its input and its output class.
            ColumnInfo cInfo = new ColumnInfo(ORG_FUNCTIONAL_CURRENCY,
                Resources.getColumnOrgFunctionalCurrencyLabelTxt(),
                MetadataEntityInterface.class,
                new CompositeInputOutputTransform( new TransformInputOutputInterface ()
                {
                    public Object transform (Object o)
                        throws TransformException
                    {
                        if (o instanceof MemberInterface)
                        {
                            MemberInterface member = (MemberInterface)o;
                            try
                            {
                                return DimensionCoreUtils.getFunctionalCurrency (member);
                            } catch ( OLAPException ex )
                            {
                                DimensionsCoreActivator.logWarning (this, "An error occurred while getting the account type for a member.");
                            }
                        }
                        return null;
                    }

                    public Class getInputClass ()
                    {
                        return MemberInterface.class;
                    }

                    public Class getOutputClass ()
                    {
                        return MemberInterface.class;
                    }

                }, MetadataEntityToCodeTransform.getInstance() ));
            cInfo.setPreferredWidth(100);
            return cInfo;
        }
        if (colId == TIME_PERIOD_TYPE)
        {
            // Shows the label of the member's PeriodTypeName. A member with no period type, or one
            // whose lookup fails, shows null. Although this is a FilterColumnInfo, no filters,
            // all-value or comparator are set on it here.
            FilterColumnInfo cInfo = new FilterColumnInfo(TIME_PERIOD_TYPE,
                            Resources.getColumnTimePeriodTypeNameLabelTxt(),
                            MetadataEntityInterface.class,
                            new InOutTransform(MemberInterface.class, String.class)
                            {
                                public Object transform (Object o)
                                    throws TransformException
                                {
                                    if (o instanceof MemberInterface)
                                    {
                                        try
                                        {
                                            MemberInterface member = (MemberInterface)o;
                                            PeriodTypeName periodType = TimeMemberProperties.getPeriodType (member);
                                            return (periodType != null) ? periodType.getLabel () : null;
                                        }
                                        catch (OLAPException ex)
                                        {
                                            DimensionsCoreActivator.logWarning (getClass(), "An error occurred while getting the period type for a member.", ex);
                                        }
                                    }
                                    return null;
                                }

                            });
            cInfo.setPreferredWidth(100);
            return cInfo;
        }
        if (colId == TIME_START_DATE)
        {
            // The start and end date columns share MemberToDateTransform and pick the bound
            // through its two factory instances.
            ColumnInfo cInfo = new ColumnInfo(TIME_START_DATE,
                                            Resources.getColumnTimeStartDateLabelTxt(),
                                            MetadataEntityInterface.class,
                                            MemberToDateTransform.getStartDateInstance ()
                                            );
            cInfo.setPreferredWidth(100);
            return cInfo;
        }
        if (colId == TIME_END_DATE)
        {
            ColumnInfo cInfo = new ColumnInfo(TIME_END_DATE,
                                            Resources.getColumnTimeEndDateLabelTxt(),
                                            MetadataEntityInterface.class,
                                            MemberToDateTransform.getEndDateInstance ()
                                            );
            cInfo.setPreferredWidth(100);
            return cInfo;
        }
        if (colId == IN_HIERARCHY)
        {
            // Reports as yes or no text whether a member is in at least one hierarchy. A null or
            // empty hierarchy array gives the no text, and any other array gives the yes text.
            TransformInputOutputInterface transform = new TransformInputOutputInterface ()
            {
                public Class getInputClass ()
                {
                    return MetadataEntityInterface.class;
                }

                public Class getOutputClass ()
                {
                    return String.class;
                }

                public Object transform (Object o)
                    throws TransformException
                {
                    if (o instanceof MemberInterface)
                    {
                        try
                        {
                            HierarchyInterface [] hiers =
                                                    OLAPUtilities.getHierarchies ((MemberInterface)o);
                            if ((hiers == null) || (hiers.length == 0))
                            {
                                return Resources.getNoTxt ();
                            }

                            return Resources.getYesTxt ();
                        }
                        catch (OLAPException ex)
                        {
                            // Unlike the other columns, a failed lookup is not logged and
                            // swallowed here. The OLAPException becomes the cause of a
                            // TransformException, which is thrown to the caller of transform.
                            TransformException tex = new TransformException ();
                            tex.initCause (ex);
                            throw tex;
                        }
                    }
                    return null;
                }
            };
            ColumnInfo cInfo = new ColumnInfo (IN_HIERARCHY,
                                               Resources.getColumnMemberInHierarchyLabelTxt(),
                                               String.class,
                                               transform
                                               );
            // Hidden by default. Of the list builders here, only getMembersEditorMembersColumns
            // adds this column.
            cInfo.setVisible (false);
            return cInfo;
        }
        // Reached for any id not matched above, including null and any equal but non-identical
        // string.
        throw new IllegalArgumentException( "Unknown column info id: " + colId );
    }


    /**
     * Restores the column state for the given ownerPane
     * @param dimType the DimensionType of the DimensionPane
     * @param owner
     */
    public static void restoreColumnState(DimensionType dimType, ColumnInfoOwnerInterface owner)
    {
        // The type key selects which saved column state is loaded, so dimension types that map to
        // the same key, such as organization and trader, share one saved layout.
        String type = getType(dimType);
        ColumnInfoSerializer.loadColumnState(type, owner);
    }


    /**
     * Restores the column state for the given ownerPane
     * @param dim the Dimension
     * @param owner
     */
    public static void restoreColumnState(DimensionInterface dim, ColumnInfoOwnerInterface owner)
    {
        // Resolves the dimension's type first and then delegates, so this loads the same state as
        // the DimensionType overload.
        restoreColumnState(OLAPUtilities.getDimensionType(dim), owner);
    }


    /**
     * Maps a dimension type to the key used for column-state serialization and the cache. The
     * checks run in order, so a type that answers true to several predicates takes the first
     * match. Currency and to-currency share "Currency", and organization and trader share
     * "Organization". Any other type gets "Unknown." plus its name with every '=' replaced by '_',
     * so a name "A=B" yields "Unknown.A_B".
     */
    private static String getType(DimensionType dimType)
    {
        String type;

        if (dimType.isAccount())
        {
            type = "Account";
        }
        else if (dimType.isAnalysis())
        {
            type = "Analysis";
        }
        else if (dimType.isCurrency() || dimType.isToCurrency())
        {
            type = "Currency";
        }
        else if (dimType.isOrganization() || dimType.isTrader())
        {
            type = "Organization";
        }
        else if (dimType.isRateType())
        {
            type = "RateType";
        }
        else if (dimType.isSource())
        {
            type = "Source";
        }
        else if (dimType.isTime())
        {
            type = "Time";
        }
        else
        {
            String code = dimType.getName();
            code = code.replace('=', '_');
            type = "Unknown." + code;
        }
        return type;
    }

    /**
     * Removes the column that getColumnInfoByID finds for the id. A missing id is a no-op, which
     * lets updateDimensionTypeColumns remove columns that were never added.
     */
    private final static void removeColumnInfo(String colId, List columns)
    {
        ColumnInfo cInfo = ColumnInfoUtil.getColumnInfoByID(colId, columns);
        if (cInfo != null)
        {
            columns.remove(cInfo);
        }
    }

    /**
     * Builds a hidden, optional column for a custom member property. The id is prefixed with this
     * class's fully qualified name, so a property called "code" gets
     * "com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns.code". That id cannot
     * clash with the "metadata.column." ids.
     */
    private static ColumnInfo newColumnInfo( PropertyInterface property )
            throws OLAPException
    {
        String propertyName = property.getName();
        String propertyID = MetadataColumns.class.getName() + "." + propertyName;
        // The property name serves both as the id suffix and as the header label, so the header
        // shows the raw name rather than a text from Resources.
        ColumnInfo colInfo = new ColumnInfo( propertyID, propertyName );
        // Optional and hidden, so a custom property column appears only once it is made visible.
        colInfo.setRequired(false);
        colInfo.setVisible(false);

        // Each column gets its own transform bound to the property name, so one transform class
        // serves every custom property.
        colInfo.setTransform(new MC_CustomMemberPropertyValueTransform( propertyName ) );

        return colInfo;
    }

    /**
     * Adds two columns only when DeveloperUtils.isDeveloperMode() returns true: the id column made
     * visible, and a column showing System.identityHashCode of each row object, which tells
     * separate Java objects apart even when they describe the same entity. Outside developer mode
     * the list is left unchanged.
     */
    private static void addDevColumns(List list)
    {
        if (DeveloperUtils.isDeveloperMode())
        {
            ColumnInfo cInfo = getColumnInfo(ID_COLUMN);
            // getColumnInfo sets no visibility on the id column, so it is forced visible here for
            // developer mode.
            cInfo.setVisible(true);
            list.add(cInfo);

            TransformInputOutputInterface transform = new TransformInputOutputInterface ()
            {
                public Class getInputClass ()
                {
                    return MetadataEntityInterface.class;
                }

                public Class getOutputClass ()
                {
                    return String.class;
                }

                public Object transform (Object o)
                    throws TransformException
                {
                    return String.valueOf (System.identityHashCode(o));
                }
            };
            // This id is a literal rather than one of the constants, so getColumnInfo does not
            // know it, and its label is fixed text rather than a text from Resources.
            cInfo = new ColumnInfo( "metadata.column.dev.ihc", "Identity Hashcode", MetadataEntityInterface.class, transform);
            list.add(cInfo);
        }
    }

    /**
     * Appends code, name and description in that order, which puts them first in every list built
     * here. It returns the same list so calls can be chained. Within this method code is the only
     * required column and is marked not value-transformed; name starts hidden and description
     * visible. configureL18nTransforms relies on name and description being present.
     */
    private final static List addDefaultColumns(List columns)
    {
        ColumnInfo cInfo = getColumnInfo(CODE_COLUMN);
        cInfo.setVisible(true);
        cInfo.setRequired(true);
        cInfo.setValueTransformed( false );
        columns.add(cInfo);

        cInfo = getColumnInfo(NAME_COLUMN);
        cInfo.setVisible(false);
        columns.add(cInfo);

        cInfo = getColumnInfo(DESCRIPTION_COLUMN);
        cInfo.setVisible(true);
        columns.add(cInfo);
        return columns;
    }

    /**
     * Appends the formula count and additive columns, both hidden. updateDimensionTypeColumns may
     * later remove either one, so callers that skip that step keep both.
     */
    private final static List addDefaultMemberColumns(List columns)
    {
        ColumnInfo cInfo = getColumnInfo(FORMULA_COUNT_COLUMN);
        cInfo.setVisible(false);
        columns.add(cInfo);

        cInfo = getColumnInfo(ADDITIVE_MEMBER_COLUMN);
        cInfo.setVisible(false);
        columns.add(cInfo);
        return columns;
    }

    /**
     * Appends the account columns: formula type and account type visible; balance type,
     * intercompany and exchange rate type hidden. getSourceAccountsEditorColumns also appends
     * these directly to the generic default list.
     */
    private final static List addAccountColumns(List columns)
    {
        ColumnInfo cInfo = getColumnInfo(FORMULA_TYPE_COLUMN);
        cInfo.setVisible(true);
        columns.add(cInfo);

        cInfo = getColumnInfo(ACCOUNT_TYPE_COLUMN);
        cInfo.setVisible(true);
        columns.add(cInfo);

        cInfo = getColumnInfo(ACCOUNT_BALANCE_TYPE_COLUMN);
        cInfo.setVisible (false);
        columns.add(cInfo);

        cInfo = getColumnInfo(ACCOUNT_INTERCOMPANY_COLUMN);
        cInfo.setVisible (false);
        columns.add(cInfo);

        cInfo = getColumnInfo( ACCOUNT_EXCHANGE_RATE_TYPE_COLUMN );
        cInfo.setVisible( false );
        columns.add( cInfo );

        return columns;
    }

    /**
     * Appends reporting entity, visible, and functional currency, hidden.
     * updateDimensionTypeColumns uses this for both organization and trader dimensions.
     */
    private final static List addOrgColumns(List columns)
    {
        ColumnInfo cInfo = getColumnInfo(ORG_REPORTING_ENTITY);
        cInfo.setVisible(true);
        columns.add(cInfo);

        cInfo = getColumnInfo (ORG_FUNCTIONAL_CURRENCY);
        cInfo.setVisible (false);
        columns.add(cInfo);

        return columns;
    }

    /**
     * Appends period type, start date and end date, all visible.
     */
    private final static List addTimeColumns(List columns)
    {
        ColumnInfo cInfo = getColumnInfo (TIME_PERIOD_TYPE);
        cInfo.setVisible (true);
        columns.add(cInfo);

        cInfo = getColumnInfo (TIME_START_DATE);
        cInfo.setVisible (true);
        columns.add(cInfo);

        cInfo = getColumnInfo (TIME_END_DATE);
        cInfo.setVisible (true);
        columns.add(cInfo);

        return columns;
    }

    /**
     * Must run after the default and member columns are in the list. It first appends the columns
     * for the type (account, organization or trader, or time; other types get none). It then
     * removes the additive column when the current FinancialDataView does not allow a rollup
     * property for the type, and the formula count column when DimensionCoreUtils reports that
     * formulas are not allowed.
     */
    private final static List updateDimensionTypeColumns(DimensionType dimType,
                                                         List columns)
    {
        if (dimType.isAccount())
        {
            addAccountColumns(columns);
        }
        else if (dimType.isOrganization() || dimType.isTrader())
        {
            addOrgColumns(columns);
        }
        else if (dimType.isTime())
        {
            addTimeColumns(columns);
        }
    
        // The data view is read when the list is built, so the result reflects whichever view
        // DimensionsMode holds at that moment.
        FinancialDataView dataView = DimensionsMode.getInstance().getDataView ();
        if (!dataView.isRollupPropertyAllowed (dimType))
        {
            removeColumnInfo(ADDITIVE_MEMBER_COLUMN, columns);
        }
    
        if (!DimensionCoreUtils.getFormulasAllowed (dimType))
        {
            removeColumnInfo (FORMULA_COUNT_COLUMN, columns);
        }
    
        return columns;
    }

    /**
     * Takes Object so that any enum values() array can be passed. The argument must be an Object
     * array whose elements all implement FilterInterface, otherwise a ClassCastException is
     * thrown. An empty array yields an empty filter array.
     */
    private final static FilterInterface [] toFilterArray (Object object)
    {
        Object [] objArray = (Object [])object;
        FilterInterface [] filterArray = new FilterInterface[ objArray.length ];
        int cnt = objArray.length;
        for( int i=0; i<cnt; i++ )
        {
            filterArray[ i ] = (FilterInterface)objArray[ i ];
        }
        return filterArray;
    }

    /**
     * Shorthand for the overload below with member columns included.
     */
    public static List getDefaultColumns() {
        return getDefaultColumns(true);
    }

    /**
     * Returns a ListModel with the default MetadataEntity columns.
     * @return List
     */
    public static List getDefaultColumns(boolean includeMemberColumns)
    {
        // The list is neither cached nor registered with ColumnInfoSerializer and has no
        // dimension-type columns. Passing false leaves out the formula count and additive columns.
        DefaultListModel list = new DefaultListModel();
        addDefaultColumns(list);
        if (includeMemberColumns)
            addDefaultMemberColumns(list);
        addDevColumns(list);

        return list;
    }

    /**
     * Builds the list fitted to the type, appends a hidden column for each custom member property
     * of this dimension, and only then enables serialization, so the state saved under the type
     * key also covers the custom columns. The cast holds because _getDefaultColumns always builds
     * a DefaultListModel.
     */
    public static List getDefaultColumns(DimensionInterface dimension)
    {
        DimensionType dimType = OLAPUtilities.getDimensionType(dimension);
        String type = getType(dimType);
        List columns = _getDefaultColumns(dimType);
        addCustomMemberPropertyColumns( dimension, columns );
        ColumnInfoSerializer.enableColumnStateSerialization(type,
                (DefaultListModel) columns);
        return columns;
    }

    /**
     * Same as the dimension overload, but without custom property columns.
     */
    public static List getDefaultColumns(DimensionType dimType)
    {
        String type = getType(dimType);
        List columns = _getDefaultColumns(dimType);
        ColumnInfoSerializer.enableColumnStateSerialization(type,
                (DefaultListModel) columns);
        return columns;
    }

    /**
     * Shared builder: default, member and developer columns, then updateDimensionTypeColumns. It
     * returns a new DefaultListModel on every call and does not cache it.
     */
    private static List _getDefaultColumns(DimensionType dimType)
    {
        List columns = new DefaultListModel();
        addDefaultColumns(columns);
        addDefaultMemberColumns(columns);
        addDevColumns(columns);
        updateDimensionTypeColumns(dimType, columns);
        return columns;
    }

    /**
     * Chooses the list by the entity's kind. A DimensionType gets the cached dimension-types list,
     * a cube gets the generic default columns, and any other entity is resolved to its dimension
     * type and gets the list fitted to that type, without custom property columns.
     */
    public static List getDefaultColumns(MetadataEntityInterface entity)
    {
        List columns = null;
        if (entity instanceof DimensionType)
        {
            return getDefaultDimensionTypeColumns();
        }
        else if (entity instanceof CubeInterface)
        {
            return getDefaultColumns();
        }
        else
        {
            DimensionType dimType = OLAPUtilities.getDimensionType(entity);
            columns = getDefaultColumns(dimType);
        }
        return columns;
    }

    /**
     * Appends one column per custom property in the collection's iteration order; a null or empty
     * collection adds nothing. An OLAPException from the lookup or from building any column is
     * logged and ends the loop, and columns added before the failure stay in the list.
     */
    private static void addCustomMemberPropertyColumns(DimensionInterface dimension, List columns)
    {
        Collection customProperties = null;
        try
        {
            customProperties = PropertyUtilities.getCustomProperties(dimension);
            if (customProperties != null && !customProperties.isEmpty())
            {
                Iterator iterator = customProperties.iterator();
                while (iterator.hasNext())
                {
                    PropertyInterface property = (PropertyInterface) iterator
                            .next();
                    columns.add(newColumnInfo(property));
                }
            }
        }
        catch (OLAPException ex)
        {
            Logger
                    .getLogger(MetadataColumns.class)
                    .warn(
                            "An error occurred while retrieving member properties.",
                            ex);
        }
    }

    public static List getDefaultDimensionTypeColumns()
    {
        // The dimension-types pane uses the fixed key "DimensionTypesPane" for both the cache and
        // serialization.
        String type = "DimensionTypesPane";
        return getDefaultDimensionTypeColumns(type);
    }

    private static List getDefaultDimensionTypeColumns(String type)
    {
        // Every caller after the first gets the same list instance and sees any change made to it.
        // Serialization is enabled only when the list is first built, and the list holds default
        // and developer columns but no member columns.
        List columns = getColumnsFromCache(type);
        if (columns != null)
        {
            return columns;
        }

        DefaultListModel list = new DefaultListModel();
        addDefaultColumns(list);
        addDevColumns(list);
        putColumnsInCache(type, list);
        ColumnInfoSerializer.enableColumnStateSerialization(type, list);

        return list;
    }

    /**
     * Builds the columns for the members editor's member table under a key such as
     * "MembersEditor.Members.Account". A new list is built on every call and replaces any cached
     * entry for that key, because nothing here reads the cache.
     */
    public static List getMembersEditorMembersColumns(
            DimensionInterface dimension)
    {
        DimensionType dimType = OLAPUtilities.getDimensionType(dimension);
        String type = "MembersEditor.Members." + getType(dimType);
        List columns = new DefaultListModel();
        addDefaultColumns(columns);
        // Must follow addDefaultColumns. configureL18nTransforms looks up the name and description
        // columns by id and uses the results without a null check.
        configureL18nTransforms (columns);
        addDefaultMemberColumns(columns);
        addDevColumns(columns);

        updateDimensionTypeColumns(dimType, columns);

        // in hierarchy column
        columns.add(getColumnInfo(IN_HIERARCHY));
        // Custom property columns go last, after the in-hierarchy column.
        addCustomMemberPropertyColumns(dimension, columns);

        putColumnsInCache(type, columns);

        // enable modifications to be written out
        ColumnInfoSerializer.enableColumnStateSerialization(type,
                (DefaultListModel) columns);


        return columns;
    }

    /**
     * Same assembly as the member table but without the in-hierarchy column, under a key such as
     * "MembersEditor.Hierarchies.Time". The separate keys let the two tables save different column
     * states for one dimension type.
     */
    public static List getMembersEditorHierarchiesColumns(
            DimensionInterface dimension)
    {
        DimensionType dimType = OLAPUtilities.getDimensionType(dimension);
        String type = "MembersEditor.Hierarchies." + getType(dimType);
        List columns = new DefaultListModel();
        addDefaultColumns(columns);
        configureL18nTransforms (columns);
        addDefaultMemberColumns(columns);
        addDevColumns(columns);

        updateDimensionTypeColumns(dimType, columns);

        addCustomMemberPropertyColumns(dimension, columns);

        putColumnsInCache(type, columns);
        ColumnInfoSerializer.enableColumnStateSerialization(type,
                (DefaultListModel) columns);

        return columns;
    }
    
    /**
     * Switches the name column to the current-locale name transform and comparator, and the
     * description column to the current-locale description transform. The description comparator
     * set by getColumnInfo stays in place.
     */
    private static void configureL18nTransforms (List list)
    {
        ColumnInfo ci = ColumnInfoUtil.getColumnInfoByID(NAME_COLUMN, list);
        ci.setTransform (MetadataEntityToCurrentLocaleNameTransform.getInstance ());
        ci.setComparator (MetadataEntityComparator.CURRENT_LOCALE_NAME_COMPARATOR);
        
        ci = ColumnInfoUtil.getColumnInfoByID(DESCRIPTION_COLUMN, list);
        ci.setTransform (MetadataEntityToCurrentLocaleDescriptionTransform.getInstance ());
    }

    /**
     * Generic default columns plus every account column. updateDimensionTypeColumns is not
     * applied, so the formula count and additive columns stay, and the list is neither cached nor
     * serialized.
     */
    public static List getSourceAccountsEditorColumns() {
        return addAccountColumns (getDefaultColumns ());
    }

    public static String [] getDefaultSelectableFilterColumnIDs(DimensionInterface dimension)
    {
        DimensionType dimType = OLAPUtilities.getDimensionType(dimension);
        return getDefaultMemberSelectableFilterColumnIDs(dimType);
    }

    /**
     * Returns the filter column ids offered for selection: four account ids for account
     * dimensions, or the reporting entity id for organization dimensions. Trader dimensions, which
     * get organization columns elsewhere, and every other type get null, so callers must handle a
     * null array.
     */
    public static String [] getDefaultMemberSelectableFilterColumnIDs(DimensionType dimType)
    {
        if (dimType.isAccount())
        {
            return new String [] { ACCOUNT_TYPE_COLUMN, ACCOUNT_BALANCE_TYPE_COLUMN, ACCOUNT_EXCHANGE_RATE_TYPE_COLUMN, ACCOUNT_INTERCOMPANY_COLUMN };
        }
        else
        if (dimType.isOrganization())
        {
            return new String [] { ORG_REPORTING_ENTITY };
        }
        
        return null;
    }

    public static List getMembersEditorFilterColumnModels(DimensionInterface dimension)
    {
        DimensionType dimType = OLAPUtilities.getDimensionType(dimension);
        List list = null;

        // Returns null for analysis, currency, to-currency, rate type and source dimensions. Any
        // other type gets a list that starts with a hierarchies filter for the dimension, followed
        // by the filters for its type.
        if (dimType.isAnalysis() || dimType.isCurrency() || dimType.isToCurrency() || dimType.isRateType() || dimType.isSource())
        {
            return null;
        }
        else
        {
            list = new ArrayList();
            list.add(new HierarchiesMemberColumnModelFilter(dimension));

            // Account gets the account type, balance type and intercompany filters; organization
            // gets reporting entity plus additive; time gets period type plus additive; any
            // remaining type, trader included, gets only additive.
            if (dimType.isAccount())
            {
                list.add(new AccountTypeMemberColumnModelFilter());
                list.add(new BalanceTypeMemberColumnModelFilter());
                list.add(new IntercompanyMemberColumnModelFilter());
            }
            else if( dimType.isOrganization ())
            {
                list.add(new ReportingEntityMemberColumnModelFilter());
                list.add(new AdditiveMemberColumnModelFilter());
            }
            else if (dimType.isTime())
            {
                list.add(new PeriodTypeMemberColumnModelFilter());
                list.add(new AdditiveMemberColumnModelFilter());
            }
            else
            {
                list.add(new AdditiveMemberColumnModelFilter());
            }
        }

        return list;
    }

    public static List getSourceAccountFilterColumns()
    {
        // Same three filters as the account branch above, in a new list on each call and without
        // the hierarchies filter.
        List list = new ArrayList();
        list.add(new AccountTypeMemberColumnModelFilter());
        list.add(new BalanceTypeMemberColumnModelFilter());
        list.add(new IntercompanyMemberColumnModelFilter());
        return list;
    }


    /*
     * -----> BEGIN UTILITY METHODS <--------
     */

    private final static List getColumnsFromCache(Object key)
    {
        // Returns null when the map was never created, is empty, or lacks the key.
        if (_columnInfoLists == null || _columnInfoLists.isEmpty())
            return null;

        if (_columnInfoLists.containsKey(key))
        {
            return (List) _columnInfoLists.get(key);
        }
        return null;
    }

    private final static void putColumnsInCache(Object key, List columns)
    {
        // Creates the map on the first store. A null list removes the key instead of being stored,
        // which keeps null from getColumnsFromCache meaning the key is not cached.
        if (_columnInfoLists == null)
            _columnInfoLists = new HashMap();

        if (columns == null)
            _columnInfoLists.remove(key);
        else
            _columnInfoLists.put(key, columns);
    }

}
