/*
 * Produces entity IDs in blocks. Each call to the unique key service yields a block number, which
 * is expanded into a range of 100 IDs kept in static fields and handed out one at a time.
 * configure saves the dialect and, for SAS9xDatasetDialect, sets the JVM-wide "schema" system
 * property before the inherited hi/lo configuration runs. generateCache later uses the saved
 * dialect to choose which service call to make. Because start and end are static, all instances
 * draw from one shared range, and generate serializes on the class lock while reading or refilling
 * it.
 */
package com.ralnoro.solutions.profitability.common.core.hibernate.id;

import com.ralnoro.solutions.profitability.common.core.exceptions.UniqueIDGenerateException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.hibernate.dialect.SAS9xDatasetDialect;
import com.ralnoro.solutions.profitability.common.core.services.CreateUniqueKeyService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.io.Serializable;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.hibernate.MappingException;
import org.hibernate.dialect.Dialect;
import org.hibernate.engine.SessionImplementor;
import org.hibernate.id.TableHiLoGenerator;
import org.hibernate.type.Type;

/**
 * PMSequenceGenerator hands out IDs from a cached block of 100 IDs obtained from the unique key service.
 */
public class PMSequenceGenerator extends TableHiLoGenerator {
    /**
     * Saved by configure so generateCache can choose the unique-key call. It stays null until
     * configure has run.
     */
    private Dialect dialect;

    @Override
    public void configure(Type type, Properties params, Dialect sqlDialect) throws MappingException {
        try {
            this.dialect = sqlDialect;

            if (sqlDialect instanceof SAS9xDatasetDialect) {
                _log.debug("configure():: Dialect instanceOf SAS9xDataSetDialect");
                // The model library's libref comes from the live server connection, so configure
                // needs that connection to be available.
                System.setProperty("schema", ServerConnection.getServer().getServerConfiguration().getModelLibrary()
                        .getLibref());
            }
            // for configuring the base class (TableHiLoGenerator)
            super.configure(type, params, sqlDialect);
        } catch (ProfitabilityManagementException e) {
            _log.fatal(e);
            // A failure to read the server configuration is reported to Hibernate as a mapping
            // error.
            throw new MappingException(e);
        }
    }

    @Override
    public synchronized Serializable generate(SessionImplementor session, Object obj) throws HibernateException {
        Integer result = null;
        try {
            // get a unique ID
            _log.debug("generate():: getting the next unique ID");
            // The method lock only guards this instance. The class lock is what serializes every
            // instance's access to the shared static range.
            synchronized (PMSequenceGenerator.class) {
                result = getANumber();
            }
            return result;
        } catch (UniqueIDGenerateException e) {
            // Every failure, including the service's own UniqueIDGenerateException, is logged and
            // rethrown wrapped in a HibernateException.
            _log.fatal("Error : ", e);
            throw new HibernateException(e);
        } catch (Exception e) {
            _log.fatal("Error : ", e);
            throw new HibernateException(e);
        }
    }

    private void generateCache() throws UniqueIDGenerateException, Exception {
        _log.debug("generating the cache of UNIQUE IDs");
        CreateUniqueKeyService service = new CreateUniqueKeyService(ServerConnection.getServer());
        Integer result = null;
        try {
            // Only SAS9xDatasetDialect uses the no-argument getUniqueKey. Every other dialect,
            // including a null one when configure never ran, calls getUniqueKey(true).
            if (dialect instanceof SAS9xDatasetDialect) {
                result = service.getUniqueKey();
            } else {
                result = service.getUniqueKey(true);
            }

            // check to see if the returned ID is the first ID
            switch (result) {
                // A key of 1 gives the first block, IDs 1 to 100.
                case 1:
                    start = result;
                    end = start * 100;
                    break;

                // Any other key k gives IDs 100k-99 to 100k. For example, k = 3 sets end = 300 and
                // start = 300 - 100 + 1 = 201.
                default:
                    end = result;
                    end *= 100;
                    start = end - 100 + 1;
                    break;
            }
            _log.debug("generateCache():: Cache extents: Initial ID= " + start + "; Last ID= " + end);
        } catch (UniqueIDGenerateException e) {
            _log.fatal(e);
            throw e;
        } catch (Exception e) {
            // Other failures, such as a null key being unboxed by the switch, are rethrown wrapped
            // in a plain Exception.
            _log.fatal(e);
            throw new Exception(e);
        }
    }

    /**
     * Returns the next ID from the cache, regenerating the cache when it is exhausted.
     * 
     * @return Integer
     */
    private Integer getANumber() throws UniqueIDGenerateException, Exception {
        Integer result = null;
        // start is post-incremented, so each call returns the current value and then advances.
        // Because start begins at 1 and end at 0, the very first call finds the range empty and
        // fills the cache.
        if (start <= end) {
            result = new Integer(start++);
            return result;
        } else {
            _log.debug("getANumber()::Generated cache exhausted, need to re-generate");
            // generateCache always leaves start at most end, so this recursion goes one level deep
            // and returns through the first branch.
            generateCache();
            result = getANumber();
        }
        return result;
    }

    // keep track of which ID to return next
    private static int start = 1;

    // store the last ID
    private static int end = 0;

    private static final Log _log = LogFactory.getLog(PMSequenceGenerator.class);
}
