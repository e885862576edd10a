/*
 * Extends the formula-scope dimension type filter with one more test: when the formula type is the
 * driver type, dimension types that report isSource are rejected.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;

class FRP_DimensionTypeFilter extends FormulaScopeDimensionTypesFilter
{
    private int _formulaType;
    
    public FRP_DimensionTypeFilter(DimensionType dimType, int formulaType)
    {
        super(dimType);
        _formulaType = formulaType;
        
        add(new FilterInterface(){
            public boolean isMatch(Object item)
            {
                // Reads the type through the getter on each match, so a later setFormulaType takes
                // effect. Items are cast to DimensionType without a check.
                return (Formula.TYPE_DRIVER != getFormulaType()) || !((DimensionType)item).isSource();
            }   
        });
    }
    
    public int getFormulaType()
    {
        return _formulaType;
    }
    
    public void setFormulaType(int newValue)
    {
        _formulaType = newValue;
    }
}
