/*
 * Builds one data-access object per entity type from a shared map of configurations, giving each a
 * cloned config with its own identity scope, then registers each DAO against its entity class so
 * the base session can route generic entity calls. The constructor's order matters: configs are
 * cloned and scoped first, then DAOs are built from them, then registered. clear() reaches the
 * per-session entity caches through the config fields, while the getters hand out the single DAO
 * instances built once here.
 */
package com.rennorex.doctoranswer.db;

import com.rennorex.doctoranswer.bean.DiseaseDetail;
import com.rennorex.doctoranswer.bean.ExpertInfoDaoEntity;
import com.rennorex.doctoranswer.bean.HistoryBean;
import com.rennorex.doctoranswer.bean.QuestionPerInfor;
import com.rennorex.doctoranswer.bean.QuestionQue;
import com.rennorex.doctoranswer.bean.QuestionRem;
import com.rennorex.doctoranswer.bean.SearchHistory;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is a clone of the map's template, so the identity scope set on it belongs to
     * this session; clear() empties these scopes through these fields.
     */
    private final DaoConfig diseaseDetailDaoConfig;
    private final DaoConfig expertInfoDaoEntityDaoConfig;
    private final DaoConfig historyBeanDaoConfig;
    private final DaoConfig questionPerInforDaoConfig;
    private final DaoConfig questionQueDaoConfig;
    private final DaoConfig questionRemDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;

    private final DiseaseDetailDao diseaseDetailDao;
    private final ExpertInfoDaoEntityDao expertInfoDaoEntityDao;
    private final HistoryBeanDao historyBeanDao;
    private final QuestionPerInforDao questionPerInforDao;
    private final QuestionQueDao questionQueDao;
    private final QuestionRemDao questionRemDao;
    private final SearchHistoryDao searchHistoryDao;

    /**
     * The map needs an entry for each of the seven DAO classes, because a missing key makes get
     * return null and the following clone call throws a NullPointerException; type decides which
     * kind of identity scope every cloned config receives.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The scope is initialised on the clone rather than on the map's entry, so other sessions
        // built from the same map do not share this session's cached entities.
        diseaseDetailDaoConfig = daoConfigMap.get(DiseaseDetailDao.class).clone();
        diseaseDetailDaoConfig.initIdentityScope(type);

        expertInfoDaoEntityDaoConfig = daoConfigMap.get(ExpertInfoDaoEntityDao.class).clone();
        expertInfoDaoEntityDaoConfig.initIdentityScope(type);

        historyBeanDaoConfig = daoConfigMap.get(HistoryBeanDao.class).clone();
        historyBeanDaoConfig.initIdentityScope(type);

        questionPerInforDaoConfig = daoConfigMap.get(QuestionPerInforDao.class).clone();
        questionPerInforDaoConfig.initIdentityScope(type);

        questionQueDaoConfig = daoConfigMap.get(QuestionQueDao.class).clone();
        questionQueDaoConfig.initIdentityScope(type);

        questionRemDaoConfig = daoConfigMap.get(QuestionRemDao.class).clone();
        questionRemDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        // DAOs are built only after their configs carry an identity scope, and each DAO keeps a
        // reference back to this session.
        diseaseDetailDao = new DiseaseDetailDao(diseaseDetailDaoConfig, this);
        expertInfoDaoEntityDao = new ExpertInfoDaoEntityDao(expertInfoDaoEntityDaoConfig, this);
        historyBeanDao = new HistoryBeanDao(historyBeanDaoConfig, this);
        questionPerInforDao = new QuestionPerInforDao(questionPerInforDaoConfig, this);
        questionQueDao = new QuestionQueDao(questionQueDaoConfig, this);
        questionRemDao = new QuestionRemDao(questionRemDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);

        // registerDao maps each entity class to its DAO, which lets the inherited generic methods
        // such as insert or delete on an entity object find the matching DAO.
        registerDao(DiseaseDetail.class, diseaseDetailDao);
        registerDao(ExpertInfoDaoEntity.class, expertInfoDaoEntityDao);
        registerDao(HistoryBean.class, historyBeanDao);
        registerDao(QuestionPerInfor.class, questionPerInforDao);
        registerDao(QuestionQue.class, questionQueDao);
        registerDao(QuestionRem.class, questionRemDao);
        registerDao(SearchHistory.class, searchHistoryDao);
    }
    
    /**
     * Empties the identity scope of each of the seven configs, so later loads read rows again
     * instead of returning cached instances; entities already handed out keep their current field
     * values.
     */
    public void clear() {
        diseaseDetailDaoConfig.getIdentityScope().clear();
        expertInfoDaoEntityDaoConfig.getIdentityScope().clear();
        historyBeanDaoConfig.getIdentityScope().clear();
        questionPerInforDaoConfig.getIdentityScope().clear();
        questionQueDaoConfig.getIdentityScope().clear();
        questionRemDaoConfig.getIdentityScope().clear();
        searchHistoryDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the instance created in the constructor, so repeated calls give the same DAO.
     */
    public DiseaseDetailDao getDiseaseDetailDao() {
        return diseaseDetailDao;
    }

    public ExpertInfoDaoEntityDao getExpertInfoDaoEntityDao() {
        return expertInfoDaoEntityDao;
    }

    public HistoryBeanDao getHistoryBeanDao() {
        return historyBeanDao;
    }

    public QuestionPerInforDao getQuestionPerInforDao() {
        return questionPerInforDao;
    }

    public QuestionQueDao getQuestionQueDao() {
        return questionQueDao;
    }

    public QuestionRemDao getQuestionRemDao() {
        return questionRemDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

}
