/*
 * Describes the FD.ITS_CONFIG table for the Flex JDBC layer through one shared instance. The order
 * of the twelve constants in AttributesEnum fixes both the 0-based attribute indexes used by
 * ItsConfigGenDBRow and the 1-based column indexes. initStructure builds the matching column
 * descriptors in that order. createRowInstance supplies empty rows of the matching type.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ItsConfigDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class ItsConfigTableDef extends FlexDBTable<ItsConfigDBRow> { 
	private static final String CLZ_NAM = ItsConfigTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM);
	
	/**
	 * Created during class initialization; the private constructor allows no other instance. LOG
	 * is declared above it and so is already set when the constructor runs.
	 */
	private static ItsConfigTableDef singleton = new ItsConfigTableDef();

	private ItsConfigTableDef() {
		super();
	}
	
	public static ItsConfigTableDef singleton() {
		return singleton;
	}
     
	
	
	/**
	 * attributeIndex is the ordinal and columnIndex is one more. For TicketNumberPattern, ordinal
	 * 6 gives attribute index 6 and column index 7, the 1-based position JDBC uses for the seventh
	 * column.
	 */
	public enum AttributesEnum {
		ItsConfigId, 
		InstanceId, 
		Issuetrackingsystemid, 
		IsActive, 
		ObjectId, 
		ObjectType, 
		TicketNumberPattern, 
		CreatedOn, 
		CreatedBy, 
		UpdatedOn, 
		UpdatedBy, 
		VersionNumber;;
		
		public int columnIndex() {
			return 1 + ordinal();
		}
		public int attributeIndex() {
			return ordinal();
		}
	};
	

	
	/**
	 * Each descriptor takes a column index, a database column name, a java.sql.Types code, two
	 * flags, a size and an attribute name. The list follows enum order, so list position matches
	 * attribute index.
	 */
	protected List<FlexDBColumn>  initStructure() {
		List<FlexDBColumn>   columns = new ArrayList<FlexDBColumn> ();
		
		
		// Only this column sets the first flag to true.
		columns.add( new FlexLongDBColumn( AttributesEnum.ItsConfigId.columnIndex(),"ITS_CONFIG_ID",Types.NUMERIC,true,true,20,AttributesEnum.ItsConfigId.name() ));
		columns.add( new FlexLongDBColumn( AttributesEnum.InstanceId.columnIndex(),"INSTANCE_ID",Types.NUMERIC,false,true,20,AttributesEnum.InstanceId.name() ));
		columns.add( new FlexLongDBColumn( AttributesEnum.Issuetrackingsystemid.columnIndex(),"ISSUETRACKINGSYSTEMID",Types.NUMERIC,false,true,20,AttributesEnum.Issuetrackingsystemid.name() ));
		// Declared as CHAR of size 1 but handled by a string column type, so the row holds it as a
		// String.
		columns.add( new FlexStringDBColumn( AttributesEnum.IsActive.columnIndex(),"IS_ACTIVE",Types.CHAR,false,true,1,AttributesEnum.IsActive.name() ));
		columns.add( new FlexLongDBColumn( AttributesEnum.ObjectId.columnIndex(),"OBJECT_ID",Types.NUMERIC,false,true,20,AttributesEnum.ObjectId.name() ));
		columns.add( new FlexStringDBColumn( AttributesEnum.ObjectType.columnIndex(),"OBJECT_TYPE",Types.VARCHAR,false,true,50,AttributesEnum.ObjectType.name() ));
		// One of only two columns, with VERSION_NUMBER, whose second flag is false.
		columns.add( new FlexStringDBColumn( AttributesEnum.TicketNumberPattern.columnIndex(),"TICKET_NUMBER_PATTERN",Types.VARCHAR,false,false,4000,AttributesEnum.TicketNumberPattern.name() ));
		columns.add( new FlexTimestampDBColumn( AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.CreatedOn.name() ));
		columns.add( new FlexStringDBColumn( AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.CreatedBy.name() ));
		columns.add( new FlexTimestampDBColumn( AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.UpdatedOn.name() ));
		columns.add( new FlexStringDBColumn( AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.UpdatedBy.name() ));
		columns.add( new FlexIntegerDBColumn( AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER",Types.NUMERIC,false,false,8,AttributesEnum.VersionNumber.name() ));
		
		return columns;
	}
	
	public String getSchemaName() {
		return "FD";
	}
	
	public String getTableName() {
		return "ITS_CONFIG";
	}
	
	
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}
	
	@Override
	public ItsConfigDBRow  createRowInstance() {
		return new ItsConfigDBRow();
	}
}
