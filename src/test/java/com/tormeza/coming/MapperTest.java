/*
 * Exercises AuntMapper's query helpers on a Robolectric-backed database. Three rows are created,
 * then read back by null id, by user in start-time order and by sync state. One row is updated,
 * and rows matching either of two conditions are deleted. Each count depends on the rows the step
 * before left behind.
 */
package com.tormeza.coming;

import static org.junit.Assert.assertEquals;

import com.app.dao.mapper.AuntMapper;
import com.app.dao.module.Aunt;
import com.app.dao.module.AuntDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import util.SyncOpt;

/**
 * A mapper on the app's greenDAO database, with the row states the sync classes select by.
 */
@RunWith(RobolectricTestRunner.class)
public class MapperTest {

    @Test
    public void createFindAndUpdateFollowTheSyncStates() {
        AuntMapper.dbOperator().create(new Aunt(null, null, "u1", 3000L, 0L, 3000L, 3000L, SyncOpt.SYNCED));
        AuntMapper.dbOperator().create(new Aunt(null, null, "u1", 1000L, 2000L, 1000L, 1000L, SyncOpt.SYNCED));
        AuntMapper.dbOperator().create(new Aunt(null, "s9", "u2", 5000L, 0L, 5000L, 5000L, SyncOpt.SYNCED));

        List<Aunt> fresh = AuntMapper.dbOperator().findWhere(AuntDao.Properties.Id.isNull());
        assertEquals(2, fresh.size());

        // Of the two u1 rows, ascending start time puts the 1000 row ahead of the 3000 row.
        Aunt first = AuntMapper.dbOperator().findBy(qb -> qb.where(AuntDao.Properties.UserId.eq("u1"))
                .orderAsc(AuntDao.Properties.StartTime)).get(0);
        assertEquals(1000L, first.getStartTime());
        first.setId("s1");
        first.setOpt(SyncOpt.UPDATE);
        AuntMapper.dbOperator().update(first);

        Aunt changed = AuntMapper.dbOperator().findFirstWhere(AuntDao.Properties.Opt.eq(SyncOpt.UPDATE), AuntDao.Properties.Id.isNotNull());
        assertEquals("s1", changed.getId());
        assertEquals(1, AuntMapper.dbOperator().findWhere(AuntDao.Properties.Id.isNull()).size());

        // The OR removes the u2 row and the 3000 row, whose id is still null, leaving only the s1
        // row.
        AuntMapper.dbOperator().deleteWhereOr(AuntDao.Properties.UserId.eq("u2"), AuntDao.Properties.Id.isNull());
        assertEquals(1, AuntMapper.dbOperator().findWhere().size());
    }
}
