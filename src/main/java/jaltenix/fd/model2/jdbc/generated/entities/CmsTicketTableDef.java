/*
 * Describes the FD.CMS_TICKET table for the row framework. An enum fixes the order and both index
 * numberings of its twelve attributes. initStructure turns each constant into a typed column
 * object with its database name, SQL type and size, and createRowInstance supplies empty
 * CmsTicketDBRow objects. Only one instance exists; it is built when the class loads and reached
 * through singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.CmsTicketDBRow;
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

public class CmsTicketTableDef extends FlexDBTable<CmsTicketDBRow> {
	
	private static final String CLZ_NAM = CmsTicketTableDef.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	/** Table Definition Singleton */
	private static CmsTicketTableDef singleton = new CmsTicketTableDef();
	
	
	/**
	 * Declaration order is the only source of both indexes, so inserting or reordering a constant
	 * shifts the column and attribute index of every later constant. initStructure adds its
	 * columns in this same order.
	 */
	public static enum AttributesEnum{
		CmsTicketId,
		CmsId,
		InstanceId,
		TicketDescription,
		TicketNumber,
		TicketType,
		TicketUrl,
		CreatedOn,
		CreatedBy,
		UpdatedOn,
		UpdatedBy,
		VersionNumber;
		
		/**
		 * One-based position. CmsId has ordinal 1, so columnIndex gives 2.
		 */
		public int columnIndex(){
			return 1 + ordinal();
		}
		
		/**
		 * Zero-based position, one less than columnIndex. CmsId gives 1.
		 */
		public int attributeIndex(){
			return ordinal();
		}
	}
	
	/**
	 * Private, so the static singleton field holds the only instance.
	 */
	private CmsTicketTableDef(){
	}
	
	public static CmsTicketTableDef singleton(){
		return singleton;
	}
	
	/**
	 * Builds a fresh list on each call, with one column per enum constant. The Java column class
	 * matches the value type: Long for the NUMERIC ids, Integer for VERSION_NUMBER, String for
	 * VARCHAR and Timestamp for TIMESTAMP. Each column also carries its enum constant's name.
	 * CMS_TICKET_ID is the only column whose first boolean flag is true.
	 */
	protected List<FlexDBColumn> initStructure(){
		List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
		columns.add(new FlexLongDBColumn(AttributesEnum.CmsTicketId.columnIndex(), "CMS_TICKET_ID", Types.NUMERIC, true, true, 20, AttributesEnum.CmsTicketId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.CmsId.columnIndex(), "CMS_ID", Types.NUMERIC, false, true, 20, AttributesEnum.CmsId.name()));
		columns.add(new FlexLongDBColumn(AttributesEnum.InstanceId.columnIndex(), "INSTANCE_ID", Types.NUMERIC, false, true, 20, AttributesEnum.InstanceId.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.TicketDescription.columnIndex(), "TICKET_DESCRIPTION", Types.VARCHAR, false, false, 2000, AttributesEnum.TicketDescription.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.TicketNumber.columnIndex(), "TICKET_NUMBER", Types.VARCHAR, false, true, 50, AttributesEnum.TicketNumber.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.TicketType.columnIndex(), "TICKET_TYPE", Types.VARCHAR, false, false, 50, AttributesEnum.TicketType.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.TicketUrl.columnIndex(), "TICKET_URL", Types.VARCHAR, false, false, 2000, AttributesEnum.TicketUrl.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.CreatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.CreatedBy.name()));
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", Types.TIMESTAMP, false, true, 11, AttributesEnum.UpdatedOn.name()));
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", Types.VARCHAR, false, true, 128, AttributesEnum.UpdatedBy.name()));
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", Types.NUMERIC, false, false, 8, AttributesEnum.VersionNumber.name()));
		
		return columns;
	}
	
	/** @see FlexDBTable#getSchemaName() */
	public String getSchemaName(){
		return "FD";
	}
	
	/** @see FlexDBTable#getTableName() */
	public String getTableName(){
		return "CMS_TICKET";
	}
	
	protected FlexLogger getLogger(){
		return LOG;
	}

	@Override
	public CmsTicketDBRow createRowInstance() {
		return new CmsTicketDBRow();
	}
}
