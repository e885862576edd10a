package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.ConnectionException;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Service used to manage the Data Transformation and Data Load steps of the ODS
 * for detail facts.
 *
 * <p>
 * The detail load procedure WriteDetailFacts and LoadDetailFacts are defined
 * with the SAS Data Integration Server of SAS Resource Management except when a
 * process is in place to copy the data lod files back on to the SAS Solutions
 * Platform Server(s). When the Data Transformation step of the Detail Load is
 * implemented by a SAS Data Integration Server job, the writeDetailFacts
 * procedure must be implemented by a SAS macro defined with the SAS Data
 * Integration Server. See the Data Integration Server documentation for
 * information about how the detail fact arrays passed to writeDetailFacts are
 * interpreted by the SAS macro based on the DetailSchemaDTO defined for the SAS
 * Solutions Platform cube. This same kind of correspondence will be required
 * between the Java application and/or ETL program and the macro implemented
 * with SAS Solutions Platform.
 *
 * <p>
 * The SAS Data Integration Server migration service is used to create a SAS
 * Data Integration Server job from another SAS Data Integration Server job.
 */
public interface LoadDetailFacts extends Remote {

	/**
	 * Writes ODS data values into the data load files used by this cube This
	 * requires a server side method that knows the format of the load files
	 * allocated by this cube.
	 *
	 * @param factDTOs data to write
	 * @param factSetID factSet that these facts belong to
	 * @param context security context
	 * @throws RemoteException
	 * @throws ConnectionException
	 *
	 */
	public void writeDetailFacts(FactDTO[] factDTOs, FactSetID factSetID,
			SecurityContext context) throws ConnectionException, RemoteException;

	/**
	 * Cleans up the files used to store this detail fact data.
	 */
  public void cleanupDetailFacts(FactSetID[] factSetIDs, SecurityContext context)
    throws ConnectionException, RemoteException;

	/**
	 * Loads data into the detail facts.
	 *
	 * @param viewID
	 *            the cube or view that this fact matches
	 * @param detailFactSetID
	 *            the id of the fact set to store the detail value in
	 * @param factSetIDs
	 *            the source data fact sets
	 * @param partitions
	 *            a selector used to give partitions definitions
	 * @param context
	 *            the security context
	 * @throws RemoteException
	 */
	void loadDetailFacts(VCubeID viewID, FactSetID detailFactSetID,
			FactSetID[] factSetIDs, Selector[] partitions, SecurityContext context)
			throws RemoteException;

}
