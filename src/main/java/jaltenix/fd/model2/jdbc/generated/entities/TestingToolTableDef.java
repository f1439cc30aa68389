/*
 * Defines the ten columns of FD.TESTING_TOOL: the eagerly built singleton supplies the column
 * list, the schema and table names, its logger and new TestingToolDBRow objects, and it also
 * reports a security object type. TestingToolGenDBRow reads and writes values at
 * AttributesEnum.attributeIndex() and, after deserialization, points itself back at this
 * singleton. Both classes therefore depend on the enum order matching the order of columns in
 * initStructure.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model.utils.FlexDeploySecurityConstants;
import jaltenix.fd.model2.jdbc.entities.TestingToolDBRow;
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
 * Meta description of the table FD.TESTING_TOOL
 */
public class TestingToolTableDef extends FlexDBTable<TestingToolDBRow> {
    


    private static final String           CLZ_NAM  = TestingToolTableDef.class.getName();
    /**
     * Static fields initialize in textual order, so LOG is set before the singleton below is
     * constructed; declaring singleton first would leave LOG null during that construction.
     */
    private static final FlexLogger       LOG    = FlexLogger.getLogger(CLZ_NAM);
    private static TestingToolTableDef     singleton     = new TestingToolTableDef();




    /** Singleton class */
    private TestingToolTableDef() {
    }

    /** Returns single instance */
    public static TestingToolTableDef singleton() {
        return singleton;
    }

    /** Enumeration of the table columns */
    public enum AttributesEnum {
        /**
         * Constants are positional: inserting or reordering one shifts the column and attribute
         * index of every later constant, so initStructure and the row class's index constants
         * shift with it.
         */
        TestingToolId,Description,IsActive,IsReadonly,TestingToolName
        ,CreatedOn,CreatedBy,UpdatedOn,UpdatedBy,VersionNumber
        ;

        public int columnIndex() {
            // Converts the 0-based ordinal to a 1-based column position; VersionNumber has ordinal
            // 9, so its column index is 10 while its attribute index stays 9.
            return 1 + ordinal();
        }
        public int attributeIndex() {
            return ordinal();
        }
    }


    /** Initialize the columns as list */
    @Override
    protected List<FlexDBColumn> initStructure() {
        List<FlexDBColumn> aColumnss = new ArrayList<>();
        
        // Every column passes its enum constant's columnIndex first and name() last, so the
        // attribute name a row exposes is spelled exactly like the constant, e.g.
        // "TestingToolName" rather than "TESTING_TOOL_NAME".
        aColumnss.add(new FlexLongDBColumn(AttributesEnum.TestingToolId.columnIndex(), "TESTING_TOOL_ID", 2, true
            , true, 20, AttributesEnum.TestingToolId.name()));
        
        aColumnss.add(new FlexStringDBColumn(AttributesEnum.Description.columnIndex(), "DESCRIPTION", 12, false
            , false, 400, AttributesEnum.Description.name()));
        
        aColumnss.add(new FlexStringDBColumn(AttributesEnum.IsActive.columnIndex(), "IS_ACTIVE", 1, false
            , true, 1, AttributesEnum.IsActive.name()));
        
        aColumnss.add(new FlexStringDBColumn(AttributesEnum.IsReadonly.columnIndex(), "IS_READONLY", 1, false
            , true, 1, AttributesEnum.IsReadonly.name()));
        
        aColumnss.add(new FlexStringDBColumn(AttributesEnum.TestingToolName.columnIndex(), "TESTING_TOOL_NAME", 12, false
            , true, 40, AttributesEnum.TestingToolName.name()));
        
        aColumnss.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false
            , true, 11, AttributesEnum.CreatedOn.name()));
        
        aColumnss.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false
            , true, 128, AttributesEnum.CreatedBy.name()));
        
        aColumnss.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, false
            , true, 11, AttributesEnum.UpdatedOn.name()));
        
        aColumnss.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, false
            , true, 128, AttributesEnum.UpdatedBy.name()));
        
        // VersionNumber is built as an integer column, and TestingToolGenDBRow casts its stored
        // value to Integer, so the two types must change together.
        aColumnss.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, false
            , true, 8, AttributesEnum.VersionNumber.name()));
        
        return aColumnss;
    }


    /** Returns the schema name of the table */
    public String getSchemaName() {
        return "FD";
    }


    /** Returns the name of the table */
    public String getTableName() {
        return "TESTING_TOOL";
    }

    /** Returns the logger of the table definition */
    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }


    public TestingToolDBRow createRowInstance() {
        return new TestingToolDBRow();
    }

    /**
     * Every testing-tool definition reports the INTEGRATION_PROVIDER security object type; the
     * result does not depend on any row.
     */
    public FlexDeploySecurityConstants.SecurityObjectType getSecurityObjectType() {
        return FlexDeploySecurityConstants.SecurityObjectType.INTEGRATION_PROVIDER;
    }



}
