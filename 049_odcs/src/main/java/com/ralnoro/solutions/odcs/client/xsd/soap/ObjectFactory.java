package com.ralnoro.solutions.odcs.client.xsd.soap;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.ralnoro.solutions.odcs.client.xsd.soap package.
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
     * One QName is shared by every bogusProperty declaration below; only the scope class changes
     * between them.
     */
    private final static QName _MemberDescResponseBogusProperty_QNAME = new QName("http://soap.xsd.client.odcs.solutions.ralnoro.com", "bogusProperty");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.ralnoro.solutions.odcs.client.xsd.soap
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MemberSelectionHierarchyRule }
     * 
     */
    public MemberSelectionHierarchyRule createMemberSelectionHierarchyRule() {
        // Each create method returns a fresh instance with all lists still null and primitives at
        // their defaults.
        return new MemberSelectionHierarchyRule();
    }

    /**
     * Create an instance of {@link MemberIdRequest }
     * 
     */
    public MemberIdRequest createMemberIdRequest() {
        return new MemberIdRequest();
    }

    /**
     * Create an instance of {@link VCubeDetailRequest }
     * 
     */
    public VCubeDetailRequest createVCubeDetailRequest() {
        return new VCubeDetailRequest();
    }

    /**
     * Create an instance of {@link CompressedRateRequest }
     * 
     */
    public CompressedRateRequest createCompressedRateRequest() {
        return new CompressedRateRequest();
    }

    /**
     * Create an instance of {@link VCubeResponse }
     * 
     */
    public VCubeResponse createVCubeResponse() {
        return new VCubeResponse();
    }

    /**
     * Create an instance of {@link DataProtectionQuery }
     * 
     */
    public DataProtectionQuery createDataProtectionQuery() {
        return new DataProtectionQuery();
    }

    /**
     * Create an instance of {@link SliceDescriptor }
     * 
     */
    public SliceDescriptor createSliceDescriptor() {
        return new SliceDescriptor();
    }

    /**
     * Create an instance of {@link SingleDimAxis }
     * 
     */
    public SingleDimAxis createSingleDimAxis() {
        return new SingleDimAxis();
    }

    /**
     * Create an instance of {@link DimensionMemberIdRequest }
     * 
     */
    public DimensionMemberIdRequest createDimensionMemberIdRequest() {
        return new DimensionMemberIdRequest();
    }

    /**
     * Create an instance of {@link DimTypeMemberSelectors }
     * 
     */
    public DimTypeMemberSelectors createDimTypeMemberSelectors() {
        return new DimTypeMemberSelectors();
    }

    /**
     * Create an instance of {@link CellTypeRequest }
     * 
     */
    public CellTypeRequest createCellTypeRequest() {
        return new CellTypeRequest();
    }

    /**
     * Create an instance of {@link WritebackOrderRequest }
     * 
     */
    public WritebackOrderRequest createWritebackOrderRequest() {
        return new WritebackOrderRequest();
    }

    /**
     * Create an instance of {@link ExcelQueryOptions }
     * 
     */
    public ExcelQueryOptions createExcelQueryOptions() {
        return new ExcelQueryOptions();
    }

    /**
     * Create an instance of {@link SliceResponse }
     * 
     */
    public SliceResponse createSliceResponse() {
        return new SliceResponse();
    }

    /**
     * Create an instance of {@link CellProtectionRuleDTO }
     * 
     */
    public CellProtectionRuleDTO createCellProtectionRuleDTO() {
        return new CellProtectionRuleDTO();
    }

    /**
     * Create an instance of {@link HierarchyMemberPropertyValueRequest }
     * 
     */
    public HierarchyMemberPropertyValueRequest createHierarchyMemberPropertyValueRequest() {
        return new HierarchyMemberPropertyValueRequest();
    }

    /**
     * Create an instance of {@link HierarchyMemberPropertyRequest }
     * 
     */
    public HierarchyMemberPropertyRequest createHierarchyMemberPropertyRequest() {
        return new HierarchyMemberPropertyRequest();
    }

    /**
     * Create an instance of {@link QueryResult }
     * 
     */
    public QueryResult createQueryResult() {
        return new QueryResult();
    }

    /**
     * Create an instance of {@link MemberInfoRequest }
     * 
     */
    public MemberInfoRequest createMemberInfoRequest() {
        // All three request lists start null and are built lazily by their getters.
        return new MemberInfoRequest();
    }

    /**
     * Create an instance of {@link MemberRelationsRequest }
     * 
     */
    public MemberRelationsRequest createMemberRelationsRequest() {
        // The required string fields start null and would marshal as nil elements until they are
        // set.
        return new MemberRelationsRequest();
    }

    /**
     * Create an instance of {@link CellMetadataResponse }
     * 
     */
    public CellMetadataResponse createCellMetadataResponse() {
        return new CellMetadataResponse();
    }

    /**
     * Create an instance of {@link RateResponse }
     * 
     */
    public RateResponse createRateResponse() {
        return new RateResponse();
    }

    /**
     * Create an instance of {@link PropertyDetails }
     * 
     */
    public PropertyDetails createPropertyDetails() {
        return new PropertyDetails();
    }

    /**
     * Create an instance of {@link RateRequest }
     * 
     */
    public RateRequest createRateRequest() {
        return new RateRequest();
    }

    /**
     * Create an instance of {@link MemberInfoResponse }
     * 
     */
    public MemberInfoResponse createMemberInfoResponse() {
        return new MemberInfoResponse();
    }

    /**
     * Create an instance of {@link FormulaDetails }
     * 
     */
    public FormulaDetails createFormulaDetails() {
        return new FormulaDetails();
    }

    /**
     * Create an instance of {@link DimTypeMemberSelectorDTO }
     * 
     */
    public DimTypeMemberSelectorDTO createDimTypeMemberSelectorDTO() {
        return new DimTypeMemberSelectorDTO();
    }

    /**
     * Create an instance of {@link HierarchyMemberRelationsResponse }
     * 
     */
    public HierarchyMemberRelationsResponse createHierarchyMemberRelationsResponse() {
        return new HierarchyMemberRelationsResponse();
    }

    /**
     * Create an instance of {@link HierarchyMemberPropertyResponse }
     * 
     */
    public HierarchyMemberPropertyResponse createHierarchyMemberPropertyResponse() {
        return new HierarchyMemberPropertyResponse();
    }

    /**
     * Create an instance of {@link DimensionMemberIdResponse }
     * 
     */
    public DimensionMemberIdResponse createDimensionMemberIdResponse() {
        return new DimensionMemberIdResponse();
    }

    /**
     * Create an instance of {@link HierarchyMemberPropertyValueResponse }
     * 
     */
    public HierarchyMemberPropertyValueResponse createHierarchyMemberPropertyValueResponse() {
        return new HierarchyMemberPropertyValueResponse();
    }

    /**
     * Create an instance of {@link CompressedPRateRequest }
     * 
     */
    public CompressedPRateRequest createCompressedPRateRequest() {
        return new CompressedPRateRequest();
    }

    /**
     * Create an instance of {@link MemberDescResponse }
     * 
     */
    public MemberDescResponse createMemberDescResponse() {
        return new MemberDescResponse();
    }

    /**
     * Create an instance of {@link MemberPropertyFilterRule }
     * 
     */
    public MemberPropertyFilterRule createMemberPropertyFilterRule() {
        return new MemberPropertyFilterRule();
    }

    /**
     * Create an instance of {@link XRateRequest }
     * 
     */
    public XRateRequest createXRateRequest() {
        return new XRateRequest();
    }

    /**
     * Create an instance of {@link MemberDetailRequest }
     * 
     */
    public MemberDetailRequest createMemberDetailRequest() {
        // MemberNameRequest and MemberPropertyRequest both extend this type.
        return new MemberDetailRequest();
    }

    /**
     * Create an instance of {@link AxisDescriptor }
     * 
     */
    public AxisDescriptor createAxisDescriptor() {
        return new AxisDescriptor();
    }

    /**
     * Create an instance of {@link MemberPropertyRequest }
     * 
     */
    public MemberPropertyRequest createMemberPropertyRequest() {
        // propId starts at 0.
        return new MemberPropertyRequest();
    }

    /**
     * Create an instance of {@link MemberPropertyResponse }
     * 
     */
    public MemberPropertyResponse createMemberPropertyResponse() {
        return new MemberPropertyResponse();
    }

    /**
     * Create an instance of {@link MemberNameRequest }
     * 
     */
    public MemberNameRequest createMemberNameRequest() {
        return new MemberNameRequest();
    }

    /**
     * Create an instance of {@link PRateRequest }
     * 
     */
    public PRateRequest createPRateRequest() {
        return new PRateRequest();
    }

    /**
     * Create an instance of {@link Crossing }
     * 
     */
    public Crossing createCrossing() {
        return new Crossing();
    }

    /**
     * Create an instance of {@link WritebackOptions }
     * 
     */
    public WritebackOptions createWritebackOptions() {
        return new WritebackOptions();
    }

    /**
     * Create an instance of {@link MemberNameResponse }
     * 
     */
    public MemberNameResponse createMemberNameResponse() {
        return new MemberNameResponse();
    }

    /**
     * Create an instance of {@link MemberDescRequest }
     * 
     */
    public MemberDescRequest createMemberDescRequest() {
        return new MemberDescRequest();
    }

    /**
     * Create an instance of {@link CompressedXRateRequest }
     * 
     */
    public CompressedXRateRequest createCompressedXRateRequest() {
        return new CompressedXRateRequest();
    }

    /**
     * Create an instance of {@link MemberRelationsResponse }
     * 
     */
    public MemberRelationsResponse createMemberRelationsResponse() {
        return new MemberRelationsResponse();
    }

    /**
     * Create an instance of {@link DimHierDetails }
     * 
     */
    public DimHierDetails createDimHierDetails() {
        return new DimHierDetails();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }
     * {@code >}
     * 
     * @param value
     *            Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link Integer }
     *         {@code >}
     */
    @XmlElementDecl(namespace = "http://soap.xsd.client.odcs.solutions.ralnoro.com", name = "bogusProperty", scope = MemberDescResponse.class)
    public JAXBElement<Integer> createMemberDescResponseBogusProperty(Integer value) {
        // The scope ties this element to MemberDescResponse, so the same element name can be
        // declared for several classes without clashing.
        return new JAXBElement<Integer>(_MemberDescResponseBogusProperty_QNAME, Integer.class,
                MemberDescResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }
     * {@code >}
     * 
     * @param value
     *            Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link Integer }
     *         {@code >}
     */
    @XmlElementDecl(namespace = "http://soap.xsd.client.odcs.solutions.ralnoro.com", name = "bogusProperty", scope = VCubeResponse.class)
    public JAXBElement<Integer> createVCubeResponseBogusProperty(Integer value) {
        // Scoped to VCubeResponse; the value may be null, and the element is still built.
        return new JAXBElement<Integer>(_MemberDescResponseBogusProperty_QNAME, Integer.class,
                VCubeResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }
     * {@code >}
     * 
     * @param value
     *            Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link Integer }
     *         {@code >}
     */
    @XmlElementDecl(namespace = "http://soap.xsd.client.odcs.solutions.ralnoro.com", name = "bogusProperty", scope = HierarchyMemberPropertyResponse.class)
    public JAXBElement<Integer> createHierarchyMemberPropertyResponseBogusProperty(Integer value) {
        // Same QName as the others; the scope class is what tells JAXB which declaration applies.
        return new JAXBElement<Integer>(_MemberDescResponseBogusProperty_QNAME, Integer.class,
                HierarchyMemberPropertyResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }
     * {@code >}
     * 
     * @param value
     *            Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link Integer }
     *         {@code >}
     */
    @XmlElementDecl(namespace = "http://soap.xsd.client.odcs.solutions.ralnoro.com", name = "bogusProperty", scope = HierarchyMemberRelationsResponse.class)
    public JAXBElement<Integer> createHierarchyMemberRelationsResponseBogusProperty(Integer value) {
        // Scoped to HierarchyMemberRelationsResponse.
        return new JAXBElement<Integer>(_MemberDescResponseBogusProperty_QNAME, Integer.class,
                HierarchyMemberRelationsResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }
     * {@code >}
     * 
     * @param value
     *            Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link Integer }
     *         {@code >}
     */
    @XmlElementDecl(namespace = "http://soap.xsd.client.odcs.solutions.ralnoro.com", name = "bogusProperty", scope = RateResponse.class)
    public JAXBElement<Integer> createRateResponseBogusProperty(Integer value) {
        // Scoped to RateResponse.
        return new JAXBElement<Integer>(_MemberDescResponseBogusProperty_QNAME, Integer.class,
                RateResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }
     * {@code >}
     * 
     * @param value
     *            Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link Integer }
     *         {@code >}
     */
    @XmlElementDecl(namespace = "http://soap.xsd.client.odcs.solutions.ralnoro.com", name = "bogusProperty", scope = MemberNameResponse.class)
    public JAXBElement<Integer> createMemberNameResponseBogusProperty(Integer value) {
        // This is the factory that matches the element reference on
        // MemberNameResponse.bogusProperty.
        return new JAXBElement<Integer>(_MemberDescResponseBogusProperty_QNAME, Integer.class,
                MemberNameResponse.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }
     * {@code >}
     * 
     * @param value
     *            Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link Integer }
     *         {@code >}
     */
    @XmlElementDecl(namespace = "http://soap.xsd.client.odcs.solutions.ralnoro.com", name = "bogusProperty", scope = Crossing.class)
    public JAXBElement<Integer> createCrossingBogusProperty(Integer value) {
        // Scoped to Crossing.
        return new JAXBElement<Integer>(_MemberDescResponseBogusProperty_QNAME, Integer.class,
                Crossing.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }
     * {@code >}
     * 
     * @param value
     *            Java instance representing xml element's value.
     * @return the new instance of {@link JAXBElement }{@code <}{@link Integer }
     *         {@code >}
     */
    @XmlElementDecl(namespace = "http://soap.xsd.client.odcs.solutions.ralnoro.com", name = "bogusProperty", scope = MemberPropertyResponse.class)
    public JAXBElement<Integer> createMemberPropertyResponseBogusProperty(Integer value) {
        // This is the factory that matches the element reference on
        // MemberPropertyResponse.bogusProperty.
        return new JAXBElement<Integer>(_MemberDescResponseBogusProperty_QNAME, Integer.class,
                MemberPropertyResponse.class, value);
    }

}
