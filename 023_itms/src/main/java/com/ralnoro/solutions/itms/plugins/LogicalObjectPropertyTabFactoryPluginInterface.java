/*
 * Builds read-only property tabs for metadata objects whose type is "File", compared
 * case-insensitively. It loads the object through an OMRAdapter, obtains an ITTemplateTable from
 * it, and loads that table's XML. It then returns a columns tab followed by an options tab of four
 * name/value pairs. Other types give an empty list, an XML load failure shows a message and
 * returns null, and remote or metadata errors are printed while the tabs gathered so far are
 * returned. The adapter is disposed in the finally block on every path where it was created.
 */
package com.ralnoro.solutions.itms.plugins;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.File;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.visuals.logical.ReadOnlyColumnsPropertyTab;
import com.ralnoro.solutions.itms.visuals.logical.ReadOnlyITRMOptionsTab;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.plugins.MetadataVisualsPluginInterface;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class LogicalObjectPropertyTabFactoryPluginInterface implements MetadataVisualsPluginInterface {

	/**
	 * Message and label keys are looked up in the bundle tied to ReadOnlyColumnsPropertyTab, so
	 * the keys used below must exist there.
	 */
	private static final WAdminResource bundle = WAdminResource.getBundle(ReadOnlyColumnsPropertyTab.class);

	public ArrayList getPropertyTabs(CMetadata mdoRoot) {
		ArrayList waPropertyTab = new ArrayList();
		// A null root gives an empty list, not null.
		if (mdoRoot == null) {
			return waPropertyTab;
		}

		BaseModel model = new BaseModel();

		OMRAdapter omr = null;

		try {
			String publicType = mdoRoot.getCMetadataType();
			if (publicType.equalsIgnoreCase("File")) {
				// The adapter exists only for File objects, which is why the finally block checks
				// it for null.
				omr = new OMRAdapter(model, Workspace.getMdFactory(), "ITTemplateTableLoad");
				File mdoTemplateTable = (File) omr.acquireOMRObject(mdoRoot.getId(), publicType);
				ITTemplateTable templateTable = (ITTemplateTable) omr.acquireObjectUsingTemplate(mdoTemplateTable);

				try {
					templateTable.loadFromXML();
				} catch (Exception ex) {
					String message = bundle
							.getString("LogicalObjectPropertyTabFactoryPluginInterface.TemplateTableXMLLoadFailed.msg.fmt");
					String sMessage = MessageFormat.format(message, templateTable.getName());
					MessageUtil.displayMessage(sMessage, 0);
					return null;
				}

				ReadOnlyColumnsPropertyTab columnsTab = new ReadOnlyColumnsPropertyTab(templateTable);
				columnsTab.setHelpProduct("itmsdis");
				columnsTab.setHelpTopic("itms-tmplt-props-cols");
				waPropertyTab.add(columnsTab);

				// Parallel arrays: names[i] labels values[i], four entries each in the same order.
				String[] names = new String[4];
				String[] values = new String[4];

				names[0] = bundle
						.getString("LogicalObjectPropertyTabFactoryPluginInterface.AdapterKey.txt");
				names[1] = bundle
						.getString("LogicalObjectPropertyTabFactoryPluginInterface.PredecessorTable.txt");
				names[2] = bundle
						.getString("LogicalObjectPropertyTabFactoryPluginInterface.ExternalNames.txt");
				names[3] = bundle
						.getString("LogicalObjectPropertyTabFactoryPluginInterface.DataModelVersion.txt");

				templateTable.getAdapterkey();
				values[0] = templateTable.getAdapterkey();
				values[1] = templateTable.getPredecessorTables();
				values[2] = templateTable.getExternalName();
				values[3] = templateTable.getDataModelVersion();

				ReadOnlyITRMOptionsTab itrmOptions = new ReadOnlyITRMOptionsTab(names, values);
				itrmOptions.setHelpProduct("itmsdis");
				itrmOptions.setHelpTopic("itms-tmp-itrmprops");
				waPropertyTab.add(itrmOptions);
			}
		} catch (RemoteException ex) {
			ex.printStackTrace();
		} catch (MdException ex) {
			ex.printStackTrace();
		}

		finally {
			if (omr != null) {
				omr.dispose();
			}
		}
		return waPropertyTab;
	}

	public void dispose() {

	}

	public String getDescription() {
		return null;
	}

	public Icon getIcon() {
		return null;
	}

	public ImageIcon getIcon(CMetadata oMetadata) {
		return null;
	}

	public String getName() {
		return null;
	}

	public void initPlugin() {

	}

	public ArrayList getMenuItems(CMetadata oMetadata) {
		return null;
	}
}
