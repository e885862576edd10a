/*
 * Fetches an XML file through the DAV content service, parses it into a DOM and turns its Values
 * records into a Swing DefaultTreeModel of TreeTableNode objects. parse turns the Variable name
 * attributes, then the Statistic statname attributes, into an ordered key list, so that key k
 * names the k-th Value in each record, and keeps every Values element in document order.
 * prepareTree finds the "prntgrp" and "rptgrp" key positions, takes the self-parented record as
 * root, and addChildNodes attaches later records by parent id. walk then reduces each node's user
 * object to its NODESTAT entry.
 */
package com.ralnoro.solutions.hcm.core.util;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.data.TreeTableNode;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.svcs.dav.client.ContentDTO;
import com.ralnoro.svcs.dav.client.DAVContentException;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Each parse call writes the fields below and the private helpers read them, so calls on one
 * instance share that state.
 */
public class XMLFileReader
{

    /**
     * Index in xmlNodeVariables of the key "prntgrp"; the Value at this position in a record is
     * read as the record's parent id. It stays 0 when no key matches.
     */
    private int prntgrpPos = 0;

    /**
     * Index of the key "rptgrp"; the Value at this position is the record's own id, used as the
     * node's name and for matching children to parents.
     */
    private int rptgrpPos = 0;

    /**
     * Position of the current Value inside a record while prepareTree scans it; reset to 0 at the
     * first child and after each record.
     */
    private int tagCounter = 0;

    /**
     * Cursor into the record list for addChildNodes; it starts at 0 and is only ever incremented,
     * so after one pass it equals the record count.
     */
    private int vectorMemberCounter = 0;

    /**
     * These strings equal the literals passed to getElementsByTagName in parse and
     * getXMLNodeVariablesVector; changing a constant alone does not change what is read.
     */
    public static final String Statistic_Tag = "Statistic";

    public static final String Values_Tag = "Values";

    public static final String Variables_Tag = "Variable";

    // constants for the XMLFileName(XMLDataFile and XMLViewFile)

    public static final String Data_File = "";

    public static final String View_File = "";

    /**
     * One entry per Values element in document order; each is later treated as a NodeList whose
     * items are that element's child nodes.
     */
    private ArrayList<Node> xmlDataModel = new ArrayList<Node>();

    /**
     * Plain key strings aligned by index with the Value positions of every record; read by
     * buildNodeMap, convertToTreeNode, addChildNodes and prepareTree.
     */
    private ArrayList<String> xmlNodeVariables = new ArrayList<String>();
    
    

    private static final LoggerInterface logger = HcmCoreUtil.getLogger(XMLFileReader.class);


    /**
     * This function reads the given XML file from the DAV service and builds
     * the tree model from it.
     * 
     * @return defaultTreeModel.
     * 
     * @exception HCMCoreException
     */
    
    public DefaultTreeModel parse(String xml, DAVContentServiceInterface davService ) throws HCMCoreException
    {
        // A failure to fetch or parse arrives as HCMCoreException and propagates unchanged to the
        // caller.
        Document doc = getXMLDoc(xml, davService);
        Element root = doc.getDocumentElement();
        // getElementsByTagName searches all descendants, so nested Values elements are collected
        // too, in document order.
        NodeList valueNodes = root.getElementsByTagName("Values");
        logger.debug("Root element in parse()" + valueNodes);
        // These are attribute nodes, not strings; getNodeMapKey turns each into its bare value
        // below.
        ArrayList<Node> XMLVariables = getXMLNodeVariablesVector(root);
        int size = XMLVariables.size();
        logger.debug("size  parse(): " + size);

        for (int j = 0; j < size; j++)
        {
            String nodeMapKey = getNodeMapKey((Object)XMLVariables.get(j));
            // Appending in order keeps key k aligned with the k-th Value of each record, which
            // every later lookup by position depends on.
            xmlNodeVariables.add(nodeMapKey);
        }

        int nodeLength = valueNodes.getLength();
        for (int i = 0; i < nodeLength; i++)
        {
            xmlDataModel.add(valueNodes.item(i));
        }
        // prepareTree reads the key list and record list just filled, so it has to run after both
        // loops.
        return prepareTree(xmlDataModel);

    }

    /**
     * This function creates the document builder and parses the input stream
     * of the file.
     * 
     * @return Document
     * 
     * @exception HCMCoreException
     */
    private Document getXMLDoc(String xmlFileName, DAVContentServiceInterface davService ) throws HCMCoreException
    {

       
        Document doc = null;
        String fullName = xmlFileName;
		// Splits at the last '/': for "reports/hier/tree.xml" path is "reports/hier" and file is
		// "tree.xml". A name with no '/' gives indx -1, so substring(0, -1) throws
		// StringIndexOutOfBoundsException, which is not wrapped.
		int indx = fullName.lastIndexOf("/");
		String file = fullName.substring(indx+1);
		String path = fullName.substring(0, indx);
		logger.debug("xmlFileName getXMLDoc(): " + xmlFileName);
		logger.debug("file getXMLDoc(): " + file);
		logger.debug("path getXMLDoc(): " + path);

		try
		{
		    // setFeature throws ParserConfigurationException when the parser does not recognise a
		    // feature name; the outer catch wraps it.
		    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		    // do not resolve external entities or DTDs
		    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		    factory.setExpandEntityReferences(false);
		    DocumentBuilder docBuilder = factory.newDocumentBuilder();
		    ContentDTO contentItem = null;
			try
			{
				// The same DTO, naming the item by path and file as plain text with an XML doc
				// type, serves both the existence check and the fetch.
				ContentDTO contentdto = new ContentDTO();
				contentdto.setFileName(file);
				contentdto.setPath(path);
				contentdto.setType("PLAIN_TEXT");
				contentdto.setDocType("text/xml");
				
				
                // A missing file raises HCMCoreException inside the inner try; that catch takes
                // only DAVContentException and no outer catch matches, so the exception reaches
                // the caller as is.
                boolean contentExists = davService.contentExists(contentdto);
				if(!contentExists)
				{
					HCMCoreException hcmCoreEx = new HCMCoreException(xmlFileName+ "File Does not exists @XMLFileReader.getXMLDoc()");
					throw hcmCoreEx;
				}
                contentItem = davService.getItem(contentdto);
                // parse throws SAXException for malformed XML and IOException for stream errors;
                // both are wrapped by the outer handlers.
                doc = docBuilder.parse(contentItem.getInputStream());
			}
			catch(DAVContentException ex)
			{
				logger.error(ex);
				// DAV failures are logged and rethrown with the original message and cause.
				throw new HCMCoreException(ex.getMessage(), ex);
			}
		} 
		catch (ParserConfigurationException e)
        {
			HCMCoreException hcmCoreEx = new HCMCoreException("ParserConfigurationException @XMLFileReader.getXMLDoc()", e);
			logger.error(hcmCoreEx);
			throw hcmCoreEx;
        }
		catch (SAXException e) 
		{
			HCMCoreException hcmCoreEx = new HCMCoreException("SAXException @XMLFileReader.getXMLDoc()", e);
			logger.error(hcmCoreEx);
			throw hcmCoreEx;
		}
		catch (FileNotFoundException e) 
		{
			HCMCoreException hcmCoreEx = new HCMCoreException("FileNotFoundException @XMLFileReader.getXMLDoc()", e);
			logger.error(hcmCoreEx);
			throw hcmCoreEx;
		}
		catch (IOException e)
		{
			HCMCoreException hcmCoreEx = new HCMCoreException("IOException @XMLFileReader.getXMLDoc()", e);
			logger.error(hcmCoreEx);
			throw hcmCoreEx;
		}
        // Only reached when parsing succeeded, so doc is non-null here.
        return doc;
    }


    /**
     * This function creates the tree model of the file.
     * 
     * @return DefaultTreeModel
     * 
     * @exception None.
     */
    private DefaultTreeModel prepareTree(ArrayList<Node> xmlDataModelVector)
    {
        
        // Both codes carry over between records; a record whose prntgrp or rptgrp Value is missing
        // or empty keeps the previous record's code.
        String parentCode = "";
        String currentCode = "";
        TreeNode defaultRootNode = null;
        int size=xmlNodeVariables.size();
        boolean prntgrpPosFlag = false;

	      // Each match overwrites the stored position, and the flag is reset on every pass, so
	      // with distinct keys the loop runs to the end and the last matching key wins.
	      for(int x=0; x < size; x++)
		   {
	    	  prntgrpPosFlag = false;
	          if(xmlNodeVariables.get(x).toString().equalsIgnoreCase("prntgrp"))
			   {
	              prntgrpPos = x;
	              prntgrpPosFlag = true;
			   }

	          if(xmlNodeVariables.get(x).toString().equalsIgnoreCase("rptgrp"))
			   {
	              rptgrpPos = x;
	              if(prntgrpPosFlag)
	                  break;
			   }
		   }
        logger.debug("prntgrpPos prepareTree(): " + prntgrpPos);
        logger.debug("rptgrpPos prepareTree(): " + rptgrpPos);
        int vectorSize = xmlDataModelVector.size();
        
        for (int i = 0; i < vectorSize; i++)
        {
            NodeList NodeValues = (NodeList) xmlDataModelVector.get(i);
            int nodeLength = NodeValues.getLength();
            for (int j = 0; j < nodeLength; j++)
            {
                // A Value is counted through the node just before it: for children [text, Value,
                // text, Value, text], j=0 sees a Value sibling and counts 0, j=1 sees text and is
                // skipped, j=2 counts 1.
                if (NodeValues.item(j).getNextSibling() != null)
                {
                    if (NodeValues.item(j).getNextSibling().getNodeName().equalsIgnoreCase("Value"))
                    {
                        if (j == 0)
                        {
                            tagCounter = 0;
                        } else
                        {
                            tagCounter = tagCounter + 1;
                        }

                        // An empty Value has no first child, so it leaves the codes unchanged.
                        Node tempNode = NodeValues.item(j).getNextSibling().getFirstChild();
                        if (tagCounter == prntgrpPos)
                        {
                            if (tempNode != null)
                            {
                                parentCode = NodeValues.item(j).getNextSibling().getFirstChild().getNodeValue();
                            }
                        }


                        if (tagCounter == rptgrpPos)
                        {
                            if (tempNode != null)
                            {
                                currentCode = NodeValues.item(j).getNextSibling().getFirstChild().getNodeValue();
                            }
                        }

                    }
                }
            }

            // A record whose parent id equals its own id, ignoring case, is a root; blank ids are
            // excluded. If several qualify, the last replaces the root, and its addChildNodes call
            // returns at once because the cursor already reached the end.
            if (parentCode.equalsIgnoreCase(currentCode) && !parentCode.trim().equalsIgnoreCase(""))
            {
                defaultRootNode = convertToTreeNode(NodeValues);
                // Children are read from the record after the cursor, which starts at 0, so the
                // first call begins with the second record whatever position the root had.
                addChildNodes(defaultRootNode, xmlDataModelVector);
            }

            tagCounter = 0;
        }

        // Uses the last root found; when no record qualified the model root is null.
        DefaultTreeModel defaultTreeModel = new DefaultTreeModel(defaultRootNode);
        
        TreeNode rootNode = (TreeNode) defaultTreeModel.getRoot(); 
        
        // Building is finished, so the root's full field map is replaced by one holding only
        // NODESTAT, the statistics map from the measures element or null; name, description and
        // manager remain in the object data.
        HashMap userMap = new HashMap();
        userMap.put("NODESTAT", ((HashMap)rootNode.getUserObject()).get("NODESTAT"));
        rootNode.setUserObject(userMap);
              
        // This must follow addChildNodes, which reads each node's id from its full user object
        // map.
        walk(defaultTreeModel, defaultTreeModel.getRoot());
        
        return defaultTreeModel;
    }

    /**
     * Recursively visits every descendant of node, not node itself, and gives each a new map
     * holding only its NODESTAT entry; inner nodes get the same treatment and are then descended
     * into. The root is reduced separately in prepareTree.
     */
    private void walk(DefaultTreeModel model, Object node)
    {
        int cc;
        cc = model.getChildCount(node);

        for (int i = 0; i < cc; i++)
        {

            TreeNode child = (TreeNode) model.getChild(node, i);
            if (model.isLeaf(child))         
            {
                HashMap userMap = new HashMap();
                userMap.put("NODESTAT", ((HashMap)child.getUserObject()).get("NODESTAT"));
                child.setUserObject(userMap);   
                
            } else       
            {
                   
                    HashMap userMap = new HashMap();
                    userMap.put("NODESTAT", ((HashMap)child.getUserObject()).get("NODESTAT"));
                    child.setUserObject(userMap);
                
                    walk(model, child);
                

            }
        }
    }

    /**
     * This function creates a node from the nodeList.
     * 
     * @return TreeNode
     * 
     * @exception None.
     */
    private TreeNode convertToTreeNode(NodeList node)
    {
        
        HashMap nodeMap = buildNodeMap(node);
        
        // The node's id is the value stored under the rptgrp key; it becomes the TreeTableNode's
        // first argument and the argument of setTreeNode in the URL.
        String curName = (String) nodeMap.get(xmlNodeVariables.get(rptgrpPos));
       
        TreeTableNode rootNode = new TreeTableNode(curName, (String) nodeMap.get("nodename"));
        rootNode.setUserObject(nodeMap);
        
        // The root's URL quotes the id with single quotes, while child URLs in addChildNodes use
        // double quotes.
        rootNode.setURL("javascript:setTreeNode('"+curName+"')");
        rootNode.setDefaultImage((String) nodeMap.get("image"));
        rootNode.setImageLocation("images/hierarchyImages/");
        // A present isModified must be an integer string, else Integer.parseInt throws
        // NumberFormatException, which is not caught here; an absent one means 0.
        if (nodeMap.get("isModified") != null)
            rootNode.setIsModified(Integer.parseInt((String) nodeMap.get("isModified")));
        else
            rootNode.setIsModified(0);
        // Name, description and manager go into the object data, which keeps them after
        // prepareTree cuts the user object down to NODESTAT.
        HashMap nameDesc = new HashMap();
        nameDesc.put("NAME", nodeMap.get("nodename"));
        nameDesc.put("DESC", nodeMap.get("nodedesc"));
        nameDesc.put("MGRNAME", nodeMap.get("nodemgr"));
        
        rootNode.setObjectData(nameDesc);
        
        
        
        
        if (rootNode == null)
            return null;
        return (TreeNode) rootNode;
    }

    /**
     * This function builds a map of the node's variable values and measures.
     * 
     * @return nodeMap
     * 
     * @exception None.
     */
    private HashMap buildNodeMap(NodeList nodeList)
    {
        // Maps key names to the text of the record's Value children and, under NODESTAT, to a
        // statistics map built from its measures element.
        HashMap nodeMap = new HashMap();
        Node tempNode;
        int oldCounter = 0;
        int newCounter = 0;
        int length = nodeList.getLength();
        for (int j = 0; j < length; j++)
        {
            if (nodeList.item(j).getNextSibling() != null)
            {
                if (nodeList.item(j).getNextSibling().getNodeName().equalsIgnoreCase("Value"))
                {
                    if (j == 0)
                    {
                        oldCounter = 0;
                        newCounter = 0;
                    } else
                    {
                        newCounter = newCounter + 1;
                    }

                    Node tempNode1 = nodeList.item(j).getNextSibling().getFirstChild();
                    // This test holds for each counted Value, since newCounter grows by one per
                    // Value; the size check then drops positions past the key list, so with 3 keys
                    // a fourth Value at position 3 is ignored.
                    if ((newCounter > oldCounter) || (newCounter == 0))
                    {
                        if (newCounter < xmlNodeVariables.size())
                        {
                            if (tempNode1 != null)
                            {
                                nodeMap.put(xmlNodeVariables.get(newCounter), nodeList.item(j).getNextSibling()
                                        .getFirstChild().getNodeValue());
                            } else
                            {
                                // An empty Value still records its key, mapped to null.
                                nodeMap.put(xmlNodeVariables.get(newCounter), null);
                            }

                            oldCounter = newCounter;
                        }
                    }
                }
                else if(nodeList.item(j).getNextSibling().getNodeName().equalsIgnoreCase(
                                "measures"))
                {
                	
                	tempNode = nodeList.item(j).getNextSibling();
                    
                    NodeList tempNodeList = tempNode.getChildNodes();
                    
                    HashMap statMap = new HashMap();
                    
                    // The nodeType Value must come before the measures element: the value is cast
                    // and compared, so a missing or null nodeType throws NullPointerException
                    // here.
                    if(((String)nodeMap.get("nodeType")).equalsIgnoreCase("EMP"))
                    {
                        // Stops one short of the last child because each step reads item(i)'s next
                        // sibling. For children [text, A, text, B, text], i runs 0 to 3: i=0 and
                        // i=2 reach A and B, while i=1 and i=3 reach text nodes, which have no
                        // first child and are skipped.
                        int nodeLength = tempNodeList.getLength() - 1;
                        for (int i = 0; i < nodeLength; i++)
                        {
                            Node statNode = (tempNodeList.item(i).getNextSibling()).getFirstChild();
    
                            if (statNode != null)
                            {
                                try
                                {
                                    
                                    // Each statistic is keyed by its element name; numeric text is
                                    // stored as a Double, any other text as the raw String.
                                    statMap.put(tempNodeList.item(i).getNextSibling().getNodeName(), Double.valueOf(statNode
                                            .getNodeValue()));
                                    
                                } catch (NumberFormatException nfe)
                                {
                                    statMap.put(tempNodeList.item(i).getNextSibling().getNodeName(), statNode.getNodeValue());
                                    
                                }
                            }
    
                        }
                    }
                    else
                    {
                    // Reads the statistics in the same way as the EMP branch.
                    int listLength = tempNodeList.getLength() - 1;
                    
                    for (int i = 0; i < listLength; i=i+1)
                    {
                        Node statNode = (tempNodeList.item(i).getNextSibling()).getFirstChild();

                        if (statNode != null)
                        {
                            try
                            {
                                statMap.put(tempNodeList.item(i).getNextSibling().getNodeName(), 
                                        Double.valueOf(statNode.getNodeValue()));
                            }
                            catch (NumberFormatException nfe)
                            {
                                statMap.put(tempNodeList.item(i).getNextSibling().getNodeName(), statNode.getNodeValue());
                            }
                        }
                    }
                    }
                    
                    // A record with several measures elements keeps only the last statistics map.
                    nodeMap.put("NODESTAT", statMap);
                }
            }
        }

        // Keys with no counted Value are absent, so later lookups for them return null.
        return nodeMap;
    }

    /**
     * This function adds the child nodes to the current node.
     * 
     * @return None
     * 
     * @exception None.
     */

    private void addChildNodes(TreeNode parentNode, ArrayList<Node> xmlDataModelVector)
    {
        
        // Consumes records from the cursor to the end, attaching each under the nearest node, on
        // the path from the last created node up to the root, whose id matches the record's parent
        // id. Example: root A; B (parent A) goes under A; C (parent B) under B; D (parent A)
        // differs from C, so the climb passes B and reaches A.
        NodeList childNodeList = null;
        TreeNode childNode = null;
        String parentIDOfChild = null;
        String memberIDOfParent = null;
        String tempMemberIDOfParent = null;

        // The increment skips the record at the cursor, taken as the root just built; with a
        // single record the method returns at once.
        vectorMemberCounter = vectorMemberCounter + 1;
        if (vectorMemberCounter >= xmlDataModelVector.size())
            return;
        int vectorSize = xmlDataModelVector.size();
        while (vectorMemberCounter < vectorSize)
        {
            
            childNodeList = (NodeList) xmlDataModelVector.get(vectorMemberCounter);
            parentIDOfChild = getParentIDOfCurrentNode(childNodeList);
            HashMap tempNodeMap = (HashMap) parentNode.getUserObject();
            memberIDOfParent = (String) tempNodeMap.get(xmlNodeVariables.get(rptgrpPos));
            // Ids compare ignoring case; a null parent id never matches.
            if (memberIDOfParent.equalsIgnoreCase(parentIDOfChild))
            {

                HashMap nodeMap = buildNodeMap(childNodeList);
                
                String curName = (String) nodeMap.get(xmlNodeVariables.get(rptgrpPos));
                
                childNode = (TreeNode) new TreeTableNode(curName, (String) nodeMap.get("nodename"));
                childNode.setUserObject(nodeMap);
                childNode.setURL("javascript:setTreeNode(\""+curName+"\")");
                childNode.setDefaultImage((String) nodeMap.get("image"));
                childNode.setImageLocation("images/hierarchyImages/");

                if (nodeMap.get("isModified") != null)
                    ((TreeTableNode) childNode).setIsModified(Integer.parseInt((String) nodeMap.get("isModified")));
                else
                    ((TreeTableNode) childNode).setIsModified(0);

                HashMap nameDesc = new HashMap();
                nameDesc.put("NAME", nodeMap.get("nodename"));
                nameDesc.put("DESC", nodeMap.get("nodedesc"));
                nameDesc.put("MGRNAME", nodeMap.get("nodemgr"));
                childNode.setObjectData(nameDesc);
                parentNode.add(childNode);
            
            } else
            {
                
                // Climbing starts at the current node's parent; when no ancestor matches, the
                // record is not added anywhere.
                TreeNode tempParentNode = parentNode;
                while (tempParentNode.getParent() != null)
                {
                    tempParentNode = (TreeNode) tempParentNode.getParent();
                    tempNodeMap = (HashMap) tempParentNode.getUserObject();
                    tempMemberIDOfParent = (String) tempNodeMap.get(xmlNodeVariables.get(rptgrpPos));
                    if ((tempMemberIDOfParent.equalsIgnoreCase(parentIDOfChild)))
                    {
                        HashMap nodeMap = buildNodeMap(childNodeList);
                        
                        String curName = (String) nodeMap.get(xmlNodeVariables.get(rptgrpPos));
                       
                        childNode = (TreeNode) new TreeTableNode(curName, (String) nodeMap.get("nodename"));
                        childNode.setUserObject(nodeMap);
                        childNode.setURL("javascript:setTreeNode(\""+curName+"\")");
                        childNode.setDefaultImage((String) nodeMap.get("image"));
                        childNode.setImageLocation("images/hierarchyImages/");
                        if (nodeMap.get("isModified") != null)
                            ((TreeTableNode) childNode).setIsModified(Integer.parseInt((String) nodeMap.get("isModified")));
                        else
                            ((TreeTableNode) childNode).setIsModified(0);
                         HashMap<String,String> nameDesc = new HashMap<String,String>();
                         nameDesc.put("NAME", (String) nodeMap.get("nodename"));
                         nameDesc.put("DESC", (String) nodeMap.get("nodedesc"));
                         nameDesc.put("MGRNAME", (String) nodeMap.get("nodemgr"));
                         childNode.setObjectData(nameDesc);
                        tempParentNode.add(childNode);

                        break;
                    }
                }
            }

            // childNode still holds the last node created, so after an unmatched record the next
            // search starts from that same node.
            if (childNode != null)
                parentNode = childNode;
            // The cursor is a field, so when this loop ends it equals the record count.
            vectorMemberCounter = vectorMemberCounter + 1;
            
        }
    }

    /**
     * This function gets the parentNodeID from the node list.
     * 
     * @return String
     * 
     * @exception None.
     */
    private String getParentIDOfCurrentNode(NodeList childNodeList)
    {
        // Counts Value positions as prepareTree does and returns the text at the prntgrp position,
        // or null when that Value is missing or empty.
        int counter = 0;
        String memberID = null;
        String parentID = null;
        int size=childNodeList.getLength();
        for (int j = 0; j < size; j++)
        {
            if (childNodeList.item(j).getNextSibling() != null)
            {
                if (childNodeList.item(j).getNextSibling().getNodeName().equalsIgnoreCase("Value"))
                {
                    if (j == 0)
                    {
                        counter = 0;
                    } else
                    {
                        counter = counter + 1;
                    }

                    Node tempNode = childNodeList.item(j).getNextSibling().getFirstChild();
                    if (counter == prntgrpPos)
                    {
                        if (tempNode != null)
                        {
                            parentID = childNodeList.item(j).getNextSibling().getFirstChild().getNodeValue();
                        }
                    } else if (counter == rptgrpPos)
                    {
                        if (tempNode != null)
                        {
                            memberID = childNodeList.item(j).getNextSibling().getFirstChild().getNodeValue();
                        }
                    }
                }
            }
        }

        return parentID;
    }

    /**
     * This function returns the name attributes of the Variable nodes and the
     * statname attributes of the Statistic nodes under the root element.
     * 
     * @return tempXMLNodeVariables
     * 
     * @exception None.
     */

    public ArrayList<Node> getXMLNodeVariablesVector(Element root)
    {
        // All Variable name attributes come before all Statistic statname attributes, each group
        // in document order across the whole tree; two Variables and one Statistic give keys at
        // positions 0, 1 and 2.
        ArrayList<Node> tempXMLNodeVariables = new ArrayList<Node>();
        NodeList variableNodes = root.getElementsByTagName("Variable");
        NodeList variableStatNodes = root.getElementsByTagName("Statistic");
        int length = variableNodes.getLength();
        
        for (int i = 0; i < length; i++)
        {
            // getNamedItem returns null when the attribute is absent, and that null is added as
            // is.
            tempXMLNodeVariables.add(variableNodes.item(i).getAttributes().getNamedItem("name"));
            
        }
        
        int statNodesLength = variableStatNodes.getLength();
        for (int i = 0; i < statNodesLength; i++)
        {
            tempXMLNodeVariables.add(variableStatNodes.item(i).getAttributes().getNamedItem("statname"));
            
        }

        return tempXMLNodeVariables;
    }

    /**
     * This function extracts the attribute value from a name="..." or
     * statname="..." attribute string to use as a node map key.
     * 
     * @return newKey
     * 
     * @exception None.
     */

    private String getNodeMapKey(Object unformattedKey)
    {
        String newKey = "";
        // Depends on the attribute node's toString output having the form name="value" or
        // statname="value".
        String oldKey = unformattedKey.toString();
        String nameToken = "name=\"";
        String statnameToken = "statname=\"";
        
        // For name="rptgrp" the key becomes rptgrp and for statname="headcount" it becomes
        // headcount; any other form leaves newKey as initialised.
        if ((oldKey.startsWith(nameToken)) && (oldKey.endsWith("\"")))
        {
            newKey = oldKey.substring(nameToken.length(), oldKey.length()-1);
        }
        if ((oldKey.startsWith(statnameToken)) && (oldKey.endsWith("\"")))
        {
            newKey = oldKey.substring(statnameToken.length(), oldKey.length()-1);
        }
        return newKey;
    }

}
