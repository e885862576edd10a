package com.ralnoro.solutions.risk.irm.mid.db;

import com.ralnoro.solutions.risk.irm.mid.db.api.PersistenceException;
import com.ralnoro.solutions.risk.irm.mid.util.LocaleHelper;

import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.NonUniqueObjectException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.dialect.function.StandardAnsiSqlAggregationFunctions;

public class HibernateHelper {
	private static final Logger logger = LogManager.getLogger(HibernateHelper.class);

	private static Configuration _configTrans = new Configuration();
	private static Configuration _configSAS = new Configuration();

	private static Hashtable _propertyToColumnMappingTrans = new Hashtable();
	private static Hashtable _columnToPropertyMappingTrans = new Hashtable();
	private static Hashtable _propertyToColumnMappingSP = new Hashtable();
	private static Hashtable _columnToPropertyMappingSP = new Hashtable();
	private static Hashtable _propertyToColumnMappingSAS = new Hashtable();
	private static Hashtable _columnToPropertyMappingSAS = new Hashtable();

	// this is the map of leaf -> base class relationship
	private static Hashtable classToHierarchyAssoc = new Hashtable();

	private static SessionFactory _sessionFactoryTrans;
	private static SessionFactory _sessionFactorySP;
	private static SessionFactory _sessionFactorySAS;

	public static final String _hibernateResource_default = "hibernate.cfg.xml";
	public static final String _hibernateResource_sas = "hibernate.sas.cfg.xml";

	protected static Configuration getConfigSAS() {
		return _configSAS;
	}

	protected static Configuration getConfigTrans() {
		return _configTrans;
	}

	/**
	 * Rebuilds both configurations and session factories from scratch; cleanUp runs first so a
	 * repeated init does not build on the earlier configuration.
	 */
	public synchronized static void init(Database dbTransact,
			DatabaseSAS dbSAS) throws HibernateException {
		cleanUp();

		////////////////////////////////////// INITIALIZE FOR TRANSACTIONAL DB

		logger.debug("Initializing Hibernate -- Transactional");

		Properties props = new Properties();

		try {
			props.put("hibernate.connection.url", dbTransact.getDatabaseUrl());

			props.put("hibernate.connection.username", dbTransact.getUser());
			props.put("hibernate.connection.password", dbTransact.getPassword());

			// 0 means TRANSACTION_NONE, so the isolation property is left out and the driver
			// default is used.
			if (dbTransact.getTransactionIsolationLevel() != 0) {
				props.put("hibernate.connection.isolation", "" + new Integer(dbTransact.getTransactionIsolationLevel()).toString());
			}

			props.put("hibernate.dialect", dbTransact.getHibernateDialect());
			props.put("hibernate.connection.driver_class", dbTransact.getJdbcDriverClassName());

			// This section is to enable the override of Hibernate properties by
			// system properties of a standard format. Property names that start
			// with a prefix should be recognized as an override. /*Start*/

			Properties systemProperties = System.getProperties();
			Iterator iter = systemProperties.keySet().iterator();

			// Any system property "trans.hibernate.X" becomes "hibernate.X" after removing the
			// 6-character "trans." prefix, e.g. "trans.hibernate.show_sql=true" becomes
			// "hibernate.show_sql=true". Overrides are put after the defaults above and therefore
			// replace them.
			while (iter.hasNext()) {
				String key = (String) iter.next();
				if (key.startsWith("trans.hibernate.")) {
					String value = (String) systemProperties.get(key);
					props.put(key.substring(6/* "trans.".length() */), value);
					logger.info("For transacted database, using property "
							+ key.substring(6/* "trans.".length() */) + " = "
							+ value);
				}
			} 

			// This section is to enable the override of Hibernate properties by
			// system properties of a standard format. Property names that start
			// with a prefix should be recognized as an override. /*Finish*/

			props.put("hibernate.dbcp.validationQuery",
					dbTransact.getValidationQuery());
									
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}

		logger.debug("Transact db: hibernate.dbcp.validationQuery = "
				+ props.get("hibernate.dbcp.validationQuery"));

		// Properties and SQL functions are set before configure reads the resource file, so
		// settings in that file can still replace these values.
		_configTrans.setProperties(props);
		_configTrans.addSqlFunction("count",
				StandardAnsiSqlAggregationFunctions.CountFunction.INSTANCE);
		_configTrans.addSqlFunction("avg",
				StandardAnsiSqlAggregationFunctions.AvgFunction.INSTANCE);
		_configTrans.addSqlFunction("sum",
				StandardAnsiSqlAggregationFunctions.SumFunction.INSTANCE);
		_configTrans.configure(_hibernateResource_default);
		// Building the factory here means any configuration or connection error surfaces during
		// init as a HibernateException.
		_sessionFactoryTrans = _configTrans.buildSessionFactory();

		////////////////////////////////////// INITIALIZE FOR SAS DB

		logger.debug("Initializing Hibernate -- SAS DB");

		props = new Properties();

		try {

			props.put("hibernate.connection.url", dbSAS.getDatabaseUrl());
			props.put("hibernate.default_schema", dbSAS.getLibname());
			props.put("hibernate.connection.username", dbSAS.getUser());
			props.put("hibernate.connection.password", dbSAS.getPassword());
			// Autocommit is forced on for the SAS database; the "sas.hibernate." overrides below
			// can still change it.
			props.put("hibernate.connection.autocommit", true);
			props.put("hibernate.connection.driver_class", dbSAS.getJdbcDriverClassName());

			// This section is to enable the override of Hibernate properties by
			// system properties of a standard format. Property names that start
			// with a prefix should be recognized as an override. /*Start*/

			Properties systemProperties = System.getProperties();
			Iterator iter = systemProperties.keySet().iterator();

			while (iter.hasNext()) {
				String key = (String) iter.next();

				// "sas.hibernate.X" becomes "hibernate.X" after removing the 4-character "sas."
				// prefix.
				if (key.startsWith("sas.hibernate.")) {
					String value = (String) systemProperties.get(key);

					props.put(key.substring(4/* "sas.".length() */), value);
					logger.info("For SAS database, using property "
							+ key.substring(4) + " = " + value);
				}
			}

			// This section is to enable the override of Hibernate properties by
			// system properties of a standard format. Property names that start
			// with a prefix should be recognized as an override. /*Finish*/
			props.put("hibernate.temp.use_jdbc_metadata_defaults", "false");
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}

		// The logged value is present only if a sas.hibernate.dbcp.validationQuery override was
		// given; it is null otherwise.
		logger.debug("SAS database: sas.hibernate.dbcp.validationQuery = "
				+ props.get("hibernate.dbcp.validationQuery"));

		_configSAS.setProperties(props);
		_configSAS.configure(_hibernateResource_sas);
		_sessionFactorySAS = _configSAS.buildSessionFactory();

	}

	/**
	 * Session factories are not closed or reset here; they are only reassigned later in init.
	 */
	private static void cleanUp() {
		_configTrans = new Configuration();
		_configSAS = new Configuration();
		_propertyToColumnMappingTrans = new Hashtable();
		_columnToPropertyMappingTrans = new Hashtable();
		_propertyToColumnMappingSP = new Hashtable();
		_columnToPropertyMappingSP = new Hashtable();
		_propertyToColumnMappingSAS = new Hashtable();
		_columnToPropertyMappingSAS = new Hashtable();
		classToHierarchyAssoc = new Hashtable();
	}

	private static void prepareHibernateConfigInfo(Configuration conf,
			Hashtable propertyToColumnMappingHashTable,
			Hashtable columnToPropertyMappingHashTable) {
	}

	/**
	 * Lookup order is Trans, then SAS, then SP; the first class entry found wins, even if it lacks
	 * the property. Returns null when no table has the class.
	 */
	public static String getColumnName(String targetClassName, String propertyName) {
		Hashtable pClassHash = (Hashtable) _propertyToColumnMappingTrans
				.get(targetClassName);
		if (pClassHash == null) {
			pClassHash = (Hashtable) _propertyToColumnMappingSAS
					.get(targetClassName);
		}

		if (pClassHash == null) {
			pClassHash = (Hashtable) _propertyToColumnMappingSP
					.get(targetClassName);
		}

		if (pClassHash != null)
			return (String) pClassHash.get(propertyName);
		else
			return null;
	}

	/**
	 * Lookup order here is Trans, then SP, then SAS, which differs from getColumnName. Column
	 * names are upper-cased in the English locale before lookup, so keys must be stored
	 * upper-case.
	 */
	public static String getPropertyName(String targetClassName,
			String columnName) {
		Hashtable pClassHash = (Hashtable) _columnToPropertyMappingTrans
				.get(targetClassName);
		if (pClassHash == null) {
			pClassHash = (Hashtable) _columnToPropertyMappingSP
					.get(targetClassName);
		}

		if (pClassHash == null) {
			pClassHash = (Hashtable) _columnToPropertyMappingSAS
					.get(targetClassName);
		}

		// A null columnName throws NullPointerException once a class entry is found.
		if (pClassHash != null)
			return (String) pClassHash.get(columnName.toUpperCase(Locale.ENGLISH));
		else
			return null;
	}

	public static SessionFactory getSessionFactoryTrans() {
		return _sessionFactoryTrans;
	}

	public static SessionFactory getSessionFactorySAS() {
		return _sessionFactorySAS;
	}

	/**
	 * The same name is returned for every class; targetClass is ignored.
	 */
	public static String getPrimaryKeyPropertyName(Class targetClass) {
		return "primaryKey";
	}

	/**
	 * Saves or updates the object in the session. If another instance with the same
	 * identifier is already associated with the session, the object is merged instead.
	 * @param session
	 * @param valueObject
	 * @return the saved or merged object
	 */
	public static Object saveHibernateObject(Session session, Object valueObject) {
		try {
			try {
				session.saveOrUpdate(valueObject);
			} catch (NonUniqueObjectException e) {
				valueObject = session.merge(valueObject);
			}

			return valueObject;

		} catch (RuntimeException e) {
			logger.error(LocaleHelper.getFormattedMessage("irm.midtier.info.cannotSaveHibernateObject.fmt.txt",
					e.getMessage()));
			throw e;
		}
	}

	/**
	 * Deletes the object from the session. If another instance with the same
	 * identifier is already associated with the session, the merged instance is deleted.
	 * @param session        @param toBeDeletedObj
	 */
	public static void deleteHibernateObject(Session session, Object toBeDeletedObj) {
		try {
			session.delete(toBeDeletedObj);
		} catch (NonUniqueObjectException e) {
			// Deletes the session's managed instance that the merge returns. If that attempt fails
			// the same way again, the recursion does not stop.
			deleteHibernateObject(session, session.merge(toBeDeletedObj));
		} catch (RuntimeException e) {
			logger.error(LocaleHelper.getFormattedMessage("irm.midtier.info.cannotDeleteHibernateObject.fmt.txt",
					e.getMessage()));
			throw e;
		}
	}

	public static void logConnectionPoolStatus() {
		logActiveAndIdleConnectionCounts(_sessionFactoryTrans, "TRANS DB");
		logActiveAndIdleConnectionCounts(_sessionFactorySAS, "SAS DB");
	}

	private static void logActiveAndIdleConnectionCounts(
			SessionFactory sessionFactory, String name) {
	}

	public static boolean isMappedToTransactTable(Class targetClass) {
		return isMapped(_sessionFactoryTrans, targetClass);
	}

	public static boolean isMappedToSASTable(Class targetClass) {
		return isMapped(_sessionFactorySAS, targetClass);
	}

	private static boolean isMapped(SessionFactory sessionFactory, Class targetClass) {
		try {
			return sessionFactory != null && sessionFactory.getClassMetadata(targetClass) != null;
		} catch (org.hibernate.MappingException unknownEntity) {
			return false;
		}
	}

	/**
	 * The HQL path of the key of a referenced class: its association property (the class name,
	 * decapitalized) and the primary key property.
	 */
	public static String getForeignKeyColumnName(Class foreignKeyClass) {
		return java.beans.Introspector.decapitalize(foreignKeyClass.getSimpleName()) + "."
				+ getPrimaryKeyPropertyName(foreignKeyClass);
	}
}
