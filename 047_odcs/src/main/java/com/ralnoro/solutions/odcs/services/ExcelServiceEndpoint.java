/*
 * Exposes the Excel service operations as a Spring JAX-RPC servlet endpoint by forwarding every
 * call unchanged to an ExcelServiceInterface implementation obtained from ODCSServiceLocator.
 * onInit stores that implementation in the service field when the endpoint is initialised. Each
 * public method then passes its arguments straight through and returns the delegate's result, or
 * lets its exception propagate. No method here validates, transforms or caches data, so behaviour
 * on null or empty arrays is whatever the delegate does.
 */
package com.ralnoro.solutions.odcs.services;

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
import com.ralnoro.solutions.odcs.ejb.interfaces.ExcelServiceInterface;
import com.ralnoro.solutions.odcs.util.ODCSServiceLocator;

import org.springframework.remoting.jaxrpc.ServletEndpointSupport;
import org.springframework.stereotype.Service;

/**
 * Registers the bean under the name ExcelServiceEndpoint; because the class implements the same
 * interface as its delegate, the endpoint's operations are exactly the interface's methods.
 */
@Service("ExcelServiceEndpoint")
public class ExcelServiceEndpoint extends ServletEndpointSupport implements ExcelServiceInterface {

       /**
        * Package-private and not final; it is assigned only in onInit, so it stays null until the
        * endpoint is initialised, and every method below dereferences it.
        */
       ExcelServiceInterface service;

        /**
         * ServletEndpointSupport calls this hook from its init lifecycle method, after the servlet
         * context is available, which is why the lookup is done here and not in a constructor.
         */
        protected void onInit()
        {
            // The locator's result is not checked here; if it were null, initialisation would
            // still succeed and each later call would fail with NullPointerException.
            service = ODCSServiceLocator.getExcelService();
        }




        /**
         * The locale ids travel as a separate int array next to the requests; this and the other
         * locale-aware methods hand that array to the delegate untouched.
         */
        public HierarchyMemberPropertyResponse[] getHierarchyMemberProperties(HierarchyMemberPropertyRequest[] hierarchyMemberPropertyRequests, int[] intLocaleIds) {
            return service.getHierarchyMemberProperties(hierarchyMemberPropertyRequests, intLocaleIds);
        }

        public HierarchyMemberRelationsResponse[] getMemberRelations(MemberRelationsRequest[] memberRelationsRequests) {
            return service.getMemberRelations(memberRelationsRequests);
        }

        /**
         * This overload takes a lookup string with filter type, comparison index and case flag,
         * while the next one takes a single hierarchy rule object; both return the delegate's
         * String result as is.
         */
        public String findMemberIds(int cubeId, int dimTypeId, String lookup, int filterType, int compareIdx, boolean caseSensitive, int[] intLocaleIds) {
            return service.findMemberIds(cubeId, dimTypeId, lookup, filterType, compareIdx, caseSensitive, intLocaleIds);
        }

        public String findMemberIds(int cubeId, MemberSelectionHierarchyRule memberSelectionHierarchyRule) {
            return service.findMemberIds(cubeId, memberSelectionHierarchyRule);
        }

        public String[] getMemberIds(int vcubeId, MemberIdRequest[] memberIdRequests) {
            return service.getMemberIds(vcubeId, memberIdRequests);
        }

        /**
         * asOf is forwarded as a long, the same type getCurrentDateTime returns at the end of the
         * class.
         */
        public String[] getUniqueHierarchyMemberPropertyValues(int hierarchyId, int memberPropertyId, long asOf) {
            return service.getUniqueHierarchyMemberPropertyValues(hierarchyId, memberPropertyId, asOf);
        }

        public HierarchyMemberPropertyValueResponse[] getHierarchyMemberPropertyValues(HierarchyMemberPropertyValueRequest[] hierarchyMemberPropertyValueRequests, int[] intLocaleIds) {
            return service.getHierarchyMemberPropertyValues(hierarchyMemberPropertyValueRequests, intLocaleIds);
        }

        public VCubeResponse[] getVCubeDetails(VCubeDetailRequest[] vCubeDetailRequests, int[] intLocaleIds) {
            return service.getVCubeDetails(vCubeDetailRequests, intLocaleIds);
        }

        /**
         * executeQuery takes a query string, while executeCubeQuery below takes a cube id and an
         * axis array; both share ExcelQueryOptions and return the delegate's QueryResult.
         */
        public QueryResult executeQuery(String mdx, ExcelQueryOptions excelQueryOptions) {
            return service.executeQuery(mdx, excelQueryOptions);
        }

        public QueryResult executeCubeQuery(int id, SingleDimAxis[] singleDimAxis, ExcelQueryOptions excelQueryOptions, int[] intLocaleIds) {
            return service.executeCubeQuery(id, singleDimAxis, excelQueryOptions, intLocaleIds);
        }

        public int[] getWritebackOrder(WritebackOrderRequest writebackOrderRequest) {
            return service.getWritebackOrder(writebackOrderRequest);
        }

        /**
         * getRates and getRatesCompressed differ only in the request type they accept; both return
         * RateResponse arrays, so callers get the same response shape whichever request form they
         * send.
         */
        public RateResponse[] getRates(RateRequest[] rateRequests) {
            return service.getRates(rateRequests);
        }

        public RateResponse[] getRatesCompressed(CompressedRateRequest[] compressedRateRequests) {
            return service.getRatesCompressed(compressedRateRequests);
        }

        /**
         * The three locale parts arrive as separate strings, in the same order as the
         * java.util.Locale constructor takes them.
         */
        public int[] getLocaleIds(String language, String country, String variant) {
            return service.getLocaleIds(language, country, variant);
        }

        public MemberInfoResponse getMemberInfo(MemberInfoRequest memberInfoRequest, int[] intLocaleIds) {
            return service.getMemberInfo(memberInfoRequest, intLocaleIds);
        }

        public PropertyDetails[] getPropertyDetails(String[] propDetails) {
            return service.getPropertyDetails(propDetails);
        }

        /**
         * Takes the same String array as getPropertyDetails above but returns only ids, as an int
         * array.
         */
        public int[] getPropertyIds(String[] propDetails) {
            return service.getPropertyIds(propDetails);
        }

        public DimensionMemberIdResponse[] getDimensionMemberIds(DimensionMemberIdRequest[] dimensionMemberIdRequests) {
            return service.getDimensionMemberIds(dimensionMemberIdRequests);
        }

        public FormulaDetails getFormulaDetails(int vcubeId, int[] dimTypeIds, int[] memberIds, int[] intLocaleIds) {
            return service.getFormulaDetails(vcubeId, dimTypeIds, memberIds, intLocaleIds);
        }

        public String[] getCellTypes(CellTypeRequest[] cellTypeRequests) {
            return service.getCellTypes(cellTypeRequests);
        }

        /**
         * getCellProtectionRules and getAllCellProtectionRules take identical arguments and differ
         * only in which delegate method is called.
         */
        public CellProtectionRuleDTO[] getCellProtectionRules(VCubeID vCubeID, int formSetId, int formId, int ruleMask) {
            return service.getCellProtectionRules(vCubeID, formSetId, formId, ruleMask);
        }

        public CellProtectionRuleDTO[] getAllCellProtectionRules(VCubeID vCubeID, int formSetId, int formId, int ruleMask) {
            return service.getAllCellProtectionRules(vCubeID, formSetId, formId, ruleMask);
        }

        /**
         * getAllCellMetadata selects cells through an array of member selector DTOs, while
         * getCellMetadata below uses one SliceDescriptor; both take the same queryOptions int and
         * DataProtectionQuery.
         */
        public CellMetadataResponse getAllCellMetadata(int queryOptions, DataProtectionQuery dataProtectionQuery, DimTypeMemberSelectorDTO[] dimTypeMemberSelectorDTOs) {
            return service.getAllCellMetadata(queryOptions, dataProtectionQuery, dimTypeMemberSelectorDTOs);
        }

        public CellMetadataResponse getCellMetadata(int queryOptions, DataProtectionQuery dataProtectionQuery, SliceDescriptor sliceDescriptor) {
            return service.getCellMetadata(queryOptions, dataProtectionQuery, sliceDescriptor);
        }

        public String[] getRuleParticipatingDimensionTypeIds(int vcubeId, int formSetId, int bitMask, String filterMemberCombinations) {
            return service.getRuleParticipatingDimensionTypeIds(vcubeId, formSetId, bitMask, filterMemberCombinations);
        }

        /**
         * Combines a DataProtectionQuery and SliceDescriptor with an axis array of the kind
         * executeCubeQuery accepts, and returns the delegate's SliceResponse.
         */
        public SliceResponse getValidSlice(DataProtectionQuery dataProtectionQuery, SliceDescriptor sliceDescriptor, SingleDimAxis[] singleDimAxis) {
            return service.getValidSlice(dataProtectionQuery, sliceDescriptor, singleDimAxis);
        }

        /**
         * The selectors go in and come back as the same DimTypeMemberSelectors type; whether the
         * result is a new object or the argument is decided by the delegate.
         */
        public DimTypeMemberSelectors getMembersFilteredByVisibilityRules(DataProtectionQuery dataProtectionQuery, DimTypeMemberSelectors dimTypeMemberSelectors) {
            return service.getMembersFilteredByVisibilityRules(dataProtectionQuery, dimTypeMemberSelectors);
        }

        // passes the auxiliary request and response types through to the service
        public void bogus(XRateRequest xRateRequest, PRateRequest pRateRequest, CompressedXRateRequest compressedXRateRequest, CompressedPRateRequest compressedPRateRequest, MemberDescRequest memberDescRequest, MemberDescResponse memberDescResponse, MemberNameRequest memberNameRequest, MemberNameResponse memberNameResponse, MemberPropertyRequest memberPropertyRequest, MemberPropertyResponse memberPropertyResponse, MemberSelectionHierarchyRule memberSelectionHierarchyRule, MemberPropertyFilterRule memberPropertyFilterRule) {
            // Passes all twelve arguments in their declared order and returns nothing, so the
            // delegate's side effects are the only outcome of this call.
            service.bogus (xRateRequest, pRateRequest, compressedXRateRequest, compressedPRateRequest, memberDescRequest, memberDescResponse, memberNameRequest, memberNameResponse, memberPropertyRequest, memberPropertyResponse, memberSelectionHierarchyRule, memberPropertyFilterRule);
        }

        /**
         * Returns the delegate's long value unchanged; no clock is read in this class.
         */
        public long getCurrentDateTime() {
            return service.getCurrentDateTime();
        }
}
