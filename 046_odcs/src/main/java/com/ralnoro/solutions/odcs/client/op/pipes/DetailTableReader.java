package com.ralnoro.solutions.odcs.client.op.pipes;

import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.solutions.j2ee.util.WebSphereHelper;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Streams detail fact rows from one table as FactDTOs. The query is built once in the constructor,
 * and each openForReading/close cycle runs it again on a new connection.
 */
public class DetailTableReader implements FactPipeReader {
    private final static Logger logger = Logger.getLogger(DetailTableReader.class);

    private int           dimensionsPerFact;
    private String        detailFactLocSource;
    private String        querySQL;

    private Connection    conn;
    private PreparedStatement       stmt;
    private ResultSet     rs;

    /**
    * 
    * @param detailFactDTO
    *            - detail fact location to read the facts from
    * @param dfDimTypeIDs
    *            - detail fact dimension type IDs, required in order to read the member IDs correctly
    * @param preFilters
    *            - optional filtering of detail fact records to reduce processing size
    * @param targetDimensionID
    *            - optional filtering of detail fact records that apply to specific members of a top-hat dimension, reduces
    *            processing size (WARNING: the top-hat dimension must be pre-assigned)
    * @param targetMemberIDs
    *            - optional filtering of detail fact records that apply to specific members of a top-hat dimension, reduces
    *            processing size (WARNING: the top-hat dimension must be pre-assigned)
    */
    public DetailTableReader(DetailFactLocationDTO detailFactDTO, DimensionTypeID[] dfDimTypeIDs, MemberDimensionTypeIdSet[] preFilters, DimensionID targetDimensionID, MemberID[] targetMemberIDs) {
        this.detailFactLocSource = detailFactDTO.getDataSource();
        // The column count sets how readFact maps columns. With zero dimension types, every
        // readFact call throws, even after opening.
        this.dimensionsPerFact = dfDimTypeIDs.length;
        this.querySQL = buildQuery(detailFactDTO, dfDimTypeIDs, preFilters, targetDimensionID, targetMemberIDs);
    }

    /**
     * Filters the detail facts by the members of a top-hat dimension only.
     */
    public DetailTableReader(DetailFactLocationDTO detailFactDTO, DimensionTypeID[] dfDimTypeIDs, DimensionID targetDimensionID, MemberID[] targetMemberIDs) {
        this(detailFactDTO, dfDimTypeIDs, null, targetDimensionID, targetMemberIDs);
    }

    /**
     * Filters the detail facts by the given pre-filters only.
     */
    public DetailTableReader(DetailFactLocationDTO detailFactDTO, DimensionTypeID[] dfDimTypeIDs, MemberDimensionTypeIdSet[] preFilters) {
        this(detailFactDTO, dfDimTypeIDs, preFilters, null, null);
    }

    /**
     * Creates the SELECT query that reads the detail facts.
     */
    private String buildQuery(DetailFactLocationDTO detailFactDTO, DimensionTypeID[] detailFactDimTypeIDs, MemberDimensionTypeIdSet[] preFilters,
        DimensionID targetDimID, MemberID[] targetMbrIDs)
    {
        // The FROM clause follows the dimension columns, so a table with N dimension types yields
        // N member columns, then FACT_VALUE and FACT_SOURCE.
        StringBuilder sbQuery = new StringBuilder(32 * 1024);// pre-size to 32k to circumvent resizing during construction

        sbQuery.append("SELECT ");

        // append all dimension columns
        for (int index = 0; index < detailFactDimTypeIDs.length; index++) {
            // There is no separator after each column name. This works because FACT_VALUE always
            // follows, for example "SELECT DIM_0_MEM_ID,DIM_1_MEM_ID,FACT_VALUE, ...".
            sbQuery.append("DIM_" + index + "_MEM_ID,");
        }
        sbQuery.append("FACT_VALUE, FACT_SOURCE FROM ");
        sbQuery.append(detailFactDTO.getTableName());

        boolean wroteWhere = false;
        // A null dimension or an empty member list skips this filter entirely. An empty "IN ()" is
        // never written.
        if (targetDimID != null && targetMbrIDs != null && targetMbrIDs.length > 0) {
            // find the top hat dimension column and insert a filter which determines if this detail fact impacts any of the targeted member ids
            sbQuery.append(" WHERE ");
            wroteWhere = true;
            DimensionID[] detailFactDimIDs = detailFactDTO.getDimensionIds();
            int ordinal = 0;
            // The top-hat dimension is matched by DimensionID and its position in
            // getDimensionIds(). The SELECT columns are indexed by dfDimTypeIDs, so both arrays
            // must use the same column order.
            for (; ordinal < detailFactDimIDs.length; ordinal++) {
                if (detailFactDimIDs[ordinal].equals(targetDimID)) {
                    sbQuery.append("DIM_" + ordinal + "_MEM_ID IN (");
                    for (int i = 0; i < targetMbrIDs.length; i++) {
                        if (i > 0) {
                            sbQuery.append(",");
                        }
                        sbQuery.append(targetMbrIDs[i].getId());
                    }
                    sbQuery.append(") ");
                    break;
                }
            }
            // The loop only runs to the end when no match was found. A target dimension missing
            // from the table fails fast rather than reading everything.
            if (ordinal == detailFactDimIDs.length) {
                // the specified dimension ID doesn't appear in the detail fact table
                throw new ODCSRuntimeException("target dimension " + targetDimID.getId() + " does not appear in detail table " + detailFactDTO.getId());
            }
        }

        // Each pre-filter writes " WHERE " or " AND " only together with its own condition.
        if (preFilters != null) {
            for (int i = 0; i < preFilters.length; i++) {
                MemberDimensionTypeIdSet mdtSet = preFilters[i];
                DimensionTypeID dimensionTypeId = mdtSet.getDimensionTypeId();
                MemberID[] memberIds = mdtSet.getMemberIds();
                int ordinal = 0;
                // A pre-filter whose dimension type is not in the table, or that has no member
                // IDs, writes no condition and no separator.
                for (; ordinal < detailFactDimTypeIDs.length; ordinal++) {
                    if (detailFactDimTypeIDs[ordinal].equals(dimensionTypeId) && memberIds.length > 0) {
                        sbQuery.append(wroteWhere ? " AND " : " WHERE ");
                        wroteWhere = true;
                        sbQuery.append("DIM_" + ordinal + "_MEM_ID IN (");
                        for (int j = 0; j < memberIds.length; j++) {
                            if (j > 0) {
                                sbQuery.append(",");
                            }
                            sbQuery.append(memberIds[j].getId());
                        }
                        sbQuery.append(")");
                        break;
                    }
                }
            }
        }

        // The trailing semicolon stays part of the prepared SQL text.
        sbQuery.append(";");
        return sbQuery.toString();
    }

    /** {@inheritDoc} */
    public void openForReading() throws IOException {
        // Only one open result set is allowed per reader. close() resets conn to null, which
        // allows the reader to be opened again.
        if (conn != null) {
            throw new ODCSRuntimeException("Cannot reopen an existing connection, please call close() first");
        }

        try {
            ConnectionLocator cl = ConnectionLocator.getInstance();
            this.conn = cl.getConnectionFromContainerByDataSource(this.detailFactLocSource);
            this.stmt = conn.prepareStatement(querySQL);
            // Both branches ask the driver to stream rows instead of buffering the whole table.
            // Integer.MIN_VALUE is the MySQL Connector/J signal for row-by-row streaming.
            if (WebSphereHelper.isWebSphere()) {
                WebSphereHelper.enableStreamingResults(stmt);
            }
            else {
                stmt.setFetchSize(Integer.MIN_VALUE);
            }
            this.rs = stmt.executeQuery();
        }
        catch (Exception e) {
            throw new ODCSRuntimeException(e.getMessage(), e);
        }
    }

    /** {@inheritDoc} */
    public FactDTO readFact() throws IOException {
        // If dimensionsPerFact is 0 or less, readFact always throws here.
        if (conn == null || stmt == null || rs == null || dimensionsPerFact <= 0) {
            throw new ODCSRuntimeException("database not open for reading");
        }
        try {
            if (!rs.next()) {
                return null;
            }
            // JDBC columns are 1-based. With 3 dimensions, members come from columns 1 to 3, the
            // value from 4 and the source from 5.
            int[] crossing = new int[this.dimensionsPerFact];
            for (int index = 0; index < this.dimensionsPerFact; index++) {
                crossing[index] = rs.getInt(index + 1);
            }
            double value = DoubleUtils.fromDatabase(rs.getDouble(this.dimensionsPerFact + 1));
            int source = rs.getInt(this.dimensionsPerFact + 2);
            return new FactDTO(crossing, value, source);
        }
        catch (SQLException e) {
            throw new ODCSRuntimeException(e.getMessage(), e);
        }
    }

    /** {@inheritDoc} */
    public void close() throws IOException {
        // Each resource is closed in its own try, so a failure on one still lets the later ones
        // close. Nulling the field in finally makes close() safe to repeat and allows reopening.
        try {
            if (rs != null) {
                rs.close();
            }
        }
        catch (SQLException e) {
            logger.error("unable to close result set", e);
        }
        finally {
            rs = null;
        }
        try {
            if(stmt != null) {
                stmt.close();
            }
        }
        catch (SQLException e) {
            logger.error("unable to close SQL statement", e);
        }
        finally {
            stmt = null;
        }
        try {
            if(conn != null) {
                conn.close();
            }
        }
        catch (SQLException e) {
            logger.error("unable to close DB connection", e);
        }
        finally {
            conn = null;
        }
    }

}
