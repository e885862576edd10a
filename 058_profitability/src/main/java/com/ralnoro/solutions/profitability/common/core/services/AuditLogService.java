package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.solutions.profitability.common.core.data.model.AuditLog;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.utils.AuditLogDetails;
import com.ralnoro.text.SASDateTimeFormat;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Expression;
import org.hibernate.criterion.Order;

/**
 * This class defines the Audit Log Service that records operations performed
 * by the user.
 * 
 * It has methods for 1) Adding an Audit Log Entry, 2) Retrieving the Distinct
 * Users present in the Audit Log, 3) Retrieving Audit Log Entries for a Given
 * User or Model, 4) Retrieving Audit Log Entries for a Given User and Model,
 * 5) Retrieving Audit Log Entries for a Given User or Model and Operation Type,
 * 6) Retrieving Audit Log Entries for a Given User, Model and Operation Type,
 * and 7) Retrieving Audit Log Entries for a Given Operation Type.
 */
public class AuditLogService {

	private IServer server;
	private Model model;

	/**	Constructor
	 * 
	 * @param server
	 * @param model
	 */
	public AuditLogService(IServer server, Model model) {
		this.server = server;
		this.model = model;
	}
	
	/**	Constructor
	 * 
	 * @param server
	 */
	public AuditLogService(IServer server) {
		this.server = server;
		this.model = null;
	}
	
	
	/**
     * This method adds an Audit Log Entry for the given message
     * and operation type
     *
     * @param message The message
     * @param opType The operation type (AuditLog.OP_TYPE_*)
     */
	public void addAuditLogEntry(String message, int opType) 
		throws ProfitabilityManagementException {

		// The entry is built from whatever model is set when this runs; a later setModel call does
		// not change entries already written.
		AuditLog auditLog = new AuditLog(model);
		
		// Add the details to the message before recording into the database, if the flag is set
		StringBuffer buffer = new StringBuffer();
		buffer.append(message);
		// bAppendDetails stays at whatever the last three-argument call set; it starts true, so a
		// later two-argument call repeats the previous call's choice rather than defaulting.
		if (bAppendDetails) {
			buffer.append(AuditLogDetails.getDetails());
		}
		message = buffer.toString();
		
		// Log the message length in bytes
		log.debug("AuditLogService.addAuditLogEntry():: Character set -->" + Charset.defaultCharset().name());
		// The byte length is logged only for diagnosis. An encoding failure is logged and
		// otherwise ignored, so the entry is still saved.
		try {
			log.debug("AuditLogService.addAuditLogEntry():: Message length in BYTES -->" +
					message.getBytes(Charset.defaultCharset().name()).length);
		} catch (UnsupportedEncodingException e1) {
			log.error("AuditLogService.addAuditLogEntry():: UnsupportedEncodingException", e1);
		}

		Calendar calendar = Calendar.getInstance();
		// The timestamp is stored as a SAS datetime value, not Java epoch milliseconds. Queries
		// sort on this field in ascending order.
		double date = SASDateTimeFormat.javaDateToSASDateTime(calendar.getTimeInMillis());

		auditLog.setEventDescription(message);

		auditLog.setUserName(server.getConnectionInfo().getUsername());
		// With no model object, the entry falls back to the name given to setModelName, or to a
		// localized placeholder when no name was ever set, and uses -1 as the model id.
		if(model != null) {
			auditLog.setModelName(model.getName());
			auditLog.setModelId(model.getId());
		}
		else {
			// modelName starts as "" and setModelName never stores null or empty values, so this
			// length check never sees null.
			if(modelName.length() == 0)
				auditLog.setModelName(Resources.getString("AuditLogService.No.ModelsPresent.txt"));
			else
				auditLog.setModelName(modelName);
			auditLog.setModelId(new Integer(-1));
		}
		auditLog.setOperationType(opType);
		auditLog.setDateTimeStamp(date);
		auditLog.setServer(server.getConnectionInfo().getHost());
		
		// Database type 1 uses a new Hibernate session; other types use the current
		// session of the session factory, falling back to a new session if there is none.
		Session session = null;
			// Type 1 always opens a new session. Every other type, including unknown ones, reuses
			// the factory's current session and opens a new one only when there is none. Cases 2
			// and default behave the same.
			switch (server.getServerConfiguration().getDatabaseInfo().getDatabaseType()) {
	                
	                case 1:
	                	session =  server.getHibernateSession();
	                	break;
	                
					case 2:
						session = server.getHibernateSessionFactory().getCurrentSession();
						if (session == null)
							session = server.getHibernateSession();
						break;
					default:
						//use default session
						session = server.getHibernateSessionFactory().getCurrentSession();
						if (session == null)
							session = server.getHibernateSession();
				}
				
		        // The transaction is begun outside the try block, so a failure in beginTransaction
		        // is not rolled back or wrapped. It reaches the caller unchanged.
		        Transaction tx = session.beginTransaction();

        // Any failure during the save is rolled back and rethrown as
        // ProfitabilityManagementException carrying the localized insert-error text.
        try {
                session.save(auditLog);
                tx.commit();
        } catch (HibernateException e) {

        	tx.rollback();
            log.error("Error saving audit log", e);
            String error = MessageFormat.format(Resources.getString("Transaction.Insert.Error.fmt"), "AuditLog");
            throw new ProfitabilityManagementException(error, e);
        }
        catch (Exception e) {
            tx.rollback();
            log.error("Error saving audit log", e);
            String error = MessageFormat.format(Resources.getString("Transaction.Insert.Error.fmt"), "AuditLog");
            throw new ProfitabilityManagementException(error, e);
        }
		finally {
			// clear the details for each call
			AuditLogDetails.clearDetails();
			// Both clear calls run whether the save succeeded or failed, so details gathered for
			// this entry never leak into the next entry.
			AuditLogDetails.clear();
		}

	}

	/**
	 * This method adds a Audit Log Entry.
	 *
	 * @param message The message
	 * @param opType The operation type (AuditLog.OP_TYPE_*)
	 * @param bAppendDetails The flag which indicates if details are to appended to the message
	 */
	public void addAuditLogEntry(String message, int opType, boolean bAppendDetails)
		throws ProfitabilityManagementException {

		// This sets the flag on the service itself, not just for this call, so it also affects
		// later two-argument calls.
		this.bAppendDetails = bAppendDetails;
		addAuditLogEntry(message, opType);
	}

	/**
     * This method retrieves the set of all user names present in the Audit Log Table.
     *
     * @return	A Collection of user names
     * @throws ProfitabilityManagementException
     */
    public Collection getUsers() throws ProfitabilityManagementException {

        // Every read opens its own session through getHibernateSession and wraps the query in a
        // transaction. The transaction is committed after the list is read, or rolled back on
        // HibernateException, which is rethrown with the select-error text.
        Session session = server.getHibernateSession();
        Transaction tx = session.beginTransaction();

        try {
            // The query returns each distinct user name once, not AuditLog objects.
            Query qry = session.createQuery(userNameQuery);

            List results = qry.list();
            tx.commit();

            return (results);
        } catch (HibernateException ex) {
            tx.rollback();
            log.error("Error getting Users", ex);
            String error = MessageFormat.format(Resources.getString("Transaction.Select.Error.fmt"), "AuditLog");
            throw new ProfitabilityManagementException(error, ex);
        }
    }

	/**
     * This method returns all the Audit Logs.
     *
     * @return The audit logs
     * @throws ProfitabilityManagementException
     */
    public Collection getAuditLogs() throws ProfitabilityManagementException {

		Session session = server.getHibernateSession();
        Transaction tx = session.beginTransaction();

		try {

             // With no filter, every row in the table is loaded at once, oldest first.
             List results = session.createCriteria(AuditLog.class).
             						addOrder(order).
         							list();

			tx.commit();

			return (results);
		} catch (HibernateException ex) {
			tx.rollback();
			log.error("Error getting audit logs", ex);
            String error = MessageFormat.format(Resources.getString("Transaction.Select.Error.fmt"), "AuditLog");
            throw new ProfitabilityManagementException(error, ex);
		}
    }

    /**
     * This method returns all the Audit Logs for the given criteria - Models or Users.
     *
     * @param name The name of the given criteria.
     * @param isUserName The flag which indicates if the search criteria is User or Model
     * @return The audit logs
     * @throws ProfitabilityManagementException
     */
    public Collection getAuditLogs(String name, boolean isUserName) 
    	throws ProfitabilityManagementException {

		Session session = server.getHibernateSession();

		Transaction tx = session.beginTransaction();
		try {

             Criteria criteria = session.createCriteria(AuditLog.class);

             // Only one column is filtered: user name when isUserName is true, otherwise model
             // name. The match is exact equality.
             if(isUserName)
             	criteria.add(Expression.eq("userName", name));
             else
            	criteria.add(Expression.eq("modelName", name));

             criteria.addOrder(order);

             List results = criteria.list();

			tx.commit();

			return (results);
		} catch (HibernateException ex) {
			tx.rollback();
			log.error("Error getting audit logs", ex);
            String error = MessageFormat.format(Resources.getString("Transaction.Select.Error.fmt"), "AuditLog");
            throw new ProfitabilityManagementException(error, ex);
		}
    }

	/**
     * This method returns all Audit Logs for a particular model and user.
     *
     * @param modelName - The model name
     * @param userName - The user name
     * @return The Audit Logs
     * @throws ProfitabilityManagementException
     */
    public Collection getAuditLogs(String modelName, String userName)
    	throws ProfitabilityManagementException {

        Session session = server.getHibernateSession();
        Transaction tx = session.beginTransaction();

        try {
             // Both user and model must match exactly. An empty result means no entries, not an
             // error.
             List results = session.createCriteria(AuditLog.class)
             						.add(Expression.eq("userName", userName))
             						.add(Expression.eq("modelName", modelName))
             						.addOrder(order)
         							.list();

           tx.commit();

           return (results);
        } catch (HibernateException ex) {
           tx.rollback();
           log.error("Error getting audit logs", ex);
           String error = MessageFormat.format(Resources.getString("Transaction.Select.Error.fmt"), "AuditLog");
           throw new ProfitabilityManagementException(error, ex);
        }
    }

	/**
     * This method returns all Audit Logs for a particular model, user and operation type.
     *
     * @param modelName - The model name
     * @param userName - The user name
     * @param operationType - The operation type
     * @return The Audit Logs
     * @throws ProfitabilityManagementException
     */
    public Collection getAuditLogs(String modelName, String userName, int operationType)
    	throws ProfitabilityManagementException {

        Session session = server.getHibernateSession();
        Transaction tx = session.beginTransaction();

        try {
             List results = session.createCriteria(AuditLog.class)
             						.add(Expression.eq("modelName", modelName))
             						.add(Expression.eq("userName", userName))
             						.add(Expression.eq("operationType", new Integer(operationType)))
             						.addOrder(order)
         							.list();

           tx.commit();

           return (results);
        } catch (HibernateException ex) {
           tx.rollback();
           log.error("Error getting audit logs", ex);
           String error = MessageFormat.format(Resources.getString("Transaction.Select.Error.fmt"), "AuditLog");
           throw new ProfitabilityManagementException(error, ex);
        }
    }

    /**
     * This method returns the Audit Logs for a Given User or Model Name and Operation Type.
     *
     * @param name The user or model name
     * @param operationType The operation type (AuditLog.OP_TYPE_*)
     * @param isUserName Boolean indicator if the name is a user name (true) or a model name (false)
     * @return A Collection of AuditLog objects
     * @throws ProfitabilityManagementException
     */
    public Collection getAuditLogs(String name, int operationType, boolean isUserName)
    	throws ProfitabilityManagementException {

		Session session = server.getHibernateSession();
        Transaction tx = session.beginTransaction();

        try {

             Criteria criteria = session.createCriteria(AuditLog.class);

             if(isUserName)
             	criteria.add(Expression.eq("userName", name));
             else
            	criteria.add(Expression.eq("modelName", name));

             // The operation type is boxed so it matches the Integer-typed property in the
             // criteria comparison.
             criteria.add(Expression.eq("operationType", new Integer(operationType)));
             criteria.addOrder(order);

             List results = criteria.list();

			tx.commit();

			return (results);
		} catch (HibernateException ex) {
			tx.rollback();
			log.error("Error getting audit logs", ex);
            String error = MessageFormat.format(Resources.getString("Transaction.Select.Error.fmt"), "AuditLog");
            throw new ProfitabilityManagementException(error, ex);
		}
    }

	/**
     * This method returns all the Audit Logs for a Given Model and Operation Type.
     *
     * @param model The model
     * @param operationType The operation type (AuditLog.OP_TYPE_*)
     * @return A Collection of AuditLog objects
     * @throws ProfitabilityManagementException
     */
    public Collection getAuditLogs(Model model, int operationType)
    	throws ProfitabilityManagementException {

        Session session = server.getHibernateSession();
        Transaction tx = session.beginTransaction();

        try {
             // Matching is on model name, not id. Entries written without a model object may carry
             // a fallback name, so they match here only when their stored name is equal.
             List results = session.createCriteria(AuditLog.class)
             						.add(Expression.eq("modelName", model.getName()))
             						.add(Expression.eq("operationType", new Integer(operationType)))
             						.addOrder(order)
         							.list();

           tx.commit();

           return (results);
        } catch (HibernateException ex) {
           tx.rollback();
           log.error("Error getting audit logs", ex);
           String error = MessageFormat.format(Resources.getString("Transaction.Select.Error.fmt"), "AuditLog");
           throw new ProfitabilityManagementException(error, ex);
        }
    }

    /**
     * This method returns all the Audit Logs for a Given Operation Type.
     *
     * @param operationType The operation type (AuditLog.OP_TYPE_*)
     * @return A Collection of AuditLog objects
     * @throws ProfitabilityManagementException
     */
    public Collection getAuditLogs(int operationType)
    	throws ProfitabilityManagementException {

        Session session = server.getHibernateSession();
        Transaction tx = session.beginTransaction();

        try {
             List results = session.createCriteria(AuditLog.class)
             						.add(Expression.eq("operationType", new Integer(operationType)))
             						.addOrder(order)
         							.list();

           tx.commit();

           return (results);
        } catch (HibernateException ex) {
           tx.rollback();
           log.error("Error getting audit logs", ex);
           String error = MessageFormat.format(Resources.getString("Transaction.Select.Error.fmt"), "AuditLog");
           throw new ProfitabilityManagementException(error, ex);
        }
    }


    /**
     * Sets the model used for new audit log entries.
     *
     * @param model
     *            The model
     */
    public void setModel(Model model) {
		this.model = model;
	}

    /**
     * Sets the model name used when the model object is unavailable.
     * Null or empty names are ignored.
     *
     * @param modelName
     *            The model name
     */
    public void setModelName(String modelName) {
		// Ignoring null and empty input keeps the previously set name, so this setter cannot clear
		// the name back to the placeholder.
		if(modelName != null && modelName.length() > 0)
			this.modelName = modelName;
	}

    
	// Indicates if the details need to be appended to the log message or not
	private boolean bAppendDetails = true;

	// The audit log can have no model, a specific model name or use model object
	private String modelName = "";

	/**
	 * This is HQL over the mapped AuditLog entity and its userName property, not SQL over a table.
	 */
	private final static String userNameQuery = "select distinct userName from AuditLog";
    /**
     * This is one shared ascending order on the SAS datetime stamp, used by every criteria query
     * here.
     */
    private final static Order order = Order.asc("dateTimeStamp");
    private static Log log = LogFactory.getLog(AuditLogService.class);
}
