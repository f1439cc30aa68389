/*
 * A typed object reference that adds a display name.
 */
package jaltenix.fd.model2.pojo.common;

/**
 * A folder or project
 */
public class FolderOrProject extends AbstractObjectReference
{
  private static final long serialVersionUID = -5309089253890942809L;

  private String mName;

  public void setName(String pName)
  {
    mName = pName;
  }

  public String getName()
  {
    return mName;
  }

  @Override
  public String toString()
  {
    // A null name or parent id is printed as the text "null" by string concatenation.
    return getObjectType() + "-" + getObjectId() + " (" + getName() + ") " + getParentObjectId();
  }
}
