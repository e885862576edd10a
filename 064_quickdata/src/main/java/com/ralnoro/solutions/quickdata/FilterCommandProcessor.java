/*
 * Applies filter commands from a request parameter map to a FilterModel. The show commands switch
 * the model between simple and advanced mode. Find and clear read the model's current mode first,
 * so a mode set by an earlier call decides whether they touch the per-attribute values or the
 * advanced where-clause.
 */
package com.ralnoro.solutions.quickdata;

import com.ralnoro.solutions.quickdata.util.ProfileAttributeModel;
import com.ralnoro.solutions.quickdata.util.TransformationBeanCommandProcessorInterface;
import com.ralnoro.solutions.quickdata.util.TransformationBeanModelInterface;

import java.util.Map;

public class FilterCommandProcessor implements TransformationBeanCommandProcessorInterface {

  public static final String className = "com.ralnoro.solutions.quickdata.QuickDataFilterCommandProcessor";

  public static final String CMDPREFIX = "PLSEARCH";
  public static final String SHOW_ADVANCED_COMMAND = "ADV";
  public static final String SHOW_SIMPLE_COMMAND = "SIM";
  public static final String FIND_COMMAND = "FND";
  public static final String CLEAR_COMMAND = "CLR";
  /**
   * Only the presence of this key is checked, never its value.
   */
  public static final String TOGGLE_CASE_SENSITIVITY = "CASE_SENSITIVE_INDICATOR";

  public static final String COMMAND_PARAMETER = "COMMAND";
  public static final String MODE_PARAMETER = "mode";
  public static final String ADVANCED_WHERE_PARAMETER = "advwhere";
  
  public void execute(Map parameters, TransformationBeanModelInterface modelInterface)
  {
    // Throws ClassCastException unless the model is a FilterModel; a missing COMMAND entry throws
    // NullPointerException at the first comparison.
    FilterModel model = (FilterModel) modelInterface;
    String command = (String) parameters.get(COMMAND_PARAMETER);
    if (command.equals(FIND_COMMAND)) {
      executeFind(parameters, model);
    } else if (command.equals(CLEAR_COMMAND)) {
      executeClear(model);
    } else if (command.equals(SHOW_SIMPLE_COMMAND)) {
      executeChangeModes(model, FilterModel.SIMPLE_SEARCH);
    } else if (command.equals(SHOW_ADVANCED_COMMAND) && model.isAdvancedSearchAllowed()) {
      executeChangeModes(model, FilterModel.ADVANCED_SEARCH);
    }
  }

  private void executeChangeModes(FilterModel model, int mode) {
    model.setFilterMode(mode);
  }

  private void executeFind(Map parameters, FilterModel model) {
    int mode = model.getFilterMode();
    switch (mode) {
      case FilterModel.SIMPLE_SEARCH:
      {
        ProfileAttributeModel[] attrInfo = model.getAttributesInformation();
        // Values are matched by array position, and an attribute absent from the parameters gets
        // null.
        for (int i=0; (attrInfo != null && i < attrInfo.length); i++)
        {
          String name = attrInfo[i].getName();
          Object value = parameters.get(name);
          model.setAttributeValue(i, value); 
        }
        Object caseSensitivity = parameters.get(TOGGLE_CASE_SENSITIVITY);
        // Any value, even an empty string, turns case sensitivity on; only a missing key turns it
        // off.
        if (caseSensitivity == null) {
          model.setCaseSensitive(false);
        } else {
          model.setCaseSensitive(true);
        }
      }
      break;

      case FilterModel.ADVANCED_SEARCH:
        // A missing parameter stores null.
        String advWhere = (String) parameters.get(ADVANCED_WHERE_PARAMETER);
        model.setAdvancedWhere(advWhere);
      break;

      default:
      break;
    }
  }

  private void executeClear(FilterModel model) {
    int mode = model.getFilterMode();
    switch (mode) {
      case FilterModel.SIMPLE_SEARCH:
      {
        ProfileAttributeModel[] attrInfo = model.getAttributesInformation();
        for (int i=0; (attrInfo != null && i < attrInfo.length); i++)
        {
          // Clearing stores empty strings, not the nulls that find stores for missing parameters.
          model.setAttributeValue(i, "");
        }
      }
      break;

      case FilterModel.ADVANCED_SEARCH:
        model.setAdvancedWhere("");
      break;

      default:
      break;
    }
  }
}
