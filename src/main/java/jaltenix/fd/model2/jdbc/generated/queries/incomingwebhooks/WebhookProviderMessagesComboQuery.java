/*
 * Declares a ten-column query over webhook message data and builds
 * WebhookProviderMessagesComboQueryResultRow objects for its rows. Each AttributesEnum constant
 * supplies a 1-based column position and the attribute name passed to select. The row class reads
 * the values back by the same constants' 0-based ordinals. The column class chosen for each select
 * matches the type the row getters cast to: String for VARCHAR, Timestamp for TIMESTAMP, and
 * Integer or Long for NUMERIC.
 */
package jaltenix.fd.model2.jdbc.generated.queries.incomingwebhooks;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

public class WebhookProviderMessagesComboQuery
   extends FlexDBGeneratedQuery<WebhookProviderMessagesComboQueryResultRow>
{
   /**
    * WebhookMessageId shows the position rule. It is the sixth constant, so it is selected at
    * column 6 and stored at row slot 5.
    */
   public enum AttributesEnum
   {
      CreatedBy,
      CreatedOn,
      IncomingUri,
      Message,
      Status,
      WebhookMessageId,
      Name,
      VersionNumber,
      ProviderId,
      VersionNumber1;
      public int columnIndex()
      {
         return (1 + ordinal());   // DB column indexes start from 1
      }
      public int attributeIndex()
      {
         return (ordinal());
      }
   }
   
   private static final String CLZ_NAM = WebhookProviderMessagesComboQuery.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   @Override
   protected void initStructure()
   {
               
      select(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY",
         Types.VARCHAR, AttributesEnum.CreatedBy.name()));
      
      // CREATED_ON is the only TIMESTAMP column, and the row's getCreatedOn casts it to
      // java.sql.Timestamp.
      select(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON",
         Types.TIMESTAMP, AttributesEnum.CreatedOn.name()));
      
      select(new FlexStringDBColumn(AttributesEnum.IncomingUri.columnIndex(), "INCOMING_URI",
         Types.VARCHAR, AttributesEnum.IncomingUri.name()));
      
      select(new FlexStringDBColumn(AttributesEnum.Message.columnIndex(), "MESSAGE",
         Types.VARCHAR, AttributesEnum.Message.name()));
      
      select(new FlexStringDBColumn(AttributesEnum.Status.columnIndex(), "STATUS",
         Types.VARCHAR, AttributesEnum.Status.name()));
      
      select(new FlexLongDBColumn(AttributesEnum.WebhookMessageId.columnIndex(), "WEBHOOK_MESSAGE_ID",
         Types.NUMERIC, AttributesEnum.WebhookMessageId.name()));
      
      select(new FlexStringDBColumn(AttributesEnum.Name.columnIndex(), "NAME",
         Types.VARCHAR, AttributesEnum.Name.name()));
      
      // The two NUMERIC version columns use FlexIntegerDBColumn, while the NUMERIC id columns use
      // FlexLongDBColumn. The same JDBC type thus maps to different Java types depending on the
      // column class.
      select(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER",
         Types.NUMERIC, AttributesEnum.VersionNumber.name()));
      
      select(new FlexLongDBColumn(AttributesEnum.ProviderId.columnIndex(), "PROVIDER_ID",
         Types.NUMERIC, AttributesEnum.ProviderId.name()));
      
      select(new FlexIntegerDBColumn(AttributesEnum.VersionNumber1.columnIndex(), "VERSION_NUMBER1",
         Types.NUMERIC, AttributesEnum.VersionNumber1.name()));
      
   }

   @Override
   public WebhookProviderMessagesComboQueryResultRow createRowInstance()
   {
      return (new WebhookProviderMessagesComboQueryResultRow());
   }

   @Override
   protected FlexLogger getLogger()
   {
      return (LOG);
   }
}
