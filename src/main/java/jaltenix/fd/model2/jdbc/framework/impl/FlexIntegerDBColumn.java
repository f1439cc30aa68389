/*
 * A column type whose values are Integer objects. Reads by index and by label both go through
 * objectResultToInteger, which narrows whatever numeric object the driver returns. Text conversion
 * is delegated to DataTypeEnum.Integer, and the constructors only pass their arguments on to
 * FlexDBColumn.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

public class FlexIntegerDBColumn extends FlexDBColumn{
   
   public FlexIntegerDBColumn(int pColumnIndex,String pAttributeName){
      super(pColumnIndex,pAttributeName);
   }

   public FlexIntegerDBColumn(int pColumnIndex,String pAttributeName,int pPrecision){
      super(pColumnIndex,pAttributeName,pPrecision);
   }

   public FlexIntegerDBColumn(int pColumnIndex,
                              String pColumnName,
                              int pSqlType,
                              String pAttributeName){
      super(pColumnIndex,
            pColumnName,
            pSqlType,
            pAttributeName);
   }
   
   public FlexIntegerDBColumn(int pColumnIndex,
                        String pColumnName,
                        int pSqlType,
                        boolean pIsPK,
                        boolean pIsRequired,
                        int pPrecision,
                        String pAttributeName){
      super(pColumnIndex,
            pColumnName,
            pSqlType,
            pIsPK,
            pIsRequired,
            pPrecision,
            pAttributeName);
   }
   
   @Override
   public Serializable getValue(ResultSet pResultset, int    pColumnIndex)
         throws SQLException {
      return getIntegerValueOfNumeric(pResultset, pColumnIndex);
   }
   
   @Override
   public Serializable getValue(ResultSet pResultset, String    pColumnLabel)
         throws SQLException {
      return objectResultToInteger(pResultset.getObject(pColumnLabel));
   }

   /**
    * Static, so it can be called without a column instance.
    */
   public static Integer getIntegerValueOfNumeric(ResultSet pResultset, int pColumnIndex) throws SQLException{
      Object val = pResultset.getObject(pColumnIndex);
      return objectResultToInteger(val);
   }

   /**
    * Null stays null. Long and Double are narrowed with intValue: a Double of 3.9 becomes 3, and a
    * Long above the int range keeps only its low 32 bits.
    */
   public static Integer objectResultToInteger(Object val) {
      if(val != null){
         if(val instanceof Long){               
            return ((Long)val).intValue();
         } else if(val instanceof Integer){
            return (Integer)val;
         } else if(val instanceof Double){
            return ((Double)val).intValue();
         } else{
            // Any other non-null value is cast to BigDecimal, and intValue drops the fraction, so
            // 7.8 becomes 7.
            BigDecimal v = (BigDecimal) val;
            return v.intValue();
         }
      }
      return null;
   }

   @Override
   public Serializable fromString(String pStrValue) {
      return DataTypeEnum.Integer.fromString(pStrValue);
   }

   @Override
   public String toString(Serializable pValue) {
      return DataTypeEnum.Integer.toString(pValue);
   }

}
