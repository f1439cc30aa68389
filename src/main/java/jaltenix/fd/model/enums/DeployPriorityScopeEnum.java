/*
 * Gives three scope levels, Application, Folder and Global, as plain constants.
 */
package jaltenix.fd.model.enums;

public enum DeployPriorityScopeEnum {
  Application,
  Folder,
  Global;
}
