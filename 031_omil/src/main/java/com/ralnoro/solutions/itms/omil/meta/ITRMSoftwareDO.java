/*
 * Finds the SoftwareComponent named ITRM Software among the ITMS tree's software components and
 * exposes its version numbers and its first software tree. loadITRMSoftware is the only code here
 * that sets persisted, which the accessors read.
 */
package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.SoftwareComponent;
import com.ralnoro.metadata.Tree;
import com.ralnoro.solutions.itms.omil.ITMSUtil;

/**
 * ITRMSoftwareDO. Data object wrapper for ITRM SoftwareComponent Metadata
 * objects.
 * 
 */

public class ITRMSoftwareDO extends DataObject
{

  public void loadITRMSoftware() throws MdException
  {
	  Tree tree =ITMSUtil.getITMSTree();
	 
	 AssociationList Exi_swcop_list = new AssociationList("SoftwareComponents");
	 // A null or empty list, or no component whose name matches exactly and case-sensitively,
	 // leaves persisted unchanged.
	 Exi_swcop_list = tree.getSoftwareComponents();
	 if(Exi_swcop_list != null && Exi_swcop_list.size()>0)
	 {
		 for(int i=0;i<Exi_swcop_list.size();i++)
		 {
			 Object stej =Exi_swcop_list.get(i);
			 if(stej instanceof SoftwareComponent)
			 {
				 SoftwareComponent swCom =(SoftwareComponent)stej;
				 if("ITRM Software".equals(swCom.getName()))
				 {
					 // Stops at the first match, so with duplicate names the earliest one is used.
					 persisted=swCom;
					 return;
				 }
			 }
		 }
	 }
	
  }
  
  public int getMajor()
  {
	 return ((SoftwareComponent) getPersisted()).getMajor(); 
  }
  
  public int getMinor()
  {
	 return ((SoftwareComponent) getPersisted()).getMinor(); 
  }
  
  public String getSoftwareVersion()
  {
	  return ((SoftwareComponent) getPersisted()).getSoftwareVersion();
  }
  
  public Tree getITRMSoftwareTree() throws MdException
  {
	  Tree it = null;
	  AssociationList ibci = new AssociationList("SoftwareTrees");
	  ibci=(((SoftwareComponent) persisted)).getSoftwareTrees();
	  // Returns the first software tree, or null when the component has none.
	  if(ibci.size()>0)
	  {
		  it = (Tree) ibci.get(0);
	  }
	  return it;
  }
  
  /**
   * The setters take the version as a String, while getMajor and getMinor return an int.
   */
  public void setMajor(String version)
  {
	  ((SoftwareComponent) getPersisted()).setMajor(version);
  }
  
  public void setMinor(String version)
  {
	  ((SoftwareComponent) getPersisted()).setMinor(version);
  }
  
  public void setSoftwareVersion(String version)
  {
	  ((SoftwareComponent) getPersisted()).setSoftwareVersion(version);
  }
}
