package jaltenix.fd.model2.jdbc.generated.queries.partialdeploy;

/**
 * Extension point for the result row, used by the generated query.
 */
// :[GeneratedQueryJavaHeader]$
public class PackageObjectsForDeployQueryExtResultRow extends PackageObjectsForDeployQueryResultRow 
{
    /** Returns the attribute value from either the small or the large (CLOB) column. */
    public String getAttributeValue() {
    	// :[GeneratedQueryClobColumnAttributeGetter]$
    	return _useSmallOrLargeColumnValue(getAttributeValueSmall(), getAttributeValueLarge());
    }
}
