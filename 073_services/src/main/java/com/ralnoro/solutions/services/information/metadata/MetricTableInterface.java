package com.ralnoro.solutions.services.information.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.metrics.tos.MetricKeyColumn;
import com.ralnoro.solutions.metrics.tos.MetricTable;
import com.ralnoro.solutions.metrics.tos.MetricValueColumn;

import java.rmi.RemoteException;
import java.util.List;

/**
 * A metric table with access to its columns as transfer objects.
 */
public interface MetricTableInterface extends TableInterface {
	
	/**
	 * Get all the key columns for the table.
	 * @return List of MetricColumn as a structure.
	 */
	public List getKeyColumnsAsTransferObjects () throws RemoteException, ServiceException ;


	/**
	 * Get a key column by name.
	 * @param name THe name of the column to find.
	 * @return The column as a structure.
	 */
	public MetricKeyColumn getKeyColumnAsTransferObject (final String name) throws RemoteException, ServiceException ;

	
	
	/**
	 * Get the metric value column column of the table.
	 * @param name - name of the column of get
	 * @return MetricValueColumn by name.
	 */
	public MetricValueColumn getValueColumnAsTransferObject (final String name) throws RemoteException,  ServiceException ;
	
	/**
	 * Get a list of all the metric value columns.
	 * @return List of MetricValeColumn
	 */
	public List getValueColumnsAsTransferObjects () throws RemoteException, ServiceException ;

	
/**
 * Get the metric as a structure.
 * @return A MetricTable as a structure.
 */
	public MetricTable getAsTransferObject () throws RemoteException, ServiceException;
	
	
}
