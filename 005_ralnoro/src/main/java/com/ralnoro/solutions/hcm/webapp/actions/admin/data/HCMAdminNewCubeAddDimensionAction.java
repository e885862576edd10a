/*
 * Drives the dialog that adds a dimension to the cube being built, and chooses the branch by the
 * "command" request parameter. With no command, it lists the CHAR columns of the wizard form's
 * data source in a dual-list selector, stores that selector in the session and forwards to the
 * dialog page. "OKAddDimension" stores one dimension level per selected column when that dimension
 * name has no levels yet for the data source, then records the dimension in two session maps.
 * "OKAddDimension" and "CancelAddDimension" both clear the selector from the session and return
 * null instead of a forward.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.servlet.tbeans.dualselector.html.DualListSelector;
import com.ralnoro.servlet.tbeans.form.html.Form;
import com.ralnoro.servlet.tbeans.form.html.Image;
import com.ralnoro.servlet.tbeans.html.Button;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASDimension;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmSASDimensionOperation;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.webapp.actions.common.HCMBaseAction;
import com.ralnoro.solutions.hcm.webapp.forms.CubeWizardForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HCMObjectSecurityKey;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.RequestTypeDTO;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.DefaultListModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class HCMAdminNewCubeAddDimensionAction extends HCMBaseAction {
	
	/**
	 * Reads the wizard form that HCMAdminNewCubeAction keeps under CUBE_WIZARD_FORM; its data
	 * source selects the table that columns and dimensions belong to.
	 */
	@Override
	public ActionForward executeSpecific(ActionMapping mapping,
			ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws HCMCoreException {

		String command = request.getParameter("command");
		HttpSession session = request.getSession();
		CubeWizardForm progressForm = (CubeWizardForm) session
				.getAttribute("CUBE_WIZARD_FORM");
		Locale locale=HcmWebUtil.getHCMLocale(request);
		// A fresh form has no data source, so the column lookup below then receives null.
		if (progressForm == null) {
			progressForm = new CubeWizardForm();
		}
		if (command == null) {
			List<HcmMetaColumn> colList = AdminDataBroker.getTableDetailsListWithType(progressForm
					.getCubeDataSource(), "CHAR");
			DefaultListModel model = new DefaultListModel();
			DefaultListModel descriptionModel = new DefaultListModel();
			DefaultListModel targetModel = new DefaultListModel();
			DefaultListModel targetDescriptionModel = new DefaultListModel();
			// The index advances only for non-null columns, so entries in model and
			// descriptionModel stay aligned by position.
			int i = 0;
			for (HcmMetaColumn column: colList) {
				if (column == null) {
					continue;
                }
				String colname = column.getHcmColumnName();
				String colDesc = column.getColumnLabel();
				
				model.add(i, colname);
				// A column labelled "Region" named "REG_CD" is shown as "Region ( REG_CD ) "; with
				// no label it becomes "REG_CD ( REG_CD ) ".
				StringBuilder descStr = new StringBuilder();
				if (colDesc == null) {
				    descStr.append(colname);}
				else{
				    descStr.append(colDesc);
                }
				descStr.append(" ( ");
				descStr.append(colname);
				descStr.append(" ) ");
				descriptionModel.add(i, descStr.toString());
				i++;
			}

			DualListSelector dualListSelector = new DualListSelector();
			dualListSelector
					.setId("newCubeSelectColumnsDualListSelector");
			dualListSelector.setFormObject(new Form(
					"newCubeAddDimension_Form"));
			dualListSelector.setModel(model);
			dualListSelector.setDescriptionModel(descriptionModel);
			dualListSelector.setTargetModel(targetModel);
			dualListSelector.setTargetDescriptionModel(targetDescriptionModel);
			dualListSelector
					.setStaticSourceAllowed(false);
			dualListSelector
					.setSubmitButtonVisible(false);
			dualListSelector
					.setTargetAlphabetized(false);
			dualListSelector
					.setMultipleSelections(true);

			dualListSelector
					.setTemplateFileName("DualListSelector.html");
			dualListSelector.initializeSelector();

			// Replace arrows images with ones from webapp
			Button moveToTargetButton = (Button) dualListSelector
					.getComponent("DUALSELECTOR_RIGHT_BUTTON");
			// The image copies the button's picture and click handler but is not a form element;
			// it is added under a separate _CUSTOM key and the original button stays in the
			// selector.
			Image moveToTargetImage = new Image();
			moveToTargetImage.setImage(moveToTargetButton.getImage());
			moveToTargetImage.setOnClick(moveToTargetButton.getOnClick());
			moveToTargetImage.setUseAsFormElement(false);
			moveToTargetImage.setAlternateText(RB
					.getStringResource("MoveItemRightImage.txt"));
			dualListSelector.setComponent(
					"DUALSELECTOR_RIGHT_BUTTON_CUSTOM",
					moveToTargetImage);

			Button moveToSourceButton = (Button) dualListSelector
					.getComponent("DUALSELECTOR_LEFT_BUTTON");
			Image moveToSourceImage = new Image();
			moveToSourceImage.setImage(moveToSourceButton.getImage());
			moveToSourceImage.setOnClick(moveToSourceButton.getOnClick());
			moveToSourceImage.setUseAsFormElement(false);
			moveToSourceImage.setAlternateText(RB
					.getStringResource("MoveItemLeftImage.txt"));
			dualListSelector.setComponent(
					"DUALSELECTOR_LEFT_BUTTON_CUSTOM",
					moveToSourceImage);

			// move all to target button
			Button moveAllToTargetButton = (Button) dualListSelector
					.getComponent("DUALSELECTOR_RIGHT_ALL_BUTTON");
			// Each of the four extra buttons gets a webapp image and a title localized for the
			// request, and is made visible.
			moveAllToTargetButton
					.setImage("images/ArrowRightAddAll.gif");
			moveAllToTargetButton
					.setTitle(RB
							.getString(
									"HCM.duallistselector.movealltotarget.txt",
									HcmWebUtil
											.getHCMLocale(request)));
			moveAllToTargetButton.setVisible(true);

			// move all to source button
			Button moveAllToSourceButton = (Button) dualListSelector
					.getComponent("DUALSELECTOR_LEFT_ALL_BUTTON");
			moveAllToSourceButton
					.setImage("images/ArrowLeftAddAll.gif");
			moveAllToSourceButton
					.setTitle(RB
							.getString(
									"HCM.duallistselector.movealltosource.txt",
									HcmWebUtil
											.getHCMLocale(request)));
			moveAllToSourceButton.setVisible(true);

			// move down button
			Button downButton = (Button) dualListSelector
					.getComponent("DUALSELECTOR_DOWN_BUTTON");
			downButton.setImage("images/ArrowDownSelector.gif");
			downButton.setTitle(RB.getString(
					"HCM.duallistselector.movedown.txt",
					HcmWebUtil.getHCMLocale(request)));
			downButton.setVisible(true);

			// move up button
			Button upButton = (Button) dualListSelector
					.getComponent("DUALSELECTOR_UP_BUTTON");
			upButton.setImage("images/ArrowUpSelector.gif");
			upButton.setTitle(RB.getString(
					"HCM.duallistselector.moveup.txt",
					HcmWebUtil.getHCMLocale(request)));
			upButton.setVisible(true);

			request.setAttribute(
					"CUBE_WIZARD_FORM", progressForm);
			session
					.setAttribute(
							"CUBE_WIZARD_FORM",
							progressForm);
			// The selector stays in the session until removeFromSession runs on OK or Cancel.
			session.setAttribute(
					"ADMIN_NEWCUBE_MEASURES_MODEL",
					dualListSelector);

		} else if (command.equals("OKAddDimension")) {
			String dimensionName = request
					.getParameter("dimname");
			String dimensionLabel = request
			.getParameter("dimlabel");
			String selectedCols = request
					.getParameter("ADMIN_NEWCUBE_SELECTED_MEASURES");
			
			// Decoding turns "%20" and "+" into spaces. On failure, including a
			// NullPointerException when dimname is absent, the raw parameter is used instead.
			try {
				dimensionName = URLDecoder.decode(dimensionName,
						"UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
				dimensionName = request
						.getParameter("dimname");
			}
			
			try {
				dimensionLabel = URLDecoder.decode(dimensionLabel,
						"UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
				dimensionLabel = request
						.getParameter("dimlabel");
			}

			String[] selectedColsArray;
			// A value of "AGE,SEX" gives two levels, with level orders 1 and 2; no parameter gives
			// no levels at all.
			if (selectedCols != null) {
				selectedColsArray = selectedCols
						.split(",");
			} else {
				selectedColsArray = new String[0];
			}

			List<String> dimCol = new ArrayList<String>();
			HcmSASDimensionOperation dimOperation = new HcmSASDimensionOperation();
			HcmSASDimension dimension = null;
			// The data source must parse as an int; a NumberFormatException from parseInt is not
			// caught in this method.
			List<HcmSASDimension> hcmDimensions = dimOperation.getDimensionLevels(Integer.parseInt(progressForm.getCubeDataSource()), dimensionName);
			int levelOrder = 1;
			// Levels are stored only when none exist yet under this name for the table. Otherwise
			// none are stored, and dimCol stays empty for the map entry below.
			if(hcmDimensions == null || hcmDimensions.size() <=0){
				for(String col : selectedColsArray){
					dimension = new HcmSASDimension();
					dimension.setStoredInDb(false);
					dimension.setTableId(Integer.parseInt(progressForm.getCubeDataSource()));
					dimension.setDimensionName(dimensionName);
					dimension.setDimensionLabel(dimensionLabel!=null?dimensionLabel:""); //$NON-NLS-1$
					dimension.setLevelOrder(levelOrder);
					dimension.setLevelName(col);
					dimension.setDimensionType("1"); //$NON-NLS-1$
					dimOperation.store(dimension);
					dimCol.add(col);
					levelOrder++;
				}
			}

			HashMap<String, List<String>> cubeDimensionMap = (HashMap) session
					.getAttribute("ADMIN_NEWCUBE_DIMENSION_MAP");
			HashMap<String, String> cubeDimensionDescMap = (HashMap) session
					.getAttribute("ADMIN_NEWCUBE_DIMENSION_DESC_MAP");
			// Both maps are created together, and only when the column map is missing from the
			// session.
			if (cubeDimensionMap == null) {
				cubeDimensionMap = new HashMap();
				cubeDimensionDescMap = new HashMap<String, String>();
			}
			
            // An existing entry with the same dimension name is replaced.
            cubeDimensionMap.put(dimensionName, dimCol);
			// The display text uses the label unless it is null or empty, in which case it uses
			// the dimension name; the name is also passed as the second argument.
			cubeDimensionDescMap
					.put(
							dimensionName,
							RB
									.formatString(
											"Admin.NewCube.dimension.displayString.fmt.txt",
											HcmWebUtil
													.getHCMLocale(request),
											(dimensionLabel != null && !dimensionLabel
													.equals("")) ? dimensionLabel : dimensionName, //$NON-NLS-1$
											dimensionName));
			session
					.setAttribute(
							"ADMIN_NEWCUBE_DIMENSION_DESC_MAP",
							cubeDimensionDescMap);
			session.setAttribute(
					"ADMIN_NEWCUBE_DIMENSION_MAP",
					cubeDimensionMap);
			// The wizard form and dimension maps stay in the session; only the selector state is
			// cleared.
			removeFromSession(request);
			return null;
		} else if (command.equals("CancelAddDimension")) {
			removeFromSession(request);
			return null;
		}
		VisualsHelper.setPageTitle(RB.getString(
				"Admin.NewCube.NewDimension.title.txt", locale),
				request);
		return StrutsHelper.forwardDialog(mapping, request);
	}

	/**
	 * Removes the selector under both its storage key and its component id.
	 */
	private void removeFromSession(HttpServletRequest request) {
		HttpSession session = request.getSession();
		session
				.removeAttribute("ADMIN_NEWCUBE_MEASURES_MODEL");
		session
				.removeAttribute("newCubeSelectColumnsDualListSelector");
	}

	@Override
	public RequestTypeDTO getAction(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		// The same security key is returned for every command.
		return new RequestTypeDTO(HCMObjectSecurityKey.AdminCubeConstants.HCM_ADMIN_DATA_CUBE_NEW.toString());
	}
}
