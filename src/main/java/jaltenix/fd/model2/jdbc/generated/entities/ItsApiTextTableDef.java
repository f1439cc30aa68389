/*
 * Describes the FD.ITS_API_TEXT table for the Flex JDBC layer through one shared instance.
 * AttributesEnum fixes the order of the nine attributes, and ItsApiTextGenDBRow derives both its
 * 0-based attribute indexes and the 1-based column indexes from it. initStructure lists one typed
 * column descriptor per attribute in that same order. createRowInstance supplies empty rows of the
 * matching row type.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.ItsApiTextDBRow;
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

public class ItsApiTextTableDef extends FlexDBTable<ItsApiTextDBRow> { 
	private static final String CLZ_NAM = ItsApiTextTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger( CLZ_NAM);
	
	/**
	 * Created eagerly during class initialization, and the constructor is private, so this is the
	 * only instance. CLZ_NAM and LOG are declared above it, so they are already set when the
	 * constructor runs.
	 */
	private static ItsApiTextTableDef singleton = new ItsApiTextTableDef();

	private ItsApiTextTableDef() {
		super();
	}
	
	public static ItsApiTextTableDef singleton() {
		return singleton;
	}
     
	
	
	/**
	 * columnIndex counts from 1, like JDBC column positions, while attributeIndex counts from 0.
	 * For SequenceNumber, ordinal 3 gives attribute index 3 and column index 4.
	 */
	public enum AttributesEnum {
		ItsApiTextId, 
		Issuetrackingsystemid, 
		ItsApiText, 
		SequenceNumber, 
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
	 * flags, a size and an attribute name. The list is built in enum order, so position i holds
	 * the column for attribute index i.
	 */
	protected List<FlexDBColumn>  initStructure() {
		List<FlexDBColumn>   columns = new ArrayList<FlexDBColumn> ();
		
		
		// Only this column has the first flag set to true.
		columns.add( new FlexLongDBColumn( AttributesEnum.ItsApiTextId.columnIndex(),"ITS_API_TEXT_ID",Types.NUMERIC,true,true,20,AttributesEnum.ItsApiTextId.name() ));
		columns.add( new FlexLongDBColumn( AttributesEnum.Issuetrackingsystemid.columnIndex(),"ISSUETRACKINGSYSTEMID",Types.NUMERIC,false,true,20,AttributesEnum.Issuetrackingsystemid.name() ));
		// ITS_API_TEXT holds up to 4000 characters, the largest size declared in this table.
		columns.add( new FlexStringDBColumn( AttributesEnum.ItsApiText.columnIndex(),"ITS_API_TEXT",Types.VARCHAR,false,true,4000,AttributesEnum.ItsApiText.name() ));
		columns.add( new FlexIntegerDBColumn( AttributesEnum.SequenceNumber.columnIndex(),"SEQUENCE_NUMBER",Types.NUMERIC,false,true,8,AttributesEnum.SequenceNumber.name() ));
		columns.add( new FlexTimestampDBColumn( AttributesEnum.CreatedOn.columnIndex(),"CREATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.CreatedOn.name() ));
		columns.add( new FlexStringDBColumn( AttributesEnum.CreatedBy.columnIndex(),"CREATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.CreatedBy.name() ));
		columns.add( new FlexTimestampDBColumn( AttributesEnum.UpdatedOn.columnIndex(),"UPDATED_ON",Types.TIMESTAMP,false,true,11,AttributesEnum.UpdatedOn.name() ));
		columns.add( new FlexStringDBColumn( AttributesEnum.UpdatedBy.columnIndex(),"UPDATED_BY",Types.VARCHAR,false,true,128,AttributesEnum.UpdatedBy.name() ));
		// Only this column has the second flag set to false.
		columns.add( new FlexIntegerDBColumn( AttributesEnum.VersionNumber.columnIndex(),"VERSION_NUMBER",Types.NUMERIC,false,false,8,AttributesEnum.VersionNumber.name() ));
		
		return columns;
	}
	
	public String getSchemaName() {
		return "FD";
	}
	
	public String getTableName() {
		return "ITS_API_TEXT";
	}
	
	
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}
	
	@Override
	public ItsApiTextDBRow  createRowInstance() {
		return new ItsApiTextDBRow();
	}
}
