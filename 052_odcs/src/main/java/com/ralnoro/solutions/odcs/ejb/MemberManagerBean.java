/*
 * Manages the members of dimensions: bulk loading, copying between dimensions, creating, updating,
 * deleting and setting property values. Each operation turns client DTOs into entities through
 * mbrDTOMill or a fresh MemberPropertyValueDTOMill, then writes members, their NLS rows and
 * property values through separate factories, with members first so later conversions can read the
 * member entities. For PRate and XRate dimension types, members are also added to or removed from
 * the dimension's default hierarchy through a HierarchyManagerLocal looked up by JNDI. Deletion
 * and property updates end by firing a change event through the MemberEventManager singleton.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.etl.ETLMemberPropertyValue;
import com.ralnoro.solutions.odcs.client.event.MemberChangeEvent;
import com.ralnoro.solutions.odcs.client.event.MemberPropertyValueChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.data.MemberNLS;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueDTOMill;
import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManagerLocal;
import com.ralnoro.solutions.odcs.event.EventManager;
import com.ralnoro.solutions.odcs.event.MemberEventManager;
import com.ralnoro.solutions.odcs.formulas.FormulaUtil;
import com.ralnoro.solutions.odcs.util.PRateTypeUtil;
import com.ralnoro.solutions.odcs.util.XRateTypeUtil;
import com.ralnoro.solutions.security.client.ActionManagerDelegate;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.solutions.security.dto.ActionDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.security.dto.UserActionDTO;
import com.ralnoro.solutions.user.client.UserManagerDelegate;
import com.ralnoro.solutions.user.util.UserDataException;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class MemberManagerBean extends AbstractStatelessSessionBean  
{
    /**
     * Cache for the hierarchy home interface class, filled on first use by appendToHierarchy or
     * removeFromHierarchy; the check is unsynchronized, so two first calls may both store the
     * result of Class.forName for the same name.
     */
    static Class hierarchyManagerLocalHomeClass;

    /**
     * Bulk load with no authorization call of its own; securityDTO is only passed to the
     * factories. NLS rows are built from both the ETL input and the member entities, so the member
     * load must run before the NLS conversion and load.
     */
    public void etlMembers(DimensionID dimID, 
                           ETLMember[] etlMembers,
                           CreateOptions options,
                           SecurityDTO securityDTO) 
    {
        ObjectUtil.touch(options);
        // Sorts the caller's array in place; the elements must be mutually comparable or sort
        // throws ClassCastException.
        Arrays.sort(etlMembers);
        Integer intDimID = new Integer(dimFactory.getIntDimId(dimID));
        Integer intDTID  = new Integer(dtFactory.getIntId(
                               new DimensionTypeID(dimFactory.getDimTypeId(dimID))));
        Member[] members = mbrDTOMill.toMembers(intDTID, intDimID, etlMembers);
        mbrFactory.etl(intDTID, intDimID, Arrays.asList(members), securityDTO);
        MemberNLS[] nlses = mbrDTOMill.toMemberNLSs(etlMembers, members);
        mbrNLSFactory.etl(intDimID, Arrays.asList(nlses), securityDTO);
    }

    public void etlPropertyValues(DimensionID dimID,
                                  ETLMemberPropertyValue[] etlMPVs,
                                  CreateOptions options,
                                  SecurityDTO securityDTO)
    {
        ObjectUtil.touch(options);
        Arrays.sort(etlMPVs);
        Integer        intDimID = new Integer(dimFactory.getIntDimId(dimID));
        // Uses a new mill for each call instead of the shared mbrDTOMill.
        MemberPropertyValue[] mpvs     = new MemberPropertyValueDTOMill().toMPVs(intDimID, etlMPVs);
        mpvFactory.etl(intDimID, Arrays.asList(mpvs), securityDTO);
    }

    /**
     * Reads the source dimension as of the options' asOf time, or now when options or its asOf is
     * null, while the target is always read as of now. The members returned by mbrFactory.copy
     * then drive every later copy step: formulas, NLS rows, property values, security actions and
     * user cross-members.
     */
    public void copyMembers(DimensionID srcDimID, 
                            MemberID[]  memberIDs,
                            DimensionID tgtDimID,
                            CopyOptions options,
                            SecurityDTO securityDTO) 
    {
        authorizeCreate(securityDTO, "odcs/member");

        Timestamp now    = Now.getTimestamp();
        Timestamp asOfTS = now;
        if (options != null && options.getAsOf() != null) {
            asOfTS = options.getAsOf(); 
        }

        Dimension  srcDim = dimFactory.get(srcDimID, asOfTS),
                   tgtDim = dimFactory.get(tgtDimID, now);
        // Stops before anything is written when the two dimensions differ in type.
        if (srcDim.getDimTypeId() != tgtDim.getDimTypeId()) {
            throw new IllegalArgumentException("the src and tgt are not of the same DimType");
        }
        Integer srcIntDimID = new Integer(srcDim.getIntDimId()),
                tgtIntDimID = new Integer(tgtDim.getIntDimId());
        DimensionType dt = dtFactory.get(
                new DimensionTypeID(tgtDim.getDimTypeId()), now);
        // Every element of c must be a Member, since copyActions casts each one and
        // copyUserXMembers transforms them with Member.INT_TRANSFORM.
        ArrayList c = mbrFactory.copy(srcIntDimID, memberIDs, tgtIntDimID, dt, asOfTS, securityDTO);

        FormulaUtil.copy(srcIntDimID, c, tgtIntDimID, asOfTS, securityDTO);
        mbrNLSFactory.copy(srcIntDimID, c, tgtIntDimID, asOfTS);
        mpvFactory.copy(srcIntDimID, c, tgtIntDimID, asOfTS);

        // Passes the source int dimension id so copyActions can rebuild each member's source
        // object id from it.
        copyActions(srcIntDimID, c, securityDTO);
        copyUserXMembers(srcDimID, c, tgtDimID, securityDTO);
        
    }
    
    
    /**
     * An empty collection returns at once, so no UserManagerDelegate is created. Otherwise the
     * members are reduced to their int ids and the copy is delegated, with 0 as the fourth
     * argument; a UserDataException is rethrown wrapped in ODCSEJBException.
     */
    static void copyUserXMembers(DimensionID srcDimID, 
                                 Collection  tgtMembers,
                                 DimensionID tgtDimID,
                                 SecurityDTO securityDTO) 
    {

        if (tgtMembers.size() == 0) return;

        try {
            UserManagerDelegate uMgr = new UserManagerDelegate();
            
            //get all int mbr id's
            int[] intMbrIds = CollectionUtil.transform(tgtMembers, Member.INT_TRANSFORM); 
            
            //copy
            uMgr.copyUserXMembers(srcDimID.intValue(), intMbrIds, tgtDimID.intValue(), 0, securityDTO);
        }
        catch(UserDataException ude) {
            throw new ODCSEJBException(ude);
        }
        
    }
    
    /**
     * Builds two parallel arrays in one pass, so index i of actions is the source of
     * tgtActions[i]; both use the object type "ODCSQuery". Existing target actions are removed
     * before the copy runs, and the remote, solutions and client exceptions are all rethrown
     * wrapped in ODCSEJBException.
     */
    static void copyActions(int srcIntDimID, 
                            Collection  tgtMembers,
                            SecurityDTO securityDTO) 
    {

        // Returns early on an empty collection, which also avoids creating the delegate and
        // calling it with zero-length arrays.
        if (tgtMembers.size() == 0) return;
        
        try {
            ActionDTO[] actions = new ActionDTO[tgtMembers.size()],
                        tgtActions = new ActionDTO[tgtMembers.size()];
            Iterator it = tgtMembers.iterator();
            int ndx = 0;
            while (it.hasNext()) {
                Member tgtMbr = (Member)it.next();
                String tgtLId = tgtMbr.getObjectId();
                // The source id is compounded from the source dimension and the member's id, which
                // assumes the copied member kept the source member's id; the target uses the
                // member's own object id.
                String srcLId = Utils.getCompoundObjectId(srcIntDimID, tgtMbr.getId());
                
                ActionDTO tgtActionDTO = new UserActionDTO();
                tgtActionDTO.setObjType("ODCSQuery");
                tgtActionDTO.setObjId(tgtLId);
                tgtActions[ndx] = tgtActionDTO;
                
                ActionDTO actionDTO = new UserActionDTO();
                actionDTO.setObjType("ODCSQuery");
                actionDTO.setObjId(srcLId);
                actions[ndx] = actionDTO;
                
                ndx++;
            }

            //remove all existing targets
            ActionManagerDelegate aM = new ActionManagerDelegate();
            aM.removeAllActions(tgtActions, securityDTO); 
            aM.copyActions(actions, tgtActions, securityDTO);
        }
        catch (RemoteException re) {
        	throw new ODCSEJBException(re);
        } catch (SASSolutionsException sase) {
        	throw new ODCSEJBException(sase);
        } catch (ClientException ce) {
        	throw new ODCSEJBException(ce);
        }

    }
    
    /**
     * Checks create permission, resolves the dimension and its type as of now, then delegates to
     * the overload below.
     */
    public MemberDTO[] createMembers(DimensionID dimID,
                                     MemberDTO[] memberDTOs,
                                     MemberPropertyValueDTO[][] mpvDTOs,
                                     CreateOptions options,
                                     SecurityDTO securityDTO) 
    {
        authorizeCreate(securityDTO, "odcs/member");
        Timestamp now = Now.getTimestamp();
        Dimension dim = dimFactory.get(dimID, now);
        DimensionType dt = dtFactory.get(new DimensionTypeID(dim.getDimTypeId()), now);
        
        return createMembers(dt, dim, memberDTOs, mpvDTOs, options, securityDTO);
    }

    /**
     * Performs no authorization of its own; the DimensionID overload calls authorizeCreate before
     * delegating here. Members are created first, and NLS and property value entities are built
     * from that members array afterwards.
     */
    public MemberDTO[] createMembers(DimensionType dt, 
                                     Dimension dim,
                                     MemberDTO[] memberDTOs,
                                     MemberPropertyValueDTO[][] mpvDTOs,
                                     CreateOptions options,
                                     SecurityDTO securityDTO) 
    {
        Integer   intDimID    = new Integer(dim.getIntDimId()),
                  intDimTypeId = new Integer(dt.getIntDimTypeId());
        Member[] members = (Member[])mbrDTOMill.toEntities(memberDTOs);
        mbrFactory.create(intDimTypeId, intDimID, Arrays.asList(members), securityDTO);
        MemberNLS[] nlses = (MemberNLS[])mbrDTOMill.toNLSEntities(memberDTOs, members);
        mbrNLSFactory.create(intDimID, Arrays.asList(nlses));
        // A null mpvDTOs skips property values entirely; members and NLS rows are still created.
        if (mpvDTOs != null) {
            MemberPropertyValue[] mpvs    = new MemberPropertyValueDTOMill().toEntities(members, mpvDTOs);
            mpvFactory.create(intDimID, mpvs);
        }
        
        /*
         * If this is a PRate member or a XRate member, these need to be
         * added to the default hierarchy
         */
        if (dim.getDimTypeId() == PRateTypeUtil.getDimTypeId().intValue() ||
	    	dim.getDimTypeId() == XRateTypeUtil.getDimTypeId().intValue()){
            // A default hierarchy id of 0 is treated as none; the exception is raised only after
            // the member, NLS and property value writes above have been issued.
            if (dim.getDefaultHierarchyId() == 0){ 
                throw new IllegalStateException(new StringBuffer()
                                    .append("the dimension \"")
                                    .append(dim.getCode())
                                    .append("\" (")
                                    .append(dim.getId())
	                            .append(") has no default hierarchy and thus the members")
	                            .append(" cannot be added").toString());
            }
            appendToHierarchy(dim.getDefaultHierarchyId(), members, securityDTO);
        }

        // With null options the DTOs are always returned; returnDTOs() false makes the method
        // return null.
        if (options != null && !options.returnDTOs()) {
            return null; 
        }
        return (MemberDTO[])mbrDTOMill.toDTOs(members, nlses);
    }


    /**
     * Looks up the local hierarchy manager, then wraps each member id in a HierarchyMember with
     * fixed values 0, -1 and 0 and adds them all in one call; an empty members array yields an
     * empty call.
     */
    private void appendToHierarchy(int defaultHierarchyId, 
                                   Member[] members,
				                   SecurityDTO securityDTO){
        
        HierarchyManagerLocal hm = 
            (HierarchyManagerLocal)getEJBLocalObject(
                "java:comp/env/ejb/HierarchyManagerLocal",
                (hierarchyManagerLocalHomeClass == null) ?
                    hierarchyManagerLocalHomeClass = 
                            classForName("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManagerLocalHome") :
                    hierarchyManagerLocalHomeClass);
        
        HierarchyMember[] nhms = new HierarchyMember[members.length];
        for (int i = 0; i < members.length; i++){
            nhms[i] = new HierarchyMember(defaultHierarchyId, members[i].getId(), 0, -1, 0);
        }
        hm.addMembers(new HierarchyID(defaultHierarchyId), nhms, securityDTO);
    	
    }
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lookup
     * expressions need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * Removes the given members and their descendants from the hierarchy through the same
     * cached-home lookup as appendToHierarchy.
     */
    private void removeFromHierarchy(int defaultHierarchyId, 
                                     MemberID[] targets,
                                     SecurityDTO securityDTO){
    	
        HierarchyManagerLocal hm = 
            (HierarchyManagerLocal)getEJBLocalObject(
                "java:comp/env/ejb/HierarchyManagerLocal",
                (hierarchyManagerLocalHomeClass == null) ?
                    hierarchyManagerLocalHomeClass =
                            classForName("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManagerLocalHome") :
                    hierarchyManagerLocalHomeClass);
        hm.removeMembersAndDescendants(new HierarchyID(defaultHierarchyId), targets, securityDTO);
    }
    
    /**
     * Unlike create, no dimension is resolved and no hierarchy is touched; NLS entities are built
     * from the DTOs alone. Null options return the DTOs, and returnDTOs() false returns null.
     */
    public MemberDTO[] updateMembers(MemberDTO[] memberDTOs,
                                     UpdateOptions options,
                                     SecurityDTO securityDTO) 
    {

        authorizeUpdate(securityDTO, "odcs/member");
        Member[] members = (Member[])mbrDTOMill.toEntities(memberDTOs);                                
        mbrFactory.update(members, securityDTO);
        
        MemberNLS[] nlses = (MemberNLS[])mbrDTOMill.toNLSEntities(memberDTOs);
        mbrNLSFactory.update(nlses, securityDTO);

        if (options != null && !options.returnDTOs()) {
            return null;
        }        
        return (MemberDTO[])mbrDTOMill.toDTOs(members, nlses);
    }
    
    /**
     * Deletes in dependency order: hierarchy placement for PRate and XRate dimensions, property
     * values, formula targets, NLS rows, and the member rows last. Unlike create, a missing
     * default hierarchy (id 0) is skipped here rather than throwing. The change event, with type
     * 3, covers every dimension id that getDimIds returns for this dimension.
     */
    public void deleteMembers(DimensionID dimID,
                              MemberID[] memberIDs,
                              DeleteOptions options,
                              SecurityDTO securityDTO) 
    {

        authorizeDelete(securityDTO, "odcs/member");
        Timestamp now = Now.getTimestamp();
        Dimension dim = dimFactory.get(dimID, now);
        Integer intDimID = new Integer(dim.getIntDimId());
        boolean isPurge  = isPurge(options);
        // Arrays.asList wraps memberIDs as a fixed-size view; a null array throws
        // NullPointerException here, before any deletion.
        List c           = Arrays.asList(memberIDs);
        
        if ((dim.getDimTypeId() == PRateTypeUtil.getDimTypeId().intValue() ||
             dim.getDimTypeId() == XRateTypeUtil.getDimTypeId().intValue()) &&
            dim.getDefaultHierarchyId() != 0){
            
            removeFromHierarchy(dim.getDefaultHierarchyId(), memberIDs, securityDTO);
        }
        mpvFactory.deleteByMbrId(intDimID, c, isPurge);
        deleteFormulas(intDimID, c, isPurge);
        mbrNLSFactory.deleteByMbrId(intDimID, c, isPurge);
        mbrFactory.deleteByMbrId(intDimID, c, isPurge, securityDTO);

        ArrayList intDimIDs = dimFactory.getDimIds(intDimID, now);
        fireMemberChangeEvent(3, new DimensionTypeID(dim.getDimTypeId()), intDimID, intDimIDs, c);

    } 

    /**
     * When purging, the formula ids targeting the members must be collected before their target
     * rows are deleted. After the deletion, any id the second lookup returns is kept and only the
     * rest are deleted; for example, with collected ids {1, 2} and a lookup result of {2}, only
     * formula 1 is deleted. Without purge, only the target rows are passed to deleteByMbrId and
     * formulas are left alone.
     */
    private void deleteFormulas(Integer intDimID,
                                Collection memberIDs,
                                boolean isPurge) 
    {
        HashSet formulaIDs = null;  

        if (isPurge) {
            ArrayList formulaIDArray = formulaTargetFactory.findFormulaIdsByMemberIds(intDimID, memberIDs);
            formulaIDs = new HashSet(formulaIDArray);
        }

        formulaTargetFactory.deleteByMbrId(intDimID, memberIDs, isPurge);

        if (isPurge) {
            Collection orphanFormulaIDs = formulaTargetFactory.findFormulaIdsByFormulaIds(formulaIDs);
            formulaIDs.removeAll(orphanFormulaIDs);
            Formula.deleteFormulas(formulaIDs);
        }

    }

    /**
     * Groups events per EventManager, creating the list for a manager the first time it is seen,
     * so events for each manager keep their order.
     */
    private static void addEvent(HashMap map, EventManager em, ODCSChangeEvent event) {

        ArrayList ret = (ArrayList)map.get(em);
        if (ret == null) {
            ret = new ArrayList();
            map.put(em, ret);
        }
        ret.add(event);

    }

    /**
     * No authorization call here. The member factory assigns ids to the entities, and the loop
     * copies them back onto the caller's DTOs, so it must run before toNLSEntities reads the DTOs;
     * this assumes members[i] was built from memberDTOs[i].
     */
    public void defineDimension(Integer intDimTypeID,
                                Integer intDimID,
                                MemberDTO[] memberDTOs,
                                MemberPropertyValueDTO[][] mpvDTOs,
                                CreateOptions options,
                                SecurityDTO securityDTO) 
    {

        ObjectUtil.touch(options);
        Member[] members = (Member[])mbrDTOMill.toEntities(memberDTOs);
        mbrFactory.defineDimension(intDimTypeID, intDimID, members, securityDTO);

        //update the MemberDTOs with the newly assigned ids        
        for (int i=0; i<memberDTOs.length; i++) {
            memberDTOs[i].setID(new MemberID(members[i].getId()));
        }

        MemberNLS[] nlses = (MemberNLS[])mbrDTOMill.toNLSEntities(memberDTOs);
        mbrNLSFactory.defineDimension(intDimID, nlses, securityDTO);
 
        if (mpvDTOs != null) {
            MemberPropertyValue[] mpvs    = new MemberPropertyValueDTOMill().toEntities(members, mpvDTOs);
            mpvFactory.defineDimension(intDimID, mpvs, securityDTO);
        }

    }

    /**
     * Set PropertyValue for a dimension
     * @param dimID the dimension
     * @param mpvDTOs the property values to set
     * @param securityDTO
     */
    public void setPropertyValue(DimensionID dimID, MemberPropertyValueDTO[] mpvDTOs, SecurityDTO securityDTO) {

        // Fires change type 2 for every dimension id that getDimIds returns; toArray needs each
        // element to be a DimensionID, or it throws ArrayStoreException.
        authorizeUpdate(securityDTO, "odcs/member");
        Timestamp now = Now.getTimestamp();
        Dimension dim = dimFactory.get(dimID, now);
        MemberPropertyValue[] mps
            = new MemberPropertyValueDTOMill().toEntities(dim.getIntDimId(), mpvDTOs);
        Integer intDimID = new Integer(dim.getIntDimId());
        mpvFactory.set(intDimID, mps, securityDTO);

        ArrayList dimIDs = dimFactory.getDimIds(intDimID, now);

        firePropertyChangeEvent(2, 
                intDimID,
                (DimensionID[])dimIDs.toArray(new DimensionID[dimIDs.size()]), 
                mpvDTOs);
        
    }

    /**
     * The event constructor takes intDimIDs before intDimID, the reverse of this method's
     * parameter order.
     */
    private void fireMemberChangeEvent(int changeType,
                                       DimensionTypeID dimTypeID,
                                       Integer intDimID,
                                       Collection intDimIDs,
                                       Collection memberIDs) 
    {

        MemberEventManager.getInstance().fireChangeEvent(
                new MemberChangeEvent( changeType,
                                       dimTypeID,
                                       intDimIDs,
                                       intDimID,
                                       memberIDs));

    }

    /**
     * Wraps the values in a MemberPropertyValueChangeEvent and passes it to the same
     * MemberEventManager singleton that member changes use.
     */
    private void firePropertyChangeEvent(int changeType,
                                         Integer intDimID,
                                         DimensionID[] dimIDs,
                                         MemberPropertyValueDTO[] mpvDTOs) {

        MemberEventManager.getInstance().fireChangeEvent(
                new MemberPropertyValueChangeEvent(
                    changeType,
                    intDimID,
                    dimIDs,
                    mpvDTOs));

    }
}
