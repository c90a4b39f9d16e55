/*
 * Turns raw Account JSON into an Account. It first runs the pending migrations from
 * BaseTypeAdapter on the tree, changing it in place, and then hands the changed tree to the
 * delegate adapter. Writing an Account is inherited from BaseTypeAdapter unchanged.
 */
package com.dallenia.safepath.family.core.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.dallenia.safepath.family.core.data.model.Account;

import java.lang.reflect.Type;

import app.migration.MigrationRunner;

public class AccountTypeAdapter extends BaseTypeAdapter<Account> {

    public AccountTypeAdapter(MigrationRunner versionSource, TypeAdapter<Account> delegate) {
        super(versionSource, delegate);
    }

    @Override
    public Account deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        applyFixes(json);
        return delegate.fromJsonTree(json);
    }
}
