/*
 * Maps QuestionRem objects to the QUESTION_REM table: an auto-increment _id plus three nullable
 * text columns, remark, piclist and size. Entities go to the database through bindValues (bind
 * position n+1 for property ordinal n) and come back through readEntity (cursor offset+n), so the
 * Properties ordinals, the CREATE TABLE column order and both directions must stay aligned. After
 * an insert, updateKeyAfterInsert copies the SQLite row id into the entity's id.
 */
package com.rennorex.doctoranswer.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rennorex.doctoranswer.bean.QuestionRem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QUESTION_REM".
*/
public class QuestionRemDao extends AbstractDao<QuestionRem, Long> {

    public static final String TABLENAME = "QUESTION_REM";

    /**
     * Properties of entity QuestionRem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Remark = new Property(1, String.class, "remark", false, "REMARK");
        /**
         * Piclist and Size are both declared as String and stored as TEXT, so any list or number
         * kept in them is held as text and comes back as a String.
         */
        public final static Property Piclist = new Property(2, String.class, "piclist", false, "PICLIST");
        public final static Property Size = new Property(3, String.class, "size", false, "SIZE");
    }


    public QuestionRemDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionRemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are created in ordinal order 0 to 3; adding a column means appending here, in
        // Properties, in both bindValues overloads and in both readEntity methods.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_REM\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REMARK\" TEXT," + // 1: remark
                "\"PICLIST\" TEXT," + // 2: piclist
                "\"SIZE\" TEXT);"); // 3: size
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_REM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionRem entity) {
        // Clearing first matters because null fields are skipped below: without it a reused
        // statement would keep the last entity's remark, piclist or size.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(2, remark);
        }
 
        String piclist = entity.getPiclist();
        if (piclist != null) {
            stmt.bindString(3, piclist);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(4, size);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionRem entity) {
        stmt.clearBindings();
 
        // Copy of the DatabaseStatement overload for a plain SQLiteStatement; the two must bind
        // the same positions.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(2, remark);
        }
 
        String piclist = entity.getPiclist();
        if (piclist != null) {
            stmt.bindString(3, piclist);
        }
 
        String size = entity.getSize();
        if (size != null) {
            stmt.bindString(4, size);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column is NULL, so a row without a key reads as an unsaved
        // entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QuestionRem readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order id, remark, piclist, size; NULL columns become
        // null fields, never empty strings.
        QuestionRem entity = new QuestionRem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // remark
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // piclist
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // size
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionRem entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemark(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPiclist(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSize(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QuestionRem entity, long rowId) {
        // The entity's id is replaced by the row id SQLite produced, so an entity inserted with a
        // null id has its generated key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QuestionRem entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionRem entity) {
        // Dereferences entity without a null check, so callers pass a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
