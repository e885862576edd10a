package com.ralnoro.solutions.odcs.accounting.test;

import com.ralnoro.solutions.odcs.accounting.RateInheritance;
import com.ralnoro.solutions.odcs.accounting.RateInheritanceAxis;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import junit.framework.TestCase;
import junit.textui.TestRunner;

public class TestRateInheritance extends TestCase
{

	public TestRateInheritance(String name)
	{
		super(name);
		
	}
	
	public static void main(String[] args)
	{
		TestRunner.run(TestRateInheritance.class);
	}

	
	public void testRateInheritance()
	{
		System.out.println("Test starting");
		RateInheritance ri = new RateInheritance();
		//Create a few nodes defining a parent/child relationship and type for each node.  
		//The parent doesn't have to be a node that has been previously defined, but usually is.  
		//(Define dimension with null parent, root 13 (total USA, for example), branch 3 (region, for example) with 
		//leaves 0, 1, 2 (customers, for example), branch 7 (region) with leaves 4, 5, 6, branch 11 
		//(region) with leaves 8, 9, 10, and leaf 12 )
		ri.addNode(null, new Short("13"), new Short("0"));
		ri.addNode(new Short("13"), new Short("3"), new Short("0"));
		ri.addNode(new Short("13"), new Short("7"), new Short("1"));
		ri.addNode(new Short("13"), new Short("11"), new Short("2"));
		ri.addNode(new Short("13"), new Short("12"), new Short("4"));
		ri.addNode(new Short("3"), new Short("0"), new Short("0"));
		ri.addNode(new Short("3"), new Short("1"), new Short("0"));
		ri.addNode(new Short("3"), new Short("2"), new Short("1"));
		ri.addNode(new Short("7"), new Short("4"), new Short("1"));
		ri.addNode(new Short("7"), new Short("5"), new Short("1"));
		ri.addNode(new Short("7"), new Short("6"), new Short("1"));
		ri.addNode(new Short("11"), new Short("8"), new Short("2"));
		ri.addNode(new Short("11"), new Short("9"), new Short("1"));
		ri.addNode(new Short("11"), new Short("10"), new Short("3"));
		//Define which slots each rolls up into.  Parents may roll up into the same slot if the types are the same.  
		ri.setSelections(new Short[]{new Short("3"),new Short("13"),new Short("11")}, null);
		System.out.println("\nThe tree\n");
		ri.print();
		
		Short[][] buckets = ri.getBuckets();
		short[][] rollup = ri.getRollups();
		Map indirections = ri.getIndirections();
		Short[] bucketRateTypes = ri.getBucketRateTypes();
		System.out.println("\nThe axis slots (aka buckets) -- not needed\n");
		for (int i = 0; i < buckets.length; i++) {
			Short[] bucket = buckets[i];
			System.out.print("Axis slot "+i+" contains ( ");
			for (int j = 0; j < bucket.length; j++) {
				System.out.print(bucket[j]+" ");
				
			}
			System.out.println(")");
		}
		System.out.println("\nThe rollups\n");
		for (int i = 0; i < rollup.length; i++) {
			short[] rup = rollup[i];
			System.out.println("Bucket "+rup[0]+" rolls up into "+rup[1]);
		}
		System.out.println("\nThe indirections\n");
		Set entrySet = indirections.entrySet();
		for (Iterator iter = entrySet.iterator(); iter.hasNext();)
		{
			Map.Entry element = (Map.Entry) iter.next();
			Short key = (Short) element.getKey();
			Short value = (Short) element.getValue();			
			System.out.println("Key "+key+" indirects to bucket "+value);
		}
		System.out.println("\nThe bucket rates\n");
		for (int i = 0; i < bucketRateTypes.length; i++) {
			System.out.println("Bucket "+i+" has rate "+bucketRateTypes[i]);
			
		}
		System.out.println("Test complete");
		
	}
	
	
	public void testUsageAndValidateAnswers()
	{
		System.out.println("Test starting");
		RateInheritance ri = new RateInheritance();
		//Create a few nodes defining a parent/child relationship and type for each node.  
		//The parent doesn't have to be a node that has been previously defined, but usually is.  
		//(Define dimension with null parent, root 13 (total USA, for example), branch 3 (region, for example) with 
		//leaves 0, 1, 2 (customers, for example), branch 7 (region) with leaves 4, 5, 6, branch 11 
		//(region) with leaves 8, 9, 10, and leaf 12 )
		ri.addNode(null, new Short("13"), new Short("0"));
		ri.addNode(new Short("13"), new Short("3"), new Short("0"));
		ri.addNode(new Short("13"), new Short("7"), new Short("1"));
		ri.addNode(new Short("13"), new Short("11"), new Short("2"));
		ri.addNode(new Short("13"), new Short("12"), new Short("4"));
		ri.addNode(new Short("3"), new Short("0"), new Short("0"));
		ri.addNode(new Short("3"), new Short("1"), new Short("0"));
		ri.addNode(new Short("3"), new Short("2"), new Short("1"));
		ri.addNode(new Short("7"), new Short("4"), new Short("1"));
		ri.addNode(new Short("7"), new Short("5"), new Short("1"));
		ri.addNode(new Short("7"), new Short("6"), new Short("1"));
		ri.addNode(new Short("11"), new Short("8"), new Short("2"));
		ri.addNode(new Short("11"), new Short("9"), new Short("1"));
		ri.addNode(new Short("11"), new Short("10"), new Short("3"));
		//Define which slots each rolls up into.  Parents may roll up into the same slot if the types are the same.  
		Short[] paths = new Short[]{new Short("3"),new Short("13"),new Short("11")};
		ri.setSelections(paths, null);
		ri.getBuckets();
		short[][] rollup = ri.getRollups();
		Map indirections = ri.getIndirections();
		Short[] bucketRateTypes = ri.getBucketRateTypes();
		
		//now a simple multiply by 1,2,3,4,5
		double[] values = new double[bucketRateTypes.length];
		
		//assign key values to buckets
		for(short key=0; key < 14; key++)
		{
			// Each key contributes its own number as its raw value, so key 12 adds 12.0.
			double value = (double)0+key;
			short keyAsShort = key;
			Short wrapThisInShortObject = new Short(keyAsShort);

			Short bucketForThisKey = (Short)indirections.get(wrapThisInShortObject);
			short bucket = bucketForThisKey.shortValue();
			
			values[bucket] = values[bucket] + value;
		}
		
		//values are assigned to buckets, now multiply
		for(int bucket = 0; bucket < bucketRateTypes.length; bucket++)
		{
			// Rate types 0..4 map to multipliers 1..5. Any other type keeps 0.0 and wipes out its
			// bucket.
			double rate = 0.0;
			Short type = bucketRateTypes[bucket];
			if(type.equals(new Short("0"))){
				rate = 1.0;
			}
			if(type.equals(new Short("1"))){
				rate = 2.0;
			}
			if(type.equals(new Short("2"))){
				rate = 3.0;
			}
			if(type.equals(new Short("3"))){
				rate = 4.0;
			}
			if(type.equals(new Short("4"))){
				rate = 5.0;
			}			
			// The rate is applied before rolling up. Each value is scaled by its own bucket's
			// type, not by the type of the parent it rolls into.
			values[bucket] = values[bucket]*rate;
		}
		
		//rollup by rollups
		for(int roll = 0; roll < rollup.length; roll++)
		{
			short from = rollup[roll][0];
			short to = rollup[roll][1];
			values[to] = values[to] + values[from]; 
		}
		
		//now display values for each bucket
		for(int i = 0; i < paths.length; i++)
		{
			double root_calced = values[i];
			System.out.println("slot "+i+" for key "+paths[i]+" value="+root_calced);
		}
		
		//now assert
		assertTrue(values[0] == 8.0);
		assertTrue(values[1] == 240.0);
		assertTrue(values[2] == 115.0);
		
		System.out.println("Test complete");
		
	}
	
	public void testThreadSafeRateInheritance()
	{
		System.out.println("Test starting");
		RateInheritance ri = new RateInheritance();
		//Create a few nodes defining a parent/child relationship and type for each node.  
		//The parent doesn't have to be a node that has been previously defined, but usually is.  
		//(Define dimension with null parent, root 13 (total USA, for example), branch 3 (region, for example) with 
		//leaves 0, 1, 2 (customers, for example), branch 7 (region) with leaves 4, 5, 6, branch 11 
		//(region) with leaves 8, 9, 10, and leaf 12 )
		ri.addNode(null, new Short("13"), new Short("0"));
		ri.addNode(new Short("13"), new Short("3"), new Short("0"));
		ri.addNode(new Short("13"), new Short("7"), new Short("1"));
		ri.addNode(new Short("13"), new Short("11"), new Short("2"));
		ri.addNode(new Short("13"), new Short("12"), new Short("4"));
		ri.addNode(new Short("3"), new Short("0"), new Short("0"));
		ri.addNode(new Short("3"), new Short("1"), new Short("0"));
		ri.addNode(new Short("3"), new Short("2"), new Short("1"));
		ri.addNode(new Short("7"), new Short("4"), new Short("1"));
		ri.addNode(new Short("7"), new Short("5"), new Short("1"));
		ri.addNode(new Short("7"), new Short("6"), new Short("1"));
		ri.addNode(new Short("11"), new Short("8"), new Short("2"));
		ri.addNode(new Short("11"), new Short("9"), new Short("1"));
		ri.addNode(new Short("11"), new Short("10"), new Short("3"));
		//Define which slots each rolls up into.  Parents may roll up into the same slot if the types are the same.  
		Short[] paths = new Short[]{new Short("3"),new Short("13"),new Short("11")};
		// This returns the results in a separate RateInheritanceAxis instead of through the
		// getters. The expected totals are the same as in the getter-based test.
		RateInheritanceAxis  ria = ri.setSelectionsTS(paths, null);
		short[][] rollups = ria.rollups;
		Map indirections = ria.indirections;
		Short[] bucketRateTypes = ria.bucketRateTypes;
		Short[][] buckets = ria.buckets;
		
		//now a simple multiply by 1,2,3,4,5
		double[] values = new double[bucketRateTypes.length];
		
		//assign key values to buckets
		for(short key=0; key < 14; key++)
		{
			double value = (double)0+key;
			short keyAsShort = key;
			Short wrapThisInShortObject = new Short(keyAsShort);

			Short bucketForThisKey = (Short)indirections.get(wrapThisInShortObject);
			short bucket = bucketForThisKey.shortValue();
			
			values[bucket] = values[bucket] + value;
		}
		
		//values are assigned to buckets, now multiply
		for(int bucket = 0; bucket < bucketRateTypes.length; bucket++)
		{
			double rate = 0.0;
			Short type = bucketRateTypes[bucket];
			if(type.equals(new Short("0"))){
				rate = 1.0;
			}
			if(type.equals(new Short("1"))){
				rate = 2.0;
			}
			if(type.equals(new Short("2"))){
				rate = 3.0;
			}
			if(type.equals(new Short("3"))){
				rate = 4.0;
			}
			if(type.equals(new Short("4"))){
				rate = 5.0;
			}			
			values[bucket] = values[bucket]*rate;
		}
		
		//rollup by rollups
		for(int roll = 0; roll < rollups.length; roll++)
		{
			short from = rollups[roll][0];
			short to = rollups[roll][1];
			values[to] = values[to] + values[from]; 
		}
		
		//now display values for each bucket
		for(int i = 0; i < paths.length; i++)
		{
			double root_calced = values[i];
			System.out.println("slot "+i+" for key "+paths[i]+" value="+root_calced);
		}
		
		//now assert
		assertTrue(values[0] == 8.0);
		assertTrue(values[1] == 240.0);
		assertTrue(values[2] == 115.0);
		
		System.out.println("Test complete");
		
	}	
	
	public void testThreadSafeRateInheritanceWithNonAdditives()
	{
		System.out.println("Test starting");
		RateInheritance ri = new RateInheritance();
		//Create a few nodes defining a parent/child relationship and type for each node.  
		//The parent doesn't have to be a node that has been previously defined, but usually is.  
		//(Define dimension with null parent, root 13 (total USA, for example), branch 3 (region, for example) with 
		//leaves 0, 1, 2 (customers, for example), branch 7 (region) with leaves 4, 5, 6, branch 11 
		//(region) with leaves 8, 9, 10, and leaf 12 )
		//nodes 7 and 1 are added as non-additive
		ri.addNode(null, new Short("13"), new Short("0"));
		ri.addNode(new Short("13"), new Short("3"), new Short("0"));
		ri.addNode(new Short("13"), new Short("7"), new Short("1"), false);
		ri.addNode(new Short("13"), new Short("11"), new Short("2"));
		ri.addNode(new Short("13"), new Short("12"), new Short("4"));
		ri.addNode(new Short("3"), new Short("0"), new Short("0"));
		ri.addNode(new Short("3"), new Short("1"), new Short("0"), false); 
		ri.addNode(new Short("3"), new Short("2"), new Short("1"));
		ri.addNode(new Short("7"), new Short("4"), new Short("1"));
		ri.addNode(new Short("7"), new Short("5"), new Short("1"));
		ri.addNode(new Short("7"), new Short("6"), new Short("1"));
		ri.addNode(new Short("11"), new Short("8"), new Short("2"));
		ri.addNode(new Short("11"), new Short("9"), new Short("1"));
		ri.addNode(new Short("11"), new Short("10"), new Short("3"));
		//Define which slots each rolls up into.  Parents may roll up into the same slot if the types are the same.  
		Short[] paths = new Short[]{new Short("3"),new Short("13"),new Short("11")};
		RateInheritanceAxis  ria = ri.setSelectionsTS(paths, null);
		short[][] rollups = ria.rollups;
		Map indirections = ria.indirections;
		Short[] bucketRateTypes = ria.bucketRateTypes;
		Short[][] buckets = ria.buckets;
		
		//now a simple multiply by 1,2,3,4,5
		double[] values = new double[bucketRateTypes.length];
		
		//assign key values to buckets
		for(short key=0; key < 14; key++)
		{
			double value = (double)0+key;
			short keyAsShort = key;
			Short wrapThisInShortObject = new Short(keyAsShort);

			// Unboxing here still needs an entry for every key 0..13. A missing key throws
			// NullPointerException before the -1 check is reached.
			short bucket = (Short)indirections.get(wrapThisInShortObject);
			if(bucket > -1) //a bucket of -1 means the value is ignored entirely
			values[bucket] = values[bucket] + value;
		}
		
		//values are assigned to buckets, now multiply
		for(int bucket = 0; bucket < bucketRateTypes.length; bucket++)
		{			
			double rate = 0.0;
			Short type = bucketRateTypes[bucket];
			if(type.equals(new Short("0"))){
				rate = 1.0;
			}
			if(type.equals(new Short("1"))){
				rate = 2.0;
			}
			if(type.equals(new Short("2"))){
				rate = 3.0;
			}
			if(type.equals(new Short("3"))){
				rate = 4.0;
			}
			if(type.equals(new Short("4"))){
				rate = 5.0;
			}			
			values[bucket] = values[bucket]*rate;
		}
		
		//rollup by rollups
		for(int roll = 0; roll < rollups.length; roll++)
		{
			short from = rollups[roll][0];
			short to = rollups[roll][1];
			values[to] = values[to] + values[from]; 
		}
		
		//now display values for each bucket
		for(int i = 0; i < paths.length; i++)
		{
			double root_calced = values[i];
			System.out.println("slot "+i+" for key "+paths[i]+" value="+root_calced);
		}
		
		//now assert
		assertTrue(values[0] == 7.0);
		assertTrue(values[1] == 195.0);
		assertTrue(values[2] == 115.0);
		
		System.out.println("Test complete");
		
	}		
	}
