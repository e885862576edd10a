/*
 * Runs the dimension-selection step of a cube wizard. On display, it loads the chosen data
 * source's dimensions once into two session maps. One maps each dimension name to its upper-cased
 * level names; the other maps each name to a display description. It drops any dimension whose
 * level column is not a column of the source, then splits the dimensions into available and
 * selected lists for a dual list selector kept in the session. onNext and onPrevious read the
 * comma-separated selection posted by the page and store the chosen dimensions with their level
 * lists on the CubeWizardForm in the session. Both then remove the two cached maps, so the next
 * display rebuilds them from the data source.
 */
package com.ralnoro.solutions.hcm.webapp.actions.admin.data;

import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.framework.webapp.helpers.VisualsHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.dualselector.html.DualListSelector;
import com.ralnoro.servlet.tbeans.form.html.Form;
import com.ralnoro.servlet.tbeans.form.html.Image;
import com.ralnoro.servlet.tbeans.html.Button;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmSASDimension;
import com.ralnoro.solutions.hcm.core.admin.brokers.AdminDataBroker;
import com.ralnoro.solutions.hcm.core.admin.operations.HcmSASDimensionOperation;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.forms.CubeWizardForm;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.swing.DefaultListModel;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * The <b>HCMAdminNewCubeHierarchyAction</b> class allows the user to select 
 * Hierarchies while editing and creating Cubes
 */
public class HCMAdminNewCubeHierarchyAction extends
		HCMAdminCubeWizardAction {

	private final static LoggerInterface logger = HcmCoreUtil
			.getLogger(HCMAdminNewCubeHierarchyAction.class.getName());

	/*
	 * (non-Javadoc) OnDisplay event of the new Cube Page
	 */
	protected void onDisplay(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		// The base wizard display runs first, and only then does this step build its own page
		// state.
		super.onDisplay(mapping, form, request, response);
		
		HttpSession session = request.getSession();

		// The wizard form lives in the session across steps; a fresh empty form is used when none
		// is there, so later calls never see a null form.
		CubeWizardForm newCubeForm = (CubeWizardForm) session.getAttribute("CUBE_WIZARD_FORM");
		
		if(newCubeForm == null) {
			newCubeForm = new CubeWizardForm();
		}
		

		// The four models are kept as parallel pairs: index i in a name model always matches index
		// i in its description model.
		DefaultListModel model = new DefaultListModel();
		DefaultListModel descriptionModel = new DefaultListModel();
		DefaultListModel targetModel = new DefaultListModel();
		DefaultListModel targetDescriptionModel = new DefaultListModel();

		// The two maps below hold the available dimensions with their level names
		// and their display descriptions
		HashMap<String, List<String>> cubeDimensionMap
			= (HashMap<String, List<String>>) session.getAttribute("ADMIN_NEWCUBE_DIMENSION_MAP");

		// Both maps are cast without checks, so anything else stored under these keys would fail
		// here with a ClassCastException.
		HashMap<String, String> cubeDimensionDescMap
			= (HashMap<String, String>) session.getAttribute("ADMIN_NEWCUBE_DIMENSION_DESC_MAP");

		// On the initial display of the page, the two maps above are not yet in the session, 
		// so they should be populated with source objects and their descriptions
		if(cubeDimensionMap == null) {

			// This block runs only when the level map is missing from the session, which happens
			// on first entry or after onNext or onPrevious has cleared it.
			cubeDimensionMap = new HashMap<String, List<String>>();

			cubeDimensionDescMap = new HashMap<String, String>();

			HcmSASDimensionOperation dimOperation = new HcmSASDimensionOperation();

			List<HcmSASDimension> dimensions = null;
			
			List<HcmMetaColumn> colList = null;
			
			try {
				
				// get the columns and the dimensions of the cube data source
				colList = AdminDataBroker.getMetaColumnsForTableId(newCubeForm.getCubeDataSource());
				// The data source value is parsed as a table id. If parsing or the broker fails,
				// the error is only logged, and the lists stay null, so the page shows no
				// dimensions.
				dimensions = dimOperation.getDimensions(Integer.parseInt(newCubeForm.getCubeDataSource()));
			} catch (NumberFormatException e) {
				logger.debug(e.getMessage(), e);
			} catch (HCMCoreException e) {
				logger.debug(e.getMessage(), e);
			}
			
			// Names to drop are collected and removed after the loop, because one dimension can
			// appear several times, once per level.
			List<String> deleteList = new ArrayList<String>();

			if(dimensions != null) {
				
				for(HcmSASDimension dimension : dimensions) {
					
					if (dimension == null) continue;

					// Repeated dimension names add to the same list, so a dimension with levels
					// YEAR and MONTH ends up as one key with [YEAR, MONTH].
					List<String> hierList = cubeDimensionMap.get(dimension.getDimensionName());
					
					// if hierList is not in the map then create a new one
					if(hierList == null) {
						hierList = new ArrayList<String>();
					}
					
					// dimensions whose level column is missing from the data source are dropped
					boolean colExistsFlag = false;
					
					// Level names are matched to column names without regard to case. If the
					// column list is null, no level can match, so every dimension is marked for
					// removal.
					if (colList != null) {

						for(HcmMetaColumn metaCol : colList) {

							if (metaCol == null) continue;

							String colName = metaCol.getHcmColumnName();

							if(colName != null && colName.toUpperCase().equalsIgnoreCase(dimension.getLevelName().toUpperCase())) {

								colExistsFlag = true;
								break;
							}
						}
					}
					
					// If any one level of a dimension has no matching column, the whole dimension
					// is dropped. For example, levels YEAR and MONTH with only a YEAR column
					// remove that dimension entirely.
					if(colExistsFlag == false) {

						deleteList.add(dimension.getDimensionName());
					}
					
					// The level is still added even when the dimension is marked for removal; it
					// is discarded along with the dimension after the loop.
					hierList.add(dimension.getLevelName().toUpperCase());

					cubeDimensionMap.put(dimension.getDimensionName(), hierList);

					String dimensionLabel = null;

					// The display label falls back to the dimension name when the label is null or
					// empty. The formatted description combines the label and the name for the
					// user's locale.
					if(dimension.getDimensionLabel() != null && !dimension.getDimensionLabel().equals("")) {

						dimensionLabel = dimension.getDimensionLabel();
					}
					else {
						
						dimensionLabel = dimension.getDimensionName();
					}

					cubeDimensionDescMap.put(dimension.getDimensionName(), RB.formatString("Admin.NewCube.dimension.displayString.fmt.txt", HcmWebUtil.getHCMLocale(request), dimensionLabel, dimension.getDimensionName()));
				}
			}
			
			for(String dimensionName : deleteList) {
				
				cubeDimensionMap.remove(dimensionName);
				cubeDimensionDescMap.remove(dimensionName);	
			}
			
			// Caching both maps in the session keeps the database lookup to once per visit of this
			// step, until onNext or onPrevious clears them.
			session.setAttribute("ADMIN_NEWCUBE_DIMENSION_MAP", cubeDimensionMap);
			
			session.setAttribute("ADMIN_NEWCUBE_DIMENSION_DESC_MAP", cubeDimensionDescMap);
		}
		
		// gather the values selected from the source and place them in the list of target dimensions
		String selectedDimensionList = request.getParameter("ADMIN_NEWCUBE_SELECTED_DIMENSION");

		// The parameter holds the selected dimension names joined by commas, for example
		// "REGION,TIME". These names replace the form's current selection before the lists are
		// split.
		if(selectedDimensionList != null) {

			String[] colListArray = selectedDimensionList.split(",");

			HashMap<String, List<String>> cbSelectedDimensionMap = new HashMap<String, List<String>>();

			HashMap<String, List<String>> cbDimensionMap = (HashMap<String, List<String>>) session.getAttribute("ADMIN_NEWCUBE_DIMENSION_MAP");

			if(cbDimensionMap == null) {

				cbDimensionMap = new HashMap<String, List<String>>();
			}

			for(String selectedName : colListArray) {

				// Each selected name is mapped to its cached level list. A name that is not in the
				// map gets a null value instead of being skipped.
				cbSelectedDimensionMap.put(selectedName, cbDimensionMap.get(selectedName));
			}

			newCubeForm.setCubeDimensions(cbSelectedDimensionMap);
		}

		HashMap<String, List<String>> selectedCubeDimensions =
			(HashMap<String, List<String>>) newCubeForm.getCubeDimensions();

		// These counters append each entry to the end of its model, so names and descriptions stay
		// at matching indexes.
		int sourceIndex = 0;		 
		int targetIndex = 0;

		// populate the sources
		for(String dimension : cubeDimensionMap.keySet()){
		
			String colname = dimension;
			String colDesc = dimension;

			// The description map can be null when the level map came from the session without it;
			// the raw name is then shown as the description.
			if (cubeDimensionDescMap != null && cubeDimensionDescMap.get(dimension) != null) { 
				
				colDesc = cubeDimensionDescMap.get(dimension);
			}

			boolean skip = false;
			// if the current column shows up in the selectedCubeDimensions, then we know that this row has already been selected by the user
			// which means that it will be displayed as a target, not a source
			if (selectedCubeDimensions != null) {

				// A dimension already present in the form's selection is shown only in the target
				// list, so no name ever appears on both sides.
				for(Iterator keyIterator = selectedCubeDimensions.keySet().iterator(); keyIterator.hasNext();) {

					String dimKey = (String)keyIterator.next();

					if(dimKey != null && dimKey.equals(colname)) {
						//adds to list of targets
						targetModel.add(targetIndex, colname);
						targetDescriptionModel.add(targetIndex, colDesc);
						targetIndex++;
						skip = true;
						break;
					}
				}
			}

			if(!skip) {
				// adds the source to list of sources
				model.add(sourceIndex, colname);
				descriptionModel.add(sourceIndex, colDesc);
				sourceIndex++;
			}
		}
		
		// These four models stay in the session under fixed keys, presumably for the page to read;
		// the key spelling must stay exactly as written.
		session.setAttribute("ADMIN_NEWCUBE_AVALABLE_DIMENSION", model);

		session.setAttribute("ADMIN_NEWCUBE_SELECTED_DIMENSION", targetModel);

		session.setAttribute("ADMIN_NEWCUBE_AVALABLE_DIMENSION_DESC", descriptionModel);

		session.setAttribute("ADMIN_NEWCUBE_SELECTED_DIMENSION_DESC", targetDescriptionModel);

		// using the newly formed source and target lists, create the dual list selectors
		DualListSelector dualListSelector = new DualListSelector();

		dualListSelector.setId("newCubeDimensionDualListSelector");

		dualListSelector.setFormObject(new Form("newCubeDimension_Form"));

		dualListSelector.setModel(model);

		dualListSelector.setDescriptionModel(descriptionModel);

		dualListSelector.setTargetModel(targetModel);

		dualListSelector.setTargetDescriptionModel(targetDescriptionModel);

		// don't allow the user to place arbitrary values in the list.  all values must be in source objects
		dualListSelector.setStaticSourceAllowed(false);

		dualListSelector.setSubmitButtonVisible(false);

		// The target list is not alphabetized, so the selected dimensions keep the order built
		// above.
		dualListSelector.setTargetAlphabetized(false);

		dualListSelector.setMultipleSelections(true);

		dualListSelector.setTemplateFileName("DualListSelector.html");

		// The selector's components are fetched below, after the selector has been initialized.
		dualListSelector.initializeSelector();

		// The single-move buttons are copied into images that reuse each button's picture and
		// click handler. The images are registered under custom component names and are not form
		// elements.
		Button moveToTargetButton = (Button) dualListSelector.getComponent("DUALSELECTOR_RIGHT_BUTTON");
		Image moveToTargetImage = new Image();
		moveToTargetImage.setImage(moveToTargetButton.getImage());
		moveToTargetImage.setOnClick(moveToTargetButton.getOnClick());
		moveToTargetImage.setUseAsFormElement(false);
		moveToTargetImage.setAlternateText(RB.getStringResource("MoveItemRightImage.txt"));
		dualListSelector.setComponent("DUALSELECTOR_RIGHT_BUTTON_CUSTOM", moveToTargetImage);

		Button moveToSourceButton = (Button) dualListSelector.getComponent("DUALSELECTOR_LEFT_BUTTON");
		Image moveToSourceImage = new Image();
		moveToSourceImage.setImage(moveToSourceButton.getImage());
		moveToSourceImage.setOnClick(moveToSourceButton.getOnClick());
		moveToSourceImage.setUseAsFormElement(false);
		moveToSourceImage.setAlternateText(RB.getStringResource("MoveItemLeftImage.txt"));
		dualListSelector.setComponent("DUALSELECTOR_LEFT_BUTTON_CUSTOM", moveToSourceImage);

		// moves all source values to the target list
		Button moveAllToTargetButton = (Button) dualListSelector.getComponent("DUALSELECTOR_RIGHT_ALL_BUTTON");
		moveAllToTargetButton.setImage("images/ArrowRightAddAll.gif");
		moveAllToTargetButton.setTitle(RB.getString("HCM.duallistselector.movealltotarget.txt", HcmWebUtil.getHCMLocale(request)));
		moveAllToTargetButton.setVisible(true);

		// moves all values in the target list back to the source list
		Button moveAllToSourceButton = (Button) dualListSelector.getComponent("DUALSELECTOR_LEFT_ALL_BUTTON");
		moveAllToSourceButton.setImage("images/ArrowLeftAddAll.gif");
		moveAllToSourceButton.setTitle(RB.getString("HCM.duallistselector.movealltosource.txt", HcmWebUtil.getHCMLocale(request)));
		moveAllToSourceButton.setVisible(true);

		// places selected values in the list lower (hidden)
		Button downButton = (Button) dualListSelector.getComponent("DUALSELECTOR_DOWN_BUTTON");
		downButton.setImage("images/ArrowDownSelector.gif");
		downButton.setTitle(RB.getString("HCM.duallistselector.movedown.txt", HcmWebUtil.getHCMLocale(request)));
		// The up and down buttons are hidden, but their click handlers are still set to the same
		// script function as the move triggers.
		downButton.setVisible(false);
		downButton.setOnClick("setSelectedDisplayDimensions()");

		// places selected values in the list higher (hidden)
		Button upButton = (Button) dualListSelector.getComponent("DUALSELECTOR_UP_BUTTON");
		upButton.setImage("images/ArrowUpSelector.gif");
		upButton.setTitle(RB.getString("HCM.duallistselector.moveup.txt", HcmWebUtil.getHCMLocale(request)));
		upButton.setVisible(false);
		upButton.setOnClick("setSelectedDisplayDimensions()");

		// sets the destination values of the select
		dualListSelector.setPostSourceTrigger("setSelectedDisplayDimensions()");
		dualListSelector.setPostTargetTrigger("setSelectedDisplayDimensions()");
		
		// The form is put in both request and session scope; the selector is stored in the session
		// for the page to render.
		request.setAttribute("CUBE_WIZARD_FORM", newCubeForm);
		
		session.setAttribute("CUBE_WIZARD_FORM", newCubeForm);

		session.setAttribute("ADMIN_NEWCUBE_DIMENSION_MODEL", dualListSelector);

		// The wizard page is rendered into the "appcontent" forward path with a localized title,
		// and the menus are disabled while the wizard runs.
		VisualsHelper.setContent(mapping.findForward("appcontent").getPath(), request);
		Locale locale = HcmWebUtil.getHCMLocale(request);
		String newCubeTitle = RB.getString("Admin.NewCube.title.txt", locale);
		VisualsHelper.setPageTitle(newCubeTitle, request);
		MenuHelper.disableMenus(request);
	}

	/**
	 * Keeps the posted selection on the form when moving forward. Nothing changes if the parameter
	 * is absent.
	 */
	protected void onNext(ActionMapping mapping, ActionForm form, HttpServletRequest request,HttpServletResponse response) {

		super.onNext(mapping, form, request, response);

		HttpSession session = request.getSession();

		String selectedDimensionList =
			request.getParameter("ADMIN_NEWCUBE_SELECTED_DIMENSION");

		if(selectedDimensionList != null) {

			// As in onDisplay, each selected name maps to its cached level list, or to null if the
			// map no longer holds that name.
			String[] colListArray = selectedDimensionList.split(",");

			CubeWizardForm cubeForm = (CubeWizardForm) session.getAttribute("CUBE_WIZARD_FORM");

			HashMap<String, List<String>> cubeSelectedDimensionMap = new HashMap<String, List<String>>();

			HashMap<String, List<String>> cubeDimensionMap
				= (HashMap<String, List<String>>) session.getAttribute("ADMIN_NEWCUBE_DIMENSION_MAP");

			if(cubeDimensionMap == null) {

				cubeDimensionMap = new HashMap<String, List<String>>();
			}

			if(cubeForm == null) {
				cubeForm = new CubeWizardForm();	
			}

			for(String selectedName : colListArray) {

				cubeSelectedDimensionMap.put(selectedName, cubeDimensionMap.get(selectedName));
			}

			cubeForm.setCubeDimensions(cubeSelectedDimensionMap);

			// The form is removed and then stored again under the same key, so the session always
			// holds this updated form.
			session.removeAttribute("CUBE_WIZARD_FORM");

			session.setAttribute("CUBE_WIZARD_FORM", cubeForm);

			// Clearing both caches makes the next display of this step reload the dimensions from
			// the data source.
			session.removeAttribute("ADMIN_NEWCUBE_DIMENSION_MAP");

			session.removeAttribute("ADMIN_NEWCUBE_DIMENSION_DESC_MAP");
		}
	}

	/**
	 * Does the same as onNext when moving back, so the selection survives a return to this step.
	 */
	protected void onPrevious(ActionMapping mapping, ActionForm form, HttpServletRequest request,HttpServletResponse response) {

		super.onPrevious(mapping, form, request, response);

		HttpSession session = request.getSession();

		String selectedDimensionList =
			request.getParameter("ADMIN_NEWCUBE_SELECTED_DIMENSION");

		if(selectedDimensionList != null) {

			String[] colListArray = selectedDimensionList.split(",");

			CubeWizardForm  cubeForm = (CubeWizardForm) session.getAttribute("CUBE_WIZARD_FORM");

			HashMap<String, List<String>> cubeSelectedDimensionMap = new HashMap<String, List<String>>();

			HashMap<String, List<String>> cubeDimensionMap
				= (HashMap<String, List<String>>) session.getAttribute("ADMIN_NEWCUBE_DIMENSION_MAP");

			if(cubeDimensionMap == null) {

				cubeDimensionMap = new HashMap<String, List<String>>();
			}

			if(cubeForm == null) {
				cubeForm = new CubeWizardForm();
			}

			for(String selectedName : colListArray) {

				// If the cached map is already gone, every selected name maps to null, but the
				// names themselves are kept.
				cubeSelectedDimensionMap.put(selectedName, cubeDimensionMap.get(selectedName));
			}

			cubeForm.setCubeDimensions(cubeSelectedDimensionMap);

			session.removeAttribute("CUBE_WIZARD_FORM");

			session.setAttribute("CUBE_WIZARD_FORM", cubeForm);

			// The caches are cleared here as well, so going back and changing the data source
			// makes this step rebuild its dimension lists.
			session.removeAttribute("ADMIN_NEWCUBE_DIMENSION_MAP");

			session.removeAttribute("ADMIN_NEWCUBE_DIMENSION_DESC_MAP");
		}
	}
}
