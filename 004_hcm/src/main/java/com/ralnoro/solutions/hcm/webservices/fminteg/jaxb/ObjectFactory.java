package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ralnoro.solutions.hcm.webservices.fminteg.jaxb package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups.
 * Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.ralnoro.solutions.hcm.webservices.fminteg.jaxb
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SynchSupplementalSchedulesRequest }
     * 
     */
    public SynchSupplementalSchedulesRequest createSynchSupplementalSchedulesRequest() {
        // Each factory method only calls the no-argument constructor. The list properties of the
        // new object stay null until their getter is first called.
        return new SynchSupplementalSchedulesRequest();
    }

    /**
     * Create an instance of {@link SupplementalDataHierarchy }
     * 
     */
    public SupplementalDataHierarchy createSupplementalDataHierarchy() {
        // JAXB reads the @XmlRegistry methods to learn which classes belong to this package's
        // context. A bound class with no create method here may not be known to a context built
        // from the package.
        return new SupplementalDataHierarchy();
    }

    /**
     * Create an instance of {@link GetStatusResponse }
     * 
     */
    public GetStatusResponse createGetStatusResponse() {
        return new GetStatusResponse();
    }

    /**
     * Create an instance of {@link SupplementalDataCubeCrossings }
     * 
     */
    public SupplementalDataCubeCrossings createSupplementalDataCubeCrossings() {
        return new SupplementalDataCubeCrossings();
    }

    /**
     * Create an instance of {@link GetMeasureDimensionMembersResponse }
     * 
     */
    public GetMeasureDimensionMembersResponse createGetMeasureDimensionMembersResponse() {
        return new GetMeasureDimensionMembersResponse();
    }

    /**
     * Create an instance of {@link CreateSupplementalScheduleResponse }
     * 
     */
    public CreateSupplementalScheduleResponse createCreateSupplementalScheduleResponse() {
        return new CreateSupplementalScheduleResponse();
    }

    /**
     * Create an instance of {@link CreateSupplementalScheduleRequest }
     * 
     */
    public CreateSupplementalScheduleRequest createCreateSupplementalScheduleRequest() {
        return new CreateSupplementalScheduleRequest();
    }

    /**
     * Create an instance of {@link SupplementalDataDetailMember }
     * 
     */
    public SupplementalDataDetailMember createSupplementalDataDetailMember() {
        return new SupplementalDataDetailMember();
    }

    /**
     * Create an instance of {@link CancelDetailDimensionMemberPromptRequest }
     * 
     */
    public CancelDetailDimensionMemberPromptRequest createCancelDetailDimensionMemberPromptRequest() {
        return new CancelDetailDimensionMemberPromptRequest();
    }

    /**
     * Create an instance of {@link GetValuesResponse }
     * 
     */
    public GetValuesResponse createGetValuesResponse() {
        return new GetValuesResponse();
    }

    /**
     * Create an instance of {@link SupplementalDataTuple }
     * 
     */
    public SupplementalDataTuple createSupplementalDataTuple() {
        return new SupplementalDataTuple();
    }

    /**
     * Create an instance of {@link GetValidDimensionsRequest }
     * 
     */
    public GetValidDimensionsRequest createGetValidDimensionsRequest() {
        return new GetValidDimensionsRequest();
    }

    /**
     * Create an instance of {@link CopyDetailDimensionMemberRequest }
     * 
     */
    public CopyDetailDimensionMemberRequest createCopyDetailDimensionMemberRequest() {
        return new CopyDetailDimensionMemberRequest();
    }

    /**
     * Create an instance of {@link SupplementalDataMeasureMember }
     * 
     */
    public SupplementalDataMeasureMember createSupplementalDataMeasureMember() {
        return new SupplementalDataMeasureMember();
    }

    /**
     * Create an instance of {@link SupplementalDataUserEnvironment }
     * 
     */
    public SupplementalDataUserEnvironment createSupplementalDataUserEnvironment() {
        return new SupplementalDataUserEnvironment();
    }

    /**
     * Create an instance of {@link GetMemberTypeNamesRequest }
     * 
     */
    public GetMemberTypeNamesRequest createGetMemberTypeNamesRequest() {
        return new GetMemberTypeNamesRequest();
    }

    /**
     * Create an instance of {@link RemoveDetailDimensionMemberRequest }
     * 
     */
    public RemoveDetailDimensionMemberRequest createRemoveDetailDimensionMemberRequest() {
        return new RemoveDetailDimensionMemberRequest();
    }

    /**
     * Create an instance of {@link DeleteSupplementalScheduleRequest }
     * 
     */
    public DeleteSupplementalScheduleRequest createDeleteSupplementalScheduleRequest() {
        return new DeleteSupplementalScheduleRequest();
    }

    /**
     * Create an instance of {@link SupplementalDataValue }
     * 
     */
    public SupplementalDataValue createSupplementalDataValue() {
        return new SupplementalDataValue();
    }

    /**
     * Create an instance of {@link SupplementalDataModelEnvironment }
     * 
     */
    public SupplementalDataModelEnvironment createSupplementalDataModelEnvironment() {
        return new SupplementalDataModelEnvironment();
    }

    /**
     * Create an instance of {@link UpdateSupplementalScheduleRequest }
     * 
     */
    public UpdateSupplementalScheduleRequest createUpdateSupplementalScheduleRequest() {
        return new UpdateSupplementalScheduleRequest();
    }

    /**
     * Create an instance of {@link SetValuesRequest }
     * 
     */
    public SetValuesRequest createSetValuesRequest() {
        return new SetValuesRequest();
    }

    /**
     * Create an instance of {@link GetKnownCurrenciesResponse }
     * 
     */
    public GetKnownCurrenciesResponse createGetKnownCurrenciesResponse() {
        return new GetKnownCurrenciesResponse();
    }

    /**
     * Create an instance of {@link GetValuesRequest }
     * 
     */
    public GetValuesRequest createGetValuesRequest() {
        return new GetValuesRequest();
    }

    /**
     * Create an instance of {@link GetValidDimensionsResponse }
     * 
     */
    public GetValidDimensionsResponse createGetValidDimensionsResponse() {
        return new GetValidDimensionsResponse();
    }

    /**
     * Create an instance of {@link GetStatusRequest }
     * 
     */
    public GetStatusRequest createGetStatusRequest() {
        return new GetStatusRequest();
    }

    /**
     * Create an instance of {@link UpdateDetailDimensionMemberRequest }
     * 
     */
    public UpdateDetailDimensionMemberRequest createUpdateDetailDimensionMemberRequest() {
        return new UpdateDetailDimensionMemberRequest();
    }

    /**
     * Create an instance of {@link GetMeasureDimensionMembersRequest }
     * 
     */
    public GetMeasureDimensionMembersRequest createGetMeasureDimensionMembersRequest() {
        return new GetMeasureDimensionMembersRequest();
    }

    /**
     * Create an instance of {@link TestThrowExceptionRequest }
     * 
     */
    public TestThrowExceptionRequest createTestThrowExceptionRequest() {
        return new TestThrowExceptionRequest();
    }

    /**
     * Create an instance of {@link SupplementalDataMember }
     * 
     */
    public SupplementalDataMember createSupplementalDataMember() {
        // SupplementalDataMember also appears in @XmlSeeAlso for its two subclasses, so those
        // subclasses are reachable from this entry as well.
        return new SupplementalDataMember();
    }

    /**
     * Create an instance of {@link GetDetailDimensionMemberPromptRequest }
     * 
     */
    public GetDetailDimensionMemberPromptRequest createGetDetailDimensionMemberPromptRequest() {
        return new GetDetailDimensionMemberPromptRequest();
    }

    /**
     * Create an instance of {@link GetDetailDimensionMembersRequest }
     * 
     */
    public GetDetailDimensionMembersRequest createGetDetailDimensionMembersRequest() {
        return new GetDetailDimensionMembersRequest();
    }

    /**
     * Create an instance of {@link SupplementalDataCubeAxis }
     * 
     */
    public SupplementalDataCubeAxis createSupplementalDataCubeAxis() {
        return new SupplementalDataCubeAxis();
    }

    /**
     * Create an instance of {@link SupplementalDataCubeValues }
     * 
     */
    public SupplementalDataCubeValues createSupplementalDataCubeValues() {
        return new SupplementalDataCubeValues();
    }

    /**
     * Create an instance of {@link SupplementalDataMeasureMemberValidation }
     * 
     */
    public SupplementalDataMeasureMemberValidation createSupplementalDataMeasureMemberValidation() {
        return new SupplementalDataMeasureMemberValidation();
    }

    /**
     * Create an instance of {@link GetMemberTypeNamesResponse }
     * 
     */
    public GetMemberTypeNamesResponse createGetMemberTypeNamesResponse() {
        return new GetMemberTypeNamesResponse();
    }

    /**
     * Create an instance of {@link GetDetailDimensionMemberPromptResponse }
     * 
     */
    public GetDetailDimensionMemberPromptResponse createGetDetailDimensionMemberPromptResponse() {
        return new GetDetailDimensionMemberPromptResponse();
    }

    /**
     * Create an instance of {@link GetKnownCurrenciesRequest }
     * 
     */
    public GetKnownCurrenciesRequest createGetKnownCurrenciesRequest() {
        return new GetKnownCurrenciesRequest();
    }

    /**
     * Create an instance of {@link GetDetailDimensionMembersResponse }
     * 
     */
    public GetDetailDimensionMembersResponse createGetDetailDimensionMembersResponse() {
        return new GetDetailDimensionMembersResponse();
    }

}
