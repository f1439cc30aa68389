/*
 * Declares the four count columns of a result set and builds HomePageDashboardCountsQueryResultRow
 * objects for its rows. AttributesEnum fixes the order of everything. Each constant's ordinal sets
 * both the 1-based column position passed to select and the 0-based slot that the row class reads.
 * The two classes stay aligned because they share this enum.
 */
package jaltenix.fd.model2.jdbc.generated.queries.home;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class HomePageDashboardCountsQuery
   extends FlexDBGeneratedQuery<HomePageDashboardCountsQueryResultRow>
{
   /**
    * Constant order matters here. Inserting or reordering constants moves both columnIndex and
    * attributeIndex; for example, Failbuildcnt is column 2 and row slot 1.
    */
   public enum AttributesEnum
   {
      Successbuildcnt,
      Failbuildcnt,
      Successdeploycnt,
      Faildeploycnt;
      public int columnIndex()
      {
         return (1 + ordinal());   // DB column indexes start from 1
      }
      public int attributeIndex()
      {
         return (ordinal());
      }
   }
   
   private static final String CLZ_NAM = HomePageDashboardCountsQuery.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   @Override
   protected void initStructure()
   {
      // Each select pairs a column position, the SQL column label, JDBC NUMERIC and the enum name.
      // These use FlexIntegerDBColumn, and the row getters cast the values to Integer.
      select(new FlexIntegerDBColumn(AttributesEnum.Successbuildcnt.columnIndex(), "SUCCESSBUILDCNT",
         Types.NUMERIC, AttributesEnum.Successbuildcnt.name()));
      
      select(new FlexIntegerDBColumn(AttributesEnum.Failbuildcnt.columnIndex(), "FAILBUILDCNT",
         Types.NUMERIC, AttributesEnum.Failbuildcnt.name()));
      
      select(new FlexIntegerDBColumn(AttributesEnum.Successdeploycnt.columnIndex(), "SUCCESSDEPLOYCNT",
         Types.NUMERIC, AttributesEnum.Successdeploycnt.name()));
      
      select(new FlexIntegerDBColumn(AttributesEnum.Faildeploycnt.columnIndex(), "FAILDEPLOYCNT",
         Types.NUMERIC, AttributesEnum.Faildeploycnt.name()));
      
   }

   @Override
   public HomePageDashboardCountsQueryResultRow createRowInstance()
   {
      return (new HomePageDashboardCountsQueryResultRow());
   }

   @Override
   protected FlexLogger getLogger()
   {
      return (LOG);
   }
}
