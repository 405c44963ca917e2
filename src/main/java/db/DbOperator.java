/*
 * Generic contract for one entity table: insert one or many, update, delete by entity or by query,
 * and fetch lists or first matches either from varargs where-conditions or from a QueryCallback
 * that builds the query.
 */
package db;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

import app.dao.db.QueryCallback;

/**
 * Create, read, update and delete on one entity table.
 */
public interface DbOperator<T> {
    void create(T entity);

    void create(List<T> entities);

    void update(T entity);

    void delete(T entity);

    void delete(QueryCallback callback);

    void deleteWhere(WhereCondition... conditions);

    void deleteWhereOr(WhereCondition condition, WhereCondition... more);

    List<T> findWhere(WhereCondition... conditions);

    T findFirstWhere(WhereCondition... conditions);

    List<T> findBy(QueryCallback callback);

    T findFirstBy(QueryCallback callback);
}
