package com.ralnoro.solutions.odcs.client.xsd.services;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ralnoro.solutions.odcs.client.xsd.services
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * com.ralnoro.solutions.odcs.client.xsd.services
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link GetCellProtectionRulesRequest }
	 * 
	 */
	public GetCellProtectionRulesRequest createGetCellProtectionRulesRequest() {
		// JAXB finds the element classes through this XmlRegistry class. A request or response
		// class left out of it may not be known to a context built from this package. Each method
		// returns a new, empty instance, and nothing is shared or cached between calls. Lists in
		// the returned objects stay null until their getters are called, and primitive fields
		// start at 0. This means a new request sent unchanged carries zero ids. The order of the
		// methods has no effect on binding, so new methods can go anywhere in the class. If a
		// class is renamed or removed, the matching method here must change too, or this file will
		// not compile. Add a method here whenever a new root element class is added to the
		// package.
		return new GetCellProtectionRulesRequest();
	}

	/**
	 * Create an instance of {@link FindMemberIdsByRuleRequest }
	 * 
	 */
	public FindMemberIdsByRuleRequest createFindMemberIdsByRuleRequest() {
		return new FindMemberIdsByRuleRequest();
	}

	/**
	 * Create an instance of {@link GetMemberIdsRequest }
	 * 
	 */
	public GetMemberIdsRequest createGetMemberIdsRequest() {
		return new GetMemberIdsRequest();
	}

	/**
	 * Create an instance of {@link GetMemberIdsResponse }
	 * 
	 */
	public GetMemberIdsResponse createGetMemberIdsResponse() {
		return new GetMemberIdsResponse();
	}

	/**
	 * Create an instance of {@link GetVCubeDetailsRequest }
	 * 
	 */
	public GetVCubeDetailsRequest createGetVCubeDetailsRequest() {
		return new GetVCubeDetailsRequest();
	}

	/**
	 * Create an instance of {@link GetCompressedRatesRequest }
	 * 
	 */
	public GetCompressedRatesRequest createGetCompressedRatesRequest() {
		return new GetCompressedRatesRequest();
	}

	/**
	 * Create an instance of {@link GetCellTypesResponse }
	 * 
	 */
	public GetCellTypesResponse createGetCellTypesResponse() {
		return new GetCellTypesResponse();
	}

	/**
	 * Create an instance of {@link GetCurrentDateTimeResponse }
	 * 
	 */
	public GetCurrentDateTimeResponse createGetCurrentDateTimeResponse() {
		return new GetCurrentDateTimeResponse();
	}

	/**
	 * Create an instance of {@link GetVCubeDetailsResponse }
	 * 
	 */
	public GetVCubeDetailsResponse createGetVCubeDetailsResponse() {
		return new GetVCubeDetailsResponse();
	}

	/**
	 * Create an instance of {@link GetValidSliceRequest }
	 * 
	 */
	public GetValidSliceRequest createGetValidSliceRequest() {
		return new GetValidSliceRequest();
	}

	/**
	 * Create an instance of
	 * {@link GetUniqueHierarchyMemberPropertyValuesRequest }
	 * 
	 */
	public GetUniqueHierarchyMemberPropertyValuesRequest createGetUniqueHierarchyMemberPropertyValuesRequest() {
		return new GetUniqueHierarchyMemberPropertyValuesRequest();
	}

	/**
	 * Create an instance of {@link GetDimensionMemberIdsRequest }
	 * 
	 */
	public GetDimensionMemberIdsRequest createGetDimensionMemberIdsRequest() {
		return new GetDimensionMemberIdsRequest();
	}

	/**
	 * Create an instance of {@link GetAllCellProtectionRulesRequest }
	 * 
	 */
	public GetAllCellProtectionRulesRequest createGetAllCellProtectionRulesRequest() {
		return new GetAllCellProtectionRulesRequest();
	}

	/**
	 * Create an instance of {@link GetWritebackOrderResponse }
	 * 
	 */
	public GetWritebackOrderResponse createGetWritebackOrderResponse() {
		return new GetWritebackOrderResponse();
	}

	/**
	 * Create an instance of {@link GetPropertyDetailsRequest }
	 * 
	 */
	public GetPropertyDetailsRequest createGetPropertyDetailsRequest() {
		return new GetPropertyDetailsRequest();
	}

	/**
	 * Create an instance of {@link GetMembersFilteredByVisibilityRulesResponse }
	 * 
	 */
	public GetMembersFilteredByVisibilityRulesResponse createGetMembersFilteredByVisibilityRulesResponse() {
		return new GetMembersFilteredByVisibilityRulesResponse();
	}

	/**
	 * Create an instance of {@link GetCellTypesRequest }
	 * 
	 */
	public GetCellTypesRequest createGetCellTypesRequest() {
		return new GetCellTypesRequest();
	}

	/**
	 * Create an instance of {@link GetWritebackOrderRequest }
	 * 
	 */
	public GetWritebackOrderRequest createGetWritebackOrderRequest() {
		return new GetWritebackOrderRequest();
	}

	/**
	 * Create an instance of {@link ExecuteQueryRequest }
	 * 
	 */
	public ExecuteQueryRequest createExecuteQueryRequest() {
		return new ExecuteQueryRequest();
	}

	/**
	 * Create an instance of {@link GetValidSliceResponse }
	 * 
	 */
	public GetValidSliceResponse createGetValidSliceResponse() {
		return new GetValidSliceResponse();
	}

	/**
	 * Create an instance of
	 * {@link GetUniqueHierarchyMemberPropertyValuesResponse }
	 * 
	 */
	public GetUniqueHierarchyMemberPropertyValuesResponse createGetUniqueHierarchyMemberPropertyValuesResponse() {
		return new GetUniqueHierarchyMemberPropertyValuesResponse();
	}

	/**
	 * Create an instance of {@link GetMembersFilteredByVisibilityRulesRequest }
	 * 
	 */
	public GetMembersFilteredByVisibilityRulesRequest createGetMembersFilteredByVisibilityRulesRequest() {
		return new GetMembersFilteredByVisibilityRulesRequest();
	}

	/**
	 * Create an instance of {@link GetCellProtectionRulesResponse }
	 * 
	 */
	public GetCellProtectionRulesResponse createGetCellProtectionRulesResponse() {
		return new GetCellProtectionRulesResponse();
	}

	/**
	 * Create an instance of {@link GetHierarchyMemberPropertyValuesRequest }
	 * 
	 */
	public GetHierarchyMemberPropertyValuesRequest createGetHierarchyMemberPropertyValuesRequest() {
		return new GetHierarchyMemberPropertyValuesRequest();
	}

	/**
	 * Create an instance of {@link GetHierarchyMemberPropertiesRequest }
	 * 
	 */
	public GetHierarchyMemberPropertiesRequest createGetHierarchyMemberPropertiesRequest() {
		return new GetHierarchyMemberPropertiesRequest();
	}

	/**
	 * Create an instance of {@link ExecuteQueryResponse }
	 * 
	 */
	public ExecuteQueryResponse createExecuteQueryResponse() {
		return new ExecuteQueryResponse();
	}

	/**
	 * Create an instance of {@link GetMemberInfoRequest }
	 * 
	 */
	public GetMemberInfoRequest createGetMemberInfoRequest() {
		return new GetMemberInfoRequest();
	}

	/**
	 * Create an instance of {@link GetHierarchyMemberRelationsRequest }
	 * 
	 */
	public GetHierarchyMemberRelationsRequest createGetHierarchyMemberRelationsRequest() {
		return new GetHierarchyMemberRelationsRequest();
	}

	/**
	 * Create an instance of {@link GetFormulaDetailsRequest }
	 * 
	 */
	public GetFormulaDetailsRequest createGetFormulaDetailsRequest() {
		return new GetFormulaDetailsRequest();
	}

	/**
	 * Create an instance of {@link GetPropertyIdsRequest }
	 * 
	 */
	public GetPropertyIdsRequest createGetPropertyIdsRequest() {
		return new GetPropertyIdsRequest();
	}

	/**
	 * Create an instance of {@link GetLocaleIdsResponse }
	 * 
	 */
	public GetLocaleIdsResponse createGetLocaleIdsResponse() {
		return new GetLocaleIdsResponse();
	}

	/**
	 * Create an instance of {@link GetCellMetadataResponse }
	 * 
	 */
	public GetCellMetadataResponse createGetCellMetadataResponse() {
		return new GetCellMetadataResponse();
	}

	/**
	 * Create an instance of {@link GetPropertyIdsResponse }
	 * 
	 */
	public GetPropertyIdsResponse createGetPropertyIdsResponse() {
		return new GetPropertyIdsResponse();
	}

	/**
	 * Create an instance of {@link GetCurrentDateTimeRequest }
	 * 
	 */
	public GetCurrentDateTimeRequest createGetCurrentDateTimeRequest() {
		return new GetCurrentDateTimeRequest();
	}

	/**
	 * Create an instance of {@link GetRatesResponse }
	 * 
	 */
	public GetRatesResponse createGetRatesResponse() {
		return new GetRatesResponse();
	}

	/**
	 * Create an instance of {@link ExecuteCubeQueryRequest }
	 * 
	 */
	public ExecuteCubeQueryRequest createExecuteCubeQueryRequest() {
		return new ExecuteCubeQueryRequest();
	}

	/**
	 * Create an instance of {@link GetLocaleIdsRequest }
	 * 
	 */
	public GetLocaleIdsRequest createGetLocaleIdsRequest() {
		return new GetLocaleIdsRequest();
	}

	/**
	 * Create an instance of {@link GetPropertyDetailsResponse }
	 * 
	 */
	public GetPropertyDetailsResponse createGetPropertyDetailsResponse() {
		return new GetPropertyDetailsResponse();
	}

	/**
	 * Create an instance of {@link GetAllCellProtectionRulesResponse }
	 * 
	 */
	public GetAllCellProtectionRulesResponse createGetAllCellProtectionRulesResponse() {
		return new GetAllCellProtectionRulesResponse();
	}

	/**
	 * Create an instance of {@link GetRuleParticipationDimensionTypeIdsRequest }
	 * 
	 */
	public GetRuleParticipationDimensionTypeIdsRequest createGetRuleParticipationDimensionTypeIdsRequest() {
		return new GetRuleParticipationDimensionTypeIdsRequest();
	}

	/**
	 * Create an instance of {@link GetRatesRequest }
	 * 
	 */
	public GetRatesRequest createGetRatesRequest() {
		return new GetRatesRequest();
	}

	/**
	 * Create an instance of {@link GetMemberInfoResponse }
	 * 
	 */
	public GetMemberInfoResponse createGetMemberInfoResponse() {
		return new GetMemberInfoResponse();
	}

	/**
	 * Create an instance of {@link GetCellMetadataRequest }
	 * 
	 */
	public GetCellMetadataRequest createGetCellMetadataRequest() {
		return new GetCellMetadataRequest();
	}

	/**
	 * Create an instance of {@link ExecuteCubeQueryResponse }
	 * 
	 */
	public ExecuteCubeQueryResponse createExecuteCubeQueryResponse() {
		return new ExecuteCubeQueryResponse();
	}

	/**
	 * Create an instance of {@link GetFormulaDetailsResponse }
	 * 
	 */
	public GetFormulaDetailsResponse createGetFormulaDetailsResponse() {
		return new GetFormulaDetailsResponse();
	}

	/**
	 * Create an instance of {@link FindMemberIdsResponse }
	 * 
	 */
	public FindMemberIdsResponse createFindMemberIdsResponse() {
		return new FindMemberIdsResponse();
	}

	/**
	 * Create an instance of {@link GetAllCellMetadataRequest }
	 * 
	 */
	public GetAllCellMetadataRequest createGetAllCellMetadataRequest() {
		return new GetAllCellMetadataRequest();
	}

	/**
	 * Create an instance of {@link GetHierarchyMemberRelationsResponse }
	 * 
	 */
	public GetHierarchyMemberRelationsResponse createGetHierarchyMemberRelationsResponse() {
		return new GetHierarchyMemberRelationsResponse();
	}

	/**
	 * Create an instance of {@link GetHierarchyMemberPropertiesResponse }
	 * 
	 */
	public GetHierarchyMemberPropertiesResponse createGetHierarchyMemberPropertiesResponse() {
		return new GetHierarchyMemberPropertiesResponse();
	}

	/**
	 * Create an instance of {@link GetRuleParticipationDimensionTypeIdsResponse }
	 * 
	 */
	public GetRuleParticipationDimensionTypeIdsResponse createGetRuleParticipationDimensionTypeIdsResponse() {
		return new GetRuleParticipationDimensionTypeIdsResponse();
	}

	/**
	 * Create an instance of {@link FindMemberIdsRequest }
	 * 
	 */
	public FindMemberIdsRequest createFindMemberIdsRequest() {
		return new FindMemberIdsRequest();
	}

	/**
	 * Create an instance of {@link GetAllCellMetadataResponse }
	 * 
	 */
	public GetAllCellMetadataResponse createGetAllCellMetadataResponse() {
		return new GetAllCellMetadataResponse();
	}

	/**
	 * Create an instance of {@link FindMemberIdsByRuleResponse }
	 * 
	 */
	public FindMemberIdsByRuleResponse createFindMemberIdsByRuleResponse() {
		return new FindMemberIdsByRuleResponse();
	}

	/**
	 * Create an instance of {@link GetDimensionMemberIdsResponse }
	 * 
	 */
	public GetDimensionMemberIdsResponse createGetDimensionMemberIdsResponse() {
		return new GetDimensionMemberIdsResponse();
	}

	/**
	 * Create an instance of {@link GetHierarchyMemberPropertyValuesResponse }
	 * 
	 */
	public GetHierarchyMemberPropertyValuesResponse createGetHierarchyMemberPropertyValuesResponse() {
		return new GetHierarchyMemberPropertyValuesResponse();
	}

	/**
	 * Create an instance of {@link GetCompressedRatesResponse }
	 * 
	 */
	public GetCompressedRatesResponse createGetCompressedRatesResponse() {
		return new GetCompressedRatesResponse();
	}

}
