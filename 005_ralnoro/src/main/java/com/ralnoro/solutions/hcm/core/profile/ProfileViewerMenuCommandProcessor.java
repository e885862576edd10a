package com.ralnoro.solutions.hcm.core.profile;

import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerMenuModel;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanCommandProcessorInterface;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanModelInterface;

import java.util.HashMap;

/**
 * Maps SLT and SLC commands to table or category selection on a ProfileViewerMenuModel.
 */
public class ProfileViewerMenuCommandProcessor implements TransformationBeanCommandProcessorInterface {
		/**
		 * The class name.
		 */
		public static final String className = "com.ralnoro.solutions.hcm.core.profile.ProfileViewerMenuCommandProcessor";

		/**
		 * The command type
		 */
		public static final String CMDPREFIX="PLSEARCH";

		
		/**
		 * The select table command
		 */
		public static final String SELECT_TABLE_COMMAND="SLT";
		
		/**
		 * The select category command
		 */
		public static final String SELECT_CATEGORY_COMMAND="SLC";
		
		
		/**
		 * The command parameter name
		 */
		public static final String COMMAND_PARAMETER="command";
		
		/**
		 * the select parameter name
		 */
		public static final String SELECT_PARAMETER="select";
		

		/**
		 * The execute method.
		 * 
		 * @param parameters The parameters.
		 * @param modelInterface The model.
		 */
		public void execute(HashMap parameters, TransformationBeanModelInterface modelInterface)
		{
			
			//
			// find the model
			//
			ProfileViewerMenuModel model = (ProfileViewerMenuModel)modelInterface;

			//
			// what command are we executing?
			//
			String command = (String)parameters.get(COMMAND_PARAMETER);

			if ( command != null ) {

				// Constant first, so the comparison cannot throw on a null command.
				if ( SELECT_TABLE_COMMAND.equals(command)) {
					// 1 = table selection
					executeSelect(parameters, model, 1);
				}
				else  if ( SELECT_CATEGORY_COMMAND.equals(command)) {
					// 0 = category selection
					executeSelect(parameters, model, 0);					
				}
			}			
		}
		
		
		/**
		 * Execute a select command.
		 * 
		 * @param parameters The parameters.
		 * @param model The profile viewer menu model.
		 * @param selectedType The type of the selected item.
		 */
		private void executeSelect(HashMap parameters, ProfileViewerMenuModel model, int selectedType )
		{
			// Null when no select parameter is sent, and it is still passed to the model.
			String selected = (String)parameters.get(SELECT_PARAMETER);
			
			if ( (model != null)  ) {
				model.setSelected(selected, selectedType);
			}
		}
}
