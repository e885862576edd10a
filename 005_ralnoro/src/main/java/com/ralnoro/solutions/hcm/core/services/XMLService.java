/*
 * Converts between organisation chart XML and tree models. getTreeModelFromXML parses XML through
 * XMLFileReader with the DAV service and wraps the parsed root in an OrgModel.
 * prepareXMLFromTreeModel passes the model's root, plus the view file name, data file name and
 * title from OrgProperty, to XMLFileWriter.convertToXML and returns the string it produces.
 */
package com.ralnoro.solutions.hcm.core.services;

import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.data.TreeTableNode;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgProperty;
import com.ralnoro.solutions.hcm.core.util.XMLFileReader;
import com.ralnoro.solutions.hcm.core.util.XMLFileWriter;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;

import javax.swing.tree.DefaultTreeModel;

public class XMLService {
	
	public static OrgModel getTreeModelFromXML(String xml,
			DAVContentServiceInterface davService) throws HCMCoreException{
		XMLFileReader xmlReader = new XMLFileReader();
		DefaultTreeModel defaultTreeModel = xmlReader.parse(xml, davService);
		// The parsed tree's root must be a TreeTableNode; any other node type makes this cast
		// throw ClassCastException.
		OrgModel orgModel = new OrgModel((TreeTableNode) defaultTreeModel
				.getRoot());
		return orgModel;
	}
	
	public static String prepareXMLFromTreeModel(OrgProperty orgProperty,OrgModel orgModel,
			DAVContentServiceInterface davService){
		TreeNode treeNode = (TreeNode) orgModel.getRoot();
		XMLFileWriter xmlWriter = new XMLFileWriter();
		String viewFileName = orgProperty.getViewXML();
		String dataFileName = orgProperty.getDataXML();
		String title = orgProperty.getOrgName();
		String fileIDNum = xmlWriter.convertToXML(treeNode, viewFileName,
				dataFileName, title, davService);
		return fileIDNum;
	}
}
