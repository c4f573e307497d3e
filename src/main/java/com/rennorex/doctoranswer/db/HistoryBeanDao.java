/*
 * Stores HistoryBean rows in an eleven-column SQLite table through greenDAO's AbstractDao. The
 * static methods create and drop the table; the two bindValues overloads write an entity's fields
 * into a prepared statement; the readEntity overloads build a new entity from a cursor row or
 * refresh an existing one. The three int fields map to INTEGER NOT NULL columns and are always
 * bound, while the id and the seven String fields are bound only when non-null. The Properties
 * ordinals, CREATE TABLE column order, bind indexes and cursor offsets must stay aligned, so
 * adding a column means editing every one of them.
 */
package com.rennorex.doctoranswer.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rennorex.doctoranswer.bean.HistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HISTORY_BEAN".
*/
public class HistoryBeanDao extends AbstractDao<HistoryBean, Long> {

    public static final String TABLENAME = "HISTORY_BEAN";

    /**
     * Properties of entity HistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Because videoid is a primitive int, its column is NOT NULL in the schema and it is bound
         * without a check; it has no null state to skip.
         */
        public final static Property Videoid = new Property(1, int.class, "videoid", false, "VIDEOID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Videotypechinese = new Property(3, String.class, "videotypechinese", false, "VIDEOTYPECHINESE");
        public final static Property Videoduration = new Property(4, String.class, "videoduration", false, "VIDEODURATION");
        /**
         * Worked alignment: ordinal 5 is cursor offset + 5 in both readEntity methods and bind
         * index 6 in both bindValues methods.
         */
        public final static Property Playcount = new Property(5, String.class, "playcount", false, "PLAYCOUNT");
        public final static Property Flowercount = new Property(6, String.class, "flowercount", false, "FLOWERCOUNT");
        public final static Property Time = new Property(7, String.class, "time", false, "TIME");
        /**
         * Like videoid and canEdit, this int is stored as INTEGER NOT NULL, and nothing in this
         * class limits it to particular values.
         */
        public final static Property IsChoose = new Property(8, int.class, "isChoose", false, "IS_CHOOSE");
        public final static Property CanEdit = new Property(9, int.class, "canEdit", false, "CAN_EDIT");
        public final static Property Videohburl = new Property(10, String.class, "videohburl", false, "VIDEOHBURL");
    }


    public HistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, repeated creation does no harm; when it is false, the
        // statement raises an SQL error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIDEOID\" INTEGER NOT NULL ," + // 1: videoid
                "\"TITLE\" TEXT," + // 2: title
                "\"VIDEOTYPECHINESE\" TEXT," + // 3: videotypechinese
                "\"VIDEODURATION\" TEXT," + // 4: videoduration
                "\"PLAYCOUNT\" TEXT," + // 5: playcount
                "\"FLOWERCOUNT\" TEXT," + // 6: flowercount
                "\"TIME\" TEXT," + // 7: time
                "\"IS_CHOOSE\" INTEGER NOT NULL ," + // 8: isChoose
                "\"CAN_EDIT\" INTEGER NOT NULL ," + // 9: canEdit
                "\"VIDEOHBURL\" TEXT);"); // 10: videohburl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, a missing table is skipped; when it is false, the statement
        // raises an SQL error if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryBean entity) {
        // Sets every parameter back to NULL. The null checks below can then skip a field and still
        // store NULL, instead of the previous entity's value, when the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id as NULL, so SQLite's AUTOINCREMENT key assigns the row id during
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check because getVideoid returns a primitive int, which matches the
        // NOT NULL column.
        stmt.bindLong(2, entity.getVideoid());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        // Each String field from here on is bound only when non-null. After clearBindings, a
        // skipped field is stored as NULL, and readEntity turns it back into null.
        String videotypechinese = entity.getVideotypechinese();
        if (videotypechinese != null) {
            stmt.bindString(4, videotypechinese);
        }
 
        String videoduration = entity.getVideoduration();
        if (videoduration != null) {
            stmt.bindString(5, videoduration);
        }
 
        String playcount = entity.getPlaycount();
        if (playcount != null) {
            stmt.bindString(6, playcount);
        }
 
        String flowercount = entity.getFlowercount();
        if (flowercount != null) {
            stmt.bindString(7, flowercount);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
        // isChoose and canEdit are ints, so they are always bound and satisfy their NOT NULL
        // columns.
        stmt.bindLong(9, entity.getIsChoose());
        stmt.bindLong(10, entity.getCanEdit());
 
        String videohburl = entity.getVideohburl();
        if (videohburl != null) {
            stmt.bindString(11, videohburl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryBean entity) {
        // Makes the same bindings as the DatabaseStatement overload, but for Android's
        // SQLiteStatement. Any change to one overload must be mirrored in the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getVideoid());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String videotypechinese = entity.getVideotypechinese();
        if (videotypechinese != null) {
            stmt.bindString(4, videotypechinese);
        }
 
        String videoduration = entity.getVideoduration();
        if (videoduration != null) {
            stmt.bindString(5, videoduration);
        }
 
        String playcount = entity.getPlaycount();
        if (playcount != null) {
            stmt.bindString(6, playcount);
        }
 
        String flowercount = entity.getFlowercount();
        if (flowercount != null) {
            stmt.bindString(7, flowercount);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
        stmt.bindLong(9, entity.getIsChoose());
        stmt.bindLong(10, entity.getCanEdit());
 
        String videohburl = entity.getVideohburl();
        if (videohburl != null) {
            stmt.bindString(11, videohburl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset shifts all eleven positions when this entity's columns do not start at cursor
        // index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HistoryBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through an eleven-argument constructor whose argument order must
        // match the column order. The three int columns are read with getInt and no isNull check,
        // since the schema forbids NULL there.
        HistoryBean entity = new HistoryBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // videoid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // videotypechinese
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoduration
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // playcount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // flowercount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // time
            cursor.getInt(offset + 8), // isChoose
            cursor.getInt(offset + 9), // canEdit
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // videohburl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoryBean entity, int offset) {
        // Refreshes an existing entity in place, using the same column mapping as the constructor
        // path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoid(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideotypechinese(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoduration(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPlaycount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFlowercount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsChoose(cursor.getInt(offset + 8));
        entity.setCanEdit(cursor.getInt(offset + 9));
        entity.setVideohburl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HistoryBean entity, long rowId) {
        // Writes the row id that SQLite assigned back into the entity, so later updates or deletes
        // through this DAO can find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HistoryBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryBean entity) {
        // Any entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO update operations for this entity type.
        return true;
    }
    
}
