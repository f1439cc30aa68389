/*
 * Defines the FD.TEST_DEFINITION_INPUT table for the Flex JDBC framework as an eagerly built
 * singleton. initStructure turns the five AttributesEnum constants into column descriptors, three
 * Long and two String. Each descriptor is placed at its one-based JDBC column index and labelled
 * with the enum constant's name. createRowInstance supplies empty TestDefinitionInputDBRow objects
 * for the framework to fill.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.TestDefinitionInputDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

public class TestDefinitionInputTableDef extends FlexDBTable<TestDefinitionInputDBRow> {
   // inner class enum representing column keys and their indexes

   private static final String CLZ_NAM = TestDefinitionInputTableDef.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   /**
    * Created when the class loads. The private constructor below means singleton() always returns
    * this one object.
    */
   private static TestDefinitionInputTableDef singleton = new TestDefinitionInputTableDef();

   private TestDefinitionInputTableDef() {
   }

   public static TestDefinitionInputTableDef singleton() {
      return singleton;
   }

   public static enum AttributesEnum {
      TestDefinitionInputId, //
      InputKey, //
      InputValue, //
      ProjectStreamTestDefId, //
      TestDefinitionId;

      /**
       * One-based JDBC position; for example, InputKey has ordinal 1 and maps to column 2.
       */
      public int columnIndex() {
         return 1 + ordinal();
      }

      /**
       * Zero-based attribute slot, read by TestDefinitionInputGenDBRow's *_INDEX constants.
       */
      public int attributeIndex() {
         return ordinal();
      }
   }

   @Override
   protected List<FlexDBColumn> initStructure() {
      // Add order follows enum order, so column 1 is TEST_DEFINITION_INPUT_ID and column 5 is
      // TEST_DEFINITION_ID. A new column needs an enum constant in the same relative position as
      // its add call.
      List<FlexDBColumn> l = new ArrayList<FlexDBColumn>();

      // add columns
      l.add(new FlexLongDBColumn(AttributesEnum.TestDefinitionInputId.columnIndex(), "TEST_DEFINITION_INPUT_ID", 2, true, true, 20, AttributesEnum.TestDefinitionInputId.name()));
      l.add(new FlexStringDBColumn(AttributesEnum.InputKey.columnIndex(), "INPUT_KEY", 12, false, true, 40, AttributesEnum.InputKey.name()));
      // The other arguments differ from INPUT_KEY's; each column's settings are passed here
      // literally rather than derived from the enum.
      l.add(new FlexStringDBColumn(AttributesEnum.InputValue.columnIndex(), "INPUT_VALUE", 12, false, false, 4000, AttributesEnum.InputValue.name()));
      l.add(new FlexLongDBColumn(AttributesEnum.ProjectStreamTestDefId.columnIndex(), "PROJECT_STREAM_TEST_DEF_ID", 2, false, false, 20, AttributesEnum.ProjectStreamTestDefId.name()));
      l.add(new FlexLongDBColumn(AttributesEnum.TestDefinitionId.columnIndex(), "TEST_DEFINITION_ID", 2, false, true, 20, AttributesEnum.TestDefinitionId.name()));
      return l;
   }

   @Override
   public String getSchemaName() {
      return "FD";
   }

   @Override
   public String getTableName() {
      return "TEST_DEFINITION_INPUT";
   }

   @Override
   protected FlexLogger getLogger() {
      return LOG;
   }

   @Override
   public TestDefinitionInputDBRow createRowInstance() {
      return new TestDefinitionInputDBRow();
   }
}
