/*
 * Maps a notification recipient row to and from its data object and validates it before save. The
 * recipient's type, a NotificationRecipientTypeEnum name, picks which single column holds the
 * target: recipient for EMAIL, userId for USER and groupId for GROUP. fromDataObject and
 * fromDataObjectPatch copy incoming values into the row. _customValidate then checks the chosen
 * target's format or existence, and then that it is present. The LOV validator keeps the stored
 * type within the enum names.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.NotificationRecipientTypeEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.NotificationRecipientGenDBRow;
import jaltenix.fd.model2.pojo.NotificationRecipientDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.List;

import javax.mail.internet.InternetAddress;

public class NotificationRecipientDBRow extends NotificationRecipientGenDBRow {

  private static final long serialVersionUID = -85597076992462814L;

  private static final String CLZ_NAM = NotificationRecipientDBRow.class
      .getName();
  private static final FlexLogger LOG = FlexLogger
      .getLogger(NotificationRecipientDBRow.CLZ_NAM);

  @Override
  public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
      throws SQLException {
    super._initializeCalledFromCreate(pTxn);
    // New rows take their id from the CONFIGURATION_SEQ sequence, after the parent initialisation
    // has run.
    setNotificationRecipientId(
        _nextSequenceNumber("CONFIGURATION_SEQ"));

  }

  @Override
  public NotificationRecipientDataObject toDataObject() throws SQLException {
    NotificationRecipientDataObject dobj = new NotificationRecipientDataObject();

    dobj.setNotificationRecipientId(getNotificationRecipientId());
    dobj.setNotificationId(getNotificationId());
    // valueOf needs the stored type to match an enum constant name exactly, and a null or unknown
    // string throws instead of mapping. The LOV validator on TYPE_INDEX limits what can be saved
    // to those names.
    dobj.setType(NotificationRecipientTypeEnum.valueOf(getType()));
    dobj.setRecipient(getRecipient());
    dobj.setUserId(getUserId());
    dobj.setGroupId(getGroupId());
    dobj.setCreatedOn(getCreatedOn());
    dobj.setCreatedBy(getCreatedBy());
    dobj.setUpdatedOn(getUpdatedOn());
    dobj.setUpdatedBy(getUpdatedBy());
    dobj.setVersionNumber(getVersionNumber());

    return dobj;
  }

  @SuppressWarnings("nls")
  @Override
  public void fromDataObject(NotificationRecipientDataObject dobj)
      throws SQLException {

    // The type is set first because the three checks below read it back through getType(). dobj
    // must carry a non-null type, or name() throws NullPointerException.
    setType(dobj.getType().name());

    // Only the column for the chosen type keeps a value and the other two are nulled, so switching
    // a row from EMAIL to USER clears the stored email address.
    if ("EMAIL".equals(getType())) {
      setRecipient(dobj.getRecipient());
      setUserId(null);
      setGroupId(null);
    }

    if ("USER".equals(getType())) {
      setUserId(dobj.getUserId());
      setRecipient(null);
      setGroupId(null);
    }

    if ("GROUP".equals(getType())) {
      setGroupId(dobj.getGroupId());
      setUserId(null);
      setRecipient(null);
    }

    // The parent notification is assigned only on creation, so this method cannot move an existing
    // recipient to another notification.
    if (isNew()) {
      setNotificationId(dobj.getNotificationId());
    }

    // A null version number keeps the row's current one.
    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }
  }

  /**
   * Looks the user up by primary key in the same transaction and fails with FDML-06007 when no row
   * comes back.
   */
  @SuppressWarnings("nls")
  private void validateUserId(FlexDeployAPITransaction pTxn, Long pUserId)
      throws SQLException {
    String methodName = "validateUserId";
    LOG.logFinerEntering(methodName);

    FdUserDBRow row = FdUserDBRow.getTableDef().selectByPrimaryKey(pTxn,
        pUserId);

    if (row == null) {
      throw new FlexDeployValidationException("FDML-06007", pUserId);
    }
  }

  /**
   * Looks the group up by primary key in the same transaction and fails with FDML-06008 when no
   * row comes back.
   */
  @SuppressWarnings("nls")
  private void validateGroupId(FlexDeployAPITransaction pTxn, Long pGroupId)
      throws SQLException {
    String methodName = "validateGroupId";
    LOG.logFinerEntering(methodName);

    FdGroupDBRow row = FdGroupDBRow.getTableDef().selectByPrimaryKey(pTxn,
        pGroupId);

    if (row == null) {
      throw new FlexDeployValidationException("FDML-06008", pGroupId);
    }
  }

  /**
   * Applies only the non-null fields of dobj, and each target value only when it matches the
   * current, possibly just patched, type. Unlike fromDataObject it clears nothing: patching an
   * EMAIL row with type USER and userId 5 sets both and leaves the stored recipient in place.
   */
  @SuppressWarnings("nls")
  @Override
  public void fromDataObjectPatch(NotificationRecipientDataObject dobj) {
    if (dobj.getType() != null) {
      setType(dobj.getType().name());
    }

    if ("EMAIL".equals(getType()) && dobj.getRecipient() != null) {
      setRecipient(dobj.getRecipient());
    }

    if ("USER".equals(getType()) && dobj.getUserId() != null) {
      setUserId(dobj.getUserId());
    }

    if ("GROUP".equals(getType()) && dobj.getGroupId() != null) {
      setGroupId(dobj.getGroupId());
    }

    if (dobj.getVersionNumber() != null) {
      setVersionNumber(dobj.getVersionNumber());
    }

  }

  /**
   * Parses the address with javax.mail InternetAddress, then runs its validate() syntax check. Any
   * exception from either step is logged at fine level and turned into FDML-06004.
   */
  @SuppressWarnings("nls")
  private void validateEmailAddress(String pEmail) {
    String methodName = "validateEmailAddress";
    LOG.logFinerEntering(methodName, pEmail);

    boolean result = false;

    try {
      InternetAddress emailAddr = new InternetAddress(pEmail);
      emailAddr.validate();

      result = true;
    } catch (Exception ex) {
      LOG.logFine(methodName, "exception validating email " + pEmail + " : "
          + ex + " , this means invalid email address.");

      result = false;
    }

    if (!result) {
      throw new FlexDeployValidationException("FDML-06004", getRecipient(),
          getType());
    }

    LOG.logFinerExiting(methodName);

  }

  /**
   * Checks only the column that matches the type. An empty recipient for EMAIL, a null groupId for
   * GROUP and a null userId for USER each raise their own message, and a null or unknown type
   * passes.
   */
  @SuppressWarnings("nls")
  private void validateRequiredRecipients() {
    String recipient = getRecipient();
    Long userId = getUserId();
    Long groupId = getGroupId();

    String type = getType();

    if ("EMAIL".equals(type) && FlexCommonUtils.isEmpty(recipient)) {
      throw new FlexDeployValidationException("FDML-06009");
    }

    if ("GROUP".equals(type) && groupId == null) {
      throw new FlexDeployValidationException("FDML-06011");
    }

    if ("USER".equals(type) && userId == null) {
      throw new FlexDeployValidationException("FDML-06010");
    }
  }

  /**
   * Checks format or existence only for a target value that is present, and leaves absent values
   * to validateRequiredRecipients. Nothing is checked when the type is empty.
   */
  @SuppressWarnings("nls")
  private void validateNotificationRecipient(FlexDeployAPITransaction pTxn)
      throws SQLException {
    String recipient = getRecipient();
    Long userId = getUserId();
    Long groupId = getGroupId();

    String type = getType();

    if (FlexCommonUtils.isNotEmpty(type)) {

      if (FlexCommonUtils.isNotEmpty(recipient) && ("EMAIL".equals(type))) {
        validateEmailAddress(recipient);
      }

      if ("GROUP".equals(type) && (groupId != null)) {
        validateGroupId(pTxn, groupId);
      }

      if ("USER".equals(type) && (userId != null)) {
        validateUserId(pTxn, userId);
      }
    }
  }

  @Override
  public void _customValidate(FlexDeployAPITransaction pTxn)
      throws SQLException {

    // Validity is checked before presence, so an EMAIL row with a blank recipient skips the
    // address parse and fails with FDML-06009.
    super._customValidate(pTxn);
    validateNotificationRecipient(pTxn);
    validateRequiredRecipients();
  }

  @Override
  protected void _defineAdditionalValidators(
      List<FlexRowValidator<NotificationRecipientDBRow>> pAllValidators) {
    super._defineAdditionalValidators(pAllValidators);

    // Restricts TYPE to the names of NotificationRecipientTypeEnum, which toDataObject's valueOf
    // relies on.
    pAllValidators.add(_lovValidator(TYPE_INDEX,
        NotificationRecipientTypeEnum.class));
  }

}
