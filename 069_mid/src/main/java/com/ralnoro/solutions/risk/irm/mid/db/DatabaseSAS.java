package com.ralnoro.solutions.risk.irm.mid.db;

import com.ralnoro.text.SASDateTimeFormat;

import java.sql.SQLException;
import java.util.Date;

public class DatabaseSAS extends Database {
    private final static String SAS_IOM_JDBC_DRIVER           = "com.ralnoro.rio.MVADriver";
    private final static String SAS_IOM_JDBC_NETWORK_PROTOCOL = "jdbc:sasiom:";

    public final static String  SAS_DATASET_EXT               = "sas7bdat";

    public DatabaseSAS() {
        _jdbcDriverName = SAS_IOM_JDBC_DRIVER;
        _jdbcProtocolName = SAS_IOM_JDBC_NETWORK_PROTOCOL;
    }

    public String dateToString(final Date date) {
        // A null date throws NullPointerException at getTime. Double.toString writes values of
        // 10^7 or more in exponent form.
        final double sasDate = SASDateTimeFormat.javaDateToSASDate(date.getTime());
        return Double.toString(sasDate);
    }

    @Override
    public String getValidationQuery() {
        return null;
    }

    @Override
    public String getDatabaseUrl() throws SQLException {
        // The override leaves out the separator and path that the base class would append.
        return this.getConnectionUrl();
    }

    @Override
    public boolean supportsAutoCommit() {
        return false;
    }
}
