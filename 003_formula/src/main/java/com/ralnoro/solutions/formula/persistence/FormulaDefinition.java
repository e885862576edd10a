/*
 * Holds one stored formula's identity, text, compiled bytecode and operands. Several values are
 * derived lazily and cached on first use: the class defined from the bytecode, the operand array
 * with the set of directly accessed tables, and the dimension types used by all operands.
 * Equality, hashing and ordering all use only the integer value of the id. Because operands and
 * dimensions are loaded through FormulaOperandFactory keyed by id, the id must be set before those
 * getters run.
 */
package com.ralnoro.solutions.formula.persistence;

import com.ralnoro.solutions.formula.FormulaOperand;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Represents a formula definition.  
 * Includes most everything needed to compile and execute the formula definition
 */
public final class FormulaDefinition implements Comparable {

    /**
     * Maps a FormulaDefinition to its text for use with generic transform utilities.
     */
    public static final TransformInterface TEXT_TRANSFORM =
        new TransformInterface() {
            public Object transform(Object obj) {
                return ((FormulaDefinition) obj).getText();
            }
        };

    /**
     * Maps a FormulaDefinition to its FormulaId.
     */
    public static final TransformInterface ID_TRANSFORM =
        new TransformInterface() {
            public Object transform(Object obj) {
                return ((FormulaDefinition) obj).getId();
            }
        };
	
	private FormulaId id;
	private FormulaNamespace namespace;
	private FormulaType formulaType;
	private FormulaResultType resultType;
	/** Formula text */
	private String text;
	private String target;
	/** Used to hold the bytecode  */
	private byte[] byteCode;
	/** Runtime class of the bytecode   */
	private Class clazz;
	/** operands of the formula  */
	private FormulaOperand[] operands;
	/**  HashSet containing all of the types of dimensions used by the formula*/
	private HashSet dimensionTypesHashSet;
    /* Names of the directly accessed database tables */
    private String[] directAccessTables = null;
	
	public FormulaId getId() {
		return id;
	}

	public void setId(FormulaId i) {
		this.id = i;
	}

	public FormulaNamespace getNamespace() {
		return namespace;
	}

	public void setNamespace(FormulaNamespace ns) {
		this.namespace = ns;
	}

	/**
	 * Returns the class of the bytecode of the formula
	 */
	public Class getFormulaClass() {
		// The class is defined only once; changing the bytecode afterwards does not redefine it,
		// and id and byteCode must both be set before the first call.
		if (clazz == null) {
			clazz = ByteCodeClassLoader.getInstance().defineClass(
					id.toClassName(), byteCode);
		}
		return clazz;
	}

	public byte[] getByteCode() {
		return byteCode;
	}

	public void setByteCode(byte[] b) {
		this.byteCode = b;
	}

	public FormulaType getFormulaType() {
	    return formulaType;
	}

	public void setFormulaType(FormulaType type) {
	    this.formulaType = type;
	}

    public FormulaResultType getResultType() {
        return resultType;
    }

    public void setResultType(FormulaResultType type) {
        this.resultType = type;
    }

    public String getText() {
		return text;
	}

	public void setText(byte[] b) {
		// Decodes the bytes with the platform default charset.
		this.text = new String(b);
	}

	public void setText(String s) {
		this.text = s;
	}

	public FormulaOperand[] getOperands() {
		if (operands == null) {
            List list =
            	FormulaOperandFactory.getInstance().get(this.id, false);
            this.operands = (FormulaOperand[]) list.toArray(
                new FormulaOperand[list.size()]);
            setDirectAccessTables();
		}
		return operands;
	}

    /**
     * Collects the distinct operand table names that do not start with "Formula."; the array order
     * follows HashSet iteration, not operand order.
     */
    private void setDirectAccessTables() {
        HashSet tables = new HashSet();
        for (int i = 0; i < operands.length; i++) {
            String tableName = operands[i].getTableName();
            if (tableName != null) {
                if (!tableName.startsWith("Formula.")) {
                    if (!tables.contains(tableName)) {
                        tables.add(tableName);
                    }
                }
            }
        }
        if (tables.size() > 0) {
            directAccessTables = new String[tables.size()];
            Iterator it = tables.iterator();
            int i = 0;
            while (it.hasNext()) {
                directAccessTables[i++] = (String) it.next();
            }
        } else {
            // An empty array, not null, signals that no operand reads a table directly.
            directAccessTables = new String[0];
        }
    }
    
    /**
     * Return the direct access links of the formula.
     * What is returned is an array of strings - each string being the
     * name of the table.  If the formula is not a direct access formula an
     * empty array is returned
     */
    public String[] getDirectAccessTables() {
        // The table list is filled as a side effect of loading the operands.
        if (operands == null) {
            getOperands(); 
        }
        return directAccessTables;
    }
    
    /**
     * Return the column name and directives
     */
    public String[] getDirectAccessColumnAndDirectives() {
    	// Takes the third comma-separated argument of the text, strips its first and last
    	// characters, and splits it at the first blank, e.g. f(a, b, 'COL SUM', d) gives {"COL",
    	// "SUM"} and 'COL' alone gives {"COL"}. Fewer than three commas, or a comma at index 0,
    	// gives null.
    	String text = getText();
        String[] ret = null;
    	String s = null;
    	int pos1 = text.indexOf(",");
    	if (pos1 > 0) {
    		int pos2 = text.indexOf(",", pos1+1);
    		int pos3 = -1;
    		if (pos2 > 0) {
    			pos3 = text.indexOf(",", pos2+1);
    		}
    		
    		if (pos3 > 0) {
    			s = text.substring(pos2+1, pos3).trim();
    	        String unquoted = s.substring(1, s.length() - 1);
    	        int bl = s.indexOf(" ");
    	        
    	        if (bl == -1) {
        	        ret = new String[1];
        	        ret[0] = unquoted;
    	        } else {
    	        	ret = new String[2];
    	        	String rtn1 = s.substring(1, bl).trim();
    	        	String rtn2 = s.substring(bl+1, s.length()-1).trim();
    	        	ret[0] = rtn1;
    	        	ret[1] = rtn2;
    	        }
    		}
    	}

    	
        return ret;
    }    
	public String getTarget() {
		return target;
	}

	public void setTarget(String t) {
		this.target = t;
	}
	
    public void setOperands(FormulaOperand[] ops) {
        this.operands = ops;
        // Recomputes the direct-access tables for the new operands; the cached dimension types are
        // left as they are.
        setDirectAccessTables();
    }


	
	/**
	 * @return All of the dimension types the formula relies on, as 
	 * defined by all of its operands
	 */    
	public HashSet getAllDimensionTypesHashSet() {
		// Computed once from all operands, loaded with the true flag; later operand changes are
		// not reflected.
		if (dimensionTypesHashSet == null) {
            List list =
            	FormulaOperandFactory.getInstance().get(this.id, true);
            FormulaOperand[] allOperands = (FormulaOperand[]) list.toArray(
                new FormulaOperand[list.size()]);
            dimensionTypesHashSet = new HashSet();
            String[] dimArray;
            for (int i=0; i < list.size(); i++){
            	dimArray = (allOperands[i]).getDimNameArray();
            	for (int k=0; k<dimArray.length; k++){
            		dimensionTypesHashSet.add(dimArray[k]);
            	}
            }
		}
		return dimensionTypesHashSet;
	}
    
	public boolean equals(Object o) {
        if (o instanceof FormulaDefinition) {
			// Two definitions are equal when their ids have the same int value; an id is assumed
			// to be present on both.
			return id.intValue() == ((FormulaDefinition)o).id.intValue();
		} else {
			return false;
		}
	}
	
	public int hashCode() {
		return id.intValue();
	}
	
	public int compareTo(Object o) {
		// Orders definitions by ascending id value.
		return id.intValue() - ((FormulaDefinition)o).id.intValue();
	}

	/** The formula's MDX text; null when it has none. */
	public String getMDXText() {
		return mdxText;
	}

	public void setMDXText(String mdxText) {
		this.mdxText = mdxText;
	}

	/**
	 * Has no setter other than setMDXText and stays null until one is given.
	 */
	private String mdxText;
}
