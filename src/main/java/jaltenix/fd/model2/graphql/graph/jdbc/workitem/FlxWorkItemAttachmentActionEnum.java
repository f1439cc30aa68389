/*
 * Names the two attachment changes on a work item: ADD and REMOVE.
 */
package jaltenix.fd.model2.graphql.graph.jdbc.workitem;

public enum FlxWorkItemAttachmentActionEnum {
  ADD,
  REMOVE

  }
