/*
 * Gathers rows in insertion order in a list and returns CONTINUE from add. BREAK is declared, but
 * add never returns it.
 */
package jaltenix.fd.model2.jdbc.framework.impl;

import java.util.ArrayList;
import java.util.List;

public class RowsCollector<T> {

    public static final int CONTINUE = 0;
    public static final int BREAK = 1;

    private List<T> mRows = new ArrayList<>();

    public RowsCollector(){}

    public List<T> getRows(){
        return mRows;
    }

    public int add(T pRow){
        mRows.add(pRow);
        return CONTINUE;
    }
}
