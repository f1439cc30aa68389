/*
 * Each constant's name serves both as an export file-name prefix and as the type string passed to
 * ImportAPI.
 */
package jaltenix.fd.model.isolatednw;

public enum ImportTypeEnum
  {
  workflows, topology, projects, wfe, configExport, snapshot
  }
