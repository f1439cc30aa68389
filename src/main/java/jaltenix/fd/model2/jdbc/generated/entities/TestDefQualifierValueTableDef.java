/*
 * Describes the FD.TEST_DEF_QUALIFIER_VALUE table to the Flex JDBC framework through one shared
 * instance. That instance reports the schema and table names and a logger, builds a four-entry
 * column list from AttributesEnum, and creates empty TestDefQualifierValueDBRow objects. Each enum
 * constant yields a zero-based attribute index and a one-based column index. Both numbering
 * schemes come from the same ordinal, so they stay in step as long as the enum order matches the
 * order of the column list.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestDefQualifierValueDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class TestDefQualifierValueTableDef extends FlexDBTable<TestDefQualifierValueDBRow> {
   // inner class enum representing column keys and their indexes

   private static final String CLZ_NAM = TestDefQualifierValueTableDef.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   /**
    * Built eagerly when the class loads, and handed out by singleton(). The private constructor
    * keeps other code from creating further instances.
    */
   private static TestDefQualifierValueTableDef singleton = new TestDefQualifierValueTableDef();

   private TestDefQualifierValueTableDef() {
   }

   public static TestDefQualifierValueTableDef singleton() {
      return singleton;
   }

   public static enum AttributesEnum {
      TestDefQualifierValueId, //
      QualifierValue, //
      TestDefinitionRunId, //
      TestQualifierId;

      /**
       * One-based position, matching JDBC column numbering. For example, TestQualifierId has
       * ordinal 3, so its column index is 4.
       */
      public int columnIndex() {
         return 1 + ordinal();
      }

      /**
       * Zero-based slot of the same attribute. QualifierValue gives 1 here, while its column index
       * is 2.
       */
      public int attributeIndex() {
         return ordinal();
      }
   }

   @Override
   protected List<FlexDBColumn> initStructure() {
      // Columns are added in enum order, so list position i holds the attribute whose
      // attributeIndex is i. Reordering either the enum or these add calls breaks that match.
      List<FlexDBColumn> l = new ArrayList<FlexDBColumn>();

      // add columns
      l.add(new FlexLongDBColumn(AttributesEnum.TestDefQualifierValueId.columnIndex(), "TEST_DEF_QUALIFIER_VALUE_ID", 2, true, true, 20, AttributesEnum.TestDefQualifierValueId.name()));
      // The only String column in this table. The other three columns are Long.
      l.add(new FlexStringDBColumn(AttributesEnum.QualifierValue.columnIndex(), "QUALIFIER_VALUE", 1, false, true, 1, AttributesEnum.QualifierValue.name()));
      l.add(new FlexLongDBColumn(AttributesEnum.TestDefinitionRunId.columnIndex(), "TEST_DEFINITION_RUN_ID", 2, false, true, 20, AttributesEnum.TestDefinitionRunId.name()));
      l.add(new FlexLongDBColumn(AttributesEnum.TestQualifierId.columnIndex(), "TEST_QUALIFIER_ID", 2, false, true, 20, AttributesEnum.TestQualifierId.name()));
      return l;
   }

   @Override
   public String getSchemaName() {
      return "FD";
   }

   @Override
   public String getTableName() {
      return "TEST_DEF_QUALIFIER_VALUE";
   }

   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }

   @Override
   public TestDefQualifierValueDBRow createRowInstance() {
      return new TestDefQualifierValueDBRow();
   }
}
