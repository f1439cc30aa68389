/*
 * Holds one NotificationTemplateByEventQuery result as an array of five values and exposes each
 * value through a typed getter. The *_INDEX constants are the enum ordinals that pick array slots.
 * The *_NAME constants equal the attribute names the query registered for each column.
 */
package jaltenix.fd.model2.jdbc.generated.queries.notification;

import jaltenix.fd.model2.jdbc.framework.FlexDBQueryResultRow;

import java.io.Serializable;

// Generated Query Result Row
public class NotificationTemplateByEventQueryResultRow extends FlexDBQueryResultRow {

    public NotificationTemplateByEventQueryResultRow() {
        // The length comes from the enum count, five here, so slots 0 through 4 cover every
        // attributeIndex value.
        this.mValues = new Serializable[NotificationTemplateByEventQuery.AttributesEnum.values().length];
    }


    public static final int NOTIFTEMPLATEID_INDEX = NotificationTemplateByEventQuery.AttributesEnum.NotifTemplateId.attributeIndex();
    public static final String NOTIFTEMPLATEID_NAME = NotificationTemplateByEventQuery.AttributesEnum.NotifTemplateId.name();

    public static final int NOTIFTEMPLATENAME_INDEX = NotificationTemplateByEventQuery.AttributesEnum.NotifTemplateName.attributeIndex();
    public static final String NOTIFTEMPLATENAME_NAME = NotificationTemplateByEventQuery.AttributesEnum.NotifTemplateName.name();

    public static final int MEDIUMTYPE_INDEX = NotificationTemplateByEventQuery.AttributesEnum.MediumType.attributeIndex();
    public static final String MEDIUMTYPE_NAME = NotificationTemplateByEventQuery.AttributesEnum.MediumType.name();

    public static final int COMPONENTTYPE_INDEX = NotificationTemplateByEventQuery.AttributesEnum.ComponentType.attributeIndex();
    public static final String COMPONENTTYPE_NAME = NotificationTemplateByEventQuery.AttributesEnum.ComponentType.name();

    public static final int TEMPLATETEXT_INDEX = NotificationTemplateByEventQuery.AttributesEnum.TemplateText.attributeIndex();
    public static final String TEMPLATETEXT_NAME = NotificationTemplateByEventQuery.AttributesEnum.TemplateText.name();


    /**
     * Each getter casts the stored value to the Java type of the matching column class: Long for
     * the NUMERIC id, and String for the VARCHAR and CLOB columns. A null slot returns null, and a
     * value of another type throws ClassCastException.
     */
    public Long getNotifTemplateId() {
        return (Long) this.getAttributeValue(NOTIFTEMPLATEID_INDEX);
    }

    public String getNotifTemplateName() {
        return (String) this.getAttributeValue(NOTIFTEMPLATENAME_INDEX);
    }

    public String getMediumType() {
        return (String) this.getAttributeValue(MEDIUMTYPE_INDEX);
    }

    public String getComponentType() {
        return (String) this.getAttributeValue(COMPONENTTYPE_INDEX);
    }

    public String getTemplateText() {
        return (String) this.getAttributeValue(TEMPLATETEXT_INDEX);
    }

}
