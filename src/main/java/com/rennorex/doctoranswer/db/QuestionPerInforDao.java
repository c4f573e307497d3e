/*
 * Stores QuestionPerInfor in a five-column SQLite table through greenDAO's AbstractDao: a nullable
 * autoincrement id plus four TEXT columns. The bindValues overloads copy fields into prepared
 * statements, readKey and the readEntity overloads read rows back, and updateKeyAfterInsert stores
 * the new row id on the entity. Column order is shared by the Properties ordinals, the CREATE
 * TABLE text, the bind indexes (ordinal plus one) and the cursor offsets, so these must change
 * together.
 */
package com.rennorex.doctoranswer.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rennorex.doctoranswer.bean.QuestionPerInfor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QUESTION_PER_INFOR".
*/
public class QuestionPerInforDao extends AbstractDao<QuestionPerInfor, Long> {

    public static final String TABLENAME = "QUESTION_PER_INFOR";

    /**
     * Properties of entity QuestionPerInfor.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Illname = new Property(1, String.class, "illname", false, "ILLNAME");
        /**
         * Sex is stored as TEXT, and nothing here limits which strings it may hold.
         */
        public final static Property Sex = new Property(2, String.class, "sex", false, "SEX");
        public final static Property Illage = new Property(3, String.class, "illage", false, "ILLAGE");
        /**
         * Age is ordinal 4, which means cursor offset + 4 and bind index 5. Because it is stored
         * as TEXT, SQL ordering compares it as text, so "10" sorts before "9".
         */
        public final static Property Age = new Property(4, String.class, "age", false, "AGE");
    }


    public QuestionPerInforDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionPerInforDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement does nothing if the table exists; when it is
        // false, it raises an SQL error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_PER_INFOR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ILLNAME\" TEXT," + // 1: illname
                "\"SEX\" TEXT," + // 2: sex
                "\"ILLAGE\" TEXT," + // 3: illage
                "\"AGE\" TEXT);"); // 4: age
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, a missing table is skipped; when it is false, dropping it raises
        // an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_PER_INFOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionPerInfor entity) {
        // Clears all parameters to NULL first, so any field skipped below does not keep a value
        // bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id as NULL, so AUTOINCREMENT assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each of the four String fields is bound only when non-null. After clearBindings, a
        // skipped field is stored as NULL, and readEntity turns it back into null.
        String illname = entity.getIllname();
        if (illname != null) {
            stmt.bindString(2, illname);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(3, sex);
        }
 
        String illage = entity.getIllage();
        if (illage != null) {
            stmt.bindString(4, illage);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(5, age);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionPerInfor entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement, so both overloads
        // must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String illname = entity.getIllname();
        if (illname != null) {
            stmt.bindString(2, illname);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(3, sex);
        }
 
        String illage = entity.getIllage();
        if (illage != null) {
            stmt.bindString(4, illage);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(5, age);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset shifts all five positions when this entity's columns do not start at cursor index
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QuestionPerInfor readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order, id first and age last, and every column
        // is checked with isNull because all five are nullable.
        QuestionPerInfor entity = new QuestionPerInfor( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // illname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sex
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // illage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // age
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionPerInfor entity, int offset) {
        // Refreshes an existing entity in place, using the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIllname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIllage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAge(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QuestionPerInfor entity, long rowId) {
        // Puts the row id that SQLite assigned onto the entity, so later updates by key reach this
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QuestionPerInfor entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionPerInfor entity) {
        // Any entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
