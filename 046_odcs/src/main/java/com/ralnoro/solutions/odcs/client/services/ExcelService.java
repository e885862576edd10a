/*
 * Declares remote calls that take arrays of request objects and return arrays of response objects,
 * run text queries and cube queries that yield a QueryResult, and send single, batch and child
 * writebacks that return int or int[] values. Every method is a java.rmi.Remote call, so each
 * declares RemoteException and callers must handle a failed call. All methods but
 * getCurrentDateTime take a SecurityContext as their last argument. Cubes, members, units and
 * locales are passed as plain int ids here, not as the typed id objects used by the other service
 * interfaces.
 */
package com.ralnoro.solutions.odcs.client.services;

/**
 * FM Excel Add-In specific service interface
 */

public interface ExcelService extends java.rmi.Remote {
	
	/**
	 * An array of HierarchyMemberPropertyRequest, an int[] named messages and the context go in,
	 * and a response array comes back; the signature alone does not fix the response length to the
	 * request length.
	 */
	public com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse[] getHierarchyMemberProperties(
			com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest[] requests, int[] messages, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
			throws java.rmi.RemoteException;
	
	public com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse[] getHierarchyMemberPropertyValues(
			com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest[] requests, int[] messages, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
			throws java.rmi.RemoteException;
	
	/**
	 * This is the only method here without a SecurityContext parameter: it takes nothing and
	 * returns a bare long.
	 */
	public long getCurrentDateTime()
			throws java.rmi.RemoteException;
	
	/**
	 * The locales parameter is an int[], the same type getLocaleIds returns, so that result can be
	 * passed here without conversion.
	 */
	public com.ralnoro.solutions.odcs.client.soap.VCubeResponse[] getVCubeDetails(
			com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest[] requests, int[] locales, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
			throws java.rmi.RemoteException;
	
	/**
	 * Both query methods return QueryResult and take ExcelQueryOptions; this one takes query text,
	 * while executeCubeQuery takes an int vCube id and a SingleDimAxis array instead.
	 */
	public com.ralnoro.solutions.odcs.client.soap.QueryResult executeQuery(
			String query, com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions excelQueryOptions, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
			throws java.rmi.RemoteException;
	
	public com.ralnoro.solutions.odcs.client.soap.QueryResult executeCubeQuery(
			int vCubeId,
			com.ralnoro.solutions.odcs.client.soap.SingleDimAxis[] singleDimAxes, com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions excelQueryOptions, int[] messages, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
			throws java.rmi.RemoteException;
	
	/**
	 * The batch call returns one int for the whole array, whereas executeBatchChildWriteback
	 * returns an int[]. FMWriteback declares these same signatures, so a class implementing both
	 * interfaces satisfies each pair with one method.
	 */
	public int executeBatchWriteback(com.ralnoro.solutions.odcs.client.query.WritebackDTO[] writebacks, int flag, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
			throws java.rmi.RemoteException;
	
	public int executeWriteback(com.ralnoro.solutions.odcs.client.query.WritebackDTO writeback, int mode, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
			throws java.rmi.RemoteException;
	
	public int[] executeBatchChildWriteback(com.ralnoro.solutions.odcs.client.query.ChildWritebackDTO[] writebacks, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
			throws java.rmi.RemoteException;
	
	/**
	 * The fifteen parameters before the context bind only by position: three ints, two doubles,
	 * five ints, three int arrays, an int and an int array. FMWriteback.executeChildWriteback has
	 * the same shape under different names, so argument order must be kept in step when calling
	 * either.
	 */
	public int executeChildWriteback(int vCubeId, int factSetId, int dimTypeId, double change, double original, int measId, int scenarioId, int timeId, int currencyId, int xRateTypeId, int[] childIds, int[] memBlockIds, int[] memBlockSeqs, int vpaSetId, int[] attIds, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
			throws java.rmi.RemoteException;
	
	public com.ralnoro.solutions.odcs.client.soap.RateResponse[] getRates(
			com.ralnoro.solutions.odcs.client.soap.RateRequest[] requests, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
			throws java.rmi.RemoteException;
	
	/**
	 * Returns the same RateResponse[] type as getRates, but from CompressedRateRequest inputs
	 * instead of RateRequest.
	 */
	public com.ralnoro.solutions.odcs.client.soap.RateResponse[] getRatesCompressed(
			com.ralnoro.solutions.odcs.client.soap.CompressedRateRequest[] compressedRequests, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
			throws java.rmi.RemoteException;
	
	/**
	 * Takes the locale, user and group as strings and returns int ids, the form that the locales
	 * parameters of the other calls take.
	 */
	public int[] getLocaleIds(
			String javaLocale, String userId, String userGroup, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
			throws java.rmi.RemoteException;
	
	/**
	 * Unlike the array-based lookups, this takes one MemberInfoRequest plus an int[] of unit ids
	 * and returns a single response.
	 */
	public com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse getMemberInfo(
			com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest request, int[] validUnitIds, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
			throws java.rmi.RemoteException;
	
	public com.ralnoro.solutions.odcs.client.soap.PropertyDetails[] getPropertyDetails(
			String[] javaTypes, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
			throws java.rmi.RemoteException;
	
	public int[] getPropertyIds(
			String[] strings, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
			throws java.rmi.RemoteException;
	
	public com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse[] getDimensionMemberIds(
			com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest[] memberIDRequests, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
			throws java.rmi.RemoteException;
	
	/**
	 * Three separate int arrays and an int vCube id yield one FormulaDetails object rather than an
	 * array.
	 */
	public com.ralnoro.solutions.odcs.client.soap.FormulaDetails getFormulaDetails(
			int vCubeId, int[] memberIds, int[] memberTypes, int[] formulaTypes, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
			throws java.rmi.RemoteException;
	
	public String[] getCellTypes(
			com.ralnoro.solutions.odcs.client.soap.CellTypeRequest[] cellRequests, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
			throws java.rmi.RemoteException;
	
	/**
	 * Takes one instance each of the XRate, PRate, compressed rate, member description, member
	 * name and member property request and response types, and returns nothing.
	 */
	public void bogus(
			com.ralnoro.solutions.odcs.client.soap.XRateRequest xrateRequest, com.ralnoro.solutions.odcs.client.soap.PRateRequest prateRequest, com.ralnoro.solutions.odcs.client.soap.CompressedXRateRequest compressedXRateRequest, com.ralnoro.solutions.odcs.client.soap.CompressedPRateRequest compressedPRateRequest, com.ralnoro.solutions.odcs.client.soap.MemberDescRequest memberDescRequest, com.ralnoro.solutions.odcs.client.soap.MemberDescResponse memberDescResponse, com.ralnoro.solutions.odcs.client.soap.MemberNameRequest memberNameRequest, com.ralnoro.solutions.odcs.client.soap.MemberNameResponse memberNameResponse, com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest memberPropertyRequest, com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse memberPropertyResponse)
			throws java.rmi.RemoteException;
	
}
