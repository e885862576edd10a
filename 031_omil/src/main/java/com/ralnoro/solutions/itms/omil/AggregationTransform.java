/*
 * Generates the private SAS code for an aggregation transform that reads one source table and
 * writes one or more target tables; its filters are kept as query clauses on an
 * AggregationTransformDO. Code generation first checks that targets exist and that exactly one
 * physical source table is present. It then appends a fixed sequence of AggregationTransformCG
 * steps for options, input and output checks, filtering, aggregation and option restore. When the
 * source is a staged table whose adapter supports MXG, a view is added for each detail target. The
 * IT data mart found on the transform's tables supplies the admin library used as publish location
 * and in the libname code.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.codegen.CodegenException;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.QueryClause;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.SASLibrary;
import com.ralnoro.solutions.itms.omil.meta.AggregationTransformDO;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class AggregationTransform extends ITMSTransform implements PrivateCodeInterface{
	
	public AggregationTransform() {
		super();
		dObject = new AggregationTransformDO();
	}
	
	public AggregationTransform(Root source) {
		super();
		dObject = new AggregationTransformDO((ClassifierMap) source);
	}
	
	public void setPrototype()  throws MdException {
		((AggregationTransformDO) dObject).setPrototype();		
	}		

	// uses a HashSet so A and B -> T and T -> C is only A B T C, not A B T T C.
	private HashSet getTargetAndSourceTables() {
		HashSet totalTables = new HashSet();
		totalTables.addAll(getTargetTables());
		totalTables.addAll(getSourceTables());
		return totalTables;
	}
	
	// Returns the IT data mart of the first target or source table that has one.
	protected ITDataMart getITDataMart() {
		ITDataMart dataMart = null;
		Object tableObject = null;
		ITMSPhysicalTable itdbtable = null;
		try {
			HashSet totalTables = getTargetAndSourceTables();
			// HashSet iteration order is unspecified, so when several tables have different data
			// marts, which one is returned is not fixed; a metadata error is printed, ends the
			// search and yields null.
			for (Iterator iterInput = totalTables.iterator(); iterInput.hasNext();) {
				tableObject = iterInput.next();
				if (tableObject instanceof ITMSPhysicalTable) {
					itdbtable = (ITMSPhysicalTable)tableObject;
					dataMart = itdbtable.getITDataMart();
					if (dataMart != null) {
						return dataMart;
					}
				}
			}
		} catch (MdException e) {
			e.printStackTrace();
		}
		return dataMart;
	}
	
	/**
	 * Throws a RuntimeException when the transform has no tables at all, when none has an IT data
	 * mart, or when that mart has no admin library; otherwise returns the admin library.
	 */
	public SASLibrary getPrivatePublishLocation() throws MdException {
		SASLibrary outputLibrary=null;
		
		HashSet totalTables = getTargetAndSourceTables();
		
		if ((totalTables != null) && (totalTables.size() > 0)) {
			ITDataMart dataMart=getITDataMart();
			if ((dataMart==null)) {
				String msg = RB.getString("Aggregation.codegen.ITDataMartAssociationRequired.txt");
				throw new RuntimeException(msg);
			} else {
				outputLibrary = dataMart.getAdminLibrary();
				if (outputLibrary == null) {
					String msg = RB.getString("Aggregation.codegen.ITDataMartMustHaveAdmin.txt");
					throw new RuntimeException(msg);
				}
			}
		} else {
			String msg = RB.getString("Aggregation.codegen.SingleInputTableRequired.txt");
			throw new RuntimeException(msg);
		}		
		return outputLibrary;
	}
	
	/**
	 * Timing runs only when timerFlag is set; the timer is reset after each step, so every printed
	 * time covers just the step before it.
	 */
	public void generatePrivateCodeBody(StringBuffer cg) {
		ElapsedTimer timer = null;

		if(timerFlag) {
			timer = new ElapsedTimer();
		} 
		
		super.generatePrivateCodeBody(cg);
		
		HashSet sourceTables = getSourceTables();
		HashSet targetTables = getTargetTables();
		// Missing or empty targets end generation quietly after the parent's code, whereas a
		// missing, empty or multi-table source raises a CodegenException.
		if (targetTables == null) return;
		if (targetTables.isEmpty()) return; //  NOWHERE to go. Nothing to do.
		PhysicalTable sourceTable = null;
		ITMSPhysicalTable itdbSourceTable = null;
		if ((sourceTables != null)){
			if(sourceTables.isEmpty()) {
				String msg = RB.getString("Aggregation.codegen.SingleInputTableRequired.txt");
				throw new CodegenException(msg);
			}
			else if(sourceTables.size() != 1) {
				String msg = RB.getString("Aggregation.codegen.SingleInputTableRequired.txt");
				throw new CodegenException(msg);
			}
			else {
				// An ITMS wrapper is unwrapped to its PhysicalTable and also kept for the
				// staged-table check below; a plain PhysicalTable has no wrapper, so no MXG views
				// are generated for it.
				Object table = sourceTables.iterator().next();
				if (table instanceof ITMSPhysicalTable){
					sourceTable = ((ITMSPhysicalTable) table).getTable();
					itdbSourceTable = (ITMSPhysicalTable)table;
				} 
				else if (table instanceof PhysicalTable) { 
					sourceTable = ((PhysicalTable) table);
				}
				else {
					String msg = RB.messageString("Aggregation.codegen.InputNotAPhysicalTable.txt", table.toString());
					throw new CodegenException(msg);					
				}
			}
		}
		else {
			String msg = RB.getString("Aggregation.codegen.SingleInputTableRequired.txt");
			throw new CodegenException(msg);
		}
		if(timerFlag==true) {
			String detail = RB.messageString("AggregationTransform.Elapsed.generatePrivateCodeBodyTablePrep.msg.fmt",
					timer.getElapsed());
			System.out.println(detail);
			timer.reset();
		}

		// The generated code runs in append order, so the steps below stay between this option
		// preparation and the restore step at the end.
		AggregationTransformCG.generatePrepareSASOptionsForAggregation(cg);

		if(timerFlag==true) {
			String detail = RB.messageString("AggregationTransform.Elapsed.general.msg.fmt",
					"AggregationTransformCG.generatePrepareSASOptionsForAggregation",timer.getElapsed());
			System.out.println(detail);
			timer.reset();
		}

		AggregationTransformCG.generateUsefulInternalMacros(cg);

		if(timerFlag == true) {
			String detail = RB.messageString("AggregationTransform.Elapsed.general.msg.fmt",
					"AggregationTransformCG.gerenerateUsefulInternalMacros",timer.getElapsed());
			System.out.println(detail);
			timer.reset();
		}

		AggregationTransformCG.generateVerifyInputsCode(sourceTable, targetTables, cg);

		if(timerFlag == true) {
			String detail = RB.messageString("AggregationTransform.Elapsed.general.msg.fmt",
					"AggregationTransformCG.generateVerifyInputsCode",timer.getElapsed());
			System.out.println(detail);
			timer.reset();
		}

		AggregationTransformCG.generateVerifyAndConformOutputsCode(targetTables, cg);

		if(timerFlag == true) {
			String detail = RB.messageString("AggregationTransform.Elapsed.general.msg.fmt",
					"AggregationTransformCG.generateVerifyAndConformOutputsCode",timer.getElapsed());
			System.out.println(detail);
			timer.reset();
		}

		AggregationTransformCG.generateFilterSeparateCode(sourceTable, targetTables, cg);
		
		if(timerFlag == true) {
			String detail = RB.messageString("AggregationTransform.Elapsed.general.msg.fmt",
					"AggregationTransformCG.generateFilterSeparateCode",timer.getElapsed());
			System.out.println(detail);
			timer.reset();
		}

		AggregationTransformCG.generateIndividualAggregationCode(cg, targetTables, sourceTable);

		if(timerFlag == true) {
			String detail = RB.messageString("AggregationTransform.Elapsed.general.msg.fmt",
					"AggregationTransformCG.generateIndividualAggregationCode",timer.getElapsed());
			System.out.println(detail);
			timer.reset();
		}

		AggregationTransformCG.generateRestoreSASOptionsFromAggregation(cg);

		if(timerFlag == true) {
			String detail = RB.messageString("AggregationTransform.Elapsed.general.msg.fmt",
					"AggregationTransformCG.generateRestoreSASOptionsFromAggregation",timer.getElapsed());
			System.out.println(detail);
			timer.reset();
		}

		// For staged tables whose adapter supports MXG, generate a view for each detail target table.

		ITMSPhysicalTable itdbStagedTable = null;
		DetailTable detailTable = null;
		Adapter adapter = null;
		
		// Non-staged sources skip the view step; a metadata error while reading the adapter is
		// printed and stops further views, and the code already appended stays.
		if ((itdbSourceTable instanceof StagedTable)){
			
			itdbStagedTable = itdbSourceTable;
			try {
				adapter = ((StagedTable)itdbStagedTable).getAdapter();
				if ((adapter != null) && (adapter.getSupportsMXG())) {

					// Only targets that are DetailTable instances get a view; other target types
					// are passed over.
					for(Object obj: targetTables) {
						if(obj instanceof DetailTable) {

							detailTable = (DetailTable)obj;

							AggregationTransformCG.generateDetailTableView(detailTable, 
									((StagedTable)itdbStagedTable),
									cg);

							if(timerFlag == true) {
								String detail = RB.messageString("AggregationTransformCG.generateDetailTableView.msg.fmt", 
										detailTable.getName(),timer.getElapsed());
								System.out.println(detail);
								timer.reset();
							}
						}
					}
				}
			} catch (MdException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Writes a header comment, a read-only libname for the admin library and an ADMIN macro
	 * variable holding its libref; without an admin library only a warning comment is written.
	 */
	protected void generateDataMartLibnames(ITDataMart dataMart, StringBuffer cg){
		cg.append("/* IT Data Mart libraries */\n");
		String invValue = null;
		try {
			SASLibrary adminSASLibrary = dataMart.getAdminLibrary();
			if (adminSASLibrary == null) {
				cg.append("/* WARNING: No ADMIN library found for IT Data Mart*/\n");
			} else {
				invValue = adminSASLibrary.getLibref();
				cg.append(LibraryUtil.accessPathReadonly(adminSASLibrary));
				SASCodeHelper.generateLet(cg, "ADMIN", invValue);
			}
		} catch (MdException e) {
			e.printStackTrace();
		}
	}
	/**
	 * A metadata error while reading the admin library is printed and nothing is appended.
	 */
	protected void generateClearDataMartLibnames(ITDataMart dataMart, StringBuffer cg){
		try {
			SASCodeHelper.generateClearLibname(cg, dataMart.getAdminLibrary());
		} catch (MdException e) {
			e.printStackTrace();
		}
	}
	
	public void addFilter(Filter filter) throws MdException {
		((AggregationTransformDO) dObject).addFilter((QueryClause) filter.getPersisted());
	}
	/**
	 * Each stored QueryClause is loaded through ITMSFactory and cast to Filter, keeping the data
	 * object's order.
	 */
	public List getFilters() throws MdException {
		List filters = new Vector(1);
		List filterList = ((AggregationTransformDO) dObject).getFilters();
		Filter filter;
		QueryClause filterClause;
		for (int index=0; index<filterList.size(); index++) {
			filterClause = (QueryClause) filterList.get(index);
			filter = (Filter) ITMSFactory.getInstance().loadInstance(filterClause);
			filters.add(filter);
		}
		return filters;
	}
	
	/**
	 * Names are matched ignoring case and the first match is returned, or null when no filter
	 * matches or the list is empty.
	 */
	public Filter getFilterByName(String filterName) throws MdException {
		List filterList = getFilters();
		Filter filter = null;
		Object objTest = null;
		for (int index = 0; index < filterList.size(); index++){
			objTest = filterList.get(index);
			
			if (objTest instanceof Filter) {
				filter = (Filter) objTest;
			} 

			if (filterName.equalsIgnoreCase(filter.getName())) return filter;
			
			filter = null;
		}
		return filter;	
	}
	
	/**
	 * Filters are deleted before the transform's own metadata.
	 */
	public boolean delete() throws MdException {
		List filterList = getFilters();
		int listSize = filterList.size();
		for(int i=0; i < listSize; i++) {
			((Filter) filterList.get(i)).delete();
		}
		return ((AggregationTransformDO) dObject).delete();
	}

}
