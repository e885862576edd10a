/*
 * Serves supplemental-data calls from a financial-planning client by mapping its plans, schedules,
 * measures and detail members onto HCM tables through a set of DAOs. Every public call checks the
 * caller through a per-token SecurityDTO cache and then resolves the plan from the model
 * environment's form set id. Reads lay the values out as a flat, row-major cube of doubles plus a
 * side list of strings. Writes turn cube crossings into CellValue rows for the plan's value table.
 * Schedule creation, update and deletion keep three things in step: the used-measure records, the
 * value table's columns and slicers, and the plan's lifetime. init must run after the setters,
 * since it builds the caches that every authorization check uses.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.caching.contracts.CachePurgeListener;
import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.authorization.util.AuthorizationUtil;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.security.helper.HCMSecurityMemberUtil;
import com.ralnoro.solutions.hcm.core.services.HierarchyService;
import com.ralnoro.solutions.hcm.core.util.ConcurrentLRUCache;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.DebugUtils;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.HCMFMService;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.HCMFMWebServiceException;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.PlanAdmin;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.Utils;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.HCMTableQueryHelper;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.NewEmployee;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.NewEmployeeDAO;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.Plan;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.PlanDAO;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.PlanMeasure;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.PlanMeasureDAO;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.PlanValueFactTableDAO;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.SASCode;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.SASCodeDAO;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.Slicer;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.SupplementalTable;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.SupplementalTableDAO;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.UsedPlanMeasure;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.UsedPlanMeasureDAO;
import com.ralnoro.solutions.hcm.webservices.fminteg.i18n.RB;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataCubeAxis;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataCubeCrossings;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataCubeValues;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataDetailMember;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataHierarchy;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataMeasureMember;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataModelEnvironment;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataTuple;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataUserEnvironment;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataValue;
import com.ralnoro.solutions.hcm.webservices.fminteg.prompt.EmployeeIdGenerator;
import com.ralnoro.solutions.hcm.webservices.fminteg.prompt.PromptHelper;
import com.ralnoro.solutions.hcm.webservices.fminteg.remote.NewEmployeeSASFunction;
import com.ralnoro.solutions.hcm.webservices.fminteg.remote.NewEmployeeSASFunctionImpl;

import java.rmi.RemoteException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.springframework.transaction.annotation.Transactional;

/**
 * Implements both the client-facing service and the plan administration interface, so the same
 * DAOs serve both. Instances hold no per-request state beyond the injected collaborators and the
 * two caches that init creates.
 */
public class HCMFMServiceImpl implements HCMFMService, PlanAdmin {
    /**
     * Logger named after this class. Debug output in getValues and storeQueryResultsInCube is only
     * built when debug logging is enabled, or is cheap string concatenation.
     */
    private final LoggerInterface logger = HcmCoreUtil.getLogger(HCMFMServiceImpl.class.getName());

    private PlanMeasureDAO planMeasureDAO;
    private UsedPlanMeasureDAO usedPlanMeasureDAO;
    private PlanDAO planDAO;
    private SupplementalTableDAO supplementalTableDAO;
    /**
     * DAO for the plan's value (fact) table. Every plan with at least one schedule owns one such
     * table, whose name is stored on the Plan.
     */
    private PlanValueFactTableDAO planValueTableDAO;
    private NewEmployeeDAO newEmployeeDAO;
    private SASCodeDAO sasCodeDAO;
    private HCMTableQueryHelper tableQueryHelper;
    /**
     * Reported back verbatim by getStatus as the Provider entry.
     */
    private String serviceName;
    private String serviceVersion;
    /**
     * Source of SecurityDTO and user-context lookups by user token. It must be set before init,
     * because both caches capture it when they are constructed.
     */
    private SecurityHelper securityHelper;
    private PromptHelper promptHelper;

    /**
     * Sentinel that setErrorResults writes into a query result when a whole source table query
     * fails. storeQueryResultsInCube compares against it by reference, so it matches exactly the
     * instance written here.
     */
    private static final String QUERY_ERROR_INDICATOR = "???";

    /**
     * Created in init. Every checkAuthorization call goes through it, so any public method called
     * before init fails when it dereferences this field.
     */
    private SecurityDTOCache securityDTOCache;
    /**
     * Created in init and read only by the prompt flow, which needs a user context to run the SAS
     * code for new employees.
     */
    private UserContextCache userContextCache;

    public void setPlanMeasureDAO(PlanMeasureDAO planMeasureDAO) {
        this.planMeasureDAO = planMeasureDAO;
    }

    public void setUsedPlanMeasureDAO(UsedPlanMeasureDAO usedPlanMeasureDAO) {
        this.usedPlanMeasureDAO = usedPlanMeasureDAO;
    }

    public void setPlanDAO(PlanDAO planDAO) {
        this.planDAO = planDAO;
    }

    public void setSupplementalTableDAO(SupplementalTableDAO supplementalTableDAO) {
        this.supplementalTableDAO = supplementalTableDAO;
    }

    public void setPlanValueTableDAO(PlanValueFactTableDAO planValueTableDAO) {
        this.planValueTableDAO = planValueTableDAO;
    }

    public void setNewEmployeeDAO(NewEmployeeDAO newEmployeeDAO) {
        this.newEmployeeDAO = newEmployeeDAO;
    }

    public void setSasCodeDAO(SASCodeDAO sasCodeDAO) {
        this.sasCodeDAO = sasCodeDAO;
    }

    public void setTableQueryHelper(HCMTableQueryHelper tableQueryHelper) {
        this.tableQueryHelper = tableQueryHelper;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceVersion(String serviceVersion) {
        this.serviceVersion = serviceVersion;
    }

    public void setSecurityHelper(SecurityHelper securityHelper) {
        this.securityHelper = securityHelper;
    }

    public void setPromptHelper(PromptHelper promptHelper) {
        this.promptHelper = promptHelper;
    }


    /**
     * Lazily loaded set of valid hierarchy codes. validateOrgHierarchy and isValidForDetails both
     * use it to accept or reject a detail hierarchy code.
     */
    private HCMHierarchies hcmHierarchyCodes = new HCMHierarchies();

    /**
     * Dimension type roles that isValidForMeasures and isValidForSlicers reject. All other roles
     * are accepted for those two uses.
     */
    private final static Set<Integer> INVALID_DIM_TYPE_ROLES;

    static {
        // Built into a temporary set and then wrapped read-only, so the shared static set cannot
        // be changed after class load.
        Set<Integer> set = new HashSet<Integer>();
        set.add(5);
        set.add(12);
        set.add(14);
        set.add(15);
        set.add(16);
        set.add(17);
        set.add(18);
        INVALID_DIM_TYPE_ROLES = Collections.unmodifiableSet(set);
    }

    /**
     * Returns exactly two entries, "Provider=<serviceName>" and "Version=<serviceVersion>". A
     * setter that was never called shows up as the text "null".
     */
    public List<String> getStatus() {
        logger.debug("getStatus called");
        String[] s = {"Provider=" + serviceName, "Version=" + serviceVersion};

        return Arrays.asList(s);
    }

    /**
     * Lifecycle hook that builds both caches around the injected securityHelper. Each cache
     * constructor also registers itself with the global CacheManager, so calling init twice
     * registers the shared static caches twice.
     */
    public void init() {

        securityDTOCache = new SecurityDTOCache(securityHelper);
        userContextCache = new UserContextCache(securityHelper);
    }

    @Transactional(rollbackFor = Throwable.class)
    public void updateDetailDimensionMember(SupplementalDataModelEnvironment modelEnv,
                                            SupplementalDataHierarchy detailDimension,
                                            String existingDetailMemberCode, String detailMemberName,
                                            String detailMemberDescription,
                                            SupplementalDataUserEnvironment userEnv) {
        logger.debug("updateDetailDimensionMember called");
        // Renaming needs only general authorization, whereas copying a member needs analyst or
        // admin rights.
        checkAuthorization(userEnv);
        Plan plan = getPlanOrThrow(modelEnv);
        // Rejects the call before any lookup when the detail hierarchy code is not among the
        // loaded HCM hierarchies.
        validateOrgHierarchy(detailDimension.getHierarchyCode());
        // Only members stored as new employees of this plan can be renamed. Existing HR members
        // are never found here, and the call throws for them.
        NewEmployee newEmployee = newEmployeeDAO.getByPlanIdAndEmployeeId(plan.getPlanId(), existingDetailMemberCode);
        if (newEmployee != null) {
            newEmployee.setName(detailMemberName);
            // The name is written in two places: the new-employee record and every fact row of
            // that employee in the value table. Both writes share the method's transaction, so a
            // failure rolls both back.
            newEmployeeDAO.update(newEmployee);
            planValueTableDAO.updateEmployeeName(plan.getValueTableName(), newEmployee.getEmployeeId(), detailMemberName);
        } else {
            throw new HCMFMWebServiceException("New employee id " + existingDetailMemberCode + " not found in plan " + plan);
        }
    }

    @Transactional(rollbackFor = Throwable.class)
    public void copyDetailDimensionMember(SupplementalDataModelEnvironment modelEnv,
                                          SupplementalDataHierarchy detailDimension,
                                          String parentMemberCode,
                                          List<SupplementalDataTuple> slicers,
                                          SupplementalDataDetailMember detailMemberToCopy,
                                          SupplementalDataUserEnvironment userEnv) {
        logger.debug("copyDetailDimensionMember called");
        checkAuthorizationAnalystOrAdmin(userEnv);
        Plan plan = getPlanOrThrow(modelEnv);
        validateOrgHierarchy(detailDimension.getHierarchyCode());
        // The copy's name is the localized prefix, a space and the source member's name, in the
        // caller's locale taken from getLocale.
        String prefix = RB.get("Copy.employee.name.prefix.txt", getLocale(userEnv));
        String newEmployeeName = prefix + " " + detailMemberToCopy.getMemberName();
        // A fresh id from the generator becomes the copy's member code. The copy is always filed
        // under the parent code the caller passed, not under the source member's parent.
        String newEmployeeId = EmployeeIdGenerator.getEmployeeId();
        NewEmployee newEmployee = new NewEmployee(plan.getPlanId(), newEmployeeId, parentMemberCode, newEmployeeName);
        // The employee record is created before the facts are copied. copyFacts takes the source
        // member's code, so facts can be copied from an existing HR member as well as from a new
        // one.
        newEmployeeDAO.create(newEmployee);
        planValueTableDAO.copyFacts(plan.getValueTableName(), detailMemberToCopy.getMemberCode(), newEmployeeId, newEmployeeName);
    }

    @Transactional(rollbackFor = Throwable.class)
    public void removeDetailDimensionMember(SupplementalDataModelEnvironment modelEnv,
                                            SupplementalDataHierarchy detailDimension,
                                            String parentMemberCode,
                                            List<SupplementalDataTuple> slicers,
                                            SupplementalDataDetailMember detailMemberToRemove,
                                            SupplementalDataUserEnvironment userEnv) {
        logger.debug("removeDetailDimensionMember called");
        checkAuthorization(userEnv);
        // Existing HR members are never deleted. Such a request is logged and returns quietly
        // instead of failing, so the client sees success.
        if (!Utils.isNewDetailMember(detailMemberToRemove)) {
            logger.error("ignored request to delete non-new employee " + detailMemberToRemove.getMemberCode());
            return;
        }

        Plan plan = getPlanOrThrow(modelEnv);
        validateOrgHierarchy(detailDimension.getHierarchyCode());

        NewEmployee employee = newEmployeeDAO.getByPlanIdAndEmployeeId(plan.getPlanId(), detailMemberToRemove.getMemberCode());

        // The stored parent must match the requested parent, ignoring case. If the employee is
        // missing or sits under another parent, nothing is deleted and the call throws.
        if (employee != null && employee.getParentId().equalsIgnoreCase(parentMemberCode)) {
            logger.debug("deleting new employee " + employee + " from plan " + plan);
            // Fact rows are removed from the value table first, then the employee record, all
            // inside one transaction.
            planValueTableDAO.delete(plan.getValueTableName(), employee.getEmployeeId());
            newEmployeeDAO.delete(employee);
        } else {
            throw new HCMFMWebServiceException("could not find employee " + detailMemberToRemove.getMemberCode()
                    + " with parent " + parentMemberCode + " in plan " + plan);
        }
    }

    @Transactional(rollbackFor = Throwable.class)
    public List<SupplementalDataDetailMember> getDetailDimensionMembers(SupplementalDataModelEnvironment modelEnv,
                                                                        SupplementalDataHierarchy detailDimension,
                                                                        String parentMemberCode,
                                                                        List<SupplementalDataTuple> slicers,
                                                                        SupplementalDataUserEnvironment userEnv) {
        logger.debug("getDetailDimensionMembers called");
        checkAuthorization(userEnv);
        List<SupplementalDataDetailMember> members = new ArrayList<SupplementalDataDetailMember>();
        // capacity testing
        if (parentMemberCode.startsWith("TestLimit")) {
            // Capacity-test shortcut. The digits after the nine-character "TestLimit" prefix set
            // how many synthetic members to return, capped at 500000. For example, "TestLimit25"
            // yields 25 members and "TestLimit9999999" yields 500000.
            int count = 1;
            try {
                // A missing or non-numeric suffix, such as "TestLimit" alone or "TestLimitX",
                // throws NumberFormatException. That case is logged and an empty list is returned.
                count = Math.min(500000, Integer.parseInt(parentMemberCode.substring(9, parentMemberCode.length())));
                logger.info("generating " + count + " detail members for capacity test.");
                for (int i = 0; i < count; i++) {
                    members.add(toDetailMember("TestLimit-" + count, "TestLimit-" + count));
                }
            } catch (NumberFormatException e) {
                logger.error("error parsing TestLimit detailMember count" + parentMemberCode);
            }
            return members;
        }
        try {
            // Members come from two sources. First come the real direct reports of the parent,
            // taken from the security-filtered HCM hierarchy as code and name pairs.
            SecurityDTO sdto = securityDTOCache.get(userEnv);
            HCMSecurityMemberUtil memberUtil = new HCMSecurityMemberUtil();
            List<String[]> directReports = memberUtil.getDirectReports(sdto, parentMemberCode, detailDimension.getHierarchyCode());
            members.addAll(toDetailMembers(directReports));

        } catch (HCMCoreException e) {
            // Core lookup failures are rethrown as the web-service exception type the client
            // understands.
            throw new HCMFMWebServiceException(e);
        }
        // Here the plan is optional: with no plan yet, only real direct reports are returned. With
        // a plan, that plan's new employees under this parent are appended with member state 1.
        Plan plan = getPlan(modelEnv);
        if (plan != null) {
            List<NewEmployee> newEmployees = getNewEmployees(plan.getPlanId(), parentMemberCode);
            members.addAll(toNewDetailMembers(newEmployees));
        }
        return members;
    }

    /**
     * A null parent code selects every new employee of the plan. Otherwise only those stored under
     * that parent code are selected.
     */
    private List<NewEmployee> getNewEmployees(int planId, String parentMemberCode) {
        List<NewEmployee> newEmployees = new ArrayList<NewEmployee>();
        if (parentMemberCode != null) {
            newEmployees.addAll(newEmployeeDAO.getByPlanIdAndParentId(planId, parentMemberCode));
        } else {
            newEmployees.addAll(newEmployeeDAO.getByPlanId(planId));
        }
        return newEmployees;
    }

    /**
     * Ids of every new employee in the plan, used for set lookups. The value-query and edit-rule
     * logic rely on them to tell new members from existing HR members.
     */
    private Set<String> getNewEmployeeIds(int planId) {
        HashSet<String> employeeIds = new HashSet<String>();
        List<NewEmployee> newEmployees = getNewEmployees(planId, null);
        for (NewEmployee newEmployee : newEmployees) {
            employeeIds.add(newEmployee.getEmployeeId());
        }
        return employeeIds;
    }

    @Transactional(rollbackFor = Throwable.class)
    public List<SupplementalDataMeasureMember> getMeasureDimensionMembers(SupplementalDataModelEnvironment modelEnv,
                                                                          SupplementalDataHierarchy measureHierarchy,
                                                                          SupplementalDataHierarchy detailDimension,
                                                                          SupplementalDataUserEnvironment userEnv) {
        logger.debug("getMeasureDimensionMembers called");
        checkAuthorization(userEnv);
        // With no plan there is no used-measure history, so the map stays null and the
        // slicer-dimension filter below is skipped entirely.
        Plan plan = getPlan(modelEnv);
        Map<String, UsedPlanMeasure> planMeasuresByName = null;
        if (plan != null) {
            planMeasuresByName = new HashMap<String, UsedPlanMeasure>();
            for (UsedPlanMeasure usedPlanMeasure : getMeasuresForPlan(plan.getPlanId())) {
                planMeasuresByName.put(usedPlanMeasure.getMeasureName(), usedPlanMeasure);
            }
        }
        List<SupplementalDataMeasureMember> returnedMeasures = new ArrayList<SupplementalDataMeasureMember>();
        // Starts from every HCM measure definition and drops the ones the client may not pick:
        // disabled, invalid, or prompt type 2.
        List<PlanMeasure> measures = planMeasureDAO.getAll();
        for (PlanMeasure measure : measures) {
            if (!measure.isEnabled())
                continue;

            if (!measure.isValid()) {
                logger.warn("Invalid measure omitted " + measure);
                continue;
            }
            // Measures with prompt type 2 are never offered here. The prompt flow treats type 2
            // like type 1, as a value asked of the user.
            if (measure.getPromptType() == 2) {
                continue;
            }
            // maintain slicer mix
            if (measure.isSlicerDependent() && planMeasuresByName != null) {
                UsedPlanMeasure usedMeasure = planMeasuresByName.get(measure.getMeasureName());
                if (usedMeasure != null) {
                    if (!usedMeasure.getFmMeasureDimensionCode().equals(measureHierarchy.getDimensionCode())) {
                        continue;
                    }
                }
            }
            returnedMeasures.add(toSupplementalDataMeasureMember(measure));
        }
        return returnedMeasures;
    }

    /**
     * A hierarchy can serve as the detail axis only when its type role is 7 and its code is a
     * loaded HCM hierarchy. Checking the role first skips the hierarchy load for other roles.
     */
    private boolean isValidForDetails(SupplementalDataHierarchy hier) {
        if (hier.getDimensionTypeRole() == 7
                && hcmHierarchyCodes.isValidHierarchy(hier.getHierarchyCode())) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any hierarchy whose type role is not in INVALID_DIM_TYPE_ROLES. An empty role set
     * would accept everything.
     */
    private boolean isValidForMeasures(SupplementalDataHierarchy hier) {
        // only certain HR types are excluded - otherwise allow as measure hier
        for (int role : INVALID_DIM_TYPE_ROLES) {
            if (hier.getDimensionTypeRole() == role) {
                return false;
            }
        }
        return true;
    }

    private boolean isValidForSlicers(SupplementalDataHierarchy hier) {
        // use the same logic as valid for measures.
        return isValidForMeasures(hier);

    }

    /**
     * Returns one bit mask per proposed hierarchy, in input order: 1 for detail, 2 for measures, 4
     * for slicers. For example, role 7 with a known hierarchy code gives 7, any other role outside
     * the invalid set gives 6, and role 5 gives 0.
     */
    public int[] getValidDimensions(SupplementalDataModelEnvironment modelEnv,
                                    List<SupplementalDataHierarchy> proposedDimensions,
                                    SupplementalDataUserEnvironment userEnv) {
        logger.debug("getValidDimensions called");
        checkAuthorizationAnalystOrAdmin(userEnv);
        // An empty proposal list yields an empty array. Each slot starts at 0, so the bits below
        // are simply OR-ed in.
        int[] dimValidities = new int[proposedDimensions.size()];
        int idx = 0;
        for (SupplementalDataHierarchy dim : proposedDimensions) {

            if (isValidForDetails(dim)) {
                dimValidities[idx] |= 1;
            }
            if (isValidForMeasures(dim)) {
                dimValidities[idx] |= 2;
            }
            if (isValidForSlicers(dim)) {
                dimValidities[idx] |= 4;
            }
            idx++;
        }
        return dimValidities;
    }

    public List<String> getMemberTypeNames(List<SupplementalDataHierarchy> dimensions,
                                           SupplementalDataUserEnvironment userEnv) {
        logger.debug("getMemberTypeName called");
        checkAuthorization(userEnv);
        List<String> memberTypeNames = new ArrayList<String>();
        // The localized label is looked up once. The result list runs parallel to the input,
        // holding the label for detail-capable hierarchies and an empty string for the rest.
        String detailsMemberTypeName = RB.get("Detail.dimension.member.type.name", getLocale(userEnv));
        for (SupplementalDataHierarchy dim : dimensions) {
            memberTypeNames.add(isValidForDetails(dim) ? detailsMemberTypeName : "");
        }
        return memberTypeNames;
    }

    @Transactional(rollbackFor = Throwable.class)
    public SupplementalDataCubeValues getValues(SupplementalDataModelEnvironment modelEnv,
                                                int supplementalTableId,
                                                List<SupplementalDataCubeAxis> axes,
                                                SupplementalDataUserEnvironment userEnv) {
        logger.debug("getValues called");

        checkAuthorization(userEnv);

        Plan plan = getPlanOrThrow(modelEnv);

        // getValues reads values for one schedule and returns them as a cube. The schedule defines
        // which dimension is the detail (org) axis, which is the measure axis, and which
        // dimensions are slicers.
        SupplementalTable supplementalTable = getSupplementalTableOrThrow(supplementalTableId);

        // Slicers are indexed by dimension code, so each query axis can be classified in one
        // lookup.
        Map<String, Slicer> slicersByDimCode = new HashMap<String, Slicer>();
        for (Slicer slicer : supplementalTable.getSlicers()) {
            slicersByDimCode.put(slicer.getDimensionCode(), slicer);
        }

        Map<String, String> slicerColumnNameToMemberCode = new HashMap<String, String>();

        SupplementalDataCubeAxis detailAxis = null;
        SupplementalDataCubeAxis measureAxis = null;
        int detailAxisIndex = -1;
        int measureAxisIndex = -1;

        SupplementalDataCubeValues cubeValues = new SupplementalDataCubeValues();

        // Each axis adds its member count to the cardinalities, and their product is the total
        // cell count. For example, axes of 3, 4 and 1 members give a cube of 12 cells, and an axis
        // with zero members makes the whole cube empty.
        List<Integer> cardinalities = cubeValues.getCardinalities();
        int cubeSize = 1;
        int axisIndex = 0;
        for (SupplementalDataCubeAxis axis : axes) {
            cardinalities.add(axis.getMemberCodes().size());
            cubeSize *= axis.getMemberCodes().size();

            // Axes are matched by dimension code. When the org and measure dimension codes are
            // equal, the first branch always wins, so the measure axis is never set.
            if (axis.getHierarchy().getDimensionCode().equals(supplementalTable.getOrgDimensionCode())) {
                detailAxis = axis;
                detailAxisIndex = axisIndex;
            } else if (axis.getHierarchy().getDimensionCode().equals(supplementalTable.getMeasureDimensionCode())) {
                measureAxis = axis;
                measureAxisIndex = axisIndex;
            } else {
                Slicer slicer = slicersByDimCode.get(axis.getHierarchy().getDimensionCode());
                if (slicer != null) {
                    // A slicer axis must pin exactly one member, because the value-table query
                    // filters each slicer column by a single member code.
                    if (axis.getMemberCodes().size() != 1) {
                        throw new HCMFMWebServiceException("Axis " + axis + " has invalid member count for slicer " + slicer);
                    }
                    // The slicer's value-table column name is mapped to the chosen member code,
                    // which becomes the filter for the plan value-table query. Axes for dimensions
                    // that are neither org, measure nor a known slicer are only counted in the
                    // cube size.
                    slicerColumnNameToMemberCode.put(slicer.getValueTableColumnName(), axis.getMemberCodes().get(0));
                }
            }
            if (logger.isDebugEnabled()) {
                logger.debug(DebugUtils.toString(axis));
            }
            axisIndex++;
        }

        // Both the detail axis and the measure axis must be present and non-empty. Otherwise no
        // cell could be addressed, so the call fails before any query runs.
        if (detailAxis == null || detailAxisIndex < 0) {
            throw new HCMFMWebServiceException("Supplemental table was defined with dimension "
                    + supplementalTable.getOrgDimensionCode() + " but its axis was not found in the query.");
        }
        if (detailAxis.getMemberCodes().size() == 0) {
            throw new HCMFMWebServiceException("No members found on Detail query axis.");
        }
        if (measureAxis == null || measureAxisIndex < 0) {
            throw new HCMFMWebServiceException("Supplemental table was defined with dimension "
                    + supplementalTable.getMeasureDimensionCode() + " but its axis was not found in the query.");
        }
        if (measureAxis.getMemberCodes().size() == 0) {
            throw new HCMFMWebServiceException("No members found on Measure query axis.");
        }

        // Row-major strides: the last axis has stride 1 and each earlier axis has the product of
        // the later cardinalities. For example, cardinalities [3, 4, 2] give multipliers [8, 2,
        // 1], so cell (i, j, k) sits at 8i + 2j + k.
        Integer[] multipliers = new Integer[cardinalities.size()];
        for (int i = cardinalities.size() - 1; i >= 0; i--) {
            multipliers[i] = (i == cardinalities.size() - 1) ? 1 : cardinalities.get(i + 1) * multipliers[i + 1];

        }
        cubeValues.getMultipliers().addAll(Arrays.asList(multipliers));

        // fill with zeros
        Double[] doubleValues = new Double[cubeSize];
        // Every cell starts at 0.0. Cells whose axis positions are not covered by the detail and
        // measure offsets below keep that value.
        Arrays.fill(doubleValues, new Double(0));
        List<String> stringValues = cubeValues.getStringValues();
        // String-valued cells hold an index into this list, and index 0 is reserved for the empty
        // string. The first real string stored therefore gets index 1.
        stringValues.add(""); // initialize string value index 0 to empty string
        double nextStringIdx = 1;

        HashMap<String, UsedPlanMeasure> measuresByName = toMeasuresByNameMap(supplementalTable.getMeasures());
        HashMap<String, Integer> measureOffsets = new HashMap<String, Integer>();
        int measureOffset = 0;
        for (String memberCode : measureAxis.getMemberCodes()) {
            // Precomputes each measure member's contribution to the cell index, position times the
            // measure axis stride. For example, with stride 2 the third measure code maps to 4.
            measureOffsets.put(memberCode, measureOffset++ * multipliers[measureAxisIndex]);
        }
        HashMap<String, Integer> detailOffsets = new HashMap<String, Integer>();
        int detailOffset = 0;
        for (String memberCode : detailAxis.getMemberCodes()) {
            // Same for detail members. A cell index is detail offset plus measure offset, which
            // assumes every other axis sits at position 0.
            detailOffsets.put(memberCode, detailOffset++ * multipliers[detailAxisIndex]);
        }

        List<String> unknownMeasures = new ArrayList<String>();
        List<UsedPlanMeasure> knownMeasures = new ArrayList<UsedPlanMeasure>();
        // A measure is queried only if the schedule knows it and it is valid. Every other measure
        // code on the axis is set to NaN for all members after the query results are stored.
        for (String measureCode : measureAxis.getMemberCodes()) {
            UsedPlanMeasure measure = measuresByName.get(measureCode);
            if (measure != null && measure.isValid()) {
                knownMeasures.add(measure);
            } else {
                unknownMeasures.add(measureCode);
            }
        }

        // Loaded once per request. It routes new members to the plan value table and drives edit
        // rule 2 when results are stored.
        Set<String> newEmployeeIdsForPlan = getNewEmployeeIds(plan.getPlanId());

        // Returns a map from employee id to a map from measure name to raw string value. Missing
        // employees or measures are simply absent from it.
        HashMap<String, HashMap<String, String>> queryResults = queryTables(securityDTOCache.get(userEnv), plan,
                detailAxis.getMemberCodes(), supplementalTable.getMeasureDimensionCode(),
                knownMeasures, slicerColumnNameToMemberCode, newEmployeeIdsForPlan);

        storeQueryResultsInCube(queryResults, doubleValues, stringValues,
                nextStringIdx, measureOffsets,
                detailOffsets, detailAxis.getMemberCodes(), knownMeasures, newEmployeeIdsForPlan);

        // Unknown or invalid measures are written last, so their NaN marker overwrites anything
        // stored for those cells.
        for (String measureName : unknownMeasures) {
            measureOffset = measureOffsets.get(measureName);
            for (String employeeId : detailAxis.getMemberCodes()) {
                detailOffset = detailOffsets.get(employeeId);
                doubleValues[detailOffset + measureOffset] = Double.NaN;
            }
        }

        cubeValues.getValues().addAll(Arrays.asList(doubleValues));
        return cubeValues;
    }

    /**
     * Groups the measures by source table, then runs one query per table over the existing members
     * plus one query for new members. All results are merged into a single map.
     */
    private HashMap<String, HashMap<String, String>> queryTables(SecurityDTO securityDTO,
                                                                 Plan plan,
                                                                 List<String> employeeIds,
                                                                 String measureDimCode,
                                                                 List<UsedPlanMeasure> measures,
                                                                 Map<String, String> slicerColumnNameToMemberCode,
                                                                 Set<String> newEmployeeIdsForPlan) {
        // Measures whose source is the plan's own value table are grouped under that table's name,
        // which the loop below compares against.
        HashMap<String, List<UsedPlanMeasure>> measuresByTable = MeasureUtils.getMeasuresBySourceTable(measures, plan.getValueTableName());
        List<String> existingEmployeesToQuery = new ArrayList<String>();
        List<String> newEmployeesToQuery = new ArrayList<String>();
        for (String employeeId : employeeIds) {
            // New members exist only in the plan value table, so they are split off from existing
            // HR members, who may draw values from other source tables.
            if (newEmployeeIdsForPlan.contains(employeeId)) {
                newEmployeesToQuery.add(employeeId);
            } else {
                existingEmployeesToQuery.add(employeeId);
            }
        }
        HashMap<String, HashMap<String, String>> queryResults = new HashMap<String, HashMap<String, String>>();
        if (existingEmployeesToQuery.size() > 0) {
            for (String tableName : measuresByTable.keySet()) {
                List<UsedPlanMeasure> measuresForTable = measuresByTable.get(tableName);
                // The plan's own value table is filtered by slicer columns. Other source tables go
                // through the security-aware query, which takes the security DTO and no slicer
                // filter.
                if (tableName.equals(plan.getValueTableName())) {
                    try {
                        planValueTableDAO.query(tableName, existingEmployeesToQuery, measureDimCode,
                                measuresForTable, slicerColumnNameToMemberCode, queryResults);
                    } catch (Exception e) {
                        logger.error("Error querying values", e);
                        // A failing source table does not fail the request. Only that table's
                        // measures are marked with the error sentinel for every existing member,
                        // and other tables' results stay intact.
                        setErrorResults(existingEmployeesToQuery, measuresForTable, queryResults);
                    }

                } else {
                    try {
                        planValueTableDAO.secureQuery(securityDTO, tableName, existingEmployeesToQuery, measuresForTable, queryResults);
                    } catch (Exception e) {
                        logger.error("Error querying values", e);
                        setErrorResults(existingEmployeesToQuery, measuresForTable, queryResults);
                    }
                }
            }
        }
        if (newEmployeesToQuery.size() > 0) {
            // For new members all known measures are read from the plan value table. This query is
            // not wrapped, so a failure here propagates and rolls back the transaction.
            planValueTableDAO.query(plan.getValueTableName(), newEmployeesToQuery, measureDimCode, measures, slicerColumnNameToMemberCode, queryResults);
        }
        return queryResults;
    }

    /**
     * Writes the error sentinel for every pairing of the given employees with one table's
     * measures, creating each employee's inner map when it is missing. Values already stored for
     * other measures are kept.
     */
    private void setErrorResults(List<String> employeeIds,
                                 List<UsedPlanMeasure> measuresFromOneTable,
                                 HashMap<String, HashMap<String, String>> queryResults) {
        for (String employeeId : employeeIds) {
            HashMap<String, String> employeeValues = queryResults.get(employeeId);
            if (employeeValues == null) {
                employeeValues = new HashMap<String, String>();
                queryResults.put(employeeId, employeeValues);
            }
            for (UsedPlanMeasure measure : measuresFromOneTable) {
                employeeValues.put(measure.getMeasureName(), QUERY_ERROR_INDICATOR);
            }
        }
    }

    /**
     * Edit rule 0 makes a cell writable, rule 1 makes it read-only, and rule 2 makes it writable
     * only for new members of the plan. Any other rule is treated as read-only.
     */
    private static boolean isCellWritable(String employeeId,
                                          UsedPlanMeasure measure,
                                          Set<String> newEmployeeIdsForPlan) {
        switch (measure.getEditRule()) {
            case 0:
                return true;
            case 1:
                return false;
            case 2:
                return newEmployeeIdsForPlan.contains(employeeId);
        }
        return false;
    }

    /**
     * Converts each employee and measure result into its cube cell according to the measure's data
     * type. It returns the next free string index so that a caller could keep appending strings.
     */
    private double storeQueryResultsInCube(HashMap<String, HashMap<String, String>> queryResults,
                                           Double[] doubleValues, List<String> stringValues,
                                           double lastStringIdx,
                                           HashMap<String, Integer> measureOffsets, HashMap<String, Integer> detailOffsets,
                                           List<String> employeeIds,
                                           List<UsedPlanMeasure> measures,
                                           Set<String> newEmployeeIdsForPlan) {
        double nextStringIdx = lastStringIdx;
        for (String employeeId : employeeIds) {
            // Every employee on the detail axis has an offset, so this lookup does not fail for
            // ids coming from that same axis.
            int detailOffset = detailOffsets.get(employeeId);
            HashMap<String, String> valuesForEmployee = queryResults.get(employeeId);

            if (valuesForEmployee == null) {
                logger.debug("no values for employee " + employeeId);

            }
            for (UsedPlanMeasure measure : measures) {
                // Measures passed in are the known measures from the measure axis, so each has an
                // offset.
                int measureOffset = measureOffsets.get(measure.getMeasureName());
                String val = (valuesForEmployee != null ? valuesForEmployee.get(measure.getMeasureName()) : null);
                logger.debug("retrieved value " + val + " from " + employeeId + "," + measure.getMeasureName());
                boolean isCellWritable = isCellWritable(employeeId, measure, newEmployeeIdsForPlan);
                int dataType = measure.getMeasureDataType();
                switch (dataType) {
                    case 0:
                        double d;
                        // Numeric cells: an error or unparsable text becomes 0 when the cell is
                        // writable, so the client can overwrite it, and NaN when it is read-only.
                        // A missing value becomes UNINITIALIZED_DOUBLE_VALUE rather than 0.
                        if (val == QUERY_ERROR_INDICATOR) {
                            d = isCellWritable ? 0 : Double.NaN; // for editable cells, an error returns zero
                        } else if (val == null) {
                            d = UNINITIALIZED_DOUBLE_VALUE;
                        } else {
                            try {
                                d = Double.parseDouble(val);
                            } catch (NumberFormatException e) {
                                d = isCellWritable ? 0 : Double.NaN; // for editable cells, an error returns zero
                            }
                        }
                        doubleValues[detailOffset + measureOffset] = d;
                        break;
                    case 1:
                        // String cells: an error becomes -1. Null or empty text uses index 0, the
                        // reserved empty string. Any other text is appended to the string list,
                        // and its new index is stored in the cell.
                        if (val == QUERY_ERROR_INDICATOR) {
                            doubleValues[detailOffset + measureOffset] = -1.0;
                            break;
                        }
                        String s = val == null ? "" : val;
                        if (Utils.isNullOrEmpty(s)) {
                            doubleValues[detailOffset + measureOffset] = 0.0;
                        } else {
                            // The index is taken before the string is appended, so the two stay in
                            // step. For example, with strings ["", "a"] the next value gets index
                            // 2 and is stored at list position 2.
                            d = nextStringIdx++;
                            doubleValues[detailOffset + measureOffset] = d;
                            stringValues.add(s);
                        }
                        break;
                    // Data types 2 and 3 are date and timestamp values, kept as strings. Unlike
                    // type 1, an empty but non-null value still takes a new string index.
                    case 2:
                    case 3:
                        if (val == QUERY_ERROR_INDICATOR) {
                            doubleValues[detailOffset + measureOffset] = -1.0;
                            break;
                        }
                        if (val == null) {
                            doubleValues[detailOffset + measureOffset] = 0.0;
                        } else {
                            d = nextStringIdx++;
                            doubleValues[detailOffset + measureOffset] = d;
                            stringValues.add(val);
                        }
                        break;
                    default:
                        // An unrecognized data type marks the cell NaN instead of failing the
                        // whole read.
                        logger.error("invalid valueType " + dataType + " for measure " + measure.getMeasureName());
                        doubleValues[detailOffset + measureOffset] = Double.NaN;
                }

            }
        }
        return nextStringIdx;
    }


    @Transactional(rollbackFor = Throwable.class)
    public void setValues(SupplementalDataModelEnvironment modelEnv, int supplementalTableId,
                          SupplementalDataCubeCrossings crossings, SupplementalDataUserEnvironment userEnv) {
        logger.debug("setValues called");
        checkAuthorization(userEnv);
        // An empty or missing set of crossings is a no-op that only logs a warning. No plan or
        // schedule lookup happens in that case.
        if (crossings.getValues() == null || crossings.getValues().size() == 0) {
            logger.warn("No value crossings specified");
            return;
        }

        Plan plan = getPlanOrThrow(modelEnv);
        String valueTableName = plan.getValueTableName();

        SupplementalTable supplementalTable = getSupplementalTableOrThrow(supplementalTableId);

        int orgIndex = -1;
        int measureIndex = -1;
        // Every slicer of the schedule starts with a null crossing index. Below, any slicer whose
        // dimension does not appear among the crossing hierarchies makes the first stored crossing
        // fail.
        Map<String, Slicer> slicersByDimCode = new HashMap<String, Slicer>();
        Map<String, Integer> slicerDimCodeToCrossingIndex = new HashMap<String, Integer>();
        for (Slicer slicer : supplementalTable.getSlicers()) {
            slicersByDimCode.put(slicer.getDimensionCode(), slicer);
            slicerDimCodeToCrossingIndex.put(slicer.getDimensionCode(), null);
        }
        List<SupplementalDataHierarchy> hierarchies = crossings.getHierarchies();
        int idx = 0;
        // Finds the position of the org, measure and slicer dimensions in the crossings' hierarchy
        // list. Each crossing's member codes follow the same order.
        for (SupplementalDataHierarchy hierarchy : hierarchies) {
            if (hierarchy.getDimensionCode().equals(supplementalTable.getOrgDimensionCode())) {
                orgIndex = idx;
            } else if (hierarchy.getDimensionCode().equals(supplementalTable.getMeasureDimensionCode())) {
                measureIndex = idx;
            } else if (slicerDimCodeToCrossingIndex.containsKey(hierarchy.getDimensionCode())) {
                slicerDimCodeToCrossingIndex.put(hierarchy.getDimensionCode(), idx);
            }
            idx++;
        }
        if (orgIndex == -1) {
            throw new HCMFMWebServiceException("Supplemental table was defined with dimension " +
                    supplementalTable.getOrgDimensionCode() + " but it was not found in the values");
        }
        if (measureIndex == -1) {
            throw new HCMFMWebServiceException("Supplemental table was defined with dimension " +
                    supplementalTable.getMeasureDimensionCode() + " but it was not found in the values");
        }

        // Only measures of this schedule can be written, looked up by the measure member code of
        // each crossing.
        Map<String, UsedPlanMeasure> measuresByName = toMeasuresByNameMap(supplementalTable.getMeasures());

        // Loaded once so that edit rule 2 can be checked against new members of this plan.
        Set<String> newEmployeeIds = getNewEmployeeIds(plan.getPlanId());

        List<PlanValueFactTableDAO.CellValue> valuesToStore = new ArrayList<PlanValueFactTableDAO.CellValue>();
        List<SupplementalDataValue> fmValues = crossings.getValues();


        for (SupplementalDataValue crossing : fmValues) {
            String employeeId = crossing.getMemberCodes().get(orgIndex);
            String measureName = crossing.getMemberCodes().get(measureIndex);
            UsedPlanMeasure measure = measuresByName.get(measureName);
            // Unknown measures and read-only cells are skipped one crossing at a time. The rest of
            // the batch is still stored.
            if (measure == null) {
                logger.error("trying to set value at unknown measure " + measureName);
                continue;
            }
            if (measure.getEditRule() == 1) {
                logger.warn("ignoring set value request on non-editable measure " + measure);
                continue;
            }
            if (measure.getEditRule() == 2) {
                if (!newEmployeeIds.contains(employeeId)) {
                    logger.warn("ignoring set value request on non-editable measure " + measure + " for existing employeeId " + employeeId);
                    continue;
                }

            }
            int dataType = measure.getMeasureDataType();
            String value;
            // The storage text depends on the data type. Numbers use Double.toString, so 5 is
            // stored as "5.0". String values pass through as they are. Empty date or timestamp
            // strings are stored as null.
            switch (dataType) {
                case 0:
                    value = Double.toString(crossing.getValue());
                    break;
                case 1:
                    value = crossing.getStringValue();
                    break;
                case 2:
                case 3:
                    value = crossing.getStringValue();
                    // getStringValue must not be null for date or timestamp measures, since its
                    // length is read here.
                    if (value.length() == 0) {
                        value = null;
                    }
                    break;
                default:
                    throw new HCMFMWebServiceException("invalid valueType " + dataType + " for measure " + measureName);
            }

            Map<String, String> slicerDimCodeToMember = new HashMap<String, String>();

            // Builds this crossing's slicer coordinates, keyed by slicer dimension code. A slicer
            // with an empty member code is left out of the cell's key instead of failing.
            for (String slicerDimCode : slicerDimCodeToCrossingIndex.keySet()) {
                Integer slicerDimIndex = slicerDimCodeToCrossingIndex.get(slicerDimCode);
                if (slicerDimIndex == null) {
                    throw new HCMFMWebServiceException("No crossing index was determined for slicer dimension " + slicerDimCode);
                }
                String slicerMember = crossing.getMemberCodes().get(slicerDimIndex);
                if (Utils.isNullOrEmpty(slicerMember)) {
                    logger.debug("no memberCode found for slicer dim " + slicerDimCode);
                    continue;
                }
                slicerDimCodeToMember.put(slicerDimCode, slicerMember);
            }

            valuesToStore.add(new PlanValueFactTableDAO.CellValue(employeeId, measureName, value, slicerDimCodeToMember));
        }

        // All cells of the request are written in one store call, with the schedule's measures
        // passed along so the DAO can resolve types and columns.
        planValueTableDAO.store(valueTableName, valuesToStore, measuresByName);
    }

    @Transactional(rollbackFor = Throwable.class)
    public int createSupplementalSchedule(SupplementalDataModelEnvironment modelEnv,
                                          SupplementalDataHierarchy detailDimension,
                                          SupplementalDataHierarchy measureDimension,
                                          List<SupplementalDataMeasureMember> measureMembers,
                                          List<SupplementalDataHierarchy> slicerDimensions,
                                          SupplementalDataUserEnvironment userEnv) {
        logger.debug("createSupplementalSchedule called");
        checkAuthorizationAnalystOrAdmin(userEnv);
        // All three roles are validated before anything is written, so a rejected hierarchy leaves
        // no partial plan or measure rows.
        if (!isValidForDetails(detailDimension)) {
            throw new HCMFMWebServiceException("Hierarchy "
                    + detailDimension.getHierarchyCode() + " is not a valid Detail hierarchy.");
        }
        if (!isValidForMeasures(measureDimension)) {
            throw new HCMFMWebServiceException("Hierarchy "
                    + measureDimension.getHierarchyCode() + " is not a valid Measures hierarchy.");
        }

        List<Slicer> slicersInSupplemental = new ArrayList<Slicer>();
        for (SupplementalDataHierarchy slicerHierarchy : slicerDimensions) {
            if (!isValidForSlicers(slicerHierarchy)) {
                throw new HCMFMWebServiceException("Hierarchy "
                        + slicerHierarchy.getHierarchyCode() + " is not a valid Slicer hierarchy.");
            }
            slicersInSupplemental.add(new Slicer(slicerHierarchy.getDimensionCode(), slicerHierarchy.getHierarchyCode()));
        }

        // Besides passing the role and code check above, the detail hierarchy code must still be
        // among the loaded HCM hierarchies.
        validateOrgHierarchy(detailDimension.getHierarchyCode());


        Plan plan = getPlan(modelEnv);
        Map<String, UsedPlanMeasure> usedMeasures;
        // The first schedule for a form set creates the plan, keyed by the form set id and bound
        // to the detail hierarchy. Later schedules reuse the plan and its existing used measures.
        if (plan == null) {
            plan = new Plan(modelEnv.getFormSetId(), modelEnv.getFormSetName(),
                    modelEnv.getModelCode(), detailDimension.getHierarchyCode());
            planDAO.create(plan);
            usedMeasures = new HashMap<String, UsedPlanMeasure>();
        } else {
            usedMeasures = toMeasuresByNameMap(getMeasuresForPlan(plan.getPlanId()));
        }

        Map<String, PlanMeasure> hcmMeasures = toHCMMeasuresByNameMap(planMeasureDAO.getAll());

        List<UsedPlanMeasure> supplementalTableMeasures = new ArrayList<UsedPlanMeasure>();
        List<UsedPlanMeasure> measuresNotAllreadyInValueTable = new ArrayList<UsedPlanMeasure>();

        // Each requested measure resolves in order: a used measure the plan already has, then a
        // new used measure copied from the HCM definition, then a new FM-defined measure built
        // from the member's own type, column operation and edit rule.
        for (SupplementalDataMeasureMember member : measureMembers) {
            UsedPlanMeasure usedMeasure = usedMeasures.get(member.getMemberCode());

            if (usedMeasure == null) {
                PlanMeasure measure = hcmMeasures.get(member.getMemberCode());
                if (measure != null) {
                    usedMeasure = new UsedPlanMeasure(measure, plan.getPlanId(), false, measureDimension.getDimensionCode());
                } else {

                    usedMeasure = toFMUsedPlanMeasure(member, plan.getPlanId(), measureDimension.getDimensionCode());
                    logger.debug("creating new fm measure " + member.getMemberCode());
                }
                // Newly resolved measures are persisted immediately under the plan id, which is
                // why the plan must exist before this loop runs.
                usedPlanMeasureDAO.create(usedMeasure);
                measuresNotAllreadyInValueTable.add(usedMeasure);
            }
            supplementalTableMeasures.add(usedMeasure);
        }
        String valueTableName = plan.getValueTableName();
        // The first schedule also creates the value table, named from the form set id and created
        // with the measure dimension and this schedule's slicers. Its name is then saved on the
        // plan.
        if (valueTableName == null) {
            valueTableName = PlanValueFactTableDAO.buildSupplementalValueTableName(modelEnv.getFormSetId());
            planValueTableDAO.createTable(valueTableName, measureDimension.getDimensionCode(), slicersInSupplemental);
            plan.setValueTableName(valueTableName);
            planDAO.update(plan);
        } else {
            // Later schedules only extend the existing table with slicer dimensions that no other
            // schedule of the plan uses yet. Slicers are matched by dimension code.
            Map<String, Slicer> slicersAlreadyInPlan = getSlicersForPlan(plan.getPlanId());
            List<Slicer> newSlicersToAdd = new ArrayList<Slicer>();
            for (Slicer slicer : slicersInSupplemental) {
                if (!slicersAlreadyInPlan.containsKey(slicer.getDimensionCode())) {
                    newSlicersToAdd.add(slicer);
                }
            }
            if (newSlicersToAdd.size() > 0) {
                planValueTableDAO.addSlicers(plan.getValueTableName(), newSlicersToAdd);
            }
        }
        // The schedule records the creating user's name from the cached SecurityDTO and the
        // current time.
        String userId = securityDTOCache.get(userEnv).getUserName();
        SupplementalTable table = new SupplementalTable(plan.getPlanId(), detailDimension.getDimensionCode(),
                detailDimension.getHierarchyCode(), measureDimension.getDimensionCode(),
                userId, new Date());
        table.getMeasures().addAll(supplementalTableMeasures);
        table.getSlicers().addAll(slicersInSupplemental);
        // The returned id is whatever the DAO assigns. The client passes it back as
        // supplementalTableId in getValues, setValues and the other schedule calls.
        int suppTableId = supplementalTableDAO.create(table);
        return suppTableId;
    }

    @Transactional(rollbackFor = Throwable.class)
    public void updateSupplementalSchedule(SupplementalDataModelEnvironment modelEnv, int supplementalTableId,
                                           List<SupplementalDataMeasureMember> desiredMeasureMembers, boolean deleteData,
                                           SupplementalDataUserEnvironment userEnv) {

        logger.debug("updateSupplementalSchedule called");
        checkAuthorizationAnalystOrAdmin(userEnv);
        Plan plan = getPlanOrThrow(modelEnv);
        SupplementalTable supplementalTable = getSupplementalTableOrThrow(supplementalTableId);

        HashMap<String, UsedPlanMeasure> measuresKnownToPlan = toMeasuresByNameMap(getMeasuresForPlan(plan.getPlanId()));
        Map<String, PlanMeasure> measuresKnownToHCM = toHCMMeasuresByNameMap(planMeasureDAO.getAll());

        List<UsedPlanMeasure> measuresToAddToSupplemental = new ArrayList<UsedPlanMeasure>();
        // A working copy of the schedule's current measures. Each desired measure still present is
        // removed from it, so whatever remains afterwards is exactly the set to drop.
        HashMap<String, UsedPlanMeasure> measuresKnowToSupplemental = toMeasuresByNameMap(supplementalTable.getMeasures());

        for (SupplementalDataMeasureMember desiredMember : desiredMeasureMembers) {
            String measureName = desiredMember.getMemberCode();
            if (measuresKnowToSupplemental.containsKey(measureName)) {
                measuresKnowToSupplemental.remove(measureName);
                continue; // already in supplemental table
            }
            // A measure new to this schedule resolves like in createSupplementalSchedule: first
            // from the plan's used measures, then from HCM, then from the FM member data. Here it
            // is not persisted until updateValueTableAndUsedMeasures runs.
            UsedPlanMeasure usedMeasure = measuresKnownToPlan.get(measureName);
            if (usedMeasure == null) {
                PlanMeasure hcmMeasure = measuresKnownToHCM.get(measureName);
                if (hcmMeasure != null) {
                    usedMeasure = new UsedPlanMeasure(hcmMeasure, plan.getPlanId(), false, supplementalTable.getMeasureDimensionCode());
                } else {
                    // create measure from FM data
                    usedMeasure = toFMUsedPlanMeasure(desiredMember, plan.getPlanId(), supplementalTable.getMeasureDimensionCode());
                    logger.debug("creating new fm measure " + measureName);
                }
            }
            measuresToAddToSupplemental.add(usedMeasure);
        }

        Collection<UsedPlanMeasure> measuresToRemove = measuresKnowToSupplemental.values();

        // This runs before the schedule itself changes, so the measure-to-schedule map still
        // reflects the old membership. Added measures are created only when no schedule of the
        // plan uses that name.
        updateValueTableAndUsedMeasures(plan, supplementalTableId, measuresToAddToSupplemental, measuresToRemove);

        // The new measure list is added first and the removed list taken out second, then the
        // whole schedule is written back.
        supplementalTable.getMeasures().addAll(measuresToAddToSupplemental);
        supplementalTable.getMeasures().removeAll(measuresToRemove);
        supplementalTableDAO.update(supplementalTable);
    }

    @Transactional(rollbackFor = Throwable.class)
    public void deleteSupplementalSchedule(SupplementalDataModelEnvironment modelEnv, int supplementalTableId,
                                           boolean deleteData, SupplementalDataUserEnvironment userEnv) {
        logger.debug("deleteSupplementalSchedule called");
        checkAuthorizationAnalystOrAdmin(userEnv);
        Plan plan = getPlanOrThrow(modelEnv);
        String valueTableName = plan.getValueTableName();

        // The plan's schedules are read before the delete, so a count of one means the schedule
        // being deleted is the last one.
        List<SupplementalTable> supplementalTables = supplementalTableDAO.getByPlanId(plan.getPlanId());
        SupplementalTable supplementalTable = getSupplementalTableOrThrow(supplementalTableId);

        logger.debug("deleting supplemental schedule " + supplementalTable);
        supplementalTableDAO.delete(supplementalTable);

        // Deleting the last schedule tears down the whole plan: used measures, the value table
        // (its data kept or dropped as deleteData says), new employees, and finally the plan row.
        if (supplementalTables.size() == 1) {
            // this was the last supplemental schedule;
            logger.debug("deleting used measures for plan " + plan);
            usedPlanMeasureDAO.deleteByPlanId(plan.getPlanId());

            if (!Utils.isNullOrEmpty(valueTableName)) {
                logger.debug("deleting value table " + valueTableName);
                planValueTableDAO.deleteTable(valueTableName, deleteData);
            }

            logger.debug("deleting new employees for plan " + plan);
            newEmployeeDAO.deleteByPlanId(plan.getPlanId());

            logger.debug("deleting plan " + plan);
            planDAO.delete(plan);
        } else {
            // update used measures
            updateValueTableAndUsedMeasures(plan, supplementalTableId, new ArrayList<UsedPlanMeasure>(),
                    supplementalTable.getMeasures());
        }
    }

    @Transactional(rollbackFor = Throwable.class)
    public void deletePlan(Plan planToDelete) {
        logger.debug("deletePlan called");
        // Only the id of the argument is used. The plan is reloaded, and the call fails when it no
        // longer exists.
        Plan plan = getPlanOrThrow(planToDelete.getPlanId());
        String valueTableName = plan.getValueTableName();
        logger.debug("deleting used measures for plan " + plan);
        // Teardown order: used measures, value table with its data, every schedule, new employees,
        // then the plan row. All of it is one transaction.
        usedPlanMeasureDAO.deleteByPlanId(plan.getPlanId());

        if (!Utils.isNullOrEmpty(valueTableName)) {
            logger.debug("deleting value table " + valueTableName);
            planValueTableDAO.deleteTable(valueTableName, true);
        }

        logger.debug("deleting supplemental schedules ");
        supplementalTableDAO.deleteByPlanId(plan.getPlanId());

        logger.debug("deleting new employees for plan " + plan);
        newEmployeeDAO.deleteByPlanId(plan.getPlanId());

        logger.debug("deleting plan " + plan);
        planDAO.delete(plan);
    }

    @Transactional(readOnly = true)
    public boolean isTableValidMeasureSource(String tableName) {
        logger.debug("isTableValidMeasureSource called");
        // A table can supply measure values when the query helper returns a nonzero query method
        // for it.
        return tableQueryHelper.getTableQueryMethod(tableName) != 0;
    }


    @Transactional(rollbackFor = Throwable.class)
    public void synchSupplementalSchedules(SupplementalDataModelEnvironment modelEnv,
                                           List<Integer> desiredTableIds,
                                           boolean deleteData,
                                           SupplementalDataUserEnvironment userEnv) throws HCMFMWebServiceException {
        logger.debug("synchSupplementalSchedules called");
        checkAuthorizationAnalystOrAdmin(userEnv);
        Plan plan = getPlanOrThrow(modelEnv);
        List<SupplementalTable> knownSchedules = supplementalTableDAO.getByPlanId(plan.getPlanId());
        List<Integer> scheduleIdsToDelete = new ArrayList<Integer>();
        for (SupplementalTable supplementalTable : knownSchedules) {
            // Deletes every known schedule of the plan whose id is not in the desired list.
            // Desired ids that the plan does not have are ignored, not created.
            if (!desiredTableIds.contains(supplementalTable.getSupplementalTableId())) {
                scheduleIdsToDelete.add(supplementalTable.getSupplementalTableId());
            }
        }
        for (Integer scheduleId : scheduleIdsToDelete) {
            logger.debug("deleting supplemental schedule " + scheduleId + " of plan " + plan.getFmFormSetName());
            // Each deletion runs within this method's transaction, so when the last schedule goes,
            // the plan is torn down as part of the same sync.
            deleteSupplementalSchedule(modelEnv, scheduleId, deleteData, userEnv);
        }
    }

    @Transactional(rollbackFor = Throwable.class)
    public String[] getDetailDimensionMemberPrompt(SupplementalDataModelEnvironment modelEnv,
                                                   SupplementalDataHierarchy detailDimension,
                                                   String parentMemberCode,
                                                   List<SupplementalDataTuple> slicerTuples,
                                                   String previousPromptResponse,
                                                   SupplementalDataUserEnvironment userEnv) {
        logger.debug("getDetailDimensionMemberPrompt called");
        checkAuthorization(userEnv);
        Plan plan = getPlanOrThrow(modelEnv);
        // The call works in two rounds. An empty previous response returns prompt XML for the
        // user. A filled response creates the new employees and their values and returns two empty
        // strings.
        HashMap<String, PlanMeasure> hcmMeasuresByNameMap = toHCMMeasuresByNameMap(planMeasureDAO.getAll());
        // separate measures by target or prompt
        List<PlanMeasure> promptMeasures = new ArrayList<PlanMeasure>();
        // Enabled HCM measures are sorted by prompt type: types 1 and 2 are prompted from the
        // user, type 3 measures are targets computed by the SAS code, and all other types are
        // ignored here.
        List<PlanMeasure> sasTargetMeasures = new ArrayList<PlanMeasure>();
        for (PlanMeasure measure : hcmMeasuresByNameMap.values()) {
            if (!measure.isEnabled()) continue;
            switch (measure.getPromptType()) {
                case 1:
                case 2:
                    promptMeasures.add(measure);
                    break;
                case 3:
                    sasTargetMeasures.add(measure);
            }
        }

        String[] promptXML;
        if (previousPromptResponse == null || previousPromptResponse.length() == 0) {
            promptXML = promptHelper.buildXMLForPrompts(securityDTOCache.get(userEnv), promptMeasures, getLocale(userEnv));
        } else {
            logger.debug("promptValues: " + previousPromptResponse);
            promptXML = new String[]{"", ""};

            // Only response keys that name a known HCM measure become measure values. The reserved
            // keys PositionCount and EmployeeName are read separately below.
            Map<String, Object> promptValues = promptHelper.parseValues(previousPromptResponse);
            Map<PlanMeasure, Object> promptMeasuresAndValues = new HashMap<PlanMeasure, Object>();
            for (String measureName : promptValues.keySet()) {
                PlanMeasure measure = hcmMeasuresByNameMap.get(measureName);
                if (measure != null) {
                    promptMeasuresAndValues.put(measure, promptValues.get(measureName));
                }
            }
            int positions = 0;
            // PositionCount sets how many new employees to create. When it is absent, the count is
            // 0, yet the SAS code still runs and its log is still recorded. A non-integer value
            // fails the request.
            Object positionCount = promptValues.get("PositionCount");
            if (positionCount != null) {
                try {
                    positions = Integer.parseInt(positionCount.toString());
                } catch (NumberFormatException e) {
                    throw new HCMFMWebServiceException("invalid position count " + positionCount, e);
                }
            }
            // The most recent SAS code is run once, whatever the position count, and all new
            // employees share its target values.
            SASCode sasCode = sasCodeDAO.getMostRecent();
            NewEmployeeSASFunction sasNewEmployeeFunction = new NewEmployeeSASFunctionImpl();
            UserContextInterface userContext = userContextCache.get(userEnv);
            boolean sasCodeFailed = false;
            Map<PlanMeasure, Object> returnedValues;
            // A failure while running the code is caught so that the log, return code and run date
            // below are still saved on the SAS code row.
            try {
                returnedValues = sasNewEmployeeFunction.execute(userContext, sasCode.getSasCode(), sasTargetMeasures,
                        promptMeasuresAndValues);
            } catch (Exception e) {
                logger.error("Error running SAS code in Worksapce Server", e);
                returnedValues = new HashMap<PlanMeasure, Object>();
                sasCodeFailed = true;
            }
            int rc = sasNewEmployeeFunction.getSASReturnCode();
            String sasLog = sasNewEmployeeFunction.getSASLog();
            sasCode.setSasLog(sasLog);
            // The run counts as failed when it threw or when the return code is above 0. For
            // example, rc 1 fails, while rc 0 with no exception succeeds.
            sasCodeFailed = sasCodeFailed || rc > 0;
            sasCode.setReturnCode(rc);
            sasCode.setRunDate(new Date());
            sasCodeDAO.update(sasCode);

            if (sasCodeFailed) {
                logger.error("New employee targets SAS CODE failed with rc = " + rc +
                        ". Will return error values to HCM");
                logger.error("log from sas code: \n" + sasLog);
                // On failure every target measure gets a placeholder: null for numeric targets and
                // an empty string for string, date and timestamp targets. Results that did return
                // are overwritten.
                for (PlanMeasure targetMeasure : sasTargetMeasures) {
                    Object value = null;
                    switch (targetMeasure.getMeasureDataType()) {
                        case 1:
                        case 2:
                        case 3:
                            value = "";
                            break;

                    }
                    returnedValues.put(targetMeasure, value);
                }
            }
            if (logger.isDebugEnabled()) {
                logger.debug("results from sas code:");
                for (PlanMeasure measure : returnedValues.keySet()) {
                    Object val = returnedValues.get(measure);
                    String stringVal = val != null ? val.toString() : "null";
                    logger.debug(measure.getMeasureName() + " = " + stringVal);
                }
            }
            // Only measures that some schedule of the plan uses are stored. Prompt or target
            // measures outside the plan are dropped without error.
            List<SupplementalTable> supplementalTables = supplementalTableDAO.getByPlanId(plan.getPlanId());
            HashMap<String, UsedPlanMeasure> measuresKnowToPlan = getMeasuresByNameMap(supplementalTables);
            List<PlanValueFactTableDAO.CellValue> valuesToStore = new ArrayList<PlanValueFactTableDAO.CellValue>();
            Map<String, Slicer> dimCodeToSlicer = getSlicersForPlan(plan.getPlanId());

            Map<String, String> slicerDimCodeToMember = new HashMap<String, String>();
            // Slicer tuples are kept only when both the dimension code and the member code are
            // non-empty and the dimension is a slicer of some schedule in the plan.
            for (SupplementalDataTuple tuple : slicerTuples) {
                if (!Utils.isNullOrEmpty(tuple.getHierarchy().getDimensionCode())
                        && !Utils.isNullOrEmpty(tuple.getMemberCode())) {
                    Slicer slicer = dimCodeToSlicer.get(tuple.getHierarchy().getDimensionCode());
                    if (slicer != null) {
                        slicerDimCodeToMember.put(slicer.getDimensionCode(), tuple.getMemberCode());
                    }
                }
            }
            String employeeName = (String) promptValues.get("EmployeeName");

            // Each position gets its own generated id and new-employee record under the given
            // parent. Every one of them receives the same prompt values and SAS target values.
            for (int i = 0; i < positions; i++) {
                String employeeId = EmployeeIdGenerator.getEmployeeId();
                if (employeeName != null) {
                    // The name row is written only when the response named the employee. The
                    // new-employee record stores the name, which may be null.
                    planValueTableDAO.storeEmployeeName(plan.getValueTableName(), employeeId, employeeName);
                }
                NewEmployee newEmployee = new NewEmployee(plan.getPlanId(), employeeId, parentMemberCode, employeeName);
                newEmployeeDAO.create(newEmployee);

                for (PlanMeasure promptMeasure : promptMeasuresAndValues.keySet()) {
                    UsedPlanMeasure planMeasure = measuresKnowToPlan.get(promptMeasure.getMeasureName());
                    if (planMeasure != null) {
                        Object value = promptMeasuresAndValues.get(promptMeasure);
                        // Each value is checked against the plan measure's type before storing,
                        // and an invalid value becomes null instead of failing the request.
                        String validValue = validateMeasureValue(planMeasure, value);
                        valuesToStore.add(new PlanValueFactTableDAO.CellValue(employeeId, planMeasure.getMeasureName(),
                                validValue, slicerDimCodeToMember));
                    }
                }

                for (PlanMeasure targetMeasure : returnedValues.keySet()) {
                    UsedPlanMeasure planMeasure = measuresKnowToPlan.get(targetMeasure.getMeasureName());
                    if (planMeasure != null) {
                        Object value = returnedValues.get(targetMeasure);
                        String validValue = validateMeasureValue(planMeasure, value);
                        valuesToStore.add(new PlanValueFactTableDAO.CellValue(employeeId, planMeasure.getMeasureName(),
                                validValue, slicerDimCodeToMember));
                    }
                }
            }
            // Nothing is written when there are no positions or no plan measures matched.
            // Otherwise one store call covers every new employee.
            if (valuesToStore.size() > 0) {
                planValueTableDAO.store(plan.getValueTableName(), valuesToStore, measuresKnowToPlan);
            }
        }
        return promptXML;
    }

    public void cancelDetailDimensionMemberPrompt(SupplementalDataModelEnvironment modelEnv,
                                                  SupplementalDataHierarchy detailDimension,
                                                  String parentMemberCode,
                                                  List<SupplementalDataTuple> slicers,
                                                  String previousPromptRequest,
                                                  SupplementalDataUserEnvironment userEnv) {
        logger.debug("cancelDetailDimensionMemberPrompt called");
        checkAuthorization(userEnv);
        // nothing to do here
    }


    public List<String> getKnownCurrencies(SupplementalDataUserEnvironment environment) {
        // no support for currencies - return something dummy
        logger.debug("getKnownCurrencies called");
        // Always returns the single list ["USD"], whatever the environment.
        return Collections.singletonList("USD");
    }

    public void testThrowException(String echoMessage) {
        logger.debug("testThrowException called");
        // Always throws, carrying the caller's message, so a client can exercise its error
        // handling.
        throw new HCMFMWebServiceException(echoMessage);
    }

    /**
     * Keeps the plan's used-measure rows consistent with what the plan's schedules reference,
     * matched by measure name. It creates rows for names no schedule uses yet and deletes rows
     * that would be left unreferenced.
     */
    private void updateValueTableAndUsedMeasures(Plan plan, int supplementalTableId,
                                                 Collection<UsedPlanMeasure> measuresToAddToSupplemental,
                                                 Collection<UsedPlanMeasure> measuresToRemoveFromSupplemental) {
        List<SupplementalTable> supplementalTables = supplementalTableDAO.getByPlanId(plan.getPlanId());
        // For example, schedules A {x, y} and B {y} give x: [A] and y: [A, B].
        HashMap<String, List<SupplementalTable>> measureNameToSupplementalTablesMap = getMeasureNameToSupplementalTablesMap(supplementalTables);
        List<UsedPlanMeasure> measuresToAddToPlan = new ArrayList<UsedPlanMeasure>();
        for (UsedPlanMeasure measure : measuresToAddToSupplemental) {
            if (!measureNameToSupplementalTablesMap.containsKey(measure.getMeasureName())) {
                // brand new measure - will add to plan
                measuresToAddToPlan.add(measure);
            }
        }
        // a measure can only be removed from the plan if used by no supplemental table other than this one
        for (UsedPlanMeasure measure : measuresToRemoveFromSupplemental) {
            List<SupplementalTable> tables = measureNameToSupplementalTablesMap.get(measure.getMeasureName());
            // A removed measure is deleted only if no schedule references it, or if the single
            // referencing schedule is this one. With the example map, removing y from A keeps its
            // row because B still uses y.
            if (tables == null || tables.size() == 1) {
                if (tables == null || tables.get(0).getSupplementalTableId() == supplementalTableId) {
                    try {
                        logger.debug("removing used measure  " + measure.getMeasureName());
                        // A failed delete is only logged, so the surrounding schedule change still
                        // goes through.
                        usedPlanMeasureDAO.delete(measure);
                    } catch (Exception e) {
                        logger.error(e);
                    }
                    // the value column is left in the value table
                }
            }
        }
        if (measuresToAddToPlan.size() > 0) {
            logger.debug("adding used measures  " + measuresToAddToPlan);
            // New used measures are created in one batch after the removals.
            usedPlanMeasureDAO.create(measuresToAddToPlan);
        }
    }

    private Plan getPlan(SupplementalDataModelEnvironment modelEnv) {
        // A form set name is required even when the caller accepts a missing plan. The plan is
        // keyed by the form set id.
        if (Utils.isNullOrEmpty(modelEnv.getFormSetName())) {
            throw new HCMFMWebServiceException("FormSetName not specified in modelEnv");
        }
        Plan plan = planDAO.getById(modelEnv.getFormSetId());
        if (plan != null) {
            // update name and model code if they have changed
            boolean update = false;
            // An existing plan takes the trimmed form set name and model code from the request,
            // and is written back only when one of them changed. Both stored values must be
            // non-null for these comparisons.
            if (!plan.getFmFormSetName().equals(modelEnv.getFormSetName().trim())) {
                plan.setFmFormSetName(modelEnv.getFormSetName().trim());
                update = true;
            }
            if (!plan.getFmModelCode().equals(modelEnv.getModelCode().trim())) {
                plan.setFmModelCode(modelEnv.getModelCode().trim());
                update = true;
            }
            if (update) {
                planDAO.update(plan);
            }
        }
        return plan;
    }

    /**
     * Same lookup, but a missing plan becomes a service exception that names the model
     * environment.
     */
    private Plan getPlanOrThrow(SupplementalDataModelEnvironment modelEnv) {
        Plan plan = getPlan(modelEnv);
        if (plan == null) {
            throw new HCMFMWebServiceException("plan not found for: " + modelEnv);
        }
        return plan;
    }

    /**
     * Looks up by plan id directly. The form set name check and the name and model code refresh
     * are skipped.
     */
    private Plan getPlanOrThrow(int id) {
        Plan plan = planDAO.getById(id);
        if (plan == null) {
            throw new HCMFMWebServiceException("plan not found for id: " + id);
        }
        return plan;
    }

    private SupplementalTable getSupplementalTableOrThrow(int supplementalTableId) {
        SupplementalTable table = supplementalTableDAO.getById(supplementalTableId);
        if (table == null) {
            throw new HCMFMWebServiceException(" supplemental table not found: " + supplementalTableId);
        }
        return table;
    }

    /**
     * The measure name serves as code, name and description alike. Type, column operation and edit
     * rule are carried over so the client can render and guard the column.
     */
    private SupplementalDataMeasureMember toSupplementalDataMeasureMember(PlanMeasure planMeasure) {
        SupplementalDataMeasureMember measure = new SupplementalDataMeasureMember();
        measure.setMemberCode(planMeasure.getMeasureName());
        measure.setMemberName(planMeasure.getMeasureName());
        measure.setMemberDescr(planMeasure.getMeasureName());
        measure.setValueType(planMeasure.getMeasureDataType());
        measure.setColumnOperation(planMeasure.getColumnOperation());
        measure.setEditRule(planMeasure.getEditRule());
        return measure;
    }

    /**
     * Builds a measure that exists only on the client side: it is flagged as an FM measure, has
     * prompt type 0, and is bound to the given plan and measure dimension.
     */
    private UsedPlanMeasure toFMUsedPlanMeasure(SupplementalDataMeasureMember measureMember, int planId, String measureDimCode) {
        UsedPlanMeasure measure = new UsedPlanMeasure();
        measure.setMeasureName(measureMember.getMemberCode());
        measure.setMeasureDataType(measureMember.getValueType());
        measure.setColumnOperation(measureMember.getColumnOperation());
        measure.setEditRule(measureMember.getEditRule());
        measure.setFmMeasure(true);
        measure.setPlanId(planId);
        measure.setPromptType(0);
        measure.setFmMeasureDimensionCode(measureDimCode);
        return measure;
    }

    /**
     * Each array holds the member code at index 0 and the display name at index 1.
     */
    private List<SupplementalDataDetailMember> toDetailMembers(List<String[]> memberInfo) {
        List<SupplementalDataDetailMember> members = new ArrayList<SupplementalDataDetailMember>(memberInfo.size());
        for (String[] info : memberInfo) {
            members.add(toDetailMember(info[0], info[1]));
        }
        return members;
    }

    private SupplementalDataDetailMember toDetailMember(String code, String name) {
        SupplementalDataDetailMember member = new SupplementalDataDetailMember();
        member.setMemberCode(code);
        member.setMemberName(name);
        // State 0 marks an existing HCM member. toNewDetailMember uses 1 for members created
        // through this service.
        member.setMemberState(0);
        return member;
    }

    private List<SupplementalDataDetailMember> toNewDetailMembers(Collection<NewEmployee> employees) {
        List<SupplementalDataDetailMember> members = new ArrayList<SupplementalDataDetailMember>();
        for (NewEmployee employee : employees) {
            members.add(toNewDetailMember(employee));
        }
        return members;
    }

    private SupplementalDataDetailMember toNewDetailMember(NewEmployee employee) {
        SupplementalDataDetailMember member = new SupplementalDataDetailMember();
        member.setMemberCode(employee.getEmployeeId());
        member.setMemberName(employee.getName());
        member.setMemberDescr("");
        member.setMemberState(1);
        return member;
    }

    /**
     * Indexes measures by name. On duplicate names, the later entry wins.
     */
    private HashMap<String, PlanMeasure> toHCMMeasuresByNameMap(Collection<PlanMeasure> measures) {
        HashMap<String, PlanMeasure> measuresByName = new HashMap<String, PlanMeasure>();
        for (PlanMeasure measure : measures) {
            measuresByName.put(measure.getMeasureName(), measure);
        }
        return measuresByName;
    }

    private HashMap<String, UsedPlanMeasure> toMeasuresByNameMap(Collection<UsedPlanMeasure> measures) {
        HashMap<String, UsedPlanMeasure> measuresByName = new HashMap<String, UsedPlanMeasure>();
        for (UsedPlanMeasure measure : measures) {
            measuresByName.put(measure.getMeasureName(), measure);
        }
        return measuresByName;
    }

    private List<UsedPlanMeasure> getMeasuresForPlan(int planId) {
        return usedPlanMeasureDAO.getByPlanId(planId);
    }

    /**
     * Unites the slicers of every schedule in the plan, keyed by dimension code. When two
     * schedules share a dimension, the last one read wins.
     */
    private Map<String, Slicer> getSlicersForPlan(int planId) {
        Map<String, Slicer> dimCodeToSlicer = new HashMap<String, Slicer>();
        List<SupplementalTable> suppTables = supplementalTableDAO.getByPlanId(planId);
        for (SupplementalTable suppTable : suppTables) {
            for (Slicer slicer : suppTable.getSlicers()) {
                dimCodeToSlicer.put(slicer.getDimensionCode(), slicer);
            }
        }
        return dimCodeToSlicer;
    }

    /**
     * Unites the measures of every schedule in the plan by name. This is the set of measures that
     * can hold values in the plan's value table.
     */
    private HashMap<String, UsedPlanMeasure> getMeasuresByNameMap(List<SupplementalTable> supplementalTables) {
        List<UsedPlanMeasure> measures = new ArrayList<UsedPlanMeasure>();
        for (SupplementalTable supplementalTable : supplementalTables) {
            measures.addAll(supplementalTable.getMeasures());
        }
        return toMeasuresByNameMap(measures);
    }

    private HashMap<String, List<SupplementalTable>> getMeasureNameToSupplementalTablesMap(Collection<SupplementalTable> supplementalTables) {
        HashMap<String, List<SupplementalTable>> measureNameToSupplementalTablesMap = new HashMap<String, List<SupplementalTable>>();
        for (SupplementalTable supplementalTable : supplementalTables) {
            for (UsedPlanMeasure measure : supplementalTable.getMeasures()) {
                String measureName = measure.getMeasureName();
                List<SupplementalTable> tables = measureNameToSupplementalTablesMap.get(measureName);
                if (tables == null) {
                    tables = new ArrayList<SupplementalTable>();
                    measureNameToSupplementalTablesMap.put(measureName, tables);
                }
                tables.add(supplementalTable);
            }
        }
        return measureNameToSupplementalTablesMap;
    }


    /**
     * Base check used by read and member-edit calls. The SecurityDTO comes from the per-token
     * cache, so only the first call for a token reaches the security helper.
     */
    private void checkAuthorization(SupplementalDataUserEnvironment userEnv) {
        SecurityDTO securityDTO = securityDTOCache.get(userEnv);
        if (!AuthorizationUtil.isUserAuthorized(securityDTO)) {
            throw new HCMFMWebServiceException("user not authorized for this service");
        }
    }

    private void checkAuthorizationAnalystOrAdmin(SupplementalDataUserEnvironment userEnv) {
        SecurityDTO securityDTO = securityDTOCache.get(userEnv);
        checkAuthorizationAnalystOrAdmin(securityDTO);
    }

    /**
     * Stricter check used for schedule management, dimension validation and member copying.
     */
    private void checkAuthorizationAnalystOrAdmin(SecurityDTO securityDTO) {
        if (!AuthorizationUtil.isUserAnalystOrAdmin(securityDTO)) {
            throw new HCMFMWebServiceException("user not authorized for this service");
        }
    }

    /**
     * Matches the code ignoring case against the loaded HCM hierarchy codes. The first call
     * triggers the load.
     */
    private void validateOrgHierarchy(String hierCode) {
        if (!hcmHierarchyCodes.isValidHierarchy(hierCode)) {
            throw new HCMFMWebServiceException("Invalid INTORG hierarchy code " + hierCode);
        }
    }


    /**
     * Parses "language" or "language-country" from the environment. For example, "en-US" gives
     * Locale("en", "US") and "fr" gives Locale("fr"). Any other number of parts, or no locale at
     * all, falls back to the JVM default.
     */
    private Locale getLocale(SupplementalDataUserEnvironment userEnv) {
        Locale locale = Locale.getDefault();
        if (!Utils.isNullOrEmpty(userEnv.getLocale())) {
            String[] s = userEnv.getLocale().split("-");
            if (s.length == 1) {
                locale = new Locale(s[0].trim());
            }
            if (s.length == 2) {
                locale = new Locale(s[0].trim(), s[1].trim());
            }
        }
        return locale;
    }

    /**
     * Hierarchy codes loaded on first use and kept until purge. Codes are stored upper-case and
     * lookups are upper-cased, so "intorg" and "INTORG" match the same code.
     */
    private static class HCMHierarchies implements CachePurgeListener {

        private HashSet<String> hierarchyCodes;

        public boolean isValidHierarchy(String hierCode) {
            if (hierarchyCodes == null) {
                hierarchyCodes = new HashSet<String>();
                try {
                    Map<String, HierarchyDTO> hierMap = HierarchyService.getHierarchies();
                    for (String code : hierMap.keySet()) {
                        hierarchyCodes.add(code.toUpperCase());
                    }
                } catch (HCMCoreException e) {
                    // On a load failure the set is reset to null, so the next call retries instead
                    // of answering from a half-filled set.
                    hierarchyCodes = null;
                    throw new HCMFMWebServiceException(e);
                }
            }
            return hierarchyCodes.contains(hierCode.toUpperCase());
        }

        public void purge() {
            hierarchyCodes = null;
        }
    }


    /**
     * Token-keyed cache of SecurityDTOs. It is registered with the global CacheManager so that a
     * purge clears it.
     */
    private static class SecurityDTOCache implements CachePurgeListener {

        private SecurityHelper securityHelper;

        public SecurityDTOCache(SecurityHelper securityHelper) {
            this.securityHelper = securityHelper;
            CacheManager.getCacheManager().addCachePurgeListener(this);
        }

        /**
         * Static, so every instance shares one cache of at most 250 tokens. Eviction beyond that
         * is left to ConcurrentLRUCache.
         */
        private static ConcurrentLRUCache<String, SecurityDTO> sdtoCache = new ConcurrentLRUCache<String, SecurityDTO>(250);


        public SecurityDTO get(SupplementalDataUserEnvironment userEnv) {
            // On a miss the DTO is fetched from the security helper and cached. Both lookup
            // failures are rethrown as service exceptions, and nothing is cached for them.
            SecurityDTO sdto = sdtoCache.get(userEnv.getUserToken());
            if (sdto == null) {
                try {
                    sdto = securityHelper.getSecurityDTO(userEnv.getUserToken());
                } catch (RemoteException e) {
                    throw new HCMFMWebServiceException(e);
                } catch (HCMCoreException e) {
                    throw new HCMFMWebServiceException(e);
                }
                sdtoCache.put(userEnv.getUserToken(), sdto);
            }
            return sdto;
        }

        public void purge() {
            sdtoCache.clear();
        }
    }

    /**
     * Token-keyed cache of user contexts, used only to run SAS code. It is shared statically and
     * purged like SecurityDTOCache.
     */
    private static class UserContextCache implements CachePurgeListener {

        private SecurityHelper securityHelper;

        public UserContextCache(SecurityHelper securityHelper) {
            this.securityHelper = securityHelper;
            CacheManager.getCacheManager().addCachePurgeListener(this);
        }

        private static ConcurrentLRUCache<String, UserContextInterface> ucCache = new ConcurrentLRUCache<String, UserContextInterface>(250);

        public UserContextInterface get(SupplementalDataUserEnvironment userEnv) {
            // A miss asks the security helper for the user context and stores the result. Lookup
            // errors surface as service exceptions.
            UserContextInterface userContext = ucCache.get(userEnv.getUserToken());
            if (userContext == null) {
                try {
                    userContext = securityHelper.getUserContext(userEnv.getUserToken());
                } catch (IllegalStateException e) {
                    throw new HCMFMWebServiceException(e);
                } catch (RemoteException e) {
                    throw new HCMFMWebServiceException(e);
                }
                ucCache.put(userEnv.getUserToken(), userContext);
            }
            return userContext;
        }

        public void purge() {
            ucCache.clear();
        }
    }

    /**
     * Checks a value against the measure's data type and returns the text to store. Null input,
     * values that fail validation and unknown types all return null after logging.
     */
    private String validateMeasureValue(UsedPlanMeasure measure, Object value) {
        if (value == null) {
            return null; // return to HCM as null
        }
        String retVal = null;
        switch (measure.getMeasureDataType()) {
            case 0:
                try {
                    // A numeric value is stored as its toString form once it parses as a double.
                    // For example, 42 is stored as "42" and "abc" becomes null.
                    Double.parseDouble(value.toString());
                    retVal = value.toString();
                } catch (NumberFormatException e) {
                    logger.error("SAS code returned invalid value " + value + "for measure " + measure);
                }
                break;
            case 1:
                // String values are cut to at most 128 characters. Here a non-String object would
                // fail the cast.
                String s = (String) value;
                retVal = s.substring(0, Math.min(s.length(), 128));
                break;
            case 2:
                try {
                    // Date and timestamp values must parse with the service's shared formats, and
                    // the original text is stored unchanged.
                    HCMFMService.DATE_FORMAT.parse((String) value);
                    retVal = (String) value;
                } catch (ParseException e) {
                    logger.error("SAS code returned invalid value " + value + "for measure " + measure);
                }
                break;

            case 3:
                try {
                    HCMFMService.TIMESTAMP_FORMAT.parse((String) value);
                    retVal = (String) value;
                } catch (ParseException e) {
                    logger.error("SAS code returned invalid value " + value + "for measure " + measure);
                }
                break;
            default:
                logger.error("measure " + measure + " has invalid data type");
        }
        return retVal;
    }
}
