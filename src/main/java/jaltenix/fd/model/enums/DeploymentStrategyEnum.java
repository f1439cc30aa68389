/*
 * Lists three deployment strategy codes, BG, CANARY and AB, as bare constants.
 */
package jaltenix.fd.model.enums;

public enum DeploymentStrategyEnum {
  BG,
  CANARY,
  AB;

}
