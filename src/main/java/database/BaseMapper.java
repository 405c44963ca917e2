/*
 * Implements DbOperator on the greenDAO dao a subclass returns from dao(). Every operation casts
 * that dao to a Long-keyed dao, builds a QueryBuilder from conditions or a QueryCallback, and runs
 * it. Bulk deletes also clear the dao's entity cache so stale objects are not served afterwards.
 */
package database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

import app.dao.db.QueryCallback;
import db.DbOperator;

/**
 * DbOperator over the greenDAO dao that the subclass names.
 */
public abstract class BaseMapper<T> implements DbOperator<T> {

    public abstract AbstractDao dao();

    /**
     * The cast is unchecked: nothing here verifies the dao's entity or key type.
     */
    @SuppressWarnings("unchecked")
    private AbstractDao<T, Long> typedDao() {
        return (AbstractDao<T, Long>) dao();
    }

    private QueryBuilder<T> query(QueryCallback callback) {
        QueryBuilder<T> qb = typedDao().queryBuilder();
        callback.build(qb);
        return qb;
    }

    @Override
    public void create(T entity) {
        typedDao().insert(entity);
    }

    @Override
    public void create(List<T> entities) {
        typedDao().insertInTx(entities);
    }

    @Override
    public void update(T entity) {
        typedDao().update(entity);
    }

    @Override
    public void delete(T entity) {
        typedDao().delete(entity);
    }

    @Override
    public void delete(QueryCallback callback) {
        // The bulk delete leaves deleted entities in the dao's identity scope, and detachAll
        // clears it; without that, later loads could return rows that no longer exist.
        query(callback).buildDelete().executeDeleteWithoutDetachingEntities();
        typedDao().detachAll();
    }

    @Override
    public void deleteWhere(WhereCondition... conditions) {
        QueryBuilder<T> qb = typedDao().queryBuilder();
        // With no conditions the builder has no where clause, so every row of the table is
        // deleted.
        if (conditions.length > 0) {
            qb.where(conditions[0], rest(conditions));
        }
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
        typedDao().detachAll();
    }

    @Override
    public void deleteWhereOr(WhereCondition condition, WhereCondition... more) {
        QueryBuilder<T> qb = typedDao().queryBuilder();
        // whereOr needs at least two conditions, so a single one is applied with where.
        if (more.length == 0) {
            qb.where(condition);
        } else {
            qb.whereOr(condition, more[0], rest(more));
        }
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
        typedDao().detachAll();
    }

    @Override
    public List<T> findWhere(WhereCondition... conditions) {
        QueryBuilder<T> qb = typedDao().queryBuilder();
        if (conditions.length > 0) {
            // With no conditions the whole table is listed.
            qb.where(conditions[0], rest(conditions));
        }
        return qb.list();
    }

    @Override
    public T findFirstWhere(WhereCondition... conditions) {
        // Loads every match and takes the first; null when nothing matches.
        List<T> list = findWhere(conditions);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<T> findBy(QueryCallback callback) {
        return query(callback).list();
    }

    @Override
    public T findFirstBy(QueryCallback callback) {
        List<T> list = findBy(callback);
        return list.isEmpty() ? null : list.get(0);
    }

    private static WhereCondition[] rest(WhereCondition[] conditions) {
        // Returns everything after the first element, and Math.max keeps an empty input from
        // asking for a negative length. For example, [a, b, c] gives [b, c] and [a] gives [].
        WhereCondition[] rest = new WhereCondition[Math.max(0, conditions.length - 1)];
        System.arraycopy(conditions, 1, rest, 0, rest.length);
        return rest;
    }
}
