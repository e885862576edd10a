/*
 * Subclasses IrmSasToExcelContext, forwarding every constructor value unchanged except the
 * parent's fourth argument, which is always null.
 */
package com.ralnoro.solutions.risk.irm.server.webdav.flowcxt;

import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.webdav.IrmContext;

public class IrmSasToExcelInGenericLibContext extends IrmSasToExcelContext {

	public IrmSasToExcelInGenericLibContext(String name, String path, IrmContext parentCxt, NodeData nodeData, boolean readOnly) {
		// This constructor cannot supply the superclass's fourth parameter.
		super(name, path, parentCxt, null, nodeData, readOnly);
		
	}

}
