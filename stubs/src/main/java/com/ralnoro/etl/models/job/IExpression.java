// Stand-in for the maker platform class com.ralnoro.etl.models.job.IExpression (members the project calls only).
package com.ralnoro.etl.models.job;

public interface IExpression {
    public default java.lang.String getText(java.lang.Object a0, boolean a1) throws com.ralnoro.etl.models.job.impl.CodegenException { return null; }
}
