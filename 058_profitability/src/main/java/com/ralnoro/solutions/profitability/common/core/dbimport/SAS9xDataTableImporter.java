/*
 * Inserts assignment rules or behavior assignments into SAS library tables by gathering rows into
 * one multi-row INSERT statement, and reads those tables back into lookup maps. beforeImport takes
 * the model library's libref, opens a connection and an MVAStatement, and starts the INSERT text
 * for the chosen type. Each addRowToDatabase call adds one values clause and runs the statement
 * once 500 rows have gathered, then starts a fresh one. finishImport runs whatever remains. The
 * connection is set only in beforeImport, so the load methods need that call first.
 */
package com.ralnoro.solutions.profitability.common.core.dbimport;

import com.ralnoro.rio.MVAStatement;
import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IPooledConnection;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements the IDbBulkImporter interface for inserting assignment rules and behavior assignments into SAS tables in batches.
 *
 */
public class SAS9xDataTableImporter implements IDbBulkImporter
{
    public SAS9xDataTableImporter()
    {
        super();
    }
    /**
     * If the constructor is invoked, at a minimum, the server and model used during the insert must be passed-in.
     * @param server Passing-in the server is important because all of the table information, (libref, tables, etc.) are
     * defined in the server configuration.
     * @param model Model is used to access the table groups and used during load of assignment rule and behavior assignment maps.
     */
    public SAS9xDataTableImporter(IServer server, Model model)
    {
        super();
        this.server = server;
        this.model = model;
    }

    // ==============================================================================================================
    // IMPORT API Implementation
    @Override
    public void beforeImport(int type)
        throws ProfitabilityManagementException
    {
        this.type = type;
        // The libref prefixes both table names, so it must be set before initializeBulkString
        // builds the INSERT prefix below.
        modelLibref = server.getServerConfiguration().getModelLibrary().getLibref();
        IPooledConnection iConn = server.getConnection(server.getServerConfiguration().getModelLibrary());
        conn = iConn.getConnection();
        try
        {
            stmt = (MVAStatement) conn.createStatement();
        }
        catch (SQLException e)
        {
            log.error(e);
            throw new ProfitabilityManagementException(e);
        }
        // The count and buffer must be reset first, because initializeBulkString writes the prefix
        // only when the count is zero.
        clearBulkInformation();
        initializeBulkString();

    }

    private void commitBulkInsert()
        throws ProfitabilityManagementException
    {
        // The statement runs only when the count equals BULK_INSERT_SIZE exactly, so rows gather
        // up to the 500th and go out as one statement. The reset then starts a new INSERT prefix
        // for the next batch.
        if (sasBulkInsertSB != null && sasBULKInsertCount == BULK_INSERT_SIZE)
        {
            try
            {
                stmt.executeUpdate(sasBulkInsertSB.toString());
            }
            catch (SQLException e)
            {
                log.error(e);
                throw new ProfitabilityManagementException(Resources.getString("Importer.Commit.BulkInsert.ERROR.txt"), e);
            }


            clearBulkInformation();
            initializeBulkString();
        }
    }

    @Override
    public void finishImport()
        throws ProfitabilityManagementException
    {
        // commit final bit
        try
        {
            // Sends the remaining partial batch: 1,203 rows, for example, leave 203 here after two
            // full batches of 500. A count of zero means only the prefix is in the buffer, so
            // nothing runs.
            if (sasBulkInsertSB != null && sasBULKInsertCount > 0)
            {
                stmt.executeUpdate(sasBulkInsertSB.toString());
            }
        }
        catch (SQLException e)
        {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("Importer.Commit.BulkInsert.ERROR.txt"), e);
        }

        // The buffer is cleared without writing a new prefix, so adding more rows needs another
        // beforeImport.
        clearBulkInformation();
    }

    @Override
    public String getAssociationTableFullName()
    {
        // The libref is empty until beforeImport sets it.
        return modelLibref + ".BehaviorAssignment";
    }

    @Override
    public String getRuleTableFullName()
    {
        return modelLibref + ".AssignmentRule";
    }

    @Override
    public void addRowToDatabase(ArrayList values)
        throws ProfitabilityManagementException
    {
        // index counts the values written, so the last one is closed with " )" and the others are
        // followed by a comma. A row of "A" and 5 adds " values(", the quoted A, ", 5 )".
        int index = 0;

        // An empty row adds nothing and does not count toward the batch, but the commit check
        // still runs.
        if (values.size() > 0)
        {
            sasBulkInsertSB.append(" values(");
            sasBULKInsertCount++;
            for (Iterator iter = values.iterator(); iter.hasNext();)
            {
                Object element = iter.next();

                if (element instanceof String)
                {
                    sasBulkInsertSB.append(ModelUtil.getSingleQuotedString((String) element));
                }

                else
                {
                    // Values that are not strings are written through toString, so a null element
                    // here throws NullPointerException.
                    sasBulkInsertSB.append(element.toString());
                }
                index++;

                if (index < values.size())
                {
                    sasBulkInsertSB.append(", ");
                }

                else
                {
                    sasBulkInsertSB.append(" )");
                }
            }
        }

        commitBulkInsert();
    }

    /**
     * Loads all the Assignments for a Model and creates a Map.
     * the methods returns a Map with BehaviorId as key and RuledId as value.
     * @return A behavior to rule assignment map.
     * @throws ProfitabilityManagementException if the sql  statement fails.
     */
    @Override
    public HashMap loadBehaviorAssignmentMap()
        throws ProfitabilityManagementException
    {
        String sql = "SELECT BehaviorId, RuleId FROM " + this.getAssociationTableFullName() + " WHERE ModelId=" + model.getId();

        ResultSet rs = null;
        HashMap behaviorAssignmentMap = new HashMap();
        try
        {
            // The new statement replaces the stmt field, and later batch commits run on it instead
            // of the statement opened in beforeImport.
            stmt = (MVAStatement) conn.createStatement();
            rs = stmt.executeQuery(sql);
            while (rs.next())
            {
                Object objBehaviorId = rs.getObject("BehaviorId");
                Object objRuleId = rs.getObject("RuleId");

                if (objBehaviorId != null && objRuleId != null)
                {
                    // Both ids are stored as trimmed strings. A repeated behavior id keeps the
                    // last rule id read.
                    behaviorAssignmentMap.put(objBehaviorId.toString().trim(), objRuleId.toString().trim());
                }
            }
        }
        catch (SQLException e)
        {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("Importer.Load.BehaviorAssignment.Map.ERROR.txt"), e);
        }
        finally
        {
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (SQLException e)
                {
                    log.error(e);
                    throw new ProfitabilityManagementException(Resources.getString("Importer.Load.BehaviorAssignment.Map.ERROR.txt"), e);
                }
            }
        }

        return behaviorAssignmentMap;
    }

    /**
     * Creates a Map based on Rule Name, RuleId.
     * Rule name is in lowercase - for the lookup during import.
     * @return A map of rule name and rule id key value pairs
     * @throws ProfitabilityManagementException if the sql statement fails.
     */
    @Override
    public HashMap loadRuleKeyMap()
        throws ProfitabilityManagementException
    {
        StringBuffer groupIds = new StringBuffer();
        // Group ids are joined with commas for the IN list, for example 3,7.
        for (Iterator iGroup = model.getTransactionTableGroups().iterator(); iGroup.hasNext();)
        {
            TransactionTableGroup group = (TransactionTableGroup) iGroup.next();
            if (groupIds.length() > 0)
            {
                groupIds.append(",");
            }
            groupIds.append(group.getId());
        }
        String sql = "SELECT Id, Name FROM " + this.getRuleTableFullName() + " WHERE TableGroupId IN (" + groupIds.toString() + ")";
        HashMap ruleKeyMap = new HashMap();
        ResultSet rs = null;
        try
        {
            stmt = (MVAStatement) conn.createStatement();
            rs = stmt.executeQuery(sql);
            while (rs.next())
            {
                Object objId = rs.getObject("Id");
                String objName = rs.getString("Name");
                // The first rule for each lower-cased name is kept. The Id column is cast to
                // Double and truncated to an int, so 12.0 becomes "12".
                if (objId != null && objName != null && !ruleKeyMap.containsKey(objName.toString().toLowerCase(Locale.getDefault())))
                {
                    // the numeric id is returned as a Double; convert it to an int
                    Integer Id = new Integer(((Double) objId).intValue());

                    ruleKeyMap.put(objName.toString().toLowerCase(Locale.getDefault()).trim(), Id.toString());
                }
            }

        }
        catch (SQLException e)
        {
            log.error(e);
            throw new ProfitabilityManagementException(Resources.getString("Importer.Load.RuleKey.Map.ERROR.txt"), e);
        }
        finally
        {
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (SQLException e)
                {
                    log.error(e);
                    throw new ProfitabilityManagementException(Resources.getString("Importer.Load.RuleKey.Map.ERROR.txt"), e);
                }
            }
        }

        return ruleKeyMap;
    }

    @Override
    public int getImportIntoTableType()
    {
        return type;
    }


    private void clearBulkInformation()
    {
        sasBULKInsertCount = 0;
        sasBulkInsertSB = new StringBuilder();
    }

    private void initializeBulkString()
    {
        // The column-list prefix is written only into an empty batch. A type other than 1 or 2
        // leaves the buffer empty.
        if (sasBULKInsertCount == 0)
        {
            switch(type)
            {
                case 1:
                    {
                        sasBulkInsertSB.append(
                            "INSERT INTO " + getRuleTableFullName() + "(Id, Name, SelectionCriteria, DriverFormula, TableGroupId) ");
                        break;
                    }
                case 2:
                    {
                        sasBulkInsertSB.append(
                            "INSERT INTO "
                                + getAssociationTableFullName()
                                + "(Id, BehaviorId, BehaviorName, RuleId, ModelId)"
                        );

                        break;
                    }
            }
        }
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.profitability.common.core.dbimport.IDbBulkImporter#getSuccessMessage()
     */
    @Override
    public StringBuilder getSuccessMessage()
    {
        return new StringBuilder(); // we don't need to provide any information
    }

    private Connection conn = null;
    private MVAStatement stmt = null;
    private String modelLibref = "";

    /**
     * Holds one INSERT prefix followed by up to 500 values clauses. sasBULKInsertCount is the
     * number of clauses added so far.
     */
    private StringBuilder sasBulkInsertSB = null;
    private int sasBULKInsertCount = 0;

    private int type = 0;

    private Model model = null;
    private IServer server = null;

    // number of records in one bulk insert
    private static final int BULK_INSERT_SIZE = 500;

    // log
    private static final Log log = LogFactory.getLog(SAS9xDataTableImporter.class);

}
