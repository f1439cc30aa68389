/*
 * Ties a query's SQL and criteria to its concrete class. The parsed SQL comes from a parser cache
 * keyed by that class. The criteria class is found by naming convention and kept per query class
 * in a shared concurrent map.
 */
package jaltenix.fd.model2.jdbc.framework;

import jaltenix.fd.model2.jdbc.framework.impl.SimpleSQLFileParser;
import jaltenix.fd.model2.jdbc.framework.impl.SimpleSQLStringParser;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class FlexDBGeneratedQuery<T extends FlexDBQueryResultRow> extends FlexDBQuery<T> {
  private static final Map<Class<? extends FlexDBGeneratedQuery>, Class> CRITERIA_CLASS =
      new ConcurrentHashMap<Class<? extends FlexDBGeneratedQuery>, Class>();

  @Override
  protected SimpleSQLStringParser loadQuery() {
    return SimpleSQLFileParser._fromCache(getQueryClass());
  }

  protected Class<? extends FlexDBGeneratedQuery> getQueryClass() {
    return (Class<? extends FlexDBGeneratedQuery>) this.getClass();
  }

  @Override
  public  FlexDBQueryCriteria createQueryCriteria() {

    // For a query class FooQuery the lookup tries FooQueryCriteria; when no such class exists, the
    // base criteria class is cached instead, so later calls reuse the result and fall through to
    // the superclass.
    Class criteriaClazz = CRITERIA_CLASS.get(getQueryClass());
    if (criteriaClazz == null) {
      try {
        criteriaClazz = Class.forName(getQueryClass().getName() + "Criteria");
      }
      catch (ClassNotFoundException e) {
        criteriaClazz = FlexDBQueryCriteria.class;
      }
      CRITERIA_CLASS.put(getQueryClass(), criteriaClazz);
    }

    if (FlexDBQueryCriteria.class.equals(criteriaClazz)) {
      return super.createQueryCriteria();
    }
    // The companion criteria is bound to this query and stored as its current criteria before it
    // is returned.
    FlexDBQueryCriteria c = (FlexDBQueryCriteria) FlexCommonUtils.createInstance(criteriaClazz);
    c.setDef(this);
    super.setQueryCriteria(c);
    return c;
  }
}
