/*
 * Picks the concrete Credential subclass from a "type" string that holds the subclass's simple
 * name, for both reading and writing. Reading looks at the JSON "type" field, and writing looks at
 * the credential's getType value. Names it does not recognise give null in both directions instead
 * of an exception.
 */
package com.dallenia.safepath.family.core.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dallenia.safepath.family.core.data.model.authentication.Credential;
import com.dallenia.safepath.family.core.data.model.authentication.OtpCredential;
import com.dallenia.safepath.family.core.data.model.authentication.UsernamePasswordCredential;

import java.lang.reflect.Type;

public class CredentialTypeAdapter implements JsonDeserializer<Credential>, JsonSerializer<Credential> {

    @Override
    public Credential deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // The "type" field must be present, holding for example "OtpCredential"; a missing field
        // leaves nothing to call getAsString on.
        String typeName = jsonObject.get("type").getAsString();
        if (UsernamePasswordCredential.class.getSimpleName().equals(typeName)) {
            // The concrete subclass is named so that its own fields, not only the base
            // Credential's, are read from the same object.
            return context.deserialize(jsonObject, UsernamePasswordCredential.class);
        } else if (OtpCredential.class.getSimpleName().equals(typeName)) {
            return context.deserialize(jsonObject, OtpCredential.class);
        } else {
            // An unrecognised type name yields a null credential rather than a parse error.
            return null;
        }
    }

    @Override
    public JsonElement serialize(Credential credential, Type type, JsonSerializationContext jsonSerializationContext) {
        // Dispatch uses the credential's declared type string, not its runtime class, so the two
        // must agree for the right fields to be written.
        String typeName = credential.getType();
        if (UsernamePasswordCredential.class.getSimpleName().equals(typeName)) {
            return jsonSerializationContext.serialize(credential, UsernamePasswordCredential.class);
        } else if (OtpCredential.class.getSimpleName().equals(typeName)) {
            return jsonSerializationContext.serialize(credential, OtpCredential.class);
        } else {
            // A credential with an unknown type name produces no JSON element at all.
            return null;
        }
    }
}
