/*
 * Two attachment kinds, a note or a file, with no fields or methods.
 */
package jaltenix.fd.model.enums.release;

public enum PipelineAttachmentTypeEnum {
	NOTE,

	FILE;
}
