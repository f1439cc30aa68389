/*
 * Four kinds of project template error: formatting, validation, missing required value and
 * creation.
 */
package jaltenix.fd.model.enums;

public enum ProjectTemplateErrorTypeEnum
{
  FORMATTING_ERROR,
  VALIDATION_ERROR,
  MISSING_REQUIRED_ERROR,
  CREATION_ERROR
}
