package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.client.DataHelper;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class is responsible for accessing detail fact tables.
 */
public  final class DetailFactFactory extends DBTableFactory
{
    private static final Logger logger =
        Logger.getLogger(DetailFactFactory.class);

    private static final DetailFactFactory singleton =
        new DetailFactFactory();

    private static final int TYPICAL_DETAIL_INSERT_SIZE = ODCSConfig.DEFAULT_DETAIL_INSERT_SIZE;

    public static DetailFactFactory getInstance()
    {
        return singleton;
    }

    private DetailFactFactory()
    {
    }

    public ArrayList findByTableMemberIdsSources(DetailFactLocation dfl, Selector[] selectors, int[] sources)
    {
        throw new UnsupportedOperationException("findByTableMemberIdsSources has not been implemented");
    }

    /*
     * This method will use inline SQL to submit DetailFacts in batches
     * to the appropriate datasource.
     * <p>
     * The length of memberOrdering will determine how many dimension columns are defined.
     * <p>
     * Generates SQL looking like the following:
     * <p>
     * <pre>
     *      INSERT INTO df_xxxx
     *         (DETAIL_FACT_ID, DIM_1_MEM_ID, ... ,DIM_n_MEM_ID, FACT_VALUE, FACT_SOURCE)
     *      VALUES
     *         (?, ?, ?, ?, ?, ?)
     *        ,(?, ?, ?, ?, ?, ?)
     *        ,(?, ?, ?, ?, ?, ?)
     *         ...
     * </pre>
     *
     * The SQL generated is then fed through PreparedStatements provided by
     * the JDBC driver to the data source.
     */
    public void create(DetailFactLocation detailFactLocation, int[] memberOrdering, DetailFact[] detailFacts)
    {
        Utils.throwIfNull(detailFactLocation, "detailFactLocation");
        Utils.throwIfNull(detailFacts, "detailFacts");
        String detailFactTableNm = detailFactLocation.getDetailFactTableName();
        String insertString = buildInsertString(detailFactTableNm, memberOrdering);
        create(detailFactLocation, memberOrdering.length, insertString, detailFacts);
    }
    
    public void create(DetailFactLocation detailFactLocation, int numDims, DetailFact[] detailFacts)
    {
        Utils.throwIfNull(detailFactLocation, "detailFactLocation");
        Utils.throwIfNull(detailFacts, "detailFacts");
        
        String detailFactTableNm = detailFactLocation.getDetailFactTableName();
        String insertString = buildInsertString(detailFactTableNm, numDims);
        create(detailFactLocation, numDims, insertString,detailFacts);
    }
    
    private void create(DetailFactLocation detailFactLocation, int numDims, String insertString, DetailFact[] detailFacts)
    {
        // Each row binds the id, one member id per dimension, the value and the source, so with 4
        // dimensions a row takes 7 parameters.
        int numberOfParameters = numDims + 3;

        // Typical case will be to process TYPICAL_DETAIL_INSERT_SIZE number of inserts at once
        String typicalInsertSql = null;
        // The full-batch statement is only prepared when at least one full batch exists; otherwise
        // every fact goes through the residual statement.
        if (detailFacts.length >= TYPICAL_DETAIL_INSERT_SIZE)
        {
            typicalInsertSql = buildInsert(TYPICAL_DETAIL_INSERT_SIZE, numberOfParameters ,insertString);
        }

        // residual case may occur when the bulk size is not evenly divisible by the
        // insert batch size.
        int finalInsertSize = detailFacts.length % TYPICAL_DETAIL_INSERT_SIZE;
        String finalInsertSql = null;
        if (finalInsertSize > 0)
        {
            finalInsertSql = buildInsert(finalInsertSize, numberOfParameters ,insertString);
        }

        // now we have a representative insert string, start the insert...
        Connection conn = null;
        PreparedStatement typicalInsertStmt = null;
        PreparedStatement finalInsertStmt = null;
        try
        {
            // get a block of ids for this insert
            int keygenId = getIdBlock(detailFacts.length, detailFactLocation.getTableKeySpace());

            // The buffer never holds more than one full batch; it is cleared after each flush so
            // the next batch starts at parameter 1 again.
            List buffer = new LinkedList();
            String dataSource = detailFactLocation.getDataSourceJndiName();
            conn = getConnection(dataSource);
            if (typicalInsertSql != null)
            {
                typicalInsertStmt = conn.prepareStatement(typicalInsertSql);
            }
            if (finalInsertSql != null)
            {
                finalInsertStmt = conn.prepareStatement(finalInsertSql);
            }


            // now track bulk facts by the desired batchSize and flush them as needed
            for (int i = 0; i < detailFacts.length; i++)
            {
                buffer.add(detailFacts[i]);
                if (buffer.size() == TYPICAL_DETAIL_INSERT_SIZE)
                {
                    // flush a full batch
                    flushBuffer(typicalInsertStmt, keygenId, buffer);
                    // Advancing by the batch size keeps the next batch's first id just after the
                    // last id used by this batch.
                    keygenId += TYPICAL_DETAIL_INSERT_SIZE;
                    buffer.clear();
                }
            }
        
            // Whatever is left here has exactly finalInsertSize facts, matching the row count of
            // the residual statement prepared above.
            if (buffer.size() > 0)
            {
                flushBuffer(finalInsertStmt, keygenId, buffer);
            }
        }
        catch (Exception e)
        {
            logger.error(e.getMessage(), e);
            throw new ODCSRuntimeException(e);
        }
        finally
        {
            if (finalInsertStmt != null)
            {
                DataHelper.close(finalInsertStmt);
            }
            if (typicalInsertStmt != null)
            {
                DataHelper.close(typicalInsertStmt);
            }
            DataHelper.close(conn);
        }
    }
    
    /**
     * @param rows
     * @param cols
     * @param insertString
     * @return SQL insert in the format: "insertString VALUES (?), (?), (?)"
     */
    private String buildInsert(int rows, int cols, String insertString)
    {
        StringBuilder sql = new StringBuilder(1000);
        sql.append(insertString);
        sql.append("VALUES ");
        for (int i=0; i<rows; i++)
        {
            sql.append(i > 0 ? ",(" : "(");
            for (int j=0; j<cols; j++)
            {
                sql.append(j > 0 ? ",?" : "?");
            }
            sql.append(")");
        }
        return sql.toString();
    }

    /**
     * Method to centralize setting of data on the PreparedStatement.
     * @param stmt Statement to set the parameters on.
     * @param dfId first detail fact id to assign.
     * @param buffer DetailFacts to insert.
     */
    private void flushBuffer(PreparedStatement stmt, int dfId, List buffer) throws SQLException
    {
        int param = 1;
        for (Iterator iter = buffer.iterator(); iter.hasNext(); )
        {
            DetailFact fact = (DetailFact) iter.next();
            int[] memberIds = fact.memberIds;
            double value = fact.value;
            // Parameter order must match the column order from buildInsertString: id, dimension
            // members, value, source.
            stmt.setInt(param++, dfId++);
            // The number of member ids per fact must equal the dimension count used to build the
            // statement, or the parameter positions shift.
            for (int i=0; i<memberIds.length; i++)
            {
                stmt.setInt(param++, memberIds[i]);
            }
            // The value is converted by DoubleUtils before binding rather than stored as the raw
            // double.
            stmt.setDouble(param++, DoubleUtils.toDatabase(value));
            stmt.setInt(param++, fact.getSource());
        }
        int rows = stmt.executeUpdate();
        assert(rows == buffer.size());
    }

    /**
     * Inserts detail fact records from a temporary table to permanent storage.
     * <p>
     * This will generate something like the following SQL:
     * <pre>
     *     INSERT INTO df_xxxx (...) SELECT keygenId + DETAIL_FACT_ID,
     *            DIM_0_MEM_ID, ... , DIM_n_MEM_ID, FACT_VALUE, FACT_SOURCE FROM tempTableNm
     *                                                               WHERE FACT_VALUE > 2e-305 OR FACT_VALUE < 0
     *
     * </pre>
     * where df_xxxx is the detailFactTable.
     *
     * @param detailFactLocation the location of the detail fact table.
     *
     * @param numDims the number of dimensions in the detail fact table.
     *
     * @param tempTableNm the name of the temporary table.
     * Must contain fields for each column of Detail Fact Table. Fields are:
     * <ol>
     *      <li>DETAIL_FACT_ID</li>
     *      <li>DIM_0_MEM_ID</li>
     *      <li>...</li>
     *      <li>DIM_n_MEM_ID</li>
     *      <li>FACT_VALUE</li>
     *      <li>FACT_SOURCE</li>
     * </ol>
     */
    public void create(DetailFactLocation detailFactLocation, int numDims, String tempTableNm)
    {
        // get the config info and the number of records to insert
        String dataSource = detailFactLocation.getDataSourceJndiName();
        String detailFactTableNm = detailFactLocation.getDetailFactTableName();
        // The temp table is counted first so the id block is exactly as large as the number of
        // rows it may copy.
        int factCount = count(dataSource, tempTableNm);

        // Get a batch of FACTKEYGEN_ID values that we can use
        // for record numbers.
        int keygenId = getIdBlock(factCount, detailFactLocation.getTableKeySpace());


        // Subtract 1 for zero-based calculations
        keygenId--;

        String columnSql = buildDimensionColumnString(numDims, true);

        // build the string for the nxn select clause.
        StringBuilder sb = new StringBuilder(256);
        sb.append(buildInsertString(detailFactTableNm, numDims));
        sb.append(" SELECT ");
        sb.append(keygenId);
        sb.append(" + ");
        sb.append("DETAIL_FACT_ID");
        sb.append(", ");
        sb.append(columnSql);
        sb.append("FACT_VALUE");
        sb.append(", ");
        sb.append("FACT_SOURCE");
        sb.append(" FROM ");
        sb.append(tempTableNm);
        // Rows whose value is zero or a tiny positive number at or below 2e-305 are not copied,
        // though their ids were still reserved.
        sb.append(" WHERE ");
        sb.append("FACT_VALUE");
        sb.append(" > ");
        sb.append(2e-305);
        sb.append(" OR ");
        sb.append("FACT_VALUE");
        sb.append(" < 0");


        // The whole copy runs as one statement on the data source, not in batches.
        executeUpdate(dataSource, sb.toString());
    }

    /**
     * This method returns:
     *
     * <p><code>INSERT INTO table(DETAIL_FACT_ID, DIM_0_MEM_ID, ... DIM_n_MEM_ID, FACT_VALUE, FACT_SOURCE)</code></p>
     *
     */
    private String buildInsertString(String detailFactTableNm, int numDims)
    {
        String columnSql = buildDimensionColumnString(numDims, true);

        // build the string for the nxn select clause.
        StringBuilder sb = new StringBuilder(256);
        sb.append("INSERT INTO ");
        sb.append(detailFactTableNm);
        sb.append(" (");
        sb.append("DETAIL_FACT_ID");
        sb.append(", ");
        sb.append(columnSql);
        sb.append("FACT_VALUE");
        sb.append(", ");
        sb.append("FACT_SOURCE");
        sb.append(") ");

        return sb.toString();
    }

    /**
     * This method returns:
     *
     * <p><code>DIM_0_MEM_ID, ... DIM_n_MEM_ID</code></p>
     *
     * The boolean endComma determines if the list ends with the comma or not
     * For example if endComma is true the result will be of the form
     * <p><code>DIM_0_MEM_ID, ... DIM_n_MEM_ID, </code></p>
     * otherwise,
     * <p><code>DIM_0_MEM_ID, ... DIM_n_MEM_ID</code></p>
     *
     * @param numDims the number of dimensions in the detail fact.
     * @param endComma true for trailing comma, false for no trailing comma
     * @return SQL string for detail fact member insertion.
     */
    private String buildDimensionColumnString(int numDims, boolean endComma)
    {
        StringBuilder sb = new StringBuilder(256);
        for (int i=0; i<numDims; i++)
        {
            sb.append("DIM_");
            sb.append(i);
            sb.append("_MEM_ID");
            // With endComma true every name is followed by ", " so the caller can append
            // FACT_VALUE directly.
            if ( endComma || i<numDims-1)
                sb.append(", ");
        }

        return sb.toString();
    }

    /**
     * This method returns:
     *
     * <p><code>INSERT INTO table(DETAIL_FACT_ID, DIM_1_MEM_ID, ... DIM_n_MEM_ID, FACT_VALUE, FACT_SOURCE)</code></p>
     *
     */
    private String buildInsertString(String detailFactTableNm, int[] memberOrdering)
    {
        String columnSql = buildDimensionColumnString(memberOrdering, true);

        // build the string for the nxn select clause.
        StringBuilder sb = new StringBuilder(256);
        sb.append("INSERT INTO ");
        sb.append(detailFactTableNm);
        sb.append(" (");
        sb.append("DETAIL_FACT_ID");
        sb.append(", ");
        sb.append(columnSql);
        sb.append("FACT_VALUE");
        sb.append(", ");
        sb.append("FACT_SOURCE");
        sb.append(") ");

        return sb.toString();
    }

    /**
     * This method returns:
     *
     * <p><code>DIM_1_MEM_ID, ... DIM_n_MEM_ID</code></p>
     *
     * The boolean endComma determines if the list ends with the comma or not
     * For example if endComma is true the result will be of the form
     * <p><code>DIM_1_MEM_ID, ... DIM_n_MEM_ID, </code></p>
     * otherwise,
     * <p><code>DIM_1_MEM_ID, ... DIM_n_MEM_ID</code></p>
     *
     * @param memberOrdering the permutation of dimensions to use.
     * @param endComma true for trailing comma, false for no trailing comma
     * @return SQL string for detail fact member insertion.
     */
    private String buildDimensionColumnString(int[] memberOrdering, boolean endComma)
    {
        StringBuilder sb = new StringBuilder(256);
        
        for (int i=0; i<memberOrdering.length; i++)
        {
            sb.append("DIM_");
            sb.append(memberOrdering[i]);
            sb.append("_MEM_ID");
            
            if ( endComma || i<memberOrdering.length-1)
                sb.append(", ");
        }

        return sb.toString();
    }

    /**
     * Return the number of records in a Detail_Fact Table
     *
     * @param dfl the Detail Fact Location from which to collect the count.
     * @return the number of records in the table
     */
    public int count(DetailFactLocation dfl)
    {
        String dataSource  = dfl.getDataSourceJndiName();
        String tableName = dfl.getDetailFactTableName();

        return super.count(dataSource, tableName);
    }

    /**
     * Deletes detail fact records from permanent storage.
     * The records whose DETAIL_FACT_ID appears in the temporary table
     * will be removed.
     * <p>
     * This will generate something like the following SQL:
     * <pre>
     *     DELETE df_xxxx FROM df_xxxx, tempTableNm
     *                         WHERE df_xxxx.DETAIL_FACT_ID = tempTableNm.DETAIL_FACT_ID
     *
     * </pre>
     * where df_xxxx is the detailFactTable.
     *
     * @param detailFactLocation the location of the detail fact table.
     *
     * @param tempTableNm the name of the temporary table.
     * Must contain the field:
     * <ol>
     *      <li>DETAIL_FACT_ID</li>
     * </ol>
     */
    public void delete(DetailFactLocation detailFactLocation, String tempTableNm)
    {
        // get the config info
        String dataSource = detailFactLocation.getDataSourceJndiName();
        String detailFactTableNm = detailFactLocation.getDetailFactTableName();

        // build the string for the nxn select clause.
        StringBuilder sb = new StringBuilder(256);
        
        sb.append("DELETE ");
        sb.append(detailFactTableNm);
        sb.append(" FROM ");
        sb.append(detailFactTableNm);
        sb.append(", ");
        sb.append(tempTableNm);
        sb.append(" WHERE ");
        sb.append(detailFactTableNm);sb.append(".");sb.append("DETAIL_FACT_ID");
        sb.append("=");
        sb.append(tempTableNm);sb.append(".");sb.append("DETAIL_FACT_ID");

        executeUpdate(dataSource, sb.toString());
    }

    /**
     * This method will delete all facts from the physical detail fact table based on a user's MemberIdSet[]
     *
     * Return the number of records deleted.
     * @param detailFactLocation
     * @param dimMbrIds MemberIdSet[]
     * @param detailFactDims
     *
     */
    public int delete(DetailFactLocation detailFactLocation, MemberIdSet[] dimMbrIds, List detailFactDims)
    {
        // The prefix decides whether the statement deletes rows or counts them; both share the
        // same WHERE clause.
        String deleteString = getWhereSQLWithMemberIdSet(detailFactLocation, dimMbrIds, detailFactDims, "DELETE");
        int deleteCount = executeUpdate(detailFactLocation.getDataSourceJndiName(), deleteString);
        return deleteCount;
    }

    /**
     * This method will count all facts from the physical detail fact table based on a user's MemberIdSet[]
     *
     * @param detailFactLocation
     * @param dimMbrIds MemberIdSet[]
     * @param detailFactDims
     *
     */
    public int count(DetailFactLocation detailFactLocation, MemberIdSet[] dimMbrIds, List detailFactDims)
    {
        String countString = getWhereSQLWithMemberIdSet(detailFactLocation, dimMbrIds, detailFactDims, "SELECT COUNT(*)");
        return super.countWithWhereClause(detailFactLocation.getDataSourceJndiName(), countString);
    }

    /* This method will build  the select or delete sql string
     *
     * @param detailFactLocation DetailFactLocation - contains actual physical table name that gets used in the SQL method.
     * @param dimMbrIds          - contains information that will be used to build the where clause
     * @param detailFactDims     - contains dimension ordinal information that will be used to build the SQL
     * @param prefix             - appended to form the SQL without the 'where' clause part.
     */
    private String getWhereSQLWithMemberIdSet(DetailFactLocation detailFactLocation, MemberIdSet[] dimMbrIds, List detailFactDims, String prefix)
    {
        String detailFactTableNm = detailFactLocation.getDetailFactTableName();

        // An empty set is rejected because it would produce a WHERE clause with no conditions.
        if (dimMbrIds.length == 0)
        {
            throw new ODCSRuntimeException("MemberIdSet[] is empty.  Fact delete action requested on Detail Fact Table: " +
                    detailFactTableNm + ", detailFactId: " + detailFactLocation.getId() );
        }
        // first, build the ordinalMap hashMap, which is Map<DimensionId, OrdinalNum>. This will be used
        // for the Dim_nn_Mem_Id column name in the db.
        Map ordinalMap = buildOrdinalMap(detailFactDims);

        StringBuilder sb = new StringBuilder(256);
        sb.append(prefix + " FROM ");
        sb.append(detailFactTableNm);
        sb.append(" WHERE ");
        // Conditions from each set are joined with AND, so a row must match every given dimension.
        for (int i=0; i<dimMbrIds.length; i++)
        {
            if (i != 0)
            {
                sb.append(" AND ");
            }

            Integer dimId    = dimMbrIds[i].getDimensionId().toInteger();
            // map dimId  to ordinal number
            sb.append("DIM_");
            Integer ordinal  = (Integer) ordinalMap.get(dimId);
            // A dimension not among detailFactDims fails the whole request instead of being
            // skipped.
            if (ordinal == null)
            {
                throw new ODCSRuntimeException("Dimension Id (" + dimId + ") from passed in MemberIdSet[] does not exist for " +
                        "this Detail Fact Table: " + detailFactTableNm + ", detailFactId: " + detailFactLocation.getId());
            }
            sb.append(ordinal.intValue());
            sb.append("_MEM_ID");


            // build the id part of the SQL statement.  Will look like (...) where DIM_1_MEM_ID in ( 111, 222, ... nnn ) AND ...
            sb.append(buildInMemberString(dimMbrIds[i].getMemberIds()));
        }

        return sb.toString();
    }

    /**
     * Member ids are written inline as integers; an empty array yields " in(  ) ".
     */
    private String buildInMemberString(MemberID[] mbrIds)
    {
        StringBuilder sb = new StringBuilder(256);
        sb.append(" in( ");
        for (int i=0; i<mbrIds.length; i++)
        {
            if (i != 0)
            {
                sb.append(",");
            }
            sb.append(mbrIds[i].toInteger().intValue());
        }
        sb.append(" ) ");
        return sb.toString();
    }

    /**
     * Maps dimension id to its column ordinal; if a dimension appears twice, the later ordinal
     * wins.
     */
    private Map buildOrdinalMap(List detailFactDims)
    {
        Map ordinalMap = new HashMap(detailFactDims.size());

        for (Iterator it = detailFactDims.iterator(); it.hasNext();)
        {
            DetailFactDimension dfd = (DetailFactDimension) it.next();
            ordinalMap.put(new Integer(dfd.getDimensionId()), new Integer(dfd.getOrdinal()));
        }
        return ordinalMap;
    }

    /**
     * Deletes the detail fact records of the given source from permanent storage.
     * @param detailFactLocation
     * @param sourceId
     * @return number of records deleted.
     */
    public int delete(DetailFactLocation detailFactLocation, int sourceId)
    {
        String detailFactTableNm = detailFactLocation.getDetailFactTableName();
        // The source id is an int, so it is concatenated directly into the statement.
        String deleteString = "DELETE FROM " + detailFactTableNm + " WHERE FACT_SOURCE=" + sourceId;

        int deleteCount = executeUpdate(detailFactLocation.getDataSourceJndiName(), deleteString);
        return deleteCount;
    }
    
}
