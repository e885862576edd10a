/*
 * Base class for stateless session beans that gives subclasses shared data factories and mills,
 * role-based authorization checks, and small helpers for option defaults, timestamps, locale lists
 * and EJB lookups. Every authorize method funnels into the five-argument throwIfNotAuthorized,
 * which asks SecurityUtil whether the caller is allowed the requested capability bits under a list
 * of allowed roles. On failure that method logs a detailed message naming the caller's roles and
 * the expected roles, then throws an ODCSRuntimeException with a shorter text. The factories and
 * mills are static, fetched once through getInstance when the class is initialized, so every bean
 * instance uses the same objects.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.DimensionPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.ExchangeRateDTOMill;
import com.ralnoro.solutions.odcs.data.FactDTOMill;
import com.ralnoro.solutions.odcs.data.FactFactory;
import com.ralnoro.solutions.odcs.data.FactSetDimTypeFactory;
import com.ralnoro.solutions.odcs.data.FactSetFactory;
import com.ralnoro.solutions.odcs.data.FactSetMill;
import com.ralnoro.solutions.odcs.data.FactSetNLSFactory;
import com.ralnoro.solutions.odcs.data.FormulaTargetMill;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMemberFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMemberFactory;
import com.ralnoro.solutions.odcs.data.HierarchyPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.HierarchyTreeFactory;
import com.ralnoro.solutions.odcs.data.PRateDTOMill;
import com.ralnoro.solutions.odcs.data.PRateFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupLookthruFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupPrecedenceFactory;
import com.ralnoro.solutions.odcs.data.PRateSetDimTypeFactory;
import com.ralnoro.solutions.odcs.data.PRateSetFactory;
import com.ralnoro.solutions.odcs.data.PRateSetMill;
import com.ralnoro.solutions.odcs.data.PRateSetNLSFactory;
import com.ralnoro.solutions.odcs.data.VCubeFactSetFactory;
import com.ralnoro.solutions.odcs.data.VCubeFactory;
import com.ralnoro.solutions.odcs.data.VCubeHierarchyFactory;
import com.ralnoro.solutions.odcs.data.VCubeNLSFactory;
import com.ralnoro.solutions.odcs.data.VCubePRateGroupFactory;
import com.ralnoro.solutions.odcs.data.VCubePropertyValueFactory;
import com.ralnoro.solutions.odcs.data.VCubePropertyValueMill;
import com.ralnoro.solutions.odcs.data.VCubeXRateGroupFactory;
import com.ralnoro.solutions.odcs.data.XRateFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupLookthruFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupMill;
import com.ralnoro.solutions.odcs.data.XRateGroupPrecedenceFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupTargetCurrencyFactory;
import com.ralnoro.solutions.odcs.data.XRateSetDimTypeFactory;
import com.ralnoro.solutions.odcs.data.XRateSetFactory;
import com.ralnoro.solutions.odcs.data.XRateSetMill;
import com.ralnoro.solutions.odcs.data.XRateSetNLSFactory;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.util.ObjectUtil;

import org.apache.log4j.Logger;

public
class AbstractStatelessSessionBean
        extends com.ralnoro.solutions.j2ee.ejb.BaseSessionBean {
    /**
     * These fields are set in declaration order during class initialization; if any getInstance
     * call throws, initialization fails and neither this class nor its subclasses can be used.
     */
    protected static final FactFactory factFactory = FactFactory.getInstance ();
    protected static final FactDTOMill factDTOMill = FactDTOMill.getInstance ();
    protected static final FactSetFactory factSetFactory = FactSetFactory.getInstance ();
    protected static final FactSetNLSFactory factSetNLSFactory = FactSetNLSFactory.getInstance ();
    protected static final FactSetDimTypeFactory factSetDimTypeFactory = FactSetDimTypeFactory.getInstance ();
    protected static final FactSetMill factSetDTOMill = FactSetMill.getInstance ();
    protected static final DimensionPropertyValueFactory dpvFactory = DimensionPropertyValueFactory.getInstance ();
    protected static final HierarchyPropertyValueFactory hpvFactory = HierarchyPropertyValueFactory.getInstance ();
    protected static final HierarchyDefaultMemberFactory dfltMbrFactory = HierarchyDefaultMemberFactory.getInstance ();
    protected static final HierarchyMemberFactory hierMbrFactory = HierarchyMemberFactory.getInstance ();
    protected static final HierarchyTreeFactory hierTreeFactory = HierarchyTreeFactory.getInstance ();
    protected static final PRateFactory prateFactory = PRateFactory.getInstance ();
    protected static final PRateDTOMill prateDTOMill = PRateDTOMill.getInstance ();
    protected static final PRateSetFactory prateSetFactory = PRateSetFactory.getInstance ();
    protected static final PRateSetNLSFactory prateSetNLSFactory = PRateSetNLSFactory.getInstance ();
    protected static final PRateSetMill prateSetDTOMill = PRateSetMill.getInstance ();
    protected static final PRateSetDimTypeFactory prateSetDimTypeFactory = PRateSetDimTypeFactory.getInstance ();
    protected static final PRateGroupFactory prateGroupFactory = PRateGroupFactory.getInstance ();
    protected static final PRateGroupPrecedenceFactory prateGroupPrecedenceFactory =
            PRateGroupPrecedenceFactory.getInstance ();
    protected static final PRateGroupLookthruFactory prateGroupLookthruFactory =
            PRateGroupLookthruFactory.getInstance ();
    protected static final VCubeFactory vcubeFactory = VCubeFactory.getInstance ();
    protected static final VCubeNLSFactory vcubeNLSFactory = VCubeNLSFactory.getInstance ();
    protected static final QueryCubeFactory queryCubeFactory = QueryCubeFactory.getInstance ();
    protected static final VCubeFactSetFactory vcubeFactSetFactory = VCubeFactSetFactory.getInstance ();
    protected static final VCubeHierarchyFactory vcubeHierFactory = VCubeHierarchyFactory.getInstance ();
    protected static final VCubeXRateGroupFactory vcubeXRateGroupFactory = VCubeXRateGroupFactory.getInstance ();
    protected static final VCubePRateGroupFactory vcubePRateGroupFactory = VCubePRateGroupFactory.getInstance ();
    protected static final VCubePropertyValueFactory vcpvFactory = VCubePropertyValueFactory.getInstance ();
    protected static final VCubePropertyValueMill vcpvDTOMill = VCubePropertyValueMill.getInstance ();
    protected static final XRateFactory xrateFactory = XRateFactory.getInstance ();
    protected static final ExchangeRateDTOMill xrateDTOMill = ExchangeRateDTOMill.getInstance ();
    protected static final XRateSetFactory xrateSetFactory = XRateSetFactory.getInstance ();
    protected static final XRateSetNLSFactory xrateSetNLSFactory = XRateSetNLSFactory.getInstance ();
    protected static final XRateSetMill xrateSetDTOMill = XRateSetMill.getInstance ();
    protected static final XRateSetDimTypeFactory xrateSetDimTypeFactory = XRateSetDimTypeFactory.getInstance ();
    protected static final XRateGroupFactory xrateGroupFactory = XRateGroupFactory.getInstance ();
    protected static final XRateGroupMill xrateGroupDTOMill = XRateGroupMill.getInstance ();
    protected static final XRateGroupPrecedenceFactory xrateGroupPrecedenceFactory =
            XRateGroupPrecedenceFactory.getInstance ();
    protected static final XRateGroupLookthruFactory xrateGroupLookthruFactory =
            XRateGroupLookthruFactory.getInstance ();
    protected static final XRateGroupTargetCurrencyFactory xrateGroupTgtCurrencyFactory =
            XRateGroupTargetCurrencyFactory.getInstance ();
    protected static final com.ralnoro.solutions.odcs.data.FormulaTargetFactory formulaTargetFactory =
            com.ralnoro.solutions.odcs.data.FormulaTargetFactory.getInstance ();
    protected static final com.ralnoro.solutions.formula.persistence.FormulaDefinitionFactory formulaDefinitionFactory =
            com.ralnoro.solutions.formula.persistence.FormulaDefinitionFactory.getInstance ();
    protected static final FormulaTargetMill formulaTargetDTOMill = FormulaTargetMill.getInstance ();
    /**
     * Used only to record the detailed authorization failure message.
     */
    private static final Logger logger = Logger.getLogger (AbstractStatelessSessionBean.class);
    /**
     * Applied by every check that does not supply its own role list; being private, subclasses
     * that need other roles pass FACT_ROLES, VCUBE_ROLES or their own array to the overloads that
     * take an allowed argument.
     */
    private static final int[] DEFAULT_ROLES = new int[]{9, 2};
    protected static final int[] FACT_ROLES = new int[]{2, 11, 6};
    protected static final int[] VCUBE_ROLES = new int[]{9, 2, 11};
    /**
     * Holds the single LocaleID 0; getRateGroupLocaleIds returns this very array, not a copy, when
     * no locale ids are given, and appends its element otherwise.
     */
    private static final com.ralnoro.solutions.odcs.client.model.LocaleID[] zero = {
        new com.ralnoro.solutions.odcs.client.model.LocaleID (0)};

    // capability bits: 1 = create, 4 = update, 8 = delete
    protected void authorizeCreate(com.ralnoro.solutions.security.dto.SecurityDTO securityDTO, String resource) {
        // Checks the create bit against DEFAULT_ROLES.
        throwIfNotAuthorized (securityDTO, resource, null, 1);
    }

    protected void authorizeCreateUpdate(com.ralnoro.solutions.security.dto.SecurityDTO securityDTO, String resource) {
        // Mask 5 is the create bit 1 plus the update bit 4, requested in a single check.
        throwIfNotAuthorized (securityDTO, resource, null, 5);
    }

    protected void authorizeCreateUpdateDelete(com.ralnoro.solutions.security.dto.SecurityDTO securityDTO, String resource) {
        // Mask 13 is 1 + 4 + 8, so create, update and delete are requested together.
        throwIfNotAuthorized (securityDTO, resource, null, 13);
    }

    protected void authorizeUpdate(com.ralnoro.solutions.security.dto.SecurityDTO securityDTO, String resource) {
        // Checks the update bit against DEFAULT_ROLES.
        throwIfNotAuthorized (securityDTO, resource, null, 4);
    }

    protected void authorizeDelete(com.ralnoro.solutions.security.dto.SecurityDTO securityDTO, String resource) {
        // Checks the delete bit against DEFAULT_ROLES.
        throwIfNotAuthorized (securityDTO, resource, null, 8);
    }

    /**
     * Same as the two-argument form but checks against the caller's role list, for example
     * FACT_ROLES, instead of DEFAULT_ROLES.
     */
    protected void authorizeCreate(com.ralnoro.solutions.security.dto.SecurityDTO securityDTO, String resource,
                                   int[] allowed) {
        throwIfNotAuthorized (securityDTO, resource, null, 1, allowed);
    }

    /**
     * Update check against an explicit allowed-role list.
     */
    protected void authorizeUpdate(com.ralnoro.solutions.security.dto.SecurityDTO securityDTO, String resource,
                                   int[] allowed) {
        throwIfNotAuthorized (securityDTO, resource, null, 4, allowed);
    }

    /**
     * Delete check against an explicit allowed-role list.
     */
    protected void authorizeDelete(com.ralnoro.solutions.security.dto.SecurityDTO securityDTO, String resource,
                                   int[] allowed) {
        throwIfNotAuthorized (securityDTO, resource, null, 8, allowed);
    }

    /**
     * Accepts a resource id, but like resource it has no effect on the outcome; only capabilities
     * and the default roles matter.
     */
    protected void throwIfNotAuthorized(com.ralnoro.solutions.security.dto.SecurityDTO securityDTO, String resource,
                                        String resId, int capabilities) {
        // Delegates with DEFAULT_ROLES as the allowed list.
        throwIfNotAuthorized (securityDTO, resource, resId, capabilities,
                              com.ralnoro.solutions.odcs.ejb.AbstractStatelessSessionBean.DEFAULT_ROLES);
    }

    /**
     * Returns normally when authorized and otherwise throws; it never returns a result, so callers
     * simply call it before doing the guarded work.
     */
    protected void throwIfNotAuthorized(com.ralnoro.solutions.security.dto.SecurityDTO securityDTO, String resource,
                                        String resId, int capabilities, int[] allowed) {
        // authorization is checked by role only; resource and resId are not passed on
        if (! com.ralnoro.solutions.odcs.util.SecurityUtil.getInstance ().isAuthorized (securityDTO, null, null,
                capabilities, allowed)) {
            // The message is built only on failure, giving a logged line such as: authorization
            // failed for user "u" with roles: ["A", "B"], expected one of: ["C"].
            StringBuffer msg = new StringBuffer ("authorization failed for user \"");
            msg.append (securityDTO.getUserName ());
            msg.append ("\" with roles: [");
            // Role numbers are turned into names here; a lookup failure during this step replaces
            // the authorization exception with one wrapping the ClientException.
            toString (msg, securityDTO.getRoles ());
            msg.append ("], expected one of: [");
            toString (msg, allowed);
            msg.append ("]");
            // Role details go only to the server log at info level, while the exception text below
            // carries just the user name.
            logger.info (msg.toString ());
            // The thrown message points the client to the server logs instead of listing roles.
            throw new com.ralnoro.solutions.odcs.client.ODCSRuntimeException ("authorization failed for user \"" +
                    securityDTO.getUserName () + "\" (see the server logs for more information)");
        }
    }

    /**
     * Appends the names of the given roles as a comma-separated list of quoted names; an empty
     * array appends nothing, and a null array throws NullPointerException at roles.length.
     */
    private void toString(StringBuffer buffer, int[] roles) {
        try {
            for (int i = 0; i < roles.length; ++ i) {
                // The first name gets only an opening quote, and each later one is preceded by a
                // comma and space, so two roles give "A", "B" with no trailing separator.
                buffer.append (i == 0 ? "\"" : ", \"");
                buffer.append (com.ralnoro.solutions.security.client.RoleDistiller.getRoleName (roles[i])).
                        append ("\"");
            }
        } catch (com.ralnoro.solutions.security.client.ClientException clientEx) {
            // Unchecked wrapping lets callers of the authorization methods avoid declaring the
            // security client's checked exception.
            throw new com.ralnoro.solutions.odcs.client.ODCSRuntimeException (clientEx);
        }
    }

    protected final boolean returnDTOs(CreateOptions options) {
        // Null options default to returning DTOs; otherwise the options decide.
        return options == null || options.returnDTOs ();
    }

    protected final java.sql.Timestamp getTimestamp(long val) {
        // Zero means no time was given and is replaced by the transaction's current timestamp; any
        // other value is taken as milliseconds since the epoch, so 1000 becomes one second after
        // it.
        return val == 0 ? com.ralnoro.solutions.data.transaction.Now.getTimestamp () : new java.sql.Timestamp (val);
    }

    protected final java.sql.Timestamp getTimestamp(java.sql.Timestamp val) {
        // Null is replaced by the transaction's current timestamp; a given value is returned as
        // the same object.
        return val == null ? com.ralnoro.solutions.data.transaction.Now.getTimestamp () : val;
    }

    protected final boolean isPurge(DeleteOptions options) {
        // Null options mean no purge.
        return options == null ? false : options.isPurge ();
    }

    /**
     * Returns the locator's locale ids followed by LocaleID 0: ids [a, b] give [a, b, 0], an empty
     * array gives [0], and a null locator or null ids give the shared zero array.
     */
    protected com.ralnoro.solutions.odcs.client.model.LocaleID[] getRateGroupLocaleIds(Locator locator) {
        com.ralnoro.solutions.odcs.client.model.LocaleID[] localeIds;
        // The assignment inside the condition reads getLocaleIds only once and only when the
        // locator is not null.
        if (locator != null && ((localeIds = locator.getLocaleIds ()) != null)) {
            com.ralnoro.solutions.odcs.client.model.LocaleID[] ids =
                    new com.ralnoro.solutions.odcs.client.model.LocaleID[1 + localeIds.length];
            // A new array is filled so the locator's own array is left unchanged, and the caller's
            // order is kept ahead of locale 0.
            System.arraycopy (localeIds, 0, ids, 0, localeIds.length);
            // Locale 0 goes last, after every requested locale.
            ids[localeIds.length] = zero[0];
            return ids;
        } else {
            return com.ralnoro.solutions.odcs.ejb.AbstractStatelessSessionBean.zero;
        }
    }

    /**
     * Looks up jndiName in a new InitialContext, narrows the result to cls, then calls its create
     * method reflectively through ObjectUtil.invoke and returns what create returns.
     */
    protected final Object getEJBLocalObject(String jndiName, Class cls) {
        try {
            return ObjectUtil.invoke (
                    "create", javax.rmi.PortableRemoteObject.narrow (
                    new javax.naming.InitialContext ().lookup (jndiName), cls));
        } catch (javax.naming.NamingException ex) {
            // Only naming failures are wrapped here; a ClassCastException from narrow or failures
            // raised inside ObjectUtil.invoke reach the caller as they are.
            throw new com.ralnoro.solutions.odcs.client.ODCSRuntimeException (ex);
        }
    }
}
