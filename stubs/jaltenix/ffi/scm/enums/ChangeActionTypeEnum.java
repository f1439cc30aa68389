// Stand-in for the outside SCM client library's change action type: the kinds of change a commit makes to a file.
package jaltenix.ffi.scm.enums;

/**
 * What a commit did to one file. The constant names are also the stored text of the action.
 */
public enum ChangeActionTypeEnum {
	Add, Delete, Modified, Replaced
}
