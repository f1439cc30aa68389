/*
 * Describes a query that returns notification templates filtered by one event-name bind parameter.
 * initStructure registers five SELECT columns in enum order, each with its SQL column name, its
 * JDBC type and the enum constant's name as the attribute name, and then one static WHERE
 * parameter. createRowInstance supplies the NotificationTemplateByEventQueryResultRow, which
 * stores those attributes by the same enum ordinals. Callers supply the event name through
 * setBindEventName.
 */
package jaltenix.fd.model2.jdbc.generated.queries.notification;

import jaltenix.fd.model2.jdbc.framework.FlexDBGeneratedQuery;
import jaltenix.fd.model2.jdbc.framework.impl.FlexClobDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexLongDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Types;

// Generated Data Query Class
public class NotificationTemplateByEventQuery extends FlexDBGeneratedQuery<NotificationTemplateByEventQueryResultRow> {

    private static final String CLZ_NAM = NotificationTemplateByEventQuery.class.getName();

    /**
     * A single logger is shared by all instances; it is named after this class and returned by
     * getLogger.
     */
    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    @Override
    protected FlexLogger getLogger() {
        return LOG;
    }

    public static enum AttributesEnum {
        NotifTemplateId,
        NotifTemplateName,
        MediumType,
        ComponentType,
        TemplateText
        ;

        public int columnIndex() {
            // Position is the ordinal plus one, so TemplateText (ordinal 4) is column 5. Inserting
            // a constant in the middle of the list renumbers every later column and row slot.
            return 1+this.ordinal();
        }

        public int attributeIndex() {
            return this.ordinal(); /*the qeury attributes are all from 0..N with no gaps*/
        }
    };

    @Override
    protected void initStructure() {
        // --- SELECT

        this.select(new FlexLongDBColumn(
                AttributesEnum.NotifTemplateId.columnIndex(),
                "NOTIF_TEMPLATE_ID", Types.NUMERIC,
                AttributesEnum.NotifTemplateId.name()));

        this.select(new FlexStringDBColumn(
                AttributesEnum.NotifTemplateName.columnIndex(),
                "NOTIF_TEMPLATE_NAME", Types.VARCHAR,
                AttributesEnum.NotifTemplateName.name()));

        this.select(new FlexStringDBColumn(
                AttributesEnum.MediumType.columnIndex(),
                "MEDIUM_TYPE", Types.VARCHAR,
                AttributesEnum.MediumType.name()));

        this.select(new FlexStringDBColumn(
                AttributesEnum.ComponentType.columnIndex(),
                "COMPONENT_TYPE", Types.VARCHAR,
                AttributesEnum.ComponentType.name()));

        // TemplateText is registered as a CLOB column, yet the row getter casts its stored value
        // to String.
        this.select(new FlexClobDBColumn(
                AttributesEnum.TemplateText.columnIndex(),
                "TEMPLATE_TEXT", Types.CLOB,
                AttributesEnum.TemplateText.name()));

        // --- STATIC WHERE

        staticWhere(new FlexStringDBColumn(
            1,                                                                         /*columnIndex*/
            "BindEventName"                                                            /*name*/));
    }

    @Override
    public NotificationTemplateByEventQueryResultRow createRowInstance() {
        return new NotificationTemplateByEventQueryResultRow();
    }

    //WHERE Query BIND parameters

    /**
     * Bind parameter. Name: BindEventName. */
    public String getBindEventName() {
        return (String) this.getWhereParamValue("BindEventName");
    }
    /**
     * Bind parameter. Name: BindEventName. */
    public void setBindEventName(String pBindEventName) {
        this.setWhereParamValue("BindEventName", pBindEventName);
    }
}
