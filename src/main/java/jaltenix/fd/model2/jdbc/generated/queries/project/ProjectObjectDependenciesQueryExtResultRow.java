/*
 * Adds getRowKey to the dependency row. It joins the dependent object path and object type code
 * with a hyphen, so a path "src/A" with type "X" yields "src/A-X", and a null part appears as the
 * text "null".
 */
package jaltenix.fd.model2.jdbc.generated.queries.project;

public class ProjectObjectDependenciesQueryExtResultRow extends ProjectObjectDependenciesQueryResultRow
{
    private static final long serialVersionUID = 1L;
    
    public String getRowKey()
    {
        return getDependentObjectPath()+"-"+getObjectTypeCode();
    }
}
