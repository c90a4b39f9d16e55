// Stand-in for DBFlow 4 (com.raizlabs.android:dbflow, which no registry serves): ModelAdapter, which
// the generated $Table class of each model implements: its columns, SQL statements, statement
// bindings and cursor loading.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Only abstract methods are declared here, unlike DBFlow's ModelAdapter, which also saves,
 * inserts, updates and deletes models itself.
 */
public abstract class ModelAdapter<T> {
    /** The database the table belongs to. */
    public final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract IProperty[] getAllColumnProperties();

    public abstract Class<T> getModelClass();

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract Property getProperty(String columnName);

    /**
     * This method is abstract here, whereas in DBFlow it has a default that returns a plain
     * ModelSaver.
     */
    public abstract ModelSaver<T> createSingleModelSaver();

    public abstract void bindToContentValues(ContentValues contentValues, T model);

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract void bindToInsertValues(ContentValues contentValues, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract String getDeleteStatementQuery();

    public abstract String getInsertStatementQuery();

    public abstract String getUpdateStatementQuery();

    public abstract String getTableName();

    public abstract Number getAutoIncrementingId(T model);

    public abstract String getAutoIncrementingColumnName();

    public abstract void updateAutoIncrement(T model, Number id);

    public abstract T newInstance();

    public abstract boolean exists(T model, DatabaseWrapper database);

    public abstract void loadFromCursor(FlowCursor cursor, T model);
}
