/*
 * Provides an abstract JUnit test base that opens a session, builds one client delegate per
 * metadata area, and gives subclasses short helpers for creating, reading, updating, deleting and
 * comparing metadata objects. setUp fixes the order: logon (when manageSecurity is true), a US
 * Locator, purge delete options, then the delegates, all built around that SecurityDTO and
 * Locator, then the server default locale and the property code-to-ID map read through those
 * delegates. The helpers build DTOs from names and codes, stamp them with localeId and forward
 * them with the shared option fields. The tearDown overloads delete single objects while printing
 * and swallowing errors, and tearDown() logs off. Standard dimension types, dimensions and
 * rate-type members are looked up once and kept in static fields shared by every test instance in
 * the JVM.
 */
package com.ralnoro.solutions.odcs.data.test;

import com.ralnoro.solutions.odcs.client.AdminDelegate;
import com.ralnoro.solutions.odcs.client.CPODelegate;
import com.ralnoro.solutions.odcs.client.CacheManagerDelegate;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.DimensionDelegate;
import com.ralnoro.solutions.odcs.client.DimensionTypeDelegate;
import com.ralnoro.solutions.odcs.client.ExchangeRateDelegate;
import com.ralnoro.solutions.odcs.client.FMQueryDelegate;
import com.ralnoro.solutions.odcs.client.FactDelegate;
import com.ralnoro.solutions.odcs.client.FormulaDelegate;
import com.ralnoro.solutions.odcs.client.HierarchyDelegate;
import com.ralnoro.solutions.odcs.client.LocaleDelegate;
import com.ralnoro.solutions.odcs.client.MemberDelegate;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.PRateDelegate;
import com.ralnoro.solutions.odcs.client.PropertyDelegate;
import com.ralnoro.solutions.odcs.client.QueryDelegate;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.VCubeDelegate;
import com.ralnoro.solutions.odcs.client.ValidatorDelegate;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.PropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.odcs.fixtures.test.DBTrack;
import com.ralnoro.solutions.odcs.fixtures.test.NameGenerator;
import com.ralnoro.solutions.odcs.fixtures.test.TestUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.NaNConstants;
import com.ralnoro.solutions.util.ObjectUtil;

import java.lang.reflect.Array;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import junit.framework.TestCase;

/**
 * Subclasses pass the JUnit test name; setUp must run before any helper, because every delegate,
 * the locator and the option fields stay null until it does.
 */
public abstract class MetadataFixture extends TestCase {

	/**
	 * This and the static fields below are filled lazily by the get...DimType, get...Dim and
	 * member getters near the end. Being static, the first value found stays for every later test
	 * instance in the same class loader.
	 */
	private static DimensionTypeDTO rateTypeDimType;

	private static DimensionTypeDTO xrateTypeDimType;

	private static DimensionTypeDTO currencyDimType;

	private static DimensionTypeDTO toCurrencyDimType;

	private static DimensionTypeDTO timeDimType;

	private static DimensionTypeDTO analysisDimType;

	private static DimensionDTO rateTypeDim;

	private static DimensionDTO xrateTypeDim;

	private static DimensionDTO currencyDim;

	private static DimensionDTO timeDim;

	/**
	 * Cached first member of the dimension returned by getCurrencyDim, set by getCurrencyMbr.
	 */
	private static MemberDTO currencyMbr;

	private static MemberDTO periodAvg;

	private static MemberDTO periodClose;

	private static MemberDTO custom1;

	/**
	 * Prefix set by setDefaultString: "test_" plus at most six characters of the local host name,
	 * e.g. host "buildserver01" gives "test_builds".
	 */
	protected String string;

	/**
	 * Session from TestUtil.logon. It stays null when manageSecurity is false (unless a subclass
	 * sets it) or when logon throws. Every delegate built in setUp receives it as it is at that
	 * moment.
	 */
	protected SecurityDTO securityDTO;

	/**
	 * US locator from setDefaultLocator, handed to each delegate that takes a locator when it is
	 * constructed.
	 */
	protected Locator locator;

	/**
	 * Server default locale read in setUp; the DTO builders below stamp it on what they create.
	 */
	protected LocaleID localeId;

	/**
	 * Built by setDeleteOptions with purge set, and passed by the remove and tearDown helpers.
	 */
	protected DeleteOptions deleteOptions;
	/**
	 * Created in setUp with default settings and passed by most create helpers; several helpers
	 * pass null options instead.
	 */
	protected CreateOptions createOptions;
	/**
	 * Not assigned in this class, so the update helpers that pass it send null unless a subclass
	 * stores options here.
	 */
	protected UpdateOptions updateOptions;

	protected AdminDelegate adminDlgt;

	protected ValidatorDelegate validatorDlgt;

	protected HierarchyDelegate hierDelegate;

	protected LocaleDelegate localeDelegate;

	protected DimensionDelegate dimDlgt;

	protected DimensionTypeDelegate dtDlgt;

	protected MemberDelegate mbrDlgt;

	protected FormulaDelegate formulaDelegate;

	protected PropertyDelegate propDlgt;

	/**
	 * Property code to PropertyID. setUp replaces this initial empty map with getPropertiesMap,
	 * and createMember with property rows adds codes it had to create.
	 */
	protected Map ptyCodeToPtyID = new HashMap();

	protected ExchangeRateDelegate xrateDlgt;

	protected PRateDelegate prateDlgt;
	protected FactDelegate factDlgt;
	protected VCubeDelegate vcubeDlgt;
	protected QueryDelegate queryDlgt;
	protected FMQueryDelegate fmQueryDlgt;
	protected CPODelegate cpoDlgt;

	/**
	 * setUp creates it only when it is still null, so a value a subclass sets first is kept.
	 */
	protected DBTrack dbTrack;

	/**
	 * When false, setUp skips logon and tearDown skips logoff, leaving session handling to the
	 * subclass.
	 */
	protected boolean manageSecurity = true;

	/**
	 * Boolean.getBoolean reads the system property odcs.test.verbose once at class load; it is
	 * true only when the property equals "true", ignoring case. It gates log().
	 */
	protected static final boolean verbose = Boolean.getBoolean("odcs.test.verbose");

	/**
	 * Defaults manageSecurity to true, so the fixture logs on and off around each test.
	 */
	protected MetadataFixture(final String testName) {
		this(testName, true);
	}

	protected MetadataFixture(final String testName, final boolean manageSecurity) {
		super(testName);
		this.manageSecurity = manageSecurity;
	}

	/**
	 * The session and locator must exist before the delegates, because each delegate receives them
	 * when it is built and later changes to the fields do not reach a delegate that has already
	 * been built. The locale and property lookups run through those delegates, so they come last.
	 */
	protected void setUp() throws Exception {
		super.setUp();
		setDefaultSecurityDTO();
		setDefaultLocator();
		setDefaultString();

		setDefaultLocator();
		setDeleteOptions();
		adminDlgt = new AdminDelegate(securityDTO);

		validatorDlgt = new ValidatorDelegate(securityDTO);
		hierDelegate = new HierarchyDelegate(locator, securityDTO);
		localeDelegate = new LocaleDelegate(securityDTO);
		dimDlgt = new DimensionDelegate(locator, securityDTO);
		dtDlgt = new DimensionTypeDelegate(locator, securityDTO);
		mbrDlgt = new MemberDelegate(locator, securityDTO);
		propDlgt = new PropertyDelegate(locator, securityDTO);
		xrateDlgt = new ExchangeRateDelegate(locator, securityDTO);
		prateDlgt = new PRateDelegate(locator, securityDTO);
		factDlgt = new FactDelegate(locator, securityDTO);
		vcubeDlgt = new VCubeDelegate(locator, securityDTO);
		queryDlgt = new QueryDelegate(securityDTO);
		fmQueryDlgt = new FMQueryDelegate(securityDTO);

		formulaDelegate = new FormulaDelegate(locator, securityDTO);
		cpoDlgt = new CPODelegate(securityDTO);

		// Needs localeDelegate, so it follows delegate construction; builders such as
		// copyDimension and createMember read localeId afterwards.
		localeId = localeDelegate.getServerDefaultLocaleId();
		// Reloaded for each test, so properties another test created are picked up.
		ptyCodeToPtyID = getPropertiesMap();

		createOptions = new CreateOptions();

		// Kept across setUp calls on the same instance; created only the first time.
		if (dbTrack == null)
			dbTrack = new DBTrack();
	}

	/**
	 * The logoff sits in try so super.tearDown still runs when logout throws.
	 */
	protected void tearDown() throws Exception {
		try {
			if (manageSecurity)
				TestUtil.logout(securityDTO);
		} finally {
			super.tearDown();
		}
	}

	/**
	 * Replaces deleteOptions with fresh options that request purge.
	 */
	protected void setDeleteOptions() {
		deleteOptions = new DeleteOptions();
		deleteOptions.setPurge(true);
	}

	protected void setDefaultLocator() throws Exception {
		locator = Locator.createLocator(Locale.US);
	}

	/**
	 * A failed logon is printed, not thrown, so setUp goes on and the delegates get a null
	 * securityDTO.
	 */
	protected void setDefaultSecurityDTO() {
		if (manageSecurity) {
			try {
				securityDTO = TestUtil.logon();
			} catch (ODCSException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds the prefix in a StringBuffer; host names of six characters or fewer are used whole,
	 * e.g. "node1" gives "test_node1".
	 */
	protected void setDefaultString() {
		try {
			String identifier = InetAddress.getLocalHost().getHostName();
			if (identifier.length() > 6) {
				identifier = identifier.substring(0, 6);
			}
			string = new StringBuffer("test_").append(identifier).toString();
		} catch (UnknownHostException e) {
			// Rethrown unchecked so setUp fails at once when the host name cannot be resolved.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Recurses down getCause until a throwable with no cause; e.g. a RuntimeException wrapping an
	 * SQLException returns the SQLException, and a throwable with no cause is returned as is.
	 */
	protected Throwable getRootCause(Throwable e) {
		Throwable cause = e.getCause();
		if (cause == null) {
			return e;
		}
		return getRootCause(cause);
	}

	/**
	 * Sends the DTO with the shared createOptions and returns what the delegate returns.
	 */
	protected DimensionTypeDTO createDimensionType(final DimensionTypeDTO dto) throws Exception {
		return dtDlgt.createDimensionType(dto, createOptions);
	}

	/**
	 * Sets name and code on an otherwise default DTO; the one-argument overload below passes the
	 * name as the code too.
	 */
	protected DimensionTypeDTO createDimensionType(final String name, final String code) throws Exception {
		final DimensionTypeDTO dto = new DimensionTypeDTO();
		dto.setName(name);
		dto.setCode(code);
		return createDimensionType(dto);
	}

	protected DimensionTypeDTO createDimensionType(final String name) throws Exception {
		return createDimensionType(name, name);
	}

	/**
	 * Uses the name for both name and code, then creates the alias of the dimension type id
	 * through the overload below.
	 */
	protected DimensionTypeDTO createDimensionTypeAlias(final String name, final DimensionTypeID id) throws Exception {
		final DimensionTypeDTO dto = new DimensionTypeDTO();
		dto.setName(name);
		dto.setCode(name);
		return createDimensionTypeAlias(id, dto);
	}

	protected DimensionTypeDTO createDimensionTypeAlias(final DimensionTypeID id, final DimensionTypeDTO dto) throws Exception {
		return dtDlgt.createDimensionTypeAlias(id, dto, createOptions);
	}

	protected DimensionTypeDTO getDimensionType(final DimensionTypeID id) throws Exception {
		return dtDlgt.getDimensionType(id);
	}

	protected DimensionTypeDTO getDimensionType(final DimensionID id) throws Exception {
		return dtDlgt.getDimensionType(id);
	}

	protected DimensionTypeDTO getDimensionType(final String name) throws Exception {
		return dtDlgt.getDimensionType(name);
	}

	/**
	 * role is passed straight through; the cached getters below call this with fixed role numbers.
	 */
	protected DimensionTypeDTO[] getDimensionTypes(final int role) throws Exception {
		return dtDlgt.getDimensionTypes(role);
	}

	protected DimensionTypeDTO[] getDimensionTypes() throws Exception {
		return dtDlgt.getDimensionTypes();
	}

	/**
	 * Single-result lookup by role id, next to the array form getDimensionTypes(int).
	 */
	protected DimensionTypeDTO getDimensionType(final int roleId) throws Exception {
		return dtDlgt.getDimensionType(roleId);
	}

	protected DimensionDTO[] getDimensions(final DimensionTypeID id) throws Exception {
		return dimDlgt.getDimensions(id);
	}

	protected DimensionDTO[] getDimensions() throws Exception {
		return dimDlgt.getDimensions();
	}

	/**
	 * Deletes with the purge options from setDeleteOptions.
	 */
	protected void removeDimensionType(final DimensionTypeID id) throws Exception {
		dtDlgt.deleteDimensionType(id, deleteOptions);
	}

	/**
	 * Passes null update options explicitly, not the updateOptions field.
	 */
	protected DimensionTypeDTO updateDimensionType(final DimensionTypeDTO dto) throws Exception {
		return dtDlgt.updateDimensionType(dto, (UpdateOptions) null);
	}

	/**
	 * The two null arguments are sent as is, so only the DTO and createOptions carry data.
	 */
	protected DimensionDTO createDimension(final DimensionDTO dto) throws Exception {
		return dimDlgt.createDimension(dto, null, null, createOptions);
	}

	/**
	 * The DTO carries name, code and the owning dimension type id; the two-argument overload below
	 * reuses the name as the code.
	 */
	protected DimensionDTO createDimension(final DimensionTypeID dimTypeId, final String name, final String code) throws Exception {
		final DimensionDTO dto = new DimensionDTO();
		dto.setName(name);
		dto.setCode(code);
		dto.setDimensionTypeId(dimTypeId);
		return createDimension(dto);
	}

	protected DimensionDTO createDimension(final DimensionTypeID dimTypeId, final String name) throws Exception {
		return createDimension(dimTypeId, name, name);
	}

	/**
	 * The DimensionDTO constructor gets null, the name three times and localeId, so the copy's
	 * name-related fields all come from one string.
	 */
	protected DimensionDTO copyDimension(final DimensionID id, final DimensionTypeID dimTypeId, final String name) {
		final DimensionDTO dto = new DimensionDTO(null, name, name, name, localeId);
		dto.setDimensionTypeId(dimTypeId);
		return copyDimension(id, dto);
	}

	/**
	 * Passes null options to the delegate.
	 */
	protected DimensionDTO copyDimension(final DimensionID id, final DimensionDTO dto) {
		return dimDlgt.copyDimension(id, dto, null);
	}

	/**
	 * Name doubles as code; the alias is created from dimension id via the overload below with
	 * createOptions.
	 */
	protected DimensionDTO createDimensionAlias(final DimensionTypeID dimTypeId, final String name, final DimensionID id) throws Exception {
		final DimensionDTO dto = new DimensionDTO();
		dto.setName(name);
		dto.setCode(name);
		dto.setDimensionTypeId(dimTypeId);
		return createDimensionAlias(id, dto);
	}

	protected DimensionDTO createDimensionAlias(final DimensionID id, final DimensionDTO dto) throws Exception {
		return dimDlgt.createDimensionAlias(id, dto, createOptions);
	}

	protected DimensionDTO getDimension(final DimensionID id) throws Exception {
		return dimDlgt.getDimension(id);
	}

	protected DimensionDTO[] getDimensions(DimensionID[] ids) throws Exception {
		return dimDlgt.getDimensions(ids);
	}

	/**
	 * Looks a dimension up by name rather than by ID.
	 */
	protected DimensionDTO getDimension(final String name) throws Exception {
		return dimDlgt.getDimension(name);
	}

	protected void removeDimension(final DimensionID id) throws Exception {
		dimDlgt.deleteDimension(id, deleteOptions);
	}

	protected DimensionDTO updateDimension(final DimensionDTO dto) throws Exception {
		return dimDlgt.updateDimension(dto, null);
	}

	/**
	 * The delegate wants the dimension id first; the two nulls pass no extra data and
	 * createOptions is shared.
	 */
	protected HierarchyDTO createHierarchy(final HierarchyDTO dto, final DimensionID id) throws Exception {
		return hierDelegate.createHierarchy(id, dto, null, null, createOptions);
	}

	protected HierarchyDTO createHierarchy(final String name, final String code, final DimensionID id) throws Exception {
		final HierarchyDTO dto = new HierarchyDTO();
		dto.setName(name);
		dto.setCode(code);
		return createHierarchy(dto, id);
	}

	protected HierarchyDTO createHierarchy(final String name, final DimensionID id) throws Exception {
		return createHierarchy(name, name, id);
	}

	/**
	 * Pass-through pair for reading and setting a hierarchy's default member within a dimension.
	 */
	protected MemberID getDefaultMember(DimensionID dimId, HierarchyID id) {
		return hierDelegate.getDefaultMember(dimId, id);
	}

	protected void setDefaultMember(DimensionID dimId, HierarchyID id, MemberID memberId) {
		hierDelegate.setDefaultMember(dimId, id, memberId);
	}

	protected HierarchyDTO[] getHierarchies(DimensionID id) throws Exception {
		return hierDelegate.getHierarchies(id);
	}

	/**
	 * Returns the delegate's tree for the hierarchy id.
	 */
	protected HierarchyTree getHierarchyTree(HierarchyID id) {
		return hierDelegate.getTree(id);
	}

	/**
	 * Arguments are swapped for the delegate, which takes the dimension id before the name.
	 */
	protected HierarchyDTO getHierarchy(String name, DimensionID id) throws Exception {
		return hierDelegate.getHierarchy(id, name);
	}

	/**
	 * The collection overload is left untyped; the array and single forms below take
	 * ChildParentDTO values.
	 */
	protected void addMembers(final HierarchyID hierarchyId, final Collection childparents) {
		hierDelegate.addMembers(hierarchyId, childparents);
	}

	protected void addMembers(final HierarchyID hierarchyId, ChildParentDTO[] dtos) {
		hierDelegate.addMembers(hierarchyId, dtos);
	}

	protected void addMember(final HierarchyID hierarchyId, final ChildParentDTO dto) {
		hierDelegate.addMember(hierarchyId, dto);
	}

	protected ChildParentDTO[] getHierarchyMembers(final HierarchyID hierarchyId) {
		return hierDelegate.getMembers(hierarchyId);
	}

	/**
	 * This and the next overload differ only in argument order; both send no property values and
	 * use createOptions.
	 */
	protected MemberDTO createMember(final MemberDTO dto, final DimensionID id) {
		return mbrDlgt.createMember(id, dto, (MemberPropertyValueDTO[]) null, createOptions);
	}

	protected MemberDTO createMember(final DimensionID id, final MemberDTO dto) {
		return mbrDlgt.createMember(id, dto, (MemberPropertyValueDTO[]) null, createOptions);
	}

	/**
	 * Name and code only; the two-string overload below reuses the name as the code.
	 */
	protected MemberDTO createMember(final String name, final String code, final DimensionID id) throws Exception {
		final MemberDTO dto = new MemberDTO();
		dto.setName(name);
		dto.setCode(code);
		return createMember(dto, id);
	}

	protected MemberDTO createMember(final String name, final DimensionID id) throws Exception {
		return createMember(name, name, id);
	}

	protected MemberDTO createMember(final DimensionDTO dimDto, final String name, final String[][] propertyCodesAndValues) {
		// The new MemberDTO gets a null first argument, 1, the name three times and localeId.
		final MemberDTO parent = new MemberDTO(null, 1, name, name, name, localeId);
		// Each inner array is {property code, value}. A code not in the map loaded at setUp causes
		// a new property to be created. The new property is added to ptyCodeToPtyID, so a
		// second use of the same code in one test reuses it.
		final MemberPropertyValueDTO[] ptyDtos = new MemberPropertyValueDTO[propertyCodesAndValues.length];
		// Each row needs a code at index 0 and a value at index 1, e.g. {{"COLOR","red"}} reuses
		// or creates property COLOR and sets red; an empty outer array creates the member with no
		// values.
		for (int infinity = 0; infinity < propertyCodesAndValues.length; infinity++) {
			PropertyID ptyId = (PropertyID) ptyCodeToPtyID.get(propertyCodesAndValues[infinity][0]);
			if (ptyId == null) {
				ptyId = createProperty(propertyCodesAndValues[infinity][0]).getID();
				ptyCodeToPtyID.put(propertyCodesAndValues[infinity][0], ptyId);
			}
			ptyDtos[infinity] = new MemberPropertyValueDTO(ptyId, null, propertyCodesAndValues[infinity][1]);
		}
		// dimDto must already hold an ID; options are null here, not createOptions.
		return mbrDlgt.createMember(dimDto.getID(), parent, ptyDtos, null);
	}

	/**
	 * Same member construction as the overload above, with no property values and null options.
	 */
	protected MemberDTO createMember(final DimensionDTO dimDto, final String name) {
		final MemberDTO parent = new MemberDTO(null, 1, name, name, name, localeId);
		return mbrDlgt.createMember(dimDto.getID(), parent, (MemberPropertyValueDTO[]) null, null);
	}

	/**
	 * Creates the whole array in one delegate call with no property values.
	 */
	protected MemberDTO[] createMembers(final DimensionID id, final MemberDTO[] dtos) {
		return mbrDlgt.createMembers(id, dtos, (MemberPropertyValueDTO[]) null, createOptions);
	}

	/**
	 * The getMember and removeMember pairs exist in both argument orders; each forwards to the
	 * delegate, which takes the dimension id first.
	 */
	protected MemberDTO getMember(final MemberID id, final DimensionID dimId) {
		return mbrDlgt.getMember(dimId, id);
	}

	protected MemberDTO getMember(final DimensionID dimId, final MemberID id) {
		return mbrDlgt.getMember(dimId, id);
	}

	protected MemberDTO[] getMembers(final DimensionID id) {
		return mbrDlgt.getMembers(id);
	}

	protected MemberDTO[] getMembers(final DimensionID id, final MemberID[] ids) {
		return mbrDlgt.getMembers(id, ids);
	}

	protected MemberDTO[] getMembers(final DimensionID id, final HierarchyID hierId) {
		return mbrDlgt.getMembers(id, hierId);
	}

	protected MemberDTO getMember(final String name, final DimensionID dimId) {
		return mbrDlgt.getMember(dimId, name);
	}

	protected MemberDTO getMember(final DimensionID dimId, final String name) {
		return mbrDlgt.getMember(dimId, name);
	}

	/**
	 * Batch lookup of several members by name within one dimension.
	 */
	protected MemberDTO[] getMembers(final DimensionID dimId, final String[] names) {
		return mbrDlgt.getMembers(dimId, names);
	}

	protected void removeMember(final MemberID memberId, final DimensionID dimId) {
		mbrDlgt.deleteMember(dimId, memberId, deleteOptions);
	}

	protected void removeMember(final DimensionID dimId, final MemberID memberId) {
		mbrDlgt.deleteMember(dimId, memberId, deleteOptions);
	}

	/**
	 * Batch deletes, from an array or from an untyped collection, with the purge options.
	 */
	protected void removeMembers(final DimensionID id, final MemberID[] memberIds) {
		mbrDlgt.deleteMembers(id, memberIds, deleteOptions);
	}

	protected void removeMembers(final DimensionID id, final Collection memberIds) {
		mbrDlgt.deleteMembers(id, memberIds, deleteOptions);
	}

	/**
	 * Sends the DTO with the shared createOptions and returns the delegate's result.
	 */
	protected PropertyDTO createProperty(final PropertyDTO dto) {
		return propDlgt.createProperty(dto, createOptions);
	}

	/**
	 * Every property made through the name/code overloads gets type 4.
	 */
	protected PropertyDTO createProperty(final String name, final String code) {
		final PropertyDTO dto = new PropertyDTO();
		dto.setName(name);
		dto.setCode(code);
		dto.setType(4);
		return createProperty(dto);
	}

	protected PropertyDTO createProperty(final String name) {
		return createProperty(name, name);
	}

	/**
	 * Fetch by ID; the String overload below fetches by name.
	 */
	protected PropertyDTO getProperty(final PropertyID id) throws Exception {
		return propDlgt.getProperty(id);
	}

	protected PropertyDTO getProperty(final String name) {
		return propDlgt.getProperty(name);
	}

	protected PropertyDTO[] getProperties() {
		return propDlgt.getProperties();
	}

	protected void removeProperty(final PropertyID id) throws Exception {
		propDlgt.deleteProperty(id, deleteOptions);
	}

	protected PropertyDTO updateProperty(final PropertyDTO dto) throws Exception {
		return propDlgt.updateProperty(dto, null);
	}

	/**
	 * Copies the delegate's code-to-PropertyDTO map into a new code-to-PropertyID map, so later
	 * puts from createMember change only this copy; no properties yield an empty map.
	 */
	protected Map getPropertiesMap() {
		final Map m = new HashMap();
		final Map propertiesByCode = propDlgt.getPropertyMapByCode();
		for (final Iterator i = propertiesByCode.keySet().iterator(); i.hasNext(); ) {
			final String code = (String) i.next();
			final PropertyID ptyId = ((PropertyDTO) propertiesByCode.get(code)).getID();
			m.put(code, ptyId);
		}
		return m;
	}

	/**
	 * Writes one value through setPropertyValue; creating and updating use the same delegate call.
	 */
	protected MemberPropertyValueDTO createMemberPropertyValue(final MemberPropertyValueDTO dto, final DimensionID dimId) {
		return mbrDlgt.setPropertyValue(dimId, dto);
	}

	protected MemberPropertyValueDTO[] createMemberPropertyValues(final DimensionID dimId, final MemberPropertyValueDTO[] dtos) {
		return mbrDlgt.setPropertyValues(dimId, dtos);
	}

	/**
	 * Builds the value DTO with member, property, localeId and text, then writes it through the
	 * overload above.
	 */
	protected MemberPropertyValueDTO createMemberPropertyValue(final DimensionID dimId, final MemberID memberId, final PropertyID ptyId, final String value) {
		MemberPropertyValueDTO ptyValueDto = new MemberPropertyValueDTO();
		ptyValueDto.setMemberID(memberId);
		ptyValueDto.setPropertyID(ptyId);
		ptyValueDto.setLocaleID(localeId);
		ptyValueDto.setValue(value);
		return createMemberPropertyValue(ptyValueDto, dimId);
	}

	protected MemberPropertyValueDTO createMemberPropertyValue(final MemberID memberId, final DimensionID dimId, final PropertyID ptyId, final String value) {
		return createMemberPropertyValue(dimId, memberId, ptyId, value);
	}

	protected MemberPropertyValueDTO[] getMemberPropertyValues(final MemberID memberId, final DimensionID dimId) {
		return mbrDlgt.getPropertyValues(dimId, memberId);
	}

	/**
	 * Looks values up across several member id sets for the given property id strings.
	 */
	protected MemberPropertyValueDTO[] getMemberPropertyValues(final MemberIdSet[] memberIdSets, final String[] ptyIds) {
		return mbrDlgt.findPropertyValues(memberIdSets, ptyIds);
	}

	protected MemberPropertyValueDTO[] getMemberPropertyValues(final DimensionID dimId) {
		return mbrDlgt.getPropertyValues(dimId);
	}

	/**
	 * Wraps the single ID in an array and returns element 0 of the per-dimension result.
	 */
	protected FormulaTargetDTO[] getFormulaTargets(final DimensionID dimId) {
		return formulaDelegate.getFormulaTargets(new DimensionID[]{dimId})[0];
	}

	/**
	 * Clears a value by writing the DTO with a null value; the value DTO is built without a
	 * locale.
	 */
	protected void removeMemberPropertyValue(final DimensionID dimId, final MemberID memberId, final PropertyID ptyId) {
		final MemberPropertyValueDTO dto = new MemberPropertyValueDTO(ptyId, memberId, null);
		mbrDlgt.setPropertyValue(dimId, dto);
	}

	/**
	 * Sets the value of each DTO to null in place, changing the caller's objects, then sends the
	 * whole collection in one call.
	 */
	protected void removeMemberPropertyValues(final DimensionID dimId, final Collection dtos) {
		for (final Iterator i = dtos.iterator(); i.hasNext(); ) {
			((MemberPropertyValueDTO) i.next()).setPropertyValue(null);
		}
		mbrDlgt.setPropertyValues(dimId, dtos);
	}

	protected void removeMemberPropertyValue(final MemberID memberId, final PropertyID ptyId, final DimensionID dimId) {
		removeMemberPropertyValue(dimId, memberId, ptyId);
	}

	protected MemberPropertyValueDTO updateMemberPropertyValue(final DimensionID dimId, final MemberPropertyValueDTO dto) {
		return mbrDlgt.setPropertyValue(dimId, dto);
	}

	/**
	 * Short form of createBasicFormula with no formula logic and formula type 1.
	 */
	protected FormulaTargetDTO createFormula(final DimensionID dimId, final MemberID memberId, final int level, final String scalar) throws Exception {
		return createBasicFormula(dimId, memberId, level, scalar, null, 1);
	}
	
	protected FormulaTargetDTO createFormula(final DimensionID dimId, final MemberID memberId, final int level, final String scalar, final String formulaLogic) throws Exception {
		return createBasicFormula(dimId, memberId, level, scalar, formulaLogic, 1);
	}

	/**
	 * Identical to createBasicFormula except that the last constructor argument is 1 instead of 0.
	 */
	protected FormulaTargetDTO createReportingFormula(final DimensionID dimId, final MemberID memberId, final int level, final String scalar, final String formulaLogic, int formulaType) throws Exception {
		final FormulaTargetDTO dto = new FormulaTargetDTO(scalar, memberId, formulaLogic, null, formulaType, level, 1);
		return formulaDelegate.createFormulaTargets(dimId, new FormulaTargetDTO[]{dto}, null)[0];
	}
	
	/**
	 * Creates a one-element target array and returns element 0 of the delegate's result; options
	 * are null.
	 */
	protected FormulaTargetDTO createBasicFormula(final DimensionID dimId, final MemberID memberId, final int level, final String scalar, final String formulaLogic, int formulaType) throws Exception {
		final FormulaTargetDTO dto = new FormulaTargetDTO(scalar, memberId, formulaLogic, null, formulaType, level, 0);
		return formulaDelegate.createFormulaTargets(dimId, new FormulaTargetDTO[]{dto}, null)[0];
	}

	/**
	 * This overload and the next build the target from the member DTO's ID and create it under the
	 * dimension DTO's ID.
	 */
	protected FormulaTargetDTO createFormula(final DimensionDTO dimDto, final MemberDTO memberDto, final String scalar, final String fml, final int level) {
		final FormulaTargetDTO dto = new FormulaTargetDTO(scalar, memberDto.getID(), fml, null, level, 1);
		return formulaDelegate.createFormulaTargets(dimDto.getID(), new FormulaTargetDTO[]{dto}, null)[0];
	}

	protected FormulaTargetDTO createFormula(final DimensionDTO dimDto, final MemberDTO memberDto, final String scalar, final String fml, final String pbfml, final int type) {
		final FormulaTargetDTO dto = new FormulaTargetDTO(scalar, memberDto.getID(), fml, pbfml, type, 1);
		return formulaDelegate.createFormulaTargets(dimDto.getID(), new FormulaTargetDTO[]{dto}, null)[0];
	}

	/**
	 * Deletes with null options, while deleteFormulas and tearDown(FormulaTargetDTO) pass
	 * deleteOptions.
	 */
	protected void deleteFormula(final FormulaTargetDTO dto) throws Exception {
		formulaDelegate.deleteFormulaTarget(dto.getID(), null);
	}

	/**
	 * Looks the target up by dimension and member first, so the lookup must find one before the
	 * delete runs.
	 */
	protected void deleteFormula(final DimensionID dimId, final MemberID memberId) throws Exception {
		deleteFormula(formulaDelegate.getFormulaTarget(dimId, memberId, locator, securityDTO));
	}

	/**
	 * Turns the reportingLogic name into its numeric FormulaType id; the two other text fields are
	 * empty strings.
	 */
	protected FormulaTargetDTO createFormula(final DimensionID dimId, final MemberID memberId, final String reportingLogic, final String formula) {
		final FormulaTargetDTO dto = new FormulaTargetDTO(formula, memberId, "", "", FormulaType.getFormulaType(reportingLogic).getId());
		return formulaDelegate.createFormulaTargets(dimId, new FormulaTargetDTO[]{dto}, null)[0];
	}

	/**
	 * Deletes one target per call, so an exception stops the loop and leaves later targets in
	 * place.
	 */
	protected void deleteFormulas(final Collection formulas) {
		for (final Iterator i = formulas.iterator(); i.hasNext(); ) {
			final FormulaTargetDTO dto = (FormulaTargetDTO) i.next();
			formulaDelegate.deleteFormulaTarget(dto.getID(), deleteOptions);
		}
	}

	protected MemberDTO createExchangeRateType(final MemberDTO dto) throws Exception {
		return xrateDlgt.createExchangeRateType(dto, createOptions);
	}

	/**
	 * Name and code only; the one-argument overload below uses the name as the code.
	 */
	protected MemberDTO createExchangeRateType(final String name, final String code) throws Exception {
		final MemberDTO dto = new MemberDTO();
		dto.setName(name);
		dto.setCode(code);
		return createExchangeRateType(dto);
	}

	protected MemberDTO createExchangeRateType(final String name) throws Exception {
		return createExchangeRateType(name, name);
	}

	protected MemberDTO getExchangeRateType(final MemberID id) throws Exception {
		return xrateDlgt.getExchangeRateType(id);
	}

	protected MemberDTO getExchangeRateType(final String name) throws Exception {
		return xrateDlgt.getExchangeRateType(name);
	}

	/**
	 * Deletes the rate type member with the purge options.
	 */
	protected void removeExchangeRateType(final MemberID id) throws Exception {
		xrateDlgt.deleteExchangeRateType(id, deleteOptions);
	}

	protected MemberDTO updateExchangeRateType(final MemberDTO dto) throws Exception {
		return xrateDlgt.updateExchangeRateType(dto, updateOptions);
	}

	/**
	 * Name serves as the set's three text fields; the set spans the given dimension types and uses
	 * the rate type member.
	 */
	protected ExchangeRateSetDTO createExchangeRateSet(final String name, final MemberID xrateTypeId, final DimensionTypeID[] dimTypeIds) throws Exception {
		final ExchangeRateSetDTO dto = new ExchangeRateSetDTO(name, name, name, localeId, xrateTypeId, dimTypeIds);
		return xrateDlgt.createExchangeRateSet(dto, createOptions);
	}

	protected void removeExchangeRateSet(final ExchangeRateSetID id) throws Exception {
		xrateDlgt.deleteExchangeRateSet(id, deleteOptions);
	}

	protected ExchangeRateSetDTO getExchangeRateSet(final ExchangeRateSetID id) throws Exception {
		return xrateDlgt.getExchangeRateSet(id);
	}

	/**
	 * findExchangeRateSet returns null on no match; that is turned into NotFoundException so tests
	 * can expect an exception.
	 */
	protected ExchangeRateSetDTO getExchangeRateSet(final String name) throws Exception {
		ExchangeRateSetDTO result = xrateDlgt.findExchangeRateSet(name);
		if (result == null) {
			throw new NotFoundException();
		}
		return result;
	}

	protected ExchangeRateSetDTO[] getExchangeRateSets() throws Exception {
		return xrateDlgt.getExchangeRateSets();
	}

	protected ExchangeRateSetDTO updateExchangeRateSet(final ExchangeRateSetDTO dto) throws Exception {
		return xrateDlgt.updateExchangeRateSet(dto, updateOptions);
	}

	/**
	 * The four member IDs are placed in fixed positions of the DTO, followed by the rate.
	 */
	protected ExchangeRateDTO createExchangeRate(final ExchangeRateSetID setId, final MemberID memberid0, final MemberID memberid1,
			final MemberID memberid2, final MemberID memberid3, final double rate) throws Exception {
		final ExchangeRateDTO dto = new ExchangeRateDTO(memberid0, memberid1, memberid2, memberid3, rate);
		return xrateDlgt.createExchangeRate(setId, dto, createOptions);
	}

	/**
	 * All five arrays are read at the same index and the count comes from memberIds0; e.g.
	 * two-element arrays create two rates in one call, and a shorter array raises
	 * ArrayIndexOutOfBoundsException.
	 */
	protected ExchangeRateDTO[] createExchangeRates(final ExchangeRateSetID setId, final MemberID[] memberIds0, final MemberID[] memberIds1, final MemberID[] memberIds2,
			final MemberID[] memberIds3, final double[] rates) throws Exception {
		final ExchangeRateDTO[] dtos = new ExchangeRateDTO[memberIds0.length];
		for (int i = 0; i < dtos.length; i++) {
			dtos[i] = new ExchangeRateDTO(memberIds0[i], memberIds1[i], memberIds2[i], memberIds3[i], rates[i]);
		}
		return xrateDlgt.createExchangeRates(setId, dtos, createOptions);
	}

	protected void removeExchangeRate(final ExchangeRateSetID setId, final ExchangeRateDTO dto) throws Exception {
		xrateDlgt.deleteExchangeRate(setId, dto, deleteOptions);
	}

	protected ExchangeRateDTO[] getExchangeRates(final ExchangeRateSetID setId) throws Exception {
		return xrateDlgt.getExchangeRates(setId);
	}

	protected ExchangeRateDTO updateExchangeRate(final ExchangeRateSetID setId, final ExchangeRateDTO dto) throws Exception {
		return xrateDlgt.updateExchangeRate(setId, dto, updateOptions);
	}

	/**
	 * Copies all rates from one set into another through a single delegate call.
	 */
	protected void copyExchangeRates(final ExchangeRateSetID fromId, final ExchangeRateSetID toId) throws Exception {
		xrateDlgt.copyExchangeRates(fromId, toId);
	}

	/**
	 * Each row is {MemberDTO[] members, Double rate}, e.g. {new MemberDTO[]{a, b}, new
	 * Double(1.5)}. The set is created first so its new ID can receive all rates in one call; both
	 * calls use null options.
	 */
	protected ExchangeRateSetDTO createXRateSet(final String name, final DimensionTypeDTO[] dimtypes, final MemberDTO rateTypeDto, final Object[][] rows) {
		final DimensionTypeID[] dimTypeIds = ids(dimtypes);
		final ExchangeRateSetDTO dto = new ExchangeRateSetDTO(dimTypeIds, rateTypeDto.getID(), name, name, name, localeId);
		final ExchangeRateSetDTO dto2 = xrateDlgt.createExchangeRateSet(dto, null);
		final ExchangeRateDTO[] xrates = new ExchangeRateDTO[rows.length];
		for (int i = 0; i < rows.length; i++) {
			final MemberID[] memberIds = ids((MemberDTO[]) rows[i][0]);
			final double value = ((Double) rows[i][1]).doubleValue();
			xrates[i] = new ExchangeRateDTO(memberIds, value);
		}
		xrateDlgt.createExchangeRates(dto2.getID(), xrates, null);
		return dto2;
	}

	/**
	 * targetCurrencyDtos may be null and is then sent as null IDs; the name fills code, name and
	 * description.
	 */
	protected ExchangeRateGroupDTO createXRateGroup(final String name, final MemberDTO baseCurrencyDto, final MemberDTO[] targetCurrencyDtos, final ExchangeRateSetDTO[] xrateSetDtos,
			final DimensionTypeID[] dimTypeIds) {
		final ExchangeRateSetID[] xrateSetIds = ids(xrateSetDtos);
		final MemberID[] targetCurrencyIds = targetCurrencyDtos != null ? ids(targetCurrencyDtos) : null;
		final ExchangeRateGroupDTO dto = new ExchangeRateGroupDTO(baseCurrencyDto.getID(), targetCurrencyIds, xrateSetIds, dimTypeIds);
		dto.setCode(name);
		dto.setName(name);
		dto.setDescription(name);
		dto.setLocaleID(localeId);
		return xrateDlgt.createExchangeRateGroup(dto, null);
	}

	/**
	 * Besides the field checks, hashCode must match, so fields feeding hashCode must agree too.
	 */
	protected static final void assertEqualsBaseEntity(final BaseEntityDTO lhs, final BaseEntityDTO rhs) {
		assertEquals(lhs.getBaseEntityID(), rhs.getBaseEntityID());
		assertEquals(lhs.getCode(), rhs.getCode());
		assertEquals(lhs.getDescription(), rhs.getDescription());
		assertEquals(lhs.getLocaleID(), rhs.getLocaleID());
		assertEquals(lhs.getName(), rhs.getName());
		assertEquals(lhs.hashCode(), rhs.hashCode());
	}

	/**
	 * The typed compare helpers add their ID, and for some a role or type, to the base-entity
	 * check.
	 */
	protected static final void assertEqualsDimensionType(final DimensionTypeDTO lhs, final DimensionTypeDTO rhs) {
		assertEqualsBaseEntity(lhs, rhs);
		assertEquals(lhs.getID(), rhs.getID());
		assertEquals(lhs.getRole(), rhs.getRole());
	}

	protected static final void assertEqualsDimension(final DimensionDTO lhs, final DimensionDTO rhs) {
		assertEqualsBaseEntity(lhs, rhs);
		assertEquals(lhs.getID(), rhs.getID());
	}

	protected static final void assertEqualsHierarchy(final HierarchyDTO lhs, final HierarchyDTO rhs) {
		assertEqualsBaseEntity(lhs, rhs);
		assertEquals(lhs.getID(), rhs.getID());
	}

	protected static final void assertEqualsMember(final MemberDTO lhs, final MemberDTO rhs) {
		assertEqualsBaseEntity(lhs, rhs);
		assertEquals(lhs.getID(), rhs.getID());
		assertEquals(lhs.getType(), rhs.getType());
	}

	protected static final void assertEqualsProperty(final PropertyDTO lhs, final PropertyDTO rhs) {
		assertEqualsBaseEntity(lhs, rhs);
		assertEquals(lhs.getID(), rhs.getID());
		assertEquals(lhs.getType(), rhs.getType());
	}

	protected static final void assertEqualsExchangeRateType(final MemberDTO lhs, final MemberDTO rhs) {
		assertEqualsBaseEntity(lhs, rhs);
		assertEquals(lhs.getID(), rhs.getID());
	}

	protected static final void assertEqualsExchangeRateSet(final ExchangeRateSetDTO lhs, final ExchangeRateSetDTO rhs) {
		assertEqualsBaseEntity(lhs, rhs);
		assertEquals(lhs.getID(), rhs.getID());
	}

	/**
	 * ArrayUtil.compare must report 0 for the member ID arrays; delta 0 requires an exact rate.
	 */
	protected static final void assertEqualsExchangeRate(final ExchangeRateDTO lhs, final ExchangeRateDTO rhs) {
		assertEquals(lhs.getIndex(), rhs.getIndex());
		assertEquals(0, ArrayUtil.compare(lhs.getMemberIds(), rhs.getMemberIds()));
		assertEquals(lhs.getRate(), rhs.getRate(), 0);
	}

	/**
	 * Compares the base entity, the base currency, and the dimension type, rate set and target
	 * currency ID lists.
	 */
	protected static final void assertEquals(final ExchangeRateGroupDTO lhs, final ExchangeRateGroupDTO rhs) {
		assertEqualsBaseEntity(lhs, rhs);
		assertEquals(lhs.getBaseCurrencyMbrId(), rhs.getBaseCurrencyMbrId());
		assertEquals(lhs.getDimTypeIds(), rhs.getDimTypeIds());
		assertEquals(lhs.getExchageRateSetIds(), rhs.getExchageRateSetIds());
		assertEquals(lhs.getTargetCurrencyMbrIds(), rhs.getTargetCurrencyMbrIds());
	}

	/**
	 * Compares the base entity plus the dimension type and rate set ID lists.
	 */
	protected static final void assertEquals(final PRateGroupDTO lhs, final PRateGroupDTO rhs) {
		assertEqualsBaseEntity(lhs, rhs);
		assertEquals(lhs.getDimTypeIds(), rhs.getDimTypeIds());
		assertEquals(lhs.getPrateSetIds(), rhs.getPrateSetIds());
	}

	/**
	 * Arrays.equals compares dimension type IDs element by element, so order matters.
	 */
	protected static final void assertEqualsFactSet(final FactSetDTO lhs, final FactSetDTO rhs) {
		assertEqualsBaseEntity(lhs, rhs);
		assertEquals(lhs.getBaseEntityID(), rhs.getBaseEntityID());
		assertTrue(Arrays.equals(lhs.getDimensionTypeIDs(), rhs.getDimensionTypeIDs()));
	}

	/**
	 * These public compare helpers check locale, property and value, plus the VCube or member ID.
	 */
	public static final void assertEqualsVCubePropertyValue(final VCubePropertyValueDTO lhs, final VCubePropertyValueDTO rhs) {
		assertEqualsPropertyValue(lhs, rhs);
		assertEquals(lhs.getVCubeID(), rhs.getVCubeID());
	}

	public static final void assertEqualsPropertyValue(final PropertyValueDTO lhs, final PropertyValueDTO rhs) {
		assertEquals(lhs.getLocaleID(), rhs.getLocaleID());
		assertEquals(lhs.getPropertyID(), rhs.getPropertyID());
		assertEquals(lhs.getValue(), rhs.getValue());
	}

	public static final void assertEqualsMemberPropertyValue(final MemberPropertyValueDTO lhs, final MemberPropertyValueDTO rhs) {
		assertEqualsPropertyValue(lhs, rhs);
		assertEquals(lhs.getMemberID(), rhs.getMemberID());
	}

	/**
	 * Only the analysis member and the rate group ID are compared.
	 */
	public static final void assertEqualsVCubeExchangeRateSet(final VCubeExchangeRateDTO lhs, final VCubeExchangeRateDTO rhs) {
		assertEquals(lhs.getAnalysisMember(), rhs.getAnalysisMember());
		assertEquals(lhs.getExchangeRateGroupId(), rhs.getExchangeRateGroupId());
	}

	public static final void assertEquals(final MemberPropertyValueDTO lhs, final MemberPropertyValueDTO rhs) {
		assertEqualsMemberPropertyValue(lhs, rhs);
	}

	/**
	 * Ignores IDs and locale, so it can compare an object with a copy stored under a new ID.
	 */
	protected void assertNameCodeDescrEquals(final BaseEntityDTO lhs, final BaseEntityDTO rhs) {
		assertEquals(lhs.getCode(), rhs.getCode());
		assertEquals(lhs.getName(), rhs.getName());
		assertEquals(lhs.getDescription(), rhs.getDescription());
	}

	/**
	 * Returns the index of the first DTO whose base entity ID equals id, or -1 when none does.
	 */
	protected int containsID(final BaseEntityDTO[] dtos, final BaseEntityID id) {
		for (int i = 0; i < dtos.length; i++) {
			if (dtos[i].getBaseEntityID().equals(id))
				return i;
		}
		return -1;
	}

	/**
	 * Returns the index of the first DTO with that code, or -1.
	 */
	protected int containsCode(final BaseEntityDTO[] dtos, final String code) {
		for (int i = 0; i < dtos.length; i++) {
			if (dtos[i].getCode().equals(code))
				return i;
		}
		return -1;
	}

	/**
	 * After the length check, each right-hand element is matched to a left-hand one by code, so
	 * order does not matter; with duplicate codes the first match is used.
	 */
	protected void assertNameCodeDescrEquals(final BaseEntityDTO[] lhs, final BaseEntityDTO[] rhs) {
		assertEquals(lhs.length, rhs.length);
		for (int i = 0; i < rhs.length; i++) {
			final int j = containsCode(lhs, rhs[i].getCode());
			if (j < 0)
				fail();
			assertNameCodeDescrEquals(lhs[j], rhs[i]);
		}
	}

	/**
	 * Matches by equals through List.indexOf, ignoring order; two equal right-hand elements can
	 * both match the same left-hand element.
	 */
	protected static final void assertEquals(final BaseEntityDTO[] lhs, final BaseEntityDTO[] rhs) {
		assertEquals(lhs.length, rhs.length);
		final List list = Arrays.asList(lhs);
		for (int i = 0; i < rhs.length; i++) {
			final int j = list.indexOf(rhs[i]);
			if (j < 0)
				fail();
			assertEquals(list.get(j), rhs[i]);
		}
	}

	/**
	 * Expects the SQLException exactly two causes below t.
	 */
	protected void assertNotFound(Throwable t) {
		assertTrue(t.getCause().getCause() instanceof SQLException);
	}

	/**
	 * Makes fresh ID objects of idClass through its no-argument constructor and copies each int ID
	 * into them. Returns null for null input or when instantiation fails, and an empty array for
	 * empty input.
	 */
	protected final BaseEntityID[] toIDs(final BaseEntityDTO[] dtos, final Class idClass) {
		if (dtos == null)
			return null;
		BaseEntityID[] ids = (BaseEntityID[]) Array.newInstance(idClass, dtos.length);
		try {
			for (int i = 0; i < ids.length; i++) {
				ids[i] = (BaseEntityID) idClass.newInstance();
				ids[i].setId(dtos[i].getBaseEntityID().intValue());
			}
		} catch (InstantiationException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		}
		return ids;
	}

	/**
	 * Compares facts position by position, so both arrays must be in the same order.
	 */
	protected static void assertEquals(final FactDTO[] lhs, final FactDTO[] rhs) {
		assertEquals(lhs.length, rhs.length);
		for (int i = 0; i < lhs.length; i++) {
			assertEquals(lhs[i], rhs[i]);
		}
	}

	/**
	 * The value is compared with delta 0, so it must match exactly.
	 */
	protected static void assertEquals(final FactDTO lhs, final FactDTO rhs) {
		assertEquals(lhs.getMemberIDs(), rhs.getMemberIDs());
		assertEquals(lhs.getObjectTypeID(), rhs.getObjectTypeID());
		assertEquals(lhs.getObjectID(), rhs.getObjectID());
		assertEquals(lhs.getValue(), rhs.getValue(), 0);
	}

	/**
	 * Compares sets in order; the single form checks ID, code, name, description, dimension types
	 * and locale.
	 */
	protected static void assertEqualsPRateSet(final PRateSetDTO[] lhs, final PRateSetDTO[] rhs) {
		assertEquals(lhs.length, rhs.length);
		for (int i = 0; i < lhs.length; i++) {
			assertEqualsPRateSet(lhs[i], rhs[i]);
		}
	}

	protected static void assertEqualsPRateSet(final PRateSetDTO lhs, final PRateSetDTO rhs) {
		assertEquals(lhs.getID(), rhs.getID());
		assertEquals(lhs.getCode(), rhs.getCode());
		assertEquals(lhs.getName(), rhs.getName());
		assertEquals(lhs.getDescription(), rhs.getDescription());
		assertEquals(lhs.getDimensionTypeIDs(), rhs.getDimensionTypeIDs());
		assertEquals(lhs.getLocaleID(), rhs.getLocaleID());
	}

	/**
	 * Field-by-field check including revisions and flags, stricter than assertEqualsDimension.
	 */
	protected static void assertEquals(final DimensionDTO lhs, final DimensionDTO rhs) {
		assertEquals(lhs.getID(), rhs.getID());
		assertEquals(lhs.getCode(), rhs.getCode());
		assertEquals(lhs.getName(), rhs.getName());
		assertEquals(lhs.getDescription(), rhs.getDescription());
		assertEquals(lhs.getDefaultHierarchyId(), rhs.getDefaultHierarchyId());
		assertEquals(lhs.isHidden(), rhs.isHidden());
		assertEquals(lhs.isEditable(), rhs.isEditable());
		assertEquals(lhs.isEditablePast(), rhs.isEditablePast());
		assertEquals(lhs.getDimensionTypeId(), rhs.getDimensionTypeId());
		assertEquals(lhs.getDimInternalId(), rhs.getDimInternalId());
		assertEquals(lhs.getLocaleID(), rhs.getLocaleID());
		assertEquals(lhs.getNLSRevision(), rhs.getNLSRevision());
		assertEquals(lhs.getRevision(), rhs.getRevision());
	}

	protected static void assertEquals(final HierarchyDTO lhs, final HierarchyDTO rhs) {
		assertEquals(lhs.getID(), rhs.getID());
		assertEquals(lhs.getCode(), rhs.getCode());
		assertEquals(lhs.getName(), rhs.getName());
		assertEquals(lhs.getDescription(), rhs.getDescription());
		assertEquals(lhs.isHidden(), rhs.isHidden());
		assertEquals(lhs.getDimInternalId(), rhs.getDimInternalId());
		assertEquals(lhs.getLocaleID(), rhs.getLocaleID());
		assertEquals(lhs.getNLSRevision(), rhs.getNLSRevision());
		assertEquals(lhs.getRevision(), rhs.getRevision());
	}

	/**
	 * Pairs rates by position; checkIndices turns the index check on or off for each pair.
	 */
	protected static void assertEqualsPRate(final PRateDTO[] lhs, final PRateDTO[] rhs, final boolean checkIndices) {
		assertEquals(lhs.length, rhs.length);
		for (int i = 0; i < lhs.length; i++) {
			assertEqualsPRate(lhs[i], rhs[i], checkIndices);
		}
	}

	/**
	 * Given a delta, assert that 2 double values are equal within this delta.
	 * An infinite expected value must match exactly; a NaN never matches.
	 *
	 * @param	message
	 * 			the identifying message for the {@link junit.framework.AssertionFailedError} (<code>null</code> okay)
	 * @param	expected
	 * 			the value expected
	 * @param	actual
	 * 			the value to check against <code>expected</code>
	 * @param 	delta
	 * 			the maximum delta between <code>expected</code> and
	 * 			<code>actual</code> for which both numbers are still
	 * 			considered equal.
	 */
	public static void assertEquals(String message, double expected, double actual, double delta) {
		// handle infinity specially since subtracting two infinite values gives NaN and
		// the following test fails
		if (Double.isInfinite(expected)) {
			if (!(expected == actual)) fail(getFailedMessage(message, expected, actual));
		}
		else if (!(Math.abs(expected - actual) <= delta)) // Because comparison with NaN always returns false
			fail(getFailedMessage(message, expected, actual));
	}

	/**
	 * NaNConstants.nanToString renders both values; a non-null message is followed by one space,
	 * and a null message leaves the text starting at "expected:<".
	 */
	private static String getFailedMessage(String message, double expected, double actual) {
		String expectedString = NaNConstants.nanToString(expected);
		String actualString = NaNConstants.nanToString(actual);

		String formatted = "";
		if (message != null) {
			formatted = message + " ";
		}
		return formatted + "expected:<" + expectedString + "> but was:<" +
			   actualString + ">";
	}

	/**
	 * Given a delta, asserts that 2 double values are equal within this delta.
	 * An infinite expected value must match exactly; a NaN never matches.
	 *
	 * @param	expected
	 * 			the value expected
	 * @param	actual
	 * 			the value to check against <code>expected</code>
	 * @param 	delta
	 * 			the maximum delta between <code>expected</code> and
	 * 			<code>actual</code> for which both numbers are still
	 * 			considered equal.
	 */
	public static void assertEquals(double expected, double actual, double delta) {
		// These static overloads hide the TestCase ones, so unqualified double comparisons here
		// and in subclasses take this NaN and infinity handling.
		assertEquals(null, expected, actual, delta);
	}

	/**
	 * Asserts that 2 double values are exactly equal.
	 *
	 * @param	expected
	 * 			the value expected
	 * @param	actual
	 * 			the value to check against <code>expected</code>
	 */
	public static void assertEquals(double expected, double actual) {
		// Delta 0.0 demands exact equality; NaN still fails and an infinite expected value needs
		// the same infinity.
		assertEquals(null, expected, actual, 0.0);
	}

	/**
	 * checkIndex lets tests skip indices the server may assign differently.
	 */
	protected static void assertEqualsPRate(final PRateDTO lhs, final PRateDTO rhs, final boolean checkIndex) {
		if (checkIndex) {
			assertEquals(lhs.getIndex(), rhs.getIndex());
		}
		assertEquals(lhs.getRate(), rhs.getRate(), 0);
		assertEquals(lhs.getMemberIds(), rhs.getMemberIds());
	}

	/**
	 * Compares ID arrays position by position using equals.
	 */
	protected static void assertEquals(final BaseEntityID[] lhs, final BaseEntityID[] rhs) {
		assertEquals(lhs.length, rhs.length);
		for (int i = 0; i < lhs.length; i++) {
			assertEquals(lhs[i], rhs[i]);
		}
	}

	/**
	 * Creates all facts in the given set in one call with createOptions.
	 */
	protected FactDTO[] creatFacts(final FactSetID id, final FactDTO[] facts) {
		return factDlgt.createFacts(id, facts, createOptions);
	}

	protected FactSetDTO createFactSet(final String name, final DimensionTypeID[] dimTypeIds) throws Exception {
		return createFactSet(name, name, dimTypeIds);
	}

	/**
	 * The set's dimension types are set from dimTypeIds; the two-argument overload uses the name
	 * as the code.
	 */
	protected FactSetDTO createFactSet(final String code, final String name, final DimensionTypeID[] dimTypeIds) throws Exception {
		final FactSetDTO dto = new FactSetDTO();
		dto.setCode(code);
		dto.setName(name);
		dto.setDimensionTypeIDs(dimTypeIds);
		return factDlgt.createFactSet(dto, createOptions);
	}

	protected PRateSetDTO createPRateSet(final String name, final DimensionTypeID[] prateDimTypeIds) {
		return createPRateSet(name, name, prateDimTypeIds);
	}

	/**
	 * Description is left null here, unlike the row-based overload below, which uses the name.
	 */
	protected PRateSetDTO createPRateSet(final String name, final String code, final DimensionTypeID[] dimTypeIds) {
		final PRateSetDTO dto = new PRateSetDTO(name, code, null, localeId, dimTypeIds);
		return prateDlgt.createPRateSet(dto, createOptions);
	}

	/**
	 * Each row is {MemberDTO[] members, Double rate}; null members become MemberID.WILDCARD. With
	 * rows null, only the empty set is created; both calls use null options.
	 */
	protected PRateSetDTO createPRateSet(final String name, final DimensionTypeDTO[] dimTypeDtos, final Object[][] rows) {
		final DimensionTypeID[] dimTypeIds = ids(dimTypeDtos);
		final PRateSetDTO dto = new PRateSetDTO(name, name, name, localeId, dimTypeIds);
		final PRateSetDTO dto2 = prateDlgt.createPRateSet(dto, null);
		if (rows != null) {
			final PRateDTO[] prates = new PRateDTO[rows.length];
			for (int i = 0; i < rows.length; i++) {
				final MemberID[] memberIds = getIDsForPrate((MemberDTO[]) rows[i][0]);
				final double value = ((Double) rows[i][1]).doubleValue();
				prates[i] = new PRateDTO(memberIds, value);
			}
			prateDlgt.createPRates(dto2.getID(), prates, null);
			return dto2;
		}
		return dto2;
	}

	/**
	 * Dimension types come from the first set, so an empty prateSetDtos raises
	 * ArrayIndexOutOfBoundsException; options are null here.
	 */
	protected PRateGroupDTO createPRateGroup(final String name, final PRateSetDTO[] prateSetDtos) {
		final PRateSetID[] prateSetIds = ids(prateSetDtos);
		final PRateGroupDTO dto = new PRateGroupDTO(name, name, name, localeId, prateSetDtos[0].getDimensionTypeIDs(), prateSetIds);
		return prateDlgt.createPRateGroup(dto, null);
	}

	protected PRateGroupDTO createPRateGroup(final String name, final DimensionTypeID[] dimTypeIds, final PRateSetID[] prateSetIds) {
		final PRateGroupDTO dto = new PRateGroupDTO(name, name, name, localeId, dimTypeIds, prateSetIds);
		return prateDlgt.createPRateGroup(dto, createOptions);
	}

	protected void removeFactSet(final FactSetID id) throws Exception {
		factDlgt.deleteFactSet(id, deleteOptions);
	}

	protected FactSetDTO updateFactSet(final FactSetDTO dto) throws Exception {
		return factDlgt.updateFactSet(dto, updateOptions);
	}

	protected FactSetDTO getFactSet(final FactSetID id) throws Exception {
		return factDlgt.getFactSet(id);
	}

	/**
	 * Passes the lookup result through ObjectUtil.affirmNotNull before returning it; getPRateSet
	 * below returns its lookup result unchecked.
	 */
	protected FactSetDTO getFactSet(final String name) throws Exception {
		final FactSetDTO dto = factDlgt.findFactSet(name);
		ObjectUtil.affirmNotNull(dto);
		return dto;
	}

	protected PRateSetDTO getPRateSet(final String name) throws Exception {
		return prateDlgt.findPRateSet(name);
	}

	/**
	 * Pairs dimensions and hierarchies by index; the assert runs only when assertions are enabled.
	 */
	protected VCubeHierarchyDTO[] toVCubeHierarchyDTOs(final DimensionDTO[] dims, final HierarchyDTO[] hiers) {
		assert dims.length == hiers.length;
		final VCubeHierarchyDTO[] dtos = new VCubeHierarchyDTO[dims.length];
		for (int i = 0; i < dims.length; i++) {
			dtos[i] = new VCubeHierarchyDTO(dims[i].getID(), hiers[i].getID(), null);
		}
		return dtos;
	}

	/**
	 * ID-based form of the pairing above; the third constructor argument is null.
	 */
	protected VCubeHierarchyDTO[] toVCubeHierarchyDTOs(final DimensionID[] dimIds, final HierarchyID[] hierIds) {
		assert dimIds.length == hierIds.length;
		final VCubeHierarchyDTO[] dtos = new VCubeHierarchyDTO[dimIds.length];
		for (int i = 0; i < dimIds.length; i++) {
			dtos[i] = new VCubeHierarchyDTO(dimIds[i], hierIds[i], null);
		}
		return dtos;
	}

	/**
	 * The name fills code, name and description; cols and factSetIds are passed as given.
	 */
	protected VCubeDTO createVCube(final String name, final VCubeHierarchyDTO[] cols, final FactSetID[] factSetIds) {
		final VCubeDTO dto = new VCubeDTO(name, name, name, localeId, cols, factSetIds);
		return vcubeDlgt.createVCube(dto, createOptions);
	}

	/**
	 * Writes the value for the current localeId through the VCube delegate.
	 */
	protected VCubePropertyValueDTO createVCubePropertyValue(final VCubeID id, final PropertyID ptyId, final String value) throws Exception {
		final VCubePropertyValueDTO dto = new VCubePropertyValueDTO();
		dto.setVCubeID(id);
		dto.setPropertyID(ptyId);
		dto.setLocaleID(localeId);
		dto.setValue(value);
		return vcubeDlgt.setPropertyValue(dto);
	}

	protected static final void assertEqualsVCubes(final VCubeDTO lhs, final VCubeDTO rhs) {
		assertEqualsBaseEntity(lhs, rhs);
		assertTrue(Arrays.equals(lhs.getHierarchies(), rhs.getHierarchies()));
		assertTrue(Arrays.equals(lhs.getFactSetIDs(), rhs.getFactSetIDs()));
	}

	/**
	 * Clears a value by writing null for this VCube, property and localeId.
	 */
	protected void removeVCubePropertyValue(final VCubeID vcubeId, final PropertyID ptyId) {
		final VCubePropertyValueDTO dto = new VCubePropertyValueDTO(vcubeId, ptyId, localeId, null);
		vcubeDlgt.setPropertyValue(dto);
	}

	/**
	 * Each tearDown overload returns at once for a null DTO or one without an ID, so it can run in
	 * a finally block for objects never created; delete errors are printed and swallowed so later
	 * cleanup still runs.
	 */
	protected final void tearDown(PRateSetDTO dto) {
		if (dto == null || dto.getID() == null) {
			return;
		}
		try {
			prateDlgt.deletePRateSet(dto.getID(), deleteOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected final void tearDown(VCubeDTO dto) {
		if (dto == null || dto.getID() == null) {
			return;
		}
		try {
			vcubeDlgt.deleteVCube(dto.getID(), deleteOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected final void tearDown(PropertyDTO dto) {
		if (dto == null || dto.getID() == null) {
			return;
		}
		try {
			propDlgt.deleteProperty(dto.getID(), deleteOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected final void tearDown(PRateGroupDTO dto) {
		if (dto == null || dto.getId() == null) {
			return;
		}
		try {
			prateDlgt.deletePRateGroup(dto.getId(), deleteOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The array forms map the DTOs to typed IDs with ArrayUtil.transform and
	 * BaseEntityDTO.idTransform and delete them in one call; any failure skips the whole batch.
	 */
	protected final void tearDown(PRateGroupDTO[] dtos) {
		if (dtos == null) {
			return;
		}
		try {
			PRateGroupID[] ids =
				(PRateGroupID[]) ArrayUtil.transform(dtos, BaseEntityDTO.idTransform, PRateGroupID.class);
			prateDlgt.deletePRateGroups(ids, deleteOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A member delete needs its dimension, so the dimension id is passed alongside the DTO.
	 */
	protected final void tearDown(DimensionID dimId, MemberDTO dto) {
		if (dto == null || dto.getID() == null) {
			return;
		}
		try {
			mbrDlgt.deleteMember(dimId, dto.getID(), deleteOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected final void tearDown(ExchangeRateSetDTO dto) {
		if (dto == null || dto.getID() == null) {
			return;
		}
		try {
			xrateDlgt.deleteExchangeRateSet(dto.getID(), deleteOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected final void tearDown(ExchangeRateSetDTO[] dtos) {
		if (dtos == null) {
			return;
		}
		try {
			ExchangeRateSetID[] ids = (ExchangeRateSetID[])
				ArrayUtil.transform(dtos, BaseEntityDTO.idTransform, ExchangeRateSetID.class);
			xrateDlgt.deleteExchangeRateSets(ids, deleteOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected final void tearDown(ExchangeRateGroupDTO dto) {
		if (dto == null || dto.getId() == null) {
			return;
		}
		try {
			xrateDlgt.deleteExchangeRateGroup(dto.getId(), deleteOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected final void tearDown(ExchangeRateGroupDTO[] dtos) {
		if (dtos == null) {
			return;
		}
		try {
			ExchangeRateGroupID[] ids = (ExchangeRateGroupID[]) ArrayUtil.transform(dtos, BaseEntityDTO.idTransform, ExchangeRateGroupID.class);
			xrateDlgt.deleteExchangeRateGroups(ids, deleteOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Goes through removeDimensionType, which uses the purge options.
	 */
	protected final void tearDown(DimensionTypeDTO dto) {
		if (dto == null || dto.getID() == null) {
			return;
		}
		try {
			removeDimensionType(dto.getID());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected final void tearDown(DimensionDTO dto) {
		if (dto == null || dto.getID() == null) {
			return;
		}
		try {
			removeDimension(dto.getID());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes a MemberDTO but deletes it through the exchange rate delegate.
	 */
	protected final void tearDownExchangeRateType(MemberDTO dto) {
		if (dto == null || dto.getID() == null) {
			return;
		}
		try {
			xrateDlgt.deleteExchangeRateType(dto.getID(), deleteOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected final void tearDown(HierarchyDTO dto) {
		if (dto == null || dto.getID() == null) {
			return;
		}
		try {
			hierDelegate.deleteHierarchy(dto.getID(), deleteOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected final void tearDown(FactSetDTO dto) {
		if (dto == null || dto.getID() == null) {
			return;
		}
		try {
			factDlgt.deleteFactSet(dto.getID(), deleteOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected final void tearDown(FormulaTargetDTO dto) {
		if (dto == null || dto.getID() == null) {
			return;
		}
		try {
			formulaDelegate.deleteFormulaTarget(dto.getID(), deleteOptions);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The id overloads return the DTO's own ID object, so a null DTO raises NullPointerException.
	 */
	protected final MemberID id(final MemberDTO dto) {
		return dto.getID();
	}

	protected final DimensionTypeID id(final DimensionTypeDTO dto) {
		return dto.getID();
	}

	protected final DimensionID id(final DimensionDTO dto) {
		return dto.getID();
	}

	protected final HierarchyID id(final HierarchyDTO dto) {
		return dto.getID();
	}

	/**
	 * Builds a new MemberID from the int value flagged as virtual child; the DTO's own ID object
	 * is left unchanged.
	 */
	protected final MemberID vcid(final MemberDTO dto) {
		final MemberID id = new MemberID(dto.getID().intValue());
		id.setIsVirtualChild(true);
		return id;
	}

	protected final FactSetID id(final FactSetDTO dto) {
		return dto.getID();
	}

	protected final VCubeID id(final VCubeDTO dto) {
		return dto.getID();
	}

	protected final ExchangeRateSetID id(final ExchangeRateSetDTO dto) {
		return dto.getID();
	}

	protected final PRateSetID id(final PRateSetDTO dto) {
		return dto.getID();
	}

	protected final PropertyID id(final PropertyDTO dto) {
		return dto.getID();
	}

	/**
	 * The ids overloads map DTOs to IDs by position; a null array or null element raises
	 * NullPointerException.
	 */
	protected MemberID[] ids(final MemberDTO[] dtos) {
		final MemberID[] v = new MemberID[dtos.length];
		for (int i = 0; i < v.length; i++) {
			v[i] = id(dtos[i]);
		}
		return v;
	}

	/**
	 * Unlike ids(MemberDTO[]), it accepts null entries.
	 */
	protected MemberID[] getIDsForPrate(final MemberDTO[] dtos) {
		final MemberID[] ids = new MemberID[dtos.length];
		for (int i = 0; i < dtos.length; i++) {
			// a missing member stands for any member
			ids[i] = dtos[i] != null ? id(dtos[i]) : MemberID.WILDCARD;
		}
		return ids;
	}

	protected DimensionTypeID[] ids(final DimensionTypeDTO[] dtos) {
		final DimensionTypeID[] v = new DimensionTypeID[dtos.length];
		for (int i = 0; i < v.length; i++) {
			v[i] = id(dtos[i]);
		}
		return v;
	}

	protected ExchangeRateSetID[] ids(final ExchangeRateSetDTO[] dtos) {
		final ExchangeRateSetID[] v = new ExchangeRateSetID[dtos.length];
		for (int i = 0; i < v.length; i++) {
			v[i] = id(dtos[i]);
		}
		return v;
	}

	protected FactSetID[] ids(final FactSetDTO[] dtos) {
		final FactSetID[] v = new FactSetID[dtos.length];
		for (int i = 0; i < v.length; i++) {
			v[i] = id(dtos[i]);
		}
		return v;
	}

	protected PRateSetID[] ids(final PRateSetDTO[] dtos) {
		final PRateSetID[] v = new PRateSetID[dtos.length];
		for (int i = 0; i < v.length; i++) {
			v[i] = id(dtos[i]);
		}
		return v;
	}

	/**
	 * Looks the role number up in DimensionTypeRole.roleToName; a role with no entry gives null.
	 */
	protected String getStandardCode(final int roleId) {
		return (String) DimensionTypeRole.roleToName.get(new Integer(roleId));
	}

	/**
	 * Like vcid, but the caller chooses the virtual-child flag.
	 */
	protected MemberID vcId(final MemberDTO dto, final boolean vc) {
		return new MemberID(dto.getID().intValue(), vc);
	}

	/**
	 * Asks for role 15 and keeps the first type returned. The assertion message names RATE_TYPE
	 * when the list is empty, and later calls return the static cache without asking again.
	 */
	protected final DimensionTypeDTO getRateTypeDimType() throws Exception {
		if (rateTypeDimType == null) {
			final DimensionTypeDTO[] dts = getDimensionTypes(15);
			assertNotNull(dts);
			assertTrue("there is no RATE_TYPE DimensionType", dts.length > 0);
			rateTypeDimType = dts[0];
		}
		return rateTypeDimType;
	}

	/**
	 * May trigger getRateTypeDimType first; keeps the first dimension of that type.
	 */
	protected final DimensionDTO getRateTypeDim() throws Exception {
		if (rateTypeDim == null) {
			final DimensionDTO[] dims = getDimensions(getRateTypeDimType().getID());
			assertNotNull(dims);
			assertTrue("there are no Dimensions in the RATE_TYPE DimensionType", dims.length > 0);
			rateTypeDim = dims[0];
		}
		return rateTypeDim;
	}

	/**
	 * Same pattern for role 5; the failure message names CURRENCY.
	 */
	protected final DimensionTypeDTO getCurrencyDimType() throws Exception {
		if (currencyDimType == null) {
			final DimensionTypeDTO[] dts = getDimensionTypes(5);
			assertNotNull(dts);
			assertTrue("there is no CURRENCY DimensionType", dts.length > 0);
			currencyDimType = dts[0];
		}
		return currencyDimType;
	}

	/**
	 * Keeps the first dimension of the cached currency type.
	 */
	protected final DimensionDTO getCurrencyDim() throws Exception {
		if (currencyDim == null) {
			final DimensionDTO[] dims = getDimensions(getCurrencyDimType().getID());
			assertNotNull(dims);
			assertTrue("there is no Dimensions in the CURRENCY DimensionType", dims.length > 0);
			currencyDim = dims[0];
		}
		return currencyDim;
	}

	/**
	 * Same pattern for role 3; the failure message names ANALYSIS.
	 */
	protected final DimensionTypeDTO getAnalysisDimType() throws Exception {
		if (analysisDimType == null) {
			final DimensionTypeDTO[] dts = getDimensionTypes(3);
			assertNotNull(dts);
			assertTrue("there is no ANALYSIS DimensionType", dts.length > 0);
			analysisDimType = dts[0];
		}
		return analysisDimType;
	}

	/**
	 * First member of the cached currency dimension; getMembers decides which member comes first.
	 */
	protected final MemberDTO getCurrencyMbr() throws Exception {
		if (currencyMbr == null) {
			final MemberDTO[] mbrs = getMembers(getCurrencyDim().getID());
			assertNotNull(mbrs);
			assertTrue("there are no Members in the CURRENCY Dimension", mbrs.length > 0);
			currencyMbr = mbrs[0];
		}
		return currencyMbr;
	}

	/**
	 * Same pattern for role 16; the failure message names TO_CURRENCY.
	 */
	protected final DimensionTypeDTO getToCurrencyDimType() throws Exception {
		if (toCurrencyDimType == null) {
			final DimensionTypeDTO[] cols = getDimensionTypes(16);
			assertNotNull(cols);
			assertTrue("there is no TO_CURRENCY DimensionType", cols.length > 0);
			toCurrencyDimType = cols[0];
		}
		return toCurrencyDimType;
	}

	/**
	 * Same pattern for role 11; the failure message names TIME.
	 */
	protected final DimensionTypeDTO getTimeDimType() throws Exception {
		if (timeDimType == null) {
			final DimensionTypeDTO[] cols = getDimensionTypes(11);
			assertNotNull(cols);
			assertTrue("there is no TIME DimensionType", cols.length > 0);
			timeDimType = cols[0];
		}
		return timeDimType;
	}

	/**
	 * Keeps the first dimension of the cached time type.
	 */
	protected final DimensionDTO getTimeDim() throws Exception {
		if (timeDim == null) {
			final DimensionDTO[] dims = getDimensions(getTimeDimType().getID());
			assertNotNull(dims);
			assertTrue("there is no TIME Dimension", dims.length > 0);
			timeDim = dims[0];
		}
		return timeDim;
	}

	/**
	 * Same pattern for role 17; the failure message names XRATE_TYPE.
	 */
	protected final DimensionTypeDTO getXRateTypeDimType() throws Exception {
		if (xrateTypeDimType == null) {
			final DimensionTypeDTO[] cols = getDimensionTypes(17);
			assertNotNull(cols);
			assertTrue("there is no XRATE_TYPE DimensionType", cols.length > 0);
			xrateTypeDimType = cols[0];
		}
		return xrateTypeDimType;
	}

	/**
	 * Keeps the first dimension of the cached XRATE_TYPE type.
	 */
	protected final DimensionDTO getXRateTypeDim() throws Exception {
		if (xrateTypeDim == null) {
			final DimensionDTO[] dims = getDimensions(getXRateTypeDimType().getID());
			assertNotNull(dims);
			assertTrue("there are not Dimensions in the XRATE_TYPE DimensionType", dims.length > 0);
			xrateTypeDim = dims[0];
		}
		return xrateTypeDim;
	}

	/**
	 * Found by member name; a null result is not cached, so the next call asks again.
	 */
	protected final MemberDTO getPeriodAverage() throws Exception {
		if (periodAvg == null) {
			periodAvg = mbrDlgt.getMember(getXRateTypeDim().getID(), "PeriodAverage");
		}
		return periodAvg;
	}

	/**
	 * Same lookup by the name PeriodClose, again re-queried while null.
	 */
	protected final MemberDTO getPeriodClose() throws Exception {
		if (periodClose == null) {
			periodClose = mbrDlgt.getMember(getXRateTypeDim().getID(), "PeriodClose");
		}
		return periodClose;
	}

	/**
	 * Same lookup by the name Custom1, again re-queried while null.
	 */
	protected final MemberDTO getCustom1() throws Exception {
		if (custom1 == null) {
			custom1 = mbrDlgt.getMember(getXRateTypeDim().getID(), "Custom1");
		}
		return custom1;
	}

	/**
	 * Makes new DimensionTypeID objects through toIDs rather than returning the DTOs' own IDs;
	 * null input gives null.
	 */
	protected final DimensionTypeID[] toDimTypeIDs(final DimensionTypeDTO[] dimtypes) {
		return (DimensionTypeID[]) toIDs(dimtypes, DimensionTypeID.class);
	}

	/**
	 * Builds a new cache manager delegate on each call, flushes the caches and then clears the
	 * statistics.
	 */
	protected final void flushCaches() {
		final CacheManagerDelegate mgrdlgt = new CacheManagerDelegate(securityDTO);
		mgrdlgt.flushCaches();
		mgrdlgt.clearStats();
	}

	protected String getRunningMethodName() {
		return getRunningMethodName(1);
	}

	/**
	 * The new Exception's stack starts at this method, so the first frame named
	 * getRunningMethodName matches and the name 1 + skip frames below it is returned. From testFoo
	 * -> getRunningMethodName() -> getRunningMethodName(1), frame 2 is testFoo.
	 */
	protected String getRunningMethodName(int skip) {
		Exception e = new Exception();
		StackTraceElement[] stack = e.getStackTrace();
		String method = "method unknown";
		for (int i = 0; i < stack.length; i++) {
			if (stack[i].getMethodName().equals("getRunningMethodName")) {
				method = stack[i + 1 + skip].getMethodName();
				break;
			}
		}
		return method;
	}

	/**
	 * Prints only when the odcs.test.verbose system property was true at class load.
	 */
	protected final void log(String log) {
		if (verbose)
			System.out.println(log);
	}

	/**
	 * skip 1 steps over this method, so the name is that of the test method that called it, which
	 * is logged and passed to NameGenerator.nextName.
	 */
	protected String getCodeForRunningTestCase() {
		final String method = getRunningMethodName(1);
		log("Running: " + method);
		return NameGenerator.nextName(method);
	}
}
