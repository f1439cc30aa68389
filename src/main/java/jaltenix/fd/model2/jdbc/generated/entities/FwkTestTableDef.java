/*
 * Describes the FD schema's FWK_TEST table for the row framework: its schema and table names, its
 * twelve columns and a factory for FwkTestDBRow objects. AttributesEnum fixes the column order.
 * Each enum constant yields a zero-based attribute index, used by FwkTestGenDBRow's accessors, and
 * a one-based column index, passed to the column descriptors. initStructure builds the descriptors
 * in that same enum order, pairing each database column name and java.sql.Types code with a column
 * class that fits the Java type of the row's accessor. A single eagerly created instance is shared
 * through singleton().
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FwkTestDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class FwkTestTableDef extends FlexDBTable<FwkTestDBRow> {
    /**
     * The logger is named after this class's fully qualified name, and getLogger hands it to the
     * base class.
     */
    private final static String CLZ_NAM = FwkTestTableDef.class.getName();
    private final static FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
    
    /**
     * The ordinal drives both indexes. Reordering, inserting or removing a constant therefore
     * shifts the INDEX constants in FwkTestGenDBRow and the column numbers passed in
     * initStructure, so keep the constants in the same order as the columns are added.
     */
    public static enum AttributesEnum {
        FwkTestId,
        ApiText,
        Description,
        FwkTestCode,
        FwkTestName,
        IsActive,
        SortNumber,
        CreatedOn,
        CreatedBy,
        UpdatedOn,
        UpdatedBy,
        VersionNumber;
           
     	/**
     	 * Gives a one-based position, in line with JDBC column numbering: SortNumber has ordinal
     	 * 6, so its columnIndex is 7 while its attributeIndex is 6.
     	 */
     	public int columnIndex() { return 1 + ordinal(); }
     	public int attributeIndex() { return ordinal(); }
    }
    
    /**
     * Created when the class is initialized, so it already exists by the time singleton() can be
     * called.
     */
    private static FwkTestTableDef singleton = new FwkTestTableDef();

    /**
     * The constructor is private.
     */
    private FwkTestTableDef() {
        super();
    }
    
    /**
     * Returns the same instance on every call, and the private constructor keeps other classes
     * from creating another.
     */
    public static FwkTestTableDef singleton() { return singleton; }

	@Override
    protected List<FlexDBColumn> initStructure() {
        // Columns are appended in AttributesEnum order, so list position i holds the column whose
        // attribute index is i.
        List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
        // Only the identifier column passes true as the first flag. It is a 20-length NUMERIC
        // column read through FlexLongDBColumn, matching the Long accessors.
        columns.add(new FlexLongDBColumn(AttributesEnum.FwkTestId.columnIndex(), 
            "FWK_TEST_ID",                                      //NAME                       
            java.sql.Types.NUMERIC,                     //Table type   
            true,
            true,
            20,  //Length 
            AttributesEnum.FwkTestId.name()));            //Attribute name
        // ApiText uses the CLOB column class with length 4000, while its row accessor still
        // exposes a String.
        columns.add(new FlexClobDBColumn(AttributesEnum.ApiText.columnIndex(), 
            "API_TEXT",                                      //NAME                       
            java.sql.Types.CLOB,                     //Table type   
            false,
            false,
            4000,  //Length 
            AttributesEnum.ApiText.name()));            //Attribute name
        columns.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), 
            "DESCRIPTION",                                      //NAME                       
            java.sql.Types.VARCHAR,                     //Table type   
            false,
            false,
            255,  //Length 
            AttributesEnum.Description.name()));            //Attribute name
        columns.add(new FlexStringDBColumn(AttributesEnum.FwkTestCode.columnIndex(), 
            "FWK_TEST_CODE",                                      //NAME                       
            java.sql.Types.VARCHAR,                     //Table type   
            false,
            true,
            50,  //Length 
            AttributesEnum.FwkTestCode.name()));            //Attribute name
        columns.add(new FlexStringDBColumn(AttributesEnum.FwkTestName.columnIndex(), 
            "FWK_TEST_NAME",                                      //NAME                       
            java.sql.Types.VARCHAR,                     //Table type   
            false,
            true,
            50,  //Length 
            AttributesEnum.FwkTestName.name()));            //Attribute name
        // IS_ACTIVE is a one-character CHAR column handled by the string column class.
        columns.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), 
            "IS_ACTIVE",                                      //NAME                       
            java.sql.Types.CHAR,                     //Table type   
            false,
            true,
            1,  //Length 
            AttributesEnum.IsActive.name()));            //Attribute name
        columns.add(new FlexIntegerDBColumn(AttributesEnum.SortNumber.columnIndex(), 
            "SORT_NUMBER",                                      //NAME                       
            java.sql.Types.NUMERIC,                     //Table type   
            false,
            true,
            8,  //Length 
            AttributesEnum.SortNumber.name()));            //Attribute name
        // CREATED_ON and UPDATED_ON are both TIMESTAMP columns of length 11, read through
        // FlexTimestampDBColumn.
        columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), 
            "CREATED_ON",                                      //NAME                       
            java.sql.Types.TIMESTAMP,                     //Table type   
            false,
            true,
            11,  //Length 
            AttributesEnum.CreatedOn.name()));            //Attribute name
        columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), 
            "CREATED_BY",                                      //NAME                       
            java.sql.Types.VARCHAR,                     //Table type   
            false,
            true,
            128,  //Length 
            AttributesEnum.CreatedBy.name()));            //Attribute name
        columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), 
            "UPDATED_ON",                                      //NAME                       
            java.sql.Types.TIMESTAMP,                     //Table type   
            false,
            true,
            11,  //Length 
            AttributesEnum.UpdatedOn.name()));            //Attribute name
        columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), 
            "UPDATED_BY",                                      //NAME                       
            java.sql.Types.VARCHAR,                     //Table type   
            false,
            true,
            128,  //Length 
            AttributesEnum.UpdatedBy.name()));            //Attribute name
        // The second flag is false here and for API_TEXT and DESCRIPTION, and true for the other
        // nine columns.
        columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), 
            "VERSION_NUMBER",                                      //NAME                       
            java.sql.Types.NUMERIC,                     //Table type   
            false,
            false,
            8,  //Length 
            AttributesEnum.VersionNumber.name()));            //Attribute name

        return columns;
    }
    
    @Override
    public String getSchemaName() {
        // The schema that holds the table named by getTableName.
        return "FD";
    }
    
    @Override
    public String getTableName() {
        return "FWK_TEST";
    }
    
	@Override
    protected FlexLogger getLogger() { return LOG; }


	@Override
	public FwkTestDBRow createRowInstance() { 
        // Each call returns a new, separate FwkTestDBRow instance.
        return new FwkTestDBRow();
    }

}
