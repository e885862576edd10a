/*
 * Declares the in-process EJB view for token handling, formula execution and writeback. As an
 * EJBLocalObject, its methods declare no java.rmi.RemoteException, so callers run in the same JVM
 * and receive the bean's exceptions directly. Every operation takes a SecurityContext as its last
 * argument.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeFormulasDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;

/**
 * Callers obtain this view from the container. The names and numbers of parameters differ between
 * overloads, so the right overload is chosen by argument list.
 */
public abstract interface FMWritebackLocal
	extends javax.ejb.EJBLocalObject
{
	/**
	 * The token methods take a string and an int, except clearTokens, which takes only the string.
	 * isTokenValid reports the outcome as a boolean.
	 */
	public abstract void setToken(String s, int i, com.ralnoro.svcs.authentication.client.SecurityContext context);
	public abstract void removeToken(String s, int i, com.ralnoro.svcs.authentication.client.SecurityContext context);
	public abstract void clearTokens(String s, com.ralnoro.svcs.authentication.client.SecurityContext context);
	public abstract boolean isTokenValid(String s, int i, com.ralnoro.svcs.authentication.client.SecurityContext context);
	/**
	 * The first executeFormulas overload returns an int. The second takes an array of
	 * VCubeFormulasDTO and returns nothing.
	 */
	public abstract int executeFormulas(VCubeID id, java.util.Map map, DimensionTypeID id1, FactSetID id2, int i, FormulaPersistFactsOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context);
	public abstract void executeFormulas(VCubeFormulasDTO[] dtos, com.ralnoro.svcs.authentication.client.SecurityContext context);
	/**
	 * There are four batch overloads: with or without a leading boolean, and with or without a
	 * trailing int[] and int[][] pair.
	 */
	public abstract int executeBatchWriteback(String s, int i, WritebackDTO[] dtos, int i1, com.ralnoro.svcs.authentication.client.SecurityContext context);
	public abstract int executeBatchWriteback(String s, int i, WritebackDTO[] dtos, int i1, int[] is, int[][] is1, com.ralnoro.svcs.authentication.client.SecurityContext context);
	public abstract int executeBatchWriteback(String s, int i, boolean b, WritebackDTO[] dtos, int i1, com.ralnoro.svcs.authentication.client.SecurityContext context);
	public abstract int executeBatchWriteback(String s, int i, boolean b, WritebackDTO[] dtos, int i1, int[] is, int[][] is1, com.ralnoro.svcs.authentication.client.SecurityContext context);
	public abstract int executeWriteback(String s, int i, WritebackDTO dto, int i1, com.ralnoro.svcs.authentication.client.SecurityContext context);
	public abstract int executeWriteback(String s, int i, WritebackDTO dto, int i1, int[] is, int[][] is1, com.ralnoro.svcs.authentication.client.SecurityContext context);
	public abstract int[] executeBatchChildWriteback(String s, int i, ChildWritebackDTO[] dtos, com.ralnoro.svcs.authentication.client.SecurityContext context);
	/**
	 * executeChildWritebackLocal and the next method declare the same parameter list and return
	 * type, and differ only in name.
	 */
	public abstract int executeChildWritebackLocal(String s, int i, int i1, int i2, int i3, double v, double v1, int i4, int i5, int i6, int i7, int i8, int[] is, int[] is1, int[] is2, int i9, int[] is3, com.ralnoro.svcs.authentication.client.SecurityContext context);
	public abstract int executeChildWriteback(String s, int i, int i1, int i2, int i3, double v, double v1, int i4, int i5, int i6, int i7, int i8, int[] is, int[] is1, int[] is2, int i9, int[] is3, com.ralnoro.svcs.authentication.client.SecurityContext context);
}
