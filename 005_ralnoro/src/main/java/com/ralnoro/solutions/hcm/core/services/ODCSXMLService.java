/*
 * Parses an XML document with XMLFileReader, passing along the DAV content service, and wraps the
 * root of the resulting Swing tree model in an OrgModel; the root must be a TreeTableNode or the
 * cast throws ClassCastException.
 */
package com.ralnoro.solutions.hcm.core.services;

import com.ralnoro.solutions.hcm.core.data.TreeTableNode;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.models.OrgModel;
import com.ralnoro.solutions.hcm.core.util.XMLFileReader;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;

import javax.swing.tree.DefaultTreeModel;

/**
 * This class reads the XML from Content Service and converts to tree model.
 *
 */
public class ODCSXMLService {
    public static OrgModel getTreeModelFromXML(String xml, DAVContentServiceInterface davService)  throws HCMCoreException {
	XMLFileReader xmlReader = new XMLFileReader();
	DefaultTreeModel defaultTreeModel = xmlReader.parse(xml, davService);
	OrgModel orgModel = new OrgModel((TreeTableNode)defaultTreeModel.getRoot());
	return orgModel;	
    }
}
