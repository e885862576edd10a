/*
 * Customises the remote file selector so that certain HCM content types take their small icon from
 * the type descriptor on the information server. For each table row, the strategy maps the view
 * row to the model row through the sort adapter and fetches the node. It then checks that the node
 * is a non-folder information-services item whose path type is one of the listed HCM types. The
 * descriptor lookup is tried only for the SmallIconName value. When it yields no name, or for any
 * other node or value, the superclass decides.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace;

import com.ralnoro.actionprovider.ActionSupportFilter;
import com.ralnoro.actionprovider.strategies.remotefile2.SelectFileStrategy;
import com.ralnoro.actionprovider.util.remotefile2.RemoteFileActionUtil;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.servlet.tbeans.tableview.TableViewActionSupportFilter;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.models.remotefileselector2.BaseRemoteFileModelInterface;
import com.ralnoro.swing.models.remotefileselector2.RemoteFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesFileMetadataInterface;
import com.ralnoro.swing.models.remotefileselector2.informationservices.InformationServicesSearchModel;

import java.rmi.RemoteException;

/**
 * Custom select strategy for HCM that takes the small icon of HCM content types
 * from their type descriptor
 */
public class WorkspaceSelectFileStrategy extends SelectFileStrategy
{
    /**
     * {@inheritDoc}
     */
    public WorkspaceSelectFileStrategy()
    {
        super();
    }
    
    /**
     *  {@inheritDoc}
     * @param bIsSwing
     * @param rfsUtil
     */
    public WorkspaceSelectFileStrategy(boolean bIsSwing, RemoteFileActionUtil rfsUtil)
    {
        super(bIsSwing, rfsUtil);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Object getDynamicValue(String valueName, ActionSupportFilter filter, 
        Object defaultValue )
    {
        // The filter must carry a SortableTableModelAdapter under "model", and it must be a
        // TableViewActionSupportFilter; otherwise the casts here throw.
        SortableTableModelAdapter sortModel = (SortableTableModelAdapter)
            filter.getAttribute("model");
    
        BaseRemoteFileModelInterface rfsModel = (BaseRemoteFileModelInterface) sortModel.getModel();
        // The filter's row is in view order, so it is converted to the model index before the node
        // is fetched. Without this, a sorted table would show icons for the wrong rows.
        RemoteFileMetadataInterface node = rfsModel.getNodeAt(sortModel.convertRowIndexToModel(
            ((TableViewActionSupportFilter)filter).getModelRow()));
        if (node instanceof InformationServicesFileMetadataInterface )
        {
            if(!node.isFolder())
            {
                // The type checked here comes from the node's location path, while the descriptor
                // lookup later uses the node's own getType.
                PathUrl nodePathUrl = new PathUrl(node.getLocation());
                String nodeType = nodePathUrl.getType();

                // The null check comes first because a location without a type would otherwise
                // throw on equals.
                if(nodeType != null && 
                        (nodeType.equals("GeographicAnalysis") 
                                || nodeType.equals("HCMGenericDocument")
                                || nodeType.equals("EmployeeProfile") 
                                || nodeType.equals("OrganizationAnalysis")
                                || nodeType.equals("OrganizationAnalysisSimulated")
                                || nodeType.equals("HCMWordDocument")
                                || nodeType.equals("HCMPDFDocument")
                                || nodeType.equals("HCMExcelDocument")
                                || nodeType.equals("HCMPPDocument")))
                {
                    String iconName = null;
		            if (valueName.equals("SmallIconName") )
		            {
			            iconName = getIconNameUsingTypeDescriptor(rfsModel, node);
		            }
		            // A null icon name falls through to the superclass, so these types still get
		            // the default icon when no descriptor icon is found.
		            if (iconName != null)
		            {
			            return iconName ;
                    }
                }
            }
        }
        return super.getDynamicValue(valueName, filter, defaultValue);
    }

    /**
     * This method determines the icon name to use from the type descriptor of the public object type.
     * @param rfsModel Remote file selection model
     * @param node We are trying to find the icon for.
     * @return iconName or null
     */
    private String getIconNameUsingTypeDescriptor(BaseRemoteFileModelInterface rfsModel, 
        RemoteFileMetadataInterface node)
    {
        // Only a search model can supply the server that holds the descriptors. For any other
        // model, or a null one, null is returned and the caller falls back to the default.
        if (rfsModel != null && rfsModel instanceof InformationServicesSearchModel)
        {
	        ServerInterface server = ((InformationServicesSearchModel) rfsModel).getServer();
		
	        if (server != null && node instanceof InformationServicesFileMetadataInterface)
	        {
		        try
		        {
			        // Asks the server for the descriptor of the node's public object type; this is
			        // a remote call and can fail with either exception below.
			        TypeDescriptorInterface typeDescriptor = server.getTypeDescriptor(((InformationServicesFileMetadataInterface) node).getType());
			        if (typeDescriptor == null)
			        {
				        return null;
			        }
			        return typeDescriptor.getIconName();
                }
                catch (ServiceException e)
                {
                	// Lookup failures are not reported; returning null sends the caller to the
                	// superclass default icon.
                	return null;
                }
                catch (RemoteException e)
                {
                	return null;
                }
            }
        }
        return null;
    }
              
}
