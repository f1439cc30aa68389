/*
 * Describes the FD.PURGE_PKG_VERSION_KEY table for the row framework: thirteen columns of String,
 * Long and Integer types, the schema and table names, the logger and a factory for new row
 * objects. AttributesEnum fixes the order, and both the row class's slot indexes and the column
 * numbers here come from its ordinals. One instance is built at class initialisation and returned
 * by every singleton() call.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PurgePkgVersionKeyDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

import java.util.ArrayList;
import java.util.List;

public class PurgePkgVersionKeyTableDef extends FlexDBTable<PurgePkgVersionKeyDBRow> {

  private static final String                       CLZ_NAM       = PurgePkgVersionKeyTableDef.class.getName();
  private static final FlexLogger                    LOG           = FlexLogger.getLogger(CLZ_NAM);
  /**
   * Declared after LOG, so LOG is already set before this constructor runs during class
   * initialisation.
   */
  private static PurgePkgVersionKeyTableDef     singleton     = new PurgePkgVersionKeyTableDef();


  private PurgePkgVersionKeyTableDef()
  {
  }


  public static PurgePkgVersionKeyTableDef singleton() {
    return singleton;
  }


  public enum AttributesEnum {
    /* Column 000 */ExecutionStatus
    /* Column 001 */, Hash
    /* Column 002 */, PackageObjectExecutionId
    /* Column 003 */, PackageObjectId
    /* Column 004 */, PluginExecutionId
    /* Column 005 */, PluginExecutionStatus
    /* Column 006 */, PoeExecutionStatus
    /* Column 007 */, PredeployWorkflowExecId
    /* Column 008 */, ProjectObjectId
    /* Column 009 */, ProjectStreamId
    /* Column 010 */, ProjectVersionId
    /* Column 011 */, SequenceNumber
    /* Column 012 */, WorkflowExecutionId
    ;


    /**
     * One-based column number, one above attributeIndex; WorkflowExecutionId, with ordinal 12, has
     * attribute index 12 and column 13.
     */
    public int columnIndex() {
      return ordinal() + 1;
    }


    public int attributeIndex() {
      return ordinal();
    }
  }


  @Override
  protected List<FlexDBColumn> initStructure() {
    // Columns are added in enum order, so list position i holds the column whose attribute index
    // is i. Each column class pairs with the type of the row's getter: FlexStringDBColumn for the
    // four String attributes, FlexIntegerDBColumn for SequenceNumber and FlexLongDBColumn for the
    // eight Long attributes.
    final List<FlexDBColumn> lTmpRes = new ArrayList<>();


    // Unlike the pipeline release key table, the fifth argument is not uniform here. It is false
    // for HASH, PACKAGE_OBJECT_ID, PREDEPLOY_WORKFLOW_EXEC_ID and PROJECT_STREAM_ID and true for
    // the other nine columns.
    lTmpRes.add(new FlexStringDBColumn(AttributesEnum.ExecutionStatus.columnIndex(),"EXECUTION_STATUS", Types.VARCHAR, false, true, 50, AttributesEnum.ExecutionStatus.name()));
    lTmpRes.add(new FlexStringDBColumn(AttributesEnum.Hash.columnIndex(),           "HASH", Types.VARCHAR, false, false, 100, AttributesEnum.Hash.name()));
    lTmpRes.add(new FlexLongDBColumn(AttributesEnum.PackageObjectExecutionId.columnIndex(), "PACKAGE_OBJECT_EXECUTION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.PackageObjectExecutionId.name()));
    lTmpRes.add(new FlexLongDBColumn(AttributesEnum.PackageObjectId.columnIndex(),  "PACKAGE_OBJECT_ID", Types.NUMERIC, false, false, 20, AttributesEnum.PackageObjectId.name()));
    lTmpRes.add(new FlexLongDBColumn(AttributesEnum.PluginExecutionId.columnIndex(),"PLUGIN_EXECUTION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.PluginExecutionId.name()));
    lTmpRes.add(new FlexStringDBColumn(AttributesEnum.PluginExecutionStatus.columnIndex(),"PLUGIN_EXECUTION_STATUS", Types.VARCHAR, false, true, 50, AttributesEnum.PluginExecutionStatus.name()));
    lTmpRes.add(new FlexStringDBColumn(AttributesEnum.PoeExecutionStatus.columnIndex(),"POE_EXECUTION_STATUS", Types.VARCHAR, false, true, 50, AttributesEnum.PoeExecutionStatus.name()));
    lTmpRes.add(new FlexLongDBColumn(AttributesEnum.PredeployWorkflowExecId.columnIndex(),"PREDEPLOY_WORKFLOW_EXEC_ID", Types.NUMERIC, false, false, 20, AttributesEnum.PredeployWorkflowExecId.name()));
    lTmpRes.add(new FlexLongDBColumn(AttributesEnum.ProjectObjectId.columnIndex(),  "PROJECT_OBJECT_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectObjectId.name()));
    lTmpRes.add(new FlexLongDBColumn(AttributesEnum.ProjectStreamId.columnIndex(),  "PROJECT_STREAM_ID", Types.NUMERIC, false, false, 20, AttributesEnum.ProjectStreamId.name()));
    lTmpRes.add(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(), "PROJECT_VERSION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.ProjectVersionId.name()));
    lTmpRes.add(new FlexIntegerDBColumn(AttributesEnum.SequenceNumber.columnIndex(),"SEQUENCE_NUMBER", Types.NUMERIC, false, true, 5, AttributesEnum.SequenceNumber.name()));
    lTmpRes.add(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(), "WORKFLOW_EXECUTION_ID", Types.NUMERIC, false, true, 20, AttributesEnum.WorkflowExecutionId.name()));


    

    return lTmpRes;
  }

  @Override
  public String getSchemaName() {
    return "FD";
  }

  @Override
  public String getTableName() {
    return "PURGE_PKG_VERSION_KEY";
  }


  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }


  @Override
  public PurgePkgVersionKeyDBRow createRowInstance() {
    return new PurgePkgVersionKeyDBRow();
  }

}
