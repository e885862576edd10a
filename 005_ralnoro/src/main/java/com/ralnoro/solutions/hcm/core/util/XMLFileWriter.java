/*
 * Turns a tree of nodes into an XML data document and a companion XML view document, then stores
 * both through a DAV content service. convertToXML walks the tree in preorder and collects the
 * nodes. It then appends a header, one Values block per node and a trailer to one shared
 * StringBuffer, and uploads that text before writing the view. The header must be written before
 * any node, because it declares the ordered variable list that every Values block follows by
 * position. The buffer, node list and node counter are instance fields that nothing in the class
 * clears, so a second call on the same instance appends to what the first call left.
 */
package com.ralnoro.solutions.hcm.core.util;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.data.TreeTableNode;
import com.ralnoro.svcs.dav.client.ContentDTO;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;

import java.io.UnsupportedEncodingException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

public class XMLFileWriter {
    
    /**
     * Sequential row number written as the first Value of each node block. It starts at 1 and goes
     * up by one per node.
     */
    private int nodeNumber = 1;
    final public static String Statistic_Tag = "Statistic";
    final public static String Values_Tag = "Values";
    final public static String Variables_Tag = "Variable";
    final public static String Data_File = "";
    final public static String View_File = "";
    final public static String OrgNodeDataFile = "org_nodes";
    private static final LoggerInterface logger =
            HcmCoreUtil.getLogger(XMLFileWriter.class);
    /**
     * Static, so it is shared by every instance. convertToXML returns its current value but never
     * changes it; only setFileIDNum does.
     */
    public static long fileIDNum = 0;
    public static String OutputFilePath = "";
    
        
    /**
     * Holds the tree's nodes in preorder. It fills up during convertToXML and is only added to.
     */
    private ArrayList xmlDataModel =  new ArrayList();
    private ArrayList xmlNodeVariables =  new ArrayList();
    private ArrayList xmlStatVariables =  new ArrayList();
    /**
     * Accumulates the whole data XML document across buildXMLHeader, buildXMLDataElements and
     * buildXMLTrailor, in that order.
     */
    private StringBuffer sb = new StringBuffer();
    
    public XMLFileWriter() {
    }    
    
    /**
     * Returns fileIDNum as text, not anything derived from the tree. Both file names must contain
     * a "/", because they are split into folder and file at the last slash.
     */
    public String convertToXML(TreeNode root, String viewFileName, String dataFileName, String title, DAVContentServiceInterface davService) {
        Object tempObj = null;
        TreeNode nodeItem = null;
                
        logger.debug("dataFileName in convertToXML()"+dataFileName);
        logger.debug("viewFileName in convertToXML()"+ viewFileName);
        
        // Preorder puts each parent ahead of its children, so row numbers follow a depth-first
        // walk from the root.
        Enumeration enum1 = root.preorderEnumeration();            
        
        // Passing a fresh list means the header always declares the same 19 node variables,
        // whatever was set before.
        setXmlNodeVariables(new ArrayList());
        
        while(enum1.hasMoreElements()){
            tempObj = enum1.nextElement();
            xmlDataModel.add(tempObj);
        }
        
        buildXMLHeader();
                
        int size = xmlDataModel.size()-1;
        for (int i = 0; i <= size; i++) {
            nodeItem = (TreeNode)xmlDataModel.get(i);                                    
            processNode(nodeItem);
        }
        
        // Closes the elements that buildXMLHeader opened, so the document is balanced only when
        // all three build steps run.
        buildXMLTrailor();
        
        // The data file is written before the view file, which refers to the data set by the name
        // "org_nodes".
        createDataXML(sb.toString(), dataFileName, davService);
        createViewXML(viewFileName, title, davService);
        
        return String.valueOf(fileIDNum);
    }
    
    /**
     * Fills a map keyed by the node variable names, then hands it and the node's statistics map to
     * buildXMLDataElements. Every node must be a TreeTableNode, and its user object and object
     * data must both be HashMaps, or a cast fails.
     */
    private void processNode(TreeNode node) {            	
    	
        HashMap userMap = (HashMap)node.getUserObject();
        // Without a NODESTAT entry the node gets an empty map, so its measures element is written
        // with no children.
        HashMap statMap = (HashMap)userMap.get("NODESTAT");
        if (statMap == null) {
        	statMap = new HashMap();
        }
        String nodeId = node.getName();
        HashMap nodeMap = new HashMap();
        // Only ids starting with "E##" or "D##" get a type. Any other id leaves nodeType out of
        // the map, and its Value is then written as the text null.
        if(nodeId.startsWith("E##")){
            nodeMap.put("nodeType", "EMP");
        } else if(nodeId.startsWith("D##")){
            nodeMap.put("nodeType", "NONEMP");
        }
        
        HashMap nameDesc = (HashMap)node.getObjectData();
        nodeMap.put("level", String.valueOf(node.getLevel()));
        nodeMap.put("rptgrp", nodeId);
        nodeMap.put("nodeno", nodeId);
        nodeMap.put("nodename", nameDesc.get("NAME"));
        nodeMap.put("nodedesc",nameDesc.get("DESC"));
        String mgrName = "";
        // Concatenating with "" turns a missing MGRNAME into the string "null". The check below
        // maps that, and an empty name, to "".
        String tempMgrName = ""+ nameDesc.get("MGRNAME");
        if((!HcmCoreUtil.isEmpty(tempMgrName))&&(!"null".equalsIgnoreCase(tempMgrName))){
            mgrName = tempMgrName;
        }

        nodeMap.put("nodemgr",mgrName);
        nodeMap.put("image",node.getDefaultImage());
        
        nodeMap.put("isModified",String.valueOf(((TreeTableNode)node).getIsModified()));
        if(node.getChildCount() > 0){
            nodeMap.put("hasChildren","true");
        }else{
            nodeMap.put("hasChildren","false");
            
        }
        
        // The root gets its own id as parent, so its link in the view runs from the root to
        // itself.
        if(node.getParent() == null ){
        	nodeMap.put("prntgrp",nodeId);
        }else{
        	TreeNode parentNode = (TreeNode)node.getParent();
        	String parentNodeName = parentNode.getName();
        	nodeMap.put("prntgrp",parentNodeName);
        }

        buildXMLDataElements(nodeMap, statMap);
    }

    /**
     * Writes the opening elements up to an open ValuesList, declaring each node variable as a Text
     * String and one "measures" variable as Double. The timestamp takes Timestamp.toString's form,
     * for example 2000-01-02 03:04:05.0.
     */
    private void buildXMLHeader() {
        Timestamp timeStamp = new Timestamp(System.currentTimeMillis());
        String ActualTime = timeStamp.toString();

        String lineSeparator = System.getProperty("line.separator");
        
        sb.append("<SASReport>");
        sb.append(lineSeparator);
        sb.append("<Data>");
        sb.append(lineSeparator);
        
        sb.append("<IQData type=");
        sb.append('\"');
        sb.append("2DEmbedded");        
        sb.append('\"');        
            
        sb.append(" name=");
        sb.append('\"');
        // This data set name must match the nodeData and linkData names in createViewXML.
        sb.append("org_nodes");            
        sb.append('\"');        
        
        sb.append(" timestamp=");
        sb.append('\"');
        sb.append(ActualTime);            
        sb.append('\"');
        sb.append('>');        
        sb.append(lineSeparator);            
        
        sb.append("<EmbeddedData>");
        sb.append(lineSeparator);
        
        // Create the Variable entries for the node level variables
        sb.append("<Variables>");
        sb.append(lineSeparator);            
        int size = xmlNodeVariables.size();
        
        for (int i = 0; i < size; i++) {            
            sb.append("<Variable encoding=");
            sb.append('\"');
            sb.append("Text");            
            sb.append('\"');
            sb.append(" name=");
            sb.append('\"');
            sb.append(xmlNodeVariables.get(i));
            sb.append('\"');
            sb.append(" varName=");
            sb.append('\"');            
            sb.append(xmlNodeVariables.get(i));
            sb.append('\"');
            sb.append(" type=");
            sb.append('\"');
            sb.append("String");
            sb.append('\"');
            sb.append("/>");
            sb.append(lineSeparator);
        }
        
        // Create the Variable entry for the statistics
        sb.append("<Variable encoding=");
        sb.append('\"');
        sb.append("Text");
        sb.append('\"');
        sb.append(" name=");
        sb.append('\"');
        sb.append("measures");
        sb.append('\"');
        sb.append(" varName=");
        sb.append('\"');
        sb.append("measures");        
        sb.append('\"');
        sb.append(" type=");
        sb.append('\"');
        sb.append("Double");
        sb.append('\"');
        sb.append("/>");                     
        sb.append(lineSeparator);

        sb.append("</Variables>");
        sb.append(lineSeparator);        

        // Left open for buildXMLDataElements to fill; buildXMLTrailor closes it.
        sb.append("<ValuesList>");
        sb.append(lineSeparator);
    }
       
    
	/**
	 * Writes one Values block whose Value children follow xmlNodeVariables by position, then a
	 * measures element holding one child per statistic key. It increments nodeNumber when done.
	 */
	private void buildXMLDataElements(HashMap nodeMap, HashMap statMap) {
            
		String lineSeparator = System.getProperty("line.separator");
                
        sb.append("<Values>");
        sb.append(lineSeparator);
        // The first slot, declared as "nodeno", carries the running counter instead of the node
        // id. For the third node in preorder it is 3.
        sb.append("<Value>");
        sb.append(nodeNumber);
        sb.append("</Value>");        
        sb.append(lineSeparator);           
       
        int size = xmlNodeVariables.size();
        for (int i = 0; i < size; i++) {
        	// Index 0 is skipped here because the counter above already filled that slot.
        	if(i>0){
        		sb.append("<Value>");
        		// Present values are wrapped in CDATA so names containing markup characters do not
        		// break the XML. Keys never put by processNode, such as costcenter or url, append
        		// the text null with no CDATA.
        		if(nodeMap.get(xmlNodeVariables.get(i).toString()) != null)
        		{        			
        			sb.append("<![CDATA[");
        			sb.append(nodeMap.get(xmlNodeVariables.get(i).toString()));
        			sb.append("]]>");
        		}
        		else
        			sb.append(nodeMap.get(xmlNodeVariables.get(i).toString()));
        		
        		sb.append("</Value>");        
        		sb.append(lineSeparator);
        	}
        }         
        sb.append("<measures>");        
        sb.append(lineSeparator);                
        // HashMap iteration order is unspecified, so the order of measure children can differ from
        // node to node. Each key becomes an element name as it stands.
        Iterator keys = statMap.keySet().iterator();
        while(keys.hasNext()) {
                String keyValue = (String) keys.next();
                sb.append('<');
                sb.append(keyValue);
                sb.append('>');
                // Keys containing "CHAR" are treated as text and wrapped in CDATA. A null value
                // there is written as the text null inside the CDATA.
                if(keyValue.indexOf("CHAR")>-1){
                	sb.append("<![CDATA[");
    				sb.append(statMap.get(keyValue));
    				sb.append("]]>");
                }
                else
                {
                	// A missing numeric value is written as NaN rather than left empty, matching
                	// the Double type declared for measures.
                	if (statMap.get(keyValue) == null) {
                		sb.append(Double.NaN);
                	} else {
                		sb.append(statMap.get(keyValue));
                	}
                }
                sb.append("</");
                sb.append(keyValue);
                sb.append('>');
                sb.append(lineSeparator);
                
        }
        
        sb.append("</measures>");
        sb.append(lineSeparator);
        
        sb.append("</Values>");        
        sb.append(lineSeparator);
        
        // Must run once per block so the next node gets the next row number.
        nodeNumber++;
    }
    
    private void buildXMLTrailor() {
        String lineSeparator = System.getProperty("line.separator");           
                
        sb.append("</ValuesList>");
        sb.append(lineSeparator);            
        sb.append("</EmbeddedData>");
        sb.append(lineSeparator);
        sb.append("</IQData>");
        sb.append(lineSeparator);
        sb.append("</Data>");
        sb.append(lineSeparator);
        sb.append("</SASReport>");
        sb.append(lineSeparator);
    }
    
    public ArrayList getXmlNodeVariables() {
        return xmlNodeVariables;
    }
    
    /**
     * Appends the fixed 19 names to the given list and then keeps that same list. Passing a list
     * that already holds names leaves duplicates, which the header and data blocks would both
     * repeat. The order here sets the Value order in every block.
     */
    public void setXmlNodeVariables(ArrayList xmlNodeVariables) {
        xmlNodeVariables.add("nodeno");
        xmlNodeVariables.add("level");
        xmlNodeVariables.add("nodename");
        xmlNodeVariables.add("nodedesc");
        xmlNodeVariables.add("nodemgr");
        xmlNodeVariables.add("nodeAttrname");        
        xmlNodeVariables.add("costcenter");
        xmlNodeVariables.add("rptgrp");
        xmlNodeVariables.add("prntgrp");
        xmlNodeVariables.add("locale");
        xmlNodeVariables.add("sourcesystem");
        xmlNodeVariables.add("color");
        xmlNodeVariables.add("url");
        xmlNodeVariables.add("tip");
        xmlNodeVariables.add("icon");
        xmlNodeVariables.add("image");
        xmlNodeVariables.add("isModified");
        xmlNodeVariables.add("hasChildren");
        xmlNodeVariables.add("nodeType");
        

        this.xmlNodeVariables = xmlNodeVariables;
    }


    public ArrayList getXmlStatVariables() {
        return xmlStatVariables;
    }

    /**
     * Splits on single spaces, so "A  B" yields "A", "" and "B". The pieces are appended to the
     * given list, which then becomes the field.
     */
    public void setXmlStatVariables(ArrayList xmlStatVariables, String statVars) {
        String[] statVarsString = statVars.split(" ");
        
        int length = statVarsString.length;
        for (int i=0;i<length;i++) {
            xmlStatVariables.add(statVarsString[i]);
        }
        this.xmlStatVariables = xmlStatVariables;
    }
    
  // Creates the data xml file in the DAV repository.
  private void createDataXML(String dataStr, String dataXMLFileName, DAVContentServiceInterface davService){
	  
	    String file_r = dataXMLFileName;              
	    // With no "/" in the name, indx is -1 and substring(0, -1) throws. For
	    // "reports/org/data.xml" the path is "reports/org" and the file is "data.xml".
	    int indx = file_r.lastIndexOf("/");
	    String file = file_r.substring(indx+1);
	    String path = file_r.substring(0, indx);
	    
	    logger.debug("dataXMLFileName createDataXML()"+dataXMLFileName);
	    logger.debug("file in createDataXML()"+file);
	    logger.debug("path in createDataXML()"+path);
	    
	    ContentDTO contentdto = new ContentDTO();
	    contentdto.setFileName(file);
	    contentdto.setPath(path);
	    byte[] dataBytes = null;
	    	    
	    try {
                // Stored as UTF-8 bytes. If that encoding is reported unsupported, the raw string
                // is stored instead.
                dataBytes = dataStr.getBytes("UTF-8");
	        contentdto.setContents(dataBytes);
			} catch (UnsupportedEncodingException e1) {
			logger.error(e1);
			contentdto.setContentsAsString(dataStr);
		}
	    
	    contentdto.setType("PLAIN_TEXT");
	    contentdto.setDocType("text/xml");
	    // Any existing content at that path is deleted first, so create always writes a new copy.
	    if(davService.contentExists(contentdto)){
		    davService.delete(contentdto);
		    contentdto.setFileName(file);
		    }
	    	davService.create(contentdto);
  }

  // Creates the view xml file in the DAV repository.
  private void createViewXML(String viewXMLFileName, String title, DAVContentServiceInterface davService) {
	  
          String lineSeparator = System.getProperty("line.separator");
          // These attribute values name variables from the data header: nodes are keyed by rptgrp,
          // labelled by nodedesc, and linked from prntgrp to rptgrp. Renaming a variable in
          // setXmlNodeVariables requires the same change here.
          String org_NodesVal = "\"org_nodes\"";
          String nidVal = "\"rptgrp\"";
          String nlabelVal = "\"nodedesc\"";
          String ntipVal = "\"nodename\"";
          String nmgrVal = "\"nodemgr\"";
          String ncolorindexVal = "\"level\"";
          String org_LinksVal = "\"org_nodes\"";
          String lidVal = "\"rptgrp\"";
          String lfromVal = "\"prntgrp\"";
          String ltoVal = "\"rptgrp\"";
          String nhasChildrenVal = "\"hasChildren\"";
          String nmodVal = "\"isModified\"";
          
          StringBuffer viewSb = new StringBuffer();
          viewSb.append("<Document name=\"OrgChartDoc\">");
          viewSb.append(lineSeparator);
          viewSb.append("<Form StyleSchemeID=\"GraphScheme0\">");
          viewSb.append(lineSeparator);
          viewSb.append("<Graph ChartTips=\"true\">");
          viewSb.append(lineSeparator);
          viewSb.append("<ChartAreaList>");
          viewSb.append(lineSeparator);
          viewSb.append("<OrgChart name=\"OrgChart\" actionMode=\"drilldown\" sizeNodesToFitText=\"true\" drawBackground=\"false\" wallColor=\"white\" fontName=\"Dialog\" fontSize=\"12\" layout=\"horz\" drawIcon=\"false\"");
          viewSb.append(lineSeparator);
          viewSb.append(" nodeData=");
          viewSb.append(org_NodesVal);
          viewSb.append(" nid=");
          viewSb.append(nidVal);
          viewSb.append(" nhaschildren=");
          viewSb.append(nhasChildrenVal);
          viewSb.append(" nlabel=");
          viewSb.append(nlabelVal);
          viewSb.append(" ntip=");
          viewSb.append(ntipVal);
          viewSb.append(" nmgr=");
          viewSb.append(nmgrVal);
          viewSb.append(" ncolorindex=");
          viewSb.append(ncolorindexVal);
          viewSb.append(" nmodVal=");
          viewSb.append(nmodVal);
          viewSb.append(lineSeparator);
          viewSb.append(" linkData=");
          viewSb.append(org_LinksVal);
          viewSb.append(" lid=");
          viewSb.append(lidVal);
          viewSb.append(" lfrom=");
          viewSb.append(lfromVal);
          viewSb.append(" lto=");
          viewSb.append(ltoVal);
          viewSb.append(" >");
          viewSb.append(lineSeparator);
          viewSb.append("</OrgChart>");
          viewSb.append(lineSeparator);
          viewSb.append("</ChartAreaList>");
          viewSb.append(lineSeparator);
          viewSb.append("</Graph>");
          viewSb.append(lineSeparator);
          viewSb.append("</Form>");
          viewSb.append(lineSeparator);
          viewSb.append("</Document>");
          
          String file_r = viewXMLFileName;
          // Same precondition as for the data file: the name must contain a "/" or substring
          // throws.
          int indx = file_r.lastIndexOf("/");
  	      String file = file_r.substring(indx+1);
  	      String path = file_r.substring(0, indx);
  	      
  	      logger.debug("dataXMLFileName createViewXML()"+viewXMLFileName);
  	      logger.debug("file in createViewXML()"+file);
  	      logger.debug("path in createViewXML()"+path);
  	      
  	      ContentDTO contentdto = new ContentDTO();
  	      contentdto.setFileName(file);
  	      contentdto.setPath(path);
  	      // Unlike the data file, the view is stored as a string with no explicit encoding step.
  	      contentdto.setContentsAsString(viewSb.toString());
  	      contentdto.setType("PLAIN_TEXT");
  	      contentdto.setDocType("text/xml");
  	      // Replaces an existing view in the same delete-then-create way as the data file.
  	      if(davService.contentExists(contentdto)){
  		    	davService.delete(contentdto);
  		    	contentdto.setFileName(file);
  		    	}
  	      davService.create(contentdto);
  }
    
  public static long getFileIDNum() {
    return fileIDNum;
  }

  /**
   * Writes the static shared by all instances, which changes what every later convertToXML call
   * returns.
   */
  public static void setFileIDNum(long fileIDNum) {
    XMLFileWriter.fileIDNum = fileIDNum;
  }
  
}
