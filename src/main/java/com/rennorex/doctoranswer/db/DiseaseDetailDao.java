/*
 * Maps DiseaseDetail objects to rows of the DISEASE_DETAIL table for greenDAO. The Properties
 * ordinals, the columns in createTable, the bind methods and readEntity all share one column
 * order, with _id at position 0 and bodypartId at 4. The base class calls bindValues to fill
 * insert and update statements, readKey and readEntity to turn cursor rows back into objects, and
 * updateKeyAfterInsert to copy a new row id into the entity. Statement parameters count from 1,
 * while cursor columns count from 0 plus an offset, so any new column must be added at the same
 * position in every one of these places.
 */
package com.rennorex.doctoranswer.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rennorex.doctoranswer.bean.DiseaseDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DISEASE_DETAIL".
*/
public class DiseaseDetailDao extends AbstractDao<DiseaseDetail, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DISEASE_DETAIL";

    /**
     * Properties of entity DiseaseDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal read as offset + ordinal in readEntity; Id is
         * the only property marked as primary key and maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Diseaseid = new Property(1, String.class, "diseaseid", false, "DISEASEID");
        public final static Property Diseasename = new Property(2, String.class, "diseasename", false, "DISEASENAME");
        public final static Property Bodypart = new Property(3, String.class, "bodypart", false, "BODYPART");
        public final static Property BodypartId = new Property(4, String.class, "bodypartId", false, "BODYPART_ID");
    }


    /**
     * Builds a DAO without a session; DaoSession uses the two-argument constructor below.
     */
    public DiseaseDetailDao(DaoConfig config) {
        super(config);
    }
    
    public DiseaseDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "DISEASE_DETAIL"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with a NULL id gets a new id
        // from SQLite; the other four columns are TEXT with no NOT NULL constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"DISEASE_DETAIL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DISEASEID\" TEXT," + // 1: diseaseid
                "\"DISEASENAME\" TEXT," + // 2: diseasename
                "\"BODYPART\" TEXT," + // 3: bodypart
                "\"BODYPART_ID\" TEXT);"); // 4: bodypartId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISEASE_DETAIL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DiseaseDetail entity) {
        // Clearing first stops a reused statement from keeping a value bound for the previous
        // entity, because a null field below is skipped and so must stay NULL.
        stmt.clearBindings();
 
        // Parameter index is the column ordinal plus one, e.g. bodypartId at ordinal 4 binds to
        // parameter 5.
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which makes SQLite assign the next id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String diseaseid = entity.getDiseaseid();
        if (diseaseid != null) {
            stmt.bindString(2, diseaseid);
        }
 
        String diseasename = entity.getDiseasename();
        if (diseasename != null) {
            stmt.bindString(3, diseasename);
        }
 
        String bodypart = entity.getBodypart();
        if (bodypart != null) {
            stmt.bindString(4, bodypart);
        }
 
        String bodypartId = entity.getBodypartId();
        if (bodypartId != null) {
            stmt.bindString(5, bodypartId);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement type; it must stay in step with the
     * DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DiseaseDetail entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String diseaseid = entity.getDiseaseid();
        if (diseaseid != null) {
            stmt.bindString(2, diseaseid);
        }
 
        String diseasename = entity.getDiseasename();
        if (diseasename != null) {
            stmt.bindString(3, diseasename);
        }
 
        String bodypart = entity.getBodypart();
        if (bodypart != null) {
            stmt.bindString(4, bodypart);
        }
 
        String bodypartId = entity.getBodypartId();
        if (bodypartId != null) {
            stmt.bindString(5, bodypartId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, e.g. 0 for a plain query or
        // higher when other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DiseaseDetail readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first so that a SQL NULL becomes a Java null rather
        // than a default value; arguments follow ordinals 0 to 4.
        DiseaseDetail entity = new DiseaseDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // diseaseid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // diseasename
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bodypart
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // bodypartId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DiseaseDetail entity, int offset) {
        // Refills an existing instance in place with the same column positions and null handling
        // as the method above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDiseaseid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDiseasename(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBodypart(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBodypartId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DiseaseDetail entity, long rowId) {
        // Writes the database row id into the entity, e.g. inserting an entity whose id is null
        // and receiving rowId 7 leaves getId() returning 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DiseaseDetail entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DiseaseDetail entity) {
        // True once an id was set by the caller or filled in by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be updated and
        // refreshed in place.
        return true;
    }
    
}
