/*
 * Serves every finance service call the client's delegates make from static in-memory collections.
 * start clears the dimensions, hierarchies, members, properties, values, calendars and locales,
 * and binds each service home to a proxy that routes by method name alone into call. It then logs
 * a user on, so it must run before any core is used. call reads and writes this shared static
 * state and draws new dimension, hierarchy and member ids from one counter. startLockManager binds
 * the lock manager separately: it runs the real bean in the same JVM and forwards calls to it by
 * reflection.
 */
package com.ralnoro.solutions.rcp.dimensions;

import com.ralnoro.solutions.audit.client.ejb.AuditServiceHome;
import com.ralnoro.solutions.data.client.FiscalCalendarException;
import com.ralnoro.solutions.data.client.FiscalCalendarID;
import com.ralnoro.solutions.data.client.ejb.FiscalCalendarServiceHome;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.lock.ejb.LockManagerBean;
import com.ralnoro.solutions.lock.ejb.interfaces.LockManagerHome;
import com.ralnoro.solutions.odcs.client.ServiceHomes;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.services.ejb.AdminHome;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.PropertyManagerHome;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionManagerHome;
import com.ralnoro.solutions.odcs.client.services.ejb.HierarchyManagerHome;
import com.ralnoro.solutions.odcs.client.services.ejb.MemberManagerHome;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.LocaleFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.LocaleManagerHome;
import com.ralnoro.solutions.odcs.client.services.ejb.MemberFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.PropertyFinderHome;
import com.ralnoro.solutions.odcs.client.services.ejb.VCubeFinderHome;
import com.ralnoro.solutions.object.client.ejb.ObjectIdentifierServiceHome;
import com.ralnoro.solutions.rcp.commons.core.IValidator;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPAuthenticationServer;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.lang.reflect.InvocationTargetException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The finance (ODCS) services behind the client's delegates, for the tests: the system dimension types
 * the dimensions core requires, the dimensions with their hierarchies and members (one, ACCOUNTS, at
 * start), the data locales and the fiscal calendars, kept in memory. Codes are unique within their
 * dimension (members) or among all dimensions.
 */
public final class FinanceStore {

	/**
	 * Every DTO built here carries this locale id, and start makes it the id of the only data
	 * locale.
	 */
	public static final LocaleID EN = new LocaleID(1);

	/**
	 * The first entry is the one getDefaultLocale returns. New entries get the list size plus one
	 * as their id.
	 */
	public static final List<DataLocale> LOCALES = new ArrayList<DataLocale>();

	/** While set, listing the data locales fails as an unreachable server does. */
	public static boolean localesDown;

	/**
	 * The linked map keeps creation order, which getFiscalCalendars returns.
	 */
	public static final Map<FiscalCalendarID, FiscalCalendarDTO> CALENDARS = new LinkedHashMap<FiscalCalendarID, FiscalCalendarDTO>();

	/**
	 * Each pair is a type code and a number. A type's id is its position plus one, so ACCOUNT is
	 * id 1, the type the ACCOUNTS dimension in start points to. The number is passed as is to the
	 * DimensionTypeDTO constructor.
	 */
	private static final String[][] TYPES = { { "ACCOUNT", "1" }, { "ANALYSIS", "3" }, { "CURRENCY", "5" }, { "EXCHANGE_RATE_TYPE", "6" },
			{ "INTORG", "7" }, { "TIME", "11" }, { "TRADER", "12" }, { "SOURCE", "14" }, { "RATE_TYPE", "15" }, { "TO_CURRENCY", "16" },
			{ "FREQUENCY", "17" } };

	/**
	 * Every dimension, searched linearly. Codes are kept unique among all dimensions by
	 * createDimension.
	 */
	private static final List<DimensionDTO> DIMENSIONS = new ArrayList<DimensionDTO>();

	/**
	 * The hierarchies of each dimension, filled by createHierarchy.
	 */
	private static final Map<DimensionID, List<HierarchyDTO>> HIERARCHIES = new HashMap<DimensionID, List<HierarchyDTO>>();

	/**
	 * The members of each dimension, in creation order.
	 */
	private static final Map<DimensionID, List<MemberDTO>> MEMBERS = new HashMap<DimensionID, List<MemberDTO>>();

	/**
	 * The child-parent rows of each hierarchy. Lookups use get, so a hierarchy createHierarchy
	 * never made yields a NullPointerException in getMembers, getHierarchyMembers and addMembers.
	 */
	private static final Map<HierarchyID, List<ChildParentDTO>> TREES = new HashMap<HierarchyID, List<ChildParentDTO>>();

	/**
	 * The properties getProperties lists; start leaves only COLOR here.
	 */
	private static final List<PropertyDTO> PROPERTIES = new ArrayList<PropertyDTO>();

	/** The custom property values of the members, by member and property. */
	public static final Map<MemberID, Map<PropertyID, Object>> VALUES = new HashMap<MemberID, Map<PropertyID, Object>>();

	/**
	 * One counter serves dimensions, hierarchies and members. It starts above the fixed ids 50 and
	 * 900 and is not reset by start, so ids keep rising across test classes in one JVM.
	 */
	private static int nextId = 100;

	private FinanceStore() {
	}

	/** Binds the services and signs on a user with the given roles. */
	public static synchronized void start(String... roles) throws Exception {
		// The homes are bound before anything else, so every service call made afterwards reaches
		// call.
		bind();
		// The static state outlives a test class, so each start clears it to give every class the
		// same starting data.
		DIMENSIONS.clear();
		HIERARCHIES.clear();
		MEMBERS.clear();
		TREES.clear();
		// The one dimension present at start, with id 50 and dimension type id 1, which is ACCOUNT
		// in TYPES.
		DimensionDTO accounts = new DimensionDTO(new DimensionID(50), "ACCOUNTS", "Chart of accounts", "", EN);
		accounts.setDimensionTypeId(new DimensionTypeID(1));
		accounts.setDimInternalId(50);
		DIMENSIONS.add(accounts);
		PROPERTIES.clear();
		// One custom string property, id 900, for member property values.
		PropertyDTO color = new PropertyDTO("COLOR", PropertyDTO.PROPERTY_TYPE_STRING, "Color", "", EN);
		color.setID(new PropertyID(900));
		color.setCustom(true);
		PROPERTIES.add(color);
		VALUES.clear();
		CALENDARS.clear();
		LOCALES.clear();
		// The third argument is the default flag, so US English is the default data locale.
		LOCALES.add(new DataLocale(EN, Locale.US, true));
		SecurityContext context = new SecurityContext("modeler", "ticket");
		// The roles go into a fresh list.
		context.setRoles(new ArrayList<String>(Arrays.asList(roles)));
		// Logs on with no validators.
		WIPUtilities.logon(new WIPAuthenticationServer("localhost", context), new IValidator[0]);
	}

	/** Binds the lock manager bean (in memory) for the clients' locks. */
	public static void startLockManager() throws Exception {
		// the bean's home is named under "ejb/": its in-memory naming is set up as ServiceHomes does for "sas/"
		System.setProperty("ejb.java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
		// These settings mirror the naming factory set just above, under the same "ejb." prefix.
		System.setProperty("ejb.org.osjava.sj.jndi.shared", "true");
		System.setProperty("ejb.org.osjava.sj.jndi.ignoreClose", "true");
		System.setProperty("ejb.org.osjava.sj.delimiter", "/");
		// The bean runs in this JVM. setSessionContext and ejbCreate are called in the order a
		// container would call them, before any client call.
		LockManagerBean bean = new LockManagerBean();
		bean.setSessionContext(null);
		bean.ejbCreate();
		// Finds the bean method with the same name and parameter types as the interface method,
		// then invokes it on the single bean.
		ServiceHomes.bind(LockManagerHome.class, (proxy, method, args) -> {
			try {
				return LockManagerBean.class.getMethod(method.getName(), method.getParameterTypes()).invoke(bean, args);
			} catch (InvocationTargetException e) {
				// Unwrapping the InvocationTargetException lets callers see the bean's own
				// exception instead of the reflection wrapper.
				throw e.getCause();
			}
		});
	}

	/**
	 * Every home listed here is served by call.
	 */
	private static void bind() throws Exception {
		Class[] homes = { AdminHome.class, DimensionFinderHome.class, DimensionTypeFinderHome.class, HierarchyFinderHome.class,
				MemberFinderHome.class, PropertyFinderHome.class, VCubeFinderHome.class, ObjectIdentifierServiceHome.class,
				LocaleFinderHome.class, LocaleManagerHome.class, FiscalCalendarServiceHome.class, DimensionManagerHome.class,
				HierarchyManagerHome.class, MemberManagerHome.class, PropertyManagerHome.class, AuditServiceHome.class };
		for (Class home : homes) {
			// Only the method name reaches call, so methods with the same name on different homes
			// share one case.
			ServiceHomes.bind(home, (proxy, method, args) -> call(method.getName(), args));
		}
	}

	/**
	 * Dispatches on the method name. Any name without a case throws UnsupportedOperationException
	 * carrying the name and the arguments, so a new service call shows up at once as a failure.
	 */
	private static Object call(String method, Object[] args) throws Exception {
		switch (method) {
		case "getObjectTypes":
			Map<String, Integer> types = new HashMap<String, Integer>();
			for (String type : new String[] { "dimension_type", "dimension", "hierarchy", "member", "vcube", "formula_target", "property" }) {
				// Ids follow list order because the size is read before each put:
				// "odcs/dimension_type" gets 1 and "odcs/property" gets 7.
				types.put("odcs/" + type, types.size() + 1);
			}
			return types;
		case "getAuditRecords":
			// the history of the metadata: no changes are audited here
			return new ArrayList<Object>();
		case "getTimestamp":
			return new Timestamp(System.currentTimeMillis());
		case "findDimensionTypesByCode":
			List<DimensionTypeDTO> found = new ArrayList<DimensionTypeDTO>();
			// The result lines up with the codes passed in, with null for a code not found. If
			// codes repeated, the last match would win.
			for (String code : (String[]) args[0]) {
				DimensionTypeDTO match = null;
				// Builds the type list fresh for each code through the getDimensionTypes case.
				for (DimensionTypeDTO type : (DimensionTypeDTO[]) call("getDimensionTypes", null)) {
					if (type.getCode().equals(code))
						match = type;
				}
				found.add(match);
			}
			return found.toArray(new DimensionTypeDTO[found.size()]);
		case "findDimensionTypes":
		case "getDimensionTypes":
			// New DTOs are built on every call, so two calls return equal content but distinct
			// objects.
			DimensionTypeDTO[] dimTypes = new DimensionTypeDTO[TYPES.length];
			for (int i = 0; i < TYPES.length; i++) {
				dimTypes[i] = new DimensionTypeDTO(TYPES[i][0], TYPES[i][0].toLowerCase(), "", Integer.parseInt(TYPES[i][1]), EN);
				dimTypes[i].setID(new DimensionTypeID(i + 1));
			}
			return dimTypes;
		case "findDimensionsByCode":
			List<DimensionDTO> dimsFound = new ArrayList<DimensionDTO>();
			// Same positional contract as the type lookup: one entry per code, null when no
			// dimension has it.
			for (String code : (String[]) args[0]) {
				DimensionDTO match = null;
				for (DimensionDTO dim : DIMENSIONS) {
					if (dim.getCode().equals(code))
						match = dim;
				}
				dimsFound.add(match);
			}
			return dimsFound.toArray(new DimensionDTO[dimsFound.size()]);
		case "findMembersByCode":
			List<MemberDTO> membersFound = new ArrayList<MemberDTO>();
			// args[0] is the dimension id and args[1] the codes. An unknown dimension gives an
			// array of nulls.
			for (String code : (String[]) args[1]) {
				MemberDTO match = null;
				for (MemberDTO member : MEMBERS.getOrDefault(args[0], new ArrayList<MemberDTO>())) {
					if (member.getCode().equals(code))
						match = member;
				}
				membersFound.add(match);
			}
			return membersFound.toArray(new MemberDTO[membersFound.size()]);
		case "getDimensions":
			List<DimensionDTO> dims = new ArrayList<DimensionDTO>();
			for (DimensionDTO dim : DIMENSIONS) {
				// Any argument that is not a DimensionTypeID, null included, lists all dimensions.
				if (!(args[0] instanceof DimensionTypeID) || args[0].equals(dim.getDimensionTypeId())) {
					dims.add(dim);
				}
			}
			return dims.toArray(new DimensionDTO[dims.size()]);
		case "createDimension":
			DimensionDTO newDim = (DimensionDTO) args[0];
			// A code already used by any dimension is refused before an id is taken, so a refused
			// create does not advance the counter.
			for (DimensionDTO dim : DIMENSIONS) {
				if (dim.getCode().equals(newDim.getCode())) {
					throw new IllegalArgumentException("Dimension code " + newDim.getCode() + " exists");
				}
			}
			// The same number serves as the id and the internal id: the first dimension created
			// after class load gets 100 for both.
			int dimId = nextId++;
			newDim.setID(new DimensionID(dimId));
			newDim.setDimInternalId(dimId);
			DIMENSIONS.add(newDim);
			return newDim;
		case "getHierarchies":
			List<HierarchyDTO> hiers = new ArrayList<HierarchyDTO>();
			for (Map.Entry<DimensionID, List<HierarchyDTO>> entry : HIERARCHIES.entrySet()) {
				// Any argument that is not a DimensionID lists the hierarchies of every dimension.
				if (!(args[0] instanceof DimensionID) || args[0].equals(entry.getKey())) {
					hiers.addAll(entry.getValue());
				}
			}
			return hiers.toArray(new HierarchyDTO[hiers.size()]);
		case "createHierarchy":
			// args[0] is the dimension and args[1] the hierarchy.
			HierarchyDTO newHier = (HierarchyDTO) args[1];
			newHier.setID(new HierarchyID(nextId++));
			HIERARCHIES.computeIfAbsent((DimensionID) args[0], k -> new ArrayList<HierarchyDTO>()).add(newHier);
			// An empty tree is registered now, so later member lookups and addMembers find the
			// hierarchy.
			TREES.put(newHier.getID(), new ArrayList<ChildParentDTO>());
			return newHier;
		case "getMembers":
			// For a hierarchy, every dimension's members are scanned and returned in tree order. A
			// member that appears in two rows is returned twice.
			if (args[0] instanceof HierarchyID) {
				List<MemberDTO> inTree = new ArrayList<MemberDTO>();
				for (ChildParentDTO node : TREES.get(args[0])) {
					for (List<MemberDTO> members : MEMBERS.values()) {
						for (MemberDTO member : members) {
							if (member.getID().equals(node.getChildMemberID())) {
								inTree.add(member);
							}
						}
					}
				}
				return inTree.toArray(new MemberDTO[inTree.size()]);
			}
			// For a dimension id, or anything else, the dimension's own list is returned, or an
			// empty array.
			List<MemberDTO> members = MEMBERS.getOrDefault(args[0], new ArrayList<MemberDTO>());
			return members.toArray(new MemberDTO[members.size()]);
		case "createMembers":
			List<MemberDTO> dimMembers = MEMBERS.computeIfAbsent((DimensionID) args[0], k -> new ArrayList<MemberDTO>());
			// Each new code is checked against what is stored, including members added earlier in
			// the same array. So a duplicate within the array is refused too, and the members
			// before it stay stored.
			for (MemberDTO newMember : (MemberDTO[]) args[1]) {
				for (MemberDTO member : dimMembers) {
					if (member.getCode().equals(newMember.getCode())) {
						throw new IllegalArgumentException("Member code " + newMember.getCode() + " exists in the dimension");
					}
				}
				newMember.setID(new MemberID(nextId++));
				dimMembers.add(newMember);
			}
			// Returns the caller's array, its members now carrying ids.
			return args[1];
		case "getHierarchyMembers":
			List<ChildParentDTO> tree = TREES.get(args[0]);
			return tree.toArray(new ChildParentDTO[tree.size()]);
		case "addMembers":
			// Rows are appended without any duplicate check.
			TREES.get(args[0]).addAll(Arrays.asList((ChildParentDTO[]) args[1]));
			return null;
		case "getProperties":
			return PROPERTIES.toArray(new PropertyDTO[PROPERTIES.size()]);
		case "getPropertyValues":
			List<MemberPropertyValueDTO> values = new ArrayList<MemberPropertyValueDTO>();
			// args[0] is a dimension id. One value DTO is built for each stored property value of
			// each of its members.
			for (MemberDTO member : MEMBERS.getOrDefault(args[0], new ArrayList<MemberDTO>())) {
				for (Map.Entry<PropertyID, Object> value : VALUES.getOrDefault(member.getID(), new HashMap<PropertyID, Object>()).entrySet()) {
					values.add(new MemberPropertyValueDTO(member.getID(), value.getKey(), value.getValue(), EN));
				}
			}
			return values.toArray(new MemberPropertyValueDTO[values.size()]);
		case "setPropertyValue":
			for (MemberPropertyValueDTO newValue : (MemberPropertyValueDTO[]) args[1]) {
				Map<PropertyID, Object> memberValues = VALUES.computeIfAbsent(newValue.getMemberID(), k -> new HashMap<PropertyID, Object>());
				// A null value removes that property's entry. The member's map stays, even if it
				// is left empty.
				if (newValue.getValue() == null) {
					memberValues.remove(newValue.getPropertyID());
				} else {
					memberValues.put(newValue.getPropertyID(), newValue.getValue());
				}
			}
			return null;
		case "getDefaultMember":
			return null;
		case "getFiscalCalendars":
			// A copy, so changes to the returned list do not reach the store.
			return new ArrayList<FiscalCalendarDTO>(CALENDARS.values());
		case "getFiscalCalendar":
			// An unknown id fails with FiscalCalendarException instead of returning null.
			if (!CALENDARS.containsKey(args[0])) {
				throw new FiscalCalendarException("No instance of FiscalCalendar with id " + args[0]);
			}
			return CALENDARS.get(args[0]);
		case "createFiscalCalendar":
		case "updateFiscalCalendar":
			// Stores a clone, so later edits to the caller's DTO change nothing until it is
			// written again.
			FiscalCalendarDTO calendar = (FiscalCalendarDTO) ((FiscalCalendarDTO) args[0]).clone();
			for (FiscalCalendarDTO other : CALENDARS.values()) {
				// A name must be unique except against the same id, so an update that keeps its
				// name passes, while a new calendar with no id clashes with any existing one of
				// that name.
				if (other.getName().equals(calendar.getName()) && !other.getFiscalCalendarId().equals(calendar.getFiscalCalendarId())) {
					throw new FiscalCalendarException("A fiscal calendar named " + calendar.getName() + " exists");
				}
			}
			if (calendar.getFiscalCalendarId() == null) {
				// Only a calendar without an id gets one: with two stored, the next gets 3. Both
				// cases store under the id, so create with an existing id replaces that calendar.
				calendar.setFiscalCalendarId(new FiscalCalendarID(CALENDARS.size() + 1));
			}
			CALENDARS.put(calendar.getFiscalCalendarId(), calendar);
			return calendar;
		case "removeFiscalCalendar":
			CALENDARS.remove(args[0]);
			return null;
		case "getAllLocales":
			// Set by tests to make listing fail as an unreachable server would.
			if (localesDown) {
				throw new ODCSRuntimeException("The locale service is down");
			}
			return LOCALES.toArray(new DataLocale[LOCALES.size()]);
		case "getApplicableLocaleIds":
			List<LocaleID> ids = new ArrayList<LocaleID>();
			for (DataLocale locale : LOCALES) {
				// args[0] is compared with the language code, so "en" matches Locale.US.
				if (locale.getLocale().getLanguage().equals(args[0])) {
					ids.add(locale.getLocaleId());
				}
			}
			return ids.toArray(new LocaleID[ids.size()]);
		case "getDefaultLocale":
			// The first stored locale is the default returned.
			return LOCALES.get(0);
		case "setLocales":
			for (DataLocale locale : (DataLocale[]) args[0]) {
				setLocale(locale);
			}
			return null;
		default:
			throw new UnsupportedOperationException(method + (args == null ? "" : Arrays.deepToString(args)));
		}
	}

	/** A locale without an id is added, one with an id replaced, one without a locale removed. */
	private static void setLocale(DataLocale locale) {
		// A locale without an id is new. A Locale already stored is refused before anything is
		// added.
		if (locale.getLocaleId() == null) {
			for (DataLocale existing : LOCALES) {
				if (existing.getLocale().equals(locale.getLocale())) {
					throw new IllegalArgumentException("Data locale " + locale.getLocale() + " exists");
				}
			}
			// A new DataLocale is stored, not the caller's object. With one locale stored, the
			// next gets id 2.
			LOCALES.add(new DataLocale(new LocaleID(LOCALES.size() + 1), locale.getLocale(), locale.isDefault()));
			return;
		}
		// An id that matches no stored locale is ignored without error.
		for (int i = 0; i < LOCALES.size(); i++) {
			if (LOCALES.get(i).getLocaleId().equals(locale.getLocaleId())) {
				if (locale.getLocale() == null) {
					LOCALES.remove(i);
				} else {
					// A replacement stores the caller's object itself.
					LOCALES.set(i, locale);
				}
				return;
			}
		}
	}
}
