package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.odcs.formulas.FormulaFactTrapper;

/**
 * This class performs the function of fact trapping
 * on the base query iterator.
 */
class TrappingQueryFactIterator extends QueryFactIterator {

    /**
     * Always null, so no fact is ever trapped and useFactTrapper has no effect.
     */
    private final FormulaFactTrapper trapper = null;

    private QueryFact nextFact;

    private boolean fetched;

    TrappingQueryFactIterator(
        QueryCube cube,
        CubeFactInfo factInfo,
        CubeFormulasInfo formulaInfo,
        CompressedFactList[] factLists,
        boolean useFactTrapper){

        super(cube, factInfo, factLists);
    }

    protected void initializeNextFact(){

        nextFact = null;
        // This skips null facts and stops after the first non-null fact. Each call to hasNext
        // after a fact was taken therefore advances the underlying iterator.
        while(super.hasNext()){
            if(nextFact != null){
                break;
            }
            nextFact = super.nextFact();
            if(nextFact == null){
                continue;
            }
            if(trapper != null){
                if(trapper.isTrapped(nextFact)){
                    nextFact = null;
                }
            }
        }
    }


    @Override
    public boolean hasNext(){
        if(!fetched){
            this.initializeNextFact();
            fetched = true;
        }
        return(nextFact != null);
    }

    @Override
    public Object next(){
        // This does not advance. Callers must call hasNext before each next.
        fetched = false;
        return(this.nextFact);
    }

    @Override
    public QueryFact nextFact(){
        fetched = false;
        return(this.nextFact);
    }
}
