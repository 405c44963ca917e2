/*
 * Gives each session its own copy of every DAO configuration, so identity caches are per session
 * while the database is shared. The constructor clones each config from the master and sets the
 * clone's identity scope to the requested type. It then builds one DAO per clone, bound to this
 * session, and registers each DAO under its entity class so the base class's generic entity
 * methods find the right DAO. clear() empties those per-session caches, and the getters return the
 * DAOs built once here.
 */
package com.app.dao.module;

import org.greenrobot.greendao.database.Database;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;

public class DaoSession extends AbstractDaoSession {

    /**
     * Kept after construction only so clear() can reach each DAO's identity scope.
     */
    private final DaoConfig auntDaoConfig;
    private final DaoConfig customRecordDaoConfig;
    private final DaoConfig dayRecordDaoConfig;
    private final DaoConfig inspectionReportDaoConfig;
    private final DaoConfig makeLoveDaoConfig;
    private final DaoConfig pregnantTestPageDaoConfig;
    private final DaoConfig temperatureDaoConfig;
    private final DaoConfig weightDaoConfig;

    /**
     * Created once per session and shared by every caller of the getters below.
     */
    private final AuntDao auntDao;
    private final CustomRecordDao customRecordDao;
    private final DayRecordDao dayRecordDao;
    private final InspectionReportDao inspectionReportDao;
    private final MakeLoveDao makeLoveDao;
    private final PregnantTestPageDao pregnantTestPageDao;
    private final TemperatureDao temperatureDao;
    private final WeightDao weightDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,DaoConfig> daoConfigMap) {
        super(db);

        // Cloning leaves the master's config as it was. initIdentityScope then gives the clone a
        // scope of the requested type, and IdentityScopeType.None turns caching off. If DaoMaster
        // did not register the class, get returns null and clone throws.
        auntDaoConfig = daoConfigMap.get(AuntDao.class).clone();
        auntDaoConfig.initIdentityScope(type);

        customRecordDaoConfig = daoConfigMap.get(CustomRecordDao.class).clone();
        customRecordDaoConfig.initIdentityScope(type);

        dayRecordDaoConfig = daoConfigMap.get(DayRecordDao.class).clone();
        dayRecordDaoConfig.initIdentityScope(type);

        inspectionReportDaoConfig = daoConfigMap.get(InspectionReportDao.class).clone();
        inspectionReportDaoConfig.initIdentityScope(type);

        makeLoveDaoConfig = daoConfigMap.get(MakeLoveDao.class).clone();
        makeLoveDaoConfig.initIdentityScope(type);

        pregnantTestPageDaoConfig = daoConfigMap.get(PregnantTestPageDao.class).clone();
        pregnantTestPageDaoConfig.initIdentityScope(type);

        temperatureDaoConfig = daoConfigMap.get(TemperatureDao.class).clone();
        temperatureDaoConfig.initIdentityScope(type);

        weightDaoConfig = daoConfigMap.get(WeightDao.class).clone();
        weightDaoConfig.initIdentityScope(type);

        // Each DAO is tied to its own cloned config and to this session.
        auntDao = new AuntDao(auntDaoConfig, this);
        customRecordDao = new CustomRecordDao(customRecordDaoConfig, this);
        dayRecordDao = new DayRecordDao(dayRecordDaoConfig, this);
        inspectionReportDao = new InspectionReportDao(inspectionReportDaoConfig, this);
        makeLoveDao = new MakeLoveDao(makeLoveDaoConfig, this);
        pregnantTestPageDao = new PregnantTestPageDao(pregnantTestPageDaoConfig, this);
        temperatureDao = new TemperatureDao(temperatureDaoConfig, this);
        weightDao = new WeightDao(weightDaoConfig, this);

        // Maps each entity class to its DAO, so generic session calls such as insert(entity) pick
        // the DAO by the entity's class.
        registerDao(Aunt.class, auntDao);
        registerDao(CustomRecord.class, customRecordDao);
        registerDao(DayRecord.class, dayRecordDao);
        registerDao(InspectionReport.class, inspectionReportDao);
        registerDao(MakeLove.class, makeLoveDao);
        registerDao(PregnantTestPage.class, pregnantTestPageDao);
        registerDao(Temperature.class, temperatureDao);
        registerDao(Weight.class, weightDao);
    }
    
    public void clear() {
        // Empties the cached objects only; database rows stay untouched, and later loads build
        // fresh objects from the database.
        auntDaoConfig.clearIdentityScope();
        customRecordDaoConfig.clearIdentityScope();
        dayRecordDaoConfig.clearIdentityScope();
        inspectionReportDaoConfig.clearIdentityScope();
        makeLoveDaoConfig.clearIdentityScope();
        pregnantTestPageDaoConfig.clearIdentityScope();
        temperatureDaoConfig.clearIdentityScope();
        weightDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the same instance for the life of the session.
     */
    public AuntDao getAuntDao() {
        return auntDao;
    }

    public CustomRecordDao getCustomRecordDao() {
        return customRecordDao;
    }

    public DayRecordDao getDayRecordDao() {
        return dayRecordDao;
    }

    public InspectionReportDao getInspectionReportDao() {
        return inspectionReportDao;
    }

    public MakeLoveDao getMakeLoveDao() {
        return makeLoveDao;
    }

    public PregnantTestPageDao getPregnantTestPageDao() {
        return pregnantTestPageDao;
    }

    public TemperatureDao getTemperatureDao() {
        return temperatureDao;
    }

    public WeightDao getWeightDao() {
        return weightDao;
    }

}
