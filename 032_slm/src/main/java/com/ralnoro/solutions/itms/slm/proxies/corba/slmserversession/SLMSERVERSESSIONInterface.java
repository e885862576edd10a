/*
 * Declares the client view of a server session: thirty operations callable through a CORBA
 * reference, plus the base reference methods inherited from org.omg.CORBA.Object. The same thirty
 * signatures appear in the operations interface that servants implement. A change to any of them
 * must be repeated there, in the skeleton's name table and in its dispatch switch.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.slmserversession;

public interface SLMSERVERSESSIONInterface
	extends org.omg.CORBA.Object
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
	/**
	 * The connection list travels as a plain byte array, which the server skeleton unmarshals with
	 * OctetSeqHelper.
	 */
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
