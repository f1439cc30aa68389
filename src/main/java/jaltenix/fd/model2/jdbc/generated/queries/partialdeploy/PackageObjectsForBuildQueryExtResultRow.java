package jaltenix.fd.model2.jdbc.generated.queries.partialdeploy;

/**
 * Adds one combined accessor on top of the generated row, which can be regenerated without
 * touching it.
 */
public class PackageObjectsForBuildQueryExtResultRow extends PackageObjectsForBuildQueryResultRow {

    // Attribute value stored either in the small or in the large column
    public String getAttributeValue() {
        // Picks between the small and large column values; which wins is decided by
        // _useSmallOrLargeColumnValue.
        return this._useSmallOrLargeColumnValue(getAttributeValueSmall(), getAttributeValueLarge());
    }

}
