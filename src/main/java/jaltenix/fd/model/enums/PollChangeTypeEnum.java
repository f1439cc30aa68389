/*
 * Three change kinds, ADD, UPDATE and DELETE, with no attached data.
 */
package jaltenix.fd.model.enums;

public enum PollChangeTypeEnum {
  ADD,
  UPDATE,
  DELETE;

}
