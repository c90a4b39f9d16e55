/*
 * Maps PersistentSafeZoneEvent objects to a SQLite table with DBFlow, using an auto-incrementing
 * `_id` key and one TEXT column that holds the event JSON. DBFlow asks it for table names, SQL
 * text and column properties. It also uses it to bind model fields into prepared statements or
 * ContentValues and to fill a model from a cursor row. After an insert, the generated key is
 * written back into the model. Parameter positions in each bind method must match the `?` order in
 * the matching SQL string.
 */
package com.dallenia.safepath.family.core.data.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.BaseOperator;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.BaseDatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class PersistentSafeZoneEvent$Table extends ModelAdapter<PersistentSafeZoneEvent> {

	/**
	 * Primary-key column. It is used by getPrimaryConditionClause and exists, and is named by
	 * getAutoIncrementingColumnName.
	 */
	public static final Property<Long> _id =
	new Property<Long>(PersistentSafeZoneEvent.class, "_id");

	public final static Property<String> safeZoneEventJson =
	new Property<String>(PersistentSafeZoneEvent.class, "safeZoneEventJson");

	/**
	 * Order matches the column order in getCreationQuery and getCompiledStatementQuery.
	 */
	public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[] { _id, safeZoneEventJson};

	@Override
	public final IProperty[] getAllColumnProperties() {
		return ALL_COLUMN_PROPERTIES;
	}

	@Override
	public final Class<PersistentSafeZoneEvent> getModelClass() {
		return PersistentSafeZoneEvent.class;
	}

	@Override
	public final OperatorGroup getPrimaryConditionClause(
	PersistentSafeZoneEvent model) {
		// Builds the clause that identifies a row by its key. Both exists and DBFlow's own update
		// and delete paths rely on it.
		OperatorGroup clause = new OperatorGroup();
		// `_id` = model.id
		BaseOperator condition = new Operator<>(_id.getNameAlias());
		condition.operation = "=";
		condition.value = model.id;
		condition.isValueSet = true;
		clause.and(condition);
		return clause;
	}

	@Override
	public final Property getProperty(String columnName) {
		// quoteIfNeeded backticks a bare name, so both "_id" and "`_id`" reach the first case. Any
		// other name falls through to the exception.
		String p = QueryBuilder.quoteIfNeeded(columnName);
		switch(p) {
			case "`_id`": {
				return _id;
			}
			case "`safeZoneEventJson`": {
				return safeZoneEventJson;
			}
			default:
		}
		throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
	}

	@Override
	public final ModelSaver<PersistentSafeZoneEvent> createSingleModelSaver() {
		// Works with getInsertStatementQuery, which leaves out `_id`, and updateAutoIncrement,
		// which stores the key SQLite generates back on the model.
		return new AutoIncrementModelSaver<>();
	}

	public PersistentSafeZoneEvent$Table(DatabaseDefinition db) {
		super(db);
	}

	@Override
	public final void bindToContentValues(ContentValues contentValues, PersistentSafeZoneEvent model) {
		// Unlike bindToInsertValues, this variant also writes the key, then adds the remaining
		// column through that method.
		contentValues.put("`_id`", Long.valueOf(model.id));
		bindToInsertValues(contentValues, model);
	}

	@Override
	public final void bindToStatement(DatabaseStatement s, PersistentSafeZoneEvent model) {
		((AndroidDatabaseStatement) s).a.bindLong(1, model.id);
		// The key takes parameter 1, so passing start 1 puts the JSON at parameter 2. This matches
		// the two placeholders in getCompiledStatementQuery.
		bindToInsertStatement(s, model, 1);
	}

	@Override
	public final void bindToInsertValues(ContentValues contentValues, PersistentSafeZoneEvent model) {
		contentValues.put("`safeZoneEventJson`", model.safeZoneEventJson);
	}

	/**
	 * start is the number of parameters already bound. With 0 (the key-less insert) the JSON goes
	 * to index 1; with 1 it goes to index 2. A null JSON string is bound as SQL NULL.
	 */
	@Override
	public final void bindToInsertStatement(DatabaseStatement s, PersistentSafeZoneEvent model, int start) {
		((BaseDatabaseStatement) s).bindStringOrNull(start + 1, model.safeZoneEventJson);
	}

	/**
	 * The same model.id fills both SET `_id` (index 1) and the WHERE key (index 3), so an update
	 * keeps the row's key unchanged. Only the JSON at index 2 changes.
	 */
	@Override
	public final void bindToUpdateStatement(DatabaseStatement s, PersistentSafeZoneEvent model) {
		((AndroidDatabaseStatement) s).a.bindLong(1, model.id);
		((BaseDatabaseStatement) s).bindStringOrNull(2, model.safeZoneEventJson);
		((AndroidDatabaseStatement) s).a.bindLong(3, model.id);
	}

	@Override
	public final String getCompiledStatementQuery() {
		// Includes `_id`, so it pairs with bindToStatement, which binds the key explicitly.
		return "INSERT INTO `PersistentSafeZoneEvent`(`_id`,`safeZoneEventJson`) VALUES (?,?)";
	}

	@Override
	public final String getCreationQuery() {
		// AUTOINCREMENT lets SQLite assign `_id` whenever an insert omits it.
		return "CREATE TABLE IF NOT EXISTS `PersistentSafeZoneEvent`(`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `safeZoneEventJson` TEXT)";
	}

	/**
	 * Binds the single `?` of getDeleteStatementQuery.
	 */
	@Override
	public final void bindToDeleteStatement(DatabaseStatement s, PersistentSafeZoneEvent model) {
		((AndroidDatabaseStatement) s).a.bindLong(1, model.id);
	}

	@Override
	public final String getDeleteStatementQuery() {
		return "DELETE FROM `PersistentSafeZoneEvent` WHERE `_id`=?";
	}

	@Override
	public final String getInsertStatementQuery() {
		// Omits `_id` so the database generates the key. Pairs with bindToInsertStatement called
		// with start 0.
		return "INSERT INTO `PersistentSafeZoneEvent`(`safeZoneEventJson`) VALUES (?)";
	}

	@Override
	public final String getUpdateStatementQuery() {
		return "UPDATE `PersistentSafeZoneEvent` SET `_id`=?,`safeZoneEventJson`=? WHERE `_id`=?";
	}

	@Override
	public final String getTableName() {
		return "`PersistentSafeZoneEvent`";
	}

	@Override
	public final Number getAutoIncrementingId(PersistentSafeZoneEvent model) {
		// A value of 0 stands for "no key yet". exists treats any id of 0 or less as unsaved, and
		// loadFromCursor sets 0 when the column is absent or NULL.
		return model.id;
	}

	@Override
	public final String getAutoIncrementingColumnName() {
		return "_id";
	}

	@Override
	public final void updateAutoIncrement(PersistentSafeZoneEvent model, Number id) {
		// Called after an insert with the generated row id, so later updates and deletes target
		// that row.
		model.id = id.longValue();
	}

	@Override
	public final PersistentSafeZoneEvent newInstance() {
		return new PersistentSafeZoneEvent();
	}

	/**
	 * The id > 0 test short-circuits, so an unsaved model (for example id 0) returns false without
	 * running a query. Otherwise the row counts as existing when the count of rows matching its
	 * key is above zero.
	 */
	@Override
	public final boolean exists(PersistentSafeZoneEvent model, DatabaseWrapper databaseStatement) {
		// SELECT COUNT() ... WHERE `_id` = model.id
		return model.id > 0
		&& new Where<>(
		new From<>(new Select(new Method("COUNT",
		new IProperty[] {})), PersistentSafeZoneEvent.class),
		new SQLOperator[] {getPrimaryConditionClause(model)}).count(databaseStatement) > 0;
	}

	@Override
	public final void loadFromCursor(FlowCursor cursor,
	PersistentSafeZoneEvent model) {
		// A column missing from the cursor (index -1) or holding NULL yields id 0 instead of
		// throwing. This lets partial projections load.
		int index_id = cursor.b.getColumnIndex("_id");
		if(index_id != -1 && !cursor.b.isNull(index_id)) {
			model.id = cursor.b.getLong(index_id);
		} else {
			model.id = 0;
		}
		int index_safeZoneEventJson = cursor.b.getColumnIndex("safeZoneEventJson");
		// Same rule for the JSON column: missing or NULL leaves the field null, which
		// toSafeZoneEvent then turns into a null event.
		if(index_safeZoneEventJson != -1 && !cursor.b.isNull(index_safeZoneEventJson)) {
			model.safeZoneEventJson = cursor.b.getString(index_safeZoneEventJson);
		} else {
			model.safeZoneEventJson = null;
		}
	}

}
