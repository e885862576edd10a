/*
 * Static helpers that fetch metadata, fact-set, rate-set and VCube objects from remote beans and
 * shape them for page formatters. getMember, getVCube and the other getters that take a bean and a
 * typed ID turn NotFoundException into a placeholder DTO carrying the text "object not found", so
 * a page can still render. List getters sort by name with BaseEntityDTONameComparator, and most
 * remaining calls wrap any failure in an IOException whose cause is the original. getMDBean does
 * the JNDI lookup and bean creation; getDimensionTypeDTOsByRole, getDimensionDTOs and getMemberDTO
 * call it themselves, while the rest take a bean from the caller.
 */
package com.ralnoro.solutions.odcs.client.format;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.odcs.client.FactsBeanException;
import com.ralnoro.solutions.odcs.client.MetaDataBeanException;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.VCubesBeanException;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSFactsBean;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBean;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBeanHome;
import com.ralnoro.solutions.odcs.client.interfaces.ODCSVCubesBean;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

public class FormatHelper
{

  // Returns all VCubes sorted by name
  public static VCubeDTO[] getVCubeDTOs (ODCSVCubesBean vcubesBean) throws Exception
  {
    // Both filters are passed as null; the array the bean returns is sorted in place by name and
    // returned as is.
    VCubeDTO[] vcubes = vcubesBean.getVCubes(null,null);
    Arrays.sort(vcubes, new BaseEntityDTONameComparator());
    return vcubes;
  }  // end getVCubeDTOs

  
  // TODO:  move to class VCubeParm
  public static VCubeID getVCubeParm (HashMap parmTable)
  {
    VCubeID vcubeID = null;
    // The "vcube" entry must be a String holding a number: null or "" gives a null ID, "12" gives
    // VCubeID(12), and "abc" throws NumberFormatException from parseInt.
    String sval = (String)parmTable.get("vcube");  // number
    if (!Utils.isNullOrEmpty(sval))
      vcubeID = new VCubeID(Integer.parseInt(sval));
    return vcubeID;
  }  // end getVCubeParm
  
  // TODO:  change getMember to use vcube, dimtype, member name 
  // and build a table of members for each dimension
  public static MemberDTO getMember (ODCSMetaDataBean mdBean, MemberID memberID, DimensionID dimensionID) throws MetaDataBeanException, RemoteException
  {
    MemberDTO memberDTO;
    try
    {
      // Only NotFoundException is absorbed; MetaDataBeanException and RemoteException from the
      // bean reach the caller.
      memberDTO = mdBean.getMember(null, memberID, dimensionID, null);
    }
    catch (NotFoundException e)
    {
      // The placeholder keeps the requested ID, so a page can still show which member was missing.
      memberDTO = new MemberDTO(memberID, 0, "", "object not found", "", null);
    }
    return memberDTO;
  }

  public static HierarchyDTO getHierarchy(ODCSMetaDataBean mdBean, HierarchyID hierarchyID, DimensionID dimensionID) throws MetaDataBeanException, RemoteException
  {
    HierarchyDTO hierarchyDTO;
    try {
      hierarchyDTO = mdBean.getHierarchy(null, hierarchyID, dimensionID, null);
    }
    catch (NotFoundException e)
    {
      hierarchyDTO = new HierarchyDTO(hierarchyID, "", "object not found", "", null);
    }
    return hierarchyDTO;
  }


  public static DimensionDTO getDimension(ODCSMetaDataBean mdBean, DimensionID dimensionID) throws MetaDataBeanException, RemoteException
  {
    DimensionDTO dimensionDTO;
    try
    {
      dimensionDTO = mdBean.getDimension(null, dimensionID, null);
    }
    catch (NotFoundException e)
    {
      dimensionDTO = new DimensionDTO(dimensionID, "", "object not found", "", null);
    }
    return dimensionDTO;
  }

  
  public static FactSetDTO getFactSet(ODCSFactsBean factsBean, FactSetID factsetID) throws RemoteException, FactsBeanException
  {
    FactSetDTO factSetDTO;
    try
    {
      factSetDTO = factsBean.getFactSet(null, factsetID, null);
    }
    catch (NotFoundException e)
    {
      // This constructor takes no ID, so the requested one is set afterwards; the placeholder
      // carries no dimension types.
      factSetDTO = new FactSetDTO(null, "object not found", "", null, new DimensionTypeID[0]);
      factSetDTO.setID(factsetID);
    }
    return factSetDTO;
  }

  
  public static ExchangeRateSetDTO getExchangeRateSet(ODCSMetaDataBean mdBean, ExchangeRateSetID xrsetID) throws RemoteException
  {
    ExchangeRateSetDTO xrsetDTO;
    try
    {
      xrsetDTO = mdBean.getExchangeRateSet(null, xrsetID, null);
    }
    catch (NotFoundException e)
    {
      xrsetDTO = new ExchangeRateSetDTO(xrsetID, "", "object not found", "", null);
    }
    return xrsetDTO;
  }

  
  public static PRateSetDTO getPRateSet(ODCSFactsBean factsBean, PRateSetID prsetID) throws RemoteException, FactsBeanException
  {
    PRateSetDTO prsetDTO;
    try
    {
      prsetDTO = factsBean.getPRateSet(null, prsetID, null);
    }
    catch (NotFoundException e)
    {
      // Built the same way as the fact-set placeholder: constructed without an ID, which is then
      // set from the request.
      prsetDTO = new PRateSetDTO(null, "object not found", "", null, new DimensionTypeID[0]);
      prsetDTO.setID(prsetID);
    }
    return prsetDTO;
  }

  public static VCubeDTO getVCube(ODCSVCubesBean vcubesBean, VCubeID vcubeID) throws RemoteException, VCubesBeanException
  {
    VCubeDTO vcubeDTO;
    try
    {
      vcubeDTO = vcubesBean.getVCube(null, vcubeID, null);
    }
    catch (NotFoundException e)
    {
      vcubeDTO = new VCubeDTO(vcubeID, null, "object not found", "", null);
    }

    return vcubeDTO;
  }

  
  public static FastIntMap getMemberNames (ODCSMetaDataBean mdBean, DimensionID dimensionID) throws Exception
  {
    MemberDTO[] members = mdBean.getMembers(null, dimensionID, null);
    // Put member names in tree map ordered by member ID
    
    Map map = new TreeMap();
    for (int imem = 0; imem < members.length; imem++)
    {
      MemberDTO mem = members[imem];
      // If two members share an ID, the later member's name replaces the earlier one.
      map.put(mem.getID().getUntypedID(), mem.getName());
    }  // next member
    
    return FastIntMap.create(map);

  }  // end getMemberNames


  public static ExchangeRateSetDTO[] getExchangeRateSetDTOs(ODCSMetaDataBean mdBean) throws Exception
  {

    ExchangeRateSetDTO[] xrsets = mdBean.getExchangeRateSets(null,null);
    Arrays.sort(xrsets, new BaseEntityDTONameComparator());
    return xrsets;
  } // end getExchangeRateSetDTOs


  public static FactSetDTO[] getFactSetDTOs(ODCSFactsBean factsBean) throws Exception
  {
    FactSetDTO[] factsets = factsBean.getFactSets(null, null);
    Arrays.sort(factsets, new BaseEntityDTONameComparator());
    return factsets;
  } // end getFactSetDTOs


  // TODO:  move to a class ExchangeRateSetParm
  public static ExchangeRateSetID getExchangeRateSetParm (HashMap parmTable)
  {
    ExchangeRateSetID xrsetID = null;
    // Parsed exactly like getVCubeParm, but from the "xrs" entry.
    String sval = (String)parmTable.get("xrs");  // number
    if (!Utils.isNullOrEmpty(sval))
      xrsetID = new ExchangeRateSetID(Integer.parseInt(sval));
    return xrsetID;
  }  // end getExchangeRateSetParm
  
  public static PropertyDTO[] getPropertyDTOs(ODCSMetaDataBean mdBean) throws IOException
  {
    try
    {
      PropertyDTO[] prop = mdBean.getProperties(null, null);
      Arrays.sort(prop, new BaseEntityDTONameComparator());
      return prop;
      
    }
      catch (Exception e)
    {
      // Any failure, checked or unchecked, is rethrown as an IOException with the same message,
      // and initCause keeps the original reachable for stack traces; the helpers below repeat this
      // wrapping.
      IOException outex = new IOException(e.getMessage());
      outex.initCause(e);
      throw outex;
    }
  }  // end getPropertyDTOs
  
  
  public static Map getPropertyIDToCodeMap (ODCSMetaDataBean mdBean) throws IOException
  {
    // Fetches the sorted property list through getPropertyDTOs, so its IOException wrapping
    // applies, then builds the ID-to-code map from it.
    return getPropertyIDToCodeMap(getPropertyDTOs(mdBean));
  }
  
  
  public static Map getPropertyIDToCodeMap(PropertyDTO[] prop)
  {
    Map propTable = new HashMap();
    for (int iprop = 0; iprop < prop.length; iprop++)
    {
      // Keys are property IDs and values their codes; a repeated ID keeps the last code seen.
      propTable.put(prop[iprop].getID(), prop[iprop].getCode());
    }
    return propTable;
  }  // end getPropertyIDToCodeMap


  // Get properties by member ID and return map
  // Map maps member ID to a map of property ID to property value
  public static Map getMemberProperties  (ODCSMetaDataBean mdBean, 
    DimensionID     dimensionID, 
    MemberID[]      memberIDs, 
    String[]        properties, 
    Locator        locator) throws IOException
  {


    // Outer map goes from member ID to an inner map of property ID to value; a member with no
    // returned values gets no entry at all.
    Map memberPropValueTable = new HashMap();

    // All requested members go to the bean as one MemberIdSet for the single dimension.
    MemberIdSet[] dsets = new MemberIdSet[] {
      new MemberIdSet(dimensionID, memberIDs)
    };
		
    try 
    {
      MemberPropertyValueDTO[] mpvals = mdBean.getMemberPropertyValues(null, dsets, properties, locator);
      for (int ipropval = 0; ipropval < mpvals.length; ipropval++)
      {
        MemberPropertyValueDTO mpval = mpvals[ipropval];
				
        // TODO:  validate that property set matches request
        if (mpval != null)
        {
          MemberID memberID = mpval.getMemberID();
          Map propTable = (Map)memberPropValueTable.get(memberID);
          // The inner map is created on a member's first value, and null entries are skipped:
          // results (m1,p1,a), (m1,p2,b), (m2,p1,c) give {m1:{p1:a,p2:b}, m2:{p1:c}}; a repeated
          // member and property pair keeps the last value.
          if (propTable == null)
            memberPropValueTable.put(memberID, propTable = new HashMap());
          propTable.put(mpval.getPropertyID(), mpval.getValue());
        }
      }  // next member
    } // end try
    catch (Exception e) 
    {
      IOException outex = new IOException(e.getMessage());
      outex.initCause(e);
      throw outex;
    }

    return memberPropValueTable;

  }  // end getMemberProperties

  static Class metaDataBeanHomeClass = null;

  public static ODCSMetaDataBean getMDBean() throws IOException
  {
    ODCSMetaDataBean       mdBean;
    try
    {
      Context						  initContext	= new InitialContext();

      // Each call does a fresh lookup and creates a new bean; only the home Class is cached, in
      // metaDataBeanHomeClass.
      Object objRef = initContext.lookup("sas/solutions/odcs/MetaData");
      ODCSMetaDataBeanHome mdBeanHome = (ODCSMetaDataBeanHome) PortableRemoteObject.narrow(objRef, metaDataBeanHomeClass == null ? (metaDataBeanHomeClass = loadClass("com.ralnoro.solutions.odcs.client.interfaces.ODCSMetaDataBeanHome")) : metaDataBeanHomeClass);
      mdBean = mdBeanHome.create();
      return mdBean;
    } 
    catch (Exception e)
    {
      IOException outex = new IOException(e.getMessage());
      outex.initCause(e);
      throw outex;
    }
  }  // end getMDBean


  public static HierarchyTree getHierarchyTree (ODCSMetaDataBean mdBean, int dimensionID, int hierarchyID, Locator locator) throws IOException
  {


    HierarchyTree tree;
    try
    {
      // The int arguments are wrapped in their ID types, and this call takes the hierarchy ID
      // before the dimension ID, while getDefaultMember below passes the dimension first.
      tree = mdBean.getHierarchyTree(
        null,
        new HierarchyID(hierarchyID),
        new DimensionID(dimensionID),
        locator, true);
    }
    catch (Exception e) 
    {
      IOException outex = new IOException(e.getMessage());
      outex.initCause(e);
      throw outex;
    }

    return tree;


  }  // end getHierarchyTree

  
  public static MemberID getDefaultMember  (ODCSMetaDataBean mdBean, int dimensionID, int hierarchyID) throws IOException
  {


    MemberID member;
    try
    {
      member = mdBean.getHierarchyDefaultMember(
        null,
        new DimensionID(dimensionID),
        new HierarchyID(hierarchyID),
        null);
    }
    catch (Exception e) 
    {
      IOException outex = new IOException(e.getMessage());
      outex.initCause(e);
      throw outex;
    }
    return member;
  }  // end getDefaultMember


  public static DimensionTypeDTO[] getDimensionTypeDTOsByRole
  (
    int role,
    Locator locator
  ) throws IOException
  {


    DimensionTypeDTO[] dtypes;
    // getMDBean runs outside the try, so its IOException reaches the caller without a second
    // wrapping; each call creates a new bean.
    ODCSMetaDataBean mdBean = FormatHelper.getMDBean();
    try
    {
      dtypes = mdBean.getDimensionTypesByRole(
        null,
        role,
        locator);
    }
    catch (Exception e) 
    {
      IOException outex = new IOException(e.getMessage());
      outex.initCause(e);
      throw outex;
    }

    return dtypes;


  }  // end getDimensionTypeDTOsByRole


  public static DimensionDTO[] getDimensionDTOs
  (
    DimensionTypeID dtype,
    Locator locator
  ) throws IOException
  {


    DimensionDTO[] dtypes;
    ODCSMetaDataBean mdBean = FormatHelper.getMDBean();
    try
    {
      dtypes = mdBean.getDimensions(
        null,
        dtype,
        locator);
    }
    catch (Exception e) 
    {
      IOException outex = new IOException(e.getMessage());
      outex.initCause(e);
      throw outex;
    }

    return dtypes;


  }  // end getDimensionDTOs

  
  
  public static MemberDTO getMemberDTO(
    DimensionID dim,
    MemberID member,
    Locator locator
    ) throws IOException
  {
    ODCSMetaDataBean mdBean = getMDBean();
    MemberDTO memberDTO = null;
    try
    {
      // Unlike getMember above, a NotFoundException here yields no placeholder; it is wrapped in
      // an IOException like any other failure.
      memberDTO = mdBean.getMember(null, member, dim, locator);
    }
    
    catch (Exception e) 
    {
      IOException outex = new IOException(e.getMessage());
      outex.initCause(e);
      throw outex;
    }
    
    return memberDTO;
    
  }  // end getMemberDTO



  static Class loadClass (String name) {
    try
    {
      return Class.forName(name);
    } 
    catch (ClassNotFoundException ex) 
    {
      // A missing class becomes NoClassDefFoundError, an Error, so getMDBean's catch of Exception
      // does not wrap it.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }  // end loadClass

  
  
  
  
  // support class to sort entities alphabetically
  public static class BaseEntityDTONameComparator implements Comparator {
    /**
     * Orders names with String.compareTo, which is case-sensitive, so "Zeta" sorts before "alpha";
     * an element that is not a BaseEntityDTO throws ClassCastException, and a null name throws
     * NullPointerException.
     */
    public int compare (Object o1, Object o2)
    {
      BaseEntityDTO bed1 = (BaseEntityDTO) o1;
      BaseEntityDTO bed2 = (BaseEntityDTO) o2;
      return bed1.getName().compareTo(bed2.getName());
    }
  }  // end BaseEntityDTONameComparator
  

  
  
}  // end class FormatHelper
