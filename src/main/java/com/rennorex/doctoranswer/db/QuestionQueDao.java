/*
 * Maps QuestionQue objects to rows of the QUESTION_QUE SQLite table for greenDAO: an
 * auto-increment _id key plus six nullable text columns. createTable and dropTable manage the
 * schema, the two bindValues overloads copy an entity into a prepared insert or update statement,
 * and readKey and the readEntity methods copy a cursor row back. The ordinal of each Properties
 * entry, the column order in CREATE TABLE, the bind positions and the cursor offsets must all
 * agree: ordinal n is bound at position n+1 and read at offset+n. After an insert,
 * updateKeyAfterInsert writes the new row id into the entity so later updates and deletes find the
 * row.
 */
package com.rennorex.doctoranswer.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rennorex.doctoranswer.bean.QuestionQue;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QUESTION_QUE".
*/
public class QuestionQueDao extends AbstractDao<QuestionQue, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "QUESTION_QUE";

    /**
     * Properties of entity QuestionQue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key (the true argument) and maps to column
         * _id; its ordinal 0 matches cursor offset+0 and bind position 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QueTitle = new Property(1, String.class, "queTitle", false, "QUE_TITLE");
        public final static Property Que = new Property(2, String.class, "que", false, "QUE");
        public final static Property QueId = new Property(3, String.class, "queId", false, "QUE_ID");
        public final static Property Answer = new Property(4, String.class, "answer", false, "ANSWER");
        public final static Property AnswerName = new Property(5, String.class, "answerName", false, "ANSWER_NAME");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
    }


    public QuestionQueDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionQueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before, so a deleted row's
        // id is not given again; the other columns are TEXT with no NOT NULL constraint, which is
        // why each getter below may return null.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_QUE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"QUE_TITLE\" TEXT," + // 1: queTitle
                "\"QUE\" TEXT," + // 2: que
                "\"QUE_ID\" TEXT," + // 3: queId
                "\"ANSWER\" TEXT," + // 4: answer
                "\"ANSWER_NAME\" TEXT," + // 5: answerName
                "\"TYPE\" TEXT);"); // 6: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_QUE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionQue entity) {
        // The statement can be reused between calls, so old values are cleared first; a null field
        // is then simply not bound and its slot stays NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null id leaves position 1 NULL, so on insert SQLite assigns the next auto-increment
        // key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String queTitle = entity.getQueTitle();
        if (queTitle != null) {
            stmt.bindString(2, queTitle);
        }
 
        String que = entity.getQue();
        if (que != null) {
            stmt.bindString(3, que);
        }
 
        String queId = entity.getQueId();
        if (queId != null) {
            stmt.bindString(4, queId);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
 
        String answerName = entity.getAnswerName();
        if (answerName != null) {
            stmt.bindString(6, answerName);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for a plain Android SQLiteStatement; both
     * must change together when a column is added or moved.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionQue entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String queTitle = entity.getQueTitle();
        if (queTitle != null) {
            stmt.bindString(2, queTitle);
        }
 
        String que = entity.getQue();
        if (que != null) {
            stmt.bindString(3, que);
        }
 
        String queId = entity.getQueId();
        if (queId != null) {
            stmt.bindString(4, queId);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
 
        String answerName = entity.getAnswerName();
        if (answerName != null) {
            stmt.bindString(6, answerName);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the entity start at any column of the cursor; with offset 3 the key is read
        // from column 3. A NULL _id gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QuestionQue readEntity(Cursor cursor, int offset) {
        QuestionQue entity = new QuestionQue( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // queTitle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // que
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // queId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // answer
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // answerName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionQue entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQueTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQueId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnswerName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QuestionQue entity, long rowId) {
        // rowId is what SQLite returned for the insert; for an INTEGER PRIMARY KEY table it is the
        // _id itself, so the first insert into an empty table gives rowId 1 and the entity's id
        // becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QuestionQue entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionQue entity) {
        // Unlike getKey this dereferences entity, so the argument must be non-null; an entity
        // whose id is null counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh an existing instance through readEntity(cursor,
        // entity, offset) instead of only building new ones.
        return true;
    }
    
}
