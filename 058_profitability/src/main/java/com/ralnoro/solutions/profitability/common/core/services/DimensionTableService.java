/*
 * Adds dimension tables to a model or removes them, then saves the whole model in one Hibernate
 * transaction per call. On a failure the transaction is rolled back, the error is logged and a
 * ProfitabilityManagementException with the localized update message is thrown.
 */
package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.SAS9xTransactionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class DimensionTableService
{
	public DimensionTableService(IServer server)
	{
		this.server = server;
	}
	
	public void removeDimensionTable(DimensionTable table) throws ProfitabilityManagementException
	{
		// The table must already belong to a model, because its own model is the one changed and
		// saved.
		Model model = table.getModel();
		//need to save the model to the repository
		model.getDimensionTables().remove(table);
		// The removal above is in memory only; if the save fails the transaction rolls back, but
		// the model still lacks the table.
		Session session= server.getHibernateSession();
		Transaction tx= session.beginTransaction();
		try
		{
			session.save(model);
			tx.commit();
		} catch (SAS9xTransactionException e)
		{
			tx.rollback();
			log.error("Error removing dimension tables", e);
			String error= MessageFormat.format(Resources.getString("Transaction.Update.Error.txt"), new Object[] {"Model"});
			throw new ProfitabilityManagementException(error, e);
		} catch (Exception e)
		{
			tx.rollback();
			log.error("Error removing dimension tables", e);
			String error= MessageFormat.format(Resources.getString("Transaction.Update.Error.txt"), new Object[] {"Model"});
			throw new ProfitabilityManagementException(error, e);
		}
	}
	
	public void addDimensionTables(Model model, Collection tables) throws ProfitabilityManagementException
	{
		Iterator iTable= tables.iterator();
		while(iTable.hasNext())
		{
			DimensionTable table= (DimensionTable)iTable.next();
			// Tables go in one at a time through addDimensionTable before the single save, so a
			// failed save still leaves all of them on the in-memory model.
			model.addDimensionTable(table);
		}
		//need to save the model to the repository
		Session session= server.getHibernateSession();
		Transaction tx= session.beginTransaction();
		try
		{
			session.save(model);
			tx.commit();
		} catch (SAS9xTransactionException e)
		{
			// Only SAS9xTransactionException and HibernateException are caught in this method,
			// whereas removeDimensionTable also catches any other Exception.
			tx.rollback();
			log.error("Error adding dimension tables", e);
			String error= MessageFormat.format(Resources.getString("Transaction.Update.Error.txt"), new Object[] {"Model"});
			throw new ProfitabilityManagementException(error, e);
		} catch (HibernateException e)
		{
			tx.rollback();
			log.error("Error adding dimension tables", e);
			String error= MessageFormat.format(Resources.getString("Transaction.Update.Error.txt"), new Object[] {"Model"});
			throw new ProfitabilityManagementException(error, e);
		}
	}
	
	private IServer server= null;
	private static Log log = LogFactory.getLog(DimensionTableService.class);
}
