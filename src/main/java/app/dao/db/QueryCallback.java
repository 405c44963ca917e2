package app.dao.db;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Fills in the conditions and the order of a query that a mapper then runs.
 */
public interface QueryCallback {
    void build(QueryBuilder qb);
}
