/*
 * Table definition for FD.PURGE_ARTIFACT_KEY. The enum orders nine attributes, initStructure turns
 * them into Long and String columns with their database names, and createRowInstance yields
 * PurgeArtifactKeyDBRow. A single instance, created eagerly at class load, is shared through
 * singleton() with PurgeArtifactKeyGenDBRow.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.PurgeArtifactKeyDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class PurgeArtifactKeyTableDef extends FlexDBTable<PurgeArtifactKeyDBRow>{
	private static final String CLZ_NAM = PurgeArtifactKeyTableDef.class.getName();
	private final static FlexLogger LOG = FlexLogger.getLogger(PurgeArtifactKeyTableDef.CLZ_NAM);
	/**
	 * Declared after LOG, so the logger is already set when this constructor runs during static
	 * initialization.
	 */
	private static PurgeArtifactKeyTableDef singleton = new PurgeArtifactKeyTableDef();
	// ---------------------------------
	// attribute definitions
	// ---------------------------------
	public enum AttributesEnum {
			Age,
			EnvironmentId,
			InstanceId,
			ProjectId,
			ProjectStreamId,
			ProjectVersionId,
			PurgeArtifactsOnly,
			WorkflowExecutionId,
			WorkflowRequestId;
			
			/**
			 * Column positions are 1-based and attribute slots 0-based: Age is column 1 and slot
			 * 0, and WorkflowRequestId is column 9 and slot 8.
			 */
			public int columnIndex(){
				return 1 + this.ordinal();
			}
			
			public int attributeIndex(){
				return this.ordinal();
			}
	}
	// --------------------------------
	// constructors
	// --------------------------------
	private PurgeArtifactKeyTableDef() {}  //should be used as a singleton!
	public static PurgeArtifactKeyTableDef singleton(){
		return singleton;
	}
	
	// ---------------------------------------------
	// concrete methods
	// ---------------------------------------------
	protected List<FlexDBColumn> initStructure(){
		// Columns go in enum order, so list position k is columnIndex k+1. Every column is Long
		// except PURGE_ARTIFACTS_ONLY, a VARCHAR of length 1. The fourth argument is false for
		// every column here, whereas both id columns of PROPERTY_SET_KEY_DEF pass true.
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();		
			columns.add(new FlexLongDBColumn(AttributesEnum.Age.columnIndex(),"AGE",Types.NUMERIC,false,false,10,AttributesEnum.Age.name()));
			columns.add(new FlexLongDBColumn(AttributesEnum.EnvironmentId.columnIndex(),"ENVIRONMENT_ID",Types.NUMERIC,false,false,20,AttributesEnum.EnvironmentId.name()));
			columns.add(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(),"INSTANCE_ID",Types.NUMERIC,false,false,20,AttributesEnum.InstanceId.name()));
			columns.add(new FlexLongDBColumn(AttributesEnum.ProjectId.columnIndex(),"PROJECT_ID",Types.NUMERIC,false,false,20,AttributesEnum.ProjectId.name()));
			columns.add(new FlexLongDBColumn(AttributesEnum.ProjectStreamId.columnIndex(),"PROJECT_STREAM_ID",Types.NUMERIC,false,false,20,AttributesEnum.ProjectStreamId.name()));
			columns.add(new FlexLongDBColumn(AttributesEnum.ProjectVersionId.columnIndex(),"PROJECT_VERSION_ID",Types.NUMERIC,false,false,20,AttributesEnum.ProjectVersionId.name()));
			columns.add(new FlexStringDBColumn(AttributesEnum.PurgeArtifactsOnly.columnIndex(),"PURGE_ARTIFACTS_ONLY",Types.VARCHAR,false,false,1,AttributesEnum.PurgeArtifactsOnly.name()));
			columns.add(new FlexLongDBColumn(AttributesEnum.WorkflowExecutionId.columnIndex(),"WORKFLOW_EXECUTION_ID",Types.NUMERIC,false,false,20,AttributesEnum.WorkflowExecutionId.name()));
			// The fifth argument is true only for this column and false for the other eight.
			columns.add(new FlexLongDBColumn(AttributesEnum.WorkflowRequestId.columnIndex(),"WORKFLOW_REQUEST_ID",Types.NUMERIC,false,true,20,AttributesEnum.WorkflowRequestId.name()));
				
		return columns;
	}

	@Override
	public String getSchemaName() {
		return "FD";
	}

	@Override
	public String getTableName() {
		return "PURGE_ARTIFACT_KEY";
	}

	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}

	@Override
	public PurgeArtifactKeyDBRow createRowInstance() {
		// Each call returns a new row, while the definition itself stays shared.
		return new PurgeArtifactKeyDBRow();
	}
	
	
}
