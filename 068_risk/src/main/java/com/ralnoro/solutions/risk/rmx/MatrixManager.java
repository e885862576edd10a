/*
 * Declares session-scoped storage of matrices addressed by string id: create one from variable
 * names and a type, save a data array, fetch, list and delete matrices, and export or import them
 * through streams.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public interface MatrixManager {
    void deleteMatrix(RiskSession session, String correlationId) throws Exception;
    List<MatrixInfo> getMatrices(RiskSession session) throws Exception;
    Matrix getMatrix(RiskSession session, String correlationId) throws Exception;
    MatrixInfo createMatrix(RiskSession session, String correlationId, List<String> variables, MatrixType type) throws Exception;
    void saveMatrixData(RiskSession session, String correlationId, double [][] correlationArray)
        throws Exception;
    void exportMatrix(RiskSession session, String correlationId, OutputStream out) throws Exception;
    MatrixInfo importMatrix(RiskSession session, String correlationId, InputStream in) throws Exception;
}
