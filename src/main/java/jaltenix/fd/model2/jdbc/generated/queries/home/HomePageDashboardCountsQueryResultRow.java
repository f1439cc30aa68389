/*
 * Holds one row of the dashboard counts query as an array of Serializable values, with one slot
 * per AttributesEnum constant, and exposes typed getters. The *_INDEX constants are the enum
 * ordinals 0 to 3. The *_NAME constants are the same enum names the query passes to select, so a
 * value can be addressed by position or by name.
 */
package jaltenix.fd.model2.jdbc.generated.queries.home;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;
import jaltenix.fd.model2.jdbc.generated.queries.home.HomePageDashboardCountsQuery.AttributesEnum;

import java.io.Serializable;

public class HomePageDashboardCountsQueryResultRow
   extends FlexDBQueryResultRow
{
   public static final int SUCCESSBUILDCNT_INDEX = AttributesEnum.Successbuildcnt.attributeIndex();
   
   public static final String SUCCESSBUILDCNT_NAME = AttributesEnum.Successbuildcnt.name();
   
   public static final int FAILBUILDCNT_INDEX = AttributesEnum.Failbuildcnt.attributeIndex();
   
   public static final String FAILBUILDCNT_NAME = AttributesEnum.Failbuildcnt.name();
   
   public static final int SUCCESSDEPLOYCNT_INDEX = AttributesEnum.Successdeploycnt.attributeIndex();
   
   public static final String SUCCESSDEPLOYCNT_NAME = AttributesEnum.Successdeploycnt.name();
   
   public static final int FAILDEPLOYCNT_INDEX = AttributesEnum.Faildeploycnt.attributeIndex();
   
   public static final String FAILDEPLOYCNT_NAME = AttributesEnum.Faildeploycnt.name();
   
   public HomePageDashboardCountsQueryResultRow()
   {
      super();
      // Sizing from values().length makes the array exactly as long as the enum, four slots, so
      // every *_INDEX from 0 to 3 is in range.
      mValues = (new Serializable[AttributesEnum.values().length]);
   }
   
   public Integer getSuccessbuildcnt()
   {
      // The cast assumes the slot holds an Integer or null; a value of any other type raises
      // ClassCastException here.
      return ((Integer)getAttributeValue(SUCCESSBUILDCNT_INDEX));
   }
   
   public Integer getFailbuildcnt()
   {
      return ((Integer)getAttributeValue(FAILBUILDCNT_INDEX));
   }
   
   public Integer getSuccessdeploycnt()
   {
      return ((Integer)getAttributeValue(SUCCESSDEPLOYCNT_INDEX));
   }
   
   public Integer getFaildeploycnt()
   {
      return ((Integer)getAttributeValue(FAILDEPLOYCNT_INDEX));
   }
   
}
