/*
 * Describes the FD.DATA_LOAD_TRACK table to the FlexDBTable framework. It supplies the schema, the
 * table name, eight typed column definitions in AttributesEnum order, a logger and a row factory.
 * The single instance is created when the class loads and is reused by all DataLoadTrackGenDBRow
 * rows. Column positions, row attribute indexes and the list built in initStructure all derive
 * from one enum ordering.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.DataLoadTrackDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Generated table definition  {FD.DATA_LOAD_TRACK}
 */
public class DataLoadTrackTableDef extends FlexDBTable<DataLoadTrackDBRow> {

    private static final String CLZ_NAM = DataLoadTrackTableDef.class.getName();
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Eagerly created; the private constructor keeps this the only instance that singleton() hands
     * out.
     */
    private static DataLoadTrackTableDef singleton = new DataLoadTrackTableDef();
    private DataLoadTrackTableDef() {}
    public static DataLoadTrackTableDef singleton() {
    	return singleton;
    }

    /**
     * attributeIndex returns the ordinal and columnIndex returns the ordinal plus one. For
     * example, Hash, ordinal 2, has attribute index 2 and column index 3.
     */
    public static enum AttributesEnum {
    	DataLoadTrackId, FileName, Hash, CreatedOn, CreatedBy, UpdatedOn, UpdatedBy, VersionNumber;
    	public int columnIndex() {return ordinal() + 1;}
    	public int attributeIndex() {return ordinal();}
    }
	@Override
	protected List<FlexDBColumn> initStructure() {
		// List order follows the enum, so list position matches attributeIndex.
		List<FlexDBColumn> columns = new ArrayList<>();
		  int dataLoadTrackId =  2  ; //java.sql.Types.NUMERIC
		// Only the id column has its first boolean set to true.
		columns.add(new FlexLongDBColumn(AttributesEnum.DataLoadTrackId.columnIndex(), "DATA_LOAD_TRACK_ID", dataLoadTrackId, true, true, 20, AttributesEnum.DataLoadTrackId.name() ));
		  int fileName =  12  ; //java.sql.Types.VARCHAR
		columns.add(new FlexStringDBColumn(AttributesEnum.FileName.columnIndex(), "FILE_NAME", fileName, false, true, 255, AttributesEnum.FileName.name() ));
		  int hash =  12  ; //java.sql.Types.VARCHAR
		// FILE_NAME and HASH are both VARCHAR with 255 in the size position.
		columns.add(new FlexStringDBColumn(AttributesEnum.Hash.columnIndex(), "HASH", hash, false, true, 255, AttributesEnum.Hash.name() ));
		  int createdOn =  93  ; //java.sql.Types.TIMESTAMP
		columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", createdOn, false, true, 11, AttributesEnum.CreatedOn.name() ));
		  int createdBy =  12  ; //java.sql.Types.VARCHAR
		columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", createdBy, false, true, 128, AttributesEnum.CreatedBy.name() ));
		  int updatedOn =  93  ; //java.sql.Types.TIMESTAMP
		columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", updatedOn, false, true, 11, AttributesEnum.UpdatedOn.name() ));
		  int updatedBy =  12  ; //java.sql.Types.VARCHAR
		columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", updatedBy, false, true, 128, AttributesEnum.UpdatedBy.name() ));
		  int versionNumber =  2  ; //java.sql.Types.NUMERIC
		// VERSION_NUMBER is the only column here whose second boolean is false.
		columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", versionNumber, false, false, 8, AttributesEnum.VersionNumber.name() ));

		return columns;
	}
	
	@Override
	public String getSchemaName() {
		return "FD";
	}
	
	@Override
	public String getTableName() {
		return "DATA_LOAD_TRACK";
	}
	
	@Override
	protected FlexLogger getLogger() {
		return LOG;
	}
	
	@Override
	public DataLoadTrackDBRow createRowInstance() {
		return new DataLoadTrackDBRow();
	}

    
}
