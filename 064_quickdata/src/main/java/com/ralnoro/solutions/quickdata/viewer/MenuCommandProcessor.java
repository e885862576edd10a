/*
 * Applies menu selection commands to a MenuModel. execute reads COMMAND: "SLT" selects a table and
 * "SLC" selects a category. Both go through executeSelect, which passes the "select" parameter and
 * a type code to MenuModel.setSelected. The code is 1 for a table and 0 for a category. Any other
 * command leaves the model unchanged.
 */
package com.ralnoro.solutions.quickdata.viewer;

import com.ralnoro.solutions.quickdata.util.TransformationBeanCommandProcessorInterface;
import com.ralnoro.solutions.quickdata.util.TransformationBeanModelInterface;

import java.util.Map;

public class MenuCommandProcessor implements TransformationBeanCommandProcessorInterface  
{
	public final static String className = "com.ralnoro.solutions.quickdata.QuickDataViewerMenuCommandProcessor";
	
	public static final String CMDPREFIX = "PLSEARCH";	
    public static final String SELECT_TABLE_COMMAND    = "SLT";
    public static final String SELECT_CATEGORY_COMMAND = "SLC";
    public static final String COMMAND_PARAMETER       = "COMMAND";    
    public static final String SELECT_PARAMETER        = "select";       

    /**
 	 ** This method will execute the passed in "command" the name returned by 
 	 ** getCommandName().  All of the collected parameters are Map "parameters".
 	 * TransformationsBean will pass in the current model for this bean, 
 	 * The processor should take the  parameters, and apply them to this model 
 	 * instance. Please note that the model instance passed in is
 	 * modified as a side effect of executing this processor.
 	 * @param parameters
 	 *		the parameters taken from the forms input data. These will also include
 	 *		any replacement symbols that are also part of the form that resulted in
 	 *		this commands's execution.
 	 * @param modelInterface
 	 *		the model that will updated as a result of executing this
 	 *		this command processor
 	 */
 	public void execute
 	(
 		Map parameters,
 		TransformationBeanModelInterface modelInterface
 	)
 	{
        // The model passed in must be a MenuModel; any other implementation throws
        // ClassCastException.
        MenuModel model = (MenuModel) modelInterface;
        
        String command = (String) parameters.get(COMMAND_PARAMETER);
        // COMMAND must be a non-null String, or equals throws NullPointerException. The comparison
        // is case-sensitive, so "slt" matches neither command.
        if (command.equals(SELECT_TABLE_COMMAND)) 
        {
            executeSelect( parameters, model, 1 );
        }
        else if (command.equals(SELECT_CATEGORY_COMMAND)) 
        {
            executeSelect( parameters, model, 0 );
        }
 	}

    /**
     ** This method will execute either a menu select table or a menu select 
     ** category on the menu model.
     * @param parameters
     *      the parameters taken from the forms input data. These will also  
     *      include any replacement symbols that are also part of the form that 
     *      resulted in this commands's execution.
     * @param model
     *      the model that will updated as a result of executing this this 
     *      command processor
     * @param selectedType
     *      the selected type of event, either table (1) or category (0)
     */
    private void executeSelect
    (
        Map parameters, MenuModel model, int selectedType
    )
    {
        // An absent "select" parameter is passed on as null. How setSelected handles it depends on
        // MenuModel.
        String selected = (String) parameters.get(SELECT_PARAMETER); 
        model.setSelected( selected, selectedType );
     }
}
