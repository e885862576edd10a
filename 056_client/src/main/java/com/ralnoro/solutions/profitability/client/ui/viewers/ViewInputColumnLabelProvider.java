package com.ralnoro.solutions.profitability.client.ui.viewers;

import java.util.ArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * This class provides the label text for a datastep view column with each column
 *   mapped to a columnProperties from a ViewTableInputColumnModel class.
 */

public class ViewInputColumnLabelProvider
    extends LabelProvider
    implements ITableLabelProvider {

    /**
     * Creates the label provider for the given model
     *
     * @param model ViewTableInputColumnModel
     */
    public ViewInputColumnLabelProvider(ViewTableInputColumnModel model)
    {
    	super();
    	this.model = model;
    }

    /**
     * getColumnImage
     *
     * @param element Object
     * @param columnIndex int
     * @return Image
     */
    public Image getColumnImage(Object element, int columnIndex)
    {
        // Only records the model; no image is ever returned.
        if (element instanceof ViewTableInputColumnModel)
        	{
        	this.model = (ViewTableInputColumnModel)element;

        	System.out.println("ViewInputColumnLabelProvider.getColumnImage()" + this.model.toString());
        	}

    	return null;
    }

    /**
     * -->getColumnText
     *  Column Index
     *    0 - column name
     *    1 - column label
     *    2 - length
     *    3 - type
     *
     * @param element Object
     * @param columnIndex int
     * @return String
     */
    public String getColumnText(Object element, int columnIndex)
    {
    	String columnText = "";
    	Object fieldValue;

    	try {
        	// Each row is an ArrayList in the order built by ViewTableInputColumnModel: name,
        	// label, length, type.
        	fieldValue = ((java.util.ArrayList) element).get(columnIndex);

        	if (fieldValue != null) {
        	    switch (columnIndex) {
        	    case 0: {
            columnText = ((String) fieldValue).trim();

            break;
        	    }
        	    case 1: {
            columnText = ((String) fieldValue).trim();

            break;
        	    }
        	    case 2: {
            columnText = ((Integer) fieldValue).toString();

            break;
        	    }
        	    case 3: {
            // Only type codes 8 and 12 get a label; any other code leaves the cell blank.
            switch (((Integer) fieldValue).intValue()) {
            case 8: { // numeric column type
                columnText = Resources.getString(
                    "PreviewInputLabelProvider.Column.Value.Numeric.txt");

                break;
            }
            case 12: { // character column type
                columnText = Resources.getString(
                    "PreviewInputLabelProvider.Column.Value.Character.txt");

                break;
            }
            default: {
                break;
            }
            }

            break;
        	    }
        	    default: {

            break;
        	    }
        	    }
        	}
    	}
    	catch (Exception e) {
    	    log.error(e);
    	}

    	return columnText;
    }

    /**
     * getText
     *
     * @param element Object
     * @return String
     */
    public String getText(Object element)
     {
        return super.getText(element);
    }

    private ViewTableInputColumnModel model=null;

    private static final Log log = LogFactory.getLog(ViewInputColumnLabelProvider.class);
}
