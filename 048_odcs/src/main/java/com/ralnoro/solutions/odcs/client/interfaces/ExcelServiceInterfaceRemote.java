/*
 * Serves spreadsheet-side requests through one interface. It covers member and hierarchy property
 * lookups, member id searches, vcube details, SQL and cube queries, writeback order, exchange
 * rates, locale and property ids, formula details, cell types, and cell protection rules and
 * metadata. Most calls take arrays of request objects and return arrays of responses. Several
 * protection methods repeat signatures from the cell protection map manager.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.CellMetadataResponse;
import com.ralnoro.solutions.odcs.client.DataProtectionQuery;
import com.ralnoro.solutions.odcs.client.SliceResponse;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleDTO;
import com.ralnoro.solutions.odcs.client.model.DimTypeMemberSelectorDTO;
import com.ralnoro.solutions.odcs.client.model.SliceDescriptor;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.soap.CellTypeRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedPRateRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedRateRequest;
import com.ralnoro.solutions.odcs.client.soap.CompressedXRateRequest;
import com.ralnoro.solutions.odcs.client.soap.DimTypeMemberSelectors;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;
import com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions;
import com.ralnoro.solutions.odcs.client.soap.FormulaDetails;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberRelationsResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberDescRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberDescResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberIdRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberNameRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberNameResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyFilterRule;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberRelationsRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberSelectionHierarchyRule;
import com.ralnoro.solutions.odcs.client.soap.PRateRequest;
import com.ralnoro.solutions.odcs.client.soap.PropertyDetails;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.RateRequest;
import com.ralnoro.solutions.odcs.client.soap.RateResponse;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;
import com.ralnoro.solutions.odcs.client.soap.VCubeResponse;
import com.ralnoro.solutions.odcs.client.soap.WritebackOrderRequest;
import com.ralnoro.solutions.odcs.client.soap.XRateRequest;

public interface ExcelServiceInterfaceRemote {
    public static final String SPRING_SERVICE_KEY = "odcs.excelServiceHttpService";

    /**
     * The requested property ids are a single int array shared by every request in the call.
     */
    public HierarchyMemberPropertyResponse[] getHierarchyMemberProperties(
            HierarchyMemberPropertyRequest[] requestParameters,
            int[] propertyIDs);
    public HierarchyMemberRelationsResponse[] getMemberRelations(
            MemberRelationsRequest[] requestParameters);

    /**
     * Returns one String rather than typed objects, so the shape of the result is not expressed in
     * the type.
     */
    public String findMemberIds(int dimensionTypeId, int hierarchyId, String searchText, int searchFlags, int maxRecords, boolean returnMetadata, int[] propertyIDs);

    /**
     * This overload takes a MemberSelectionHierarchyRule in place of the separate hierarchy id and
     * search arguments. The same rule type also appears in bogus.
     */
    public String findMemberIds(int dimensionTypeId, MemberSelectionHierarchyRule rule);

    public String[] getMemberIds( int dimensionTypeID, MemberIdRequest[] requestParameters );
    /**
     * languageLocaleID is a long while getLocaleIds returns int values, so an int passes here
     * through widening without a cast.
     */
    public String[] getUniqueHierarchyMemberPropertyValues( int hierarchyID, int hierarchyMemberPropertyID, long languageLocaleID );
    public HierarchyMemberPropertyValueResponse[] getHierarchyMemberPropertyValues( HierarchyMemberPropertyValueRequest[] requestParameters, int[] propertyIDs );

    /**
     * Returns the time as a long rather than as a Date or Timestamp.
     */
    public long getCurrentDateTime();
    /**
     * Takes the request objects plus a separate int array of vcube ids.
     */
    public VCubeResponse[] getVCubeDetails( VCubeDetailRequest[] requestParameters, int[] vcubeIds );
    /**
     * Takes the query text as a String. executeCubeQuery below instead takes a vcube id, axes and
     * member ids, and both return a QueryResult.
     */
    public QueryResult executeQuery(String dataQuerySql, ExcelQueryOptions options);
    public QueryResult executeCubeQuery( int vcubeID, SingleDimAxis[] singleDimAxes, ExcelQueryOptions options, int[] memberIDs);

    /**
     * Returns a plain int array for a single WritebackOrderRequest.
     */
    public int[] getWritebackOrder(WritebackOrderRequest writebackOrderRequest);
    public RateResponse[] getRates(RateRequest[] requests);
    /**
     * Returns the same RateResponse type as getRates but takes CompressedRateRequest objects.
     */
    public RateResponse[] getRatesCompressed(CompressedRateRequest[] requests);
    /**
     * Takes three String codes and returns an int array, so one locale description can map to more
     * than one id.
     */
    public int[] getLocaleIds(String iso2LangCode, String iso2CountryCode, String iso3Variant);
    public MemberInfoResponse getMemberInfo(MemberInfoRequest request, int[] propertyIdArray);
    public PropertyDetails[] getPropertyDetails(String[] stringArray);
    public int[] getPropertyIds(String[] stringArray);
    public DimensionMemberIdResponse[] getDimensionMemberIds(DimensionMemberIdRequest[] requests);

    /**
     * Cells are addressed by a vcube id and three int arrays for rows, columns and pages.
     */
    public FormulaDetails getFormulaDetails(int vCubeId, int[] rows, int[] columns, int[] pages);


    public String[] getCellTypes(CellTypeRequest[] parameters);

    /**
     * zoneId and scopeId are primitive ints here, unlike the Integer parameters of the rule
     * manager, so null cannot be passed.
     */
    public CellProtectionRuleDTO[] getCellProtectionRules(VCubeID query, int zoneId, int scopeId, int mode);

    /**
     * Takes the same parameter list as getCellProtectionRules above.
     */
    public CellProtectionRuleDTO[] getAllCellProtectionRules(VCubeID query,int zoneId, int scopeId, int mode);
    /**
     * Takes the same parameters as the selector-based getCellMetadata in the cell protection map
     * manager.
     */
    public CellMetadataResponse getAllCellMetadata(int formSetId,
            DataProtectionQuery query, DimTypeMemberSelectorDTO[] requiredMembers);

    /**
     * This method, getRuleParticipatingDimensionTypeIds and getValidSlice repeat signatures
     * declared in the cell protection map manager.
     */
    public CellMetadataResponse getCellMetadata(int formSetId,
            DataProtectionQuery query,
            SliceDescriptor slice);
    public String[] getRuleParticipatingDimensionTypeIds(int formSetId,
            int formId,
            int pageNumber,
            String mode);

    public SliceResponse getValidSlice( DataProtectionQuery query, SliceDescriptor slice, SingleDimAxis[] singleAxes );
    /**
     * Uses the DimTypeMemberSelectors wrapper for both argument and result, rather than the
     * DimTypeMemberSelectorDTO arrays that the map manager uses.
     */
    public DimTypeMemberSelectors getMembersFilteredByVisibilityRules(DataProtectionQuery query,
            DimTypeMemberSelectors selectors);

    /**
     * Only declares references to these request and response types; not meant to be called.
     */
    public void bogus( XRateRequest r0,
                       PRateRequest r1,
                       CompressedXRateRequest r2,
                       CompressedPRateRequest r3,
                       MemberDescRequest r4,
                       MemberDescResponse r5,
                       MemberNameRequest r6,
                       MemberNameResponse r7,
                       MemberPropertyRequest r8,
                       MemberPropertyResponse r9,
                       MemberSelectionHierarchyRule r10,
                       MemberPropertyFilterRule r11);
}
