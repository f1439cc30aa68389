/*
 * Names the ten trigger types; ProjectTriggerClassificationEnum uses them to pick a
 * classification.
 */
package jaltenix.fd.model.enums;

public enum TriggerTypeEnum {
	POLL_SCM, MANUAL, REVERT, RELEASE, SCHEDULE, POST_BUILD, POST_REFRESH, WEBHOOK, POPULATE, POPULATE_METADATA
}
