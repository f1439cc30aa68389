// Stand-in for the outside SCM client library's PVCS version selector kind.
package jaltenix.ffi.scm.pvcs.enums;

/**
 * How a PVCS version is selected: the trunk tip, a branch (version label), a promotion group or
 * an explicit revision.
 */
public enum GetMethodEnum {
	Trunk, Branch, PromotionGroup, Revision
}
