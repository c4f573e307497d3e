/*
 * Maps ExpertInfoDaoEntity to a two-column SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the bindValues overloads copy an entity into an
 * insert or update statement, and readKey and the readEntity overloads turn cursor rows back into
 * entities. Column order is shared by four things: the Properties ordinals, the CREATE TABLE text,
 * the bind positions and the cursor offsets, so all four must change together. After an insert,
 * updateKeyAfterInsert writes the new row id back onto the entity.
 */
package com.rennorex.doctoranswer.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rennorex.doctoranswer.bean.ExpertInfoDaoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "EXPERT_INFO_DAO_ENTITY".
*/
public class ExpertInfoDaoEntityDao extends AbstractDao<ExpertInfoDaoEntity, Long> {

    public static final String TABLENAME = "EXPERT_INFO_DAO_ENTITY";

    /**
     * Properties of entity ExpertInfoDaoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor position relative to offset. The matching statement index is
         * ordinal plus one, because SQLite bind indexes start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }


    public ExpertInfoDaoEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ExpertInfoDaoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement does nothing if the table already exists; when
        // it is false, the statement fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXPERT_INFO_DAO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXPERT_INFO_DAO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExpertInfoDaoEntity entity) {
        // Resets every parameter to NULL first. This way a null id or name that is skipped below
        // is stored as NULL, not as a value left over from the previous entity when the statement
        // is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id unbound as NULL, which lets the AUTOINCREMENT primary key assign a
        // new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExpertInfoDaoEntity entity) {
        // Repeats the DatabaseStatement overload for Android's SQLiteStatement, so any change to
        // one overload must be copied to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset shifts both column positions when this entity's columns do not start at cursor
        // index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ExpertInfoDaoEntity readEntity(Cursor cursor, int offset) {
        ExpertInfoDaoEntity entity = new ExpertInfoDaoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ExpertInfoDaoEntity entity, int offset) {
        // Refreshes an existing entity in place, using the same column positions as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ExpertInfoDaoEntity entity, long rowId) {
        // Stores the row id that SQLite assigned on the entity, so later updates or deletes by key
        // can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ExpertInfoDaoEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExpertInfoDaoEntity entity) {
        // Any entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
