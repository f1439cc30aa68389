/*
 * Describes the two columns of table FD.TEST_TYPE for the row framework: the eagerly built
 * singleton supplies the column list from initStructure, the schema and table names, its logger
 * and new TestTypeDBRow objects. AttributesEnum is the only source of column positions, so the
 * order of its constants, the order in which initStructure adds columns and any index derived from
 * them must stay aligned.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestTypeDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Meta description of the table FD.TEST_TYPE
 */
public class TestTypeTableDef extends FlexDBTable<TestTypeDBRow> {



    private static final String           CLZ_NAM  = TestTypeTableDef.class.getName();
    /**
     * Static fields initialize in textual order, so LOG is already set when the singleton below is
     * constructed; moving singleton above it would leave LOG null during that construction.
     */
    private static final FlexLogger       LOG    = FlexLogger.getLogger(CLZ_NAM);
    private static TestTypeTableDef     singleton     = new TestTypeTableDef();




    /** Singleton class */
    private TestTypeTableDef() {
    }

    /** Returns single instance */
    public static TestTypeTableDef singleton() {
        return singleton;
    }

    /** Enumeration of the table columns */
    public enum AttributesEnum {
        TestTypeId,TestTypeName
        ;

        public int columnIndex() {
            // Ordinals start at 0 but column indexes start at 1, so TestTypeName, with ordinal 1,
            // gets column index 2 and attribute index 1.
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
        
        // Each column passes its enum constant's columnIndex first and its name() last, so the
        // attribute name is spelled exactly like the constant, e.g. "TestTypeId" rather than
        // "TEST_TYPE_ID".
        aColumnss.add(new FlexLongDBColumn(AttributesEnum.TestTypeId.columnIndex(), "TEST_TYPE_ID", 2, true
            , true, 20, AttributesEnum.TestTypeId.name()));
        
        aColumnss.add(new FlexStringDBColumn(AttributesEnum.TestTypeName.columnIndex(), "TEST_TYPE_NAME", 12, false
            , true, 20, AttributesEnum.TestTypeName.name()));
        
        return aColumnss;
    }


    /** Returns the schema name of the table */
    public String getSchemaName() {
        return "FD";
    }


    /** Returns the name of the table */
    public String getTableName() {
        return "TEST_TYPE";
    }

    /** Returns the logger of the table definition */
    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }


    public TestTypeDBRow createRowInstance() {
        // Each call builds a separate row; nothing is cached here.
        return new TestTypeDBRow();
    }




}
