/*
 * Moves values between flat arrays that hold multi-axis data in the layouts of two RowMajor
 * shapes. Each method uses cardinality for the axis sizes and normalize to turn an index vector
 * into an array position. Each public method starts a recursion that fixes one axis per level and
 * does its work at the last axis, so every cell of the shape it walks is visited once. Every
 * method adds into its target rather than assigning, so a target must start at zero to receive
 * plain sums or copies.
 */
package com.ralnoro.solutions.odcs.accounting;

import com.ralnoro.solutions.odcs.util.RowMajor;

public class MDVReshaper {
    /**
     * Sums the expanded values over dropAxis into the combined array; with expanded sizes 2x3x4
     * and dropAxis 1, each of the 2x4 combined cells receives 3 values.
     */
    public static void dropCurrency(RowMajor combinedRM, double[] combinedDV,
            RowMajor expandedRM, double[] expandedDV, int dropAxis) {
        int[] combinedCard = combinedRM.cardinality();
        int[] expandedCard = expandedRM.cardinality();
        int[] combinedIdx = new int[combinedCard.length];
        int[] expandedIdx = new int[expandedCard.length];
        recurseDrop(combinedRM, combinedCard, combinedDV, combinedIdx, 
                expandedRM, expandedCard, expandedDV, expandedIdx, dropAxis, 0);
    }
    
    /**
     * Reads the combined array and adds into the expanded one: each expanded cell gets the
     * combined value whose single time-frequency index equals time times the frequency count plus
     * frequency.
     */
    public static void expandTimeFreq(RowMajor combinedRM, double[] combinedDV, 
            RowMajor expandedRM, double[] expandedDV, int timeAxis, 
            int freqAxis, int timeFreqAxis) {
        int[] combinedCard = combinedRM.cardinality();
        int[] expandedCard = expandedRM.cardinality();
        int[] combinedIdx = new int[combinedCard.length];
        int[] expandedIdx = new int[expandedCard.length];
        recurseExpand(combinedRM, combinedCard, combinedDV, combinedIdx, 
                expandedRM, expandedCard, expandedDV, expandedIdx, 
                timeAxis, freqAxis, timeFreqAxis, 0);
    }
    
    /**
     * Adds the expanded values into the trimmed array at the same indices,
     * walking only the trimmed cardinalities.
     */
    public static void trimAddedAccounts(RowMajor trimRM, double[] trimDV, 
            RowMajor expandedRM, double[] expandedDV) {
        int[] trimCard = trimRM.cardinality();
        int[] expandedCard = expandedRM.cardinality();
        int[] trimIdx = new int[trimCard.length];
        int[] expandedIdx = new int[expandedCard.length];
        recurseTrim(trimRM, trimCard, trimDV, trimIdx, 
                expandedRM, expandedCard, expandedDV, expandedIdx, 0);
    }
    
    
    static void recurseTrim(RowMajor trimRM, int[] trimCard, double[] trimDV, 
            int[] trimIdx, RowMajor expandedRM, 
            int[] expandedCard, double[] expandedDV, int[] expandedIdx, 
            int curIdx) {
        // Only indices below trim's size on each axis are walked, so expanded cells outside trim's
        // shape are never read; both index vectors get the same values.
        for (int i = 0; i < trimCard[curIdx]; i++) {
            expandedIdx[curIdx] = i;
            trimIdx[curIdx] = i;
            if (curIdx < trimCard.length - 1) {
                recurseTrim(trimRM, trimCard, trimDV, trimIdx, 
                        expandedRM, expandedCard, expandedDV, expandedIdx, 
                        curIdx + 1);
            } else {
                int trimFlat = trimRM.normalize(trimIdx);
                int expandedFlat = expandedRM.normalize(expandedIdx);
                trimDV[trimFlat] = trimDV[trimFlat] + expandedDV[expandedFlat];
            }
        }        
    }    

    static void recurseExpand(RowMajor combinedRM, int[] combinedCard, 
            double[] combinedDV, int[] combinedIdx, 
            RowMajor expandedRM, int[] expandedCard, 
            double[] expandedDV, int[] expandedIdx, 
            int timeAxis, int freqAxis, int timeFreqAxis, int curIdx) {
        for (int i = 0; i < expandedCard[curIdx]; i++) {
            expandedIdx[curIdx] = i;
            // Deeper axes are fixed by the recursive call; only the innermost level reads or
            // writes values.
            if (curIdx < expandedCard.length - 1) {
                recurseExpand(combinedRM, combinedCard, combinedDV, combinedIdx,
                        expandedRM, expandedCard, expandedDV, expandedIdx,
                        timeAxis, freqAxis, timeFreqAxis, curIdx + 1);
            } else {
                // we're at the last axis.
                // construct the nontime-freq partial idx
                int count = 0;
                for (int j = 0; j < expandedCard.length; j++) {
                    if (j == timeAxis || j == freqAxis) {
                        // don't copy
                    } else {
                        // Skipping the reserved slot leaves it free for the combined
                        // time-frequency value set below.
                        if (count == timeFreqAxis) {
                            count++;
                        }
                        combinedIdx[count++] = expandedIdx[j];
                    }
                }
                // now compute the combined axis value
                int time = expandedIdx[timeAxis];
                int freq = expandedIdx[freqAxis];
                int freqLen = expandedCard[freqAxis];
                // Example: time 2 and frequency 3 with 4 frequencies give combined index 11.
                int timeFreq = time * freqLen + freq;
                combinedIdx[timeFreqAxis] = timeFreq;
                int combinedFlat = combinedRM.normalize(combinedIdx);
                double oldVal = combinedDV[combinedFlat];
                int expandedFlat = expandedRM.normalize(expandedIdx);
                expandedDV[expandedFlat] = expandedDV[expandedFlat] + oldVal;
            }
        }        
    }
    
    static void recurseDrop(RowMajor combinedRM, int[] combinedCard, 
            double[] combinedDV, int[] combinedIdx, 
            RowMajor expandedRM, int[] expandedCard, 
            double[] expandedDV, int[] expandedIdx, 
            int dropAxis, int curIdx) {
        for (int i = 0; i < expandedCard[curIdx]; i++) {
            expandedIdx[curIdx] = i;
            if (curIdx < expandedCard.length - 1) {
                recurseDrop(combinedRM, combinedCard, combinedDV, combinedIdx,
                        expandedRM, expandedCard, expandedDV, expandedIdx,
                        dropAxis, curIdx + 1);
            } else {
                // we're at the last axis.
                // construct the idx without the dropped axis
                int count = 0;
                // Fills the leading slots of combinedIdx with every axis except dropAxis, keeping
                // their original order.
                for (int j = 0; j < expandedCard.length; j++) {
                    if (j == dropAxis) {
                        // don't copy
                    } else {
                        combinedIdx[count++] = expandedIdx[j];
                    }
                }
                // Each combined cell collects every expanded cell that differs from it only on
                // dropAxis.
                int combinedFlat = combinedRM.normalize(combinedIdx);
                int expandedFlat = expandedRM.normalize(expandedIdx);
                double oldVal = expandedDV[expandedFlat];
                combinedDV[combinedFlat] = combinedDV[combinedFlat] + oldVal;
            }
        }        
    }
    
    private MDVReshaper() {
        // object instances not permitted, static methods only
    }
}
