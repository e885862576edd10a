/*
 * Converts legacy DetailTable metadata stored in the OMR into the current DetailTable model. The
 * public migrateFrom311 takes a TransformationStep and expects it to hold exactly one
 * ClassifierMap. It passes each classifier target table to the private overload. That overload
 * skips any table whose implementor class id is not the legacy one. Otherwise it builds a
 * DetailTable, then converts columns, option keywords and the role in that order, clears the
 * implementor and saves. The helpers share that DetailTable, reloading it from the OMR before and
 * after they change anything, so each step sees what the earlier steps wrote.
 */
package com.ralnoro.solutions.itms.models.migration;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.Index;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.Role;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.models.data.DetailTable;
import com.ralnoro.solutions.itms.models.utils.LoggerUtils;

import java.rmi.RemoteException;

/**
 * Migrates legacy 3.1.1 DetailTable metadata (columns, options and roles)
 * in the OMR to the current DetailTable model.
 */
public class DetailTableMigrator
{
    /**
     * Supplies the formatted log message text, looked up by message key.
     */
    private static PluginResourceBundle bundle = new PluginResourceBundle(
        DetailTableMigrator.class);

    /**
     * The options PropertySet is found by this exact, case-sensitive name. Its keywords hold the
     * legacy option values.
     */
    public static final String LEGACY_311_DETAIL_TABLE_OPTIONS         = "ITMSOptions";

    /**
     * Keyword names are routed by prefix with startsWith, then compared in full, ignoring case,
     * against the YES/NO or DATE/DATETIME variants.
     */
    public static final String LEGACY_311_DETAIL_TABLE_AGING           = "Aging";
    public static final String LEGACY_311_DETAIL_TABLE_AGING_YES       = "AgingYES";

    /**
     * Only the two exact variants below set a column type. Any other name with this prefix is
     * removed without writing a value.
     */
    public static final String LEGACY_311_DETAIL_TABLE_AGING_COLUMN_TYPE      = "ACType";
    public static final String LEGACY_311_DETAIL_TABLE_AGING_COLUMN_TYPE_DATE = "ACTypeDATE";
    public static final String LEGACY_311_DETAIL_TABLE_AGING_COLUMN_TYPE_DATETIME = "ACTypeDATETIME";

    /**
     * A PurgeOnLoad keyword that matches neither variant is removed and leaves the option unset.
     */
    public static final String LEGACY_311_DETAIL_TABLE_PURGE_ON_LOAD    = "PurgeOnLoad";
    public static final String LEGACY_311_DETAIL_TABLE_PURGE_ON_LOAD_NO = "PurgeOnLoadNO";
    public static final String LEGACY_311_DETAIL_TABLE_PURGE_ON_LOAD_YES= "PurgeOnLoadYES";

    /**
     * Handled like PurgeOnLoad: an unknown variant is removed without writing a value.
     */
    public static final String LEGACY_311_DETAIL_TABLE_ALLOW_OLDER_DATA     = "AllowOlderData";
    public static final String LEGACY_311_DETAIL_TABLE_ALLOW_OLDER_DATA_NO  = "AllowOlderDataNO";
    public static final String LEGACY_311_DETAIL_TABLE_ALLOW_OLDER_DATA_YES = "AllowOlderDataYES";

    /**
     * The Role with this exact name is the one converted in updateRoles.
     */
    public static final String LEGACY_311_DETAIL_TABLE_ROLE="ITMSRole";
    /**
     * Used as a regular expression in String.matches. It has no metacharacters, so it matches only
     * the whole string "DetailTable".
     */
    public static final String LEGACY_311_DETAIL_TABLE_ROLE_OBJECTROLE = "DetailTable";

    /**
     * Tables whose implementor class id differs from this value are left untouched by the
     * migration.
     */
    private static final String LEGACY_311_CLASS_IDENTIFIER = "com.ralnoro.solutions.itms.omil.DetailTable";

    /**
     * The default constructor
     */
    public DetailTableMigrator()
    {

    }

    /**
     *
     * @param omr
     * @param ts
     * @throws RemoteException
     */
    public static void migrateFrom311(OMRAdapter omr, TransformationStep ts) throws RemoteException
    {
        // An MdException thrown anywhere in the walk is printed and swallowed, so the remaining
        // targets are not processed and the caller gets no error. A RemoteException still
        // propagates.
        try
        {
            // A null step or a null transformation list means no work and no log entry.
            if ( ts != null )
            {
                AssociationList l_tsTrans = ts.getTransformations();

                if ( l_tsTrans != null )
                {
                    // The single transformation is cast to ClassifierMap, so a transformation of
                    // another type throws ClassCastException, which is not caught here.
                    if ( l_tsTrans.size() == 1 )
                    {
                        ClassifierMap cm = (ClassifierMap)l_tsTrans.get( 0 );
                        AssociationList l_cmClassTargs = cm.getClassifierTargets();

                        if ( l_cmClassTargs != null &&
                            l_cmClassTargs.size() > 0 )
                        {
                            // Each target is cast to PhysicalTable. The overload then filters by
                            // implementor id, so non-legacy targets pass through harmlessly.
                            for ( int i=0; i<l_cmClassTargs.size(); i++ )
                            {
                                migrateFrom311( omr, (PhysicalTable)l_cmClassTargs.get( i ) );
                            }
                        }
                    }
                    else if ( l_tsTrans.size() > 0 )
                    {
                        // Two or more transformations: nothing is migrated, and a warning names
                        // the step and its FQID. An empty list falls through silently.
                        String tooManyClassifierMapsWarnMsg = bundle.messageString("MigrationUtils.tooManyClassifierMapsWarning.msg.fmt",
                                                                                   ts.getName(),
                                                                                   ts.getFQID() );
                        LoggerUtils.logWarn(DetailTableMigrator.class, tooManyClassifierMapsWarnMsg);
                    }
                }
            }
        }
        catch (MdException ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     *
     * @param omr
     * @param detailTable
     * @throws RemoteException
     * @throws MdException
     */
    private static void migrateFrom311( OMRAdapter omr, PhysicalTable detailTable ) throws RemoteException, MdException
    {
        // A null implementor id also fails the equals check and returns.
        String thisImplClassId = MigrationUtils.getImplementorClassId(detailTable);
        if ( ! LEGACY_311_CLASS_IDENTIFIER.equals(thisImplClassId) )
        {
            return; // do nothing
        }

        String sID = detailTable.getFQID();
        // A new BaseModel is created for each table. Column migrators add their results to it
        // through dt.getModel().
        BaseModel model = new BaseModel();

        String processingMsg = bundle.messageString("MigrationUtils.processingObject.msg.fmt",
                                                           "DetailTable",
                                                           detailTable.getName(),
                                                           detailTable.getFQID() );
        LoggerUtils.logInfo(DetailTableMigrator.class, processingMsg);
        DetailTable dtModel = new DetailTable(sID,model);

        // Columns go first, then options, then roles. updateRoles writes the whole DetailTable
        // state, so option values converted earlier are included in that write.
        updateColumns( omr, dtModel, detailTable );
        updateOptions( omr, dtModel, detailTable );
        updateRoles( omr, dtModel, detailTable );

        // nullify the existing ClassIdentifier
        MigrationUtils.clearImplementor(detailTable);
        // Reload after the implementor is cleared, so the model matches the OMR before the final
        // save.
        dtModel.loadFromOMR( omr );

        MigrationUtils.save(omr);
    }

    /**
     *
     * @param detailTable
     */
    private static void updateColumns( OMRAdapter omr, DetailTable dt, PhysicalTable detailTable ) throws RemoteException, MdException
    {
        AssociationList l_columns = detailTable.getColumns();
        Column column = null;

        // A null or empty column list migrates nothing, but the OMR is still saved below.
        if ( l_columns != null && l_columns.size() > 0 )
        {
            for ( int i=0; i<l_columns.size(); i++ )
            {
                column = (Column)l_columns.get( i );

                // The computed test runs first, so a column that passes both tests is migrated as
                // computed.
                if ( ComputedColumnMigrator.is311ComputedColumn(column) )
                {
                    ComputedColumnMigrator.migrateComputedColumnFrom311(omr,dt.getModel(),column);
                }
                else if ( SimpleColumnMigrator.is311SimpleColumn(column) )
                {
                    SimpleColumnMigrator.migrateSimpleColumnFrom311(omr,dt.getModel(),column);
                }
                else
                {
                    // A column of neither legacy kind is left as it is and only logged at debug
                    // level.
                    String unknownColumnTypeMsg = bundle.messageString("MigrationUtils.unknownColumnType.msg.fmt",
                                                                       column.getName(),
                                                                       column.getFQID() );
                    LoggerUtils.logDebug(DetailTableMigrator.class, unknownColumnTypeMsg);
                }
            }
        }

        MigrationUtils.save(omr);
    }

    /**
     *
     * @param detailTable
     * @throws RemoteException
     * @throws MdException
     */
    private static void updateIndexes( OMRAdapter omr, DetailTable dt, PhysicalTable detailTable ) throws RemoteException, MdException
    {
        // Removes unique indexes from the table and deletes them from the OMR.
        AssociationList l_indexes = detailTable.getIndexes();
        Index itmsIndex = null;

        if ( l_indexes != null && l_indexes.size() > 0 )
        {
            // Iterating backwards keeps remove(i) from shifting entries not yet visited. For
            // example, with three indexes and index 2 unique, removing it leaves positions 0 and 1
            // intact.
            for ( int i=l_indexes.size()-1; i>=0; i-- )
            {
                itmsIndex = (Index)l_indexes.get( i );

                // Only an index whose flag equals exactly 1 is removed. Any other value is kept.
                if ( itmsIndex.getIsUnique() == 1 )
                {
                    l_indexes.remove( i );
                    // The index is removed from the association list and also deleted as an
                    // object.
                    itmsIndex.delete();
                }
            }
        }

        // this will load the new index state for the DetailTable
        dt.loadFromOMR(omr);
    }

    /**
     *
     * @param omr
     * @param dt
     * @param detailTable
     * @throws MdException
     * @throws RemoteException
     */
    public static void updateOptions( OMRAdapter omr, DetailTable dt, PhysicalTable detailTable ) throws MdException, RemoteException
    {
        AssociationList l_ps = detailTable.getPropertySets();
        PropertySet itmsOptions = null;

        if ( l_ps != null && l_ps.size() > 0 )
        {
            // The loop stops at the first PropertySet with the legacy name. Later duplicates are
            // ignored.
            for ( int i=0; i<l_ps.size()&&(itmsOptions==null); i++ )
            {
                PropertySet ps = (PropertySet)l_ps.get( i );
                if ( ps.getName().equals(LEGACY_311_DETAIL_TABLE_OPTIONS) )
                    itmsOptions = ps;
            }
        }

        // No legacy options set: return without touching the model.
        if ( itmsOptions == null )
            return;

        // Load the current state before setters and saves are applied on top of it.
        dt.loadFromOMR(omr);

        // deal with Keywords
        AssociationList kl = itmsOptions.getKeywords();
        if ( kl != null && kl.size() > 0 )
        {
            // Backward iteration keeps removal of the current keyword from disturbing the
            // unvisited indices. Keywords with no recognised prefix are kept.
            for ( int i=kl.size()-1; i>=0; i-- )
            {
                boolean bValue = true;
                String sValue = null;

                // convert each legacy option keyword and remove it
                Keyword optKey = (Keyword)kl.get( i );
                // Any Aging-prefixed name other than AgingYES sets false. For example, "agingyes"
                // gives true, while "AgingNO" or a bare "Aging" gives false.
                if ( optKey.getName().startsWith(LEGACY_311_DETAIL_TABLE_AGING) )
                {
                    String oldValue = optKey.getName();
                    if ( oldValue.equalsIgnoreCase(LEGACY_311_DETAIL_TABLE_AGING_YES) )
                    {
                        bValue = true;
                        dt.setAging(bValue);
                        dt.saveBooleanOptionToOMR(omr, "Aging", bValue);
                    }
                    else
                    {
                        bValue = false;
                        dt.setAging(bValue);
                        dt.saveBooleanOptionToOMR(omr, "Aging", bValue);
                    }
                    // A recognised keyword is removed once converted, so only unrecognised
                    // keywords survive in kl.
                    kl.remove( optKey );
                }
                else if ( optKey.getName().startsWith(LEGACY_311_DETAIL_TABLE_AGING_COLUMN_TYPE) )
                {
                    String oldValue = optKey.getName();
                    // For example, "ACTypeDATE" becomes "DATE" and "ACTypeDATETIME" becomes
                    // "DATETIME". The value is set on the model and written to the OMR under
                    // AgingColumnType.
                    if ( oldValue.equalsIgnoreCase(LEGACY_311_DETAIL_TABLE_AGING_COLUMN_TYPE_DATE) )
                    {
                        sValue = "DATE";
                        dt.setAgingColumnType(sValue);
                        dt.saveStringOptionToOMR(omr, "AgingColumnType", sValue);
                    }
                    else if ( oldValue.equalsIgnoreCase(LEGACY_311_DETAIL_TABLE_AGING_COLUMN_TYPE_DATETIME) )
                    {
                        sValue = "DATETIME";
                        dt.setAgingColumnType(sValue);
                        dt.saveStringOptionToOMR(omr, "AgingColumnType", sValue);
                    }
                    kl.remove( optKey );
                }
                else if ( optKey.getName().startsWith(LEGACY_311_DETAIL_TABLE_PURGE_ON_LOAD) )
                {
                    String oldValue = optKey.getName();
                    // The model and the OMR option are updated together, so a later loadFromOMR
                    // reads back the same value.
                    if ( oldValue.equalsIgnoreCase(LEGACY_311_DETAIL_TABLE_PURGE_ON_LOAD_NO) )
                    {
                        bValue = false;
                        dt.setPurgeOnLoad(bValue);
                        dt.saveBooleanOptionToOMR(omr, "PurgeOnLoad", bValue);
                    }
                    else if ( oldValue.equalsIgnoreCase(LEGACY_311_DETAIL_TABLE_PURGE_ON_LOAD_YES) )
                    {
                        bValue = true;
                        dt.setPurgeOnLoad(bValue);
                        dt.saveBooleanOptionToOMR(omr, "PurgeOnLoad", bValue);
                    }
                    kl.remove( optKey );
                }
                else if ( optKey.getName().startsWith(LEGACY_311_DETAIL_TABLE_ALLOW_OLDER_DATA) )
                {
                    String oldValue = optKey.getName();
                    // Only the exact NO/YES names write a value. The keyword is removed in every
                    // case below.
                    if ( oldValue.equalsIgnoreCase(LEGACY_311_DETAIL_TABLE_ALLOW_OLDER_DATA_NO) )
                    {
                        bValue = false;
                        dt.setAllowOlderData(bValue);
                        dt.saveBooleanOptionToOMR(omr, "AllowOlderData", bValue);
                    }
                    else if ( oldValue.equalsIgnoreCase(LEGACY_311_DETAIL_TABLE_ALLOW_OLDER_DATA_YES) )
                    {
                        bValue = true;
                        dt.setAllowOlderData(bValue);
                        dt.saveBooleanOptionToOMR(omr, "AllowOlderData", bValue);
                    }
                    kl.remove( optKey );
                }
            }
        }

        // When every keyword was consumed, the whole set is detached and deleted. Otherwise only
        // the leftovers are written back. For example, keywords AgingYES and Foo leave a set
        // holding just Foo.
        if ( kl.size() == 0 )
        {
            l_ps.remove( itmsOptions );
            itmsOptions.delete();
            detailTable.setPropertySets( l_ps );
        }
        else
        {
            itmsOptions.setKeywords( kl );
        }

        // this will load the new Option state for the DetailTable
        dt.loadFromOMR(omr);
    }

    /**
     *
     * @param omr
     * @param dt
     * @param detailTable
     * @throws MdException
     * @throws RemoteException
     *
     */
    public static void updateRoles( OMRAdapter omr, DetailTable dt, PhysicalTable detailTable ) throws MdException, RemoteException
    {
        AssociationList l_roles = detailTable.getRoles();
        Role itmsRole = null;

        if ( l_roles != null && l_roles.size() > 0 )
        {
            // The first Role with the legacy name wins.
            for ( int i=0; i<l_roles.size()&&(itmsRole==null); i++ )
            {
                Role role = (Role)l_roles.get( i);
                if ( role.getName().equals(LEGACY_311_DETAIL_TABLE_ROLE) )
                    itmsRole = role;
            }
        }

        // No legacy role: return without reloading.
        if ( itmsRole == null )
            return;

        // Reload first, so the state saved below includes the options written earlier.
        dt.loadFromOMR(omr);

        // delete the legacy Role and write the current DetailTable state instead
        String oldRole = itmsRole.getObjectRole();

        // The role is deleted and the state written only when its object role is exactly
        // "DetailTable". Otherwise the role stays and the model is just reloaded.
        if ( oldRole.matches( LEGACY_311_DETAIL_TABLE_ROLE_OBJECTROLE ) )
        {
            l_roles.remove( itmsRole );
            itmsRole.delete();

            // Store the shortened role list back on the table, so it no longer references the
            // deleted role.
            detailTable.setRoles( l_roles );

            // write the DetailTable state to the OMR
            dt.saveToOMR(omr);
        }

        // this will load the new option state for the DetailTable
        dt.loadFromOMR(omr);
    }
}
