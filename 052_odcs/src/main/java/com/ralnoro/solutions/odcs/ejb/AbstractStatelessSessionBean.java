/*
 * Gives stateless session beans a shared base: static handles to the persistence factories and DTO
 * mills, role-based authorization checks, readers for create and delete options and timestamps
 * that accept null, and a JNDI helper that obtains an EJB through its home. The authorizeCreate,
 * authorizeUpdate and authorizeDelete helpers all funnel into the five-argument
 * throwIfNotAuthorized. That method asks SecurityUtil for a verdict and, on refusal, logs the
 * user's roles against the approved ones before throwing ODCSEJBException. The singletons are
 * fetched once, when the class is initialized, and are shared by every bean instance and subclass.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.formula.persistence.FormulaDefinitionFactory;
import com.ralnoro.solutions.j2ee.ejb.BaseSessionBean;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.data.DimensionDTOMill;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionNLSFactory;
import com.ralnoro.solutions.odcs.data.DimensionPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypeDTOMill;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypeNLSFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypePropertyValueFactory;
import com.ralnoro.solutions.odcs.data.ExchangeRateDTOMill;
import com.ralnoro.solutions.odcs.data.ExchangeRateGroupDTOMill;
import com.ralnoro.solutions.odcs.data.ExchangeRateSetDTOMill;
import com.ralnoro.solutions.odcs.data.FactDTOMill;
import com.ralnoro.solutions.odcs.data.FactFactory;
import com.ralnoro.solutions.odcs.data.FactSetDTOMill;
import com.ralnoro.solutions.odcs.data.FactSetDimTypeFactory;
import com.ralnoro.solutions.odcs.data.FactSetFactory;
import com.ralnoro.solutions.odcs.data.FactSetNLSFactory;
import com.ralnoro.solutions.odcs.data.FormulaTargetDTOMill;
import com.ralnoro.solutions.odcs.data.FormulaTargetFactory;
import com.ralnoro.solutions.odcs.data.HierarchyDTOMill;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMemberFactory;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMemberDTOMill;
import com.ralnoro.solutions.odcs.data.HierarchyMemberFactory;
import com.ralnoro.solutions.odcs.data.HierarchyNLSFactory;
import com.ralnoro.solutions.odcs.data.HierarchyPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.HierarchyTreeFactory;
import com.ralnoro.solutions.odcs.data.LocaleFactory;
import com.ralnoro.solutions.odcs.data.MemberDTOMill;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.MemberNLSFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.PRateDTOMill;
import com.ralnoro.solutions.odcs.data.PRateFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupDTOMill;
import com.ralnoro.solutions.odcs.data.PRateGroupFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupLookthruFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupNLSFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupPrecedenceFactory;
import com.ralnoro.solutions.odcs.data.PRateSetDTOMill;
import com.ralnoro.solutions.odcs.data.PRateSetDimTypeFactory;
import com.ralnoro.solutions.odcs.data.PRateSetFactory;
import com.ralnoro.solutions.odcs.data.PRateSetNLSFactory;
import com.ralnoro.solutions.odcs.data.PropertyDTOMill;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.odcs.data.PropertyNLSFactory;
import com.ralnoro.solutions.odcs.data.VCubeDTOMill;
import com.ralnoro.solutions.odcs.data.VCubeFactSetFactory;
import com.ralnoro.solutions.odcs.data.VCubeFactory;
import com.ralnoro.solutions.odcs.data.VCubeHierarchyFactory;
import com.ralnoro.solutions.odcs.data.VCubeNLSFactory;
import com.ralnoro.solutions.odcs.data.VCubePRateGroupFactory;
import com.ralnoro.solutions.odcs.data.VCubePropertyValueDTOMill;
import com.ralnoro.solutions.odcs.data.VCubePropertyValueFactory;
import com.ralnoro.solutions.odcs.data.VCubeXRateGroupFactory;
import com.ralnoro.solutions.odcs.data.XRateFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupLookthruFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupNLSFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupPrecedenceFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupTargetCurrencyFactory;
import com.ralnoro.solutions.odcs.data.XRateSetDimTypeFactory;
import com.ralnoro.solutions.odcs.data.XRateSetFactory;
import com.ralnoro.solutions.odcs.data.XRateSetNLSFactory;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.util.SecurityUtil;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.solutions.security.client.RoleDistiller;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.apache.log4j.Logger;

/**
 * A starting point for session beans that access the persistence factories
 */
public class AbstractStatelessSessionBean extends BaseSessionBean {

	/* static singleton instances of the persistence factories */
	protected static final DimensionTypeFactory dtFactory = DimensionTypeFactory.getInstance();
	/**
	 * Each getInstance call in this block runs once, during class initialization, so all bean
	 * instances loaded by the same class loader reuse the same objects. An exception thrown by any
	 * of these calls would stop the class from initializing at all.
	 */
	protected static final DimensionTypeNLSFactory dtNLSFactory = DimensionTypeNLSFactory.getInstance();
	protected static final DimensionTypeDTOMill dtDTOMill = DimensionTypeDTOMill.getInstance();
	protected static final DimensionTypePropertyValueFactory dtpvFactory = DimensionTypePropertyValueFactory.getInstance();
	protected static final DimensionFactory dimFactory = DimensionFactory.getInstance();
	protected static final DimensionNLSFactory dimNLSFactory = DimensionNLSFactory.getInstance();
	protected static final DimensionDTOMill dimDTOMill = DimensionDTOMill.getInstance();
	protected static final FactFactory factFactory = FactFactory.getInstance();
	protected static final FactDTOMill factDTOMill = FactDTOMill.getInstance();
	protected static final FactSetFactory factSetFactory = FactSetFactory.getInstance();
	protected static final FactSetNLSFactory factSetNLSFactory = FactSetNLSFactory.getInstance();
	protected static final FactSetDimTypeFactory factSetDimTypeFactory = FactSetDimTypeFactory.getInstance();
	protected static final FactSetDTOMill factSetDTOMill = FactSetDTOMill.getInstance();
	protected static final DimensionPropertyValueFactory dpvFactory = DimensionPropertyValueFactory.getInstance();
	protected static final HierarchyFactory hierFactory = HierarchyFactory.getInstance();
	protected static final HierarchyNLSFactory hierNLSFactory = HierarchyNLSFactory.getInstance();
	protected static final HierarchyDTOMill hierDTOMill = HierarchyDTOMill.getInstance();
	protected static final HierarchyMemberDTOMill hierMbrDTOMill = HierarchyMemberDTOMill.getInstance();
	protected static final HierarchyPropertyValueFactory hpvFactory = HierarchyPropertyValueFactory.getInstance();
	protected static final HierarchyDefaultMemberFactory dfltMbrFactory = HierarchyDefaultMemberFactory.getInstance();
	protected static final HierarchyMemberFactory hierMbrFactory = HierarchyMemberFactory.getInstance();
	protected static final HierarchyTreeFactory hierTreeFactory = HierarchyTreeFactory.getInstance();
	protected static final MemberFactory mbrFactory = MemberFactory.getInstance();
	protected static final MemberNLSFactory mbrNLSFactory = MemberNLSFactory.getInstance();
	protected static final MemberDTOMill mbrDTOMill = MemberDTOMill.getInstance();
	protected static final MemberPropertyValueFactory mpvFactory = MemberPropertyValueFactory.getInstance();
	protected static final LocaleFactory localeFactory = LocaleFactory.getInstance();
	protected static final PRateFactory prateFactory = PRateFactory.getInstance();
	protected static final PRateDTOMill prateDTOMill = PRateDTOMill.getInstance();
	protected static final PRateSetFactory prateSetFactory = PRateSetFactory.getInstance();
	protected static final PRateSetNLSFactory prateSetNLSFactory = PRateSetNLSFactory.getInstance();
	protected static final PRateSetDTOMill prateSetDTOMill = PRateSetDTOMill.getInstance();
	protected static final PRateSetDimTypeFactory prateSetDimTypeFactory = PRateSetDimTypeFactory.getInstance();
	protected static final PRateGroupFactory prateGroupFactory = PRateGroupFactory.getInstance();
	protected static final PRateGroupNLSFactory prateGroupNLSFactory = PRateGroupNLSFactory.getInstance();
	protected static final PRateGroupDTOMill prateGroupDTOMill = PRateGroupDTOMill.getInstance();
	protected static final PRateGroupPrecedenceFactory prateGroupPrecedenceFactory = PRateGroupPrecedenceFactory.getInstance();
	protected static final PRateGroupLookthruFactory prateGroupLookthruFactory = PRateGroupLookthruFactory.getInstance();
    protected static final PropertyFactory propFactory = PropertyFactory.getInstance();
    protected static final PropertyNLSFactory propNLSFactory = PropertyNLSFactory.getInstance();
    protected static final PropertyDTOMill propDTOMill = PropertyDTOMill.getInstance();
	protected static final VCubeFactory vcubeFactory = VCubeFactory.getInstance();
	protected static final VCubeNLSFactory vcubeNLSFactory = VCubeNLSFactory.getInstance();
	protected static final QueryCubeFactory queryCubeFactory = QueryCubeFactory.getInstance();
	protected static final VCubeDTOMill vcubeDTOMill = VCubeDTOMill.getInstance();
	protected static final VCubeFactSetFactory vcubeFactSetFactory = VCubeFactSetFactory.getInstance();
	protected static final VCubeHierarchyFactory vcubeHierFactory = VCubeHierarchyFactory.getInstance();
	protected static final VCubeXRateGroupFactory vcubeXRateGroupFactory = VCubeXRateGroupFactory.getInstance();
	protected static final VCubePRateGroupFactory vcubePRateGroupFactory = VCubePRateGroupFactory.getInstance();
	protected static final VCubePropertyValueFactory vcpvFactory = VCubePropertyValueFactory.getInstance();
	protected static final VCubePropertyValueDTOMill vcpvDTOMill = VCubePropertyValueDTOMill.getInstance();
	protected static final XRateFactory xrateFactory = XRateFactory.getInstance();
	protected static final ExchangeRateDTOMill xrateDTOMill = ExchangeRateDTOMill.getInstance();
	protected static final XRateSetFactory xrateSetFactory = XRateSetFactory.getInstance();
	protected static final XRateSetNLSFactory xrateSetNLSFactory = XRateSetNLSFactory.getInstance();
	protected static final ExchangeRateSetDTOMill xrateSetDTOMill = ExchangeRateSetDTOMill.getInstance();
	protected static final XRateSetDimTypeFactory xrateSetDimTypeFactory = XRateSetDimTypeFactory.getInstance();
	protected static final XRateGroupFactory xrateGroupFactory = XRateGroupFactory.getInstance();
	protected static final XRateGroupNLSFactory xrateGroupNLSFactory = XRateGroupNLSFactory.getInstance();
	protected static final ExchangeRateGroupDTOMill xrateGroupDTOMill = ExchangeRateGroupDTOMill.getInstance();
	protected static final XRateGroupPrecedenceFactory xrateGroupPrecedenceFactory = XRateGroupPrecedenceFactory.getInstance();
	protected static final XRateGroupLookthruFactory xrateGroupLookthruFactory = XRateGroupLookthruFactory.getInstance();
	protected static final XRateGroupTargetCurrencyFactory xrateGroupTgtCurrencyFactory = XRateGroupTargetCurrencyFactory.getInstance();
    protected static final FormulaTargetFactory formulaTargetFactory = FormulaTargetFactory.getInstance();
    protected static final FormulaDefinitionFactory formulaDefinitionFactory = FormulaDefinitionFactory.getInstance();
    protected static final FormulaTargetDTOMill formulaTargetDTOMill = FormulaTargetDTOMill.getInstance();

	/* cached class of this bean, resolved lazily for the logger */
	static Class sessionBeanClass;

	/* the log4j Logging category associated with this class */
	private static final Logger logger = Logger.getLogger(sessionBeanClass == null ? (sessionBeanClass = classForName("com.ralnoro.solutions.odcs.ejb.AbstractStatelessSessionBean")) : sessionBeanClass);
	
	/** roles approved when no other roles are given */
	private final static int[] DEFAULT_ROLES = new int[] { 9, 2};
	
    /** roles which have privileges to perform fact operations */
    protected final static int[] FACT_ROLES = new int[] { 2, 11, 6};
    
    /** roles which have privileges for VCube operations */
    protected final static int[] VCUBE_ROLES = new int[] { 9, 2, 11};

	/* action ids: 1 = create, 4 = update, 8 = delete */
	protected void authorizeCreate(SecurityDTO securityDTO, String code) {
		// Approves against DEFAULT_ROLES and passes null as the second object, so the code is the
		// only object handed to the security check.
		throwIfNotAuthorized(securityDTO, code, null, 1);
	}
	
	protected void authorizeUpdate(SecurityDTO securityDTO, String code) {
		// Same path as the create check but with the update action id, still approved against
		// DEFAULT_ROLES.
		throwIfNotAuthorized(securityDTO, code, null, 4);
	}
	
	protected void authorizeDelete(SecurityDTO securityDTO, String code) {
		// Same path again with the delete action id and DEFAULT_ROLES.
		throwIfNotAuthorized(securityDTO, code, null, 8);
	}
    
    protected void authorizeCreate(SecurityDTO securityDTO, String code, int[] approvedRoles) {
        // The caller supplies the approved role set instead of the defaults, such as FACT_ROLES or
        // VCUBE_ROLES; the second object is still null.
        throwIfNotAuthorized(securityDTO, code, null, 1, approvedRoles);
    }
    
    protected void authorizeUpdate(SecurityDTO securityDTO, String code, int[] approvedRoles) {
        // Update check against a caller-supplied role set.
        throwIfNotAuthorized(securityDTO, code, null, 4, approvedRoles);
    }
    
    protected void authorizeDelete(SecurityDTO securityDTO, String code, int[] approvedRoles) {
        // Delete check against a caller-supplied role set.
        throwIfNotAuthorized(securityDTO, code, null, 8, approvedRoles);
    }	
	
	/**
	 * Authorize the currently logged in user for a specific action (create, update, delete)
	 * against the default roles; the object and context arguments are passed on to
	 * the security check.
	 */
	protected void throwIfNotAuthorized(SecurityDTO securityDTO, String object, String object2, int actionId) {
        // Delegates with DEFAULT_ROLES, so the two roles listed there become the approved set
        // whenever a caller gives none.
        throwIfNotAuthorized(securityDTO, object, object2, actionId, DEFAULT_ROLES);
	}
    
    protected void throwIfNotAuthorized(SecurityDTO securityDTO, String object, String object2, int actionId, int[] approvedRoles) {
        // The verdict comes wholly from SecurityUtil. This method only turns a false result into
        // an exception and returns without effect on true.
        if(!SecurityUtil.getInstance().isAuthorized(securityDTO, object, object2, actionId, approvedRoles)) {
            // The detailed message is built for the server log only. It reads the user name and
            // roles from securityDTO, so that object is dereferenced on this path.
            StringBuffer buffer = new StringBuffer("authorization failed for user \"").append(securityDTO.getUserName());
            buffer.append("\" with roles: [");
            // Role ids are rendered as names by the helper below. For example, approved roles {9,
            // 2} appear as their two looked-up names, each quoted and separated by a comma and a
            // space.
            toString(buffer, securityDTO.getRoles());
            buffer.append("], expected one of: [");
            toString(buffer, approvedRoles);
            buffer.append("]");
            // The role details go to the log at info level and are not put into the exception, so
            // they stay on the server side.
            logger.info(buffer.toString());
            // The message that reaches the caller names only the user and points to the server
            // logs, leaving out both role lists.
            throw new ODCSEJBException(
                new StringBuffer()
                    .append("authorization failed for user \"")
                    .append(securityDTO.getUserName()).append("\" (see the server logs for more information)")
                    .toString());
        }        
    }
    
    /**
     * Appends each id's role name in quotes, and only entries after the first get a leading comma,
     * so a two-element array yields "A", "B". An empty array appends nothing, which leaves the
     * brackets empty in the log line.
     */
    private void toString(StringBuffer buffer, int[] nums) {
        try {
            for(int i=0;i<nums.length;i++) {
                buffer.append((i==0) ? "\"" : ", \"");
                // Each id is resolved through RoleDistiller, so an id it cannot resolve ends the
                // whole message build.
                buffer.append(RoleDistiller.getRoleName(nums[i])).append("\"");
            }
        } catch (ClientException e) {
            // A role lookup failure is rethrown as ODCSEJBException. In that case it replaces the
            // authorization failure that was about to be raised, and the detailed log line is
            // never written.
            throw new ODCSEJBException(e);
        }
    }
	
	/**
	 * returns <code>true</code> if (a) <code>options</code> is <code>null</code>, or
	 * (b) <code>options.returnDTOs</code> returns <code>true</code>
	 */
	protected final boolean returnDTOs(CreateOptions options) {
		// A missing options object means the caller wants DTOs back, so null maps to true.
		return ((options == null) ? true : options.returnDTOs());
	}

	protected final Timestamp getTimestamp(Timestamp timestamp) {
		// A null timestamp is replaced by the current one from Now, and a supplied value is
		// returned as is. Callers can therefore pass an optional timestamp straight through.
		return (timestamp == null) ? Now.getTimestamp() : timestamp;
	}
	
	protected final boolean isPurge(DeleteOptions options) {
		// Null options mean no purge, which is the opposite default from returnDTOs.
		return (options == null) ? false : options.isPurge();
	}
		
    protected final Object getEJBLocalObject(String jndiName, Class homeClass) {
        try {
            // Looks up the home under jndiName with a fresh InitialContext on every call and
            // narrows it to homeClass. ObjectUtil is then given the name create and the home to
            // invoke it on. The result is returned as a plain Object, so callers cast it to the
            // interface they expect.
            return ObjectUtil.invoke("create", PortableRemoteObject.narrow(new InitialContext().lookup(jndiName), homeClass));
        } catch (NamingException e) {
            // Naming failures are wrapped in the unchecked ODCSRuntimeException, so callers need
            // no throws clause for the lookup.
            throw new ODCSRuntimeException(e);
        }
    }
    
    /**
     * resolves a class by name; used to initialize static class variables
     */
    static Class classForName(String fqName) {
        try {
            // Used by the logger initializer above, which stores the resolved class in
            // sessionBeanClass when that field is still null.
            return Class.forName(fqName);
        } catch(ClassNotFoundException e) {
            // A missing class becomes a NoClassDefFoundError that carries only the original
            // message. During static initialization the failure therefore surfaces as an Error and
            // not as a checked exception.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
    
}
