/*
 * Three notification target kinds, EMAIL, USER and GROUP, with no attached data.
 */
package jaltenix.fd.model.enums;

public enum NotificationTypeEnum
{
    EMAIL,
    USER,
    GROUP;
}
