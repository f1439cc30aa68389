/*
 * Tells whether an attachment's parent is a gate or a step; carries no data or behaviour.
 */
package jaltenix.fd.model.enums.release;

public enum PipelineAttachmentParentTypeEnum {
	GATE, STEP;
}
