/*
 * Lists the thirty session operations without any CORBA base type, which is the shape a servant
 * implements. The POA skeleton implements it and dispatches incoming requests to these methods,
 * and the tie forwards each one to a separate delegate. Signatures match the remote interface one
 * for one, and the skeleton's switch relies on these names and parameter types.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.slmserversession;

public interface SLMSERVERSESSIONInterfaceOperations
{
	public void setShareService (String inService);
	public String getShareService ();
	public void setEnvironmentPath (String inpath);
	public String getEnvironmentPath ();
	public void setMacroLocation (String inpath);
	public String getMacroLocation ();
	public void setAggregationTimePeriod (double inTimePeriod);
	public org.omg.CORBA.Object getObjectCache ();
	public void clearObjectCache ();
	public void registerDataSourceConnections (byte inConList[]);
	public double getAggregationTimePeriod ();
	public void setStatus (String instatus);
	public String getStatus ();
	public String getOperatingSystem ();
	public String getReadAccessString ();
	public String getWriteAccessString ();
	public String getFileSeparatorString ();
	public byte[] getSessionDataList ();
	public String getPrefix ();
	public void setUsername (String name);
	public String getUsername ();
	public void setUserid (String SAS_id);
	public void setPassword (String pw);
	public void getVersionInfo ();
	public double createEnvironmentDatabase ();
	public double initializeEnvironmentDatabase ();
	public double allocateEnvironmentDatabase ();
	public String verifyEnvironment ();
	public double activate ();
	public void deactivate ();
}
