/*
 * Exposes hierarchy, member, property, cube-query and exchange-rate lookups as session bean
 * operations for SOAP clients. Each public method turns wire-level ints and SOAPLocator values
 * into the internal ID and Locator types, then delegates to static helper classes. Most methods
 * share one shape: take a start time when debug logging is on, convert the locator, call the
 * helpers, and log the elapsed milliseconds. They wrap checked SQL or not-found failures in
 * SOAPException, and log and rethrow runtime exceptions. The bean keeps no per-instance state. The
 * only shared state is the static logger and the constant tables that turn member-id property
 * values into member codes.
 */
package com.ralnoro.solutions.odcs;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSEJBStatusInterface;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionMemberCodeSet;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.QualifiedMemberID;
import com.ralnoro.solutions.odcs.client.model.SOAPLocator;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.soap.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberDTOSet;
import com.ralnoro.solutions.odcs.client.soap.HierarchyInfo;
import com.ralnoro.solutions.odcs.client.soap.MemberDTO;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.soap.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.data.beans.ChildParent;
import com.ralnoro.solutions.odcs.data.beans.Dimension;
import com.ralnoro.solutions.odcs.data.beans.DimensionType;
import com.ralnoro.solutions.odcs.data.beans.Member;
import com.ralnoro.solutions.odcs.data.beans.MemberNLS;
import com.ralnoro.solutions.odcs.data.beans.Property;
import com.ralnoro.solutions.odcs.metadata.ChildParentHelper;
import com.ralnoro.solutions.odcs.metadata.DimensionHelper;
import com.ralnoro.solutions.odcs.metadata.DimensionTypeHelper;
import com.ralnoro.solutions.odcs.metadata.ExchangeRateCube;
import com.ralnoro.solutions.odcs.metadata.ExchangeRateTypeHelper;
import com.ralnoro.solutions.odcs.metadata.HierarchyHelper;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.metadata.MemberPropertyValueHelper;
import com.ralnoro.solutions.odcs.metadata.PropertyHelper;
import com.ralnoro.solutions.odcs.metadata.RateUtil;
import com.ralnoro.solutions.odcs.metadata.VCubesHelper;
import com.ralnoro.solutions.odcs.query.fms.MultiCurrencyQueryHelper;
import com.ralnoro.solutions.odcs.util.ODCSLogger;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.xml.soap.SOAPException;

/**
 * Session bean that serves ODCS web service requests.
 */
public class ODCSWebServBean
    implements SessionBean, ODCSEJBStatusInterface
{
    
    /** simple SOAPException for test only */
    public void throwSoapException() throws SOAPException {
        // Always throws, so a client can check that a SOAPException raised on the server reaches
        // it as a SOAP fault.
        throw new SOAPException("string");
    }
    /** simple RemoteException for test only */
    public void throwRemoteException() throws RemoteException {
        // Always throws, so a caller can check how a RemoteException raised by the bean reaches
        // it.
        throw new RemoteException("remote exception string");
    }

    
    /** SessionBean method. */
    public void setSessionContext(SessionContext sessionCtx) { }
    
    /** SessionBean method. */
    public void ejbRemove() { }
    
   /** SessionBean method. */
    public void ejbActivate() { }
    
    /** SessionBean method. */
    public void ejbPassivate() { }
    
    /** SessionBean method. */
    public void ejbCreate() { }
    
    /** returns the fully qualified classname */
    private String getClassName() {
        // A literal rather than getClass().getName(), so the name that hello and throwException
        // report stays the same for a subclass instance.
        return "com.ralnoro.solutions.odcs.ODCSWebServBean";
    }

    /**
     * Returns hello string, as a test.
     * @return a greeting
     */
    public String hello() {
        // Getting this string back shows that a client can reach the bean end to end without
        // touching any helper or data source.
        return "Hello from " + getClassName();
    }
    
    /**
     * Throws exception, as a test.
     * @exception ODCSException
     *
     */
    public void throwException()
        throws ODCSException {
        // Always throws. The message names the class, so the client can tell that the exception
        // was raised inside this bean.
        throw new ODCSException("Test exception thrown by " + getClassName());
    }
    
    /**
     * Static and shared by every bean instance. All public methods send their error reports and
     * timing messages through it.
     */
    private static ODCSLogger logger 
        = new ODCSLogger(ODCSWebServBean.class.getName());
    /**
     * Guards both the start-time capture and the timing message, so System.currentTimeMillis is
     * not called when debug logging is off.
     */
    private static boolean isDebugEnabled() {
        return logger.isDebugEnabled();
    }
    // call timing is logged only when debug logging is on
    private static boolean isCallLoggingEnabled() {
        return isDebugEnabled();
    }
    /**
     * Returns the ODCS server current datetime.
     * @return the time in milliseconds
     */
    public long getCurrentDateTime() throws SOAPException {
        // Reports the server clock as epoch milliseconds taken from Now.getTimestamp, so clients
        // can compare their values against server time instead of their own clock.
        return Now.getTimestamp().getTime();
    }
    /**
     * Gets the default member for this hier. The existence of a 
     *  default member must be established by the caller.
     *
     * @param dimId the dimension internal id
     * @param hierId the hierarchy internal id
     * @param locator the asOfDate for which this hier is valid
     * @return the internal mbrId of the default member for this hier
     * @throws javax.xml.soap.SOAPException if query fails
     */
    public int getHierarchyDefaultMember(
        SecurityDTO sec,
        int hierId, 
        int dimId,
        SOAPLocator locator
    ) throws SOAPException {
        // SQL failures reach the client as SOAPException. Runtime failures are logged here and
        // rethrown unchanged, so they keep their type.
        try {
            // startTime stays 0 when debug is off. It is read only inside the matching debug
            // branch below, so the zero never appears in a log.
            long startTime = isDebugEnabled() ? System.currentTimeMillis() : 0L;
            // The helper takes the hierarchy id before the dimension id, the same order as this
            // method's hierId and dimId parameters. Both ints are wrapped in typed IDs first.
            MemberID mbrId = HierarchyHelper.getHierarchyDefaultMember(
                new HierarchyID(hierId), 
                new DimensionID(dimId),
                SOAPLocator.toLocator(locator));
            if (isDebugEnabled())
                logger.debug("ODCSWebServBean.getHierarchyDefaultMember(dimId="
                    + dimId + ", hierId=" + hierId + ") required "
                    + (System.currentTimeMillis() - startTime) + "ms");
            return mbrId.getId();
        } catch (SQLException e) {
            logger.error(e.getMessage(), e);
            throw new SOAPException(e);
        } catch (RuntimeException e) {
            logger.error(e.getMessage(), e);
            throw e;
        }
    }
    /**
     * Gets information about a hierarchy.  Primarily this is Debit, 
     *  Formula (for display only) and statistical account flag.
     * @param dimId the dimension internal id
     * @param hierId the hierarchy internal id
     * @param sec the user's security
     * @param locator the asOfDate for which this hier is valid
     * @return hierInfo information about a hierarchy
     * @throws javax.xml.soap.SOAPException if query fails
     */
    public HierarchyInfo getHierarchyInfo(
        SecurityDTO sec,
        int hierId, 
        int dimId, 
        SOAPLocator locator
    ) throws SOAPException {
        try {
            long startTime = isCallLoggingEnabled() ? System.currentTimeMillis() : 0L;
            // Converted once and reused by both the relationship query and the property query, so
            // both read data for the same as-of date.
            Locator odcsLocator = SOAPLocator.toLocator(locator);
            // Each relationship row of the hierarchy adds its child member to mbrIds. Child keys
            // that repeat are kept, not merged, so the result has exactly one entry per row.
            List rels = ChildParentHelper.getRelationships(
                hierId, odcsLocator);
            MemberID[] mbrIds = new MemberID[rels.size()];
            for (int i=0; i<mbrIds.length; i++) {
                ChildParent cp = (ChildParent) rels.get(i);
                mbrIds[i] = new MemberID(cp.getChildMemberRecordKey());
            }

            // All children go into one MemberIdSet for the dimension, so the property values for
            // every member come from a single batched lookup.
            MemberIdSet mbrIdSet = new MemberIdSet(
                new DimensionID(dimId), mbrIds);

            // The loop below reads props by position. Reordering or adding keys here means
            // changing the three propIdx steps and the meaning of each slot too.
            String[] propKeys = new String[3];
            propKeys[0] = "BalanceType";
            propKeys[1] = "Formula";
            propKeys[2] = "AccountType";
            MemberPropertyValueDTO[] props = MemberPropertyValueHelper.getMemberPropertyValueDTOs(
                new MemberIdSet[] { mbrIdSet }, propKeys, odcsLocator);
            // Parallel arrays indexed by member position. When a property slot is null, debits
            // keeps its default of false and formulas keeps null.
            int[] resultMbrIds = new int[mbrIds.length];
            boolean[] debits = new boolean[mbrIds.length];
            String[] formulas = new String[mbrIds.length];
            // Holds MemberID objects, not ints. It is turned into an int array after the loop,
            // because the size of the statistical subset is not known in advance.
            ArrayList statAcctMbrIds = new ArrayList();
            // property values come back three per member, in propKeys order
            int propIdx = 0;
            // Only an exact, case-sensitive match on this code marks a member as a debit. Any
            // other balance type, or a missing one, leaves false.
            String csBalanceType = "Debit";
            String csStatBalance = "StatisticalBalance";
            String csStatFlow = "StatisticalFlow";
            String csNonFrequency = "NonFrequency";
            // Example: with two members, props has six slots. Member 0 reads props[0], props[1]
            // and props[2], member 1 reads props[3] to props[5], and propIdx ends at 6.
            for (int mbrIdx = 0; mbrIdx<mbrIds.length; mbrIdx++) {
                resultMbrIds[mbrIdx] = mbrIds[mbrIdx].intValue();
                if (props[propIdx] != null)
                    debits[mbrIdx] = csBalanceType.equals(
                        props[propIdx].getValue());
                propIdx++;
                if (props[propIdx] != null)
                    formulas[mbrIdx] = props[propIdx].getValue();
                propIdx++;
                // A member is statistical when its AccountType equals one of the three codes
                // above. Its id is taken from the property DTO itself, not from mbrIds.
                if (props[propIdx] != null) {
                    String val = props[propIdx].getValue();
                    if (val.equals(csStatBalance) 
                        || val.equals(csStatFlow) 
                        || val.equals(csNonFrequency)) 
                        statAcctMbrIds.add(props[propIdx].getMemberID());
                }
                propIdx++;
            }
            // The three parallel arrays keep the relationship order, so a client can pair
            // mbrIds[i] with debits[i] and formulas[i]. statAcctMbrIds is a separate list of ids.
            HierarchyInfo hierInfo = new HierarchyInfo();
            hierInfo.setMbrIds(resultMbrIds);
            hierInfo.setDebits(debits);
            hierInfo.setFormulas(formulas);
            // Unboxes each MemberID with intValue into a plain int array of exactly the number of
            // statistical members found, which may be zero.
            int [] statIds = new int[statAcctMbrIds.size()];
            for (int i = 0; i < statAcctMbrIds.size(); i++) 
                statIds[i] =
                    ((MemberID) statAcctMbrIds.get(i)).intValue();
            hierInfo.setStatAcctMbrIds(statIds);
            
            if (isCallLoggingEnabled())
                logger.debug("ODCSWebServBean.getHierarchyInfo(dimId="
                    + dimId + ", hierId=" + hierId + ") required "
                    + (System.currentTimeMillis() - startTime) + "ms");
            return hierInfo;
        } catch (SQLException e) {
            logger.error(e.getMessage(), e);
            throw new SOAPException(e);
        } catch (RuntimeException e) {
            logger.error(e.getMessage(), e);
            throw e;
        }
    }
    
    /**
     * Gets information for a set of member ids.
     *
     * @param dimId the dimension internal id
     * @param mbrIds the member internal ids
     * @param locator the asOfDate for which this hier is valid
     * @return dtos
     * @throws SQLException if query fails
     * @throws NotFoundException if the dimension is not found
     */
    private MemberDTO[] getMembersImpl(
        int dimId,
        int[] mbrIds,
        SOAPLocator locator
    ) throws SQLException, NotFoundException {
        
        // The dimension's internal key is resolved first. An unknown dimension throws
        // NotFoundException before any member data is loaded.
        Locator odcsLocator = SOAPLocator.toLocator(locator);
        Integer dimKey = DimensionHelper.getInternalIdOrThrow(
            new DimensionID(dimId), odcsLocator);
        // Both maps cover the whole dimension and are keyed by Integer member id, so each
        // requested id costs a map lookup instead of a query.
        Map members = MemberHelper.getMemberMap(dimKey, odcsLocator);
        Map nlses = MemberHelper.getMemberNLSMap(dimKey, odcsLocator);
        // The result follows mbrIds by position. An id missing from the member map leaves null in
        // its slot instead of throwing, so callers must be ready for null entries.
        MemberDTO[] dtos = new MemberDTO[mbrIds.length];
        for (int i=0; i<mbrIds.length; i++) {
            Integer id = new Integer(mbrIds[i]);
            Member member = (Member) members.get(id);
            if (member != null) {
                // Name and description come from the NLS map under the same Integer key that gave
                // the member's code.
                MemberNLS nls = (MemberNLS) nlses.get(id);
                String code = member.getCode();
                String name = nls.getName();
                String description = nls.getDescription();
                dtos[i] = new MemberDTO(id.intValue(), code, name, description);
            }
        }
        return dtos;
    }

    
    /**
     * Gets information for a member id.
     *
     * @param dimId the dimension internal id
     * @param mbrId the member internal id
     * @param locator the asOfDate for which this hier is valid
     * @return dto
     * @throws javax.xml.soap.SOAPException if query fails
     */
    public MemberDTO getMember(
        SecurityDTO sec,
        int mbrId,
        int dimId,
        SOAPLocator locator
    ) throws SOAPException {
        try {
            long startTime = isDebugEnabled() ? System.currentTimeMillis() : 0L;
            // Reuses the batch path with a one-element array. dtos[0] is null when the member id
            // is not in the dimension, and that null is returned as is.
            MemberDTO[] dtos = getMembersImpl(dimId, new int[] {mbrId}, locator);
            if (isDebugEnabled())
                logger.debug("ODCSWebServBean.getMember(dimId="
                    + dimId + ", mbrId=" + mbrId + ") required "
                    + (System.currentTimeMillis() - startTime) + "ms");
            return dtos[0];
        } catch (SQLException e) {
            logger.error(e.getMessage(), e);
            throw new SOAPException(e);
        } catch (NotFoundException e) {
            logger.error(e.getMessage(), e);
            throw new SOAPException(e);
        } catch (RuntimeException e) {
            logger.error(e.getMessage(), e);
            throw e;
        }
    }

    /**
     * Gets information for a set of member ids.
     *
     * @param dimId the dimension internal id
     * @param mbrIds the member internal ids
     * @param locator the asOfDate for which this hier is valid
     * @return dtos
     * @throws javax.xml.soap.SOAPException if query fails
     */
    public MemberDTO[] getMembers(
        SecurityDTO sec,
        int[] mbrIds,
        int dimId,
        SOAPLocator locator
    ) throws SOAPException {
        try {
            long startTime = isDebugEnabled() ? System.currentTimeMillis() : 0L;
            // An empty mbrIds array still resolves the dimension and loads both member maps, then
            // returns an empty array.
            MemberDTO[] dtos = getMembersImpl(dimId, mbrIds, locator);
            if (isDebugEnabled())
                logger.debug("ODCSWebServBean.getMembers(dimId="
                    + dimId + ", mbrIds[" + mbrIds.length
                    + "]) required "
                    + (System.currentTimeMillis() - startTime) + "ms");
            return dtos;
        } catch (SQLException e) {
            logger.error(e.getMessage(), e);
            throw new SOAPException(e);
        } catch (NotFoundException e) {
            logger.error(e.getMessage(), e);
            throw new SOAPException(e);
        } catch (RuntimeException e) {
            logger.error(e.getMessage(), e);
            throw e;
        }
    }

    /**
     * Gets information for a set of codes.
     *
     * @param codeSets the member codes per dimension
     * @param locator the asOfDate for which this hier is valid
     * @return dtos
     * @throws javax.xml.soap.SOAPException if query fails
     */
    public DimensionMemberDTOSet[] getMembersByCode(
        SecurityDTO sec,
        DimensionMemberCodeSet[] codeSets,
        SOAPLocator locator
    ) throws SOAPException {
        try {
            long startTime = isDebugEnabled() ? System.currentTimeMillis() : 0L;
            // The helper resolves the codes dimension by dimension for the converted locator.
            // convert then turns its result into the SOAP DimensionMemberDTOSet array.
            DimensionMemberDTOSet[] results = DimensionMemberDTOSet.convert(
                MemberHelper.getMembersByCode(
                    codeSets, SOAPLocator.toLocator(locator)));
            if (isDebugEnabled())
                logger.debug("ODCSWebServBean.getMembersByCode(codeSets["
                    + codeSets.length + "]) required "
                    + (System.currentTimeMillis() - startTime) + "ms");
            return results;
        } catch (SQLException e) {
            logger.error(e.getMessage(), e);
            throw new SOAPException(e);
        } catch (NotFoundException e) {
            logger.error(e.getMessage(), e);
            throw new SOAPException(e);
        } catch (RuntimeException e) {
            logger.error(e.getMessage(), e);
            throw e;
        }
    }

    
    /**
     * Returns member relationships for a given hierarchy in a given dimension.
     * @param hierId 
     * @param dimId 
     * @param sec
     * @param locator 
     * @return an array of ChildParentDTOs for the relationships of a hier
     * @throws javax.xml.soap.SOAPException
     */
    public ChildParentDTO[] getChildParentRelationships(
        SecurityDTO sec,
        int hierId, 
        int dimId,
        SOAPLocator locator
    ) throws SOAPException {
        try {
            long startTime = isDebugEnabled() ? System.currentTimeMillis() : 0L;
            
            Locator odcsLocator = SOAPLocator.toLocator(locator);
            // Zero means that no anchor was found. For dimensions whose type has another role,
            // both keys stay 0, so the filters below match only rows with a child or parent key of
            // 0.
            int allMemberKey = 0;
            int extAnchorKey = 0;
            // Later set to the parent taken from the row whose child is the EXT member, so EXT's
            // children can be reattached to it.
            int extAnchorParentId = 0;
            // The dimension's type decides whether the anchor members are looked up. Both lookups
            // use the same converted locator.
            Dimension dim = DimensionHelper.getDimension(dimId, odcsLocator);
            DimensionType dimType 
                = DimensionTypeHelper.getDimensionType(
                    dim.getDimensionTypeRecordKey(), odcsLocator);
            // role 7: look up the ALL and EXT anchor members
            if (dimType.getRole() == 7) {
                Member allMember = MemberHelper.getMember(
                    DimensionHelper.getDimensionID(dim.getRecordKey()), 
                    "ALL", odcsLocator);
                // If the ALL or EXT code does not exist in the dimension, that anchor key stays 0.
                if (allMember != null) {
                    allMemberKey = allMember.getRecordKey();
                }
                Member extAnchorMember = MemberHelper.getMember(
                    DimensionHelper.getDimensionID(dim.getRecordKey()), 
                    "EXT", odcsLocator);
                if (extAnchorMember != null) {
                    extAnchorKey = extAnchorMember.getRecordKey();
                } 
            }
            
            Collection chPaColl = ChildParentHelper.getRelationships(
                hierId, odcsLocator);
            Iterator chPaIter = chPaColl.iterator();
            ArrayList dtos = new ArrayList(chPaColl.size());
            while (chPaIter.hasNext()) {
                ChildParent rel = (ChildParent) chPaIter.next();
                // The ALL member's own row is dropped. That row must show ALL as its own parent;
                // otherwise a RuntimeException aborts the whole call and is logged below.
                if (allMemberKey == rel.getChildMemberRecordKey()) {
                    if (rel.getParentMemberRecordKey() != allMemberKey)
                        throw new RuntimeException(
                            "the all member (mbrId=" + allMemberKey + " hierId="
                            + hierId + " dimId=" + dimId
                            + ") is not a root node!?");
                    continue;
                } else if (extAnchorKey == rel.getChildMemberRecordKey()) {
                    extAnchorParentId = rel.getParentMemberRecordKey();
                    continue;
                }
                ChildParentDTO dto = new ChildParentDTO(
                    rel.getChildMemberRecordKey(),
                    rel.getParentMemberRecordKey(),
                    rel.getChildOrder());
                dtos.add(dto);
            }
            // A second pass is needed because EXT's parent is known only after every row has been
            // scanned. Parent rewrites happen here, not in the first loop.
            ChildParentDTO[] results = new ChildParentDTO[dtos.size()];
            for (int i = 0; i < results.length; i++) {
                results[i] = (ChildParentDTO) dtos.get(i);
                // Read before any rewrite, so the ALL check below tests the original parent, not
                // one just put in place of EXT.
                int parentMemberId = results[i].getParentMemberID();
                // Example: EXT has key 42 and its row is 42 under 10, so a row with child 50 and
                // parent 42 becomes 50 under 10. If EXT's row was 42 under 42, the row becomes 50
                // under 50, an auto root.
                if (parentMemberId == extAnchorKey) {
                    if (extAnchorKey == extAnchorParentId) 
                        results[i].setParentMemberID(
                            results[i].getChildMemberID()); /*AUTO ROOT*/
                    else 
                        results[i].setParentMemberID(extAnchorParentId);
                }
                // ALL's row was removed, so children of ALL are made their own parent and the
                // client sees them as roots of the hierarchy.
                if (parentMemberId == allMemberKey)
                    results[i].setParentMemberID(
                        results[i].getChildMemberID()); /*AUTO ROOT*/
            }
            if (isDebugEnabled())
                logger.debug("ODCSWebServBean.getChildParentRelationships(dimId="
                    + dimId + ", hierId=" + hierId + ") required "
                    + (System.currentTimeMillis() - startTime) + "ms");
            return results;
        } catch (NotFoundException e) {
            logger.error(e.getMessage(), e);
            throw new SOAPException(e);
        } catch (SQLException e) {
            logger.error(e.getMessage(), e);
            throw new SOAPException(e);
        } catch (RuntimeException e) {
            logger.error(e.getMessage(), e);
            throw e;
        }
    }
    
    /**
     * Gets the VCubeComponentDTOs for a vCube.
     * @param sec the user's security 
     * @param vCubeId the vCube internal id
     * @param locator describes other parameters
     * @return the DTOHolder
     * @throws javax.xml.soap.SOAPException
     */
    public VCubeComponentDTOHolder getVCubeComponentDTOs(
        SecurityDTO sec,
        int vCubeId,
        SOAPLocator locator
    ) throws SOAPException {
        try {
            long startTime = isDebugEnabled() ? System.currentTimeMillis() : 0L;
            
            Locator odcsLocator = SOAPLocator.toLocator(locator);
            // The vCube definition is loaded with a null as-of date. The same locator object is
            // then given each hierarchy's own date inside the loop.
            if (odcsLocator != null)
                odcsLocator.setAsOfDate(null);
            VCubeID vCubeKey = new VCubeID(vCubeId);
            
            VCubeDTO vCubeDTO = VCubesHelper.getVCubeDTO(
                vCubeKey, odcsLocator);
            // Sized by the dimension count. vCubeHierarchyDTOs is read with the same index, so the
            // dimension and hierarchy entries are paired by position.
            DimensionDTO[] dimensionDTOs = new DimensionDTO[vCubeDTO.getDimensions().length];
            HierarchyDTO[] hierarchyDTOs = new HierarchyDTO[dimensionDTOs.length];
            long[] asOfDates = new long[dimensionDTOs.length];
            VCubeHierarchyDTO[] vCubeHierarchyDTOs 
                = vCubeDTO.getHierarchies();
            for (int i = 0; i < dimensionDTOs.length; i++) {
                VCubeHierarchyDTO vCubeHierDTO 
                    = vCubeHierarchyDTOs[i];
                Date asOfDate = vCubeHierDTO.getAsOfDate();
                // -1 encodes a missing as-of date on the wire, because a primitive long cannot be
                // null.
                asOfDates[i] = asOfDate == null ? -1 : asOfDate.getTime();
                // Changes the shared locator, so the dimension and hierarchy lookups for entry i
                // use that entry's date. A null locator is passed through unchanged.
                if (odcsLocator != null)
                    odcsLocator.setAsOfDate(asOfDate);
                dimensionDTOs[i] = DimensionHelper.getDimensionDTO(
                    vCubeHierDTO.getDimensionID(),
                    odcsLocator);
                hierarchyDTOs[i] = HierarchyHelper.getHierarchyDTO(
                    vCubeHierDTO.getHierarchyID(),
                    odcsLocator);
            }
            // The dimension, hierarchy and as-of-date arrays stay aligned by dimension position
            // for the client.
            VCubeComponentDTOHolder dtoHolder 
                = new VCubeComponentDTOHolder(dimensionDTOs, hierarchyDTOs, asOfDates);
            if (isDebugEnabled())
                logger.debug("ODCSWebServBean.getVCubeComponentDTOs(vcubeId="
                    + vCubeId + ") required "
                    + (System.currentTimeMillis() - startTime) + "ms");
            return dtoHolder;
        } catch (SQLException sqle) {
            logger.error(sqle.getMessage(), sqle);
            throw new SOAPException(sqle);
        } catch (ODCSException pe) {
            logger.error(pe.getMessage(), pe);
            throw new SOAPException(pe);
        } catch (RuntimeException e) {
            logger.error(e.getMessage(), e);
            throw e;
        }
    }
    
    /**
     * Converts the SOAP axes to the internal form, runs the query on the vCube with the caller's
     * security, null as the fourth argument and the default query options, then converts the
     * result back for the wire.
     */
    public QueryResult executeCubeQuery(
        SecurityDTO sec, int vCubeId, SingleDimAxis[] axes
    ) throws SOAPException {
        try {
            long startTime = isDebugEnabled() ? System.currentTimeMillis() : 0L;
            QueryResult qr = QueryResult.convert(
                MultiCurrencyQueryHelper.executeQuery(
                    sec, new VCubeID(vCubeId), 
                    SingleDimAxis.convert(axes), null,
                    QueryOptions.getDefaultOptions()));
            if (logger.isDebugEnabled())
                logger.debug("ODCSWebServBean.executeCubeQuery(vcubeId="
                    + vCubeId + ", axes[" + axes.length + "]) required "
                    + (System.currentTimeMillis() - startTime) + "ms");
            return qr;
        } catch (ODCSException pe) {
            logger.error(pe.getMessage(), pe);
            throw new SOAPException(pe);
        } catch (SQLException sqle) {
            logger.error(sqle.getMessage(), sqle);
            throw new SOAPException(sqle);
        } catch (RuntimeException e) {
            logger.error(e.getMessage(), e);
            throw e;
        }
    }
    
    /**
     * Finds the rate dimension from its type role string, resolves the member code within that
     * dimension, then asks RateUtil for the rate at the caller's coordinates.
     */
    public double getRate(
        SecurityDTO sec, 
        int vCubeId, 
        String rateDimTypeRole, 
        String rateDimMemberCode,
        int[] dimIds,
        int[] mbrIds,
        SOAPLocator locator)
        throws SOAPException {
        // Starts as the missing-rate NaN. A RuntimeException anywhere in the lookup is logged and
        // this NaN is returned, while checked exceptions reach the client as SOAPException.
        double rate = MDVector.MISSING_EXCHANGE_RATE_NAN;
        try {
            Locator odcsLocator = SOAPLocator.toLocator(locator);
            DimensionID rateDimId
                = DimensionHelper.getDimensionDTO(
                    rateDimTypeRole, odcsLocator)
                        .getID();
            // getMemberOrThrow ends the lookup with an exception instead of returning a null
            // member when the code is unknown.
            Member rateDimMember
                = MemberHelper.getMemberOrThrow(
                    rateDimId, rateDimMemberCode, odcsLocator);
            // dimIds and mbrIds are passed through as parallel coordinate arrays, together with
            // the rate dimension id and the rate member's record key.
            rate = RateUtil.getRate(
                vCubeId, 
                dimIds, 
                mbrIds, 
                rateDimId.getId(), 
                rateDimMember.getRecordKey(), 
                odcsLocator);
        } catch (RuntimeException re) {
            logger.error(re.getMessage(), re);
        } catch (Exception pe) {
            logger.error(pe.getMessage(), pe);
            throw new SOAPException(pe);
        }
        return rate;
    }

    /**
     * Builds an exchange-rate coordinate by appending the TO CURRENCY dimension and
     * rateDimMemberId to the caller's dimensions and members. It then finds which position holds
     * the from-currency and asks RateUtil for a triangulated rate.
     */
    public double getComplexExchangeRate(
        SecurityDTO sec, 
        int vCubeId, 
        String rateDimTypeRole, 
        String rateDimMemberCode,
        int rateDimMemberId,
        int[] dimIds,
        int[] mbrIds,
        SOAPLocator locator)
        throws SOAPException {
        double rate = MDVector.MISSING_EXCHANGE_RATE_NAN;
        try {
            Locator odcsLocator = SOAPLocator.toLocator(locator);
            // role 16: TO CURRENCY
            DimensionType[] types 
                = DimensionTypeHelper.getDimensionTypesByRole(
                    16, odcsLocator);
            // Only the first dimension type with this role, and the first of its dimensions, are
            // used. If either is absent, the call ends with ODCSException, which becomes
            // SOAPException below.
            if (types == null || types.length == 0)
                throw new ODCSException("Missing dimension type for TO CURRENCY");
            List dims = DimensionHelper.getDimensions(
                types[0].getRecordKey(), odcsLocator);
            if (dims == null || dims.size() == 0)
                throw new ODCSException(
                    "Missing dimensions for TO CURRENCY dimension type "
                    + types[0].getRecordKey());
            Dimension toBaseDim = (Dimension) dims.get(0);
            // A null dimIds or mbrIds counts as empty, so the coordinate then holds only the
            // appended entry.
            int[] xrtDimIds = null;
            if (dimIds == null)
                xrtDimIds = new int[] { toBaseDim.getRecordKey() };
            else {
                // Example: dimIds {3,8} with TO CURRENCY dimension 12 becomes {3,8,12}. mbrIds
                // {40,77} with rateDimMemberId 5 becomes {40,77,5}, so both arrays keep the same
                // length.
                xrtDimIds = new int[dimIds.length + 1];
                System.arraycopy(dimIds, 0, xrtDimIds, 0, dimIds.length);
                xrtDimIds[dimIds.length] = toBaseDim.getRecordKey();
            }
            int[] xrtMbrIds = null;
            if (mbrIds == null)
                xrtMbrIds = new int[] { rateDimMemberId };
            else {
                xrtMbrIds = new int[mbrIds.length + 1];
                System.arraycopy(mbrIds, 0, xrtMbrIds, 0, mbrIds.length);
                xrtMbrIds[mbrIds.length] = rateDimMemberId;
            }
            // The appended to-currency entry is always last, so its index is length minus one,
            // which is 2 in the example above.
            int toBaseIndex = xrtMbrIds.length - 1;
            // Stays -1 when no coordinate dimension has a type with that role. The appended TO
            // CURRENCY dimension is included in the search.
            int fromCurrencyIndex = -1;
            // first dimension with role 5 (currency) is the from-currency
            for (int i = 0; i < xrtDimIds.length; i++) {
                Dimension currDim = DimensionHelper.getDimension(
                    xrtDimIds[i], null);
                if (DimensionHelper.getDimensionTypeDTO(
                        DimensionHelper.getDimensionID(currDim.getRecordKey()), null)
                        .getRole() == 5) {
                    fromCurrencyIndex = i;
                    break;
                }
            }
            
            // RateUtil is given the rate dimension's type id together with the member's record
            // key, whereas getRate passes the dimension id.
            DimensionID rateDimId
                = DimensionHelper.getDimensionDTO(
                    rateDimTypeRole, odcsLocator)
                        .getID();
            DimensionTypeID rateDimTypeId = DimensionHelper
                .getDimensionTypeDTO(rateDimId, odcsLocator)
                .getID();

            Member rateDimMember
                = MemberHelper.getMemberOrThrow(
                    rateDimId, rateDimMemberCode, odcsLocator);
            
            return RateUtil.getPRateTriangulated(
                vCubeId, 
                rateDimTypeId.intValue(), rateDimMember.getRecordKey(),
                xrtDimIds, xrtMbrIds, 
                fromCurrencyIndex, toBaseIndex,
                odcsLocator);
        } catch (RuntimeException re) {
            // Runtime failures are logged and rethrown here, whereas getRate logs them and returns
            // NaN.
            logger.error(re.getMessage(), re);
            throw re;
        } catch (Exception pe) {
            logger.error(pe.getMessage(), pe);
            throw new SOAPException(pe);
        }
    }

    /**
     * Gets a rate value from a multi-dimensional exchange rate table. Uses the 
     * alternate dim/members syntax, if needed.
     * @param sec
     * @param vCubeId
     * @param setId non-null
     * @param rateRowId non-null
     * @param altDimId -1 if not needed
     * @param altMemberId -1 if not needed
     * @param rateColId non-null
     * @param locator describes other parameters
     * @return the rate for this period
     * @throws SOAPException
     */
    public double getExchangeRate(
        SecurityDTO sec, 
        int vCubeId,
        String setId, 
        int rateRowId, 
        int altDimId, 
        int altMemberId,
        int rateColId, 
        SOAPLocator locator)
        throws SOAPException
    {
        // A runtime failure is logged and this NaN is returned. Checked failures reach the client
        // as SOAPException.
        double rate = MDVector.MISSING_EXCHANGE_RATE_NAN;
        try {
            Locator odcsLocator = SOAPLocator.toLocator(locator);
            VCubeDTO vCubeDTO = VCubesHelper.getVCubeDTO(
                VCubesHelper.getVCubeID(vCubeId), odcsLocator);
            // The set code is first resolved to its record key. An unknown code throws from the
            // helper instead of yielding a key.
            int exchangeRateSetId = 
                ExchangeRateTypeHelper.getExchangeRateTypeOrThrowNFE(
                    setId, odcsLocator).getRecordKey();
            // The vCube's exchange-rate entry for altMemberId supplies the rate set ids. Together
            // with altDimId they build the rate cube, which is then read at row rateRowId and
            // column rateColId in set exchangeRateSetId.
            rate = ExchangeRateCube.create(
                vCubeDTO.getExchangeRate(
                    MemberHelper.getMemberID(altMemberId)).getExchangeRateSetIds(),
                altDimId, odcsLocator)
                .getRate(rateRowId, rateColId, exchangeRateSetId);
        } catch (RuntimeException re) {
            logger.error(re.getMessage(), re);
        } catch (Exception pe) {
            logger.error(pe.getMessage(), pe);
            throw new SOAPException(pe);
        }
        return rate;
    }

    /**
     * Simplified general property value query. Member id values of certain
     * properties are translated into member codes.
     *
     * @param sec
     * @param locator
     * @param dimId the dimension id
     * @param mbrId the member id
     * @param propKey the code of the requested property
     * @return the value or null if not found
     * @throws javax.xml.soap.SOAPException
     */
    public String getPropertyValue(
        SecurityDTO sec, 
        int dimId, 
        int mbrId, 
        String propKey, 
        SOAPLocator locator) throws SOAPException {
        String result = null;
        try {
            Locator odcsLocator = SOAPLocator.toLocator(locator);
            DimensionID dimKey = new DimensionID(dimId);
            MemberID mbrKey = new MemberID(mbrId);
            // Confirms that the member exists in the dimension before reading its properties. An
            // unknown member throws, and the returned member is not needed.
            MemberHelper.getMemberOrThrow(dimKey, mbrKey, odcsLocator);
            MemberPropertyValueDTO[] propVals 
                = MemberPropertyValueHelper.getMemberPropertyValueDTOs(
                    dimKey, mbrKey, odcsLocator);
            // Resolves propKey to its property record so that values can be matched by record key.
            // An unknown key throws and becomes SOAPException.
            Property prop = PropertyHelper.getPropertyOrThrowNFE(propKey, odcsLocator);
            // The first value whose property id matches is used. If none matches, result stays
            // null and null is returned without any conversion.
            for (int i=0; i<propVals.length; i++) {
                if (propVals[i].getPropertyID().getId() == prop.getRecordKey()) {
                    result = propVals[i].getValue();
                    break;
                }
            }
            // A value may be a comma-separated list. Each token is converted on its own and then
            // rejoined. Example: for SourceAccounts the value 101,102 becomes the codes of members
            // 101 and 102 joined by a comma.
            if (result != null) {
                StringBuffer resultBuf = new StringBuffer();
                // StringTokenizer skips empty tokens, so a value like 1,,2 yields two tokens and
                // the rejoined string drops the empty entry.
                StringTokenizer tok = new StringTokenizer(result, ",");
                while (tok.hasMoreTokens()) {
                    if (resultBuf.length() > 0)
                        resultBuf.append(",");
                    resultBuf.append(convertMemberIdToCode(
                        propKey, tok.nextToken(), dimId, odcsLocator));
                }
                result = resultBuf.toString();
            }
        } catch (SQLException e) {
            logger.error(e.getMessage(), e);
            throw new SOAPException(e);
        } catch (NotFoundException e) {
            logger.error(e.getMessage(), e);
            throw new SOAPException(e);
        }
        return result;
    }


    /**
     * For certain property values, the returned value is a member id,
     *  which requires more info to translate into a member code that
     *  is meaningful to the end user. In the current implementation,
     *  the client provides this information.
     */
    private static final String[] MEMBER_ID_PROPERTY_VALUE_KEYS = {
        "BookCurrency", "FunctionalCurrency", "SourceAccounts"
    };
    /**
     * Parallel to MEMBER_ID_PROPERTY_VALUE_KEYS: entry i gives the dimension type role to search
     * for key i. -1 means no role search, so the member is looked up in the caller's dimension
     * instead.
     */
    private static final int[] MEMBER_ID_PROPERTY_VALUE_ROLES = {
        5, 
        5,
        -1
    };
    /**
     * Returns the member code only when propKey is one of the member-id keys, the value parses as
     * an integer, and a member with that id is found. In every other case the original value is
     * returned unchanged.
     */
    private static String convertMemberIdToCode(
        String propKey,
        String value,
        int dimId,
        Locator locator
    ) throws SQLException, NotFoundException {
        for (int i=0; i<MEMBER_ID_PROPERTY_VALUE_KEYS.length; i++) {
            if (propKey.equals(MEMBER_ID_PROPERTY_VALUE_KEYS[i])) {
                MemberID mbrId = null;
                // A non-numeric value, or any failure while building the id, is taken to be a code
                // already and returned as it is.
                try { 
                    mbrId = MemberHelper.getMemberID(
                        Integer.parseInt(value));
                } catch (Exception e) {
                    return value;
                }
                Member mbr = null;
                int role = MEMBER_ID_PROPERTY_VALUE_ROLES[i];
                // A positive role searches every dimension of that role, as the currency keys do.
                // Otherwise the lookup stays within the dimension given by dimId.
                if (role > 0)
                    mbr = findMemberByDimRole(mbrId, role, locator);
                else
                    mbr = MemberHelper.getMember(
                        DimensionHelper.getDimensionID(dimId), 
                        mbrId, locator);
                // When no member is found, the loop goes on. Because the keys are distinct, no
                // later key matches and the raw value is returned.
                if (mbr != null)
                    return mbr.getCode();
            }
        }
        return value;
    }
    /**
     * Tries each dimension type with the role in order, then each of that type's dimensions in
     * order, and returns the first member with the id. Returns null when none is found.
     */
    private static Member findMemberByDimRole(MemberID mbrId, int dimRole, Locator locator)
        throws SQLException, NotFoundException {
        DimensionType[] types = DimensionTypeHelper.getDimensionTypesByRole(dimRole, locator);
        Member mbr = null;
        for (int i=0; i<types.length; i++) {
            DimensionTypeID typeId = DimensionTypeHelper.getDimensionTypeID(
                types[i].getRecordKey());
            DimensionDTO[] dims = null;
            // A failure while listing one type's dimensions skips that type instead of ending the
            // whole search.
            try {
                dims = DimensionHelper.getDimensionDTOs(typeId, locator);
            } catch (Exception e) {/* try next */}
            if (dims != null) {
                for (int j=0; j<dims.length; j++) {
                    mbr = MemberHelper.getMember(dims[j].getID(), mbrId, locator);
                    if (mbr != null) return mbr;
                }
            }
        }
        return null;
    }
    
    /**
     * Returns the valid frequency qualifier keys. NULL means no frequency is present.
     * @return valid keys
     */
    public String[] getQualifiedMemberKeys() {
        long startTime = isDebugEnabled() ? System.currentTimeMillis() : 0L;
        // An empty key list is reported as null, meaning no frequency qualifier exists. Otherwise
        // the shared constant array itself is returned, not a copy.
        String[] results = QualifiedMemberID.FREQUENCY_QUALIFIER_KEYS;
        // This early return also skips the timing log, so an empty key list is never logged.
        if (results.length == 0)
            return null;
        if (isDebugEnabled())
            logger.debug("ODCSWebServBean.getQualifiedMemberKeys() required "
                + (System.currentTimeMillis() - startTime) + "ms");
        return results;
    }


}
