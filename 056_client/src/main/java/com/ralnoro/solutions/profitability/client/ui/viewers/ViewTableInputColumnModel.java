package com.ralnoro.solutions.profitability.client.ui.viewers;

import com.ralnoro.solutions.profitability.client.interfaces.IInputColumnModel;
import com.ralnoro.solutions.profitability.common.core.data.metadata.TableColumn;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * This class is designed to provide in a intermediate storage and arrangement
 *   of the columns names from the column collection for the user to view.
 */
public class ViewTableInputColumnModel
	implements IInputColumnModel {

       /**
        * The public constructor
        *
        * @param columns Collection
        * @throws ProfitabilityManagementException
        */
       public ViewTableInputColumnModel(Collection columns)
           throws ProfitabilityManagementException {
           // Declares ProfitabilityManagementException though initialize throws none; a null
           // collection throws NullPointerException.
           super();

           initialize(columns);
       }

       /**
        * Initialize
        *
        * @param columns Collection
        */
       private void initialize(Collection columns) {
           Iterator iter = columns.iterator();
           while (iter.hasNext()) {
           	// Every element must be a TableColumn, or the cast fails partway and leaves earlier
           	// rows added.
           	TableColumn element = (TableColumn) iter.next();
           	ArrayList list = new ArrayList(4);

           	// one row entry: name, label, length, type
           	for (int i=0; i<4; i++) {
           		    switch (i) {
           		case 0: {
           		    list.add(element.getColumnName());

           		    break;
           		}

           		case 1: {
           		    list.add(element.getColumnLabel());

           		    break;
           		}

           		case 2: {
           		    list.add(new Integer(element.getColumnLength()));

           		    break;
           		}

           		case 3: {
           		    list.add(new Integer(element.getColumnType()));

           		    break;
           		}
           		    }
           	}

           this.columns.add(list);
           }
       }

       /**
        * getElements
        *
        * @return Object[]
        */
       public Object[] getElements() {
           // Each element is a four-item ArrayList, one per input column, in the source
           // collection's order.
           return this.columns.toArray();
       }

       private ArrayList columns = new ArrayList();
}
