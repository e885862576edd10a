/*
 * Tells Hibernate how to write SQL for the data-set store. The constructor maps JDBC types to
 * column type names and registers HQL function names with their SQL forms and result types. It
 * then publishes the finished instance through HibernateUtil.setDialect. The capability methods
 * report that UNION ALL and comment statements are allowed, that temporary tables are not, and
 * that no locking clause is added to selects. getResultSet is a helper for callable statements
 * that return a ResultSet through their first parameter.
 */
package com.ralnoro.solutions.profitability.common.core.hibernate.dialect;

import com.ralnoro.solutions.profitability.common.core.utils.HibernateUtil;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.dialect.Dialect;
import org.hibernate.dialect.function.NoArgSQLFunction;
import org.hibernate.dialect.function.StandardSQLFunction;
import org.hibernate.dialect.function.VarArgsSQLFunction;

/**
 * Hibernate dialect for SAS 9.x data sets.
 */
public class SAS9xDatasetDialect extends Dialect {

    private static final Log log = LogFactory.getLog(SAS9xDatasetDialect.class);

    /**
     * Registers the column types and SQL functions of the dialect and makes it the current dialect in
     * HibernateUtil.
     */
    public SAS9xDatasetDialect() throws HibernateException {
        log.debug("Derived SAS9xDialect class:: com.ralnoro.solutions.profitability.client.data.core"
                + ".SAS9xDataSetDialect");

        // If any registration fails, the error is logged and rethrown. A HibernateException is
        // wrapped in a new HibernateException, and any other exception becomes an
        // ExceptionInInitializerError.
        try {

            log.debug("registering column types - INTEGER, CHAR, VARCHAR, FLOAT, DOUBLE, DATE, "
                    + "TIME, TIMESTAMP, VARBINARY, NUMERIC");
            // Hibernate fills $p, $s and $l with the column's precision, scale and length. INTEGER
            // gets the same number($p, $s) form as NUMERIC, so integer columns are declared with a
            // precision and scale too.
            registerColumnType(Types.INTEGER, "number($p, $s)");
            // CHAR is always a single-character column, whatever length the mapping asks for.
            registerColumnType(Types.CHAR, "char(1)");
            registerColumnType(Types.VARCHAR, "varchar($l)");
            registerColumnType(Types.FLOAT, "float");
            registerColumnType(Types.DOUBLE, "double");
            registerColumnType(Types.DATE, "date");
            registerColumnType(Types.TIME, "time");
            registerColumnType(Types.TIMESTAMP, "timestamp");
            // VARBINARY takes its length from the mapping in the same way as VARCHAR.
            registerColumnType(Types.VARBINARY, "varbinary($l)");
            registerColumnType(Types.NUMERIC, "number($p, $s)");

            log.debug("registering string functions - ascii, char, concat, substring, repeat, "
                    + "replace, lcase, lower, ucase, upper, ltrim, rtrim, soundex");
            // A type given as the second argument fixes the result type Hibernate assigns to the
            // call. Functions registered without one, such as lcase, abs or round, take the type
            // of their first argument.
            registerFunction("ascii", new StandardSQLFunction("ASCII", Hibernate.INTEGER));
            registerFunction("char", new StandardSQLFunction("CHAR", Hibernate.CHARACTER));
            // concat(a, b, c) in HQL is rendered as a||b||c, with nothing added before or after
            // the argument list.
            registerFunction("concat", new VarArgsSQLFunction(Hibernate.STRING, "", "||", ""));
            registerFunction("substring", new StandardSQLFunction("SUBSTRING", Hibernate.STRING));
            registerFunction("repeat", new StandardSQLFunction("REPEAT", Hibernate.STRING));
            registerFunction("replace", new StandardSQLFunction("REPLACE", Hibernate.STRING));
            registerFunction("lcase", new StandardSQLFunction("LCASE"));
            // lower and upper keep lowercase names in the generated SQL, while lcase and ucase are
            // emitted in uppercase.
            registerFunction("lower", new StandardSQLFunction("lower"));
            registerFunction("ucase", new StandardSQLFunction("UCASE"));
            registerFunction("upper", new StandardSQLFunction("upper"));
            registerFunction("ltrim", new StandardSQLFunction("LTRIM"));
            registerFunction("rtrim", new StandardSQLFunction("RTRIM"));
            registerFunction("soundex", new StandardSQLFunction("SOUNDEX"));

            log.debug("registering numeric functions - abs, sign, acos, asin, atan, cos, exp, sin, "
                    + "sqrt, tan, round, power, ceiling, floor, log, mod");
            // abs, round, ceiling and floor have no fixed type, so an integer argument gives an
            // integer result and a decimal argument gives a decimal result.
            registerFunction("abs", new StandardSQLFunction("ABS"));
            registerFunction("sign", new StandardSQLFunction("SIGN", Hibernate.INTEGER));
            registerFunction("acos", new StandardSQLFunction("ACOS", Hibernate.DOUBLE));
            registerFunction("asin", new StandardSQLFunction("ASIN", Hibernate.DOUBLE));
            registerFunction("atan", new StandardSQLFunction("ATAN", Hibernate.DOUBLE));
            registerFunction("cos", new StandardSQLFunction("COS", Hibernate.DOUBLE));
            registerFunction("exp", new StandardSQLFunction("EXP", Hibernate.DOUBLE));
            registerFunction("sin", new StandardSQLFunction("SIN", Hibernate.DOUBLE));
            registerFunction("sqrt", new StandardSQLFunction("SQRT", Hibernate.DOUBLE));
            registerFunction("tan", new StandardSQLFunction("TAN", Hibernate.DOUBLE));
            registerFunction("round", new StandardSQLFunction("ROUND"));
            registerFunction("power", new StandardSQLFunction("POWER", Hibernate.DOUBLE));
            registerFunction("ceiling", new StandardSQLFunction("CEILING"));
            registerFunction("floor", new StandardSQLFunction("FLOOR"));
            // log is declared DOUBLE and mod INTEGER, so Hibernate reads their results as doubles
            // and integers whatever the arguments are.
            registerFunction("log", new StandardSQLFunction("LOG", Hibernate.DOUBLE));
            registerFunction("mod", new StandardSQLFunction("MOD", Hibernate.INTEGER));

            log.debug("registering date/time functions - curdate, curtime, now");
            // The false flag renders these without parentheses, so curdate() in HQL becomes plain
            // CURDATE in SQL.
            registerFunction("curdate", new NoArgSQLFunction("CURDATE", Hibernate.DATE, false));
            registerFunction("curtime", new NoArgSQLFunction("CURTIME", Hibernate.TIME, false));
            registerFunction("now", new NoArgSQLFunction("NOW", Hibernate.TIMESTAMP, false));

            // This is reached only after every registration above succeeded, so a constructor that
            // throws never publishes its instance to HibernateUtil.
            HibernateUtil.setDialect(this);

        } catch (HibernateException he) {
            log.error("SAS9xDatasetDialect.SAS9xDatasetDialect()", he);
            throw new HibernateException(he);

        } catch (Exception e) {
            log.error("SAS9xDatasetDialect.SAS9xDatasetDialect()", e);
            throw new ExceptionInInitializerError(e);
        }

    }

    /**
     * Executes the statement and returns the ResultSet held in its first parameter.
     * 
     * @param ps
     *        CallableStatement object
     * @return ResultSet instance
     */
    public ResultSet getResultSet(CallableStatement ps) throws SQLException {
        // The caller must have registered parameter 1 as an output parameter carrying a ResultSet.
        // Its value is cast directly, so any other object there fails with a ClassCastException.
        ps.execute();
        ResultSet rs = (ResultSet) ps.getObject(1);
        return rs;
    }

    /**
     * Does this dialect support the <tt>UNION ALL</tt> operation?
     * 
     * @return boolean
     */
    public boolean supportsUnionAll() {
        // Lets Hibernate combine queries with UNION ALL instead of avoiding it.
        return true;
    }

    public boolean supportsCommentOn() {
        // Allows Hibernate's schema generation to emit comment statements for tables and columns.
        return true;
    }

    /**
     * Temporary tables are not supported.
     */
    public boolean supportsTemporaryTables() {
        return false;
    }

    /**
     * <tt>SELECT ... FOR UPDATE</tt> is not supported.
     */
    public String getForUpdateString() {
        // Because this string is empty, a pessimistic lock request adds nothing to the generated
        // SELECT.
        return "";
    }

}
