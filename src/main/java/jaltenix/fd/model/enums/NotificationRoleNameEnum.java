/*
 * Two recipient roles, SUBMITTER and TASKOWNER, as bare constants.
 */
package jaltenix.fd.model.enums;

public enum NotificationRoleNameEnum
{
  SUBMITTER,
  TASKOWNER;
}
